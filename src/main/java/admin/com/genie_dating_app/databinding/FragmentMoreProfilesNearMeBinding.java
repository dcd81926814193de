/*
 * Binds the near-me profiles layout to a typed object whose single required child is the profile
 * list. inflate builds the tree and optionally attaches it. bind then checks that the list exists
 * under the root and wraps the root and the list together.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreProfilesNearMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allProfilesRecyclerview;

  private FragmentMoreProfilesNearMeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allProfilesRecyclerview) {
    this.rootView = rootView;
    this.allProfilesRecyclerview = allProfilesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreProfilesNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreProfilesNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; with attach set to false, the inflated root, not
    // the parent, is returned for bind.
    View root = inflater.inflate(R.layout.fragment_more_profiles_near_me, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreProfilesNearMeBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.all_profiles_recyclerview;
      RecyclerView allProfilesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allProfilesRecyclerview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's outer view
      // is any other type.
      return new FragmentMoreProfilesNearMeBinding((LinearLayout) rootView, allProfilesRecyclerview);
    }
    // With only one lookup, id here can only be all_profiles_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_video_list layout, whose root is a LinearLayout holding one RecyclerView.
 * Callers either inflate the layout through this class or bind an existing view tree, and then
 * reach the list through the public field.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewVideoExplainer;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewVideoExplainer) {
    this.rootView = rootView;
    this.recyclerviewVideoExplainer = recyclerviewVideoExplainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters are used. Attaching is done by hand
    // below, so a true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was being searched.
    missingId: {
      id = R.id.recyclerview_video_explainer;
      RecyclerView recyclerviewVideoExplainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoExplainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentVideoListBinding((LinearLayout) rootView, recyclerviewVideoExplainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

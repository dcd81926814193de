/*
 * Binds the muted users layout, a FrameLayout root holding a container and a list, to typed
 * fields. inflate creates the tree and attaches it only when asked. bind resolves both children by
 * id before building the object, and throws if either is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMutedUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMutedUsers;

  @NonNull
  public final RecyclerView mutedUserRecyclerview;

  private FragmentMutedUserBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMutedUsers, @NonNull RecyclerView mutedUserRecyclerview) {
    this.rootView = rootView;
    this.llMutedUsers = llMutedUsers;
    this.mutedUserRecyclerview = mutedUserRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, with layout params drawn
    // from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_muted_user, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutedUserBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // ll_muted_users is checked before muted_user_recyclerview, so if both are missing the
    // exception names the container.
    missingId: {
      id = R.id.ll_muted_users;
      LinearLayout llMutedUsers = ViewBindings.findChildViewById(rootView, id);
      if (llMutedUsers == null) {
        break missingId;
      }

      id = R.id.muted_user_recyclerview;
      RecyclerView mutedUserRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mutedUserRecyclerview == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout, unlike the LinearLayout roots of
      // the tips and near-me bindings.
      return new FragmentMutedUserBinding((FrameLayout) rootView, llMutedUsers,
          mutedUserRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

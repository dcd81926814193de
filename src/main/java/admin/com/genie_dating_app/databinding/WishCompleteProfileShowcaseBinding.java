/*
 * Binds the wish_complete_profile_showcase layout, whose LinearLayout root is exposed twice, once
 * through getRoot and once as innerLayoutWish, alongside one TextView found by id. Either inflate
 * overload builds the view and delegates to bind. bind throws a NullPointerException naming
 * tv_complete_profile when that view is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishCompleteProfileShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout innerLayoutWish;

  @NonNull
  public final TextView tvCompleteProfile;

  private WishCompleteProfileShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerLayoutWish, @NonNull TextView tvCompleteProfile) {
    this.rootView = rootView;
    this.innerLayoutWish = innerLayoutWish;
    this.tvCompleteProfile = tvCompleteProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishCompleteProfileShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishCompleteProfileShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. If attachToParent is true, the caller must pass a non-null parent, which
    // then receives the view through addView.
    View root = inflater.inflate(R.layout.wish_complete_profile_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishCompleteProfileShowcaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than on the missing-view path.
      LinearLayout innerLayoutWish = (LinearLayout) rootView;

      id = R.id.tv_complete_profile;
      TextView tvCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProfile == null) {
        break missingId;
      }

      return new WishCompleteProfileShowcaseBinding((LinearLayout) rootView, innerLayoutWish,
          tvCompleteProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

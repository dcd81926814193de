/*
 * Binds the locked layout, a RelativeLayout root holding a LinearLayout and two ImageViews,
 * exposed as final fields. Inflation goes through bind, which resolves centre, img_back_2 and
 * un_lock in that order and builds the binding only when all three exist.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centre;

  @NonNull
  public final ImageView imgBack2;

  @NonNull
  public final ImageView unLock;

  private LayoutLockedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout centre,
      @NonNull ImageView imgBack2, @NonNull ImageView unLock) {
    this.rootView = rootView;
    this.centre = centre;
    this.imgBack2 = imgBack2;
    this.unLock = unLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent leads to the addView call below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.layout_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockedBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a missing img_back_2 yields a message naming
    // img_back_2, while un_lock is left unchecked.
    missingId: {
      id = R.id.centre;
      LinearLayout centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.img_back_2;
      ImageView imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.un_lock;
      ImageView unLock = ViewBindings.findChildViewById(rootView, id);
      if (unLock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast is checked only after all three children
      // have been found.
      return new LayoutLockedBinding((RelativeLayout) rootView, centre, imgBack2, unLock);
    }
    // Resolves the failing ID to its name for the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

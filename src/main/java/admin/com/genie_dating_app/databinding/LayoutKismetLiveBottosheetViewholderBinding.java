/*
 * Binds a layout whose only view is a CircleImageView root, so bind makes no child lookups and
 * cannot report a missing view; imgViewHolder and getRoot return the same object.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKismetLiveBottosheetViewholderBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgViewHolder;

  /**
   * When created by bind, both arguments are the same view.
   */
  private LayoutKismetLiveBottosheetViewholderBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgViewHolder) {
    this.rootView = rootView;
    this.imgViewHolder = imgViewHolder;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetLiveBottosheetViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetLiveBottosheetViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kismet_live_bottosheet_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetLiveBottosheetViewholderBinding bind(@NonNull View rootView) {
    // An explicit null check, since with no lookups nothing else touches rootView before the cast;
    // a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CircleImageView imgViewHolder = (CircleImageView) rootView;

    return new LayoutKismetLiveBottosheetViewholderBinding((CircleImageView) rootView,
        imgViewHolder);
  }
}

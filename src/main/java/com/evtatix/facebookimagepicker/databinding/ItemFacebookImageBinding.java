/*
 * Binds one image cell: a ConstraintLayout root holding the picture and a selection check image.
 * The inflate overloads build the cell detached, optionally add it to a parent, and finish in
 * bind. Bind looks up the picture first and then the check mark, and returns an instance only if
 * both are found.
 */
package com.evtatix.facebookimagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatix.facebookimagepicker.R;

public final class ItemFacebookImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facebookPictureImage;

  @NonNull
  public final ImageView facebookSelectedCheckImage;

  private ItemFacebookImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facebookPictureImage, @NonNull ImageView facebookSelectedCheckImage) {
    this.rootView = rootView;
    this.facebookPictureImage = facebookPictureImage;
    this.facebookSelectedCheckImage = facebookSelectedCheckImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a free-standing cell with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static ItemFacebookImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. attachToParent decides separately whether
    // the root is added, and when it is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_facebook_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // If both images were missing, the error would name only this first one, since the block
      // exits at the first null.
      id = R.id.facebook_picture_image;
      ImageView facebookPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookPictureImage == null) {
        break missingId;
      }

      id = R.id.facebook_selected_check_image;
      ImageView facebookSelectedCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookSelectedCheckImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, even when both images were
      // found.
      return new ItemFacebookImageBinding((ConstraintLayout) rootView, facebookPictureImage,
          facebookSelectedCheckImage);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

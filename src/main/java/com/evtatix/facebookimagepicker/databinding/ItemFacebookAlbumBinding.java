/*
 * Binds one album row: a ConstraintLayout root holding a divider, its container, an avatar image,
 * a name label and a photo count label. Inflation always builds the row detached and adds it to
 * the parent only when asked, then hands the root to bind. Bind looks up each required child in a
 * fixed order and stops at the first one missing, so an instance exists only when all five views
 * were found.
 */
package com.evtatix.facebookimagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatix.facebookimagepicker.R;

public final class ItemFacebookAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final FrameLayout dialogDividerContainer;

  @NonNull
  public final ImageView facebookAlbumAvatar;

  @NonNull
  public final TextView facebookAlbumName;

  @NonNull
  public final TextView facebookAlbumPhotoCount;

  private ItemFacebookAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogDivider, @NonNull FrameLayout dialogDividerContainer,
      @NonNull ImageView facebookAlbumAvatar, @NonNull TextView facebookAlbumName,
      @NonNull TextView facebookAlbumPhotoCount) {
    this.rootView = rootView;
    this.dialogDivider = dialogDivider;
    this.dialogDividerContainer = dialogDividerContainer;
    this.facebookAlbumAvatar = facebookAlbumAvatar;
    this.facebookAlbumName = facebookAlbumName;
    this.facebookAlbumPhotoCount = facebookAlbumPhotoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout attributes be resolved against it.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_facebook_album, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order, so if both dialogDivider and facebook_album_name were absent,
      // only dialogDivider would be reported.
      id = R.id.dialogDivider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.dialogDividerContainer;
      FrameLayout dialogDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogDividerContainer == null) {
        break missingId;
      }

      id = R.id.facebook_album_avatar;
      ImageView facebookAlbumAvatar = ViewBindings.findChildViewById(rootView, id);
      if (facebookAlbumAvatar == null) {
        break missingId;
      }

      id = R.id.facebook_album_name;
      TextView facebookAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (facebookAlbumName == null) {
        break missingId;
      }

      id = R.id.facebook_album_photo_count;
      TextView facebookAlbumPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (facebookAlbumPhotoCount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ItemFacebookAlbumBinding((ConstraintLayout) rootView, dialogDivider,
          dialogDividerContainer, facebookAlbumAvatar, facebookAlbumName, facebookAlbumPhotoCount);
    }
    // The exception message names the first missing view, by the resource name of its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

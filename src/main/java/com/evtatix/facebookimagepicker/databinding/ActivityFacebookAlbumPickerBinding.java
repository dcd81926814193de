/*
 * Wraps the album picker screen's view tree so callers reach its album RecyclerView through a
 * typed field. Callers either inflate the layout into a parent or bind an existing view, and both
 * paths go through bind, which checks that the list exists before any instance is made.
 */
package com.evtatix.facebookimagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatix.facebookimagepicker.R;

public final class ActivityFacebookAlbumPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView facebookImagePickerAlbumList;

  private ActivityFacebookAlbumPickerBinding(@NonNull View rootView,
      @NonNull RecyclerView facebookImagePickerAlbumList) {
    this.rootView = rootView;
    this.facebookImagePickerAlbumList = facebookImagePickerAlbumList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static ActivityFacebookAlbumPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so this check reports a null parent by name instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the layout's views are attached to it, so the parent itself becomes the
    // root that bind searches and getRoot returns.
    inflater.inflate(R.layout.activity_facebook_album_picker, parent);
    return ActivityFacebookAlbumPickerBinding.bind(parent);
  }

  @NonNull
  public static ActivityFacebookAlbumPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.facebook_image_picker_album_list;
      RecyclerView facebookImagePickerAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (facebookImagePickerAlbumList == null) {
        break missingId;
      }

      return new ActivityFacebookAlbumPickerBinding(rootView, facebookImagePickerAlbumList);
    }
    // Only reached through the break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

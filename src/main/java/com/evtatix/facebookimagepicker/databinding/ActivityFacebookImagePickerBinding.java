/*
 * Gives typed access to the image picker screen's grid RecyclerView. Inflating attaches the layout
 * to a caller-supplied parent and then binds that parent, while bind on its own can wrap any view
 * tree containing the grid. In either case a missing grid fails at bind time rather than at a
 * later use.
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

public final class ActivityFacebookImagePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView facebookImageGridview;

  private ActivityFacebookImagePickerBinding(@NonNull View rootView,
      @NonNull RecyclerView facebookImageGridview) {
    this.rootView = rootView;
    this.facebookImageGridview = facebookImageGridview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static ActivityFacebookImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so a null parent is rejected here
    // with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go straight into parent, making parent the root. The returned binding's
    // getRoot is therefore the caller's own ViewGroup.
    inflater.inflate(R.layout.activity_facebook_image_picker, parent);
    return ActivityFacebookImagePickerBinding.bind(parent);
  }

  @NonNull
  public static ActivityFacebookImagePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.facebook_image_gridview;
      RecyclerView facebookImageGridview = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageGridview == null) {
        break missingId;
      }

      return new ActivityFacebookImagePickerBinding(rootView, facebookImageGridview);
    }
    // id still holds the grid's id from the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

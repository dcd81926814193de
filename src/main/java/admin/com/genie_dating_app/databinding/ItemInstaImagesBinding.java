/*
 * Holds typed references to a card item layout that contains two image views, one a selection
 * check mark and one the main picture. Both inflate overloads pass the new root to bind, which can
 * also be called on a view inflated elsewhere. bind looks each child up by id in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise it throws with the resource name of
 * the first id not found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInstaImagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView facebookSelectedCheckImage;

  @NonNull
  public final ImageView instaImageView;

  private ItemInstaImagesBinding(@NonNull CardView rootView,
      @NonNull ImageView facebookSelectedCheckImage, @NonNull ImageView instaImageView) {
    this.rootView = rootView;
    this.facebookSelectedCheckImage = facebookSelectedCheckImage;
    this.instaImageView = instaImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstaImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstaImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // attachment happens just below, and a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_insta_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstaImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block can name it;
    // a missing check image is reported even if the other image is also absent.
    missingId: {
      id = R.id.facebook_selected_check_image;
      ImageView facebookSelectedCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookSelectedCheckImage == null) {
        break missingId;
      }

      id = R.id.instaImageView;
      ImageView instaImageView = ViewBindings.findChildViewById(rootView, id);
      if (instaImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemInstaImagesBinding((CardView) rootView, facebookSelectedCheckImage,
          instaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

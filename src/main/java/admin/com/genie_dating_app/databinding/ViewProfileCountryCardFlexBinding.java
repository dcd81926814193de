/*
 * Binds the view_profile_country_card_flex layout, a RelativeLayout root holding a LinearLayout
 * flex item and an image. inflate creates the tree detached, adds it to parent when attachToParent
 * is set, and passes the root to bind. bind finds flex_item and then wish_symbol_image by id, and
 * fails with a NullPointerException naming the first one missing.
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

public final class ViewProfileCountryCardFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flexItem;

  @NonNull
  public final ImageView wishSymbolImage;

  private ViewProfileCountryCardFlexBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flexItem, @NonNull ImageView wishSymbolImage) {
    this.rootView = rootView;
    this.flexItem = flexItem;
    this.wishSymbolImage = wishSymbolImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileCountryCardFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileCountryCardFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.view_profile_country_card_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCountryCardFlexBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.flex_item;
      LinearLayout flexItem = ViewBindings.findChildViewById(rootView, id);
      if (flexItem == null) {
        break missingId;
      }

      id = R.id.wish_symbol_image;
      ImageView wishSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (wishSymbolImage == null) {
        // Reached with flex_item found, so id now holds R.id.wish_symbol_image and the message
        // names the image, not the flex item.
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type is reported as
      // ClassCastException only when both children exist.
      return new ViewProfileCountryCardFlexBinding((RelativeLayout) rootView, flexItem,
          wishSymbolImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

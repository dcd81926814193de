/*
 * Binds the view_profile_fullscreen_country_card_flex layout, finding a LinearLayout and an
 * ImageView by id under a RelativeLayout root. inflate creates the view detached, adds it to the
 * parent only when asked, and hands it to bind. bind either returns a binding holding all three
 * views or throws a NullPointerException naming the first id it could not find.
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

public final class ViewProfileFullscreenCountryCardFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout, not as the TextView used under the same id in the card flex layout,
   * so this layout must declare flex_item with a LinearLayout-compatible view.
   */
  @NonNull
  public final LinearLayout flexItem;

  @NonNull
  public final ImageView wishSymbolImage;

  private ViewProfileFullscreenCountryCardFlexBinding(@NonNull RelativeLayout rootView,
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
  public static ViewProfileFullscreenCountryCardFlexBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileFullscreenCountryCardFlexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_fullscreen_country_card_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileFullscreenCountryCardFlexBinding bind(@NonNull View rootView) {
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
        break missingId;
      }

      return new ViewProfileFullscreenCountryCardFlexBinding((RelativeLayout) rootView, flexItem,
          wishSymbolImage);
    }
    // id still holds the last lookup tried, so if flex_item is found but wish_symbol_image is not,
    // the message names wish_symbol_image through its resource name, of the form
    // package:id/wish_symbol_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

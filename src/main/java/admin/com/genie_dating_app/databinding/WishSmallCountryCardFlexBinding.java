/*
 * Binds the country variant of the small card: a RelativeLayout root holding a flex item container
 * and a symbol image. Either inflate method creates the view from its layout and passes it to
 * bind. bind resolves both children by id and throws, naming the first id it cannot find, instead
 * of returning a partial binding.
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

public final class WishSmallCountryCardFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the id name flex_item with the plain small card but is typed LinearLayout. Binding a
   * plain card's view here would find a TextView under that id, and the assignment would throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flexItem;

  @NonNull
  public final ImageView wishSymbolImage;

  private WishSmallCountryCardFlexBinding(@NonNull RelativeLayout rootView,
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
  public static WishSmallCountryCardFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishSmallCountryCardFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card's own root even when a parent is given. Attaching
    // is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.wish_small_country_card_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishSmallCountryCardFlexBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order sets which id the error names: if both children are missing, flex_item is
      // reported.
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

      // Both children are non-null by this point. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new WishSmallCountryCardFlexBinding((RelativeLayout) rootView, flexItem,
          wishSymbolImage);
    }
    // The failing lookup's id is still in id, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

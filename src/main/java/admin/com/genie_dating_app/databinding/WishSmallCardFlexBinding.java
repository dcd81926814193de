/*
 * Binds a small card made of a text item and a symbol image under a RelativeLayout root. inflate
 * builds the view from its layout and hands it to bind. bind looks up both children and either
 * returns the binding or throws, naming the first id that is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishSmallCardFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flex_item is bound as a TextView here. The country card binding uses the same id for a
   * LinearLayout, so each class fits only its own layout.
   */
  @NonNull
  public final TextView flexItem;

  @NonNull
  public final ImageView wishSymbolImage;

  private WishSmallCardFlexBinding(@NonNull RelativeLayout rootView, @NonNull TextView flexItem,
      @NonNull ImageView wishSymbolImage) {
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
  public static WishSmallCardFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishSmallCardFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here. The view is added to parent below only
    // if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.wish_small_card_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishSmallCardFlexBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // flex_item is checked first, so if both children are missing the error names flex_item.
      id = R.id.flex_item;
      TextView flexItem = ViewBindings.findChildViewById(rootView, id);
      if (flexItem == null) {
        break missingId;
      }

      id = R.id.wish_symbol_image;
      ImageView wishSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (wishSymbolImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new WishSmallCardFlexBinding((RelativeLayout) rootView, flexItem, wishSymbolImage);
    }
    // id holds the lookup that failed, because each break happens right after its id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the wish flex layout, whose LinearLayout root holds a text item and a
 * symbol image. Both inflate methods end in bind, which can also wrap an existing view. bind looks
 * up flex_item and then m_symbol_image, and builds the binding only when both are present;
 * otherwise it throws, naming the first missing one.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutForWishFlexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flexItem;

  @NonNull
  public final ImageView mSymbolImage;

  private LayoutForWishFlexBinding(@NonNull LinearLayout rootView, @NonNull TextView flexItem,
      @NonNull ImageView mSymbolImage) {
    this.rootView = rootView;
    this.flexItem = flexItem;
    this.mSymbolImage = mSymbolImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForWishFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForWishFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_for_wish_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForWishFlexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each ID is stored before its lookup, so after a break id names the child that returned null.
    // For example, a missing m_symbol_image is reported even when flex_item was found.
    missingId: {
      id = R.id.flex_item;
      TextView flexItem = ViewBindings.findChildViewById(rootView, id);
      if (flexItem == null) {
        break missingId;
      }

      id = R.id.m_symbol_image;
      ImageView mSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (mSymbolImage == null) {
        break missingId;
      }

      // The root cast runs only after both children are found. A non-LinearLayout root therefore
      // throws ClassCastException here instead of the missing-ID exception.
      return new LayoutForWishFlexBinding((LinearLayout) rootView, flexItem, mSymbolImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

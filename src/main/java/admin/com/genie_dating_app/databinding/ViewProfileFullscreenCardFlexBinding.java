/*
 * Binds the view_profile_fullscreen_card_flex layout by inflating it or taking an already inflated
 * root, then finding a TextView and an ImageView by id among the root's children. Both inflate
 * overloads end in bind, so every instance has passed the same lookups, and the found views are
 * held with the root in final fields. A missing view stops construction with a
 * NullPointerException naming its id.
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

public final class ViewProfileFullscreenCardFlexBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flexItem;

  @NonNull
  public final ImageView wishSymbolImage;

  private ViewProfileFullscreenCardFlexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView flexItem, @NonNull ImageView wishSymbolImage) {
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
  public static ViewProfileFullscreenCardFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileFullscreenCardFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params from the root's
    // layout_ attributes; attaching is done by hand below, so attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_profile_fullscreen_card_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileFullscreenCardFlexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ViewProfileFullscreenCardFlexBinding((RelativeLayout) rootView, flexItem,
          wishSymbolImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

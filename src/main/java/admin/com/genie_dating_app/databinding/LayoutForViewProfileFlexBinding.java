/*
 * Gives typed access to the view-profile flex layout, whose RelativeLayout root holds a text item
 * and a symbol image. bind is reached from both inflate methods or called directly on an existing
 * view. It finds the two children by ID, text first, and builds the binding only if both exist;
 * otherwise it throws, naming the first missing ID.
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

public final class LayoutForViewProfileFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flexItem;

  @NonNull
  public final ImageView symbolImage;

  private LayoutForViewProfileFlexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView flexItem, @NonNull ImageView symbolImage) {
    this.rootView = rootView;
    this.flexItem = flexItem;
    this.symbolImage = symbolImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForViewProfileFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForViewProfileFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView below does the attaching when requested and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.layout_for_view_profile_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForViewProfileFlexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. For
    // example, if flex_item is found but symbol_image is not, id is left at symbol_image and that
    // name goes into the message.
    missingId: {
      id = R.id.flex_item;
      TextView flexItem = ViewBindings.findChildViewById(rootView, id);
      if (flexItem == null) {
        break missingId;
      }

      id = R.id.symbol_image;
      ImageView symbolImage = ViewBindings.findChildViewById(rootView, id);
      if (symbolImage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutForViewProfileFlexBinding((RelativeLayout) rootView, flexItem, symbolImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

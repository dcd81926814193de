/*
 * Gives typed access to the flex country layout, using the same view IDs and fields as
 * LayoutCountryListItemBinding but inflating a different layout resource. Both inflate methods end
 * in bind, which finds the flag image, the label text and the tick image in that order. bind
 * returns a binding only when all three exist and otherwise throws, naming the first missing ID.
 * The RelativeLayout root is exposed both through getRoot and as RLParent.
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

public final class LayoutFlexCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root itself, obtained by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout RLParent;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final ImageView tickImage;

  private LayoutFlexCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLParent, @NonNull ImageView countryFlag,
      @NonNull TextView selectedTv, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.RLParent = RLParent;
    this.countryFlag = countryFlag;
    this.selectedTv = selectedTv;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlexCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlexCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only contributes layout parameters. With
    // attachToParent true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_flex_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any lookup. A root of another type therefore throws
   * ClassCastException before any child ID is checked.
   */
  @NonNull
  public static LayoutFlexCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    RelativeLayout RLParent = (RelativeLayout) rootView;

    int id;
    // Every lookup stores its ID first. After a break, id points at the child that was not found,
    // which the lines after the block turn into a resource name.
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new LayoutFlexCountryBinding((RelativeLayout) rootView, RLParent,
          countryFlag, selectedTv, tickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the country list item layout in one object with typed, final references, so
 * callers reach the flag image, the label text and the tick image without searching the view tree
 * again. Both inflate methods end in bind, which is also the entry point when a view already
 * exists. bind resolves each child by ID in a fixed order and builds the binding only when all
 * three are found. The RelativeLayout root is kept privately for getRoot and is also exposed as
 * RLParent.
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

public final class LayoutCountryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child: bind fills it by casting rootView instead of
   * looking up an ID.
   */
  @NonNull
  public final RelativeLayout RLParent;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final ImageView tickImage;

  private LayoutCountryListItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens only through the addView below, which throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    RelativeLayout RLParent = (RelativeLayout) rootView;

    // id is declared outside the labeled block so that it still holds the ID whose lookup failed
    // after a break.
    int id;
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

      return new LayoutCountryListItemBinding((RelativeLayout) rootView, RLParent, countryFlag,
          selectedTv, tickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

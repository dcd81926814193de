/*
 * Wraps one inflated fullscreen layout and hands out typed references to its RelativeLayout root
 * and seven child views. Callers go through either inflate overload, which inflates the layout
 * resource and forwards to bind, or call bind directly on a view they already hold. bind looks up
 * each required id under the root in a fixed order, then either builds the instance or throws, so
 * a constructed object has every field filled. Instances hold no other state and nothing changes
 * after construction.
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

public final class LayoutFullscreenToastWishAdvancedFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advancedSettings;

  @NonNull
  public final ImageView closeAdvFilters;

  @NonNull
  public final LinearLayout fourthImage;

  @NonNull
  public final LinearLayout secondImage;

  @NonNull
  public final LinearLayout thirdImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView tv1Txt;

  /**
   * Private, so bind is the only way to get an instance, and its null checks are what back the
   * NonNull marking on every field.
   */
  private LayoutFullscreenToastWishAdvancedFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advancedSettings, @NonNull ImageView closeAdvFilters,
      @NonNull LinearLayout fourthImage, @NonNull LinearLayout secondImage,
      @NonNull LinearLayout thirdImage, @NonNull ImageView topImage, @NonNull ImageView tv1Txt) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.closeAdvFilters = closeAdvFilters;
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.topImage = topImage;
    this.tv1Txt = tv1Txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenToastWishAdvancedFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenToastWishAdvancedFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Adding happens separately below, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_fullscreen_toast_wish_advanced_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenToastWishAdvancedFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.advanced_settings;
      ImageView advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.close_adv_filters;
      ImageView closeAdvFilters = ViewBindings.findChildViewById(rootView, id);
      if (closeAdvFilters == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      LinearLayout fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      LinearLayout secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      LinearLayout thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_1_txt;
      // The id tv_1_txt is bound as an ImageView here. If the layout holds another view type under
      // that id, the assignment from the generic lookup throws ClassCastException.
      ImageView tv1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tv1Txt == null) {
        break missingId;
      }

      return new LayoutFullscreenToastWishAdvancedFiltersBinding((RelativeLayout) rootView,
          advancedSettings, closeAdvFilters, fourthImage, secondImage, thirdImage, topImage,
          tv1Txt);
    }
    // id still holds the last id tried, which is the missing one; getResourceName expands it to
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

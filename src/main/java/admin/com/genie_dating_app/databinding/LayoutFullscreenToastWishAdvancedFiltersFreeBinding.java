/*
 * Binds the layout_fullscreen_toast_wish_advanced_filters_free resource to a RelativeLayout root
 * plus seven typed child views. Both inflate overloads inflate that resource and pass the result
 * to bind, which checks each id under the root in turn and only constructs the object once all are
 * found. Its close control uses the id close_adv_filters_free, and tv_1_txt is bound as a
 * TextView. Fields are final and set once, and no state is shared between instances.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFullscreenToastWishAdvancedFiltersFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advancedSettings;

  @NonNull
  public final ImageView closeAdvFiltersFree;

  @NonNull
  public final LinearLayout fourthImage;

  @NonNull
  public final LinearLayout secondImage;

  @NonNull
  public final LinearLayout thirdImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tv1Txt;

  /**
   * Reachable only from bind, which has already rejected every null view, so the NonNull fields
   * hold for any instance.
   */
  private LayoutFullscreenToastWishAdvancedFiltersFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advancedSettings, @NonNull ImageView closeAdvFiltersFree,
      @NonNull LinearLayout fourthImage, @NonNull LinearLayout secondImage,
      @NonNull LinearLayout thirdImage, @NonNull ImageView topImage, @NonNull TextView tv1Txt) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.closeAdvFiltersFree = closeAdvFiltersFree;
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
  public static LayoutFullscreenToastWishAdvancedFiltersFreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenToastWishAdvancedFiltersFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only shapes layout
    // params. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fullscreen_toast_wish_advanced_filters_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenToastWishAdvancedFiltersFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.advanced_settings;
      ImageView advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      // Checked second, so if close_adv_filters_free and any later id are both missing, only
      // close_adv_filters_free appears in the exception message.
      id = R.id.close_adv_filters_free;
      ImageView closeAdvFiltersFree = ViewBindings.findChildViewById(rootView, id);
      if (closeAdvFiltersFree == null) {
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
      // Bound as a TextView here; a view of an incompatible type under tv_1_txt makes this
      // assignment throw ClassCastException rather than take the missing-id path.
      TextView tv1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tv1Txt == null) {
        break missingId;
      }

      // All seven lookups have passed at this point; the cast of rootView to RelativeLayout is the
      // last check and throws ClassCastException for any other root type.
      return new LayoutFullscreenToastWishAdvancedFiltersFreeBinding((RelativeLayout) rootView,
          advancedSettings, closeAdvFiltersFree, fourthImage, secondImage, thirdImage, topImage,
          tv1Txt);
    }
    // Reached only by a break, and id then names the view that was null, reported in its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

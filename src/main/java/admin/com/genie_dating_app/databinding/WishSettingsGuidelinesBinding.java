/*
 * Wraps the settings guidelines layout so callers reach its close image, option rows, scroll strip
 * and labels through typed fields rather than repeated id lookups. Both inflate methods build the
 * view and end in bind, and a caller can also pass an already inflated view straight to bind. bind
 * finds every child by id in a fixed order and builds the instance only when all seventeen are
 * present. Otherwise it throws, naming the first id it could not find. All fields are final, so an
 * instance keeps pointing at the same views for its whole life.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishSettingsGuidelinesBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so this is always that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final LinearLayout llAdvancedSettings;

  @NonNull
  public final LinearLayout llBuySwipes;

  @NonNull
  public final LinearLayout llCrush;

  @NonNull
  public final LinearLayout llFetches;

  @NonNull
  public final LinearLayout llHideProfile;

  /**
   * Typed as HorizontalScrollView, unlike the LinearLayout fields beside it, so code that treats
   * it as a LinearLayout would fail.
   */
  @NonNull
  public final HorizontalScrollView llOptionsHorizontal;

  @NonNull
  public final LinearLayout llResetDislikes;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdvacedSettings;

  @NonNull
  public final TextView tvBuySwipes;

  @NonNull
  public final TextView tvCrushReq;

  @NonNull
  public final TextView tvFetches;

  @NonNull
  public final TextView tvHideProfile;

  @NonNull
  public final TextView tvResetDislikes;

  @NonNull
  public final TextView tvSendingCrush;

  private WishSettingsGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull LinearLayout llAdvancedSettings,
      @NonNull LinearLayout llBuySwipes, @NonNull LinearLayout llCrush, @NonNull LinearLayout llFetches,
      @NonNull LinearLayout llHideProfile, @NonNull HorizontalScrollView llOptionsHorizontal,
      @NonNull LinearLayout llResetDislikes, @NonNull RelativeLayout rlMain, @NonNull TextView title,
      @NonNull TextView tvAdvacedSettings, @NonNull TextView tvBuySwipes,
      @NonNull TextView tvCrushReq, @NonNull TextView tvFetches, @NonNull TextView tvHideProfile,
      @NonNull TextView tvResetDislikes, @NonNull TextView tvSendingCrush) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.llAdvancedSettings = llAdvancedSettings;
    this.llBuySwipes = llBuySwipes;
    this.llCrush = llCrush;
    this.llFetches = llFetches;
    this.llHideProfile = llHideProfile;
    this.llOptionsHorizontal = llOptionsHorizontal;
    this.llResetDislikes = llResetDislikes;
    this.rlMain = rlMain;
    this.title = title;
    this.tvAdvacedSettings = tvAdvacedSettings;
    this.tvBuySwipes = tvBuySwipes;
    this.tvCrushReq = tvCrushReq;
    this.tvFetches = tvFetches;
    this.tvHideProfile = tvHideProfile;
    this.tvResetDislikes = tvResetDislikes;
    this.tvSendingCrush = tvSendingCrush;
  }

  /**
   * Returns the same view bind received, so adding it to or removing it from a parent moves the
   * whole layout along with every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and any layout_
   * attributes on it are not applied.
   */
  @NonNull
  public static WishSettingsGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishSettingsGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return parent, and bind would then search and cast the wrong view. parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.wish_settings_guidelines, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the seventeen ids, whether it was inflated here or
   * elsewhere. If a child is found under an id but has another type than its field, the assignment
   * throws ClassCastException.
   */
  @NonNull
  public static WishSettingsGuidelinesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing the error names the
      // earliest one in this sequence. For example, with both cross_img and title absent, the
      // message names cross_img.
      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.ll_advanced_settings;
      LinearLayout llAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.ll_buy_swipes;
      LinearLayout llBuySwipes = ViewBindings.findChildViewById(rootView, id);
      if (llBuySwipes == null) {
        break missingId;
      }

      id = R.id.ll_crush;
      LinearLayout llCrush = ViewBindings.findChildViewById(rootView, id);
      if (llCrush == null) {
        break missingId;
      }

      id = R.id.ll_fetches;
      LinearLayout llFetches = ViewBindings.findChildViewById(rootView, id);
      if (llFetches == null) {
        break missingId;
      }

      id = R.id.ll_hide_profile;
      LinearLayout llHideProfile = ViewBindings.findChildViewById(rootView, id);
      if (llHideProfile == null) {
        break missingId;
      }

      id = R.id.ll_options_horizontal;
      HorizontalScrollView llOptionsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_reset_dislikes;
      LinearLayout llResetDislikes = ViewBindings.findChildViewById(rootView, id);
      if (llResetDislikes == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_advaced_settings;
      TextView tvAdvacedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvacedSettings == null) {
        break missingId;
      }

      id = R.id.tv_buy_swipes;
      TextView tvBuySwipes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySwipes == null) {
        break missingId;
      }

      id = R.id.tv_crush_req;
      TextView tvCrushReq = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushReq == null) {
        break missingId;
      }

      id = R.id.tv_fetches;
      TextView tvFetches = ViewBindings.findChildViewById(rootView, id);
      if (tvFetches == null) {
        break missingId;
      }

      id = R.id.tv_hide_profile;
      TextView tvHideProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvHideProfile == null) {
        break missingId;
      }

      id = R.id.tv_reset_dislikes;
      TextView tvResetDislikes = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDislikes == null) {
        break missingId;
      }

      id = R.id.tv_sending_crush;
      TextView tvSendingCrush = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingCrush == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new WishSettingsGuidelinesBinding((ConstraintLayout) rootView, crossImg,
          llAdvancedSettings, llBuySwipes, llCrush, llFetches, llHideProfile, llOptionsHorizontal,
          llResetDislikes, rlMain, title, tvAdvacedSettings, tvBuySwipes, tvCrushReq, tvFetches,
          tvHideProfile, tvResetDislikes, tvSendingCrush);
    }
    // id still holds the value assigned just before the break, which is the missing child's id.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

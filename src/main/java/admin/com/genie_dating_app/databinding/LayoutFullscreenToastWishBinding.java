/*
 * Binds the layout_fullscreen_toast_wish resource, giving typed access to its RelativeLayout root
 * and fifteen child views: plain containers, clickable-looking RelativeLayouts, images and count
 * text views. Each inflate overload inflates the resource and hands the view to bind, and bind
 * walks the fifteen ids in a fixed order. The first null lookup ends the walk and throws with that
 * id's resource name; otherwise the private constructor stores every view. After that the object
 * only exposes references and keeps no state of its own.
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

public final class LayoutFullscreenToastWishBinding implements ViewBinding {
  /**
   * The inflated view itself; getRoot returns it typed as RelativeLayout, the same type bind casts
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout crushRequests;

  @NonNull
  public final TextView crushRequestsCount;

  @NonNull
  public final ImageView fetchItems;

  @NonNull
  public final LinearLayout fourthImage;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView imgCrush;

  @NonNull
  public final ImageView imgSingleMode;

  @NonNull
  public final TextView profilesCount;

  @NonNull
  public final TextView remainingFetches;

  @NonNull
  public final RelativeLayout removeMySwipes;

  @NonNull
  public final LinearLayout secondImage;

  @NonNull
  public final RelativeLayout singleViewMode;

  @NonNull
  public final LinearLayout thirdImage;

  @NonNull
  public final ImageView topImage;

  /**
   * Takes sixteen views, root first, in the same order bind passes them. The order matters: many
   * parameters share a type, so swapped arguments would compile and silently bind the wrong views.
   */
  private LayoutFullscreenToastWishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout crushRequests,
      @NonNull TextView crushRequestsCount, @NonNull ImageView fetchItems,
      @NonNull LinearLayout fourthImage, @NonNull ImageView fullScreen, @NonNull ImageView imgCrush,
      @NonNull ImageView imgSingleMode, @NonNull TextView profilesCount,
      @NonNull TextView remainingFetches, @NonNull RelativeLayout removeMySwipes,
      @NonNull LinearLayout secondImage, @NonNull RelativeLayout singleViewMode,
      @NonNull LinearLayout thirdImage, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.crushRequests = crushRequests;
    this.crushRequestsCount = crushRequestsCount;
    this.fetchItems = fetchItems;
    this.fourthImage = fourthImage;
    this.fullScreen = fullScreen;
    this.imgCrush = imgCrush;
    this.imgSingleMode = imgSingleMode;
    this.profilesCount = profilesCount;
    this.remainingFetches = remainingFetches;
    this.removeMySwipes = removeMySwipes;
    this.secondImage = secondImage;
    this.singleViewMode = singleViewMode;
    this.thirdImage = thirdImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenToastWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenToastWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. A non-null parent only supplies layout params
    // here, and attachment happens below when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fullscreen_toast_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenToastWishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The walk goes through ids in the same order as the fields, and the first missing one wins:
    // if both bottom_view and top_image are absent, the message names bottom_view, since it is
    // checked first.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.crush_requests;
      // crush_requests is bound as a RelativeLayout, while crush_requests_count below is a
      // separate TextView; each id gets its own lookup and null check.
      RelativeLayout crushRequests = ViewBindings.findChildViewById(rootView, id);
      if (crushRequests == null) {
        break missingId;
      }

      id = R.id.crush_requests_count;
      TextView crushRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (crushRequestsCount == null) {
        break missingId;
      }

      id = R.id.fetch_items;
      ImageView fetchItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchItems == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      LinearLayout fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      // The resource id here is spelled fullScreen rather than in the underscore style of the
      // other ids, and the lookup uses it exactly as written.
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.img_crush;
      ImageView imgCrush = ViewBindings.findChildViewById(rootView, id);
      if (imgCrush == null) {
        break missingId;
      }

      id = R.id.img_single_mode;
      ImageView imgSingleMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleMode == null) {
        break missingId;
      }

      id = R.id.profiles_count;
      TextView profilesCount = ViewBindings.findChildViewById(rootView, id);
      if (profilesCount == null) {
        break missingId;
      }

      id = R.id.remaining_fetches;
      TextView remainingFetches = ViewBindings.findChildViewById(rootView, id);
      if (remainingFetches == null) {
        break missingId;
      }

      id = R.id.remove_my_swipes;
      RelativeLayout removeMySwipes = ViewBindings.findChildViewById(rootView, id);
      if (removeMySwipes == null) {
        break missingId;
      }

      id = R.id.second_image;
      LinearLayout secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.single_view_mode;
      RelativeLayout singleViewMode = ViewBindings.findChildViewById(rootView, id);
      if (singleViewMode == null) {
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

      // Reached only when all fifteen lookups returned non-null views. The RelativeLayout cast of
      // the root is the final check and throws ClassCastException for any other root type.
      return new LayoutFullscreenToastWishBinding((RelativeLayout) rootView, bottomView,
          crushRequests, crushRequestsCount, fetchItems, fourthImage, fullScreen, imgCrush,
          imgSingleMode, profilesCount, remainingFetches, removeMySwipes, secondImage,
          singleViewMode, thirdImage, topImage);
    }
    // id holds the id whose lookup failed, because each step assigns id before its lookup.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

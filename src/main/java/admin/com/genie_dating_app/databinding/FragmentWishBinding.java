/*
 * Holds typed references to the views of the fragment_wish layout that the rest of the app uses,
 * so callers read them as fields instead of looking up ids. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind, and both
 * inflate paths end in bind. bind looks up each required id under the root in a fixed order and
 * stops at the first one that is absent, turning that id into its resource name for a
 * NullPointerException. When every id resolves, it wraps the four included sub-layouts in their
 * own binding objects and passes everything to the private constructor. The resulting instance is
 * therefore complete, and its final fields never change afterwards.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.DistanceSeekBar;
import com.brarovia.genie_again.utils.RangeSeekBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root must be a
 * RelativeLayout because bind casts it. Instances come only from bind, since the constructor is
 * private and every inflate path delegates there.
 */
public final class FragmentWishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. The same object is also
   * stored publicly as parentRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field, activityMainCardStackView and singleviewmodeStackView are all CardStackView from
   * the card stack library. They are found by id like any plain view, and a view with one of these
   * ids but another class fails the cast rather than the null check.
   */
  @NonNull
  public final CardStackView activityBelowCardStackView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ProgressBar activityMainProgressBar;

  @NonNull
  public final TextView ageRangeTextview;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnBuySwipes;

  @NonNull
  public final CheckBox checkboxEnableAllCountries;

  /**
   * Material progress indicator, held with its concrete type so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final CircularProgressIndicator cpQjump;

  @NonNull
  public final RelativeLayout crushRequests;

  @NonNull
  public final TextView crushRequestsCount;

  @NonNull
  public final TextView disableAdvanceFilter;

  @NonNull
  public final ImageView fetchAnimImageviewLower;

  @NonNull
  public final ImageView fetchAnimImageviewSingle;

  @NonNull
  public final ImageView fetchAnimImageviewUpper;

  @NonNull
  public final ImageView fetchItems;

  @NonNull
  public final FrameLayout frameWishPromotions;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView heartsView;

  @NonNull
  public final ImageView heartsView3;

  @NonNull
  public final ImageView heartsViewLower;

  @NonNull
  public final ImageView icFullScreen;

  @NonNull
  public final LinearLayout imageAllowLocation;

  @NonNull
  public final ImageView imgCrush;

  @NonNull
  public final ImageView imgLikes;

  @NonNull
  public final ImageView imgNewTopTen;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivBoostGif;

  @NonNull
  public final ImageView ivBoostPremium;

  @NonNull
  public final ImageView ivPageFilter;

  @NonNull
  public final TextView lapsedTxt;

  @NonNull
  public final TextView lapsedTxtSingleviewmode;

  @NonNull
  public final TextView lapsedTxtUpper;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout llAdvanceFilter;

  @NonNull
  public final LinearLayout llBlockBottomView;

  @NonNull
  public final LinearLayout llBoostTab;

  @NonNull
  public final LinearLayout llEnableLocation;

  @NonNull
  public final LinearLayout llSwipesExpired;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView lowerCardCount;

  @NonNull
  public final ImageView lowerCardHolder;

  @NonNull
  public final RelativeLayout lowerCardLayout;

  /**
   * A nested binding for an included layout rather than a view, so its children are reached
   * through this object. singleCardRightSwiped and upperCardRightSwiped share the same type, but
   * each wraps a separate view found under its own id.
   */
  @NonNull
  public final LayoutWishRightSwipeFromToastBinding lowerCardRightSwiped;

  @NonNull
  public final LinearLayout noMoreUsers;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it is
   * never a child of the root.
   */
  @NonNull
  public final RelativeLayout parentRl;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView playIconSingleviewmode;

  @NonNull
  public final ImageView playIconUpper;

  @NonNull
  public final TextView profilesCount;

  /**
   * Typed as RangeSeekBar, while rangeSeekbar1 below is typed as DistanceSeekBar. The two fields
   * are not interchangeable despite their near-identical names.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final DistanceSeekBar rangeSeekbar1;

  @NonNull
  public final TextView remainingFetches;

  @NonNull
  public final RelativeLayout removeMySwipes;

  @NonNull
  public final RelativeLayout rlLeftSwiped;

  @NonNull
  public final RelativeLayout rlLikes;

  @NonNull
  public final RelativeLayout rlQjump;

  @NonNull
  public final RelativeLayout rlRightSwiped;

  @NonNull
  public final RelativeLayout rlSingleviewmodeLayout;

  @NonNull
  public final ScrollView scrollviewNoMoreUsers;

  @NonNull
  public final TextView selectedDistance;

  @NonNull
  public final TextView singleCardCount;

  @NonNull
  public final LayoutWishRightSwipeFromToastBinding singleCardRightSwiped;

  @NonNull
  public final CardStackView singleviewmodeStackView;

  /**
   * Nested binding of a different included-layout type from the three right-swipe bindings, built
   * the same way in bind.
   */
  @NonNull
  public final LayoutFullscreenToastWishBinding toastLayoutWish;

  @NonNull
  public final TextView toastLayoutWishSettings;

  @NonNull
  public final RelativeLayout topTen;

  @NonNull
  public final ImageView topTenProf;

  @NonNull
  public final TextView tvAutorenewEnableCountries;

  @NonNull
  public final TextView tvMaxDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvWishSettings;

  @NonNull
  public final TextView txtCrush;

  @NonNull
  public final TextView txtFetch;

  @NonNull
  public final TextView txtFullscreen;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtTopTen;

  @NonNull
  public final TextView upperCardCount;

  @NonNull
  public final ImageView upperCardHolder;

  @NonNull
  public final RelativeLayout upperCardLayout;

  @NonNull
  public final LayoutWishRightSwipeFromToastBinding upperCardRightSwiped;

  @NonNull
  public final LinearLayout upperLL;

  @NonNull
  public final TextView wishSettings;

  @NonNull
  public final ImageView zoomout;

  /**
   * Reached only from bind, which has already checked every view for null. Arguments are
   * positional, so a new view must take the same position here, in the field list, and in the
   * constructor call at the end of bind, or values will land in the wrong fields.
   */
  private FragmentWishBinding(@NonNull RelativeLayout rootView,
      @NonNull CardStackView activityBelowCardStackView,
      @NonNull CardStackView activityMainCardStackView,
      @NonNull ProgressBar activityMainProgressBar, @NonNull TextView ageRangeTextview,
      @NonNull LinearLayout bottomView, @NonNull TextView btnBuySwipes,
      @NonNull CheckBox checkboxEnableAllCountries, @NonNull CircularProgressIndicator cpQjump,
      @NonNull RelativeLayout crushRequests, @NonNull TextView crushRequestsCount,
      @NonNull TextView disableAdvanceFilter, @NonNull ImageView fetchAnimImageviewLower,
      @NonNull ImageView fetchAnimImageviewSingle, @NonNull ImageView fetchAnimImageviewUpper,
      @NonNull ImageView fetchItems, @NonNull FrameLayout frameWishPromotions,
      @NonNull ImageView fullscreen, @NonNull ImageView heartsView,
      @NonNull ImageView heartsView3, @NonNull ImageView heartsViewLower,
      @NonNull ImageView icFullScreen, @NonNull LinearLayout imageAllowLocation,
      @NonNull ImageView imgCrush, @NonNull ImageView imgLikes, @NonNull ImageView imgNewTopTen,
      @NonNull ImageView ivBoost, @NonNull ImageView ivBoostGif, @NonNull ImageView ivBoostPremium,
      @NonNull ImageView ivPageFilter, @NonNull TextView lapsedTxt, @NonNull TextView lapsedTxtSingleviewmode,
      @NonNull TextView lapsedTxtUpper, @NonNull TextView likesCount,
      @NonNull LinearLayout llAdvanceFilter, @NonNull LinearLayout llBlockBottomView,
      @NonNull LinearLayout llBoostTab, @NonNull LinearLayout llEnableLocation,
      @NonNull LinearLayout llSwipesExpired, @NonNull LinearLayout llTop,
      @NonNull TextView lowerCardCount, @NonNull ImageView lowerCardHolder,
      @NonNull RelativeLayout lowerCardLayout,
      @NonNull LayoutWishRightSwipeFromToastBinding lowerCardRightSwiped,
      @NonNull LinearLayout noMoreUsers, @NonNull RelativeLayout parentRl,
      @NonNull ImageView playIcon, @NonNull ImageView playIconSingleviewmode,
      @NonNull ImageView playIconUpper, @NonNull TextView profilesCount,
      @NonNull RangeSeekBar rangeSeekbar, @NonNull DistanceSeekBar rangeSeekbar1,
      @NonNull TextView remainingFetches, @NonNull RelativeLayout removeMySwipes,
      @NonNull RelativeLayout rlLeftSwiped, @NonNull RelativeLayout rlLikes,
      @NonNull RelativeLayout rlQjump, @NonNull RelativeLayout rlRightSwiped,
      @NonNull RelativeLayout rlSingleviewmodeLayout, @NonNull ScrollView scrollviewNoMoreUsers,
      @NonNull TextView selectedDistance, @NonNull TextView singleCardCount,
      @NonNull LayoutWishRightSwipeFromToastBinding singleCardRightSwiped,
      @NonNull CardStackView singleviewmodeStackView,
      @NonNull LayoutFullscreenToastWishBinding toastLayoutWish,
      @NonNull TextView toastLayoutWishSettings, @NonNull RelativeLayout topTen,
      @NonNull ImageView topTenProf, @NonNull TextView tvAutorenewEnableCountries,
      @NonNull TextView tvMaxDistance, @NonNull TextView tvMessage, @NonNull TextView tvSettings,
      @NonNull TextView tvWishSettings, @NonNull TextView txtCrush, @NonNull TextView txtFetch,
      @NonNull TextView txtFullscreen, @NonNull TextView txtLikes, @NonNull TextView txtTopTen,
      @NonNull TextView upperCardCount, @NonNull ImageView upperCardHolder,
      @NonNull RelativeLayout upperCardLayout,
      @NonNull LayoutWishRightSwipeFromToastBinding upperCardRightSwiped,
      @NonNull LinearLayout upperLL, @NonNull TextView wishSettings, @NonNull ImageView zoomout) {
    // Plain assignments with no checks or copies. Because the fields are final, these references
    // stay fixed for the object's lifetime.
    this.rootView = rootView;
    this.activityBelowCardStackView = activityBelowCardStackView;
    this.activityMainCardStackView = activityMainCardStackView;
    this.activityMainProgressBar = activityMainProgressBar;
    this.ageRangeTextview = ageRangeTextview;
    this.bottomView = bottomView;
    this.btnBuySwipes = btnBuySwipes;
    this.checkboxEnableAllCountries = checkboxEnableAllCountries;
    this.cpQjump = cpQjump;
    this.crushRequests = crushRequests;
    this.crushRequestsCount = crushRequestsCount;
    this.disableAdvanceFilter = disableAdvanceFilter;
    this.fetchAnimImageviewLower = fetchAnimImageviewLower;
    this.fetchAnimImageviewSingle = fetchAnimImageviewSingle;
    this.fetchAnimImageviewUpper = fetchAnimImageviewUpper;
    this.fetchItems = fetchItems;
    this.frameWishPromotions = frameWishPromotions;
    this.fullscreen = fullscreen;
    this.heartsView = heartsView;
    this.heartsView3 = heartsView3;
    this.heartsViewLower = heartsViewLower;
    this.icFullScreen = icFullScreen;
    this.imageAllowLocation = imageAllowLocation;
    this.imgCrush = imgCrush;
    this.imgLikes = imgLikes;
    this.imgNewTopTen = imgNewTopTen;
    this.ivBoost = ivBoost;
    this.ivBoostGif = ivBoostGif;
    this.ivBoostPremium = ivBoostPremium;
    this.ivPageFilter = ivPageFilter;
    this.lapsedTxt = lapsedTxt;
    this.lapsedTxtSingleviewmode = lapsedTxtSingleviewmode;
    this.lapsedTxtUpper = lapsedTxtUpper;
    this.likesCount = likesCount;
    this.llAdvanceFilter = llAdvanceFilter;
    this.llBlockBottomView = llBlockBottomView;
    this.llBoostTab = llBoostTab;
    this.llEnableLocation = llEnableLocation;
    this.llSwipesExpired = llSwipesExpired;
    this.llTop = llTop;
    this.lowerCardCount = lowerCardCount;
    this.lowerCardHolder = lowerCardHolder;
    this.lowerCardLayout = lowerCardLayout;
    this.lowerCardRightSwiped = lowerCardRightSwiped;
    this.noMoreUsers = noMoreUsers;
    this.parentRl = parentRl;
    this.playIcon = playIcon;
    this.playIconSingleviewmode = playIconSingleviewmode;
    this.playIconUpper = playIconUpper;
    this.profilesCount = profilesCount;
    this.rangeSeekbar = rangeSeekbar;
    this.rangeSeekbar1 = rangeSeekbar1;
    this.remainingFetches = remainingFetches;
    this.removeMySwipes = removeMySwipes;
    this.rlLeftSwiped = rlLeftSwiped;
    this.rlLikes = rlLikes;
    this.rlQjump = rlQjump;
    this.rlRightSwiped = rlRightSwiped;
    this.rlSingleviewmodeLayout = rlSingleviewmodeLayout;
    this.scrollviewNoMoreUsers = scrollviewNoMoreUsers;
    this.selectedDistance = selectedDistance;
    this.singleCardCount = singleCardCount;
    this.singleCardRightSwiped = singleCardRightSwiped;
    this.singleviewmodeStackView = singleviewmodeStackView;
    this.toastLayoutWish = toastLayoutWish;
    this.toastLayoutWishSettings = toastLayoutWishSettings;
    this.topTen = topTen;
    this.topTenProf = topTenProf;
    this.tvAutorenewEnableCountries = tvAutorenewEnableCountries;
    this.tvMaxDistance = tvMaxDistance;
    this.tvMessage = tvMessage;
    this.tvSettings = tvSettings;
    this.tvWishSettings = tvWishSettings;
    this.txtCrush = txtCrush;
    this.txtFetch = txtFetch;
    this.txtFullscreen = txtFullscreen;
    this.txtLikes = txtLikes;
    this.txtTopTen = txtTopTen;
    this.upperCardCount = upperCardCount;
    this.upperCardHolder = upperCardHolder;
    this.upperCardLayout = upperCardLayout;
    this.upperCardRightSwiped = upperCardRightSwiped;
    this.upperLL = upperLL;
    this.wishSettings = wishSettings;
    this.zoomout = zoomout;
  }

  /**
   * Returns the same RelativeLayout that is stored as parentRl. The inflate(inflater) path leaves
   * it detached, so it is the view to add to a hierarchy or hand back as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent at hand; the returned root is detached and must be
   * attached by the caller.
   */
  @NonNull
  public static FragmentWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no LayoutParams for the root from any
    // parent. Passing false means nothing is attached here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_wish against an optional parent and binds it. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static FragmentWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater create matching LayoutParams for the root. Keeping the root detached
    // makes inflate return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_wish, parent, false);
    // Attachment happens here by hand instead. If attachToParent is true and parent is null, this
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added to parent. If bind then throws, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated and checks it against every required id. It throws
   * instead of returning null, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static FragmentWishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each break skips the return at its end and jumps straight to the lines after
    // the block. At that point id still holds the last value assigned, which is the id that was
    // not found. Because the lookups run in this sequence, the error names only the first missing
    // id, even when several are absent.
    missingId: {
      id = R.id.activity_below_card_stack_view;
      // findChildViewById searches the views below rootView, not rootView itself. The result type
      // is inferred from the local variable, so a view with this id but a different class throws
      // ClassCastException here rather than returning null.
      CardStackView activityBelowCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (activityBelowCardStackView == null) {
        break missingId;
      }

      id = R.id.activity_main_card_stack_view;
      CardStackView activityMainCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainCardStackView == null) {
        break missingId;
      }

      id = R.id.activity_main_progress_bar;
      ProgressBar activityMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      // Example: if the progress bar lookup returns null, id already holds
      // R.id.activity_main_progress_bar when break runs. The thrown message then ends with that
      // resource's name, and every lookup after this one is skipped.
      if (activityMainProgressBar == null) {
        break missingId;
      }

      id = R.id.ageRangeTextview;
      TextView ageRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeTextview == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_buy_swipes;
      TextView btnBuySwipes = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySwipes == null) {
        break missingId;
      }

      id = R.id.checkbox_enable_all_countries;
      CheckBox checkboxEnableAllCountries = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableAllCountries == null) {
        break missingId;
      }

      id = R.id.cp_qjump;
      CircularProgressIndicator cpQjump = ViewBindings.findChildViewById(rootView, id);
      if (cpQjump == null) {
        break missingId;
      }

      id = R.id.crush_requests;
      RelativeLayout crushRequests = ViewBindings.findChildViewById(rootView, id);
      if (crushRequests == null) {
        break missingId;
      }

      id = R.id.crush_requests_count;
      TextView crushRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (crushRequestsCount == null) {
        break missingId;
      }

      id = R.id.disable_advance_filter;
      TextView disableAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (disableAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.fetch_anim_imageview_lower;
      ImageView fetchAnimImageviewLower = ViewBindings.findChildViewById(rootView, id);
      if (fetchAnimImageviewLower == null) {
        break missingId;
      }

      id = R.id.fetch_anim_imageview_single;
      ImageView fetchAnimImageviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (fetchAnimImageviewSingle == null) {
        break missingId;
      }

      id = R.id.fetch_anim_imageview_upper;
      ImageView fetchAnimImageviewUpper = ViewBindings.findChildViewById(rootView, id);
      if (fetchAnimImageviewUpper == null) {
        break missingId;
      }

      id = R.id.fetch_items;
      ImageView fetchItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchItems == null) {
        break missingId;
      }

      id = R.id.frame_wish_promotions;
      FrameLayout frameWishPromotions = ViewBindings.findChildViewById(rootView, id);
      if (frameWishPromotions == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.heartsView;
      ImageView heartsView = ViewBindings.findChildViewById(rootView, id);
      if (heartsView == null) {
        break missingId;
      }

      // The field name heartsView3 comes from the id heartsView_3 with the underscore dropped, so
      // a text search for the id name alone will not find this field.
      id = R.id.heartsView_3;
      ImageView heartsView3 = ViewBindings.findChildViewById(rootView, id);
      if (heartsView3 == null) {
        break missingId;
      }

      id = R.id.heartsViewLower;
      ImageView heartsViewLower = ViewBindings.findChildViewById(rootView, id);
      if (heartsViewLower == null) {
        break missingId;
      }

      id = R.id.ic_fullScreen;
      ImageView icFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (icFullScreen == null) {
        break missingId;
      }

      id = R.id.image_allow_location;
      LinearLayout imageAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageAllowLocation == null) {
        break missingId;
      }

      id = R.id.img_crush;
      ImageView imgCrush = ViewBindings.findChildViewById(rootView, id);
      if (imgCrush == null) {
        break missingId;
      }

      id = R.id.img_likes;
      ImageView imgLikes = ViewBindings.findChildViewById(rootView, id);
      if (imgLikes == null) {
        break missingId;
      }

      id = R.id.img_new_top_ten;
      ImageView imgNewTopTen = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTopTen == null) {
        break missingId;
      }

      id = R.id.iv_boost;
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.iv_boost_gif;
      ImageView ivBoostGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBoostGif == null) {
        break missingId;
      }

      id = R.id.iv_boost_premium;
      ImageView ivBoostPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivBoostPremium == null) {
        break missingId;
      }

      id = R.id.iv_page_filter;
      ImageView ivPageFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPageFilter == null) {
        break missingId;
      }

      id = R.id.lapsed_txt;
      TextView lapsedTxt = ViewBindings.findChildViewById(rootView, id);
      if (lapsedTxt == null) {
        break missingId;
      }

      id = R.id.lapsed_txt_singleviewmode;
      TextView lapsedTxtSingleviewmode = ViewBindings.findChildViewById(rootView, id);
      if (lapsedTxtSingleviewmode == null) {
        break missingId;
      }

      id = R.id.lapsed_txt_upper;
      TextView lapsedTxtUpper = ViewBindings.findChildViewById(rootView, id);
      if (lapsedTxtUpper == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.ll_advance_filter;
      LinearLayout llAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.ll_block_bottom_view;
      LinearLayout llBlockBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBlockBottomView == null) {
        break missingId;
      }

      id = R.id.ll_boost_tab;
      LinearLayout llBoostTab = ViewBindings.findChildViewById(rootView, id);
      if (llBoostTab == null) {
        break missingId;
      }

      id = R.id.ll_enable_location;
      LinearLayout llEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (llEnableLocation == null) {
        break missingId;
      }

      id = R.id.ll_swipes_expired;
      LinearLayout llSwipesExpired = ViewBindings.findChildViewById(rootView, id);
      if (llSwipesExpired == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lower_card_count;
      TextView lowerCardCount = ViewBindings.findChildViewById(rootView, id);
      if (lowerCardCount == null) {
        break missingId;
      }

      id = R.id.lowerCardHolder;
      ImageView lowerCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (lowerCardHolder == null) {
        break missingId;
      }

      id = R.id.lower_card_layout;
      RelativeLayout lowerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerCardLayout == null) {
        break missingId;
      }

      id = R.id.lower_card_right_swiped;
      // Looked up as a plain View because it is passed to another binding class rather than stored
      // directly. A null result still breaks out with this id, the same way a regular view would.
      View lowerCardRightSwiped = ViewBindings.findChildViewById(rootView, id);
      if (lowerCardRightSwiped == null) {
        break missingId;
      }
      // The included layout's own children are bound by its class. If that bind throws, the
      // exception passes straight out of this method, since nothing here catches it.
      LayoutWishRightSwipeFromToastBinding binding_lowerCardRightSwiped = LayoutWishRightSwipeFromToastBinding.bind(lowerCardRightSwiped);

      id = R.id.no_more_users;
      LinearLayout noMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (noMoreUsers == null) {
        break missingId;
      }

      // Cast rather than lookup, so there is no id check and no break, and parentRl is always the
      // root itself. A root of another type fails here with ClassCastException before any later id
      // is checked.
      RelativeLayout parentRl = (RelativeLayout) rootView;

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_singleviewmode;
      ImageView playIconSingleviewmode = ViewBindings.findChildViewById(rootView, id);
      if (playIconSingleviewmode == null) {
        break missingId;
      }

      id = R.id.play_icon_upper;
      ImageView playIconUpper = ViewBindings.findChildViewById(rootView, id);
      if (playIconUpper == null) {
        break missingId;
      }

      id = R.id.profiles_count;
      TextView profilesCount = ViewBindings.findChildViewById(rootView, id);
      if (profilesCount == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar1;
      // The view with id rangeSeekbar1 must be a DistanceSeekBar. Any other class fails this
      // assignment with ClassCastException, unlike the RangeSeekBar looked up just above.
      DistanceSeekBar rangeSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar1 == null) {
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

      id = R.id.rl_left_swiped;
      RelativeLayout rlLeftSwiped = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftSwiped == null) {
        break missingId;
      }

      id = R.id.rl_likes;
      RelativeLayout rlLikes = ViewBindings.findChildViewById(rootView, id);
      if (rlLikes == null) {
        break missingId;
      }

      id = R.id.rl_qjump;
      RelativeLayout rlQjump = ViewBindings.findChildViewById(rootView, id);
      if (rlQjump == null) {
        break missingId;
      }

      id = R.id.rl_right_swiped;
      RelativeLayout rlRightSwiped = ViewBindings.findChildViewById(rootView, id);
      if (rlRightSwiped == null) {
        break missingId;
      }

      id = R.id.rl_singleviewmode_layout;
      RelativeLayout rlSingleviewmodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleviewmodeLayout == null) {
        break missingId;
      }

      id = R.id.scrollview_no_more_users;
      ScrollView scrollviewNoMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewNoMoreUsers == null) {
        break missingId;
      }

      id = R.id.selectedDistance;
      TextView selectedDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistance == null) {
        break missingId;
      }

      id = R.id.single_card_count;
      TextView singleCardCount = ViewBindings.findChildViewById(rootView, id);
      if (singleCardCount == null) {
        break missingId;
      }

      id = R.id.single_card_right_swiped;
      View singleCardRightSwiped = ViewBindings.findChildViewById(rootView, id);
      if (singleCardRightSwiped == null) {
        break missingId;
      }
      // Second use of the same nested binding type as lowerCardRightSwiped, built from a different
      // view. The two wrappers therefore hold separate child references.
      LayoutWishRightSwipeFromToastBinding binding_singleCardRightSwiped = LayoutWishRightSwipeFromToastBinding.bind(singleCardRightSwiped);

      id = R.id.singleviewmode_stack_view;
      CardStackView singleviewmodeStackView = ViewBindings.findChildViewById(rootView, id);
      if (singleviewmodeStackView == null) {
        break missingId;
      }

      id = R.id.toast_layout_wish;
      View toastLayoutWish = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutWish == null) {
        break missingId;
      }
      // This nested binding is of a different type from the right-swipe ones. Like them, it is
      // created only after its root view passed the null check.
      LayoutFullscreenToastWishBinding binding_toastLayoutWish = LayoutFullscreenToastWishBinding.bind(toastLayoutWish);

      id = R.id.toast_layout_wish_settings;
      TextView toastLayoutWishSettings = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutWishSettings == null) {
        break missingId;
      }

      id = R.id.top_ten;
      RelativeLayout topTen = ViewBindings.findChildViewById(rootView, id);
      if (topTen == null) {
        break missingId;
      }

      id = R.id.top_ten_prof;
      ImageView topTenProf = ViewBindings.findChildViewById(rootView, id);
      if (topTenProf == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_enable_countries;
      TextView tvAutorenewEnableCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewEnableCountries == null) {
        break missingId;
      }

      id = R.id.tv_max_distance;
      TextView tvMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_wish_settings;
      TextView tvWishSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvWishSettings == null) {
        break missingId;
      }

      id = R.id.txt_crush;
      TextView txtCrush = ViewBindings.findChildViewById(rootView, id);
      if (txtCrush == null) {
        break missingId;
      }

      id = R.id.txt_fetch;
      TextView txtFetch = ViewBindings.findChildViewById(rootView, id);
      if (txtFetch == null) {
        break missingId;
      }

      id = R.id.txt_fullscreen;
      TextView txtFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (txtFullscreen == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_top_ten;
      TextView txtTopTen = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTen == null) {
        break missingId;
      }

      id = R.id.upper_card_count;
      TextView upperCardCount = ViewBindings.findChildViewById(rootView, id);
      if (upperCardCount == null) {
        break missingId;
      }

      id = R.id.upperCardHolder;
      ImageView upperCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (upperCardHolder == null) {
        break missingId;
      }

      id = R.id.upper_card_layout;
      RelativeLayout upperCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperCardLayout == null) {
        break missingId;
      }

      id = R.id.upper_card_right_swiped;
      View upperCardRightSwiped = ViewBindings.findChildViewById(rootView, id);
      if (upperCardRightSwiped == null) {
        break missingId;
      }
      // Fourth and last nested binding. From here on, all included layouts have been bound before
      // any remaining plain views are checked.
      LayoutWishRightSwipeFromToastBinding binding_upperCardRightSwiped = LayoutWishRightSwipeFromToastBinding.bind(upperCardRightSwiped);

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      id = R.id.wish_settings;
      TextView wishSettings = ViewBindings.findChildViewById(rootView, id);
      if (wishSettings == null) {
        break missingId;
      }

      id = R.id.zoomout;
      ImageView zoomout = ViewBindings.findChildViewById(rootView, id);
      if (zoomout == null) {
        // Reaching the return below means every id in the sequence resolved to a non-null view of
        // the expected class.
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The nested bindings are
      // passed in place of the raw views found above, and rootView is cast again for the private
      // root field, giving the same object as parentRl.
      return new FragmentWishBinding((RelativeLayout) rootView, activityBelowCardStackView,
          activityMainCardStackView, activityMainProgressBar, ageRangeTextview, bottomView,
          btnBuySwipes, checkboxEnableAllCountries, cpQjump, crushRequests, crushRequestsCount,
          disableAdvanceFilter, fetchAnimImageviewLower, fetchAnimImageviewSingle,
          fetchAnimImageviewUpper, fetchItems, frameWishPromotions, fullscreen, heartsView,
          heartsView3, heartsViewLower, icFullScreen, imageAllowLocation, imgCrush, imgLikes,
          imgNewTopTen, ivBoost, ivBoostGif, ivBoostPremium, ivPageFilter, lapsedTxt, lapsedTxtSingleviewmode,
          lapsedTxtUpper, likesCount, llAdvanceFilter, llBlockBottomView, llBoostTab,
          llEnableLocation, llSwipesExpired, llTop, lowerCardCount, lowerCardHolder,
          lowerCardLayout, binding_lowerCardRightSwiped, noMoreUsers, parentRl, playIcon,
          playIconSingleviewmode, playIconUpper, profilesCount, rangeSeekbar, rangeSeekbar1,
          remainingFetches, removeMySwipes, rlLeftSwiped, rlLikes, rlQjump, rlRightSwiped,
          rlSingleviewmodeLayout,
          scrollviewNoMoreUsers, selectedDistance, singleCardCount, binding_singleCardRightSwiped,
          singleviewmodeStackView, binding_toastLayoutWish, toastLayoutWishSettings, topTen,
          topTenProf, tvAutorenewEnableCountries, tvMaxDistance, tvMessage, tvSettings,
          tvWishSettings, txtCrush, txtFetch, txtFullscreen, txtLikes, txtTopTen, upperCardCount,
          upperCardHolder, upperCardLayout, binding_upperCardRightSwiped, upperLL, wishSettings,
          zoomout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry. Example: if only the final lookup failed, the name ends
    // in id/zoomout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that removes or renames any of these ids therefore fails here, at bind time,
    // rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view the fragment_view_profile screen needs, so callers reach
 * them as fields instead of searching by ID. A caller gets an instance from inflate, which builds
 * the layout, or from bind, which takes an existing tree. Both paths end in bind. It looks up each
 * child by ID in a fixed order and stops at the first one that is missing. The root is a
 * CoordinatorLayout. Two of the children are included layouts and are wrapped in their own
 * generated bindings. After construction nothing is reassigned, so each field keeps pointing to
 * the view it was found with.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each public field is final and filled only through bind. So an instance never exists with a
 * missing view, and callers can use any field without a null check.
 */
public final class FragmentViewProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field holds a nested binding for an included layout, not the view itself. Its inner views
   * are reached through the fields of that binding.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final LinearLayout aboutLayoutParent;

  @NonNull
  public final LinearLayout acceptRequest;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnCollapseExpand;

  @NonNull
  public final CardView cardSwipeAlert;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValueViewProfile;

  /**
   * This is a nested binding like aboutLayout. It was built from the view found under
   * content_scrolling.
   */
  @NonNull
  public final ContentScrollingFirstBinding contentScrolling;

  @NonNull
  public final LinearLayout cross;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View effect;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView fab1;

  @NonNull
  public final ImageView fullImageImgview;

  @NonNull
  public final LinearLayout hazyEye;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgBlurPercentage;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llAcptRjct;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llForAnchor;

  @NonNull
  public final LinearLayout mLinearLayout;

  /**
   * The pager comes from a separate package. bind casts it to that class, so the layout must
   * declare this exact type under mViewPager.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final LinearLayout rejectRequest;

  @NonNull
  public final TextView remainingCrush;

  @NonNull
  public final ImageView revealProfile;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ImageView sendCrush;

  @NonNull
  public final LinearLayout sendCrushAnonymously;

  @NonNull
  public final LinearLayout sendCrushLnr;

  @NonNull
  public final ImageView showActions;

  @NonNull
  public final ImageView strechImgview;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout triangleView;

  @NonNull
  public final TextView tvViewProfileMsg;

  /**
   * This field refers to the same object as rootView. It is set by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout viewProfileParentView;

  @NonNull
  public final LinearLayout visibilityRestrictedEye;

  /**
   * The constructor is private, so instances come only from bind. The arguments are positional, so
   * bind must pass them in this order or views of the same type, such as the many LinearLayouts,
   * would land in the wrong fields without any error.
   */
  private FragmentViewProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout,
      @NonNull LinearLayout aboutLayoutParent, @NonNull LinearLayout acceptRequest,
      @NonNull AppBarLayout appBar, @NonNull ImageView backImageView,
      @NonNull Button btnCollapseExpand, @NonNull CardView cardSwipeAlert,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValueViewProfile,
      @NonNull ContentScrollingFirstBinding contentScrolling, @NonNull LinearLayout cross,
      @NonNull View effect, @NonNull ImageView fab, @NonNull TextView fab1,
      @NonNull ImageView fullImageImgview, @NonNull LinearLayout hazyEye, @NonNull ImageView hide,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgBlurPercentage,
      @NonNull ImageView imgHero, @NonNull LinearLayout layoutDots, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llAcptRjct, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llForAnchor, @NonNull LinearLayout mLinearLayout,
      @NonNull CustomViewPager mViewPager, @NonNull ProgressBar progressBarCircular,
      @NonNull LinearLayout rejectRequest, @NonNull TextView remainingCrush,
      @NonNull ImageView revealProfile, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlProgress, @NonNull ImageView sendCrush,
      @NonNull LinearLayout sendCrushAnonymously, @NonNull LinearLayout sendCrushLnr,
      @NonNull ImageView showActions, @NonNull ImageView strechImgview,
      @NonNull FrameLayout tabcontent, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull LinearLayout triangleView, @NonNull TextView tvViewProfileMsg,
      @NonNull CoordinatorLayout viewProfileParentView,
      @NonNull LinearLayout visibilityRestrictedEye) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutLayoutParent = aboutLayoutParent;
    this.acceptRequest = acceptRequest;
    this.appBar = appBar;
    this.backImageView = backImageView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.cardSwipeAlert = cardSwipeAlert;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValueViewProfile = compatibilityScoreValueViewProfile;
    this.contentScrolling = contentScrolling;
    this.cross = cross;
    this.effect = effect;
    this.fab = fab;
    this.fab1 = fab1;
    this.fullImageImgview = fullImageImgview;
    this.hazyEye = hazyEye;
    this.hide = hide;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgBlurPercentage = imgBlurPercentage;
    this.imgHero = imgHero;
    this.layoutDots = layoutDots;
    this.llAccuracy = llAccuracy;
    this.llAcptRjct = llAcptRjct;
    this.llActions = llActions;
    this.llForAnchor = llForAnchor;
    this.mLinearLayout = mLinearLayout;
    this.mViewPager = mViewPager;
    this.progressBarCircular = progressBarCircular;
    this.rejectRequest = rejectRequest;
    this.remainingCrush = remainingCrush;
    this.revealProfile = revealProfile;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.sendCrush = sendCrush;
    this.sendCrushAnonymously = sendCrushAnonymously;
    this.sendCrushLnr = sendCrushLnr;
    this.showActions = showActions;
    this.strechImgview = strechImgview;
    this.tabcontent = tabcontent;
    this.toolbarLayout = toolbarLayout;
    this.triangleView = triangleView;
    this.tvViewProfileMsg = tvViewProfileMsg;
    this.viewProfileParentView = viewProfileParentView;
    this.visibilityRestrictedEye = visibilityRestrictedEye;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the CoordinatorLayout that holds the whole screen. It is the view a fragment
    // returns as its content.
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so it has no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the attach step stays under this method's
    // control. The parent, when given, still supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    if (attachToParent) {
      // If the flag is true, parent must be non-null; with a null parent, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Inflating and binding share one path, so the same required-view checks apply whichever entry
    // point was used.
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so the error path after it knows which lookup failed.
    int id;
    // Each lookup below follows one pattern: set id, search the children, and break out on null.
    // The first missing view in this order is the one reported. For example, if both app_bar and
    // fab were absent, the message would name app_bar, because app_bar is checked first.
    missingId: {
      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks. A missing view inside the included
      // layout throws from there, naming that inner ID, before any later view here is searched.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.about_layout_parent;
      LinearLayout aboutLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutParent == null) {
        break missingId;
      }

      id = R.id.accept_request;
      LinearLayout acceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequest == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btn_collapse_expand;
      Button btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.card_swipe_alert;
      CardView cardSwipeAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardSwipeAlert == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value_view_profile;
      TextView compatibilityScoreValueViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValueViewProfile == null) {
        break missingId;
      }

      id = R.id.content_scrolling;
      View contentScrolling = ViewBindings.findChildViewById(rootView, id);
      if (contentScrolling == null) {
        break missingId;
      }
      // This check works like the one for aboutLayout. A failure inside content_scrolling stops
      // binding before the lookups from cross onward.
      ContentScrollingFirstBinding binding_contentScrolling = ContentScrollingFirstBinding.bind(contentScrolling);

      id = R.id.cross;
      LinearLayout cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.effect;
      // The found view is kept with no cast, so any view type under this ID passes the check.
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      TextView fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fullImage_imgview;
      ImageView fullImageImgview = ViewBindings.findChildViewById(rootView, id);
      if (fullImageImgview == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      LinearLayout hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.img_accurate_one;
      ImageView imgAccurateOne = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateOne == null) {
        break missingId;
      }

      id = R.id.img_accurate_three;
      ImageView imgAccurateThree = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateThree == null) {
        break missingId;
      }

      id = R.id.img_accurate_two;
      ImageView imgAccurateTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateTwo == null) {
        break missingId;
      }

      id = R.id.img_blur_percentage;
      ImageView imgBlurPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurPercentage == null) {
        break missingId;
      }

      id = R.id.img_hero;
      ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_acpt_rjct;
      LinearLayout llAcptRjct = ViewBindings.findChildViewById(rootView, id);
      if (llAcptRjct == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llForAnchor;
      LinearLayout llForAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llForAnchor == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The result is assigned to CustomViewPager, so a view of a different class under this ID
      // fails with a ClassCastException rather than with the missing-view error below.
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.reject_request;
      LinearLayout rejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (rejectRequest == null) {
        break missingId;
      }

      id = R.id.remaining_crush;
      TextView remainingCrush = ViewBindings.findChildViewById(rootView, id);
      if (remainingCrush == null) {
        break missingId;
      }

      id = R.id.reveal_profile;
      ImageView revealProfile = ViewBindings.findChildViewById(rootView, id);
      if (revealProfile == null) {
        break missingId;
      }

      id = R.id.rl_new_user;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.send_crush;
      ImageView sendCrush = ViewBindings.findChildViewById(rootView, id);
      if (sendCrush == null) {
        break missingId;
      }

      id = R.id.sendCrushAnonymously;
      LinearLayout sendCrushAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (sendCrushAnonymously == null) {
        break missingId;
      }

      id = R.id.sendCrushLnr;
      LinearLayout sendCrushLnr = ViewBindings.findChildViewById(rootView, id);
      if (sendCrushLnr == null) {
        break missingId;
      }

      id = R.id.show_actions;
      ImageView showActions = ViewBindings.findChildViewById(rootView, id);
      if (showActions == null) {
        break missingId;
      }

      id = R.id.strech_imgview;
      ImageView strechImgview = ViewBindings.findChildViewById(rootView, id);
      if (strechImgview == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      LinearLayout triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_view_profile_msg;
      TextView tvViewProfileMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfileMsg == null) {
        break missingId;
      }

      // The root view itself is the parent layout of the profile screen
      CoordinatorLayout viewProfileParentView = (CoordinatorLayout) rootView;

      // This lookup comes after the root cast, so a root that is not a CoordinatorLayout fails
      // with a ClassCastException before this view is searched.
      id = R.id.visibility_restricted_eye;
      LinearLayout visibilityRestrictedEye = ViewBindings.findChildViewById(rootView, id);
      if (visibilityRestrictedEye == null) {
        break missingId;
      }

      // This point is reached only when every lookup above has returned a view. The root is cast a
      // second time for the rootView parameter, and it is the same object as
      // viewProfileParentView.
      return new FragmentViewProfileBinding((CoordinatorLayout) rootView, binding_aboutLayout,
          aboutLayoutParent, acceptRequest, appBar, backImageView, btnCollapseExpand,
          cardSwipeAlert, compatibilityScore, compatibilityScoreValueViewProfile,
          binding_contentScrolling, cross, effect, fab, fab1, fullImageImgview, hazyEye, hide,
          imgAccurateOne, imgAccurateThree, imgAccurateTwo, imgBlurPercentage, imgHero, layoutDots,
          llAccuracy, llAcptRjct, llActions, llForAnchor, mLinearLayout, mViewPager,
          progressBarCircular, rejectRequest, remainingCrush, revealProfile, rlNewUser, rlProgress,
          sendCrush, sendCrushAnonymously, sendCrushLnr, showActions, strechImgview, tabcontent,
          toolbarLayout, triangleView, tvViewProfileMsg, viewProfileParentView,
          visibilityRestrictedEye);
    }
    // getResourceName turns the numeric ID into its resource name, so the error names the missing
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view. The exception is not
    // caught here, so it reaches whichever caller inflated or bound the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout item_swipable_top_ten_desirables_users to typed final fields, so
 * callers reach each view without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind on a view that is already
 * inflated. bind looks up every required child by resource ID in a fixed order and wraps three
 * included sub-layouts in their own binding classes. Only when every lookup succeeds does it
 * construct the object; the first missing ID aborts with a NullPointerException naming that
 * resource. An instance holds nothing but these references, and getRoot hands back the FrameLayout
 * root.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;

/**
 * Immutable holder: every field is final and set once by the private constructor, so bind is the
 * only way to obtain an instance and all references are resolved up front.
 */
public final class ItemSwipableTopTenDesirablesUsersBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts the passed view to FrameLayout, so the layout's root
   * element must be a FrameLayout or bind fails with a ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View: it is created by calling
   * AboutCardLayoutForFullScreenBinding.bind on the child whose ID is aboutLayout, and that
   * sub-layout's own views are reached through it.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreCrushValue;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView hazyEye;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final ImageView idIvDateImage;

  @NonNull
  public final ImageView idNextImage;

  @NonNull
  public final ImageView idPreviousImage;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgDecideLater;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgReveal;

  @NonNull
  public final ImageView imgSendCrushReq;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llAcptRjct;

  @NonNull
  public final LinearLayout location;

  /**
   * Typed as the project's CustomViewPager, so the view carrying this ID must be an instance of
   * that class, not only a plain pager.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * Like aboutLayout, the two message-animation fields wrap included sub-layouts in their own
   * binding classes instead of exposing the raw container views.
   */
  @NonNull
  public final WishCrushRequestMessageAnimBinding msgAnimBig;

  @NonNull
  public final WishCrushRequestMessageAnimSmallBinding msgAnimSmall;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final ImageView rightSwipe;

  @NonNull
  public final RelativeLayout rlActionButtons;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout shadeLl;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtDecideLater;

  @NonNull
  public final TextView updatedAt;

  @NonNull
  public final TextView var1ToShowOnProfile;

  @NonNull
  public final TextView var2ToShowOnProfile;

  @NonNull
  public final ImageView viewProfile;

  @NonNull
  public final ImageView visibilityRestrictedEye;

  /**
   * Parameters follow the field order, and bind passes its locals positionally in the same order.
   * Adding or removing a view means changing the field, this parameter list, the assignment below
   * and the call in bind together, or arguments of the same type can silently swap.
   */
  private ItemSwipableTopTenDesirablesUsersBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout, @NonNull ImageView accept,
      @NonNull LinearLayout actions, @NonNull TextView age, @NonNull ImageView backward,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreCrushValue,
      @NonNull ImageView forward, @NonNull ImageView hazyEye, @NonNull TextView heightTv,
      @NonNull ImageView idIvDateImage, @NonNull ImageView idNextImage,
      @NonNull ImageView idPreviousImage, @NonNull TextView idTvName,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgDecideLater,
      @NonNull ImageView imgHeart, @NonNull ImageView imgReveal, @NonNull ImageView imgSendCrushReq,
      @NonNull LinearLayout layoutDots, @NonNull FrameLayout leftOverlay,
      @NonNull LinearLayout llAccuracy, @NonNull LinearLayout llAcptRjct,
      @NonNull LinearLayout location, @NonNull CustomViewPager mViewPager,
      @NonNull WishCrushRequestMessageAnimBinding msgAnimBig,
      @NonNull WishCrushRequestMessageAnimSmallBinding msgAnimSmall,
      @NonNull ProgressBar progressBarCircular, @NonNull ImageView reject,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout rightOverlay,
      @NonNull ImageView rightSwipe, @NonNull RelativeLayout rlActionButtons,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress,
      @NonNull LinearLayout shadeLl, @NonNull TextView time, @NonNull TextView txtDecideLater,
      @NonNull TextView updatedAt, @NonNull TextView var1ToShowOnProfile,
      @NonNull TextView var2ToShowOnProfile, @NonNull ImageView viewProfile,
      @NonNull ImageView visibilityRestrictedEye) {
    // No null checks happen here; the @NonNull contract holds only because bind has already
    // rejected every null lookup before calling this constructor.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accept = accept;
    this.actions = actions;
    this.age = age;
    this.backward = backward;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreCrushValue = compatibilityScoreCrushValue;
    this.forward = forward;
    this.hazyEye = hazyEye;
    this.heightTv = heightTv;
    this.idIvDateImage = idIvDateImage;
    this.idNextImage = idNextImage;
    this.idPreviousImage = idPreviousImage;
    this.idTvName = idTvName;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgDecideLater = imgDecideLater;
    this.imgHeart = imgHeart;
    this.imgReveal = imgReveal;
    this.imgSendCrushReq = imgSendCrushReq;
    this.layoutDots = layoutDots;
    this.leftOverlay = leftOverlay;
    this.llAccuracy = llAccuracy;
    this.llAcptRjct = llAcptRjct;
    this.location = location;
    this.mViewPager = mViewPager;
    this.msgAnimBig = msgAnimBig;
    this.msgAnimSmall = msgAnimSmall;
    this.progressBarCircular = progressBarCircular;
    this.reject = reject;
    this.relativeLayout = relativeLayout;
    this.rightOverlay = rightOverlay;
    this.rightSwipe = rightSwipe;
    this.rlActionButtons = rlActionButtons;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.shadeLl = shadeLl;
    this.time = time;
    this.txtDecideLater = txtDecideLater;
    this.updatedAt = updatedAt;
    this.var1ToShowOnProfile = var1ToShowOnProfile;
    this.var2ToShowOnProfile = var2ToShowOnProfile;
    this.viewProfile = viewProfile;
    this.visibilityRestrictedEye = visibilityRestrictedEye;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. With a null parent, LayoutInflater cannot build layout params for the
   * root, so the layout_ attributes on the root element are not applied until the caller adds the
   * view somewhere.
   */
  @NonNull
  public static ItemSwipableTopTenDesirablesUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The general inflate path: the parent, when given, supplies layout params for the root, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static ItemSwipableTopTenDesirablesUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own root instead of the parent. bind needs that root to find the children and to
    // cast it to FrameLayout.
    View root = inflater.inflate(R.layout.item_swipable_top_ten_desirables_users, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent makes
    // parent.addView throw a NullPointerException, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after any attachment, so a missing ID throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every child view below rootView and builds the binding; throws a NullPointerException
   * naming the first required ID not found.
   */
  @NonNull
  public static ItemSwipableTopTenDesirablesUsersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below reports.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out, and the only way to
    // return normally is the constructor call at the end of the block. Falling past the block
    // always means a missing view.
    missingId: {
      id = R.id.aboutLayout;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the ID, which is the signal every check below tests.
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The included layout is bound immediately, so a view missing inside that sub-layout makes
      // its own bind throw before any later lookup here runs.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      // Every lookup repeats the same find-then-check pattern, and all of them are required.
      // Lookups run in field order, so when several views are missing, only the first in this
      // order appears in the exception.
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_crush_value;
      TextView compatibilityScoreCrushValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreCrushValue == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      ImageView hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.id_iv_date_image;
      ImageView idIvDateImage = ViewBindings.findChildViewById(rootView, id);
      if (idIvDateImage == null) {
        break missingId;
      }

      id = R.id.id_next_image;
      ImageView idNextImage = ViewBindings.findChildViewById(rootView, id);
      if (idNextImage == null) {
        break missingId;
      }

      id = R.id.id_previous_image;
      ImageView idPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (idPreviousImage == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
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

      id = R.id.img_decide_later;
      ImageView imgDecideLater = ViewBindings.findChildViewById(rootView, id);
      if (imgDecideLater == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_reveal;
      ImageView imgReveal = ViewBindings.findChildViewById(rootView, id);
      if (imgReveal == null) {
        break missingId;
      }

      id = R.id.img_send_crush_req;
      ImageView imgSendCrushReq = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCrushReq == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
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

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The generic result is assigned straight to CustomViewPager; if this ID belongs to a view
      // of another class, a ClassCastException is thrown here rather than the missing-view
      // exception.
      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.msg_anim_big;
      // Kept as a plain View because it is only handed to the included binding's bind, which
      // resolves the sub-layout's own views.
      View msgAnimBig = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimBig == null) {
        break missingId;
      }
      // The large and small message animations get separate binding types, so each included
      // container must match its own sub-layout.
      WishCrushRequestMessageAnimBinding binding_msgAnimBig = WishCrushRequestMessageAnimBinding.bind(msgAnimBig);

      id = R.id.msg_anim_small;
      View msgAnimSmall = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimSmall == null) {
        break missingId;
      }
      // Like the other nested bindings, a failure inside this included layout propagates from its
      // own bind before the remaining lookups.
      WishCrushRequestMessageAnimSmallBinding binding_msgAnimSmall = WishCrushRequestMessageAnimSmallBinding.bind(msgAnimSmall);

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.right_swipe;
      ImageView rightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipe == null) {
        break missingId;
      }

      id = R.id.rl_action_buttons;
      RelativeLayout rlActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlActionButtons == null) {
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

      id = R.id.shade_ll;
      LinearLayout shadeLl = ViewBindings.findChildViewById(rootView, id);
      if (shadeLl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_decide_later;
      TextView txtDecideLater = ViewBindings.findChildViewById(rootView, id);
      if (txtDecideLater == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      id = R.id.var1ToShowOnProfile;
      TextView var1ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var1ToShowOnProfile == null) {
        break missingId;
      }

      id = R.id.var2ToShowOnProfile;
      TextView var2ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var2ToShowOnProfile == null) {
        break missingId;
      }

      id = R.id.view_profile;
      ImageView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // The last required view; once this check passes, every local in the constructor call below
      // is known to be non-null.
      id = R.id.visibility_restricted_eye;
      ImageView visibilityRestrictedEye = ViewBindings.findChildViewById(rootView, id);
      if (visibilityRestrictedEye == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the root cast to
      // FrameLayout is the final check and fails for a root of any other type.
      return new ItemSwipableTopTenDesirablesUsersBinding((FrameLayout) rootView, binding_aboutLayout,
          accept, actions, age, backward, compatibilityScore, compatibilityScoreCrushValue,
          forward, hazyEye, heightTv, idIvDateImage, idNextImage, idPreviousImage, idTvName,
          imgAccurateOne, imgAccurateThree, imgAccurateTwo, imgDecideLater, imgHeart, imgReveal,
          imgSendCrushReq, layoutDots, leftOverlay, llAccuracy, llAcptRjct, location, mViewPager,
          binding_msgAnimBig, binding_msgAnimSmall, progressBarCircular, reject, relativeLayout,
          rightOverlay, rightSwipe, rlActionButtons, rlNewUser, rlProgress, shadeLl, time,
          txtDecideLater, updatedAt, var1ToShowOnProfile, var2ToShowOnProfile, viewProfile,
          visibilityRestrictedEye);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName returns the
    // full package:type/entry form, so the message identifies the exact resource rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a message such as "Missing required view with ID: "
    // followed by that full name, so the layout file and this class must stay in sync for every ID
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the full-screen disclosed-likes layout and resolves each required child view
 * by ID into a public final field, so callers can reach those views without their own lookups.
 * Control passes from either inflate to bind. bind looks the children up in a fixed order and runs
 * the nested bind of each of the three included sub-layouts as it reaches them, then hands every
 * reference to the private constructor. If any lookup fails, bind throws a NullPointerException
 * naming the first absent ID, so no partly filled instance is ever returned.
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
 * Holds references, never replaced after construction, to the root and every required child of
 * item_disclosed_likes_full_screen. Instances come only from bind, either directly or through one
 * of the inflate methods.
 */
public final class ItemDisclosedLikesFullScreenBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a view but the nested binding for the included about card. Its own bind has already
   * resolved that card's children, so callers reach them through this field.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreCrushValue;

  @NonNull
  public final TextView distanceAway;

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
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgDecideLater;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ImageView imgReject;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as the app's CustomViewPager. If a view of another class sits under R.id.mViewPager, the
   * assignment in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * Nested binding for the large message animation include. msgAnimSmall below is a separate
   * binding of a different class, and both are always non-null.
   */
  @NonNull
  public final WishCrushRequestMessageAnimBinding msgAnimBig;

  @NonNull
  public final WishCrushRequestMessageAnimSmallBinding msgAnimSmall;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout shadeLl;

  @NonNull
  public final TextView var1ToShowOnProfile;

  @NonNull
  public final TextView var2ToShowOnProfile;

  @NonNull
  public final ImageView viewProfile;

  /**
   * Private, so a binding exists only after bind has found every child. Each argument is stored as
   * given, in the same order as the fields.
   */
  private ItemDisclosedLikesFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout, @NonNull TextView age,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreCrushValue,
      @NonNull TextView distanceAway, @NonNull TextView heightTv,
      @NonNull ImageView idIvDateImage, @NonNull ImageView idNextImage,
      @NonNull ImageView idPreviousImage, @NonNull TextView idTvName, @NonNull ImageView imgAccept,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgDecideLater, @NonNull ImageView imgLoc,
      @NonNull ImageView imgReject, @NonNull LinearLayout layoutDots,
      @NonNull FrameLayout leftOverlay, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llLocation, @NonNull CustomViewPager mViewPager,
      @NonNull WishCrushRequestMessageAnimBinding msgAnimBig,
      @NonNull WishCrushRequestMessageAnimSmallBinding msgAnimSmall,
      @NonNull ProgressBar progressBarCircular, @NonNull LinearLayout relativeLayout,
      @NonNull FrameLayout rightOverlay, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout shadeLl,
      @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile,
      @NonNull ImageView viewProfile) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.age = age;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreCrushValue = compatibilityScoreCrushValue;
    this.distanceAway = distanceAway;
    this.heightTv = heightTv;
    this.idIvDateImage = idIvDateImage;
    this.idNextImage = idNextImage;
    this.idPreviousImage = idPreviousImage;
    this.idTvName = idTvName;
    this.imgAccept = imgAccept;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgDecideLater = imgDecideLater;
    this.imgLoc = imgLoc;
    this.imgReject = imgReject;
    this.layoutDots = layoutDots;
    this.leftOverlay = leftOverlay;
    this.llAccuracy = llAccuracy;
    this.llLocation = llLocation;
    this.mViewPager = mViewPager;
    this.msgAnimBig = msgAnimBig;
    this.msgAnimSmall = msgAnimSmall;
    this.progressBarCircular = progressBarCircular;
    this.relativeLayout = relativeLayout;
    this.rightOverlay = rightOverlay;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.shadeLl = shadeLl;
    this.var1ToShowOnProfile = var1ToShowOnProfile;
    this.var2ToShowOnProfile = var2ToShowOnProfile;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance that bind cast at its end, so repeated calls give that
    // one view.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_* attributes on the root tag have
   * no parent to resolve against. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ItemDisclosedLikesFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand, so parent only supplies
   * layout params unless attachToParent is true. That case needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static ItemDisclosedLikesFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disclosed_likes_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if bind throws, the inflated root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID in a fixed order and fails on the first one not
   * found. A child that exists but has the wrong class throws ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static ItemDisclosedLikesFullScreenBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the ID of the first missing view is reported.
    int id;
    // The id variable holds the ID under test at every break. For example, if age is absent, id is
    // still R.id.age when control leaves the block, and the exception message names that resource.
    missingId: {
      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The nested bind runs right away. A child missing inside the about card therefore throws
      // that binding's own exception before any ID after aboutLayout is checked here.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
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

      id = R.id.distance_away;
      TextView distanceAway = ViewBindings.findChildViewById(rootView, id);
      if (distanceAway == null) {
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

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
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

      id = R.id.img_loc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.img_reject;
      ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
      if (imgReject == null) {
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

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.msg_anim_big;
      View msgAnimBig = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimBig == null) {
        break missingId;
      }
      // Same pattern as aboutLayout: the include is found as a plain View, then its own bind
      // resolves its children and may throw first.
      WishCrushRequestMessageAnimBinding binding_msgAnimBig = WishCrushRequestMessageAnimBinding.bind(msgAnimBig);

      id = R.id.msg_anim_small;
      View msgAnimSmall = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimSmall == null) {
        break missingId;
      }
      WishCrushRequestMessageAnimSmallBinding binding_msgAnimSmall = WishCrushRequestMessageAnimSmallBinding.bind(msgAnimSmall);

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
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

      // Reached only when every lookup succeeded. The FrameLayout cast happens here, after the
      // child checks, so a root of another type throws ClassCastException only once all children
      // have been found.
      return new ItemDisclosedLikesFullScreenBinding((FrameLayout) rootView, binding_aboutLayout, age,
          compatibilityScore, compatibilityScoreCrushValue, distanceAway, heightTv, idIvDateImage,
          idNextImage, idPreviousImage, idTvName, imgAccept, imgAccurateOne, imgAccurateThree,
          imgAccurateTwo, imgDecideLater, imgLoc, imgReject, layoutDots, leftOverlay, llAccuracy,
          llLocation, mViewPager, binding_msgAnimBig, binding_msgAnimSmall, progressBarCircular,
          relativeLayout, rightOverlay, rlNewUser, rlProgress, shadeLl, var1ToShowOnProfile,
          var2ToShowOnProfile, viewProfile);
    }
    // getResourceName turns the numeric ID into the package:id/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // concat adds no separator, so the message is exactly the prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds and holds typed references to the views of one inflated swipeable crush-request card
 * layout, so callers can reach each child without repeated id lookups. The two inflate overloads
 * create the view tree from the layout resource and hand its root to bind. bind looks up every
 * required child by id, wraps the four included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. The result is either a fully populated, immutable
 * instance or an exception naming the first view that was not found.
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
 * Every field is final and set once in the constructor, so an instance always reflects the view
 * tree it was bound to. To show a different tree, bind again rather than reuse the instance.
 */
public final class ItemSwipableCrushrequestLatestBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View: the views inside the included about card are
   * reached through this object's own fields.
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
  public final LinearLayout layoutOpinionsCard;

  /**
   * Unlike layoutOpinionsCard above, which is a plain LinearLayout, this holds the binding for the
   * included opinions-card layout found under a separate id.
   */
  @NonNull
  public final LayoutOpinionsCardBinding layoutOpinionsCardInclude;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Declared as the project's CustomViewPager. The generic lookup in bind casts to this type, so a
   * view of another class under mViewPager_ would throw a ClassCastException during binding.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * Binding for the larger message-animation include. msgAnimSmall below wraps a separate include
   * bound through a different binding class.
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

  /**
   * Private, so instances come only from bind, which null-checks every lookup before calling here.
   * The parameters follow the same order as the fields; the two lists must be changed together.
   */
  private ItemSwipableCrushrequestLatestBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout, @NonNull TextView age,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreCrushValue,
      @NonNull TextView distanceAway, @NonNull TextView heightTv,
      @NonNull ImageView idIvDateImage, @NonNull ImageView idNextImage,
      @NonNull ImageView idPreviousImage, @NonNull TextView idTvName,
      @NonNull ImageView imgAccept, @NonNull ImageView imgAccurateOne,
      @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
      @NonNull ImageView imgDecideLater, @NonNull ImageView imgLoc, @NonNull ImageView imgReject,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutOpinionsCard,
      @NonNull LayoutOpinionsCardBinding layoutOpinionsCardInclude,
      @NonNull FrameLayout leftOverlay, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llLocation, @NonNull CustomViewPager mViewPager,
      @NonNull WishCrushRequestMessageAnimBinding msgAnimBig,
      @NonNull WishCrushRequestMessageAnimSmallBinding msgAnimSmall,
      @NonNull ProgressBar progressBarCircular, @NonNull LinearLayout relativeLayout,
      @NonNull FrameLayout rightOverlay, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout shadeLl,
      @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile) {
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
    this.layoutOpinionsCard = layoutOpinionsCard;
    this.layoutOpinionsCardInclude = layoutOpinionsCardInclude;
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
  }

  /**
   * Satisfies ViewBinding; this is the view to add to a hierarchy or pass to setContentView when
   * the binding was inflated without a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater cannot create
   * layout params for the root, so layout_* attributes on the root element have no effect until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static ItemSwipableCrushrequestLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipableCrushrequestLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root gets matching
    // layout params. With attachToRoot true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_swipable_crushrequest_latest, parent, false);
    // Attaching by hand keeps root as the inflated view itself. Calling this with attachToParent
    // true and a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the inflated layout surfaces here as an exception from bind,
    // at inflate time rather than at first use.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView must
   * be that layout's FrameLayout root. A view that lacks one of the ids, or holds a view of an
   * unexpected class under one, makes this throw instead of returning a partial binding.
   */
  @NonNull
  public static ItemSwipableCrushrequestLatestBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves the block with its id for the error.
    int id;
    // The labeled block gives a single failure path. Any break skips the return and lands on the
    // error code after the block, so the return at the end is the only way out with a result.
    missingId: {
      id = R.id.aboutLayout_;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The view found under aboutLayout_ is the root of an included layout. It is wrapped in its
      // own binding straight after the null check, so the field stores that binding and not the
      // bare view.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.age_;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.compatibility_score_;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_crush_value_;
      TextView compatibilityScoreCrushValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreCrushValue == null) {
        break missingId;
      }

      id = R.id.distance_away_;
      TextView distanceAway = ViewBindings.findChildViewById(rootView, id);
      if (distanceAway == null) {
        break missingId;
      }

      id = R.id.height_tv_;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.id_iv_date_image_;
      ImageView idIvDateImage = ViewBindings.findChildViewById(rootView, id);
      if (idIvDateImage == null) {
        break missingId;
      }

      id = R.id.id_next_image_;
      ImageView idNextImage = ViewBindings.findChildViewById(rootView, id);
      if (idNextImage == null) {
        break missingId;
      }

      id = R.id.id_previous_image_;
      ImageView idPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (idPreviousImage == null) {
        break missingId;
      }

      id = R.id.id_tv_name_;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // From here the same pattern repeats: set id, look up the view, and break if it is null. Any
      // new required view needs all three steps, or the error message would report the wrong id.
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

      id = R.id.img_loc_;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.img_reject;
      ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
      if (imgReject == null) {
        break missingId;
      }

      id = R.id.layout_dots_;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card_;
      LinearLayout layoutOpinionsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCard == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card_include;
      // Looked up as a plain View because only its nested binding is kept. The LinearLayout at
      // layout_opinions_card_ above is a different view under a different id.
      View layoutOpinionsCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCardInclude == null) {
        break missingId;
      }
      LayoutOpinionsCardBinding binding_layoutOpinionsCardInclude = LayoutOpinionsCardBinding.bind(layoutOpinionsCardInclude);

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

      id = R.id.ll_location_;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.mViewPager_;
      // The assignment casts the found view to CustomViewPager. A null result is caught by the
      // check below, but a wrong class fails here with a ClassCastException instead.
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.msg_anim_big_;
      // As with aboutLayout, this include is found as a plain View and then wrapped. The small
      // variant below repeats the steps with its own id and binding class.
      View msgAnimBig = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimBig == null) {
        break missingId;
      }
      WishCrushRequestMessageAnimBinding binding_msgAnimBig = WishCrushRequestMessageAnimBinding.bind(msgAnimBig);

      id = R.id.msg_anim_small_;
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

      id = R.id.relative_layout_;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.rl_new_user_;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
        break missingId;
      }

      id = R.id.rl_progress_;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.shade_ll_;
      LinearLayout shadeLl = ViewBindings.findChildViewById(rootView, id);
      if (shadeLl == null) {
        break missingId;
      }

      id = R.id.var1ToShowOnProfile_;
      TextView var1ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var1ToShowOnProfile == null) {
        break missingId;
      }

      id = R.id.var2ToShowOnProfile_;
      TextView var2ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var2ToShowOnProfile == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to FrameLayout happens
      // here, after all children were found, so a root of another class fails only at this point.
      return new ItemSwipableCrushrequestLatestBinding((FrameLayout) rootView, binding_aboutLayout,
          age, compatibilityScore, compatibilityScoreCrushValue, distanceAway, heightTv,
          idIvDateImage, idNextImage, idPreviousImage, idTvName, imgAccept, imgAccurateOne,
          imgAccurateThree, imgAccurateTwo, imgDecideLater, imgLoc, imgReject, layoutDots,
          layoutOpinionsCard, binding_layoutOpinionsCardInclude, leftOverlay, llAccuracy, llLocation,
          mViewPager, binding_msgAnimBig, binding_msgAnimSmall, progressBarCircular, relativeLayout,
          rightOverlay, rlNewUser, rlProgress, shadeLl, var1ToShowOnProfile, var2ToShowOnProfile);
    }
    // Turns the numeric id left by the last lookup into its full resource name. For example, if
    // age_ is absent, id still holds R.id.age_ and the message names that entry. Ids come from R,
    // so the lookup has a name to return.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. Callers of inflate or bind see a missing view when the
    // card is built, not later as a null field, since every field is required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the rv_row_wish_flow layout into one object holding a typed reference to each of its
 * required views. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every required child by id in a fixed order and wraps four included sub-layouts in their own
 * binding classes. It then either constructs the instance or throws, naming the first id it could
 * not find. The instance never changes after construction, and getRoot returns the FrameLayout
 * root, which is also the object stored in layoutMain.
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
 * Instances come only from bind, because the constructor is private, so every public field is set
 * exactly once and is non-null whenever an instance exists.
 */
public final class RvRowWishFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; the views inside the included layout are reached through
   * its fields, not through this class.
   */
  @NonNull
  public final AboutCardLayoutBinding aboutLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final LayoutWishRightSwipeFromToastBinding cardRightSwiped;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValueWish;

  @NonNull
  public final TextView distanceTxtview;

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
  public final ImageView imgAccuracyUpdated;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgTranslate;

  /**
   * Another nested binding, built by LayoutCrushAlertBinding.bind from the view found under
   * R.id.innerLayout.
   */
  @NonNull
  public final LayoutCrushAlertBinding innerLayout;

  @NonNull
  public final ImageView instaImageview;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Same object as rootView, so anything done through layoutMain and through getRoot acts on one
   * view.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LayoutOpinionsCardBinding layoutOpinions;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llNameAge;

  @NonNull
  public final ImageView location;

  /**
   * Declared with the app's own pager class, so bind requires the view under that id to be an
   * instance of that class.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final RelativeLayout mainSection;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView remainingCrush;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ImageView sendCrush;

  @NonNull
  public final LinearLayout shadeLl;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView var1ToShowOnProfile;

  @NonNull
  public final TextView var2ToShowOnProfile;

  @NonNull
  public final ImageView viewProfile;

  /**
   * Only stores its arguments; every check happens in bind before this runs, so nothing here
   * validates.
   */
  private RvRowWishFlowBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutBinding aboutLayout, @NonNull TextView age,
      @NonNull LayoutWishRightSwipeFromToastBinding cardRightSwiped,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValueWish,
      @NonNull TextView distanceTxtview, @NonNull TextView heightTv,
      @NonNull ImageView idIvDateImage, @NonNull ImageView idNextImage,
      @NonNull ImageView idPreviousImage, @NonNull TextView idTvName,
      @NonNull ImageView imgAccuracyUpdated, @NonNull ImageView imgAccurateOne,
      @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
      @NonNull ImageView imgTranslate, @NonNull LayoutCrushAlertBinding innerLayout,
      @NonNull ImageView instaImageview, @NonNull LinearLayout layoutDots,
      @NonNull FrameLayout layoutMain, @NonNull LayoutOpinionsCardBinding layoutOpinions,
      @NonNull FrameLayout leftOverlay, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llNameAge, @NonNull ImageView location,
      @NonNull CustomViewPager mViewPager, @NonNull RelativeLayout mainSection,
      @NonNull LinearLayout nameLl, @NonNull ProgressBar progressBarCircular,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView remainingCrush,
      @NonNull FrameLayout rightOverlay, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlProgress, @NonNull ImageView sendCrush,
      @NonNull LinearLayout shadeLl, @NonNull TextView userId,
      @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile,
      @NonNull ImageView viewProfile) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.age = age;
    this.cardRightSwiped = cardRightSwiped;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValueWish = compatibilityScoreValueWish;
    this.distanceTxtview = distanceTxtview;
    this.heightTv = heightTv;
    this.idIvDateImage = idIvDateImage;
    this.idNextImage = idNextImage;
    this.idPreviousImage = idPreviousImage;
    this.idTvName = idTvName;
    this.imgAccuracyUpdated = imgAccuracyUpdated;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgTranslate = imgTranslate;
    this.innerLayout = innerLayout;
    this.instaImageview = instaImageview;
    this.layoutDots = layoutDots;
    this.layoutMain = layoutMain;
    this.layoutOpinions = layoutOpinions;
    this.leftOverlay = leftOverlay;
    this.llAccuracy = llAccuracy;
    this.llNameAge = llNameAge;
    this.location = location;
    this.mViewPager = mViewPager;
    this.mainSection = mainSection;
    this.nameLl = nameLl;
    this.progressBarCircular = progressBarCircular;
    this.relativeLayout = relativeLayout;
    this.remainingCrush = remainingCrush;
    this.rightOverlay = rightOverlay;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.sendCrush = sendCrush;
    this.shadeLl = shadeLl;
    this.userId = userId;
    this.var1ToShowOnProfile = var1ToShowOnProfile;
    this.var2ToShowOnProfile = var2ToShowOnProfile;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored reference, the very FrameLayout that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the XML root are not
   * turned into layout parameters for the returned root.
   */
  @NonNull
  public static RvRowWishFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRowWishFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it, while
    // false stops the inflater from attaching. Attaching, if asked, is done below, so the method
    // returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.rv_row_wish_flow, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through bind, so an inflated layout missing a required id throws from here as
    // well.
    return bind(root);
  }

  /**
   * Builds a binding around an already inflated tree by looking up each required view under
   * rootView. The first absent view ends the search with an exception. A view present under an id
   * but of the wrong class fails at its assignment with a ClassCastException instead.
   */
  @NonNull
  public static RvRowWishFlowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break out of this block leaves id
    // holding exactly the id that was not found. The code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The included layout is handed to its own binding's bind before the remaining lookups here
      // run, and anything that call throws passes out of this method unchanged, since nothing here
      // catches it.
      AboutCardLayoutBinding binding_aboutLayout = AboutCardLayoutBinding.bind(aboutLayout);

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if card_right_swiped and height_tv were both absent, id would equal R.id.card_right_swiped
      // at the break, and the message would name that entry alone.
      id = R.id.card_right_swiped;
      View cardRightSwiped = ViewBindings.findChildViewById(rootView, id);
      if (cardRightSwiped == null) {
        break missingId;
      }
      // Handled the same way as aboutLayout: found as a plain View, then wrapped, so the field
      // holds a binding and not the view.
      LayoutWishRightSwipeFromToastBinding binding_cardRightSwiped = LayoutWishRightSwipeFromToastBinding.bind(cardRightSwiped);

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value_wish;
      TextView compatibilityScoreValueWish = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValueWish == null) {
        break missingId;
      }

      id = R.id.distance_txtview;
      TextView distanceTxtview = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxtview == null) {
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

      id = R.id.img_accuracy_updated;
      ImageView imgAccuracyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imgAccuracyUpdated == null) {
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

      id = R.id.img_translate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      LayoutCrushAlertBinding binding_innerLayout = LayoutCrushAlertBinding.bind(innerLayout);

      id = R.id.insta_imageview;
      ImageView instaImageview = ViewBindings.findChildViewById(rootView, id);
      if (instaImageview == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // layoutMain is not searched for; it is the root itself cast to FrameLayout. A root of any
      // other class makes this cast throw a ClassCastException before the remaining lookups run.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.layout_opinions;
      View layoutOpinions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinions == null) {
        break missingId;
      }
      LayoutOpinionsCardBinding binding_layoutOpinions = LayoutOpinionsCardBinding.bind(layoutOpinions);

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

      id = R.id.ll_name_age;
      LinearLayout llNameAge = ViewBindings.findChildViewById(rootView, id);
      if (llNameAge == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mainSection;
      RelativeLayout mainSection = ViewBindings.findChildViewById(rootView, id);
      if (mainSection == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remaining_crush;
      TextView remainingCrush = ViewBindings.findChildViewById(rootView, id);
      if (remainingCrush == null) {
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

      id = R.id.send_crush;
      ImageView sendCrush = ViewBindings.findChildViewById(rootView, id);
      if (sendCrush == null) {
        break missingId;
      }

      id = R.id.shade_ll;
      LinearLayout shadeLl = ViewBindings.findChildViewById(rootView, id);
      if (shadeLl == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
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

      // Reached only when every lookup succeeded. rootView is cast to FrameLayout again for the
      // private root field, the same object already held as layoutMain.
      return new RvRowWishFlowBinding((FrameLayout) rootView, binding_aboutLayout, age,
          binding_cardRightSwiped, compatibilityScore, compatibilityScoreValueWish,
          distanceTxtview, heightTv, idIvDateImage, idNextImage, idPreviousImage, idTvName,
          imgAccuracyUpdated, imgAccurateOne, imgAccurateThree, imgAccurateTwo, imgTranslate,
          binding_innerLayout, instaImageview, layoutDots, layoutMain, binding_layoutOpinions,
          leftOverlay, llAccuracy, llNameAge, location, mViewPager, mainSection, nameLl,
          progressBarCircular, relativeLayout, remainingCrush, rightOverlay, rlNewUser, rlProgress,
          sendCrush, shadeLl, userId, var1ToShowOnProfile, var2ToShowOnProfile, viewProfile);
    }
    // Only reachable through a break, so id is the failing id. getResourceName gives its full name
    // in package:type/entry form, for example one ending in id/user_id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended, so inflating
    // a layout that lacks any required id stops here rather than at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

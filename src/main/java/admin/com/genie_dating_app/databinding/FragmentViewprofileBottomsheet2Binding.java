/*
 * Binds the views of the second view-profile bottom-sheet layout to typed, non-null fields.
 * inflate builds the tree and passes it to bind. bind checks 22 descendant ids in field order and
 * wraps the single included about card in its own binding. It uses the root ConstraintLayout
 * twice, as the private root and as parentView. A missing id aborts with an exception naming that
 * id, so a returned instance has every field set, and getRoot hands the top ConstraintLayout to
 * the host.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;

public final class FragmentViewprofileBottomsheet2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The about-card include is stored as that layout's binding, which exposes the views inside it
   * rather than only the include's top view.
   */
  @NonNull
  public final AboutCardLayoutForBottomsheetChatScreenBinding aboutLayout;

  @NonNull
  public final RelativeLayout aboutLayoutParent;

  @NonNull
  public final ImageView blurImageview;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValueViewProfile;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final TextView distanceAway;

  @NonNull
  public final TextView eduAndJob;

  @NonNull
  public final TextView fab1;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final RelativeLayout layoutOpinionsCard;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlPro;

  @NonNull
  public final RelativeLayout rlProgress;

  private FragmentViewprofileBottomsheet2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AboutCardLayoutForBottomsheetChatScreenBinding aboutLayout,
      @NonNull RelativeLayout aboutLayoutParent, @NonNull ImageView blurImageview,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValueViewProfile,
      @NonNull ImageView crossImg, @NonNull TextView distanceAway, @NonNull TextView eduAndJob,
      @NonNull TextView fab1, @NonNull ImageView imgAccurateOne,
      @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
      @NonNull ImageView imgHero, @NonNull ImageView imgLoc, @NonNull LinearLayout layoutDots,
      @NonNull RelativeLayout layoutOpinionsCard, @NonNull LinearLayout llAccuracy,
      @NonNull CustomViewPager mViewPager, @NonNull ConstraintLayout parentView,
      @NonNull ProgressBar progressBarCircular, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlPro, @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutLayoutParent = aboutLayoutParent;
    this.blurImageview = blurImageview;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValueViewProfile = compatibilityScoreValueViewProfile;
    this.crossImg = crossImg;
    this.distanceAway = distanceAway;
    this.eduAndJob = eduAndJob;
    this.fab1 = fab1;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgHero = imgHero;
    this.imgLoc = imgLoc;
    this.layoutDots = layoutDots;
    this.layoutOpinionsCard = layoutOpinionsCard;
    this.llAccuracy = llAccuracy;
    this.mViewPager = mViewPager;
    this.parentView = parentView;
    this.progressBarCircular = progressBarCircular;
    this.rlNewUser = rlNewUser;
    this.rlPro = rlPro;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewprofileBottomsheet2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes yield no layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewprofileBottomsheet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the inflated root rather than the
    // parent; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_viewprofile_bottomsheet2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewprofileBottomsheet2Binding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup when control breaks out of the block below.
    int id;
    // Every lookup breaks to the same exit. For example, if blur_imageview is missing, id still
    // holds it when the break lands, so the message names blur_imageview even if later views such
    // as img_hero are also missing.
    missingId: {
      id = R.id.aboutLayout;
      // Included layouts are fetched as plain View, so no cast applies until the nested bind
      // examines them.
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, so an exception from inside the included layout is thrown
      // before about_layout_parent and the later ids are checked.
      AboutCardLayoutForBottomsheetChatScreenBinding binding_aboutLayout = AboutCardLayoutForBottomsheetChatScreenBinding.bind(aboutLayout);

      id = R.id.about_layout_parent;
      RelativeLayout aboutLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutParent == null) {
        break missingId;
      }

      id = R.id.blur_imageview;
      ImageView blurImageview = ViewBindings.findChildViewById(rootView, id);
      if (blurImageview == null) {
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

      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.distance_away;
      TextView distanceAway = ViewBindings.findChildViewById(rootView, id);
      if (distanceAway == null) {
        break missingId;
      }

      id = R.id.edu_and_job;
      TextView eduAndJob = ViewBindings.findChildViewById(rootView, id);
      if (eduAndJob == null) {
        break missingId;
      }

      id = R.id.fab1;
      TextView fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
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

      id = R.id.img_hero;
      ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.img_loc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card;
      // Typed here as RelativeLayout. A view of another class under this id makes the assignment
      // throw ClassCastException instead of reaching the missing-id path.
      RelativeLayout layoutOpinionsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCard == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before progress_bar_circular and the later ids are checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.rl_new_user;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout rlPro = ViewBindings.findChildViewById(rootView, id);
      if (rlPro == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The root is cast again for the private field; it refers to the same object as parentView.
      return new FragmentViewprofileBottomsheet2Binding((ConstraintLayout) rootView,
          binding_aboutLayout, aboutLayoutParent, blurImageview, compatibilityScore,
          compatibilityScoreValueViewProfile, crossImg, distanceAway, eduAndJob, fab1,
          imgAccurateOne, imgAccurateThree, imgAccurateTwo, imgHero, imgLoc,
          layoutDots, layoutOpinionsCard, llAccuracy, mViewPager,
          parentView, progressBarCircular, rlNewUser, rlPro, rlProgress);
    }
    // The resource name is resolved only on failure, so successful binds do no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

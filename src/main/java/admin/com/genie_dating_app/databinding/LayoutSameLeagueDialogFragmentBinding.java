/*
 * Binds the same-league dialog layout to typed fields so callers can reach its views without
 * looking each one up again. Both inflate overloads build the view tree and pass it to bind. bind
 * finds nineteen child views by ID and creates the instance only when every one is present. The
 * root must be a LinearLayout, and a missing child stops binding with a NullPointerException that
 * names its ID. Once built, the fields and getRoot never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is set once by the private constructor and is non-null, because bind throws
 * instead of constructing an instance with a missing view.
 */
public final class LayoutSameLeagueDialogFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it to meet the ViewBinding contract, so callers get
   * the outer container rather than any of the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValue;

  @NonNull
  public final TextView headingOne;

  @NonNull
  public final TextView headingThree;

  @NonNull
  public final TextView headingTwo;

  @NonNull
  public final ImageView imgAccuracyOne;

  @NonNull
  public final ImageView imgAccuracyThree;

  @NonNull
  public final ImageView imgAccuracyTwo;

  @NonNull
  public final ImageView imgCloseAlert;

  @NonNull
  public final CircleImageView imgShowcase;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RecyclerView recyclerviewSameLeague;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlStars;

  @NonNull
  public final TabLayout tabLayoutVideos;

  @NonNull
  public final TextView tvLearnMoreSameLeagues;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor stores the references it is given without checking them again.
   */
  private LayoutSameLeagueDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValue,
      @NonNull TextView headingOne, @NonNull TextView headingThree, @NonNull TextView headingTwo,
      @NonNull ImageView imgAccuracyOne, @NonNull ImageView imgAccuracyThree,
      @NonNull ImageView imgAccuracyTwo, @NonNull ImageView imgCloseAlert,
      @NonNull CircleImageView imgShowcase, @NonNull LinearLayout llProfile,
      @NonNull ProgressBar progressBarCircular, @NonNull RecyclerView recyclerviewSameLeague,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlStars,
      @NonNull TabLayout tabLayoutVideos, @NonNull TextView tvLearnMoreSameLeagues,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValue = compatibilityScoreValue;
    this.headingOne = headingOne;
    this.headingThree = headingThree;
    this.headingTwo = headingTwo;
    this.imgAccuracyOne = imgAccuracyOne;
    this.imgAccuracyThree = imgAccuracyThree;
    this.imgAccuracyTwo = imgAccuracyTwo;
    this.imgCloseAlert = imgCloseAlert;
    this.imgShowcase = imgShowcase;
    this.llProfile = llProfile;
    this.progressBarCircular = progressBarCircular;
    this.recyclerviewSameLeague = recyclerviewSameLeague;
    this.rlProgress = rlProgress;
    this.rlStars = rlStars;
    this.tabLayoutVideos = tabLayoutVideos;
    this.tvLearnMoreSameLeagues = tvLearnMoreSameLeagues;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameLeagueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameLeagueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root that suit that parent, and attaching happens just below only when requested.
    View root = inflater.inflate(R.layout.layout_same_league_dialog_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameLeagueDialogFragmentBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each lookup first stores its ID and then breaks out of this labeled block on null, which
    // skips the return and lands at the throw. For example, if heading_three is absent, the four
    // TextViews found before it are discarded and the message names heading_three.
    missingId: {
      // IDs are checked in the order of their resource names, which is why headingThree comes
      // before headingTwo. When several views are missing, only the first in this order is
      // reported.
      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value;
      TextView compatibilityScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValue == null) {
        break missingId;
      }

      id = R.id.heading_one;
      TextView headingOne = ViewBindings.findChildViewById(rootView, id);
      if (headingOne == null) {
        break missingId;
      }

      id = R.id.heading_three;
      TextView headingThree = ViewBindings.findChildViewById(rootView, id);
      if (headingThree == null) {
        break missingId;
      }

      id = R.id.heading_two;
      TextView headingTwo = ViewBindings.findChildViewById(rootView, id);
      if (headingTwo == null) {
        break missingId;
      }

      id = R.id.img_accuracy_one;
      ImageView imgAccuracyOne = ViewBindings.findChildViewById(rootView, id);
      if (imgAccuracyOne == null) {
        break missingId;
      }

      id = R.id.img_accuracy_three;
      ImageView imgAccuracyThree = ViewBindings.findChildViewById(rootView, id);
      if (imgAccuracyThree == null) {
        break missingId;
      }

      id = R.id.img_accuracy_two;
      ImageView imgAccuracyTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccuracyTwo == null) {
        break missingId;
      }

      id = R.id.img_close_alert;
      ImageView imgCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAlert == null) {
        break missingId;
      }

      id = R.id.img_showcase;
      CircleImageView imgShowcase = ViewBindings.findChildViewById(rootView, id);
      if (imgShowcase == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.recyclerview_same_league;
      RecyclerView recyclerviewSameLeague = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSameLeague == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_stars;
      RelativeLayout rlStars = ViewBindings.findChildViewById(rootView, id);
      if (rlStars == null) {
        break missingId;
      }

      id = R.id.tab_layout_videos;
      TabLayout tabLayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVideos == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_same_leagues;
      TextView tvLearnMoreSameLeagues = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreSameLeagues == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; this is
      // reached only after all nineteen children have been found.
      return new LayoutSameLeagueDialogFragmentBinding((LinearLayout) rootView, compatibilityScore,
          compatibilityScoreValue, headingOne, headingThree, headingTwo, imgAccuracyOne,
          imgAccuracyThree, imgAccuracyTwo, imgCloseAlert, imgShowcase, llProfile,
          progressBarCircular, recyclerviewSameLeague, rlProgress, rlStars, tabLayoutVideos,
          tvLearnMoreSameLeagues, viewOne, viewTwo);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

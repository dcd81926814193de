/*
 * Binds the same-league layout, a LinearLayout root with nineteen named descendants, to public
 * typed fields. Many views come in pairs, one unsuffixed and one ending in 2. The pairs cover a
 * user image, a circular progress bar, two score texts, and the RelativeLayout and LinearLayout
 * containers around them. Single views cover an alert message, titles and a close icon. Both
 * inflate overloads hand the inflated root to bind, which checks every child in a fixed order and
 * builds the binding only when all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSameLeagueBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeLayoutSameLeague;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScore2;

  @NonNull
  public final TextView compatibilityScoreValue;

  @NonNull
  public final TextView compatibilityScoreValue2;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final CircleImageView imgUser2;

  @NonNull
  public final LinearLayout llAlertMessage;

  @NonNull
  public final LinearLayout llUserImage;

  @NonNull
  public final LinearLayout llUserImage2;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ProgressBar progressBarCircular2;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlNewUser2;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvSameLeagues;

  @NonNull
  public final TextView tvTitleSameLeague;

  /**
   * Private so that instances come only from bind, where every argument has been found. The
   * parameter order must match the call at the end of bind: many arguments share a type, so a swap
   * would still compile.
   */
  private LayoutSameLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeLayoutSameLeague, @NonNull TextView compatibilityScore,
      @NonNull TextView compatibilityScore2, @NonNull TextView compatibilityScoreValue,
      @NonNull TextView compatibilityScoreValue2, @NonNull CircleImageView imgUser,
      @NonNull CircleImageView imgUser2, @NonNull LinearLayout llAlertMessage,
      @NonNull LinearLayout llUserImage, @NonNull LinearLayout llUserImage2,
      @NonNull ProgressBar progressBarCircular, @NonNull ProgressBar progressBarCircular2,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlNewUser2,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlProgress2,
      @NonNull TextView tvAlertMessage, @NonNull TextView tvSameLeagues,
      @NonNull TextView tvTitleSameLeague) {
    this.rootView = rootView;
    this.closeLayoutSameLeague = closeLayoutSameLeague;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScore2 = compatibilityScore2;
    this.compatibilityScoreValue = compatibilityScoreValue;
    this.compatibilityScoreValue2 = compatibilityScoreValue2;
    this.imgUser = imgUser;
    this.imgUser2 = imgUser2;
    this.llAlertMessage = llAlertMessage;
    this.llUserImage = llUserImage;
    this.llUserImage2 = llUserImage2;
    this.progressBarCircular = progressBarCircular;
    this.progressBarCircular2 = progressBarCircular2;
    this.rlNewUser = rlNewUser;
    this.rlNewUser2 = rlNewUser2;
    this.rlProgress = rlProgress;
    this.rlProgress2 = rlProgress2;
    this.tvAlertMessage = tvAlertMessage;
    this.tvSameLeagues = tvSameLeagues;
    this.tvTitleSameLeague = tvTitleSameLeague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and its layout_
    // attributes are not turned into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, so inflation itself never attaches;
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_same_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameLeagueBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one ends the block. Later ids are never
      // checked, so only one missing view is reported per call.
      id = R.id.close_layout_same_league;
      ImageView closeLayoutSameLeague = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutSameLeague == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      // The unsuffixed and 2-suffixed ids are separate lookups; a layout that has only one of a
      // pair still fails, naming the absent one.
      id = R.id.compatibility_score2;
      TextView compatibilityScore2 = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore2 == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value;
      TextView compatibilityScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValue == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value2;
      TextView compatibilityScoreValue2 = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValue2 == null) {
        break missingId;
      }

      id = R.id.img_user;
      // If the view under img_user exists but is not a CircleImageView, the implicit cast at this
      // assignment throws ClassCastException rather than reaching the missing-id path.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_user2;
      CircleImageView imgUser2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser2 == null) {
        break missingId;
      }

      id = R.id.ll_alert_message;
      LinearLayout llAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (llAlertMessage == null) {
        break missingId;
      }

      id = R.id.ll_user_image;
      LinearLayout llUserImage = ViewBindings.findChildViewById(rootView, id);
      if (llUserImage == null) {
        break missingId;
      }

      id = R.id.ll_user_image2;
      LinearLayout llUserImage2 = ViewBindings.findChildViewById(rootView, id);
      if (llUserImage2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular2;
      ProgressBar progressBarCircular2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular2 == null) {
        break missingId;
      }

      id = R.id.rl_new_user;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
        break missingId;
      }

      id = R.id.rl_new_user2;
      RelativeLayout rlNewUser2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser2 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_progress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_same_leagues;
      TextView tvSameLeagues = ViewBindings.findChildViewById(rootView, id);
      if (tvSameLeagues == null) {
        break missingId;
      }

      id = R.id.tv_title_same_league;
      TextView tvTitleSameLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSameLeague == null) {
        break missingId;
      }

      // Every reference passed here is non-null, matching the @NonNull fields; the root cast
      // requires a LinearLayout.
      return new LayoutSameLeagueBinding((LinearLayout) rootView, closeLayoutSameLeague,
          compatibilityScore, compatibilityScore2, compatibilityScoreValue,
          compatibilityScoreValue2, imgUser, imgUser2, llAlertMessage, llUserImage, llUserImage2,
          progressBarCircular, progressBarCircular2, rlNewUser, rlNewUser2, rlProgress, rlProgress2,
          tvAlertMessage, tvSameLeagues, tvTitleSameLeague);
    }
    // For example, with the first seventeen lookups passing and tv_same_leagues absent, id equals
    // R.id.tv_same_leagues here. The message then ends with the full name getResourceName returns
    // for it, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

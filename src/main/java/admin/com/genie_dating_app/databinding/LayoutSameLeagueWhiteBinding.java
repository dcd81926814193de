/*
 * Binds the white same-league layout to typed fields: a close control, an alert message area, and
 * two parallel sets of user image, progress, score and check views. The inflate overloads build
 * the tree and pass it to bind. bind resolves twenty-five child IDs in a fixed order and
 * constructs the binding only when all are found, with a LinearLayout root. Any missing child ends
 * binding with a NullPointerException naming that child's ID, so a caller never receives a partly
 * filled binding.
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

/**
 * Every public field is final and non-null once bind returns; the suffixed fields are separate
 * views with their own IDs, not aliases of the unsuffixed ones.
 */
public final class LayoutSameLeagueWhiteBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout, returned by getRoot so the caller can place or
   * remove the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeLayoutSameLeague;

  @NonNull
  public final TextView compatibilityScore;

  /**
   * Found under compatibility_score2, so the layout must contain this view in addition to
   * compatibility_score; removing either copy makes bind throw.
   */
  @NonNull
  public final TextView compatibilityScore2;

  @NonNull
  public final TextView compatibilityScoreValue;

  @NonNull
  public final TextView compatibilityScoreValue2;

  @NonNull
  public final ImageView imgCircle1;

  @NonNull
  public final ImageView imgCircle2;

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
  public final TextView tvCheck1;

  @NonNull
  public final TextView tvCheck2;

  @NonNull
  public final TextView tvSameLeagues;

  @NonNull
  public final TextView tvTitleSameLeague;

  @NonNull
  public final View viewDottedLines;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only path to an instance; each argument has already been checked for
   * null there, and the constructor just stores the reference.
   */
  private LayoutSameLeagueWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeLayoutSameLeague, @NonNull TextView compatibilityScore,
      @NonNull TextView compatibilityScore2, @NonNull TextView compatibilityScoreValue,
      @NonNull TextView compatibilityScoreValue2, @NonNull ImageView imgCircle1,
      @NonNull ImageView imgCircle2, @NonNull CircleImageView imgUser,
      @NonNull CircleImageView imgUser2, @NonNull LinearLayout llAlertMessage,
      @NonNull LinearLayout llUserImage, @NonNull LinearLayout llUserImage2,
      @NonNull ProgressBar progressBarCircular, @NonNull ProgressBar progressBarCircular2,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlNewUser2,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlProgress2,
      @NonNull TextView tvAlertMessage, @NonNull TextView tvCheck1, @NonNull TextView tvCheck2,
      @NonNull TextView tvSameLeagues, @NonNull TextView tvTitleSameLeague,
      @NonNull View viewDottedLines, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.closeLayoutSameLeague = closeLayoutSameLeague;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScore2 = compatibilityScore2;
    this.compatibilityScoreValue = compatibilityScoreValue;
    this.compatibilityScoreValue2 = compatibilityScoreValue2;
    this.imgCircle1 = imgCircle1;
    this.imgCircle2 = imgCircle2;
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
    this.tvCheck1 = tvCheck1;
    this.tvCheck2 = tvCheck2;
    this.tvSameLeagues = tvSameLeagues;
    this.tvTitleSameLeague = tvTitleSameLeague;
    this.viewDottedLines = viewDottedLines;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameLeagueWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameLeagueWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, is used only to build layout
    // params for the root, and the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_same_league_white, parent, false);
    // addView is called on parent directly, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameLeagueWhiteBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return below and falls
    // through to the throw, where id still holds the ID that failed.
    missingId: {
      // Lookups run in the order of their resource names. If rl_progress and tv_check_2 were both
      // missing, the message would name rl_progress, since it is checked first.
      id = R.id.close_layout_same_league;
      ImageView closeLayoutSameLeague = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutSameLeague == null) {
        break missingId;
      }

      // compatibility_score is also looked up by the dialog fragment binding. Both refer to the
      // same R.id constant, but each search is confined to its own rootView, so the two layouts do
      // not clash.
      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      // compatibility_score2 sorts before compatibility_score_value because '2' orders before '_',
      // which places it between the two unsuffixed score IDs.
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

      id = R.id.img_circle_1;
      ImageView imgCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle1 == null) {
        break missingId;
      }

      id = R.id.img_circle_2;
      ImageView imgCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle2 == null) {
        break missingId;
      }

      id = R.id.img_user;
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

      id = R.id.tv_check_1;
      TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_check_2;
      TextView tvCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck2 == null) {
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

      id = R.id.view_dotted_lines;
      View viewDottedLines = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLines == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root element is
      // another type, even though all twenty-five children were found.
      return new LayoutSameLeagueWhiteBinding((LinearLayout) rootView, closeLayoutSameLeague,
          compatibilityScore, compatibilityScore2, compatibilityScoreValue, compatibilityScoreValue2,
          imgCircle1, imgCircle2, imgUser, imgUser2, llAlertMessage, llUserImage, llUserImage2,
          progressBarCircular, progressBarCircular2, rlNewUser, rlNewUser2, rlProgress, rlProgress2,
          tvAlertMessage, tvCheck1, tvCheck2, tvSameLeagues, tvTitleSameLeague, viewDottedLines,
          viewSeparator);
    }
    // getResourceName gives the ID's package:type/entry name, so the exception identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

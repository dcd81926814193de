/*
 * Exposes fifteen descendants of the learn-more compatibility layout, which has a CardView root,
 * as typed fields: four TextViews, six ImageViews, a LinearLayout, a ProgressBar and three
 * RelativeLayouts. Creation runs from either inflate overload into bind, or straight into bind for
 * an existing view. bind checks every child in a fixed order and calls the private constructor
 * only when none is missing, so each public field is non-null for the life of the instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLearnMoreCompatibilityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValueLearnMore;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgMe;

  @NonNull
  public final ImageView imgMyself;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final TextView note;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvOkay;

  /**
   * Takes every view already resolved by bind and does no checks of its own, which is why only
   * bind calls it.
   */
  private LayoutLearnMoreCompatibilityBinding(@NonNull CardView rootView,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValueLearnMore,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgMe, @NonNull ImageView imgMyself,
      @NonNull ImageView imgUser, @NonNull LinearLayout llAccuracy, @NonNull TextView note,
      @NonNull ProgressBar progressBarCircular, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValueLearnMore = compatibilityScoreValueLearnMore;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgMe = imgMe;
    this.imgMyself = imgMyself;
    this.imgUser = imgUser;
    this.llAccuracy = llAccuracy;
    this.note = note;
    this.progressBarCircular = progressBarCircular;
    this.rl1 = rl1;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.tvOkay = tvOkay;
  }

  /**
   * Returns the CardView root, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnMoreCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the CardView root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnMoreCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_learn_more_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnMoreCompatibilityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // updated before each search, it names the view that stopped the chain.
    missingId: {
      // Lookups follow the field order below. If img_accurate_three were absent,
      // compatibility_score, compatibility_score_value_learn_more and img_accurate_one would be
      // found first, the error would name img_accurate_three, and the remaining eleven IDs would
      // go unchecked.
      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value_learn_more;
      TextView compatibilityScoreValueLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValueLearnMore == null) {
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

      id = R.id.img_me;
      ImageView imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.img_myself;
      ImageView imgMyself = ViewBindings.findChildViewById(rootView, id);
      if (imgMyself == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared type at this assignment,
      // so a view of another class carrying this ID would throw ClassCastException.
      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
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

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root must be a CardView for this cast. The arguments must stay in the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new LayoutLearnMoreCompatibilityBinding((CardView) rootView, compatibilityScore,
          compatibilityScoreValueLearnMore, imgAccurateOne, imgAccurateThree, imgAccurateTwo,
          imgMe, imgMyself, imgUser, llAccuracy, note, progressBarCircular, rl1, rlNewUser,
          rlProgress, tvOkay);
    }
    // Only reached via break. The resource name of the failing ID goes into the
    // NullPointerException message, and no partly built binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_top_ten_blur_profiles layout, whose root is a CardView, to typed
 * public fields. inflate inflates the layout and passes the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. parentCard is the root
 * itself rather than a looked-up child, so the binding holds the same CardView twice, as rootView
 * and parentCard.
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

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * that was found in the tree.
 */
public final class ItemTopTenBlurProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValueWish;

  @NonNull
  public final ImageView imgAccuracyUpdated;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final ImageView imgSendCrushReq;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llAccuracy;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the card without
   * calling getRoot().
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private ItemTopTenBlurProfilesBinding(@NonNull CardView rootView,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreValueWish,
      @NonNull ImageView imgAccuracyUpdated, @NonNull ImageView imgAccurateOne,
      @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
      @NonNull ImageView imgPosition, @NonNull ImageView imgSendCrushReq,
      @NonNull ImageView imgUser, @NonNull LinearLayout llAccuracy, @NonNull CardView parentCard,
      @NonNull ProgressBar progressBarCircular, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvJob, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValueWish = compatibilityScoreValueWish;
    this.imgAccuracyUpdated = imgAccuracyUpdated;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgPosition = imgPosition;
    this.imgSendCrushReq = imgSendCrushReq;
    this.imgUser = imgUser;
    this.llAccuracy = llAccuracy;
    this.parentCard = parentCard;
    this.progressBarCircular = progressBarCircular;
    this.rlProgress = rlProgress;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTenBlurProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTenBlurProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself, while a non-null parent supplies only
    // layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_top_ten_blur_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTenBlurProfilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. The first
    // missing id in this order is the one reported, even if later views are also absent.
    missingId: {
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

      id = R.id.img_position;
      ImageView imgPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.img_send_crush_req;
      ImageView imgSendCrushReq = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCrushReq == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root's children and would not find the card itself. id is not updated here, so a root of
      // the wrong type throws ClassCastException instead of the missing-view error.
      CardView parentCard = (CardView) rootView;

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it and parentCard are the same object.
      return new ItemTopTenBlurProfilesBinding((CardView) rootView, compatibilityScore,
          compatibilityScoreValueWish, imgAccuracyUpdated, imgAccurateOne, imgAccurateThree,
          imgAccurateTwo, imgPosition, imgSendCrushReq, imgUser, llAccuracy, parentCard,
          progressBarCircular, rlProgress, tvJob, tvName);
    }
    // For example, if tv_name is absent, every earlier lookup succeeds, id ends as R.id.tv_name,
    // and the message ends in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

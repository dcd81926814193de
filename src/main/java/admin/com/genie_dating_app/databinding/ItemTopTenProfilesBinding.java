/*
 * Wraps one inflated top-ten profile item whose root is a CardView, and keeps direct references to
 * its fifteen named child views so callers do not repeat lookups. The two inflate overloads build
 * the view tree from the item_top_ten_profiles layout and pass it to bind. bind resolves every
 * required child by id, then either returns a filled instance or throws naming the first id it
 * could not find. All references are fixed at construction, so an instance stays tied to the one
 * view tree it was bound to.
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

public final class ItemTopTenProfilesBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object as parentCard.
   */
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
   * Not looked up by id: bind assigns the root CardView itself here, so this field and getRoot
   * return one object.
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

  /**
   * Private, so instances come only from bind, which has found every argument before construction.
   */
  private ItemTopTenProfilesBinding(@NonNull CardView rootView, @NonNull TextView compatibilityScore,
      @NonNull TextView compatibilityScoreValueWish, @NonNull ImageView imgAccuracyUpdated,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgPosition,
      @NonNull ImageView imgSendCrushReq, @NonNull ImageView imgUser,
      @NonNull LinearLayout llAccuracy, @NonNull CardView parentCard,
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

  /**
   * Returns the CardView root, which callers attach to a container or hand to a list holder.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ItemTopTenProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * to it directly.
   */
  @NonNull
  public static ItemTopTenProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the returned view is
    // the item root and not the parent. parent is still passed so the root gets layout parameters
    // built for that container type.
    View root = inflater.inflate(R.layout.item_top_ten_profiles, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps bind working on the item root; attaching inside
      // inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first miss, so if both tv_job and tv_name
   * are absent the error names only tv_job. The root must be a CardView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemTopTenProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Taken from the root rather than searched for, so it can never be the view reported as
      // missing.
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

      return new ItemTopTenProfilesBinding((CardView) rootView, compatibilityScore,
          compatibilityScoreValueWish, imgAccuracyUpdated, imgAccurateOne, imgAccurateThree,
          imgAccurateTwo, imgPosition, imgSendCrushReq, imgUser, llAccuracy, parentCard,
          progressBarCircular, rlProgress, tvJob, tvName);
    }
    // Converts the numeric id into its full resource name for the message, in the form
    // package:id/tv_name for a missing tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a layout that no longer defines a required id fails at
    // bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

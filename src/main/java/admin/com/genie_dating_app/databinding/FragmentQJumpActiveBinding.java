/*
 * Binds the fragment_q_jump_active layout, a RelativeLayout root, to eleven final child fields.
 * The children cover a Material CircularProgressIndicator, back and image views, three
 * LinearLayout rows, a nested RelativeLayout and four TextViews. Both inflate overloads end in
 * bind, which resolves every child by id below the root in declaration order. bind throws a
 * NullPointerException naming the first id it cannot find, and only when all eleven are present
 * does it call the private constructor. The constructor assigns the final fields once, so one
 * binding always points at the single tree it was bound from.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentQJumpActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpQjump;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llCurrentLikes;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llQjumpMessage;

  /**
   * A RelativeLayout found as a child by id, distinct from the root even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout rlBoost;

  @NonNull
  public final TextView tvContinueSwipe;

  @NonNull
  public final TextView tvCurrentLikeCount;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTime;

  private FragmentQJumpActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator cpQjump, @NonNull ImageView ivBack,
      @NonNull ImageView ivGif, @NonNull LinearLayout llCurrentLikes,
      @NonNull LinearLayout llExpireTime, @NonNull LinearLayout llQjumpMessage,
      @NonNull RelativeLayout rlBoost, @NonNull TextView tvContinueSwipe,
      @NonNull TextView tvCurrentLikeCount, @NonNull TextView tvExpireTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cpQjump = cpQjump;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.llCurrentLikes = llCurrentLikes;
    this.llExpireTime = llExpireTime;
    this.llQjumpMessage = llQjumpMessage;
    this.rlBoost = rlBoost;
    this.tvContinueSwipe = tvContinueSwipe;
    this.tvCurrentLikeCount = tvCurrentLikeCount;
    this.tvExpireTime = tvExpireTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQJumpActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attach false, leaving the returned root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQJumpActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so the root view, not the parent, is returned and can be
    // bound; when attachToParent is true the root is added below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_q_jump_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQJumpActiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The eleven lookups follow the field order, and each sets id before searching so the exit
    // path knows which one failed. When several ids are missing, only the first in this order is
    // reported; for example, with both iv_gif and tv_time absent, the message names iv_gif.
    missingId: {
      id = R.id.cp_qjump;
      CircularProgressIndicator cpQjump = ViewBindings.findChildViewById(rootView, id);
      if (cpQjump == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_current_likes;
      LinearLayout llCurrentLikes = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLikes == null) {
        break missingId;
      }

      id = R.id.ll_expire_time;
      LinearLayout llExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.ll_qjump_message;
      LinearLayout llQjumpMessage = ViewBindings.findChildViewById(rootView, id);
      if (llQjumpMessage == null) {
        break missingId;
      }

      id = R.id.rl_boost;
      RelativeLayout rlBoost = ViewBindings.findChildViewById(rootView, id);
      if (rlBoost == null) {
        break missingId;
      }

      id = R.id.tv_continue_swipe;
      TextView tvContinueSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueSwipe == null) {
        break missingId;
      }

      id = R.id.tv_current_like_count;
      TextView tvCurrentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast comes last, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new FragmentQJumpActiveBinding((RelativeLayout) rootView, cpQjump, ivBack, ivGif,
          llCurrentLikes, llExpireTime, llQjumpMessage, rlBoost, tvContinueSwipe, tvCurrentLikeCount,
          tvExpireTime, tvTime);
    }
    // Example: if only tv_time is missing, the first ten lookups succeed, id holds R.id.tv_time,
    // and the message ends with a name of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_q_jump layout, a LinearLayout root, to eleven final child fields, including a
 * purchase Button, a RecyclerView and several TextViews and LinearLayout rows. inflate creates the
 * tree from that layout and hands the root to bind. bind resolves each child by id below that
 * root, in declaration order, and throws a NullPointerException naming the first id it cannot
 * find. When all are present it builds the binding through the private constructor. Ids such as
 * iv_back also appear in the fragment_q_jump_active binding, but each lookup searches only under
 * the root it is given, so the two bindings never pick up each other's views.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llPreviousLikes;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * RecyclerView found by id; the binding sets no adapter or layout manager, so callers must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvQjumpVideos;

  @NonNull
  public final TextView tvAlreadyQjump;

  @NonNull
  public final TextView tvAvailableQjump;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPreviousLikeCount;

  private FragmentQJumpBinding(@NonNull LinearLayout rootView, @NonNull Button btnPurchase,
      @NonNull ImageView ivBack, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llPreviousLikes, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView rvQjumpVideos, @NonNull TextView tvAlreadyQjump,
      @NonNull TextView tvAvailableQjump, @NonNull TextView tvExpireDate,
      @NonNull TextView tvMessage, @NonNull TextView tvPreviousLikeCount) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ivBack = ivBack;
    this.llExpireDate = llExpireDate;
    this.llPreviousLikes = llPreviousLikes;
    this.llVideo = llVideo;
    this.rvQjumpVideos = rvQjumpVideos;
    this.tvAlreadyQjump = tvAlreadyQjump;
    this.tvAvailableQjump = tvAvailableQjump;
    this.tvExpireDate = tvExpireDate;
    this.tvMessage = tvMessage;
    this.tvPreviousLikeCount = tvPreviousLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's root rather than the parent; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_q_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQJumpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the listed order and the first null ends the block, so only one missing id is
    // reported per call. For example, if btn_purchase is absent, nothing after it is searched and
    // the message names btn_purchase even when other views are also missing.
    missingId: {
      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_expire_date;
      LinearLayout llExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_previous_likes;
      LinearLayout llPreviousLikes = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousLikes == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_qjump_videos;
      RecyclerView rvQjumpVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvQjumpVideos == null) {
        break missingId;
      }

      id = R.id.tv_already_qjump;
      TextView tvAlreadyQjump = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyQjump == null) {
        break missingId;
      }

      id = R.id.tv_available_qjump;
      TextView tvAvailableQjump = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQjump == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_previous_like_count;
      TextView tvPreviousLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLikeCount == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a root of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new FragmentQJumpBinding((LinearLayout) rootView, btnPurchase, ivBack, llExpireDate,
          llPreviousLikes, llVideo, rvQjumpVideos, tvAlreadyQjump, tvAvailableQjump, tvExpireDate,
          tvMessage, tvPreviousLikeCount);
    }
    // id still holds the id of the failed lookup; getResourceName renders it as package:id/entry,
    // and that string is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

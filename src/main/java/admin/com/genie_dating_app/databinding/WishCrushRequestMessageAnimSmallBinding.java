/*
 * Binds the wish_crush_request_message_anim_small layout, which has the same shape as the layout
 * bound by WishCrushRequestMessageAnimBinding but uses img_expand and tv_msg_small in place of the
 * collapse image and large text. The LinearLayout root doubles as innerLayoutWish. inflate builds
 * the view without attaching, adds it to the parent only when asked, and hands it to bind. Either
 * all of bind's lookups succeed or it throws a NullPointerException naming the missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishCrushRequestMessageAnimSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout innerLayoutWish;

  @NonNull
  public final TextView tvMsgSmall;

  private WishCrushRequestMessageAnimSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpand, @NonNull ImageView imgMsg,
      @NonNull LinearLayout innerLayoutWish, @NonNull TextView tvMsgSmall) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.imgMsg = imgMsg;
    this.innerLayoutWish = innerLayoutWish;
    this.tvMsgSmall = tvMsgSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishCrushRequestMessageAnimSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishCrushRequestMessageAnimSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wish_crush_request_message_anim_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishCrushRequestMessageAnimSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_expand is checked first, img_msg second and tv_msg_small last. The first null found
      // ends the block with id still set to that view's id, and a cast failure of the root in
      // between is reported as ClassCastException instead.
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      LinearLayout innerLayoutWish = (LinearLayout) rootView;

      id = R.id.tv_msg_small;
      TextView tvMsgSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSmall == null) {
        break missingId;
      }

      return new WishCrushRequestMessageAnimSmallBinding((LinearLayout) rootView, imgExpand, imgMsg,
          innerLayoutWish, tvMsgSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

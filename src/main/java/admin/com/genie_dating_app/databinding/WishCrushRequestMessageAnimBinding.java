/*
 * Binds the wish_crush_request_message_anim layout: a LinearLayout root that also serves as
 * innerLayoutWish, with two ImageViews and a TextView found by id. inflate creates the view
 * detached, adds it to the parent only when asked, and calls bind. bind looks up img_collapse,
 * img_msg and tv_msg_big in that order. It either returns a binding with all four views or throws
 * a NullPointerException naming the first id it could not find.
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

public final class WishCrushRequestMessageAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout innerLayoutWish;

  @NonNull
  public final TextView tvMsgBig;

  private WishCrushRequestMessageAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollapse, @NonNull ImageView imgMsg,
      @NonNull LinearLayout innerLayoutWish, @NonNull TextView tvMsgBig) {
    this.rootView = rootView;
    this.imgCollapse = imgCollapse;
    this.imgMsg = imgMsg;
    this.innerLayoutWish = innerLayoutWish;
    this.tvMsgBig = tvMsgBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishCrushRequestMessageAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishCrushRequestMessageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wish_crush_request_message_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishCrushRequestMessageAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_collapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without changing id. A root of the wrong type
      // throws ClassCastException rather than a missing-view error.
      LinearLayout innerLayoutWish = (LinearLayout) rootView;

      id = R.id.tv_msg_big;
      TextView tvMsgBig = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBig == null) {
        break missingId;
      }

      return new WishCrushRequestMessageAnimBinding((LinearLayout) rootView, imgCollapse, imgMsg,
          innerLayoutWish, tvMsgBig);
    }
    // Example: if img_collapse and img_msg exist but tv_msg_big does not, id equals
    // R.id.tv_msg_big. The message reads Missing required view with ID: followed by its resource
    // name, of the form package:id/tv_msg_big.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

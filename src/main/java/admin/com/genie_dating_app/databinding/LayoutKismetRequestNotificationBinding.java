/*
 * Binds the kismet request notification layout, a LinearLayout root containing the image view
 * chatMenu1, the msgLay RelativeLayout, two dot images and the rlKismetNewRequest RelativeLayout.
 * inflate produces the tree, and bind resolves the five children in order, stopping at the first
 * absent one with a NullPointerException that names its id. The root is also exposed as the field
 * parent, so it is reachable under two names.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetRequestNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMenu1;

  @NonNull
  public final RelativeLayout msgLay;

  /**
   * The field named parent is the root view itself, not the container passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView pinkDot;

  @NonNull
  public final ImageView purpleDot;

  @NonNull
  public final RelativeLayout rlKismetNewRequest;

  private LayoutKismetRequestNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMenu1, @NonNull RelativeLayout msgLay, @NonNull LinearLayout parent,
      @NonNull ImageView pinkDot, @NonNull ImageView purpleDot,
      @NonNull RelativeLayout rlKismetNewRequest) {
    this.rootView = rootView;
    this.chatMenu1 = chatMenu1;
    this.msgLay = msgLay;
    this.parent = parent;
    this.pinkDot = pinkDot;
    this.purpleDot = purpleDot;
    this.rlKismetNewRequest = rlKismetNewRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; when attachToParent is true, addView
    // attaches the root afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_kismet_request_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetRequestNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chat_menu1;
      ImageView chatMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (chatMenu1 == null) {
        break missingId;
      }

      id = R.id.msg_lay;
      RelativeLayout msgLay = ViewBindings.findChildViewById(rootView, id);
      if (msgLay == null) {
        break missingId;
      }

      // This cast needs no id, so id keeps the msg_lay value while it runs between the msg_lay and
      // pink_dot lookups.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pink_dot;
      ImageView pinkDot = ViewBindings.findChildViewById(rootView, id);
      if (pinkDot == null) {
        break missingId;
      }

      id = R.id.purple_dot;
      ImageView purpleDot = ViewBindings.findChildViewById(rootView, id);
      if (purpleDot == null) {
        break missingId;
      }

      id = R.id.rl_kismet_new_request;
      RelativeLayout rlKismetNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlKismetNewRequest == null) {
        break missingId;
      }

      return new LayoutKismetRequestNotificationBinding((LinearLayout) rootView, chatMenu1, msgLay,
          parent, pinkDot, purpleDot, rlKismetNewRequest);
    }
    // If pinkDot and purpleDot are both missing, only pink_dot is reported, because the break
    // happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

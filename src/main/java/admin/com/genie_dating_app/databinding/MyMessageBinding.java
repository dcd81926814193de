/*
 * Wraps the my_message layout in an object with typed references to its RelativeLayout root and
 * twelve further fields. Eleven of those fields are found by id below the root, matching
 * MyMessageAgainBinding. The twelfth, rlMsgParent, is the root itself. Both inflate overloads
 * create the tree and pass it to bind, which fails on the first missing child. Once bind succeeds,
 * the fields are final and never null.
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

import com.giphy.sdk.ui.views.GPHMediaView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final GPHMediaView mediaView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ProgressBar messageProgress;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout rlMsg;

  /**
   * Holds the same object that getRoot returns. bind assigns the root here instead of searching by
   * id, since findChildViewById never matches the root itself.
   */
  @NonNull
  public final RelativeLayout rlMsgParent;

  @NonNull
  public final CircleImageView seenImage;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView timeView;

  /**
   * Private; bind is its only caller and supplies the root twice, as rootView and as rlMsgParent.
   */
  private MyMessageBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView displayName, @NonNull LinearLayout llPreview,
      @NonNull GPHMediaView mediaView, @NonNull TextView messageBody,
      @NonNull ProgressBar messageProgress, @NonNull TextView messageTime,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlMsgParent,
      @NonNull CircleImageView seenImage, @NonNull ImageView status, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.llPreview = llPreview;
    this.mediaView = mediaView;
    this.messageBody = messageBody;
    this.messageProgress = messageProgress;
    this.messageTime = messageTime;
    this.rlMsg = rlMsg;
    this.rlMsgParent = rlMsgParent;
    this.seenImage = seenImage;
    this.status = status;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are built from the root's XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which makes it return the inflated root.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is updated before each lookup, so a break leaves the failing view's id behind for the
    // message below.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.media_view;
      GPHMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_progress;
      ProgressBar messageProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageProgress == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      // rl_msg is searched below the root. It is therefore a different view from rlMsgParent,
      // which is the root.
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      // The root layout itself is the message parent.
      RelativeLayout rlMsgParent = (RelativeLayout) rootView;

      // The root cast above runs without a null check. If the root is not a RelativeLayout,
      // ClassCastException is thrown before any id after rl_msg is checked.
      id = R.id.seen_image;
      CircleImageView seenImage = ViewBindings.findChildViewById(rootView, id);
      if (seenImage == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same object already
      // stored in rlMsgParent.
      return new MyMessageBinding((RelativeLayout) rootView, avatar, displayName, llPreview,
          mediaView, messageBody, messageProgress, messageTime, rlMsg, rlMsgParent, seenImage,
          status, timeView);
    }
    // Example: if message_progress is missing, the check for message_time and every later check
    // are skipped, and the exception names the message_progress id, of the form
    // package:id/message_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

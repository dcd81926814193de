/*
 * Wraps the message_updated layout in an object with typed references to its RelativeLayout root
 * and eight children. Those children are a circular image, several text views, a LinearLayout, a
 * nested RelativeLayout and a Giphy GPHMediaView. Callers get an instance from inflate, which
 * builds the view tree and then calls bind, or from bind alone when the tree already exists. bind
 * fails fast on the first missing child, so every public field of a returned binding refers to a
 * live view of the declared type.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageUpdatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * bind casts the lookup result to GPHMediaView from the Giphy UI SDK. If the view under
   * media_view is of another class, binding fails with ClassCastException.
   */
  @NonNull
  public final GPHMediaView mediaView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView timeView;

  /**
   * Private, and only bind calls it, after every lookup has succeeded.
   */
  private MessageUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView displayName,
      @NonNull LinearLayout llPreview, @NonNull GPHMediaView mediaView,
      @NonNull TextView messageBody, @NonNull TextView messageTime,
      @NonNull RelativeLayout rlMsg, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.llPreview = llPreview;
    this.mediaView = mediaView;
    this.messageBody = messageBody;
    this.messageTime = messageTime;
    this.rlMsg = rlMsg;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from its
    // XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root rather than the parent. The
    // parent still lets it build layout params. addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUpdatedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step stores its id before searching. When a break leaves this labelled block, the id
    // left behind therefore names the view that was not found.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below the root and never matches the root itself. Its result is
      // cast to the variable's type, so a view with this id but another class throws
      // ClassCastException.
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

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MessageUpdatedBinding((RelativeLayout) rootView, avatar, displayName, llPreview,
          mediaView, messageBody, messageTime, rlMsg, timeView);
    }
    // Example: if the avatar is missing, the other seven ids are never looked up. The exception
    // names only R.id.avatar, in a form such as package:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

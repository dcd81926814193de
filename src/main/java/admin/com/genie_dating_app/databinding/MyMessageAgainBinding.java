/*
 * Wraps the my_message_again layout in an object with typed references to its RelativeLayout root
 * and eleven children. These are the same eight children that MessageUpdatedBinding binds, plus a
 * ProgressBar, a second circular image and an ImageView. bind looks each child up in a fixed order
 * and stops at the first missing one. Only when all eleven are found does it call the private
 * constructor, so a returned binding never holds a null field. The inflate overloads create the
 * view tree and delegate to bind, which also accepts an already inflated tree.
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

public final class MyMessageAgainBinding implements ViewBinding {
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

  @NonNull
  public final CircleImageView seenImage;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so callers cannot build a binding with missing or swapped views; bind supplies all
   * twelve arguments in declaration order.
   */
  private MyMessageAgainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView displayName,
      @NonNull LinearLayout llPreview, @NonNull GPHMediaView mediaView,
      @NonNull TextView messageBody, @NonNull ProgressBar messageProgress,
      @NonNull TextView messageTime, @NonNull RelativeLayout rlMsg,
      @NonNull CircleImageView seenImage, @NonNull ImageView status,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.llPreview = llPreview;
    this.mediaView = mediaView;
    this.messageBody = messageBody;
    this.messageProgress = messageProgress;
    this.messageTime = messageTime;
    this.rlMsg = rlMsg;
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
  public static MyMessageAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root instead of the parent. This
    // class attaches it itself, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_message_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageAgainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Because id is reassigned before every search, the throw after this block can report exactly
    // which required view was absent.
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
      // A view with this id that is not a ProgressBar makes the assignment throw
      // ClassCastException rather than reach the null check.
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
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.seen_image;
      // seen_image is typed CircleImageView, like avatar. Both must be that class in the layout,
      // or bind throws.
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

      // Reached only if all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new MyMessageAgainBinding((RelativeLayout) rootView, avatar, displayName, llPreview,
          mediaView, messageBody, messageProgress, messageTime, rlMsg, seenImage, status, timeView);
    }
    // Example: with every view present except status, the checks for avatar through seen_image
    // pass and time_view is skipped. The exception then names the status id, of the form
    // package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

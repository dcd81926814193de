/*
 * Holds typed references into the row_kismet_sent_request layout: a FrameLayout root and thirteen
 * required children, among them two LinearLayouts and a CircleImageView. inflate creates the tree
 * and passes its root to bind. bind resolves each id in alphabetical order of id name and calls
 * the private constructor only when all thirteen are found; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowKismetSentRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView hazyEye;

  @NonNull
  public final RelativeLayout idForegroundView;

  @NonNull
  public final CircleImageView image;

  /**
   * Typed LinearLayout under the id location, so the layout's element with that id must be a
   * LinearLayout; a different view type there makes the assignment in bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView msgRead;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Stores each found view exactly once; the fields are final, so a binding keeps pointing at this
   * one inflated tree for its whole life.
   */
  private RowKismetSentRequestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView displayName, @NonNull ImageView hazyEye,
      @NonNull RelativeLayout idForegroundView, @NonNull CircleImageView image,
      @NonNull LinearLayout location, @NonNull TextView message,
      @NonNull LinearLayout messageLayout, @NonNull ImageView msgRead, @NonNull ImageView reject,
      @NonNull ImageView sendMessage, @NonNull TextView time,
      @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.displayName = displayName;
    this.hazyEye = hazyEye;
    this.idForegroundView = idForegroundView;
    this.image = image;
    this.location = location;
    this.message = message;
    this.messageLayout = messageLayout;
    this.msgRead = msgRead;
    this.reject = reject;
    this.sendMessage = sendMessage;
    this.time = time;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKismetSentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and the container it
    // is later added to supplies default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKismetSentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent, while bind needs the row's own root; the parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.row_kismet_sent_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch; with attachToParent false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKismetSentRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break lands after the block with id set to the view just searched for; success never
    // reaches the end, since it returns from inside.
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      ImageView hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.id_foreground_view;
      RelativeLayout idForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (idForegroundView == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.msg_read;
      ImageView msgRead = ViewBindings.findChildViewById(rootView, id);
      if (msgRead == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout, as this cast assumes; the thirteen children follow the
      // constructor's parameter order, which matches the alphabetical lookup order above.
      return new RowKismetSentRequestBinding((FrameLayout) rootView, deleteIcon, displayName,
          hazyEye, idForegroundView, image, location, message, messageLayout, msgRead, reject,
          sendMessage, time, viewBackground);
    }
    // For example, if send_message and time are both absent, the lookups stop at send_message, so
    // the exception names that id alone, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

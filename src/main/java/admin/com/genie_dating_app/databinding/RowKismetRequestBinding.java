/*
 * Binds the row_kismet_request layout to typed references: a FrameLayout root plus twelve required
 * child views, exposed as public final fields so callers skip findViewById. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each id in alphabetical order of id
 * name and either builds an instance through the private constructor or throws on the first id it
 * cannot find. Every field of a built instance points into the single tree returned by getRoot.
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

public final class RowKismetRequestBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view under which every child field
   * below was found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout chatParentLl;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final RelativeLayout idForegroundView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgRead;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Private, so an instance only comes from bind after all twelve lookups have succeeded; it
   * stores the references without checking them again.
   */
  private RowKismetRequestBinding(@NonNull FrameLayout rootView, @NonNull ImageView accept,
      @NonNull LinearLayout chatParentLl, @NonNull ImageView deleteIcon,
      @NonNull TextView displayName, @NonNull RelativeLayout idForegroundView,
      @NonNull CircleImageView image, @NonNull ImageView location, @NonNull TextView message,
      @NonNull ImageView msgRead, @NonNull ImageView reject, @NonNull TextView time,
      @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.accept = accept;
    this.chatParentLl = chatParentLl;
    this.deleteIcon = deleteIcon;
    this.displayName = displayName;
    this.idForegroundView = idForegroundView;
    this.image = image;
    this.location = location;
    this.message = message;
    this.msgRead = msgRead;
    this.reject = reject;
    this.time = time;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKismetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKismetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching here is avoided because LayoutInflater would then return the parent
    // rather than the row root that bind needs.
    View root = inflater.inflate(R.layout.row_kismet_request, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKismetRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still set to the failed lookup; the only way past its end
    // is such a break, because success returns from inside.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.chat_parent_ll;
      LinearLayout chatParentLl = ViewBindings.findChildViewById(rootView, id);
      if (chatParentLl == null) {
        break missingId;
      }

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
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      // The cast requires the layout's root to be a FrameLayout; a different root type would throw
      // ClassCastException here rather than the missing-view exception below.
      return new RowKismetRequestBinding((FrameLayout) rootView, accept, chatParentLl, deleteIcon,
          displayName, idForegroundView, image, location, message, msgRead, reject, time,
          viewBackground);
    }
    // getResourceName returns the package:type/entry form, and only the first missing id is named:
    // if both message and time are absent, the text ends in id/message because message is looked
    // up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

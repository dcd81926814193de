/*
 * Gives typed access to the views of the row_new_matches layout, whose root is a FrameLayout.
 * inflate inflates the layout and passes its root to bind; bind can also be used on a view the
 * caller already inflated. bind looks up eight child views by ID in declaration order. It builds
 * the binding only if all eight exist, and otherwise throws a NullPointerException naming the
 * first missing ID. Every field is final and set once, so an instance always refers to the same
 * views.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowNewMatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView fromKismetIcon;

  @NonNull
  public final RelativeLayout idForegroundView;

  /**
   * Must be a CircleImageView from the hdodenhof library; a view of another class with this ID
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgRead;

  @NonNull
  public final ImageView onlineStatus;

  /**
   * Private and reached only from bind after all eight lookups succeed.
   */
  private RowNewMatchesBinding(@NonNull FrameLayout rootView, @NonNull TextView displayName,
      @NonNull ImageView fromKismetIcon, @NonNull RelativeLayout idForegroundView,
      @NonNull CircleImageView image, @NonNull ImageView location, @NonNull TextView message,
      @NonNull ImageView msgRead, @NonNull ImageView onlineStatus) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.fromKismetIcon = fromKismetIcon;
    this.idForegroundView = idForegroundView;
    this.image = image;
    this.location = location;
    this.message = message;
    this.msgRead = msgRead;
    this.onlineStatus = onlineStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by attachToParent below, and a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.row_new_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id still set to that view's ID. For example, if
    // msg_read is missing, the first six lookups succeed, id becomes R.id.msg_read, and
    // online_status is never searched.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.from_kismet_icon;
      ImageView fromKismetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromKismetIcon == null) {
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

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found; a different root type
      // throws ClassCastException here.
      return new RowNewMatchesBinding((FrameLayout) rootView, displayName, fromKismetIcon,
          idForegroundView, image, location, message, msgRead, onlineStatus);
    }
    // Converts the failed ID into its resource name for the exception message; an ID absent from
    // the resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the my_notification_layout layout in an object with typed references to its RelativeLayout
 * root, one image view and five text views. The inflate overloads build the tree and hand it to
 * bind. bind finds each child below the root in a fixed order and throws on the first one that is
 * absent. Every field of a returned binding therefore refers to a live view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Here dismiss is a TextView, while LoginAfterDeleteProfileAlertBinding binds the same
   * R.id.dismiss as an ImageView. The type is fixed per layout, and a mismatch makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final TextView notifyOrNot;

  @NonNull
  public final TextView view;

  private MyNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull TextView dismiss,
      @NonNull TextView notiText, @NonNull TextView notifyOrNot, @NonNull TextView view) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.dismiss = dismiss;
    this.notiText = notiText;
    this.notifyOrNot = notifyOrNot;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the returned view as the root instead of the
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.my_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Because id is set before each search, a break leaves the id of the missing child for the
    // exception below.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.noti_text;
      TextView notiText = ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.notifyOrNot;
      TextView notifyOrNot = ViewBindings.findChildViewById(rootView, id);
      if (notifyOrNot == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of my_notification_layout is not a RelativeLayout.
      return new MyNotificationLayoutBinding((RelativeLayout) rootView, appIcon, appName, dismiss,
          notiText, notifyOrNot, view);
    }
    // Example: if noti_text is missing, the checks for notifyOrNot and view never run. The message
    // names noti_text, in a form such as package:id/noti_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the custom_notification_layout_no_image layout, so
 * callers need no lookups of their own. Both inflate overloads end in bind. bind finds each
 * required child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it builds the binding through the private constructor.
 * The root RelativeLayout is held twice: privately for getRoot and publicly as layout.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomNotificationLayoutNoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CustomNotificationLayoutNoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout layout, @NonNull LinearLayout llMsg,
      @NonNull RelativeLayout rlTop, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.llMsg = llMsg;
    this.rlTop = rlTop;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that the public layout field refers to.
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, so the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root;
    // attaching happens by hand below. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_notification_layout_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutNoImageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if R.id.ll_msg is absent, image has already passed
    // and the message names ll_msg.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup here because layout is the root itself; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomNotificationLayoutNoImageBinding((RelativeLayout) rootView, image, layout,
          llMsg, rlTop, text, title);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

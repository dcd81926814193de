/*
 * Binds the logout layout, a CardView root with one ImageView and four TextViews, to typed fields.
 * Both inflate overloads end in bind, which resolves magicvand_icon, title, tv, tv_cancel and
 * tv_okay in that order and throws if any is absent. Only then is the private constructor called.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLogoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOkay;

  /**
   * Four parameters share the TextView type, so the argument order in bind must match this list; a
   * swap compiles but wires the wrong views.
   */
  private LayoutLogoutBinding(@NonNull CardView rootView, @NonNull ImageView magicvandIcon,
      @NonNull TextView title, @NonNull TextView tv, @NonNull TextView tvCancel,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.magicvandIcon = magicvandIcon;
    this.title = title;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoutBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup order, so the first absent view is the one reported. With
    // magicvand_icon and title found but tv missing, the message names tv, and tv_cancel and
    // tv_okay are not searched.
    missingId: {
      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      return new LayoutLogoutBinding((CardView) rootView, magicvandIcon, title, tv, tvCancel,
          tvOkay);
    }
    // Reached only on a break; the numeric ID becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

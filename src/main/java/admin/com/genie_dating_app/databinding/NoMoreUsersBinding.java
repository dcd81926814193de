/*
 * Binds the no_more_users layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds the confirm text, dismiss image and okay text by ID and wraps them with the
 * CardView root. A holder is built only after all three lookups succeed, so its fields are never
 * null; if a view is missing, bind throws instead.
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

public final class NoMoreUsersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView tvOkay;

  /**
   * Reached only from bind, once every child view has been found.
   */
  private NoMoreUsersBinding(@NonNull CardView rootView, @NonNull TextView confirmText,
      @NonNull ImageView dismiss, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.dismiss = dismiss;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMoreUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is done by hand, so
    // root is always the inflated CardView rather than the parent. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.no_more_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMoreUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CardView; any other root type throws
      // ClassCastException here.
      return new NoMoreUsersBinding((CardView) rootView, confirmText, dismiss, tvOkay);
    }
    // Reached only through a break, so id holds the first ID that was not found. For example, with
    // confirm_text present and dismiss absent, the message names the dismiss ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bluetooth_request_confirmation layout, a card with three text views, an image view and
 * a LinearLayout, to typed fields. inflate builds the tree and hands the root to bind. bind
 * resolves the five children in the order cancel, confirm_text, dismiss_popup, ll_reveal_settings,
 * start, and fails naming the first one it cannot find. Callers reach the views through the public
 * fields and the CardView through getRoot.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once construction succeeds, because bind never builds an
 * instance with a missing view.
 */
public final class BluetoothRequestConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView dismissPopup;

  @NonNull
  public final LinearLayout llRevealSettings;

  @NonNull
  public final TextView start;

  private BluetoothRequestConfirmationBinding(@NonNull CardView rootView,
      @NonNull TextView cancel, @NonNull TextView confirmText, @NonNull ImageView dismissPopup,
      @NonNull LinearLayout llRevealSettings, @NonNull TextView start) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmText = confirmText;
    this.dismissPopup = dismissPopup;
    this.llRevealSettings = llRevealSettings;
    this.start = start;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.bluetooth_request_confirmation, parent, false);
    // Attachment happens after inflation, and a true flag with a null parent cannot be honoured.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothRequestConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any lookup jump straight to the error path, carrying the id that
    // failed in id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.dismiss_popup;
      ImageView dismissPopup = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopup == null) {
        break missingId;
      }

      // The result is assigned as a LinearLayout. If the view under that id has another type, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.ll_reveal_settings;
      LinearLayout llRevealSettings = ViewBindings.findChildViewById(rootView, id);
      if (llRevealSettings == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root must itself be a CardView, or the cast fails.
      return new BluetoothRequestConfirmationBinding((CardView) rootView, cancel, confirmText,
          dismissPopup, llRevealSettings, start);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view, the
    // first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

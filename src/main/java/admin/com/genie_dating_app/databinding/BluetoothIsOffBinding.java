/*
 * Binds the bluetooth_is_off layout, a card holding two image views and three text views, to typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. The constructor
 * is private, so every instance comes from bind.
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

/**
 * Holds one final reference per required view, set once in the constructor, so a binding stays
 * tied to the tree it was built from.
 */
public final class BluetoothIsOffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvOkay;

  private BluetoothIsOffBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
      @NonNull ImageView magicvandIcon, @NonNull TextView messageTextView,
      @NonNull TextView tvHeading, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.magicvandIcon = magicvandIcon;
    this.messageTextView = messageTextView;
    this.tvHeading = tvHeading;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothIsOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothIsOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout params for the root. It attaches the
    // root itself afterwards, so the inflater always returns the layout's own root to bind.
    View root = inflater.inflate(R.layout.bluetooth_is_off, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothIsOffBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the error below can name it. For example, if dismiss is found but magicvand_icon is
    // not, id equals R.id.magicvand_icon at the break.
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, not the missing-view error.
      return new BluetoothIsOffBinding((CardView) rootView, dismiss, magicvandIcon, messageTextView,
          tvHeading, tvOkay);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

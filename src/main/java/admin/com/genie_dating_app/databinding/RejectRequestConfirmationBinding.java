/*
 * Binds the reject_request_confirmation layout. inflate creates the views and passes the root to
 * bind, which resolves a confirmation text, a dismiss image and an okay text by ID and keeps them
 * with the CardView root. bind returns a holder only when all three are present and otherwise
 * throws, so every field of a returned holder is usable.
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

public final class RejectRequestConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView tvOkay;

  private RejectRequestConfirmationBinding(@NonNull CardView rootView,
      @NonNull TextView confirmText, @NonNull ImageView dismiss, @NonNull TextView tvOkay) {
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
  public static RejectRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root. The optional addView then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reject_request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectRequestConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If confirm_text is found but dismiss is not, id is
    // R.id.dismiss at the break and tv_okay is never searched.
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

      // The cast expects a CardView root; any other view type throws ClassCastException.
      return new RejectRequestConfirmationBinding((CardView) rootView, confirmText, dismiss, tvOkay);
    }
    // Turns the failing ID into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

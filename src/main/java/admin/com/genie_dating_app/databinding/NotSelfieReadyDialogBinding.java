/*
 * Binds the not_selfie_ready_dialog layout. inflate creates the view tree and calls bind, which
 * resolves six child views (two images and four text views) in a fixed order and stores them with
 * the CardView root. Either all six are found and a holder is returned, or bind stops at the first
 * absent view and throws, so callers never see a partly filled binding.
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

public final class NotSelfieReadyDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOkay;

  private NotSelfieReadyDialogBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull ImageView magicvandIcon, @NonNull TextView message, @NonNull TextView message2,
      @NonNull TextView title, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.close = close;
    this.magicvandIcon = magicvandIcon;
    this.message = message;
    this.message2 = message2;
    this.title = title;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotSelfieReadyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotSelfieReadyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that the value handed to bind is the layout's own top
    // view, not the parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.not_selfie_ready_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotSelfieReadyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each break skips the rest. If close and magicvand_icon exist
    // but message does not, control leaves the block with id set to R.id.message, and message2,
    // title and tv_okay are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; binding a view of another type throws
      // ClassCastException.
      return new NotSelfieReadyDialogBinding((CardView) rootView, close, magicvandIcon, message,
          message2, title, tvOkay);
    }
    // getResourceName turns the failing int ID into its full package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the basic_alert layout to final fields: a CardView root holding two
 * ImageViews and four TextViews. inflate builds the tree and passes its root to bind, which looks
 * up each view by id and throws a NullPointerException naming the first one absent.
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

public final class BasicAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOkay;

  /**
   * Only bind calls this. Four TextView parameters sit side by side, so a swapped argument would
   * still compile; the arguments must follow the field order.
   */
  private BasicAlertBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
      @NonNull ImageView magicvandIcon, @NonNull TextView messageTextView,
      @NonNull TextView textViewTitle, @NonNull TextView tvCancel, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.magicvandIcon = magicvandIcon;
    this.messageTextView = messageTextView;
    this.textViewTitle = textViewTitle;
    this.tvCancel = tvCancel;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.basic_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicAlertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id changes before each lookup. So if only tv_okay is missing, id is R.id.tv_okay when the
      // block exits.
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

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new BasicAlertBinding((CardView) rootView, dismiss, magicvandIcon, messageTextView,
          textViewTitle, tvCancel, tvOkay);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

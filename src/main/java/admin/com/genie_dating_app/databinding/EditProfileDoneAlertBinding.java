/*
 * Wraps the edit_profile_done_alert layout, a CardView holding two images, a WebView and two text
 * views, and exposes them as public final fields. inflate leads into bind, which looks up the five
 * ids in order and builds the instance only when all are present. Otherwise bind throws a
 * NullPointerException with the first missing id's name, so a returned binding never has a null
 * field.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileDoneAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView magicvandIcon;

  /**
   * Although named like a text view, this is a WebView: content goes in through WebView loading
   * methods, and the view with id message_text_view must be a WebView, or the cast during lookup
   * fails.
   */
  @NonNull
  public final WebView messageTextView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvOkay;

  private EditProfileDoneAlertBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
      @NonNull ImageView magicvandIcon, @NonNull WebView messageTextView,
      @NonNull TextView textViewTitle, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.magicvandIcon = magicvandIcon;
    this.messageTextView = messageTextView;
    this.textViewTitle = textViewTitle;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileDoneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileDoneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the CardView itself reaches bind; a non-null parent
    // still provides LayoutParams, and attaching, if requested, needs that parent to be non-null.
    View root = inflater.inflate(R.layout.edit_profile_done_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileDoneAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so if both magicvand_icon and tv_okay were missing, the
    // exception would name magicvand_icon because it is tried first.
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
      WebView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new EditProfileDoneAlertBinding((CardView) rootView, dismiss, magicvandIcon,
          messageTextView, textViewTitle, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delete_profile_alert layout, a CardView holding two check boxes, two image views and
 * three text views. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind looks up the seven children in a fixed order: cb_agree,
 * cb_delete_account, dismiss, magicvand_icon, message_text_view, text_view_title, tv_okay. It
 * throws a NullPointerException with the resource name of the first one not found. All seven are
 * required, so a layout variant lacking any of them cannot be bound at all.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteProfileAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbDeleteAccount;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private; called only by bind after all seven lookups succeed, so no field is null.
   */
  private DeleteProfileAlertBinding(@NonNull CardView rootView, @NonNull CheckBox cbAgree,
      @NonNull CheckBox cbDeleteAccount, @NonNull ImageView dismiss,
      @NonNull ImageView magicvandIcon, @NonNull TextView messageTextView,
      @NonNull TextView textViewTitle, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cbDeleteAccount = cbDeleteAccount;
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
  public static DeleteProfileAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteProfileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind works on the layout's own CardView root. The parent is
    // used only for layout params, plus addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_profile_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteProfileAlertBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if both check boxes and dismiss resolve but magicvand_icon does not, the message
    // names magicvand_icon and the three text views are never looked up.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_delete_account;
      CheckBox cbDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAccount == null) {
        break missingId;
      }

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

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new DeleteProfileAlertBinding((CardView) rootView, cbAgree, cbDeleteAccount, dismiss,
          magicvandIcon, messageTextView, textViewTitle, tvOkay);
    }
    // Reached only through a break; converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

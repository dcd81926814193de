/*
 * Binds the connect_with_insta layout to typed view references. inflate builds the view tree,
 * attaches it to a parent only when asked, and passes it to bind. bind finds five required
 * children by id and wraps them with the root in an immutable holder. A missing child makes bind
 * throw a NullPointerException that names the id, so a returned holder never has a null field.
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

public final class ConnectWithInstaBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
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
  public final TextView tvOkay;

  private ConnectWithInstaBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
      @NonNull ImageView magicvandIcon, @NonNull TextView messageTextView,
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
  public static ConnectWithInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectWithInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.connect_with_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectWithInstaBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first child view that was not found.
    int id;
    // Example: if dismiss is found but magicvand_icon is not, id still holds R.id.magicvand_icon
    // and the message ends in id/magicvand_icon.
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

      // The cast requires the layout's top element to be a CardView; any other root type fails
      // here with a ClassCastException.
      return new ConnectWithInstaBinding((CardView) rootView, dismiss, magicvandIcon,
          messageTextView, textViewTitle, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the white_alert_dialog layout: a CardView root holding an icon and four TextViews for a
 * title, a message and two actions. inflate creates the view, adds it to a parent only when asked,
 * and passes it to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all five are present. The fields are final and set once in the private constructor, so a
 * binding always refers to the views found at bind time.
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

public final class WhiteAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvTitle;

  private WhiteAlertDialogBinding(@NonNull CardView rootView, @NonNull ImageView magicvandIcon,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOkay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.magicvandIcon = magicvandIcon;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if given, only supplies layout
    // params, and addView then attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.white_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteAlertDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can name it. The checks
    // run magicvand_icon, tv_cancel, tv_message, tv_okay, tv_title, so if both tv_okay and
    // tv_title are missing, the error names tv_okay.
    int id;
    missingId: {
      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WhiteAlertDialogBinding((CardView) rootView, magicvandIcon, tvCancel, tvMessage,
          tvOkay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

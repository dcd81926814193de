/*
 * Binds a card, rooted at a CardView, that holds two images and three text views: dismiss,
 * magicvand_icon, message_text_view, tv_heading and tv_okay. The inflate overloads create the tree
 * from kismet_connection_off and hand it to bind. bind checks every child in that order and
 * returns an instance only when all five exist; otherwise it throws with the resource name of the
 * first one missing.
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

public final class KismetConnectionOffBinding implements ViewBinding {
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

  /**
   * Private; each field is set once here from views bind has already found, so none is null
   * afterwards.
   */
  private KismetConnectionOffBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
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
  public static KismetConnectionOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is inflated detached and then added,
   * so the returned binding wraps the card rather than the parent.
   */
  @NonNull
  public static KismetConnectionOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kismet_connection_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported: if both dismiss and tv_okay are missing, the
   * message names dismiss.
   */
  @NonNull
  public static KismetConnectionOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      return new KismetConnectionOffBinding((CardView) rootView, dismiss, magicvandIcon,
          messageTextView, tvHeading, tvOkay);
    }
    // getResourceName resolves through rootView's resources, so the message carries the full
    // resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

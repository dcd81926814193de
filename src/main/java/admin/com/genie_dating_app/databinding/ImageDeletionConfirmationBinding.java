/*
 * Gives typed access to the views of the image_deletion_confirmation layout: a CardView root with
 * two TextViews, confirmText and tvOkay, and two ImageViews, dismiss and magicvandIcon. inflate
 * creates the layout and hands its root to bind, which builds the object only once all four child
 * views are found.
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

public final class ImageDeletionConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView tvOkay;

  /**
   * Reached only from bind, with views already checked for null.
   */
  private ImageDeletionConfirmationBinding(@NonNull CardView rootView,
      @NonNull TextView confirmText, @NonNull ImageView dismiss, @NonNull ImageView magicvandIcon,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.dismiss = dismiss;
    this.magicvandIcon = magicvandIcon;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDeletionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDeletionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; a given parent only provides its
    // LayoutParams.
    View root = inflater.inflate(R.layout.image_deletion_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDeletionConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before every lookup so that after a break it names the view that was absent,
      // the first one in this order.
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

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ImageDeletionConfirmationBinding((CardView) rootView, confirmText, dismiss,
          magicvandIcon, tvOkay);
    }
    // Converts the id to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

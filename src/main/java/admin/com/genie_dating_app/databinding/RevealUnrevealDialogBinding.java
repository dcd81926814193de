/*
 * Binds the reveal_unreveal_dialog layout. inflate builds the tree and calls bind, which looks up
 * five children by ID (three images, a text view and a RelativeLayout) and stores them with the
 * CardView root. Lookups run in declaration order and stop at the first miss, which ends in an
 * exception, so a holder is created only when every view exists.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevealUnrevealDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView popupMessageTextview;

  @NonNull
  public final ImageView reveal;

  @NonNull
  public final RelativeLayout rlReveal;

  private RevealUnrevealDialogBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull ImageView logo, @NonNull TextView popupMessageTextview, @NonNull ImageView reveal,
      @NonNull RelativeLayout rlReveal) {
    this.rootView = rootView;
    this.close = close;
    this.logo = logo;
    this.popupMessageTextview = popupMessageTextview;
    this.reveal = reveal;
    this.rlReveal = rlReveal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RevealUnrevealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevealUnrevealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attach is false, then added to parent only on request.
    // In that case parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.reveal_unreveal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevealUnrevealDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break ends the search early. With close, logo and popup_message_textview present but
    // reveal absent, id equals R.id.reveal when control leaves, and rl_reveal is never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.popup_message_textview;
      TextView popupMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (popupMessageTextview == null) {
        break missingId;
      }

      id = R.id.reveal;
      ImageView reveal = ViewBindings.findChildViewById(rootView, id);
      if (reveal == null) {
        break missingId;
      }

      id = R.id.rl_reveal;
      // The lookup's generic type is bound to RelativeLayout, so a view of another type under this
      // ID throws ClassCastException at assignment instead of taking the missing-view path.
      RelativeLayout rlReveal = ViewBindings.findChildViewById(rootView, id);
      if (rlReveal == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new RevealUnrevealDialogBinding((CardView) rootView, close, logo, popupMessageTextview,
          reveal, rlReveal);
    }
    // id holds the ID whose lookup just failed; its full resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

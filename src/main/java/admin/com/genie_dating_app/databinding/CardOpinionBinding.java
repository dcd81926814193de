/*
 * Binds the card_opinion layout, a card with an image, left and right FrameLayout overlays, and a
 * user-name text view. Both inflate overloads end in bind. bind resolves the four children in a
 * fixed order, then casts the root to CardView. The first absent child aborts with an exception
 * naming it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Four public view references plus the private CardView root, all final and non-null after a
 * successful bind.
 */
public final class CardOpinionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final TextView tvUserName;

  private CardOpinionBinding(@NonNull CardView rootView, @NonNull ImageView cardImage,
      @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.card_opinion, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so at any break id names the view that was not
    // found.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      // Both overlays must be FrameLayouts. A view of another type under these ids throws
      // ClassCastException at the assignment.
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to CardView comes after all lookups, so missing children are reported before a
      // wrong root type.
      return new CardOpinionBinding((CardView) rootView, cardImage, leftOverlay, rightOverlay,
          tvUserName);
    }
    // Only the first missing id in lookup order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

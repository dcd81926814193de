/*
 * Binds layout_understanddoesntmatter, whose root is a CardView, to a holder for two TextViews
 * used as buttons or labels, one ImageView and one more TextView. bind resolves the four children
 * in a fixed order and stops at the first one it cannot find. Both inflate overloads funnel into
 * bind, so a layout that lacks any of the four ids fails the same way whichever entry point is
 * used.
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

public final class LayoutUnderstanddoesntmatterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView tvChangeLater;

  @NonNull
  public final TextView tvFreeCredits;

  private LayoutUnderstanddoesntmatterBinding(@NonNull CardView rootView, @NonNull TextView btn,
      @NonNull ImageView cross, @NonNull TextView tvChangeLater, @NonNull TextView tvFreeCredits) {
    this.rootView = rootView;
    this.btn = btn;
    this.cross = cross;
    this.tvChangeLater = tvChangeLater;
    this.tvFreeCredits = tvFreeCredits;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnderstanddoesntmatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnderstanddoesntmatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach; the view is attached by the explicit addView only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_understanddoesntmatter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnderstanddoesntmatterBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order btn, cross, tv_change_later, tv_free_credits, and id is
      // reassigned before each one so it always holds the view currently being checked.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.tv_change_later;
      TextView tvChangeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLater == null) {
        break missingId;
      }

      // Checked last. For example, if btn, cross and tv_change_later are found but this lookup
      // returns null, id still equals R.id.tv_free_credits and the error names that resource.
      id = R.id.tv_free_credits;
      TextView tvFreeCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCredits == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a CardView or the cast throws
      // ClassCastException.
      return new LayoutUnderstanddoesntmatterBinding((CardView) rootView, btn, cross, tvChangeLater,
          tvFreeCredits);
    }
    // The message names only the first missing id; any ids later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

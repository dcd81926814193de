/*
 * Binds the fragment_no_crush layout's ConstraintLayout root and three required child views to
 * final fields. The inflate methods lead to bind, which returns a binding only when all three are
 * found and otherwise throws with the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoCrushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardCross;

  private FragmentNoCrushBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOkay,
      @NonNull CardView card, @NonNull CardView cardCross) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.card = card;
    this.cardCross = cardCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoCrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_crush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCrushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order btn_okay, card, card_cross, and the first null one breaks out, so it
      // alone is named in the error.
      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_cross;
      CardView cardCross = ViewBindings.findChildViewById(rootView, id);
      if (cardCross == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups succeed.
      return new FragmentNoCrushBinding((ConstraintLayout) rootView, btnOkay, card, cardCross);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_cant_see_opinions layout, a LinearLayout holding three text views. Inflation
 * hands the root to bind. bind finds tv_fill_opinions_now, tv_filled_opinions and
 * tv_locked_opinions_title in that order, then casts the root. A missing child ends the process
 * with an exception naming it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is kept private and exposed only through getRoot. The three text views are public final
 * fields.
 */
public final class CardCantSeeOpinionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFillOpinionsNow;

  @NonNull
  public final TextView tvFilledOpinions;

  @NonNull
  public final TextView tvLockedOpinionsTitle;

  private CardCantSeeOpinionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFillOpinionsNow, @NonNull TextView tvFilledOpinions,
      @NonNull TextView tvLockedOpinionsTitle) {
    this.rootView = rootView;
    this.tvFillOpinionsNow = tvFillOpinionsNow;
    this.tvFilledOpinions = tvFilledOpinions;
    this.tvLockedOpinionsTitle = tvLockedOpinionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCantSeeOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout standalone, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCantSeeOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.card_cant_see_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCantSeeOpinionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run before the root cast here, so a missing child is reported even if the root type
    // would also be wrong.
    missingId: {
      id = R.id.tv_fill_opinions_now;
      TextView tvFillOpinionsNow = ViewBindings.findChildViewById(rootView, id);
      if (tvFillOpinionsNow == null) {
        break missingId;
      }

      id = R.id.tv_filled_opinions;
      TextView tvFilledOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvFilledOpinions == null) {
        break missingId;
      }

      id = R.id.tv_locked_opinions_title;
      TextView tvLockedOpinionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedOpinionsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CardCantSeeOpinionsBinding((LinearLayout) rootView, tvFillOpinionsNow,
          tvFilledOpinions, tvLockedOpinionsTitle);
    }
    // For example, if only tv_locked_opinions_title is absent, the first two lookups succeed and
    // the message names tv_locked_opinions_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

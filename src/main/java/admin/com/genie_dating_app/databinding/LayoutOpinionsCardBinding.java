/*
 * Binds the opinions card layout: a RelativeLayout root holding a nested card binding, a
 * LinearLayout, a RecyclerView and two TextViews. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the five children in a fixed order, stops at the first one
 * absent, and otherwise builds the binding through the private constructor. The nested card is
 * exposed as its own binding object, so its inner views are reached through layoutCantSeeOpinions
 * rather than from this class.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOpinionsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a View, built from the child found under layout_cant_see_opinions.
   */
  @NonNull
  public final CardCantSeeOpinionsBinding layoutCantSeeOpinions;

  @NonNull
  public final LinearLayout llAboveRecyclerview;

  @NonNull
  public final RecyclerView recyclerviewOpinions;

  @NonNull
  public final TextView seeAllOpinions;

  @NonNull
  public final TextView tvUserOpinions;

  private LayoutOpinionsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardCantSeeOpinionsBinding layoutCantSeeOpinions,
      @NonNull LinearLayout llAboveRecyclerview, @NonNull RecyclerView recyclerviewOpinions,
      @NonNull TextView seeAllOpinions, @NonNull TextView tvUserOpinions) {
    this.rootView = rootView;
    this.layoutCantSeeOpinions = layoutCantSeeOpinions;
    this.llAboveRecyclerview = llAboveRecyclerview;
    this.recyclerviewOpinions = recyclerviewOpinions;
    this.seeAllOpinions = seeAllOpinions;
    this.tvUserOpinions = tvUserOpinions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpinionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpinionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_opinions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpinionsCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_cant_see_opinions;
      View layoutCantSeeOpinions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCantSeeOpinions == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any exception it raises
      // surfaces before this method checks ll_above_recyclerview.
      CardCantSeeOpinionsBinding binding_layoutCantSeeOpinions = CardCantSeeOpinionsBinding.bind(layoutCantSeeOpinions);

      id = R.id.ll_above_recyclerview;
      LinearLayout llAboveRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (llAboveRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_opinions;
      RecyclerView recyclerviewOpinions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOpinions == null) {
        break missingId;
      }

      id = R.id.see_all_opinions;
      TextView seeAllOpinions = ViewBindings.findChildViewById(rootView, id);
      if (seeAllOpinions == null) {
        break missingId;
      }

      id = R.id.tv_user_opinions;
      TextView tvUserOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOpinions == null) {
        break missingId;
      }

      // If the first four lookups succeed and tv_user_opinions is absent, control leaves the block
      // with id set to R.id.tv_user_opinions and this line is skipped; the cast needs the root to
      // be a RelativeLayout.
      return new LayoutOpinionsCardBinding((RelativeLayout) rootView,
          binding_layoutCantSeeOpinions, llAboveRecyclerview, recyclerviewOpinions, seeAllOpinions,
          tvUserOpinions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that holds two CardStackViews under a root LinearLayout. inflate creates the tree
 * and calls bind. bind finds lower_stack and then upper_stack, and either returns a binding with
 * both set or throws naming the first id not found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentWishPromotionsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView lowerStack;

  @NonNull
  public final CardStackView upperStack;

  private FragmentWishPromotionsCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView lowerStack, @NonNull CardStackView upperStack) {
    this.rootView = rootView;
    this.lowerStack = lowerStack;
    this.upperStack = upperStack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishPromotionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishPromotionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wish_promotions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishPromotionsCardBinding bind(@NonNull View rootView) {
    int id;
    // lower_stack is checked first, so if both stacks are missing the message names lower_stack.
    missingId: {
      id = R.id.lower_stack;
      CardStackView lowerStack = ViewBindings.findChildViewById(rootView, id);
      if (lowerStack == null) {
        break missingId;
      }

      id = R.id.upper_stack;
      CardStackView upperStack = ViewBindings.findChildViewById(rootView, id);
      if (upperStack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // stacks were found.
      return new FragmentWishPromotionsCardBinding((LinearLayout) rootView, lowerStack, upperStack);
    }
    // Reached only through a break, with id holding the stack that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

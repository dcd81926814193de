/*
 * Holds typed references into the single-mode promotions card layout: a LinearLayout root and the
 * CardStackView beneath it. Both inflate overloads build the view tree and pass it to bind, which
 * looks up the stack and throws if it is absent. The constructor runs only after that check, so
 * every instance carries non-null views.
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

public final class FragmentWishPromotionsCardSingleModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView singleStack;

  private FragmentWishPromotionsCardSingleModeBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView singleStack) {
    this.rootView = rootView;
    this.singleStack = singleStack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishPromotionsCardSingleModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishPromotionsCardSingleModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The add is done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wish_promotions_card_single_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishPromotionsCardSingleModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after the break, it still names the view that was not
    // found for the error message.
    missingId: {
      id = R.id.single_stack;
      CardStackView singleStack = ViewBindings.findChildViewById(rootView, id);
      if (singleStack == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentWishPromotionsCardSingleModeBinding((LinearLayout) rootView, singleStack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

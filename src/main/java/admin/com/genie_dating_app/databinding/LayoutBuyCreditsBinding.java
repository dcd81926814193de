/*
 * Binds layout_buy_credits, whose LinearLayout root exposes no child views, so the binding holds
 * only the root. inflate builds the tree and passes it to bind, which checks for null and casts.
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

public final class LayoutBuyCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBuyCreditsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_buy_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCreditsBinding bind(@NonNull View rootView) {
    // Rejects a null view with its parameter name, since the cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutBuyCreditsBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the history_showcase layout, whose only bound view is its LinearLayout root; inflate
 * builds the layout and bind wraps it without any child lookups.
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

public final class HistoryShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout innerLayoutWish;

  private HistoryShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerLayoutWish) {
    this.rootView = rootView;
    this.innerLayoutWish = innerLayoutWish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.history_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryShowcaseBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so both fields point at it; the cast throws
    // ClassCastException for any other view type.
    LinearLayout innerLayoutWish = (LinearLayout) rootView;

    return new HistoryShowcaseBinding((LinearLayout) rootView, innerLayoutWish);
  }
}

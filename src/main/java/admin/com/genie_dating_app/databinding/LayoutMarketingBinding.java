/*
 * Wraps the marketing layout, whose LinearLayout root is also the only exposed view, so there are
 * no child lookups at all. Both inflate overloads end in bind, which only checks for null and
 * casts.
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

public final class LayoutMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than finding it by ID.
   */
  @NonNull
  public final LinearLayout innerLayoutWish;

  private LayoutMarketingBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketingBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only case reported as NullPointerException, and
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout innerLayoutWish = (LinearLayout) rootView;

    // Both casts need a LinearLayout root; otherwise they throw ClassCastException.
    return new LayoutMarketingBinding((LinearLayout) rootView, innerLayoutWish);
  }
}

/*
 * Binds the showcase layout, whose root is the only view it exposes. bind does no id lookup and
 * passes the root itself as both the root and innerLayoutWish.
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

public final class WishSettingsShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayoutWish;

  private WishSettingsShowcaseBinding(@NonNull LinearLayout rootView,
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
  public static WishSettingsShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishSettingsShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind needs because it uses
    // that very view as innerLayoutWish.
    View root = inflater.inflate(R.layout.wish_settings_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishSettingsShowcaseBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException naming rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused for this field, so getRoot() and innerLayoutWish are the same object. The
    // cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout innerLayoutWish = (LinearLayout) rootView;

    return new WishSettingsShowcaseBinding((LinearLayout) rootView, innerLayoutWish);
  }
}

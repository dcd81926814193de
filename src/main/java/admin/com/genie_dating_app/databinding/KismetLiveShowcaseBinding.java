/*
 * Binds the kismet_live_showcase layout, whose LinearLayout root is also the one exposed child,
 * innerLayoutWish. bind makes no child lookups, so it can fail only on a null view or a root of
 * another type.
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

public final class KismetLiveShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind casts rootView for both this field and rootView.
   */
  @NonNull
  public final LinearLayout innerLayoutWish;

  private KismetLiveShowcaseBinding(@NonNull LinearLayout rootView,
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
  public static KismetLiveShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KismetLiveShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kismet_live_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KismetLiveShowcaseBinding bind(@NonNull View rootView) {
    // An explicit check, because the annotation does not stop a null at run time. Casting null
    // succeeds, so without this check the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout innerLayoutWish = (LinearLayout) rootView;

    return new KismetLiveShowcaseBinding((LinearLayout) rootView, innerLayoutWish);
  }
}

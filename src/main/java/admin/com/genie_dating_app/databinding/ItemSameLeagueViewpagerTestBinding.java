/*
 * Wraps a layout whose root is a ConstraintLayout and which exposes no child views, so binding
 * needs no id lookups. The inflate overloads inflate the layout and hand the root to bind, which
 * only checks it for null and casts it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSameLeagueViewpagerTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSameLeagueViewpagerTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameLeagueViewpagerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameLeagueViewpagerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_same_league_viewpager_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameLeagueViewpagerTestBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only input rejected here, reported by
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemSameLeagueViewpagerTestBinding((ConstraintLayout) rootView);
  }
}

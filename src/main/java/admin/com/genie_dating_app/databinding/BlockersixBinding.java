/*
 * Wraps the blockersix layout, whose root is a LinearLayout, without exposing any child views;
 * inflate builds the tree, adds it to parent only when attachToParent is true, and passes the root
 * to bind, which checks for null and casts.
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

public final class BlockersixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockersixBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockersixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockersixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blockersix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockersixBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException carrying the message rootView, despite the NonNull annotation,
    // before the cast below would be attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockersixBinding((LinearLayout) rootView);
  }
}

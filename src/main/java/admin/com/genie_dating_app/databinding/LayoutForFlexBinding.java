/*
 * Wraps a layout whose root is a single TextView, exposing it both through getRoot and as
 * flexItem. Inflation ends in bind, which looks up no children: it only checks rootView for null
 * and casts it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutForFlexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flexItem;

  private LayoutForFlexBinding(@NonNull TextView rootView, @NonNull TextView flexItem) {
    this.rootView = rootView;
    this.flexItem = flexItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView attaches it only when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.layout_for_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFlexBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the casts below and produce a binding whose
    // views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type throws ClassCastException here.
    TextView flexItem = (TextView) rootView;

    return new LayoutForFlexBinding((TextView) rootView, flexItem);
  }
}

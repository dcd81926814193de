/*
 * Wraps the flex-new layout, whose root is a single TextView exposed both through getRoot and as
 * flexItem. Inflation ends in bind, which looks up no children: it only rejects a null rootView
 * and casts it to TextView.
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

public final class LayoutForFlexNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flexItem;

  private LayoutForFlexNewBinding(@NonNull TextView rootView, @NonNull TextView flexItem) {
    this.rootView = rootView;
    this.flexItem = flexItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFlexNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFlexNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. A true attachToParent attaches it through addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_flex_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFlexNewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being built around a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flexItem and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView flexItem = (TextView) rootView;

    return new LayoutForFlexNewBinding((TextView) rootView, flexItem);
  }
}

/*
 * Wraps the flex-new-without-size-limit layout, whose only view is its TextView root, exposed both
 * through getRoot and as flexItem. Both inflate methods end in bind, which looks up no children:
 * it rejects a null rootView and casts it to TextView.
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

public final class LayoutForFlexNewWithoutSizeLimitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flexItem;

  private LayoutForFlexNewWithoutSizeLimitBinding(@NonNull TextView rootView,
      @NonNull TextView flexItem) {
    this.rootView = rootView;
    this.flexItem = flexItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFlexNewWithoutSizeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFlexNewWithoutSizeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attachment is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_for_flex_new_without_size_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFlexNewWithoutSizeLimitBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check bind would return a binding holding null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a TextView; any other view class throws ClassCastException at this cast.
    TextView flexItem = (TextView) rootView;

    return new LayoutForFlexNewWithoutSizeLimitBinding((TextView) rootView, flexItem);
  }
}

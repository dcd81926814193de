/*
 * Wraps the root LinearLayout of layout_textview_delay_duration, a layout with no child views
 * exposed by id. Both inflate overloads go through bind, so they share its null check and its
 * cast.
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

public final class LayoutTextviewDelayDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTextviewDelayDurationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewDelayDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewDelayDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching happens only through the addView below, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_textview_delay_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewDelayDurationBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null view is rejected here under a clear name
    // rather than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed here; the only requirement is that the root be a LinearLayout.
    return new LayoutTextviewDelayDurationBinding((LinearLayout) rootView);
  }
}

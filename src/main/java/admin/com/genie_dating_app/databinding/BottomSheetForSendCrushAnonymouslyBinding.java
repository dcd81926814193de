/*
 * Binds the bottom_sheet_for_send_crush_anonymously layout, whose root LinearLayout is the only
 * bound view. bind performs no child lookups. It only checks for null and casts the root, so the
 * single field and getRoot return the same object.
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

public final class BottomSheetForSendCrushAnonymouslyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetAnonymous;

  /**
   * Takes the same view twice: once as the root and once as bottomSheetAnonymous.
   */
  private BottomSheetForSendCrushAnonymouslyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetAnonymous) {
    this.rootView = rootView;
    this.bottomSheetAnonymous = bottomSheetAnonymous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetForSendCrushAnonymouslyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetForSendCrushAnonymouslyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_for_send_crush_anonymously, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetForSendCrushAnonymouslyBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root, so changes made through bottomSheetAnonymous affect the root itself.
    LinearLayout bottomSheetAnonymous = (LinearLayout) rootView;

    return new BottomSheetForSendCrushAnonymouslyBinding((LinearLayout) rootView,
        bottomSheetAnonymous);
  }
}

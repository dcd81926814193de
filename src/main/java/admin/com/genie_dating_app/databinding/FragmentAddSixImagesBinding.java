/*
 * Binds the six-images layout, which has a FrameLayout root and no child views to look up, so the
 * binding holds only that root. Both inflate overloads end in bind, which only checks for null and
 * casts.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddSixImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddSixImagesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSixImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSixImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent as true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_add_six_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSixImagesBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this check is the only place a null root is caught.
    // Casting null to FrameLayout would succeed and leave a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddSixImagesBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the fragment_matches_and_request layout, which exposes no child views: bind only checks
 * the root and casts it to FrameLayout, and the object simply carries that root for getRoot.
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

public final class FragmentMatchesAndRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMatchesAndRequestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesAndRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesAndRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches_and_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesAndRequestBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with a null root would be created;
    // instead the call fails with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMatchesAndRequestBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the fragment_sliding layout, whose FrameLayout root holds one required ImageView with id
 * id_iv_date_image. inflate builds the tree and hands it to bind, which finds that single view and
 * either returns a binding holding it or throws naming the missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSlidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idIvDateImage;

  private FragmentSlidingBinding(@NonNull FrameLayout rootView, @NonNull ImageView idIvDateImage) {
    this.rootView = rootView;
    this.idIvDateImage = idIvDateImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView below is called on it;
    // passing false to the inflater leaves the attaching to that call.
    View root = inflater.inflate(R.layout.fragment_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlidingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_iv_date_image;
      ImageView idIvDateImage = ViewBindings.findChildViewById(rootView, id);
      if (idIvDateImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentSlidingBinding((FrameLayout) rootView, idIvDateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

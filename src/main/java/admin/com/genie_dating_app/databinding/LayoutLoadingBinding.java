/*
 * Gives typed access to the one ImageView in the loading layout, under a RelativeLayout root. It
 * looks up the same ID as the big loading layout but inflates R.layout.layout_loading, so the two
 * bindings are separate.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingAnimImageview;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingAnimImageview) {
    this.rootView = rootView;
    this.loadingAnimImageview = loadingAnimImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params. The root is added below when requested,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_anim_imageview;
      ImageView loadingAnimImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimImageview == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; otherwise this cast throws ClassCastException rather than the
      // missing-ID exception.
      return new LayoutLoadingBinding((RelativeLayout) rootView, loadingAnimImageview);
    }
    // Reached only when the lookup returned null; the int ID is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_switching_dual_mode_left layout to a holder with its LinearLayout root and the
 * loading ImageView, found under the same id as in LayoutSwitchingDualModeBinding but inside a
 * different layout resource. The inflate overloads inflate that layout, attach it if asked and
 * hand the view to bind. bind checks that the one required child exists before anything is built.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSwitchingDualModeLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingAnimImageview;

  private LayoutSwitchingDualModeLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingAnimImageview) {
    this.rootView = rootView;
    this.loadingAnimImageview = loadingAnimImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchingDualModeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchingDualModeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets the parent supply layout parameters without the
    // inflater attaching the view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_switching_dual_mode_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchingDualModeLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.loading_anim_imageview;
      ImageView loadingAnimImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimImageview == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutSwitchingDualModeLeftBinding((LinearLayout) rootView, loadingAnimImageview);
    }
    // The error names the id that failed the lookup, read back as a resource name such as
    // "<package>:id/loading_anim_imageview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

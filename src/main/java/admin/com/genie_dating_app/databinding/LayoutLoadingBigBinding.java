/*
 * Binds the big loading layout, a RelativeLayout root with one ImageView, so callers can reach
 * that image as a field. Either inflate overload ends in bind, which throws if
 * loading_anim_imageview is not found under the root.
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

public final class LayoutLoadingBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingAnimImageview;

  private LayoutLoadingBigBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutLoadingBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only shapes layout params. Attaching is done by addView when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBigBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports loading_anim_imageview. A root that is not a
    // RelativeLayout fails at the cast instead.
    missingId: {
      id = R.id.loading_anim_imageview;
      ImageView loadingAnimImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimImageview == null) {
        break missingId;
      }

      return new LayoutLoadingBigBinding((RelativeLayout) rootView, loadingAnimImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custome_dialog_videoalert layout: a RelativeLayout root holding one required image
 * view, ivImagegif. Both inflate overloads inflate without attaching, optionally add the root to
 * the given parent, then call bind. bind either finds iv_imagegif or throws a NullPointerException
 * with that ID's resource name.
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

public final class CustomeDialogVideoalertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImagegif;

  /**
   * Private; reached only from bind once the image is found.
   */
  private CustomeDialogVideoalertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImagegif) {
    this.rootView = rootView;
    this.ivImagegif = ivImagegif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeDialogVideoalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeDialogVideoalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custome_dialog_videoalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeDialogVideoalertBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // With a single lookup, a break here always reports iv_imagegif.
    missingId: {
      id = R.id.iv_imagegif;
      ImageView ivImagegif = ViewBindings.findChildViewById(rootView, id);
      if (ivImagegif == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CustomeDialogVideoalertBinding((RelativeLayout) rootView, ivImagegif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

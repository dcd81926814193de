/*
 * Binds the sliding_image_layout layout: a FrameLayout that holds a ScalableImageView and a
 * ProgressBar. The inflate overloads build the tree and finish in bind, and bind also accepts a
 * tree made elsewhere. Both children are resolved before construction, so neither field of an
 * instance is null. A missing child stops binding with its resource name.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.ScalableImageView;

public final class SlidingImageLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ScalableImageView, so the element with id id_iv_date_image must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ScalableImageView idIvDateImage;

  @NonNull
  public final ProgressBar progressBarSwipeImage;

  private SlidingImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ScalableImageView idIvDateImage, @NonNull ProgressBar progressBarSwipeImage) {
    this.rootView = rootView;
    this.idIvDateImage = idIvDateImage;
    this.progressBarSwipeImage = progressBarSwipeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the FrameLayout root is returned. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.sliding_image_layout, parent, false);
    if (attachToParent) {
      // A null parent fails here if attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The image is looked up first. If it is missing, id stays at R.id.id_iv_date_image and the
    // progress bar is never searched.
    missingId: {
      id = R.id.id_iv_date_image;
      ScalableImageView idIvDateImage = ViewBindings.findChildViewById(rootView, id);
      if (idIvDateImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_swipe_image;
      ProgressBar progressBarSwipeImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSwipeImage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a FrameLayout.
      return new SlidingImageLayoutBinding((FrameLayout) rootView, idIvDateImage,
          progressBarSwipeImage);
    }
    // The id is reported by its full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_show_image layout: a RelativeLayout root, a
 * PhotoView, three ImageViews and a LinearLayout. Both inflate overloads build the tree from that
 * layout and pass it to bind. bind looks up each child by id in a fixed order, stops at the first
 * absent one and throws with that id's resource name. Once bind returns, every field is set and
 * final, so callers read the views straight from the fields.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idBackk;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private, so an instance only comes out of bind after all five children have been found.
   */
  private FragmentShowImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idBackk,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout layoutDots,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.idBackk = idBackk;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutDots = layoutDots;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout params for the root. The addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_backk;
      ImageView idBackk = ViewBindings.findChildViewById(rootView, id);
      if (idBackk == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new FragmentShowImageBinding((RelativeLayout) rootView, idBackk, imgLeft, imgRight,
          layoutDots, photoView);
    }
    // Example: with img_left absent, id still holds R.id.img_left when the break fires, so the
    // message names that entry and the checks for img_right, layout_dots and photo_view never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

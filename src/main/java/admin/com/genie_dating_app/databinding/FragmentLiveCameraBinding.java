/*
 * Binds the fragment_live_camera layout: inflate builds the view tree from that resource and hands
 * the root to bind, which finds nine child views by ID and stores them, with the RelativeLayout
 * root, in final fields. Callers then reach the views through these fields instead of searching
 * for them. Objects are created only by bind, after each view has been found, so a returned
 * instance has no null fields.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLiveCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView img1Dot;

  @NonNull
  public final ImageView img2Dot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llOptionOne;

  @NonNull
  public final LinearLayout llOptionTwo;

  private FragmentLiveCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull TextView bottomText2, @NonNull PreviewView cameraPreview, @NonNull TextView guide,
      @NonNull ImageView img1Dot, @NonNull ImageView img2Dot, @NonNull ImageView imgBack,
      @NonNull LinearLayout llOptionOne, @NonNull LinearLayout llOptionTwo) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.bottomText2 = bottomText2;
    this.cameraPreview = cameraPreview;
    this.guide = guide;
    this.img1Dot = img1Dot;
    this.img2Dot = img2Dot;
    this.imgBack = imgBack;
    this.llOptionOne = llOptionOne;
    this.llOptionTwo = llOptionTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and no container
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent; the parent only supplies layout params, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_live_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks straight to the throw below, and id still holds the ID being
    // searched; e.g. if img_back is absent, six lookups have succeeded, id is img_back, and the
    // two LinearLayouts are never searched.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottom_text2;
      TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.img_1_dot;
      ImageView img1Dot = ViewBindings.findChildViewById(rootView, id);
      if (img1Dot == null) {
        break missingId;
      }

      id = R.id.img_2_dot;
      ImageView img2Dot = ViewBindings.findChildViewById(rootView, id);
      if (img2Dot == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_option_one;
      LinearLayout llOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (llOptionOne == null) {
        break missingId;
      }

      id = R.id.ll_option_two;
      LinearLayout llOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentLiveCameraBinding((RelativeLayout) rootView, bottomText, bottomText2,
          cameraPreview, guide, img1Dot, img2Dot, imgBack, llOptionOne, llOptionTwo);
    }
    // getResourceName turns the numeric ID into a package-qualified name such as
    // admin.com.genie_dating_app:id/guide, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

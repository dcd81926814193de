/*
 * Binds the live animation layout to typed references for ten required children under a
 * RelativeLayout root: six circular image views, three ConstraintLayout containers and one
 * TextView. Both inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each child in a fixed order and builds the binding only if all ten are found. The result holds
 * no mutable state: its fields name the same views for as long as the binding is kept, and getRoot
 * returns the root that was passed in or inflated.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentKismetLiveAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img1;

  @NonNull
  public final CircleImageView img2;

  @NonNull
  public final CircleImageView img3;

  @NonNull
  public final CircleImageView img4;

  @NonNull
  public final CircleImageView img5;

  @NonNull
  public final CircleImageView img6;

  @NonNull
  public final ConstraintLayout rlOneImage;

  @NonNull
  public final ConstraintLayout rlThreeImages;

  @NonNull
  public final ConstraintLayout rlTwoImages;

  @NonNull
  public final TextView tv1;

  private FragmentKismetLiveAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView img1, @NonNull CircleImageView img2, @NonNull CircleImageView img3,
      @NonNull CircleImageView img4, @NonNull CircleImageView img5, @NonNull CircleImageView img6,
      @NonNull ConstraintLayout rlOneImage, @NonNull ConstraintLayout rlThreeImages,
      @NonNull ConstraintLayout rlTwoImages, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.rlOneImage = rlOneImage;
    this.rlThreeImages = rlThreeImages;
    this.rlTwoImages = rlTwoImages;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout, so callers can use root-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentKismetLiveAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is then responsible for placing
    // getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetLiveAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the new root instead of parent, while a
    // non-null parent still lets the root's layout attributes become proper layout params.
    View root = inflater.inflate(R.layout.fragment_kismet_live_anim, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    // The lookup runs on the freshly inflated root, not on parent, so views of the same IDs
    // elsewhere in parent are never picked up.
    return bind(root);
  }

  @NonNull
  public static FragmentKismetLiveAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each break skips the remaining lookups, so only the first absent view is reported. For
    // example, if img_3 and tv_1 are both missing, id stops at R.id.img_3 and tv_1 is never
    // checked.
    missingId: {
      id = R.id.img_1;
      CircleImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      CircleImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      CircleImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      CircleImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      CircleImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      CircleImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      // The three containers are checked only after all six images were found, so a missing
      // container surfaces only once every image is present.
      id = R.id.rl_one_image;
      ConstraintLayout rlOneImage = ViewBindings.findChildViewById(rootView, id);
      if (rlOneImage == null) {
        break missingId;
      }

      id = R.id.rl_three_images;
      ConstraintLayout rlThreeImages = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeImages == null) {
        break missingId;
      }

      id = R.id.rl_two_images;
      ConstraintLayout rlTwoImages = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoImages == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentKismetLiveAnimBinding((RelativeLayout) rootView, img1, img2, img3, img4,
          img5, img6, rlOneImage, rlThreeImages, rlTwoImages, tv1);
    }
    // getResourceName turns the failed numeric ID back into its package:id/name form so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

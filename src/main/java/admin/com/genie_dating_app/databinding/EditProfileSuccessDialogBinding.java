/*
 * Wraps the edit_profile_success_dialog layout, a LinearLayout root holding three images, an inner
 * LinearLayout and three text views, and exposes them as public final fields. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves all seven ids in field
 * order and constructs the binding only when each one is found. A missing view ends binding with a
 * NullPointerException naming the first absent id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgConfeti;

  @NonNull
  public final ImageView imgStars;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * A second LinearLayout under the root; findChildViewById never matches the root itself, so
   * ll_content must sit on a descendant, not on the top element.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFillOpinions;

  /**
   * Private, so the only path to an instance is bind, after all seven views are resolved.
   */
  private EditProfileSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgConfeti, @NonNull ImageView imgStars, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout llContent, @NonNull TextView tvCongrats, @NonNull TextView tvContinue,
      @NonNull TextView tvFillOpinions) {
    this.rootView = rootView;
    this.imgConfeti = imgConfeti;
    this.imgStars = imgStars;
    this.imgSuccess = imgSuccess;
    this.llContent = llContent;
    this.tvCongrats = tvCongrats;
    this.tvContinue = tvContinue;
    this.tvFillOpinions = tvFillOpinions;
  }

  /**
   * Typed as LinearLayout so orientation and other LinearLayout methods on the root need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the LinearLayout itself rather than the
    // parent; attaching to a non-null parent happens right after.
    View root = inflater.inflate(R.layout.edit_profile_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, a break leaves the first missing id in it. For
    // example, if only tv_continue and tv_fill_opinions were absent, the message would name
    // tv_continue.
    missingId: {
      id = R.id.img_confeti;
      ImageView imgConfeti = ViewBindings.findChildViewById(rootView, id);
      if (imgConfeti == null) {
        break missingId;
      }

      id = R.id.img_stars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_congrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_fill_opinions;
      TextView tvFillOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvFillOpinions == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root other than a LinearLayout.
      return new EditProfileSuccessDialogBinding((LinearLayout) rootView, imgConfeti, imgStars,
          imgSuccess, llContent, tvCongrats, tvContinue, tvFillOpinions);
    }
    // The resource name, not the integer id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

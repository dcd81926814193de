/*
 * Binds the row_grid_upload_profile layout. bind finds an upload progress bar and two
 * RoundedImageView children, for the delete icon and the picture, and holds them with the
 * RelativeLayout root. inflate creates the tree and routes it through bind, which returns a holder
 * only after all three lookups succeed and throws on the first one that fails.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RowGridUploadProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar idIvImgUploadProgress;

  @NonNull
  public final RoundedImageView ivDeleteImage;

  @NonNull
  public final RoundedImageView profilePic;

  private RowGridUploadProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar idIvImgUploadProgress, @NonNull RoundedImageView ivDeleteImage,
      @NonNull RoundedImageView profilePic) {
    this.rootView = rootView;
    this.idIvImgUploadProgress = idIvImgUploadProgress;
    this.ivDeleteImage = ivDeleteImage;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridUploadProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridUploadProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned value the row's own RelativeLayout. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.row_grid_upload_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridUploadProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups follow field order. If the progress bar exists but iv_delete_image does not, id is
    // R.id.iv_delete_image at the break and profilePic is never searched.
    missingId: {
      id = R.id.id_iv_img_upload_progress;
      ProgressBar idIvImgUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (idIvImgUploadProgress == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      RoundedImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.profilePic;
      // The result is cast to RoundedImageView at assignment, so a plain ImageView under this ID
      // throws ClassCastException rather than reaching the missing-view message.
      RoundedImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException on this cast.
      return new RowGridUploadProfileBinding((RelativeLayout) rootView, idIvImgUploadProgress,
          ivDeleteImage, profilePic);
    }
    // Reports the first ID not found, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

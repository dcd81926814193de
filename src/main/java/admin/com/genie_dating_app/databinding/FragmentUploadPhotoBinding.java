/*
 * Collects the views of the fragment_upload_photo layout into one object: a ScrollView root and
 * fifteen children. These include five ImageViews, seven TextViews, a platform ProgressBar and a
 * RingProgressBar from an imported third-party library. Callers get an instance from inflate,
 * which builds the tree and then calls bind, or from bind on a tree they already have. bind looks
 * up each child by id in field order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it hands all fifteen to the private constructor, so no
 * field of a returned binding is null.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class FragmentUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView guideLayProto;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final ImageView idIvProfileImg;

  @NonNull
  public final TextView idTvChooseFromGallery;

  @NonNull
  public final TextView idTvImportFacebook;

  @NonNull
  public final TextView idTvImportInstagram;

  @NonNull
  public final TextView idTvNextAddPhotoOption;

  @NonNull
  public final TextView idTvTakePhoto;

  /**
   * Bound from id_tv_terms_privacy_1. The trailing number of the id becomes the suffix 1 of the
   * field name.
   */
  @NonNull
  public final TextView idTvTermsPrivacy1;

  @NonNull
  public final ProgressBar idUploadImgProgress;

  @NonNull
  public final ImageView imageAccepted;

  @NonNull
  public final ImageView imageRejected;

  @NonNull
  public final LinearLayout llAddPhotoOption;

  @NonNull
  public final ImageView magicGuideIconProto;

  /**
   * Unlike idUploadImgProgress, this is not a platform ProgressBar. bind looks it up under the id
   * ringProgress_proto, whose mixed case does not carry into the field name.
   */
  @NonNull
  public final RingProgressBar ringProgressProto;

  private FragmentUploadPhotoBinding(@NonNull ScrollView rootView,
      @NonNull TextView guideLayProto, @NonNull ImageView idIvClose,
      @NonNull ImageView idIvProfileImg, @NonNull TextView idTvChooseFromGallery,
      @NonNull TextView idTvImportFacebook, @NonNull TextView idTvImportInstagram,
      @NonNull TextView idTvNextAddPhotoOption, @NonNull TextView idTvTakePhoto,
      @NonNull TextView idTvTermsPrivacy1, @NonNull ProgressBar idUploadImgProgress,
      @NonNull ImageView imageAccepted, @NonNull ImageView imageRejected,
      @NonNull LinearLayout llAddPhotoOption, @NonNull ImageView magicGuideIconProto,
      @NonNull RingProgressBar ringProgressProto) {
    this.rootView = rootView;
    this.guideLayProto = guideLayProto;
    this.idIvClose = idIvClose;
    this.idIvProfileImg = idIvProfileImg;
    this.idTvChooseFromGallery = idTvChooseFromGallery;
    this.idTvImportFacebook = idTvImportFacebook;
    this.idTvImportInstagram = idTvImportInstagram;
    this.idTvNextAddPhotoOption = idTvNextAddPhotoOption;
    this.idTvTakePhoto = idTvTakePhoto;
    this.idTvTermsPrivacy1 = idTvTermsPrivacy1;
    this.idUploadImgProgress = idUploadImgProgress;
    this.imageAccepted = imageAccepted;
    this.imageRejected = imageRejected;
    this.llAddPhotoOption = llAddPhotoOption;
    this.magicGuideIconProto = magicGuideIconProto;
    this.ringProgressProto = ringProgressProto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The method adds it to parent afterwards, so
    // bind still gets the layout's own ScrollView. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after a break, where it names the view that was
    // not found.
    int id;
    // Every null lookup breaks out of this labeled block past the return, so the only way out
    // without an exception is the constructor call below.
    missingId: {
      id = R.id.guide_lay_proto;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, which is what drives the break checks.
      TextView guideLayProto = ViewBindings.findChildViewById(rootView, id);
      if (guideLayProto == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_iv_profile_img;
      ImageView idIvProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (idIvProfileImg == null) {
        break missingId;
      }

      id = R.id.id_tv_choose_from_gallery;
      TextView idTvChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (idTvChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.id_tv_import_facebook;
      TextView idTvImportFacebook = ViewBindings.findChildViewById(rootView, id);
      if (idTvImportFacebook == null) {
        break missingId;
      }

      id = R.id.id_tv_import_instagram;
      TextView idTvImportInstagram = ViewBindings.findChildViewById(rootView, id);
      if (idTvImportInstagram == null) {
        break missingId;
      }

      id = R.id.id_tv_next_add_photo_option;
      TextView idTvNextAddPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (idTvNextAddPhotoOption == null) {
        break missingId;
      }

      id = R.id.id_tv_take_photo;
      TextView idTvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (idTvTakePhoto == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy_1;
      TextView idTvTermsPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy1 == null) {
        break missingId;
      }

      id = R.id.id_upload_img_progress;
      ProgressBar idUploadImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (idUploadImgProgress == null) {
        break missingId;
      }

      id = R.id.image_accepted;
      ImageView imageAccepted = ViewBindings.findChildViewById(rootView, id);
      if (imageAccepted == null) {
        break missingId;
      }

      id = R.id.image_rejected;
      ImageView imageRejected = ViewBindings.findChildViewById(rootView, id);
      if (imageRejected == null) {
        break missingId;
      }

      id = R.id.ll_add_photo_option;
      LinearLayout llAddPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhotoOption == null) {
        break missingId;
      }

      id = R.id.magic_guide_icon_proto;
      ImageView magicGuideIconProto = ViewBindings.findChildViewById(rootView, id);
      if (magicGuideIconProto == null) {
        break missingId;
      }

      id = R.id.ringProgress_proto;
      // The assignment casts whatever view carries this id to RingProgressBar, so the layout must
      // use that class, not a platform ProgressBar, for ringProgress_proto.
      RingProgressBar ringProgressProto = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressProto == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException after all fifteen
      // lookups have passed.
      return new FragmentUploadPhotoBinding((ScrollView) rootView, guideLayProto, idIvClose,
          idIvProfileImg, idTvChooseFromGallery, idTvImportFacebook, idTvImportInstagram,
          idTvNextAddPhotoOption, idTvTakePhoto, idTvTermsPrivacy1, idUploadImgProgress,
          imageAccepted, imageRejected, llAddPhotoOption, magicGuideIconProto, ringProgressProto);
    }
    // Example: if the first eleven views are found but image_rejected is missing, id holds
    // R.id.image_rejected. In that case ll_add_photo_option, magic_guide_icon_proto and
    // ringProgress_proto are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

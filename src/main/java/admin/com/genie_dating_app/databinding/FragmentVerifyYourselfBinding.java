/*
 * Gives typed access to the views of the fragment_verify_yourself layout. Callers get an instance
 * from one of the two inflate overloads, which both end in bind, or by passing an already inflated
 * root straight to bind. bind looks up each required child by id in a fixed order and throws at
 * the first one it cannot find, so an object is built only when all twenty-two children exist. An
 * instance holds nothing but final view references and never changes after construction.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Instances come only from bind because the constructor is private, so every public field refers
 * to a view that was actually found.
 */
public final class FragmentVerifyYourselfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayy;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout dummyCrossLay;

  @NonNull
  public final LinearLayout dummyLay;

  @NonNull
  public final TextView dummyText;

  @NonNull
  public final LinearLayout guideLaySelfie;

  @NonNull
  public final LinearLayout guideLaySelfiee;

  @NonNull
  public final TextView guidelinesText;

  @NonNull
  public final ProgressBar idUploadImgProgress;

  @NonNull
  public final ImageView imageRejected;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final ImageView magicGuideIconProto;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView poseImage;

  @NonNull
  public final ImageView poseImageDummy;

  @NonNull
  public final TextView ready;

  @NonNull
  public final TextView requestTxt;

  @NonNull
  public final RingProgressBar ringProgress;

  @NonNull
  public final TextView textGenieGuidelines;

  @NonNull
  public final LinearLayout textLay;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Stores its arguments without checking them, because bind has already rejected any null view.
   * Several parameters share a type, so swapping two of them would still compile and would bind
   * the wrong views.
   */
  private FragmentVerifyYourselfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayy, @NonNull CircleImageView circleImage,
      @NonNull ImageView close, @NonNull LinearLayout dummyCrossLay,
      @NonNull LinearLayout dummyLay, @NonNull TextView dummyText,
      @NonNull LinearLayout guideLaySelfie, @NonNull LinearLayout guideLaySelfiee,
      @NonNull TextView guidelinesText, @NonNull ProgressBar idUploadImgProgress,
      @NonNull ImageView imageRejected, @NonNull LinearLayout llNote,
      @NonNull ImageView magicGuideIconProto, @NonNull TextView next,
      @NonNull ImageView poseImage, @NonNull ImageView poseImageDummy, @NonNull TextView ready,
      @NonNull TextView requestTxt, @NonNull RingProgressBar ringProgress,
      @NonNull TextView textGenieGuidelines, @NonNull LinearLayout textLay,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.bottomLayy = bottomLayy;
    this.circleImage = circleImage;
    this.close = close;
    this.dummyCrossLay = dummyCrossLay;
    this.dummyLay = dummyLay;
    this.dummyText = dummyText;
    this.guideLaySelfie = guideLaySelfie;
    this.guideLaySelfiee = guideLaySelfiee;
    this.guidelinesText = guidelinesText;
    this.idUploadImgProgress = idUploadImgProgress;
    this.imageRejected = imageRejected;
    this.llNote = llNote;
    this.magicGuideIconProto = magicGuideIconProto;
    this.next = next;
    this.poseImage = poseImage;
    this.poseImageDummy = poseImageDummy;
    this.ready = ready;
    this.requestTxt = requestTxt;
    this.ringProgress = ringProgress;
    this.textGenieGuidelines = textGenieGuidelines;
    this.textLay = textLay;
    this.topBar = topBar;
  }

  /**
   * Returns the same view object that was passed to bind, typed as the RelativeLayout it was cast
   * to there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static FragmentVerifyYourselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds. parent, if given, supplies the layout parameters for the root. When
   * attachToParent is true, parent must not be null, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentVerifyYourselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root instead of parent,
    // which is what bind needs; attaching, when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.fragment_verify_yourself, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as parent's last child, and this happens before
      // bind runs its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose top view is a RelativeLayout holding every id below;
   * otherwise it throws and creates nothing.
   */
  @NonNull
  public static FragmentVerifyYourselfBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null check breaks out of this block, while full success returns from inside it, so the
    // lines after the block run only when a view is missing.
    missingId: {
      // id is set before each lookup, which keeps it equal to the failing id on exit. Example: if
      // bottom_layy and circle_image are found but close is not, the third check breaks with id
      // equal to R.id.close, and the error names that id.
      id = R.id.bottom_layy;
      // findChildViewById searches the views beneath rootView, not rootView itself, and gives null
      // when nothing matches. A match of another class fails this assignment with
      // ClassCastException.
      RelativeLayout bottomLayy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayy == null) {
        break missingId;
      }

      id = R.id.circle_image;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dummy_cross_lay;
      LinearLayout dummyCrossLay = ViewBindings.findChildViewById(rootView, id);
      if (dummyCrossLay == null) {
        break missingId;
      }

      id = R.id.dummy_lay;
      LinearLayout dummyLay = ViewBindings.findChildViewById(rootView, id);
      if (dummyLay == null) {
        break missingId;
      }

      id = R.id.dummy_text;
      TextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.guide_lay_selfie;
      LinearLayout guideLaySelfie = ViewBindings.findChildViewById(rootView, id);
      if (guideLaySelfie == null) {
        break missingId;
      }

      id = R.id.guide_lay_selfiee;
      LinearLayout guideLaySelfiee = ViewBindings.findChildViewById(rootView, id);
      if (guideLaySelfiee == null) {
        break missingId;
      }

      id = R.id.guidelines_text;
      TextView guidelinesText = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesText == null) {
        break missingId;
      }

      id = R.id.id_upload_img_progress;
      ProgressBar idUploadImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (idUploadImgProgress == null) {
        break missingId;
      }

      id = R.id.image_rejected;
      ImageView imageRejected = ViewBindings.findChildViewById(rootView, id);
      if (imageRejected == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.magic_guide_icon_proto;
      ImageView magicGuideIconProto = ViewBindings.findChildViewById(rootView, id);
      if (magicGuideIconProto == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pose_image;
      ImageView poseImage = ViewBindings.findChildViewById(rootView, id);
      if (poseImage == null) {
        break missingId;
      }

      id = R.id.pose_image_dummy;
      ImageView poseImageDummy = ViewBindings.findChildViewById(rootView, id);
      if (poseImageDummy == null) {
        break missingId;
      }

      id = R.id.ready;
      TextView ready = ViewBindings.findChildViewById(rootView, id);
      if (ready == null) {
        break missingId;
      }

      id = R.id.request_txt;
      TextView requestTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestTxt == null) {
        break missingId;
      }

      id = R.id.ringProgress;
      RingProgressBar ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      id = R.id.text_genie_guidelines;
      TextView textGenieGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (textGenieGuidelines == null) {
        break missingId;
      }

      id = R.id.text_lay;
      LinearLayout textLay = ViewBindings.findChildViewById(rootView, id);
      if (textLay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentVerifyYourselfBinding((RelativeLayout) rootView, bottomLayy, circleImage,
          close, dummyCrossLay, dummyLay, dummyText, guideLaySelfie, guideLaySelfiee,
          guidelinesText, idUploadImgProgress, imageRejected, llNote, magicGuideIconProto, next,
          poseImage, poseImageDummy, ready, requestTxt, ringProgress, textGenieGuidelines, textLay,
          topBar);
    }
    // getResourceName turns the integer id into its full name, in package:type/entry form, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_get_email_and_password layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind looks up eleven child views by id in
 * field order and exits to a NullPointerException naming the first id not found. The root itself
 * is also exposed as mainLay, so mainLay and getRoot() return the same view object. All fields are
 * final and set once by the private constructor.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGetEmailAndPasswordBinding implements ViewBinding {
  /**
   * Same object as mainLay; held here so getRoot can return it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCnfrmPwd;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final ImageView magicvandIcon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so any change made through
   * mainLay applies to the root.
   */
  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final ImageView showHideImageCnfrmPwd;

  @NonNull
  public final ImageView showHideImagePwd;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText textCnfrmPwd;

  @NonNull
  public final EditText textPwd;

  @NonNull
  public final TextView tvDone;

  private FragmentGetEmailAndPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llCnfrmPwd,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llPwd, @NonNull ImageView magicvandIcon,
      @NonNull LinearLayout mainLay, @NonNull ImageView showHideImageCnfrmPwd,
      @NonNull ImageView showHideImagePwd, @NonNull TextView text, @NonNull EditText textCnfrmPwd,
      @NonNull EditText textPwd, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llCnfrmPwd = llCnfrmPwd;
    this.llDone = llDone;
    this.llPwd = llPwd;
    this.magicvandIcon = magicvandIcon;
    this.mainLay = mainLay;
    this.showHideImageCnfrmPwd = showHideImageCnfrmPwd;
    this.showHideImagePwd = showHideImagePwd;
    this.text = text;
    this.textCnfrmPwd = textCnfrmPwd;
    this.textPwd = textPwd;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetEmailAndPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetEmailAndPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. When a parent is
    // given it still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_get_email_and_password, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetEmailAndPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks straight to the exception after the block, skipping
    // the remaining lookups, while full success returns from inside.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_cnfrm_pwd;
      LinearLayout llCnfrmPwd = ViewBindings.findChildViewById(rootView, id);
      if (llCnfrmPwd == null) {
        break missingId;
      }

      id = R.id.ll_done;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root and this view is
      // the root itself. A root that is not a LinearLayout throws a ClassCastException at this
      // point, before the remaining lookups run.
      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.show_hide_image_cnfrm_pwd;
      ImageView showHideImageCnfrmPwd = ViewBindings.findChildViewById(rootView, id);
      if (showHideImageCnfrmPwd == null) {
        break missingId;
      }

      id = R.id.show_hide_image_pwd;
      ImageView showHideImagePwd = ViewBindings.findChildViewById(rootView, id);
      if (showHideImagePwd == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_cnfrm_pwd;
      // Declared as EditText, so the view at text_cnfrm_pwd must be an EditText or a subclass, or
      // the generic lookup's result fails its cast on assignment; the same holds for text_pwd.
      EditText textCnfrmPwd = ViewBindings.findChildViewById(rootView, id);
      if (textCnfrmPwd == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      EditText textPwd = ViewBindings.findChildViewById(rootView, id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new FragmentGetEmailAndPasswordBinding((LinearLayout) rootView, imageView, llCnfrmPwd,
          llDone, llPwd, magicvandIcon, mainLay, showHideImageCnfrmPwd, showHideImagePwd, text,
          textCnfrmPwd, textPwd, tvDone);
    }
    // Reached only through a break, so id names the first missing view in the order above, for
    // example ll_pwd when ll_done was found but ll_pwd was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

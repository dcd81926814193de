/*
 * Binds fragment_enter_password, whose RelativeLayout root holds a password EditText, a show or
 * hide image, close and continue controls and two TextViews. Callers get an instance from either
 * inflate overload, both of which route to bind, or by giving bind an already inflated root. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * one absent, so a returned binding has no null fields.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgotPwd;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final LinearLayout idIvContinue;

  @NonNull
  public final TextView idTvTermsPrivacy1;

  @NonNull
  public final ImageView magicvandIcon;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind assigns the root to both
   * fields.
   */
  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView showHidePassword;

  private FragmentEnterPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgotPwd, @NonNull ImageView idIvClose,
      @NonNull LinearLayout idIvContinue, @NonNull TextView idTvTermsPrivacy1,
      @NonNull ImageView magicvandIcon, @NonNull RelativeLayout mainLay,
      @NonNull EditText password, @NonNull ImageView showHidePassword) {
    this.rootView = rootView;
    this.forgotPwd = forgotPwd;
    this.idIvClose = idIvClose;
    this.idIvContinue = idIvContinue;
    this.idTvTermsPrivacy1 = idTvTermsPrivacy1;
    this.magicvandIcon = magicvandIcon;
    this.mainLay = mainLay;
    this.password = password;
    this.showHidePassword = showHidePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root. When attachToParent is true the root
    // is added afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, which is how the shared error path after the block knows
    // which view was missing. For example, a layout without show_hide_password fails with that id
    // only after all earlier views were found.
    missingId: {
      id = R.id.forgot_pwd;
      TextView forgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwd == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_iv_continue;
      LinearLayout idIvContinue = ViewBindings.findChildViewById(rootView, id);
      if (idIvContinue == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy_1;
      TextView idTvTermsPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy1 == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      // mainLay is the root itself, so it is cast rather than searched for. A root that is not a
      // RelativeLayout throws ClassCastException here, before password is checked.
      RelativeLayout mainLay = (RelativeLayout) rootView;

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.show_hide_password;
      ImageView showHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (showHidePassword == null) {
        break missingId;
      }

      return new FragmentEnterPasswordBinding((RelativeLayout) rootView, forgotPwd, idIvClose,
          idIvContinue, idTvTermsPrivacy1, magicvandIcon, mainLay, password, showHidePassword);
    }
    // The message joins the fixed prefix with the full resource name; for example, a missing
    // EditText gives the package followed by :id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

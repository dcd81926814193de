/*
 * Maps the fragment_number_signup layout to typed references: a country code picker, a number
 * EditText, two ImageViews, two TextViews and two LinearLayouts, plus the RelativeLayout root.
 * inflate builds the tree and hands its root to bind, which resolves each child by ID and throws
 * naming the first ID not found. The root is exposed twice, through getRoot and through the
 * mainLay field.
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

import com.hbb20.CountryCodePicker;

public final class FragmentNumberSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker ccpId;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final TextView idIvContinue;

  @NonNull
  public final TextView idTvTermsPrivacy1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final EditText mobileNumber1;

  private FragmentNumberSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker ccpId, @NonNull ImageView idIvClose,
      @NonNull TextView idIvContinue, @NonNull TextView idTvTermsPrivacy1,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llMain, @NonNull ImageView magicvandIcon,
      @NonNull RelativeLayout mainLay, @NonNull EditText mobileNumber1) {
    this.rootView = rootView;
    this.ccpId = ccpId;
    this.idIvClose = idIvClose;
    this.idIvContinue = idIvContinue;
    this.idTvTermsPrivacy1 = idTvTermsPrivacy1;
    this.ll1 = ll1;
    this.llMain = llMain;
    this.magicvandIcon = magicvandIcon;
    this.mainLay = mainLay;
    this.mobileNumber1 = mobileNumber1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does so when asked, which needs
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_number_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberSignupBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    missingId: {
      // Lookups follow field order, ccp_id first and mobile_number1 last, and id is set before
      // each, so the first absent child is the one reported.
      id = R.id.ccp_id;
      // CountryCodePicker comes from the com.hbb20 library; the view with ccp_id must be of that
      // type or this assignment throws ClassCastException.
      CountryCodePicker ccpId = ViewBindings.findChildViewById(rootView, id);
      if (ccpId == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_iv_continue;
      TextView idIvContinue = ViewBindings.findChildViewById(rootView, id);
      if (idIvContinue == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy_1;
      TextView idTvTermsPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy1 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      // main_lay is the root itself, so it is taken by casting rather than looked up; it can never
      // cause the missing-ID failure, though a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mainLay = (RelativeLayout) rootView;

      id = R.id.mobile_number1;
      EditText mobileNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber1 == null) {
        break missingId;
      }

      // rootView and mainLay are the same object, so the constructor stores that one
      // RelativeLayout in both places.
      return new FragmentNumberSignupBinding((RelativeLayout) rootView, ccpId, idIvClose,
          idIvContinue, idTvTermsPrivacy1, ll1, llMain, magicvandIcon, mainLay, mobileNumber1);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

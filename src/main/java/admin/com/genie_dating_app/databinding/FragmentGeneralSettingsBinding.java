/*
 * Gives typed access to the views of the fragment_general_settings layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from that layout resource and hand its
 * root to bind. bind looks up twenty-seven required child views by id and passes them, with the
 * root, to the private constructor. Every field is final and set once, so callers can use them
 * without null checks. If any id is absent, bind throws instead of returning a partial binding,
 * and an instance holds no state besides these view references.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout; bind
   * obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxAllGender;

  @NonNull
  public final CheckBox checkboxFemaleGender;

  @NonNull
  public final CheckBox checkboxMaleGender;

  @NonNull
  public final TextView creditBlnc;

  /**
   * SwitchButton comes from the com.suke.widget library rather than the platform. The layout must
   * declare that widget type under the fingerprint id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton fingerprint;

  @NonNull
  public final TextView idTvTerms;

  @NonNull
  public final TextView idTvTermsPrivacy;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView mTerms;

  @NonNull
  public final SwitchButton messageAndReceipt;

  @NonNull
  public final TextView tvAutorenew;

  @NonNull
  public final TextView tvAutorenewFemale;

  @NonNull
  public final TextView tvAutorenewMale;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvShowMe;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentGeneralSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxAllGender, @NonNull CheckBox checkboxFemaleGender,
      @NonNull CheckBox checkboxMaleGender, @NonNull TextView creditBlnc,
      @NonNull SwitchButton fingerprint, @NonNull TextView idTvTerms,
      @NonNull TextView idTvTermsPrivacy, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llGuidelines, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llOthers, @NonNull LinearLayout logout, @NonNull TextView mTerms,
      @NonNull SwitchButton messageAndReceipt, @NonNull TextView tvAutorenew,
      @NonNull TextView tvAutorenewFemale, @NonNull TextView tvAutorenewMale,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMedium,
      @NonNull TextView tvShowMe) {
    this.rootView = rootView;
    this.checkboxAllGender = checkboxAllGender;
    this.checkboxFemaleGender = checkboxFemaleGender;
    this.checkboxMaleGender = checkboxMaleGender;
    this.creditBlnc = creditBlnc;
    this.fingerprint = fingerprint;
    this.idTvTerms = idTvTerms;
    this.idTvTermsPrivacy = idTvTermsPrivacy;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.llAll = llAll;
    this.llCoins = llCoins;
    this.llFemale = llFemale;
    this.llGuidelines = llGuidelines;
    this.llMale = llMale;
    this.llOthers = llOthers;
    this.logout = logout;
    this.mTerms = mTerms;
    this.messageAndReceipt = messageAndReceipt;
    this.tvAutorenew = tvAutorenew;
    this.tvAutorenewFemale = tvAutorenewFemale;
    this.tvAutorenewMale = tvAutorenewMale;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.tvShowMe = tvShowMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and layout attributes on it
    // that need a parent's LayoutParams are not applied; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error after the block reports.
    int id;
    // Labeled block used as a single exit for failed lookups: any null result breaks out to the
    // exception after the block, while success returns from inside it, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.checkbox_all_gender;
      // findChildViewById searches below the root, not the root itself. Lookups run in field
      // order, so when several ids are missing the error names the earliest one,
      // checkbox_all_gender before checkbox_female_gender and so on.
      CheckBox checkboxAllGender = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllGender == null) {
        break missingId;
      }

      id = R.id.checkbox_female_gender;
      CheckBox checkboxFemaleGender = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFemaleGender == null) {
        break missingId;
      }

      id = R.id.checkbox_male_gender;
      CheckBox checkboxMaleGender = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMaleGender == null) {
        break missingId;
      }

      id = R.id.credit_blnc;
      TextView creditBlnc = ViewBindings.findChildViewById(rootView, id);
      if (creditBlnc == null) {
        break missingId;
      }

      id = R.id.fingerprint;
      SwitchButton fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.id_tv_terms;
      TextView idTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (idTvTerms == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy;
      TextView idTvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.m_terms;
      TextView mTerms = ViewBindings.findChildViewById(rootView, id);
      if (mTerms == null) {
        break missingId;
      }

      id = R.id.message_and_receipt;
      SwitchButton messageAndReceipt = ViewBindings.findChildViewById(rootView, id);
      if (messageAndReceipt == null) {
        break missingId;
      }

      id = R.id.tv_autorenew;
      TextView tvAutorenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenew == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_female;
      TextView tvAutorenewFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewFemale == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_male;
      TextView tvAutorenewMale = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewMale == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_show_me;
      TextView tvShowMe = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here, even after all children were found.
      return new FragmentGeneralSettingsBinding((RelativeLayout) rootView, checkboxAllGender,
          checkboxFemaleGender, checkboxMaleGender, creditBlnc, fingerprint, idTvTerms,
          idTvTermsPrivacy, img1, img2, img3, img4, llAll, llCoins, llFemale, llGuidelines, llMale,
          llOthers, logout, mTerms, messageAndReceipt, tvAutorenew, tvAutorenewFemale,
          tvAutorenewMale, tvHigh, tvLow, tvMedium, tvShowMe);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/tv_low for a missing tv_low, so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_settings layout to typed view references. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up every required child by id
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does bind call the private constructor, which stores
 * the ScrollView root and each child in a final field. The binding holds no other state: callers
 * read the public fields and getRoot directly.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to the
 * one view tree it was bound to, so a freshly inflated tree needs a new binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object that was passed to bind,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * None of the public view fields can be null, because bind constructs the binding only after
   * every lookup has returned a view. The fields are final, so they keep pointing at this one
   * tree's views; the views themselves stay mutable.
   */
  @NonNull
  public final CheckBox autoRenewAnonymous;

  @NonNull
  public final CheckBox autoRenewDelay;

  @NonNull
  public final CheckBox autoRenewInvisibleMode;

  @NonNull
  public final RadioButton btnRadioAgeDecide;

  @NonNull
  public final RadioButton btnRadioAgePref;

  @NonNull
  public final CheckBox checkboxAnonMode;

  @NonNull
  public final CheckBox checkboxDelay;

  @NonNull
  public final CheckBox checkboxInvisibleMode;

  @NonNull
  public final TextView creditBlnc;

  @NonNull
  public final SwitchButton delaySettings;

  @NonNull
  public final SwitchButton hazyPic;

  @NonNull
  public final ImageView ivDelayVisibility;

  @NonNull
  public final SwitchButton kismetConnection;

  @NonNull
  public final SwitchButton kismetRequests;

  @NonNull
  public final LinearLayout llAnon;

  @NonNull
  public final LinearLayout llAutoRenew;

  @NonNull
  public final LinearLayout llAutoRenewAnonymous;

  @NonNull
  public final LinearLayout llAutoRenewDelay;

  @NonNull
  public final LinearLayout llAutoRenewKismetInvisibleMode;

  @NonNull
  public final LinearLayout llAutorenewDelayVisibility;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llDelayDuration;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llInvisible;

  @NonNull
  public final LinearLayout llMsgReadRcpt;

  @NonNull
  public final LinearLayout llShowText;

  @NonNull
  public final SwitchButton makeMyProfileVisible;

  @NonNull
  public final SwitchButton matches;

  @NonNull
  public final SwitchButton message;

  @NonNull
  public final SwitchButton msgReadRcpt;

  @NonNull
  public final SwitchButton proximity;

  @NonNull
  public final SwitchButton showText;

  @NonNull
  public final Spinner spinnerAdvertiseMode;

  @NonNull
  public final Spinner spinnerScanMode;

  @NonNull
  public final TextView tvAnonModeDesc;

  @NonNull
  public final TextView tvAnonymousMode;

  @NonNull
  public final TextView tvApplyAgePref;

  @NonNull
  public final TextView tvApplyAgePref2;

  @NonNull
  public final TextView tvAutoRenewSettings;

  @NonNull
  public final TextView tvAutorenewAnonMode;

  @NonNull
  public final TextView tvAutorenewDelay;

  @NonNull
  public final TextView tvAutorenewInvisibleMode;

  @NonNull
  public final TextView tvDecideAge;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayDescription;

  @NonNull
  public final TextView tvInvisibleMode;

  @NonNull
  public final TextView tvInvisibleModeDesc;

  /**
   * Private and called only at the end of bind, so every argument has already been checked for
   * null. Many parameters share a type, so the compiler cannot catch a swapped pair. The argument
   * order in bind must match this list exactly; otherwise autoRenewDelay could, for example, end
   * up holding the view meant for autoRenewAnonymous.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox autoRenewAnonymous, @NonNull CheckBox autoRenewDelay,
      @NonNull CheckBox autoRenewInvisibleMode, @NonNull RadioButton btnRadioAgeDecide,
      @NonNull RadioButton btnRadioAgePref, @NonNull CheckBox checkboxAnonMode,
      @NonNull CheckBox checkboxDelay, @NonNull CheckBox checkboxInvisibleMode,
      @NonNull TextView creditBlnc, @NonNull SwitchButton delaySettings,
      @NonNull SwitchButton hazyPic, @NonNull ImageView ivDelayVisibility,
      @NonNull SwitchButton kismetConnection, @NonNull SwitchButton kismetRequests,
      @NonNull LinearLayout llAnon, @NonNull LinearLayout llAutoRenew,
      @NonNull LinearLayout llAutoRenewAnonymous, @NonNull LinearLayout llAutoRenewDelay,
      @NonNull LinearLayout llAutoRenewKismetInvisibleMode,
      @NonNull LinearLayout llAutorenewDelayVisibility, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llDelayDuration, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llInvisible, @NonNull LinearLayout llMsgReadRcpt,
      @NonNull LinearLayout llShowText, @NonNull SwitchButton makeMyProfileVisible,
      @NonNull SwitchButton matches, @NonNull SwitchButton message,
      @NonNull SwitchButton msgReadRcpt, @NonNull SwitchButton proximity,
      @NonNull SwitchButton showText, @NonNull Spinner spinnerAdvertiseMode,
      @NonNull Spinner spinnerScanMode, @NonNull TextView tvAnonModeDesc,
      @NonNull TextView tvAnonymousMode, @NonNull TextView tvApplyAgePref,
      @NonNull TextView tvApplyAgePref2, @NonNull TextView tvAutoRenewSettings,
      @NonNull TextView tvAutorenewAnonMode, @NonNull TextView tvAutorenewDelay,
      @NonNull TextView tvAutorenewInvisibleMode, @NonNull TextView tvDecideAge,
      @NonNull TextView tvDelay, @NonNull TextView tvDelayDescription,
      @NonNull TextView tvInvisibleMode, @NonNull TextView tvInvisibleModeDesc) {
    // These are plain field copies: no view is configured, styled or given a listener here.
    this.rootView = rootView;
    this.autoRenewAnonymous = autoRenewAnonymous;
    this.autoRenewDelay = autoRenewDelay;
    this.autoRenewInvisibleMode = autoRenewInvisibleMode;
    this.btnRadioAgeDecide = btnRadioAgeDecide;
    this.btnRadioAgePref = btnRadioAgePref;
    this.checkboxAnonMode = checkboxAnonMode;
    this.checkboxDelay = checkboxDelay;
    this.checkboxInvisibleMode = checkboxInvisibleMode;
    this.creditBlnc = creditBlnc;
    this.delaySettings = delaySettings;
    this.hazyPic = hazyPic;
    this.ivDelayVisibility = ivDelayVisibility;
    this.kismetConnection = kismetConnection;
    this.kismetRequests = kismetRequests;
    this.llAnon = llAnon;
    this.llAutoRenew = llAutoRenew;
    this.llAutoRenewAnonymous = llAutoRenewAnonymous;
    this.llAutoRenewDelay = llAutoRenewDelay;
    this.llAutoRenewKismetInvisibleMode = llAutoRenewKismetInvisibleMode;
    this.llAutorenewDelayVisibility = llAutorenewDelayVisibility;
    this.llCoins = llCoins;
    this.llDelayDuration = llDelayDuration;
    this.llGuidelines = llGuidelines;
    this.llInvisible = llInvisible;
    this.llMsgReadRcpt = llMsgReadRcpt;
    this.llShowText = llShowText;
    this.makeMyProfileVisible = makeMyProfileVisible;
    this.matches = matches;
    this.message = message;
    this.msgReadRcpt = msgReadRcpt;
    this.proximity = proximity;
    this.showText = showText;
    this.spinnerAdvertiseMode = spinnerAdvertiseMode;
    this.spinnerScanMode = spinnerScanMode;
    this.tvAnonModeDesc = tvAnonModeDesc;
    this.tvAnonymousMode = tvAnonymousMode;
    this.tvApplyAgePref = tvApplyAgePref;
    this.tvApplyAgePref2 = tvApplyAgePref2;
    this.tvAutoRenewSettings = tvAutoRenewSettings;
    this.tvAutorenewAnonMode = tvAutorenewAnonMode;
    this.tvAutorenewDelay = tvAutorenewDelay;
    this.tvAutorenewInvisibleMode = tvAutorenewInvisibleMode;
    this.tvDecideAge = tvDecideAge;
    this.tvDelay = tvDelay;
    this.tvDelayDescription = tvDelayDescription;
    this.tvInvisibleMode = tvInvisibleMode;
    this.tvInvisibleModeDesc = tvInvisibleModeDesc;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. Here parent, if given, only supplies layout parameters
    // for the root, and inflate returns the inflated root rather than the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView containing every required id, not only on one
   * produced by inflate. Each lookup goes through ViewBindings.findChildViewById, which searches
   * beneath rootView.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block acts as a forward jump. A break leaves it with id still holding the id
    // that failed and skips the constructor call at its end, so the code after the block runs only
    // on failure.
    missingId: {
      // id is reassigned before each lookup, and that order is what lets the error report name the
      // exact view that was not found.
      id = R.id.auto_renew_anonymous;
      // The found view is cast to the declared type on assignment. A view with the right id but a
      // different widget class therefore raises ClassCastException here, not the missing-view
      // error.
      CheckBox autoRenewAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewAnonymous == null) {
        break missingId;
      }

      id = R.id.auto_renew_delay;
      CheckBox autoRenewDelay = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewDelay == null) {
        break missingId;
      }

      id = R.id.auto_renew_invisible_mode;
      CheckBox autoRenewInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewInvisibleMode == null) {
        break missingId;
      }

      id = R.id.btn_radio_age_decide;
      RadioButton btnRadioAgeDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioAgeDecide == null) {
        break missingId;
      }

      id = R.id.btn_radio_age_pref;
      RadioButton btnRadioAgePref = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioAgePref == null) {
        break missingId;
      }

      id = R.id.checkbox_anon_mode;
      CheckBox checkboxAnonMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnonMode == null) {
        break missingId;
      }

      id = R.id.checkbox_delay;
      CheckBox checkboxDelay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDelay == null) {
        break missingId;
      }

      id = R.id.checkbox_invisible_mode;
      CheckBox checkboxInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInvisibleMode == null) {
        break missingId;
      }

      id = R.id.credit_blnc;
      TextView creditBlnc = ViewBindings.findChildViewById(rootView, id);
      if (creditBlnc == null) {
        break missingId;
      }

      id = R.id.delay_settings;
      SwitchButton delaySettings = ViewBindings.findChildViewById(rootView, id);
      if (delaySettings == null) {
        break missingId;
      }

      id = R.id.hazy_pic;
      SwitchButton hazyPic = ViewBindings.findChildViewById(rootView, id);
      if (hazyPic == null) {
        break missingId;
      }

      id = R.id.iv_delay_visibility;
      ImageView ivDelayVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayVisibility == null) {
        break missingId;
      }

      id = R.id.kismetConnection;
      SwitchButton kismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (kismetConnection == null) {
        break missingId;
      }

      id = R.id.kismet_requests;
      SwitchButton kismetRequests = ViewBindings.findChildViewById(rootView, id);
      if (kismetRequests == null) {
        break missingId;
      }

      // Only the first absent id is reported. If both ll_anon and ll_coins are missing, the break
      // happens here and ll_coins is never looked up, so the message names only ll_anon.
      id = R.id.ll_anon;
      LinearLayout llAnon = ViewBindings.findChildViewById(rootView, id);
      if (llAnon == null) {
        break missingId;
      }

      id = R.id.ll_auto_renew;
      LinearLayout llAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenew == null) {
        break missingId;
      }

      id = R.id.ll_auto_renew_anonymous;
      LinearLayout llAutoRenewAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewAnonymous == null) {
        break missingId;
      }

      id = R.id.ll_auto_renew_delay;
      LinearLayout llAutoRenewDelay = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewDelay == null) {
        break missingId;
      }

      id = R.id.ll_auto_renew_kismet_invisible_mode;
      LinearLayout llAutoRenewKismetInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewKismetInvisibleMode == null) {
        break missingId;
      }

      id = R.id.ll_autorenew_delay_visibility;
      LinearLayout llAutorenewDelayVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llAutorenewDelayVisibility == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_delay_duration;
      LinearLayout llDelayDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDelayDuration == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_invisible;
      LinearLayout llInvisible = ViewBindings.findChildViewById(rootView, id);
      if (llInvisible == null) {
        break missingId;
      }

      id = R.id.ll_msg_read_rcpt;
      LinearLayout llMsgReadRcpt = ViewBindings.findChildViewById(rootView, id);
      if (llMsgReadRcpt == null) {
        break missingId;
      }

      id = R.id.ll_show_text;
      LinearLayout llShowText = ViewBindings.findChildViewById(rootView, id);
      if (llShowText == null) {
        break missingId;
      }

      id = R.id.makeMyProfileVisible;
      SwitchButton makeMyProfileVisible = ViewBindings.findChildViewById(rootView, id);
      if (makeMyProfileVisible == null) {
        break missingId;
      }

      id = R.id.matches;
      SwitchButton matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.message;
      SwitchButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_read_rcpt;
      SwitchButton msgReadRcpt = ViewBindings.findChildViewById(rootView, id);
      if (msgReadRcpt == null) {
        break missingId;
      }

      id = R.id.proximity;
      SwitchButton proximity = ViewBindings.findChildViewById(rootView, id);
      if (proximity == null) {
        break missingId;
      }

      id = R.id.show_text;
      SwitchButton showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // Spinner lookups behave like the others. bind sets no adapter or selection, so both
      // spinners come back exactly as the layout defines them.
      id = R.id.spinner_advertise_mode;
      Spinner spinnerAdvertiseMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAdvertiseMode == null) {
        break missingId;
      }

      id = R.id.spinner_scan_mode;
      Spinner spinnerScanMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScanMode == null) {
        break missingId;
      }

      id = R.id.tv_anon_mode_desc;
      TextView tvAnonModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_mode;
      TextView tvAnonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousMode == null) {
        break missingId;
      }

      id = R.id.tv_apply_age_pref;
      TextView tvApplyAgePref = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAgePref == null) {
        break missingId;
      }

      id = R.id.tv_apply_age_pref2;
      TextView tvApplyAgePref2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAgePref2 == null) {
        break missingId;
      }

      id = R.id.tv_auto_renew_settings;
      TextView tvAutoRenewSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewSettings == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_anon_mode;
      TextView tvAutorenewAnonMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewAnonMode == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_delay;
      TextView tvAutorenewDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewDelay == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_invisible_mode;
      TextView tvAutorenewInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewInvisibleMode == null) {
        break missingId;
      }

      id = R.id.tv_decide_age;
      TextView tvDecideAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDecideAge == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay_description;
      TextView tvDelayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDescription == null) {
        break missingId;
      }

      id = R.id.tv_invisible_mode;
      TextView tvInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibleMode == null) {
        break missingId;
      }

      // This is the last lookup: getting past its check means every required view was found.
      id = R.id.tv_invisible_mode_desc;
      TextView tvInvisibleModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibleModeDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ScrollView. Any other root type
      // throws ClassCastException here, even though every lookup has already passed.
      return new FragmentSettingsBinding((ScrollView) rootView, autoRenewAnonymous, autoRenewDelay,
          autoRenewInvisibleMode, btnRadioAgeDecide, btnRadioAgePref, checkboxAnonMode,
          checkboxDelay, checkboxInvisibleMode, creditBlnc, delaySettings, hazyPic, ivDelayVisibility,
          kismetConnection, kismetRequests, llAnon, llAutoRenew, llAutoRenewAnonymous,
          llAutoRenewDelay, llAutoRenewKismetInvisibleMode, llAutorenewDelayVisibility, llCoins,
          llDelayDuration, llGuidelines, llInvisible, llMsgReadRcpt, llShowText, makeMyProfileVisible,
          matches, message, msgReadRcpt, proximity, showText, spinnerAdvertiseMode, spinnerScanMode,
          tvAnonModeDesc, tvAnonymousMode, tvApplyAgePref, tvApplyAgePref2, tvAutoRenewSettings,
          tvAutorenewAnonMode, tvAutorenewDelay, tvAutorenewInvisibleMode, tvDecideAge, tvDelay,
          tvDelayDescription, tvInvisibleMode, tvInvisibleModeDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing ll_coins view produces a message ending in
    // id/ll_coins.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. A layout that
    // lacks a required id fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the alert_nav layout so callers can reach them without
 * repeated lookups. Callers get an instance from one of the two inflate methods, which build the
 * view tree and hand it to bind. They can also call bind directly on a tree inflated elsewhere.
 * bind finds every required descendant by resource ID, wraps the included wish_accuracy_view in
 * its own nested binding, and passes everything to the private constructor; if any view is absent
 * it throws instead, so an instance never exists with a missing view. After construction every
 * field is final and the binding keeps no other state.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.SemiCircleArcProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot; every
 * public field is set once, in the constructor, from the lookups done in bind.
 */
public final class AlertNavBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertBody;

  @NonNull
  public final TextView alertHeader;

  @NonNull
  public final ImageView animImg;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout buyCredits;

  @NonNull
  public final ImageView closeAnim;

  @NonNull
  public final TextView coinsExpiry;

  @NonNull
  public final TextView coinsExpiry2;

  @NonNull
  public final LinearLayout editProfile;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView jobCompanyTextview;

  @NonNull
  public final LinearLayout kismetSettings;

  @NonNull
  public final LinearLayout lastView;

  @NonNull
  public final LinearLayout llChemScoreAccuracy;

  @NonNull
  public final LinearLayout llGeneiePremium;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout lowerLl;

  @NonNull
  public final ImageView mMeterPointer;

  @NonNull
  public final ScrollView masterScrollview;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navHome2;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final LinearLayout promocode;

  @NonNull
  public final LinearLayout promotions;

  @NonNull
  public final LinearLayout promotions2;

  @NonNull
  public final RelativeLayout promotionsAndOffers;

  @NonNull
  public final RelativeLayout rlAlert;

  @NonNull
  public final LinearLayout settings;

  /**
   * Custom type from another package; bind assigns the result of the generic lookup to this type,
   * so if the view under the smc ID is of another class the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final SemiCircleArcProgressBar smc;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView txtCompLevel;

  @NonNull
  public final TextView txtUpToDate;

  @NonNull
  public final LinearLayout upperLl;

  @NonNull
  public final LinearLayout upperLl1;

  /**
   * Held by its concrete third-party type, so callers need no cast to use members beyond those of
   * ImageView.
   */
  @NonNull
  public final CircleImageView userImageview;

  @NonNull
  public final TextView userNameAndAge;

  @NonNull
  public final RelativeLayout videoTutorial;

  @NonNull
  public final RelativeLayout videoTutorial2;

  @NonNull
  public final LinearLayout viewProfile;

  @NonNull
  public final LinearLayout viewtermsandcon;

  @NonNull
  public final TextView walletBlnc;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the included layout's root
   * by ID and hands it to LayoutNavCompatibilityAccuracyBinding.bind, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutNavCompatibilityAccuracyBinding wishAccuracyView;

  @NonNull
  public final LinearLayout wishSettings;

  /**
   * Private, so bind is the only path that creates a binding; it stores each reference as given
   * and checks nothing, relying on bind having rejected nulls. The parameter order must match the
   * argument list at the end of bind, since many neighbouring parameters share a type and a
   * swapped pair would still compile.
   */
  private AlertNavBinding(@NonNull LinearLayout rootView, @NonNull TextView alertBody,
      @NonNull TextView alertHeader, @NonNull ImageView animImg, @NonNull TextView appVersion,
      @NonNull TextView btnUpdate, @NonNull LinearLayout buyCredits, @NonNull ImageView closeAnim,
      @NonNull TextView coinsExpiry, @NonNull TextView coinsExpiry2,
      @NonNull LinearLayout editProfile, @NonNull ImageView img1, @NonNull ImageView imgExpand,
      @NonNull ImageView imgVideo, @NonNull TextView jobCompanyTextview,
      @NonNull LinearLayout kismetSettings, @NonNull LinearLayout lastView,
      @NonNull LinearLayout llChemScoreAccuracy, @NonNull LinearLayout llGeneiePremium,
      @NonNull LinearLayout logout, @NonNull LinearLayout lowerLl, @NonNull ImageView mMeterPointer,
      @NonNull ScrollView masterScrollview, @NonNull TextView navHome, @NonNull TextView navHome2,
      @NonNull TextView notifications, @NonNull LinearLayout promocode,
      @NonNull LinearLayout promotions, @NonNull LinearLayout promotions2,
      @NonNull RelativeLayout promotionsAndOffers, @NonNull RelativeLayout rlAlert,
      @NonNull LinearLayout settings, @NonNull SemiCircleArcProgressBar smc,
      @NonNull LinearLayout topView, @NonNull TextView txtCompLevel, @NonNull TextView txtUpToDate,
      @NonNull LinearLayout upperLl, @NonNull LinearLayout upperLl1,
      @NonNull CircleImageView userImageview, @NonNull TextView userNameAndAge,
      @NonNull RelativeLayout videoTutorial, @NonNull RelativeLayout videoTutorial2,
      @NonNull LinearLayout viewProfile, @NonNull LinearLayout viewtermsandcon,
      @NonNull TextView walletBlnc,
      @NonNull LayoutNavCompatibilityAccuracyBinding wishAccuracyView,
      @NonNull LinearLayout wishSettings) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertHeader = alertHeader;
    this.animImg = animImg;
    this.appVersion = appVersion;
    this.btnUpdate = btnUpdate;
    this.buyCredits = buyCredits;
    this.closeAnim = closeAnim;
    this.coinsExpiry = coinsExpiry;
    this.coinsExpiry2 = coinsExpiry2;
    this.editProfile = editProfile;
    this.img1 = img1;
    this.imgExpand = imgExpand;
    this.imgVideo = imgVideo;
    this.jobCompanyTextview = jobCompanyTextview;
    this.kismetSettings = kismetSettings;
    this.lastView = lastView;
    this.llChemScoreAccuracy = llChemScoreAccuracy;
    this.llGeneiePremium = llGeneiePremium;
    this.logout = logout;
    this.lowerLl = lowerLl;
    this.mMeterPointer = mMeterPointer;
    this.masterScrollview = masterScrollview;
    this.navHome = navHome;
    this.navHome2 = navHome2;
    this.notifications = notifications;
    this.promocode = promocode;
    this.promotions = promotions;
    this.promotions2 = promotions2;
    this.promotionsAndOffers = promotionsAndOffers;
    this.rlAlert = rlAlert;
    this.settings = settings;
    this.smc = smc;
    this.topView = topView;
    this.txtCompLevel = txtCompLevel;
    this.txtUpToDate = txtUpToDate;
    this.upperLl = upperLl;
    this.upperLl1 = upperLl1;
    this.userImageview = userImageview;
    this.userNameAndAge = userNameAndAge;
    this.videoTutorial = videoTutorial;
    this.videoTutorial2 = videoTutorial2;
    this.viewProfile = viewProfile;
    this.viewtermsandcon = viewtermsandcon;
    this.walletBlnc = walletBlnc;
    this.wishAccuracyView = wishAccuracyView;
    this.wishSettings = wishSettings;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout by the covariant return type;
   * every field points at a view inside this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied; it
   * gets layout parameters only when it is later added to a container.
   */
  @NonNull
  public static AlertNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.alert_nav, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent; with
    // a null parent the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source; only descendants of the root are searched, not the root
   * itself, and the root must be a LinearLayout for the cast at the end to succeed.
   */
  @NonNull
  public static AlertNavBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block gives every failure one exit: a break skips the return and falls through
    // to the error code after the block, while success returns from inside it.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed. The
      // checks run in the constructor's parameter order; for example, if both alert_body and smc
      // are missing, the error names alert_body because it is checked first.
      id = R.id.alert_body;
      TextView alertBody = ViewBindings.findChildViewById(rootView, id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_header;
      TextView alertHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.anim_img;
      ImageView animImg = ViewBindings.findChildViewById(rootView, id);
      if (animImg == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.buyCredits;
      LinearLayout buyCredits = ViewBindings.findChildViewById(rootView, id);
      if (buyCredits == null) {
        break missingId;
      }

      id = R.id.close_anim;
      ImageView closeAnim = ViewBindings.findChildViewById(rootView, id);
      if (closeAnim == null) {
        break missingId;
      }

      id = R.id.coins_expiry;
      TextView coinsExpiry = ViewBindings.findChildViewById(rootView, id);
      if (coinsExpiry == null) {
        break missingId;
      }

      id = R.id.coins_expiry2;
      TextView coinsExpiry2 = ViewBindings.findChildViewById(rootView, id);
      if (coinsExpiry2 == null) {
        break missingId;
      }

      id = R.id.editProfile;
      LinearLayout editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.job_company_textview;
      TextView jobCompanyTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobCompanyTextview == null) {
        break missingId;
      }

      id = R.id.kismetSettings;
      LinearLayout kismetSettings = ViewBindings.findChildViewById(rootView, id);
      if (kismetSettings == null) {
        break missingId;
      }

      id = R.id.last_view;
      LinearLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.ll_chem_score_accuracy;
      LinearLayout llChemScoreAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llChemScoreAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_geneie_premium;
      LinearLayout llGeneiePremium = ViewBindings.findChildViewById(rootView, id);
      if (llGeneiePremium == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.lower_ll;
      LinearLayout lowerLl = ViewBindings.findChildViewById(rootView, id);
      if (lowerLl == null) {
        break missingId;
      }

      id = R.id.mMeterPointer;
      ImageView mMeterPointer = ViewBindings.findChildViewById(rootView, id);
      if (mMeterPointer == null) {
        break missingId;
      }

      id = R.id.master_scrollview;
      ScrollView masterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (masterScrollview == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navHome2;
      TextView navHome2 = ViewBindings.findChildViewById(rootView, id);
      if (navHome2 == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.promocode;
      LinearLayout promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.promotions;
      LinearLayout promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.promotions_2;
      LinearLayout promotions2 = ViewBindings.findChildViewById(rootView, id);
      if (promotions2 == null) {
        break missingId;
      }

      id = R.id.promotions_and_offers;
      RelativeLayout promotionsAndOffers = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndOffers == null) {
        break missingId;
      }

      id = R.id.rl_alert;
      RelativeLayout rlAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlAlert == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.smc;
      SemiCircleArcProgressBar smc = ViewBindings.findChildViewById(rootView, id);
      if (smc == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txt_comp_level;
      TextView txtCompLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCompLevel == null) {
        break missingId;
      }

      id = R.id.txt_up_to_date;
      TextView txtUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpToDate == null) {
        break missingId;
      }

      id = R.id.upper_ll;
      LinearLayout upperLl = ViewBindings.findChildViewById(rootView, id);
      if (upperLl == null) {
        break missingId;
      }

      id = R.id.upper_ll1;
      LinearLayout upperLl1 = ViewBindings.findChildViewById(rootView, id);
      if (upperLl1 == null) {
        break missingId;
      }

      id = R.id.user_imageview;
      CircleImageView userImageview = ViewBindings.findChildViewById(rootView, id);
      if (userImageview == null) {
        break missingId;
      }

      id = R.id.user_name_and_age;
      TextView userNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (userNameAndAge == null) {
        break missingId;
      }

      id = R.id.video_tutorial;
      RelativeLayout videoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorial == null) {
        break missingId;
      }

      id = R.id.video_tutorial2;
      RelativeLayout videoTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorial2 == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      LinearLayout viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewtermsandcon;
      LinearLayout viewtermsandcon = ViewBindings.findChildViewById(rootView, id);
      if (viewtermsandcon == null) {
        break missingId;
      }

      id = R.id.wallet_blnc;
      TextView walletBlnc = ViewBindings.findChildViewById(rootView, id);
      if (walletBlnc == null) {
        break missingId;
      }

      id = R.id.wish_accuracy_view;
      // Looked up as a plain View because the included layout's root type belongs to the nested
      // binding, which checks it itself.
      View wishAccuracyView = ViewBindings.findChildViewById(rootView, id);
      if (wishAccuracyView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception for a missing child
      // inside the included layout, naming that child rather than wish_accuracy_view. It runs
      // before wishSettings is checked, so a missing child in the include is reported even if
      // wishSettings is also absent.
      LayoutNavCompatibilityAccuracyBinding binding_wishAccuracyView = LayoutNavCompatibilityAccuracyBinding.bind(wishAccuracyView);

      id = R.id.wishSettings;
      LinearLayout wishSettings = ViewBindings.findChildViewById(rootView, id);
      if (wishSettings == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout, even though every child was found.
      return new AlertNavBinding((LinearLayout) rootView, alertBody, alertHeader, animImg,
          appVersion, btnUpdate, buyCredits, closeAnim, coinsExpiry, coinsExpiry2, editProfile,
          img1, imgExpand, imgVideo, jobCompanyTextview, kismetSettings, lastView,
          llChemScoreAccuracy, llGeneiePremium, logout, lowerLl, mMeterPointer, masterScrollview,
          navHome, navHome2, notifications, promocode, promotions, promotions2, promotionsAndOffers,
          rlAlert, settings, smc, topView, txtCompLevel, txtUpToDate, upperLl, upperLl1,
          userImageview, userNameAndAge, videoTutorial, videoTutorial2, viewProfile, viewtermsandcon,
          walletBlnc, binding_wishAccuracyView, wishSettings);
    }
    // getResourceName turns the failing integer ID into its full name, in the form
    // package:id/entry, so a missing rl_alert yields a name ending in id/rl_alert; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the @NonNull fields: no binding with a null view is ever returned, and
    // the caller gets the name of the missing ID instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

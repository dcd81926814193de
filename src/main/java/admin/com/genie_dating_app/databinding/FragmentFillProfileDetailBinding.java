/*
 * Wires the fragment_fill_profile_detail layout to typed, final fields so callers can reach its
 * widgets without repeated id lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind fetches each required child by
 * id, wraps two included sub-layouts in their own binding classes, and passes everything to the
 * private constructor. An instance exists only once every lookup has succeeded; otherwise bind
 * throws a NullPointerException naming the first id it could not find. getRoot returns the same
 * RelativeLayout that mainLayout holds.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Every field is final and set once, so a binding stays tied to the view tree it was built from; a
 * freshly inflated tree needs a new binding.
 */
public final class FragmentFillProfileDetailBinding implements ViewBinding {
  /**
   * Backing value for getRoot; the layout root must be a RelativeLayout, since bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMore;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final Spinner displayNameAs;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etInstitution;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final FrameLayout frameMoreAboutMe;

  @NonNull
  public final TextView gender;

  @NonNull
  public final EditText idEdtAboutMe;

  @NonNull
  public final RecyclerView idRvProfile;

  @NonNull
  public final TextView imageStatusText;

  @NonNull
  public final LinearLayout imageStatusTextProfileLay;

  @NonNull
  public final ImageView imgHideSection;

  @NonNull
  public final TextView instaConnectTextview;

  @NonNull
  public final LinearLayout layoutDisplayName;

  /**
   * Not a view but the binding of an included sub-layout; its widgets are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ProfilePercentageToastLayoutBinding layoutProfilePercentage;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llHideMoreInfo;

  @NonNull
  public final LinearLayout llInstaConnect;

  @NonNull
  public final ImageView magicIcon;

  @NonNull
  public final ImageView magicIconNew;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout manualCheckLay;

  @NonNull
  public final TextView percentageTextview;

  @NonNull
  public final ProgressBar profileCompletenessPb;

  @NonNull
  public final ImageView rejectedImageviewProfile;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final RingProgressBar ringProgressEdit;

  @NonNull
  public final RelativeLayout rlFillOpinions;

  @NonNull
  public final RelativeLayout rlProgressView;

  @NonNull
  public final NestedScrollView scrollViewEditProfile;

  @NonNull
  public final LinearLayout sexOrientation;

  /**
   * Binding of the included toolbar layout, built from the view found under this_toolbar.
   */
  @NonNull
  public final Toolbar1Binding thisToolbar;

  @NonNull
  public final TextView tvMinImages;

  @NonNull
  public final TextView userNameAndAge;

  @NonNull
  public final LinearLayout yourOpinions;

  private FragmentFillProfileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addMore, @NonNull TextView deleteAccount, @NonNull Spinner displayNameAs,
      @NonNull EditText etCompany, @NonNull EditText etInstitution, @NonNull EditText etJob,
      @NonNull EditText etQualification, @NonNull FrameLayout frameMoreAboutMe,
      @NonNull TextView gender, @NonNull EditText idEdtAboutMe, @NonNull RecyclerView idRvProfile,
      @NonNull TextView imageStatusText, @NonNull LinearLayout imageStatusTextProfileLay,
      @NonNull ImageView imgHideSection, @NonNull TextView instaConnectTextview,
      @NonNull LinearLayout layoutDisplayName,
      @NonNull ProfilePercentageToastLayoutBinding layoutProfilePercentage,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llHideMoreInfo,
      @NonNull LinearLayout llInstaConnect, @NonNull ImageView magicIcon,
      @NonNull ImageView magicIconNew, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout manualCheckLay, @NonNull TextView percentageTextview,
      @NonNull ProgressBar profileCompletenessPb, @NonNull ImageView rejectedImageviewProfile,
      @NonNull TextView remainingChars, @NonNull RingProgressBar ringProgressEdit,
      @NonNull RelativeLayout rlFillOpinions, @NonNull RelativeLayout rlProgressView,
      @NonNull NestedScrollView scrollViewEditProfile, @NonNull LinearLayout sexOrientation,
      @NonNull Toolbar1Binding thisToolbar, @NonNull TextView tvMinImages,
      @NonNull TextView userNameAndAge, @NonNull LinearLayout yourOpinions) {
    // Plain assignments with no checks, because bind has already verified every value before
    // calling here.
    this.rootView = rootView;
    this.addMore = addMore;
    this.deleteAccount = deleteAccount;
    this.displayNameAs = displayNameAs;
    this.etCompany = etCompany;
    this.etInstitution = etInstitution;
    this.etJob = etJob;
    this.etQualification = etQualification;
    this.frameMoreAboutMe = frameMoreAboutMe;
    this.gender = gender;
    this.idEdtAboutMe = idEdtAboutMe;
    this.idRvProfile = idRvProfile;
    this.imageStatusText = imageStatusText;
    this.imageStatusTextProfileLay = imageStatusTextProfileLay;
    this.imgHideSection = imgHideSection;
    this.instaConnectTextview = instaConnectTextview;
    this.layoutDisplayName = layoutDisplayName;
    this.layoutProfilePercentage = layoutProfilePercentage;
    this.llDeleteAccount = llDeleteAccount;
    this.llHideMoreInfo = llHideMoreInfo;
    this.llInstaConnect = llInstaConnect;
    this.magicIcon = magicIcon;
    this.magicIconNew = magicIconNew;
    this.mainLayout = mainLayout;
    this.manualCheckLay = manualCheckLay;
    this.percentageTextview = percentageTextview;
    this.profileCompletenessPb = profileCompletenessPb;
    this.rejectedImageviewProfile = rejectedImageviewProfile;
    this.remainingChars = remainingChars;
    this.ringProgressEdit = ringProgressEdit;
    this.rlFillOpinions = rlFillOpinions;
    this.rlProgressView = rlProgressView;
    this.scrollViewEditProfile = scrollViewEditProfile;
    this.sexOrientation = sexOrientation;
    this.thisToolbar = thisToolbar;
    this.tvMinImages = tvMinImages;
    this.userNameAndAge = userNameAndAge;
    this.yourOpinions = yourOpinions;
  }

  /**
   * Returns the inflated or bound root, narrowed from View to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static FragmentFillProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can generate layout parameters, but attachment is left
    // false; the root is added explicitly below, and bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fill_profile_detail, parent, false);
    // Callers asking for attachment must pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails with the same message
    // whichever overload was used.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, such as one inflated elsewhere, and performs no
   * inflation itself.
   */
  @NonNull
  public static FragmentFillProfileDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path, while a full
    // pass returns from inside it.
    missingId: {
      id = R.id.add_more;
      // findChildViewById searches the root's descendants for the id and gives null when none
      // matches; that null is what each check below tests.
      TextView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.display_name_as;
      Spinner displayNameAs = ViewBindings.findChildViewById(rootView, id);
      if (displayNameAs == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_institution;
      EditText etInstitution = ViewBindings.findChildViewById(rootView, id);
      if (etInstitution == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_qualification;
      EditText etQualification = ViewBindings.findChildViewById(rootView, id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.frame_more_about_me;
      FrameLayout frameMoreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreAboutMe == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.id_edt_about_me;
      EditText idEdtAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (idEdtAboutMe == null) {
        break missingId;
      }

      id = R.id.id_rv_profile;
      RecyclerView idRvProfile = ViewBindings.findChildViewById(rootView, id);
      if (idRvProfile == null) {
        break missingId;
      }

      id = R.id.image_status_text;
      TextView imageStatusText = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusText == null) {
        break missingId;
      }

      id = R.id.image_status_text_profile_lay;
      LinearLayout imageStatusTextProfileLay = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusTextProfileLay == null) {
        break missingId;
      }

      id = R.id.img_hide_section;
      ImageView imgHideSection = ViewBindings.findChildViewById(rootView, id);
      if (imgHideSection == null) {
        break missingId;
      }

      id = R.id.instaConnectTextview;
      TextView instaConnectTextview = ViewBindings.findChildViewById(rootView, id);
      if (instaConnectTextview == null) {
        break missingId;
      }

      id = R.id.layout_display_name;
      LinearLayout layoutDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplayName == null) {
        break missingId;
      }

      id = R.id.layout_profile_percentage;
      View layoutProfilePercentage = ViewBindings.findChildViewById(rootView, id);
      // The null check comes before the nested bind, so an absent include is reported under its
      // own id through the common error path.
      if (layoutProfilePercentage == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, and the result, not the raw view, is
      // what the constructor stores.
      ProfilePercentageToastLayoutBinding binding_layoutProfilePercentage = ProfilePercentageToastLayoutBinding.bind(layoutProfilePercentage);

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_hide_more_info;
      LinearLayout llHideMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHideMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_instaConnect;
      LinearLayout llInstaConnect = ViewBindings.findChildViewById(rootView, id);
      if (llInstaConnect == null) {
        break missingId;
      }

      id = R.id.magic_icon;
      ImageView magicIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicIcon == null) {
        break missingId;
      }

      id = R.id.magic_icon_new;
      ImageView magicIconNew = ViewBindings.findChildViewById(rootView, id);
      if (magicIconNew == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as the main layout; id keeps its
      // previous value but is never reported from this step, and a root of another type fails with
      // ClassCastException instead of the missing-id error.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.manual_check_lay;
      LinearLayout manualCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (manualCheckLay == null) {
        break missingId;
      }

      id = R.id.percentage_textview;
      TextView percentageTextview = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextview == null) {
        break missingId;
      }

      id = R.id.profile_completeness_pb;
      ProgressBar profileCompletenessPb = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletenessPb == null) {
        break missingId;
      }

      id = R.id.rejectedImageviewProfile;
      ImageView rejectedImageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (rejectedImageviewProfile == null) {
        break missingId;
      }

      id = R.id.remaining_chars;
      TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
      if (remainingChars == null) {
        break missingId;
      }

      id = R.id.ringProgress_edit;
      RingProgressBar ringProgressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressEdit == null) {
        break missingId;
      }

      id = R.id.rl_fill_opinions;
      RelativeLayout rlFillOpinions = ViewBindings.findChildViewById(rootView, id);
      if (rlFillOpinions == null) {
        break missingId;
      }

      id = R.id.rl_progress_view;
      RelativeLayout rlProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressView == null) {
        break missingId;
      }

      id = R.id.scrollView_edit_profile;
      NestedScrollView scrollViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEditProfile == null) {
        break missingId;
      }

      id = R.id.sex_orientation;
      LinearLayout sexOrientation = ViewBindings.findChildViewById(rootView, id);
      if (sexOrientation == null) {
        break missingId;
      }

      // Like layout_profile_percentage, the toolbar is found as a plain View and then typed by its
      // own binding class.
      id = R.id.this_toolbar;
      View thisToolbar = ViewBindings.findChildViewById(rootView, id);
      if (thisToolbar == null) {
        break missingId;
      }
      Toolbar1Binding binding_thisToolbar = Toolbar1Binding.bind(thisToolbar);

      id = R.id.tv_min_images;
      TextView tvMinImages = ViewBindings.findChildViewById(rootView, id);
      if (tvMinImages == null) {
        break missingId;
      }

      id = R.id.user_name_and_age;
      TextView userNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (userNameAndAge == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id in this method resolved.
      id = R.id.your_opinions;
      LinearLayout yourOpinions = ViewBindings.findChildViewById(rootView, id);
      if (yourOpinions == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and through mainLayout, so getRoot() and
      // mainLayout refer to the same object.
      return new FragmentFillProfileDetailBinding((RelativeLayout) rootView, addMore, deleteAccount,
          displayNameAs, etCompany, etInstitution, etJob, etQualification, frameMoreAboutMe, gender,
          idEdtAboutMe, idRvProfile, imageStatusText, imageStatusTextProfileLay, imgHideSection,
          instaConnectTextview, layoutDisplayName, binding_layoutProfilePercentage,
          llDeleteAccount, llHideMoreInfo, llInstaConnect, magicIcon, magicIconNew, mainLayout,
          manualCheckLay, percentageTextview, profileCompletenessPb, rejectedImageviewProfile,
          remainingChars, ringProgressEdit, rlFillOpinions, rlProgressView, scrollViewEditProfile,
          sexOrientation, binding_thisToolbar, tvMinImages, userNameAndAge, yourOpinions);
    }
    // Reached only by a break, so id still holds the id whose lookup failed. For example, if
    // add_more and delete_account resolve but display_name_as does not, id equals
    // R.id.display_name_as, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are missing only the earliest is named;
    // fixing it may expose the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

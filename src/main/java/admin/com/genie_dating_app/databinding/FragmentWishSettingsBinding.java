/*
 * Binds the views of the fragment_wish_settings layout to typed public final fields, so callers
 * can reach them without doing their own lookups. Callers either use an inflate method, which
 * inflates the layout and passes the result to bind, or call bind directly on a ScrollView that is
 * already inflated. bind looks up each required id under the root in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does it call the private constructor, which just stores the views. getRoot
 * returns the same ScrollView that the layoutMain field holds.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.DistanceSeekBar;
import com.brarovia.genie_again.utils.HeightRangeSeekBar;
import com.brarovia.genie_again.utils.RangeSeekBar;
import com.google.android.flexbox.FlexboxLayout;
import com.suke.widget.SwitchButton;

/**
 * Holds one reference per view and no other state. Because the only constructor is private and
 * bind calls it only after every lookup has returned non-null, each field of an instance refers to
 * a real view. The instance stays valid as long as the view tree it was bound from is in use.
 */
public final class FragmentWishSettingsBinding implements ViewBinding {
  /**
   * The view that getRoot returns. It is private, so outside code reaches it only through getRoot
   * or through layoutMain, which holds the very same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field name is its layout id in camel case. For example,
   * checkbox_autorenew_advanced_settings becomes checkboxAutorenewAdvancedSettings. An id that is
   * already camel case, like ageRangeTextview, keeps its name unchanged.
   */
  @NonNull
  public final TextView ageRangeTextview;

  /**
   * The checkbox fields are typed CheckBox because bind assigns each lookup to a CheckBox
   * variable. A view with that id of any unrelated class would fail with a ClassCastException at
   * that assignment rather than return null.
   */
  @NonNull
  public final CheckBox checkboxAutorenewAdvancedSettings;

  @NonNull
  public final CheckBox checkboxBuyWishSwipesAutorenew;

  @NonNull
  public final CheckBox checkboxEnableAllCountries;

  @NonNull
  public final CheckBox checkboxHideProfileInWishAutorenew;

  /**
   * The et_ fields are declared as TextView. Any subclass of TextView that the layout uses under
   * these ids still fits, but callers get only the TextView API unless they cast it themselves.
   */
  @NonNull
  public final TextView etCountry;

  @NonNull
  public final TextView etEthnicity;

  @NonNull
  public final TextView etReligion;

  @NonNull
  public final TextView etSexualOrientation;

  @NonNull
  public final TextView etStars;

  /**
   * FlexboxLayout comes from the Google flexbox library, which lays out its children in rows that
   * wrap. The flex_ ids below are all looked up with that type.
   */
  @NonNull
  public final FlexboxLayout flexDrinking;

  @NonNull
  public final FlexboxLayout flexEdu;

  @NonNull
  public final FlexboxLayout flexExercise;

  @NonNull
  public final FlexboxLayout flexKids;

  @NonNull
  public final FlexboxLayout flexKidsStatus;

  @NonNull
  public final FlexboxLayout flexLookingfor;

  @NonNull
  public final FlexboxLayout flexPets;

  @NonNull
  public final FlexboxLayout flexPolitics;

  @NonNull
  public final FlexboxLayout flexRelationshipStatus;

  @NonNull
  public final FlexboxLayout flexSmoking;

  /**
   * Like ageRangeTextview, this id is camel case in the layout, so R.id.heightRangeTextview and
   * the field share the exact same spelling.
   */
  @NonNull
  public final TextView heightRangeTextview;

  /**
   * Named exactly after the id img_magicvand. Renaming the field alone would not compile in bind,
   * because bind looks the view up with R.id.img_magicvand.
   */
  @NonNull
  public final ImageView imgMagicvand;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgUpDown;

  /**
   * A LinearLayout found below the root by R.id.layoutContent. It is a descendant, unlike
   * layoutMain, which is the root itself.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Never looked up by id: bind fills it by casting the root it was given. So layoutMain, rootView
   * and getRoot() are one object, and changing layoutMain's properties changes the root.
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout llAutoewnewAdvancedSettings;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llDisabled;

  @NonNull
  public final LinearLayout llGuidelines;

  /**
   * Its type is RelativeLayout regardless of the ll prefix. The declared type, not the name,
   * decides the cast in bind, so code using this field must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llResetDislikes;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The two seek bars share a name stem but have different classes: rangeSeekbar is a RangeSeekBar
   * and rangeSeekbar1 is a DistanceSeekBar. Check the type before moving code between them.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final DistanceSeekBar rangeSeekbar1;

  /**
   * The RecyclerView found by recyclerview_swipe_seting_videos. The field and id keep that
   * spelling, and changing either side alone breaks the lookup.
   */
  @NonNull
  public final RecyclerView recyclerviewSwipeSetingVideos;

  /**
   * The rl_ fields are RelativeLayout containers. bind requires every one of them, so a layout
   * variant that drops any of these ids makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlAdvancedFilters;

  @NonNull
  public final RelativeLayout rlAdvancedSettings;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlDrinking;

  @NonNull
  public final RelativeLayout rlEducationLevel;

  @NonNull
  public final RelativeLayout rlEthnicity;

  @NonNull
  public final RelativeLayout rlExercise;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlHideMyProfile;

  @NonNull
  public final RelativeLayout rlKids;

  @NonNull
  public final RelativeLayout rlKidsStatus;

  @NonNull
  public final RelativeLayout rlLookingFor;

  @NonNull
  public final RelativeLayout rlPets;

  @NonNull
  public final RelativeLayout rlPolitics;

  @NonNull
  public final RelativeLayout rlRelationshipStatus;

  @NonNull
  public final RelativeLayout rlReligion;

  @NonNull
  public final RelativeLayout rlSexualOrientation;

  @NonNull
  public final RelativeLayout rlSmoking;

  @NonNull
  public final RelativeLayout rlStarSign;

  /**
   * The id rubberRangePicker_height mixes camel case with an underscore. The underscore part is
   * still folded into camel case, giving rubberRangePickerHeight.
   */
  @NonNull
  public final HeightRangeSeekBar rubberRangePickerHeight;

  @NonNull
  public final TextView selectedDistance;

  /**
   * SwitchButton is the toggle widget from the com.suke.widget package. Every switch_ id is looked
   * up with that type, so a plain Android Switch under one of these ids would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchButton switchAdvanceFilters;

  @NonNull
  public final SwitchButton switchBuyWishSwipes;

  @NonNull
  public final SwitchButton switchCountry;

  @NonNull
  public final SwitchButton switchDrinking;

  @NonNull
  public final SwitchButton switchEdu;

  @NonNull
  public final SwitchButton switchEthnicity;

  @NonNull
  public final SwitchButton switchExercise;

  @NonNull
  public final SwitchButton switchHeight;

  @NonNull
  public final SwitchButton switchHideMyProfile;

  @NonNull
  public final SwitchButton switchKids;

  @NonNull
  public final SwitchButton switchKidsStatus;

  @NonNull
  public final SwitchButton switchLookingFor;

  @NonNull
  public final SwitchButton switchPets;

  @NonNull
  public final SwitchButton switchPolitics;

  @NonNull
  public final SwitchButton switchRelationshipStatus;

  @NonNull
  public final SwitchButton switchReligion;

  @NonNull
  public final SwitchButton switchSexualOrientation;

  @NonNull
  public final SwitchButton switchSmoking;

  @NonNull
  public final SwitchButton switchStarSign;

  /**
   * A TextView despite the toast_layout part of its id. It is a required view under the root like
   * every other field here.
   */
  @NonNull
  public final TextView toastLayoutWishSettings;

  @NonNull
  public final TextView tvAdvancedFilters;

  /**
   * A RelativeLayout, not a TextView, even though it has the tv prefix. As with llResetDislikes,
   * the declared type is what bind casts to.
   */
  @NonNull
  public final RelativeLayout tvAdvancedsettings;

  @NonNull
  public final TextView tvAutorenewAdvancedSettings;

  @NonNull
  public final TextView tvAutorenewBuyWishSwipes;

  @NonNull
  public final TextView tvAutorenewDelay;

  @NonNull
  public final TextView tvAutorenewEnableCountries;

  @NonNull
  public final TextView tvDenotesPremium;

  @NonNull
  public final TextView tvFiltersAvailable;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvHideProfile;

  @NonNull
  public final TextView tvMaxDistance;

  @NonNull
  public final TextView tvMoreSwipes;

  @NonNull
  public final TextView tvResetDis;

  @NonNull
  public final TextView tvSwipeSettings;

  @NonNull
  public final TextView txtEthnicity;

  /**
   * A TextView found by used_filters. Like its neighbours, it is declared in alphabetical order of
   * field name.
   */
  @NonNull
  public final TextView usedFilters;

  /**
   * Fields, constructor parameters, bind's lookups and the constructor call all follow the same
   * alphabetical order of field names. Adding or removing a view means editing each of those four
   * places at the matching position.
   */
  @NonNull
  public final TextView wishProfilesCity;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, for
   * example dozens of TextView and SwitchButton arguments. Swapping two same-typed arguments in
   * bind's call would still compile but would wire each field to the other's view, so the argument
   * order must mirror this list exactly.
   */
  private FragmentWishSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView ageRangeTextview, @NonNull CheckBox checkboxAutorenewAdvancedSettings,
      @NonNull CheckBox checkboxBuyWishSwipesAutorenew,
      @NonNull CheckBox checkboxEnableAllCountries,
      @NonNull CheckBox checkboxHideProfileInWishAutorenew, @NonNull TextView etCountry,
      @NonNull TextView etEthnicity, @NonNull TextView etReligion,
      @NonNull TextView etSexualOrientation, @NonNull TextView etStars,
      @NonNull FlexboxLayout flexDrinking, @NonNull FlexboxLayout flexEdu,
      @NonNull FlexboxLayout flexExercise, @NonNull FlexboxLayout flexKids,
      @NonNull FlexboxLayout flexKidsStatus, @NonNull FlexboxLayout flexLookingfor,
      @NonNull FlexboxLayout flexPets, @NonNull FlexboxLayout flexPolitics,
      @NonNull FlexboxLayout flexRelationshipStatus, @NonNull FlexboxLayout flexSmoking,
      @NonNull TextView heightRangeTextview, @NonNull ImageView imgMagicvand,
      @NonNull ImageView imgPremium, @NonNull ImageView imgStar, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull ImageView imgUpDown,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView layoutMain,
      @NonNull LinearLayout llAutoewnewAdvancedSettings, @NonNull LinearLayout llAvailable,
      @NonNull LinearLayout llDisabled, @NonNull LinearLayout llGuidelines,
      @NonNull RelativeLayout llResetDislikes, @NonNull LinearLayout llTabLayout,
      @NonNull LinearLayout llTop, @NonNull RangeSeekBar rangeSeekbar,
      @NonNull DistanceSeekBar rangeSeekbar1,
      @NonNull RecyclerView recyclerviewSwipeSetingVideos,
      @NonNull RelativeLayout rlAdvancedFilters, @NonNull RelativeLayout rlAdvancedSettings,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlDrinking,
      @NonNull RelativeLayout rlEducationLevel, @NonNull RelativeLayout rlEthnicity,
      @NonNull RelativeLayout rlExercise, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlHideMyProfile, @NonNull RelativeLayout rlKids,
      @NonNull RelativeLayout rlKidsStatus, @NonNull RelativeLayout rlLookingFor,
      @NonNull RelativeLayout rlPets, @NonNull RelativeLayout rlPolitics,
      @NonNull RelativeLayout rlRelationshipStatus, @NonNull RelativeLayout rlReligion,
      @NonNull RelativeLayout rlSexualOrientation, @NonNull RelativeLayout rlSmoking,
      @NonNull RelativeLayout rlStarSign,
      @NonNull HeightRangeSeekBar rubberRangePickerHeight, @NonNull TextView selectedDistance,
      @NonNull SwitchButton switchAdvanceFilters, @NonNull SwitchButton switchBuyWishSwipes,
      @NonNull SwitchButton switchCountry, @NonNull SwitchButton switchDrinking,
      @NonNull SwitchButton switchEdu, @NonNull SwitchButton switchEthnicity,
      @NonNull SwitchButton switchExercise, @NonNull SwitchButton switchHeight,
      @NonNull SwitchButton switchHideMyProfile, @NonNull SwitchButton switchKids,
      @NonNull SwitchButton switchKidsStatus, @NonNull SwitchButton switchLookingFor,
      @NonNull SwitchButton switchPets, @NonNull SwitchButton switchPolitics,
      @NonNull SwitchButton switchRelationshipStatus, @NonNull SwitchButton switchReligion,
      @NonNull SwitchButton switchSexualOrientation, @NonNull SwitchButton switchSmoking,
      @NonNull SwitchButton switchStarSign, @NonNull TextView toastLayoutWishSettings,
      @NonNull TextView tvAdvancedFilters, @NonNull RelativeLayout tvAdvancedsettings,
      @NonNull TextView tvAutorenewAdvancedSettings, @NonNull TextView tvAutorenewBuyWishSwipes,
      @NonNull TextView tvAutorenewDelay, @NonNull TextView tvAutorenewEnableCountries,
      @NonNull TextView tvDenotesPremium, @NonNull TextView tvFiltersAvailable,
      @NonNull TextView tvGeneral, @NonNull TextView tvHideProfile,
      @NonNull TextView tvMaxDistance, @NonNull TextView tvMoreSwipes,
      @NonNull TextView tvResetDis, @NonNull TextView tvSwipeSettings,
      @NonNull TextView txtEthnicity, @NonNull TextView usedFilters,
      @NonNull TextView wishProfilesCity) {
    // Stores the root first. layoutMain, assigned further down, receives the same ScrollView from
    // bind.
    this.rootView = rootView;
    // Each remaining line copies one argument into the field of the same name. No lookup or check
    // happens here, because bind has already made sure each argument is non-null.
    this.ageRangeTextview = ageRangeTextview;
    this.checkboxAutorenewAdvancedSettings = checkboxAutorenewAdvancedSettings;
    this.checkboxBuyWishSwipesAutorenew = checkboxBuyWishSwipesAutorenew;
    this.checkboxEnableAllCountries = checkboxEnableAllCountries;
    this.checkboxHideProfileInWishAutorenew = checkboxHideProfileInWishAutorenew;
    this.etCountry = etCountry;
    this.etEthnicity = etEthnicity;
    this.etReligion = etReligion;
    this.etSexualOrientation = etSexualOrientation;
    this.etStars = etStars;
    this.flexDrinking = flexDrinking;
    this.flexEdu = flexEdu;
    this.flexExercise = flexExercise;
    this.flexKids = flexKids;
    this.flexKidsStatus = flexKidsStatus;
    this.flexLookingfor = flexLookingfor;
    this.flexPets = flexPets;
    this.flexPolitics = flexPolitics;
    this.flexRelationshipStatus = flexRelationshipStatus;
    this.flexSmoking = flexSmoking;
    this.heightRangeTextview = heightRangeTextview;
    this.imgMagicvand = imgMagicvand;
    this.imgPremium = imgPremium;
    this.imgStar = imgStar;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgUpDown = imgUpDown;
    this.layoutContent = layoutContent;
    // Gets the same object as rootView, because bind passes its cast root for both parameters.
    this.layoutMain = layoutMain;
    this.llAutoewnewAdvancedSettings = llAutoewnewAdvancedSettings;
    this.llAvailable = llAvailable;
    this.llDisabled = llDisabled;
    this.llGuidelines = llGuidelines;
    this.llResetDislikes = llResetDislikes;
    this.llTabLayout = llTabLayout;
    this.llTop = llTop;
    this.rangeSeekbar = rangeSeekbar;
    this.rangeSeekbar1 = rangeSeekbar1;
    this.recyclerviewSwipeSetingVideos = recyclerviewSwipeSetingVideos;
    this.rlAdvancedFilters = rlAdvancedFilters;
    this.rlAdvancedSettings = rlAdvancedSettings;
    this.rlCountry = rlCountry;
    this.rlDrinking = rlDrinking;
    this.rlEducationLevel = rlEducationLevel;
    this.rlEthnicity = rlEthnicity;
    this.rlExercise = rlExercise;
    this.rlHeight = rlHeight;
    this.rlHideMyProfile = rlHideMyProfile;
    this.rlKids = rlKids;
    this.rlKidsStatus = rlKidsStatus;
    this.rlLookingFor = rlLookingFor;
    this.rlPets = rlPets;
    this.rlPolitics = rlPolitics;
    this.rlRelationshipStatus = rlRelationshipStatus;
    this.rlReligion = rlReligion;
    this.rlSexualOrientation = rlSexualOrientation;
    this.rlSmoking = rlSmoking;
    this.rlStarSign = rlStarSign;
    this.rubberRangePickerHeight = rubberRangePickerHeight;
    this.selectedDistance = selectedDistance;
    this.switchAdvanceFilters = switchAdvanceFilters;
    this.switchBuyWishSwipes = switchBuyWishSwipes;
    this.switchCountry = switchCountry;
    this.switchDrinking = switchDrinking;
    this.switchEdu = switchEdu;
    this.switchEthnicity = switchEthnicity;
    this.switchExercise = switchExercise;
    this.switchHeight = switchHeight;
    this.switchHideMyProfile = switchHideMyProfile;
    this.switchKids = switchKids;
    this.switchKidsStatus = switchKidsStatus;
    this.switchLookingFor = switchLookingFor;
    this.switchPets = switchPets;
    this.switchPolitics = switchPolitics;
    this.switchRelationshipStatus = switchRelationshipStatus;
    this.switchReligion = switchReligion;
    this.switchSexualOrientation = switchSexualOrientation;
    this.switchSmoking = switchSmoking;
    this.switchStarSign = switchStarSign;
    this.toastLayoutWishSettings = toastLayoutWishSettings;
    this.tvAdvancedFilters = tvAdvancedFilters;
    this.tvAdvancedsettings = tvAdvancedsettings;
    this.tvAutorenewAdvancedSettings = tvAutorenewAdvancedSettings;
    this.tvAutorenewBuyWishSwipes = tvAutorenewBuyWishSwipes;
    this.tvAutorenewDelay = tvAutorenewDelay;
    this.tvAutorenewEnableCountries = tvAutorenewEnableCountries;
    this.tvDenotesPremium = tvDenotesPremium;
    this.tvFiltersAvailable = tvFiltersAvailable;
    this.tvGeneral = tvGeneral;
    this.tvHideProfile = tvHideProfile;
    this.tvMaxDistance = tvMaxDistance;
    this.tvMoreSwipes = tvMoreSwipes;
    this.tvResetDis = tvResetDis;
    this.tvSwipeSettings = tvSwipeSettings;
    this.txtEthnicity = txtEthnicity;
    this.usedFilters = usedFilters;
    // The last field assigned. After the constructor the object never changes, because every field
    // is final.
    this.wishProfilesCity = wishProfilesCity;
  }

  /**
   * Fulfils ViewBinding's getRoot and narrows the return type to ScrollView. Callers therefore get
   * ScrollView methods without a cast, for example when a fragment returns this view from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. The root element's
   * layout_ attributes take effect only once some parent adds the view.
   */
  @NonNull
  public static FragmentWishSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. Passing a parent without attaching still
   * lets LayoutInflater build LayoutParams that match that parent's type. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentWishSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, LayoutInflater returns the parent instead
    // of the inflated view, and bind needs the layout's own root. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_wish_settings, parent, false);
    if (attachToParent) {
      // Adds the view after inflation, so the parent holds the root before bind runs. The lookups
      // search only below root, so the order doesn't change which views are found.
      parent.addView(root);
    }
    // The rest is shared with callers that inflate by other means. bind performs every check, and
    // its exception passes straight through to the inflate caller.
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView that contains every listed id among its descendants. A
   * missing id ends with a NullPointerException naming that id. A root of another type ends with a
   * ClassCastException when layoutMain is cast, unless an earlier id is already missing.
   */
  @NonNull
  public static FragmentWishSettingsBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id for the error below.
    int id;
    // Leaving the block by break skips the constructor call, so a partially found set of views
    // never becomes a binding. Only the final return leaves it normally.
    missingId: {
      // Lookups run in field order, and only the first failure is reported. For example, if
      // et_religion and flex_pets were both absent, the search would pass et_country and
      // et_ethnicity, stop with id set to R.id.et_religion, and never reach flex_pets.
      id = R.id.ageRangeTextview;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches. The generic result is cast to the variable's type at this
      // assignment.
      TextView ageRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeTextview == null) {
        break missingId;
      }

      // Each step sets id before the lookup. If the lookup fails, the error code below reads the
      // id that failed, not the one before it.
      id = R.id.checkbox_autorenew_advanced_settings;
      CheckBox checkboxAutorenewAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutorenewAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.checkbox_buy_wish_swipes_autorenew;
      CheckBox checkboxBuyWishSwipesAutorenew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBuyWishSwipesAutorenew == null) {
        break missingId;
      }

      id = R.id.checkbox_enable_all_countries;
      CheckBox checkboxEnableAllCountries = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableAllCountries == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_profile_in_wish_autorenew;
      CheckBox checkboxHideProfileInWishAutorenew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideProfileInWishAutorenew == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_ethnicity;
      TextView etEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (etEthnicity == null) {
        break missingId;
      }

      id = R.id.et_religion;
      TextView etReligion = ViewBindings.findChildViewById(rootView, id);
      if (etReligion == null) {
        break missingId;
      }

      id = R.id.et_sexual_orientation;
      TextView etSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (etSexualOrientation == null) {
        break missingId;
      }

      id = R.id.et_stars;
      TextView etStars = ViewBindings.findChildViewById(rootView, id);
      if (etStars == null) {
        break missingId;
      }

      // The first of the FlexboxLayout lookups. The FlexboxLayout variable type means a view with
      // this id must be a FlexboxLayout or one of its subclasses.
      id = R.id.flex_drinking;
      FlexboxLayout flexDrinking = ViewBindings.findChildViewById(rootView, id);
      if (flexDrinking == null) {
        break missingId;
      }

      id = R.id.flex_edu;
      FlexboxLayout flexEdu = ViewBindings.findChildViewById(rootView, id);
      if (flexEdu == null) {
        break missingId;
      }

      id = R.id.flex_exercise;
      FlexboxLayout flexExercise = ViewBindings.findChildViewById(rootView, id);
      if (flexExercise == null) {
        break missingId;
      }

      id = R.id.flex_kids;
      FlexboxLayout flexKids = ViewBindings.findChildViewById(rootView, id);
      if (flexKids == null) {
        break missingId;
      }

      id = R.id.flex_kids_status;
      FlexboxLayout flexKidsStatus = ViewBindings.findChildViewById(rootView, id);
      if (flexKidsStatus == null) {
        break missingId;
      }

      id = R.id.flex_lookingfor;
      FlexboxLayout flexLookingfor = ViewBindings.findChildViewById(rootView, id);
      if (flexLookingfor == null) {
        break missingId;
      }

      id = R.id.flex_pets;
      FlexboxLayout flexPets = ViewBindings.findChildViewById(rootView, id);
      if (flexPets == null) {
        break missingId;
      }

      id = R.id.flex_politics;
      FlexboxLayout flexPolitics = ViewBindings.findChildViewById(rootView, id);
      if (flexPolitics == null) {
        break missingId;
      }

      id = R.id.flex_relationship_status;
      FlexboxLayout flexRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (flexRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.flex_smoking;
      FlexboxLayout flexSmoking = ViewBindings.findChildViewById(rootView, id);
      if (flexSmoking == null) {
        break missingId;
      }

      id = R.id.heightRangeTextview;
      TextView heightRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (heightRangeTextview == null) {
        break missingId;
      }

      id = R.id.img_magicvand;
      ImageView imgMagicvand = ViewBindings.findChildViewById(rootView, id);
      if (imgMagicvand == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_up_down;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is the view itself. The cast throws a
      // ClassCastException if rootView is not a ScrollView, and it runs after all the lookups
      // above it.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.ll_autoewnew_advanced_settings;
      LinearLayout llAutoewnewAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAutoewnewAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.ll_available;
      LinearLayout llAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.ll_disabled;
      LinearLayout llDisabled = ViewBindings.findChildViewById(rootView, id);
      if (llDisabled == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_reset_dislikes;
      RelativeLayout llResetDislikes = ViewBindings.findChildViewById(rootView, id);
      if (llResetDislikes == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Typed as RangeSeekBar, while the next lookup expects DistanceSeekBar. If the two ids were
      // swapped in the layout, both casts would fail unless one class extends the other.
      id = R.id.rangeSeekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar1;
      DistanceSeekBar rangeSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar1 == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe_seting_videos;
      RecyclerView recyclerviewSwipeSetingVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSwipeSetingVideos == null) {
        break missingId;
      }

      id = R.id.rl_advanced_filters;
      RelativeLayout rlAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvancedFilters == null) {
        break missingId;
      }

      id = R.id.rl_advanced_settings;
      RelativeLayout rlAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_drinking;
      RelativeLayout rlDrinking = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinking == null) {
        break missingId;
      }

      id = R.id.rl_education_level;
      RelativeLayout rlEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlEducationLevel == null) {
        break missingId;
      }

      id = R.id.rl_ethnicity;
      RelativeLayout rlEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (rlEthnicity == null) {
        break missingId;
      }

      id = R.id.rl_exercise;
      RelativeLayout rlExercise = ViewBindings.findChildViewById(rootView, id);
      if (rlExercise == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_hide_my_profile;
      RelativeLayout rlHideMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlHideMyProfile == null) {
        break missingId;
      }

      id = R.id.rl_kids;
      RelativeLayout rlKids = ViewBindings.findChildViewById(rootView, id);
      if (rlKids == null) {
        break missingId;
      }

      id = R.id.rl_kids_status;
      RelativeLayout rlKidsStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlKidsStatus == null) {
        break missingId;
      }

      id = R.id.rl_looking_for;
      RelativeLayout rlLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (rlLookingFor == null) {
        break missingId;
      }

      id = R.id.rl_pets;
      RelativeLayout rlPets = ViewBindings.findChildViewById(rootView, id);
      if (rlPets == null) {
        break missingId;
      }

      id = R.id.rl_politics;
      RelativeLayout rlPolitics = ViewBindings.findChildViewById(rootView, id);
      if (rlPolitics == null) {
        break missingId;
      }

      id = R.id.rl_relationship_status;
      RelativeLayout rlRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.rl_religion;
      RelativeLayout rlReligion = ViewBindings.findChildViewById(rootView, id);
      if (rlReligion == null) {
        break missingId;
      }

      id = R.id.rl_sexual_orientation;
      RelativeLayout rlSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (rlSexualOrientation == null) {
        break missingId;
      }

      id = R.id.rl_smoking;
      RelativeLayout rlSmoking = ViewBindings.findChildViewById(rootView, id);
      if (rlSmoking == null) {
        break missingId;
      }

      id = R.id.rl_star_sign;
      RelativeLayout rlStarSign = ViewBindings.findChildViewById(rootView, id);
      if (rlStarSign == null) {
        break missingId;
      }

      // Looked up with the mixed-case id rubberRangePicker_height. The constant's name must keep
      // that exact spelling, since R.id mirrors the id in the layout.
      id = R.id.rubberRangePicker_height;
      HeightRangeSeekBar rubberRangePickerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rubberRangePickerHeight == null) {
        break missingId;
      }

      id = R.id.selectedDistance;
      TextView selectedDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistance == null) {
        break missingId;
      }

      // The SwitchButton lookups run in alphabetical order of field name, from
      // switch_advance_filters to switch_star_sign. That keeps the first missing switch reported
      // in a predictable order.
      id = R.id.switch_advance_filters;
      SwitchButton switchAdvanceFilters = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanceFilters == null) {
        break missingId;
      }

      id = R.id.switch_buy_wish_swipes;
      SwitchButton switchBuyWishSwipes = ViewBindings.findChildViewById(rootView, id);
      if (switchBuyWishSwipes == null) {
        break missingId;
      }

      id = R.id.switch_country;
      SwitchButton switchCountry = ViewBindings.findChildViewById(rootView, id);
      if (switchCountry == null) {
        break missingId;
      }

      id = R.id.switch_drinking;
      SwitchButton switchDrinking = ViewBindings.findChildViewById(rootView, id);
      if (switchDrinking == null) {
        break missingId;
      }

      id = R.id.switch_edu;
      SwitchButton switchEdu = ViewBindings.findChildViewById(rootView, id);
      if (switchEdu == null) {
        break missingId;
      }

      id = R.id.switch_ethnicity;
      SwitchButton switchEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (switchEthnicity == null) {
        break missingId;
      }

      id = R.id.switch_exercise;
      SwitchButton switchExercise = ViewBindings.findChildViewById(rootView, id);
      if (switchExercise == null) {
        break missingId;
      }

      id = R.id.switch_height;
      SwitchButton switchHeight = ViewBindings.findChildViewById(rootView, id);
      if (switchHeight == null) {
        break missingId;
      }

      id = R.id.switch_hide_my_profile;
      SwitchButton switchHideMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (switchHideMyProfile == null) {
        break missingId;
      }

      id = R.id.switch_kids;
      SwitchButton switchKids = ViewBindings.findChildViewById(rootView, id);
      if (switchKids == null) {
        break missingId;
      }

      id = R.id.switch_kids_status;
      SwitchButton switchKidsStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchKidsStatus == null) {
        break missingId;
      }

      id = R.id.switch_looking_for;
      SwitchButton switchLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (switchLookingFor == null) {
        break missingId;
      }

      id = R.id.switch_pets;
      SwitchButton switchPets = ViewBindings.findChildViewById(rootView, id);
      if (switchPets == null) {
        break missingId;
      }

      id = R.id.switch_politics;
      SwitchButton switchPolitics = ViewBindings.findChildViewById(rootView, id);
      if (switchPolitics == null) {
        break missingId;
      }

      id = R.id.switch_relationship_status;
      SwitchButton switchRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.switch_religion;
      SwitchButton switchReligion = ViewBindings.findChildViewById(rootView, id);
      if (switchReligion == null) {
        break missingId;
      }

      id = R.id.switch_sexual_orientation;
      SwitchButton switchSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (switchSexualOrientation == null) {
        break missingId;
      }

      id = R.id.switch_smoking;
      SwitchButton switchSmoking = ViewBindings.findChildViewById(rootView, id);
      if (switchSmoking == null) {
        break missingId;
      }

      id = R.id.switch_star_sign;
      SwitchButton switchStarSign = ViewBindings.findChildViewById(rootView, id);
      if (switchStarSign == null) {
        break missingId;
      }

      id = R.id.toast_layout_wish_settings;
      TextView toastLayoutWishSettings = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutWishSettings == null) {
        break missingId;
      }

      id = R.id.tv_advanced_filters;
      TextView tvAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedFilters == null) {
        break missingId;
      }

      // The variable is a RelativeLayout, so the view with id tv_advancedsettings must be a
      // RelativeLayout or one of its subclasses, or this assignment throws.
      id = R.id.tv_advancedsettings;
      RelativeLayout tvAdvancedsettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedsettings == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_advanced_settings;
      TextView tvAutorenewAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_buy_wish_swipes;
      TextView tvAutorenewBuyWishSwipes = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewBuyWishSwipes == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_delay;
      TextView tvAutorenewDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewDelay == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_enable_countries;
      TextView tvAutorenewEnableCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewEnableCountries == null) {
        break missingId;
      }

      id = R.id.tv_denotes_premium;
      TextView tvDenotesPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvDenotesPremium == null) {
        break missingId;
      }

      id = R.id.tv_filters_available;
      TextView tvFiltersAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersAvailable == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_hide_profile;
      TextView tvHideProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvHideProfile == null) {
        break missingId;
      }

      id = R.id.tv_max_distance;
      TextView tvMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_more_swipes;
      TextView tvMoreSwipes = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSwipes == null) {
        break missingId;
      }

      id = R.id.tv_reset_dis;
      TextView tvResetDis = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDis == null) {
        break missingId;
      }

      id = R.id.tv_swipe_settings;
      TextView tvSwipeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeSettings == null) {
        break missingId;
      }

      id = R.id.txt_ethnicity;
      TextView txtEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (txtEthnicity == null) {
        break missingId;
      }

      id = R.id.used_filters;
      TextView usedFilters = ViewBindings.findChildViewById(rootView, id);
      if (usedFilters == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every view was found, so control goes
      // on to build the binding.
      id = R.id.wish_profiles_city;
      TextView wishProfilesCity = ViewBindings.findChildViewById(rootView, id);
      if (wishProfilesCity == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. rootView is cast again for the root parameter,
      // and by now the earlier cast into layoutMain has already succeeded, so both receive the
      // same ScrollView. The argument order must match the constructor's parameter list.
      return new FragmentWishSettingsBinding((ScrollView) rootView, ageRangeTextview,
          checkboxAutorenewAdvancedSettings, checkboxBuyWishSwipesAutorenew,
          checkboxEnableAllCountries, checkboxHideProfileInWishAutorenew, etCountry, etEthnicity,
          etReligion, etSexualOrientation, etStars, flexDrinking, flexEdu, flexExercise, flexKids,
          flexKidsStatus, flexLookingfor, flexPets, flexPolitics, flexRelationshipStatus,
          flexSmoking, heightRangeTextview, imgMagicvand, imgPremium, imgStar, imgStar2, imgStar3,
          imgUpDown, layoutContent, layoutMain, llAutoewnewAdvancedSettings, llAvailable, llDisabled,
          llGuidelines, llResetDislikes, llTabLayout, llTop, rangeSeekbar, rangeSeekbar1,
          recyclerviewSwipeSetingVideos, rlAdvancedFilters, rlAdvancedSettings, rlCountry,
          rlDrinking, rlEducationLevel, rlEthnicity, rlExercise, rlHeight, rlHideMyProfile, rlKids,
          rlKidsStatus, rlLookingFor, rlPets, rlPolitics, rlRelationshipStatus, rlReligion,
          rlSexualOrientation, rlSmoking, rlStarSign, rubberRangePickerHeight, selectedDistance,
          switchAdvanceFilters, switchBuyWishSwipes, switchCountry, switchDrinking, switchEdu,
          switchEthnicity, switchExercise, switchHeight, switchHideMyProfile, switchKids,
          switchKidsStatus, switchLookingFor, switchPets, switchPolitics, switchRelationshipStatus,
          switchReligion, switchSexualOrientation, switchSmoking, switchStarSign,
          toastLayoutWishSettings, tvAdvancedFilters, tvAdvancedsettings,
          tvAutorenewAdvancedSettings, tvAutorenewBuyWishSwipes, tvAutorenewDelay,
          tvAutorenewEnableCountries, tvDenotesPremium, tvFiltersAvailable, tvGeneral,
          tvHideProfile, tvMaxDistance, tvMoreSwipes, tvResetDis, tvSwipeSettings,
          txtEthnicity, usedFilters, wishProfilesCity);
    }
    // Reached only by a break out of the block, with id holding the first missing view's id.
    // getResourceName turns that number into a readable name of the form package:type/entry, for
    // example ending in id/et_religion.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing views.
    // The message is the fixed prefix followed by the resource name, such as "Missing required
    // view with ID: " then the package and id/et_religion.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottom sheet layout and exposes each of its 63 required child views as a typed, final
 * field, plus the ScrollView root. Callers either use inflate, which inflates the layout resource
 * and passes the root to bind, or call bind directly on a view tree they already have. bind looks
 * up every ID in a fixed order and calls the private constructor only once all of them are found,
 * so an instance never holds a null field. If any lookup comes back empty, no binding is built and
 * a NullPointerException names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.HeightRangeSeekBar;
import com.google.android.flexbox.FlexboxLayout;
import com.suke.widget.SwitchButton;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 * With the class final and the constructor private, the static inflate and bind methods below are
 * the only ways to obtain an instance.
 */
public final class BottomsheetAdvancedFiltersBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to ScrollView, and
   * it does so only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every field below, this is set once in the constructor to the view bind found. It is a
   * reference to the view inside the tree, so changes made through it affect that view directly.
   */
  @NonNull
  public final CheckBox checkboxAutorenewAdvancedSettings;

  /**
   * The et-prefixed fields are typed as TextView. Only TextView methods are reachable through
   * them, because that is the class the assignment in bind casts to.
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
   * The FlexboxLayout fields from flexDrinking to flexSmoking are containers. bind checks only
   * that each container exists, not what children it holds.
   */
  @NonNull
  public final FlexboxLayout flexDrinking;

  @NonNull
  public final FlexboxLayout flexEdu;

  @NonNull
  public final FlexboxLayout flexExercise;

  @NonNull
  public final FlexboxLayout flexKids;

  /**
   * flexKidsStatus and flexKids come from separate IDs, flex_kids_status and flex_kids, so each
   * has its own lookup and its own failure message.
   */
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
   * Its ID is heightRangeTextview in camel case, not in the snake case the other IDs use, so the
   * field name is exactly the ID.
   */
  @NonNull
  public final TextView heightRangeTextview;

  @NonNull
  public final ImageView imgMagicvand;

  @NonNull
  public final ImageView imgUpDown;

  /**
   * The ID ll_autoewnew_advanced_settings maps to this field with its spelling unchanged. Any
   * rename must change the layout ID, this field and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout llAutoewnewAdvancedSettings;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The rl-prefixed fields are all RelativeLayout. Each is bound independently, so showing or
   * hiding one of them has no effect on the others through this class.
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
   * This field uses the project's own HeightRangeSeekBar class. Its ID rubberRangePicker_height
   * becomes this field name by dropping the underscore and capitalising the letter that follows
   * it.
   */
  @NonNull
  public final HeightRangeSeekBar rubberRangePickerHeight;

  /**
   * The SwitchButton fields from switchAdvanceFilters to switchStarSign are found the same way as
   * the rest. No switch state is read or set here, so each switch starts as the layout defines it.
   */
  @NonNull
  public final SwitchButton switchAdvanceFilters;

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
   * Although it shares a prefix with the TextView fields below it, this field is a RelativeLayout,
   * both here and in the cast made by bind. Treat it as a container, not as text.
   */
  @NonNull
  public final RelativeLayout tvAdvancedsettings;

  @NonNull
  public final TextView tvAutorenewAdvancedSettings;

  @NonNull
  public final TextView tvFiltersAvailable;

  @NonNull
  public final TextView txtEthnicity;

  /**
   * usedFilters is the last view bind checks. A missing used_filters is therefore reported only
   * when every earlier view exists.
   */
  @NonNull
  public final TextView usedFilters;

  private BottomsheetAdvancedFiltersBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxAutorenewAdvancedSettings, @NonNull TextView etCountry,
      @NonNull TextView etEthnicity, @NonNull TextView etReligion,
      @NonNull TextView etSexualOrientation, @NonNull TextView etStars,
      @NonNull FlexboxLayout flexDrinking, @NonNull FlexboxLayout flexEdu,
      @NonNull FlexboxLayout flexExercise, @NonNull FlexboxLayout flexKids,
      @NonNull FlexboxLayout flexKidsStatus, @NonNull FlexboxLayout flexLookingfor,
      @NonNull FlexboxLayout flexPets, @NonNull FlexboxLayout flexPolitics,
      @NonNull FlexboxLayout flexRelationshipStatus, @NonNull FlexboxLayout flexSmoking,
      @NonNull TextView heightRangeTextview, @NonNull ImageView imgMagicvand,
      @NonNull ImageView imgUpDown, @NonNull LinearLayout llAutoewnewAdvancedSettings,
      @NonNull LinearLayout llAvailable, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlAdvancedFilters, @NonNull RelativeLayout rlAdvancedSettings,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlDrinking,
      @NonNull RelativeLayout rlEducationLevel, @NonNull RelativeLayout rlEthnicity,
      @NonNull RelativeLayout rlExercise, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlKids, @NonNull RelativeLayout rlKidsStatus,
      @NonNull RelativeLayout rlLookingFor, @NonNull RelativeLayout rlPets,
      @NonNull RelativeLayout rlPolitics, @NonNull RelativeLayout rlRelationshipStatus,
      @NonNull RelativeLayout rlReligion, @NonNull RelativeLayout rlSexualOrientation,
      @NonNull RelativeLayout rlSmoking, @NonNull RelativeLayout rlStarSign,
      @NonNull HeightRangeSeekBar rubberRangePickerHeight, @NonNull SwitchButton switchAdvanceFilters,
      @NonNull SwitchButton switchCountry, @NonNull SwitchButton switchDrinking,
      @NonNull SwitchButton switchEdu, @NonNull SwitchButton switchEthnicity,
      @NonNull SwitchButton switchExercise, @NonNull SwitchButton switchHeight,
      @NonNull SwitchButton switchKids, @NonNull SwitchButton switchKidsStatus,
      @NonNull SwitchButton switchLookingFor, @NonNull SwitchButton switchPets,
      @NonNull SwitchButton switchPolitics, @NonNull SwitchButton switchRelationshipStatus,
      @NonNull SwitchButton switchReligion, @NonNull SwitchButton switchSexualOrientation,
      @NonNull SwitchButton switchSmoking, @NonNull SwitchButton switchStarSign,
      @NonNull RelativeLayout tvAdvancedsettings, @NonNull TextView tvAutorenewAdvancedSettings,
      @NonNull TextView tvFiltersAvailable, @NonNull TextView txtEthnicity,
      @NonNull TextView usedFilters) {
    // rootView is stored first. Its value is the same ScrollView that bind cast at the call site.
    this.rootView = rootView;
    this.checkboxAutorenewAdvancedSettings = checkboxAutorenewAdvancedSettings;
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
    this.imgUpDown = imgUpDown;
    this.llAutoewnewAdvancedSettings = llAutoewnewAdvancedSettings;
    this.llAvailable = llAvailable;
    this.llTitle = llTitle;
    this.rlAdvancedFilters = rlAdvancedFilters;
    this.rlAdvancedSettings = rlAdvancedSettings;
    this.rlCountry = rlCountry;
    this.rlDrinking = rlDrinking;
    this.rlEducationLevel = rlEducationLevel;
    this.rlEthnicity = rlEthnicity;
    this.rlExercise = rlExercise;
    this.rlHeight = rlHeight;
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
    this.switchAdvanceFilters = switchAdvanceFilters;
    this.switchCountry = switchCountry;
    this.switchDrinking = switchDrinking;
    this.switchEdu = switchEdu;
    this.switchEthnicity = switchEthnicity;
    this.switchExercise = switchExercise;
    this.switchHeight = switchHeight;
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
    this.tvAdvancedsettings = tvAdvancedsettings;
    this.tvAutorenewAdvancedSettings = tvAutorenewAdvancedSettings;
    this.tvFiltersAvailable = tvFiltersAvailable;
    this.txtEthnicity = txtEthnicity;
    this.usedFilters = usedFilters;
  }

  /**
   * Returns the ScrollView stored at construction, the same object on every call. When inflate ran
   * without attaching, this is the view the caller must add to a window or parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent and no attaching, so the returned root is detached. With a null
   * parent, LayoutInflater has no parent from which to build layout params for the root, so the
   * root's layout attributes from the XML take effect only once it is added somewhere.
   */
  @NonNull
  public static BottomsheetAdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating without attaching lets the inflater create layout params suited
   * to parent. The returned view is still the layout's own root, which is what bind needs.
   * Attaching is done afterwards by addView, so parent must not be null when attachToParent is
   * true.
   */
  @NonNull
  public static BottomsheetAdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because, with true, LayoutInflater.inflate returns the parent
    // instead of the inflated root. bind would then search and cast the parent rather than the
    // ScrollView.
    View root = inflater.inflate(R.layout.bottomsheet_advanced_filters, parent, false);
    if (attachToParent) {
      // The root is added after inflation, with the params the inflater generated from parent. The
      // binding itself does not depend on whether this step runs.
      parent.addView(root);
    }
    // bind runs after any attaching has happened. A missing view therefore throws after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * bind accepts any view tree whose root is a ScrollView and that holds every ID below, whether
   * or not this class inflated it. Each lookup searches the tree under rootView by ID, and the
   * first null result ends the search.
   */
  @NonNull
  public static BottomsheetAdvancedFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // A failed check breaks out to the error code after this labeled block, while the success path
    // returns from inside it. The two statements after the block therefore run only when a view is
    // missing.
    missingId: {
      id = R.id.checkbox_autorenew_advanced_settings;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A view
      // with this ID but an unrelated class throws ClassCastException here instead of taking the
      // missing-view path.
      CheckBox checkboxAutorenewAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutorenewAdvancedSettings == null) {
        break missingId;
      }

      // The order of these checks decides what gets reported. If both et_country and flex_kids are
      // missing, the message names et_country, because its check runs first and breaks out of the
      // block.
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

      // The lookup uses the camel-case ID that the field mirrors. The other lookups use snake-case
      // IDs that are converted to camel-case field names.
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

      id = R.id.img_up_down;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // If the layout declares a class here that cannot be cast to HeightRangeSeekBar, the failure
      // is a ClassCastException at this line, not the missing-view message.
      id = R.id.rubberRangePicker_height;
      HeightRangeSeekBar rubberRangePickerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rubberRangePickerHeight == null) {
        break missingId;
      }

      // The seventeen switch lookups run in the same order as the field declarations. Reordering
      // them changes only which ID is reported first when several are missing.
      id = R.id.switch_advance_filters;
      SwitchButton switchAdvanceFilters = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanceFilters == null) {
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

      // This view is looked up as a RelativeLayout to match its field. Changing the view's class
      // in the layout requires changing both.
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

      id = R.id.tv_filters_available;
      TextView tvFiltersAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersAvailable == null) {
        break missingId;
      }

      id = R.id.txt_ethnicity;
      TextView txtEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (txtEthnicity == null) {
        break missingId;
      }

      // This is the final lookup. Getting past it means all 63 child views were found, leaving
      // only the root cast.
      id = R.id.used_filters;
      TextView usedFilters = ViewBindings.findChildViewById(rootView, id);
      if (usedFilters == null) {
        break missingId;
      }

      // The ScrollView cast is the last step and runs only once every child exists. A root of
      // another type gives a ClassCastException rather than the missing-view message. The
      // arguments must stay in the constructor's parameter order.
      return new BottomsheetAdvancedFiltersBinding((ScrollView) rootView,
          checkboxAutorenewAdvancedSettings, etCountry, etEthnicity, etReligion,
          etSexualOrientation, etStars, flexDrinking, flexEdu, flexExercise, flexKids,
          flexKidsStatus, flexLookingfor, flexPets, flexPolitics, flexRelationshipStatus,
          flexSmoking, heightRangeTextview, imgMagicvand, imgUpDown, llAutoewnewAdvancedSettings,
          llAvailable, llTitle, rlAdvancedFilters, rlAdvancedSettings, rlCountry, rlDrinking,
          rlEducationLevel, rlEthnicity, rlExercise, rlHeight, rlKids, rlKidsStatus, rlLookingFor,
          rlPets, rlPolitics, rlRelationshipStatus, rlReligion, rlSexualOrientation, rlSmoking,
          rlStarSign, rubberRangePickerHeight, switchAdvanceFilters, switchCountry, switchDrinking,
          switchEdu, switchEthnicity, switchExercise, switchHeight, switchKids, switchKidsStatus,
          switchLookingFor, switchPets, switchPolitics, switchRelationshipStatus, switchReligion,
          switchSexualOrientation, switchSmoking, switchStarSign, tvAdvancedsettings,
          tvAutorenewAdvancedSettings, tvFiltersAvailable, txtEthnicity, usedFilters);
    }
    // This line is reached only through a break, so id still holds the ID of the failed lookup.
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/et_country, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the @NonNull contract the fields promise. No binding is
    // returned, so a caller that wants to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

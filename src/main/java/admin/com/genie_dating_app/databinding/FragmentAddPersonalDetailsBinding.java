/*
 * Gives typed access to the views of the fragment_add_personal_details layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent by hand when asked, and pass the root to bind. bind looks up 42 child views one by one,
 * keeping the current id in a shared local so that the first missing view ends the search and
 * names itself in the thrown exception. Only when all 42 are found does it call the private
 * constructor, so every public field of a returned binding holds a real view. There is no other
 * way to get an instance.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAddPersonalDetailsBinding implements ViewBinding {
  /**
   * The NestedScrollView that bind cast the root to; getRoot returns this same instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and the 41 below it are final and set only by the constructor; each is non-null
   * because bind throws before construction if any one lookup fails.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout countryLl;

  @NonNull
  public final LinearLayout datePickerMasterLL;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout drinking;

  /**
   * This is one of ten FlexboxLayout fields; code that reads them should use the Flexbox library's
   * class, not a plain LinearLayout, because the lookup enforces this type.
   */
  @NonNull
  public final FlexboxLayout drinkingData;

  @NonNull
  public final FlexboxLayout eduLevelData;

  @NonNull
  public final LinearLayout eduLove;

  /**
   * Though several fields here start with et, this one and most of the others are plain TextViews;
   * only etLivesin is typed as an EditText, so only it exposes EditText methods through this
   * binding.
   */
  @NonNull
  public final TextView etCountry;

  @NonNull
  public final TextView etEthnicity;

  /**
   * The only EditText field in this binding; its lookup fails with ClassCastException if the
   * layout's view with this id is some other kind of TextView.
   */
  @NonNull
  public final EditText etLivesin;

  @NonNull
  public final TextView etReligion;

  @NonNull
  public final TextView etSexualOrientation;

  @NonNull
  public final TextView etStar;

  @NonNull
  public final LinearLayout ethnicityLl;

  @NonNull
  public final LinearLayout exercise;

  @NonNull
  public final FlexboxLayout exerciseData;

  /**
   * One of two NumberPicker fields, together with inchPicker; each one's range and current value
   * live in the NumberPicker itself and are not kept in this binding.
   */
  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final NumberPicker inchPicker;

  @NonNull
  public final LinearLayout kids;

  @NonNull
  public final FlexboxLayout kidsData;

  @NonNull
  public final LinearLayout kidsStatus;

  @NonNull
  public final FlexboxLayout kidsStatusData;

  @NonNull
  public final LinearLayout livesin;

  @NonNull
  public final FlexboxLayout lookingData;

  @NonNull
  public final LinearLayout lookingFor;

  /**
   * A plain TextView, separate from profileCompletenessPb; setting the progress bar does not
   * change this text, so callers update the two on their own.
   */
  @NonNull
  public final TextView percentageTextview;

  @NonNull
  public final LinearLayout pets;

  @NonNull
  public final FlexboxLayout petsData;

  @NonNull
  public final LinearLayout pickerView;

  @NonNull
  public final LinearLayout politics;

  @NonNull
  public final FlexboxLayout politicsData;

  /**
   * A ProgressBar whose setProgress keeps the value within the bar's min and max, so an
   * out-of-range value is clamped rather than rejected.
   */
  @NonNull
  public final ProgressBar profileCompletenessPb;

  @NonNull
  public final LinearLayout relationshipStatus;

  @NonNull
  public final FlexboxLayout relationshipStatusData;

  @NonNull
  public final LinearLayout religion;

  @NonNull
  public final LinearLayout sexOrientation;

  @NonNull
  public final LinearLayout smokes;

  @NonNull
  public final FlexboxLayout smokesData;

  @NonNull
  public final LinearLayout star;

  /**
   * Arguments are positional and many share a type, such as 19 LinearLayouts and ten
   * FlexboxLayouts; swapping two of the same type in a call still compiles but binds a field to
   * the wrong view, so this list and the call in bind must stay in the same order.
   */
  private FragmentAddPersonalDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView back, @NonNull LinearLayout countryLl,
      @NonNull LinearLayout datePickerMasterLL, @NonNull TextView done,
      @NonNull LinearLayout drinking, @NonNull FlexboxLayout drinkingData,
      @NonNull FlexboxLayout eduLevelData, @NonNull LinearLayout eduLove,
      @NonNull TextView etCountry, @NonNull TextView etEthnicity, @NonNull EditText etLivesin,
      @NonNull TextView etReligion, @NonNull TextView etSexualOrientation,
      @NonNull TextView etStar, @NonNull LinearLayout ethnicityLl, @NonNull LinearLayout exercise,
      @NonNull FlexboxLayout exerciseData, @NonNull NumberPicker feetPicker,
      @NonNull TextView heightTv, @NonNull LinearLayout heightView,
      @NonNull NumberPicker inchPicker, @NonNull LinearLayout kids,
      @NonNull FlexboxLayout kidsData, @NonNull LinearLayout kidsStatus,
      @NonNull FlexboxLayout kidsStatusData, @NonNull LinearLayout livesin,
      @NonNull FlexboxLayout lookingData, @NonNull LinearLayout lookingFor,
      @NonNull TextView percentageTextview, @NonNull LinearLayout pets,
      @NonNull FlexboxLayout petsData, @NonNull LinearLayout pickerView,
      @NonNull LinearLayout politics, @NonNull FlexboxLayout politicsData,
      @NonNull ProgressBar profileCompletenessPb, @NonNull LinearLayout relationshipStatus,
      @NonNull FlexboxLayout relationshipStatusData, @NonNull LinearLayout religion,
      @NonNull LinearLayout sexOrientation, @NonNull LinearLayout smokes,
      @NonNull FlexboxLayout smokesData, @NonNull LinearLayout star) {
    this.rootView = rootView;
    this.back = back;
    this.countryLl = countryLl;
    this.datePickerMasterLL = datePickerMasterLL;
    this.done = done;
    this.drinking = drinking;
    this.drinkingData = drinkingData;
    this.eduLevelData = eduLevelData;
    this.eduLove = eduLove;
    this.etCountry = etCountry;
    this.etEthnicity = etEthnicity;
    this.etLivesin = etLivesin;
    this.etReligion = etReligion;
    this.etSexualOrientation = etSexualOrientation;
    this.etStar = etStar;
    this.ethnicityLl = ethnicityLl;
    this.exercise = exercise;
    this.exerciseData = exerciseData;
    this.feetPicker = feetPicker;
    this.heightTv = heightTv;
    this.heightView = heightView;
    this.inchPicker = inchPicker;
    this.kids = kids;
    this.kidsData = kidsData;
    this.kidsStatus = kidsStatus;
    this.kidsStatusData = kidsStatusData;
    this.livesin = livesin;
    this.lookingData = lookingData;
    this.lookingFor = lookingFor;
    this.percentageTextview = percentageTextview;
    this.pets = pets;
    this.petsData = petsData;
    this.pickerView = pickerView;
    this.politics = politics;
    this.politicsData = politicsData;
    this.profileCompletenessPb = profileCompletenessPb;
    this.relationshipStatus = relationshipStatus;
    this.relationshipStatusData = relationshipStatusData;
    this.religion = religion;
    this.sexOrientation = sexOrientation;
    this.smokes = smokes;
    this.smokesData = smokesData;
    this.star = star;
  }

  /**
   * Returns the NestedScrollView root, the view to hand to a fragment's onCreateView or to a
   * container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so the root is neither
    // attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_personal_details, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; a null parent
    // with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPersonalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and breaks out on null, so id always names the view that was not
    // found. Worked case: if the layout lacks feet_picker, the first seventeen lookups succeed, id
    // becomes R.id.feet_picker, the loop breaks, and height_tv and later ids are never searched.
    missingId: {
      id = R.id.back;
      // findChildViewById returns whatever type the variable asks for; a view with this id of a
      // different class fails with ClassCastException at the assignment, not with the missing-view
      // exception below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.country_ll;
      LinearLayout countryLl = ViewBindings.findChildViewById(rootView, id);
      if (countryLl == null) {
        break missingId;
      }

      // This id, and lookingFor further down, are written in camelCase while the others use
      // underscores; a lookup only matches the exact id used in the layout.
      id = R.id.datePickerMasterLL;
      LinearLayout datePickerMasterLL = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMasterLL == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.drinking;
      LinearLayout drinking = ViewBindings.findChildViewById(rootView, id);
      if (drinking == null) {
        break missingId;
      }

      id = R.id.drinking_data;
      FlexboxLayout drinkingData = ViewBindings.findChildViewById(rootView, id);
      if (drinkingData == null) {
        break missingId;
      }

      id = R.id.edu_level_data;
      FlexboxLayout eduLevelData = ViewBindings.findChildViewById(rootView, id);
      if (eduLevelData == null) {
        break missingId;
      }

      id = R.id.edu_love;
      LinearLayout eduLove = ViewBindings.findChildViewById(rootView, id);
      if (eduLove == null) {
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

      id = R.id.et_livesin;
      EditText etLivesin = ViewBindings.findChildViewById(rootView, id);
      if (etLivesin == null) {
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

      id = R.id.et_star;
      TextView etStar = ViewBindings.findChildViewById(rootView, id);
      if (etStar == null) {
        break missingId;
      }

      id = R.id.ethnicity_ll;
      LinearLayout ethnicityLl = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityLl == null) {
        break missingId;
      }

      id = R.id.exercise;
      LinearLayout exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = R.id.exercise_data;
      FlexboxLayout exerciseData = ViewBindings.findChildViewById(rootView, id);
      if (exerciseData == null) {
        break missingId;
      }

      // Both NumberPicker lookups must find real NumberPickers; any other view with this id fails
      // the implicit cast at this assignment.
      id = R.id.feet_picker;
      NumberPicker feetPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.height_view;
      LinearLayout heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.inch_picker;
      NumberPicker inchPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }

      id = R.id.kids;
      LinearLayout kids = ViewBindings.findChildViewById(rootView, id);
      if (kids == null) {
        break missingId;
      }

      id = R.id.kids_data;
      FlexboxLayout kidsData = ViewBindings.findChildViewById(rootView, id);
      if (kidsData == null) {
        break missingId;
      }

      id = R.id.kids_status;
      LinearLayout kidsStatus = ViewBindings.findChildViewById(rootView, id);
      if (kidsStatus == null) {
        break missingId;
      }

      id = R.id.kids_status_data;
      FlexboxLayout kidsStatusData = ViewBindings.findChildViewById(rootView, id);
      if (kidsStatusData == null) {
        break missingId;
      }

      id = R.id.livesin;
      LinearLayout livesin = ViewBindings.findChildViewById(rootView, id);
      if (livesin == null) {
        break missingId;
      }

      id = R.id.looking_data;
      FlexboxLayout lookingData = ViewBindings.findChildViewById(rootView, id);
      if (lookingData == null) {
        break missingId;
      }

      id = R.id.lookingFor;
      LinearLayout lookingFor = ViewBindings.findChildViewById(rootView, id);
      if (lookingFor == null) {
        break missingId;
      }

      id = R.id.percentage_textview;
      TextView percentageTextview = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextview == null) {
        break missingId;
      }

      id = R.id.pets;
      LinearLayout pets = ViewBindings.findChildViewById(rootView, id);
      if (pets == null) {
        break missingId;
      }

      id = R.id.pets_data;
      FlexboxLayout petsData = ViewBindings.findChildViewById(rootView, id);
      if (petsData == null) {
        break missingId;
      }

      id = R.id.picker_view;
      LinearLayout pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.politics;
      LinearLayout politics = ViewBindings.findChildViewById(rootView, id);
      if (politics == null) {
        break missingId;
      }

      id = R.id.politics_data;
      FlexboxLayout politicsData = ViewBindings.findChildViewById(rootView, id);
      if (politicsData == null) {
        break missingId;
      }

      // The only ProgressBar lookup; its id differs from percentage_textview, so a layout may hold
      // one without the other, but bind requires both.
      id = R.id.profile_completeness_pb;
      ProgressBar profileCompletenessPb = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletenessPb == null) {
        break missingId;
      }

      id = R.id.relationship_status;
      LinearLayout relationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStatus == null) {
        break missingId;
      }

      id = R.id.relationship_status_data;
      FlexboxLayout relationshipStatusData = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStatusData == null) {
        break missingId;
      }

      id = R.id.religion;
      LinearLayout religion = ViewBindings.findChildViewById(rootView, id);
      if (religion == null) {
        break missingId;
      }

      id = R.id.sex_orientation;
      LinearLayout sexOrientation = ViewBindings.findChildViewById(rootView, id);
      if (sexOrientation == null) {
        break missingId;
      }

      id = R.id.smokes;
      LinearLayout smokes = ViewBindings.findChildViewById(rootView, id);
      if (smokes == null) {
        break missingId;
      }

      id = R.id.smokes_data;
      FlexboxLayout smokesData = ViewBindings.findChildViewById(rootView, id);
      if (smokesData == null) {
        break missingId;
      }

      // The last lookup; passing this check means all 42 views were found, so construction below
      // cannot see a null.
      id = R.id.star;
      LinearLayout star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView,
      // even when all 42 children were found.
      return new FragmentAddPersonalDetailsBinding((NestedScrollView) rootView, back, countryLl,
          datePickerMasterLL, done, drinking, drinkingData, eduLevelData, eduLove, etCountry,
          etEthnicity, etLivesin, etReligion, etSexualOrientation, etStar, ethnicityLl, exercise,
          exerciseData, feetPicker, heightTv, heightView, inchPicker, kids, kidsData, kidsStatus,
          kidsStatusData, livesin, lookingData, lookingFor, percentageTextview, pets, petsData,
          pickerView, politics, politicsData, profileCompletenessPb, relationshipStatus,
          relationshipStatusData, religion, sexOrientation, smokes, smokesData, star);
    }
    // getResourceName gives the id in package:type/entry form, for instance ending in
    // id/feet_picker, so the message names the first layout element that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

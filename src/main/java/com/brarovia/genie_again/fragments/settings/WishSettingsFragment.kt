package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.os.Handler
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.utils.PrefManager
import com.google.android.flexbox.FlexboxLayout
import com.suke.widget.SwitchButton
import java.util.ArrayList

class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected {

    var prefManager: PrefManager? = null
    /**
     * Nullable binding, so check it for null before using it.
     */
    private var _binding: FragmentWishSettingsBinding? = null

    /**
     * Inside this class this private field hides Fragment's own activity property. Reading it
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity

    var countryAlreadyClicked = false
    var ethnicityAlreadyClicked = false
    var educationAlreadyClicked = false
    var drinkingAlreadyClicked = false
    var smokingAlreadyClicked = false
    var petsAlreadyClicked = false
    var lookingForAlreadyClicked = false
    var kidsAlreadyClicked = false
    var kidsStatusAlreadyClicked = false
    var politicsAlreadyClicked = false
    var exerciseAlreadyClicked = false
    var relationshipAlreadyClicked = false
    var starAlreadyClicked = false
    var religionAlreadyClicked = false
    var heightAlreadyClicked = false
    var orientationAlreadyClicked = false
    var countrySettings = false
    var firstTime = false
    private var mHandler: Handler? = null
    var usedFiltersCount = 0
    var advanced_filters_enable = false
    var advanced_filters_button = false
    var increaseCount: Boolean = false

    var showingAdvancedSettings = false

    val AUTOCOMPLETE_REQUEST_CODE = 2001

    // advanced filter related declaration here
    var startAge = "18";
    private var agePerfChanged = false;
    /**
     * Height bounds are strings that both start at "18", so the default height range is empty
     * until they are changed.
     */
    var startHeight = "18"
    var endHeight = "18"
    /**
     * The distance default is the string "50", not a number.
     */
    var maxDistance = "50";
    /**
     * Ages are kept as strings, so the default range runs from "18" to "100". Compared as text,
     * "100" sorts before "18", so convert them to numbers before any comparison.
     */
    var endAge = "100";
    var totalFiltersAvailable = "0"
    var previouslySelectedCountrySettings = false
    var edu = ""

    var drinking = ""
    var smoking = ""
    var pets = ""
    var lookingfor = ""
    var increaseOrDecrease = true
    var kids = ""
    var politics = ""
    var exercise = ""
    var relationship_status = ""
    var kids_status = ""
    var religion = ""
    var starSign = ""
    var sexualOrientation = ""
    var ethnicity = ""
    var arrayFlex : ArrayList<FlexboxLayout> = ArrayList()
    var arrayRelativeLayout : ArrayList<RelativeLayout> = ArrayList()
    var arraySwitch : ArrayList<SwitchButton> = ArrayList()
    var selectedIndex = ArrayList<Int>()
    var changedSettingsName = ArrayList<String>()
    var previouslySelectedDistance = "0"
    var previouslySelectedAgeRange = ArrayList<String>()

    var listDefaultReligion : ArrayList<String> = ArrayList()
    var listStar : ArrayList<String> = ArrayList()
    var listDefaultOrientation : ArrayList<String> = ArrayList()
    /**
     * The text names the 70% threshold, so it has to be edited if that threshold changes.
     */
    var completeProfileMessage = "Advanced filters will be available when you have completed your profile atleast 70%."

    /**
     * The balance is held as text, starting at "0.0".
     */
    var creditBalance = "0.0"
    var listEducation : ArrayList<String> = ArrayList()
    private var listDrinking : ArrayList<String> = ArrayList()
    private var listSmoking : ArrayList<String> = ArrayList()
    private var listPets : ArrayList<String> = ArrayList()
    private var listLookingFor : ArrayList<String> = ArrayList()
    private var listRelationShipShatus : ArrayList<String> = ArrayList()
    private var listKids : ArrayList<String> = ArrayList()
    private var listKidsStatus : ArrayList<String> = ArrayList()
    private var listPolitics : ArrayList<String> = ArrayList()
    private var listExercise : ArrayList<String> = ArrayList()
    private var listHeight : ArrayList<String> = ArrayList()
    private var listReligion : ArrayList<String> = ArrayList()
    private var listStarSign : ArrayList<String> = ArrayList()
    private var listOrientation : ArrayList<String> = ArrayList()
    private var listEthnicity : ArrayList<String> = ArrayList()
    private var listCountry : ArrayList<SelectedCountry> = ArrayList()

    /**
     * Each previous list starts as its own empty ArrayList, separate from its list counterpart, so
     * adding to one does not change the other.
     */
    private var previousListEducation: ArrayList<String> = ArrayList()
    private var previousListDrinking : ArrayList<String> = ArrayList()
    private var previousListSmoking : ArrayList<String> = ArrayList()
    private var previousListPets : ArrayList<String> = ArrayList()
    private var previousListLookingFor : ArrayList<String> = ArrayList()
    private var previousListRelationShipShatus : ArrayList<String> = ArrayList()
    private var previousListKids : ArrayList<String> = ArrayList()
    private var previousListKidsStatus : ArrayList<String> = ArrayList()
    private var previousListPolitics : ArrayList<String> = ArrayList()
    private var previousListExercise : ArrayList<String> = ArrayList()
    private var previousListHeight : ArrayList<String> = ArrayList()
    private var previousListReligion : ArrayList<String> = ArrayList()
    private var previouslistStarSign : ArrayList<String> = ArrayList()
    private var previousListOrientation : ArrayList<String> = ArrayList()
    private var previousListEthnicity : ArrayList<String> = ArrayList()
    private var previousListCountry : ArrayList<SelectedCountry> = ArrayList()

    /**
     * Shared by every instance of this fragment. It outlives any single fragment, including one
     * that is recreated.
     */
    companion object {
        private var alreadyShowing = false

        private var toast_layout : TextView? = null
    }
}

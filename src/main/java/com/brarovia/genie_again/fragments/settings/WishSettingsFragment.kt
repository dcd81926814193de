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
import admin.com.genie_dating_app.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.SexualOrientationMultipleSelectionAdapter
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.AdapterYoutubeVideosSameLeagueAlert
import com.brarovia.genie_again.adapter.EthnicityMultipleSelectionAdapter
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.ReligionMultipleSelectionAdapter
import com.brarovia.genie_again.adapter.StarSignMultipleSelectionAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.credits.HideWishCreditFragment
import com.brarovia.genie_again.fragments.credits.ResetDislikesFragment
import com.brarovia.genie_again.fragments.credits.WishAdvancedFiltersCreditFragment
import com.brarovia.genie_again.fragments.credits.WishLocationCreditsFragment
import com.brarovia.genie_again.fragments.dialogs.AdvanceFilterMultipleSelectionFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.EthnicitySelectionDisabledDialog
import com.brarovia.genie_again.fragments.dialogs.OriginCountryFragment
import com.brarovia.genie_again.fragments.dialogs.ResetDislikesSubscriptionDialogFragment
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.AlertModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected {

    /**
     * Assigned in onViewCreated; every method dereferences it with !!, so none of them may run
     * before the view is created.
     */
    var prefManager: PrefManager? = null
    /**
     * Set in onCreateView and read through _binding!! or through the binding getter further down.
     */
    private var _binding: FragmentWishSettingsBinding? = null
    // Kept after the fragment leaves; the delayed Done-button helpers read this host, not getActivity() (null once detached).
    internal lateinit var activity: AppCompatActivity

    /**
     * Per-switch tap guards. Each touch listener sets its own flag on ACTION_DOWN and posts a
     * reset 500 ms later, so a second press inside that window is dropped; callOnTouchManually
     * clears all of them before it sends its synthetic press, so a guard left over from a real tap
     * cannot swallow it.
     */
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
    /**
     * Mirrors the all-countries checkbox through its listener in onViewCreated;
     * compareSettingsData compares it with previouslySelectedCountrySettings to report a
     * country_filter change.
     */
    var countrySettings = false
    /**
     * Set to true at the start of each setWishData run and to false by the buy-swipes switch
     * listener, so the free-change toast is skipped the first time that switch turns on while
     * purchased credit is still left.
     */
    var firstTime = false
    private var mHandler: Handler? = null
    /**
     * Number of advanced filter categories in use. It rises in the three checkMoreFilters*
     * methods, and in openSelectedFields or openCountryViewIfSelected while increaseCount is true.
     * It falls by one when a switch is turned off while increaseOrDecrease is true, and
     * handleSwitchUncheck keeps it from going below zero. checkUsedFiltersCount and
     * createDataForAPI reset it and recount it from the saved selections.
     */
    var usedFiltersCount = 0
    /**
     * Loaded from advanced_filters_enable in setWishData; while false the advanced filters switch
     * is disabled and the Advanced settings button shows completeProfileMessage instead of opening
     * the panel.
     */
    var advanced_filters_enable = false
    /**
     * Saved state of the advanced filters switch; on load the panel opens only when this and
     * advanced_filters_enable are both true.
     */
    var advanced_filters_button = false
    /**
     * Gates the counter increase in openSelectedFields and openCountryViewIfSelected, which run
     * while saved selections are drawn; setWishData sets it to false as its last step.
     */
    var increaseCount: Boolean = false

    /**
     * Tells the Advanced settings button whether its next click opens the panel or closes it and
     * turns every filter off; the advanced filters switch listener keeps it in step.
     */
    var showingAdvancedSettings = false

    /**
     * Request code for the place autocomplete screen; onActivityResult acts only on results that
     * carry it.
     */
    val AUTOCOMPLETE_REQUEST_CODE = 2001

    // advanced filter related declaration here
    var startAge = "18";
    /**
     * Set by compareSettingsData when the age range differs from the loaded one; after a
     * successful save it decides whether refreshIndividual runs.
     */
    var agePerfChanged = false
    /**
     * Height bounds as "feet.inches" with two-digit inches, e.g. "5.06". The height range listener
     * builds them, and turning the height switch on sets "3.00" and "9.00".
     */
    var startHeight = "18"
    var endHeight = "18"
    /**
     * Distance in km as text; loaded from max_distance in setWishData and replaced on every move
     * of the distance bar.
     */
    var maxDistance = "50";
    /**
     * Age bounds as text, loaded in setWishData and replaced by the age range listener;
     * compareSettingsData checks them against previouslySelectedAgeRange, and a successful save
     * writes them back to age_start and age_end.
     */
    var endAge = "100";
    /**
     * Number of advanced filters allowed, as text from total_filters_available; each
     * checkMoreFilters* call parses it with toInt, so it must hold a whole number.
     */
    var totalFiltersAvailable = "0"
    /**
     * The country_filter value as loaded; compareSettingsData uses it as the baseline for
     * countrySettings.
     */
    var previouslySelectedCountrySettings = false
    /**
     * Text of the last chip tapped in each category, written by the chip click handler in
     * setItemInFlexBoxLayout before it toggles that value in the saved list.
     */
    var edu = ""

    var drinking = ""
    var smoking = ""
    var pets = ""
    var lookingfor = ""
    /**
     * When true, turning a filter switch off lowers usedFiltersCount by one; every turn-off path
     * and the limit dialog's cancel set it back to true.
     */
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
    /**
     * Filled by setWishData in a fixed order: ten chip boxes from education to exercise, and
     * fifteen row layouts and switches that add height, religion, star sign, orientation and
     * ethnicity after those ten, so index n names the same category in all three for n below 10.
     */
    var arrayFlex : ArrayList<FlexboxLayout> = ArrayList()
    var arrayRelativeLayout : ArrayList<RelativeLayout> = ArrayList()
    var arraySwitch : ArrayList<SwitchButton> = ArrayList()
    /**
     * Numbers of filter switches being turned on; each switch adds its number when a turn-on is
     * tried and removes it when turned off. On an ArrayList<Int>, Kotlin's remove(n) removes the
     * value n, not the item at index n; index removal is removeAt.
     */
    var selectedIndex = ArrayList<Int>()
    /**
     * Names of changed settings appended by compareSettingsData; after a successful save they are
     * written as a JSON array under settings_change_name.
     */
    var changedSettingsName = ArrayList<String>()
    /**
     * Distance baseline captured by setWishData; compareSettingsData compares it with maxDistance
     * as text.
     */
    var previouslySelectedDistance = "0"
    /**
     * Age baseline taken from the age bar in setWishData: index 0 is the minimum, index 1 the
     * maximum.
     */
    var previouslySelectedAgeRange = ArrayList<String>()

    /**
     * Option lists for the religion, star sign and orientation selection dialogs, read in
     * onViewCreated from the religion, zodiacSign and sexualOrientation preferences.
     */
    var listDefaultReligion : ArrayList<String> = ArrayList()
    var listStar : ArrayList<String> = ArrayList()
    var listDefaultOrientation : ArrayList<String> = ArrayList()
    /**
     * Shown when advanced filters are off; replaced by the server's message_advanced_filters
     * whenever a getSettings reply carries it.
     */
    var completeProfileMessage = "Advanced filters will be available when you have completed your profile atleast 70%."

    var creditBalance = "0.0"
    /**
     * Current selections per category. Chip taps and the selection dialog callbacks assign them,
     * and compareSettingsData reloads them from the saved keys before comparing; listCountry is
     * set only by the country callbacks.
     */
    var listEducation : ArrayList<String> = ArrayList()
    var listDrinking: ArrayList<String> = arrayListOf()
    var listSmoking: ArrayList<String> = arrayListOf()
    var listPets: ArrayList<String> = arrayListOf()
    var listLookingFor: ArrayList<String> = arrayListOf()
    var listRelationShipShatus: ArrayList<String> = arrayListOf()
    var listKids: ArrayList<String> = arrayListOf()
    var listKidsStatus: ArrayList<String> = arrayListOf()
    var listPolitics: ArrayList<String> = arrayListOf()
    var listExercise: ArrayList<String> = arrayListOf()
    var listHeight: ArrayList<String> = arrayListOf()
    var listReligion: ArrayList<String> = arrayListOf()
    var listStarSign: ArrayList<String> = arrayListOf()
    var listOrientation: ArrayList<String> = arrayListOf()
    var listEthnicity: ArrayList<String> = arrayListOf()
    var listCountry: ArrayList<SelectedCountry> = arrayListOf()

    /**
     * Baselines for compareSettingsData. setWishData adds the current lists to them, and
     * openSelectedFields or openCountryViewIfSelected add each saved value while the screen is
     * drawn, skipping values already present.
     */
    var previousListEducation : ArrayList<String> = arrayListOf()
    var previousListDrinking : ArrayList<String> = arrayListOf()
    var previousListSmoking : ArrayList<String> = arrayListOf()
    var previousListPets : ArrayList<String> = arrayListOf()
    var previousListLookingFor : ArrayList<String> = arrayListOf()
    var previousListRelationShipShatus : ArrayList<String> = arrayListOf()
    var previousListKids : ArrayList<String> = arrayListOf()
    var previousListKidsStatus : ArrayList<String> = arrayListOf()
    var previousListPolitics : ArrayList<String> = arrayListOf()
    var previousListExercise : ArrayList<String> = arrayListOf()
    var previousListHeight : ArrayList<String> = arrayListOf()
    var previousListReligion : ArrayList<String> = arrayListOf()
    var previouslistStarSign : ArrayList<String> = arrayListOf()
    var previousListOrientation : ArrayList<String> = arrayListOf()
    var previousListEthnicity : ArrayList<String> = arrayListOf()
    var previousListCountry : ArrayList<SelectedCountry> = arrayListOf()

    /**
     * Shared by every instance: toast_layout points at the view set in onViewCreated and is
     * cleared in onDestroy, and alreadyShowing keeps the ethnicity-disabled dialog from opening
     * more than once per press.
     */
    companion object {
        var alreadyShowing = false

        var toast_layout: TextView? = null
        // Fades the registered view with alpha running from 1 to 0 over 900 ms, repeated 3 times
        // in REVERSE mode, so it plays four passes (out, in, out, in) lasting 3600 ms and ends at
        // full alpha just before onAnimationEnd hides it. Does nothing when no view is registered.
        fun showToast(){
            if(toast_layout==null){
                return
            }
            toast_layout!!.visibility = View.VISIBLE
            toast_layout!!.alpha = 1.0f
            val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = 900
            fadeAnimation.interpolator = LinearInterpolator()
            fadeAnimation.repeatCount = 3
            fadeAnimation.repeatMode = Animation.REVERSE
            fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Besides hiding the view, this is where alreadyShowing is set back to false.
                override fun onAnimationEnd(animation: Animation?) {
                    toast_layout?.visibility = View.GONE
                    alreadyShowing = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            toast_layout!!.startAnimation(fadeAnimation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Inflates without attaching to the container; the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWishSettingsBinding.inflate(inflater,container,false)
        return _binding!!.root
    }
    /**
     * Sets up the screen: parses the cached option lists, prepares the toolbar and the
     * all-countries checkbox, then loads settings from preferences or from the server, applies the
     * requested tab, and wires the city and guidelines buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        // The showcase overlay appears only while WISH_SETTINGS_SHOWCASE is set.
        if(prefManager!!.getPreference("WISH_SETTINGS_SHOWCASE", false)){
            // The reveal needs the overlay in a window; a new MainActivity (a link) has none until it is shown.
            view.post { (this.activity as MainActivity).showShowcase(R.layout.wish_settings_showcase, 3000) }
        }
        // Registered in the companion so showToast can reach this view; onDestroy clears it again.
        toast_layout = view.findViewById(R.id.toast_layout_wish_settings)
        // SWIPE_VIDEOS must hold a JSON array of AlertModel; the parsed list is unwrapped with !!
        // when the adapter is built below.
        val mType: Type = object : TypeToken<ArrayList<AlertModel?>?>() {}.type
        val mSwipesVideosList:ArrayList<AlertModel>? = Gson().fromJson(
            prefManager!!.getPreference("SWIPE_VIDEOS", ""),
            mType
        ) as ArrayList<AlertModel>?
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview_swipe_seting_videos)
        // activity is the host stored in onAttach, which runs before onViewCreated, so the
        // lateinit field is set by now.
        val mAdapter = AdapterYoutubeVideosSameLeagueAlert(mSwipesVideosList!!,activity)
        recyclerView.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter = mAdapter
        val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        // An empty preference gives an empty list without calling Gson; any other text must be a
        // JSON array of strings. The same rule holds for the star sign and orientation lists
        // below.
        listDefaultReligion = if (prefManager!!.getPreference("religion", "")==""){
            ArrayList()
        } else {
            Gson().fromJson(prefManager!!.getPreference("religion", ""), type)
        }
        listStar = if (prefManager!!.getPreference("zodiacSign", "")==""){
            ArrayList()
        } else {
            Gson().fromJson(prefManager!!.getPreference("zodiacSign", ""), type)
        }
        listDefaultOrientation = if (prefManager!!.getPreference("sexualOrientation", "")==""){
            ArrayList()
        } else {
            Gson().fromJson(prefManager!!.getPreference("sexualOrientation", ""), type)
        }

        (this.activity as MainActivity).supportActionBar!!.show()
        // Done lives on MainActivity's shared toolbar and is set up here, before any settings
        // load.
        setToolbar(activity = this.activity as MainActivity)
        prefManager = PrefManager.getInstance(context)
        // Starts from zero; setWishData then loads total_filters_used into the count.
        usedFiltersCount = 0
        // Checked means all countries: the distance bar is disabled and the distance and
        // all-countries labels swap colours; unchecking enables the bar again. countrySettings
        // follows the box either way, for compareSettingsData.
        _binding!!.checkboxEnableAllCountries.setOnCheckedChangeListener { compoundButton, b ->
            countrySettings = b
            if(b){
                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.edit_text_color))
                _binding!!.rangeSeekbar1!!.isEnabled = false
                _binding!!.rangeSeekbar1!!.invalidate()
            }else{

                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.rangeSeekbar1!!.isEnabled = true
                _binding!!.rangeSeekbar1!!.invalidate()
            }
        }

        // Swallows clicks on the disabled overlay
        _binding!!.llDisabled.setSafeClickListener {

        }
        // With show_local_data the screen loads straight from preferences; in every other case,
        // including missing arguments, it fetches settings from the server first and the reply
        // calls setWishData.
        if(arguments !=null){
            if(arguments!!.getBoolean("show_local_data", false)){
                // Tab 2 selects the Advanced Filters section; the same switch is applied again
                // below for both load paths.
                if(arguments!!.containsKey("tab") && arguments!!.getInt("tab")==2){
                    _binding!!.rlAdvancedFilters.visibility = View.VISIBLE
                    _binding!!.layoutContent.visibility = View.GONE
                    _binding!!.tvGeneral.setTextColor(context!!.getColor(R.color.grey_font))
                    _binding!!.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.appcolor))
                    _binding!!.tvSwipeSettings.setTextColor(context!!.getColor(R.color.white))
                    _binding!!.tvDenotesPremium.setTextColor(context!!.getColor(R.color.white))
                }
                // is_location follows a location purchase: after the alert, either button opens
                // the place autocomplete overlay, and the chosen place comes back in
                // onActivityResult.
                if(arguments!!.containsKey("is_location") && arguments!!.getBoolean("is_location")){
                    MainActivity.showBasicAlert("Congrats!","You have successfully purchased<br></br>Now you can update your Swipe search location","Continue","",getActivity()!!.supportFragmentManager,object:
                        KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(isReveal: Boolean) {
                            // Only the id, name and coordinates are requested; onActivityResult
                            // reads just the coordinates.
                            val fields = listOf(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.LAT_LNG
                            )

// Start the autocomplete intent.
                            val intent: Intent = Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields
                            ).build(activity)
                            // Started from the fragment, so the result is delivered to this
                            // fragment's onActivityResult with AUTOCOMPLETE_REQUEST_CODE.
                            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
                        }

                        // Dismissing the alert opens the same picker as confirming it.
                        override fun onCancelled() {
                            val fields = listOf(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.LAT_LNG
                            )

// Start the autocomplete intent.
                            val intent: Intent = Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields
                            ).build(activity)
                            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
                        }

                    })

                }
                // Local data: the saved preferences are loaded without a request.
                setWishData()
            }else{
                // Server path: the reply is saved to preferences and then loaded through
                // setWishData.
                getMySettingsFromServer()
            }
        }else{
            getMySettingsFromServer()
        }
        // Applied whether or not local data was requested, so tab 2 always opens on Advanced
        // Filters.
        if (arguments!=null && arguments!!.containsKey("tab")){
            if(arguments!!.getInt("tab")==2){
                _binding!!.rlAdvancedFilters.visibility = View.VISIBLE
                _binding!!.layoutContent.visibility = View.GONE
                _binding!!.tvGeneral.setTextColor(context!!.getColor(R.color.grey_font))
                _binding!!.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.appcolor))
                _binding!!.tvSwipeSettings.setTextColor(context!!.getColor(R.color.white))
                _binding!!.tvDenotesPremium.setTextColor(context!!.getColor(R.color.white))
            }
        }

        // Replaces whatever fills id_frame_auth with the location credit screen; the commit runs
        // asynchronously.
        _binding!!.wishProfilesCity.setSafeClickListener {
            val mFragment : Fragment = WishLocationCreditsFragment()
            // Uses getActivity(), which is null once the fragment is detached, rather than the
            // stored host.
            getActivity()!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,mFragment).commit()
        }

        // Opens the guidelines dialog at position 1.
        _binding!!.tvSwipeSettings.setSafeClickListener {
            val dialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 1)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager,"")
        }

    }


    /**
     * Loads every saved wish setting from PrefManager into the views, snapshots the baselines
     * compareSettingsData later uses, and attaches the listeners for switches, ranges, chips and
     * selection fields. It runs once per load and again after a server status that resets filters;
     * the baseline lists and view arrays are appended to, not replaced. Needs prefManager and
     * _binding set, with saved values in their expected forms: whole numbers for counts and
     * ranges, JSON arrays for lists.
     */
    fun setWishData() {
        val binding = _binding!!
        // Lets the buy-swipes listener skip its free-change toast on the first turn-on after this
        // load.
        firstTime = true
        // The defaults 18, 50 and 100 match the bar positions and labels used below when nothing
        // is saved.
        startAge = prefManager!!.getPreference("age_start", "18")
        maxDistance = prefManager!!.getPreference("max_distance", "50")
        endAge = prefManager!!.getPreference("age_end", "100")
        // country_filter is saved as text; toBoolean gives true only for "true" in any letter
        // case.
        previouslySelectedCountrySettings =
            prefManager!!.getPreference("country_filter", "false").toBoolean()
        // Sets the box from the saved value; the listener added in onViewCreated keeps
        // countrySettings and the distance bar in line with later taps.
        if (previouslySelectedCountrySettings == true) {
            binding.checkboxEnableAllCountries?.setChecked(true)
        } else {
            binding.checkboxEnableAllCountries?.setChecked(false)
        }

        // Education comes first and exercise last in all three lists, keeping the shared index
        // order.
        arrayFlex.add(binding.flexEdu)
        arrayFlex.add(binding.flexDrinking)
        arrayFlex.add(binding.flexSmoking)
        arrayFlex.add(binding.flexPets)
        arrayFlex.add(binding.flexLookingfor)
        arrayFlex.add(binding.flexRelationshipStatus)
        arrayFlex.add(binding.flexKids)
        arrayFlex.add(binding.flexKidsStatus)
        arrayFlex.add(binding.flexPolitics)
        arrayFlex.add(binding.flexExercise)
        arrayRelativeLayout.add(binding.rlEducationLevel)
        arrayRelativeLayout.add(binding.rlDrinking)
        arrayRelativeLayout.add(binding.rlSmoking)
        arrayRelativeLayout.add(binding.rlPets)
        arrayRelativeLayout.add(binding.rlLookingFor)
        arrayRelativeLayout.add(binding.rlRelationshipStatus)
        arrayRelativeLayout.add(binding.rlKids)
        arrayRelativeLayout.add(binding.rlKidsStatus)
        arrayRelativeLayout.add(binding.rlPolitics)
        arrayRelativeLayout.add(binding.rlExercise)
        arrayRelativeLayout.add(binding.rlHeight)
        arrayRelativeLayout.add(binding.rlReligion)
        arrayRelativeLayout.add(binding.rlStarSign)
        arrayRelativeLayout.add(binding.rlSexualOrientation)
        arrayRelativeLayout.add(binding.rlEthnicity)
        arraySwitch.add(binding.switchEdu)
        arraySwitch.add(binding.switchDrinking)
        arraySwitch.add(binding.switchSmoking)
        arraySwitch.add(binding.switchPets)
        arraySwitch.add(binding.switchLookingFor)
        arraySwitch.add(binding.switchRelationshipStatus)
        arraySwitch.add(binding.switchKids)
        arraySwitch.add(binding.switchKidsStatus)
        arraySwitch.add(binding.switchPolitics)
        arraySwitch.add(binding.switchExercise)
        arraySwitch.add(binding.switchHeight)
        arraySwitch.add(binding.switchReligion)
        arraySwitch.add(binding.switchStarSign)
        arraySwitch.add(binding.switchSexualOrientation)
        arraySwitch.add(binding.switchEthnicity)
        // These two flags decide the panel state below; total_filters_used must be a whole number
        // for toInt.
        advanced_filters_enable =
            prefManager!!.getPreference("advanced_filters_enable", false)
        advanced_filters_button =
            prefManager!!.getPreference("advanced_filters_button", false)
        totalFiltersAvailable =
            prefManager!!.getPreference("total_filters_available", "0")
        usedFiltersCount =
            prefManager!!.getPreference("total_filters_used", "0").toInt()

        // Shows the allowance, e.g. "Available : 3" when total_filters_available is "3"; the used
        // count is written right after.
        binding.tvFiltersAvailable.setText("Available : " + totalFiltersAvailable)
        // Shows the loaded count at once, clamped at zero.
        handleSwitchUncheck()
        if (advanced_filters_enable) {
            binding.switchAdvanceFilters.isEnabled = true
            binding.tvAdvancedsettings.background = resources.getDrawable(R.drawable.background_btn_send_white)
            binding.llDisabled.visibility = View.GONE

        } else {
            binding.switchAdvanceFilters.isChecked = false
            binding.switchAdvanceFilters.isEnabled = false
            binding.llDisabled.visibility = View.VISIBLE
        }
        // Overrides the block above: with advanced filters enabled but the button saved off, the
        // switch stays enabled yet unchecked and the llDisabled overlay is shown again. Only when
        // both flags are true is the panel opened with its available-count row.
        if (advanced_filters_button && advanced_filters_enable) {

            binding.switchAdvanceFilters.isChecked = true
            binding.switchAdvanceFilters.isEnabled = true
            binding.tvAdvancedsettings.background = resources.getDrawable(R.drawable.background_btn_send_white)
            binding.rlAdvancedSettings.visibility = View.VISIBLE
            binding.llDisabled.visibility = View.GONE
            binding.llAvailable.visibility = View.VISIBLE
        } else {
            binding.switchAdvanceFilters.isChecked = false
            binding.llDisabled.visibility = View.VISIBLE
            binding.llAvailable.visibility = View.GONE
        }
        // The hide-profile auto-renew box can be changed only while hiding is on.
        if (prefManager!!.getPreference("hide_my_profile_in_wish", false)) {
            binding.switchHideMyProfile.isChecked = true
            binding.checkboxHideProfileInWishAutorenew.isEnabled = true
        } else {
            binding.switchHideMyProfile.isChecked = false
            binding.checkboxHideProfileInWishAutorenew.isEnabled = false
        }
        var maxSwipesAutorenew=prefManager!!.getPreference("max_swipes_auto_renew", false)
        // The auto-renew label uses the normal text colour while its box is ticked and grey
        // otherwise.
        binding.checkboxBuyWishSwipesAutorenew.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvAutorenewBuyWishSwipes.setTextColor(context!!.resources.getColor(R.color.edit_text_color))
            } else {
                binding.tvAutorenewBuyWishSwipes.setTextColor(context!!.resources.getColor(R.color.grey_font))
            }
        }

        binding.checkboxHideProfileInWishAutorenew.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvAutorenewDelay.setTextColor(context!!.resources.getColor(R.color.edit_text_color))
            } else {
                binding.tvAutorenewDelay.setTextColor(context!!.resources.getColor(R.color.grey_font))
            }
        }
        // Buy-swipes auto-renew starts from its saved value and is enabled only when that value is
        // true or when buy_swipes turns the switch on below.
        binding.checkboxBuyWishSwipesAutorenew.isChecked = maxSwipesAutorenew
        if (maxSwipesAutorenew) {
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = true
        }
        else{
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = false
        }

       var  maxSwipesInADayCredit = prefManager!!.getPreference("max_swipes_in_a_day_credit", "0").toInt()

        // Set before the switch listener below is attached, so loading a saved purchase does not
        // open the credit screen.
        if (prefManager!!.getPreference("buy_swipes", false)) {

            binding.switchBuyWishSwipes.isChecked=true
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = true

        }
        // One guard for both switches below; it is released 700 ms after a change
        var listenerBusy = false

        // Turning buy swipes on opens the purchase screen through checkCreditFragment when
        // max_swipes_in_a_day_credit is 0; with credit left it only shows that the change is free.
        // Turning it off also unticks and disables auto-renew. The shared listenerBusy flag leaves
        // changes in either switch unhandled for 700 ms after a handled one.
        binding.switchBuyWishSwipes.setOnCheckedChangeListener { buttonView, isChecked ->

            if (binding.checkboxBuyWishSwipesAutorenew!=null &&  !listenerBusy) {
                listenerBusy = true
                if (isChecked) {
                    binding.checkboxBuyWishSwipesAutorenew.isEnabled = true
                    // Read at tap time rather than taken from the load, so credit bought since
                    // then counts; the value must be a whole number.
                    if (prefManager!!.getPreference("max_swipes_in_a_day_credit", "0").toInt() == 0) {

                        val fragment = BuyWishSwipesFragment()
                        (activity as MainActivity).checkCreditFragment(
                            "BUY_SWIPES",
                            Bundle(),
                            fragment,
                            false,
                            "",
                            false
                        )

                    }
                    else {

                        if (!firstTime) {
                            CustomToast(
                                context!!,
                                "You are within the expiry time of this purchased setting and this change is free",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        firstTime = false
                    }

                } else {
                    binding.checkboxBuyWishSwipesAutorenew.isChecked =false
                    binding.checkboxBuyWishSwipesAutorenew.isEnabled = false


                }
                Handler(Looper.getMainLooper()).postDelayed({ listenerBusy = false },700)
            }
        }

        // Turning hiding on sends the hide_my_profile_in_swipe_android event through MainActivity,
        // enables auto-renew, and opens the hide credit screen when hide_my_profile_in_wish_credit
        // is 0. Turning it off disables and unticks auto-renew. The hidden state itself is saved
        // and sent only in createDataForAPI.
        binding.switchHideMyProfile.setOnCheckedChangeListener { buttonView, isChecked ->

            if (!listenerBusy) {
                listenerBusy = true
                if (isChecked) {

                    (activity as MainActivity).sendEvents("hide_my_profile_in_swipe_android")
                    binding.checkboxHideProfileInWishAutorenew.isEnabled = true
                    // hide_my_profile_in_wish_credit must be a whole number for toInt.
                    if (prefManager!!.getPreference(
                            "hide_my_profile_in_wish_credit",
                            "0"
                        ).toInt() == 0
                    ) {
                        // Uses getActivity() rather than the stored host, so the fragment must be
                        // attached at tap time.
                        val fragment = HideWishCreditFragment()
                        (getActivity() as MainActivity).checkCreditFragment(
                            "HIDE_WISH",
                            Bundle(),
                            fragment,
                            false,
                            "",
                            false
                        )
                    }
                } else {

                    binding.checkboxHideProfileInWishAutorenew.isEnabled = false
                    binding.checkboxHideProfileInWishAutorenew.isChecked =false

                }
                Handler(Looper.getMainLooper()).postDelayed({ listenerBusy = false },700)
            }

        }
        // Applied after the hide listener is attached; the box's own colour listener was attached
        // earlier.
        if (prefManager!!.getPreference("hide_my_profile_in_wish_auto_renew", false)) {
            binding.checkboxHideProfileInWishAutorenew.isChecked = true
            binding.checkboxHideProfileInWishAutorenew.isChecked = true
        }
        else{
            binding.checkboxHideProfileInWishAutorenew.isChecked = false
        }
        // advanced_filters_credit must parse as a number; above zero the auto-renew box and its
        // row are shown. The value is captured here, so the click and switch handlers below keep
        // using what was saved at load time.
        val advancedFilterCredit=  prefManager!!.getPreference("advanced_filters_credit", "0").toDouble()
        if(advancedFilterCredit>0){
            binding.checkboxAutorenewAdvancedSettings.isEnabled =true
            binding.checkboxAutorenewAdvancedSettings.visibility =View.VISIBLE
            binding.llAutoewnewAdvancedSettings.visibility =View.VISIBLE
        }
        else {
            binding.checkboxAutorenewAdvancedSettings.isEnabled =false
            binding.checkboxAutorenewAdvancedSettings.visibility =View.GONE
            binding.llAutoewnewAdvancedSettings.visibility =View.GONE
        }

        // Auto-renew starts from its saved value even when its row is hidden.
        var advancedFilterAutoRenew = prefManager!!.getPreference("advanced_filters_auto_renew", false)
        binding.checkboxAutorenewAdvancedSettings.isChecked = advancedFilterAutoRenew

        binding.rubberRangePickerHeight.selectedMinValue=26
        binding.rubberRangePickerHeight.selectedMinValue=24
        // Saved as a JSON pair such as ["5.06","6.11"]; empty while the height filter is off.
        var listSelectedHeights: ArrayList<String> =
            getArrayFromSharedPref("wish_filters_selected_height")

        // Both entries are read, so a non-empty saved list must hold the two bounds the height
        // listener writes.
        if (listSelectedHeights.size>0) {
            previousListHeight.clear()
            // The loaded range becomes the height baseline for compareSettingsData.
            previousListHeight.add("${listSelectedHeights[0]}")
            previousListHeight.add("${listSelectedHeights[1]}")

            // Saved heights are "feet.inches"; the picker counts inches starting at one foot
            var txtFeeds = listSelectedHeights[0].split(".")
            var firstNum = txtFeeds.get(0).toInt()
            // Converts feet to picker inches counting from one foot: "5.06" gives (5 - 1) * 12 =
            // 48, plus 6 inches, so the picker minimum is 54.
            var leftFirst = (firstNum - 1) * 12
            var split2 = txtFeeds.get(1)


            var secondStart: String = if (txtFeeds.get(1)
                    .startsWith("0") && txtFeeds.get(1).length > 1
            ) {
                // Only an inch part with a leading zero and more than one character is rewritten.
                // Removing every "0" turns "06" into "6" and "00" into an empty string, which is
                // replaced with "0" just below. Values like "10" or "11" do not start with "0" and
                // pass through unchanged.
                txtFeeds.get(1).replace("0", "")
            } else {
                split2
            }
            if (secondStart.isBlank()) {
                secondStart = "0"
            }

            var last = secondStart.toInt()
            // The upper bound takes the same steps: "6.11" gives (6 - 1) * 12 + 11 = 71.
            var txtFeedsEnd = listSelectedHeights[1].split(".")
            var firstEnd = txtFeedsEnd.get(0).toInt()
            var leftEnd = (firstEnd - 1) * 12
            var split2End = txtFeedsEnd.get(1)
            var secondEnd: String = if (txtFeedsEnd.get(1)
                    .startsWith("0") && txtFeedsEnd.get(1).length > 1
            ) {
                txtFeedsEnd.get(1).replace("0", "")
            } else {
                split2End
            }

            if (secondEnd.isBlank()) {
                secondEnd = "0"
            }
            var lastEnd = secondEnd.toInt()


                // The label uses the stripped inch parts, so a saved range of "5.06" to "6.11"
                // shows as 5'6''-6'11'', and "3.00" to "9.00" as 3'0''-9'0''.
                binding.heightRangeTextview.setText(
                    "${txtFeeds[0]}'${secondStart}''-${txtFeedsEnd[0]}'${secondEnd}''"
                )
                // Picker positions are inches above one foot; the default "3.00" to "9.00" range
                // sits at 24 and 96.
                binding.rubberRangePickerHeight.setSelectedMinValue(leftFirst + last)
                binding.rubberRangePickerHeight.setSelectedMaxValue(leftEnd + lastEnd)
            // A saved range also gives the row the selected background and shows the picker and
            // its label.
            binding.rlHeight.background = resources.getDrawable(R.drawable.background_btn_send_white)
            binding.rubberRangePickerHeight.visibility = View.VISIBLE
            binding.heightRangeTextview.visibility = View.VISIBLE

            // The tag under R.id.switch_edu marks a switch that loading already turned on, so each
            // switch is ticked and counted at most once while its view exists.
            if (binding.switchHeight.getTag(R.id.switch_edu) == null) {
                binding.switchHeight.setTag(R.id.switch_edu, 1)
                binding.switchHeight.isChecked = true
                if(increaseCount){
                    // Counted only while increaseCount is true; the count already came from
                    // total_filters_used above.
                    usedFiltersCount += 1
                    binding.usedFilters.setText(", Used : $usedFiltersCount")
                }
            }

        } else {
            // Without a saved height the row gets the disabled background and the picker and label
            // are hidden.
            binding.rlHeight.background = activity.resources.getDrawable(R.drawable.background_btn_disable)
            binding.rubberRangePickerHeight.visibility = View.GONE
            binding.heightRangeTextview.visibility = View.GONE
            binding.switchHeight.isChecked = false

        }

        // Adds the current selections to the baselines. On a first load these lists are usually
        // empty and the baselines are filled by openSelectedFields as the chips below are drawn.
        previousListEducation.addAll(listEducation)
        previousListDrinking.addAll(listDrinking)
        previousListSmoking.addAll(listSmoking)
        previousListPets.addAll(listPets)
        previousListLookingFor.addAll(listLookingFor)
        previousListRelationShipShatus.addAll(listRelationShipShatus)
        previousListKids.addAll(listKids)
        previousListKidsStatus.addAll(listKidsStatus)
        previousListPolitics.addAll(listPolitics)
        previousListExercise.addAll(listExercise)
        // previousListHeight already holds the loaded range; listHeight only adds values set by
        // the picker since the fragment was created.
        previousListHeight.addAll(listHeight)
        previousListReligion.addAll(listReligion)
        previouslistStarSign.addAll(listStarSign)
        previousListOrientation.addAll(listOrientation)
        // The ethnicity baseline comes straight from the saved key, because saved ethnicities are
        // drawn through openSelectedFields only when the ethnic filter is enabled.
        previousListEthnicity.addAll(getArrayFromSharedPref("wish_filters_selected_ethnicity"))
        previousListCountry.addAll(listCountry)
        // Without advanced filters the button shows the complete-profile dialog. Otherwise it
        // toggles the panel: opening saves advanced_filters_button as true and shows auto-renew
        // when credit was loaded; closing saves false and turns each checked filter off by
        // replaying a tap on its switch, which clears that filter's saved selection and lowers the
        // count.
        binding.tvAdvancedsettings.setSafeClickListener {

            if(!advanced_filters_enable){

                // Non-cancelable, so the user leaves it only through CompleteProfileClickListener.
                val builder = BasicAlertDialog(CompleteProfileClickListener())
                val args = Bundle()
                args.putString("message", completeProfileMessage)
                args.putString("button_text", "Complete profile")
                builder.arguments = args
                builder.isCancelable = false
                builder.show(activity.supportFragmentManager, "")
            }
            else {
                if (!showingAdvancedSettings) {
                    showingAdvancedSettings = true
                    // Saved at once, before Done; the save request later sends the switch state
                    // under the same name.
                    prefManager!!.savePreference("advanced_filters_button", true)
                    binding.switchAdvanceFilters.isChecked = true
                    binding.rlAdvancedSettings.visibility = View.VISIBLE
                    binding.llDisabled.visibility = View.GONE
                    binding.llAvailable.visibility = View.VISIBLE
                    if(advancedFilterCredit>0){
                        binding.checkboxAutorenewAdvancedSettings.isEnabled =true
                        binding.checkboxAutorenewAdvancedSettings.visibility =View.VISIBLE
                        binding.llAutoewnewAdvancedSettings.visibility =View.VISIBLE
                    }
                    else {
                        binding.checkboxAutorenewAdvancedSettings.isEnabled =false
                        binding.checkboxAutorenewAdvancedSettings.visibility =View.GONE
                        binding.llAutoewnewAdvancedSettings.visibility =View.GONE
                    }
                }
                else {
                    binding.switchAdvanceFilters.isChecked =false
                    showingAdvancedSettings = false
                    binding.llDisabled.visibility = View.VISIBLE
                    prefManager!!.savePreference("advanced_filters_button", false)
                    if (binding.switchEdu.isChecked) {
                        callOnTouchManually(binding.switchEdu)
                    }
                    if (binding.switchDrinking.isChecked) {
                        callOnTouchManually(binding.switchDrinking)
                    }
                    if (binding.switchSmoking.isChecked) {
                        callOnTouchManually(binding.switchSmoking)
                    }
                    if (binding.switchLookingFor.isChecked) {
                        callOnTouchManually(binding.switchLookingFor)
                    }
                    if (binding.switchPets.isChecked) {
                        callOnTouchManually(binding.switchPets)
                    }
                    if (binding.switchRelationshipStatus.isChecked) {
                        callOnTouchManually(binding.switchRelationshipStatus)
                    }
                    if (binding.switchKids.isChecked) {
                        callOnTouchManually(binding.switchKids)
                    }
                    if (binding.switchKidsStatus.isChecked) {
                        callOnTouchManually(binding.switchKidsStatus)
                    }
                    if (binding.switchPolitics.isChecked) {
                        callOnTouchManually(binding.switchPolitics)
                    }
                    if (binding.switchExercise.isChecked) {
                        callOnTouchManually(binding.switchExercise)
                    }
                    if (binding.switchHeight.isChecked) {
                        callOnTouchManually(binding.switchHeight)
                    }
                    if (binding.switchStarSign.isChecked) {
                        callOnTouchManually(binding.switchStarSign)
                    }
                    if (binding.switchReligion.isChecked) {
                        callOnTouchManually(binding.switchReligion)
                    }
                    if (binding.switchSexualOrientation.isChecked) {
                        callOnTouchManually(binding.switchSexualOrientation)
                    }
                    if (binding.switchEthnicity.isChecked) {
                        callOnTouchManually(binding.switchEthnicity)
                    }
                    if (binding.switchCountry.isChecked) {
                        callOnTouchManually(binding.switchCountry)
                    }

                }
            }
        }
        // Same open and close behaviour as the Advanced settings button, plus an event when
        // opening.
        binding.switchAdvanceFilters.setOnCheckedChangeListener { compoundButton, isChecked ->

            if( binding.llDisabled!=null)
            if (isChecked) {

                (activity as MainActivity).sendEvents("advnc_filter_btn_enabled_android")
                prefManager!!.savePreference("advanced_filters_button", true)
                if(advancedFilterCredit>0){
                    binding.checkboxAutorenewAdvancedSettings.isEnabled =true
                    binding.checkboxAutorenewAdvancedSettings.visibility =View.VISIBLE
                    binding.llAutoewnewAdvancedSettings.visibility =View.VISIBLE
                }
                else {
                    binding.checkboxAutorenewAdvancedSettings.isEnabled =false
                    binding.checkboxAutorenewAdvancedSettings.visibility =View.GONE
                    binding.llAutoewnewAdvancedSettings.visibility =View.GONE
                }
                binding.llAvailable.visibility = View.VISIBLE

                showingAdvancedSettings = true
                binding.rlAdvancedSettings.visibility = View.VISIBLE
                binding.llDisabled.visibility = View.GONE
            } else {
                prefManager!!.savePreference("advanced_filters_button", false)
                showingAdvancedSettings = false
                binding.llDisabled.visibility = View.VISIBLE
                // Closing also unticks advanced filters auto-renew, so the save request sends it
                // as false.
                binding.checkboxAutorenewAdvancedSettings.isChecked =false
                if (binding.switchEdu.isChecked) {
                    callOnTouchManually(binding.switchEdu)
                }
                if (binding.switchDrinking.isChecked) {
                    callOnTouchManually(binding.switchDrinking)
                }
                if (binding.switchSmoking.isChecked) {
                    callOnTouchManually(binding.switchSmoking)
                }
                if (binding.switchLookingFor.isChecked) {
                    callOnTouchManually(binding.switchLookingFor)
                }
                if (binding.switchPets.isChecked) {
                    callOnTouchManually(binding.switchPets)
                }
                if (binding.switchRelationshipStatus.isChecked) {
                    callOnTouchManually(binding.switchRelationshipStatus)
                }
                if (binding.switchKids.isChecked) {
                    callOnTouchManually(binding.switchKids)
                }
                if (binding.switchKidsStatus.isChecked) {
                    callOnTouchManually(binding.switchKidsStatus)
                }
                if (binding.switchPolitics.isChecked) {
                    callOnTouchManually(binding.switchPolitics)
                }
                if (binding.switchExercise.isChecked) {
                    callOnTouchManually(binding.switchExercise)
                }
                if (binding.switchHeight.isChecked) {
                    callOnTouchManually(binding.switchHeight)
                }
                if (binding.switchStarSign.isChecked) {
                    callOnTouchManually(binding.switchStarSign)
                }
                if (binding.switchReligion.isChecked) {
                    callOnTouchManually(binding.switchReligion)
                }
                if (binding.switchSexualOrientation.isChecked) {
                    callOnTouchManually(binding.switchSexualOrientation)
                }
                if (binding.switchEthnicity.isChecked) {
                    callOnTouchManually(binding.switchEthnicity)
                }
                if (binding.switchCountry.isChecked) {
                    callOnTouchManually(binding.switchCountry)
                }
            }
        }

        // A saved empty string shows the 50 km default; any other saved value must be a whole
        // number for the bar.
        if (prefManager!!.getPreference("max_distance", "50") != null) {
            if (prefManager!!.getPreference("max_distance", "").equals("")) {
                binding.selectedDistance.setText("50" + " km")
                binding.rangeSeekbar1.setSelectedMaxValue(50)
                previouslySelectedDistance = "50"
            } else {
                binding.selectedDistance.setText(
                    prefManager!!.getPreference("max_distance", "50") + " km"
                )
                binding.rangeSeekbar1.setSelectedMaxValue(
                    prefManager!!.getPreference(
                        "max_distance",
                        "50"
                    ).toInt()
                )
                previouslySelectedDistance =
                    prefManager!!.getPreference("max_distance", "50")
            }
        } else {
            binding.selectedDistance.setText("50" + " km")
            binding.rangeSeekbar1.setSelectedMaxValue(50)
            previouslySelectedDistance = "50"
        }
        // Saves max_distance on every move, before Done is pressed; compareSettingsData later sees
        // the change through maxDistance.
        binding.rangeSeekbar1.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            binding.selectedDistance.setText("$maxValue km")
            maxDistance = maxValue.toString()
            prefManager!!.savePreference("max_distance", maxDistance)
        }


        // Only the maximum thumb is used, so the distance is the bar's max value.
        binding.rangeSeekbar1.mSingleThumb = true
        // Saved age bounds must be whole numbers; the defaults are 18 and 100.
        binding.rangeSeekbar.setSelectedMinValue(
            prefManager!!.getPreference("age_start", "18").toInt()
        )
        binding.rangeSeekbar.setSelectedMaxValue(
            prefManager!!.getPreference("age_end", "100").toInt()
        )
        // The baseline is taken from the bar after both values are set; compareSettingsData checks
        // index 0 and 1 against startAge and endAge.
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMinValue.toString())
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMaxValue.toString())
        binding.ageRangeTextview.setText(
            "${binding.rangeSeekbar.selectedMinValue} - ${binding.rangeSeekbar.selectedMaxValue}"
        )
        // Saves both age bounds on every move; a successful save writes them again from startAge
        // and endAge.
        binding.rangeSeekbar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            binding.ageRangeTextview.setText("$minValue - $maxValue")
            startAge = minValue.toString()
            endAge = maxValue.toString()
            prefManager!!.savePreference("age_start", startAge)
            prefManager!!.savePreference("age_end", endAge)
        }
        // Turns picker inches back into feet and inches. Min 54 gives 54 / 12 + 1 = 5 feet and 54
        // % 12 = 6 inches, shown as 5'6'' and stored as "5.06"; max 71 gives 6'11'' and "6.11".
        // The pair is saved at once and mirrored in listHeight.
        binding.rubberRangePickerHeight.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            var feet1 = (minValue.toString().toIntOrNull() ?: 0) / 12 + 1
            var feetEnd = (maxValue.toString().toIntOrNull() ?: 0) / 12 + 1

            var inches1 = (minValue.toString().toIntOrNull() ?: 0) % 12
            var inchesEnd = (maxValue.toString().toIntOrNull() ?: 0) % 12
            var startHeightLabel = "$feet1'${inches1}''"
            var endHeightLabel = "$feetEnd'${inchesEnd}''"
            binding.heightRangeTextview.setText("$startHeightLabel - $endHeightLabel")
            // inches1 is 0 to 11, so single digits 0 to 9 get a leading zero only in the stored
            // form: 5 feet 6 gives "5.06", 5 feet 10 gives "5.10".
            if (inches1.toString().length == 1) {
                startHeight = "${feet1}.0${inches1}"
            } else {

                startHeight = "${feet1}.${inches1}"
            }

            if (inchesEnd.toString().length == 1) {
                endHeight = "${feetEnd}.0${inchesEnd}"

            } else {

                endHeight = "${feetEnd}.${inchesEnd}"
            }

            // The JSON text ["5.06","6.11"] is the form the loader earlier in this method splits
            // back apart.
            val jsonArray = JSONArray()
            jsonArray.put(startHeight)
            jsonArray.put(endHeight)
            listHeight.clear()
            listHeight.add(startHeight)
            listHeight.add(endHeight)

            prefManager!!.savePreference("wish_filters_selected_height", jsonArray.toString())
        }
        // Each call draws one chip box: options come from a profile key such as "edu", and the
        // saved picks from the matching wish_filters_selected_* key highlight chips and turn the
        // switch on through openSelectedFields.
        var listSelectedEducation: ArrayList<String> =
            getArrayFromSharedPref("edu")

        setItemInFlexBoxLayout(
            listSelectedEducation,
            "edu",
            binding.flexEdu,
            getArrayFromSharedPref("wish_filters_selected_edu")
        )

        var listSelectedDrinking: ArrayList<String> =
            getArrayFromSharedPref("drinking")

        setItemInFlexBoxLayout(
            listSelectedDrinking,
            "drinking",
            binding.flexDrinking,
            getArrayFromSharedPref("wish_filters_selected_drinking")
        )


        var listSelectedSmoking: ArrayList<String> =
            getArrayFromSharedPref("smoking")

        setItemInFlexBoxLayout(
            listSelectedSmoking,
            "smoking",
            binding.flexSmoking,
            getArrayFromSharedPref("wish_filters_selected_smoking")
        )

        var listSelectedRelationshipstatus: ArrayList<String> =
            getArrayFromSharedPref("relationship_status")

        setItemInFlexBoxLayout(
            listSelectedRelationshipstatus,
            "relationship_status",
            binding.flexRelationshipStatus,
            getArrayFromSharedPref("wish_filters_selected_relationship_status")
        )


        // Options from kids_status fill flexKidsStatus; the kids options further down fill
        // flexKids.
        var listSelectedKids: ArrayList<String> =
            getArrayFromSharedPref("kids_status")

        setItemInFlexBoxLayout(
            listSelectedKids,
            "kids_status",
            binding.flexKidsStatus,
            getArrayFromSharedPref("wish_filters_selected_kids_status")
        )

        var listSelectedPets: ArrayList<String> =
            getArrayFromSharedPref("pets")

        setItemInFlexBoxLayout(
            listSelectedPets,
            "pets",
            binding.flexPets,
            getArrayFromSharedPref("wish_filters_selected_pets")
        )


        // Options for this box are saved under "looking", while the chip tag and the selection key
        // use "lookingfor".
        var listSelectedLookingFor: ArrayList<String> =
            getArrayFromSharedPref("looking")

        setItemInFlexBoxLayout(
            listSelectedLookingFor,
            "lookingfor",
            binding.flexLookingfor,
            getArrayFromSharedPref("wish_filters_selected_lookingfor")
        )


        var listSelectedKidsStatus: ArrayList<String> =
            getArrayFromSharedPref("kids")

        setItemInFlexBoxLayout(
            listSelectedKidsStatus,
            "kids",
            binding.flexKids,
            getArrayFromSharedPref("wish_filters_selected_kids")
        )


        var listSelectedPolitics: ArrayList<String> =
            getArrayFromSharedPref("politics")

        setItemInFlexBoxLayout(
            listSelectedPolitics,
            "politics",
            binding.flexPolitics,
            getArrayFromSharedPref("wish_filters_selected_politics")
        )


        var listSelectedExercise: ArrayList<String> =
            getArrayFromSharedPref("exercise")

        setItemInFlexBoxLayout(
            listSelectedExercise,
            "exercise",
            binding.flexExercise,
            getArrayFromSharedPref("wish_filters_selected_exercise")
        )


        // Rebuilds the country label from the saved list. A saved country matches a library entry
        // when its code without "+" equals the phone code and its name appears, ignoring case, in
        // the English name; a saved "+1" matches every entry with phone code "1", and the name
        // test keeps only the fitting ones. Every saved country, matched or not, turns the country
        // row on through openCountryViewIfSelected.
        var listCountryResult: ArrayList<CCPCountry> = arrayListOf()
        // The library list is built once here and reused by the field's click handler below.
        var countryList = getCountryList()
        // Defaults to "[]", the same empty value the country switch writes when turned off.
        var selectedCountry = prefManager!!.getPreference("wish_filters_selected_country", "[]")
        var listSelectedCountry =
            Gson().fromJson<ArrayList<SelectedCountry>>(
                selectedCountry,
                object : TypeToken<ArrayList<SelectedCountry>>() {}.type
            )
        var strMultiSelectedCountryName = ""

        // Gson returns null for an empty or "null" text, which skips the loop and leaves the label
        // empty.
        if (listSelectedCountry != null) {
            for (country in listSelectedCountry) {
                for (item in countryList) {
                    if (country.getCountry_code()
                            .replace("+", "") == item.phoneCode
                    ) {
                        if (item.englishName.contains(country.getCountry_name(), true)) {
                            listCountryResult.add(item)
                            if (strMultiSelectedCountryName == "") {
                                strMultiSelectedCountryName = item.name
                            } else {
                                strMultiSelectedCountryName = strMultiSelectedCountryName + ", " + item.name
                            }
                        }
                    }
                }
                openCountryViewIfSelected(country)

            }
        }
        // Empty when no saved country matched a library entry.
        binding.etCountry.setText("" + strMultiSelectedCountryName)

        // Opens the country dialog with the saved list and the matched library entries. The loop
        // calls openCountryViewIfSelected, which adds to previousListCountry, so the baseline is
        // copied first and restored afterwards to keep reopening the dialog from changing it.
        binding.etCountry.setSafeClickListener {

            val baselineCountry = ArrayList(previousListCountry)
            var listCountryResult: ArrayList<CCPCountry> = arrayListOf()
            var selectedCountry = prefManager!!.getPreference("wish_filters_selected_country", "[]")
            var listSelectedCountry =
                Gson().fromJson<ArrayList<SelectedCountry>>(
                    selectedCountry,
                    object : TypeToken<ArrayList<SelectedCountry>>() {}.type
                )
            var strMultiSelectedCountryName = ""
            if (listSelectedCountry != null) {
                for (country in listSelectedCountry) {
                    for (item in countryList) {
                        if (country.getCountry_code()
                                .replace("+", "") == item.phoneCode
                        ) {
                            if (item.englishName.contains(country.getCountry_name(), true)) {
                                listCountryResult.add(item)
                                if (strMultiSelectedCountryName == "") {
                                    strMultiSelectedCountryName = item.name
                                } else {
                                    strMultiSelectedCountryName = strMultiSelectedCountryName + ", " + item.name
                                }
                            }
                        }
                    }
                    openCountryViewIfSelected(country)

                }
                previousListCountry.clear()
                previousListCountry.addAll(baselineCountry)
            } else {
                // The dialog always gets a list, empty when nothing could be parsed.
                listSelectedCountry = arrayListOf()
            }
            // The dialog reports back through selectedCountry or updatedCountry on this fragment.
            val fragment = OriginCountryFragment(this@WishSettingsFragment, listSelectedCountry, listCountryResult)
            val bundle = Bundle()
            bundle.putBoolean("from_settings", true)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "")
        }

        // Filter switch for education, number 0. The listener acts only on ACTION_DOWN and returns
        // true for every event, so the switch never handles touches itself and its state changes
        // only here. Turning on asks checkMoreFiltersAvailableOrNot, which counts the filter or
        // shows the limit dialog. Turning off saves an empty selection, redraws the chips
        // unselected, lowers the count and shows it clamped. The chip filters below follow the
        // same steps with their own keys.
        binding.switchEdu.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    // A second press within 500 ms of the last handled one is dropped.
                    if (educationAlreadyClicked) {
                        return true
                    }
                    educationAlreadyClicked = true
                    // Touch events arrive on the main thread, so this block runs at once, before
                    // the guard reset is posted.
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchEdu.isChecked) {
                            selectedIndex.add(0)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchEdu,
                                    binding.flexEdu,
                                    binding.rlEducationLevel
                                )
                            ) {

                                // Only a true result turns the switch on and shows the chips; on
                                // false the limit dialog is open and the switch stays off.
                                binding.switchEdu.isChecked = true
                                binding.flexEdu.visibility = View.VISIBLE
                                binding.rlEducationLevel.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)

                            }
                        } else {
                            // Turning off: the switch goes off first, then the saved picks are
                            // cleared.
                            binding.switchEdu.isChecked = false
                            selectedIndex.remove(0)
                            // An empty string marks the category off; getArrayFromSharedPref and
                            // handleRequestFormat both read it as no selection.
                            prefManager!!.savePreference("wish_filters_selected_edu", "")
                            // Redrawing with the now-empty selection leaves every chip unselected.
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("edu"),
                                "edu",
                                binding.flexEdu,
                                getArrayFromSharedPref("wish_filters_selected_edu")
                            )
                            binding.rlEducationLevel.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                            // The count goes down only while increaseOrDecrease is true; the flag
                            // is set back to true right after.
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            // Clamps the count at zero and refreshes the Used label.
                            handleSwitchUncheck()
                            binding.flexEdu.visibility = View.GONE
                        }
                    }
                    // Frees the guard 500 ms later on the main thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ educationAlreadyClicked = false }, 500)
                }

                return true
            }
        })

        // Drinking, number 1: the same steps with the drinking keys, chips and row.
        binding.switchDrinking.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (drinkingAlreadyClicked) {
                        return true
                    }
                    drinkingAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchDrinking.isChecked) {
                            selectedIndex.add(1)

                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchDrinking,
                                    binding.flexDrinking,
                                    binding.rlDrinking
                                )
                            ) {


                                binding.switchDrinking.isChecked = true
                                binding.flexDrinking.visibility = View.VISIBLE
                                binding.rlDrinking.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchDrinking.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_drinking", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("drinking"),
                                "drinking",
                                binding.flexDrinking,
                                getArrayFromSharedPref("wish_filters_selected_drinking")
                            )
                            selectedIndex.remove(1)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexDrinking.visibility = View.GONE
                            binding.rlDrinking.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ drinkingAlreadyClicked = false }, 500)
                }

                return true
            }
        })
        // Smoking, number 2: the same steps with the smoking keys.
        binding.switchSmoking.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (smokingAlreadyClicked) {
                        return true
                    }
                    smokingAlreadyClicked = true
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchSmoking.isChecked) {
                            selectedIndex.add(2)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchSmoking,
                                    binding.flexSmoking,
                                    binding.rlSmoking
                                )
                            ) {
                                binding.switchSmoking.isChecked = true
                                binding.flexSmoking.visibility = View.VISIBLE
                                binding.rlSmoking.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchSmoking.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_smoking", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("smoking"),
                                "smoking",
                                binding.flexSmoking,
                                getArrayFromSharedPref("wish_filters_selected_smoking")
                            )
                            selectedIndex.remove(2)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexSmoking.visibility = View.GONE
                            binding.rlSmoking.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ smokingAlreadyClicked = false }, 500)
                }

                return true
            }
        })
        // Looking-for, number 3; its chips are redrawn from the "looking" options when turned off.
        binding.switchLookingFor.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (lookingForAlreadyClicked) {
                        return true
                    }
                    lookingForAlreadyClicked = true
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchLookingFor.isChecked) {
                            selectedIndex.add(3)

                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchLookingFor,
                                    binding.flexLookingfor,
                                    binding.rlLookingFor
                                )
                            ) {

                                binding.switchLookingFor.isChecked = true
                                binding.flexLookingfor.visibility = View.VISIBLE
                                binding.rlLookingFor.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchLookingFor.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_lookingfor", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("looking"),
                                "lookingfor",
                                binding.flexLookingfor,
                                getArrayFromSharedPref("wish_filters_selected_lookingfor")
                            )
                            selectedIndex.remove(3)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexLookingfor.visibility = View.GONE
                            binding.rlLookingFor.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ lookingForAlreadyClicked = false }, 500)
                }

                return true
            }
        })
        // Pets, number 4: the same steps with the pets keys.
        binding.switchPets.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (petsAlreadyClicked) {
                        return true
                    }
                    petsAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchPets.isChecked) {
                            selectedIndex.add(4)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchPets,
                                    binding.flexPets,
                                    binding.rlPets
                                )
                            ) {

                                binding.switchPets.isChecked = true
                                binding.flexPets.visibility = View.VISIBLE
                                binding.rlPets.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchPets.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_pets", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("pets"),
                                "pets",
                                binding.flexPets,
                                getArrayFromSharedPref("wish_filters_selected_pets")
                            )
                            selectedIndex.remove(4)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexPets.visibility = View.GONE
                            binding.rlPets.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ petsAlreadyClicked = false }, 500)
                }

                return true
            }
        })
        // Relationship status, number 5; turning off clears
        // wish_filters_selected_relationship_status.
        binding.switchRelationshipStatus.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (relationshipAlreadyClicked) {
                        return true
                    }
                    relationshipAlreadyClicked = true
                    getActivity()!!.runOnUiThread {


                        if (!binding.switchRelationshipStatus.isChecked) {
                            selectedIndex.add(5)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchRelationshipStatus,
                                    binding.flexRelationshipStatus,
                                    binding.rlRelationshipStatus
                                )
                            ) {


                                binding.switchRelationshipStatus.isChecked = true
                                binding.flexRelationshipStatus.visibility = View.VISIBLE
                                binding.rlRelationshipStatus.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchRelationshipStatus.isChecked = false
                            prefManager!!.savePreference(
                                "wish_filters_selected_relationship_status",
                                ""
                            )
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("relationship_status"),
                                "relationship_status",
                                binding.flexRelationshipStatus,
                                getArrayFromSharedPref("wish_filters_selected_relationship_status")
                            )
                            selectedIndex.remove(5)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexRelationshipStatus.visibility = View.GONE
                            binding.rlRelationshipStatus.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ relationshipAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Kids, number 6, using flexKids and the kids option list.
        binding.switchKids.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (kidsAlreadyClicked) {
                        return true
                    }
                    kidsAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchKids.isChecked) {
                            selectedIndex.add(6)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchKids,
                                    binding.flexKids,
                                    binding.rlKids
                                )
                            ) {

                                binding.switchKids.isChecked = true
                                binding.flexKids.visibility = View.VISIBLE
                                binding.rlKids.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchKids.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_kids", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("kids"),
                                "kids",
                                binding.flexKids,
                                getArrayFromSharedPref("wish_filters_selected_kids")
                            )
                            selectedIndex.remove(6)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexKids.visibility = View.GONE
                            binding.rlKids.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ kidsAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Kids status, number 7, using flexKidsStatus and the kids_status option list.
        binding.switchKidsStatus.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (kidsStatusAlreadyClicked) {
                        return true
                    }
                    kidsStatusAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchKidsStatus.isChecked) {
                            selectedIndex.add(7)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchKidsStatus,
                                    binding.flexKidsStatus,
                                    binding.rlKidsStatus
                                )
                            ) {

                                binding.switchKidsStatus.isChecked = true
                                binding.flexKidsStatus.visibility = View.VISIBLE
                                binding.rlKidsStatus.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchKidsStatus.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_kids_status", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("kids_status"),
                                "kids_status",
                                binding.flexKidsStatus,
                                getArrayFromSharedPref("wish_filters_selected_kids_status")
                            )
                            selectedIndex.remove(7)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true
                            handleSwitchUncheck()
                            binding.flexKidsStatus.visibility = View.GONE
                            binding.rlKidsStatus.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ kidsStatusAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Politics, number 8: the same steps with the politics keys.
        binding.switchPolitics.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (politicsAlreadyClicked) {
                        return true
                    }
                    politicsAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchPolitics.isChecked) {
                            selectedIndex.add(8)

                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchPolitics,
                                    binding.flexPolitics,
                                    binding.rlPolitics
                                )
                            ) {

                                binding.switchPolitics.isChecked = true
                                binding.flexPolitics.visibility = View.VISIBLE
                                binding.rlPolitics.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchPolitics.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_politics", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("politics"),
                                "politics",
                                binding.flexPolitics,
                                getArrayFromSharedPref("wish_filters_selected_politics")
                            )
                            selectedIndex.remove(8)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true
                            handleSwitchUncheck()
                            binding.flexPolitics.visibility = View.GONE
                            binding.rlPolitics.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ politicsAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Exercise, number 9: the same steps with the exercise keys.
        binding.switchExercise.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (exerciseAlreadyClicked) {
                        return true
                    }
                    exerciseAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchExercise.isChecked) {
                            selectedIndex.add(9)

                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchExercise,
                                    binding.flexExercise,
                                    binding.rlExercise
                                )
                            ) {
                                binding.switchExercise.isChecked = true
                                binding.flexExercise.visibility = View.VISIBLE
                                binding.rlExercise.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchExercise.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_exercise", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("exercise"),
                                "exercise",
                                binding.flexExercise,
                                getArrayFromSharedPref("wish_filters_selected_exercise")
                            )
                            selectedIndex.remove(9)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.flexExercise.visibility = View.GONE
                            binding.rlExercise.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ exerciseAlreadyClicked = false }, 500)
                }
                return true
            }
        })

        // Height, number 10, uses a range picker instead of chips. Turning on saves the full range
        // "3.00" to "9.00" at once, so the filter is active before the picker moves; the picker
        // position itself is not changed here. Turning off saves an empty string, so the save
        // request sends an empty height array, and hides the picker.
        binding.switchHeight.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (heightAlreadyClicked) {
                        return true
                    }
                    heightAlreadyClicked = true
                    getActivity()!!.runOnUiThread {


                        if (!binding.switchHeight.isChecked) {
                            selectedIndex.add(10)
                            // Height has its own check with the same limit rule.
                            if (checkMoreFiltersAvailableInHeightOrNot(
                                    binding.switchHeight,
                                    binding.rlHeight
                                )
                            ) {

                                binding.switchHeight.isChecked = true
                                binding.rubberRangePickerHeight.visibility = View.VISIBLE
                                binding.heightRangeTextview.visibility = View.VISIBLE
                                binding.rlHeight.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                                val jsonArray = JSONArray()
                                startHeight = "3.00"
                                endHeight = "9.00"
                                jsonArray.put(startHeight)
                                jsonArray.put(endHeight)
                                listHeight.clear()
                                listHeight.add(startHeight)
                                listHeight.add(endHeight)
                                prefManager!!.savePreference(
                                    "wish_filters_selected_height",
                                    jsonArray.toString()
                                )
                            }
                        } else {
                            binding.switchHeight.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_height", "")
                            selectedIndex.remove(10)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.rubberRangePickerHeight.visibility = View.GONE
                            binding.heightRangeTextview.visibility = View.GONE
                            binding.rlHeight.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ heightAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Star sign, number 11, uses a text field that opens a selection dialog instead of chips;
        // turning off clears the field and wish_filters_selected_star.
        binding.switchStarSign.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (starAlreadyClicked) {
                        return true
                    }
                    starAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchStarSign.isChecked) {
                            selectedIndex.add(11)
                            if (checkMoreFiltersAvailableForDialog(
                                    binding.switchStarSign,
                                    binding.etStars,
                                    binding.rlStarSign
                                )
                            ) {

                                binding.switchStarSign.isChecked = true
                                binding.etStars.visibility = View.VISIBLE
                                binding.rlStarSign.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchStarSign.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_star", "")
                            binding.etStars.setText("")
                            selectedIndex.remove(11)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.etStars.visibility = View.GONE
                            binding.rlStarSign.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ starAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Country turns on through the dialog variant of the limit check. Turning off writes "[]",
        // the value the country readers use as their default, and clears the field.
        binding.switchCountry.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (countryAlreadyClicked) {
                        return true
                    }
                    countryAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchCountry.isChecked) {
                            selectedIndex.add(12)
                            if (checkMoreFiltersAvailableForDialog(
                                    binding.switchCountry,
                                    binding.etCountry,
                                    binding.rlCountry
                                )
                            ) {

                                binding.switchCountry.isChecked = true
                                binding.etCountry.visibility = View.VISIBLE
                                binding.rlCountry.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchCountry.isChecked = false
                            // handleCountryRequestFormat and the readers above treat "[]" the same
                            // as an empty string.
                            prefManager!!.savePreference("wish_filters_selected_country", "[]")
                            binding.etCountry.setText("")
                            selectedIndex.remove(12)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.etCountry.visibility = View.GONE
                            binding.rlCountry.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ countryAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Religion uses a text field and the religion selection dialog; turning off clears
        // wish_filters_selected_religion and the field text.
        binding.switchReligion.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (religionAlreadyClicked) {
                        return true
                    }
                    religionAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchReligion.isChecked) {
                            selectedIndex.add(12)
                            if (checkMoreFiltersAvailableForDialog(
                                    binding.switchReligion,
                                    binding.etReligion,
                                    binding.rlReligion
                                )
                            ) {

                                binding.switchReligion.isChecked = true
                                binding.etReligion.visibility = View.VISIBLE
                                binding.rlReligion.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchReligion.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_religion", "")
                            binding.etReligion.setText("")
                            selectedIndex.remove(12)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.etReligion.visibility = View.GONE
                            binding.rlReligion.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ religionAlreadyClicked = false }, 500)
                }
                return true
            }
        })
        // Sexual orientation uses a text field and the orientation dialog; turning off clears
        // wish_filters_selected_orientation and the field text.
        binding.switchSexualOrientation.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (orientationAlreadyClicked) {
                        return true
                    }
                    orientationAlreadyClicked = true
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchSexualOrientation.isChecked) {
                            selectedIndex.add(13)
                            if (checkMoreFiltersAvailableForDialog(
                                    binding.switchSexualOrientation,
                                    binding.etSexualOrientation,
                                    binding.rlSexualOrientation
                                )
                            ) {

                                binding.switchSexualOrientation.isChecked = true
                                binding.etSexualOrientation.visibility = View.VISIBLE
                                binding.rlSexualOrientation.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)
                            }
                        } else {
                            binding.switchSexualOrientation.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_orientation", "")
                            binding.etSexualOrientation.setText("")
                            selectedIndex.remove(13)
                            if(increaseOrDecrease){
                                usedFiltersCount = usedFiltersCount - 1
                                usedFiltersCount
                            }
                            increaseOrDecrease = true

                            handleSwitchUncheck()
                            binding.etSexualOrientation.visibility = View.GONE
                            binding.rlSexualOrientation.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ orientationAlreadyClicked = false }, 500)
                }
                return true
            }
        })


        // Holds every option index, e.g. four religions give [0, 1, 2, 3]; it is passed to the
        // adapter together with the saved picks.
        var selected: ArrayList<Int> = arrayListOf()
        for (i in 0 until listDefaultReligion.size) {
            selected.add(i)
            if (i == listDefaultReligion.size - 1) {
                break
            }
        }
        // Builds "A, B" from the saved religions, and each one turns the religion switch on and
        // joins the baseline through openSelectedFields.
        var alreadySelectedText = ""
        for (item: String in getArrayFromSharedPref("wish_filters_selected_religion")) {
            if (alreadySelectedText == "")
                alreadySelectedText = "$item"
            else {
                alreadySelectedText = "$alreadySelectedText, $item"
            }
            openSelectedFields("religion", item)
        }
        binding.etReligion.setText("$alreadySelectedText")
        // Re-reads the saved picks on each open so the dialog starts from the latest choice; the
        // adapter reports back through selectedReligion or updatedReligion with the whole list.
        binding.etReligion.setSafeClickListener {
            val selectedReligionList = getArrayFromSharedPref("wish_filters_selected_religion")
            var adapter = ReligionMultipleSelectionAdapter(
                listDefaultReligion, activity, this@WishSettingsFragment, selectedReligionList, selected
            )
            // The dialog takes a plain RecyclerView adapter, hence the cast; its title comes from
            // the bundle.
            var advanceFilterMultipleSelectionFragment =
                AdvanceFilterMultipleSelectionFragment(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            var bundle = Bundle()
            bundle.putString("title", "Religion")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
        // Star sign setup follows the religion one, with listStar as options and
        // wish_filters_selected_star as saved picks.
        var selectedStars: ArrayList<Int> = arrayListOf()
        for (i in 0 until listStar.size) {
            selectedStars.add(i)
            if (i == listStar.size - 1) {
                break
            }
        }
        var alreadySelectedTextStars = ""
        for (item: String in getArrayFromSharedPref("wish_filters_selected_star")) {
            if (alreadySelectedTextStars == "")
                alreadySelectedTextStars = "$item"
            else {
                alreadySelectedTextStars = "$alreadySelectedTextStars, $item"
            }
            // Each saved star sign turns the star switch on and joins previouslistStarSign.
            openSelectedFields("zodiacSign", item)
        }
        binding.etStars.setText("$alreadySelectedTextStars")
        binding.etStars.setSafeClickListener {
            val selectedZodiacSignList = getArrayFromSharedPref("wish_filters_selected_star")
            var adapter = StarSignMultipleSelectionAdapter(
                listStar, activity, this@WishSettingsFragment, selectedZodiacSignList, selectedStars
            )
            var advanceFilterMultipleSelectionFragment =
                AdvanceFilterMultipleSelectionFragment(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            var bundle = Bundle()
            bundle.putString("title", "Star Signs")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
        // Orientation setup follows the same pattern, with listDefaultOrientation as options.
        var selectedOrientation: ArrayList<Int> = arrayListOf()
        for (i in 0 until listDefaultOrientation.size) {
            selectedOrientation.add(i)
            if (i == listDefaultOrientation.size - 1) {
                break
            }
        }
        var alreadySelectedTextOrientation = ""
        for (item: String in getArrayFromSharedPref("wish_filters_selected_orientation")) {
            if (alreadySelectedTextOrientation == "")
                alreadySelectedTextOrientation = "$item"
            else {
                alreadySelectedTextOrientation = "$alreadySelectedTextOrientation, $item"
            }
            // Each saved orientation turns its switch on and joins previousListOrientation.
            openSelectedFields("sexualOrientation", item)
        }
        binding.etSexualOrientation.setText("$alreadySelectedTextOrientation")
        binding.etSexualOrientation.setSafeClickListener {
            val selectedOrientationList =
                getArrayFromSharedPref("wish_filters_selected_orientation")
            var adapter = SexualOrientationMultipleSelectionAdapter(
                listDefaultOrientation, activity, this@WishSettingsFragment, selectedOrientationList, selectedOrientation
            )
            var advanceFilterMultipleSelectionFragment =
                AdvanceFilterMultipleSelectionFragment(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            var bundle = Bundle()
            bundle.putString("title", "Sexual Orientation")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
        // Ethnicity options are read from the "Ethnicity" key here, unlike the other dialog
        // options, which onViewCreated reads.
        var listEthnic: ArrayList<String> = getArrayFromSharedPref("Ethnicity")
        var selectedEthnic: ArrayList<Int> = arrayListOf()
        for (i in 0 until listEthnic.size) {
            selectedEthnic.add(i)
            if (i == listEthnic.size - 1) {
                break
            }
        }
        // enable_ethnic_filter decides between a working ethnicity filter and a switch that only
        // opens EthnicitySelectionDisabledDialog.
        if (prefManager!!.getPreference("enable_ethnic_filter", false)) {
            // Ethnicity follows the other dialog filters: a text field, the dialog variant of the
            // limit check, and wish_filters_selected_ethnicity cleared when turned off.
            binding.switchEthnicity.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event!!.action == MotionEvent.ACTION_DOWN) {
                        if (ethnicityAlreadyClicked) {
                            return true
                        }
                        ethnicityAlreadyClicked = true
                        getActivity()!!.runOnUiThread {

                            if (!binding.switchEthnicity.isChecked) {
                                selectedIndex.add(13)
                                if (checkMoreFiltersAvailableForDialog(
                                        binding.switchEthnicity,
                                        binding.etEthnicity,
                                        binding.rlEthnicity
                                    )
                                ) {

                                    binding.switchEthnicity.isChecked = true
                                    binding.etEthnicity.visibility = View.VISIBLE
                                    binding.rlEthnicity.background =
                                        activity.resources.getDrawable(R.drawable.background_btn_send_white)
                                }
                            } else {
                                binding.switchEthnicity.isChecked = false
                                prefManager!!.savePreference("wish_filters_selected_ethnicity", "")
                                binding.etEthnicity.setText("")
                                selectedIndex.remove(13)
                                if(increaseOrDecrease){
                                    usedFiltersCount = usedFiltersCount - 1
                                    usedFiltersCount
                                }
                                increaseOrDecrease = true

                                handleSwitchUncheck()
                                binding.etEthnicity.visibility = View.GONE
                                binding.rlEthnicity.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_disable)
                            }


                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ ethnicityAlreadyClicked = false }, 500)
                    }
                    return true
                }
            })
            var alreadySelectedTextEthnicity = ""
            for (item: String in getArrayFromSharedPref("wish_filters_selected_ethnicity")) {
                if (alreadySelectedTextEthnicity == "")
                    alreadySelectedTextEthnicity = "$item"
                else {
                    alreadySelectedTextEthnicity = "$alreadySelectedTextEthnicity, $item"
                }
                openSelectedFields("ethnicity", item)
            }
            binding.etEthnicity.setText("$alreadySelectedTextEthnicity")
            binding.etEthnicity.setSafeClickListener {
                val selectedEthnicityList =
                    getArrayFromSharedPref("wish_filters_selected_ethnicity")
                var adapter = EthnicityMultipleSelectionAdapter(
                    listEthnic, activity, this@WishSettingsFragment, selectedEthnicityList, selectedEthnic
                )
                var advanceFilterMultipleSelectionFragment =
                    AdvanceFilterMultipleSelectionFragment(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                var bundle = Bundle()
                bundle.putString("title", "Ethnicity")
                advanceFilterMultipleSelectionFragment.arguments = bundle
                advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
            }
        } else {
            // Without the ethnic filter there is no label, no field click handler, and saved
            // ethnicities are not drawn.
            binding.switchEthnicity.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // While the dialog counts as showing, the listener returns false, leaving the
                    // event to the switch's own handling.
                    if (alreadyShowing) {
                        return false
                    }
                    // Every touch action reaches this point, not only ACTION_DOWN; the flag keeps
                    // the later events of the same press from opening more dialogs. showToast's
                    // animation end clears it.
                    alreadyShowing = true
                    val builder = EthnicitySelectionDisabledDialog()
                    builder.isCancelable = false
                    builder.show(activity.supportFragmentManager, "")
                    return true
                }
            })
        }

        // General tab: hides the advanced filters section and shows the general content with its
        // colours.
        binding.tvGeneral.setSafeClickListener {
            binding.rlAdvancedFilters.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.tvGeneral.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.grey_font))
            binding.tvSwipeSettings.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvDenotesPremium.setTextColor(context!!.getColor(R.color.appcolor))
        }
        // Advanced Filters tab: the same view switch as tab 2 in the arguments, plus an event.
        binding.tvAdvancedFilters.setSafeClickListener {
            binding.rlAdvancedFilters.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.tvGeneral.setTextColor(context!!.getColor(R.color.grey_font))
            binding.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvSwipeSettings.setTextColor(context!!.getColor(R.color.white))
            binding.tvDenotesPremium.setTextColor(context!!.getColor(R.color.white))
            (activity as MainActivity).sendEvents("advnc_filter_tab_clicked_android")


        }
        // An active subscription opens the subscription reset dialog; otherwise the reset goes
        // through MainActivity's credit flow under the RESET_DISLIKES key.
        binding.llResetDislikes.setSafeClickListener {
            (activity as MainActivity).sendEvents("reset_dislikes_clicked_android")
            var payAsYouGoUser = prefManager!!.getPreference("pay_as_you_go", false)

            var premiumUser = prefManager!!.getPreference("subscriptions", false)

            if (MainActivity.checkSubsActive(context!!)) {
                val builder = ResetDislikesSubscriptionDialogFragment()
                builder.show(activity.supportFragmentManager, "")
            }else {
                val builder = ResetDislikesFragment()
                (getActivity() as MainActivity).checkCreditFragment(
                    "RESET_DISLIKES",
                    Bundle(),
                    builder,
                    false,
                    "",
                    false
                )
            }
        }
        // Chip redraws and other loading calls that run after this point no longer raise the
        // count.
        increaseCount=false

    }

    /**
     * Keeps the host for the rest of the fragment's life; a host that is not an AppCompatActivity
     * fails the cast here.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }

    /**
     * Drops the shared view reference, so showToast does nothing once this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        toast_layout =null

    }

    /**
     * Posts the user id and source "wish" with the saved x-auth bearer token and shows a progress
     * dialog until the server answers. A JSON object reply is stored through saveSettings and then
     * loaded with setWishData; status_code 2 first turns every filter switch off. An array reply
     * or an error only closes the progress dialog, so setWishData does not run and its listeners
     * stay unattached.
     */
    fun getMySettingsFromServer() {
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", ""))
        jsonObject.put("source", "wish")
        val token="Bearer "+ prefManager!!.getPreference("x-auth", "")

        val event = object : OnResponseEventListner {
            override fun onResponse(jsonobject: JSONObject) {

                // Replaces the complete-profile text before setWishData installs the button that
                // shows it.
                if(jsonobject.has("message_advanced_filters"))
                    completeProfileMessage=jsonobject.getString("message_advanced_filters")
                // A new MainActivity object is used here only to call saveSettings, which writes
                // the reply into the preferences setWishData reads.
                MainActivity().saveSettings(prefManager!!,jsonobject)
                // Closed before any status handling, so both paths below run without the progress
                // dialog.
                ProgressDialogUtils.dismissDialog(activity!!)

                // status_code 2: turn off every enabled filter switch and show the server's message
                if(jsonobject.has("status_code") && jsonobject.getString("status_code").toInt()==2){
                            // With the count at zero, each replayed turn-off tap makes it -1 and
                            // handleSwitchUncheck sets it back to 0, so the label ends at Used :
                            // 0.
                            usedFiltersCount=0
                            if(_binding!!.switchEdu.isChecked){
                                callOnTouchManually(_binding!!.switchEdu)
                            }
                            if(_binding!!.switchDrinking.isChecked){
                                callOnTouchManually(_binding!!.switchDrinking)
                            }
                            if(_binding!!.switchSmoking.isChecked){
                                callOnTouchManually(_binding!!.switchSmoking)
                            }
                            if(_binding!!.switchLookingFor.isChecked){
                                callOnTouchManually(_binding!!.switchLookingFor)
                            }
                            if(_binding!!.switchPets.isChecked){
                                callOnTouchManually(_binding!!.switchPets)
                            }
                            if(_binding!!.switchRelationshipStatus.isChecked){
                                callOnTouchManually(_binding!!.switchRelationshipStatus)
                            }
                            if(_binding!!.switchKids.isChecked){
                                callOnTouchManually(_binding!!.switchKids)
                            }
                            if(_binding!!.switchKidsStatus.isChecked){
                                callOnTouchManually(_binding!!.switchKidsStatus)
                            }
                            if(_binding!!.switchPolitics.isChecked){
                                callOnTouchManually(_binding!!.switchPolitics)
                            }
                            if(_binding!!.switchExercise.isChecked){
                                callOnTouchManually(_binding!!.switchExercise)
                            }
                            if(_binding!!.switchHeight.isChecked){
                                callOnTouchManually(_binding!!.switchHeight)
                            }
                            if(_binding!!.switchStarSign.isChecked){
                                callOnTouchManually(_binding!!.switchStarSign)
                            }
                            if(_binding!!.switchReligion.isChecked){
                                callOnTouchManually(_binding!!.switchReligion)
                            }
                            if(_binding!!.switchSexualOrientation.isChecked){
                                callOnTouchManually(_binding!!.switchSexualOrientation)
                            }
                            if(_binding!!.switchEthnicity.isChecked){
                                callOnTouchManually(_binding!!.switchEthnicity)
                            }
                            if(_binding!!.switchCountry.isChecked){
                                callOnTouchManually(_binding!!.switchCountry)
                            }
                     // Reloads the screen from the settings just saved, before the message
                     // appears.
                     setWishData()
                            // Non-cancelable dialog with the server's message and an image; its
                            // buttons do nothing more.
                            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {

                                }

                                override fun onCancelled() {}


                                }

                            )

                            val bundle = Bundle()
                            // The reply must carry message; getString throws when it is missing.
                            bundle.putString("message", jsonobject.getString("message"))
                            bundle.putString("show_image", "true")

                            dialog.arguments = bundle
                            dialog.isCancelable = false
                            dialog.show(activity!!.supportFragmentManager, "")

                    // Returns so the plain setWishData below does not run a second time.
                    return
                }

                // Any status other than 2 loads the saved settings directly.
                setWishData()




            }

            override fun onResponse(jsonobject: JSONArray) {
                ProgressDialogUtils.dismissDialog(activity)

            }

            override fun onError(error: String) {
                ProgressDialogUtils.dismissDialog(activity!!)

            }
        }
        Server(
            "https://prod.datingapp.example/v1/users/getSettings",
            event,
            activity
        ).callAPI(token, jsonObject)
    }

    /**
     * Hides the settings icon and coin balance on MainActivity's shared toolbar while this screen
     * is stopped.
     */
    override fun onStop() {
        super.onStop()
        // The toolbar is looked up on the host, so it must be in MainActivity's layout.
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.GONE
    }

    /**
     * Shows the coin row again; wallet_balance must parse as a number and is shown with one
     * decimal in the default locale, e.g. "12.34" as 12.3.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)

        // The settings icon gets its image but stays hidden; only the coin row is shown.
        toolbar.findViewById<ImageView>(R.id.settings_icon).setImageDrawable(activity.resources.getDrawable(
            R.drawable.ic_swipe_settings))
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.VISIBLE

        toolbar.findViewById<TextView>(R.id.credit_blnc).text =String.format("%.1f", prefManager!!.getPreference("wallet_balance","0").toFloat())

    }

    /**
     * Points MainActivity's shared toolbar at this screen: title, coin balance and a Done button,
     * with the other header icons hidden.
     */
    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility= View.VISIBLE
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setTextColor(activity.resources.getColor(
            R.color.appcolor))

        toolbar.findViewById<TextView>(R.id.toolbarTitle).text= "Swipe Settings"
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.VISIBLE

        toolbar.findViewById<TextView>(R.id.credit_blnc).text =String.format("%.1f", prefManager!!.getPreference("wallet_balance","0").toFloat())

        toolbar.findViewById<ImageView>(R.id.settings_icon).setImageDrawable(activity.resources.getDrawable(
            R.drawable.ic_swipe_settings))
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility= View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility= View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility= View.GONE
        // Done is enabled each time the toolbar is set, because its own click handler disables it.
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility= View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).text= "Done"
        toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled =true

        toolbar.findViewById<TextView>(R.id.id_tv_done1).setTextColor(activity.resources.getColor(
            R.color.rich_black))
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility= View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility= View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility= View.GONE

        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel();

        // Done blocks MainActivity's actions and disables itself before sending, so a second tap
        // cannot start another save while the first runs.
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setSafeClickListener {
            (getActivity() as MainActivity).disableAllActions()
            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled =false
            createDataForAPI()
        }


        }

    /**
     * Draws one chip per option into the box, removing earlier chips first, so an empty option
     * list leaves it empty. A chip whose text is among the saved picks starts highlighted and
     * turns its category on through openSelectedFields. Tapping a chip toggles its text in the
     * JSON list saved under the category's key, updates the matching list field and flips the
     * highlight; it does not change the switch or the used count.
     */
    fun setItemInFlexBoxLayout(list : ArrayList<String>, tag: String, flex: FlexboxLayout, selectedValues: ArrayList<String>) {

        flex.removeAllViews()
        list.forEach { item ->
            val textView = LayoutInflater.from(activity).inflate(R.layout.layout_for_flex, null, false) as TextView
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so each side gets 15 px whatever the screen density.
            params.setMargins(15,15,15,15)

            textView.text = item
            // The category tag rides on the view under R.id.imageView so the shared click handler
            // knows which key to update.
            textView.setTag(R.id.imageView, tag)

            // An exact text match against the saved values decides the starting highlight.
            if (selectedValues.contains(item)) {
                notifySelectedView(textView)
                openSelectedFields(tag, item)
            }

            textView.setSafeClickListener {
                val flag = textView.getTag(R.id.imageView)

                // The tag was set from the tag parameter, so it equals exactly one of these names.
                if (flag == "edu") {

                    edu = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_edu", "")
                    // The same toggle runs in every branch: a blank key starts a new list with the
                    // tapped value; otherwise the saved list is parsed and the value removed if
                    // present or added if not. Saved ["A"] with a tap on "B" gives ["A","B"], a
                    // tap on "A" then gives ["B"], and removing the last value saves "[]", which
                    // handleRequestFormat treats as empty.
                    if(checkListValue.isNullOrBlank()) {
                        listEducation = ArrayList()
                        listEducation.add(edu)

                        prefManager!!.savePreference(
                            "wish_filters_selected_edu",
                            Gson().toJson(listEducation)
                        )
                    } else {
                        // Education toggles listEducation itself; the other branches toggle a
                        // local list and assign it after saving, with the same result.
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        listEducation = Gson().fromJson(checkListValue, listType)

                        if(listEducation.contains(edu)) {
                            listEducation.remove(edu)
                        } else {
                            listEducation.add(edu)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_edu",
                            Gson().toJson(listEducation)
                        )
                    }
                }
                else if (flag == "drinking") {
                    // Drinking picks go to wish_filters_selected_drinking; the list also becomes
                    // listDrinking.
                    drinking = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_drinking", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(drinking)

                        prefManager!!.savePreference(
                            "wish_filters_selected_drinking",
                            Gson().toJson(listT)
                        )
                        listDrinking = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(drinking)) {
                            listT.remove(drinking)
                        } else {
                            listT.add(drinking)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_drinking",
                            Gson().toJson(listT)
                        )
                        listDrinking = listT
                    }
                }
                else if (flag == "smoking") {
                    smoking = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_smoking", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(smoking)

                        prefManager!!.savePreference(
                            "wish_filters_selected_smoking",
                            Gson().toJson(listT)
                        )
                        listSmoking = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(smoking)) {
                            listT.remove(smoking)
                        } else {
                            listT.add(smoking)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_smoking",
                            Gson().toJson(listT)
                        )
                        listSmoking = listT
                    }
                }
                else if (flag == "pets") {
                    pets = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_pets", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(pets)

                        prefManager!!.savePreference(
                            "wish_filters_selected_pets",
                            Gson().toJson(listT)
                        )
                        listPets = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(pets)) {
                            listT.remove(pets)
                        } else {
                            listT.add(pets)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_pets",
                            Gson().toJson(listT)
                        )
                        listPets = listT
                    }
                }
                else if (flag == "lookingfor") {
                    // Looking-for picks use the lookingfor key even though the options were read
                    // from "looking".
                    lookingfor = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_lookingfor", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(lookingfor)

                        prefManager!!.savePreference(
                            "wish_filters_selected_lookingfor",
                            Gson().toJson(listT)
                        )
                        listLookingFor = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(lookingfor)) {
                            listT.remove(lookingfor)
                        } else {
                            listT.add(lookingfor)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_lookingfor",
                            Gson().toJson(listT)
                        )
                        listLookingFor = listT
                    }
                }
                else if (flag == "kids") {
                    kids = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_kids", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(kids)

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids",
                            Gson().toJson(listT)
                        )
                        listKids = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(kids)) {
                            listT.remove(kids)
                        } else {
                            listT.add(kids)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids",
                            Gson().toJson(listT)
                        )
                        listKids = listT
                    }
                }
                else if (flag == "politics") {
                    politics = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_politics", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(politics)

                        prefManager!!.savePreference(
                            "wish_filters_selected_politics",
                            Gson().toJson(listT)
                        )
                        listPolitics = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(politics)) {
                            listT.remove(politics)
                        } else {
                            listT.add(politics)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_politics",
                            Gson().toJson(listT)
                        )
                        listPolitics = listT
                    }
                }
                else if (flag == "exercise") {
                    exercise = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_exercise", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(exercise)

                        prefManager!!.savePreference(
                            "wish_filters_selected_exercise",
                            Gson().toJson(listT)
                        )
                        listExercise = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(exercise)) {
                            listT.remove(exercise)
                        } else {
                            listT.add(exercise)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_exercise",
                            Gson().toJson(listT)
                        )
                        listExercise = listT
                    }
                }
                else if (flag == "relationship_status") {
                    relationship_status = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_relationship_status", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(relationship_status)

                        prefManager!!.savePreference(
                            "wish_filters_selected_relationship_status",
                            Gson().toJson(listT)
                        )
                        listRelationShipShatus = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(relationship_status)) {
                            listT.remove(relationship_status)
                        } else {
                            listT.add(relationship_status)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_relationship_status",
                            Gson().toJson(listT)
                        )
                        listRelationShipShatus = listT
                    }
                }
                else if (flag == "kids_status") {
                    kids_status = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_kids_status", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(kids_status)

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids_status",
                            Gson().toJson(listT)
                        )
                        listKidsStatus = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(kids_status)) {
                            listT.remove(kids_status)
                        } else {
                            listT.add(kids_status)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids_status",
                            Gson().toJson(listT)
                        )
                        listKidsStatus = listT
                    }
                }
                else if (flag == "religion") {
                    religion = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_religion", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(religion)

                        prefManager!!.savePreference(
                            "wish_filters_selected_religion",
                            Gson().toJson(listT)
                        )
                        listReligion = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(religion)) {
                            listT.remove(religion)
                        } else {
                            listT.add(religion)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_religion",
                            Gson().toJson(listT)
                        )
                        listReligion = listT
                    }
                }
                else if (flag == "zodiacSign") {
                    // Star sign picks are stored under wish_filters_selected_star, the key the
                    // star dialog, the counter and the request all use.
                    starSign = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_star", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(starSign)

                        prefManager!!.savePreference(
                            "wish_filters_selected_star",
                            Gson().toJson(listT)
                        )
                        listStarSign = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(starSign)) {
                            listT.remove(starSign)
                        } else {
                            listT.add(starSign)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_star",
                            Gson().toJson(listT)
                        )
                        listStarSign = listT
                    }
                }
                else if (flag == "sexualOrientation") {
                    // Orientation picks are stored under wish_filters_selected_orientation, the
                    // key the orientation dialog also writes.
                    sexualOrientation = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_orientation", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(sexualOrientation)

                        prefManager!!.savePreference(
                            "wish_filters_selected_orientation",
                            Gson().toJson(listT)
                        )
                        listOrientation = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(sexualOrientation)) {
                            listT.remove(sexualOrientation)
                        } else {
                            listT.add(sexualOrientation)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_orientation",
                            Gson().toJson(listT)
                        )
                        listOrientation = listT
                    }
                }
                else if (flag == "ethnicity") {
                    ethnicity = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_ethnicity", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(ethnicity)

                        prefManager!!.savePreference(
                            "wish_filters_selected_ethnicity",
                            Gson().toJson(listT)
                        )
                        listEthnicity = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(ethnicity)) {
                            listT.remove(ethnicity)
                        } else {
                            listT.add(ethnicity)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_ethnicity",
                            Gson().toJson(listT)
                        )
                        listEthnicity = listT
                    }
                }

                // Flips the highlight to match the toggle just saved; the chip's look and the
                // saved list agree because the chip started from that same saved list.
                notifySelectedView(textView)
            }
            flex.addView(textView, params)
        }
    }
    /**
     * Non-null view of _binding, used by openSelectedFields and the save code; reading it before
     * onCreateView throws.
     */
    private val binding get() = _binding!!

    /**
     * Turns a category on for one saved value while the screen is drawn: records the value in that
     * category's baseline if absent, shows the chips or text field, gives the row its selected
     * background and, the first time for that switch, ticks it and raises the count while
     * increaseCount is true. Unknown tags do nothing.
     */
    fun openSelectedFields(tag: String, item: String) {
        when (tag) {

            /**
             * Education section
             */
            "edu" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListEducation.contains(item))
                    previousListEducation.add(item)

                binding.apply {
                    flexEdu.isVisible = true
                    rlEducationLevel.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchEdu.getTag(R.id.switch_edu) == null) {
                        // The tag is set once per switch view, so drawing three saved education
                        // values ticks and counts the switch only once.
                        switchEdu.setTag(R.id.switch_edu, 1)
                        switchEdu.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Kids section
             */
            "kids" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListKids.contains(item))
                    // Kids values feed the flexKids box and the kids baseline.
                    previousListKids.add(item)

                binding.apply {
                    flexKids.isVisible = true
                    rlKids.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchKids.getTag(R.id.switch_edu) == null) {
                        switchKids.setTag(R.id.switch_edu, 1)
                        switchKids.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Kids Status section
             */
            "kids_status" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListKidsStatus.contains(item))
                    previousListKidsStatus.add(item)

                binding.apply {
                    flexKidsStatus.isVisible = true
                    rlKidsStatus.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchKidsStatus.getTag(R.id.switch_edu) == null) {
                        switchKidsStatus.setTag(R.id.switch_edu, 1)
                        switchKidsStatus.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }
            /**
             * Drinking section
             */
            "drinking" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListDrinking.contains(item))
                    // Drinking keys its marker with R.id.switch_drinking rather than
                    // R.id.switch_edu; tags are stored per view, so the effect is the same.
                    previousListDrinking.add(item)

                binding.apply {
                    flexDrinking.isVisible = true
                    rlDrinking.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchDrinking.getTag(R.id.switch_drinking) == null) {
                        switchDrinking.setTag(R.id.switch_drinking, 1)
                        switchDrinking.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Smoking section
             */
            "smoking" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListSmoking.contains(item))
                    previousListSmoking.add(item)

                binding.apply {
                    flexSmoking.isVisible = true
                    rlSmoking.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchSmoking.getTag(R.id.switch_edu) == null) {
                        switchSmoking.setTag(R.id.switch_edu, 1)
                        switchSmoking.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Pets section
             */
            "pets" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListPets.contains(item))
                    previousListPets.add(item)

                binding.apply {
                    flexPets.isVisible = true
                    rlPets.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchPets.getTag(R.id.switch_edu) == null) {
                        switchPets.setTag(R.id.switch_edu, 1)
                        switchPets.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Relationship status section
             */
            "relationship_status" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListRelationShipShatus.contains(item))
                    previousListRelationShipShatus.add(item)

                binding.apply {
                    flexRelationshipStatus.isVisible = true
                    rlRelationshipStatus.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchRelationshipStatus.getTag(R.id.switch_edu) == null) {
                        switchRelationshipStatus.setTag(R.id.switch_edu, 1)
                        switchRelationshipStatus.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Looking for section
             */
            "lookingfor" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListLookingFor.contains(item))
                    previousListLookingFor.add(item)

                binding.apply {
                    flexLookingfor.isVisible = true
                    rlLookingFor.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchLookingFor.getTag(R.id.switch_edu) == null) {
                        switchLookingFor.setTag(R.id.switch_edu, 1)
                        switchLookingFor.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Politics section
             */
            "politics" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListPolitics.contains(item))
                    previousListPolitics.add(item)

                binding.apply {
                    flexPolitics.isVisible = true
                    rlPolitics.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchPolitics.getTag(R.id.switch_edu) == null) {
                        switchPolitics.setTag(R.id.switch_edu, 1)
                        switchPolitics.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Exercise section
             */
            "exercise" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListExercise.contains(item))
                    previousListExercise.add(item)

                binding.apply {
                    flexExercise.isVisible = true
                    rlExercise.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchExercise.getTag(R.id.switch_edu) == null) {
                        switchExercise.setTag(R.id.switch_edu, 1)
                        switchExercise.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Religion section
             */
            "religion" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListReligion.contains(item))
                    // Religion has a text field instead of chips, so only that field is shown.
                    previousListReligion.add(item)

                binding.apply {
                    etReligion.isVisible = true
                    rlReligion.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchReligion.getTag(R.id.switch_edu) == null) {
                        switchReligion.setTag(R.id.switch_edu, 1)
                        switchReligion.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Star sign section
             */
            "zodiacSign" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previouslistStarSign.contains(item))
                    // Star sign values go to previouslistStarSign, which compareSettingsData reads
                    // through the previousListStarSign alias.
                    previouslistStarSign.add(item)

                binding.apply {
                    etStars.isVisible = true
                    rlStarSign.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchStarSign.getTag(R.id.switch_edu) == null) {
                        switchStarSign.setTag(R.id.switch_edu, 1)
                        switchStarSign.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * ethnicity section
             */
            "ethnicity" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListEthnicity.contains(item))
                    previousListEthnicity.add(item)

                binding.apply {
                    etEthnicity.isVisible = true
                    rlEthnicity.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchEthnicity.getTag(R.id.switch_edu) == null) {
                        switchEthnicity.setTag(R.id.switch_edu, 1)
                        switchEthnicity.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Sexual orientation section
             */
            "sexualOrientation" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListOrientation.contains(item))
                    previousListOrientation.add(item)

                binding.apply {
                    etSexualOrientation.isVisible = true
                    rlSexualOrientation.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchSexualOrientation.getTag(R.id.switch_edu) == null) {
                        switchSexualOrientation.setTag(R.id.switch_edu, 1)
                        switchSexualOrientation.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips a chip's highlight using a tag under R.id.textView: no tag, or any value other than
     * "yes", makes it selected and sets "yes", while "yes" makes it plain and sets "No". A new
     * chip therefore goes selected, then plain, then selected on later calls.
     */
    fun notifySelectedView(textView: TextView) {
        //Checking Selected
        if (textView.getTag(R.id.textView) != null) {
            if (textView.getTag(R.id.textView) == "yes") {
                textView.setTag(R.id.textView, "No")
                textView.setTextColor(resources!!.getColor(R.color.white))
                textView.setBackground(
                    resources!!.getDrawable(
                        R.drawable.background_btn_rectangular_white_filled_with_white_borders
                    )
                )

            } else {
                textView.setTag(R.id.textView, "yes")
                textView.background =
                    resources!!.getDrawable(R.drawable.background_btn_send_white)
                textView.setTextColor(resources!!.getColor(R.color.appcolor))

            }
        } else {
            textView.setTag(R.id.textView, "yes")
            textView.background =
                resources!!.getDrawable(R.drawable.background_btn_send_white)
            textView.setTextColor(resources!!.getColor(R.color.appcolor))
        }

    }


    /**
     * Returns a new list on every call, empty when the key holds an empty string; otherwise the
     * text must be a JSON array of strings, and "[]" also gives an empty list. Callers may change
     * the result freely.
     */
    fun getArrayFromSharedPref(key: String): ArrayList<String> {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        var array = ArrayList<String>()
        if (prefManager!!.getPreference(key, "") != "") {
            array =
                Gson().fromJson(prefManager!!.getPreference(key, ""), type) as ArrayList<String>
            return array
        }
    return array
    }


    fun checkMoreFiltersAvailableOrNot(
        switchButton: SwitchButton,
        flex: FlexboxLayout,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Requires totalFiltersAvailable to hold a whole number (it starts as "0"), or
        // toInt() throws. With a total of "3", a count of 3 shows the dialog and returns false,
        // while a count of 2 becomes 3 and returns true.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            // At the limit, a non-cancelable dialog offers more filters. Buying recounts the used
            // filters from the saved keys and opens the advanced filters credit screen through
            // MainActivity, so context must be that activity. Cancelling sets increaseOrDecrease
            // back to true.
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        // Recounts from the saved selections so total_filters_used is current
                        // before the purchase screen opens.
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    increaseOrDecrease = true
                }
            })
            val b = Bundle()
            // Message and button text travel as arguments that the dialog reads.
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            // The caller then leaves the switch off.
            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()

            // The count was raised before returning, so the caller only shows the filter and does
            // not count it again.
            return true
        }

    }


    fun checkMoreFiltersAvailableForDialog(
        switchButton: SwitchButton,
        textView: TextView,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Same limit rule and dialog, used by the switches that open a selection dialog; with a
        // total of "0" the first attempt already shows the dialog.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    increaseOrDecrease = true
                }
            })
            val b = Bundle()
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()
            return true
        }

    }

    fun checkMoreFiltersAvailableInHeightOrNot(
        switchButton: SwitchButton,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Same rule for height: a count of 2 against "2" refuses, while a count of 1 becomes 2 and
        // allows.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    increaseOrDecrease = true
                }
            })
            val b = Bundle()
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()

            return true
        }

    }

    fun handleSwitchUncheck() {
        // A negative count, e.g. from turning filters off after the count was reset to 0, shows as
        // 0.
        if (usedFiltersCount < 0) {
            usedFiltersCount = 0
        }
        _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()
    }

    // Recounts the used filters from the saved selections and stores the total
    fun checkUsedFiltersCount() {
        // Each category with a non-empty saved list adds exactly one, however many values it
        // holds: education ["A","B"] plus a height range, with every other key empty or "[]",
        // gives 2.
        usedFiltersCount = 0
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_edu", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_drinking", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_smoking", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_pets", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_lookingfor", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_politics", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_exercise", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_religion", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_star", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_orientation", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_height", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_relationship_status", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids_status", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_ethnicity", ""))
        // The country key goes through the country formatter, which counts the same way.
        handleCountryRequestFormat(prefManager!!.getPreference("wish_filters_selected_country", ""))
        // Stored as text, the form setWishData parses back with toInt.
        prefManager!!.savePreference("total_filters_used", "" + usedFiltersCount)
    }

    fun createDataForAPI() {
        //show progress dialog
        ProgressDialogUtils.showDialog(activity)

        // obj carries the advanced filters; requestData is the whole save request, with obj nested
        // under advanced_filters.
        val obj = JSONObject()
        val requestData = JSONObject()
        // Reset so the formatter calls below recount the filters while building the request.
        usedFiltersCount = 0
        // Request keys differ from preference keys in places: educationLevel reads
        // wish_filters_selected_edu, zodiacSign reads the _star key, sexualOrientation the
        // _orientation key and country_grew_up_in the _country key. Each value is the saved JSON
        // array, or an empty array when the category is off.
        obj.put(
            "educationLevel",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_edu", ""))
        )
        obj.put(
            "drinking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_drinking", ""))
        )
        obj.put(
            "smoking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_smoking", ""))
        )
        obj.put(
            "pets",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_pets", ""))
        )
        obj.put(
            "lookingFor",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_lookingfor", ""))
        )
        obj.put(
            "kids",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids", ""))
        )
        obj.put(
            "politics",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_politics", ""))
        )
        obj.put(
            "exercise",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_exercise", ""))
        )
        obj.put(
            "religion",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_religion", ""))
        )
        obj.put(
            "zodiacSign",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_star", ""))
        )
        obj.put(
            "sexualOrientation",
            handleRequestFormat(
                prefManager!!.getPreference(
                    "wish_filters_selected_orientation",
                    ""
                )
            )
        )
        obj.put(
            "height",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_height", ""))
        )

        obj.put(
            "relationship_status",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_relationship_status", ""))
        )

        obj.put(
            "kids_status",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids_status", ""))
        )

        obj.put(
            "ethnicity",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_ethnicity", ""))
        )

        obj.put(
            "country_grew_up_in",
            handleCountryRequestFormat(prefManager!!.getPreference("wish_filters_selected_country", ""))
        )

        // USER_ID falls back to "0" here, unlike the "" used by getSettings.
        requestData.put("id", prefManager!!.getPreference("USER_ID", "0"))
        requestData.put("advanced_filters", obj)
        requestData.put("advanced_filters_auto_renew",binding.checkboxAutorenewAdvancedSettings.isChecked)
        requestData.put("hide_my_profile_in_wish_auto_renew",binding.checkboxHideProfileInWishAutorenew.isChecked)        //this is the total Advanced Filters Used

        // By now this equals the number of categories with a saved selection, e.g. 3 when
        // education, height and country are set.
        requestData.put("total_filters_used", usedFiltersCount)
        // The hide state comes from the switch and is saved locally before the server replies.
        val isSwitchHideChecked = binding.switchHideMyProfile.isChecked
        val isAutoRenemHideProfile = binding.checkboxHideProfileInWishAutorenew.isChecked
        requestData.put("hide_my_profile_in_wish", isSwitchHideChecked)
        prefManager!!.savePreference("hide_my_profile_in_wish",isSwitchHideChecked)
        // Hide credit is sent only while hiding is on; otherwise "0".
        if (isSwitchHideChecked) {
            requestData.put("hide_my_profile_in_wish_credit",prefManager!!.getPreference("hide_my_profile_in_wish_credit","0"))
        } else {
            requestData.put("hide_my_profile_in_wish_credit","0")
        }

        // Auto-renew values come straight from the boxes as shown.
        requestData.put("max_swipes_auto_renew", binding.checkboxBuyWishSwipesAutorenew.isChecked)
        requestData.put("hide_my_profile_in_wish_auto_renew", isAutoRenemHideProfile)
        requestData.put("advanced_filters_auto_renew", binding.checkboxAutorenewAdvancedSettings.isChecked)
        // Falls back to the 50 km that the screen shows when no distance has been saved.
        requestData.put("RangePreference", prefManager!!.getPreference("max_distance","50"))

        val agePreferenceData = JSONArray()

        // Without a saved age range, search five years around the user's own age
        if (prefManager!!.getPreference("age_start", "")==""){
            // age must hold a whole number: "30" gives [25, 35]. The saved branch sends the bounds
            // as stored text, e.g. ["18","40"].
            agePreferenceData.put( Integer.parseInt(prefManager!!.getPreference("age")!!) - 5)
            agePreferenceData.put(Integer.parseInt(prefManager!!.getPreference("age")!!) + 5)
        }
        else{
            agePreferenceData.put(prefManager!!.getPreference("age_start",""))
            agePreferenceData.put(prefManager!!.getPreference("age_end",""))
        }

        requestData.put("agePreference", agePreferenceData)
        requestData.put("advanced_filters_button", binding.switchAdvanceFilters.isChecked)

        requestData.put("source", "wish")
        // max_swipes_in_wish is the buy-swipes switch and country_filter the all-countries box.
        requestData.put("max_swipes_in_wish", binding.switchBuyWishSwipes.isChecked)
        requestData.put("country_filter", binding.checkboxEnableAllCountries.isChecked)

        // The callback reads the binding and the fields, so it expects the view to still exist
        // when the reply arrives.
        val server = Server("https://backend.example/v1/users/saveSettings", object :
            OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                // Every JSON reply schedules ResponseDelayTask for this fragment 500 ms later,
                // whatever its status.
                Handler(Looper.getMainLooper()).postDelayed(ResponseDelayTask(this@WishSettingsFragment), 500)
                // status_code 5: MainActivity shows its not-enough-credits screen and nothing else
                // is done; the edits stay in the preferences.
                if (jsonObject.has("status_code") && jsonObject.getInt("status_code")==5){
                    (activity as MainActivity).showNotEnoughCredits()

                    ProgressDialogUtils.dismissDialog(activity)
                    return
                }
                // Compared before the reply goes to saveUserDataInSharedPref, while the
                // preferences still hold this screen's edits.
                val hasDataChanged = compareSettingsData()
                (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                // status_code 1: every checked filter is turned off by replayed taps, the screen
                // reloads, the count is zeroed and the server's message is shown in a
                // non-cancelable dialog with AlertListener.
                if (jsonObject.has("status_code") && jsonObject.getString("status_code").equals("1")) {
                    if (binding.switchEdu.isChecked)
                        callOnTouchManually(binding.switchEdu)
                    if (binding.switchDrinking.isChecked)
                        callOnTouchManually(binding.switchDrinking)
                    if (binding.switchSmoking.isChecked)
                        callOnTouchManually(binding.switchSmoking)

                    if (binding.switchLookingFor.isChecked)
                        callOnTouchManually(binding.switchLookingFor)
                    if (binding.switchPets.isChecked)
                        callOnTouchManually(binding.switchPets)

                    if (binding.switchRelationshipStatus.isChecked)
                        callOnTouchManually(binding.switchRelationshipStatus)

                    if (binding.switchKids.isChecked)
                        callOnTouchManually(binding.switchKids)

                    if (binding.switchKidsStatus.isChecked)
                        callOnTouchManually(binding.switchKidsStatus)

                    if (binding.switchPolitics.isChecked)
                        callOnTouchManually(binding.switchPolitics)

                    if(binding.switchExercise.isChecked)
                        callOnTouchManually(binding.switchExercise)

                    if (binding.switchHeight.isChecked)
                        callOnTouchManually(binding.switchHeight)
                    if (binding.switchStarSign.isChecked)
                        callOnTouchManually(binding.switchStarSign)

                    if(binding.switchReligion.isChecked)
                        callOnTouchManually(binding.switchReligion)

                    if(binding.switchSexualOrientation.isChecked)
                        callOnTouchManually(binding.switchSexualOrientation)

                    if(binding.switchEthnicity.isChecked)
                        callOnTouchManually(binding.switchEthnicity)

                    if(binding.switchCountry.isChecked)
                        callOnTouchManually(binding.switchCountry)

                    setWishData()
                    // Zeroed after setWishData, which had loaded total_filters_used into it.
                    usedFiltersCount=0
                    val dialog = BasicAlertDialog(AlertListener())
                    val bundle = Bundle()
                    // The reply must carry message; getString throws when it is missing.
                    bundle.putString("message", jsonObject.getString("message"))
                    bundle.putString("show_image", "true")
                    dialog.arguments = bundle
                    dialog!!.isCancelable = false
                    dialog.show(activity.supportFragmentManager, "")
                    ProgressDialogUtils.dismissDialog(activity)
                } else {
                    //save pref changed here
                    if (hasDataChanged){
                        // Both keys are written on every such save: true with the changed names,
                        // or false with "[]".
                        prefManager!!.savePreference("SETTINGS_CHANGED",true)
                        val jsnarray = JSONArray(changedSettingsName)
                        prefManager!!.savePreference("settings_change_name",jsnarray.toString())
                    }else
                    {
                        prefManager!!.savePreference("SETTINGS_CHANGED",false)
                        val jsnarray = JSONArray()
                        prefManager!!.savePreference("settings_change_name",jsnarray.toString())
                    }

                    // The range listeners already saved these; writing them here keeps the
                    // preferences equal to the values just sent.
                    prefManager!!.savePreference("age_start", startAge)
                    prefManager!!.savePreference("age_end", endAge)
                    prefManager!!.savePreference("max_distance", maxDistance)
                    CustomToast(activity, "Settings Updated successfully", Toast.LENGTH_SHORT).show()
                    /*
                       Function to check if agePerfChanged variable is true or not
                       If true then check if service is running or not
                       If service is running then call refresh function
                    */
                    if (agePerfChanged) {
                        // The refresh needs CHECK_KISMET_CONN, which defaults to true, and the
                        // advertise service to be running.
                        if (prefManager!!.getPreference("CHECK_KISMET_CONN", true)) {
                            if (MainActivity.isMyServiceRunning(context!!) && agePerfChanged) {
                                refreshIndividual()
                            }
                        }
                    }
                    // This is the recount made while building the request; with at least one
                    // filter in use, MainActivity's advanced filter prompts are switched off.
                    if (usedFiltersCount>0) {
                        (getActivity() as MainActivity).showAdvancedFilterAlert = false
                        (getActivity() as MainActivity).showAdvancedFilterAlertAfterSwipes = -1
                        (getActivity() as MainActivity).showAdvancedFilterFreeAlert = false
                        (getActivity() as MainActivity).showAdvancedFilterAlertFreeAfterSwipes = -1
                    }
                    // Leaves the settings screen by replacing id_frame_auth, the same container
                    // the location credit screen uses.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, MainTabFragment()).commit()
                }

            }

            override fun onResponse(jsonArray: JSONArray) {}
            // On error ErrorDelayTask is scheduled 500 ms later and the progress dialog closes;
            // nothing saved locally is rolled back.
            override fun onError(errorString: String) {
                Handler(Looper.getMainLooper()).postDelayed(ErrorDelayTask(this@WishSettingsFragment), 500)
                ProgressDialogUtils.dismissDialog(activity)
            }

        }, context)
        // Same bearer form as the load request.
        server.callAPI("Bearer " + prefManager!!.getPreference("x-auth", ""), requestData)
    }
    /**
     * Alias for previouslistStarSign, so sorting and comparing through either name touch the same
     * list.
     */
    private val previousListStarSign: ArrayList<String> get() = previouslistStarSign

    /**
     * Sends CLEAR_KISMET_RESTRICTED to AdvertiseDeviceService. From Build.VERSION_CODES.O on, the
     * service is started as a foreground service, which the platform requires for starts that may
     * come from the background; older versions use startService.
     */
    fun refreshIndividual() {
        val advertiseServiceIntent = Intent(context, AdvertiseDeviceService(context!!)::class.java).apply {
            putExtra("CLEAR_KISMET_RESTRICTED", true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), advertiseServiceIntent)
        } else {
            context!!.startService(advertiseServiceIntent)
        }
    }

    /**
     * Turns a saved selection into its request value. "" and "[]" give an empty array and count
     * nothing; any other text counts one filter and must be valid JSON array text, or JSONArray
     * throws JSONException. '["A","B"]' adds 1, not 2.
     */
    fun handleRequestFormat(selectedData: String): JSONArray {
        return if (selectedData == "" || selectedData == "[]") {
            JSONArray()
        } else {
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }

    fun handleCountryRequestFormat(selectedData: String): JSONArray {
        // Same rule for the country key, whose text is Gson output of SelectedCountry objects, so
        // the array holds JSON objects rather than strings.
        return if (selectedData == "" || selectedData == "[]") {
            JSONArray()
        } else {
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }

    fun compareSettingsData(): Boolean {
        var isSettingsChanged = false
        // The current lists are reloaded from the saved selections, which every chip, picker and
        // switch keeps up to date. Sorting both sides in place makes list equality ignore order,
        // e.g. [b, a] equals [a, b].
        listEducation = getArrayFromSharedPref("wish_filters_selected_edu")
        // Each reload replaces the list field with a new list, so the sort below does not touch
        // lists held elsewhere.
        listDrinking = getArrayFromSharedPref("wish_filters_selected_drinking")
        listSmoking = getArrayFromSharedPref("wish_filters_selected_smoking")
        listPets = getArrayFromSharedPref("wish_filters_selected_pets")
        listLookingFor = getArrayFromSharedPref("wish_filters_selected_lookingfor")
        listRelationShipShatus = getArrayFromSharedPref("wish_filters_selected_relationship_status")
        listKids = getArrayFromSharedPref("wish_filters_selected_kids")
        listKidsStatus = getArrayFromSharedPref("wish_filters_selected_kids_status")
        listPolitics = getArrayFromSharedPref("wish_filters_selected_politics")
        listExercise = getArrayFromSharedPref("wish_filters_selected_exercise")
        listHeight = getArrayFromSharedPref("wish_filters_selected_height")
        listReligion = getArrayFromSharedPref("wish_filters_selected_religion")
        listStarSign = getArrayFromSharedPref("wish_filters_selected_star")
        listOrientation = getArrayFromSharedPref("wish_filters_selected_orientation")
        listEthnicity = getArrayFromSharedPref("wish_filters_selected_ethnicity")
        // sort() orders these ArrayLists in place, so the baselines also stay sorted after this
        // call.
        listEducation.sort()
        listDrinking.sort()
        listSmoking.sort()
        listPets.sort()
        listLookingFor.sort()
        listRelationShipShatus.sort()
        listKids.sort()
        listKidsStatus.sort()
        listPolitics.sort()
        listExercise.sort()
        listHeight.sort()
        listReligion.sort()
        listStarSign.sort()
        listOrientation.sort()
        listEthnicity.sort()

        previousListEducation.sort()
        previousListDrinking.sort()
        previousListSmoking.sort()
        previousListPets.sort()
        previousListLookingFor.sort()
        previousListRelationShipShatus.sort()
        previousListKids.sort()
        previousListKidsStatus.sort()
        previousListPolitics.sort()
        previousListExercise.sort()
        previousListHeight.sort()
        previousListReligion.sort()
        previousListStarSign.sort()
        previousListOrientation.sort()
        previousListEthnicity.sort()

        // Distance counts as changed when the loaded text differs from the last value the bar
        // produced.
        if (previouslySelectedDistance != maxDistance) {
            isSettingsChanged = true
            changedSettingsName.add("distance")
        }

        // The all-countries box counts as changed when it differs from the loaded country_filter.
        if (previouslySelectedCountrySettings != countrySettings) {
            isSettingsChanged = true
            changedSettingsName.add("country_filter")
        }

        // Skipped when setWishData never filled the age baseline.
        if (previouslySelectedAgeRange.size > 0) {
            if (previouslySelectedAgeRange[0] != startAge || previouslySelectedAgeRange[1] != endAge) {
                isSettingsChanged = true
                changedSettingsName.add("age")
                // Marks the age change for the service refresh after a successful save.
                agePerfChanged = true
            }
        }

        // After sorting, list equality compares item by item, so the same values in any order
        // count as unchanged.
        if (previousListEducation != listEducation) {
            isSettingsChanged = true
            changedSettingsName.add("educationLevel")
        }

        if (previousListDrinking != listDrinking) {
            isSettingsChanged = true
            changedSettingsName.add("drinking")
        }

        if (previousListSmoking != listSmoking) {
            isSettingsChanged = true
            changedSettingsName.add("smoking")
        }

        if (previousListPets != listPets) {
            isSettingsChanged = true
            changedSettingsName.add("pets")
        }

        if (previousListLookingFor != listLookingFor) {
            isSettingsChanged = true
            changedSettingsName.add("lookingFor")
        }

        if (previousListRelationShipShatus != listRelationShipShatus) {
            isSettingsChanged = true
            changedSettingsName.add("relationship_status")
        }

        if (previousListKids != listKids) {
            isSettingsChanged = true
            changedSettingsName.add("kids")
        }

        if (previousListKidsStatus != listKidsStatus) {
            isSettingsChanged = true
            changedSettingsName.add("kids_status")
        }

        if (previousListPolitics != listPolitics) {
            isSettingsChanged = true
            changedSettingsName.add("politics")
        }

        if (previousListExercise != listExercise) {
            isSettingsChanged = true
            changedSettingsName.add("exercise")
        }

        if (previousListHeight != listHeight) {
            isSettingsChanged = true
            changedSettingsName.add("height")
        }

        if (previousListReligion != listReligion) {
            isSettingsChanged = true
            changedSettingsName.add("religion")
        }

        if (previousListStarSign != listStarSign) {
            isSettingsChanged = true
            changedSettingsName.add("zodiacSign")
        }

        if (previousListOrientation != listOrientation) {
            isSettingsChanged = true
            changedSettingsName.add("sexualOrientation")
        }

        if (previousListEthnicity != listEthnicity) {
            isSettingsChanged = true
            changedSettingsName.add("ethnicity")
        }

        // Membership relies on SelectedCountry equality; each country missing from the baseline
        // adds a "country" entry, and a size difference adds one more, so the name can appear
        // several times.
        for (country in listCountry) {
            if (!previousListCountry.contains(country)) {
                isSettingsChanged = true
                changedSettingsName.add("country")
            }
        }

        if (previousListCountry.size != listCountry.size) {
            isSettingsChanged = true
            changedSettingsName.add("country")
        }

        // True when any check above found a difference.
        return isSettingsChanged
    }

    override fun selectedReligion(religion: String) {
        TODO("Not yet implemented")
    }

    override fun updatedReligion(religion: String) {
        TODO("Not yet implemented")
    }

    override fun selectedEthnicity(religion: String) {
        TODO("Not yet implemented")
    }

    /**
     * Joins the names with ", ", so ["A","B"] shows "A, B" and an empty list clears the field,
     * then saves the list as a JSON array under wish_filters_selected_ethnicity. The switch and
     * the count are not touched here.
     */
    override fun selectedEthnicity(ethnicityList: ArrayList<String>) {
        val getEthnicity = StringBuilder()
        for (ethnicity in ethnicityList) {
            if (getEthnicity.toString() == "") {
                getEthnicity.append(ethnicity)
            } else {
                getEthnicity.append(", ").append(ethnicity)
            }
        }
        _binding!!.etEthnicity.setText(getEthnicity.toString())

        // org.json writes the strings as a JSON array, the form getArrayFromSharedPref parses back
        // with Gson.
        val ethnicityListString = JSONArray(ethnicityList).toString()
        listEthnicity = ethnicityList
        prefManager!!.savePreference("wish_filters_selected_ethnicity", ethnicityListString)
    }

    override fun updatedEthnicity(religion: String) {
        TODO("Not yet implemented")
    }

    /**
     * Same result as selectedEthnicity; the adapter decides which of the two it calls.
     */
    override fun updatedEthnicity(ethnicityList: ArrayList<String>) {
        val getEthnicity = StringBuilder()
        for (ethnicity in ethnicityList) {
            if (getEthnicity.toString() == "") {
                getEthnicity.append(ethnicity)
            } else {
                getEthnicity.append(", ").append(ethnicity)
            }
        }
        _binding!!.etEthnicity.setText(getEthnicity.toString())

        val ethnicityListString = JSONArray(ethnicityList).toString()
        listEthnicity = ethnicityList
        prefManager!!.savePreference("wish_filters_selected_ethnicity", ethnicityListString)
    }

    override fun selectedSexOrientation(orientation: String) {
        TODO("Not yet implemented")
    }

    override fun updatedSexOrientation(orientation: String) {
        TODO("Not yet implemented")
    }

    override fun selectedStar(star: String) {
        TODO("Not yet implemented")
    }

    override fun updatedStar(star: String) {
        TODO("Not yet implemented")
    }

    /**
     * Shows and saves the chosen religions the same way, under wish_filters_selected_religion;
     * listReligion then refers to the caller's list object.
     */
    override fun selectedReligion(list: ArrayList<String>) {
        val getReligion = StringBuilder()
        for (religion in list) {
            if (getReligion.toString() == "") {
                getReligion.append(religion)
            } else {
                getReligion.append(", ").append(religion)
            }
        }
        _binding!!.etReligion.setText(getReligion.toString())

        val religionListString = JSONArray(list).toString()
        listReligion = list
        prefManager!!.savePreference("wish_filters_selected_religion", religionListString)
    }

    /**
     * Same result as selectedReligion.
     */
    override fun updatedReligion(list: ArrayList<String>) {
        val getReligion = StringBuilder()
        for (religion in list) {
            if (getReligion.toString() == "") {
                getReligion.append(religion)
            } else {
                getReligion.append(", ").append(religion)
            }
        }
        _binding!!.etReligion.setText(getReligion.toString())

        val religionListString = JSONArray(list).toString()
        listReligion = list
        prefManager!!.savePreference("wish_filters_selected_religion", religionListString)
    }

    /**
     * Orientation choices go to etSexualOrientation and wish_filters_selected_orientation.
     */
    override fun selectedSexOrientation(list: ArrayList<String>) {
        val getOrientation = StringBuilder()
        for (orientation in list) {
            if (getOrientation.toString() == "") {
                getOrientation.append(orientation)
            } else {
                getOrientation.append(", ").append(orientation)
            }
        }
        _binding!!.etSexualOrientation.setText(getOrientation.toString())

        val orientationListString = JSONArray(list).toString()
        listOrientation = list
        prefManager!!.savePreference("wish_filters_selected_orientation", orientationListString)
    }

    /**
     * Same result as selectedSexOrientation.
     */
    override fun updatedSexOrientation(list: ArrayList<String>) {
        val getOrientation = StringBuilder()
        for (orientation in list) {
            if (getOrientation.toString() == "") {
                getOrientation.append(orientation)
            } else {
                getOrientation.append(", ").append(orientation)
            }
        }
        _binding!!.etSexualOrientation.setText(getOrientation.toString())

        val orientationListString = JSONArray(list).toString()
        listOrientation = list
        prefManager!!.savePreference("wish_filters_selected_orientation", orientationListString)
    }

    /**
     * Star signs go to etStars and wish_filters_selected_star.
     */
    override fun selectedStar(list: ArrayList<String>) {
        val getStars = StringBuilder()
        for (stats in list) {
            if (getStars.toString() == "") {
                getStars.append(stats)
            } else {
                getStars.append(", ").append(stats)
            }
        }
        _binding!!.etStars.setText(getStars.toString())

        val starsListString = JSONArray(list).toString()
        listStarSign = list
        prefManager!!.savePreference("wish_filters_selected_star", starsListString)
    }

    /**
     * Same result as selectedStar.
     */
    override fun updatedStar(list: ArrayList<String>) {
        val getStars = StringBuilder()
        for (stats in list) {
            if (getStars.toString() == "") {
                getStars.append(stats)
            } else {
                getStars.append(", ").append(stats)
            }
        }
        _binding!!.etStars.setText(getStars.toString())

        val starsListString = JSONArray(list).toString()
        listStarSign = list
        prefManager!!.savePreference("wish_filters_selected_star", starsListString)
    }

    /**
     * Shows country names joined by ", " and saves the list with Gson, since the items are
     * objects; setWishData, the country field click and handleCountryRequestFormat read that JSON
     * back. This and updatedCountry are the only places that set listCountry.
     */
    override fun selectedCountry(countryList: ArrayList<SelectedCountry>) {
        val getCountries = StringBuilder()
        for (country in countryList) {
            if (getCountries.toString() == "") {
                getCountries.append(country.country_name)
            } else {
                getCountries.append(", ").append(country.country_name)
            }
        }
        _binding!!.etCountry.setText(getCountries.toString())

        val countryListString = Gson().toJson(countryList)
        listCountry = countryList
        prefManager!!.savePreference("wish_filters_selected_country", countryListString)
    }

    /**
     * Same result as selectedCountry.
     */
    override fun updatedCountry(countryList: ArrayList<SelectedCountry>) {
        val getCountries = StringBuilder()
        for (country in countryList) {
            if (getCountries.toString() == "") {
                getCountries.append(country.country_name)
            } else {
                getCountries.append(", ").append(country.country_name)
            }
        }
        _binding!!.etCountry.setText(getCountries.toString())

        val countryListString = Gson().toJson(countryList)
        listCountry = countryList
        prefManager!!.savePreference("wish_filters_selected_country", countryListString)
    }

    /**
     * English entries from the country picker library's master list, used to match saved countries
     * by phone code and name.
     */
    fun getCountryList(): List<CCPCountry> = CCPCountry.getLibraryMasterCountryList(
        context,
        CountryCodePicker.Language.ENGLISH
    )
    /**
     * Country version of openSelectedFields: adds the country to the baseline if absent, shows the
     * field and, the first time for the switch, ticks it and counts it while increaseCount is
     * true.
     */
    fun openCountryViewIfSelected(item:SelectedCountry) {
        // SelectedCountry equality decides whether the country is already in the baseline.
        if (!previousListCountry.contains(item))
            previousListCountry.add(item)
        _binding!!.etCountry.visibility = View.VISIBLE
        _binding!!.rlCountry.background = resources.getDrawable(R.drawable.background_btn_send_white)
        if (_binding!!.switchCountry.getTag(R.id.switch_edu)==null){
            _binding!!.switchCountry.setTag(R.id.switch_edu,1)
            _binding!!.switchCountry.isChecked = true
            if (increaseCount){
                usedFiltersCount++
                _binding!!.usedFilters.text = ", Used : $usedFiltersCount"
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for the autocomplete request; other results are ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // An OK result is expected to carry a place with coordinates; both are unwrapped with
            // !!.
            val place = Autocomplete.getPlaceFromIntent(data!!)
            val lat = place.latLng!!.latitude
            val lng = place.latLng!!.longitude
            try {
                // context!! requires the fragment to be attached when the result arrives; a
                // geocoder IOException leaves the city label as it was.
                val cityName = getCityName(lat, lng, context!!)
                _binding!!.wishProfilesCity.text = cityName
            } catch (e: IOException) {
            }
        }
    }
    @Throws(IOException::class)
    fun getCityName(lat: Double, lang: Double, context: Context): String {
        val geoCoder = Geocoder(context, Locale.getDefault())
        // Looks up to 3 addresses synchronously on the calling thread; the result may be null and
        // is unwrapped with !! in the loop.
        val address = geoCoder.getFromLocation(lat, lang, 3)
        var cityName = ""
        for (adr in address!!) {
            val city = adr.locality
            // The trim drops spaces and control characters, so a locality made only of spaces is
            // skipped.
            if (city != null && city.trim { it <= ' ' } != "") {
                cityName = city
                break
            }
        }
        // Empty when no address had a usable locality.
        return cityName
    }
    // Clears all "already clicked" flags and sends a synthetic touch-down to the view.
    private fun callOnTouchManually(v:View?){
        // A flag left from a recent tap would make the listener drop the synthetic press, so all
        // are cleared first.
        educationAlreadyClicked = false
        drinkingAlreadyClicked = false
        smokingAlreadyClicked = false
        ethnicityAlreadyClicked = false
        orientationAlreadyClicked = false
        religionAlreadyClicked = false
        countryAlreadyClicked = false
        starAlreadyClicked = false
        heightAlreadyClicked = false
        exerciseAlreadyClicked = false
        politicsAlreadyClicked = false
        kidsStatusAlreadyClicked = false
        kidsAlreadyClicked = false
        relationshipAlreadyClicked = false
        petsAlreadyClicked = false
        lookingForAlreadyClicked = false
        // One ACTION_DOWN at (0, 0) whose event time is 100 ms after its down time; the filter
        // listeners act on nothing else, so no up event is needed. A null view throws at the
        // dispatch.
        val motionEvent: MotionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0F, 0F, 0)
        v!!.dispatchTouchEvent(motionEvent)
    }
}

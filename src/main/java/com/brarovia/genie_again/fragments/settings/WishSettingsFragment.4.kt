package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.SexualOrientationMultipleSelectionAdapter
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.EthnicityMultipleSelectionAdapter
import com.brarovia.genie_again.adapter.ReligionMultipleSelectionAdapter
import com.brarovia.genie_again.adapter.StarSignMultipleSelectionAdapter
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.credits.HideWishCreditFragment
import com.brarovia.genie_again.fragments.credits.ResetDislikesFragment
import com.brarovia.genie_again.fragments.dialogs.AdvanceFilterMultipleSelectionFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.EthnicitySelectionDisabledDialog
import com.brarovia.genie_again.fragments.dialogs.OriginCountryFragment
import com.brarovia.genie_again.fragments.dialogs.ResetDislikesSubscriptionDialogFragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.suke.widget.SwitchButton
import org.json.JSONArray

class WishSettingsFragment : Fragment(),  GetSelectedValues, GetSelected {
    private var _binding: FragmentWishSettingsBinding? = null
    lateinit var activity: AppCompatActivity
    private var startAge = ""
    private var maxDistance = ""
    private var endAge = ""
    private var endHeight: String = ""
    private var prefManager: PrefManager? = null
    var arrayFlex: ArrayList<FlexboxLayout> = arrayListOf()
    var arraySwitch: ArrayList<SwitchButton> = arrayListOf()
    var arrayRelativeLayout: ArrayList<RelativeLayout> = arrayListOf()
    private var advanced_filters_enable: Boolean = false
    private var advanced_filters_button: Boolean = false
    private var totalFiltersAvailable: String = ""
    private var usedFiltersCount: Int = 0
    private var increaseCount: Boolean = false

    companion object {
        /**
         * Shared by all instances. It is set when the ethnicity-disabled dialog opens and blocks
         * another one while true.
         */
        var alreadyShowing = false
    }
    /**
     * Set true on every load. The buy-swipes listener skips its toast while it is true.
     */
    private var firstTime: Boolean = false

    private var previouslySelectedCountrySettings: Boolean = false
    private var previouslySelectedDistance: String = ""
    private var previouslySelectedAgeRange: ArrayList<String> = arrayListOf()
    private var listDefaultReligion: ArrayList<String> = arrayListOf()
    private var listStar: ArrayList<String> = arrayListOf()
    private var listDefaultOrientation: ArrayList<String> = arrayListOf()


    private var showingAdvancedSettings = false

    var completeProfileMessage: String = ""


    var listEducation: ArrayList<String> = arrayListOf()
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

    var previousListEducation: ArrayList<String> = arrayListOf()
    var previousListDrinking: ArrayList<String> = arrayListOf()
    var previousListSmoking: ArrayList<String> = arrayListOf()
    var previousListPets: ArrayList<String> = arrayListOf()
    var previousListLookingFor: ArrayList<String> = arrayListOf()
    var previousListRelationShipShatus: ArrayList<String> = arrayListOf()
    var previousListKids: ArrayList<String> = arrayListOf()
    var previousListKidsStatus: ArrayList<String> = arrayListOf()
    var previousListPolitics: ArrayList<String> = arrayListOf()
    var previousListExercise: ArrayList<String> = arrayListOf()
    var previousListHeight: ArrayList<String> = arrayListOf()
    var previousListReligion: ArrayList<String> = arrayListOf()
    var previouslistStarSign: ArrayList<String> = arrayListOf()
    var previousListOrientation: ArrayList<String> = arrayListOf()
    var previousListEthnicity: ArrayList<String> = arrayListOf()
    var previousListCountry: ArrayList<SelectedCountry> = arrayListOf()
    private var startHeight: String = ""


    /**
     * Fills the screen from saved preferences and attaches every listener. It needs _binding and
     * prefManager to be set, since both are dereferenced with !!. Most listeners below write their
     * value to PrefManager as soon as it changes.
     */
    fun setWishData() {
        val binding = _binding!!
        firstTime = true
        // When nothing is saved, ages default to 18 to 100 and distance to 50 km.
        startAge = prefManager!!.getPreference("age_start", "18")
        maxDistance = prefManager!!.getPreference("max_distance", "50")
        endAge = prefManager!!.getPreference("age_end", "100")
        previouslySelectedCountrySettings =
            prefManager!!.getPreference("country_filter", "false").toBoolean()
        // toBoolean is true only for "true" in any letter case; any other stored text counts as
        // false.
        if (previouslySelectedCountrySettings == true) {
            binding.checkboxEnableAllCountries?.setChecked(true)
        } else {
            binding.checkboxEnableAllCountries?.setChecked(false)
        }

        // The three lists line up by position. Index 0 to 9 hold education through exercise in
        // every list, and the layout and switch lists go on with height, religion, star sign,
        // orientation and ethnicity at 10 to 14. Keep this order when adding a filter. Each call
        // of this method appends the views again.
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
        advanced_filters_enable =
            prefManager!!.getPreference("advanced_filters_enable", false)
        advanced_filters_button =
            prefManager!!.getPreference("advanced_filters_button", false)
        totalFiltersAvailable =
            prefManager!!.getPreference("total_filters_available", "0")
        // A total_filters_used that is not an integer throws here. total_filters_available is only
        // shown as text and is never parsed.
        usedFiltersCount =
            prefManager!!.getPreference("total_filters_used", "0").toInt()

        binding.tvFiltersAvailable.setText("Available : " + totalFiltersAvailable)
        handleSwitchUncheck()
        // Read this together with the next block. The switch is usable only when
        // advanced_filters_enable is true, and the panel shows only when advanced_filters_button
        // is also true. The next block runs last and decides llDisabled, so llDisabled ends up
        // visible whenever either flag is false.
        if (advanced_filters_enable) {
            binding.switchAdvanceFilters.isEnabled = true
            binding.tvAdvancedsettings.background = resources.getDrawable(R.drawable.background_btn_send_white)
            binding.llDisabled.visibility = View.GONE

        } else {
            // These isChecked changes run before the switch's change listener is attached further
            // down, so loading the screen saves no preference and sends no event.
            binding.switchAdvanceFilters.isChecked = false
            binding.switchAdvanceFilters.isEnabled = false
            binding.llDisabled.visibility = View.VISIBLE
        }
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
        // The hide-profile auto-renew box is enabled only while hide_my_profile_in_wish is on.
        if (prefManager!!.getPreference("hide_my_profile_in_wish", false)) {
            binding.switchHideMyProfile.isChecked = true
            binding.checkboxHideProfileInWishAutorenew.isEnabled = true
        } else {
            binding.switchHideMyProfile.isChecked = false
            binding.checkboxHideProfileInWishAutorenew.isEnabled = false
        }
        var maxSwipesAutorenew=prefManager!!.getPreference("max_swipes_auto_renew", false)
        // The text colour listeners are attached before the saved states are applied, so setting
        // isChecked further down also sets the matching colour.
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
        // The box is enabled only when auto-renew is saved as on, unless buy_swipes below enables
        // it as well.
        binding.checkboxBuyWishSwipesAutorenew.isChecked = maxSwipesAutorenew
        if (maxSwipesAutorenew) {
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = true
        }
        else{
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = false
        }

       var  maxSwipesInADayCredit = prefManager!!.getPreference("max_swipes_in_a_day_credit", "0").toInt()

        // This is set before the switch listener is attached, so restoring the saved state does
        // not open the purchase screen.
        if (prefManager!!.getPreference("buy_swipes", false)) {

            binding.switchBuyWishSwipes.isChecked=true
            binding.checkboxBuyWishSwipesAutorenew.isEnabled = true

        }
        // One guard for both switches below; it is released 700 ms after a change
        var listenerBusy = false

        binding.switchBuyWishSwipes.setOnCheckedChangeListener { buttonView, isChecked ->

            if (binding.checkboxBuyWishSwipesAutorenew!=null &&  !listenerBusy) {
                // A change that arrives inside the 700 ms window keeps its new switch state, but
                // none of the steps below run for it.
                listenerBusy = true
                if (isChecked) {
                    binding.checkboxBuyWishSwipesAutorenew.isEnabled = true
                    // The credit is read again at toggle time rather than taken from the value
                    // loaded above. With zero credit the purchase screen opens; otherwise the
                    // change is free and at most a toast is shown.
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

                        // The toast is skipped while firstTime is true. firstTime is cleared only
                        // on this credited branch, so the first credited change after loading
                        // shows no toast.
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
                    // Turning the switch off unchecks and disables the auto-renew box. No
                    // preference is written here.
                    binding.checkboxBuyWishSwipesAutorenew.isChecked =false
                    binding.checkboxBuyWishSwipesAutorenew.isEnabled = false


                }
                Handler(Looper.getMainLooper()).postDelayed({ listenerBusy = false },700)
            }
        }

        binding.switchHideMyProfile.setOnCheckedChangeListener { buttonView, isChecked ->

            if (!listenerBusy) {
                listenerBusy = true
                if (isChecked) {

                    (activity as MainActivity).sendEvents("hide_my_profile_in_swipe_android")
                    binding.checkboxHideProfileInWishAutorenew.isEnabled = true
                    if (prefManager!!.getPreference(
                            "hide_my_profile_in_wish_credit",
                            "0"
                        ).toInt() == 0
                    ) {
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

                    // Turning off disables and then unchecks the auto-renew box, and its colour
                    // listener greys the delay text.
                    binding.checkboxHideProfileInWishAutorenew.isEnabled = false
                    binding.checkboxHideProfileInWishAutorenew.isChecked =false

                }
                Handler(Looper.getMainLooper()).postDelayed({ listenerBusy = false },700)
            }

        }
        // This is applied after the checkbox colour listener is attached, so the delay text colour
        // follows the saved value.
        if (prefManager!!.getPreference("hide_my_profile_in_wish_auto_renew", false)) {
            binding.checkboxHideProfileInWishAutorenew.isChecked = true
            binding.checkboxHideProfileInWishAutorenew.isChecked = true
        }
        else{
            binding.checkboxHideProfileInWishAutorenew.isChecked = false
        }
        // This is read once here. The click handler and the switch listener below use the captured
        // value, so a credit change after the screen opens is not seen until this method runs
        // again. Any value above zero, fractional ones included, shows the auto-renew box; a
        // non-numeric value throws.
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

        var advancedFilterAutoRenew = prefManager!!.getPreference("advanced_filters_auto_renew", false)
        binding.checkboxAutorenewAdvancedSettings.isChecked = advancedFilterAutoRenew

        binding.rubberRangePickerHeight.selectedMinValue=26
        binding.rubberRangePickerHeight.selectedMinValue=24
        var listSelectedHeights: ArrayList<String> =
            getArrayFromSharedPref("wish_filters_selected_height")

        // The saved value is a JSON array of two "feet.inches" strings, as written by the height
        // picker listener. The size check only excludes the empty case. Both entries must be
        // present, and each must contain a dot with numeric parts, or the indexing and toInt below
        // throw.
        if (listSelectedHeights.size>0) {
            previousListHeight.clear()
            previousListHeight.add("${listSelectedHeights[0]}")
            previousListHeight.add("${listSelectedHeights[1]}")

            // Saved heights are "feet.inches"; the picker counts inches starting at one foot
            var txtFeeds = listSelectedHeights[0].split(".")
            var firstNum = txtFeeds.get(0).toInt()
            // Worked example: a saved start of "5.06" gives leftFirst (5 - 1) * 12 = 48 and last
            // 6, so the picker minimum becomes 54. In the same way "3.00" maps to 24 and "9.00" to
            // 96.
            var leftFirst = (firstNum - 1) * 12
            var split2 = txtFeeds.get(1)


            var secondStart: String = if (txtFeeds.get(1)
                    .startsWith("0") && txtFeeds.get(1).length > 1
            ) {
                // Only an inch part with a leading zero and more than one character is rewritten.
                // Removing every "0" turns "06" into "6" and "00" into an empty string, which the
                // next step reads as 0. Values like "10" or "11" do not start with "0" and pass
                // through unchanged.
                txtFeeds.get(1).replace("0", "")
            } else {
                split2
            }

            var last = if (secondStart != "") {
                secondStart.toInt()
            } else {
                0
            }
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

            // Same rule for the end value: "00" strips to blank and is replaced with "0" here, so
            // both the label and toInt see a number.
            if (secondEnd.isBlank()) {
                secondEnd = "0"
            }
            var lastEnd = secondEnd.toInt()


                // The label uses the stripped inch parts, so a saved range of "5.06" to "6.11"
                // shows as 5'6''-6'11''.
                binding.heightRangeTextview.setText(
                    "${txtFeeds[0]}'${secondStart}''-${txtFeedsEnd[0]}'${secondEnd}''"
                )
                binding.rubberRangePickerHeight.setSelectedMinValue(leftFirst + last)
                binding.rubberRangePickerHeight.setSelectedMaxValue(leftEnd + lastEnd)
            binding.rlHeight.background = resources.getDrawable(R.drawable.background_btn_send_white)
            binding.rubberRangePickerHeight.visibility = View.VISIBLE
            binding.heightRangeTextview.visibility = View.VISIBLE

            // The tag marks the height switch as already restored, so a later run of this method
            // does not check and count it again. The used count goes up only while increaseCount
            // is true, and this method sets that back to false at its end.
            if (binding.switchHeight.getTag(R.id.switch_edu) == null) {
                binding.switchHeight.setTag(R.id.switch_edu, 1)
                binding.switchHeight.isChecked = true
                if(increaseCount){
                    usedFiltersCount += 1
                    binding.usedFilters.setText(", Used : $usedFiltersCount")
                }
            }

        } else {
            binding.rlHeight.background = activity.resources.getDrawable(R.drawable.background_btn_disable)
            binding.rubberRangePickerHeight.visibility = View.GONE
            binding.heightRangeTextview.visibility = View.GONE
            binding.switchHeight.isChecked = false

        }

        // These baseline copies are taken before any listener can change the current lists. addAll
        // appends to what the previous lists already hold, such as the two height values added
        // above.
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
        previousListHeight.addAll(listHeight)
        previousListReligion.addAll(listReligion)
        previouslistStarSign.addAll(listStarSign)
        previousListOrientation.addAll(listOrientation)
        previousListEthnicity.addAll(listEthnicity)
        previousListCountry.addAll(listCountry)
        // Without advanced_filters_enable this only shows the complete-profile dialog, using
        // completeProfileMessage as its text. Otherwise it toggles the panel and keeps
        // showingAdvancedSettings and the saved advanced_filters_button in step.
        binding.tvAdvancedsettings.setSafeClickListener {

            if(!advanced_filters_enable){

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
                    // Each checked filter switch, country included, is passed to
                    // callOnTouchManually in the order listed; unchecked switches are left alone.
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
        // Unlike the click handler above, this path sends an event when turning on and also
        // unchecks the auto-renew box when turning off. Both paths write advanced_filters_button
        // and showingAdvancedSettings.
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

        // A saved empty string falls back to 50 km. Any other saved value must parse as an
        // integer, or toInt throws.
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
        // Every move of the bar writes max_distance at once.
        binding.rangeSeekbar1.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            binding.selectedDistance.setText("$maxValue km")
            maxDistance = maxValue.toString()
            prefManager!!.savePreference("max_distance", maxDistance)
        }


        // With a single thumb only the maximum value is used, and it is the distance.
        binding.rangeSeekbar1.mSingleThumb = true
        binding.rangeSeekbar.setSelectedMinValue(
            prefManager!!.getPreference("age_start", "18").toInt()
        )
        binding.rangeSeekbar.setSelectedMaxValue(
            prefManager!!.getPreference("age_end", "100").toInt()
        )
        // The baseline age range is read back from the bar after setting it, not from the
        // preferences.
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMinValue.toString())
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMaxValue.toString())
        binding.ageRangeTextview.setText(
            "${binding.rangeSeekbar.selectedMinValue} - ${binding.rangeSeekbar.selectedMaxValue}"
        )
        // Both ends of the age range are saved on every move.
        binding.rangeSeekbar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            binding.ageRangeTextview.setText("$minValue - $maxValue")
            startAge = minValue.toString()
            endAge = maxValue.toString()
            prefManager!!.savePreference("age_start", startAge)
            prefManager!!.savePreference("age_end", endAge)
        }
        // The picker value counts inches starting from one foot, so feet is value / 12 + 1 and
        // inches is value % 12. For 54 that gives 5 and 6: the label reads 5'6'' and the stored
        // string is "5.06". A value whose text is not a whole number is read as 0, which shows as
        // 1'0''.
        binding.rubberRangePickerHeight.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->

            var feet1 = (minValue.toString().toIntOrNull() ?: 0) / 12 + 1
            var feetEnd = (maxValue.toString().toIntOrNull() ?: 0) / 12 + 1

            var inches1 = (minValue.toString().toIntOrNull() ?: 0) % 12
            var inchesEnd = (maxValue.toString().toIntOrNull() ?: 0) % 12
            var startHeightLabel = "$feet1'${inches1}''"
            var endHeightLabel = "$feetEnd'${inchesEnd}''"
            binding.heightRangeTextview.setText("$startHeightLabel - $endHeightLabel")
            // Inches are padded to two digits so the saved string splits back into the same feet
            // and inches when the screen is rebuilt. For example, 5 ft 6 in becomes "5.06", not
            // "5.6".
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

            // The range is saved on every move as a JSON array [start, end], and listHeight is
            // replaced with the same two strings.
            val jsonArray = JSONArray()
            jsonArray.put(startHeight)
            jsonArray.put(endHeight)
            listHeight.clear()
            listHeight.add(startHeight)
            listHeight.add(endHeight)

            prefManager!!.savePreference("wish_filters_selected_height", jsonArray.toString())
        }
        // Each category call passes the key of its option list, a category name, its chip
        // container, and the saved selection.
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


        // Options stored under "kids_status" fill flexKidsStatus here; the block after next fills
        // flexKids from "kids".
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


        var listSelectedLookingFor: ArrayList<String> =
            getArrayFromSharedPref("looking")

        // The option key and the category name differ here: options come from "looking", and the
        // selection is saved under "wish_filters_selected_lookingfor".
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


        // A saved country matches a list entry when its code without "+" equals the entry's phone
        // code and the entry's English name contains the saved name, ignoring case. Several
        // countries share a phone code, so the name test picks among them. A saved entry can still
        // match more than one entry when both conditions hold. Matched names are joined with ", ".
        var listCountryResult: ArrayList<CCPCountry> = arrayListOf()
        var countryList = getCountryList()
        // "[]" is stored when the country filter is turned off. An empty stored string makes Gson
        // return null, which the check below handles.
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
        }
        binding.etCountry.setText("" + strMultiSelectedCountryName)

        // The click reads the saved countries again, so the dialog opens with the latest
        // selection. The country list itself was built once above.
        binding.etCountry.setSafeClickListener {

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
            } else {
                // An empty list is passed to the dialog when nothing could be parsed.
                listSelectedCountry = arrayListOf()
            }
            val fragment = OriginCountryFragment(this@WishSettingsFragment, listSelectedCountry, listCountryResult)
            val bundle = Bundle()
            bundle.putBoolean("from_settings", true)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "")
        }

        // Every filter switch below uses this pattern. The listener returns true for every event,
        // so the switch never flips itself and only this code sets isChecked. Only ACTION_DOWN
        // does anything. The per-filter clicked flag turns away further presses until it is
        // cleared 500 ms later. Touch events arrive on the main thread, so runOnUiThread runs the
        // block at once, before that delay is posted.
        binding.switchEdu.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getEducationAlreadyClicked()) {
                        return true
                    }
                    setEducationAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchEdu.isChecked) {
                            // The index is added before the availability check and stays added
                            // when the check returns false. The switch, the chips and the white
                            // background change only when it returns true.
                            getSelectedIndex().add(0)
                            if (checkMoreFiltersAvailableOrNot(
                                    binding.switchEdu,
                                    binding.flexEdu,
                                    binding.rlEducationLevel
                                )
                            ) {

                                binding.switchEdu.isChecked = true
                                binding.flexEdu.visibility = View.VISIBLE
                                binding.rlEducationLevel.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_send_white)

                            }
                        } else {
                            // Turning a filter off runs in this order: uncheck, drop the index,
                            // store an empty selection, then rebuild the chips from the options
                            // and the now empty selection, so none shows as picked.
                            binding.switchEdu.isChecked = false
                            getSelectedIndex().remove(0)
                            prefManager!!.savePreference("wish_filters_selected_edu", "")
                            setItemInFlexBoxLayout(
                                getArrayFromSharedPref("edu"),
                                "edu",
                                binding.flexEdu,
                                getArrayFromSharedPref("wish_filters_selected_edu")
                            )
                            binding.rlEducationLevel.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                            // The used count drops by one only when getIncreaseOrDecrease() is
                            // true. The flag is then set to true whichever way it was, so a
                            // skipped decrement can only happen on the first turn-off after
                            // something cleared the flag.
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexEdu.visibility = View.GONE
                        }
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setEducationAlreadyClicked(false) }, 500)
                }

                return true
            }
        })

        binding.switchDrinking.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getDrinkingAlreadyClicked()) {
                        return true
                    }
                    setDrinkingAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchDrinking.isChecked) {
                            getSelectedIndex().add(1)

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
                            getSelectedIndex().remove(1)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexDrinking.visibility = View.GONE
                            binding.rlDrinking.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setDrinkingAlreadyClicked(false) }, 500)
                }

                return true
            }
        })
        binding.switchSmoking.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getSmokingAlreadyClicked()) {
                        return true
                    }
                    setSmokingAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchSmoking.isChecked) {
                            getSelectedIndex().add(2)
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
                            getSelectedIndex().remove(2)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexSmoking.visibility = View.GONE
                            binding.rlSmoking.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setSmokingAlreadyClicked(false) }, 500)
                }

                return true
            }
        })
        binding.switchLookingFor.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getLookingForAlreadyClicked()) {
                        return true
                    }
                    setLookingForAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {
                        if (!binding.switchLookingFor.isChecked) {
                            getSelectedIndex().add(3)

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
                            getSelectedIndex().remove(3)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexLookingfor.visibility = View.GONE
                            binding.rlLookingFor.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setLookingForAlreadyClicked(false) }, 500)
                }

                return true
            }
        })
        binding.switchPets.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getPetsAlreadyClicked()) {
                        return true
                    }
                    setPetsAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchPets.isChecked) {
                            getSelectedIndex().add(4)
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
                            getSelectedIndex().remove(4)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexPets.visibility = View.GONE
                            binding.rlPets.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setPetsAlreadyClicked(false) }, 500)
                }

                return true
            }
        })
        binding.switchRelationshipStatus.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getRelationshipAlreadyClicked()) {
                        return true
                    }
                    setRelationshipAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {


                        if (!binding.switchRelationshipStatus.isChecked) {
                            getSelectedIndex().add(5)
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
                            getSelectedIndex().remove(5)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexRelationshipStatus.visibility = View.GONE
                            binding.rlRelationshipStatus.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setRelationshipAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchKids.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getKidsAlreadyClicked()) {
                        return true
                    }
                    setKidsAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchKids.isChecked) {
                            getSelectedIndex().add(6)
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
                            getSelectedIndex().remove(6)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexKids.visibility = View.GONE
                            binding.rlKids.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setKidsAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchKidsStatus.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getKidsStatusAlreadyClicked()) {
                        return true
                    }
                    setKidsStatusAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchKidsStatus.isChecked) {
                            getSelectedIndex().add(7)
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
                            getSelectedIndex().remove(7)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)
                            handleSwitchUncheck()
                            binding.flexKidsStatus.visibility = View.GONE
                            binding.rlKidsStatus.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setKidsStatusAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchPolitics.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getPoliticsAlreadyClicked()) {
                        return true
                    }
                    setPoliticsAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchPolitics.isChecked) {
                            getSelectedIndex().add(8)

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
                            getSelectedIndex().remove(8)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)
                            handleSwitchUncheck()
                            binding.flexPolitics.visibility = View.GONE
                            binding.rlPolitics.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setPoliticsAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchExercise.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getExerciseAlreadyClicked()) {
                        return true
                    }
                    setExerciseAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchExercise.isChecked) {
                            getSelectedIndex().add(9)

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
                            getSelectedIndex().remove(9)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.flexExercise.visibility = View.GONE
                            binding.rlExercise.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setExerciseAlreadyClicked(false) }, 500)
                }
                return true
            }
        })

        binding.switchHeight.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getHeightAlreadyClicked()) {
                        return true
                    }
                    setHeightAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {


                        if (!binding.switchHeight.isChecked) {
                            // Height passes only its switch and row to its own availability check,
                            // since it has no chip container.
                            getSelectedIndex().add(10)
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
                                // Turning height on resets the saved range to "3.00" through
                                // "9.00", which the restore code above maps to picker values 24
                                // and 96. The picker thumbs themselves are not moved here.
                                val jsonArray = JSONArray()
                                setStartHeight("3.00")
                                setEndHeight("9.00")
                                jsonArray.put(getStartHeight())
                                jsonArray.put(getEndHeight())
                                getListHeight().clear()
                                getListHeight().add(getStartHeight())
                                getListHeight().add(getEndHeight())
                                prefManager!!.savePreference(
                                    "wish_filters_selected_height",
                                    jsonArray.toString()
                                )
                            }
                        } else {
                            binding.switchHeight.isChecked = false
                            prefManager!!.savePreference("wish_filters_selected_height", "")
                            getSelectedIndex().remove(10)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.rubberRangePickerHeight.visibility = View.GONE
                            binding.heightRangeTextview.visibility = View.GONE
                            binding.rlHeight.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setHeightAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchStarSign.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getStarAlreadyClicked()) {
                        return true
                    }
                    setStarAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchStarSign.isChecked) {
                            getSelectedIndex().add(11)
                            // Dialog-based filters pass their text field, not a chip container, to
                            // the availability check.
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
                            // Turning off clears both the saved selection and the shown text
                            // before the field is hidden.
                            prefManager!!.savePreference("wish_filters_selected_star", "")
                            binding.etStars.setText("")
                            getSelectedIndex().remove(11)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.etStars.visibility = View.GONE
                            binding.rlStarSign.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setStarAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchCountry.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getCountryAlreadyClicked()) {
                        return true
                    }
                    setCountryAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchCountry.isChecked) {
                            getSelectedIndex().add(12)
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
                            // Country stores "[]" rather than an empty string, so the saved value
                            // stays a JSON array that Gson parses to an empty list.
                            prefManager!!.savePreference("wish_filters_selected_country", "[]")
                            binding.etCountry.setText("")
                            getSelectedIndex().remove(12)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.etCountry.visibility = View.GONE
                            binding.rlCountry.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setCountryAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchReligion.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getReligionAlreadyClicked()) {
                        return true
                    }
                    setReligionAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchReligion.isChecked) {
                            getSelectedIndex().add(12)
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
                            getSelectedIndex().remove(12)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.etReligion.visibility = View.GONE
                            binding.rlReligion.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }

                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setReligionAlreadyClicked(false) }, 500)
                }
                return true
            }
        })
        binding.switchSexualOrientation.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    if (getOrientationAlreadyClicked()) {
                        return true
                    }
                    setOrientationAlreadyClicked(true)
                    getActivity()!!.runOnUiThread {

                        if (!binding.switchSexualOrientation.isChecked) {
                            getSelectedIndex().add(13)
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
                            getSelectedIndex().remove(13)
                            if(getIncreaseOrDecrease()){
                                setUsedFiltersCount(getUsedFiltersCount() - 1)
                                getUsedFiltersCount()
                            }
                            setIncreaseOrDecrease(true)

                            handleSwitchUncheck()
                            binding.etSexualOrientation.visibility = View.GONE
                            binding.rlSexualOrientation.background =
                                activity.resources.getDrawable(R.drawable.background_btn_disable)
                        }


                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ setOrientationAlreadyClicked(false) }, 500)
                }
                return true
            }
        })


        // Builds the indexes 0 to size - 1 of the religion options. The break at the last index
        // stops the loop where it would stop anyway, and an empty option list gives an empty list.
        var selected: ArrayList<Int> = arrayListOf()
        for (i in 0 until listDefaultReligion.size) {
            selected.add(i)
            if (i == listDefaultReligion.size - 1) {
                break
            }
        }
        var alreadySelectedText = ""
        // Saved items are joined with ", " for the field text, and each item is also passed to
        // openSelectedFields.
        for (item: String in getArrayFromSharedPref("wish_filters_selected_religion")) {
            if (alreadySelectedText == "")
                alreadySelectedText = "$item"
            else {
                alreadySelectedText = "$alreadySelectedText, $item"
            }
            openSelectedFields("religion", item)
        }
        binding.etReligion.setText("$alreadySelectedText")
        // The adapter receives the selection saved at click time, so reopening the dialog shows
        // the latest choices.
        binding.etReligion.setSafeClickListener {
            val selectedReligionList = getArrayFromSharedPref("wish_filters_selected_religion")
            var adapter = ReligionMultipleSelectionAdapter(
                listDefaultReligion, activity, this@WishSettingsFragment, selectedReligionList, selected
            )
            var advanceFilterMultipleSelectionFragment =
                AdvanceFilterMultipleSelectionFragment(adapter)
            var bundle = Bundle()
            bundle.putString("title", "Religion")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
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
            openSelectedFields("zodiacSign", item)
        }
        binding.etStars.setText("$alreadySelectedTextStars")
        binding.etStars.setSafeClickListener {
            val selectedZodiacSignList = getArrayFromSharedPref("wish_filters_selected_star")
            var adapter = StarSignMultipleSelectionAdapter(
                listStar, activity, this@WishSettingsFragment, selectedZodiacSignList, selectedStars
            )
            var advanceFilterMultipleSelectionFragment =
                AdvanceFilterMultipleSelectionFragment(adapter)
            var bundle = Bundle()
            bundle.putString("title", "Star Signs")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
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
                AdvanceFilterMultipleSelectionFragment(adapter)
            var bundle = Bundle()
            bundle.putString("title", "Sexual Orientation")
            advanceFilterMultipleSelectionFragment.arguments = bundle
            advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
        }
        var listEthnic: ArrayList<String> = getArrayFromSharedPref("Ethnicity")
        var selectedEthnic: ArrayList<Int> = arrayListOf()
        for (i in 0 until listEthnic.size) {
            selectedEthnic.add(i)
            if (i == listEthnic.size - 1) {
                break
            }
        }
        // Ethnicity is selectable only when enable_ethnic_filter is true. Otherwise a touch on its
        // switch opens EthnicitySelectionDisabledDialog.
        if (prefManager!!.getPreference("enable_ethnic_filter", false)) {
            binding.switchEthnicity.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event!!.action == MotionEvent.ACTION_DOWN) {
                        if (getEthnicityAlreadyClicked()) {
                            return true
                        }
                        setEthnicityAlreadyClicked(true)
                        getActivity()!!.runOnUiThread {

                            if (!binding.switchEthnicity.isChecked) {
                                getSelectedIndex().add(13)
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
                                getSelectedIndex().remove(13)
                                if(getIncreaseOrDecrease()){
                                    setUsedFiltersCount(getUsedFiltersCount() - 1)
                                    getUsedFiltersCount()
                                }
                                setIncreaseOrDecrease(true)

                                handleSwitchUncheck()
                                binding.etEthnicity.visibility = View.GONE
                                binding.rlEthnicity.background =
                                    activity.resources.getDrawable(R.drawable.background_btn_disable)
                            }


                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ setEthnicityAlreadyClicked(false) }, 500)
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
                    AdvanceFilterMultipleSelectionFragment(adapter)
                var bundle = Bundle()
                bundle.putString("title", "Ethnicity")
                advanceFilterMultipleSelectionFragment.arguments = bundle
                advanceFilterMultipleSelectionFragment.show(activity.supportFragmentManager, "")
            }
        } else {
            binding.switchEthnicity.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // alreadyShowing lives in the companion object, so every instance shares it.
                    // While it is true, the listener returns false, the touch goes to the switch's
                    // own handling, and no second dialog opens.
                    if (alreadyShowing) {
                        return false
                    }
                    // Any event reaches this point, not only ACTION_DOWN. The flag is set before
                    // the dialog shows so the rest of the same gesture cannot open another one.
                    alreadyShowing = true
                    val builder = EthnicitySelectionDisabledDialog()
                    builder.isCancelable = false
                    builder.show(activity.supportFragmentManager, "")
                    return true
                }
            })
        }

        // Switches between the general and advanced tabs by swapping which container is visible
        // and recolouring the tab labels.
        binding.tvGeneral.setSafeClickListener {
            binding.rlAdvancedFilters.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.tvGeneral.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.grey_font))
            binding.tvSwipeSettings.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvDenotesPremium.setTextColor(context!!.getColor(R.color.appcolor))
        }
        binding.tvAdvancedFilters.setSafeClickListener {
            binding.rlAdvancedFilters.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.tvGeneral.setTextColor(context!!.getColor(R.color.grey_font))
            binding.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.appcolor))
            binding.tvSwipeSettings.setTextColor(context!!.getColor(R.color.white))
            binding.tvDenotesPremium.setTextColor(context!!.getColor(R.color.white))
            (activity as MainActivity).sendEvents("advnc_filter_tab_clicked_android")


        }
        // An active subscription opens the subscription dialog; everyone else goes through the
        // credit flow for "RESET_DISLIKES".
        binding.llResetDislikes.setSafeClickListener {
            (activity as MainActivity).sendEvents("reset_dislikes_clicked_android")
            var payAsYouGoUser = prefManager!!.getPreference("pay_as_you_go", false)

            var premiumUser = prefManager!!.getPreference("subscriptions", false)

            var args1: Bundle = Bundle()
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
        // Cleared on the way out, so restoring the height switch in a later run adds nothing to
        // usedFiltersCount unless increaseCount is set again.
        increaseCount=false

    }



}

package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject

// This file is one excerpt of the class WishSettingsFragment. It covers building the wish
// filter request, sending it to the save-settings endpoint, and handling the server reply.
// Members declared in other excerpts that this part uses:
//   val startAge: String
//   val maxDistance: String
//   val endAge: String
//   val agePerfChanged: Boolean
//   fun setWishData()
//   fun refreshIndividual()
//   fun handleRequestFormat(selectedData: String): JSONArray
//   fun handleCountryRequestFormat(selectedData: String): JSONArray
//   fun compareSettingsData(): Boolean
//   private fun callOnTouchManually(view: View)
class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected {

    private lateinit var activity: AppCompatActivity

    private var _binding: FragmentWishSettingsBinding? = null
    /**
     * Throws if used while _binding is null, that is, before the view binding is set or after it
     * is cleared.
     */
    private val binding get() = _binding!!
    var prefManager: PrefManager? = null
    val changedSettingsName: ArrayList<String> = ArrayList()
    var usedFiltersCount: Int = 0

    fun createDataForAPI() {
        //show progress dialog
        ProgressDialogUtils.showDialog(activity)

        val obj = JSONObject()
        val requestData = JSONObject()
        // Reset before the filters are built; whatever it holds afterwards is sent as
        // total_filters_used and checked again after the reply.
        usedFiltersCount = 0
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

        // Countries go through their own formatter instead of handleRequestFormat.
        obj.put(
            "country_grew_up_in",
            handleCountryRequestFormat(prefManager!!.getPreference("wish_filters_selected_country", ""))
        )

        // Sends "0" as the id when no user id is saved.
        requestData.put("id", prefManager!!.getPreference("USER_ID", "0"))
        requestData.put("advanced_filters", obj)
        requestData.put("advanced_filters_auto_renew",binding.checkboxAutorenewAdvancedSettings.isChecked)
        requestData.put("hide_my_profile_in_wish_auto_renew",binding.checkboxHideProfileInWishAutorenew.isChecked)        //this is the total Advanced Filters Used

        requestData.put("total_filters_used", usedFiltersCount)
        val isSwitchHideChecked = binding.switchHideMyProfile.isChecked
        val isAutoRenemHideProfile = binding.checkboxHideProfileInWishAutorenew.isChecked
        requestData.put("hide_my_profile_in_wish", isSwitchHideChecked)
        // Saved before the request is sent, so it is kept even if the call fails.
        prefManager!!.savePreference("hide_my_profile_in_wish",isSwitchHideChecked)
        if (isSwitchHideChecked) {
            // The saved credit is sent only while hiding is switched on; otherwise "0" is sent.
            requestData.put("hide_my_profile_in_wish_credit",prefManager!!.getPreference("hide_my_profile_in_wish_credit","0"))
        } else {
            requestData.put("hide_my_profile_in_wish_credit","0")
        }

        requestData.put("max_swipes_auto_renew", binding.checkboxBuyWishSwipesAutorenew.isChecked)
        // JSONObject keeps one value per key, so this and the next put replace the values set a
        // few lines up with the same checkbox states.
        requestData.put("hide_my_profile_in_wish_auto_renew", isAutoRenemHideProfile)
        requestData.put("advanced_filters_auto_renew", binding.checkboxAutorenewAdvancedSettings.isChecked)
        // Falls back to "2" when no distance has been saved.
        requestData.put("RangePreference", prefManager!!.getPreference("max_distance","2"))

        val agePreferenceData = JSONArray()

        // Without a saved age range, search five years around the user's own age
        if (prefManager!!.getPreference("age_start", "")==""){
            // Needs a numeric saved age; a missing or non-numeric value throws here. For age 30
            // the range sent is [25, 35].
            agePreferenceData.put( Integer.parseInt(prefManager!!.getPreference("age")!!) - 5)
            agePreferenceData.put(Integer.parseInt(prefManager!!.getPreference("age")!!) + 5)
        }
        else{
            // The saved bounds go in as strings, while the fallback above puts in ints.
            agePreferenceData.put(prefManager!!.getPreference("age_start",""))
            agePreferenceData.put(prefManager!!.getPreference("age_end",""))
        }

        requestData.put("agePreference", agePreferenceData)
        requestData.put("advanced_filters_button", binding.switchAdvanceFilters.isChecked)

        requestData.put("source", "wish")
        requestData.put("max_swipes_in_wish", binding.switchBuyWishSwipes.isChecked)
        requestData.put("country_filter", binding.checkboxEnableAllCountries.isChecked)

        val server = Server("https://backend.example/v1/users/saveSettings", object :
            OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                // Posted on every reply, whatever the status, and runs half a second later on the
                // main looper, after the branches below have finished.
                Handler(Looper.getMainLooper()).postDelayed(ResponseDelayTask(this@WishSettingsFragment), 500)
                // Status 5 stops before the reply is written to shared preferences, so no other
                // local state changes on this path.
                if (jsonObject.has("status_code") && jsonObject.getInt("status_code")==5){
                    (activity as MainActivity).showNotEnoughCredits()

                    ProgressDialogUtils.dismissDialog(activity)
                    return
                }
                // Taken before saveUserDataInSharedPref runs, so the comparison does not see
                // anything that call stores from this reply.
                val hasDataChanged = compareSettingsData()
                (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                // Here the status is read as a string, while status 5 above is read as an int.
                if (jsonObject.has("status_code") && jsonObject.getString("status_code").equals("1")) {
                    // Every switch still checked gets its touch handling replayed, one by one in
                    // this fixed order, before setWishData runs.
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
                    // Only this branch resets the count; the other branch still holds the value
                    // built for the request.
                    usedFiltersCount=0
                    val dialog = BasicAlertDialog(AlertListener())
                    val bundle = Bundle()
                    bundle.putString("message", jsonObject.getString("message"))
                    bundle.putString("show_image", "true")
                    dialog.arguments = bundle
                    // Not cancelable, so the dialog can only close through AlertListener.
                    dialog!!.isCancelable = false
                    dialog.show(activity.supportFragmentManager, "")
                    ProgressDialogUtils.dismissDialog(activity)
                } else {
                    //save pref changed here
                    if (hasDataChanged){
                        prefManager!!.savePreference("SETTINGS_CHANGED",true)
                        // Stored as a JSON array string; the unchanged case writes an empty array,
                        // so readers always get a parseable list.
                        val jsnarray = JSONArray(changedSettingsName)
                        prefManager!!.savePreference("settings_change_name",jsnarray.toString())
                    }else
                    {
                        prefManager!!.savePreference("SETTINGS_CHANGED",false)
                        val jsnarray = JSONArray()
                        prefManager!!.savePreference("settings_change_name",jsnarray.toString())
                    }

                    // The age range and distance are stored locally only on this path, so the next
                    // request falls back to them.
                    prefManager!!.savePreference("age_start", startAge)
                    prefManager!!.savePreference("age_end", endAge)
                    prefManager!!.savePreference("max_distance", maxDistance)
                    CustomToast(activity, "Settings Updated successfully", 0).show()
                    /*
                       Function to check if agePerfChanged variable is true or not
                       If true then check if service is running or not
                       If service is running then call refresh function
                    */
                    if (agePerfChanged) {
                        if (prefManager!!.getPreference("CHECK_KISMET_CONN", true)) {
                            if (MainActivity.isMyServiceRunning(context!!) && agePerfChanged) {
                                refreshIndividual()
                            }
                        }
                    }
                    // Counts above zero clear the pending advanced filter alerts; -1 is passed as
                    // the swipe count for both.
                    if (usedFiltersCount>0) {
                        (getActivity() as MainActivity).setShowAdvancedFilterAlert(false)
                        (getActivity() as MainActivity).setShowAdvancedFilterAlertAfterSwipes(-1)
                        (getActivity() as MainActivity).setShowAdvancedFilterFreeAlert(false)
                        (getActivity() as MainActivity).setShowAdvancedFilterAlertFreeAfterSwipes(-1)
                    }
                    // Replaces whatever is in id_frame_auth with a new MainTabFragment, leaving
                    // this screen.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, MainTabFragment()).commit()
                }

            }

            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {
                Handler(Looper.getMainLooper()).postDelayed(ErrorDelayTask(this@WishSettingsFragment), 500)
                ProgressDialogUtils.dismissDialog(activity)
            }

        }, context)
        server.callAPI("Bearer " + prefManager!!.getPreference("x-auth", ""), requestData)
    }

}

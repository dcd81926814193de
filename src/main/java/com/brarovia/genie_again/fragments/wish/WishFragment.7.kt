package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import java.util.ArrayList
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    private var arr_upper_profile = ArrayList<UserModel>()
    private var currentUpperCardPosition = 0
    private var arr_lower_profile = ArrayList<UserModel>()
    private var currentLowerCardPosition = 0
    lateinit var activity: AppCompatActivity
    private var allWishUsersQueue = LinkedList<UserModel>()

    companion object {
        // Kept in the companion object, so every instance of this fragment shares one
        // ShakeListener.
        var mShaker: ShakeListener? = null
    }

    var shakerPaused = false

    var _binding: FragmentWishBinding? = null
    private var usedFiltersCount = 0

    var prefManager: PrefManager? = null
    private var startAge = ""
    private var endAge = ""
    private var maxDistance = ""
    private var countrySettings: Boolean = false
    private var previouslySelectedCountrySettings: Boolean = false
    private var previouslySelectedDistance = ""
    private var previouslySelectedAgeRange = ArrayList<String>()

    var agePerfChanged = false
    var changedSettingsName = ArrayList<String>()

    // update data & save on server
    fun createDataForSaveSettingsAPI() {
        val jsonObjFilters = JSONObject()

        // Reset before the filters below are added, because total_filters_used is read only after
        // all of them.
        usedFiltersCount = 0 //reset

        // Education Level
        jsonObjFilters.put(
            "educationLevel",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_edu", ""))
        )

        jsonObjFilters.put(
            "drinking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_drinking", ""))
        )
        jsonObjFilters.put(
            "smoking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_smoking", ""))
        )
        jsonObjFilters.put(
            "pets",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_pets", ""))
        )
        jsonObjFilters.put(
            "lookingFor",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_lookingfor", ""))
        )
        jsonObjFilters.put(
            "kids",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids", ""))
        )
        jsonObjFilters.put(
            "politics",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_politics", ""))
        )
        jsonObjFilters.put(
            "exercise",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_exercise", ""))
        )
        jsonObjFilters.put(
            "religion",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_religion", ""))
        )
        jsonObjFilters.put(
            "zodiacSign",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_star", ""))
        )
        jsonObjFilters.put(
            "sexualOrientation",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_orientation", ""))
        )
        jsonObjFilters.put(
            "height",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_height", ""))
        )
        jsonObjFilters.put(
            "relationship_status",
            handleRequestFormat(
                prefManager!!.getPreference(
                    "wish_filters_selected_relationship_status",
                    ""
                )
            )
        )
        jsonObjFilters.put(
            "kids_status",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids_status", ""))
        )
        jsonObjFilters.put(
            "ethnicity",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_ethnicity", ""))
        )
        jsonObjFilters.put(
            "country_grew_up_in",
            handleCountryRequestFormat(
                prefManager!!.getPreference(
                    "wish_filters_selected_country",
                    ""
                )
            )
        )

        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", "0"))
        jsonObject.put("advanced_filters", jsonObjFilters)
        jsonObject.put("total_filters_used", usedFiltersCount)
        //Range Preference
        jsonObject.put(
            "RangePreference",
            prefManager!!.getPreference("max_distance", "2")
        )
        //Age Preference
        val ageRangePrefJson = JSONArray()
        // Without a saved start age the range defaults to the user's age plus or minus 5; age 30
        // gives [25, 35]. A missing or non-numeric "age" preference throws here.
        if (prefManager!!.getPreference("age_start", "") == "") {
            ageRangePrefJson.put(
                (prefManager!!.getPreference("age")?.toInt()!! - 5)
            )
            ageRangePrefJson.put(
                (prefManager!!.getPreference("age")?.toInt()!! + 5)
            )
        } else {
            ageRangePrefJson.put(
                prefManager!!.getPreference("age_start", "")
            )
            ageRangePrefJson.put(
                prefManager!!.getPreference("age_end", "")
            )
        }
        jsonObject.put("agePreference", ageRangePrefJson)
        jsonObject.put("source", "wish")
        // Reads the checkbox straight from the view, so this method needs the binding to be set.
        jsonObject.put("country_filter", _binding!!.checkboxEnableAllCountries.isChecked)

        ProgressDialogUtils.showDialog(activity)
        val postHelper = Server(
            "https://prod.service.example/v1/users/saveSettings",
            object : OnResponseEventListner {
                override fun onResponse(result: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // Status 5 leaves early, before the change comparison or any saving, so
                    // nothing from this response is stored.
                    if (result.has("status_code") && result.getInt("status_code") == 5) {
                        (activity as MainActivity).showNotEnoughCredits()
                        return
                    }
                    // Runs before the response is saved, and also on the status "1" path. Besides
                    // returning the result, it sets agePerfChanged and appends to
                    // changedSettingsName.
                    var setChanged = compareSettingsData();
                    (activity as MainActivity).saveUserDataInSharedPref(result, false)
                    // Status "1" shows the server message in a dialog and returns. The
                    // SETTINGS_CHANGED flags, the toast, the service refresh and setRequestData
                    // are all skipped.
                    if (result.has("status_code") && result.getString("status_code") == "1") {
                        // show dialog
                        val completeProfileDialog =
                            BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onConfirm() {
                                }
                            })
                        val args = Bundle()
                        args.putString(
                            "message",
                            result.getString("message")
                        )
                        args.putString("show_image", "true")
                        completeProfileDialog.arguments = args
                        completeProfileDialog.isCancelable = false
                        completeProfileDialog.show(
                            activity.supportFragmentManager,
                            ""
                        )
                        return
                    } else {
                        if (setChanged) {
                            // The changed names are stored as a JSON array string, for example
                            // ["age","distance"].
                            prefManager!!.savePreference("SETTINGS_CHANGED", true);
                            prefManager!!.savePreference(
                                "settings_change_name",
                                org.json.JSONArray(changedSettingsName).toString()
                            );
                        } else {
                            prefManager!!.savePreference("SETTINGS_CHANGED", false);
                            prefManager!!.savePreference(
                                "settings_change_name",
                                JSONArray().toString()
                            );
                        }
                        // show custom toast
                        CustomToast(
                            context!!,
                            "Settings Updated successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The advertising service is refreshed only when the age preference
                        // changed, CHECK_KISMET_CONN is true (it defaults to true) and the service
                        // is already running.
                        if (agePerfChanged) {
                            val savedConn =
                                prefManager!!.getPreference("CHECK_KISMET_CONN", true) as Boolean
                            if ((savedConn)) {
                                var isRunning = MainActivity.isMyServiceRunning(context!!)
                                if (isRunning && agePerfChanged) {
                                    refreshIndividual()
                                }
                            }
                        }
                    }

                    // update location values
                    setRequestData(JSONArray())
                }

                override fun onResponse(result: JSONArray) {}

                override fun onError(result: String) {
                    // The save button is re-enabled 500 ms after an error.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as MainActivity).enableDisableSaveButton(true)
                    }, 500)
                    ProgressDialogUtils.dismissDialog(activity)
                }
            }, context)
        postHelper.callAPI(
            "Bearer " + prefManager!!.getPreference(
                "x-auth",
                ""
            ).toString(), jsonObject
        )
    }

    fun refreshIndividual() {
        val intent = Intent(
            context,
            AdvertiseDeviceService(context!!).javaClass
        )
        intent.putExtra("CLEAR_KISMET_RESTRICTED", true)
        // From API 26 a background start must go through startForegroundService. The service then
        // has to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), intent);
        } else {
            context!!.startService(intent)
        }
    }

    fun compareSettingsData(): Boolean {
        var settingsChanged = false
        // An empty list skips the age check. A non-empty list must hold at least two entries,
        // start then end.
        if (previouslySelectedAgeRange.size > 0) {
            if (previouslySelectedAgeRange[0].toString()
                    .equals(startAge) == false || previouslySelectedAgeRange[1].toString()
                    .equals(endAge) == false
            ) {
                settingsChanged = true;
                agePerfChanged = true
                changedSettingsName.add("age");
            }
        }

        if (previouslySelectedDistance.equals(maxDistance) == false) {
            settingsChanged = true
            changedSettingsName.add("distance");
        }

        // Country filtering counts as changed only when the new value differs from the previous
        // one.
        if (previouslySelectedCountrySettings == countrySettings) {
        } else {
            settingsChanged = true
            changedSettingsName.add("country_filter");
        }

        return settingsChanged;
    }

    fun showCustomToastForRightSwipe(rightSwipedView: View, userName: String) {
        // The banner is shown only if it is not already visible, so repeated calls while it shows
        // do not start a second timer.
        if (context != null && rightSwipedView.visibility != View.VISIBLE) {
            (rightSwipedView.findViewById(R.id.right_swipe_text) as TextView).text =
                "$userName has already liked you"
            rightSwipedView.visibility = View.VISIBLE
            // After 1.5 s the banner fades from opaque to transparent over 500 ms and is then set
            // to GONE.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        // Skips the fade if the fragment has been detached from its context during
                        // the delay.
                        if (context == null) {
                            return
                        }
                        if (rightSwipedView != null && rightSwipedView.getVisibility() != View.GONE) {
                            val listener = object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    rightSwipedView.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }
                            }
                            // Create a animation.
                            val alphaAnimation: AlphaAnimation =
                                AlphaAnimation(1.0f, 0.0f);
                            // Set animation duration.
                            alphaAnimation.setDuration(500);
                            alphaAnimation.interpolator = LinearInterpolator();
                            alphaAnimation.setAnimationListener(listener);
                            rightSwipedView.startAnimation(alphaAnimation);
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 1500)
        }
    }

    fun disableBottomActions() {
        _binding!!.fetchItems.isEnabled = false
        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isEnabled = false
        _binding!!.fullscreen.isEnabled = false
        _binding!!.fetchItems.isClickable = false
        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isClickable = false
        _binding!!.fullscreen.isClickable = false
    }

    fun checkAndDisableBottomButtons(): Boolean {
        var notEnoughProfiles = false
        // Counts the profiles still available: the queue plus the unseen part of each card list.
        // For example, a queue of 0, upper size 5 at position 4 and lower size 3 at position 3
        // gives 1.
        var available = allWishUsersQueue.size + (arr_upper_profile.size - currentUpperCardPosition) +
                (arr_lower_profile.size - currentLowerCardPosition);

        // With fewer than 2 profiles left, shaking is paused, shakerPaused is set and the bottom
        // buttons are disabled.
        if (available < 2) {
            if (mShaker != null) {
                mShaker!!.pause()
            }

            shakerPaused = true
            notEnoughProfiles = true
            disableBottomActions()
        }
        return notEnoughProfiles
    }

    fun enableBottomActions() {
        // Everything is enabled after 200 ms and then checked again, so the buttons may be
        // disabled again at once. crushRequests is enabled here but disableBottomActions never
        // disables it.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (_binding!!.fetchItems != null) {
                    _binding!!.fetchItems.isEnabled = true
                    (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isEnabled =
                        true
                    _binding!!.crushRequests.isEnabled = true
                    _binding!!.fullscreen.isEnabled = true
                    _binding!!.fetchItems.isClickable = true
                    (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isClickable =
                        true
                    _binding!!.crushRequests.isClickable = true
                    _binding!!.fullscreen.isClickable = true

                    if (!checkAndDisableBottomButtons()) {
                        // The shaker resumes only if it was paused and enough profiles remain.
                        if (shakerPaused) {
                            if (mShaker != null) {
                                mShaker!!.resume()
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }, 200)
    }
}

/*
 * Shows a dialog for editing the swipe criteria: a single-thumb distance bar, an age range bar and
 * an all-countries checkbox, each started from values in PrefManager. Both bars write their new
 * values back to preferences as they move, so the save request built later reads current values
 * from preferences rather than from the views. handleWishSettings keeps the starting values in the
 * previouslySelected* fields, and the listeners update the matching current fields. After the
 * server answers, compareSettingsData compares the two sets to record which settings changed. On
 * success the dialog closes and the top-ten screen replaces the main frame.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentAlertChangeSwipeCriteriaBinding

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONObject

class AlertChangeSwipeCriteria : DialogFragment() {
    /**
     * Set in onCreateView; binding reads it with !!, so it is only valid between onCreateView and
     * view destruction.
     */
    private var _binding: FragmentAlertChangeSwipeCriteriaBinding? = null
    private val binding get() = _binding!!
    lateinit var prefManager: PrefManager
    /**
     * Distance captured from preferences when the view is built; compareSettingsData compares it
     * with maxDistance to detect a distance change.
     */
    var previouslySelectedDistance = "0"
    /**
     * Current distance, first read from preferences and then overwritten by every move of the
     * distance bar.
     */
    var maxDistance = "50"
    /**
     * Holds the age bar's min and max as strings at setup, index 0 and 1, the baseline for the age
     * comparison.
     */
    var previouslySelectedAgeRange: ArrayList<String> = arrayListOf()
    var startAge = "18"
    var endAge = "100"
    /**
     * Rebuilt by compareSettingsData and saved as a JSON array under settings_change_name when
     * something changed.
     */
    var changedSettingsName: ArrayList<String> = arrayListOf()
    /**
     * Follows the checkbox through its listener, including the change made when the stored value
     * is applied at setup.
     */
    var countrySettings:Boolean=false
    var previouslySelectedCountrySettings:Boolean=false
    /**
     * Reset at the start of each save request and increased once per non-empty filter category.
     */
    var usedFiltersCount=0
    /**
     * Set only by compareSettingsData; when true after a successful save, the advertising service
     * may be restarted.
     */
    var agePerfChanged = false
    companion object {
        /**
         * Kept in the companion so the static showToast can reach the view; onDestroyView clears
         * it so it does not outlive the view.
         */
        var toast_layout: TextView? = null

        /**
         * Fades the label from opaque to transparent over 900 ms. With repeatCount 3 and REVERSE
         * it runs four passes, out, in, out, in, about 3.6 s in all, then hides the view. It does
         * nothing while no view is attached.
         */
        fun showToast() {
            if (toast_layout != null) {
                toast_layout!!.visibility = View.VISIBLE
                toast_layout!!.setAlpha(1f)
                val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 900
                animation.interpolator = LinearInterpolator()
                animation.repeatCount = 3
                animation.repeatMode = Animation.REVERSE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        toast_layout?.setVisibility(View.GONE)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                toast_layout?.startAnimation(animation)
            }
        }
    }

    /**
     * Gives the dialog a transparent window background and sizes it from the screen. For example,
     * a 1080 x 2400 screen gives 972 x 2040 pixels.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(
            (width * 0.90).toInt(), (height * 0.85).toInt()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Drops the static view reference so the companion doesn't keep the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toast_layout = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAlertChangeSwipeCriteriaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * prefManager must be set before handleWishSettings runs, because that method and the save
     * handler both read from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        toast_layout = view.findViewById(R.id.toast_layout_wish_settings)
        handleWishSettings()
        binding.wishSettings.setSafeClickListener {
            createDataForSaveSettingsAPI()
        }
        binding.imgCloseAlert.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Loads the stored distance, country flag and age range into the controls, records the
     * starting values, and attaches listeners that keep the fields and preferences in step with
     * the bars.
     */
    fun handleWishSettings(){

        maxDistance = prefManager.getPreference("max_distance", "50")
        previouslySelectedCountrySettings=prefManager.getPreference("country_filter", "false").toBoolean()
        // Registered before the stored state is applied below, so that checking the box runs this
        // listener. The listener sets countrySettings and greys out and disables the distance bar
        // while all countries are allowed.
        binding.checkboxEnableAllCountries.setOnCheckedChangeListener { _, isChecked ->
            countrySettings=isChecked
            if (isChecked) {
                binding.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                binding.selectedDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                binding.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.appcolor))
                binding.rangeSeekbar1.setEnabled(false)
                binding.rangeSeekbar1.invalidate()
            }else{
                binding.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                binding.selectedDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                binding.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                binding.rangeSeekbar1.setEnabled(true)
                binding.rangeSeekbar1.invalidate()
            }
        }
        // Setting isChecked only fires the listener when the state actually changes; an unchanged
        // box keeps the default countrySettings value.
        if(previouslySelectedCountrySettings){
            binding.checkboxEnableAllCountries.isChecked=true
        }else{
            binding.checkboxEnableAllCountries.isChecked=false
        }

        if (prefManager.getPreference("max_distance", "50") != null) {
            // An empty stored distance falls back to 50 km for the label, the bar and the
            // baseline.
            if (!prefManager.getPreference("max_distance", "").equals("")) {

                    binding.selectedDistance.setText(prefManager.getPreference("max_distance", "50") + "km")


                binding.rangeSeekbar1.setSelectedMaxValue(prefManager.getPreference("max_distance", "50").toInt())

                previouslySelectedDistance =
                    prefManager.getPreference("max_distance", "50").toString()
            } else {
                binding.selectedDistance.setText("50km")
                binding.rangeSeekbar1.setSelectedMaxValue(50)
                previouslySelectedDistance = "50"
            }
        } else {
            binding.selectedDistance.setText("50km")
            binding.rangeSeekbar1.setSelectedMaxValue(50)
            previouslySelectedDistance = "50"
        }
        // Every move is saved at once, so the preference already holds the new distance when the
        // save request is built.
        binding.rangeSeekbar1.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
            binding.selectedDistance.setText("${maxValue}km")
            maxDistance = maxValue.toString()
            prefManager.savePreference("max_distance", maxDistance)
        }
        // Turns the distance bar into a single-value control; only its max value is used.
        binding.rangeSeekbar1.mSingleThumb = true
        binding.rangeSeekbar.setSelectedMinValue(prefManager.getPreference("age_start","18").toInt())
        binding.rangeSeekbar.setSelectedMaxValue(prefManager.getPreference("age_end","100").toInt())
        // The baseline is read back from the bar after the stored values are applied, so it
        // records what the bar actually holds.
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMinValue.toString())
        previouslySelectedAgeRange.add(binding.rangeSeekbar.selectedMaxValue.toString())
        startAge = binding.rangeSeekbar.selectedMinValue.toString()
        endAge = binding.rangeSeekbar.selectedMaxValue.toString()
        binding.ageRangeTextview.text = "${binding.rangeSeekbar.selectedMinValue} - ${binding.rangeSeekbar.selectedMaxValue}"
        // Like the distance bar, each change writes age_start and age_end to preferences straight
        // away.
        binding.rangeSeekbar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
            binding.ageRangeTextview.text = "${minValue} - ${maxValue}"
            startAge = minValue.toString()
            endAge = maxValue.toString()
            prefManager.savePreference("age_start", startAge)
            prefManager.savePreference("age_end", endAge)
        }
    }

    /**
     * Builds the save request from stored preferences: each advanced filter category becomes a
     * JSON array, usedFiltersCount counts the non-empty ones, and the distance, age range, source
     * and checkbox state are added. It then posts the request with the stored bearer token.
     */
    fun createDataForSaveSettingsAPI() {
        val filters = JSONObject()
        // Reset here because handleRequestFormat adds to it for each non-empty category below.
        usedFiltersCount = 0
        filters.put(
            "educationLevel",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_edu", ""))
        )
        filters.put(
            "drinking",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_drinking", ""))
        )
        filters.put(
            "smoking",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_smoking", ""))
        )
        filters.put(
            "pets",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_pets", ""))
        )
        filters.put(
            "lookingFor",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_lookingfor", ""))
        )
        filters.put(
            "kids",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_kids", ""))
        )
        filters.put(
            "politics",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_politics", ""))
        )
        filters.put(
            "exercise",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_exercise", ""))
        )
        filters.put(
            "religion",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_religion", ""))
        )
        filters.put(
            "zodiacSign",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_star", ""))
        )
        filters.put(
            "sexualOrientation",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_orientation", ""))
        )
        filters.put(
            "height",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_height", ""))
        )
        filters.put(
            "relationship_status",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_relationship_status", ""))
        )
        filters.put(
            "kids_status",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_kids_status", ""))
        )
        filters.put(
            "ethnicity",
            handleRequestFormat(prefManager.getPreference("wish_filters_selected_ethnicity", ""))
        )
        filters.put(
            "country_grew_up_in",
            handleCountryRequestFormat(prefManager.getPreference("wish_filters_selected_country", ""))
        )
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager.getPreference("USER_ID", "0"))
        jsonObject.put("advanced_filters", filters)
        jsonObject.put("total_filters_used", usedFiltersCount)
        // If nothing is stored, the distance of 50 shown in the UI is sent.
        jsonObject.put("RangePreference", prefManager.getPreference("max_distance", "50"))
        val jsonArray = JSONArray()
        // age_start stays empty until the age bar's listener first saves it. Until then the range
        // is built from the stored age plus and minus 5; for example, age 30 sends [25, 35].
        if(prefManager.getPreference("age_start","")=="")    {
            jsonArray.put(prefManager.getPreference<String>("age")!!.toInt() - 5)
            jsonArray.put(prefManager.getPreference<String>("age")!!.toInt() + 5)
        }
        else{
            jsonArray.put(prefManager.getPreference("age_start",""))
            jsonArray.put(prefManager.getPreference("age_end",""))
        }
        jsonObject.put("agePreference", jsonArray)
        jsonObject.put("source", "wish")
        jsonObject.put("country_filter",binding.checkboxEnableAllCountries.isChecked)
        // Both callbacks dismiss this progress dialog.
        ProgressDialogUtils.showDialog(activity)
        Server("https://api.datingapp.example/v1/users/saveSettings", object : OnResponseEventListner {
            override fun onError(errorString: String) {
                // Returns early if the fragment is no longer attached. The local val shadows the
                // fragment's activity, so later calls use this captured reference.
                val activity = activity ?: return
                // Turns the toolbar's done view back on after 500 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!
                        .findViewById<TextView>(R.id.id_tv_done1)!!
                            .isEnabled = true}, 500
                )

                ProgressDialogUtils.dismissDialog(activity!!)
            }

            override fun onResponse(jsonObject: JSONObject) {
                val activity = activity ?: return
                ProgressDialogUtils.dismissDialog(activity!!)
                // A status_code of 5 means there are not enough credits; the settings comparison
                // and saving are skipped.
                if(jsonObject.has("status_code") && jsonObject.getInt("status_code")==5){
                    (activity as MainActivity).showNotEnoughCredits()
                }else{
                    // Computed from the in-memory baseline and current fields. It also fills
                    // changedSettingsName and agePerfChanged, which are used below.
                    var settingsChanged=compareSettingsData()
                    (activity as MainActivity).saveUserDataInSharedPref(jsonObject,false)
                    // A status_code of "1" shows the server's message in a non-cancelable alert
                    // whose listener does nothing. The dialog stays open and no change flags are
                    // written.
                    if(jsonObject.has("status_code") && jsonObject.getString("status_code")=="1"){
                        val listener=object : KismetRequestAdapter.ConfirmationClickListener{
                            override fun onClick(isDeleted: Boolean) {
                            }

                            override fun onCancelled() {
                            }
                        }
                        val alertDialog=BasicAlertDialog(listener)
                        var bundle= Bundle()
                        bundle.putString("message",jsonObject.getString("message"))
                        bundle.putString("show_image","true")
                        alertDialog.arguments=bundle
                        alertDialog.isCancelable=false
                        alertDialog.show(activity!!.supportFragmentManager,"")
                    }else{
                        // Records whether anything changed, and what, for later readers of
                        // SETTINGS_CHANGED and settings_change_name. An unchanged save stores
                        // false and an empty array.
                        if(settingsChanged){
                            prefManager.savePreference("SETTINGS_CHANGED",true)
                            prefManager.savePreference("settings_change_name", JSONArray(changedSettingsName).toString())
                        }else{
                            prefManager.savePreference("SETTINGS_CHANGED",false)
                            prefManager.savePreference("settings_change_name", JSONArray().toString())
                        }
                        CustomToast(context!!, "Settings Updated successfully", Toast.LENGTH_SHORT).show()

                        // The advertising service is refreshed only when the age range changed,
                        // CHECK_KISMET_CONN is true and the service is already running.
                        if (agePerfChanged) {
                            if (prefManager.getPreference("CHECK_KISMET_CONN", true)) {
                                if (MainActivity.isMyServiceRunning(context!!) && agePerfChanged) {
                                    refreshIndividual()
                                }
                            }
                        }
                        // Closes the dialog and then replaces the main frame with a new top-ten
                        // fragment flagged settings_changed. This uses the captured activity,
                        // which doesn't depend on the dialog still being attached.
                        dismissAllowingStateLoss()
                        val fragment = WishTopTenUsersFragment()
                        val bundle=Bundle()
                        bundle.putBoolean("settings_changed",true)
                        fragment.arguments=bundle
                        (activity as MainActivity).fullScreen()
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, fragment).commit()

                    }

                }
            }

            override fun onResponse(jsonArray: JSONArray) {

            }
        }, context).callAPI(
            "Bearer ${prefManager.getPreference("x-auth", "")}", jsonObject
        )
    }

    // A non-empty selection counts as a used filter
    fun handleRequestFormat(selectedData: String): JSONArray {
        return if (!selectedData.equals("") && !selectedData.equals("[]")) {
            usedFiltersCount += 1
            JSONArray(selectedData)
        } else {
            JSONArray()
        }
    }

    /**
     * Same rule as handleRequestFormat, applied to the stored country selection.
     */
    fun handleCountryRequestFormat(selectedData: String) :JSONArray {
        return if (!selectedData.equals("") && !selectedData.equals("[]")) {
            usedFiltersCount += 1
            JSONArray(selectedData)
        } else {
            JSONArray()
        }
    }

    /**
     * Fills changedSettingsName with "age", "distance" and "country_filter" as each one differs.
     * The age check compares against startAge and endAge, which start from the stored range and
     * follow the age bar's listener.
     */
    fun compareSettingsData(): Boolean {
        var isSettingChanged = false
        changedSettingsName.clear()
        agePerfChanged = false
        // Guards the index reads below; the list is only filled by handleWishSettings.
        if (previouslySelectedAgeRange.size>0) {
            if (!previouslySelectedAgeRange[0].equals(startAge) || !previouslySelectedAgeRange[1].equals(endAge)) {
                changedSettingsName.add("age")
                isSettingChanged = true
                agePerfChanged = true
            }
        }
        // Compares as strings; for example, "50" and "50" count as unchanged.
        if (!previouslySelectedDistance.equals(maxDistance)) {
            changedSettingsName.add("distance")
            isSettingChanged = true
        }
        if(previouslySelectedCountrySettings!=countrySettings){
            changedSettingsName.add("country_filter")
            isSettingChanged = true
        }
        return isSettingChanged
    }

    /**
     * Sends the advertising service an intent with CLEAR_KISMET_RESTRICTED set. On Android 8.0
     * (API 26) and later it starts the service as a foreground service, as that platform requires,
     * and on older versions with startService.
     */
    fun refreshIndividual() {
        val mIntent = Intent(context, AdvertiseDeviceService(context!!).javaClass)
        mIntent.putExtra("CLEAR_KISMET_RESTRICTED", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), mIntent)
        } else {
            context!!.startService(mIntent)
        }
    }

}

package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.AdapterYoutubeVideosSameLeagueAlert
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.WishLocationCreditsFragment
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.AlertModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected{
    companion object {
        /**
         * Held in the companion object, so every instance shares it and it points at the view from
         * the latest onViewCreated.
         */
        private var toast_layout: TextView? = null
    }
    private lateinit var activity: AppCompatActivity
    private var _binding: FragmentWishSettingsBinding? = null
    private var prefManager: PrefManager? = null
    private lateinit var listDefaultReligion: ArrayList<String>
    private lateinit var listStar: ArrayList<String>
    private lateinit var listDefaultOrientation: ArrayList<String>
    private var usedFiltersCount:Int = 0
    private var countrySettings:Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        if(prefManager!!.getPreference("WISH_SETTINGS_SHOWCASE", false)){
            (this.activity as MainActivity).showShowcase(R.layout.wish_settings_showcase, 3000)
        }
        toast_layout = view.findViewById(R.id.toast_layout_wish_settings)
        // The TypeToken keeps the generic element type that erasure would drop, so Gson builds
        // AlertModel items rather than maps.
        val mType: Type = object : TypeToken<ArrayList<AlertModel?>?>() {}.type
        // Gson returns null for an empty string, so the non-null assertion below needs
        // SWIPE_VIDEOS to hold a JSON array.
        val mSwipesVideosList:ArrayList<AlertModel>? = Gson().fromJson(
            prefManager!!.getPreference("SWIPE_VIDEOS", ""),
            mType
        ) as ArrayList<AlertModel>?
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview_swipe_seting_videos)
        val mAdapter = AdapterYoutubeVideosSameLeagueAlert(mSwipesVideosList!!,activity as Activity)
        recyclerView.layoutManager = LinearLayoutManager(activity as Context,
            LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter = mAdapter
        val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        // An empty preference gives an empty list instead of the null Gson would return for an
        // empty string.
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
        setToolbar(activity = this.activity as MainActivity)
        prefManager = PrefManager.getInstance(context)
        usedFiltersCount = 0
        // While all countries are enabled, the distance seekbar is disabled and its labels greyed;
        // unchecking restores them.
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
        // Only when show_local_data is true does setWishData run; without arguments, or with the
        // flag false, getMySettingsFromServer runs instead.
        if(arguments !=null){
            if(arguments!!.getBoolean("show_local_data", false)){
                // Tab 2 shows the advanced filters pane and hides the general content.
                if(arguments!!.containsKey("tab") && arguments!!.getInt("tab")==2){
                    _binding!!.rlAdvancedFilters.visibility = View.VISIBLE
                    _binding!!.layoutContent.visibility = View.GONE
                    _binding!!.tvGeneral.setTextColor(context!!.getColor(R.color.grey_font))
                    _binding!!.tvAdvancedFilters.setTextColor(context!!.getColor(R.color.appcolor))
                    _binding!!.tvSwipeSettings.setTextColor(context!!.getColor(R.color.white))
                    _binding!!.tvDenotesPremium.setTextColor(context!!.getColor(R.color.white))
                }
                if(arguments!!.containsKey("is_location") && arguments!!.getBoolean("is_location")){
                    // Both onClick and onCancelled open the same place picker, so dismissing the
                    // alert still leads to location selection.
                    MainActivity.showBasicAlert("Congrats!","You have successfully purchased<br></br>Now you can update your Swipe search location","Continue","",getActivity()!!.supportFragmentManager,object:
                        KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(isReveal: Boolean) {
                            // Only the ID, name and coordinates are requested on the returned
                            // Place.
                            val fields = listOf(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.LAT_LNG
                            )

// Start the autocomplete intent.
                            val intent: Intent = Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields
                            ).build(activity as Context)
                            // The picked place comes back to this fragment under
                            // AUTOCOMPLETE_REQUEST_CODE.
                            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
                        }

                        override fun onCancelled() {
                            val fields = listOf(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.LAT_LNG
                            )

// Start the autocomplete intent.
                            val intent: Intent = Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields
                            ).build(activity as Context)
                            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
                        }

                    })

                }
                setWishData()
            }else{
                getMySettingsFromServer()
            }
        }else{
            getMySettingsFromServer()
        }
        // This applies tab 2 whether or not show_local_data is set; when it is set, the same
        // styling was already applied above.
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

        _binding!!.wishProfilesCity.setSafeClickListener {
            val mFragment : Fragment = WishLocationCreditsFragment()
            // No back stack entry is added, so pressing back does not return to this screen.
            getActivity()!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,mFragment).commit()
        }

        _binding!!.tvSwipeSettings.setSafeClickListener {
            val dialog1 = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            // The guidelines dialog is opened at position 1.
            bundle.putInt("current_pos", 1)
            dialog1.arguments = bundle
            dialog1.show(activity.supportFragmentManager,"")
        }

    }

}

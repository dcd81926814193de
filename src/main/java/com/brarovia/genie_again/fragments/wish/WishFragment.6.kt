package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

class WishFragment: Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {
    private var prefManager: PrefManager? = null
    private var fetchMoreData: Boolean = false
    private var rl_singleviewmode_layout: RelativeLayout?= null
    private var rlQjump: RelativeLayout?= null
    private var upperLL: LinearLayout?= null
    private var bottomView: LinearLayout?= null
    private lateinit var ll_enable_location: LinearLayout
    private var llBoostTab: LinearLayout?= null
    private var cpQjump: CircularProgressIndicator?= null
    private var advanceFilterLayout: LinearLayout?= null
    companion object{
        /**
         * Held in the companion object, so every WishFragment instance shares this one flag;
         * onCreateView resets it to false.
         */
        private var isFullScreen: Boolean = false
    }
    private var fetch_anim_imageview_single: ImageView?= null
    private var fetch_anim_imageview_upper: ImageView?= null
    private lateinit var image_allow_location: LinearLayout
    private var ivHeartView: ImageView?= null
    private var ivHeartViewLower: ImageView?= null
    private var ivHeartView3: ImageView?= null
    private var ivBoostGif: ImageView?= null
    private var remaining_fetches: TextView?= null
    private var ivBoostPremium: ImageView?= null
    private var ivBoost: ImageView?= null

    private var previouslySelectedDistance: String?= null
    var _binding: FragmentWishBinding?= null
    private var maxDistance: String?= ""
    private var previouslySelectedAgeRange: ArrayList<String> = ArrayList()
    private var startAge: String?= ""
    private var endAge: String?= ""
    private lateinit var activity: AppCompatActivity
    private var countrySettings: Boolean = false
    private var previouslySelectedCountrySettings: Boolean = false
    private var usedFiltersCount: Int = 0
    private lateinit var locationListener: KismetRequestAdapter.ConfirmationClickListener
    /**
     * Returns without doing anything until onCreateView has bound upperLL.
     */
    fun locationEnabledFetchUsers(){
        var locArray: JSONArray
        if (upperLL == null) {
            return
        }
        upperLL!!.visibility = View.VISIBLE
        image_allow_location.visibility = View.GONE
        val lat = prefManager!!.getPreference("lat", "0")
        val lng = prefManager!!.getPreference("long", "0")
        // "0" is the stored default, so only when both coordinates are missing is a fresh fix
        // requested. A single "0" coordinate is still sent as a real value.
        if(lat == "0" && lng == "0"){
            LocationProvider.requestSingleUpdate(activity as Context, this, locationListener)
        }
        else{
            // Longitude goes first and latitude second, as in GeoJSON. Swapping the two puts()
            // reverses the point. toFloat() throws NumberFormatException on a non-numeric stored
            // value.
            locArray = JSONArray()
            locArray.put(lng.toFloat())
            locArray.put(lat.toFloat())
            setRequestData(locArray)
        }
    }

    /**
     * No addToBackStack(), so pressing back does not return to this fragment after the replace.
     */
    fun gotoWishSettings() {
        (activity as AppCompatActivity).supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, WishSettingsFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment creation, not per view creation, so it survives view recreation.
        fetchMoreData = true
        prefManager = PrefManager.getInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the FragmentManager attaches the returned root itself.
        _binding = FragmentWishBinding.inflate(inflater, container, false)
        remaining_fetches = _binding!!.root.findViewById(R.id.remaining_fetches)
        fetch_anim_imageview_single = _binding!!.root.findViewById(R.id.fetch_anim_imageview_single)
        fetch_anim_imageview_upper = _binding!!.root.findViewById(R.id.fetch_anim_imageview_upper)
        rl_singleviewmode_layout  = _binding!!.root.findViewById(R.id.rl_singleviewmode_layout)
        ll_enable_location  = _binding!!.root.findViewById(R.id.ll_enable_location)
        upperLL  = _binding!!.root.findViewById(R.id.upperLL)
        image_allow_location  = _binding!!.root.findViewById(R.id.image_allow_location)
        bottomView  = _binding!!.root.findViewById(R.id.bottomView)
        advanceFilterLayout = _binding!!.root.findViewById(R.id.ll_advance_filter)
        ivHeartView = _binding!!.root.findViewById(R.id.heartsView)
        ivHeartViewLower = _binding!!.root.findViewById(R.id.heartsViewLower)
        ivHeartView3 = _binding!!.root.findViewById(R.id.heartsView_3)
        ivBoostGif = _binding!!.root.findViewById(R.id.iv_boost_gif)
        llBoostTab = _binding!!.root.findViewById(R.id.ll_boost_tab)
        cpQjump = _binding!!.root.findViewById(R.id.cp_qjump)
        rlQjump = _binding!!.root.findViewById(R.id.rl_qjump)
        ivBoost = _binding!!.root.findViewById(R.id.iv_boost)
        ivBoostPremium = _binding!!.root.findViewById(R.id.iv_boost_premium)
        isFullScreen = false
        return _binding!!.root
    }

    fun handleWishSettings() {
        maxDistance = prefManager!!.getPreference("max_distance", "50")
        previouslySelectedCountrySettings = prefManager!!.getPreference("country_filter", "false").toBoolean()
        // The listener is registered before the stored state is applied below, so restoring a
        // checked box also greys out and disables the distance seekbar. setChecked fires the
        // listener only when the state actually changes.
        _binding!!.checkboxEnableAllCountries.setOnCheckedChangeListener { buttonView, isChecked ->
            countrySettings = isChecked
            if (isChecked){
                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.appcolor))
                // With all countries enabled the distance limit does not apply, so the seekbar is
                // locked.
                _binding!!.rangeSeekbar1.isEnabled = false
                _binding!!.rangeSeekbar1.invalidate()
            } else{
                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.rangeSeekbar1.isEnabled = true
                _binding!!.rangeSeekbar1.invalidate()
            }
        }
        if (previouslySelectedCountrySettings == true)
            _binding!!.checkboxEnableAllCountries.isChecked = true
        else
            _binding!!.checkboxEnableAllCountries.isChecked = false

        // The second lookup defaults to "", so an unset key or an explicitly empty value falls
        // back to 50 km.
        if (prefManager!!.getPreference("max_distance", "50") == null || prefManager!!.getPreference("max_distance", "") as String == ""){
            _binding!!.selectedDistance.text = "50"+"km"
            _binding!!.rangeSeekbar1.setSelectedMaxValue(50)
            previouslySelectedDistance = "50"

        }else{
            _binding!!.selectedDistance.text = prefManager!!.getPreference("max_distance", "50")+"km"
            // toInt() throws NumberFormatException if a non-numeric distance was stored.
            _binding!!.rangeSeekbar1.setSelectedMaxValue(prefManager!!.getPreference("max_distance", "50").toInt())
            previouslySelectedDistance = prefManager!!.getPreference("max_distance", "50")

        }

        // Every drag step is persisted immediately. Nothing waits for a confirm action.
        _binding!!.rangeSeekbar1.setOnRangeSeekBarChangeListener { seekBar, `object`, `object1` ->
            _binding!!.selectedDistance.text = `object1`.toString()+"km"
            maxDistance = `object1`.toString()
            prefManager!!.savePreference("max_distance", maxDistance)
        }
        _binding!!.rangeSeekbar1.mSingleThumb = true
        // Defaults to 18 to 100 when no age range has been saved.
        _binding!!.rangeSeekbar.setSelectedMinValue(prefManager!!.getPreference("age_start", "18").toInt())
        _binding!!.rangeSeekbar.setSelectedMaxValue(prefManager!!.getPreference("age_end", "100").toInt())
        // The range is recorded as strings, min first and max second.
        previouslySelectedAgeRange.add(_binding!!.rangeSeekbar.selectedMinValue.toString())
        previouslySelectedAgeRange.add(_binding!!.rangeSeekbar.selectedMaxValue.toString())
        _binding!!.ageRangeTextview.text = _binding!!.rangeSeekbar.selectedMinValue.toString() + " - " + _binding!!.rangeSeekbar.selectedMaxValue.toString()
        _binding!!.rangeSeekbar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
            _binding!!.ageRangeTextview.text = minValue.toString() + " - " + maxValue.toString()
            startAge = minValue.toString()
            endAge = maxValue.toString()
            prefManager!!.savePreference("age_start", startAge)
            prefManager!!.savePreference("age_end", endAge)
        }
    }

    /**
     * "" and "[]" both mean no filter and return an empty array without counting. Any other input,
     * including "[ ]", counts as one used filter. The count is incremented before parsing, so
     * malformed input is still counted before the JSONException propagates.
     */
    @Throws(JSONException::class)
    fun handleRequestFormat(selectedData: String):JSONArray{
        return if (selectedData == "" || selectedData == "[]"){
            JSONArray()
        }else{
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }
    /**
     * This follows the same rules as handleRequestFormat. Empty input is not counted. Anything
     * else increments usedFiltersCount before the parse, which may throw.
     */
    @Throws(JSONException::class)
    fun handleCountryRequestFormat(selectedData: String):JSONArray{
        return if (selectedData == "" || selectedData == "[]"){
            JSONArray()
        }else{
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }
}

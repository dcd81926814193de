package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.google.android.libraries.places.widget.Autocomplete
import java.io.IOException
import java.util.Locale

class WishSettingsFragment : Fragment(),
        GetSelectedValues, GetSelected{
    private var _binding: FragmentWishSettingsBinding? = null
    private val AUTOCOMPLETE_REQUEST_CODE = 0
    private var educationAlreadyClicked = false
    private var drinkingAlreadyClicked = false
    private var smokingAlreadyClicked = false
    private var ethnicityAlreadyClicked = false
    private var orientationAlreadyClicked = false
    private var religionAlreadyClicked = false
    private var countryAlreadyClicked = false
    private var heightAlreadyClicked = false
    private var starAlreadyClicked = false
    private var exerciseAlreadyClicked = false
    private var politicsAlreadyClicked = false
    private var kidsStatusAlreadyClicked = false
    private var kidsAlreadyClicked = false
    private var relationshipAlreadyClicked = false
    private var petsAlreadyClicked = false
    private var lookingForAlreadyClicked = false
    var previousListCountry: ArrayList<SelectedCountry> = ArrayList()
    private var usedFiltersCount = 0
    var increaseCount = false
    fun openCountryViewIfSelected(item:SelectedCountry) {
        // Duplicates, by SelectedCountry equality, are not added again.
        if (!previousListCountry.contains(item))
            previousListCountry.add(item)
        _binding!!.etCountry.visibility = View.VISIBLE
        _binding!!.rlCountry.background = resources.getDrawable(R.drawable.background_btn_send_white)
        // The tag marks the switch as already turned on, so repeated calls check it and bump the
        // used-filters count at most once until the tag is cleared.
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
        // Only an OK result for request code 0 is handled; cancels and errors are ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            val lat = place.latLng!!.latitude
            val lng = place.latLng!!.longitude
            try {
                // An IOException from the geocoder is swallowed, leaving the city label unchanged.
                val cityName = getCityName(lat, lng, context!!)
                _binding!!.wishProfilesCity.text = cityName
            } catch (e: IOException) {
            }
        }
    }
    @Throws(IOException::class)
    fun getCityName(lat: Double, lang: Double, context: Context): String {
        val geoCoder = Geocoder(context, Locale.getDefault())
        // This asks for up to three addresses; the first with a non-blank locality wins, and if
        // none has one the result is an empty string.
        val address = geoCoder.getFromLocation(lat, lang, 3)
        var cityName = ""
        for (adr in address!!) {
            val city = adr.locality
            if (city != null && city.trim { it <= ' ' } != "") {
                cityName = city
                break
            }
        }
        return cityName
    }
    // Clears all "already clicked" flags and sends a synthetic touch-down to the view.
    private fun callOnTouchManually(v:View?){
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
        // The event sits at (0,0), with an event time 100 ms after its down time.
        val m1: MotionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0F, 0F, 0)
        v!!.dispatchTouchEvent(m1)
    }
    companion object{
        var toast_layout: TextView? = null
        var alreadyShowing = false
        fun showToast(){
            // Without a registered TextView the call does nothing.
            if(toast_layout==null){
                return
            }
            toast_layout!!.visibility = View.VISIBLE
            // The fade multiplies with the view's own alpha, so this is reset to 1 so that every
            // run starts fully visible.
            toast_layout!!.alpha = 1.0f
            val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = 900
            fadeAnimation.interpolator = LinearInterpolator()
            // With REVERSE and three repeats the fade runs four passes of 900 ms (out, in, out,
            // in), about 3.6 s before onAnimationEnd hides the view.
            fadeAnimation.repeatCount = 3
            fadeAnimation.repeatMode = Animation.REVERSE
            fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Ending hides the view again and clears alreadyShowing; showToast itself never
                // sets that flag.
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
}

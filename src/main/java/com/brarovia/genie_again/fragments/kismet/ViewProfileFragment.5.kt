package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

class ViewProfileFragment : Fragment(), OnResponseEventListner, OnMapReadyCallback {

    private lateinit var activity: AppCompatActivity
    private var user : UserModel? = null

    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onError(errorString: String) {
    }

    /**
     * Holds the label and icon for one small card in the flex layout.
     */
    class UserPersonalSettings(itemName: String, itemSymbol: Drawable) {
        var itemName: String = itemName
        var itemSymbol: Drawable = itemSymbol
    }

    /**
     * Appends one card per item without clearing mFlexCard first, so calling it twice shows
     * duplicates. An empty list adds nothing. Throws if the fragment has no context.
     */
    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<UserPersonalSettings>,
        mFlexCard: FlexboxLayout
    ) {
        for (i in list.indices) {

            //inflate small card layout
            val mSmallCard = LayoutInflater.from(context!!).inflate(
                R.layout.wish_small_card_flex, null, false
            ) as RelativeLayout

            //add small card layout margin
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels: 49 to the right and 24 below each card.
            params.setMargins(0, 0, 49, 24)

            //initialize small card widgets
            val mWishName = mSmallCard.findViewById<TextView>(R.id.flex_item)
            val mWishSymbol = mSmallCard.findViewById<ImageView>(R.id.wish_symbol_image)

            mWishSymbol.setImageDrawable(list[i].itemSymbol)
            mWishSymbol.setColorFilter(ContextCompat.getColor(context!!, R.color.white))
            //set small card items information
            mWishName.text = list[i].itemName

            //add small card in mFlexCard (flex box layout)
            mFlexCard.addView(mSmallCard, params)

        }
    }

    /**
     * Arguments take longitude before latitude for each point. This is the haversine great-circle
     * distance: for points 1 degree of latitude apart, c is about 0.01745 rad, giving 69.1 miles,
     * or about 111.2 km, shown as "111 km away".
     */
    fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float):String{

        val Radius = 3958.75; // radius of earth in miles
        val dLat = Math.toRadians((lat_b - lat_a).toDouble())
        val dLng = Math.toRadians((lng_b - lng_a).toDouble())
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat_a.toDouble())) * cos(Math.toRadians(lat_b.toDouble())) *
                sin(dLng / 2) * sin(dLng / 2)
        val c =  2 * atan2(sqrt(a), sqrt(1- a));
        var dist = Radius * c;
        dist *= 1.6093   // miles to km
        val distKm = dist.toFloat()

        // Anything under 1 km is reported as "1 km away", so the text never reads "0 km away".
        if(distKm<1)
            return "1 km away"

        // Rounds to a whole number using the default locale's formatting.
        return "${String.format("%.0f", distKm)} km away"
    }

    fun showMapAndTimes() {
        val type = arguments?.getString("where")
        if(type == "match") {
            val lat = arguments?.getString("lat", "0")
            // A "lat" of "0", the default, means no location was passed, and the dialog without a
            // map is shown instead.
            if(lat!="0") {
                val long = arguments?.getString("lng", "0")
                val firstSeen = arguments!!.getString("first_seen", "0")
                val lastSeen = arguments!!.getString("last_seen", "0")
                val mapFragment = FragmentMap()
                val bundle = Bundle()
                bundle.putDouble("lat",lat!!.toDouble())
                bundle.putDouble("long",long!!.toDouble())
                bundle.putString("first_seen",firstSeen)
                bundle.putString("last_seen",lastSeen)
                mapFragment.arguments=bundle
                mapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
            }
            else{
                val noMapFragment = FragmentNoMap()
                val bundle = Bundle()
                // On the match path without a location, both times are sent as empty strings
                // rather than the passed values.
                bundle.putString("first_seen","")
                bundle.putString("last_seen","")
                noMapFragment.arguments=bundle
                noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
            }
        }
        else{
            var firstSeen = ""
            var lastSeen = ""
            // Both seen times are built only when createdAt is set; otherwise both stay empty.
            if(user!!.createdAt!=null)
            {
                val simpleDateFormat = SimpleDateFormat("dd MMM,yy")
                val simpleTimeFormat = SimpleDateFormat("h:mm a")
                val currentTimeZone = TimeZone.getDefault()
                simpleDateFormat.timeZone = currentTimeZone

                // Gives text like "3:05 pm", with the AM/PM marker lowercased.
                val first_time = simpleTimeFormat.format(user!!.createdAt).replace("AM","am").replace("PM","pm")
                // The comma in the date pattern becomes an apostrophe, giving a day, month and
                // two-digit year such as "07 Mar'yy".
                val first_date = simpleDateFormat.format(user!!.createdAt).replace(",","\'")
                firstSeen = "$first_time @ $first_date"
                val last_time = simpleTimeFormat.format(user!!.updatedAt).replace("AM","am").replace("PM","pm")
                val last_date = simpleDateFormat.format(user!!.updatedAt).replace(",","\'")
                lastSeen = "$last_time @ $last_date"
            }
            val location = user!!.location
            if(location != null) {
                val coordinates = location.coordinates
                if (coordinates != null && coordinates.isNotEmpty()) {
                    // Coordinates are stored longitude first, latitude second, so index 1 is the
                    // latitude.
                    val lat = coordinates[1]
                    val long = coordinates[0]
                    val mapFragment = FragmentMap()
                    val bundle = Bundle()
                    bundle.putDouble("lat",lat.toDouble())
                    bundle.putDouble("long",long.toDouble())
                    bundle.putString("first_seen",firstSeen)
                    bundle.putString("last_seen",lastSeen)
                    mapFragment.arguments=bundle
                    mapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
                } else {
                    val noMapFragment = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", firstSeen)
                    bundle.putString("last_seen", lastSeen)
                    noMapFragment.arguments = bundle
                    noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
                }
            } else
                {
                    val noMapFragment = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", firstSeen)
                    bundle.putString("last_seen", lastSeen)
                    noMapFragment.arguments = bundle
                    noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")

                }
        }
    }

    fun getCountryList(): List<CCPCountry> {
        // Country names come back in English, whatever the device locale.
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    fun toggleUiFlags(activity: Activity){
        // The legacy system UI flags are applied only below API 30. On newer versions this does
        // nothing.
        if (Build.VERSION.SDK_INT < 30) {
            val decorView = activity.window.decorView
            val hideSystemBars: Int = decorView.systemUiVisibility
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // With sticky immersive mode, a swipe reveals the bars only briefly before they hide
            // again.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }

    fun hideNavigation() {

        if (Build.VERSION.SDK_INT < 30) {
            // Uses the lateinit activity field, which must be assigned before this runs or it
            // throws.
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    fun updateInstaImagesExpired(context: Context, userId: String) {

        // The stored auth token is sent as a Bearer credential.
        val authToken = "Bearer "+ PrefManager.getInstance(context)
            .getPreference("x-auth", "").toString()
        val matchingParams = JSONObject()
        matchingParams.put("userID", userId)
        val server =
            Server("https://prod.backend.example/v1/insta/imageExpired", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onError(errorString: String) {
                }
            }, context)
        server.callAPI(authToken, matchingParams)
    }

    override fun onMapReady(map: GoogleMap) {
        TODO("Not yet implemented")
    }
}

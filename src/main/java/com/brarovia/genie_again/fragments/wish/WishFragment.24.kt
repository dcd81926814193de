package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

class WishFragment : Fragment(),
    OnResponseEventListner,
    LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount,
    ShowKismetToast {
    var crushRequestCount = 0
    private var showCrushCreditPopup = false

    /**
     * Must be assigned before callFetchAPI runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: AppCompatActivity

    /**
     * Companion state is shared by every WishFragment instance and outlives any single one.
     * initializeAllData never resets it, so swipe lists and flags carry over across recreation.
     */
    companion object {
        var toast_layout: TextView? = null
        var mShaker: ShakeListener? = null
        var isFullScreen = false
        var alreadyShowingSwipesFinishedCard = false
        var frontImages = ArrayList<String>()

        var loadedImage = 0
        val alreadyActioned = HashSet<String>()
        var leftSwiped = ArrayList<SwipedItem>()
        var rightSwiped = ArrayList<SwipedItem>()
        var auto_leftSwiped = ArrayList<SwipedItem>()
        var wish_crush_req = ArrayList<SwipedItem>()
        var lapsed_users = ArrayList<SwipedItem>()
        var listWishView = ArrayList<WishView>()

        val alreadyActionedRequested = HashSet<String>()
        var leftSwipedRequested = ArrayList<SwipedItem>()
        var rightSwipedRequested = ArrayList<SwipedItem>()
        var auto_leftSwipedRequested = ArrayList<SwipedItem>()
        var wish_crush_reqRequested = ArrayList<SwipedItem>()
        var lapsed_usersRequested = ArrayList<SwipedItem>()
        var listWishViewRequested = ArrayList<WishView>()


        /**
         * Both counters start at 3, not 0, and initializeAllData does not reset them.
         */
        var leftSwipeCountForUpperCards =
            3 // Keeps a track of cards swiped auto/manually for upper card
        var leftSwipeCountForLowerCards =
            3 // Keeps a track of cards swiped auto/manually for lower card
        var fetchFunctionality = true
        var fetchCount = 0

        /**
         * Plays the fade on toast_layout and hides it when done. Does nothing while toast_layout
         * is null. Starting a new animation on the view replaces any fade still running.
         */
        fun showToast() {
            toast_layout?.apply {
                visibility = View.VISIBLE
                alpha = 1f
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = 900 // Set the duration of the fade-out animation
                fadeOut.interpolator = LinearInterpolator()
                // With REVERSE, 1 + 3 passes of 900 ms run 1→0→1→0→1, about 3.6 s in all. The view
                // ends fully opaque, so onAnimationEnd must set GONE to hide it.
                fadeOut.repeatCount = 3 // Repeat the animation three more times
                fadeOut.repeatMode = AlphaAnimation.REVERSE
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        toast_layout?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                startAnimation(fadeOut)
            }

        }
    }

    private var fetchMoreData = false
    private var fetchingData = false
    private var fetchMap: LinkedHashMap<String, String>? = null
    private var toBeFetched: LinkedHashMap<UserModel, String>? = null
    private var allWishUsersQueue: LinkedList<UserModel>? = null
    private var alreadyHave: HashSet<String>? = null
    private var lastFullyCachedUserIndex: Int = 0
    private var RECORD_REQUEST_CODE = 101
    private var count = 0
    private var i = 0
    private var singleViewFullScreenHeight = 0
    private var singleViewNormalScreenHeight = 0
    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0
    private var singleCardPosition = 0
    private var usersToBeCached: ArrayList<UserModel>? = null
    var prefManager: PrefManager? = null

    private var totalUsersInMySearch: String? = "0"
    private var arr_upper_profile = ArrayList<UserModel>()
    private var arr_lower_profile = ArrayList<UserModel>()
    private var autoswipe = true

    private var fromDisableAdvance = false
    private var fetchLocationAndUsers = false
    private var showSwipesFinishedDialog = false
    private var lapsed = false


    fun callFetchAPI(userID: String) {
        // creating the json object to create the call for the fetch APi
        val x_access_token = "Bearer ${prefManager!!.getPreference("x-auth", "")}"
        val jsonObject = JSONObject()
        jsonObject.put("userID", prefManager!!.getPreference("USER_ID", ""))
        // Casting to Number accepts whatever numeric type was stored under the key, so any of them
        // converts to Int. A non-numeric stored value throws ClassCastException.
        jsonObject.put("free_wish_fetch", (prefManager!!.getPreference("FREE_FETCHES_COUNT", 0) as Number).toInt())
        jsonObject.put("paid_wish_fetch", (prefManager!!.getPreference("PURCHASED_FETCHES_COUNT", 0) as Number).toInt())
        Server(
            "https://api.app.example/v1/swipe/updateFetch",
            object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {

                }

                // The server's counts overwrite the local ones, so local fetch counts follow the
                // last successful response. getInt throws JSONException if either key is absent.
                override fun onResponse(jsonObject: JSONObject) {
                    prefManager!!.savePreference("FREE_FETCHES_COUNT", jsonObject.getInt("free_wish_fetch"))
                    prefManager!!.savePreference("PURCHASED_FETCHES_COUNT", jsonObject.getInt("paid_wish_fetch"))

                    // run on UI thread
                    (activity as MainActivity).runOnUiThread {
                        setFetchCount()
                    }
                }

                override fun onError(errorString: String) {

                }
            },
            activity
        ).callAPI(x_access_token, jsonObject)
    }

    private fun checkFreeCrushAvailable() {

    }

    /**
     * Resets only instance state to its start values. Collections are replaced rather than
     * cleared, so earlier references keep their old contents.
     */
    fun initializeAllData() {
        singleViewFullScreenHeight = 0
        singleViewNormalScreenHeight = 0

        fromDisableAdvance = false
        fetchLocationAndUsers = false
        showSwipesFinishedDialog = false
        lapsed = false
        // Set to true here, although the field's initial value is false.
        showCrushCreditPopup = true

        crushRequestCount = 0

        currentUpperCardPosition = 0
        currentLowerCardPosition = 0
        singleCardPosition = 0
        fetchMoreData = false
        fetchingData = false

        usersToBeCached = ArrayList<UserModel>()
        totalUsersInMySearch = "0"
        arr_upper_profile = ArrayList<UserModel>()
        arr_lower_profile = ArrayList<UserModel>()

        autoswipe = true

        fetchMap = LinkedHashMap()
        toBeFetched = LinkedHashMap()
        allWishUsersQueue = LinkedList()
        alreadyHave = HashSet()
        lastFullyCachedUserIndex = 0
        RECORD_REQUEST_CODE = 101
        count = 0
        i = 0
    }

    fun printLogs() {
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    fun removeLocationCallback() {
    }

}

package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.dialogs.GiveAlwaysLocationPermission
import com.brarovia.genie_again.fragments.dialogs.SwipingModeSwitchingDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import android.location.LocationManager
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class WishFragment : Fragment(),OnResponseEventListner,LocationProvider.LocationCallback,
CrushClickListener,UpdateCount,ShowKismetToast{

    /**
     * These values live on the class, not the instance, so every WishFragment and any other reader
     * shares them.
     */
    companion object{
      var loadedImage = 0
        var fetchFunctionality = true
        var isFullScreen = false
    }

    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0
    private var allWishUsersQueue = LinkedList<UserModel>()
    private var arr_upper_profile = ArrayList<UserModel>()
    private var arr_lower_profile = ArrayList<UserModel>()

    lateinit var activity :AppCompatActivity
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    private var i = 0
    private var count=0
    private var singleCardPosition = 0
    private var singleModeEnabled = false
    private var showCase = false
    var showCaseVisible = false
    private lateinit var ll_enable_location : LinearLayout
    private lateinit var image_allow_location : LinearLayout
    private var upperLL : LinearLayout? = null
    private var rl_singleviewmode_layout : RelativeLayout? = null
    private var remaining_fetches : TextView? = null
    var prefManager: PrefManager? = null
    private var alreadyHave = HashSet<String>()
    private lateinit var locationListener : KismetRequestAdapter.ConfirmationClickListener

    fun backToDoubleViewMode() {
        loadedImage = 0

        singleModeEnabled = false

        val temp = arrayListOf<UserModel>()

        // Copies only the users from singleCardPosition onward, so profiles already passed in
        // single mode are dropped. If singleCardPosition is at or past the end, temp stays empty
        // and temp.size-1 below is -1.
        for (i in singleCardPosition..allWishUsersQueue.size-1){
            temp.add(allWishUsersQueue.get(i))
        }

        // The queue is cleared only after temp has been copied from it. Reversing these steps
        // would hand an empty list to setUserData.
        allWishUsersQueue.clear()
        arr_upper_profile.clear()
        arr_lower_profile.clear()

        currentUpperCardPosition = 0
        currentLowerCardPosition = 0

        adapter?.notifyDataSetChanged()
        adapter2?.notifyDataSetChanged()

        // When cached images still work, the non-caching path is used.
        if(Utils.cachedImagesStillWorking(context!!)) setUserDataWithoutCaching(temp,temp.size-1)
        else setUserData(temp,temp.size-1)

        printLogs()
        setFetchCount()
    }

    fun setFetchCount(){
        var totalFetches = 0

        // Single mode counts only purchased fetches, while double mode adds the free ones. For
        // example, free 3 and purchased 2 shows 5 in double mode and 2 in single mode. A total of
        // 0 or less hides the counter.
        totalFetches = prefManager!!.getPreference("PURCHASED_FETCHES_COUNT",0)
        if(!singleModeEnabled) totalFetches =  prefManager!!.getPreference("FREE_FETCHES_COUNT",0) +
                prefManager!!.getPreference("PURCHASED_FETCHES_COUNT",0)

        if(totalFetches>0) {
            remaining_fetches!!.visibility = View.VISIBLE
            remaining_fetches!!.text = totalFetches.toString()
        }
        else remaining_fetches!!.visibility = View.GONE
    }

    fun showSwitchingPopup(){
        val dialog = SwipingModeSwitchingDialog(
            object : ModeSelectionListenerWhileSwitchingToSingle{
                override fun onSelectedListener(actionSelected: String) {
                    fetchFunctionality = true
                    if(actionSelected=="single") {
                        ProgressDialogUtils.showSwitchingSingleModeDialog(activity,"single")
                        (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode?.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                        prefManager!!.savePreference("EXCEED_SINGLE_SWIPE_INTERVAL", System.currentTimeMillis())
                        convertIntoSingleViewMode()
                    }
                }

            }
        )

        dialog.isCancelable = false
        // Fetching stays off while this non-cancelable dialog is open. It is switched back on in
        // onSelectedListener for any choice, before the choice is checked.
        fetchFunctionality = false
        dialog.show(
            activity.supportFragmentManager,
            ""
        )
    }

    fun updateSingleViewModeDeactivated(){
        val token = "Bearer ${prefManager!!.getPreference("x-auth")}"

        val obj = JSONObject()
        obj.put("userID",prefManager!!.getPreference("USER_ID",""))

        Server("https://api.matchmaker.example/v1/swipe/deactivateSingleViewMode",object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
               ProgressDialogUtils.dismissDialog(activity)

                if(jsonObject.has("status_code")){
                    val status_code = jsonObject.getString("status_code")

                    when(status_code){
                        "100" -> {
                        }

                    }
                }
            }

            override fun onResponse(jsonArray: JSONArray) {
                ProgressDialogUtils.dismissDialog(activity)
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(context!!,"Error",0).show()
            }

        },context).callAPI(token,obj)
    }

    fun updateUserLocation(){
        val token = "Bearer ${prefManager!!.getPreference("x-auth")}"
        val obj = JSONObject()
        obj.put("userID",prefManager!!.getPreference("USER_ID",""))

        val arr = JSONArray()
        // The array is built as longitude then latitude. Missing preferences default to "0.0", and
        // a stored value that does not parse makes toFloat throw.
        arr.put(prefManager!!.getPreference("long","0.0").toFloat())
        arr.put(prefManager!!.getPreference("lat","0.0").toFloat())
        obj.put("location",arr)

        // No request is sent while the fragment is detached. The callbacks still dereference
        // context with !!.
        if (context!=null) {
            Server("https://api.matchmaker.example/v1/users/updateLocation",object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if(jsonObject.has("status_code")) {
                        when (jsonObject.getString("status_code")) {
                            "100" -> {
                                jsonObject.getString("message")
                            }
                        }
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context!!,"Error",0).show()
                }

            },context).callAPI(token,obj)
        }
    }

    fun checkLocationEnabled() : Boolean{

        var locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var GPSStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        var NetworkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // When both GPS and network providers are off, the enable-location prompt replaces the
        // card layouts, and the queues, positions, seen-ID set and count are reset. The method
        // then returns false.
        return if(!GPSStatus && !NetworkStatus){
            image_allow_location.visibility = View.GONE
            ProgressDialogUtils.dismissDialog(activity)
            ll_enable_location.visibility = View.VISIBLE
            upperLL!!.visibility = View.GONE
            rl_singleviewmode_layout!!.visibility = View.GONE
            allWishUsersQueue.clear()
            arr_upper_profile.clear()
            arr_lower_profile.clear()
            currentLowerCardPosition = 0
            singleCardPosition = 0
            alreadyHave.clear()
            count = 0

            false
        }else true
    }

    fun handleLocationBackgroundCondition() {

        val perm_coarse = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Check if location permissions are granted at all
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && perm_coarse) {
            val bg = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Within this branch fg is always true, because the outer check already required
            // ACCESS_FINE_LOCATION, so the else-if below runs whenever background access is
            // missing.
            val fg = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

            if (bg) {
                // Background location is already granted
                if (!MainActivity.fetchingRegularLocation) {
                    LocationProvider.requestRegularUpdates(activity, this, locationListener)
                }
                return // No need to ask for background permission again
            } else if (fg) {
                // Only foreground location is granted
                val lastTime = prefManager!!.getPreference("LAST_BACKGROUND_PERMISSION_TIME", 0L)
                // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms.
                val twoDaysMillis = 2 * 24 * 60 * 60 * 1000L // 2 days in milliseconds

                // A missing timestamp reads as 0, so the dialog appears on the first check. The
                // time is saved before showing, so a dismissed dialog still waits two days before
                // asking again.
                if (System.currentTimeMillis() - lastTime > twoDaysMillis) {
                    prefManager!!.savePreference("LAST_BACKGROUND_PERMISSION_TIME", System.currentTimeMillis())

                    // Ask for ACCESS_BACKGROUND_LOCATION via custom dialog
                    val dialog = GiveAlwaysLocationPermission(this)
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 9 and below
            if (!MainActivity.fetchingRegularLocation) {
                LocationProvider.requestRegularUpdates(activity, this, locationListener)
            }
        }
    }

    fun showCase(time : Int){
        prefManager!!.getPreference("PROFILE_PERCENTAGE",0)

        if(prefManager!!.getPreference("WISH_SHOWCASE",false)) {
            var currentMillis = System.currentTimeMillis()
            var timeinMillis = prefManager!!.getPreference("LAST_WISH_SHOWCASE_TIME",0L)
            // 24*60*60*1000 = 86,400,000 ms, so the showcase appears at most once per day.
            if(currentMillis - timeinMillis > 24*60*60*1000){
                prefManager!!.savePreference("LAST_WISH_SHOWCASE_TIME",System.currentTimeMillis())
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                showCaseVisible = true
                (activity as MainActivity).showShowcase(R.layout.wish_complete_profile_showcase, time)
                if (!isFullScreen) {
                    // The toast waits for the showcase duration plus one second. isFullScreen is
                    // checked again when the delay ends, because it may change in the meantime.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showCaseVisible = false
                        if (!isFullScreen) showCustomToastForKismet()
                    }, (time + 1000).toLong())
                }
            }else if(!showCaseVisible && !isFullScreen){
                // Without a showcase, the toast follows after a fixed 3000 ms delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    showCustomToastForKismet()
                },3000)
            }
        }else if(!showCaseVisible && !isFullScreen){
            Handler(Looper.getMainLooper()).postDelayed({
                showCustomToastForKismet()
            },3000)
        }
    }
}

package com.brarovia.genie_again.fragments.wish

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener,
    UpdateCount, ShowKismetToast {
    private lateinit var activity: AppCompatActivity
    private lateinit var image_allow_location: LinearLayout
    private var prefManager: PrefManager? = null
    private var reqCount = 0

    /**
     * Companion fields are static, so they outlive any single fragment instance and are shared
     * across recreations.
     */
    companion object {
        // Already Actioned
        private val alreadyActioned = HashSet<String>() // Already actioned

        // Left Swiped Users
        private var leftSwiped = ArrayList<SwipedItem>()

        // Right Swiped Users
        private var rightSwiped = ArrayList<SwipedItem>()

        // Auto left swiped Users
        private var auto_leftSwiped = ArrayList<SwipedItem>()

        // Wish Crush Request
        private var wish_crush_req = ArrayList<SwipedItem>()

        // Wish Lapsed users
        private var lapsed_users = ArrayList<SwipedItem>()

        // Wish View users
        private var listWishView = ArrayList<WishView>()

        // Already Actioned
        private val alreadyActionedRequested = HashSet<String>() // Already actioned

        // Left Swiped Users
        private var leftSwipedRequested = ArrayList<SwipedItem>()

        // Right Swiped Users
        private var rightSwipedRequested = ArrayList<SwipedItem>()

        // Auto left swiped Users
        private var auto_leftSwipedRequested = ArrayList<SwipedItem>()

        // Wish Crush Request
        private var wish_crush_reqRequested = ArrayList<SwipedItem>()

        // Wish Lapsed users
        private var lapsed_usersRequested = ArrayList<SwipedItem>()

        // Wish View users
        private var listWishViewRequested = ArrayList<WishView>()
    }

    var rl_singleviewmode_layout : RelativeLayout? = null
    private var upperLL : LinearLayout? = null
    private lateinit var ll_enable_location : LinearLayout
    private var advancedFilterButton = false
    private var fetchingData = false
    var allWishUsersQueue = LinkedList<UserModel>()

    private var fetchMoreData = false
    var alreadyHave = HashSet<String>()

    private var showingAlwaysLocationPermission = false

    fun handleLocationPermission() {
        PermissionManager(arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), object : OnPermissionEventListner {
            override fun onPermissionDenied(permissionStatus: String) {
                // If only fine location is denied but coarse is granted, users are still fetched
                // using the approximate location.
                if(ActivityCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED){
                    fetchLocationAndUsers = true
                    if(alreadyHave.size == 0){
                        ProgressDialogUtils.showDialog(activity)
                    }
                    LocationProvider.requestSingleUpdate(activity, this@WishFragment, this@WishFragment.locationListener)
                    return
                }
                // With no location access, all card state is cleared and only the allow-location
                // button is shown.
                ProgressDialogUtils.dismissDialog(activity)
                ll_enable_location.visibility = View.GONE
                upperLL!!.visibility = View.GONE
                rl_singleviewmode_layout!!.visibility = View.GONE
                allWishUsersQueue.clear()
                arr_upper_profile.clear()
                arr_lower_profile.clear()
                singleCardPosition = 0
                currentLowerCardPosition = 0
                currentLowerCardPosition = 0
                alreadyHave.clear()
                count = 0
                ProgressDialogUtils.dismissDialog(activity)
                image_allow_location.visibility = View.VISIBLE
                // Opens this app's system settings page. The result returns with the
                // LOCATION_PERMISSION request code.
                setSafeClickListener(image_allow_location) {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).let {
                        it.data = Uri.fromParts("package", activity.packageName, null)
                        startActivityForResult(it,LOCATION_PERMISSION)
                    }
                }
            }

            override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                if (alreadyHave.size == 0) {
                    ProgressDialogUtils.showDialog(activity)
                }
                fetchLocationAndUsers = true
                // The single update gives a prompt first fix, and the regular updates keep it
                // current afterwards.
                LocationProvider.requestSingleUpdate(activity, this@WishFragment, locationListener)
                LocationProvider.requestRegularUpdates(activity, this@WishFragment, locationListener)
            }

        },context, 1005).requestPermissions()
    }

    /**
     * Returns one of "Male", "Female", "Other" or "All", matched case-insensitively. Any other or
     * missing value yields "All".
     */
    fun getSelectedGender(): String? {
        // With no gender_pref saved, the choice falls back to the stored "gender" value. For
        // example, a stored "male" returns "Male".
        return if(prefManager!!.getPreference("gender_pref", "").equals("",true)) {
            if ((prefManager!!.getPreference("gender") as String?).equals("male",true)) {
                "Male"
            } else if ((prefManager!!.getPreference("gender") as String?).equals("female",true)) {
                "Female"
            } else if ((prefManager!!.getPreference("gender") as String?).equals("other",true)) {
                "Other"
            } else {
                "All"
            }
        }else{
            if ((prefManager!!.getPreference("gender_pref") as String?).equals("Male",true)) {
                "Male"
            } else if ((prefManager!!.getPreference("gender_pref") as String?).equals("Female", true)) {
                "Female"
            } else if ((prefManager!!.getPreference("gender_pref") as String?).equals("Other", true)) {
                "Other"
            } else if ((prefManager!!.getPreference("gender_pref") as String?).equals("All", true)) {
                "All"
            } else {
                "All"
            }
        }
    }

    fun setRequestData(locArray: JSONArray) {
        // Only one suggestions request runs at a time; while fetchingData is true, further calls
        // are ignored.
        if (!fetchingData) {
            // The progress dialog shows only before the first request, so later requests load
            // without blocking the screen.
            if (reqCount == 0)
                ProgressDialogUtils.showDialog(activity)
            fetchingData = true
            var settings_changed = prefManager!!.getPreference<Boolean>("SETTINGS_CHANGED", true)
            val jsonObject = JSONObject()
            jsonObject.put("gender", getSelectedGender())
            // Disabling advanced filters always reports settings as changed, whatever the stored
            // flag says.
            if (advancedFilterButton) {
                jsonObject.put("disable_adv_filters", true)
                settings_changed = true
            } else {
                jsonObject.put("disable_adv_filters", false)
            }
            jsonObject.put("location", locArray)
            jsonObject.put("id", prefManager!!.getPreference("_ID"))
            jsonObject.put("settings_changed", settings_changed)
            val settings_changed_name = JSONArray(prefManager!!.getPreference("settings_change_name",JSONArray().toString()) as String)
            jsonObject.put("settings_change_name", settings_changed_name)

            // Get data from prefs (could be null)
            val leftSwipedString = prefManager!!.getPreference("WISH_LEFT_SWIPED_USERS") as String?
            val rightSwipedString = prefManager!!.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
            val lapsedUsersString = prefManager!!.getPreference("WISH_LAPSED_USERS") as String?
            val autoLeftSwipeString = prefManager!!.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?

            jsonObject.put("WishRightSwipeTo", if (!rightSwipedString.isNullOrBlank()){JSONArray(rightSwipedString)} else JSONArray())
            // Null or blank preference values become empty arrays. A non-blank value that is not
            // valid JSON makes the JSONArray constructor throw JSONException.
            jsonObject.put("WishAutoLeftSwipeTo", if (!autoLeftSwipeString.isNullOrBlank()) JSONArray(autoLeftSwipeString) else JSONArray())
            jsonObject.put("WishLeftSwipeTo", if (!leftSwipedString.isNullOrBlank()) JSONArray(leftSwipedString) else JSONArray())
            jsonObject.put("WishLapsesTo", if (!lapsedUsersString.isNullOrBlank()) JSONArray(lapsedUsersString) else JSONArray())

            val wishCrushRequests = (prefManager!!.getPreference("WISH_CRUSH_REQUEST") as String?)
            jsonObject.put("WishCrushRequestTo", if (!wishCrushRequests.isNullOrBlank()){JSONArray(wishCrushRequests)} else JSONArray())
            val token = "Bearer " + prefManager!!.getPreference("x-auth")
            jsonObject.put("already_have", if (alreadyHave.size > 0) JSONArray(alreadyHave) else JSONArray())
            // The default is "", so an unset preference sends an empty array. The length check
            // avoids parsing the empty string.
            val wishViewUsers = prefManager!!.getPreference("WISH_VIEW_USERS","") as String
            jsonObject.put("screen_view_data", if (wishViewUsers.length > 0) { JSONArray(wishViewUsers) } else JSONArray())
            val actionedUsers: ArrayList<String> = Gson().fromJson(prefManager!!.getPreference("ALREADY_ACTIONED","[]") as String, object : TypeToken<ArrayList<String>>() {}.type)
            alreadyActioned.addAll(actionedUsers)
            // Stored actions are merged into the static set and the preference is reset to "[]",
            // so each stored entry is read once. The set still resends them on every later
            // request.
            prefManager!!.savePreference("ALREADY_ACTIONED", "[]")
            jsonObject.put("already_actioned", if (alreadyActioned.size > 0) JSONArray(alreadyActioned) else JSONArray())
            reqCount++
            alreadyActionedRequested.addAll(alreadyActioned)
            // These copies snapshot every list sent so far. Being in the companion object, they
            // are shared by all instances and only ever grow here.
            leftSwipedRequested.addAll(leftSwiped)
            rightSwipedRequested.addAll(rightSwiped)
            auto_leftSwipedRequested.addAll(auto_leftSwiped)
            wish_crush_reqRequested.addAll(wish_crush_req)
            lapsed_usersRequested.addAll(lapsed_users)
            listWishViewRequested.addAll(listWishView)
            // The request, and the in-progress flag on MainActivity, only happen while the
            // fragment is attached to a context.
            context?.let{
                MainActivity.getSuggestionInProgress = true
                Server("https://api.backend.example/v1/users/wish/getSuggestions", this, it.applicationContext).callAPI(token, jsonObject)
            }
        }
    }


    fun updateText() {
        LocationProvider.requestSingleUpdate(context, this)
    }

    fun updatePermission() {
        fetchMoreData()
    }

    // Moves only the last card of the list back to the front of the main queue
    fun removeExtraCardAndAddItInMainQueue(arr: ArrayList<UserModel>, currentCardPosition: Int) {
        // An empty list is left unchanged. For example, arr [A, B, C] becomes [A, B], and C goes
        // to index 0 of allWishUsersQueue.
        val i = arr.size - 1
        if (i >= 0) {
            allWishUsersQueue.add(0,arr.removeAt(i))
        }
    }

    /**
     * The flag is cleared before the request, so it is false whether or not the dialog result
     * arrives.
     */
    fun askBackgroundPermission(){
        showingAlwaysLocationPermission = false
        PermissionManager(arrayListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), object : OnPermissionEventListner {
            override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                LocationProvider.requestRegularUpdates(activity, this@WishFragment, locationListener)
            }

            // On denial, nothing changes; any foreground updates already running continue.
            override fun onPermissionDenied(permissionStatus: String) {
            }

        },context, 1005).requestPermissions()
    }

    fun permissionGivenRequestSingleUpdate() {
        showingAlwaysLocationPermission = false
    }

}

package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList
import org.json.JSONArray

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener, UpdateCount, ShowKismetToast {
    private val LOCATION_PERMISSION = 0
    private var RECORD_REQUEST_CODE = 1010
    private var _binding: FragmentWishBinding? = null
    private var alreadyHave = HashSet<String>()
    private var toBeFetched = LinkedHashMap<UserModel, String>()
    private var allWishUsersQueue = LinkedList<UserModel>()
    private var fetchLocationAndUsers: Boolean = false
    private var fetchMoreData = false

    private lateinit var activity: AppCompatActivity
    private var prefManager: PrefManager? = null
    private var upperLL: LinearLayout? = null
    private lateinit var image_allow_location: LinearLayout
    private var locatonDialog: LocationPermissionGuidelines? = null

    // Passed to LocationProvider when a single location update is requested
    private val locationListener: KismetRequestAdapter.ConfirmationClickListener =
        object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(revealed: Boolean) {
            }

            override fun onCancelled() {
            }
        }

    companion object {
        private val alreadyActioned = HashSet<String>()
        private var wish_crush_req = ArrayList<SwipedItem>()
        private var auto_leftSwiped = ArrayList<SwipedItem>()
    }

    fun setMyFetch(
        userModelToBeFetched: UserModel,
        type: String,
        position: String
    ) {
        // toBeFetched holds at most one pending user; a new one displaces the old.
        val currentList = ArrayList<UserModel>(toBeFetched.keys)
        // With nothing pending, the new user is only stored and persisted, and no swipe is
        // recorded.
        if (currentList.size == 0) {
            toBeFetched[userModelToBeFetched] = type
            prefManager!!.savePreference("TO_BE_FETCHED", Gson().toJson(userModelToBeFetched))
            prefManager!!.savePreference("TO_BE_FETCHED_POSITION", position)
            prefManager!!.savePreference("TO_BE_FETCHED_TYPE", type)
            printLogs()
            return
        }
        // Read the previous item's type and position before they are overwritten below, because
        // they decide how the displaced item is swiped away.
        val savedType = prefManager!!.getPreference("TO_BE_FETCHED_TYPE", "")
        val position2 = prefManager!!.getPreference("TO_BE_FETCHED_POSITION", "")

        val previousToBeFetchedModel = currentList.get(0)
        toBeFetched.remove(previousToBeFetchedModel)
        toBeFetched[userModelToBeFetched] = type
        prefManager!!.savePreference("TO_BE_FETCHED", Gson().toJson(userModelToBeFetched))
        prefManager!!.savePreference("TO_BE_FETCHED_TYPE", type)
        prefManager!!.savePreference("TO_BE_FETCHED_POSITION", position)

        // An "AUTO_LEFT" item goes to the auto-left list; otherwise a saved "SINGLE" position
        // selects the single-view left swipe.
        if (savedType == "AUTO_LEFT") {
            autoLeftSwipes(previousToBeFetchedModel)
        } else if (position2 == "SINGLE") {
            leftSwipe(previousToBeFetchedModel, true)
        } else {
            leftSwipe(previousToBeFetchedModel)
        }
        printLogs()
    }

    fun handleMyFetchBeforeSettingsChanged(userModel: UserModel, type: String) {
        // The pending preferences are cleared before the swipe so a restored session does not pick
        // this user up again.
        toBeFetched.remove(userModel)
        prefManager!!.savePreference("TO_BE_FETCHED", "")
        prefManager!!.savePreference("TO_BE_FETCHED_POSITION", "")
        prefManager!!.savePreference("TO_BE_FETCHED_TYPE", "")
        if (type == "AUTO_LEFT") {
            autoLeftSwipes(userModel)
        } else {
            leftSwipe(userModel)
        }
    }

    fun autoLeftSwipes(userModel: UserModel) {
        // alreadyActioned lives in the companion object, so actioned ids outlive this fragment
        // instance.
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.userId = userModel.userID
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.location = Location()
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        // The type is set to "Point" even when the user has no coordinates.
        swipedItem.location.type = "Point"

        // The persisted list is the source of truth: when present it replaces the in-memory list
        // before the append, and the whole list is written back.
        val prefAutoSwipes = prefManager!!.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?
        if (prefAutoSwipes.isNullOrBlank()) {
            auto_leftSwiped.add(swipedItem)
        } else {
            val type = object : TypeToken<ArrayList<SwipedItem>?>() {
            }.type
            if (prefAutoSwipes != null && prefAutoSwipes != "") {
                auto_leftSwiped = Gson().fromJson(prefAutoSwipes, type)
                auto_leftSwiped.add(swipedItem)
            }
        }
        val serializedList = Gson().toJson(auto_leftSwiped)
        prefManager!!.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", serializedList)
        printLogs()
    }

    fun crushRequest(userModel: UserModel, position: String) {
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.userId = userModel.userID
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.location = Location()
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        swipedItem.location.type = "Point"
        // This follows the same reload, append and rewrite cycle as the auto-left list, under its
        // own key.
        val prefCrushRequest = prefManager!!.getPreference("WISH_CRUSH_REQUEST") as String?
        if (prefCrushRequest.isNullOrEmpty()) {
            wish_crush_req.add(swipedItem)
        } else {
            val type = object : TypeToken<ArrayList<SwipedItem>?>() {}.type
            wish_crush_req = Gson().fromJson(prefCrushRequest, type)
            wish_crush_req.add(swipedItem)
        }
        val serializedList = Gson().toJson(wish_crush_req)
        prefManager!!.savePreference("WISH_CRUSH_REQUEST", serializedList)
        // Ask for more users now that one has left the queue.
        getMore(allWishUsersQueue.size)
        printLogs()
    }

    private fun handleCrushArrays(position: String) {
        when (position) {
            "UPPER" -> swipeAutomatic(_binding!!.activityMainCardStackView)
            "LOWER" -> swipeAutomatic(_binding!!.activityBelowCardStackView)
            else -> swipeAutomatic(_binding!!.singleviewmodeStackView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retry the fetch after returning from the location settings screen opened with this
        // request code.
        if (requestCode == LOCATION_PERMISSION)
        fetchMoreData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == RECORD_REQUEST_CODE) {
            if (grantResults.isEmpty()) {
                return
            }
            val grantResult = grantResults[0]
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be an AppCompatActivity, or this cast throws. The lateinit field must be
        // set here before fetchMoreData runs.
        this.activity = activity as AppCompatActivity
    }

    fun fetchMoreData() {
        if (checkLocationEnabled()) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                upperLL!!.visibility = View.VISIBLE
                image_allow_location.visibility = View.GONE
                // Show the spinner only while no cards are loaded yet.
                if (alreadyHave.size == 0) {
                    ProgressDialogUtils.showDialog(activity)
                }
                val lat = prefManager!!.getPreference("lat", "0")
                val lng = prefManager!!.getPreference("long", "0")
                // "0" is the default for a missing preference, so both values being "0" means no
                // location has been saved.
                if (lat == "0" && lng == "0") {
                    if (alreadyHave.size == 0) {
                        ProgressDialogUtils.showDialog(activity)
                    }
                    // This flag lets the location callback continue on to loading users once a fix
                    // arrives.
                    fetchLocationAndUsers = true
                    LocationProvider.requestSingleUpdate(activity, this, locationListener)
                } else {
                    val locArray = JSONArray()
                    // Longitude goes first and latitude second, matching the GeoJSON "Point" order
                    // used for swiped items.
                    locArray.put(lng.toFloat())
                    locArray.put(lat.toFloat())
                    setRequestData(locArray)
                }
            } else {
                // This avoids stacking a second guidelines dialog over a visible one.
                if (locatonDialog != null && locatonDialog!!.isVisible) {
                    return
                }

                locatonDialog= LocationPermissionGuidelines(object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        handleLocationPermission()
                    }

                    override fun onCancelled() {

                    }

                })


                locatonDialog!!.show(activity.supportFragmentManager, "")
            }
        }
    }

}

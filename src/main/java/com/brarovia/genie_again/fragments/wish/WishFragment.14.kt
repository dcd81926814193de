package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.others.TutorialFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

// Handles the response of wish requests: it updates the swipe and profile state,
// saves it to preferences, and fills the card stacks or shows the empty and
// swipes-expired views.
class WishFragment : Fragment(), OnResponseEventListner,
    LocationProvider.LocationCallback, CrushClickListener, UpdateCount, ShowKismetToast {
    private var _binding: FragmentWishBinding? = null
    lateinit var activity: AppCompatActivity
    var arr_upper_profile = ArrayList<UserModel>()
    private var arr_lower_profile = ArrayList<UserModel>()
    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0

    private var allWishUsersQueue: LinkedList<UserModel> = LinkedList<UserModel>()

    var adapter: WishMainAdapter? = null
    private var count = 0
    private var rcvdBlank = false
    private var fromDisableAdvance = false
    private var i = 0
    private var prefManager: PrefManager? = null
    private var totalUsersInMySearch: String? = null
    private var advancedFilterButton = false
    private var advanceFilterLayout: LinearLayout? = null
    private var alreadyHave = HashSet<String>()
    private var fetchingData = false
    private var upperLL: LinearLayout? = null
    private var bottomView: LinearLayout? = null
    private var rl_singleviewmode_layout: RelativeLayout? = null
    private var singleModeEnabled = false
    private var profilesCountCheck = 0

    private lateinit var ll_enable_location: LinearLayout
    private lateinit var image_allow_location: LinearLayout

    private var showSwipesFinishedDialog = false
    private var msg: String = ""

    override fun onResponse(jsonObject: JSONObject) {
        fetchingData = false
        ll_enable_location.setVisibility(View.GONE)
        image_allow_location.setVisibility(View.GONE)

        if(advancedFilterButton){
            advancedFilterButton =false
            prefManager!!.savePreference("advanced_filters_button", advancedFilterButton)

            // The filter layout is hidden 100 ms later, on the main looper. Any exception from the
            // view is ignored.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    advanceFilterLayout?.setVisibility(View.GONE)
                } catch (e: Exception) {
                }
            }, 100)
        }
        // A response carrying "message" is a profile-list response. Any other response is treated
        // as a single user object below.
        if (jsonObject.has("message")) {
            if (_binding!!.crushRequestsCount != null) {
                if (jsonObject.has("usercount")) {
                    _binding!!.profilesCount.setText(jsonObject.getString("usercount"))
                    totalUsersInMySearch = jsonObject.getString("usercount")
                    prefManager!!.savePreference("TOTAL_USERS_IN_MY_SEARCH", totalUsersInMySearch)
                }
                // This falls back to false when the key is missing, but the saved
                // "swipes_finished_today" preference is not reset then. The empty-list branch
                // reads the preference, so it can act on a value from an earlier response.
                var isSwipesFinishedToday: Boolean
                if (jsonObject.has("swipes_finished_today")) {
                    isSwipesFinishedToday= jsonObject.getBoolean("swipes_finished_today")
                    prefManager!!.savePreference("swipes_finished_today", jsonObject.getBoolean("swipes_finished_today"))
                    showSwipesFinishedDialog = jsonObject.getBoolean("swipes_finished_today")
                }else{
                    isSwipesFinishedToday= false
                }

                if (jsonObject.has("single_mode_deactive")) {
                    prefManager!!.savePreference("single_mode_deactive", jsonObject.getBoolean("single_mode_deactive"))
                    if (!jsonObject.getBoolean("single_mode_deactive")) {
                        if (singleModeEnabled) {
                            (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(activity!!.getResources().getDrawable(R.drawable.ic_single_view_mode_orange))
                            (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.appcolor))
                        } else {
                            (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(activity!!.getResources().getDrawable(R.drawable.ic_single_view_mode_orange))
                            (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.appcolor))
                        }
                    }
                }

                // The renew time is stored only while swipes are finished today. That is the same
                // condition the empty-list branch checks before reading it back.
                if (jsonObject.has("free_swipes_in_a_day_renew_time")) {
                    if (isSwipesFinishedToday) {
                        prefManager!!.savePreference("free_swipes_in_a_day_renew_time", jsonObject.getString("free_swipes_in_a_day_renew_time"))
                        updateMsg()
                    }
                }

                // remove the entries detected in requested entries list
                leftSwiped.removeAll(leftSwipedRequested)
                rightSwiped.removeAll(rightSwipedRequested)
                auto_leftSwiped.removeAll(auto_leftSwipedRequested)
                lapsed_users.removeAll(lapsed_usersRequested)
                alreadyActioned.removeAll(alreadyActionedRequested)
                wish_crush_req.removeAll(wish_crush_reqRequested)
                listWishView.removeAll(listWishViewRequested)
                //Save all swipe lists
                prefManager!!.savePreference("WISH_VIEW_USERS", Gson().toJson(listWishView))
                prefManager!!.savePreference("WISH_CRUSH_REQUEST", Gson().toJson(wish_crush_req))
                prefManager!!.savePreference("WISH_RIGHT_SWIPED_USERS", Gson().toJson(rightSwiped))
                prefManager!!.savePreference("WISH_LEFT_SWIPED_USERS", Gson().toJson(leftSwiped))
                prefManager!!.savePreference("WISH_LAPSED_USERS", Gson().toJson(lapsed_users))
                prefManager!!.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", Gson().toJson(auto_leftSwiped))
                prefManager!!.savePreference("ALREADY_ACTIONED", Gson().toJson(alreadyActioned))
                MainActivity.setGetSuggestionInProgress(false)
                // The settings-changed flag is cleared, and the changed names are reset to an
                // empty JSON array.
                prefManager!!.savePreference("SETTINGS_CHANGED", false)
                prefManager!!.savePreference("settings_change_name", JSONArray().toString())
                var jsonArray = JSONArray()
                if (jsonObject.has("profiles")) {
                    jsonArray = jsonObject.getJSONArray("profiles")
                    val type = object : TypeToken<ArrayList<UserModel?>?>() {}.type
                    // A fetch-more response resets count and the queue, which sends this batch
                    // down the count == 0 path and rebuilds both stacks from scratch.
                    if (jsonObject.has("fetchMoreData_data") && jsonObject.getBoolean("fetchMoreData_data")) {
                        count = 0
                        allWishUsersQueue.clear()
                    }
                    val list: ArrayList<UserModel> = Gson().fromJson(jsonArray.toString(), type)
                    for(s in list){
                        if(s.opinions?.isNotEmpty()==true){
                        }
                    }
                    if (list.size > 0) {
                        if(prefManager!!.getPreference("gender", "").equals("Female",true)){
                            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.setVisibility(View.VISIBLE)
                        }else{
                            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.setVisibility(View.GONE)
                        }
                        // isFullScreen is a companion field, so the full-screen state carries over
                        // between fragment instances.
                        if(!isFullScreen){
                            _binding!!.fullscreen.setVisibility(View.VISIBLE)
                            if(!prefManager!!.getPreference("gender", "").equals("Female",true)){
                                (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.setVisibility(View.GONE)
                            }
                        }
                        rcvdBlank = false
                        // With fewer than 10 profiles the check value is 5, otherwise 9. So 7
                        // profiles give 5 and 12 give 9.
                        profilesCountCheck = if (list.size < 10) {
                            5
                        } else {
                            9
                        }

                        if(singleModeEnabled){
                            rl_singleviewmode_layout!!.visibility = View.VISIBLE
                        }else{
                            upperLL!!.visibility = View.VISIBLE
                        }
                        if(!isFullScreen){
                          bottomView!!.visibility = View.VISIBLE
                        }

                        _binding!!.noMoreUsers.visibility = View.GONE
                        _binding!!.scrollviewNoMoreUsers.visibility = View.GONE
                        enableBottomActions()
                        // count == 0 means the stacks are built fresh from this list. Otherwise
                        // the list is appended to the queue and fed into the stacks one user at a
                        // time.
                        if (count == 0) {
                            if (fromDisableAdvance) {
                                fromDisableAdvance = false
                                // The UI flags are toggled only below Android 11 (API level R).
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    toggleUiFlags(activity)
                                }
                            }
                            rl_singleviewmode_layout!!.visibility = View.GONE
                            upperLL!!.visibility = View.VISIBLE
                            currentUpperCardPosition = 0
                            currentLowerCardPosition = 0
                            arr_upper_profile.clear()
                            arr_lower_profile.clear()
                            setUserData(list, list.size -1)
                            // The tutorial is shown only to a logged-in, non-banned user who has
                            // not finished the wish intro. Otherwise the generic popup may be
                            // shown instead.
                            if ((!prefManager!!.getPreference("WISH_INTRO_COMPLETED", false) &&
                                        prefManager!!.getPreference("LOGGED_IN", false) &&
                                        prefManager!!.getPreference("BANNED_USER", false) == false)
                            ) {
                                val tutorialFragment = TutorialFragment(null)
                                val bundle123 = Bundle()
                                bundle123.putString("screen", "wish")
                                tutorialFragment.setArguments(bundle123)
                                try {
                                    // commitAllowingStateLoss lets the tutorial be added even
                                    // after the activity's state was saved. Any exception here is
                                    // ignored.
                                    activity!!.getSupportFragmentManager().beginTransaction().add(R.id.frame_tutorial, tutorialFragment as Fragment).commitAllowingStateLoss()
                                } catch (regEx: Exception) {
                                }
                            } else if (prefManager!!.getPreference("generic_popup", false)) {
                                // The stored popup JSON must hold "header", "body" and "footer".
                                // getString throws JSONException if one is absent.
                                val jsonData = JSONObject(prefManager!!.getPreference("generic_popup_message") as String)
                                val header = jsonData.getString("header")
                                val messgae = jsonData.getString("body")
                                val footer = jsonData.getString("footer")
                                (activity as MainActivity?)!!.showGenericPopup(header, messgae, footer)
                            }
                        } else {
                            ProgressDialogUtils.dismissDialog(activity)

                            for(pre in allWishUsersQueue){
                            }
                            allWishUsersQueue.addAll(list)
                            for(post in allWishUsersQueue){
                            }
                            for (user in list) {
                                // Each user is handled in a later main-loop task, in list order,
                                // so the refill checks run after onResponse returns and see the
                                // queue that already holds the whole batch.
                                Handler(Looper.getMainLooper()).post {
                                    alreadyHave.add(user.userID)
                                    if (!singleModeEnabled) {
                                        val upperCardsRemaining: Int =
                                            arr_upper_profile.size - currentUpperCardPosition
                                        // A refill starts when at most one card is left. For
                                        // example, with 10 upper cards and the position at 9, one
                                        // card remains and the upper stack is refilled.
                                        if (upperCardsRemaining <= 1) {
                                            updateUpperCardStack()
                                        }
                                    }

                                    if (!singleModeEnabled) {
                                        val lowerCardsRemaining: Int =
                                            arr_lower_profile.size - currentLowerCardPosition
                                        if (lowerCardsRemaining <= 1) {
                                            updateLowerCardStack()
                                        }
                                    }

                                    // post a task for each image of the user
                                    for (j in 0 until user.images.size) {
                                        Handler(
                                            Looper.getMainLooper()
                                        ).post(object : Runnable {
                                            override fun run() {
                                                checkIfCall(user.userID, j)
                                            }
                                        })
                                    }
                                }
                            }
                        }
                        printLogs()
                    } else {
                        ProgressDialogUtils.dismissDialog(activity)
                        rcvdBlank = true
                        if(prefManager!!.getPreference("swipes_finished_today", false)){
                            _binding!!.noMoreUsers.visibility = View.GONE
                            _binding!!.scrollviewNoMoreUsers.visibility = View.GONE
                            enableBottomActions()
                            if (!singleModeEnabled) {
                                // "No cards left" means both stacks are empty or both positions
                                // have reached the end of their lists.
                                if ((arr_upper_profile.size == 0 && arr_lower_profile.size == 0) || (arr_upper_profile.size == currentUpperCardPosition && arr_lower_profile.size == currentLowerCardPosition )) {
                                    upperLL!!.visibility = View.GONE
                                    _binding!!.fullscreen.setVisibility(View.GONE)
                                    (activity as MainActivity).get_binding()!!
                                        .appBarMain.singleViewMode.setVisibility(View.GONE)
                                    _binding!!.noMoreUsers.visibility = View.GONE
                                    _binding!!.scrollviewNoMoreUsers.visibility = View.GONE
                                }
                            }
                            val free_swipes_in_a_day_renew_time: String = prefManager!!.getPreference("free_swipes_in_a_day_renew_time", "")
                            val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                            // This expects the saved renew time in this exact UTC pattern with
                            // milliseconds, and two minutes are added before display. For example,
                            // a 10:00:00.000Z renew time shows as 15:32 on a UTC+5:30 device.
                            var date = utcFormat.parse(free_swipes_in_a_day_renew_time)
                            val timestamp: Long = date.time+ TimeUnit.MINUTES.toMillis(2) //plus 2 minutes

                            //get date by timestamp
                            var date_new = Date(timestamp)

                            // The date and the time are formatted in the device's default zone,
                            // not in UTC.
                            val sdf = SimpleDateFormat("dd-MM-yyyy")
                            sdf.timeZone = TimeZone.getDefault()
                            val DateandTime = sdf.format(date_new)

                            //Time and minutes
                            val formatter = SimpleDateFormat("h:mm a")
                            formatter.timeZone = TimeZone.getDefault()
                            val timeonly = formatter.format(date_new)
                            // Only the "AM" and "PM" markers are lowercased. The formatter uses
                            // the default locale, so other markers stay as they are.
                            msg = "You have finished maximum swipes allowed for a day. You will be able to swipe more after \n" +
                                    DateandTime+ " @ "+ timeonly.replace("AM","am").replace("PM","pm") +".\n\nIncase you want to continue swiping today you can buy more swipes"
                            _binding!!.tvMessage.setText(msg)

                            showSwipesFinishedDialog = true
                            _binding!!.llSwipesExpired.setVisibility(View.VISIBLE)
                            enableAllActions()
                            enableBottomActions()
                        }else{
                            if (!singleModeEnabled) {
                                if ((arr_upper_profile.size == 0 && arr_lower_profile.size == 0 )|| (arr_upper_profile.size == currentUpperCardPosition &&
                                            arr_lower_profile.size == currentLowerCardPosition)) {
                                    upperLL!!.visibility = View.GONE
                                    _binding!!.fullscreen.setVisibility(View.GONE)
                                    (activity as MainActivity).get_binding()!!
                                        .appBarMain.singleViewMode.setVisibility(View.GONE)
                                }
                            }

                            showSwipesFinishedDialog = false
                            _binding!!.llSwipesExpired.setVisibility(View.GONE)
                            _binding!!.noMoreUsers.visibility = View.VISIBLE
                            _binding!!.scrollviewNoMoreUsers.visibility = View.VISIBLE

                            // Bottom actions are disabled only when the upper stack ended up
                            // hidden. A visible upper stack keeps them usable.
                            if (upperLL!!.visibility == View.GONE) {
                                disableBottomActions()
                            }
                            enableAllActions()
                        }
                    }
                }
                if (jsonObject.has("WishRightSwipeFrom")) {
                    if (jsonObject.getJSONArray("WishRightSwipeFrom").length() > 0) {
                        // The raw array string is saved only when the array is non-empty. An empty
                        // array leaves the previous value in place.
                        val currentSwipeLimitStr  = prefManager!!.getPreference("WISH_RIGHT_SWIPE_FROM")
                        prefManager!!.savePreference("WISH_RIGHT_SWIPE_FROM", jsonObject.getString("WishRightSwipeFrom"))
                    }
                }
            }
        } else {
            // collectUserObjectFromJSON is called twice, once for the null check and once for the
            // value.
            if ((activity as MainActivity?)!!.collectUserObjectFromJSON(jsonObject) != null) {
                val obj: Any? = (activity as MainActivity?)!!.collectUserObjectFromJSON(jsonObject)
                val userModel: UserModel? = obj as UserModel?
                if (userModel != null) {
                    // A single-user response replaces the upper stack with that one profile and
                    // installs a new adapter on the card stack view.
                    arr_upper_profile.clear()
                    arr_upper_profile.add(userModel)

                    adapter = WishMainAdapter(
                        activity, arr_upper_profile,
                        true, this
                    )
                    _binding!!.activityMainCardStackView.adapter=adapter
                    _binding!!.upperCardHolder.visibility = View.GONE
                    _binding!!.activityMainCardStackView.visibility = View.VISIBLE
                    ProgressDialogUtils.dismissDialog(activity)
                }
            }
        }
    }

    /**
     * These lists live in the companion object, so they are shared by every WishFragment instance
     * and outlive view recreation. Each "Requested" list holds the entries sent with the pending
     * request, and the matching main list is trimmed by it once a response arrives.
     */
    companion object {
        private val alreadyActioned: HashSet<String> = HashSet<String>()
        private var leftSwiped: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var rightSwiped: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var auto_leftSwiped: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var wish_crush_req: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var lapsed_users: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var listWishView: ArrayList<WishView> = ArrayList<WishView>()

        private var isFullScreen = false

        private val alreadyActionedRequested: HashSet<String> = HashSet<String>()
        private var leftSwipedRequested: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var rightSwipedRequested: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var auto_leftSwipedRequested: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var wish_crush_reqRequested: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var lapsed_usersRequested: ArrayList<SwipedItem> = ArrayList<SwipedItem>()
        private var listWishViewRequested: ArrayList<WishView> = ArrayList<WishView>()
    }

}

/*
 * Shows a stack of already loaded user cards and moves through it with programmed swipes and
 * rewinds, driven by the card position passed to forward, backward, backwardNew and swipeTop.
 * Those step methods share one rule: when exactly six cards remain, the next history page is
 * requested from the server and merged into the same list. When the last card is reached, they
 * show a toast and replace this fragment with MainTabFragment, tagged "WHERE" = "REAL_LIFE". Right
 * swipes are stored in preferences as JSON arrays of SwipedItem, and a companion flag records a
 * stop so that onResume can re-apply immersive UI flags.
 */
package com.brarovia.genie_again.fragments.history

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSwipableHistoryBinding
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.SwipableHistoryMainAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself to its adapter twice: once as the owning fragment and once as the
 * ApicallViaAdapter callback, whose two methods are empty here.
 */
class SwipableHistoryFragment : Fragment(), MainActivity.ApicallViaAdapter {

    /**
     * Set in onCreateView; every later use goes through !!, so callers must only reach these
     * methods while the view exists.
     */
    var _binding: FragmentSwipableHistoryBinding? = null
    var totalInHistory = 0
    /**
     * Replaced in onViewCreated by the AppConstants.USER_LIST_TO_PASS reference itself, so users
     * added in handleUsersJsonArray also land in that shared list.
     */
    private var list = ArrayList<UserModel>()
    private lateinit var prefManager: PrefManager
    private var adapter: SwipableHistoryMainAdapter? = null
    /**
     * Reloaded from "RIGHT_SWIPED_USERS" on each rightSwipe when a stored value exists, so stored
     * data wins over earlier in-memory entries.
     */
    private var rightSwipedArray = ArrayList<SwipedItem>()
    private var leftSwipedArray = ArrayList<SwipedItem>()
    val countsArray = ArrayList<String>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Arguments are emptied when the view goes away, so a re-created view does not see the old
        // arguments again.
        if (arguments != null) {
            requireArguments().clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything written to the bundle, including what the
        // superclass just saved, so nothing from this fragment is restored.
        outState.clear()
    }

    override fun onResume() {
        super.onResume()
        // fromBG is set only in onStop, so the immersive flags are re-applied only when resuming
        // after the fragment was stopped, not on first display.
        if (activity != null && fromBG) {
            fromBG = false
            toggleUiFlags(activity!!)
        }

    }

    override fun onStop() {
        super.onStop()
        fromBG = true
    }

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        _binding = FragmentSwipableHistoryBinding.inflate(inflater, container, false)

        return _binding!!.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefManager is lateinit; rightSwipe, fetchSwipesFrom and getMoreUsersFromServer throw if
        // called before this line runs.
        prefManager = PrefManager.getInstance(context)
        (activity as MainActivity).fullScreen()

        // Card movement in this screen is driven by the swipe and rewind calls below rather than
        // by drag gestures on the stack.
        _binding!!.activityMainCardStackView.swipable = false
        list = AppConstants.USER_LIST_TO_PASS
        adapter = SwipableHistoryMainAdapter(this, activity!!, list, this)
        val layoutManager = CardStackLayoutManager(activity!!)
        // A scale interval of 1 keeps the cards under the top one at full size instead of
        // shrinking them.
        layoutManager.scaleInterval = 1f
        _binding!!.activityMainCardStackView.layoutManager = layoutManager
        _binding!!.activityMainCardStackView.adapter = adapter!!

        _binding!!.activityMainCardStackView.setOnTouchListener { _, _ -> false }
        // Hides the tab content along with the close button itself; nothing in this class shows
        // them again.
        _binding!!.close.setSafeClickListener {
            _binding!!.tabcontent.visibility = View.GONE
            _binding!!.close.visibility = View.GONE
        }
        _binding!!.back.setSafeClickListener {
                ProgressDialogUtils.showAndNotHide = true
                val bundle = Bundle()
                bundle.putString("WHERE", "REAL_LIFE")
                val mainTabFragment = MainTabFragment()
                mainTabFragment.arguments = bundle
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.id_frame_auth, mainTabFragment)
                    .commit()
        }


    }

    override fun callApi(pos: Int) {}

    /**
     * Its adapter reports no row animations, so this does nothing either.
     */
    override fun animResponse(pos: Int, item: UserModel) {}

    /**
     * Builds a SwipedItem from the user's id and coordinates, with the location type fixed to
     * "Point". A match is detected when the stored "RIGHT_SWIPE_FROM" list contains this item,
     * which depends on SwipedItem's equality. The item is then appended to "RIGHT_SWIPED_USERS"
     * and the top card is swiped right.
     */
    fun rightSwipe(userModel: UserModel) {
        val rightSwipedFrom = prefManager.getPreference("RIGHT_SWIPE_FROM") as String?
        val rs = SwipedItem()
        rs.userId = userModel.userID
        rs.location = Location()
        if (userModel.location != null && userModel.location.coordinates != null) {
            rs.location.coordinates = userModel.location.coordinates
        }
        rs.location.type = "Point"
        // When "RIGHT_SWIPE_FROM" is null or blank, notified keeps SwipedItem's default value.
        if (rightSwipedFrom != null && !rightSwipedFrom.isBlank()) {
            var type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            val items = Gson().fromJson<ArrayList<SwipedItem>>(rightSwipedFrom, type)
            if (items.contains(rs)) {

                rs.notified = true
                val bundle = Bundle()
                bundle.putString("matched_user_id", userModel.userID)
                bundle.putString("accuracy", userModel.accuracy)
                // For a hazy-picture user, the model's image list is replaced in place by a single
                // image carrying the hazy image URL, so the change is visible wherever this
                // UserModel is shared.
                if (userModel.hazypicture != null && userModel.hazypicture.toBoolean()) {
                    userModel.images = ArrayList()
                    userModel.images.add(UserImage())
                    (userModel.images[0] as UserImage).url = userModel.hazy_image.url
                              }
                bundle.putString("matched_user_image", (userModel.images[0] as UserImage).url)

            } else {
                rs.notified = false
            }
        }
        val rightSwipedArrayString = prefManager.getPreference("RIGHT_SWIPED_USERS") as String?
        if (rightSwipedArrayString != null && !rightSwipedArrayString.isBlank()) {
            val token = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            // Example: the stored value [A,B] is parsed, C is added, and [A,B,C] is written back
            // below. With nothing stored, C goes onto the in-memory list instead.
            rightSwipedArray = Gson().fromJson(rightSwipedArrayString, token)
            rightSwipedArray.add(rs)
        } else {
            rightSwipedArray.add(rs)
        }
        val rightswipe = Gson().toJson(rightSwipedArray)
        prefManager.savePreference("RIGHT_SWIPED_USERS", rightswipe)
        swipeRight(_binding!!.activityMainCardStackView)
    }

    /**
     * Swipes the top card left, then applies the paging checks. Example with 20 users: position 14
     * gives 20 − 14 = 6 and fetches the next page, and position 19 gives 20 − 20 = 0 and leaves
     * the screen. Both checks use ==, so each fires only at that exact position.
     */
    fun backward(position :Int) {
        swipeleft(_binding!!.activityMainCardStackView)
        // Load more users from the server when six cards remain
        val maxNewUsersToShow = 6

        if ((list.size - position) == maxNewUsersToShow.toInt()) {
            getMoreUsersFromServer()
        } else if (list.size - (position+1) == 0) {
            CustomToast(context!!, "You have no more users in your purchased history, Buy more history", Toast.LENGTH_SHORT).show()
            //remove full screen override
            (activity as MainActivity).exitFullScreen()
            val bundle = Bundle()
            bundle.putString("WHERE", "REAL_LIFE")
            val mainTabFragment = MainTabFragment()
            mainTabFragment.arguments = bundle
            activity!!.supportFragmentManager
                .beginTransaction()
                .replace(R.id.id_frame_auth, mainTabFragment)
                .commit()
        }
    }
    /**
     * At position 0 the toast is shown, but the rewind below still runs.
     */
    fun backwardNew(position: Int) {
        if (position == 0)
            CustomToast(context!!, "You are on first profile. Please click back arrow above to go to history main page", Toast.LENGTH_SHORT).show()
        val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Fast.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
        val layoutManager = _binding!!.activityMainCardStackView.layoutManager as CardStackLayoutManager
        layoutManager.rewindAnimationSetting = setting
        // Rewind brings the previously swiped card back from the right with a fast decelerating
        // animation. It performs no paging or exit check.
        _binding!!.activityMainCardStackView.rewind()

    }

    /**
     * Same flow as backward but swipes right, and its exit check uses <= 0, so any position at or
     * past the last card (for example 19 or 25 with 20 users) navigates away.
     */
    fun forward(position: Int) {


        swipeRight(_binding!!.activityMainCardStackView)
        // Load more users from the server when six cards remain

        val maxNewUsersToShow = 6
        if ((list.size - position) == maxNewUsersToShow) {
            getMoreUsersFromServer()
        } else if (list.size - (position+1) <= 0) {
            CustomToast(context!!, "You have no more users in your purchased history, Buy more history", Toast.LENGTH_SHORT).show()
            //remove full screen override
            (activity as MainActivity).exitFullScreen()
            val bundle = Bundle()
            bundle.putString("WHERE", "REAL_LIFE")
            val mainTabFragment = MainTabFragment()
            mainTabFragment.arguments = bundle
            activity!!.supportFragmentManager
                .beginTransaction()
                .replace(R.id.id_frame_auth, mainTabFragment)
                .commit()
        }
    }
    /**
     * The animation setting is stored on the layout manager before swipe(), because swipe()
     * animates using whatever setting the manager currently holds.
     */
    fun swipeRight(activity_below_card_stack_view: CardStackView?) {
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        val layoutManager = activity_below_card_stack_view!!.layoutManager as CardStackLayoutManager?
        layoutManager!!.swipeAnimationSetting = setting
        activity_below_card_stack_view.swipe()
    }

    fun swipeleft(activity_below_card_stack_view: CardStackView?) {
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        val layoutManager = activity_below_card_stack_view!!.layoutManager as CardStackLayoutManager?
        layoutManager!!.swipeAnimationSetting = setting
        activity_below_card_stack_view.swipe()

    }

    /**
     * Swipes the top card upward. If the view or its layout manager is null, both the swipe and
     * the paging checks are skipped.
     */
    fun swipeTop(activity_below_card_stack_view: CardStackView?, position : Int) {
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Top)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        if (activity_below_card_stack_view != null && activity_below_card_stack_view.layoutManager != null) {
            val layoutManager = activity_below_card_stack_view.layoutManager as CardStackLayoutManager?
            layoutManager!!.swipeAnimationSetting = setting
            activity_below_card_stack_view.swipe()
            // Load more users from the server when six cards remain
            val maxNewUsersToShow = 6
            if ((list.size - position) == maxNewUsersToShow) {
                getMoreUsersFromServer()
            } else if (list.size - (position+1) == 0) {
                CustomToast(context!!, "You have no more users in your purchased history, Buy more history", Toast.LENGTH_SHORT).show()
                //remove full screen override
                (activity as MainActivity).exitFullScreen()
                val bundle = Bundle()
                bundle.putString("WHERE", "REAL_LIFE")
                val mainTabFragment = MainTabFragment()
                mainTabFragment.arguments = bundle
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.id_frame_auth, mainTabFragment)
                    .commit()
            }
        }
    }

    @Throws(JSONException::class)
    fun fetchSwipesFrom() {
        val token = "Bearer " + prefManager.getPreference("x-auth")
        val userId = prefManager.getPreference("USER_ID") as String?
        val leftSwipeString = prefManager.getPreference("LEFT_SWIPE_FROM") as String?
        val rightSwipeString = prefManager.getPreference("RIGHT_SWIPE_FROM") as String?
        val dataToSend = JSONObject()
        dataToSend.put("userID", userId)
        dataToSend.put("LeftSwipeFrom", if (leftSwipeString != null && !leftSwipeString.isBlank()) JSONArray(leftSwipeString) else JSONArray())
        dataToSend.put("RightSwipeFrom", if (rightSwipeString != null && !rightSwipeString.isBlank()) JSONArray(rightSwipeString) else JSONArray())
        ProgressDialogUtils.showDialog(activity)
        Server("https://api.dating.example/v1//swipe/allswipes", object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)
                // Any successful response empties "LEFT_SWIPE_FROM", whether or not the response
                // contains swipe data.
                prefManager.savePreference("LEFT_SWIPE_FROM", "")
                if (jsonObject.has("RightSwipeFrom") && jsonObject.getJSONArray("RightSwipeFrom").length() > 0) {
                    val rightSwipeString = prefManager.getPreference("RIGHT_SWIPE_FROM") as String?
                    var resultList = ArrayList<SwipedItem>()
                    // With nothing stored locally, the server list is saved as it is. Otherwise
                    // the server items are merged into the stored ones.
                    if (rightSwipeString == null || rightSwipeString.isBlank()) {
                        val typeToken = object : TypeToken<ArrayList<SwipedItem>>() {}.type
                        resultList = Gson().fromJson(jsonObject.getString("RightSwipeFrom"), typeToken)
                        prefManager.savePreference("RIGHT_SWIPE_FROM", resultList)
                    } else {
                        val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
                        resultList = Gson().fromJson(rightSwipeString, type)
                        val tempList = Gson().fromJson<ArrayList<SwipedItem>>(jsonObject.getString("RightSwipeFrom"), type)
                        // Adds only server items not already present by SwipedItem equality.
                        // Example: stored [A,B] and server [B,C] give [A,B,C].
                        for (i in tempList) {
                            if (!resultList.contains(i)) {
                                resultList.add(i)
                            }
                        }
                        prefManager.savePreference("RIGHT_SWIPE_FROM", resultList)
                    }
                }
            }

            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {
                // On error, only the dialog is dismissed; the stored swipe lists are left
                // untouched.
                ProgressDialogUtils.dismissDialog(activity)
            }
        }, activity!!).callAPI(token, dataToSend)
    }

    /**
     * Requests the next history page. Example: a stored "LAST_HISTORY_PAGE" of 3 (or the default
     * of 1) sends page 4 (or 2) and saves that page number.
     */
    fun getMoreUsersFromServer() {
        val token = "Bearer " + prefManager.getPreference("x-auth")

        val entryParams = JSONObject()

        entryParams.put("credit_value", "")
        entryParams.put("history_auto_renew", false)

        // To denote last history fetch page from server
        val lastHistoryPage = prefManager.getPreference("LAST_HISTORY_PAGE", 1)

        entryParams.put("page", lastHistoryPage.plus(1))
        // The new page number is saved before the request, and the previous one is restored if
        // the request fails.
        prefManager.savePreference("LAST_HISTORY_PAGE", lastHistoryPage.plus(1))

        // Auto-renew and credit preferences are reset on every page request, and the request
        // itself sends an empty credit value.
        prefManager.savePreference("history_auto_renew", false)
        prefManager.savePreference("history_credit", "")
        entryParams.put("id", prefManager.getPreference("USER_ID"))

        Server("https://api.dating.example/v1/users/matchingUsersByIDs", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)

                // Return array of users from Back
                val jsonArray = jsonObject.getJSONArray("users")
                // Merges the returned users into the current list and refreshes the card stack.
                handleUsersJsonArray(jsonArray)
            }

            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {
                // Restores the page number saved before the request, so the next call asks for the
                // same page again.
                prefManager.savePreference("LAST_HISTORY_PAGE", lastHistoryPage)
            }
        },  activity).fetchHistory(entryParams, token)
        // Saved on every call, whether or not the listener later reports an error.
        prefManager.savePreference("LAST_HISTORY_TIME", System.currentTimeMillis())
    }

    @Throws(JSONException::class)
    private fun handleUsersJsonArray(jsonArray: JSONArray) {
        // If the fragment is detached or its host is not MainActivity, the returned users are
        // dropped without touching the list.
        val mainActivity = activity as? MainActivity ?: return
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.get(i) as JSONObject
            synchronized(this) {
                val user = mainActivity.collectUserObjectFromJSON(obj)
                if (user != null) {
                    user as UserModel
                    // A user already in the list, by UserModel equality, is replaced at its
                    // existing index, so card positions used by the paging checks do not shift.
                    // New users are appended to the end.
                    if (list.contains(user)) {
                        val existingItemIndex = list.indexOf(user)
                        list.removeAt(existingItemIndex)
                        list.add(existingItemIndex, user)
                    } else {
                        list.add(user)
                    }
                }
            }
        }
        // A single full refresh after the loop, rather than one per user.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing on Android 11 (API 30) and above. On older versions it waits 500 ms on the main
     * thread, then sets sticky immersive flags that hide the navigation bar.
     */
    fun toggleUiFlags(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({
            val decorView = activity.window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }, 500L)
    }

    companion object {

        /**
         * Shared by every instance, because it lives in the companion object; it is set by onStop
         * and cleared by onResume.
         */
        var fromBG = false


    }
}

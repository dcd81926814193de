package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.dialogs.DialogSwipeFinishedForTheDay
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * Shows two card stacks, upper and lower, fed from one shared queue. Each current...Position
 * counts the cards already used in its stack, so size minus position is how many remain.
 */
class WishFragment : Fragment, OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {
    private var _binding: FragmentWishBinding? = null
    private lateinit var activity: AppCompatActivity
    private var prefManager: PrefManager? = null
    private var msg: String? = null
    private var alreadyHave: HashSet<String> = HashSet()
    private var allWishUsersQueue: LinkedList<UserModel> = LinkedList()
    private var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    private var arr_lower_profile: ArrayList<UserModel> = ArrayList()
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    private var upperLL: LinearLayout? = null
    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0
    private var i = 0
    private var showSwipesFinishedDialog = false
    private var lastFullyCachedUserIndex = 0
    private var singleCardPosition = 0
    private var singleModeEnabled = false

    /**
     * These live in the companion object, so they are shared by every WishFragment instance and
     * outlive any one fragment view.
     */
    companion object {
        private var leftSwiped: ArrayList<SwipedItem?> = ArrayList()
        private var rightSwiped: ArrayList<SwipedItem?> = ArrayList()
        private var lapsed_users: ArrayList<SwipedItem?> = ArrayList()
        private var alreadyShowingSwipesFinishedCard = false
        private val alreadyActioned = HashSet<String>()
    }

    constructor() {
        // Required empty public constructor
    }

    /**
     * Adds the next queued user to the upper stack. When the queue is empty and the upper stack
     * has at most one card left, it takes the last card from the lower stack, but only if the
     * lower stack keeps at least one. Otherwise it asks for more users.
     */
    fun updateUpperCardStack() {
        if (!allWishUsersQueue.isEmpty()) {
            val remove = allWishUsersQueue.remove()
            arr_upper_profile.add(remove)
            // One queued user has moved into a stack, so this index drops by one.
            lastFullyCachedUserIndex--
            adapter!!.notifyItemRangeInserted(arr_upper_profile.size - 1, 1)
        } else {
            // Example: size 4 and position 3 leaves one card, so a refill is needed.
            if (arr_upper_profile.size - 1 <= currentUpperCardPosition) {
                if (arr_lower_profile.size - currentLowerCardPosition >= 2) {
                    val i = arr_lower_profile.size - 1
                    val remove = arr_lower_profile.removeAt(i)
                    adapter2!!.notifyItemRemoved(i)
                    // The card goes back through the queue, so the recursive call below moves it
                    // into the upper stack through the same path as a new user.
                    allWishUsersQueue.add(remove)
                    updateUpperCardStack()
                } else {
                    // The queue is empty here, so this always passes 0.
                    getMore(allWishUsersQueue.size)
                }
            }
        }
        // Both stacks are used up, so the card area and the single-view toggle are hidden and
        // actions are enabled again.
        if (arr_upper_profile.size == currentUpperCardPosition && arr_lower_profile.size == currentLowerCardPosition) {
            upperLL!!.visibility = View.GONE
            _binding!!.fullscreen.visibility = View.GONE
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility =
                View.GONE
            enableAllActions()
        }
        printLogs()
        checkSwipesFinishingForTheDay()
    }

    /**
     * Returns true whenever 5 or fewer users remain, even when the dialog is not shown this time.
     */
    @Synchronized
    fun checkSwipesFinishingForTheDay(): Boolean {
        if (prefManager != null) {
            val aBoolean = prefManager!!.getPreference("swipes_finished_today", false)
        }
        if (!showSwipesFinishedDialog) {
            return false
        }
        // Example: 2 queued, upper 5 with position 3, lower 4 with position 3 gives 2 + 2 + 1 = 5,
        // which triggers.
        var i: Int =
            allWishUsersQueue.size + (arr_upper_profile.size - currentUpperCardPosition) + (arr_lower_profile.size - currentLowerCardPosition)
        if (singleModeEnabled) {
            // In single mode only the queue counts, less the cards already seen there.
            i = allWishUsersQueue.size - singleCardPosition
        }
        if (i <= 5) {
            (activity as MainActivity).callNewStatus(true, false)
            val dialogFragment = DialogSwipeFinishedForTheDay()
            val args = Bundle()
            args.putString("msg", msg)
            dialogFragment.arguments = args
            dialogFragment.isCancelable = false
            // The shared flag limits the dialog to one at a time across instances, and nothing is
            // shown when no users remain.
            if (i > 0 && !alreadyShowingSwipesFinishedCard) {
                alreadyShowingSwipesFinishedCard = true
                disableAllActions()
                // show() throws IllegalStateException once the activity has saved its state. The
                // dialog is then skipped, but the flag stays set.
                try {
                    dialogFragment.show(activity.supportFragmentManager, "")
                } catch (ise: IllegalStateException) {
                }
            }
            return true
        }
        return false
    }

    fun updateLowerCardStack() {
        if (!allWishUsersQueue.isEmpty()) {
            val remove = allWishUsersQueue.remove()
            arr_lower_profile.add(remove)
            lastFullyCachedUserIndex--
            adapter2!!.notifyItemRangeInserted(arr_lower_profile.size - 1, 1)
        } else {
            if (arr_lower_profile.size - 1 <= currentLowerCardPosition) {
                if (arr_upper_profile.size - currentUpperCardPosition >= 2) {
                    val i = arr_upper_profile.size - 1
                    val remove = arr_upper_profile.removeAt(i)
                    adapter!!.notifyItemRemoved(i)
                    allWishUsersQueue.add(remove)
                    updateLowerCardStack()
                } else {
                    getMore(allWishUsersQueue.size)
                }
            }
        }
        printLogs()
        if (arr_upper_profile.size == currentUpperCardPosition && arr_lower_profile.size == currentLowerCardPosition) {
            upperLL!!.visibility = View.GONE
            _binding!!.fullscreen.visibility = View.GONE
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility =
                View.GONE
            enableAllActions()
        }
        checkSwipesFinishingForTheDay()
    }

    /**
     * Shrinks the view's height to zero over a time that grows with its height.
     */
    fun collapse(adapter: WishMainAdapter?, v: View) {
        val initialHeight = v.measuredHeight
        // Shrinks the view's height to zero, then hides it
        val wishCollapseAnimationVertical = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // At the final frame the view is hidden instead of being left with zero height.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        // One millisecond per dp of height. Example: 480 px at density 3 gives 160 ms.
        wishCollapseAnimationVertical.duration =
            (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(wishCollapseAnimationVertical)
    }

    /**
     * Marks the user as actioned, removes them from the loaded set and adds a right swipe to the
     * stored list. A match dialog follows when rightFrom is set.
     */
    fun rightSwipe(userModel: UserModel) {
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID
        swipedItem.location = Location()
        // Without a user location the item still gets a "Point" location, but with no coordinates.
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        swipedItem.location.type = "Point"
        var matchedDialogFragment: MatchedDialogFragment? = null
        if (userModel.rightFrom) {
            swipedItem.notified = true
            matchedDialogFragment = MatchedDialogFragment()
            val bundle = Bundle()
            bundle.putString("matched_user_id", userModel.userID)
            bundle.putString("accuracy", userModel.accuracy)
            bundle.putBoolean("hazy", false)
            bundle.putString("source", "WISH")
            // Assumes the user has at least one image; an empty list throws here.
            bundle.putString("matched_user_image", userModel.images[0].url)
            bundle.putString("matched_user_name", userModel.display_name)
            matchedDialogFragment.arguments = bundle
        } else {
            swipedItem.notified = false
        }
        // When a stored list exists it replaces the in-memory list before the append, so the
        // stored list wins. The in-memory list is used only while nothing is stored.
        val preference =
            prefManager!!.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
        if (preference.isNullOrBlank()) {
            rightSwiped.add(swipedItem)
        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            if (preference != null && preference != "") {
                rightSwiped = Gson().fromJson(preference, listType)
                rightSwiped.add(swipedItem)
            }
        }
        // The whole list is saved again on every swipe.
        prefManager!!.savePreference("WISH_RIGHT_SWIPED_USERS", Gson().toJson(rightSwiped))
        printLogs()
        // Here the match dialog is shown after the swipe is saved.
        if (matchedDialogFragment != null) {
            matchedDialogFragment.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * Same as rightSwipe above, but it flags single-view swipes and shows the match dialog before
     * saving the swipe.
     */
    fun rightSwipe(userModel: UserModel, fromSingleView: Boolean) {
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID
        swipedItem.location = Location()
        swipedItem.isFromSingleView = fromSingleView
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        swipedItem.location.type = "Point"
        if (userModel.rightFrom) {
            swipedItem.notified = true
            val matchedDialogFragment = MatchedDialogFragment()
            val bundle = Bundle()
            bundle.putString("matched_user_id", userModel.userID)
            bundle.putBoolean("hazy", false)
            bundle.putString("accuracy", userModel.accuracy)
            bundle.putString("source", "WISH")
            bundle.putString("matched_user_image", userModel.images[0].url)
            bundle.putString("matched_user_name", userModel.display_name)
            bundle.putString("matched_user_image", userModel.images[0].url)
            matchedDialogFragment.arguments = bundle
            matchedDialogFragment.show(activity.supportFragmentManager, "")
        } else {
            swipedItem.notified = false
        }
        val preference =
            prefManager!!.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
        if (preference.isNullOrBlank()) {
            rightSwiped.add(swipedItem)
        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            if (preference != null && preference != "") {
                rightSwiped = Gson().fromJson(preference, listType)
                rightSwiped.add(swipedItem)
            }
        }
        prefManager!!.savePreference("WISH_RIGHT_SWIPED_USERS", Gson().toJson(rightSwiped))
        printLogs()
    }

    /**
     * Records a left swipe the same way rightSwipe does, under its own preference key, with no
     * match dialog.
     */
    fun leftSwipe(userModel: UserModel) {
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID
        swipedItem.location = Location()
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        swipedItem.location.type = "Point"
        val preference = prefManager!!.getPreference("WISH_LEFT_SWIPED_USERS") as String?
        if (preference.isNullOrBlank()) {
            leftSwiped.add(swipedItem)
        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            if (preference != null && preference != "") {
                leftSwiped = Gson().fromJson(preference, listType)
                leftSwiped.add(swipedItem)
            }
        }
        prefManager!!.savePreference("WISH_LEFT_SWIPED_USERS", Gson().toJson(leftSwiped))
        printLogs()
    }

    /**
     * Same as leftSwipe above, also recording whether the swipe came from single view.
     */
    fun leftSwipe(userModel: UserModel, fromSingleView: Boolean) {
        alreadyActioned.add(userModel.userID)
        alreadyHave.remove(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID
        swipedItem.location = Location()
        swipedItem.isFromSingleView = fromSingleView
        if (userModel.location != null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }
        swipedItem.location.type = "Point"
        val preference = prefManager!!.getPreference("WISH_LEFT_SWIPED_USERS") as String?
        if (preference.isNullOrBlank()) {
            leftSwiped.add(swipedItem)
        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            if (preference != null && preference != "") {
                leftSwiped = Gson().fromJson(preference, listType)
                leftSwiped.add(swipedItem)
            }
        }
        prefManager!!.savePreference("WISH_LEFT_SWIPED_USERS", Gson().toJson(leftSwiped))
        printLogs()
    }

    /**
     * Records a user who left the stack without a swipe, in the same stored format as swipes.
     */
    fun lapsedUser(type: String, userModel: UserModel) {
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
        val preference = prefManager!!.getPreference("WISH_LAPSED_USERS") as String?
        if (preference.isNullOrBlank()) {
            lapsed_users.add(swipedItem)
        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            lapsed_users = Gson().fromJson(preference, listType)
            lapsed_users.add(swipedItem)
        }
        prefManager!!.savePreference("WISH_LAPSED_USERS", Gson().toJson(lapsed_users))
        printLogs()
    }
}

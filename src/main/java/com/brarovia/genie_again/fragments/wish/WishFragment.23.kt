package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.credits.FetchesCreditFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.models.WishViewAction
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import java.util.LinkedList

/**
 * Fragment with two card stacks (upper and lower) and a single-view stack. A fetch brings back a
 * previously passed user, charged against the stored fetch counts.
 */
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    var _binding: FragmentWishBinding? = null
    lateinit var activity: AppCompatActivity
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    var adapterSingleViewMode: WishMainAdapter? = null
    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0
    private var singleCardPosition = 0
    private var singleModeEnabled = false
    private var upperLL: LinearLayout? = null
    private var remaining_fetches: TextView? = null
    var fetch_anim_imageview_single: ImageView? = null
    var fetch_anim_imageview_upper: ImageView? = null

    private var arr_upper_profile = ArrayList<UserModel>()
    private var arr_lower_profile = ArrayList<UserModel>()
    private var prefManager: PrefManager? = null

    // These are the variable used for handling fetch functionality
    companion object {
        /**
         * Shared across instances. When false, a fetch request only re-enables actions and
         * returns, and nothing is charged.
         */
        var fetchFunctionality: Boolean = true
    }

    /**
     * Maps userID to the layer the user was passed on: "UPPER", "LOWER" or "SINGLE".
     */
    private var fetchMap: LinkedHashMap<String, String>? = null
    /**
     * Insertion-ordered, so the first key is always the user a fetch restores.
     */
    private var toBeFetched: LinkedHashMap<UserModel, String> = LinkedHashMap()
    private var allWishUsersQueue = LinkedList<UserModel>()

    /**
     * Spends one fetch and puts the first pending user back on the stack they left. Checks run in
     * order: data shown, flag on, counter bound, daily limit, balance.
     */
    fun fetchFunctionality() {
        // A hidden upper layout means no cards are on screen, so there is nothing to fetch into.
        if (upperLL!!.visibility == View.GONE) {
            CustomToast(activity, "No data found", 0).show()
        } else {
            if (!fetchFunctionality) {
                enableAllActions()
                return
            }

            // Card actions stay locked until enableAllActions runs on one of the exits below.
            disableAllActions()
            // Any visible toast fades out over 200 ms. It is only set to GONE in onAnimationEnd,
            // so it disappears smoothly instead of vanishing mid-frame.
            if (_binding!!.toastLayoutWish.root != null && _binding!!.toastLayoutWish.root.visibility == View.VISIBLE) {
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 200
                fadeOut.interpolator = LinearInterpolator()
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        _binding!!.toastLayoutWish.root?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                _binding!!.toastLayoutWish.root.startAnimation(fadeOut)
            }

            val mainToastRoot = (activity as MainActivity)._binding!!.toastLayoutMain.root
            if (mainToastRoot.visibility == View.VISIBLE) {
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 200
                fadeOut.interpolator = LinearInterpolator()
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        mainToastRoot.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                mainToastRoot.startAnimation(fadeOut)
            }
            // Without the counter view nothing can show the new balance, so no fetch is charged.
            if (remaining_fetches == null) {
                enableAllActions()
                return
            } else {
                if (checkSwipesFinishingForTheDay()) {
                    enableAllActions()
                    return
                }
            }

            // Placeholder only; it is replaced by the first pending user before any use.
            var currentUser = UserModel()
            var purchasedFetchesCount: Int = prefManager!!.getPreference("PURCHASED_FETCHES_COUNT", 0)!!
            var freeFetchesCount: Int = prefManager!!.getPreference("FREE_FETCHES_COUNT", 0)!!

            // Free fetches only count in double mode. With free=3, purchased=0 and single mode on,
            // this branch blocks the fetch.
            if ((freeFetchesCount <= 0 || singleModeEnabled) && purchasedFetchesCount <= 0) {

                (activity as MainActivity).callNewStatus(true, false)

                // Subscribers only get the daily-reset message and are not sent to the credits
                // screen.
                if (MainActivity.checkSubsActive(context!!)) {
                    CustomToast(context, "All fetches for today used. You will get 10 more tomorrow.", 1).show()
                    return
                } else {
                    CustomToast(context, "You do not have any fetches remaining...", 1).show()
                    (activity as MainActivity).checkCreditFragment("FETCH", Bundle(), FetchesCreditFragment(), true, "WISH", false)
                }
                enableAllActions()
                return
            }

            val usersList = toBeFetched.keys.toList()

            if (usersList.isNotEmpty()) {

                //Used Up Free Fetches
                if (freeFetchesCount > 0 && !singleModeEnabled) {
                    // In double mode free fetches are spent first. Purchased ones are used only
                    // when free ones run out or in single mode.
                    freeFetchesCount -= 1
                    prefManager!!.savePreference("FREE_FETCHES_COUNT", freeFetchesCount)
                } else {

                    //If no purchased fetches are left
                    if (purchasedFetchesCount <= 0) {
                        (activity as MainActivity).callNewStatus(true, false)
                        (activity as MainActivity).checkCreditFragment("FETCH", Bundle(), FetchesCreditFragment(), true, "WISH", false)
                        enableAllActions()
                        return
                    } else {
                        //Used Up Purchased Counts
                        purchasedFetchesCount -= 1
                        prefManager!!.savePreference("PURCHASED_FETCHES_COUNT", purchasedFetchesCount)
                    }
                }
                // Re-read after saving so the label shows the stored value, not the local copy.
                purchasedFetchesCount = prefManager!!.getPreference("PURCHASED_FETCHES_COUNT", 0)!!

                // Single mode shows only purchased fetches. Example: free 2 becomes 1, purchased
                // 4, double mode, so the label reads "5".
                val total_count =
                    if (singleModeEnabled) purchasedFetchesCount else {
                        (prefManager!!.getPreference("FREE_FETCHES_COUNT", 0)!!) + purchasedFetchesCount
                    }
                remaining_fetches!!.text = total_count.toString()

                currentUser = usersList[0]
                callFetchAPI(currentUser.userID)

                // When fetchMap is set, every key in toBeFetched needs an entry in it. A missing
                // entry throws here.
                val checkUserMode = if (fetchMap != null) fetchMap?.get(usersList[0].userID)!! else ""

                //User is in UPPER Layer
                if (checkUserMode == "UPPER" && !singleModeEnabled || checkUserMode == "SINGLE" && !singleModeEnabled) {

                    removeExtraCardAndAddItInMainQueue(
                        arr_upper_profile,
                        currentUpperCardPosition
                    )

                    fetch_anim_imageview_upper!!.visibility = View.VISIBLE
                    Glide.with(context!!).asGif().load(R.raw.fetch_anim)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(fetch_anim_imageview_upper!!)

                    // The fetch GIF overlay is hidden again after one second.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fetch_anim_imageview_upper!!.visibility = View.GONE
                    }, 1000)

                    //Not the First Element
                    if (currentUpperCardPosition > 0) {
                        currentUpperCardPosition -= 1

                        val wishDataVar = WishView()
                        wishDataVar.upperCardId =
                            arr_upper_profile[currentUpperCardPosition].userID
                        wishDataVar.upperCardAction = WishViewAction.FETCH
                        // "NONE" marks a lower stack with no card left, where the position equals
                        // the list size.
                        wishDataVar.lowerCardId = if (arr_lower_profile.size == currentLowerCardPosition) {
                            "NONE"
                        } else {
                            arr_lower_profile[currentLowerCardPosition].userID
                        }
                        wishDataVar.lowerCardAction = WishViewAction.NONE
                        wishDataVar.mode = "DOUBLE"
                        wishDataVar.source = "WISH"
                        wishDataVar.accuracy_2 = arr_upper_profile[currentUpperCardPosition].accuracy
                        updateWishView(wishDataVar)

                        rewindCard(_binding!!.activityMainCardStackView)
                        adapter!!.notifyItemRemoved(arr_upper_profile.size)
                    }
                    //First Element: put the user back on top
                    else {

                        val wishDataVar = WishView()
                        wishDataVar.upperCardId = currentUser.userID
                        wishDataVar.upperCardAction = WishViewAction.FETCH
                        wishDataVar.lowerCardId = if (arr_lower_profile.size == currentLowerCardPosition) {
                            "NONE"
                        } else {
                            arr_lower_profile[currentLowerCardPosition].userID
                        }
                        wishDataVar.lowerCardAction = WishViewAction.NONE
                        wishDataVar.mode = "DOUBLE"
                        wishDataVar.source = "WISH"
                        wishDataVar.accuracy_2 = currentUser.accuracy
                        updateWishView(wishDataVar)

                        // Inserting at 0 keeps currentUpperCardPosition pointing at the restored
                        // user.
                        arr_upper_profile.add(0, currentUser)
                        adapter!!.notifyDataSetChanged()
                    }

                }
                //User is in LOWER Layer
                else if (checkUserMode == "LOWER" && !singleModeEnabled) {
                    removeExtraCardAndAddItInMainQueue(
                        arr_lower_profile,
                        currentLowerCardPosition
                    )
                    _binding!!.fetchAnimImageviewLower.visibility = View.VISIBLE
                    Glide.with(context!!).asGif().load(R.raw.fetch_anim)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(_binding!!.fetchAnimImageviewLower)

                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding!!.fetchAnimImageviewLower.visibility = View.GONE
                    }, 100)

                    // Same rewind-or-insert rule as the upper stack, applied to the lower list and
                    // its position.
                    if (currentLowerCardPosition > 0) {
                        currentLowerCardPosition -= 1

                        val wishDataVar = WishView()
                        wishDataVar.upperCardId = if (arr_upper_profile.size == currentUpperCardPosition) {
                            "NONE"
                        } else {
                            arr_upper_profile[currentUpperCardPosition].userID
                        }
                        wishDataVar.upperCardAction = WishViewAction.NONE
                        wishDataVar.lowerCardId = if (arr_lower_profile.size == currentLowerCardPosition) {
                            "NONE"
                        } else {
                            arr_lower_profile[currentLowerCardPosition].userID
                        }
                        wishDataVar.mode = "DOUBLE"
                        wishDataVar.source = "WISH"
                        wishDataVar.lowerCardAction = WishViewAction.FETCH
                        wishDataVar.accuracy_2 = arr_upper_profile[currentUpperCardPosition].accuracy
                        updateWishView(wishDataVar)

                        rewindCard(_binding!!.activityBelowCardStackView)
                        adapter2!!.notifyItemRemoved(arr_lower_profile.size)
                    } else {
                        val wishDataVar = WishView()
                        wishDataVar.upperCardId = if (arr_upper_profile.size == currentUpperCardPosition) {
                            "NONE"
                        } else {
                            arr_upper_profile[currentUpperCardPosition].userID
                        }
                        wishDataVar.upperCardAction = WishViewAction.NONE
                        wishDataVar.lowerCardId = currentUser.userID
                        wishDataVar.lowerCardAction = WishViewAction.FETCH
                        wishDataVar.mode = "DOUBLE"
                        wishDataVar.source = "WISH"
                        wishDataVar.accuracy_2 = currentUser.accuracy
                        updateWishView(wishDataVar)

                        // Inserting at 0 keeps currentLowerCardPosition pointing at the restored
                        // user.
                        arr_lower_profile.add(0, currentUser)
                        adapter2!!.notifyDataSetChanged()
                    }
                }
                //User is in SINGLE Mode
                else if (checkUserMode == "SINGLE" || singleModeEnabled) {

                    fetch_anim_imageview_single!!.visibility = View.VISIBLE
                    Glide.with(context!!).asGif().load(R.raw.fetch_anim)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(fetch_anim_imageview_single!!)

                    Handler(Looper.getMainLooper()).postDelayed({
                        fetch_anim_imageview_single!!.visibility = View.GONE
                    }, 1000)

                    val wishDataVar = WishView()
                    wishDataVar.upperCardId = currentUser.userID
                    wishDataVar.upperCardAction = WishViewAction.FETCH
                    wishDataVar.mode = "SINGLE"
                    wishDataVar.source = "WISH"
                    wishDataVar.accuracy_2 = currentUser.accuracy
                    updateWishView(wishDataVar)

                    // Rewinding is only valid when the user was passed in single mode and a card
                    // lies behind. Users passed in double mode are not in this queue, so they are
                    // inserted at the current position.
                    if (singleCardPosition > 0 && checkUserMode=="SINGLE") {
                        singleCardPosition -= 1
                        rewindCard(_binding!!.singleviewmodeStackView)
                    }
                    else {
                        // Inserting at singleCardPosition makes the restored user the next card
                        // shown.
                        allWishUsersQueue.add(singleCardPosition, currentUser)
                        adapterSingleViewMode!!.notifyItemInserted(singleCardPosition)
                    }
                }

                // Clears the pending fetch from memory and blanks the three stored TO_BE_FETCHED
                // keys, so no pending fetch stays saved.
                fetchMap!!.remove(currentUser.userID)
                toBeFetched.remove(currentUser)
                prefManager!!.savePreference("TO_BE_FETCHED", "")
                prefManager!!.savePreference("TO_BE_FETCHED_POSITION", "")
                prefManager!!.savePreference("TO_BE_FETCHED_TYPE", "")
                printLogs()
                enableAllActions()
            } else {
                // With nothing pending, the toast only appears while tab 0 is showing. No fetch is
                // charged.
                if (MainActivity.currentTab == 0) {
                    CustomToast(activity, "No data found", 0).show()
                }

            }
        }
    }

}

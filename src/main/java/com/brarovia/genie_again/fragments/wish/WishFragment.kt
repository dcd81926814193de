package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import com.brarovia.genie_again.adapter.ToggleUiFlagsRunnable
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.ShakeListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import admin.com.genie_dating_app.R
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.credits.FetchesCreditFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.CoinsExpiryDialogFragment
import com.brarovia.genie_again.fragments.dialogs.DialogSwipeFinishedForTheDay
import com.brarovia.genie_again.fragments.dialogs.GiveAlwaysLocationPermission
import com.brarovia.genie_again.fragments.dialogs.InSufficientCoinsDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialog
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.ShowReferFriendAlert
import com.brarovia.genie_again.fragments.dialogs.SwipingModeSwitchingDialog
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.matches.ReceivedLikesTabFragment
import com.brarovia.genie_again.fragments.others.TutorialFragment
import com.brarovia.genie_again.fragments.others.WishPromotionsCardFragment
import com.brarovia.genie_again.fragments.others.WishPromotionsCardSingleModeFragment
import com.brarovia.genie_again.fragments.qJump.QJumpActiveFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.WishViewAction
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.internal.CardStackSetting
import com.yuyakaido.android.cardstackview.internal.CardStackState
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.text.isBlank
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener,
    UpdateCount ,
    ShowKismetToast {
    private lateinit var activity: AppCompatActivity
    var i = 0

    var _binding: FragmentWishBinding? = null
    // For callers written against the Java getter; its JVM name differs from _binding's getter.
    @JvmName("getBindingOrNull") fun get_binding() = _binding
    /**
     * Throws NullPointerException whenever _binding is null, so only touch it while the view
     * binding is set.
     */
    private val binding get() = _binding!!
    var fetch_anim_imageview_upper: ImageView? = null
    var fetch_anim_imageview_single: ImageView? = null

    val LOCATION_PERMISSION = 1002
    var showCrushCreditPopup: Boolean = true

    var fromDisableAdvance = false
    var fetchLocationAndUsers = false
    var swipedCardCount = 0

    var previouslySelectedDistance = "0"
    var maxDistance = "50"
    var previouslySelectedAgeRange = arrayListOf<String>()
    var startAge = "18"
    var endAge = "100"
    var changedSettingsName = arrayListOf<String>()
    var previouslySelectedCountrySettings = false
    var usedFiltersCount = 0
    var agePerfChanged = false

    var fetchMoreData = false
    var fetchingData = false
    var usersToBeCached = arrayListOf<UserModel>()

    var totalUsersInMySearch: String = "0"
    private var advanceFilterLayout: LinearLayout? = null

    var advancedFilterButton = false

    var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    var arr_lower_profile: ArrayList<UserModel> = ArrayList()
    var defaultViewMode: String = "DOUBLE"
    var autoswipe: Boolean = true
    /**
     * Used by both branches of locationListener, so it has to be initialised before either
     * callback can fire.
     */
    private lateinit var ll_enable_location: LinearLayout

    var emailAlertDialog : EnterEmailDialog? = null

    var wishCompatibilityDialog: WishCompatibilityDialog? = null

    var locatonDialog : LocationPermissionGuidelines? = null

    //  Adapters
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    var adapterSingleViewMode: WishMainAdapter? = null
    var ivBoostGif: ImageView? = null

    var ivHeartView: ImageView? = null
    var ivHeartViewLower: ImageView? = null
    var ivHeartView3: ImageView? = null
    var ivBoost: ImageView? = null
    var ivBoostPremium: ImageView? = null
    var llBoostTab: LinearLayout? = null
    private lateinit var image_allow_location: LinearLayout

    private var upperLL: LinearLayout? = null
    private var bottomView: LinearLayout? = null
    var rlQjump: RelativeLayout? = null
    var cpQjump: CircularProgressIndicator? = null
    var rl_singleviewmode_layout: RelativeLayout? = null

    var singleCardPosition: Int = 0
    var currentUpperCardPosition: Int = 0
    var currentLowerCardPosition: Int = 0
    var wishLikesCount = 0
    var crushRequestCount: Int = 0
    var rcvdBlank: Boolean = false

    var count = 0
    var emptyCount=0
    var showingAlwaysLocationPermission: Boolean = false

    var lastSameLeagueAlertPos: Int = 0
    var myPromoFrag : Fragment? = null
    var promotionsFragShown:Boolean = false

    var remaining_fetches: TextView? = null
    var shakerPaused: Boolean = false
    private var ownShaker: ShakeListener? = null

    var singleViewNormalScreenHeight: Int = 0
    var singleViewFullScreenHeight: Int = 0

    var mHandler: Handler = Handler(Looper.getMainLooper())
    var mHandlerCrushAlert: Handler = Handler(Looper.getMainLooper())

    var lapsed = false
    var callCrushBlinkAPI = false
    var callRcvdBlinkAPI = false

    private var swipedManually = true
    var singleModeEnabled: Boolean = false

    var lastFullyCachedUserIndex = 0

    var countrySettings = false

    var showSwipesFinishedDialog = false
    var fromBackground: Boolean = false

    /**
     * Turns card swiping and every action button back on together, so a later disable can be
     * undone with one call.
     */
    fun enableAllActions() {
        print("enabling all actions")
        binding.activityMainCardStackView.setSwipeActive(true)
        binding.rlRightSwiped.isEnabled = true
        binding.rlLeftSwiped.isEnabled = true
        binding.rlQjump.isEnabled = true
        binding.heartsView.isEnabled = true
        binding.heartsViewLower.isEnabled = true
        binding.ivPageFilter.isEnabled = true
        // Cancels the scheduled re-enable and any other pending mHandler task, including a queued
        // heart hide.
        mHandler.removeCallbacksAndMessages(null)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
    var listTopTenUsers:ArrayList<UserModel> = ArrayList()

    private var profilesCountCheck = 9

    var msg: String = ""
    var consecituveLeftSwipe = false
    var consecituveRightSwipe = false
    var consecituveLeftSwipeCount = 0
    var consecituveRightSwipeCount = 0

    private var myProfile: ArrayList<String>? = null

    var allWishUsersQueue: LinkedList<UserModel> = LinkedList()

    var alreadyHave: HashSet<String> = HashSet()

    var showCaseVisible: Boolean = false
    var isShowcase = false

    var showCase:Boolean = false

    /**
     * LinkedHashMap keeps insertion order, so iterating these maps visits entries in the order
     * they were added.
     */
    var fetchMap: LinkedHashMap<String, String> = LinkedHashMap()
    var toBeFetched: LinkedHashMap<UserModel, String> = LinkedHashMap()

    var prefManager: PrefManager? = null

    // Handles the "enable location" prompt: cancel restores the card views, confirm opens the system location settings.
    private val locationListener: KismetRequestAdapter.ConfirmationClickListener = object : KismetRequestAdapter.ConfirmationClickListener {
        // Dismiss the progress dialog before changing visibility so the prompt does not leave it
        // showing over the cards.
        override fun onCancelled() {
            ProgressDialogUtils.dismissDialog(activity)
            ll_enable_location.visibility = View.VISIBLE
            // Hide the card area only when there is nothing queued and nothing loaded in either
            // stack.
            if (allWishUsersQueue.size == 0 && arr_upper_profile.size == 0 && arr_lower_profile.size == 0)
                upperLL!!.visibility = View.GONE
            else
                upperLL!!.visibility = View.VISIBLE
            // When both positions equal their list sizes, every loaded card in both stacks has
            // been passed. The area is hidden again, and actions are re-enabled so the user is not
            // left with a locked screen.
            if (arr_upper_profile.size == currentUpperCardPosition && arr_lower_profile.size == currentLowerCardPosition) {
                upperLL!!.visibility = View.GONE
                enableAllActions()
            }
        }

        // The cast requires the host context to be an Activity and throws otherwise. Because the
        // settings screen is started from the activity, the result with request code 4097 goes to
        // the activity's onActivityResult, not this fragment's.
        override fun onClick(revealed: Boolean) {
            ll_enable_location.visibility = View.GONE
            (context as Activity).startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                4097
            )
        }
    }
    var reqCount = 0
    private var RECORD_REQUEST_CODE = 101
    var lastActionCrushReq = false

    /**
     * These fields are static. They are shared by every WishFragment instance and keep their
     * values when the fragment is recreated, for as long as the class stays loaded.
     */
    companion object{
        var fetchFunctionality = true
        val alreadyActioned = HashSet<String>()
        var fetchCount = 0

        var loadedImage = 0
        var wish_crush_req = ArrayList<SwipedItem>()
        var leftSwiped = ArrayList<SwipedItem>()
        var rightSwiped = ArrayList<SwipedItem>()
        var auto_leftSwiped = ArrayList<SwipedItem>()
        var lapsed_users = ArrayList<SwipedItem>()

        var listWishView: ArrayList<WishView> = ArrayList()

        val alreadyActionedRequested = HashSet<String>()
        var leftSwipedRequested = ArrayList<SwipedItem>()
        var rightSwipedRequested = ArrayList<SwipedItem>()
        var auto_leftSwipedRequested = ArrayList<SwipedItem>()
        var wish_crush_reqRequested = ArrayList<SwipedItem>()
        var lapsed_usersRequested = ArrayList<SwipedItem>()
        var listWishViewRequested = ArrayList<WishView>()
        private var leftSwipeCountForLowerCards =
            3 // Keeps a track of cards swiped auto/manually for lower card


        /**
         * Both counters start at 3, not 0, and initializeAllData does not reset them.
         */
        private var leftSwipeCountForUpperCards =
            3 // Keeps a track of cards swiped auto/manually for upper card

        private lateinit var bottomCardStackLayoutManager: CardStackLayoutManager
        private lateinit var topCardStackLayoutManager: CardStackLayoutManager
        var isFullScreen = false
        // For callers written against the Java accessors; their JVM names differ from the property's.
        @JvmName("setFullScreenFlag") fun setFullScreen(fullScreen: Boolean) { isFullScreen = fullScreen }
        @JvmName("isFullScreenFlag") fun isFullScreen() = isFullScreen
        @JvmName("setFetchFunctionalityFlag") fun setFetchFunctionality(enabled: Boolean) { fetchFunctionality = enabled }
        var frontImages = ArrayList<String>()
        var alreadyShowingSwipesFinishedCard = false

        // Kept in the companion object, so every instance of this fragment shares one
        // ShakeListener.
        var mShaker: ShakeListener? = null
        var toast_layout: TextView? = null;

        fun setLeftSwipeCountForLowerCards(count: Int) {
        }

        fun setLeftSwipeCountForUpperCards(count: Int) {
        }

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
    fun onCountChanged(count: Int) {
    }

    fun setCent(data: String?) {
    }
    /**
     * Starts false. Only this class can change the value.
     */
    var showCaseVisible2 = false
        private set



    /**
     * Shows the Kismet toast 1.5 s later on the main looper. Any exception it throws is caught and
     * dropped.
     */
    override fun showKismetToast() {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                showCustomToastForKismet()
            }
            catch (e: java.lang.Exception){

            }
        }, 1500)

    }
    /**
     * Shows the refer-a-friend dialog, clears its pending flag, sets its swipe threshold to -1 and
     * records "friend_alert" as shown.
     */
    fun showReferFriendALert() {
        val myFragmentDialog = ShowReferFriendAlert()
        myFragmentDialog.show(activity.supportFragmentManager, "")
        (activity as MainActivity).showReferFriendAlert = false
        (activity as MainActivity).showReferFriendAlertAfterSwipes = -1
        updateAlertShown("friend_alert")

    }
    fun showCoinsALert() {
        val myFragmentDialog = CoinsExpiryDialogFragment()
        val args = Bundle()
        // Null when the preference is absent. The cast throws if a non-String value is stored, and
        // the call throws if prefManager is still null.
        args.putString("message", prefManager!!.getPreference("COINS_ALERT_MESSAGE") as String?)
        myFragmentDialog.arguments = args
        myFragmentDialog.show(activity.supportFragmentManager, "")
        (activity as MainActivity).showCoinsAlert = false
        (activity as MainActivity).showCoinsAlertAfterSwipes = -1
        updateAlertShown("coins_popup")


    }
    /**
     * Shows the advanced-filters toast once and hides it about 6 s later. The close button can
     * hide it sooner.
     */
    fun showAdvancedFiltersAlert() {
        val toastLayout = (activity as MainActivity).get_binding()!!.appBarMain.toastLayoutAdvancedFilters.root
        toastLayout.setSafeClickListener {}
        val close = (activity as MainActivity).get_binding()!!.appBarMain.toastLayoutAdvancedFilters.closeAdvFilters
        close.setSafeClickListener {
            toastLayout.visibility = View.GONE
        }
        // The handlers are bound first so they work either way. A toast that is already visible
        // returns here without resetting the flags or starting a second hide timer.
        if (toastLayout.visibility == View.VISIBLE) {
            return
        }
        toastLayout.visibility = View.VISIBLE
        toastLayout.animate().alpha(1f)
        (activity as MainActivity).showAdvancedFilterAlert = false
        (activity as MainActivity).showAdvancedFilterAlertAfterSwipes = -1
        updateAlertShown("adv_filters_alert")
        // After 6 s the toast is hidden at once if fromBackground is set. Otherwise it fades out
        // over 1 s. Exceptions are dropped.
        Handler(Looper.getMainLooper()).postDelayed({
            try {

                // The close button may already have set it to GONE, in which case nothing is left
                // to do.
                if (toastLayout.visibility != View.GONE) {
                    if (fromBackground) {
                        toastLayout.visibility = View.GONE
                    } else {
                        val fadeOutAnimation =
                            AlphaAnimation(1f, 0f)
                        fadeOutAnimation.duration = 1000 // 1 second
                        fadeOutAnimation.interpolator = LinearInterpolator()
                        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                            }

                            // AlphaAnimation only changes how the view is drawn. Without setting
                            // GONE here, the toast would come back fully opaque when the fade
                            // ends.
                            override fun onAnimationEnd(animation: Animation?) {
                                toastLayout.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })

                        toastLayout.startAnimation(fadeOutAnimation)
                    }
                }
            }
            catch (e: java.lang.Exception){

            }
        }, 6000)
    }

    fun showAdvancedFiltersFreeAlert() {
        val toastLayout = (activity as MainActivity).get_binding()!!.appBarMain.toastLayoutAdvancedFiltersFree.root
        toastLayout.setSafeClickListener {}
        (activity as MainActivity).get_binding()!!.appBarMain.toastLayoutAdvancedFiltersFree.closeAdvFiltersFree.setSafeClickListener {
            toastLayout?.visibility = View.GONE
        }
        // Returns early while the toast is already up, so a repeat call neither restarts the timer
        // below nor records the alert a second time. The close listeners above are still rebound
        // on every call.
        if (toastLayout.visibility == View.VISIBLE) {
            return
        }
        toastLayout.visibility = View.VISIBLE
        toastLayout.animate().alpha(1f)
        (activity as MainActivity).showAdvancedFilterFreeAlert = false
        (activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes = -1

        // Together with the two MainActivity calls above, this marks the free advanced-filters
        // alert as shown and clears its pending flag and swipe threshold (-1).
        updateAlertShown("adv_filters_free_alert")

        // Hides the toast after 6000 ms. The check skips it if the user already closed it, and
        // exceptions are swallowed so a torn-down view cannot crash the posted callback.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (activity != null && toastLayout != null && toastLayout.visibility != View.GONE) {
                    // When coming from the background, the toast is hidden at once with no fade.
                    if (fromBackground) {
                        toastLayout?.visibility = View.GONE
                    } else {
                        val fadeOut = AlphaAnimation(1.0f, 0.0f)
                        fadeOut.duration = 1000 // 1 second fade out
                        fadeOut.interpolator = LinearInterpolator()
                        fadeOut.setAnimationListener(object : Animation.AnimationListener {

                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                // An AlphaAnimation does not keep its end alpha on the view, so
                                // without GONE here the toast would reappear at full opacity once
                                // the 1 second fade finishes.
                                toastLayout.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                        toastLayout?.startAnimation(fadeOut)
                    }
                }
            } catch (_: Exception) {
            }
        }, 6000)
    }

    // Shows the click-here hint on the current card and hides it again after 3 seconds
    override fun showClickHereAnim() {
        // Single view mode tracks its own card position, separate from the stacked view's upper
        // card.
        if (singleModeEnabled) {
            adapterSingleViewMode?.let { adapter ->
                if (adapter.showClickHereAnimation(singleCardPosition)) {
                    // The hint is hidden, and the alert recorded, only if the adapter reported
                    // that it showed it. Both happen 3000 ms later.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            if (adapterSingleViewMode != null)
                                adapterSingleViewMode?.hideClickAfter()
                            updateAlertShown("click_here_alert")
                        } catch (_: Exception) {
                        }
                    }, 3000)
                }
            }
        } else {
            adapter?.let { adapter ->
                if (adapter.showClickHereAnimation(currentUpperCardPosition)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            // Qualified because the let parameter named adapter shadows the
                            // property. The delayed hide reads the property when it fires, so it
                            // acts on whichever adapter is set then.
                            if (this@WishFragment.adapter != null)
                                this@WishFragment.adapter?.hideClickAfter()
                            updateAlertShown("click_here_alert")
                        } catch (_: Exception) {
                        }
                    }, 3000)
                }
            }
        }
    }

    override fun fetchAdverts() {
        // Fetches adverts from the server one second after the call, on the main looper.
        // Exceptions are swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (activity != null) {
                    fetchAdvertsFromServer()
                }
            } catch (_: Exception) { }
        }, 1000)
    }

    override fun showTopTenAnim() {
        if (_binding!!.imgNewTopTen != null) {
            blinkAndHideAnimation(_binding!!.imgNewTopTen)
        }
    }

    override fun updateLikesCount(mCount: Int, isBlink: Boolean) {
        if (_binding!!.likesCount != null) {
            if (_binding!!.likesCount != null) {
                // Counts above 99 are capped, so 150 shows as "99+".
                if (mCount > 99) {
                    _binding!!.likesCount.text = "99+"
                } else {
                    _binding!!.likesCount.text = mCount.toString()
                }
            }
            // A zero or negative count hides the badge and cancels its blink. wishLikesCount and
            // the saved preference keep their previous value in that case.
            if (mCount <= 0) {
                _binding!!.likesCount.animation?.cancel()
                _binding!!.likesCount.visibility = View.GONE
                return
            } else {
                wishLikesCount = mCount
                prefManager!!.savePreference("wishRightSwipeFrom", mCount.toString());
                _binding!!.likesCount.visibility = View.VISIBLE
                if (isBlink) {
                    callRcvdBlinkAPI = true
                    prefManager!!.savePreference("likes_blinking", true)
                    blinkAnimation(_binding!!.imgLikes)
                    updateAlertShown("received_like_blink_wish")
                }
            }
        }
    }

    override fun setCrushCount(mCount: Int,blink:Boolean) {
        if (_binding!!.crushRequestsCount != null) {
            if (_binding!!.crushRequestsCount != null) {
                _binding!!.crushRequestsCount.text = mCount.toString()
                // Unlike the likes count, the crush count is stored even when it is zero or
                // negative.
                crushRequestCount = mCount
            }
            if (mCount <= 0) {
                _binding!!.crushRequestsCount.animation?.cancel()
                _binding!!.crushRequestsCount.visibility = View.GONE
                return
            } else
                _binding!!.crushRequestsCount.visibility = View.VISIBLE
            // Reached only for a positive count, so an empty counter never blinks.
            if (blink) {
                blinkAnimation(_binding!!.imgCrush)
                callCrushBlinkAPI = true
                updateAlertShown("crush_blink")
            }
        }
    }

    override fun updateFetchCount() {
        setFetchCount()
    }

    override fun updateQJumpStatus() {
        qJumpData()
    }

    private fun qJumpData() {
        if (prefManager!!.getPreference("qjump_active", false)) {
            ivBoostGif?.visibility = View.VISIBLE
            llBoostTab?.visibility = View.GONE
            ivBoost?.visibility = View.VISIBLE
            ivBoostPremium?.visibility = View.GONE
            Glide.with(context!!).asGif()
                .load(R.raw.rocket_boost_transpanet)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // With a single loop, onAnimationEnd fires after one play and hides the
                        // rocket GIF. Returning false lets Glide still put the drawable into
                        // ivBoostGif.
                        resource.setLoopCount(1)
                        // Hide the boost animation once its single loop has played
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                ivBoostGif?.visibility = View.GONE
                            }
                        })
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(ivBoostGif!!)
        } else {
            ivBoostGif?.visibility = View.GONE
            llBoostTab?.visibility = View.VISIBLE
            ivBoost?.visibility = View.GONE
            ivBoostPremium?.visibility = View.VISIBLE
            cpQjump?.visibility = View.GONE
        }
        // Both values default to 0. With 3600 total seconds and 900 remaining, the ring is a
        // quarter full.
        val remainingSeconds = prefManager!!.getPreference("expire_in", 0)
        val totalDuration = prefManager!!.getPreference("validity_time_in_seconds", 0)

        if (prefManager!!.getPreference("qjump_active", false)) {
            cpQjump?.visibility = View.VISIBLE
            ivBoost?.visibility = View.VISIBLE
            ivBoostPremium?.visibility = View.GONE
        } else {
            cpQjump?.visibility = View.GONE
            ivBoost?.visibility = View.GONE
            ivBoostPremium?.visibility = View.VISIBLE
        }

        if (prefManager!!.getPreference("qjump_active", false)) {
            cpQjump?.max = totalDuration
            cpQjump?.progress = remainingSeconds
        }
    }

    override fun handleWishShowcase() {
        // The first call while showCase is set only arms isShowcase and returns. The showcase
        // starts on a later call, and only once the wish intro is completed.
        if (showCase) {
            if(!isShowcase){
                isShowcase = true
                return
            }
            if (prefManager!!.getPreference("WISH_INTRO_COMPLETED", false)) {
                // The delay is 5000 ms when coming from the background and 8000 ms otherwise.
                showCase(if(fromBackground) 5000 else 8000)
            }
        }
    }

    override fun notifySingleViewModeActivated(isActive: Boolean) {
        if (isActive) {
            if ((activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode != null) {
                (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_single_view_mode_orange));
                (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.appcolor));
            }
        } else {
            if ((activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode != null) {
                (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_single_view_mode_orange));
                (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font));
            }
        }
    }

    /*
    function for showing credit purchasing screen
     passing extra info to buy screen so it can show or hide its toolbar
    */
    fun showCreditsScreen(){
        (activity as MainActivity).showCreditScreen = false
        // The shaker is resumed only when the purchase screen reports true through this callback;
        // otherwise it stays paused after the commit below.
        val fragment = BuyCreditsFragment{
            if(it){mShaker?.resume()}
        }

        val bundle = Bundle()
        // The purchase screen shows its own toolbar only when this screen is not in full-screen
        // mode.
        bundle.putBoolean("toolbar", !isFullScreen)
        fragment.arguments = bundle

        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("")
            .add(R.id.frame_auth, fragment)
            .commit()
        mShaker?.pause()
    }

    /*
    same league info dialog
    */
    fun showSameLeagueInfoDialog(pos:Int,spot:UserModel, spot1:UserModel? = null){
        val bundle = Bundle()
        // Spot must have at least one image, or reading the first thumbnail throws.
        bundle.putString("thumb",spot.images[0].url)
        // The second profile's keys are added only when one is passed, so the dialog can show
        // either one or two matches.
        if(spot1 != null) {
            bundle.putString("thumb2", spot1.images[0].url)
            bundle.putString("message2", spot1.compatibilityMessage.completeMessage)
            bundle.putString("score2", "" + spot1.matchPercentage)
        }
        bundle.putString("message",spot.compatibilityMessage.completeMessage)
        bundle.putInt("pos",pos)
        bundle.putString("score", "" + spot.matchPercentage)

        // Both listener paths resume the shaker, pairing with the pause just before the dialog is
        // shown.
        val sameLeagueDialog = SameLeagueDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(buyMore: Boolean) {
                mShaker?.resume()
            }

            override fun onCancelled() {
                mShaker?.resume()
            }
        })
        mShaker?.pause()
        sameLeagueDialog.arguments = bundle
        // Back presses and outside taps cannot dismiss the dialog, so it closes through the
        // listener and the shaker gets resumed.
        sameLeagueDialog.isCancelable = false
        sameLeagueDialog.show(activity.supportFragmentManager,"")
    }

    /*
    same league info dialog
    */
    override fun sameLeageClicked(clickedAdapter:WishMainAdapter,user:UserModel) {
        val sameLeagueDialogFragment :SameLeagueDialogFragment = SameLeagueDialogFragment()

        val bundle = Bundle()
        bundle.putString("accuracy",user.accuracy)
        bundle.putString("thumbnail",user.images[0].url)
        bundle.putString("match_percentage",user.matchPercentage)

        sameLeagueDialogFragment.arguments = bundle
        sameLeagueDialogFragment.isCancelable = false
        sameLeagueDialogFragment.show(activity.supportFragmentManager,"")
    }


    /*
    reporting user
    */
    override fun reportUser(clickedAdapter: WishMainAdapter, user: UserModel) {
        enableBottomActions()

        // Single mode has its own stack, so the two-stack lookup below is skipped.
        if(singleModeEnabled){
            swipeleftSingle(get_binding()!!.singleviewmodeStackView)
            return
        }

        // Picks the stack whose adapter raised the report. If neither adapter matches, no card is
        // swiped.
        if(clickedAdapter == adapter)
            swipeleft(get_binding()!!.activityMainCardStackView, "UPPER")
        else if(clickedAdapter == adapter2)
            swipeleft(get_binding()!!.activityBelowCardStackView,"LOWER")
    }



    override fun onClickedListener(clickedAdapter:WishMainAdapter,user: UserModel, viewProfileFrag: ViewProfileFragment?) {

        // Returns before the shaker is paused or any dialog is opened.
        if (checkSwipesFinishingForTheDay()) {
            return
        }

        // With no saved value the popup is shown, so a new install always sees the charge dialog
        // first.
        showCrushCreditPopup = prefManager!!.getPreference("SHOW_CRUSH_CHARGE_POPUP",true) as Boolean
        val mcredits_required_per_request = prefManager!!.getPreference("crush_request_credit_required","0.0").toString().toFloat()
        val free_preinstall_count = (prefManager!!.getPreference("crush_request_allowed_without_subscription",0) as Number).toInt()

        mShaker?.pause()

        //subscription check
        val isSubscriptionActive  = prefManager!!.getPreference("subscription_active",false)
        val isFreeCrushWithoutSubscription  = prefManager!!.getPreference("is_free_crush_on_without_subscription_count",false)
        val available_crushes  = (prefManager!!.getPreference("crush_request_allowed",0) as Number).toInt()

        val myWalletBalance = prefManager!!.getPreference("wallet_balance","0").toString().toDouble()

        if(showCrushCreditPopup) {
            mShaker?.pause()


            // A non-null dialog means one is already open. Both listener callbacks reset it to
            // null, so repeated taps open only one dialog.
            if (wishCompatibilityDialog == null) {
                wishCompatibilityDialog = WishCompatibilityDialog(object : KismetRequestAdapter.CrushReqConfirmationClickListener {
                    override fun onSendCrushReq(saveAsDefaultMessage: Boolean, message: String) {
                        if (get_binding()!!.heartsView == null) return

                        mShaker?.resume()
                        fetchFunctionality  = true
                        if (isFullScreen) {
                            (activity as MainActivity).hideNavigation()
                        }
                        // Saved as true, so the charge popup keeps appearing on later crush taps.
                        showCrushCreditPopup = true
                        prefManager!!.savePreference("SHOW_CRUSH_CHARGE_POPUP",showCrushCreditPopup)

                        //subscription check
                        val isSubscriptionActive  = prefManager!!.getPreference("subscription_active",false)
                        val isFreeCrushWithoutSubscription  = prefManager!!.getPreference("is_free_crush_on_without_subscription_count",false)
                        val mfree_preinstall_count:Int  = (prefManager!!.getPreference("crush_request_allowed_without_subscription",0) as Number).toInt()
                        // Free and subscription allowances are pooled, for example 2 free plus 3
                        // allowed gives 5.
                        val mavailable_crushes  = mfree_preinstall_count + (prefManager!!.getPreference("crush_request_allowed",0) as Number).toInt()
                        //end

                        val myWalletBalance = prefManager!!.getPreference("wallet_balance","0").toString().toDouble()

                        // Coins are charged only when there is neither an active subscription nor
                        // a free crush allowance.
                        if(!isSubscriptionActive && !isFreeCrushWithoutSubscription) {
                            val mcredits_required_per_request = prefManager!!.getPreference("crush_request_credit_required","0.0").toString().toDouble()

                            // A balance of zero or less opens the credit screen instead of
                            // sending.
                            if(myWalletBalance <= 0) {
                                val fragment = HazyCreditFragment()
                                val bundle = Bundle()
                                bundle.putString("setting_name","showme")
                                bundle.putString("gender","Male")
                                bundle.putBoolean("auto_renew",false)
                                fragment.arguments = bundle

                                (activity as MainActivity).checkCreditFragment("CRUSH", Bundle(), fragment, true, "",false)
                            }
                            else if(myWalletBalance >= mcredits_required_per_request) {
                                // For example, a balance of 5.0 with 2.0 required sends the
                                // request, while 1.0 with 2.0 required shows the toast below.
                                sendCrushReq(message.trim(), user.userID, saveAsDefaultMessage, clickedAdapter)
                            }
                            else{
                                CustomToast(context, "You don't have enough coins...", Toast.LENGTH_SHORT).show()
                                // Returning here leaves any open profile view in place and skips
                                // the reset of wishCompatibilityDialog.
                                return
                            }
                        }
                        else{
                            // Subscription and free allowance cases are checked against the pooled
                            // count from above.
                            checkCounterCode(mavailable_crushes,myWalletBalance,isFreeCrushWithoutSubscription,message.trim(),user,saveAsDefaultMessage,isSubscriptionActive,clickedAdapter){}
                        }


                        // A crush sent from a profile view closes that view and brings back the
                        // action bar.
                        if (viewProfileFrag != null) {
                            (activity as MainActivity).exitFullScreen()
                            activity.supportFragmentManager.beginTransaction().remove(viewProfileFrag).commit()
                            activity.supportActionBar?.show()
                        }

                        wishCompatibilityDialog = null
                    }

                    override fun onCancelled() {
                        mShaker?.resume()
                        fetchFunctionality  = true
                        if (isFullScreen) {
                            (activity as MainActivity).hideNavigation()
                        }
                        wishCompatibilityDialog = null
                    }
                }
                )

                val bundle = Bundle()
                bundle.putString("score", "" + user.matchPercentage)
                bundle.putString("thumb", user.images[0].url)
                bundle.putString("accuracy", user.accuracy)
                bundle.putString("message", user.compatibilityMessage.completeMessage)
                bundle.putString("credit_req",prefManager!!.getPreference("crush_request_credit_required","0.0").toString())
                bundle.putBoolean("marketing",prefManager!!.getPreference("CREDITS_SHOWCASE",false) as Boolean)
                wishCompatibilityDialog!!.arguments = bundle
                wishCompatibilityDialog!!.isCancelable = false
                // Kept false while the dialog is open. Both listener callbacks set it back to
                // true.
                fetchFunctionality = false
                wishCompatibilityDialog!!.show(activity.supportFragmentManager, "")
            }
        }
        else{
            // With the popup turned off, the crush is handled straight away without asking for
            // confirmation.
            mShaker?.resume()
            if(get_binding()!!.heartsView != null){
                handleCrushClick(clickedAdapter)
            }
        }
    }

    //function for buy coins alert
    private fun buyCoinsAlert(){
        val basicAlertDialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(buyMore: Boolean) {
                mShaker?.resume()
                if (buyMore) {
                    if(isFullScreen){
                        (activity as MainActivity).hideNavigation()
                    }
                    val fragment = BuyCreditsFragment{
                        if(it){mShaker?.resume()}
                    }
                    val bundle = Bundle()
                    bundle.putBoolean("toolbar", !isFullScreen)
                    fragment.arguments = bundle

                    activity.supportFragmentManager.beginTransaction()
                        .addToBackStack("")
                        .add(R.id.frame_auth, fragment)
                        .commit()
                    mShaker?.pause()
                }
            }

            override fun onCancelled() {
                mShaker?.resume()

                if(isFullScreen){
                    (activity as MainActivity).hideNavigation()
                }
            }

        })

        val bundle = Bundle()
        bundle.putString("button_text", "Buy More Coins")
        bundle.putString("message", "You don\'t have enough coins to send this crush request")
        basicAlertDialog.arguments = bundle
        (activity as MainActivity).showNotEnoughCreditsFromWish()
    }

    // Sends the crush right away while free requests remain; otherwise the wallet balance is checked first.
    private fun checkCounterCode(
        code: Int,
        maleCredits: Double,
        hazyWish: Boolean,
        crushMessage: String,
        userModel: UserModel,
        isDefault: Boolean,
        showInfo: Boolean,
        clickedAdapter: WishMainAdapter,
        onSuccess: () -> Unit
    ) {
        val maleSpends = prefManager!!.getPreference("crush_request_credit_required", "0.0").toDouble()

        // A positive code sends the request without any credit check.
        if (code > 0) {
            // onSuccess runs before the request is sent, so it never waits for the server's
            // answer.
            onSuccess()
            val sendTo = userModel.userID
            sendCrushReq(crushMessage, sendTo, isDefault, clickedAdapter)
        } else {
            // With no credits, the user is sent to the hazy credit screen, the insufficient-coins
            // dialog or the buy-coins alert, depending on hazyWish and showInfo.
            if (maleCredits <= 0.0) {

                if (hazyWish && !showInfo) {
                    val fragment = HazyCreditFragment()
                    val bundle = Bundle()
                    bundle.putString("setting_name", "showme")
                    bundle.putString("gender", "Male")
                    bundle.putBoolean("auto_renew", false)
                    fragment.arguments = bundle
                    (activity as MainActivity).checkCreditFragment("CRUSH", Bundle(), fragment, true, "", false)

                } else if (showInfo) {
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = InSufficientCoinsDialogFragment()
                    dialog.isCancelable = false
                    dialog.show(fragmentManager, "")
                } else {
                    buyCoinsAlert()
                }
            } else if (maleCredits < maleSpends) {
                val fragmentManager = activity.supportFragmentManager
                val dialog = InSufficientCoinsDialogFragment()
                dialog.isCancelable = false
                dialog.show(fragmentManager, "")
            } else {
                onSuccess()
                val sendTo = userModel.userID
                sendCrushReq(crushMessage, sendTo, isDefault, clickedAdapter)
            }
        }
    }

    /**
     * Shows a progress dialog and posts the crush message to user_to. On success it updates the
     * clicked adapter and schedules a list refresh.
     */
    fun sendCrushReq(message: String, user_to: String, saveAsDefault: Boolean, clickedAdapter: WishMainAdapter) {
        val userID = prefManager!!.getPreference("USER_ID", "")
        // Without a stored user ID nothing is sent and no progress dialog appears.
        if (userID == "") return
        ProgressDialogUtils.showDialog(activity)
        val xauth = "Bearer ${prefManager!!.getPreference<String>("x-auth")}"
        val data = JSONObject().apply {
            put("userID", userID)
            put("default_crush_message", message)
            put("default_crush_flag", saveAsDefault)
            put("to", user_to)
        }
        val callBack = object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                // The progress dialog is dismissed on both the success and error paths.
                ProgressDialogUtils.dismissDialog(activity)
                (activity as MainActivity).handleSendCrushResponse(jsonObject)
                handleCrushClick(clickedAdapter)
                // The list is refreshed 1000 ms after the server answers, not at once.
                Handler(Looper.getMainLooper()).postDelayed(DelayedCrushRefresh(this@WishFragment), 1000)
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }
        val url = "https://api.app.example/v1/chat/sendCrush"
        Server(url, callBack, activity).callAPI(xauth, data)
    }

    /**
     * Holds the fragment only weakly, so a pending refresh never keeps it in memory; if it has
     * been collected, run() does nothing.
     */
    private class DelayedCrushRefresh(wishFragment: WishFragment) : Runnable {

        private val wishFragmentReference: WeakReference<WishFragment> = WeakReference(wishFragment)

        override fun run() {
            val wishFragment = wishFragmentReference.get() ?: return

            wishFragment.refreshList()

            Handler(Looper.getMainLooper()).removeCallbacks(wishFragment.refreshListRunnable)
            // Schedules refreshListRunnable to fire 20000 ms (20 s) after this refresh.
            Handler(Looper.getMainLooper()).postDelayed(wishFragment.refreshListRunnable, 20000)
        }
    }

    /**
     * Warms the disk cache with image imageIndex of a user queued by a refill, the way the first
     * batch is prefetched. Users actioned or dropped since the task was posted are skipped.
     */
    fun checkIfCall(userId: String, imageIndex: Int) {
        val user = (allWishUsersQueue + arr_upper_profile + arr_lower_profile).firstOrNull { it.userID == userId }
        if (user == null || !alreadyHave.contains(userId)) return
        Glide.with(activity).asBitmap()
            .load(Utils().getOriginalURL(user.images[imageIndex].url, activity.applicationContext))
            .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
    }

    // Redraws the upper, lower and single-view stacks from their current lists.
    fun refreshList() {
        adapter?.notifyDataSetChanged()
        adapter2?.notifyDataSetChanged()
        adapterSingleViewMode?.notifyDataSetChanged()
    }

    // Scheduled 20 s after a crush refresh to redraw the stacks once more.
    val refreshListRunnable = Runnable { refreshList() }

    // Below code for adverts
    fun fetchAdvertsFromServer() {
        val xauth = "Bearer ${prefManager!!.getPreference<String>("x-auth")}"
        val data = JSONObject().apply {

        }
        val callBack = object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                val data = jsonObject.getJSONObject("adverts")

                // Choice adverts come in pairs, one for each stack: a lone one is not shown.
                if (data.getJSONObject("choice").getJSONArray("data").length() > 1) {
                    (activity as MainActivity).showInfoCardsOnWish = true
                    (activity as MainActivity).showInfoCardsOnWishAfterSwipes = data.getJSONObject("choice").getInt("show_after")

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", true)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE", (activity as MainActivity).showInfoCardsOnWishAfterSwipes)

                    // Reads indices 0 and 1, which the check above makes sure are there.
                    for (i in 0 until 2) {
                        val url = data.getJSONObject("choice").getJSONArray("data").getJSONObject(i).getString("url")
                        val background = data.getJSONObject("choice").getJSONArray("data").getJSONObject(i).getString("background")
                        val options = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)


                        // Null when the fragment is detached, and then the preloads are skipped.
                        val applicationContext = context?.applicationContext
                        applicationContext?.let {
                            // Preloading with DiskCacheStrategy.ALL fills the disk cache, so the
                            // card images need no network fetch when shown. The application
                            // context keeps these loads independent of the fragment's lifecycle.
                            Glide.with(it).load(background).centerCrop().apply(options).preload()

                            Glide.with(it).load(url).centerCrop().listener(AdvertPreloadListener())
                                .apply(options).preload()
                        }
                    }
                } else {
                    (activity as MainActivity).showInfoCardsOnWish = false
                    (activity as MainActivity).showInfoCardsOnWishAfterSwipes = -1

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", false)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE", -1)
                }

                if (data.getJSONObject("single").getJSONArray("data").length() > 0) {

                    (activity as MainActivity).showInfoCardsOnWishInSingleMode = true
                    (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes = data.getJSONObject("single").getInt("show_after")

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", true)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE", (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes)

                    val url = data.getJSONObject("single").getJSONArray("data").getJSONObject(0).getString("url")
                    val background = data.getJSONObject("single").getJSONArray("data").getJSONObject(0).getString("background")
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)


                    val applicationContext = context?.applicationContext
                    applicationContext?.let {
                        Glide.with(it).load(url).centerCrop().apply(options).preload()
                        Glide.with(it).load(background).centerCrop().apply(options).preload()
                    }
                } else {
                    (activity as MainActivity).showInfoCardsOnWishInSingleMode = false
                    (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes = -1

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", false)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE", -1)
                }

                // Stores the raw adverts JSON, both choice and single blocks, as one string.
                prefManager!!.savePreference("ADVERTS_DATA", jsonObject.getString("adverts"))
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }
        val url = "https://api.app.example/v1/advert/get"
        Server(url, callBack, activity).callAPI(xauth, data)
    }

    private class AdvertPreloadListener : RequestListener<Drawable?> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide's normal handling in place.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide report the failure as usual.
            return false
        }
    }

    override fun onNewLocationAvailable(location: LocationProvider.GPSCoordinates?) {
        // A null location throws here.
        prefManager!!.savePreference("lat", location!!.latitude.toString())
        prefManager!!.savePreference("long", location.longitude.toString())
        prefManager!!.savePreference("LAST_LOCATION_TIME", System.currentTimeMillis())
        // Values are read back from preferences as floats after being saved as strings.
        val lat = prefManager!!.getPreference("lat", "0").toFloat()
        val long = prefManager!!.getPreference("long", "0").toFloat()
        val locArray = JSONArray()
        // Longitude goes first, then latitude.
        locArray.put(long)
        locArray.put(lat)

        // A normal fix only updates the user location. When fetchLocationAndUsers is set, the
        // coordinates are passed to setRequestData instead.
        if (!fetchLocationAndUsers) {
            updateUserLocation()
        } else {
            val lat = prefManager!!.getPreference("lat", "0").toFloat()
            val long = prefManager!!.getPreference("long", "0").toFloat()
            val locArray = JSONArray()
            locArray.put(long)
            locArray.put(lat)
            setRequestData(locArray)

            // Cleared so that later fixes only update the location.
            fetchLocationAndUsers = false
        }
    }
    /**
     * Returns without doing anything until onCreateView has bound upperLL.
     */
    fun locationEnabledFetchUsers(){
        var locArray: JSONArray
        if (upperLL == null) {
            return
        }
        upperLL!!.visibility = View.VISIBLE
        image_allow_location.visibility = View.GONE
        val lat = prefManager!!.getPreference("lat", "0")
        val lng = prefManager!!.getPreference("long", "0")
        // "0" is the stored default, so only when both coordinates are missing is a fresh fix
        // requested. A single "0" coordinate is still sent as a real value.
        if(lat == "0" && lng == "0"){
            fetchLocationAndUsers = true
            LocationProvider.requestSingleUpdate(activity, this, locationListener)
        }
        else{
            // Longitude goes first and latitude second, as in GeoJSON. Swapping the two puts()
            // reverses the point. toFloat() throws NumberFormatException on a non-numeric stored
            // value.
            locArray = JSONArray()
            locArray.put(lng.toFloat())
            locArray.put(lat.toFloat())
            setRequestData(locArray)
        }
    }

    /**
     * No addToBackStack(), so pressing back does not return to this fragment after the replace.
     */
    fun gotoWishSettings() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, WishSettingsFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment creation, not per view creation, so it survives view recreation.
        fetchMoreData = true
        prefManager = PrefManager.getInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the FragmentManager attaches the returned root itself.
        _binding = FragmentWishBinding.inflate(inflater, container, false)
        remaining_fetches = _binding!!.root.findViewById(R.id.remaining_fetches)
        fetch_anim_imageview_single = _binding!!.root.findViewById(R.id.fetch_anim_imageview_single)
        fetch_anim_imageview_upper = _binding!!.root.findViewById(R.id.fetch_anim_imageview_upper)
        rl_singleviewmode_layout  = _binding!!.root.findViewById(R.id.rl_singleviewmode_layout)
        ll_enable_location  = _binding!!.root.findViewById(R.id.ll_enable_location)!!
        upperLL  = _binding!!.root.findViewById(R.id.upperLL)
        image_allow_location  = _binding!!.root.findViewById(R.id.image_allow_location)!!
        bottomView  = _binding!!.root.findViewById(R.id.bottomView)
        advanceFilterLayout = _binding!!.root.findViewById(R.id.ll_advance_filter)
        ivHeartView = _binding!!.root.findViewById(R.id.heartsView)
        ivHeartViewLower = _binding!!.root.findViewById(R.id.heartsViewLower)
        ivHeartView3 = _binding!!.root.findViewById(R.id.heartsView_3)
        ivBoostGif = _binding!!.root.findViewById(R.id.iv_boost_gif)
        llBoostTab = _binding!!.root.findViewById(R.id.ll_boost_tab)
        cpQjump = _binding!!.root.findViewById(R.id.cp_qjump)
        rlQjump = _binding!!.root.findViewById(R.id.rl_qjump)
        ivBoost = _binding!!.root.findViewById(R.id.iv_boost)
        ivBoostPremium = _binding!!.root.findViewById(R.id.iv_boost_premium)
        isFullScreen = false
        return _binding!!.root
    }

    fun handleWishSettings() {
        maxDistance = prefManager!!.getPreference("max_distance", "50")
        previouslySelectedCountrySettings = prefManager!!.getPreference("country_filter", "false").toBoolean()
        // The listener is registered before the stored state is applied below, so restoring a
        // checked box also greys out and disables the distance seekbar. setChecked fires the
        // listener only when the state actually changes.
        _binding!!.checkboxEnableAllCountries.setOnCheckedChangeListener { buttonView, isChecked ->
            countrySettings = isChecked
            if (isChecked){
                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.appcolor))
                // With all countries enabled the distance limit does not apply, so the seekbar is
                // locked.
                _binding!!.rangeSeekbar1.isEnabled = false
                _binding!!.rangeSeekbar1.invalidate()
            } else{
                _binding!!.tvMaxDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.selectedDistance.setTextColor(context!!.resources.getColor(R.color.appcolor))
                _binding!!.tvAutorenewEnableCountries.setTextColor(context!!.resources.getColor(R.color.color_hold_drag))
                _binding!!.rangeSeekbar1.isEnabled = true
                _binding!!.rangeSeekbar1.invalidate()
            }
        }
        if (previouslySelectedCountrySettings == true)
            _binding!!.checkboxEnableAllCountries.isChecked = true
        else
            _binding!!.checkboxEnableAllCountries.isChecked = false

        // The second lookup defaults to "", so an unset key or an explicitly empty value falls
        // back to 50 km.
        if (prefManager!!.getPreference("max_distance", "50") == null || prefManager!!.getPreference("max_distance", "") as String == ""){
            _binding!!.selectedDistance.text = "50"+"km"
            _binding!!.rangeSeekbar1.setSelectedMaxValue(50)
            previouslySelectedDistance = "50"

        }else{
            _binding!!.selectedDistance.text = prefManager!!.getPreference("max_distance", "50")+"km"
            // toInt() throws NumberFormatException if a non-numeric distance was stored.
            _binding!!.rangeSeekbar1.setSelectedMaxValue(prefManager!!.getPreference("max_distance", "50").toInt())
            previouslySelectedDistance = prefManager!!.getPreference("max_distance", "50")

        }

        // Every drag step is persisted immediately. Nothing waits for a confirm action.
        _binding!!.rangeSeekbar1.setOnRangeSeekBarChangeListener { seekBar, `object`, `object1` ->
            _binding!!.selectedDistance.text = `object1`.toString()+"km"
            maxDistance = `object1`.toString()
            prefManager!!.savePreference("max_distance", maxDistance)
        }
        _binding!!.rangeSeekbar1.mSingleThumb = true
        // Defaults to 18 to 100 when no age range has been saved.
        _binding!!.rangeSeekbar.setSelectedMinValue(prefManager!!.getPreference("age_start", "18").toInt())
        _binding!!.rangeSeekbar.setSelectedMaxValue(prefManager!!.getPreference("age_end", "100").toInt())
        // The range is recorded as strings, min first and max second.
        previouslySelectedAgeRange.add(_binding!!.rangeSeekbar.selectedMinValue.toString())
        previouslySelectedAgeRange.add(_binding!!.rangeSeekbar.selectedMaxValue.toString())
        startAge = _binding!!.rangeSeekbar.selectedMinValue.toString()
        endAge = _binding!!.rangeSeekbar.selectedMaxValue.toString()
        _binding!!.ageRangeTextview.text = _binding!!.rangeSeekbar.selectedMinValue.toString() + " - " + _binding!!.rangeSeekbar.selectedMaxValue.toString()
        _binding!!.rangeSeekbar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
            _binding!!.ageRangeTextview.text = minValue.toString() + " - " + maxValue.toString()
            startAge = minValue.toString()
            endAge = maxValue.toString()
            prefManager!!.savePreference("age_start", startAge)
            prefManager!!.savePreference("age_end", endAge)
        }
    }

    /**
     * "" and "[]" both mean no filter and return an empty array without counting. Any other input,
     * including "[ ]", counts as one used filter. The count is incremented before parsing, so
     * malformed input is still counted before the JSONException propagates.
     */
    @Throws(JSONException::class)
    fun handleRequestFormat(selectedData: String):JSONArray{
        return if (selectedData == "" || selectedData == "[]"){
            JSONArray()
        }else{
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }
    /**
     * This follows the same rules as handleRequestFormat. Empty input is not counted. Anything
     * else increments usedFiltersCount before the parse, which may throw.
     */
    @Throws(JSONException::class)
    fun handleCountryRequestFormat(selectedData: String):JSONArray{
        return if (selectedData == "" || selectedData == "[]"){
            JSONArray()
        }else{
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }

    // update data & save on server
    fun createDataForSaveSettingsAPI() {
        val jsonObjFilters = JSONObject()

        // Reset before the filters below are added, because total_filters_used is read only after
        // all of them.
        usedFiltersCount = 0 //reset

        // Education Level
        jsonObjFilters.put(
            "educationLevel",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_edu", ""))
        )

        jsonObjFilters.put(
            "drinking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_drinking", ""))
        )
        jsonObjFilters.put(
            "smoking",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_smoking", ""))
        )
        jsonObjFilters.put(
            "pets",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_pets", ""))
        )
        jsonObjFilters.put(
            "lookingFor",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_lookingfor", ""))
        )
        jsonObjFilters.put(
            "kids",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids", ""))
        )
        jsonObjFilters.put(
            "politics",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_politics", ""))
        )
        jsonObjFilters.put(
            "exercise",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_exercise", ""))
        )
        jsonObjFilters.put(
            "religion",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_religion", ""))
        )
        jsonObjFilters.put(
            "zodiacSign",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_star", ""))
        )
        jsonObjFilters.put(
            "sexualOrientation",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_orientation", ""))
        )
        jsonObjFilters.put(
            "height",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_height", ""))
        )
        jsonObjFilters.put(
            "relationship_status",
            handleRequestFormat(
                prefManager!!.getPreference(
                    "wish_filters_selected_relationship_status",
                    ""
                )
            )
        )
        jsonObjFilters.put(
            "kids_status",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids_status", ""))
        )
        jsonObjFilters.put(
            "ethnicity",
            handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_ethnicity", ""))
        )
        jsonObjFilters.put(
            "country_grew_up_in",
            handleCountryRequestFormat(
                prefManager!!.getPreference(
                    "wish_filters_selected_country",
                    ""
                )
            )
        )

        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", "0"))
        jsonObject.put("advanced_filters", jsonObjFilters)
        jsonObject.put("total_filters_used", usedFiltersCount)
        //Range Preference
        jsonObject.put(
            "RangePreference",
            prefManager!!.getPreference("max_distance", "50")
        )
        //Age Preference
        val ageRangePrefJson = JSONArray()
        // Without a saved start age the range defaults to the user's age plus or minus 5; age 30
        // gives [25, 35]. A missing or non-numeric "age" preference throws here.
        if (prefManager!!.getPreference("age_start", "") == "") {
            ageRangePrefJson.put(
                (prefManager!!.getPreference<String>("age")?.toInt()!! - 5)
            )
            ageRangePrefJson.put(
                (prefManager!!.getPreference<String>("age")?.toInt()!! + 5)
            )
        } else {
            ageRangePrefJson.put(
                prefManager!!.getPreference("age_start", "")
            )
            ageRangePrefJson.put(
                prefManager!!.getPreference("age_end", "")
            )
        }
        jsonObject.put("agePreference", ageRangePrefJson)
        jsonObject.put("source", "wish")
        // Reads the checkbox straight from the view, so this method needs the binding to be set.
        jsonObject.put("country_filter", _binding!!.checkboxEnableAllCountries.isChecked)

        ProgressDialogUtils.showDialog(activity)
        val postHelper = Server(
            "https://prod.service.example/v1/users/saveSettings",
            object : OnResponseEventListner {
                override fun onResponse(result: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // Status 5 leaves early, before the change comparison or any saving, so
                    // nothing from this response is stored.
                    if (result.has("status_code") && result.getInt("status_code") == 5) {
                        (activity as MainActivity).showNotEnoughCredits()
                        return
                    }
                    // Runs before the response is saved, and also on the status "1" path. Besides
                    // returning the result, it sets agePerfChanged and appends to
                    // changedSettingsName.
                    var setChanged = compareSettingsData();
                    (activity as MainActivity).saveUserDataInSharedPref(result, false)
                    // Status "1" shows the server message in a dialog and returns. The
                    // SETTINGS_CHANGED flags, the toast, the service refresh and setRequestData
                    // are all skipped.
                    if (result.has("status_code") && result.getString("status_code") == "1") {
                        // show dialog
                        val completeProfileDialog =
                            BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {
                                }
                                override fun onCancelled() {
                                }
                            })
                        val args = Bundle()
                        args.putString(
                            "message",
                            result.getString("message")
                        )
                        args.putString("show_image", "true")
                        completeProfileDialog.arguments = args
                        completeProfileDialog.isCancelable = false
                        completeProfileDialog.show(
                            activity.supportFragmentManager,
                            ""
                        )
                        return
                    } else {
                        if (setChanged) {
                            // The changed names are stored as a JSON array string, for example
                            // ["age","distance"].
                            prefManager!!.savePreference("SETTINGS_CHANGED", true);
                            prefManager!!.savePreference(
                                "settings_change_name",
                                org.json.JSONArray(changedSettingsName).toString()
                            );
                        } else {
                            prefManager!!.savePreference("SETTINGS_CHANGED", false);
                            prefManager!!.savePreference(
                                "settings_change_name",
                                JSONArray().toString()
                            );
                        }
                        // show custom toast
                        CustomToast(
                            context!!,
                            "Settings Updated successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The advertising service is refreshed only when the age preference
                        // changed, CHECK_KISMET_CONN is true (it defaults to true) and the service
                        // is already running.
                        if (agePerfChanged) {
                            val savedConn =
                                prefManager!!.getPreference("CHECK_KISMET_CONN", true) as Boolean
                            if ((savedConn)) {
                                var isRunning = MainActivity.isMyServiceRunning(context!!)
                                if (isRunning && agePerfChanged) {
                                    refreshIndividual()
                                }
                            }
                        }
                    }

                    // update location values
                    setRequestData(JSONArray())
                }

                override fun onResponse(result: JSONArray) {}

                override fun onError(result: String) {
                    // The save button (wishSettings, whose click starts this call) is re-enabled
                    // 500 ms after an error.
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding?.wishSettings?.isEnabled = true
                    }, 500)
                    ProgressDialogUtils.dismissDialog(activity)
                }
            }, context)
        postHelper.callAPI(
            "Bearer " + prefManager!!.getPreference(
                "x-auth",
                ""
            ).toString(), jsonObject
        )
    }

    fun refreshIndividual() {
        val intent = Intent(
            context,
            AdvertiseDeviceService(context!!).javaClass
        )
        intent.putExtra("CLEAR_KISMET_RESTRICTED", true)
        // From API 26 a background start must go through startForegroundService. The service then
        // has to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), intent);
        } else {
            context!!.startService(intent)
        }
    }

    fun compareSettingsData(): Boolean {
        var settingsChanged = false
        changedSettingsName.clear()
        agePerfChanged = false
        // An empty list skips the age check. A non-empty list must hold at least two entries,
        // start then end.
        if (previouslySelectedAgeRange.size > 0) {
            if (previouslySelectedAgeRange[0].toString()
                    .equals(startAge) == false || previouslySelectedAgeRange[1].toString()
                    .equals(endAge) == false
            ) {
                settingsChanged = true;
                agePerfChanged = true
                changedSettingsName.add("age");
            }
        }

        if (previouslySelectedDistance.equals(maxDistance) == false) {
            settingsChanged = true
            changedSettingsName.add("distance");
        }

        // Country filtering counts as changed only when the new value differs from the previous
        // one.
        if (previouslySelectedCountrySettings == countrySettings) {
        } else {
            settingsChanged = true
            changedSettingsName.add("country_filter");
        }

        previouslySelectedAgeRange.clear()
        previouslySelectedAgeRange.add(startAge)
        previouslySelectedAgeRange.add(endAge)
        previouslySelectedDistance = maxDistance
        previouslySelectedCountrySettings = countrySettings

        return settingsChanged;
    }

    fun showCustomToastForRightSwipe(rightSwipedView: View, userName: String) {
        // The banner is shown only if it is not already visible, so repeated calls while it shows
        // do not start a second timer.
        if (context != null && rightSwipedView.visibility != View.VISIBLE) {
            (rightSwipedView.findViewById<View>(R.id.right_swipe_text) as TextView).text =
                "$userName has already liked you"
            rightSwipedView.visibility = View.VISIBLE
            // After 1.5 s the banner fades from opaque to transparent over 500 ms and is then set
            // to GONE.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        // Skips the fade if the fragment has been detached from its context during
                        // the delay.
                        if (context == null) {
                            return
                        }
                        if (rightSwipedView != null && rightSwipedView.getVisibility() != View.GONE) {
                            val listener = object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    rightSwipedView.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }
                            }
                            // Create a animation.
                            val alphaAnimation: AlphaAnimation =
                                AlphaAnimation(1.0f, 0.0f);
                            // Set animation duration.
                            alphaAnimation.setDuration(500);
                            alphaAnimation.interpolator = LinearInterpolator();
                            alphaAnimation.setAnimationListener(listener);
                            rightSwipedView.startAnimation(alphaAnimation);
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 1500)
        }
    }

    fun disableBottomActions() {
        _binding!!.fetchItems.isEnabled = false
        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isEnabled = false
        _binding!!.fullscreen.isEnabled = false
        _binding!!.fetchItems.isClickable = false
        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isClickable = false
        _binding!!.fullscreen.isClickable = false
    }

    fun checkAndDisableBottomButtons(): Boolean {
        var notEnoughProfiles = false
        // Counts the profiles still available: the queue plus the unseen part of each card list.
        // For example, a queue of 0, upper size 5 at position 4 and lower size 3 at position 3
        // gives 1.
        var available = allWishUsersQueue.size + (arr_upper_profile.size - currentUpperCardPosition) +
                (arr_lower_profile.size - currentLowerCardPosition);

        // With fewer than 2 profiles left, shaking is paused, shakerPaused is set and the bottom
        // buttons are disabled.
        if (available < 2) {
            if (mShaker != null) {
                mShaker!!.pause()
            }

            shakerPaused = true
            notEnoughProfiles = true
            disableBottomActions()
        }
        return notEnoughProfiles
    }

    fun enableBottomActions() {
        // Everything is enabled after 200 ms and then checked again, so the buttons may be
        // disabled again at once. crushRequests is enabled here but disableBottomActions never
        // disables it.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (_binding!!.fetchItems != null) {
                    _binding!!.fetchItems.isEnabled = true
                    (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isEnabled =
                        true
                    _binding!!.crushRequests.isEnabled = true
                    _binding!!.fullscreen.isEnabled = true
                    _binding!!.fetchItems.isClickable = true
                    (activity as MainActivity)._binding!!.appBarMain.singleViewMode.isClickable =
                        true
                    _binding!!.crushRequests.isClickable = true
                    _binding!!.fullscreen.isClickable = true

                    if (!checkAndDisableBottomButtons()) {
                        // The shaker resumes only if it was paused and enough profiles remain.
                        if (shakerPaused) {
                            if (mShaker != null) {
                                mShaker!!.resume()
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }, 200)
    }

    /**
     * Builds a new dialog only when none exists or the last one is not showing, so repeated calls
     * do not stack dialogs.
     */
    fun showEmailAlert() {
        if (emailAlertDialog == null || !emailAlertDialog!!.isVisible) {
            emailAlertDialog = EnterEmailDialog()
            // show() can throw once the activity has saved its state; the error is swallowed and
            // no dialog appears.
            try {
                emailAlertDialog!!.show(activity.supportFragmentManager, "")
            } catch (e: Exception) {
            }

        }
    }

    /**
     * In single mode the alert goes at once to the single-view adapter's card at
     * singleCardPosition; otherwise it targets the upper card of the main adapter.
     */
    fun showCrushAlert() {
        if (singleModeEnabled) {
            adapterSingleViewMode!!.showCrushAlert(
                adapterSingleViewMode!!.mViewHolderMap[singleCardPosition]!! as WishMainAdapter.ThisViewHolder,
                prefManager!!.getPreference("EVENT_CRUSH_ALERT_BODY", ""),
                prefManager!!.getPreference("EVENT_CRUSH_ALERT_HEADER", "")
            )
        } else {
            // Waits 10 ms before looking up the view holder, and does nothing if no holder exists
            // for currentUpperCardPosition by then.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        activity.runOnUiThread {
                            if (adapter!!.mViewHolderMap[currentUpperCardPosition] != null) {
                                adapter!!.showCrushAlert(
                                    adapter!!.mViewHolderMap[currentUpperCardPosition]!! as WishMainAdapter.ThisViewHolder,
                                    prefManager!!.getPreference(
                                        "EVENT_CRUSH_ALERT_BODY",
                                        ""
                                    ),
                                    prefManager!!.getPreference(
                                        "EVENT_CRUSH_ALERT_HEADER",
                                        ""
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 10L)
        }
    }

    fun updateAlertShown(messageId: String) {
        // Without a stored USER_ID nothing is sent.
        if (prefManager!!.getPreference("USER_ID", "") == "")
            return
        val auth = "Bearer " + prefManager!!.getPreference<Any>("x-auth")

        val obj = JSONObject()
        // The endpoint takes a list of IDs; this always sends exactly one. The reply and any error
        // are ignored.
        obj.put("messageIDs", JSONArray(arrayOf(messageId)))
        val Success = "https://prod.dating.example/v1//swipe/acknowledgeInfoMessage"
        Server(Success, object : OnResponseEventListner {
            override fun onResponse(obj: JSONObject) {
            }

            override fun onResponse(msg: JSONArray) {
            }

            override fun onError(error: String) {
            }
        }, context)
            .callAPI(auth, obj)
    }


    fun showCustomToastForKismet() {
        // The toast shows only when the topmost fragment is MainTabFragment or Glide's
        // SupportRequestManagerFragment and this fragment is visible.
        val currentFragment =
            this@WishFragment.activity.supportFragmentManager.fragments[this@WishFragment.activity.supportFragmentManager.fragments.size - 1]
        if (currentFragment !is MainTabFragment && currentFragment !is SupportRequestManagerFragment || !this@WishFragment.isVisible) {
            return
        }
        if (prefManager == null) return
        if (!prefManager!!.getPreference("kismet_tutorial_toast", false)) {
            return
        }
        // The stored time defaults to 0, so the first call always passes (now minus 0 is
        // positive). Passing also stores the current time.
        if (System.currentTimeMillis() - prefManager!!.getPreference(
                "LAST_KISMET_TUTORIAL_TOAST_SHOWCASE_TIME",
                0L
            ) > 0
        ) {
            prefManager!!.savePreference(
                "LAST_KISMET_TUTORIAL_TOAST_SHOWCASE_TIME",
                System.currentTimeMillis()
            )
        } else {
            return
        }
        if (MainActivity.currentTab != 0)
            return
        CustomToast(context, "", Toast.LENGTH_LONG)
        (activity as MainActivity).get_binding()!!.toastLayoutMain.root.apply {
            // Already showing: the rest of this block is skipped, so no second set of timers is
            // posted.
            if (visibility == View.VISIBLE) return@apply
            visibility = View.VISIBLE
            animate().alpha(1f)
            val tv = findViewById<View>(R.id.txt_wish)!!
            // txt_wish blinks at once and txt_kismet 700 ms later, so the two blinks are
            // staggered.
            blinkAnimation(tv)
            updateAlertShown("kismet_tutorial_toast")
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        val tv = findViewById<View>(R.id.txt_kismet)!!
                        blinkAnimation(tv)
                    } catch (e: Exception) {

                    }
                }
            }, 700L)
            // Clearing the flag means the toast shows once until the flag is set to true again.
            prefManager!!.savePreference("kismet_tutorial_toast", false)

            // Fade the toast out after a while, or hide it at once when coming back from background
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        if (this@apply != null && this@apply.visibility != View.GONE) {
                            if (fromBackground) {
                                if (this@apply != null) this@apply.visibility = View.GONE
                            } else {
                                val startAnimation = AlphaAnimation(1.0f, 0.0f)
                                startAnimation.duration = 1000
                                startAnimation.interpolator = LinearInterpolator()
                                startAnimation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        this@apply.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }
                                })
                                if (this@apply != null) {
                                    this@apply.startAnimation(startAnimation)
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }, 6000)
        }
    }

    fun showCustomToastForWomen() {
        if (isFullScreen || activity == null) return
        if (!isVisible || prefManager == null) return
        if (MainActivity.currentTab != 0)
            return
        if (_binding!!.toastLayoutWish != null) {
            if (_binding!!.toastLayoutWish.root.visibility == View.VISIBLE) return
        } else return
        // Shown only on tab 0, outside full screen, and only if not already visible.
        _binding!!.toastLayoutWish.root.visibility = View.VISIBLE
        _binding!!.toastLayoutWish.root.animate().alpha(1f)


        updateAlertShown("women_info_rs")
        // Stored as false once shown and acknowledged to the server under the same ID.
        prefManager!!.savePreference("women_info_rs", false)
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                try {
                    // The binding is read again when this runs 4000 ms later, not captured now. If
                    // it is gone, the NPE is caught and the toast is left as is.
                    if (get_binding()!!.toastLayoutWish.root != null) {
                        if (get_binding()!!.toastLayoutWish.root.visibility != View.GONE) {
                            // Fades over 1000 ms; the view becomes GONE only when the fade ends.
                            val startAnimation = AlphaAnimation(1.0f, 0.0f)
                            startAnimation.duration = 1000
                            startAnimation.interpolator = LinearInterpolator()
                            startAnimation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    get_binding()?.toastLayoutWish?.root?.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                            if (get_binding()!!.toastLayoutWish.root != null) get_binding()!!.toastLayoutWish.root.startAnimation(
                                startAnimation
                            )
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }, 4000)
    }

    fun showCustomTutorial() {
        val applicationInfoFragment = TutorialFragment(null)
        val arguments = Bundle()
        arguments.putString("screen", "wish")
        applicationInfoFragment.arguments = arguments
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
        // add() puts the tutorial on top of whatever frame_tutorial already holds.
        try {
            activity
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.frame_tutorial, applicationInfoFragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
        }

    }

    @Throws(JSONException::class)
    fun getYoutubeVideos() {


        val auth = "Bearer " + prefManager!!.getPreference<Any>("x-auth")
        val callBackNotificationListener = (object : OnResponseEventListner {
            override fun onResponse(obj: JSONObject) {
                // Each list is saved as its JSON string only when non-empty, so an empty list from
                // the server keeps the cached value. getJSONArray throws if a key is missing,
                // which stops all the saves after it.
                if (obj.getJSONObject("data").getJSONArray("same_league_pop_up_videos").length() > 0) {
                    prefManager!!.savePreference(
                        "SAME_LEAGUE_POPUP_VIDEOS",
                        obj.getJSONObject("data").getString("same_league_pop_up_videos")
                    )
                }

                // "swipe_settings" and "swipe" both write SWIPE_VIDEOS. "swipe" is handled later,
                // so when both are non-empty, "swipe" is the one kept.
                if (obj.getJSONObject("data").getJSONArray("swipe_settings").length() > 0) {
                    prefManager!!.savePreference(
                        "SWIPE_VIDEOS",
                        obj.getJSONObject("data").getString("swipe_settings")
                    )
                }

                if (obj.getJSONObject("data").getJSONArray("RealLife").length() > 0) {
                    prefManager!!.savePreference(
                        "REAL_LIFE_VIDEOS",
                        obj.getJSONObject("data").getString("RealLife")
                    )
                }

                if (obj.getJSONObject("data").getJSONArray("Qjump").length() > 0) {
                    prefManager!!.savePreference(
                        "QJUMP",
                        obj.getJSONObject("data").getString("Qjump")
                    )
                }


                if (obj.getJSONObject("data").getJSONArray("top10-credits").length() > 0) {
                    prefManager!!.savePreference(
                        "TOP_10_CREDIT_VIDEOS",
                        obj.getJSONObject("data").getString("top10-credits")
                    )
                }

                if (obj.getJSONObject("data").getJSONArray("swipe").length() > 0) {
                    prefManager!!.savePreference(
                        "SWIPE_VIDEOS",
                        obj.getJSONObject("data").getString("swipe")
                    )
                }

                if (obj.getJSONObject("data").getJSONArray("crush").length() > 0) {
                    prefManager!!.savePreference(
                        "CRUSH_VIDEOS",
                        obj.getJSONObject("data").getString("crush")
                    )
                }

                if (obj.getJSONObject("data").getJSONArray("top10").length() > 0) {
                    prefManager!!.savePreference(
                        "TOP10_VIDEOS",
                        obj.getJSONObject("data").getString("top10")
                    )
                }
                if (obj.getJSONObject("data").getJSONArray("same_league").length() > 0) {
                    prefManager!!.savePreference(
                        "SAME_LEAGUE_VIDEOS",
                        obj.getJSONObject("data").getString("same_league")
                    )
                }
                if (obj.getJSONObject("data").getJSONArray("whats_new").length() > 0) {
                    prefManager!!.savePreference(
                        "WHATS_NEW_VIDEOS",
                        obj.getJSONObject("data").getString("whats_new")
                    )
                }
                if (obj.getJSONObject("data").getJSONArray("faq").length() > 0) {
                    prefManager!!.savePreference(
                        "FAQ_VIDEOS",
                        obj.getJSONObject("data").getString("faq")
                    )
                }
            }

            override fun onResponse(msg: JSONArray) {

            }

            override fun onError(error: String) {

            }
        })
        val SuccessNotification = "https://prod.dating.example/v1/video/getAll"
        val obj = JSONObject()
        // Sends "0" as userID when none is stored.
        obj.put("userID", prefManager!!.getPreference("USER_ID", "0"))

        Server(SuccessNotification, callBackNotificationListener, context)
            .callAPI(auth, obj)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get youtube videos
        if(prefManager!!.getPreference("FETCH_VIDEOS",true)){
            getYoutubeVideos()
        }

        toast_layout = view.findViewById(R.id.toast_layout_wish_settings)
        _binding!!.tvWishSettings.setSafeClickListener {
            gotoWishSettings()
        }

        // consume clicks so they don't reach the views below
        _binding!!.llBlockBottomView.setOnClickListener {

        }


        _binding!!.rlLikes.setSafeClickListener {
            disableAllActions()
            (activity as MainActivity).fullScreen()
            val fragment = ReceivedLikesTabFragment()
            val args = Bundle()
            args.putString("from","home")
            fragment.arguments = args
            val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
            transaction.replace(R.id.id_frame_auth, fragment).commit()
        }
        handleWishSettings()
        _binding!!.topTenProf.setOnClickListener {
            val fragment = WishTopTenUsersFragment()
            fragment.arguments = Bundle()
            (activity as MainActivity).fullScreen()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.id_frame_auth, fragment).commit()
        }

        (activity as MainActivity).showKismetToast = this

        MainActivity.socket = (context!!.applicationContext as BaseApplication).getmSocket(context!!)
        val vibe = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        //handle shaker
        try {


            // mShaker lives in the companion, so it outlives this instance. The old listener is
            // paused before it is replaced, so a second listener can never fire alongside it.
            if (mShaker != null) {
                mShaker!!.pause()
            }
            mShaker = ShakeListener(activity)
            ownShaker = mShaker
            mShaker!!.setOnShakeListener(object : ShakeListener.OnShakeListener {
                override fun onShake() {
                    disableAllActions()

                    // The phone vibrates for 500 ms, matching the delay before the shake is
                    // handled.
                    vibe.vibrate(500)
                    activity.runOnUiThread{
                        // After the 500 ms vibration, waiting another 500 ms moves the preference
                        // and tab checks onto the main looper.
                        Handler(Looper.getMainLooper()).postDelayed(object:Runnable{
                            override fun run() {
                                // Shakes act only with the "shake" preference on (on by default)
                                // and the first tab showing.
                                if (prefManager!!.getPreference("shake", true) && MainActivity.currentTab == 0) {
                                    // The guru, earlyAuxiliary and konnect branches are checked in
                                    // that order, and only the first true one runs. The first two
                                    // reconnect the socket before emitting. The konnect branch
                                    // keeps the connection and calls konnectApiCall first.
                                    if (prefManager!!.getPreference("guru", false)) {
                                        MainActivity.socket!!.disconnect()
                                        MainActivity.socket!!.connect()
                                        val data = JSONObject()
                                        // The shake error flag is cleared just before the emit, so
                                        // the check 6000 ms later sees only errors raised after
                                        // this emit. If no error was flagged, nothing here
                                        // re-enables actions.
                                        MainActivity.setShakeError(false)
                                        MainActivity.socket!!.emit("setKismetStatus", data)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else if (prefManager!!.getPreference("earlyAuxiliary", false)) {
                                        MainActivity.socket!!.disconnect()
                                        MainActivity.socket!!.connect()
                                        val data = JSONObject()
                                        MainActivity.setShakeError(false)
                                        MainActivity.socket!!.emit("setKismetStatus", data)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else if (prefManager!!.getPreference("konnect", false)) {
                                        val data = JSONObject()
                                        (activity as MainActivity).konnectApiCall()
                                        MainActivity.setShakeError(false)
                                        MainActivity.socket!!.emit("setKismetStatus", data)

                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else {
                                        // Every path that does not emit must re-enable actions,
                                        // because onShake disabled them before the delay.
                                        enableAllActions()
                                    }
                                } else {
                                    enableAllActions()
                                }

                            }
                        },500)
                    }
                }
            })

        } catch (e: Exception) {
        }

        // The cards are rebuilt only when both stacks and the queue all still hold users, which
        // happens when this same instance recreates its view.
        if (arr_lower_profile.size > 0&&arr_upper_profile.size>0&&allWishUsersQueue.size>0) {
            initializeAllData()
        }

        // The GIFs are preloaded with DiskCacheStrategy.ALL, so later loads of the same resources
        // can come from Glide's cache.
        Glide.with(activity).asGif().load(R.raw.loading).diskCacheStrategy(
            DiskCacheStrategy.ALL).preload()
        Glide.with(activity).asGif().load(R.raw.rocket_boost_transpanet).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.ALL)).preload()
        Glide.with(activity).asGif().load(R.raw.fetch_anim).diskCacheStrategy(
            DiskCacheStrategy.ALL).preload()

        // The delayed path clears the flag so the 300 ms wait happens once. Both paths save
        // LOGGED_IN after the status call.
        if ((activity as MainActivity).isCallwithDelay) {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    (activity as MainActivity).callNewStatus(true, false)
                    prefManager!!.savePreference("LOGGED_IN", true)
                    (activity as MainActivity).isCallwithDelay = false
                } catch (e: Exception) {
                }
            }, 300)
        } else {
            (activity as MainActivity).callNewStatus(true, false)
            prefManager!!.savePreference("LOGGED_IN", true)
        }


        // This local shadows the field of the same name. It alone picks the branch further down,
        // while the field is set only through this.fetchMoreData when settings changed. Both must
        // be set in that path.
        var fetchMoreData  = false

        // fetchMoreData is read from the arguments only when the bundle is not empty. It defaults
        // to false.
        if (arguments != null && arguments!!.size() > 0) {
            fetchMoreData = arguments!!.getBoolean("fetchMoreData", false)
        }

        (activity as MainActivity).updateCount = this
        val storedVals = prefManager!!.getPreference("CACHED_USERS", "")

        // CRUSH_REQ_COUNT is stored as a string, and toInt throws on anything that is not an
        // integer.
        crushRequestCount = prefManager!!.getPreference("CRUSH_REQ_COUNT", "0").toInt()

        // The single view toggle is shown only when the gender matches "Female", ignoring case.
        if(prefManager!!.getPreference("gender","").equals("Female",true)){
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility = View.VISIBLE
        }else{
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility = View.GONE
        }

        _binding!!.toastLayoutWish.root.setSafeClickListener {

            if (_binding!!.toastLayoutWish.root.visibility == View.VISIBLE) {
                val anim = AlphaAnimation(1.0f, 0.0f)

                anim.duration = 400

                anim.interpolator = LinearInterpolator()
                anim.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        _binding!!.toastLayoutWish.root.visibility = View.GONE
                    }
                })
                _binding!!.toastLayoutWish.root.startAnimation(anim)
            }
        }

        val toastLayoutMain = (activity as MainActivity).get_binding()!!.toastLayoutMain.root
        // the main toast fades out on the second tap
        var ref = 0
        toastLayoutMain.setSafeClickListener {
            ref++

                if (ref == 2 && toastLayoutMain.visibility == View.VISIBLE
                ) {
                    ref = 0
                    val anim = AlphaAnimation(1.0f, 0.0f)

                    anim.duration = 400

                    anim.interpolator = LinearInterpolator()
                    anim.setAnimationListener(object : Animation.AnimationListener {

                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            toastLayoutMain.visibility = View.GONE
                        }
                    })

                    toastLayoutMain.startAnimation(anim)
                }
            }

            qJumpData()
            rlQjump?.setSafeClickListener {
                disableAllActions()
                (activity as MainActivity).fullScreen()
                if (prefManager!!.getPreference("qjump_active", false)) {
                    val fragment = QJumpActiveFragment()
                    val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                    transaction.replace(R.id.id_frame_auth, fragment).commit()
                } else {
                    val fragment = QJumpFragment()
                    val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                    transaction.replace(R.id.id_frame_auth, fragment).commit()
                }
            }
           ll_enable_location.setSafeClickListener {
                    // The result of request code 0x1001 is delivered to the activity, not to this
                    // fragment, because the activity starts it.
                    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1001)
                }

           _binding!!.tvSettings.setSafeClickListener {
               activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1001)
           }

            _binding!!.wishSettings.setSafeClickListener {
                backToDoubleViewMode()
                createDataForSaveSettingsAPI()
            }

            _binding!!.btnBuySwipes.setSafeClickListener {
                (activity as MainActivity).callNewStatus(true,false)
                val fragment = BuyWishSwipesFragment()
                val args = Bundle()
                args.putString("where", "wish")
                fragment.arguments = args
                (activity as MainActivity).checkCreditFragment("BUY_SWIPES",args,fragment,false,"",false)
                mShaker?.pause()
            }

            //according to the conditions show or hide the advanced filter button
            if(prefManager!!.getPreference("advanced_filters_button",false))
                advanceFilterLayout?.visibility = View.VISIBLE
            else
                advanceFilterLayout?.visibility = View.GONE

            advanceFilterLayout?.setSafeClickListener{
                backToDoubleViewMode()
                // The advanced filter resets the swipe counters, leaves single view and blocks it
                // through single_mode_deactive. It then rebuilds the request from the stored
                // location, whose string defaults are "0".
                fromDisableAdvance = true
                prefManager!!.savePreference("single_mode_deactive",true)
                (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))
                // These resets return swiping to the dual view start state before the new search.
                consecituveRightSwipeCount = 0
                singleModeEnabled = false
                autoswipe = true
                count = 0
                rcvdBlank=false
                ProgressDialogUtils.showDialog(activity)
                advancedFilterButton = true
                val lat = prefManager!!.getPreference("lat","0").toFloat()
                val lon = prefManager!!.getPreference("long","0").toFloat()
                val loc:JSONArray = JSONArray()
                // The array holds longitude first, then latitude. Swapping them would move the
                // search point.
                loc.put(lon)
                loc.put(lat)
                setRequestData(loc)
                setFetchCount()
            }

            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.setSafeClickListener {
                disableAllActions()
                (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.isEnabled = false
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                _binding!!.toastLayoutWish.root?.visibility = View.GONE
                _binding!!.toastLayoutWish.root?.animation?.cancel()
                // The toggle stays disabled for 2000 ms, so rapid taps cannot flip the mode twice.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.isEnabled = true
                },2000)
                // While single_mode_deactive is true, this toggle only shows the notice and
                // re-enables actions. The advanced filter button sets that flag.
                if (prefManager!!.getPreference("single_mode_deactive",false)) {
                    enableAllActions()
                    CustomToast(context,"Single view has been disabled for 24 hours because of too many random swipes",Toast.LENGTH_SHORT).show()
                } else {
                    if (singleModeEnabled) {
                        ProgressDialogUtils.showSwitchingSingleModeDialog(
                                activity,
                                "dual"
                        )
                        (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                        (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.appcolor))
                        backToDoubleViewMode()
                    } else {
                        // A stored value of 0 means no interval was recorded, so the difference is
                        // huge and the popup shows. Example: a value from 3 days ago gives about
                        // 259,200,000 ms, which is below 604,800,000, so the app switches straight
                        // to single view.
                        val exceedSingleSwipeInterval = prefManager!!.getPreference("EXCEED_SINGLE_SWIPE_INTERVAL",0L) as Long
                        val diff = (System.currentTimeMillis() - exceedSingleSwipeInterval)

                        // 604800000 ms is seven days
                        if(diff >= 604800000L) {
                            showSwitchingPopup()
                        } else {
                            ProgressDialogUtils.showSwitchingSingleModeDialog(
                                activity,
                                "single"
                            )
                            (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                                activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                            (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.appcolor))
                            convertIntoSingleViewMode()
                        }
                    }
                }
            }

            // An empty cached list forces a fetch. With no cached value at all, the choice from
            // the arguments stands.
            if (storedVals != "") {
                val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                val listUser: ArrayList<UserModel> = Gson().fromJson(
                        storedVals, type)
                if (listUser.size > 0) {
                    fetchMoreData = false
                } else {
                    fetchMoreData = true
                }
            }

            // A missing SETTINGS_CHANGED counts as changed, so the cached users are dropped on a
            // first run. The pending TO_BE_FETCHED user is added to alreadyHave before its keys
            // are wiped, so the new queue will not fetch that user again.
            if (prefManager!!.getPreference("SETTINGS_CHANGED", true)) {
                prefManager!!.savePreference("CACHED_USERS", "")
                this.fetchMoreData = true
                arr_upper_profile.clear()
                arr_lower_profile.clear()
                allWishUsersQueue.clear()
                alreadyHave.clear()

                //So that we dont fetch again the user who is already there in the queue before settings were changed
                val fetchFrom = prefManager!!.getPreference("TO_BE_FETCHED","")
                if(fetchFrom != ""){
                    val type = object: TypeToken<UserModel>(){}.type
                    val user : UserModel = Gson().fromJson(fetchFrom,type)
                    alreadyHave.add(user.userID)
                    val type2 = prefManager!!.getPreference("TO_BE_FETCHED_TYPE","")
                    handleMyFetchBeforeSettingsChanged(user,type2)
                }
                prefManager!!.savePreference("TO_BE_FETCHED","")
                prefManager!!.savePreference("TO_BE_FETCHED_TYPE","")
                prefManager!!.savePreference("TO_BE_FETCHED_POSITION","")
                toBeFetched.clear()
                fetchMoreData = true

            }
            prefManager!!.savePreference("auth_token","")

            _binding!!.fullscreen.setSafeClickListener {

                // isFullScreen is in the companion, so the state carries over to a new instance of
                // this fragment.
                if (isFullScreen) {
                    zoomout()
                } else {

                    disableAllActions()
                    isFullScreen = true

                    (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                    (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                    _binding!!.toastLayoutWish.root?.visibility = View.GONE
                    _binding!!.toastLayoutWish.root?.animation?.cancel()
                    ProgressDialogUtils.showDialog(activity)
                    bottomView!!.visibility = View.GONE
                    (activity as MainActivity).supportActionBar!!.hide()
                    // This requires id_frame_auth to hold a MainTabFragment at this point.
                    // Otherwise the cast throws.
                    val fragment = activity.supportFragmentManager
                            .findFragmentById(R.id.id_frame_auth) as MainTabFragment
                    fragment.genieTab!!.visibility = View.GONE
                    (activity.supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment)
                            .mCustomViewPager!!.setPagingEnabled(false)
                    (activity as MainActivity).fullScreen()
                    _binding!!.zoomout.visibility = View.VISIBLE
                    _binding!!.fullscreen.visibility = View.GONE

                    // The stacks are re-measured after the bars are hidden, before the advert
                    // cards resize and the adapters switch to full screen.
                    _binding!!.activityBelowCardStackView.requestLayout()
                    _binding!!.activityMainCardStackView.requestLayout()
                    resizeAdvertCards()

                    adapter!!.notifyFullScreen(
                            true,
                            adapter!!.getMyCurrentPosition(),
                            currentUpperCardPosition
                    )
                    adapter2!!.notifyFullScreen(
                            true,
                            adapter2!!.getMyCurrentPosition(),
                            currentLowerCardPosition
                    )
                    ProgressDialogUtils.dismissDialog(activity)

                    if(singleModeEnabled){
                        // Only a positive layout height is stored. Zero or the negative
                        // WRAP_CONTENT and MATCH_PARENT constants keep the last value, which
                        // starts at 0.
                        if((activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.layoutParams.height > 0){
                            singleViewFullScreenHeight = (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.layoutParams.height
                        }
                        adapterSingleViewMode?.notifyFullScreenInSingleViewMode(singleViewFullScreenHeight)
                    }

                }
            }

            _binding!!.crushRequests.setSafeClickListener{

                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                _binding!!.toastLayoutWish.root?.visibility = View.GONE
                _binding!!.toastLayoutWish.root?.animation?.cancel()
                // Pending swipe views are cleared and swipes are sent to the server before the
                // crush request grid replaces this screen.
                listWishView.clear()
                MainActivity.sendMySwipesToServer(context!!,false)
                _binding!!.crushRequestsCount.animation?.cancel()
                val fragment = GridCrushRequestsFragment()

                activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment).commit()
            }

            var totalFetchesAvailable = 0

            // In single view only free fetches count. Example: 2 free and 5 purchased show 7 in
            // dual view and 2 in single view.
            if(!singleModeEnabled) {
                totalFetchesAvailable =
                    (((prefManager!!.getPreference("FREE_FETCHES_COUNT", 0) as Int).toInt())+
                    ((prefManager!!.getPreference("PURCHASED_FETCHES_COUNT", 0) as Int).toInt()))

            } else {
                totalFetchesAvailable =
                    (((prefManager!!.getPreference("FREE_FETCHES_COUNT", 0) as Int).toInt()))
            }
            // A total of zero hides the counter instead of showing "0".
            if (totalFetchesAvailable > 0) {
                remaining_fetches!!.visibility = View.VISIBLE
                remaining_fetches!!.text = "$totalFetchesAvailable"
            } else {
                remaining_fetches!!.visibility = View.GONE
            }

            _binding!!.zoomout.setSafeClickListener{
                zoomout()
            }

            adapter = WishMainAdapter(
                    activity,
                    arr_upper_profile, false, this)

            adapter2 = WishMainAdapter(activity, arr_lower_profile, false, this)

            val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!
            val tvSettingsButton = toolbar.findViewById<ImageView>(R.id.advanced_settings)!!
            tvSettingsButton.visibility = View.VISIBLE
            toolbar.findViewById<ImageView>(R.id.genie_info)!!.visibility = View.GONE
            val tvSettings = toolbar.findViewById<View>(R.id.advanced_settings)!!
            tvSettings.setSafeClickListener {
                toolbar.findViewById<ImageView>(R.id.advanced_settings)!!.visibility = View.GONE
                val fragment = WishSettingsFragment()
                val args = Bundle()
                args.putInt("tab", 2)
                fragment.arguments = args
                activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,fragment).commit()
            }

            // Viewing one's own profile hides the lower stack and both counters and skips the
            // whole cached or fetch path.
            if (arguments != null && arguments!!.getBoolean("view_my_profile", false)) {
                (activity as MainActivity).getMyData(this)
                _binding!!.lowerCardHolder.visibility = View.GONE
                _binding!!.lowerCardCount.visibility = View.GONE
                _binding!!.upperCardCount.visibility = View.GONE

                setToolbar()

                } else {
                if (fetchMoreData == false) {
                    totalUsersInMySearch = prefManager!!.getPreference("TOTAL_USERS_IN_MY_SEARCH","")
                    _binding!!.profilesCount.text = totalUsersInMySearch

                    val storedUser = prefManager!!.getPreference("CACHED_USERS", "")
                    val fetchFrom = prefManager!!.getPreference("TO_BE_FETCHED","")
                    val key = prefManager!!.getPreference("TO_BE_FETCHED_POSITION","")
                    val type2 = prefManager!!.getPreference("TO_BE_FETCHED_TYPE","")
                    // A non-empty TO_BE_FETCHED_POSITION requires TO_BE_FETCHED to hold a
                    // serialized UserModel, which is parsed here without a check. The user is
                    // recorded in alreadyHave, toBeFetched and fetchMap so the fetch can resume.
                    if(key != ""){
                        val type = object: TypeToken<UserModel>(){}.type
                        val user : UserModel = Gson().fromJson(fetchFrom,type)
                        alreadyHave.add(user.userID)
                        toBeFetched[user] = type2
                        fetchMap[user.userID] = key
                    }

                    if (storedUser != "") {
                        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                        val listUser: ArrayList<UserModel> = Gson().fromJson(
                                storedUser, type)
                        if (listUser.size > 0) {
                            // The tutorial appears only before the intro is finished and never for
                            // a banned user. Otherwise generic_popup_message must be a JSON object
                            // with header, body and footer strings, or getString throws.
                            if(!prefManager!!.getPreference("WISH_INTRO_COMPLETED",false) && !prefManager!!.getPreference("BANNED_USER",false)) {
                                val qJump = TutorialFragment(null)
                                val intent = Bundle()
                                intent.putString("screen", "wish")
                                qJump.arguments = intent
                                activity.supportFragmentManager.beginTransaction().add(R.id.frame_tutorial, qJump).commit()
                            } else{
                                if (prefManager!!.getPreference("generic_popup",false)) {
                                    val genericPopupMessage = prefManager!!.getPreference<String>("generic_popup_message")
                                    val popJSON = JSONObject(genericPopupMessage as String)
                                    (activity as MainActivity).showGenericPopup(popJSON.getString("header"),popJSON.getString("body"),popJSON.getString("footer"))
                                }
                            }

                            if (Utils.cachedImagesStillWorking(context!!)){
                                // The last index of the cached list is passed along with the list.
                                setUserDataWithoutCaching(listUser, listUser.size - 1)
                            }else {
                                setUserData(listUser, listUser.size - 1)
                            }

                        }
                        // Fewer than 10 cached users triggers a top-up fetch with count set to 1,
                        // after the cached cards are shown.
                        if (listUser.size < 10) {
                            count = 1
                            fetchMoreData()
                        }
                    }
                } else {
                    // The loading dialog is shown only when this tab is visible. The fetch runs
                    // either way.
                    if (MainActivity.currentTab == 0) {
                        ProgressDialogUtils.showDialog(activity)
                    }
                    fetchMoreData()
                }
                setup()
            }

            // The adapters are attached only after their lists have been filled or a fetch has
            // started.
            _binding!!.activityMainCardStackView.setAdapter(adapter!!)
            _binding!!.activityBelowCardStackView.setAdapter(adapter2!!)

            _binding!!.fetchItems.setSafeClickListener {
                 // The fetch button is disabled for 2000 ms so that a double tap starts only one
                 // fetch.
                 _binding!!.fetchItems.isEnabled = false
                 Handler(Looper.getMainLooper()).postDelayed({
                 _binding!!.fetchItems.isEnabled = true
                 }, 2000)

                 fetchFunctionality()
            }

            if ((activity as MainActivity).showCreditScreen) {
                showCreditsScreen()
            }
        }

    fun alignImageView(position: Int) {
        val fullScreenBtnParams = binding.fullscreen.layoutParams as RelativeLayout.LayoutParams
        // addRule only adds. Rules set by earlier calls stay on the button.
        fullScreenBtnParams.addRule(position)
        binding.fullscreen.layoutParams = fullScreenBtnParams
        binding.fullscreen.requestLayout()
    }

    fun zoomout() {
        isFullScreen = false

        // remove like gif
        val gif = (this.activity as MainActivity)._binding!!.toastLayoutMain.root
        gif.visibility = View.GONE
        gif.animation?.cancel()
        binding.toastLayoutWish?.root?.visibility = View.GONE
        binding.toastLayoutWish?.root?.let { it.animation?.cancel() }


        binding.zoomout.visibility = View.GONE
        binding.fullscreen.setImageDrawable(context!!.resources.getDrawable(R.drawable.ic_fullscreen_white))
        binding.fullscreen.visibility = View.VISIBLE
        (this.activity as MainActivity).exitFullScreen()

        // show bottom panel
        bottomView!!.visibility = LinearLayout.VISIBLE

        if (MainActivity.currentTab == 0) {
            // The dialog covers the adapter refresh below and is dismissed once both adapters are
            // notified.
            ProgressDialogUtils.showDialog(activity)
        }

        binding.activityBelowCardStackView.requestLayout()
        binding.activityMainCardStackView.requestLayout()

        // notify adapter
        adapter!!.notifyFullScreen(
            false, adapter!!.getMyCurrentPosition(),
            currentUpperCardPosition
        )
        adapter2!!.notifyFullScreen(
            false, adapter2!!.getMyCurrentPosition(),
            currentLowerCardPosition
        )

        ProgressDialogUtils.dismissDialog(activity)

        if (singleModeEnabled) {
            // Only a positive height is kept. A MATCH_PARENT or WRAP_CONTENT value (negative) or 0
            // leaves the last good height for the adapter to restore.
            if (((this.activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height) > 0)
                singleViewNormalScreenHeight =
                    ((this.activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height)
            adapterSingleViewMode?.notifyExitFullScreenInSingleViewMode(
                singleViewNormalScreenHeight
            )
        }
    }

    // to fetch advert data from server
    fun fetchInfoCards(auth: String) {

        val server = Server(
            "https://prod.app-backend.example/v1/users/getAdvertData",
            object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    if (response != null) {
                        if (response.getInt("statusCode") == 200) {      // advert data received
                            prefManager!!.savePreference(
                                "ADVERTS_DATA",
                                response.getJSONObject("data").toString()
                            )
                        } else {                                          // advert data failed
                            // A non-200 status or an error stores "", which showPromotionsFrag
                            // treats as no adverts. A null response leaves the stored value
                            // unchanged.
                            prefManager!!.savePreference("ADVERTS_DATA", "")
                        }
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(error: String) {
                    prefManager!!.savePreference("ADVERTS_DATA", "")
                }

            }, context
        )
        // The request body is an empty JSON object; only the auth value identifies the caller.
        val payload = JSONObject()
        server.callAPI(auth, payload)
    }

    fun updateWishView(item: WishView) {
        item.mode = if (singleModeEnabled) "SINGLE" else "DOUBLE"
        item.source = "WISH"


        // update save
        listWishView.add(item)
        prefManager!!.savePreference(
            "WISH_VIEW_USERS", Gson().toJson(listWishView)
        )
    }

    fun updateWishViewSingleMode(item: WishView) {
        // update save
        listWishView.add(item)
        prefManager!!.savePreference(
            "WISH_VIEW_USERS", Gson().toJson(listWishView)
        )
    }


    fun loadPromotionsFrag() {
        // The old fragment is removed before the new one is added, so the promotions frame holds
        // at most one advert fragment. It stays hidden until showPromotionsFrag makes the frame
        // visible.
        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }

        myPromoFrag = WishPromotionsCardFragment(object : PromotionsCardRemoved{
            override fun onCardsSwiped(isFillOpinions: Boolean) {
                hidePromotionsFrag(isFillOpinions)
            }

            override fun fetchMoreCards() {
                if (activity != null)
                    fetchAdvertsFromServer()
            }

        }) as Fragment


        activity.supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_wish_promotions, myPromoFrag!!)
            .commit()
    }

    @Synchronized
    fun showPromotionsFrag() {
        val advertsData = prefManager!!.getPreference("ADVERTS_DATA", "")
        // Adverts show only when stored data is neither blank nor "{}" and they are not already
        // showing. The flag stops a second call from pausing the shaker again.
        if (!advertsData.isBlank() && advertsData != "{}" && !promotionsFragShown) {

            if (!isFullScreen)
                binding.llBlockBottomView.visibility = View.VISIBLE
            else
                binding.llBlockBottomView.visibility = View.GONE


            binding.frameWishPromotions?.visibility = View.VISIBLE
            promotionsFragShown = true

            // pause shake listener
            mShaker?.pause()
        }
    }

    fun loadPromotionsFragInSingleMode() {

        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }

        myPromoFrag = WishPromotionsCardSingleModeFragment(object : PromotionsCardRemoved{
            override fun onCardsSwiped(isFillOpinions: Boolean) {
                hidePromotionsFrag(isFillOpinions)
            }

            override fun fetchMoreCards() {
                if (activity != null)
                    fetchAdvertsFromServer()
            }

        }) as Fragment

        activity.supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_wish_promotions, myPromoFrag!!)
            .commit()
    }

    @Synchronized
    fun hidePromotionsFrag(fillOpinions: Boolean) {
        // Both swipe counters restart from 0, so the next advert round counts swipes afresh.
        MainActivity.swipedCardCountForAdverts = 0
        MainActivity.swipedCardCountForAdvertsInSingleMode = 0

        // resume shake listener
        mShaker?.resume()

        binding.llBlockBottomView?.visibility = View.GONE
        // INVISIBLE keeps the frame's layout space, unlike the GONE used for the block view above.
        binding.frameWishPromotions?.visibility = View.INVISIBLE

        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }
        promotionsFragShown = false

        // refresh for reuse
        prefManager!!.savePreference("ADVERTS_DATA", "")
        (activity as MainActivity).showInfoCardsOnWish = false
        (activity as MainActivity).showInfoCardsOnWishInSingleMode = false
        (activity as MainActivity).showInfoCardsOnWishAfterSwipes = -1
        (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes = -1
    }


    fun resizeAdvertCards() {
        val advertsFragment: Fragment?
        if (myPromoFrag != null) {
            // In this class myPromoFrag is only assigned the two promotions types, so any fragment
            // that is not single-mode is cast to the other type.
            advertsFragment = myPromoFrag as Fragment
            if (advertsFragment is WishPromotionsCardSingleModeFragment) {
                advertsFragment.resize()
            } else {
                (advertsFragment as WishPromotionsCardFragment).resize()
            }
        }
    }


    fun initInfoCardsCounts() {
        // pick info cards appear count
        (activity as MainActivity).showInfoCardsOnWish =
            prefManager!!.getPreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", false)
        (activity as MainActivity).showInfoCardsOnWishAfterSwipes =
            prefManager!!.getPreference(
                "SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE",
                -1
            )!!

        (activity as MainActivity).showInfoCardsOnWishInSingleMode =
            prefManager!!.getPreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", false)
        (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes =
            prefManager!!.getPreference(
                "SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE",
                -1
            )!!
    }

    private fun setup() {
        initInfoCardsCounts()
        singleModeEnabled = false
        val context: Context = activity
        val listener: CardStackListener = object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
                disableBottomActions()
                // While dragging the upper card right, the lower card follows in the opposite direction
                if (!checkSwipesFinishingForTheDay() && direction == Direction.Right
                    && arr_lower_profile.size > 0
                    && arr_lower_profile.size > currentLowerCardPosition
                ) {
                    if (bottomCardStackLayoutManager.getTopView() != null) {
                        val topView = bottomCardStackLayoutManager.getTopView()
                        // The lower top card is moved by the negated dx and dy of the upper drag.
                        // For example, an upper drag of dx = 120, dy = -30 puts the lower card at
                        // translationX -120 and translationY 30, so the two cards move apart in
                        // mirror image.
                        topView.setTranslationX(-topCardStackLayoutManager.state.dx.toFloat())
                        bottomCardStackLayoutManager.getTopView().setTranslationY(-topCardStackLayoutManager.state.dy.toFloat())
                        val state = topCardStackLayoutManager.state
                        val setting = topCardStackLayoutManager.setting
                        // The overlay is drawn on the lower manager from the upper manager's state
                        // and setting, so the lower card's overlay follows the upper drag ratio
                        // rather than its own.
                        updateOverlay(bottomCardStackLayoutManager, state, setting)
                    }
                }
            }

            override fun onCardSwiped(direction: Direction) {
                enableBottomActions()
                lastActionCrushReq = true
                // When the day's swipes are used up, handling is deferred to SwipeDelayTask on the
                // main looper after 500 ms, and this callback returns at once. In that case
                // currentUpperCardPosition is not advanced and none of the advert, alert or list
                // logic below runs.
                if (checkSwipesFinishingForTheDay()) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(SwipeDelayTask(direction, this@WishFragment), 500L)
                    return
                }
                if ((activity as MainActivity).showInfoCardsOnWish) {
                    if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes > -1) {
                        // swipedCardCountForAdverts is a static on MainActivity, so swipes on the
                        // upper and the lower stack add to the same counter. A threshold of -1 or
                        // less turns this counting off.
                        MainActivity.swipedCardCountForAdverts = MainActivity.swipedCardCountForAdverts + 1
                        // The promotions fragment is loaded three swipes before it is due and
                        // shown once the count reaches the threshold. For example, a threshold of
                        // 10 loads at swipe 7 and shows at swipe 10 and on every swipe after that.
                        if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes - 3
                            == MainActivity.swipedCardCountForAdverts
                        ) {
                            loadPromotionsFrag()
                        }
                        if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes
                            <= MainActivity.swipedCardCountForAdverts
                        ) {
                            // If the threshold is 3 or less, the early load at threshold - 3 never
                            // matches a count of 1 or more. This null check then loads the
                            // fragment just before it is shown.
                            if (myPromoFrag == null) {
                                loadPromotionsFrag()
                            }
                            showPromotionsFrag()
                        }
                    }
                }
                // All actions are re-enabled before the branches below. The right-swipe branch
                // then calls disableAllActions again, so that branch ends with actions disabled,
                // and this order must be kept.
                enableAllActions()
                // The position is advanced before indexing, so from here on the card that was just
                // swiped is at currentUpperCardPosition - 1.
                currentUpperCardPosition = currentUpperCardPosition + 1
                // The check size > position - 1 is what makes
                // arr_upper_profile[currentUpperCardPosition - 1] a valid index below. If it
                // fails, the else path at the end clears the upper list.
                if (arr_upper_profile.size != 0 && arr_upper_profile.size > currentUpperCardPosition - 1) {
                    direction.toString() == "Bottom"
                    // A Top swipe sends a crush request for the swiped card and removes that card
                    // from the list. It never reaches the autoswipe, right or left handling.
                    if (direction.toString() == "Top") {
                        val model = arr_upper_profile[currentUpperCardPosition - 1]
                        val view = WishView()
                        view.setUpperCardId(model.getUserID())
                        view.setUpperCardAction(WishViewAction.CRUSH_REQ)
                        // A lower position equal to the lower list size means the lower stack is
                        // exhausted. The record then carries the literal "NONE" instead of a user
                        // ID.
                        if (arr_lower_profile.size == currentLowerCardPosition) {
                            view.setLowerCardId("NONE")
                        } else {
                            view.setLowerCardId(arr_lower_profile[currentLowerCardPosition].getUserID())
                        }
                        view.setLowerCardAction(WishViewAction.NONE)
                        updateWishView(view)
                        updateUpperCardStack()
                        crushRequest(model, "UPPER")
                        // The swiped card is removed at the same index that notifyItemRemoved
                        // reports, so the adapter and the list stay in step. Decrementing the
                        // position afterwards keeps currentUpperCardPosition pointing at the card
                        // now showing, because removal shifted the rest down by one.
                        arr_upper_profile.removeAt(currentUpperCardPosition - 1)
                        adapter!!.notifyItemRemoved(currentUpperCardPosition - 1)
                        currentUpperCardPosition = currentUpperCardPosition - 1
                        return
                    }
                    // A left swipe on the upper card puts back the lower card that followed the
                    // drag. Translation and overlay are reset only when the lower stack still has
                    // a card showing.
                    if (direction.toString() == "Left" && arr_lower_profile.size > 0
                        && arr_lower_profile.size > currentLowerCardPosition
                    ) {
                        if (bottomCardStackLayoutManager.getTopView() != null) {
                            bottomCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                            bottomCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                            bottomCardStackLayoutManager.resetOverlay(bottomCardStackLayoutManager.getTopView())
                        }
                    }
                    // With autoswipe true, this swipe is handled as a user swipe. With autoswipe
                    // false, control falls to the block after it, which only turns autoswipe back
                    // on, advances the stack and fetches more. This is how a swipe that arrives
                    // right after the other stack's right-swipe branch set autoswipe to false is
                    // kept out of the left-swipe counting and the alerts. A Bottom swipe with
                    // autoswipe true matches neither Right nor Left and simply returns.
                    if (autoswipe) {
                        val s = direction.toString()
                        if (s == "Right") {
                            disableAllActions()
                            val model = arr_upper_profile[currentUpperCardPosition - 1]
                            updateUpperCardStack()
                            // A right swipe resets both left-swipe counters to 3. This puts back
                            // the number of left swipes each stack allows before the lapsed state.
                            rightSwipe(model)
                            autoswipe = false
                            WishFragment.leftSwipeCountForUpperCards = 3
                            WishFragment.leftSwipeCountForLowerCards = 3
                            val view = WishView()
                            view.setUpperCardId(model.getUserID())
                            view.setUpperCardAction(WishViewAction.RIGHT)
                            // When the lower stack still has a card, that card is recorded as
                            // AUTO_LEFT in setMyFetch, fetchMap and the WishView. It is then
                            // swiped left through swipeleft, so a right swipe on one stack
                            // dismisses the card facing it on the other.
                            if (arr_lower_profile.size > currentLowerCardPosition) {
                                var i: Int
                                // Both branches give i the value currentLowerCardPosition. The
                                // lower card that gets auto-dismissed is therefore always the one
                                // currently on top.
                                if (currentLowerCardPosition == 0) {
                                    i = 0
                                } else {
                                    i = currentLowerCardPosition
                                }
                                setMyFetch(arr_lower_profile[i], "AUTO_LEFT", "LOWER")
                                val userID = arr_lower_profile[i].getUserID()
                                // fetchMap maps a user ID to the stack it was shown on ("UPPER" or
                                // "LOWER"). A later entry for the same ID replaces the earlier
                                // one.
                                fetchMap.put(userID, "LOWER")
                                view.setLowerCardId(userID)
                                view.setLowerCardAction(WishViewAction.AUTOLEFT)
                                if (get_binding()!!.activityBelowCardStackView != null) {
                                    swipeleft(get_binding()!!.activityBelowCardStackView, "LOWER")
                                }
                            } else {
                                view.setLowerCardId("NONE")
                                view.setLowerCardAction(WishViewAction.NONE)
                            }
                            updateWishView(view)
                            // Swipe counting and the onboarding alerts run only when the swiped
                            // user has not already right-swiped (getRightFrom is false).
                            if (!model.getRightFrom()) {
                                // i records whether swipedCardCount has already been raised for
                                // this swipe. The count goes up by at most one per swipe, however
                                // many alert types are enabled. Each alert fires only when its own
                                // AfterSwipes value equals the count exactly, and a value of -1 or
                                // less turns that alert off.
                                var i: Int
                                if ((activity as MainActivity).showAlertOnNav) {
                                    // The nav-bar alert is checked first and raises the count
                                    // unconditionally when enabled. The alerts after it raise the
                                    // count only if nothing before them already has.
                                    if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                        swipedCardCount = swipedCardCount + 1
                                        // For example, with showAlertOnNavAfterSwipes = 4 and a
                                        // count of 3 before this swipe, the count becomes 4 and
                                        // the side nav bar opens. At a count of 5 it does not open
                                        // again.
                                        if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                            (activity as MainActivity).openSideNavBar()
                                        }
                                        i = 1
                                    } else {
                                        i = 0
                                    }
                                } else {
                                    i = 0
                                }
                                if ((activity as MainActivity).showCrushAlert) {
                                    if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                            showCrushAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showEmailAlert) {
                                    if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                            showEmailAlert()
                                        }
                                        i = 1
                                    }
                                }
                                // The women info toast is skipped entirely in full screen, when
                                // the "women_info_rs" preference is false, or in single mode.
                                // Otherwise it is shown only at the moment swipedCardCount equals
                                // 2.
                                if (!WishFragment.isFullScreen) {
                                    if (prefManager!!.getPreference("women_info_rs", false)
                                        && !singleModeEnabled
                                    ) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        // The value 2 is fixed here, unlike the other alerts,
                                        // whose thresholds come from MainActivity.
                                        if (swipedCardCount == 2) {
                                            showCustomToastForWomen()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showClickHereAlert) {
                                    if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                            showClickHereAnim()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlert) {
                                    if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                                    if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersFreeAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showReferFriendAlert) {
                                    if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                            showReferFriendALert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showCoinsAlert) {
                                    if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                            showCoinsALert()
                                            // The coins alert is the last check in this branch, so
                                            // returning here skips nothing that would otherwise
                                            // run.
                                            return
                                        }
                                    }
                                }
                            }
                        } else if (s == "Left") {
                            // A left swipe on the upper card resets the lower stack's counter to
                            // 3. Only consecutive left swipes on the same stack count toward its
                            // lapsed state.
                            WishFragment.leftSwipeCountForLowerCards = 3
                            val model = arr_upper_profile[currentUpperCardPosition - 1]
                            val view = WishView()
                            view.setUpperCardId(model.getUserID())
                            view.setUpperCardAction(WishViewAction.LEFT)
                            if (arr_lower_profile.size == currentLowerCardPosition) {
                                view.setLowerCardId("NONE")
                            } else {
                                view.setLowerCardId(arr_lower_profile[currentLowerCardPosition].getUserID())
                            }
                            view.setLowerCardAction(WishViewAction.NONE)
                            updateUpperCardStack()
                            setMyFetch(model, "LEFT", "UPPER")
                            fetchMap.put(model.getUserID(), "UPPER")
                            // The upper counter starts at 3 after any right swipe, so the third
                            // left swipe in a row on the upper stack brings it to 0 and triggers
                            // the lapsed state.
                            WishFragment.leftSwipeCountForUpperCards = WishFragment.leftSwipeCountForUpperCards - 1
                            // All of the remaining left-swipe handling, including updateWishView
                            // and the alerts, runs only when the binding exposes lowerCardCount.
                            if (get_binding()!!.lowerCardCount != null) {
                                if (WishFragment.leftSwipeCountForUpperCards == 0) {
                                    // On reaching 0, the lower-card action is changed to LAPSED
                                    // before the WishView is saved. The no-lapse path instead
                                    // fetches more users, passing the current queue size.
                                    view.setLowerCardAction(WishViewAction.LAPSED)
                                    // If playIcon is absent, this returns before updateWishView,
                                    // so the LAPSED record is never saved and no alerts run for
                                    // this swipe.
                                    if (get_binding()!!.playIcon == null) {
                                        return
                                    }
                                    // Actions stay disabled while the lapsed animation plays on
                                    // playIcon and lapsedTxt. Nothing in this method enables them
                                    // again.
                                    disableAllActions()
                                    val playIcon: ImageView = get_binding()!!.playIcon
                                    val lapsedTxt: TextView = get_binding()!!.lapsedTxt
                                    animLapsed(playIcon, lapsedTxt)
                                } else {
                                    // getMore receives the size of allWishUsersQueue at the time
                                    // of the swipe.
                                    getMore(allWishUsersQueue.size)
                                }
                                updateWishView(view)
                                var i: Int
                                if ((activity as MainActivity).showAlertOnNav) {
                                    if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                        swipedCardCount = swipedCardCount + 1
                                        if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                            (activity as MainActivity).openSideNavBar()
                                        }
                                        i = 1
                                    } else {
                                        i = 0
                                    }
                                } else {
                                    i = 0
                                }
                                if ((activity as MainActivity).showCrushAlert) {
                                    if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                            showCrushAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showEmailAlert) {
                                    if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                            showEmailAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if (!WishFragment.isFullScreen) {
                                    if (prefManager!!.getPreference("women_info_rs", false)
                                        && !singleModeEnabled
                                    ) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if (swipedCardCount == 2) {
                                            showCustomToastForWomen()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showClickHereAlert) {
                                    if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                            showClickHereAnim()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlert) {
                                    if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                                    if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersFreeAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showReferFriendAlert) {
                                    if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                            showReferFriendALert()
                                        }
                                        i = 1
                                    }
                                }
                                if ((activity as MainActivity).showCoinsAlert) {
                                    if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            swipedCardCount = swipedCardCount + 1
                                        }
                                        if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                            showCoinsALert()
                                        }
                                    }
                                }
                            }
                        }
                        return
                    }
                    // Reached only when autoswipe was false. Setting it back to true means the
                    // next swipe on this stack is handled as a user swipe again.
                    autoswipe = true
                    updateUpperCardStack()
                    getMore(allWishUsersQueue.size)
                    return
                }
                // If the upper list is empty, or the advanced position is past its end, the whole
                // upper list is cleared and the adapter is told that everything changed.
                this@WishFragment.arr_upper_profile.clear()
                adapter!!.notifyDataSetChanged()
            }

            override fun onCardCanceled() {
                enableBottomActions()
                // When an upper drag is canceled, the lower card that may have mirrored it is
                // moved back to zero translation and its overlay is reset. This happens only if
                // the lower stack still has a card showing.
                if (arr_lower_profile.size > 0 && arr_lower_profile.size > currentLowerCardPosition) {
                    if (bottomCardStackLayoutManager.getTopView() != null) {
                        bottomCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                        bottomCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                        bottomCardStackLayoutManager.resetOverlay(bottomCardStackLayoutManager.getTopView())
                    }
                }
            }

            override fun onCardAppeared(view: View?, position: Int) {
                // The index is guarded against the adapter's list rather than arr_upper_profile.
                // Past the end of that list, nothing is shown.
                if (adapter!!.list.size > currentUpperCardPosition) {
                    // A card whose user already right-swiped gets a toast over that card's
                    // card_right_swiped root, showing the user's display name.
                    if ((adapter!!.list[currentUpperCardPosition] as UserModel).getRightFrom()) {
                        // The view holder for the current position must already be in the
                        // adapter's map. The !! throws if it is not.
                        val o = adapter!!.mViewHolderMap[currentUpperCardPosition]!!
                        val root: LinearLayout = (o as WishMainAdapter.ThisViewHolder).card_right_swiped.getRoot()
                        val display_name = (adapter!!.list[currentUpperCardPosition] as UserModel).getDisplay_name()
                        adapter!!.showCustomToastForRightSwipe(root, display_name)
                    }
                }
            }

            override fun onCardDisappeared(view: View?, position: Int) {}

            override fun onCardRewound() {}
        }
        // Setting the scale interval to 1.0 keeps the cards behind the top card at full size
        // instead of shrinking them.
        topCardStackLayoutManager = CardStackLayoutManager(context, listener)
        topCardStackLayoutManager.setScaleInterval(1.0f)
        // setup() assumes the view binding already exists. It must run after the view is created
        // and before _binding is cleared.
        val activityMainCardStackView: CardStackView = _binding!!.activityMainCardStackView
        activityMainCardStackView.setLayoutManager(topCardStackLayoutManager)
        val lowerContext: Context = activity
        // The lower-stack listener is the mirror of the upper one. Upper and lower are swapped
        // throughout, and it uses LowerSwipeDelayTask, adapter2 and the Upper lapsed views.
        val lowerListener: CardStackListener = object : CardStackListener {
            override fun onCardSwiped(direction: Direction) {
                enableBottomActions()
                // When the day's swipes are used up, the lower swipe is handed to
                // LowerSwipeDelayTask after 500 ms, and currentLowerCardPosition is not advanced.
                if (checkSwipesFinishingForTheDay()) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(LowerSwipeDelayTask(direction, this@WishFragment), 500L)
                    return
                }
                if ((activity as MainActivity).showInfoCardsOnWish) {
                    if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes > -1) {
                        // Lower swipes add to the same static advert counter as upper swipes. The
                        // load-early and show thresholds work exactly as on the upper stack.
                        MainActivity.swipedCardCountForAdverts = MainActivity.swipedCardCountForAdverts + 1
                        if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes - 3
                            == MainActivity.swipedCardCountForAdverts
                        ) {
                            loadPromotionsFrag()
                        }
                        if ((activity as MainActivity).showInfoCardsOnWishAfterSwipes
                            <= MainActivity.swipedCardCountForAdverts
                        ) {
                            if (myPromoFrag == null) {
                                loadPromotionsFrag()
                            }
                            showPromotionsFrag()
                        }
                    }
                }
                enableAllActions()
                // The position is advanced first, so the swiped lower card is at
                // currentLowerCardPosition - 1.
                currentLowerCardPosition = currentLowerCardPosition + 1
                if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                    if (direction.toString() == "Top") {
                        if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                            val model = arr_lower_profile[currentLowerCardPosition - 1]
                            val view = WishView()
                            view.setLowerCardId(model.getUserID())
                            view.setLowerCardAction(WishViewAction.CRUSH_REQ)
                            // An upper position equal to the upper list size means the upper stack
                            // is exhausted. The record then carries "NONE" for the upper card.
                            if (arr_upper_profile.size == currentUpperCardPosition) {
                                view.setUpperCardId("NONE")
                            } else {
                                view.setUpperCardId(arr_upper_profile[currentUpperCardPosition].getUserID())
                            }
                            view.setUpperCardAction(WishViewAction.NONE)
                            updateWishView(view)
                            updateLowerCardStack()
                            crushRequest(model, "LOWER")
                            // The card is removed, notifyItemRemoved is sent with the same index,
                            // and the position is stepped back, so the next lower card stays at
                            // currentLowerCardPosition.
                            arr_lower_profile.removeAt(currentLowerCardPosition - 1)
                            adapter2!!.notifyItemRemoved(currentLowerCardPosition - 1)
                            currentLowerCardPosition = currentLowerCardPosition - 1
                            return
                        }
                    } else {
                        // A left swipe on the lower card puts back the upper card that followed
                        // the drag. This happens only when the upper stack still has a card
                        // showing.
                        if (direction.toString() == "Left" && arr_upper_profile.size > 0
                            && arr_upper_profile.size > currentUpperCardPosition
                        ) {
                            if (topCardStackLayoutManager.getTopView() != null) {
                                topCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                                topCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                                topCardStackLayoutManager.resetOverlay(topCardStackLayoutManager.getTopView())
                            }
                        }
                        // In this listener the autoswipe check comes before the Right and Left
                        // handling. A swipe arriving with autoswipe false, such as one that
                        // follows the upper stack's right-swipe branch, only turns autoswipe back
                        // on, advances the lower stack and fetches more.
                        if (!autoswipe) {
                            autoswipe = true
                            updateLowerCardStack()
                            getMore(allWishUsersQueue.size)
                            return
                        }
                        val s = direction.toString()
                        if (s == "Right") {
                            disableAllActions()
                            if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                                val model = arr_lower_profile[currentLowerCardPosition - 1]
                                updateLowerCardStack()
                                rightSwipe(model)
                                autoswipe = false
                                // A right swipe on the lower card resets both left-swipe counters
                                // to 3, just as on the upper stack.
                                WishFragment.leftSwipeCountForLowerCards = 3
                                WishFragment.leftSwipeCountForUpperCards = 3
                                val view = WishView()
                                view.setLowerCardId(model.getUserID())
                                view.setLowerCardAction(WishViewAction.RIGHT)
                                // When the upper stack still has a card, it is recorded as
                                // AUTO_LEFT and swiped left, matching the upper stack's handling
                                // of the lower card.
                                if (arr_upper_profile.size > currentUpperCardPosition) {
                                    var i: Int
                                    if (currentUpperCardPosition == 0) {
                                        i = 0
                                    } else {
                                        i = currentUpperCardPosition
                                    }
                                    setMyFetch(arr_upper_profile[i], "AUTO_LEFT", "UPPER")
                                    fetchMap.put(arr_upper_profile[i].getUserID(), "UPPER")
                                    view.setUpperCardId(arr_upper_profile[i].getUserID())
                                    view.setUpperCardAction(WishViewAction.AUTOLEFT)
                                    if (get_binding()!!.activityMainCardStackView != null) {
                                        swipeleft(get_binding()!!.activityMainCardStackView, "UPPER")
                                    }
                                } else {
                                    view.setUpperCardId("NONE")
                                    view.setUpperCardAction(WishViewAction.NONE)
                                }
                                updateWishView(view)
                                // As on the upper stack, counting and alerts are skipped for a
                                // user who already right-swiped. Here too, i makes sure
                                // swipedCardCount goes up by at most one per swipe.
                                if (!model.getRightFrom()) {
                                    var i: Int
                                    if ((activity as MainActivity).showAlertOnNav) {
                                        if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                            swipedCardCount = swipedCardCount + 1
                                            if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                                (activity as MainActivity).openSideNavBar()
                                            }
                                            i = 1
                                        } else {
                                            i = 0
                                        }
                                    } else {
                                        i = 0
                                    }
                                    if ((activity as MainActivity).showCrushAlert) {
                                        if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                                showCrushAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showEmailAlert) {
                                        if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                                showEmailAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if (!WishFragment.isFullScreen) {
                                        if (prefManager!!.getPreference("women_info_rs", false)
                                            && !singleModeEnabled
                                        ) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if (swipedCardCount == 2) {
                                                showCustomToastForWomen()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showClickHereAlert) {
                                        if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                                showClickHereAnim()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showAdvancedFilterAlert) {
                                        if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                                showAdvancedFiltersAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                                        if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                                showAdvancedFiltersFreeAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showReferFriendAlert) {
                                        if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                                showReferFriendALert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if ((activity as MainActivity).showCoinsAlert) {
                                        if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                swipedCardCount = swipedCardCount + 1
                                            }
                                            if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                                showCoinsALert()
                                                // The coins alert is the last check, so this return
                                                // only ends the callback a little earlier.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (s == "Left"
                            && arr_lower_profile.size != 0
                            && arr_lower_profile.size > currentLowerCardPosition - 1
                        ) {
                            // A left swipe on the lower stack resets the upper counter to 3 and
                            // counts down the lower counter.
                            WishFragment.leftSwipeCountForUpperCards = 3
                            val model = arr_lower_profile[currentLowerCardPosition - 1]
                            val view = WishView()
                            view.setLowerCardId(model.getUserID())
                            view.setLowerCardAction(WishViewAction.LEFT)
                            if (arr_upper_profile.size == currentUpperCardPosition) {
                                view.setUpperCardId("NONE")
                            } else {
                                view.setUpperCardId(arr_upper_profile[currentUpperCardPosition].getUserID())
                            }
                            view.setUpperCardAction(WishViewAction.NONE)
                            updateLowerCardStack()
                            setMyFetch(model, "LEFT", "LOWER")
                            fetchMap.put(model.getUserID(), "LOWER")
                            // For example, after a right swipe the counter is 3, and three left
                            // swipes in a row on the lower stack bring it to 0.
                            WishFragment.leftSwipeCountForLowerCards = WishFragment.leftSwipeCountForLowerCards - 1
                            // At 0, actions are disabled and the lapsed animation runs on the
                            // Upper-named icon and text. Unlike the upper stack, the lower-card
                            // action in the WishView stays LEFT, and the WishView is still saved.
                            if (WishFragment.leftSwipeCountForLowerCards == 0) {
                                disableAllActions()
                                val playIconUpper: ImageView = get_binding()!!.playIconUpper
                                val lapsedTxtUpper: TextView = get_binding()!!.lapsedTxtUpper
                                animLapsedUpper(playIconUpper, lapsedTxtUpper)
                            } else {
                                getMore(allWishUsersQueue.size)
                            }
                            updateWishView(view)
                            var i: Int
                            if ((activity as MainActivity).showAlertOnNav) {
                                if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                    swipedCardCount = swipedCardCount + 1
                                    if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                        (activity as MainActivity).openSideNavBar()
                                    }
                                    i = 1
                                } else {
                                    i = 0
                                }
                            } else {
                                i = 0
                            }
                            if ((activity as MainActivity).showCrushAlert) {
                                if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                        showCrushAlert()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showEmailAlert) {
                                if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                        showEmailAlert()
                                    }
                                    i = 1
                                }
                            }
                            if (!WishFragment.isFullScreen) {
                                if (prefManager!!.getPreference("women_info_rs", false)
                                    && !singleModeEnabled
                                ) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if (swipedCardCount == 2) {
                                        showCustomToastForWomen()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showClickHereAlert) {
                                if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                        showClickHereAnim()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showAdvancedFilterAlert) {
                                if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                        showAdvancedFiltersAlert()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                                if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                        showAdvancedFiltersFreeAlert()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showReferFriendAlert) {
                                if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                        showReferFriendALert()
                                    }
                                    i = 1
                                }
                            }
                            if ((activity as MainActivity).showCoinsAlert) {
                                if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        swipedCardCount = swipedCardCount + 1
                                    }
                                    if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                        showCoinsALert()
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                // If the lower list is empty, or the position is past its end, the lower list is
                // cleared and adapter2 refreshes everything.
                this@WishFragment.arr_lower_profile.clear()
                adapter2!!.notifyDataSetChanged()
            }

            override fun onCardAppeared(view: View?, position: Int) {
                // The index is guarded against adapter2's list. The view holder for
                // currentLowerCardPosition must be present in its map, or the !! throws.
                if (adapter2!!.list.size > currentLowerCardPosition) {
                    if ((adapter2!!.list[currentLowerCardPosition] as UserModel).getRightFrom()) {
                        val o = adapter2!!.mViewHolderMap[currentLowerCardPosition]!!
                        val root: LinearLayout = (o as WishMainAdapter.ThisViewHolder).card_right_swiped.getRoot()
                        val display_name = (adapter2!!.list[currentLowerCardPosition] as UserModel).getDisplay_name()
                        adapter2!!.showCustomToastForRightSwipe(root, display_name)
                    }
                }
            }

            override fun onCardCanceled() {
                enableBottomActions()
                // When a lower drag is canceled, the upper card that may have mirrored it is moved
                // back to zero translation and its overlay is reset. This happens only if the
                // upper stack still has a card showing.
                if (arr_upper_profile.size > 0 && arr_upper_profile.size > currentUpperCardPosition) {
                    if (topCardStackLayoutManager.getTopView() != null) {
                        topCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                        topCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                        topCardStackLayoutManager.resetOverlay(topCardStackLayoutManager.getTopView())
                    }
                }
            }

            override fun onCardDragging(direction: Direction?, ratio: Float) {
                disableBottomActions()
                // While dragging the lower card right, the upper card follows in the opposite direction
                if (!checkSwipesFinishingForTheDay() && direction == Direction.Right
                    && arr_upper_profile.size > 0
                    && arr_upper_profile.size > currentUpperCardPosition
                ) {
                    if (topCardStackLayoutManager.getTopView() != null) {
                        val topView = topCardStackLayoutManager.getTopView()
                        topView.setTranslationX(-bottomCardStackLayoutManager.state.dx.toFloat())
                        topCardStackLayoutManager.getTopView().setTranslationY(-bottomCardStackLayoutManager.state.dy.toFloat())
                        val state = bottomCardStackLayoutManager.state
                        val setting = bottomCardStackLayoutManager.setting
                        updateOverlay(topCardStackLayoutManager, state, setting)
                    }
                }
            }

            override fun onCardDisappeared(view: View?, position: Int) {}

            override fun onCardRewound() {}
        }
        // The bottom manager is assigned last. A drag on the top stack before this line would
        // reach a bottomCardStackLayoutManager that is not yet initialized.
        bottomCardStackLayoutManager = CardStackLayoutManager(lowerContext, lowerListener)
        // As on the top stack, a scale interval of 1.0 keeps the cards behind the lower top card
        // at full size.
        bottomCardStackLayoutManager.setScaleInterval(1.0f)
        val activityBelowCardStackView: CardStackView = _binding!!.activityBelowCardStackView
        activityBelowCardStackView.setLayoutManager(bottomCardStackLayoutManager)
    }


    private fun getMore(size: Int) {
        // Sums the cards still unseen: the size passed in plus what remains past each stack's
        // position. For example, size 5, upper 10 at 8 and lower 10 at 9 gives 5 + 2 + 1 = 8.
        val remainingCards = size + (arr_upper_profile.size - currentUpperCardPosition) + (arr_lower_profile.size - currentLowerCardPosition)
        // A fetch happens only while rcvdBlank is false. Because of the else-if, bottom actions
        // are disabled only when no fetch was started and fewer than 2 cards remain.
        if (remainingCards < profilesCountCheck && !rcvdBlank) {
            // After a reset to 0 the first fetch sets count to 2, and each later fetch adds 1.
            // onResume resets it to 0.
            if (count == 0) count = 2 else count++
            printLogs()
            fetchMoreData()
        } else if (remainingCards < 2) {
            disableBottomActions()
        }
    }


    private fun getMoreInSingleViewMode(size: Int) {
        // In single view a fetch starts once fewer than 10 cards lie past singleCardPosition, for
        // example size 15 at position 6 leaves 9.
        if ((size - singleCardPosition) < 10 && !rcvdBlank) {
            if (count == 0) count = 2 else count++
            printLogs()
            fetchMoreData()
        }
    }

    private fun animLapsed(playIcon: ImageView, lapsedTxt: TextView) {
        disableAllActions()
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(lapsedTxt, View.SCALE_X, 1f, 0.7f)
        val animator2 = ObjectAnimator.ofFloat(lapsedTxt, View.SCALE_Y, 1f, 0.8f)
        lapsedTxt.visibility = View.VISIBLE
        animatorSet.playTogether(animator1, animator2)
        animatorSet.duration = 400
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Actions are disabled again here, before the down swipe starts, as well as when
                // the animation begins.
                disableAllActions()
                playIcon.visibility = View.GONE
                lapsedTxt.visibility = View.GONE
                autoswipe = false
                setLeftSwipeCountForUpperCards(3)
                // The bounds check skips lapsedUser when the lower position is already past the
                // end of the list.
                if (arr_lower_profile.size > currentLowerCardPosition) {
                    lapsedUser("main", arr_lower_profile[currentLowerCardPosition])
                }
                swipeBottom(get_binding()!!.activityBelowCardStackView, "LOWER")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    private fun animLapsedUpper(playIcon: ImageView, lapsedTxt: TextView) {

        disableAllActions()
        lapsedTxt.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val animator2 = ObjectAnimator.ofFloat(
            lapsedTxt, View.SCALE_X, 1f,
            0.7f
        )
        val animator3 = ObjectAnimator.ofFloat(
            lapsedTxt, View.SCALE_Y, 1f,
            0.8f
        )
        animatorSet.playTogether(animator2, animator3)
        animatorSet.duration = 400
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                disableAllActions()
                playIcon.visibility = View.GONE
                lapsedTxt.visibility = View.GONE
                autoswipe = false
                setLeftSwipeCountForLowerCards(3)
                // The bounds check skips lapsedUser when the upper position is past the end of the
                // list.
                if (arr_upper_profile.size > currentUpperCardPosition) {
                    lapsedUser("below", arr_upper_profile[currentUpperCardPosition])
                }
                swipeBottom(get_binding()!!.activityMainCardStackView, "UPPER")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    private fun swipeAutomatic(activityBelowCardStackView: CardStackView?) {
        // Swipes up at normal speed. The work is posted to the UI thread, so callers on other
        // threads may use this.
        activity.runOnUiThread {
            disableAllActions()
            val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Top)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
            (activityBelowCardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
            activityBelowCardStackView.swipe()
        }
    }

    private fun swipeBottom(activityBelowCardStackView: CardStackView?, position: String) {
        // With no view, nothing is disabled and no swipe setting is changed.
        if (activityBelowCardStackView == null) {
            return
        }
        disableAllActions()
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Bottom)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        (activityBelowCardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)

        // Only the exact string "UPPER" targets the upper position; any other value uses the lower
        // position.
        if (position == "UPPER") {
            activity.runOnUiThread {
                (activityBelowCardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(currentUpperCardPosition + 1)
            }
        } else {
            activity.runOnUiThread {
                (activityBelowCardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(currentLowerCardPosition + 1)
            }
        }
    }

    private fun swipeleft(cardStackView: CardStackView?, position: String) {

        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        if (position == "UPPER") {
            // The Handler runs on the main looper, so runOnUiThread runs the block at once and the
            // try also covers the scroll. topPosition is read after the 50 ms delay, not when the
            // swipe is queued.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    activity.runOnUiThread {
                        (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                    }
                } catch (e: Exception) {
                }
            }, 50)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        activity.runOnUiThread {
                            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 50)
        }
    }

    private fun swipeleftSingle(cardStackView: CardStackView?) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                activity.runOnUiThread {
                    (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                }
            } catch (e: Exception) {
            }
        }, 50)
    }

    override fun onStart() {
        super.onStart()

        // Uses 0 when SWIPES_COUNT was never saved.
        MainActivity.swipedCardCountForAdverts = prefManager!!.getPreference("SWIPES_COUNT", 0)
        val timeCompare = compareRenewTimeWithCurrentTime()
        // A reset happens only when returning from the background and the renew time check passes.
        // The renew time is cleared, both stacks are emptied and rewound, adapters are refreshed,
        // and an empty array is sent.
        if (fromBackground && timeCompare) {
            prefManager!!.savePreference("free_swipes_in_a_day_renew_time", "")
            arr_upper_profile.clear()
            arr_lower_profile.clear()
            currentUpperCardPosition = 0
            currentLowerCardPosition = 0
            adapter?.notifyDataSetChanged()
            adapter2?.notifyDataSetChanged()
            autoswipe = true
            setRequestData(JSONArray())
        }


        if (prefManager==null){
            prefManager = PrefManager.getInstance(context!!)
        }
        // Cleared after the check, so a later onStart does not reset again until fromBackground is
        // set once more.
        fromBackground = false

        handleLocationBackgroundCondition()
    }


    override fun onResume() {
        super.onResume()
        count = 0
        if (mShaker != null) {
            mShaker!!.resume()
        }
        // fetchFunctionality is true only between onResume and onPause.
        fetchFunctionality = true

        // The flag defaults to false when it was never saved.
        showSwipesFinishedDialog = (prefManager?.getPreference(
                "swipes_finished_today",
                false
            ))!!
    }

    override fun onPause() {
        super.onPause()

        if (mShaker != null) {
            mShaker!!.pause()
        }
        fetchFunctionality = false



        // The count is stored as a string, so readers must parse it back.
        prefManager!!.savePreference("CRUSH_REQ_COUNT", "" + crushRequestCount)
        for (o in alreadyHave) {
            val s = o as String
        }
        for (o in alreadyActioned) {
            val s = o as String
        }
        for (s in allWishUsersQueue) {
        }
        for (usermodel in arr_upper_profile) {
        }
        for (usermodel in arr_lower_profile) {
        }

        // TO_BE_FETCHED holds one UserModel as JSON. It is parsed only when not blank, and the
        // position and type default to "0".
        val storeProfileIdsBackCaseStr = prefManager!!.getPreference("TO_BE_FETCHED", "")
        if (!storeProfileIdsBackCaseStr.isNullOrBlank()) {
            val typ: Type = object : TypeToken<UserModel?>() {
            }.type
            val storeProfileIdsBackCase = Gson().fromJson<UserModel>(storeProfileIdsBackCaseStr, typ)
            val tobeFetchedPosition = prefManager!!.getPreference("TO_BE_FETCHED_POSITION", "0")
            val tobeFetchedType = prefManager!!.getPreference("TO_BE_FETCHED_TYPE", "0")
        }
        printLogs()

    }


    override fun onStop() {
        super.onStop()
        swipedCardCount = 0
        // This saves the count kept on MainActivity; the local swipedCardCount was reset just
        // above.
        prefManager!!.savePreference("SWIPES_COUNT", MainActivity.swipedCardCountForAdverts)
        showCase = false
        fromBackground = true
        usersToBeCached = ArrayList()
        // Passing null drops every pending callback and message, so no crush alert fires while
        // stopped.
        mHandlerCrushAlert!!.removeCallbacksAndMessages(null);
        //Caching the Upper Card User List
        if (arr_upper_profile.size - 1 >= currentUpperCardPosition) {
            usersToBeCached.add(arr_upper_profile[currentUpperCardPosition])
        }

        //Caching the Lower Card User List
        if (arr_lower_profile.size - 1 >= currentLowerCardPosition) {
            usersToBeCached.add(arr_lower_profile[currentLowerCardPosition])
        }

        //Caching the remaining positions for Upper Card
        if (currentUpperCardPosition + 1 <= (arr_upper_profile.size - 1)) {
            for (i in (currentUpperCardPosition + 1)..(arr_upper_profile.size - 1)) {
                usersToBeCached.add(arr_upper_profile[i])
            }
        }

        //Caching the remaining positions for Lower Card
        if (currentLowerCardPosition + 1 <= (arr_lower_profile.size - 1)) {
            for (i in (currentLowerCardPosition + 1)..(arr_lower_profile.size - 1)) {
                usersToBeCached.add(arr_lower_profile[i])
            }
        }

        // In single mode, queue entries before singleCardPosition are left out;
        // otherwise the whole queue is cached.
        if (singleModeEnabled) {
            if (singleCardPosition <= (allWishUsersQueue.size - 1)) {
                for (i in singleCardPosition..(allWishUsersQueue.size - 1)) {
                    usersToBeCached.add(allWishUsersQueue[i])
                }
            }
        } else {
            //Storing the users who are remaining into cache
            usersToBeCached.addAll(allWishUsersQueue)
        }

        val json = Gson().toJson(usersToBeCached)
        prefManager!!.savePreference("CACHED_USERS", json)
    }




    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).updateCount = null;
        toast_layout = null;
        if (mShaker != null && mShaker === ownShaker) {
            mShaker!!.pause()
            mShaker = null
        }
        ownShaker = null
        locatonDialog?.apply {
            if (isVisible) {
                try {
                    // onDestroy can run after state is saved, when a plain dismiss() would throw.
                    this?.dismissAllowingStateLoss();
                    locatonDialog = null
                } catch (e: Exception) {
                }
            }
        }
        // Companion fields outlive this instance, so they are reset here for the next
        // WishFragment.
        alreadyShowingSwipesFinishedCard = false
        allWishUsersQueue.clear()
        arr_upper_profile.clear()
        arr_lower_profile.clear()
        listWishView.clear()
        currentLowerCardPosition = 0
        currentUpperCardPosition = 0
        val actionBarContainer = (activity as MainActivity)
                .findViewById<Toolbar>(R.id.toolbar)!!

        actionBarContainer.findViewById<ImageView>(R.id.advanced_settings)!!.visibility = View.GONE
        actionBarContainer.findViewById<ImageView>(R.id.real_life_settings)!!.visibility = View.GONE
        actionBarContainer.findViewById<ImageView>(R.id.genie_info)!!.visibility = View.GONE
        actionBarContainer.findViewById<RelativeLayout>(R.id.single_view_mode)!!.visibility = View.GONE;

        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val b: Bundle? = this.arguments
        // The arguments are cleared, so they cannot be read after the view is destroyed.
        b?.clear()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle, including what super wrote, means nothing is restored from it.
        outState.clear()
    }


    fun blinkAnimation(view: View) {
        // for blinking animation
        val anim = AlphaAnimation(1.0f, 0.2f)
        anim.duration = 800 //You can manage the blinking time with this parameter
        anim.interpolator = LinearInterpolator()
        // Five passes of 800 ms (4 s) end faded. Without fillAfter, the view then shows at its own
        // alpha.
        anim.repeatCount = 4
        anim.repeatMode = Animation.REVERSE
        view.startAnimation(anim)
    }


    fun blinkAndHideAnimation(view: View) {
        // for blinking animation
        activity.runOnUiThread {
            view.visibility = View.VISIBLE
            val anim = AlphaAnimation(1.0f, 0.2f)
            anim.duration = 800 //You can manage the blinking time with this parameter
            anim.interpolator = LinearInterpolator()
            // This never stops on its own; it runs until the view's animation is cleared.
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            view.startAnimation(anim)
        }
    }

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
                MainActivity.getSuggestionInProgress = false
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
                                val bundle = Bundle()
                                bundle.putString("screen", "wish")
                                tutorialFragment.setArguments(bundle)
                                try {
                                    // commitAllowingStateLoss lets the tutorial be added even
                                    // after the activity's state was saved. Any exception here is
                                    // ignored.
                                    activity!!.getSupportFragmentManager().beginTransaction().add(R.id.frame_tutorial, tutorialFragment).commitAllowingStateLoss()
                                } catch (regEx: Exception) {
                                }
                            } else if (prefManager!!.getPreference("generic_popup", false)) {
                                // The stored popup JSON must hold "header", "body" and "footer".
                                // getString throws JSONException if one is absent.
                                val jsonData = JSONObject(prefManager!!.getPreference<String>("generic_popup_message") as String)
                                val header = jsonData.getString("header")
                                val messgae = jsonData.getString("body")
                                val footer = jsonData.getString("footer")
                                (activity as MainActivity).showGenericPopup(header, messgae, footer)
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
                        val currentSwipeLimitStr  = prefManager!!.getPreference<String>("WISH_RIGHT_SWIPE_FROM")
                        prefManager!!.savePreference("WISH_RIGHT_SWIPE_FROM", jsonObject.getString("WishRightSwipeFrom"))
                    }
                }
            }
        } else {
            // collectUserObjectFromJSON is called twice, once for the null check and once for the
            // value.
            if ((activity as MainActivity).collectUserObjectFromJSON(jsonObject) != null) {
                val userModel: UserModel? = (activity as MainActivity).collectUserObjectFromJSON(jsonObject) as UserModel?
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

    // The shared in-progress flag is reset on every error; the toast appears only for a fetch this
    // fragment started and only while the user is logged in.
    override fun onError(errorString: String) {
        MainActivity.getSuggestionInProgress = false
        if (fetchingData) {
            fetchingData = false
            if (prefManager!!.getPreference("LOGGED_IN", false))
                CustomToast(
                    context,
                    "Error from server. Please restart the app...",
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    private fun setToolbar() {
        // Throws ClassCastException if the host activity is not MainActivity.
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!

        toolbar.findViewById<ImageView>(R.id.advanced_settings)!!.visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.genie_info)!!.visibility = View.GONE

        toolbar.findViewById<ImageView>(R.id.advanced_settings)!!.setSafeClickListener {

            val fragment =
                WishSettingsFragment()
            val bundle = Bundle()
            bundle.putInt("tab", 2)
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.id_frame_auth,
                            fragment ,
                    )
                    .commit()


        }
        toolbar.findViewById<TextView>(R.id.toolbarTitle)!!.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader)!!.visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2)!!.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu)!!.visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay)!!.visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar)!!.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu)!!.animation?.cancel()

        toolbar.findViewById<RelativeLayout>(R.id.msg_lay)!!.visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar)!!.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu)!!.animation?.cancel()

        toolbar.findViewById<ImageView>(R.id.open_drawer)!!.visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1)!!.visibility = View.GONE

        toolbar.findViewById<TextView>(R.id.id_tv_done1)!!.setSafeClickListener {
            val fragment =
                MainTabFragment()
            val bdl = Bundle()
            // Leaving through the done button tells MainTabFragment not to fetch more data.
            bdl.putBoolean("fetchMoreData", false)
            fragment.arguments = bdl
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.id_frame_auth,
                            fragment,
                    )
                    .commit()

        }
    }

    @Throws(JSONException::class)
    private fun fetchReceivedLikesUsers() {
        val prefManager = PrefManager.getInstance(
            this.context
        )
        val myID = prefManager.getPreference("USER_ID", "")

        // Without a stored USER_ID no request is sent and no dialog is shown.
        if (myID != "") {
            //this means user is registered.
            val authToken =
                "Bearer " + (prefManager.getPreference("x-auth"))
            val postParams = JSONObject().run {
                put("type", "wish_disclose")
                put("id", myID)
                // Only the first page of received likes is requested.
                put("page", 1)
                this
            }

            ProgressDialogUtils.showDialog(activity)

            val url = "https://prod.app.example/v1/users/getReceivedLikesV1"

            Server(
                url, object : OnResponseEventListner {
                    override fun onResponse(response: JSONObject) {
                        // Dismissed on both success and error so the dialog does not stay up after
                        // a reply.
                        ProgressDialogUtils.dismissDialog(activity)
                        goToReceivedLikesFragment(
                            response.optJSONArray("data").toString(),
                            response.optString("count")
                        )
                    }

                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                    }
                }, context
            ).callAPI(
                authToken, postParams
            )
        }
    }

    /**
     * Navigate to received likes fragment.
     */
    internal fun goToReceivedLikesFragment(userList: String, count: String) {
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")
        bundle.putString("from", "home")
        // The user list travels through a static field rather than the bundle, so it must be set
        // before the fragment is committed and reads it.
        AppConstants.USER_LIST_STRING_TO_PASS = userList
        bundle.putString("likes_count", count)

        val rlf = GridReceivedLikesFragment()
        rlf.arguments = bundle

        (context as MainActivity).supportFragmentManager.beginTransaction()
                .replace(
                        R.id.id_frame_auth, rlf
                )
                .commit()
    }

    // Takes users 0..limit inclusive, so up to limit + 1 of them: with 10 users and limit 5, users
    // 0 to 5 are placed. listTopTenUsers still receives the whole list, not just the placed part.
    fun setUserData(list: ArrayList<UserModel>, limit: Int) {

        var limit = limit
        listTopTenUsers.addAll(list)

        // Clamping to the last index keeps list[i] in range: 3 users and limit 5 give users 0 to
        // 2. Without it a short list would throw IndexOutOfBoundsException in the loop.
        if (list.size <= limit) {
            limit = list.size - 1
        }

        // Once clamped, size >= limit holds, so only an empty list takes the else branch and
        // merely dismisses the progress dialog.
        if (list.size >= limit && list.size > 0) {


            // push the first users in the temp lists
            for (i in 0..limit) {
                // This loop's i shadows the field i, which the loop leaves untouched.
                val urd = list[i]

                // Added before any mode branching, so queued users are recorded as well as
                // displayed ones.
                alreadyHave.add(urd.userID)

                for (imageIndex in urd.images.indices) {
                    // Each image load is posted to the main thread, so prefetching starts only
                    // after this method has returned.
                    Handler(Looper.getMainLooper()).post {
                        Glide.with(activity)
                                .asBitmap()
                            .load(Utils().getOriginalURL(urd.images[imageIndex].url, activity.applicationContext))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(object : CustomTarget<Bitmap>() {
                                    // only warms the disk cache
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                    }

                }

                // In DOUBLE mode the first four users fill the two card stacks alternately, 0 and
                // 2 upper, 1 and 3 lower; from index 4 on they wait in allWishUsersQueue. Any
                // other mode, including a null defaultViewMode, queues every user.
                if(defaultViewMode.equals("DOUBLE")) {
                    if (i < 4) {
                        // Cleared for each of the first four users, so afterwards frontImages
                        // holds only the image URLs of the last one placed, index 3 or limit if
                        // smaller.
                        frontImages.clear()
                        if(i%2==0){
                            arr_upper_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }else{
                            arr_lower_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }
                    }
                    if (i > 3) {
                        allWishUsersQueue.add(urd)
                    }
                }else {
                    allWishUsersQueue.add(urd)
                }
            }

            if (defaultViewMode == "DOUBLE") {
                // Shown only while the single view layout is already hidden and tab 0 is current;
                // this method never dismisses it.
                if (rl_singleviewmode_layout!!.visibility == View.GONE
                        && MainActivity.currentTab == 0
                ) {
                    ProgressDialogUtils.showDialog(activity)
                }
                // notifyDataSetChanged must run on the UI thread; this wrapper lets setUserData be
                // called from a background thread.
                activity.runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                    adapter2!!.notifyDataSetChanged()
                }
                // hide single view mode layout
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        if (rl_singleviewmode_layout != null) {
                            rl_singleviewmode_layout!!.setVisibility(View.GONE)
                        }
                    } catch (f: Exception) {
                    }
                }, 3000)
            } else {
                loadDataInSingleViewMode()
            }
        } else {
            ProgressDialogUtils.dismissDialog(activity)
        }
        // Runs whatever the list size, even when nothing was placed; _binding!! throws if the
        // binding is null.
        if (_binding!!.activityMainProgressBar != null)
            activity.runOnUiThread {
                _binding!!.lowerCardHolder.visibility = View.GONE
                _binding!!.upperCardHolder.visibility = View.GONE
                _binding!!.activityMainCardStackView.visibility = View.VISIBLE
                _binding!!.activityBelowCardStackView.visibility = View.VISIBLE
            }

    }

    // Same placement as setUserData, without the Glide prefetch and without the UI-thread
    // wrappers.
    fun setUserDataWithoutCaching(list: ArrayList<UserModel>, limit: Int) {

        var limit = limit
        listTopTenUsers.addAll(list)

        if (list.size <= limit) {
            limit = list.size - 1
        }

        if (list.size >= limit && list.size > 0) {


            // push the first users in the temp lists
            for (i in 0..limit) {
                val urd = list[i]

                alreadyHave.add(urd.userID)
                if(defaultViewMode.equals("DOUBLE")) {
                    if (i < 4) {
                        frontImages.clear()
                        if(i%2==0){
                            arr_upper_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }else{
                            arr_lower_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }
                    }
                    if (i > 3) {
                        allWishUsersQueue.add(urd)
                    }
                }else {
                    allWishUsersQueue.add(urd)
                }
            }

            if (defaultViewMode == "DOUBLE") {
                if (rl_singleviewmode_layout!!.visibility == View.GONE
                        && MainActivity.currentTab == 0
                ) {
                    ProgressDialogUtils.showDialog(activity)
                }
                // Called directly, so setUserDataWithoutCaching must itself run on the main
                // thread.
                adapter!!.notifyDataSetChanged()
                adapter2!!.notifyDataSetChanged()
                // hide single view mode layout
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        if (rl_singleviewmode_layout != null) {
                            rl_singleviewmode_layout!!.setVisibility(View.GONE)
                        }
                    } catch (f: Exception) {
                    }
                }, 3000)
            } else {
                loadDataInSingleViewMode()
            }
        } else {
            ProgressDialogUtils.dismissDialog(activity)
        }
        if (_binding!!.activityMainProgressBar != null) {
            _binding!!.lowerCardHolder.visibility = View.GONE
            _binding!!.upperCardHolder.visibility = View.GONE
            _binding!!.activityMainCardStackView.visibility = View.VISIBLE
            _binding!!.activityBelowCardStackView.visibility = View.VISIBLE
        }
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
        val savedPosition = prefManager!!.getPreference("TO_BE_FETCHED_POSITION", "")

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
        } else if (savedPosition == "SINGLE") {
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
                currentUpperCardPosition = 0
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

        },context, AppConstants.CODE_PERMISSION_LOCATION).requestPermissions()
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

        },context, AppConstants.CODE_PERMISSION_LOCATION).requestPermissions()
    }

    fun permissionGivenRequestSingleUpdate() {
        showingAlwaysLocationPermission = false
    }


    private fun handleCrushClick(
        adapter: WishMainAdapter,
    ) {
        // Must run before animSendCrush2: disableAllActions clears every pending mHandler task, so
        // calling it later would also drop the heart-hiding callback.
        disableAllActions()

        activity.runOnUiThread {
            if(adapter == this.adapter!!){
                ivHeartView?.visibility = View.VISIBLE
                ivHeartViewLower?.visibility = View.INVISIBLE
            }else if(adapter == this.adapter2!!){
                ivHeartView?.visibility = View.INVISIBLE
                ivHeartViewLower?.visibility = View.VISIBLE
            }else if(adapter == this.adapterSingleViewMode!!){
                ivHeartView?.visibility = View.GONE
                ivHeartViewLower?.visibility = View.GONE
                ivHeartView3?.visibility = View.VISIBLE
            }

        }

        if(adapter == this.adapter!!){

            animSendCrush2(ivHeartView!!)
            // The 500 ms delay matches the fly-up animation, so the arrays are updated once the
            // heart has finished. This is still inside the 700 ms touch lock.
            Handler(Looper.getMainLooper()).postDelayed({
                try{
                    ivHeartView?.visibility = View.GONE
                    handleCrushArrays("UPPER")

                }catch(e:Exception){
                }
            },500)

        }else if(adapter == this.adapter2!!){
            animSendCrush2(ivHeartViewLower!!)
            Handler(Looper.getMainLooper()).postDelayed({
                ivHeartViewLower?.visibility = View.GONE
                handleCrushArrays("LOWER")

            },500)
        }else if(adapter == this.adapterSingleViewMode!!){
            animSendCrush2(ivHeartView3!!)

            Handler(Looper.getMainLooper()).postDelayed({
                ivHeartView3?.visibility = View.GONE
                handleCrushArrays("SINGLE")
            },500)
        }





    }





    private fun animSendCrush2(imageView: ImageView){
        imageView.visibility = View.VISIBLE
        // Slides the heart from 800 px down to 100 px over 500 ms.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 800f, 100f)
        animator.duration = 500
        animator.start()
        // hide the heart once the fly-up animation has finished
        mHandler.postDelayed({
            imageView.visibility = View.GONE
        },500)
    }


    fun rewindCard(cardStackView: CardStackView) {
        disableAllActions()
        val setting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
        // Smooth-scrolling to topPosition - 1 brings the previous card back, sliding in from the
        // left.
        activity.runOnUiThread {
            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                (cardStackView.layoutManager as CardStackLayoutManager).topPosition - 1
            )
        }
    }

    fun rewindCardFromRight(cardStackView: CardStackView?) {
        // A null view leaves the stack unchanged.
        cardStackView?.let {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Fast.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (it.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
            it.rewind()
        }
    }

    fun rewindCardFromLeft(cardStackView: CardStackView?) {
        cardStackView?.let {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Fast.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (it.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
            it.rewind()
        }
    }

    /**
     * Returns true only once the stored UTC renew time plus 2 minutes has passed. Example: renew
     * time 10:00:00.000 UTC gives true after 10:02:00.000 UTC. An unset preference gives false.
     */
    fun compareRenewTimeWithCurrentTime(): Boolean {
        val free_swipes_in_a_day_renew_time = prefManager!!.getPreference("free_swipes_in_a_day_renew_time","")
        if(free_swipes_in_a_day_renew_time == "") return false
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val value = formatter.parse(free_swipes_in_a_day_renew_time)
        val newtime = value.time+ TimeUnit.MINUTES.toMillis(2)
        val myDate = Date(newtime)
        // Formatting and parsing back in the same zone yields the same instant as myDate.
        val simpleDateFormater = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simpleDateFormater.timeZone = TimeZone.getDefault()
        val reformattedStr = simpleDateFormater.format(myDate)
        val newDate = simpleDateFormater.parse(reformattedStr)
        val todayDate = Date()

        if(todayDate.compareTo(newDate)>0){
            //todayDate > newDate
            return true
        }else{
            // While the renew time is still ahead, drags in progress on both stacks are cancelled.
            _binding!!.activityBelowCardStackView.cancelDragAndDrop()
            _binding!!.activityMainCardStackView.cancelDragAndDrop()

            return false
        }
    }


    /**
     * Blocks every touch on the window, then schedules re-enabling after 700 ms. Pending mHandler
     * tasks are dropped first so an earlier re-enable cannot release the lock early.
     */
    fun disableAllActions(){
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            enableAllActions()
        },700)
    }


    /**
     * Merges both stacks into allWishUsersQueue: the current upper card goes first, the current
     * lower card second, then the queue's previous contents, then the remaining upper cards and
     * the remaining lower cards. Example: upper [A,B,C] at 1, lower [X,Y] at 0, queue [Q] gives
     * [B,X,Q,C,Y].
     */
    fun convertIntoSingleViewMode(){
        if(arr_upper_profile.size > currentUpperCardPosition ){
            allWishUsersQueue.add(0,arr_upper_profile[currentUpperCardPosition])
        }

        if(arr_lower_profile.size > currentLowerCardPosition ){
            // With an empty queue, index 1 is out of range, so the lower card is appended instead.
            if(allWishUsersQueue.size>0){
                allWishUsersQueue.add(1,arr_lower_profile[currentLowerCardPosition])
            }else{
                allWishUsersQueue.add(allWishUsersQueue.size,arr_lower_profile[currentLowerCardPosition])
            }
        }

        if(currentUpperCardPosition+1 <= arr_upper_profile.size-1){
            for(i in currentUpperCardPosition+1..arr_upper_profile.size-1){
                allWishUsersQueue.add(arr_upper_profile[i])
            }
        }

        if(currentLowerCardPosition+1 <= arr_lower_profile.size-1){
            for(i in currentLowerCardPosition+1..arr_lower_profile.size-1){
                allWishUsersQueue.add(arr_lower_profile[i])
            }
        }

        // Both stacks are emptied and their positions reset before the single-view load, so it
        // starts from the merged queue alone.
        arr_upper_profile.clear()
        arr_lower_profile.clear()
        currentUpperCardPosition = 0
        currentLowerCardPosition = 0

        loadDataInSingleViewMode()

    }

    /**
     * Builds the swipe stack for single view mode over allWishUsersQueue. Each swipe records the
     * action, drives the swipe-count alerts and may end single mode after too many same-direction
     * swipes.
     */
    fun loadDataInSingleViewMode() {
        // The new adapter starts at the top card, so the swipe position starts again from 0.
        singleCardPosition = 0

        val manager = CardStackLayoutManager(
            activity,
            object : CardStackListener {
                // Bottom actions stay disabled while a card is dragged and are enabled again on
                // swipe or cancel.
                override fun onCardDragging(direction: Direction, ratio: Float) {
                    disableBottomActions()
                }

                override fun onCardSwiped(direction: Direction) {
                    enableBottomActions()

                    // The daily limit is checked before the position advances, so a swipe past the
                    // limit neither consumes a card nor runs the alert, direction or fetch steps;
                    // SwipeFinishedTask runs 500 ms later on the main thread.
                    if (checkSwipesFinishingForTheDay()) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            SwipeFinishedTask(direction, this@WishFragment),
                            500
                        )
                        return
                    }
                    singleCardPosition = singleCardPosition + 1
                    // singleCardPosition counts cards already swiped, so after the increment index
                    // singleCardPosition - 1 is the card that just left the stack. The queue must
                    // hold at least that many items here, because this read comes before any of
                    // the size checks below.
                    val model = allWishUsersQueue[singleCardPosition - 1]

                    if (!model.rightFrom) {
                        // swipedCardCount is increased at most once per swipe, by the first active alert
                        var consumed = false

                        if ((activity as MainActivity).showAlertOnNav) {
                            if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                swipedCardCount = swipedCardCount + 1
                                consumed = true
                                // Each alert fires only when the shared count equals its threshold
                                // exactly, and a threshold of -1 turns that alert off.
                                if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                    (activity as MainActivity).openSideNavBar()
                                }
                            }
                        }

                        if ((activity as MainActivity).showCrushAlert) {
                            if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                    showCrushAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showEmailAlert) {
                            if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                    showEmailAlert()
                                }
                            }
                        }

                        // Info cards use their own counter on MainActivity and leave
                        // swipedCardCount and consumed untouched.
                        if ((activity as MainActivity).showInfoCardsOnWishInSingleMode) {
                            if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes > -1) {
                                MainActivity.swipedCardCountForAdvertsInSingleMode = MainActivity.swipedCardCountForAdvertsInSingleMode + 1
                                // With a threshold of 10, the promotions fragment is loaded at
                                // counts 7 and 9 and shown from count 10 on, reloaded first if it
                                // is missing.
                                if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes - 3 == MainActivity.swipedCardCountForAdvertsInSingleMode) {
                                    loadPromotionsFragInSingleMode()
                                } else if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes - 1 == MainActivity.swipedCardCountForAdvertsInSingleMode) {
                                    loadPromotionsFragInSingleMode()
                                }

                                if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes <= MainActivity.swipedCardCountForAdvertsInSingleMode) {

                                    if (myPromoFrag == null) {
                                        loadPromotionsFragInSingleMode()
                                    }

                                    showPromotionsFrag()
                                }
                            }
                        }

                        if ((activity as MainActivity).showClickHereAlert) {
                            if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                    showClickHereAnim()
                                }
                            }
                        }

                        if ((activity as MainActivity).showAdvancedFilterAlert) {
                            if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                    showAdvancedFiltersAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                            if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                    showAdvancedFiltersFreeAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showReferFriendAlert) {
                            if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                    showReferFriendALert()
                                }
                            }
                        }

                        // This is the last alert, so it only needs to read consumed, not set it.
                        if ((activity as MainActivity).showCoinsAlert) {
                            if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                if (!consumed) {
                                    swipedCardCount = swipedCardCount + 1
                                }
                                if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                    showCoinsALert()
                                }
                            }
                        }
                    }

                    enableAllActions()

                    // Once every queued card has been swiped, the single view is hidden and the
                    // queue is cleared after this callback, so the direction branches below still
                    // record the last card. getMoreInSingleViewMode is then skipped for them.
                    if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition) {
                        Handler(Looper.getMainLooper()).post {
                            allWishUsersQueue.clear()

                            adapterSingleViewMode!!.notifyDataSetChanged()
                        }

                        upperLL!!.visibility = View.GONE
                        rl_singleviewmode_layout!!.visibility = View.GONE
                    }


                    // Direction is compared by its enum name, so a bottom swipe matches no branch.
                    if (direction.toString() == "Top") {

                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        val model = allWishUsersQueue[singleCardPosition - 1]

                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.CRUSH_REQ
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)

                        crushRequest(model, "SINGLE")

                        // Remove first, then step back, so the next card takes the freed index and
                        // singleCardPosition again equals the number of cards swiped past. The
                        // return means a top swipe never reaches getMoreInSingleViewMode.
                        allWishUsersQueue.removeAt(singleCardPosition - 1)
                        adapterSingleViewMode!!.notifyItemRemoved(singleCardPosition - 1)

                        singleCardPosition = singleCardPosition - 1
                        return
                    } else if (direction.toString() == "Right") {

                        // The wish view and the consecutive counters are updated before the size
                        // check, so they still change even when rightSwipe is skipped.
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.RIGHT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)


                        // A right swipe ends any left streak, and a left swipe ends any right
                        // streak.
                        consecituveLeftSwipe = false
                        consecituveLeftSwipeCount = 0

                        consecituveRightSwipe = true
                        if (consecituveRightSwipe)
                            consecituveRightSwipeCount = consecituveRightSwipeCount + 1

                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        rightSwipe(model, true)

                        // The stored value must be numeric or the cast throws; the default of -1,
                        // like any value of 0 or less, turns the limit off.
                        var maxConsecutiveRS =
                            (prefManager!!.getPreference(
                                "max_consecutive_rs_sv",
                                -1
                            ) as Number).toInt()

                        // With a limit of 5, the fifth right swipe in a row leaves single mode,
                        // shows the switching dialog, saves single_mode_deactive, greys the
                        // toolbar entry, resets both streaks and runs RightSwipeLimitTask after
                        // 1000 ms.
                        if (maxConsecutiveRS > 0) {
                            if (consecituveRightSwipeCount >= maxConsecutiveRS) {
                                updateSingleViewModeDeactivated()
                                ProgressDialogUtils.hideAfter = 4000
                                ProgressDialogUtils.isLeft = false
                                ProgressDialogUtils.showDualModeNew = true
                                ProgressDialogUtils.showSwitchingSingleModeDialog(
                                    activity,
                                    "dual_new"
                                )
                                prefManager!!.savePreference("single_mode_deactive", true)
                                val imgSingleMode = (activity as MainActivity)._binding!!.appBarMain.imgSingleMode
                                imgSingleMode.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                                val txtSinglemode = (activity as MainActivity)._binding!!.appBarMain.txtSinglemode
                                txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))

                                consecituveRightSwipeCount = 0
                                consecituveLeftSwipeCount = 0

                                Handler(Looper.getMainLooper()).postDelayed(
                                    RightSwipeLimitTask(this@WishFragment),
                                    1000
                                )
                            }
                        }
                    } else if (direction.toString().equals("Left")) {
                        val model1: UserModel
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.LEFT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)

                        consecituveLeftSwipe = true
                        consecituveRightSwipe = false
                        consecituveRightSwipeCount = 0
                        if (consecituveLeftSwipe)
                            consecituveLeftSwipeCount = consecituveLeftSwipeCount + 1


                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        model1 = allWishUsersQueue[singleCardPosition - 1]

                        setMyFetch(model1, "LEFT", "SINGLE")

                        // Records that this user was passed on in single mode.
                        fetchMap[model1.userID] = "SINGLE"


                        var maxConsecutiveLS =
                            (prefManager!!.getPreference(
                                "max_consecutive_ls_sv",
                                -1
                            ) as Number).toInt()
                        // This mirrors the right-swipe limit, using max_consecutive_ls_sv and
                        // LeftSwipeLimitTask.
                        if (maxConsecutiveLS > 0) {
                            if (consecituveLeftSwipeCount >= maxConsecutiveLS) {
                                updateSingleViewModeDeactivated()
                                ProgressDialogUtils.hideAfter = 4000
                                ProgressDialogUtils.isLeft = true
                                ProgressDialogUtils.showDualModeNew = true
                                ProgressDialogUtils.showSwitchingSingleModeDialog(
                                    activity,
                                    "dual_new"
                                )
                                prefManager!!.savePreference("single_mode_deactive", true)
                                val imgSingleMode = (activity as MainActivity)._binding!!.appBarMain.imgSingleMode
                                imgSingleMode.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                                val txtSinglemode = (activity as MainActivity)._binding!!.appBarMain.txtSinglemode
                                txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))

                                consecituveRightSwipeCount = 0
                                consecituveLeftSwipeCount = 0

                                Handler(Looper.getMainLooper()).postDelayed(
                                    LeftSwipeLimitTask(this@WishFragment),
                                    1000
                                )
                            }
                        }
                    }

                    // Reached for right, left and bottom swipes unless a branch returned early; it
                    // gets the number of cards still queued.
                    if (direction.toString() == "Bottom" || allWishUsersQueue.size > singleCardPosition)
                        getMoreInSingleViewMode(allWishUsersQueue.size)
                }

                override fun onCardRewound() {}

                override fun onCardCanceled() {
                    enableBottomActions()
                }

                override fun onCardAppeared(view: View, position: Int) {

                    // This uses singleCardPosition rather than the position argument, and a holder
                    // must already be stored in mViewHolderMap for that index.
                    if (adapterSingleViewMode!!.list.size > singleCardPosition) {
                        if ((adapterSingleViewMode!!.list[singleCardPosition] as UserModel).rightFrom) {
                            adapterSingleViewMode!!.showCustomToastForRightSwipe(
                                ((adapterSingleViewMode!!.mViewHolderMap[singleCardPosition]!! as WishMainAdapter.ThisViewHolder).card_right_swiped.root),
                                (adapterSingleViewMode!!.list[singleCardPosition] as UserModel).display_name
                            )
                        }
                    }

                }

                override fun onCardDisappeared(view: View, position: Int) {

                }
            })


        // A scale of 1.0 draws the cards behind the top one at full size.
        manager.setScaleInterval(1.0f)

        // Returns before an adapter is attached or single mode is marked enabled.
        if (_binding!!.singleviewmodeStackView == null) return

        _binding!!.singleviewmodeStackView.setLayoutManager(manager)


        // A height of 0 or less, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), keeps the
        // previous value.
        if ((activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height > 0) {
            singleViewNormalScreenHeight = (activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height
        }

        // The adapter shares the same queue instance, so the removals and clear in the listener
        // take effect through the notify calls.
        adapterSingleViewMode = WishMainAdapter(
            this@WishFragment.activity,
            this.allWishUsersQueue,
            false,
            this,
            true,
            singleViewNormalScreenHeight
        )
        _binding!!.singleviewmodeStackView.adapter = adapterSingleViewMode
        singleModeEnabled = true
        printLogs()


        setFetchCount()

        // The single view becomes visible after 2000 ms, and only if cards were queued by then.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                if (allWishUsersQueue.size > 0) {
                    rl_singleviewmode_layout!!.visibility = View.VISIBLE
                }
            }
        }, 2000)

        // After 3000 ms the progress dialog is dismissed and the other two adapters are refreshed.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                ProgressDialogUtils.dismissDialog(activity)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
                if (adapter2 != null) {
                    adapter2!!.notifyDataSetChanged()
                }
            }
        }, 3000)
    }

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
        val token = "Bearer ${prefManager!!.getPreference<String>("x-auth")}"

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
                CustomToast(context!!,"Error",Toast.LENGTH_SHORT).show()
            }

        },context).callAPI(token,obj)
    }

    fun updateUserLocation(){
        val token = "Bearer ${prefManager!!.getPreference<String>("x-auth")}"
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
                    CustomToast(context!!,"Error",Toast.LENGTH_SHORT).show()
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
            currentUpperCardPosition = 0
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

    /**
     * Posts to the main looper, so the runnable runs on the UI thread half a second later,
     * whichever thread calls this.
     */
    fun toggleUiFlags(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed(ToggleUiFlagsRunnable(activity), 500L)
    }


    fun updateOverlay(
        cardStackLayoutManager: CardStackLayoutManager, state: CardStackState, setting: CardStackSetting
    ) {
        // Every overlay is reset to transparent first, so only the one set below stays visible.
        val topView = cardStackLayoutManager.topView
        val leftOverlayView = topView.findViewById<View>(R.id.left_overlay)
        leftOverlayView?.alpha = 0.0f
        val rightOverlayView = topView.findViewById<View>(R.id.right_overlay)
        rightOverlayView?.alpha = 0.0f
        val topOverlayFrame = cardStackLayoutManager.topOverlay
        topOverlayFrame?.alpha = 0.0f
        val bottomOverlayFrame = cardStackLayoutManager.bottomOverlay
        bottomOverlayFrame?.alpha = 0.0f
        // Only the left overlay is ever shown, whatever the swipe direction
        val direction = Direction.Left
        when (direction) {
            Direction.Left -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                // Opacity follows the interpolated swipe ratio up to 0.6, then jumps to full: 0.5
                // gives 0.5, 0.7 gives 1.0.
                val holder = if (sweep > 0.6f) 1.0f else sweep
                leftOverlayView?.alpha = holder

            }
            Direction.Right -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                rightOverlayView?.alpha = holder

            }
            Direction.Top -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                topOverlayFrame?.alpha = holder

            }
            Direction.Bottom -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                bottomOverlayFrame?.alpha = holder

            }
        }
    }


    @Throws(ParseException::class)
    fun updateMsg() {

        // An unset preference yields the empty string, which parse rejects with ParseException.
        val renewTime = prefManager!!.getPreference("free_swipes_in_a_day_renew_time", "")
        // The stored value is read as UTC; the 'Z' is matched as a literal, not as a zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.parse(renewTime)
        // The shown time is two minutes after the stored one, so 23:59 UTC displays as 00:01 UTC
        // and the day can roll over.
        val plusDate = Date(date.getTime() + TimeUnit.MINUTES.toMillis(2L))
        val dateFormatter = SimpleDateFormat("dd-MM-yyyy")
        // Date and time are shown in the device's zone, not UTC.
        dateFormatter.timeZone = TimeZone.getDefault()
        val time = dateFormatter.format(plusDate)
        val timeFormatter = SimpleDateFormat("h:mm a")
        timeFormatter.timeZone = TimeZone.getDefault()
        val timeTime = timeFormatter.format(plusDate)
        // Only uppercase "AM"/"PM" produced by the locale are lowercased.
        msg =
            "You have finished maximum swipes allowed for a day. You will be able to swipe more after \n" + time + " @ " + timeTime.replace(
                "AM",
                "am"
            ).replace("PM", "pm") + ".\n\nIncase you want to continue swiping today you can buy more swipes"
    }

    /**
     * Spends one fetch and puts the first pending user back on the stack they left. Checks run in
     * order: data shown, flag on, counter bound, daily limit, balance.
     */
    fun fetchFunctionality() {
        // A hidden upper layout means no cards are on screen, so there is nothing to fetch into.
        if (upperLL!!.visibility == View.GONE) {
            CustomToast(activity, "No data found", Toast.LENGTH_SHORT).show()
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
                    CustomToast(context, "All fetches for today used. You will get 10 more tomorrow.", Toast.LENGTH_LONG).show()
                    return
                } else {
                    CustomToast(context, "You do not have any fetches remaining...", Toast.LENGTH_LONG).show()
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
                        wishDataVar.accuracy_2 = arr_lower_profile[currentLowerCardPosition].accuracy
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
                    CustomToast(activity, "No data found", Toast.LENGTH_SHORT).show()
                }

            }
        }
    }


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

package com.brarovia.genie_again.fragments.wish

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.CoinsExpiryDialogFragment
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.fragments.dialogs.ShowReferFriendAlert
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.ArrayList

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {
    var count = 0
    lateinit var activity: AppCompatActivity
    var i = 0
    var wishLikesCount = 0

    var msg: String = ""

    var mHandler: Handler = Handler(Looper.getMainLooper())
    var mHandlerCrushAlert: Handler = Handler(Looper.getMainLooper())
    var fromBackground: Boolean = false

    var advancedFilterButton = false

    var remaining_fetches: TextView? = null
    var fetch_anim_imageview_single: ImageView? = null
    var fetch_anim_imageview_upper: ImageView? = null

    // Assigned when the fragment is constructed
    val locationListener: KismetRequestAdapter.ConfirmationClickListener

    var showCaseVisible: Boolean = false
    var shakerPaused: Boolean = false
    var RECORD_REQUEST_CODE: Int = 0

    private var prefManager: PrefManager? = null
    var emptyCount=0
    var lastActionCrushReq = false
    var listTopTenUsers:ArrayList<UserModel> = ArrayList()

    var profilesCountCheck=0
    var promotionsFragShown:Boolean = false
    var myPromoFrag : Fragment? = null

    var swipedManually = false
    var reqCount = 0
    var consecituveLeftSwipeCount = 0
    var consecituveRightSwipeCount = 0
    var consecituveLeftSwipe = false
    var consecituveRightSwipe = false
    var rcvdBlank: Boolean = false

    var emailAlertDialog : EnterEmailDialog? = null

    var locatonDialog : LocationPermissionGuidelines? = null
    var rl_singleviewmode_layout: RelativeLayout? = null

    var ivHeartView: ImageView? = null
    var ivHeartViewLower: ImageView? = null
    var ivHeartView3: ImageView? = null
    var ivBoostGif: ImageView? = null
    var ivBoost: ImageView? = null
    var ivBoostPremium: ImageView? = null
    var llBoostTab: LinearLayout? = null
    var cpQjump: CircularProgressIndicator? = null
    var rlQjump: RelativeLayout? = null

    var showCase:Boolean = false
    /**
     * This chain evaluates to false. Only this class can change the value.
     */
    var showCaseVisible2 = Unit.let { }.let { false }.let { it }
        private set
    var isShowcase: Boolean = false
    var singleModeEnabled: Boolean = false
    var showingAlwaysLocationPermission: Boolean = false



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
        (activity as MainActivity).setShowReferFriendAlert(false)
        (activity as MainActivity).setShowReferFriendAlertAfterSwipes(-1)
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
        (activity as MainActivity).setShowCoinsAlert(false)
        (activity as MainActivity).setShowCoinsAlertAfterSwipes(-1)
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
        (activity as MainActivity).setShowAdvancedFilterAlert(false)
        (activity as MainActivity).setShowAdvancedFilterAlertAfterSwipes(-1)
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

}

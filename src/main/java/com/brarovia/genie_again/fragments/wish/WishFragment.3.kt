package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.progressindicator.CircularProgressIndicator

// Wish screen fragment: floating alerts and click hints, the like and crush counters,
// the Q-jump boost display and the showcase trigger.
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    private var prefManager: PrefManager? = null

    //  ViewBinding
    private var _binding: FragmentWishBinding? = null

    //  Adapters
    var adapter: WishMainAdapter? = null
    var adapterSingleViewMode: WishMainAdapter? = null

    //  Views / Status
    private var singleCardPosition = 0
    private var currentUpperCardPosition = 0
    lateinit var activity: AppCompatActivity

    // Blink indicators
    private var callCrushBlinkAPI = false
    private var callRcvdBlinkAPI = false
    // QJump
    private var cpQjump :CircularProgressIndicator? = null
    private var ivBoostGif: ImageView? = null
    private var llBoostTab: LinearLayout? = null

    private var showCase = false

    //  Counters
    private var wishLikesCount = 0
    private var crushRequestCount = 0

    //  Mode / Context State
    private var singleModeEnabled = false
    var fromBackground = false
    private var isShowcase = false
    private var ivBoost: ImageView? = null
    private var ivBoostPremium: ImageView? = null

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
        (activity as MainActivity).setShowAdvancedFilterFreeAlert(false)
        (activity as MainActivity).setShowAdvancedFilterAlertFreeAfterSwipes(-1)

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
                        resource.loopCount = 1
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
}

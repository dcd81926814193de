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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.others.TutorialFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener,
    UpdateCount, ShowKismetToast {
    internal lateinit var activity: AppCompatActivity
    internal var adapter: WishMainAdapter? = null
    internal var adapter2: WishMainAdapter? = null

    private var emailAlertDialog: EnterEmailDialog? = null
    var singleModeEnabled = false
    internal var adapterSingleViewMode: WishMainAdapter? = null
    private var singleCardPosition: Int = 0
    private var prefManager: PrefManager? = null
    private var _binding: FragmentWishBinding? = null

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
        CustomToast(context, "", 1)
        (activity as MainActivity).get_binding()!!.toastLayoutMain.root.apply {
            // Already showing: the rest of this block is skipped, so no second set of timers is
            // posted.
            if (visibility == View.VISIBLE) return@apply
            visibility = View.VISIBLE
            animate().alpha(1f)
            val tv = findViewById<View>(R.id.txt_wish)
            // txt_wish blinks at once and txt_kismet 700 ms later, so the two blinks are
            // staggered.
            blinkAnimation(tv)
            updateAlertShown("kismet_tutorial_toast")
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        val tv = findViewById<View>(R.id.txt_kismet)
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

}

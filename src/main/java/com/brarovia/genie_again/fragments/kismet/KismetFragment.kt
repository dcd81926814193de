/*
 * Shows nearby users found over Bluetooth in a grid of 24 avatar slots, split into three pages of
 * eight, with a 30-second search countdown and a refresh that repeats every 60 seconds. The
 * advertising service reports users as JSON to addUser and removeUser. addUser turns each report
 * into a UserModel, places it in the first free slot, loads its picture with Glide, and records
 * userID-to-view links in mHashMap and mHashMapDots. Control moves from onViewCreated (binding
 * views) to onResume and permissionAccessedStartCore (starting the service, the countdown and the
 * timer), and ends at onStop (cancelling the timer). State is shared with other classes through
 * static fields on AdvertiseDeviceService, MainActivity and dialog classes. findViewById must run
 * before any slot is filled or cleared.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentKismetBinding
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.RealLifeTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.BluetoothIsOffDialog
import com.brarovia.genie_again.fragments.dialogs.UserLongPressDialog
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.UpdateVisibilityIcon
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.recievers.UpdateUserOnKismet
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.reflect.Type
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers as the UpdateUserOnKismet listener in onAttach and as MainActivity's updateIcon target
 * in onViewCreated, so both can call into it from outside.
 */
class KismetFragment : Fragment(), OnResponseEventListner, UpdateUserOnKismet.AddUser, UpdateVisibilityIcon {
    val LOG_TAG = "KismetFrag"
    /**
     * Set in onCreateView and dereferenced with !! almost everywhere, so those methods must not
     * run before the view exists.
     */
    var _binding: FragmentKismetBinding? = null
    /**
     * Hides Fragment's own activity getter. It is assigned in onAttach and cast to MainActivity in
     * several places, so the host activity must be a MainActivity.
     */
    private var activity: AppCompatActivity? = null
    var tabFrag: KismetTabFragment? = null
    private var builder: AlertDialog.Builder? = null
    /**
     * The 24 avatar slots. A slot counts as occupied while its tag under key R.id.img1 holds a
     * UserModel, and as free while that tag is null.
     */
    private var img1: ImageView? = null
    private var img2: ImageView? = null
    private var img3: ImageView? = null
    private var img4: ImageView? = null
    private var img5: ImageView? = null
    private var img6: ImageView? = null
    private var img7: ImageView? = null
    private var img8: ImageView? = null
    private var img9: ImageView? = null
    private var img10: ImageView? = null
    private var img11: ImageView? = null
    private var img12: ImageView? = null
    private var img13: ImageView? = null
    private var img14: ImageView? = null
    private var img15: ImageView? = null
    private var img16: ImageView? = null
    private var img17: ImageView? = null
    private var img18: ImageView? = null
    private var img19: ImageView? = null
    private var img20: ImageView? = null
    private var img21: ImageView? = null
    private var img22: ImageView? = null
    private var img23: ImageView? = null
    private var img24: ImageView? = null

    private var searching: Boolean = true
    var isUp: Boolean = false

    /**
     * Timer to automatically refresh
     */
    private var autoRefreshTimer: Timer? = null
    /**
     * Set to true in onStop. onResume restarts the refresh timer only when this flag and
     * accessedPermission are both true.
     */
    var fromBG = false

    /**
     *
     * Timer to show sandclock and list of available kismet users around
     *
     */
    var countdownTimer: CountDownTimer? = null


    /**
     * Timer to show auto Refresh button
     */
    var refreshTextCountDownTimer: CountDownTimer? = null

    /**
     * Dot indicators matched to the img slots by number, so moreAbout_N belongs to imgN. They are
     * lateinit, so touching them before findViewById throws.
     */
    private lateinit var moreAbout_1: ImageView
    private lateinit var moreAbout_2: ImageView
    private lateinit var moreAbout_3: ImageView
    private lateinit var moreAbout_4: ImageView
    private lateinit var moreAbout_5: ImageView
    private lateinit var moreAbout_6: ImageView
    private lateinit var moreAbout_7: ImageView
    private lateinit var moreAbout_8: ImageView
    private lateinit var moreAbout_9: ImageView
    private lateinit var moreAbout_10: ImageView
    private lateinit var moreAbout_11: ImageView
    private lateinit var moreAbout_12: ImageView
    private lateinit var moreAbout_13: ImageView
    private lateinit var moreAbout_14: ImageView
    private lateinit var moreAbout_15: ImageView
    private lateinit var moreAbout_16: ImageView
    private lateinit var moreAbout_17: ImageView
    private lateinit var moreAbout_18: ImageView
    private lateinit var moreAbout_19: ImageView
    private lateinit var moreAbout_20: ImageView
    private lateinit var moreAbout_21: ImageView
    private lateinit var moreAbout_22: ImageView
    private lateinit var moreAbout_23: ImageView
    private lateinit var moreAbout_24: ImageView


    /**
     * The page of the avatar grid now on screen, from 1 to 3. Only the more button raises it, and
     * it fills the "x of y" label.
     */
    var currentView = 1
    /**
     * Wrapping in synchronizedMap makes each single get, put, remove or clear call atomic, because
     * the map is read and changed from callbacks as well as the UI thread.
     */
    var mHashMap: MutableMap<String, ImageView> = Collections.synchronizedMap(HashMap())
    /**
     * Values may be null because addUser stores whatever dot view matched the chosen slot.
     */
    var mHashMapDots: MutableMap<String, ImageView?> = Collections.synchronizedMap(HashMap())
    var mHashMapUser: LinkedHashMap<UserModel, ImageView> = LinkedHashMap()
    /**
     * Becomes true only in permissionAccessedStartCore. btnRefresh does nothing beyond clearing
     * slots until then, and onResume restarts the timer only after it.
     */
    var accessedPermission = false
    /**
     * Child fragment shown in innerLayoutKismet. Its adapter is animated at countdown values 27,
     * 17 and 7.
     */
    var kismetLiveAnimFrag: FragmentKismetLiveAnim? = null

    var prefManager: PrefManager? = null
    /**
     * Clears the arguments Bundle in place, so every key passed to this fragment is gone once its
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (arguments != null) {
            arguments!!.clear()
        }
    }

    /**
     * Empties outState after the superclass call, dropping any entries that call put there, so
     * this fragment restores nothing from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Chooses the status badge from preferences. For a female user the badge is shown, except when
     * HAZY_PIC is false and HIDE_MY_PROFILE is true. HAZY_PIC true sets the reveal drawable, and
     * HIDE_MY_PROFILE false then overrides it with the restricted drawable. Example: HAZY_PIC true
     * and HIDE_MY_PROFILE false give a visible badge showing kismet_restricted. Any exception,
     * including a null _binding, is swallowed, and the badge keeps its previous state.
     */
    override fun updateIcon(mContext: Context) {
        try {
            prefManager = PrefManager.getInstance(mContext)
            if ("female".equals(prefManager?.getPreference("gender", "male"), ignoreCase = true)) {
                _binding!!.hazyKismetRestricted?.visibility = View.VISIBLE
                if (!prefManager!!.getPreference("HAZY_PIC", false) && prefManager!!.getPreference("HIDE_MY_PROFILE", false)) {
                    _binding!!.hazyKismetRestricted?.visibility = View.GONE
                }
                if (prefManager!!.getPreference<Boolean>("HAZY_PIC") as Boolean) {
                    _binding!!.hazyKismetRestricted?.setImageDrawable(resources.getDrawable(R.drawable.reveal))
                }
                if (!(prefManager!!.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean)) {
                    _binding!!.hazyKismetRestricted?.setImageDrawable(resources.getDrawable(R.drawable.kismet_restricted))
                }
            } else {
                _binding!!.hazyKismetRestricted?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * prefManager is set here because onViewCreated uses it with !! right after inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        tabFrag = KismetTabFragment()
        prefManager = PrefManager.getInstance(requireActivity())

        _binding = FragmentKismetBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Hands CircularReveal the live-area layout (passed twice), the inner container and the
     * duration. It needs the view to exist and the fragment to be attached.
     */
    fun showShowcase(showTime: Int) {
        CircularReveal().animate(
            requireActivity(),
            false,
            _binding!!.rlKismetLive,
            _binding!!.rlKismetLive,
            _binding!!.innerLayoutKismet,
            showTime
        )
    }

    /**
     * Runs only while MainActivity.currentTab is 1. A non-female user always gets the gender text.
     * A female user gets it only when show_time_exist is true. The toast card is shown at once and
     * starts a 1-second fade after 5 seconds.
     */
    fun showCustomToast() {
        if (MainActivity.currentTab == 1) {
            if (_binding!!.toastOnKismet != null) {
                if (!"female".equals(prefManager!!.getPreference("gender", "male"), ignoreCase = true)) {
                    showGenderToast()
                } else {
                    if (prefManager!!.getPreference("show_time_exist", false)) {
                        showGenderToast()
                    }
                }
                _binding!!.toastOnKismet.root.visibility = View.VISIBLE
                _binding!!.toastOnKismet.root.animate().alpha(1f)
                // The delayed runnable checks isAdded because the fragment may be detached during
                // the 5 seconds. The end listener uses _binding?. because the fade can finish
                // after the view is gone.
                val handlerHideTop = Handler(Looper.getMainLooper())
                handlerHideTop.postDelayed(object : Runnable {
                    override fun run() {
                        if (isAdded) {
                            try {
                                val outAnimation =
                                    AlphaAnimation(1f, 0f)
                                outAnimation.duration = 1000
                                outAnimation.interpolator = LinearInterpolator()
                                outAnimation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {}

                                    override fun onAnimationEnd(animation: Animation?) {
                                        _binding?.toastOnKismet?.root?.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                                if (_binding!!.toastOnKismet != null) {
                                    _binding!!.toastOnKismet.root.startAnimation(outAnimation)
                                }

                            } catch (e: Exception) {
                            }
                        }
                    }
                }, (5 * 1000).toLong())
            }
        }
    }

    /**
     * Turns a minute count held in a String into text, using integer division throughout.
     * Examples: "45" gives 45/60 = 0, so "45 mins". "119" gives 1, so "1 Hours". "1440" gives 24
     * hours and 1 day, so "1 Day". "3000" gives 50 hours and 2 days, so "2 Days". null, "null" and
     * "0" give "0 mins". Text that toInt cannot parse throws NumberFormatException, which this
     * method does not catch.
     */
    fun convertIntoHoursAndDays(min: String?): String? {
        if (min != null && !min.equals("null") && !min.equals("0")) {
            if (min.toInt() / 60 == 0) {
                return "$min mins"
            } else if (min.toInt() / 60 < 24) { //mins to hour
                return (min.toInt() / 60).toString() + " Hours"
            } else if (min.toInt() / 60 >= 24) { //mins to days
                val days = (min.toInt() / 60) / 24
                if (days == 1) {
                    return "$days Day"
                }
                return "$days Days"
            }
            return "0 hour"
        }
        return "0 mins"
    }

    /**
     * The delay text comes from credits_for_allmatch_delay (default "0") through
     * convertIntoHoursAndDays, so a stored "120" reads "Men nearby will see you only AFTER 2
     * Hours". It fades after 10 seconds. When called from showCustomToast, it outlasts the
     * 5-second toast card by 5 seconds.
     */
    fun showGenderToast() {
        val delay = convertIntoHoursAndDays(prefManager!!.getPreference("credits_for_allmatch_delay", "0"))
        if ("female".equals(prefManager!!.getPreference("gender", "male"), ignoreCase = true)) {
            _binding!!.tvGenderToast.text = "Men nearby will see you only AFTER $delay"
        } else {
            _binding!!.tvGenderToast.text = "Women who have delay set \nwill only appear in your history"
        }
        _binding!!.tvGenderToast.visibility = View.VISIBLE
        _binding!!.tvGenderToast.animate().alpha(1f)

        val handlerHideTop = Handler(Looper.getMainLooper())
        handlerHideTop.postDelayed({
            if (isAdded) {
                try {

                    val outAnimation =
                        AlphaAnimation(1f, 0f)
                    outAnimation.duration = 1000
                    outAnimation.interpolator = LinearInterpolator()
                    outAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            _binding?.tvGenderToast?.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    if (_binding!!.tvGenderToast != null)
                        _binding!!.tvGenderToast.startAnimation(outAnimation)
                } catch (e: Exception) {
                }
            }
        }, (10 * 1000).toLong())
    }


    /**
     * The steps run in order: the child animation fragment, the action bar, binding the slots,
     * hooking updateIcon, the toolbar, and then the screen state. findViewById must come before
     * any code that touches the slots.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // commitAllowingStateLoss lets the replace go through even after state has been saved. In
        // that case the transaction may be lost when the fragment is restored.
        kismetLiveAnimFrag = FragmentKismetLiveAnim()
        childFragmentManager.beginTransaction().replace(R.id.innerLayoutKismet, kismetLiveAnimFrag!!)
            .commitAllowingStateLoss()


        (activity as MainActivity).supportActionBar?.show()

        // Fills img1 to img24 and the lateinit dot views. clearAllImages and addUser rely on this
        // having run.
        findViewById(view)

        (activity as MainActivity).updateIcon = this
        setToolbar()

        // Creates an empty Timer. Later calls cancel it and replace it with a newly scheduled one,
        // because a cancelled java.util.Timer cannot accept new tasks.
        autoRefreshTimer = Timer()


        // From API 31 the runtime permissions BLUETOOTH_SCAN and BLUETOOTH_CONNECT are both
        // needed. On older versions this check counts as passed.
        var isBluetoothGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isScanGranted = activity!!.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) ==
                    PackageManager.PERMISSION_GRANTED
            val isConnectGranted = activity!!.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED
            isBluetoothGranted = isScanGranted && isConnectGranted
        }

        // The searching ripple appears only when permissions are granted, CHECK_KISMET_CONN is set
        // (default true) and the adapter is enabled. Otherwise the static concentric circles
        // replace it, and the counter, toast and refreshing views are hidden.
        if (isBluetoothGranted && prefManager!!.getPreference("CHECK_KISMET_CONN", true) && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if (_binding!!.tvSearching != null) {
                _binding!!.concentricCirclesImage.visibility = View.GONE
                _binding!!.content?.startRippleAnimation()
                _binding!!.tvSearching.visibility = View.VISIBLE
                _binding!!.progressBarCounter.visibility = View.VISIBLE
                _binding!!.toastOnKismet?.root?.visibility = View.VISIBLE
            }
        } else if (_binding!!.tvSearching != null) {
            _binding!!.concentricCirclesImage.visibility = View.VISIBLE
            _binding!!.content?.stopRippleAnimation()
            _binding!!.tvSearching.visibility = View.GONE
            _binding!!.progressBarCounter.visibility = View.GONE
            _binding!!.toastOnKismet?.root?.visibility = View.GONE
            _binding!!.refreshingView.visibility = View.GONE
        }
        // Uses the same badge rules as updateIcon, but HIDE_MY_PROFILE defaults to true here and
        // reading HAZY_PIC cannot throw. Example: female, HAZY_PIC unset, HIDE_MY_PROFILE false
        // gives a visible kismet_restricted badge.
        if ("female".equals(prefManager!!.getPreference("gender", "male"), ignoreCase = true)) {
            _binding!!.hazyKismetRestricted.visibility = View.VISIBLE
            if (!prefManager!!.getPreference("HAZY_PIC", false) && prefManager!!.getPreference("HIDE_MY_PROFILE", false)) {
                _binding!!.hazyKismetRestricted.visibility = View.GONE
            }
            var isHazyPic = false
            try {
                isHazyPic = prefManager!!.getPreference<Boolean>("HAZY_PIC") as Boolean
            } catch (e: Exception) {
            }
            if (isHazyPic) {
                _binding!!.hazyKismetRestricted.setImageDrawable(resources.getDrawable(R.drawable.reveal))
            }

            if (!prefManager!!.getPreference("HIDE_MY_PROFILE", true)) {
                _binding!!.hazyKismetRestricted.setImageDrawable(resources.getDrawable(R.drawable.kismet_restricted))
            }
        } else {
            _binding!!.hazyKismetRestricted.visibility = View.GONE
        }
        // The two checks are independent, so with HAZY_PIC true and HIDE_MY_PROFILE false, tapping
        // shows both toasts one after the other.
        _binding!!.hazyKismetRestricted.setSafeClickListener {
            if (prefManager!!.getPreference<Boolean>("HAZY_PIC") as Boolean) {
                CustomToast(activity, "You are currently in anonymous mode", Toast.LENGTH_SHORT).show()
            }
            if (!prefManager!!.getPreference("HIDE_MY_PROFILE", true)) {
                CustomToast(activity, "You are currently in invisible mode", Toast.LENGTH_SHORT).show()
            }
        }
        // Html.fromHtml renders markup stored in the string resource, so the settings hint can
        // carry formatting.
        _binding!!.plsGoToSettings.text = Html.fromHtml(requireActivity().resources.getString(R.string.pls_go_to_settings))
        // Reads the saved list of the user's own images as JSON. Gson returns null for a null
        // string, so with nothing stored the URL stays null and centerImage is left untouched.
        val pref = PrefManager.getInstance(requireActivity())
        val gson = Gson()
        val userImagesArrayString = pref.getPreference("USER_IMAGES_ARRAY") as String?
        val type: Type = object : TypeToken<ArrayList<UserImage>>() {}.type
        val userImagesList: ArrayList<UserImage>? = gson.fromJson(userImagesArrayString, type)
        var url: String? = null
        if (userImagesList != null && userImagesList.isNotEmpty() && userImagesList.size > 0) {
            val thumbnail = userImagesList[0].thumbnail
            url = Utils().getOriginalURL(thumbnail, requireActivity())
        }
        if (!url.isNullOrBlank()) {
            Glide.with(requireActivity()).load(url).into(_binding!!.centerImage)
        }
        // The switch starts from REVEAL_PROFILE (default false), and each toggle writes the new
        // value straight back.
        _binding!!.switchButton.isChecked = pref.getPreference("REVEAL_PROFILE", false)
        _binding!!.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pref.savePreference("REVEAL_PROFILE", true)
            } else {
                pref.savePreference("REVEAL_PROFILE", false)
            }
        }

        // Page count comes from the service's displayArray size: more than 16 gives 3, more than 8
        // gives 2, otherwise 1. Example: with 12 users on page 1, a click slides constraintLL
        // away, slides constraintLL2 in 200 ms later and shows "2 of 2". A second click then
        // matches neither branch and does nothing. Nothing in this listener moves back toward page
        // 1.
        _binding!!.more.setSafeClickListener {
            var total = if (AdvertiseDeviceService.displayArray.size > 8) 2 else 1
            if (AdvertiseDeviceService.displayArray.size > 16) total = 3
            if (AdvertiseDeviceService.displayArray.size > 8 && currentView == 1) {
                slideUpAndHide(_binding!!.constraintLL)
                _binding!!.constraintLL2.postDelayed({ slideUpAndShow(_binding!!.constraintLL2) }, 200)
                currentView++
                _binding!!.more.text = "$currentView of $total"
            } else if (AdvertiseDeviceService.displayArray.size > 16 && currentView == 2) {
                slideUpAndHide(_binding!!.constraintLL2)
                // The 200 ms delay lets the hide animation start before the next page slides in.
                // constraintLL2 only supplies the handler used to post the delayed step.
                _binding!!.constraintLL2.postDelayed({ slideUpAndShow(_binding!!.constraintLL3) }, 200)
                currentView++
                _binding!!.more.text = "$currentView of $total"
            }
        }
        // Slots are cleared before the permission check, so a tap before
        // permissionAccessedStartCore empties the grid without restarting the scan. After that
        // check, the tap starts a REFRESH run, registers this fragment with the service again and
        // rebuilds the 60-second timer.
        _binding!!.btnRefresh.setSafeClickListener {
            clearAllImages()
            if (!accessedPermission) return@setSafeClickListener
            val advertiseIntent = Intent(activity, AdvertiseDeviceService::class.java)
            advertiseIntent.putExtra("REFRESH", true)
            startScanAdvertise(advertiseIntent)
            AdvertiseDeviceService.kismetFrag = this
            stopAndRestartRefreshTimer()
        }
        // Replaces the main frame with MainTabFragment opened on the REAL_LIFE section. The
        // transaction is not added to the back stack.
        _binding!!.btnHistory.setSafeClickListener {
            val fragment = MainTabFragment()
            val bundle = Bundle()
            bundle.putString("WHERE", "REAL_LIFE")
            bundle.putString("credit_value", "0")
            bundle.putBoolean("fromCredit", false)
            fragment.arguments = bundle
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }
    }


    /**
     * Binds each slot to its dot by matching number. addUser and clearAllImages depend on that
     * pairing.
     */
    fun findViewById(view: View) {
        img1 = view.findViewById(R.id.img1)
        img2 = view.findViewById(R.id.img2)
        img3 = view.findViewById(R.id.img3)
        img4 = view.findViewById(R.id.img4)
        img5 = view.findViewById(R.id.img5)
        img6 = view.findViewById(R.id.img6)
        img7 = view.findViewById(R.id.img7)
        img8 = view.findViewById(R.id.img8)
        img9 = view.findViewById(R.id.img9)
        img10 = view.findViewById(R.id.img10)
        img11 = view.findViewById(R.id.img11)
        img12 = view.findViewById(R.id.img12)
        img13 = view.findViewById(R.id.img13)
        img14 = view.findViewById(R.id.img14)
        img15 = view.findViewById(R.id.img15)
        img16 = view.findViewById(R.id.img16)
        img17 = view.findViewById(R.id.img17)
        img18 = view.findViewById(R.id.img18)
        img19 = view.findViewById(R.id.img19)
        img20 = view.findViewById(R.id.img20)
        img21 = view.findViewById(R.id.img21)
        img22 = view.findViewById(R.id.img22)
        img23 = view.findViewById(R.id.img23)
        img24 = view.findViewById(R.id.img24)
        moreAbout_1 = view.findViewById(R.id.more_about_1)
        moreAbout_2 = view.findViewById(R.id.more_about_2)
        moreAbout_3 = view.findViewById(R.id.more_about_3)
        moreAbout_4 = view.findViewById(R.id.more_about_4)
        moreAbout_5 = view.findViewById(R.id.more_about_5)
        moreAbout_6 = view.findViewById(R.id.more_about_6)
        moreAbout_7 = view.findViewById(R.id.more_about_7)
        moreAbout_8 = view.findViewById(R.id.more_about_8)
        moreAbout_9 = view.findViewById(R.id.more_about_9)
        moreAbout_10 = view.findViewById(R.id.more_about_10)
        moreAbout_11 = view.findViewById(R.id.more_about_11)
        moreAbout_12 = view.findViewById(R.id.more_about_12)
        moreAbout_13 = view.findViewById(R.id.more_about_13)
        moreAbout_14 = view.findViewById(R.id.more_about_14)
        moreAbout_15 = view.findViewById(R.id.more_about_15)
        moreAbout_16 = view.findViewById(R.id.more_about_16)
        moreAbout_17 = view.findViewById(R.id.more_about_17)
        moreAbout_18 = view.findViewById(R.id.more_about_18)
        moreAbout_19 = view.findViewById(R.id.more_about_19)
        moreAbout_20 = view.findViewById(R.id.more_about_20)
        moreAbout_21 = view.findViewById(R.id.more_about_21)
        moreAbout_22 = view.findViewById(R.id.more_about_22)
        moreAbout_23 = view.findViewById(R.id.more_about_23)
        moreAbout_24 = view.findViewById(R.id.more_about_24)
    }

    /**
     * Frees the user's slot so addUser can reuse it: it hides the avatar and dot, nulls the
     * R.id.img1 tag and drops both map entries. An unknown userID changes nothing.
     */
    fun hidePeer(userID: String) {
        val iv = mHashMap[userID]
        val dot = mHashMapDots[userID]
        if (iv != null) iv.visibility = View.GONE
        if (dot != null) dot.visibility = View.GONE
        // Clears the plain tag as well. That tag is separate from the keyed tag that decides
        // whether a slot is free.
        if (iv != null) iv.tag = null
        iv?.setTag(R.id.img1, null)
        mHashMap.remove(userID)
        mHashMapDots.remove(userID)
    }

    /**
     * img1 still being null means findViewById has not run, so the lateinit dot views are not set
     * yet and building dotsViewList would throw.
     */
    fun clearAllImages() {
        if (img1 == null) return
        val imgViewsList = arrayOf(
            img1, img2, img3, img4, img5, img6, img7,
            img8, img9, img10, img11, img12, img13, img14,
            img15, img16, img17, img18, img19, img20, img21,
            img22, img23, img24
        )
        val dotsViewList = arrayOf(
            moreAbout_1, moreAbout_2, moreAbout_3, moreAbout_4, moreAbout_5,
            moreAbout_6, moreAbout_7, moreAbout_8, moreAbout_9, moreAbout_10,
            moreAbout_11, moreAbout_12, moreAbout_13, moreAbout_14, moreAbout_15,
            moreAbout_16, moreAbout_17, moreAbout_18, moreAbout_19,
            moreAbout_20, moreAbout_21, moreAbout_22, moreAbout_23, moreAbout_24
        )
        (activity as MainActivity).runOnUiThread {
            // R.id.img1, R.id.img2 and R.id.img3 are used here only as tag keys. Clearing the img1
            // key is what marks each slot free for addUser.
            for (v in imgViewsList) {
                v?.setTag(R.id.img1, null)
                v?.setTag(R.id.img2, null)
                v?.setTag(R.id.img3, null)
                v?.visibility = View.GONE
            }
            for (v in dotsViewList) {
                v.visibility = View.GONE
            }
            // The maps are cleared inside the UI-thread block, together with the views. When
            // called off the main thread, this happens only once the posted block runs.
            // currentView and the more button are not reset here.
            mHashMap.clear()
            mHashMapDots.clear()
        }
    }

    /**
     * Places one nearby user, parsed from the service JSON, into a free avatar slot. A slot counts
     * as free while its R.id.img1 tag is null. If the userID is already in mHashMap, the call
     * only hands that slot the newer card (e.g. a request sent since), so a repeated announcement
     * never takes a second slot.
     */
    override fun addUser(jsonObject: JSONObject) {
        var viewtoUpdated: ImageView? = null
        var dotView: ImageView? = null
        val userCollected = collectUserObjectFromJSON(jsonObject)
        if (userCollected != null) {
            // For a repeat userID only the stored card is swapped. The picture and dot are not
            // redrawn, so a new photo or message shows only after the slot is freed and filled
            // again.
            if (mHashMap[userCollected.userID] != null) {
                mHashMap[userCollected.userID]!!.setTag(R.id.img1, userCollected)
                return
            }
        }
        if (userCollected != null) {
            // Scans slots 1 to 24 in order and takes the first free one, so slots freed by
            // hidePeer fill up again before higher ones. Slots 1–8 hide the more button, slots
            // 9–16 label it "currentView of 2", and slots 17–24 "currentView of 3". Example: on
            // page 1, a user landing in slot 10 sets the label to "1 of 2".
            label@ for (i in 1..24) {
                when (i) {
                    1 -> {
                        if (img1?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img1
                            dotView = moreAbout_1
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    2 -> {
                        if (img2?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img2
                            dotView = moreAbout_2
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    3 -> {
                        if (img3?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img3
                            dotView = moreAbout_3
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    4 -> {
                        if (img4?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img4
                            dotView = moreAbout_4
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    5 -> {
                        if (img5?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img5
                            dotView = moreAbout_5
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    6 -> {
                        if (img6?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img6
                            dotView = moreAbout_6
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    7 -> {
                        if (img7?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img7
                            dotView = moreAbout_7
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    8 -> {
                        if (img8?.getTag(R.id.img1) == null) {
                            viewtoUpdated = img8
                            dotView = moreAbout_8
                            _binding!!.more.visibility = View.GONE
                            break@label
                        }
                    }

                    9 -> if (img9?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img9
                        dotView = moreAbout_9
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    10 -> if (img10?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img10
                        dotView = moreAbout_10
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    11 -> if (img11?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img11
                        dotView = moreAbout_11
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    12 -> if (img12?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img12
                        dotView = moreAbout_12
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    13 -> if (img13?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img13
                        dotView = moreAbout_13
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    14 -> if (img14?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img14
                        dotView = moreAbout_14
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    15 -> if (img15?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img15
                        dotView = moreAbout_15
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    16 -> if (img16?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img16
                        dotView = moreAbout_16
                        _binding!!.more.text = "$currentView of 2"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    17 -> if (img17?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img17
                        dotView = moreAbout_17
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    18 -> if (img18?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img18
                        dotView = moreAbout_18
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    19 -> if (img19?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img19
                        dotView = moreAbout_19
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    20 -> if (img20?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img20
                        dotView = moreAbout_20
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    21 -> if (img21?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img21
                        dotView = moreAbout_21
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    22 -> if (img22?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img22
                        dotView = moreAbout_22
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    23 -> if (img23?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img23
                        dotView = moreAbout_23
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }

                    24 -> if (img24?.getTag(R.id.img1) == null) {
                        viewtoUpdated = img24
                        dotView = moreAbout_24
                        _binding!!.more.text = "$currentView of 3"
                        _binding!!.more.visibility = View.VISIBLE
                        break@label
                    }
                }
            }
            // When all 24 slots are taken, viewtoUpdated stays null and the user is not shown or
            // added to either map.
            if (viewtoUpdated != null) {
                viewtoUpdated.setTag(R.id.img1, null)
                viewtoUpdated.visibility = View.VISIBLE
                (viewtoUpdated as CircleImageView).setBorderWidth(0)
                var loadHazyImage = false
                // For a hazypicture value of "true", the image list is cut down to one entry. It
                // uses hazy_image's url and thumbnail where present, and otherwise falls back to
                // images[0] and sets loadHazyImage so the picture is blurred here. Example:
                // hazy_image null gives both fields from images[0] and a blurred load. A
                // hazy_image with both fields is loaded without blur. The fallback needs images to
                // be non-empty, or images[0] throws.
                if (userCollected.hazypicture != null && !userCollected.hazypicture.isBlank() && userCollected.hazypicture.equals(
                        "true"
                    )
                ) {
                    val imageToInsertForHazyView = UserImage()
                    if (userCollected.hazy_image != null && userCollected.hazy_image.url != null) {
                        imageToInsertForHazyView.url = userCollected.hazy_image.url
                    } else {
                        loadHazyImage = true
                        imageToInsertForHazyView.url = userCollected.images[0].url
                    }
                    if (userCollected.hazy_image != null && userCollected.hazy_image.thumbnail != null) {
                        imageToInsertForHazyView.thumbnail = userCollected.hazy_image.thumbnail
                    } else {
                        loadHazyImage = true
                        imageToInsertForHazyView.thumbnail = userCollected.images[0].thumbnail
                    }
                    // This changes the same UserModel that is stored in the slot tag, so the
                    // dialog opened later sees only the hazy image.
                    userCollected.images.clear()
                    userCollected.images.add(imageToInsertForHazyView)
                }
                // The thumbnail must be non-null, because the !! below throws otherwise.
                val imageOriginal = userCollected.images[0].thumbnail
                // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3.
                if (loadHazyImage) {
                    Glide.with(requireActivity())
                        .load(Utils().getOriginalURL(imageOriginal!!, requireActivity()))
                        .transform(
                            BlurTransformation(
                                25,
                                3
                            )
                        )
                        .into(viewtoUpdated)
                } else {
                    Glide.with(requireActivity())
                        .load(Utils().getOriginalURL(imageOriginal!!, requireActivity()))
                        .into(viewtoUpdated)

                    // Only pictures loaded without blur are cached. After the hazy fallback, the
                    // real images are not fetched ahead of time.
                    MainActivity.loadImagesInCache(requireActivity(), userCollected.images)
                }
                // Setting the tag last marks the slot occupied, once the picture load has been
                // queued.
                viewtoUpdated.setTag(R.id.img1,userCollected)
                mHashMap[userCollected.userID] = viewtoUpdated
                mHashMapDots[userCollected.userID] = dotView
                // The dot is shown when popup_message or message has text. Otherwise it keeps the
                // hidden state that hidePeer or clearAllImages left on it.
                if (!userCollected.popup_message.isNullOrBlank()) {
                    dotView!!.visibility = View.VISIBLE
                } else if (!userCollected.message.isNullOrBlank()) {
                    dotView!!.visibility = View.VISIBLE
                }


                // The listener reads the tag when tapped, so a card swapped in by a repeated
                // addUser is the one shown. The static userDialogVisible flag keeps a second
                // dialog from opening while one is flagged as open. Each placement replaces the
                // slot's previous listener.
                viewtoUpdated.setSafeClickListener {
                    if (viewtoUpdated.getTag(R.id.img1) != null) {
                        val tempUser = viewtoUpdated.getTag(R.id.img1) as UserModel
                        if (UserLongPressDialog.userDialogVisible) return@setSafeClickListener
                        UserLongPressDialog.userDialogVisible = true
                        if (UserLongPressDialog.sendKismetConnectionFragment != null) UserLongPressDialog.sendKismetConnectionFragment!!.hideTab()
                        val bundle = Bundle()
                        bundle.putParcelable("user", tempUser)
                        val fragment =
                            UserLongPressDialog(viewtoUpdated, "RIGHT", requireActivity())
                        fragment.arguments = bundle
                        fragment.show(requireActivity().supportFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Called through the UpdateUserOnKismet listener registered in onAttach. It frees the slot
     * exactly as hidePeer does.
     */
    override fun removeUser(user_id: String) {

        hidePeer(user_id)
    }


    override fun onResponse(jsonArray: JSONArray) {}
    override fun onError(errorString: String) {}
    override fun onResponse(jsonObject: JSONObject) {
    }

    /**
     * Sets up MainActivity's toolbar for this screen. chat_menu is first hidden and then made
     * visible, so it ends up shown with any running animation cancelled.
     */
    private fun setToolbar() {
        with((activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)) {
            this.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE /* app icon*/
            findViewById<ImageView>(R.id.back_button2).visibility = View.GONE /* back icon*/
            this.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE/* chat_menu */
            findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
            this.findViewById<ImageView>(R.id.open_drawer).visibility =
                View.VISIBLE/* menu burger icon*/
            this.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE/* done text*/
            this.findViewById<ImageView>(R.id.sort_by).visibility = View.GONE/* filter icon*/

            this.findViewById<ImageView>(R.id.chat_menu).visibility =
                View.VISIBLE/* Chat Menu icon*/
            this.findViewById<RelativeLayout>(R.id.msg_lay).visibility =
                View.VISIBLE/* container for chat menu icon*/
            // A tap cancels the chat icon animation, hides MainActivity's toast layout and opens
            // RequestAndMatchTabFragment on the back stack, so Back returns here.
            findViewById<View>(R.id.chat_menu).setSafeClickListener {
                if (activity != null) {
                    findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
                    val toastLayoutMain = (activity as MainActivity)._binding!!.toastLayoutMain
                    toastLayoutMain.root.visibility = View.GONE
                    toastLayoutMain.root?.animation?.cancel()
                    (activity as MainActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                        .addToBackStack("MainTabFragment")
                        .commit()
                }
            }
        }
    }

    /**
     * Keeps the attaching activity and registers this fragment as the UpdateUserOnKismet target,
     * replacing whatever target was set before.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(requireActivity())
        this.activity = activity as AppCompatActivity
        UpdateUserOnKismet.setInterface(this)
    }

    /**
     * Returns without doing anything when the fragment is detached, Bluetooth is off, or
     * BLUETOOTH_SCAN is missing on API 31 and up. A null intent is replaced by a START_CORE
     * intent. The service starts only when CHECK_KISMET_CONN is true (default true). This method
     * is also called from the refresh Timer's background thread.
     */
    private fun startScanAdvertise(intent: Intent?) {
        var advertiseIntent: Intent? = intent

        if (!isAdded || activity == null) return
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && activity!!.checkSelfPermission(
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return

            } else {
                if (advertiseIntent == null) {
                    advertiseIntent = Intent(activity, AdvertiseDeviceService(requireActivity())::class.java)
                    advertiseIntent.putExtra("START_CORE", true)
                }
                if (isAdded && prefManager!!.getPreference("CHECK_KISMET_CONN", true)) {
                    // From API 26, ContextCompat.startForegroundService is used, and the started
                    // service must then call startForeground within the platform's time limit.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(requireContext(), advertiseIntent)

                    } else {
                        requireActivity().startService(advertiseIntent)

                    }
                    // If the service did not come up, restart Bluetooth and start the core again
                    requireActivity().runOnUiThread {
                        // Three seconds after starting, a check on the main thread looks at
                        // whether the service is running. If it is not, the check turns the
                        // adapter off, cancels all timers, waits 2 s on the main thread, turns the
                        // adapter back on and runs permissionAccessedStartCore again. Any
                        // exception in this sequence is swallowed.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed({
                            if (isAdded && activity != null) {
                                if (!MainActivity.isMyServiceRunning(requireActivity())) {
                                    try {
                                        BluetoothAdapter.getDefaultAdapter().disable()
                                        autoRefreshTimer?.cancel()
                                        autoRefreshTimer = null
                                        countdownTimer?.cancel()
                                        refreshTextCountDownTimer?.cancel()
                                        Thread.sleep(2000)
                                        BluetoothAdapter.getDefaultAdapter().enable()
                                        permissionAccessedStartCore()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }, 3000)
                    }
                }
            }
        }
    }

    /**
     * Registers as the service's fragment before the permission checks, so callbacks can reach
     * this instance even when refresh is skipped.
     */
    override fun onResume() {
        super.onResume()
        AdvertiseDeviceService.kismetFrag = this


        var isClearToGo = false
        // From API 31 refresh needs scan, connect, coarse location and fine location. Below API 31
        // it needs the two location permissions only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isScanGranted = activity!!.checkSelfPermission(
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            val isConnectGranted = activity!!.checkSelfPermission(
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
            isClearToGo = isScanGranted && isConnectGranted && activity!!.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && activity!!.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            isClearToGo = activity!!.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && activity!!.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            isClearToGo = true
        }
        if (isClearToGo) {
            refresh()
        }
        // stopAndRestartRefreshTimer may show the Bluetooth-off dialog instead of scheduling
        // anything.
        if (fromBG && accessedPermission) {
            stopAndRestartRefreshTimer()
        }

    }

    /**
     * Puts the screen into its stopped state: all three timers cancelled, the service's shared
     * lists emptied and the idle circles shown with the refresh button hidden. Each list is
     * cleared while holding its own lock, which serializes this with other code that synchronizes
     * on the same list.
     */
    fun updateUIServiceStopped() {
        if (autoRefreshTimer != null) autoRefreshTimer!!.cancel()
        autoRefreshTimer = null
        if (countdownTimer != null) countdownTimer!!.cancel()
        if (refreshTextCountDownTimer != null) refreshTextCountDownTimer!!.cancel()
        synchronized(AdvertiseDeviceService.displayArray) {
            if (AdvertiseDeviceService.displayArray != null) AdvertiseDeviceService.displayArray.clear()
        }
        synchronized(AdvertiseDeviceService.kismetVisibiltyRestrictedUsers) {
            AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.clear()
        }
        if (_binding!!.concentricCirclesImage != null) {
            _binding!!.concentricCirclesImage.visibility = View.VISIBLE
            _binding!!.content?.stopRippleAnimation()
            _binding!!.tvSearching.visibility = View.GONE
            _binding!!.progressBarCounter.visibility = View.GONE
            _binding!!.toastOnKismet?.root?.visibility = View.GONE
            _binding!!.refreshingView.visibility = View.GONE
            _binding!!.btnRefresh.visibility = View.GONE
        }
    }

    /**
     * Only the auto-refresh timer is cancelled here. The countdown timers keep running, and their
     * callbacks check isAdded before touching views.
     */
    override fun onStop() {
        super.onStop()
        fromBG = true
        if (autoRefreshTimer != null) autoRefreshTimer!!.cancel()
        autoRefreshTimer = null
        synchronized(AdvertiseDeviceService.displayArray) {
            if (AdvertiseDeviceService.displayArray != null) AdvertiseDeviceService.displayArray.clear()
        }
        synchronized(AdvertiseDeviceService.kismetVisibiltyRestrictedUsers) {
            AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.clear()
        }
    }

    /**
     * Clears the grid and asks the service for a REFRESH run. It does not touch the timers or the
     * countdown, and startScanAdvertise may skip the start entirely.
     */
    fun refresh() {
        clearAllImages()
        val advertiseIntent = Intent(activity, AdvertiseDeviceService::class.java)
        advertiseIntent.putExtra("REFRESH", true)
        startScanAdvertise(advertiseIntent)
    }

    /**
     * Needs an attached activity and LOGGED_IN set to true. It then marks permission as granted,
     * registers with the service, clears the grid, starts the service with START_CORE and begins
     * the countdown. Its Timer first fires after 3 s and then every 60 s. The TimerTask runs on
     * the Timer's own thread, not the main thread.
     */
    fun permissionAccessedStartCore() {
        if (activity == null) return
        prefManager = PrefManager.getInstance(activity)
        if (prefManager != null && !prefManager!!.getPreference("LOGGED_IN", false)) return
        accessedPermission = true
        AdvertiseDeviceService.kismetFrag = this
        clearAllImages()
        startScanAdvertise(null)
        startSandClock()
        if (autoRefreshTimer != null) autoRefreshTimer!!.cancel()
        autoRefreshTimer = null
        autoRefreshTimer = Timer()
        autoRefreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    val advertiseIntent = Intent(activity, AdvertiseDeviceService::class.java)
                    advertiseIntent.putExtra("REFRESH", true)
                    startScanAdvertise(advertiseIntent)
                    AdvertiseDeviceService.kismetFrag = this@KismetFragment
                }
            }
        }, 3000, 60000)
    }

    /**
     * With Bluetooth off, it shows a non-cancelable dialog unless
     * RealLifeTabFragment.requestingForBluetooth is already set; that static flag is shared with
     * that fragment. Confirming sets the flag and asks the system to enable Bluetooth, with the
     * result going to the activity under AppConstants.BLUETOOTH_ENABLED. Cancelling clears the
     * flag. With Bluetooth on, it builds the same 3 s then 60 s REFRESH timer and restarts the
     * countdown, but does not send START_CORE.
     */
    fun stopAndRestartRefreshTimer() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if (RealLifeTabFragment.requestingForBluetooth) return
            val dialog = BluetoothIsOffDialog(object :
                KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    RealLifeTabFragment.requestingForBluetooth = true
                    val enableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(
                            requireActivity(), "Bluetooth permission not granted",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    requireActivity().startActivityForResult(enableBT, AppConstants.BLUETOOTH_ENABLED)
                }

                override fun onCancelled() {
                    RealLifeTabFragment.requestingForBluetooth = false
                }
            })
            dialog.isCancelable = false
            dialog.show(requireActivity().supportFragmentManager, "")
            return
        }
        if (autoRefreshTimer != null) autoRefreshTimer!!.cancel()
        autoRefreshTimer = null
        autoRefreshTimer = Timer()
        autoRefreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    val advertiseIntent = Intent(activity, AdvertiseDeviceService::class.java)
                    advertiseIntent.putExtra("REFRESH", true)
                    startScanAdvertise(advertiseIntent)
                    AdvertiseDeviceService.kismetFrag = this@KismetFragment
                }
            }
        }, 3000, 60000)
        startSandClock()
    }

    /**
     * Set to true when the dialog is shown. From then on, showNetworkError shows nothing.
     */
    var showingNetworkDialog = false
    /**
     * The listener does nothing on either button. The message reaches BasicAlertDialog through its
     * "message" argument.
     */
    fun showNetworkError() {
        if (!showingNetworkDialog) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {}

                override fun onCancelled() {}
            })
            val arg = Bundle()
            arg.putString(
                "message",
                "We have found Genie users Nearby you.\nHowever, you would be able to see them when you get network connectivity. Incase they are no longer nearby, you would still be able to see them in your history."
            )
            dialog.arguments = arg
            showingNetworkDialog = true
            dialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * STARTS SAND CLOCK FOR 30 seconds
     */
    fun startSandClock() {
        // Cancels any countdown still running, so two countdowns never write to the same counter
        // views.
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            refreshTextCountDownTimer?.cancel()
        }
        if (_binding!!.refreshingView == null) return
        _binding!!.tvSearching.visibility = View.VISIBLE
        _binding!!.progressBarCounter?.visibility = View.VISIBLE
        _binding!!.toastOnKismet?.root?.visibility = View.VISIBLE
        _binding!!.content?.startRippleAnimation()
        _binding!!.concentricCirclesImage.visibility = View.GONE
        _binding!!.btnRefresh.visibility = View.GONE
        var count = 30
        _binding!!.tvSearching.text = count.toString()
        _binding!!.progressBarCounter?.setProgress(count, true)
        // CountDownTimer calls back on the thread that created it, here the main thread, so
        // runOnUiThread inside it runs right away. onTick computes count as (l / 1000) + 1. The
        // first tick at about 29995 ms shows 30 and the last at about 995 ms shows 1.
        countdownTimer = object : CountDownTimer((30000).toLong(), 1000) {
            override fun onFinish() {
                try {
                    if (!isAdded) {
                        cancel()
                        return
                    }
                    requireActivity().runOnUiThread {
                        if (_binding!!.refreshingView != null) {
                            // The empty-result toast appears only when both service lists are
                            // empty and the user is still on tab 1.
                            if (AdvertiseDeviceService.displayArray.size == 0 && AdvertiseDeviceService.knownPeripherals.size == 0 && MainActivity.currentTab == 1) {
                                CustomToast(
                                    activity,
                                    "Sorry, currently there are no Genie users nearby you. Please check your history",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            _binding!!.refreshingView.visibility = View.GONE
                            _binding!!.tvSearching.visibility = View.GONE
                            _binding!!.progressBarCounter.visibility = View.GONE
                            _binding!!.toastOnKismet?.root?.visibility = View.GONE
                            _binding!!.btnRefresh.visibility = View.VISIBLE
                            var durationSearchEmpty = 30
                            // After the search, the refresh button shows at once. This second
                            // 30-second timer only tracks seconds in a local variable and sets the
                            // button visible again when it ends.
                            refreshTextCountDownTimer =
                                object : CountDownTimer((durationSearchEmpty * 1000).toLong(), 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        durationSearchEmpty = (millisUntilFinished / 1000).toInt()
                                    }

                                    override fun onFinish() {
                                        if (isAdded) {
                                            _binding?.btnRefresh?.visibility = View.VISIBLE
                                        }
                                    }
                                }.start()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onTick(l: Long) {
                try {
                    if (!isAdded) {
                        cancel()
                        return
                    }
                    requireActivity().runOnUiThread {
                        count = (l / 1000).toInt() + 1
                        if (_binding!!.tvSearching != null) {
                            _binding!!.tvSearching.text = count.toString()
                            _binding!!.progressBarCounter?.setProgress(count, true)
                        }
                        // Count 29 is the second tick, about a second in, so the toast card
                        // follows the start of the search. Counts 27, 17 and 7 animate the child
                        // fragment's first view roughly every 10 s.
                        if (count == 29) showCustomToast()
                        if ((count == 27 || count == 17 || count == 7) && context != null && kismetLiveAnimFrag != null) {
                            kismetLiveAnimFrag!!.adapter.animateFirstView(context!!)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }.start()
    }

    /**
     * Moves the view up by its own height over 500 ms, and fillAfter keeps it drawn at the end
     * spot. As a view animation it leaves the layout position and touch area where they were. A
     * view not yet laid out has height 0 and does not move.
     */
    fun slideUpAndHide(viewToSlideUp: View) {
        viewToSlideUp.visibility = View.VISIBLE
        val animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            -viewToSlideUp.height.toFloat() // toYDelta
        )
        animation.duration = 500
        animation.fillAfter = true
        viewToSlideUp.startAnimation(animation)
    }

    /**
     * Starts the view one height below its place and slides it up to rest there over 500 ms.
     */
    fun slideUpAndShow(viewToSlideUp: View) {
        viewToSlideUp.visibility = View.VISIBLE
        val animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            viewToSlideUp.height.toFloat(),  // fromYDelta
            0f // toYDelta
        )
        animation.duration = 500
        animation.fillAfter = true
        viewToSlideUp.startAnimation(animation)
    }

    /**
     * Moves the view down by its height over 500 ms and keeps it drawn there, without changing
     * visibility or layout.
     */
    fun slideDown(mView: View) {
        val animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            mView.height.toFloat() // toYDelta
        )
        animation.duration = 500
        animation.fillAfter = true
        mView.startAnimation(animation)
    }

    companion object {
        /**
         * Converts the org.json object to text and lets Gson fill UserModel by field name. A null
         * result throws NullPointerException at the !! instead of reaching the caller.
         */
        fun collectUserObjectFromJSON(jsonObject: JSONObject): UserModel? {
            val type: Type = object : TypeToken<UserModel>() {}.type
            val gson = Gson()
            val userModel: UserModel? = gson.fromJson(jsonObject.toString(), type)
            return userModel!!
        }
    }
}

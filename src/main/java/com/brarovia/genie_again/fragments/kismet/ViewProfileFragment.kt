/*
 * Shows one user's full profile in a fragment: a photo pager with page dots, name, profession,
 * distance, lifestyle chips, country flags, insta images, opinions and a same-league score. It
 * also offers actions to send a connection request, report, reveal and close. The user either
 * arrives as a parcelable under "user", or is loaded by id from the server when a "type" argument
 * is present. Both paths replace another user's photos with a single hazy image when needed, then
 * call preloader, createDots and onCreateData in that order. onCreateData reads the "where"
 * argument and many PrefManager values to decide which views show and what each button does. The
 * host activity is stored in onAttach and the binding in onCreateView, and nearly every later step
 * depends on both; network calls send a bearer token built from the "x-auth" preference.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileBinding
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.NearyByHistoryAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.controllers.ViewNearByProfileController
import com.brarovia.genie_again.fragments.dialogs.BlockAndReportDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialog
import com.brarovia.genie_again.fragments.wish.CrushClickListener
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ReportUser
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import org.json.JSONArray
import org.json.JSONObject
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.ViewProfileActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Implements OnResponseEventListner so it can be passed straight to Server as the callback for
 * location, reveal and unreveal calls, and OnMapReadyCallback for a map marker.
 */
class ViewProfileFragment() : Fragment(), OnResponseEventListner,
    OnMapReadyCallback {
    /**
     * Set in onCreateView and read with !! everywhere, so any method that touches views must run
     * after onCreateView has inflated the layout.
     */
    var _binding: FragmentViewProfileBinding? = null
    var mListener: FragmentRemovedListener? = null
    /**
     * Filled in onAttach, which runs before onCreateView and onViewCreated, so every view callback
     * can use it without a check.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Mirrors whether the app bar is expanded; only mFab's click handler flips it, alongside
     * setExpanded and the arrow icon.
     */
    var flag_expanded = true
    var user: UserModel? = null
    var fromWhere = ""
    var controller: ViewNearByProfileController? = null
    var mCrushClickListener: CrushClickListener? = null
    /**
     * Used by the report dialog's callbacks; the ReportUser constructor replaces this default with
     * the caller's listener.
     */
    var mReportUserListener: ReportUser? = ReportUserListener(this)
    var wishAdapter: WishMainAdapter? = null
    var historyAdapter: NearyByHistoryAdapter? = null
    private lateinit var mFab: ImageView
    /**
     * Last touch coordinates from imgHero or aboutLayoutParent; the click handlers that fire right
     * after compare xValue with half the screen width to pick the previous or next photo.
     */
    var xValue = 0f
    var yValue = 0f
    var showingMapView = true
    /**
     * Rebuilt by onCreateData (cleared first) from the user's non-empty lifestyle fields, then
     * handed to setItemInFlexBoxLayout.
     */
    val userInfo = ArrayList<UserPersonalSettings>()
    /**
     * One dot ImageView per photo, recreated by createDots on each position change.
     */
    private var dotsImages: Array<ImageView?>? = null
    /**
     * Index of the photo being shown; the tap handlers can also set it to images.size, a position
     * that createDots ignores.
     */
    var myCurrentPos = 0

    var instaRecyclerView: RecyclerView? = null
    var insta_links_expired_1: TextView? = null
    var prefManager: PrefManager? = null
    /**
     * Drops a marker at the Double arguments "lat" and "long" (fixed defaults when either is
     * missing) and zooms to level 18; arguments must be non-null here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val latitude = arguments!!.getDouble("lat", -33.852)
        val longitude = arguments!!.getDouble("long", 151.211)
        googleMap.addMarker(
            MarkerOptions().position(LatLng(latitude, longitude)).title("Marker")
        )
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
    }

    /**
     * Pairs a chip label with its icon; onCreateData builds one per filled profile field and
     * setItemInFlexBoxLayout turns each into a view.
     */
    class UserPersonalSettings {
        var itemName: String
        var itemSymbol: Drawable

        constructor(itemName: String, itemSymbol: Drawable) {
            this.itemName = itemName
            this.itemSymbol = itemSymbol
        }
    }

    /**
     * The secondary constructors only store listeners or adapters in fields, not in the arguments
     * bundle; each chained call runs the no-argument constructor first.
     */
    constructor(listener: FragmentRemovedListener) : this() {
        mListener = listener
    }

    constructor(listener: ReportUser) : this() {
        mReportUserListener = listener
    }
    /**
     * The wish branch of onCreateData calls mCrushClickListener and wishAdapter with !!, so wish
     * screens need this constructor.
     */
    constructor(listener: CrushClickListener, adapter: WishMainAdapter) : this() {
        mCrushClickListener = listener
        wishAdapter = adapter
    }
    /**
     * When historyAdapter is set, the send-request button hands the user to it instead of opening
     * SendKismetConnectionDialogNew.
     */
    constructor(adapter: NearyByHistoryAdapter) : this() {
        historyAdapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only inflates the binding; all wiring happens in onViewCreated and onCreateData once the
     * view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentViewProfileBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Pauses WishFragment's shared shake listener before showing the dialog and resumes it only
     * from the dialog's onClick; onCancelled is empty, so a cancel leaves shaking paused.
     * spot.images must have at least one entry for the thumbnail.
     */
    fun showSameLeagueInfoDialog(pos: Int, spot: UserModel) {
        val dialog = SameLeagueDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(revealed: Boolean) {
                WishFragment.mShaker?.resume()
            }

            override fun onCancelled() {
            }
        })

        val bundle = Bundle()
        bundle.putString("thumb", spot.images[0].url)
        bundle.putString("message", spot.compatibilityMessage.completeMessage)
        bundle.putInt("pos", pos)
        bundle.putString("score", "" + spot.matchPercentage)

        //stop shake listener on show dialog
        val mShaker: ShakeListener? = WishFragment.mShaker
        if (mShaker != null) {
            mShaker.pause()
        }
        dialog.arguments = bundle
        // Not cancelable, so a back press or outside tap cannot close it; only the dialog's own
        // buttons do.
        dialog.isCancelable = false
        dialog.show(activity.getSupportFragmentManager(), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar is hidden for this full-screen profile; the close and back handlers show
        // it again.
        val actionBar = activity.supportActionBar
        actionBar?.hide()
        insta_links_expired_1 = view.findViewById(R.id.insta_links_expired_view_profile)
        instaRecyclerView = view.findViewById(R.id.instaRecyclerView_viewProfile)
        mFab = view.findViewById(R.id.fab)
        _binding!!.contentScrolling.root.setSafeClickListener {  }
        _binding!!.viewProfileParentView.setSafeClickListener {  }

        // MainActivity gets full-screen mode at once; ChatActivity gets it later, in
        // fetchProfile's response handler.
        if (activity is MainActivity) {
            (activity as MainActivity).fullScreen()
        }
        controller = ViewNearByProfileController(activity)
        prefManager = PrefManager.getInstance(context!!)
        // Two ways in: a "type" key means only an "id" is known and the profile is fetched;
        // otherwise a full UserModel sits under "user".
        if (arguments != null) {
            if (requireArguments().containsKey("type")) {
                // If a "hazy" argument exists, its Boolean is passed as isAnonymous and
                // checkPresentInList is true, so it overrides the server's hazypicture flag;
                // without it both are false.
                fetchProfile(
                    "" + requireArguments().getString("id"), if (requireArguments().containsKey(
                            "hazy"
                        )
                    ) requireArguments().getBoolean("hazy") else false, requireArguments().containsKey(
                        "hazy"
                    )
                )
            } else {
                user = requireArguments().getParcelable<Parcelable>("user") as UserModel?
                if (requireArguments().getBoolean("fetchLocation", false)) {
                    getLocationAndTiming(user!!.userID!!)
                }
                // Photos are only swapped for a hazy one when viewing someone else; the current
                // user's own profile (matching the "USER_ID" preference) keeps every photo.
                if (user!!.userID != null && !user!!.userID!!.equals(prefManager!!.getPreference("USER_ID", ""))) {
                    if (user!!.hazypicture != null &&
                        user!!.hazypicture!!.toBoolean()
                    ) {
                        // hazypicture is a String, and toBoolean() is true only for "true"
                        // ignoring case, so any other value keeps the real photos.
                        val hazy = UserImage()
                        if (user!!.hazy_image != null && user!!.hazy_image.url != null) {
                            hazy.url = user!!.hazy_image.url
                        } else {
                            // With no dedicated hazy image, the first real photo is reused and
                            // makeImageBlur tells SlidingImage_Adapter to blur it; images must not
                            // be empty here.
                            makeImageBlur = true
                            hazy.url = user!!.images[0].url
                        }
                        // The list is changed in place, so from now on every view that reads
                        // user.images sees just this one picture.
                        user!!.images.clear()
                        user!!.images.add(hazy)
                    }
                }
                // Draws the dots for position 0 and moves the pager there before onCreateData
                // attaches the adapter.
                createDots(
                    myCurrentPos,
                    user!!.images.size
                )
                // Resets a shared static flag on ViewProfileFullScreenFragment each time a profile
                // is opened from arguments.
                ViewProfileFullScreenFragment.fromFullScreen = false


            }
        }
        // Opens the block-and-report dialog for this user; of the anonymous listener's members
        // only initBlockAndReport(action) and userReportedOrBlocked forward to
        // mReportUserListener, and block() is empty.
        _binding!!.contentScrolling.llReportUser.setSafeClickListener {
            val frag = BlockAndReportDialogFragment(object : ReportUser {
                fun initChatLytReport() {
                }

                fun initChatLytContinue() {
                }

                fun initChatLytReport(msgId: String) {
                }

                fun initBlockAndReport() {
                }

                fun initBlockAndReport(action: String) {
                    mReportUserListener!!.block(action)
                }

                // The dialog reports here once the user is blocked or reported.
                override fun userReportedOrBlocked(userModel: UserModel?) {
                    mReportUserListener!!.userReportedOrBlocked(userModel)
                }

                override fun block(action: String) {
                }
            })
            val bundle = Bundle()
            // The dialog receives the viewed user's id under "recepientId" and a fixed "title".
            bundle.putString("recepientId", user!!.userID)
            bundle.putString("title", "title")
            frag.arguments = bundle
            frag.show(getActivity()!!.supportFragmentManager, "")
        }
        // Toggles the actions panel between GONE and VISIBLE on each tap.
        _binding!!.showActions.setSafeClickListener {
            if (_binding!!.llActions.visibility == View.GONE) {
                _binding!!.llActions.visibility = View.VISIBLE
            } else {
                _binding!!.llActions.visibility = View.GONE
            }
        }

        // Only the "user" path renders right away; the "type" path renders from fetchProfile's
        // response, once user is filled.
        if (!requireArguments().containsKey("type")) {
            preloader(user!!.images)
            onCreateData()
        }
    }

    /**
     * Read by onCreateData when building SlidingImage_Adapter, so it must be set before
     * onCreateData runs; both hazy paths do that.
     */
    var makeImageBlur = false

    /**
     * Runs on the UI thread because it can be called from a delayed Handler; shows the alert text
     * from "VIEW_PROFILE_ALERT_BODY" (default "msg"), reports the alert as seen, and hides the
     * card again.
     */
    fun showCustomToast() {
        getActivity()?.runOnUiThread {
            if (_binding!!.cardSwipeAlert == null) return@runOnUiThread
            val alertMsgBody = prefManager!!.getPreference(
                "VIEW_PROFILE_ALERT_BODY",
                "msg"
            ) as String
            _binding!!.tvViewProfileMsg.text = alertMsgBody
            _binding!!.cardSwipeAlert.visibility = View.VISIBLE
            _binding!!.cardSwipeAlert.animate().alpha(1.0f)
            updateAlertShown()
            // The card disappears 1500 ms after it appears, whatever the fade-in has reached.
            Handler(Looper.getMainLooper()).postDelayed({ _binding!!.cardSwipeAlert.visibility = View.GONE }, 1500)
        }
    }

    /**
     * Tells the server the profile alert was seen by sending the single id "view_profile_alert"
     * inside a "messageIDs" array; it skips the call when no "USER_ID" is stored.
     */
    fun updateAlertShown() {
        val USER_ID = prefManager!!.getPreference("USER_ID", "")
        if (USER_ID == "") return
        val token = "Bearer " + prefManager!!.getPreference("x-auth")
        val jsonObject = JSONObject()
        val jsonArr = arrayOf("view_profile_alert")
        jsonObject.put("messageIDs", JSONArray(jsonArr))
        val server = Server(
            "https://prod.api-host.example/v1//swipe/acknowledgeInfoMessage",
            object : OnResponseEventListner {
                // All callbacks are empty, so the result of the acknowledgement is ignored.
                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(errorString: String) {
                }
            },
            context
        )
        server.callAPI(token, jsonObject)
    }

    /**
     * Starts AdvertiseDeviceService with REFRESH_INDIVIDUAL and the user id; an instance is built
     * only to get its class for the Intent.
     */
    fun refreshIndividual(userId: String) {
        val i = Intent(
            activity,
            AdvertiseDeviceService(activity).javaClass
        )
        i.putExtra("REFRESH_INDIVIDUAL", true)
        i.putExtra("USER_ID", userId)
        // From API level 26 a background-started service must be started as a foreground service,
        // hence ContextCompat.startForegroundService there and startService below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), i)
        } else {
            activity.startService(i)
        }
    }

    /**
     * Fills every view from user and wires every button; user must be non-null and the binding
     * inflated. It is called once per render, from onViewCreated or fetchProfile.
     */
    private fun onCreateData() {
        // "where" picks the mode: "wish", "match", "history" or anything else; a missing value
        // becomes the empty string.
        fromWhere = arguments?.getString("where", "")!!
        if (fromWhere == "wish") {
            // A "comp_score" argument hides both the score ring and the send button in wish mode;
            // otherwise the ring shows the accuracy and opens SameLeagueDialogFragment.
            if (arguments!!.containsKey("comp_score")) {
                _binding!!.rlProgress?.visibility = View.GONE
                _binding!!.sendCrush?.visibility = View.GONE
            } else {
                _binding!!.rlProgress?.visibility = View.VISIBLE
                setAccuracy(user!!.accuracy!!)
                _binding!!.rlProgress?.setSafeClickListener {
                    val dialog = SameLeagueDialogFragment()
                    val args = Bundle()
                    args.putString("accuracy", user!!.accuracy)
                    args.putString("thumbnail", user!!.images!![0].url)
                    args.putString("match_percentage", user!!.matchPercentage)
                    dialog.arguments = args
                    dialog.show(activity.supportFragmentManager, "")
                }
                _binding!!.sendCrush?.visibility = View.VISIBLE
                // The profile alert only appears when "SHOW_VIEW_PROFILE_ALERT" is true; a
                // positive "VIEW_PROFILE_ALERT_DELAY" postpones it by that many milliseconds,
                // otherwise it shows at once.
                if (prefManager!!.getPreference(
                        "SHOW_VIEW_PROFILE_ALERT",
                        false
                    )
                ) {
                    if (prefManager!!.getPreference("VIEW_PROFILE_ALERT_DELAY", 0) > 0) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showCustomToast()
                        }, prefManager!!.getPreference("VIEW_PROFILE_ALERT_DELAY", 0L))
                    } else {
                        showCustomToast()
                    }
                }
            }
        } else {
            _binding!!.rlProgress?.visibility = View.GONE
            _binding!!.sendCrush?.visibility = View.VISIBLE
        }
        val userId = user!!.userID
        // On your own profile the report row is hidden and your opinions come from the server; for
        // others the opinions already inside user are used.
        if (userId == prefManager!!.getPreference("USER_ID", "")) {
            _binding!!.contentScrolling.llReportUser.visibility = View.GONE
            fetchOpinions()
        } else {
            if (!user!!.opinions.isNullOrEmpty()) {
                // Others' opinions are visible only when "others_opinions_viewable" is true;
                // otherwise a locked card shows "n/10", with n read from "my_opinions_filled".
                if (prefManager!!.getPreference("others_opinions_viewable", false)) {
                    setOpinions(user!!.opinions!!, user!!.display_name!!)
                } else {
                    _binding!!.contentScrolling.cantSeeOpinions.tvLockedOpinionsTitle.text =
                        "To see " + user!!.display_name + "'s opinion,\nfill atleast 5 of yours."
                    val filledOpinions = prefManager!!.getPreference("my_opinions_filled", "0")
                    _binding!!.contentScrolling.cantSeeOpinions.tvFilledOpinions.text =
                        "$filledOpinions/10"
                    _binding!!.contentScrolling.cantSeeOpinions.root.visibility = View.VISIBLE
                    // Opens FragmentOpinions; when it is removed, fetchOpinions runs again so the
                    // section can unlock. The host is cast to ViewProfileActivity whenever it is
                    // not MainActivity.
                    _binding!!.contentScrolling.cantSeeOpinions.tvFillOpinionsNow.setSafeClickListener {
                        val fragmentOpinions = FragmentOpinions(object :
                            FragmentDismissListener {
                            override fun onRemoved() {
                                fetchOpinions()
                            }

                        })
                        val args = Bundle()
                        args.putBoolean("show_all_done", false)
                        fragmentOpinions.arguments = args
                        fragmentOpinions.show(getActivity()!!.supportFragmentManager, "")

                        if (getActivity() is MainActivity) {
                            (getActivity() as MainActivity).fullScreen()
                        } else {
                            (getActivity() as ViewProfileActivity).fullScreen()
                        }
                    }
                }
            }
        }

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Paging by swipe is switched off; photos change only through the tap handlers, which call
        // createDots and so setCurrentItem.
        _binding!!.mViewPager?.setPagingEnabled(false)
        val width = displayMetrics.widthPixels
        // Pager images are 500 dp tall converted to pixels; on a display with density 3, 500 dp
        // becomes 1500 px.
        val recyclerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            500f,
            displayMetrics
        )
        // The adapter gets makeImageBlur, so a single first photo reused as the hazy picture is
        // blurred in the pager.
        _binding!!.mViewPager?.adapter = SlidingImage_Adapter(
            makeImageBlur,
            activity,
            user!!.images!!,
            user!!.userID!!,
            _binding!!.mViewPager,
            width,
            recyclerHeight.toInt()
        )
        val height = displayMetrics.heightPixels
        _binding!!.aboutLayout.tvAboutUsername?.text = "About ${user!!.display_name}"
        _binding!!.compatibilityScore?.text = "Same\nLeague"
        _binding!!.compatibilityScoreValueViewProfile?.text =
            user!!.matchPercentage + "%"
        // Only applies to other users with a match score; a negative score means a new user, so
        // the ring and accuracy rows give way to rlNewUser.
        if (user!!.matchPercentage != null && user!!.userID != prefManager!!.getPreference(
                "USER_ID", ""
            )
        ) {
            if (user!!.matchPercentage!!.toFloat() < 0) {
                _binding!!.rlProgress?.visibility = View.GONE
                _binding!!.llAccuracy.visibility = View.GONE
                _binding!!.rlNewUser?.visibility = View.VISIBLE
            } else {
                _binding!!.rlProgress?.visibility = View.VISIBLE
                _binding!!.llAccuracy.visibility =
                    View.VISIBLE
                // The string score is parsed as Float and truncated, so "72.6" fills the ring to
                // 72.
                _binding!!.progressBarCircular?.progress =
                    user!!.matchPercentage!!.toFloat().toInt()
            }
        }
        // Inside ViewProfileActivity, unless the new-user view is showing,
        // "show_same_league_percentage_on_match" picks how the score appears: "0" plain, "1"
        // hidden, "2" blurred.
        if (activity is ViewProfileActivity)
            if (_binding!!.rlNewUser?.visibility != View.VISIBLE) {
                val sameLeaguePreference = prefManager!!.getPreference(
                    "show_same_league_percentage_on_match",
                    "0"
                )
                if (sameLeaguePreference == "0") {
                    // Mode "0" shows the score as text and ring, sets the accuracy rings, and
                    // makes the ring open SameLeagueDialogFragment.
                    activity.runOnUiThread {
                        _binding!!.rlProgress.visibility = View.GONE
                        _binding!!.llAccuracy.visibility = View.GONE
                        val matchPercentage = user!!.matchPercentage
                        _binding!!.compatibilityScoreValueViewProfile?.text = "$matchPercentage%"
                        if (matchPercentage != null) {
                            _binding!!.progressBarCircular!!.progress =
                                matchPercentage.toFloat().toInt()
                        }
                        _binding!!.rlProgress.visibility = View.VISIBLE
                        _binding!!.llAccuracy.visibility = View.VISIBLE
                        setAccuracy(user!!.accuracy!!)
                        _binding!!.rlProgress.setSafeClickListener {
                            val dialog = SameLeagueDialogFragment()
                            val args = Bundle()
                            args.putString("accuracy", user!!.accuracy)
                            args.putString("thumbnail", user!!.images?.get(0)!!.url)
                            args.putString("match_percentage", user!!.matchPercentage)
                            dialog.arguments = args
                            dialog.show(activity.supportFragmentManager, "")
                        }
                        _binding!!.imgBlurPercentage.visibility = View.GONE
                        _binding!!.compatibilityScore.visibility = View.VISIBLE
                        _binding!!.compatibilityScoreValueViewProfile.visibility = View.VISIBLE
                        _binding!!.progressBarCircular.visibility = View.VISIBLE
                    }
                } else if (sameLeaguePreference == "1") {
                    // Mode "1" hides both the score ring and the accuracy row.
                    _binding!!.rlProgress.visibility = View.GONE
                    _binding!!.llAccuracy.visibility = View.GONE
                } else if (sameLeaguePreference == "2") {
                    // Mode "2" keeps the ring tappable but hides the number and ring views,
                    // showing imgBlurPercentage instead.
                    _binding!!.rlProgress.visibility = View.VISIBLE
                    _binding!!.llAccuracy.visibility = View.GONE
                    setAccuracy(user!!.accuracy!!)
                    _binding!!.rlProgress.setSafeClickListener {
                        val dialog = SameLeagueDialogFragment()
                        val args = Bundle()
                        args.putString("accuracy", user!!.accuracy)
                        args.putString("thumbnail", user!!.images?.get(0)!!.url)
                        args.putString("match_percentage", user!!.matchPercentage)
                        dialog.arguments = args
                        dialog.show(getActivity()!!.supportFragmentManager, "")
                    }
                    // The percentage text is blurred with a normal BlurMaskFilter of radius 12
                    // over the whole string, for example "72%".
                    val blurMaskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL)
                    val spannableString = SpannableString(user!!.matchPercentage + "%")
                    spannableString.setSpan(
                        MaskFilterSpan(blurMaskFilter), 0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    _binding!!.compatibilityScoreValueViewProfile?.text =
                        spannableString
                    _binding!!.imgBlurPercentage.visibility = View.VISIBLE
                    _binding!!.compatibilityScore.visibility = View.GONE
                    _binding!!.compatibilityScoreValueViewProfile.visibility = View.GONE
                    _binding!!.progressBarCircular.visibility = View.GONE
                }
            }
        // A null or blank about text hides that view rather than leaving it empty.
        if (user!!.about_me != null && !user!!.about_me!!.isBlank()) {
            _binding!!.aboutLayout.aboutUser.text = user!!.about_me
        } else {
            _binding!!.aboutLayout.aboutUser.visibility = View.GONE
        }
        // The about card's insta section shows only for a non-empty list; a null or empty list
        // hides rlInsta.
        if (user!!.instaImages != null) {
            if (user!!.instaImages!!.size > 0) {
                _binding!!.aboutLayout.rlInsta.visibility = View.VISIBLE
                // The grid starts INVISIBLE and is shown only when the adapter calls linkExpired.
                _binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.INVISIBLE
                _binding!!.aboutLayout.instaTitle.text =
                    user!!.display_name + "'s Instagram"
                _binding!!.aboutLayout.instaRecyclerViewAboutCard.layoutManager =
                    GridLayoutManager(activity, 3)
                _binding!!.aboutLayout.instaRecyclerViewAboutCard.adapter = InstaImagesAdapter(
                    user!!.instaImages!!,
                    activity,
                    "view",
                    user!!.userID,
                    object : InstaImagesExpired {
                        override fun linkExpired(value: Boolean, userId: String) {
                            _binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility =
                                View.VISIBLE
                        }
                    }
                )
            } else {
                _binding!!.aboutLayout.rlInsta.visibility = View.GONE
            }
        } else {
            _binding!!.aboutLayout.rlInsta.visibility = View.GONE
        }
        // A second insta section in the scrolling content follows the same rules: hidden when the
        // list is empty, titled and clickable otherwise.
        if (user != null && user!!.instaImages != null) {
            if (user!!.instaImages!!.size == 0) {
                _binding!!.contentScrolling.llInsta.visibility = View.GONE
                _binding!!.contentScrolling.instaUserNameTextView.visibility = View.GONE
                instaRecyclerView!!.visibility = View.GONE
            } else {
                _binding!!.contentScrolling.llInsta.visibility = View.VISIBLE
                _binding!!.contentScrolling.instaUserNameTextView.text =
                    user!!.display_name + "'s Instagram (Click here to view)"
                _binding!!.contentScrolling.instaUserNameTextView.setSafeClickListener {
                    val showFullImagesDialog = ShowFullImagesDialog()
                    val args = Bundle()
                    // Each insta url is wrapped in a new UserImage so ShowFullImagesDialog can
                    // take a parcelable list, opened at position 0.
                    val userImages =
                        ArrayList(user!!.instaImages!!.map { UserImage().apply { this.url = it } })
                    args.putInt("pos", 0)
                    args.putParcelableArrayList("images", userImages)
                    showFullImagesDialog.arguments = args
                    // The dialog is added as a fragment into id_frame_auth, not shown as a dialog,
                    // so that container must exist in the host layout.
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, showFullImagesDialog)
                        .commit()
                }
                _binding!!.contentScrolling.instaUserNameTextView.visibility = View.VISIBLE
                instaRecyclerView!!.visibility = View.VISIBLE
            }
            // As above, the grid stays INVISIBLE until the adapter calls linkExpired, even for a
            // non-empty list.
            instaRecyclerView!!.layoutManager = GridLayoutManager(activity, 3)
            instaRecyclerView!!.visibility = View.INVISIBLE
            instaRecyclerView!!.adapter = InstaImagesAdapter(
                user!!.instaImages!!,
                activity,
                "view",
                user!!.userID,
                object : InstaImagesExpired {
                    override fun linkExpired(value: Boolean, userId: String) {
                        instaRecyclerView!!.visibility = View.VISIBLE
                    }
                }
            )
        }
        val disabledTriangle =
            _binding!!.triangleView
        // Both hazy indicators open the same explanation alert; the restricted-eye icon opens a
        // different one.
        disabledTriangle.setSafeClickListener {
            MainActivity.showBasicAlert(
                "",
                "This user only saw a blurred picture of you. Reveal yourself to this user or send them a RealLife request, if you are interested.",
                "Okay", "", activity.supportFragmentManager, null
            )
        }
        _binding!!.hazyEye.setSafeClickListener {
            MainActivity.showBasicAlert(
                "",
                "This user only saw a blurred picture of you. Reveal yourself to this user or send them a RealLife request, if you are interested.",
                "Okay", "", activity.supportFragmentManager, null
            )
        }
        _binding!!.visibilityRestrictedEye.setSafeClickListener {
            MainActivity.showBasicAlert(
                "",
                "This user did not see you as you had incognitio mode switched on when you saw them. Reveal yourself to this user or send them an interest instead for them to see you.",
                "Okay", "", activity.supportFragmentManager, null
            )
        }

        _binding!!.rlProgress.setOnClickListener {
            return@setOnClickListener
        }
        // Wish mode: the send button shows with the remaining request count, and the map and time
        // rows are hidden.
        if (fromWhere == "wish") {
            _binding!!.sendCrush.visibility = View.VISIBLE
            var remaining = 0
            // With a subscription the count is the free allowance plus "crush_request_allowed";
            // for example 2 + 5 shows 7. Without one only the free allowance counts; 0 or less
            // hides the badge.
            if (prefManager!!.getPreference("subscription_active", false)) {
                remaining =
                    prefManager!!.getPreference("crush_request_allowed_without_subscription", 0) +
                            prefManager!!.getPreference("crush_request_allowed", 0)
            } else {
                remaining =
                    prefManager!!.getPreference("crush_request_allowed_without_subscription", 0)
            }
            if (remaining > 0) {
                _binding!!.remainingCrush.text = remaining.toString()
                _binding!!.remainingCrush.visibility = View.VISIBLE
            } else {
                _binding!!.remainingCrush.visibility = View.GONE
            }
            if (arguments!!.containsKey("comp_score")) {
                _binding!!.rlProgress.visibility = View.GONE
                _binding!!.llAccuracy.visibility = View.GONE
                _binding!!.sendCrush.visibility = View.GONE
            }
            _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.visibility = View.GONE
            _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.visibility = View.GONE
            _binding!!.contentScrolling.imgArrow.visibility = View.GONE
            _binding!!.contentScrolling.mapCardview.visibility = View.GONE
            // In wish mode a tap on the score ring goes to the crush listener with the wish
            // adapter and user, which both must be set.
            _binding!!.rlProgress.setOnClickListener {
                mCrushClickListener!!.sameLeageClicked(
                    wishAdapter!!,
                    user!!
                )
            }
            _binding!!.rlNewUser?.setOnClickListener {
                return@setOnClickListener
            }

            // Passes this fragment too, so the listener can act on this screen.
            _binding!!.sendCrush.setSafeClickListener {
                mCrushClickListener!!.onClickedListener(wishAdapter!!, user!!, this)
            }
        } else {
            // Match mode hides the send button; a "lat" argument of "0" means no meeting place, so
            // the map rows go and only first and last seen are filled.
            if (arguments?.getString("where").equals("match")) {
                _binding!!.sendCrush.visibility = View.GONE
                if (arguments?.getString("lat", "0").equals("0")) {
                    _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.visibility = View.GONE
                    _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.visibility =
                        View.GONE
                    _binding!!.contentScrolling.imgArrow.visibility = View.GONE
                    _binding!!.contentScrolling.mapCardview.visibility = View.GONE
                    if (user!!.createdAt != null) {
                        // Time is formatted as "h:mm a" with AM/PM lowercased, and the date as "dd
                        // MMM,yy" with the comma turned into an apostrophe, then joined as "time @
                        // date"; updatedAt must be set whenever createdAt is.
                        val formatDate = SimpleDateFormat("dd MMM,yy")
                        val formatTime = SimpleDateFormat("h:mm a")
                        formatDate.timeZone = TimeZone.getDefault()
                        var firstSeen = formatTime.format(user!!.createdAt!!)
                        firstSeen = firstSeen.replace("AM", "am").replace("PM", "pm")
                        firstSeen += " @ " + formatDate.format(user!!.createdAt!!)
                            .replace(",", "'")
                        var lastSeen = formatTime.format(user!!.updatedAt!!)
                        lastSeen = lastSeen.replace("AM", "am").replace("PM", "pm")
                        lastSeen += " @ " + formatDate.format(user!!.updatedAt!!)
                            .replace(",", "'")
                        _binding!!.contentScrolling.firstSeen.text = firstSeen
                        _binding!!.contentScrolling.lastSeen.text = lastSeen
                    }
                }
            } else {
                // Other modes set the send button from the user's flags, checked in order; the
                // first true flag wins, and if none is true it stays visible.
                _binding!!.sendCrush.visibility = View.VISIBLE
                // An existing match, or any received request, anonymous or not, hides the button.
                if (user!!.mymatches) {
                    _binding!!.sendCrush.visibility = View.GONE
                } else if (user!!.requestreceivedanony) {
                    _binding!!.sendCrush.visibility = View.GONE
                } else if (user!!.requestreceived) {
                    _binding!!.sendCrush.visibility = View.GONE
                } else if (user!!.requestsentanony) {
                    _binding!!.sendCrush.visibility = View.VISIBLE
                } else if (user!!.requestsent) {
                    _binding!!.sendCrush.visibility = View.VISIBLE
                } else if (user!!.requestreceivedreject) {
                    _binding!!.sendCrush.visibility = View.VISIBLE
                } else if (user!!.rightswipe) {
                    _binding!!.sendCrush.visibility = View.VISIBLE
                }
                // With a history adapter the adapter sends the request; otherwise
                // SendKismetConnectionDialogNew opens, and a sent request triggers fetchOpinions.
                _binding!!.sendCrush.setSafeClickListener {
                    if (historyAdapter != null) {
                        historyAdapter!!.sendKismetConnection(user!!, this)
                    } else {
                        val skcdn = SendKismetConnectionDialogNew(object : KismetRequestHandler {
                            override fun kismetReqSent() {
                                fetchOpinions()
                            }

                            override fun onDismiss() {
                            }
                        })
                        val args = Bundle()
                        args.putString("RECEIVER_ID", user!!.userID)
                        // requestsent and revealto are read with !!, and images must have a first
                        // entry with a url.
                        args.putBoolean("requestsent", user!!.requestsent!!)
                        args.putString("hazy_status", "" + user!!.hazypicture)
                        args.putBoolean("revealto", user!!.revealto!!)
                        args.putString("url", user!!.images!![0].url!!)
                        skcdn.arguments = args
                        skcdn.isCancelable = false
                        skcdn.show(getActivity()!!.supportFragmentManager, "")
                    }
                }
                if (user!!.createdAt != null) {
                    val formatDate = SimpleDateFormat("dd MMM,yy")
                    val formatTime = SimpleDateFormat("h:mm a")
                    formatDate.timeZone = TimeZone.getDefault()
                    var firstSeen = formatTime.format(user!!.createdAt!!)
                    firstSeen = firstSeen.replace("AM", "am").replace("PM", "pm")
                    firstSeen += " @ " + formatDate.format(user!!.createdAt!!)
                        .replace(",", "'")
                    var lastSeen = formatTime.format(user!!.updatedAt!!)
                    lastSeen = lastSeen.replace("AM", "am").replace("PM", "pm")
                    lastSeen += " @ " + formatDate.format(user!!.updatedAt!!)
                        .replace(",", "'")
                    _binding!!.contentScrolling.firstSeen.text = firstSeen
                    _binding!!.contentScrolling.lastSeen.text = lastSeen
                }
                // The distance row starts hidden here; it is shown again further down only when
                // distance_away is filled.
                _binding!!.contentScrolling.llDistance.visibility = View.GONE
            }
        }
        // The name line reads "name, age", or just the name when age is null or blank.
        if (user!!.age != null && !user!!.age!!.isBlank()) {
            _binding!!.contentScrolling.fab13.text =
                user!!.display_name + ", " + user!!.age
        } else {
            _binding!!.contentScrolling.fab13.text = user!!.display_name
        }
        // Builds two lines, "education @ institute" and "job @ company"; for example education
        // "BSc", blank institute, job "Engineer", company "Acme" gives "BSc\nEngineer @ Acme".
        var pro = ""
        if (user!!.education != null && !user!!.education!!.trim().isBlank()) {
            pro += user!!.education
        }
        if (user!!.institute != null && !user!!.institute!!.trim().isBlank()) {
            pro += " @ " + user!!.institute + "\n"
        } else {
            pro += "\n"
        }
        if (user!!.job_title != null && !user!!.job_title!!.trim().isBlank()) {
            pro += user!!.job_title
        }
        if (user!!.company_name != null && !user!!.company_name!!.trim().isBlank()) {
            pro += " @ " + user!!.company_name
        }
        // With every field blank, pro is just "\n", which counts as blank, so the profession view
        // is hidden.
        if (pro.isNotBlank()) {
            _binding!!.contentScrolling.profession.text = pro
        } else {
            _binding!!.contentScrolling.profession.visibility = View.GONE
        }
        _binding!!.contentScrolling.aboutHeading.text =  "About ${user!!.display_name}"
        _binding!!.contentScrolling.aboutUser.text = user!!.about_me
        // Coordinates are read as [longitude, latitude] and compared with the stored "long" and
        // "lat" preferences; when those are missing they fall back to "0".
        if (user!!.current_location != null &&
            user!!.current_location!!.coordinates != null &&
            user!!.current_location!!.coordinates!!.isNotEmpty()
        ) {
            _binding!!.contentScrolling.tvDistance.visibility = View.VISIBLE
            _binding!!.contentScrolling.icLocation.visibility = View.VISIBLE
            _binding!!.contentScrolling.tvDistance.text = getDistance(
                user!!.current_location!!.coordinates!![0].toFloat(),
                user!!.current_location!!.coordinates!![1].toFloat(),
                prefManager!!.getPreference("long", "0")!!.toFloat(),
                prefManager!!.getPreference("lat", "0")!!.toFloat()
            )
        } else {
            _binding!!.contentScrolling.tvDistance.visibility = View.GONE
            _binding!!.contentScrolling.icLocation.visibility = View.GONE
        }
        // A server-given distance_away text replaces the computed distance and shows the distance
        // row.
        if (user!!.distance_away != null && !user!!.distance_away!!.isBlank()) {
            _binding!!.contentScrolling.tvDistance.visibility = View.VISIBLE
            _binding!!.contentScrolling.icLocation.visibility = View.VISIBLE
            _binding!!.contentScrolling.tvDistance.text = user!!.distance_away
            _binding!!.contentScrolling.llDistance.visibility = View.VISIBLE
        }

        // All three map and time views open the same showMapAndTimes dialog.
        _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.setOnClickListener {
            showMapAndTimes()
        }

        _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.setOnClickListener {
            showMapAndTimes()
        }
        _binding!!.contentScrolling.llKismetTimeInfo.setOnClickListener {
            showMapAndTimes()
        }
        // Cleared first so a second onCreateData call does not double the chips; the order of the
        // checks below is the order the chips appear in.
        userInfo.clear()
        if (user!!.educationLevel != null && user!!.educationLevel!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.educationLevel!!,
                    resources.getDrawable(R.drawable.ic_education_orange)
                )
            )
        }
        if (user!!.drinking != null && user!!.drinking!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.drinking!!,
                    resources.getDrawable(R.drawable.ic_drinking_orange)
                )
            )
        }
        if (user!!.smoking != null && user!!.smoking!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.smoking!!,
                    resources.getDrawable(R.drawable.ic_smoking_orange)
                )
            )
        }
        if (user!!.pets != null && user!!.pets!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.pets!!,
                    resources.getDrawable(R.drawable.ic_pets_orange)
                )
            )
        }
        if (user!!.lookingFor != null && user!!.lookingFor!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.lookingFor!!,
                    resources.getDrawable(R.drawable.ic_looking_for_orange)
                )
            )
        }

        if (user!!.relationship_status != null && user!!.relationship_status!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.relationship_status!!,
                    resources.getDrawable(R.drawable.ic_relationship_status_orange)
                )
            )
        }
        if (user!!.kids != null && user!!.kids!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.kids!!,
                    resources.getDrawable(R.drawable.ic_kids_orange)
                )
            )
        }
        if (user!!.kids_status != null && user!!.kids_status!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.kids_status!!,
                    resources.getDrawable(R.drawable.ic_kids_status_orange)
                )
            )
        }
        if (user!!.politics != null && user!!.politics!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.politics!!,
                    resources.getDrawable(R.drawable.ic_political_view_orange)
                )
            )
        }
        if (user!!.exercise != null && user!!.exercise!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.exercise!!,
                    resources.getDrawable(R.drawable.ic_exercise_orange)
                )
            )
        }
        if (user != null) {
            if (user!!.height != null && !user!!.height!!.isBlank()) {
                // Height is shown in feet and inches, e.g. 5.10 becomes 5'10''
                var finalHeight = String.format(Locale.US, "%.2f", user!!.height!!.toDouble())
                // "%.2f" gives two decimals, then ".0" and "." become feet marks: 6 becomes
                // "6.00", then "6'0", then "6'0''"; 5.05 becomes "5.05", then "5'5", then "5'5''".
                finalHeight = finalHeight.replace(".0", "'").replace(".", "'") + "''"
                userInfo.add(
                    UserPersonalSettings(
                        finalHeight,
                        resources.getDrawable(R.drawable.ic_height_orange)
                    )
                )
            }
        }
        if (user!!.lives_in != null && user!!.lives_in!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.lives_in!!,
                    resources.getDrawable(R.drawable.ic_lives_in_orange_latest)
                )
            )
        }
        if (user!!.religion != null && user!!.religion!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.religion!!,
                    resources.getDrawable(R.drawable.ic_religion_orange)
                )
            )
        }
        if (user!!.zodiacSign != null && user!!.zodiacSign!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.zodiacSign!!,
                    resources.getDrawable(R.drawable.ic_star_sign_orange)
                )
            )
        }
        // The orientation value is turned into text and its list brackets are removed, so
        // ["Straight"] shows as "Straight".
        if (user != null && user!!.sexualOrientation != null &&
            user!!.sexualOrientation!!.isNotEmpty()
        ) {
            if (!user!!.sexualOrientation.equals("") &&
                user!!.sexualOrientation.toString() != "[]"
            ) {
                val sexualPreference: String = user!!.sexualOrientation.toString().replace("[", "").replace("]", "")
                userInfo.add(
                    UserPersonalSettings(
                        sexualPreference,
                        resources.getDrawable(R.drawable.ic_sexual_orientation_orange)
                    )
                )
            }
        }
        if (user!!.ethnicity != null && user!!.ethnicity!!.isNotEmpty()) {
            userInfo.add(
                UserPersonalSettings(
                    user!!.ethnicity!!,
                    resources.getDrawable(R.drawable.ic_ethnicity_orange)
                )
            )
        }

        val flexBox1 = _binding!!.contentScrolling.flex1
        val flexBox2 = _binding!!.contentScrolling.flex2
        // Chips alternate between two flexbox rows; the country card below is added to flex1 after
        // them.
        setItemInFlexBoxLayout(userInfo, flexBox1, flexBox2)
        // Inflates one country card and fills it with flags; if no country matches, the card is
        // still added, just without flags.
        if (user!!.country_grew_up_in != null &&
            user!!.country_grew_up_in!!.isNotEmpty()
        ) {
            if (user!!.country_grew_up_in!!.size > 0) {
                val inflater = LayoutInflater.from(context)
                val flexLayout: RelativeLayout
                flexLayout = inflater.inflate(
                    R.layout.view_profile_country_card_flex,
                    null,
                    false
                ) as RelativeLayout
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The full list from the country picker library, in English, is scanned for every
                // entry the user grew up in.
                val countryList = getCountryList()
                val flexl = flexLayout.findViewById<LinearLayout>(R.id.flex_item)
                params.setMargins(0, 0, 50, 25)
                // A flag is shown for each country whose phone code and name match
                for (countryAB in user!!.country_grew_up_in!!) {
                    for (country in countryList) {
                        // The "+" is stripped before comparing, so "+44" matches a phone code of
                        // "44"; the name check then tells apart countries that share a code.
                        if (countryAB.country_code!!
                                .replace("+", "") == country.phoneCode && country.englishName.contains(
                                countryAB.country_name!!, ignoreCase = true
                            )
                        ) {
                            val imageView = ImageView(context)
                            // Each flag is 56 by 36 pixels with small side margins.
                            val param = LinearLayout.LayoutParams(56, 36)
                            param.setMargins(10, 6, 0, 6)
                            imageView.layoutParams = param
                            imageView.setImageResource(country.flagID)
                            flexl.addView(imageView)
                        }
                    }
                }
                _binding!!.contentScrolling.flex1.addView(flexLayout, params)
            }
        }
        // These touch listeners only record where the finger is and return false, so the click
        // listener still receives the tap and reads xValue.
        _binding!!.imgHero.setOnTouchListener { v, event ->
            xValue = event.x
            yValue = event.y
            false
        }

        _binding!!.aboutLayoutParent.setOnTouchListener { v, event ->
            xValue = event.x
            yValue = event.y
            false
        }

        // A tap on the left half shows the previous photo, on the right half the next one
        _binding!!.imgHero.setSafeClickListener {
            // Left half of the screen; width * 50 / 100 uses integer math, so 1080 px gives 540. A
            // tap exactly on the midpoint meets both conditions.
            if ((xValue <= width * 50 / 100)) {
                // Stepping back from the first photo sets the position to images.size, and the
                // next check returns without changing the dots or pager.
                if (myCurrentPos == 0) {
                    myCurrentPos = user!!.images!!.size
                } else {
                    myCurrentPos--
                }
                if (myCurrentPos == user!!.images!!.size) {
                    return@setSafeClickListener
                }
                if (myCurrentPos == user!!.images!!.size) {
                    _binding!!.fullImageImgview.visibility = View.GONE
                    _binding!!.strechImgview.visibility = View.GONE
                } else {
                    _binding!!.fullImageImgview.visibility = View.VISIBLE
                    _binding!!.strechImgview.visibility = View.VISIBLE
                }
                createDots(myCurrentPos, user!!.images!!.size)
            }
            // Right half: with 3 photos, a tap at position 2 moves to 3, which equals the size, so
            // it returns; the next right tap wraps to 0 and redraws the dots.
            if ((xValue >= width * 50 / 100)) {
                if (myCurrentPos < user!!.images!!.size) {
                    myCurrentPos++
                } else {
                    myCurrentPos = 0
                }
                if (myCurrentPos == user!!.images!!.size) {
                    return@setSafeClickListener
                }
                if (myCurrentPos == user!!.images!!.size) {
                    _binding!!.fullImageImgview.visibility = View.GONE
                    _binding!!.strechImgview.visibility = View.GONE
                } else {
                    _binding!!.fullImageImgview.visibility = View.VISIBLE
                    _binding!!.strechImgview.visibility = View.VISIBLE
                }
                createDots(myCurrentPos, user!!.images!!.size)
            }
        }

        // Opens ShowImageFragment in mainLayoutHome on the back stack; a hazy profile first has
        // its photo list cut down to one picture.
        _binding!!.strechImgview.setSafeClickListener {
            val showImageFragment = ShowImageFragment()
            val args = Bundle()
            var makeBlurImage = false
            // A hazy profile only shows its hazy picture, or the first photo blurred by hand
            if ((user!!.userID != prefManager!!.getPreference("USER_ID") &&
                        !user!!.hazypicture.isNullOrBlank() &&
                        user!!.hazypicture == "true") ||
                (arguments!!.containsKey("hazy") && arguments!!.getBoolean("hazy"))
            ) {
                // makeBlurImage is true when the hazy image lacks a url or a thumbnail, since the
                // first real photo then fills the gap; for example a hazy url without a thumbnail
                // uses the first photo's thumbnail and blurs.
                val hazyPicture = UserImage()
                if (user!!.hazy_image != null && user!!.hazy_image!!.url != null) {
                    hazyPicture.setUrl(user!!.hazy_image!!.url)
                    makeBlurImage = false
                } else {
                    hazyPicture.setUrl(user!!.images!![0].url)
                    makeBlurImage = true
                }
                if (user!!.hazy_image != null && user!!.hazy_image!!.thumbnail != null) {
                    hazyPicture.setThumbnail(user!!.hazy_image!!.thumbnail)
                } else {
                    hazyPicture.setThumbnail(user!!.images!![0].thumbnail)
                    makeBlurImage = true
                }
                // This replaces user.images in place, so the pager data and later taps also see
                // only the hazy picture.
                user!!.images!!.clear()
                user!!.images!!.add(hazyPicture)
            }
            args.putParcelableArrayList("images", user!!.images!!)
            args.putBoolean("makeBlurImageManually", makeBlurImage)
            showImageFragment.arguments = args
            activity
                .supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.mainLayoutHome, showImageFragment)
                .commit()
        }

        // Opens the full-screen profile in id_frame_auth with this fragment's own arguments
        // bundle.
        _binding!!.fullImageImgview.setSafeClickListener {
            val showImageFragment = ViewProfileFullScreenFragment()
            showImageFragment.arguments = arguments
            activity
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.id_frame_auth, showImageFragment)
                .commit()
        }

        // On the about layout, right taps wrap from the last photo (size - 1) to 0, while stepping
        // back from 0 gives images.size, which createDots ignores.
        _binding!!.aboutLayoutParent.setSafeClickListener {
            if ((xValue <= width * 50 / 100)) {
                if (myCurrentPos == 0) {
                    myCurrentPos = user!!.images!!.size
                } else {
                    myCurrentPos--
                }
                createDots(myCurrentPos, user!!.images!!.size)
            }
            if ((xValue >= width * 50 / 100)) {
                if (myCurrentPos < user!!.images!!.size - 1) {
                    myCurrentPos++
                } else {
                    myCurrentPos = 0
                }
                createDots(myCurrentPos, user!!.images!!.size)
            }
        }

        // An offset of 0 means the app bar is fully expanded; any other offset shows the up icon.
        _binding!!.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mFab.setImageResource(R.drawable.ic_image_down)
            } else {
                mFab.setImageResource(R.drawable.ic_image_up)
            }
        })

        // Loads SendKismetConnectionFragment into the tabcontent container and shows it with its
        // hide overlay; the hide button below closes both.
        _binding!!.sendCrushLnr.setSafeClickListener {
            val currentFragment = SendKismetConnectionFragment()
            val args = Bundle()
            args.putString(
                "RECEIVER_ID",
                user!!.userID
            )
            args.putString("hazy_status", user!!.hazypicture)
            args.putBoolean("revealto", user!!.revealto!!)
            args.putBoolean("requestsent", user!!.requestsent!!)
            args.putString("hazy_status", user!!.hazypicture)
            currentFragment.setArguments(args)
            var transaction: FragmentTransaction
            // The context is cast to AppCompatActivity, so this needs an attached fragment.
            transaction = (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0)
                .replace(R.id.tabcontent, currentFragment)
            transaction.commit()

            _binding!!.tabcontent.visibility = View.VISIBLE
            _binding!!.hide.visibility = View.VISIBLE
        }
        _binding!!.hide.setSafeClickListener {
            _binding!!.tabcontent.visibility = View.GONE
            _binding!!.hide.visibility = View.GONE
        }

        // Gender "1" or "male" (any case) hides the reveal button; any other value hands it to
        // revealSettings, which shows it only for "female".
        val gender = prefManager!!.getPreference("gender", "1")
        if (gender == "1" || gender.equals("male", true)) {
            _binding!!.revealProfile.visibility = View.GONE
        } else {
            _binding!!.revealProfile.visibility = View.VISIBLE
            revealSettings(_binding!!.revealProfile, user!!)
        }
        // Removes whatever fragment sits in id_frame_auth (one must be there because of the !!),
        // tells mListener, and shows the action bar again.
        _binding!!.cross.setSafeClickListener {
            activity
                .supportFragmentManager
                .beginTransaction()
                .remove(activity.supportFragmentManager.findFragmentById(R.id.id_frame_auth)!!)
                .commit()
            if (mListener != null) {
                mListener!!.onFragmentRemoved(true)
            }
            val actionBar = activity.supportActionBar
            actionBar?.show()
        }
        // What back does depends on "where": "history" removes this fragment, "wish" and "match"
        // close the activity or this fragment, and anything else pops the back stack.
        _binding!!.backImageView.setSafeClickListener {
            if (arguments!!.getString("where").equals("history")) {
                if (activity is ChatActivity)
                    (activity as ChatActivity?)!!.exitFullScreen()
                else if (activity is MainActivity) {
                    (activity as MainActivity?)!!.exitFullScreen()
                }
                activity
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .remove(this)
                    .commit()
                val actionBar = activity.supportActionBar
                actionBar?.show()
            } else if (arguments!!.getString("where").equals("wish") ||
                arguments!!.getString("where").equals("match")
            ) {
                // A "fullscreen" argument set to true just removes this fragment with a fade and
                // stops.
                if (arguments!!.containsKey("fullscreen") &&
                    arguments!!.getBoolean("fullscreen")
                ) {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .remove(this)
                        .commit()
                    return@setSafeClickListener
                }
                // In match mode the whole host activity is closed; in wish mode the host must be
                // MainActivity for the exitFullScreen cast.
                if (arguments!!.getString("where").equals("match")) {
                    activity.finish()
                    if (mListener != null) {
                        mListener!!.onFragmentRemoved(true)
                    }
                    return@setSafeClickListener
                } else {
                    (activity as MainActivity).exitFullScreen()
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .remove(this)
                        .commit()
                    if (mListener != null) {
                        mListener!!.onFragmentRemoved(true)
                    }
                }
            } else {
                if (activity is ChatActivity)
                    (activity as ChatActivity?)!!.exitFullScreen()
                else if (activity is MainActivity) {
                    (activity as MainActivity?)!!.exitFullScreen()
                }
                if (arguments!!.getString("where").equals("match")) {
                    activity.finish()
                    if (mListener != null) {
                        mListener!!.onFragmentRemoved(true)
                    }
                } else {
                    // Other modes pop the back stack and show the action bar again.
                    activity.supportFragmentManager.popBackStack()
                    val actionBar = activity.supportActionBar
                    actionBar?.show()
                }
            }
        }
        // Collapses or expands the app bar and keeps flag_expanded and the arrow icon in step.
        mFab.setSafeClickListener {
            if (flag_expanded) {
                _binding!!.appBar.setExpanded(false)
                mFab.setImageResource(R.drawable.img_down_arrow)
                flag_expanded = false
            } else {
                _binding!!.appBar.setExpanded(true)
                mFab.setImageResource(R.drawable.img_up_arrow)
                flag_expanded = true
            }
        }
        _binding!!.contentScrolling.root.visibility = View.VISIBLE
    }

    /**
     * Always asks for the current user's own opinions, caches the raw JSON under "MY_OPINIONS",
     * then fills the section: with that list on your own profile, or with the viewed user's stored
     * opinions otherwise.
     */
    fun fetchOpinions() {
        ProgressDialogUtils.showDialog(activity)
        val data = JSONObject()
        data.put("userID", prefManager!!.getPreference("USER_ID", ""))
        Server(
            "https://prod.dating-app.example/v1//opinion/getMy",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(getActivity())
                    // The response must hold an "opinions" string; getString throws if it is
                    // missing.
                    prefManager!!.savePreference("MY_OPINIONS", jsonObject.getString("opinions"))
                    val type = object : TypeToken<ArrayList<MyOpinions>>() {}.type
                    val opinions: ArrayList<MyOpinions> =
                        Gson().fromJson(jsonObject.getString("opinions"), type)
                    if (user!!.userID == prefManager!!.getPreference("USER_ID", "")) {
                        setOpinions(opinions, user!!.display_name)
                    } else if (!user!!.opinions.isNullOrEmpty()) {
                        setOpinions(user!!.opinions!!, user!!.display_name!!)
                    }
                }

                // A failed request only closes the progress dialog and leaves the section as it
                // was.
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(getActivity())
                }

                override fun onResponse(jsonArray: JSONArray) {
                }
            },
            context
        ).callAPI("Bearer ${prefManager!!.getPreference<String>("x-auth")}", data)
    }

    /**
     * Renders an opinions list; an empty list returns before changing any view.
     */
    fun setOpinions(list: ArrayList<MyOpinions>, userName: String) {

        if (list.isEmpty()) return

        with(_binding!!.contentScrolling) {
            cantSeeOpinions.root.visibility = View.GONE
            // The "others_opinions_viewable" check decides here too, so even your own list can
            // show as locked when it is false.
            if (!prefManager!!.getPreference("others_opinions_viewable", false)) {
//      filled atleast 5 opinions of your own
                cantSeeOpinions.tvLockedOpinionsTitle.text =
                    "To see ${user!!.display_name}'s opinion,\nfill atleast 5 of yours."
                val opinionCount = prefManager!!.getPreference("my_opinions_filled", "0")
                cantSeeOpinions.tvFilledOpinions.text = "$opinionCount/10"
                cantSeeOpinions.root.visibility = View.VISIBLE
                cantSeeOpinions.tvFillOpinionsNow.setSafeClickListener {
                    val opinionsFragment = FragmentOpinions(object : FragmentDismissListener {
                        override fun onRemoved() {
                            fetchOpinions()
                        }
                    })
                    val args = Bundle()
                    args.putBoolean("show_all_done", false)
                    opinionsFragment.arguments = args
                    opinionsFragment.show(getActivity()!!.supportFragmentManager, "")
                    if (getActivity() is MainActivity) {
                        (getActivity() as MainActivity).fullScreen()
                    } else {
                        (getActivity() as ViewProfileActivity).fullScreen()
                    }
                }
            } else {
                horizontalOpinionsView.visibility = View.VISIBLE
                tvUserOpinions.visibility = View.VISIBLE
                seeAllOpinions.visibility = View.VISIBLE
                tvUserOpinions.text = "$userName's Opinions"

                val adapter = SelectedOpinionsAdapter(list, requireActivity(), 4, false, true)
                // Columns follow the list up to four: 2 opinions give 2 columns, 9 give 4.
                val spanCount = if (list.size < 4) list.size else 4
                recyclerviewOpinions.layoutManager = GridLayoutManager(getActivity(), spanCount)
                recyclerviewOpinions.adapter = adapter

                // "See all" opens OpinionsHistoryFragment for the viewed user's id and name.
                seeAllOpinions.setSafeClickListener {
                    val opinionsHistoryFragment = OpinionsHistoryFragment()
                    val args = Bundle()
                    args.putString("user_id", user?.userID)
                    args.putString("user_name", user?.display_name)
                    opinionsHistoryFragment.arguments = args
                    opinionsHistoryFragment.show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Sets three ring icons from a score string in half steps from "0" to "3": "1.5" gives one
     * full ring, one partial and one empty. Any other string leaves the icons as they were.
     */
    fun setAccuracy(accuracy: String) {

        when (accuracy) {
            "0" -> {
//                0 accurate
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
//        half of first ring shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
//         full 1 ring shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
//       One ring and half of second shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2" -> {
//        two rigs shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2.5" -> {
//        2 and half rings show
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
            }
            "3" -> {
//                3 accurate
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
            }
        }
    }
    /**
     * Throws if _binding is null; createDots uses it, so it needs an inflated view.
     */
    private val binding get() = _binding!!

    /**
     * Loads one user by id with a GET request, applies the hazy rule, and then runs the same
     * render steps as the argument path; isAnonymous overrides the server's flag only when
     * checkPresentInList is true.
     */
    private fun fetchProfile(id : String, isAnonymous:Boolean, checkPresentInList: Boolean){
        val token = prefManager!!.getPreference("x-auth","")
        ProgressDialogUtils.showDialog(activity)
        val url = "https://prod.backend.example/v1//users/$id"
        AndroidNetworking.get(url)
            .apply {
                // A non-blank "_ID" preference is also sent as a "key" header; the bearer token
                // comes from "x-auth".
                prefManager!!.getPreference("_ID","")?.let {
                    if (it.isNotBlank()){
                        addHeaders("key", it)
                    }
                }
                addHeaders("Authorization", "Bearer $token")
            }
            .build()
            .getAsJSONObject(object  :JSONObjectRequestListener{
                override fun onResponse(response: JSONObject) {
                    val list = object : TypeToken<UserModel>(){}.type
                    val gson = Gson()
                    // The whole JSON object is parsed straight into UserModel with Gson.
                    user = gson.fromJson(response.toString(), list)
                    var showAnonymous = if(user!!.hazypicture != null){
                        user!!.hazypicture.toBoolean()
                    }else{
                        false
                    }
                    // When the caller gave a "hazy" argument, that value replaces the server's
                    // hazypicture flag.
                    if(checkPresentInList){
                        showAnonymous = isAnonymous
                    }
                    // Anonymous profiles of other users show only their hazy picture, or a blurred first image
                    if(!user!!.userID.equals(prefManager!!.getPreference("USER_ID")) && showAnonymous){
                        val image = UserImage()
                        if(user!!.hazy_image != null && user!!.hazy_image.url != null)
                            image.url = user!!.hazy_image.url
                        else{
                            makeImageBlur = true
                            image.url = user!!.images[0].url
                        }
                        user!!.images.clear()
                        user!!.images.add(image)
                    }
                    // Same order as onViewCreated: warm the image cache, draw dots, then fill the
                    // views.
                    preloader(user!!.images)
                    createDots(myCurrentPos,user!!.images.size)
                    onCreateData()
                    // ChatActivity goes full screen here once data arrives; hideNavigation then
                    // hides the navigation bar below API level 30.
                    if (activity is ChatActivity) (activity as ChatActivity).fullScreen()
                    hideNavigation()
                }
                // On error only the progress dialog closes; user stays unset and onCreateData is
                // not called.
                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(activity)
                }
            });
    }

    /**
     * The Activity overload stores the host as AppCompatActivity; a host of any other type makes
     * the cast throw.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }

    /**
     * Rebuilds one dot per photo with the current one highlighted, shows the pager, hides the
     * about layout and scrolls the pager to that photo.
     */
    private fun createDots(current_postion: Int, arrayLength: Int) {
        // A position equal to the photo count is the past-the-end value the tap handlers can set;
        // then nothing is redrawn or moved.
        if (current_postion != arrayLength) {
            val _dotsLayout = binding.layoutDots
            _dotsLayout.removeAllViews()
            dotsImages = arrayOfNulls(arrayLength)
            for (i in 0 until arrayLength) {
                dotsImages!![i] = ImageView(activity)
                if (i == current_postion) {
                    dotsImages!![i]!!.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.white_selected_final))
                } else {
                    dotsImages!![i]!!.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.white_dot_final))
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 0, 0)
                _dotsLayout.addView(dotsImages!![i], params)
            }
            binding.mViewPager?.setVisibility(View.VISIBLE)
            binding.aboutLayout.root?.setVisibility(View.GONE)
            binding.mViewPager?.setCurrentItem(current_postion, true)
        }
    }
    /**
     * Posts both ids to the history-location endpoint; the reply goes to this fragment's
     * onResponse, which is empty.
     */
    fun getLocationAndTiming(friend_id : String) {
        val token = "Bearer " + prefManager!!.getPreference<String>("x-auth").toString()
        val myID : String? = prefManager!!.getPreference("USER_ID")
        val url = "https://prod.backend.example/v1/users/viewhistorylocation"
        val params = JSONObject()
        params.put("userId", myID)
        params.put("friendId", friend_id)

        val api = Server(url, this, context)
        api.callAPI(token, params)
    }

    /**
     * For each photo, posts a Glide load to the main thread, turning its url into the original
     * through Utils; loading into a CustomTarget puts the bitmap in Glide's caches without showing
     * it.
     */
    fun  preloader(images: ArrayList<UserImage>){
        val size = images.size
        var loadedImage = 0
        images.forEach{  image ->
                WishFragment.frontImages.clear()
                WishFragment.frontImages.add(image.url)
                // Posting to the main looper defers each load until the current work on that
                // thread is done; context!! then needs the fragment to still be attached.
                Handler(Looper.getMainLooper()).post({
                    val imageUrl = Utils().getOriginalURL(image.url, context!!)
                    Glide.with(context!!)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                loadedImage++
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })

                })
        }
    }



    /**
     * Sets up the reveal button, only when the stored gender is "female"; istobeReveal is worked
     * out once here, so taps choose reveal or unreveal from the state at setup time.
     */
    fun revealSettings(
        img_reveal: ImageView,
        user: UserModel
    ) {

        val prManager = PrefManager.getInstance(context)
        // REVEAL_TO holds the ids already revealed to; a missing set or a missing id means the
        // next tap reveals.
        val revealTo = prManager.getPreference("REVEAL_TO") as HashSet<String>?
        val istobeReveal = revealTo == null || revealTo.contains(user.getUserID()).not()

        if (prManager.getPreference("gender", "male").equals("female", true)) {
            img_reveal.visibility = View.VISIBLE
            val isHazyPic = prManager.getPreference<Boolean>("HAZY_PIC") as Boolean
            // With hazy pictures off and the profile hidden, the button is disabled; the tap
            // handler checks the same two preferences again when a tap arrives.
            if (isHazyPic.not() && prManager.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean) img_reveal.isEnabled = false


            setSafeClickListener(img_reveal) {


                if (istobeReveal) {

                    val isHazyPic = prManager.getPreference<Boolean>("HAZY_PIC") as Boolean
                    // In that same state a tap shows an explanation alert instead of revealing.
                    if (isHazyPic.not() && prManager.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean) {

                        val fragmentManager = activity.supportFragmentManager
                        val title = "Reveal Profile"
                        val msg =
                            "If you Want Use this Feature You Need To Hide Your Self In Settings OR turn your hazy setting ON "
                        val positiveBtn = "Okay"
                        val negativeBtn = ""
                        MainActivity.showBasicAlert(
                            title,
                            msg,
                            positiveBtn,
                            negativeBtn,
                            fragmentManager,
                            null,
                        )

                    } else {
                        val title = "Reveal Profile"
                        val msg = "Are you sure you want to reveal " + user.display_name
                        val positiveBtn = "Continue"
                        val negativeBtn = "Cancel"
                        val fragmentManager = activity.supportFragmentManager
                        // Reveal goes through a confirmation alert; Continue posts platform
                        // "android" and a one-id array to the reveal path ending in the "_ID"
                        // preference.
                        MainActivity.showBasicAlert(
                            title,
                            msg,
                            positiveBtn,
                            negativeBtn,
                            fragmentManager,
                            object : KismetRequestAdapter.ConfirmationClickListener {
                              override fun onClick(revealed: Boolean) {
                                val params = JSONObject()
                                params.put("platform", "android")
                                val id = JSONArray()
                                id.put(user.getUserID())

                                params.put("id", id)
                                val _ID = prManager.getPreference("_ID", "")
                                val url = "https://prod.backend.example/v1/users/reveal/$_ID"
                                // This fragment is the response listener, so the result lands in
                                // its empty onResponse and onError.
                                val server = Server(url, this@ViewProfileFragment, activity)
                                server.callRevealProfile(params)
                              }

                              override fun onCancelled() {
                              }
                            });
                    }
                } else {
                    // Unreveal asks through a plain AlertDialog; Continue posts the same body to
                    // the unreveal path.
                    AlertDialog.Builder(context!!)
                        .setMessage("Are You sure you want to unreveal " + user.display_name)
                        .setTitle("Reveal Profile")
                        .setCancelable(true)
                        .setPositiveButton(
                            "Continue"
                        ) { _, _ ->

                            val params = JSONObject()
                            params.put("platform", "android")
                            val id = JSONArray()
                            id.put(user.getUserID())

                            params.put("id", id)
                            val _ID = prManager.getPreference("_ID", "")
                            val url = "https://prod.backend.example/v1/unreveal/$_ID"
                            val server = Server(url, this, activity)
                            server.callRevealProfile(params)
                        }
                        .show()
                }
            }
        } else {
            img_reveal.visibility = View.GONE
        }
    }


    /**
     * Posts platform "android" and a one-element id array to the base url plus the given path plus
     * the "_ID" preference; the reply goes to this fragment's listener methods.
     */
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        var userIds = JSONArray()
        userIds.put(receiverID)
        val jsonObject = JSONObject()
        jsonObject.put("platform", "android")
        jsonObject.put("id", userIds)
        val revealID = prefManager.getPreference("_ID", "")
        val url = "https://prod.backend.example/v1/" + url + revealID
        val server = Server(url, this, context)
        server.callRevealProfile(jsonObject)
    }

    /**
     * Hides the whole chip block when the list is empty; otherwise chips alternate rows by index,
     * so 5 items put 0, 2 and 4 in flex1 and 1 and 3 in flex2.
     */
    fun setItemInFlexBoxLayout(
        list: ArrayList<UserPersonalSettings>,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout
    ) {
        if (list.size == 0)
            binding.contentScrolling?.llFlexViewProfile?.visibility = View.GONE
        else
            binding.contentScrolling?.llFlexViewProfile?.visibility = View.VISIBLE
        for (i in list.indices) {
            val layout = LayoutInflater.from(context!!).inflate(
                R.layout.layout_for_wish_flex,
                null, false
            ) as LinearLayout
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.setMargins(0, 0, 50, 25)
            val tv_list_name = layout.findViewById<View>(R.id.flex_item) as TextView
            val symbol = layout.findViewById<View>(R.id.m_symbol_image) as ImageView
            symbol.setImageDrawable(list[i].itemSymbol)
            tv_list_name.text = list[i].itemName
            if (i % 2 == 0)
                flex1.addView(layout, param)
            else
                flex2.addView(layout, param)
        }
    }

    /**
     * Replies to getLocationAndTiming, revealProfile and the reveal and unreveal calls arrive in
     * these three methods and are ignored.
     */
    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onError(errorString: String) {
    }

    /**
     * Puts every item as a small card with a white-tinted icon into one flexbox, with right and
     * bottom margins of 49 and 24 pixels.
     */
    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<UserPersonalSettings>,
        mFlexCard: FlexboxLayout
    ) {
        for (i in list.indices) {

            //inflate small card layout
            val mSmallCard = LayoutInflater.from(context!!).inflate(
                R.layout.wish_small_card_flex, null, false
            ) as RelativeLayout

            //add small card layout margin
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 49, 24)

            //initialize small card widgets
            val mWishName = mSmallCard.findViewById<TextView>(R.id.flex_item)
            val mWishSymbol = mSmallCard.findViewById<ImageView>(R.id.wish_symbol_image)

            mWishSymbol.setImageDrawable(list[i].itemSymbol)
            mWishSymbol.setColorFilter(ContextCompat.getColor(context!!, R.color.white))
            //set small card items information
            mWishName.text = list[i].itemName

            //add small card in mFlexCard (flex box layout)
            mFlexCard.addView(mSmallCard, params)

        }
    }

    /**
     * Great-circle distance by the haversine formula, converted from miles to kilometres. One
     * degree of latitude apart gives c ≈ 0.01745, about 69.1 miles, about 111.2 km, shown as "111
     * km away".
     */
    fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float):String{

        val Radius = 3958.75; // radius of earth in miles
        val dLat = Math.toRadians((lat_b - lat_a).toDouble())
        val dLng = Math.toRadians((lng_b - lng_a).toDouble())
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat_a.toDouble())) * cos(Math.toRadians(lat_b.toDouble())) *
                sin(dLng / 2) * sin(dLng / 2)
        // c is the central angle in radians; atan2 keeps it valid even when a is at 1 for opposite
        // points.
        val c =  2 * atan2(sqrt(a), sqrt(1- a));
        var dist = Radius * c;
        dist *= 1.6093   // miles to km
        val distKm = dist.toFloat()

        // Anything under 1 km, including the same point at 0 km, is shown as "1 km away".
        if(distKm<1)
            return "1 km away"

        // "%.0f" rounds to whole kilometres, so 12.6 becomes "13 km away".
        return "${String.format("%.0f", distKm)} km away"
    }

    /**
     * Match mode takes the place and times from the "lat", "lng", "first_seen" and "last_seen"
     * string arguments; other modes format times from user and take the place from user.location.
     */
    fun showMapAndTimes() {
        val type = arguments?.getString("where")
        if(type == "match") {
            val lat = arguments?.getString("lat", "0")
            // A "lat" of "0" means no known place, so FragmentNoMap opens with empty times.
            if(lat!="0") {
                val long = arguments?.getString("lng", "0")
                val firstSeen = arguments!!.getString("first_seen", "0")
                val lastSeen = arguments!!.getString("last_seen", "0")
                val mapFragment = FragmentMap()
                val bundle = Bundle()
                bundle.putDouble("lat",lat!!.toDouble())
                bundle.putDouble("long",long!!.toDouble())
                bundle.putString("first_seen",firstSeen)
                bundle.putString("last_seen",lastSeen)
                mapFragment.arguments=bundle
                mapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
            }
            else{
                val noMapFragment = FragmentNoMap()
                val bundle = Bundle()
                bundle.putString("first_seen","")
                bundle.putString("last_seen","")
                noMapFragment.arguments=bundle
                noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
            }
        }
        else{
            // Times use the same "time @ date" format as onCreateData and stay empty when
            // createdAt is null.
            var firstSeen = ""
            var lastSeen = ""
            if(user!!.createdAt!=null)
            {
                val simpleDateFormat = SimpleDateFormat("dd MMM,yy")
                val simpleTimeFormat = SimpleDateFormat("h:mm a")
                val currentTimeZone = TimeZone.getDefault()
                simpleDateFormat.timeZone = currentTimeZone

                val first_time = simpleTimeFormat.format(user!!.createdAt).replace("AM","am").replace("PM","pm")
                val first_date = simpleDateFormat.format(user!!.createdAt).replace(",","\'")
                firstSeen = "$first_time @ $first_date"
                val last_time = simpleTimeFormat.format(user!!.updatedAt).replace("AM","am").replace("PM","pm")
                val last_date = simpleDateFormat.format(user!!.updatedAt).replace(",","\'")
                lastSeen = "$last_time @ $last_date"
            }
            val location = user!!.location
            if(location != null) {
                val coordinates = location.coordinates
                if (coordinates != null && coordinates.isNotEmpty()) {
                    // Coordinates are [longitude, latitude], so index 1 is the latitude passed to
                    // FragmentMap.
                    val lat = coordinates[1]
                    val long = coordinates[0]
                    val mapFragment = FragmentMap()
                    val bundle = Bundle()
                    bundle.putDouble("lat",lat.toDouble())
                    bundle.putDouble("long",long.toDouble())
                    bundle.putString("first_seen",firstSeen)
                    bundle.putString("last_seen",lastSeen)
                    mapFragment.arguments=bundle
                    mapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
                } else {
                    val noMapFragment = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", firstSeen)
                    bundle.putString("last_seen", lastSeen)
                    noMapFragment.arguments = bundle
                    noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")
                }
            } else
                {
                    val noMapFragment = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", firstSeen)
                    bundle.putString("last_seen", lastSeen)
                    noMapFragment.arguments = bundle
                    noMapFragment.show((context as AppCompatActivity).supportFragmentManager, "")

                }
        }
    }

    /**
     * Country entries from the picker library in English, used to match phone codes and names for
     * the flags.
     */
    fun getCountryList(): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * Below API level 30 only: sets full-screen and no-limits window flags and sticky immersive
     * flags that hide the status and navigation bars.
     */
    fun toggleUiFlags(activity: Activity){
        if (Build.VERSION.SDK_INT < 30) {
            val decorView = activity.window.decorView
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }

    /**
     * Below API level 30 only: hides the navigation bar with sticky immersive mode while keeping
     * the layout stable.
     */
    fun hideNavigation() {

        if (Build.VERSION.SDK_INT < 30) {
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Tells the server that the given user's insta images expired, with a bearer token read
     * through the given context; all three callbacks ignore the result.
     */
    fun updateInstaImagesExpired(context: Context, userId: String) {

        val authToken = "Bearer "+ PrefManager.getInstance(context)
            .getPreference("x-auth", "").toString()
        val matchingParams = JSONObject()
        matchingParams.put("userID", userId)
        val server =
            Server("https://prod.backend.example/v1/insta/imageExpired", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onError(errorString: String) {
                }
            }, context)
        server.callAPI(authToken, matchingParams)
    }
}

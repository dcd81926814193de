package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileBinding
import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.ViewProfileActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.NearyByHistoryAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.fragments.wish.CrushClickListener
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.appbar.AppBarLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

// This file shows part 2 of 5 of the ViewProfileFragment class. This part fills the profile
// screen: the arguments and mode, the photos, the about and insta sections, the personal
// settings, the distance and the tap and click handlers. Members used here and declared in
// other parts:
//   fun setXValue(xValue: Float)
//   fun setYValue(yValue: Float)
//   fun showCustomToast()
//   fun fetchOpinions()
//   fun setOpinions(list: ArrayList<MyOpinions>, userName: String)
//   fun setAccuracy(accuracy: String)
//   private fun createDots(current_postion: Int, arrayLength: Int)
//   fun revealSettings(img_reveal: ImageView, user: UserModel)
//   fun setItemInFlexBoxLayout(list: ArrayList<UserPersonalSettings>, flex1: FlexboxLayout, flex2: FlexboxLayout)
//   fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float): String
//   fun showMapAndTimes()
//   fun getCountryList(): List<CCPCountry>
class ViewProfileFragment : Fragment(), OnResponseEventListner, OnMapReadyCallback {
    private var _binding: FragmentViewProfileBinding? = null
    private lateinit var activity: AppCompatActivity
    private var instaRecyclerView: RecyclerView? = null
    private lateinit var mFab: ImageView
    private var makeImageBlur = false
    private var myCurrentPos = 0
    private var prefManager: PrefManager? = null
    private var user: UserModel? = null
    private var xValue = 0f
    private var flag_expanded = true
    private val userInfo = ArrayList<UserPersonalSettings>()
    private var fromWhere = ""

    private var historyAdapter: NearyByHistoryAdapter? = null
    private var mCrushClickListener: CrushClickListener? = null
    private var wishAdapter: WishMainAdapter? = null
    private var mListener: FragmentRemovedListener? = null

    /**
     * One chip: a text label and its icon.
     */
    class UserPersonalSettings(var itemName: String, var itemSymbol: Drawable)

    /**
     * Fills every section from user for the mode in the "where" argument. _binding, user,
     * prefManager, activity, mFab and instaRecyclerView must all be set before the call, or the !!
     * and lateinit reads throw.
     */
    private fun onCreateData() {
        /**
         * Arguments are required, because without a bundle the !! throws. A missing "where" key
         * gives "", which takes the non-wish branches below.
         */
        fromWhere = arguments?.getString("where", "")!!
        if (fromWhere == "wish") {
            // A comp_score argument hides both the score ring and the send button in wish mode.
            // The same check is repeated below, after sendCrush is made visible again.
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
                    // The dialog thumbnail is the first photo, so user.images must not be empty
                    // when this is tapped.
                    args.putString("thumbnail", user!!.images!![0].url)
                    args.putString("match_percentage", user!!.matchPercentage)
                    dialog.arguments = args
                    dialog.show(activity.supportFragmentManager, "")
                }
                _binding!!.sendCrush?.visibility = View.VISIBLE
                if (prefManager!!.getPreference(
                        "SHOW_VIEW_PROFILE_ALERT",
                        false
                    )
                ) {
                    // The delay is in milliseconds. A value of zero or less shows the toast at
                    // once. The check uses the Int overload of getPreference and the post uses the
                    // Long overload.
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
        /**
         * On one's own profile, reporting is hidden and opinions are fetched instead of read from
         * user.opinions.
         */
        if (userId == prefManager!!.getPreference("USER_ID", "")) {
            _binding!!.contentScrolling.llReportUser.visibility = View.GONE
            fetchOpinions()
        } else {
            if (!user!!.opinions.isNullOrEmpty()) {
                // Others' opinions are shown only when others_opinions_viewable is set. Otherwise
                // the locked card shows my_opinions_filled out of 10.
                if (prefManager!!.getPreference("others_opinions_viewable", false)) {
                    setOpinions(user!!.opinions!!, user!!.display_name!!)
                } else {
                    _binding!!.contentScrolling.cantSeeOpinions.tvLockedOpinionsTitle.text =
                        "To see " + user!!.display_name + "'s opinion,\nfill atleast 5 of yours."
                    val filledOpinions = prefManager!!.getPreference("my_opinions_filled", "0")
                    _binding!!.contentScrolling.cantSeeOpinions.tvFilledOpinions.text =
                        "$filledOpinions/10"
                    _binding!!.contentScrolling.cantSeeOpinions.root.visibility = View.VISIBLE
                    _binding!!.contentScrolling.cantSeeOpinions.tvFillOpinionsNow.setSafeClickListener {
                        val fragmentOpinions = FragmentOpinions(object :
                            FragmentDismissListener {
                            override fun onDismiss() {
                                fetchOpinions()
                            }

                        })
                        val args = Bundle()
                        args.putBoolean("show_all_done", false)
                        fragmentOpinions.arguments = args
                        fragmentOpinions.show(getActivity()!!.supportFragmentManager, "")

                        // Any host other than MainActivity must be a ViewProfileActivity, or this
                        // cast throws.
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
        _binding!!.mViewPager?.setPagingEnabled(false)
        val width = displayMetrics.widthPixels
        /**
         * 500dp converted to pixels for the photo height. At density 3.0 this gives 1500.
         */
        val recyclerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            500f,
            displayMetrics
        )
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
        if (user!!.matchPercentage != null && user!!.userID != prefManager!!.getPreference(
                "USER_ID", ""
            )
        ) {
            // A negative percentage marks a user with no score yet. The string must parse as a
            // float. For example, "72.9" puts 72 on the ring because toInt truncates.
            if (user!!.matchPercentage!!.toFloat() < 0) {
                _binding!!.rlProgress?.visibility = View.GONE
                _binding!!.llAccuracy.visibility = View.GONE
                _binding!!.rlNewUser?.visibility = View.VISIBLE
            } else {
                _binding!!.rlProgress?.visibility = View.VISIBLE
                _binding!!.llAccuracy.visibility =
                    View.VISIBLE
                _binding!!.progressBarCircular?.progress =
                    user!!.matchPercentage!!.toFloat().toInt()
            }
        }
        /**
         * Only a ViewProfileActivity host, and only for a user with a score, reads
         * show_same_league_percentage_on_match. "0" shows the full score, "1" hides the ring and
         * accuracy, and "2" shows the ring with the percentage hidden behind imgBlurPercentage.
         * Any other value keeps the state set above.
         */
        if (activity is ViewProfileActivity)
            if (_binding!!.rlNewUser?.visibility != View.VISIBLE) {
                val sameLeaguePreference = prefManager!!.getPreference(
                    "show_same_league_percentage_on_match",
                    "0"
                )
                if (sameLeaguePreference == "0") {
                    // runOnUiThread runs the block at once when called on the main thread, and
                    // posts it otherwise.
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
                    _binding!!.rlProgress.visibility = View.GONE
                    _binding!!.llAccuracy.visibility = View.GONE
                } else if (sameLeaguePreference == "2") {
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
                    // Blur radius 12 with NORMAL style, spread over the whole "NN%" text.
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
        if (user!!.about_me != null && !user!!.about_me!!.isBlank()) {
            _binding!!.aboutLayout.aboutUser.text = user!!.about_me
        } else {
            _binding!!.aboutLayout.aboutUser.visibility = View.GONE
        }
        if (user!!.instaImages != null) {
            if (user!!.instaImages!!.size > 0) {
                _binding!!.aboutLayout.rlInsta.visibility = View.VISIBLE
                // The grid stays invisible until the adapter calls onInstaImagesExpired, the only
                // place that makes it visible.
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
                        override fun onInstaImagesExpired() {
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
                    val userImages =
                        ArrayList(user!!.instaImages!!.map { UserImage().apply { this.url = it } })
                    args.putInt("pos", 0)
                    args.putParcelableArrayList("images", userImages)
                    showFullImagesDialog.arguments = args
                    // Added without addToBackStack, so the fragment back stack does not remove it
                    // on Back.
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, showFullImagesDialog)
                        .commit()
                }
                _binding!!.contentScrolling.instaUserNameTextView.visibility = View.VISIBLE
                instaRecyclerView!!.visibility = View.VISIBLE
            }
            instaRecyclerView!!.layoutManager = GridLayoutManager(activity, 3)
            // This runs after the VISIBLE set above, so the grid always starts invisible here.
            // Only the onInstaImagesExpired callback shows it.
            instaRecyclerView!!.visibility = View.INVISIBLE
            instaRecyclerView!!.adapter = InstaImagesAdapter(
                user!!.instaImages!!,
                activity,
                "view",
                user!!.userID,
                object : InstaImagesExpired {
                    override fun onInstaImagesExpired() {
                        instaRecyclerView!!.visibility = View.VISIBLE
                    }
                }
            )
        }
        val disabledTriangle =
            _binding!!.triangleView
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

        /**
         * Giving rlProgress a no-op click listener makes it clickable, so its taps are consumed
         * here. The wish branch below replaces this listener.
         */
        _binding!!.rlProgress.setOnClickListener {
            return@setOnClickListener
        }
        if (fromWhere == "wish") {
            _binding!!.sendCrush.visibility = View.VISIBLE
            var remaining = 0
            // Subscribers get both allowances added, for example 2 + 5 shows 7. Others get only
            // the allowance without subscription. A total of 0 or less hides the badge.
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
            // Wish mode never shows the meeting time, the location info or the map.
            _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.visibility = View.GONE
            _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.visibility = View.GONE
            _binding!!.contentScrolling.imgArrow.visibility = View.GONE
            _binding!!.contentScrolling.mapCardview.visibility = View.GONE
            // Tapping needs mCrushClickListener and wishAdapter to be set, or the !! throws.
            _binding!!.rlProgress.setOnClickListener {
                mCrushClickListener!!.sameLeageClicked(
                    wishAdapter!!,
                    user!!
                )
            }
            _binding!!.rlNewUser?.setOnClickListener {
                return@setOnClickListener
            }

            _binding!!.sendCrush.setSafeClickListener {
                mCrushClickListener!!.onClickedListener(wishAdapter!!, user!!, this)
            }
        } else {
            // Match mode hides the send button. A missing "lat" argument reads as "0", which also
            // hides the time and location info.
            if (arguments?.getString("where").equals("match")) {
                _binding!!.sendCrush.visibility = View.GONE
                if (arguments?.getString("lat", "0").equals("0")) {
                    _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.visibility = View.GONE
                    _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.visibility =
                        View.GONE
                    _binding!!.contentScrolling.imgArrow.visibility = View.GONE
                    _binding!!.contentScrolling.mapCardview.visibility = View.GONE
                    // Only createdAt is checked, so updatedAt must be set whenever createdAt is.
                    // "h:mm a" gives e.g. "2:05 PM", lowered to "2:05 pm". "dd MMM,yy" has its
                    // comma turned into an apostrophe, giving day, short month, apostrophe and
                    // two-digit year.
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
                }
            } else {
                _binding!!.sendCrush.visibility = View.VISIBLE
                // The first true flag decides. Matches and received requests hide the button, and
                // sent requests, rejections and right swipes keep it. With no flag set it stays
                // visible.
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
                _binding!!.sendCrush.setSafeClickListener {
                    // A history adapter handles the request itself when present. Otherwise the
                    // dialog needs requestsent and revealto to be non-null and at least one photo.
                    if (historyAdapter != null) {
                        historyAdapter!!.sendKismetConnection(user!!, this)
                    } else {
                        val skcdn = SendKismetConnectionDialogNew(object : KismetRequestHandler {
                            override fun onRequest() {
                                fetchOpinions()
                            }
                        })
                        val args = Bundle()
                        args.putString("RECEIVER_ID", user!!.userID)
                        args.putBoolean("requestsent", user!!.requestsent!!)
                        // The concatenation always stores a string, which is "null" when
                        // hazypicture is null.
                        args.putString("hazy_status", "" + user!!.hazypicture)
                        args.putBoolean("revealto", user!!.revealto!!)
                        args.putString("url", user!!.images!![0].url!!)
                        skcdn.arguments = args
                        // Not cancelable, so only the dialog's own controls close it.
                        skcdn.isCancelable = false
                        skcdn.show(getActivity()!!.supportFragmentManager, "")
                    }
                }
                // Same format as in match mode. Again updatedAt must be set whenever createdAt is.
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
                // The default mode hides the distance row unless distance_away turns it on again
                // below.
                _binding!!.contentScrolling.llDistance.visibility = View.GONE
            }
        }
        if (user!!.age != null && !user!!.age!!.isBlank()) {
            _binding!!.contentScrolling.fab13.text =
                user!!.display_name + ", " + user!!.age
        } else {
            _binding!!.contentScrolling.fab13.text = user!!.display_name
        }
        /**
         * Joins education @ institute, a newline, then job @ company. For example: "BSc @
         * Uni\nEngineer @ Firm". With only an institute this gives " @ Uni\n".
         */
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
        /**
         * With no fields, pro is a lone "\n", which isNotBlank treats as empty, so the view is
         * hidden.
         */
        if (pro.isNotBlank()) {
            _binding!!.contentScrolling.profession.text = pro
        } else {
            _binding!!.contentScrolling.profession.visibility = View.GONE
        }
        _binding!!.contentScrolling.aboutHeading.text =  "About ${user!!.display_name}"
        _binding!!.contentScrolling.aboutUser.text = user!!.about_me
        if (user!!.current_location != null &&
            user!!.current_location!!.coordinates != null &&
            user!!.current_location!!.coordinates!!.isNotEmpty()
        ) {
            _binding!!.contentScrolling.tvDistance.visibility = View.VISIBLE
            _binding!!.contentScrolling.icLocation.visibility = View.VISIBLE
            // coordinates are read as longitude at index 0 and latitude at index 1, matching
            // getDistance's lng_a, lat_a order. Only emptiness is checked but index 1 is read, so
            // a location needs both values. Missing "long"/"lat" preferences give "0", which
            // measures from 0,0.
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
        /**
         * This runs after the mode branches, so a non-blank distance_away replaces the computed
         * distance text. It also shows llDistance again after the default branch hid it.
         */
        if (user!!.distance_away != null && !user!!.distance_away!!.isBlank()) {
            _binding!!.contentScrolling.tvDistance.visibility = View.VISIBLE
            _binding!!.contentScrolling.icLocation.visibility = View.VISIBLE
            _binding!!.contentScrolling.tvDistance.text = user!!.distance_away
            _binding!!.contentScrolling.llDistance.visibility = View.VISIBLE
        }

        _binding!!.contentScrolling.tvKismetTimeAndLocationInfo.setOnClickListener {
            showMapAndTimes()
        }

        _binding!!.contentScrolling.imageviewKismettimeAndLocInfo.setOnClickListener {
            showMapAndTimes()
        }
        _binding!!.contentScrolling.llKismetTimeInfo.setOnClickListener {
            showMapAndTimes()
        }
        /**
         * Chips are added in this fixed order, which becomes their order in the flex rows. Empty
         * or null fields add no chip.
         */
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
                var finalHeight = String.format("%.2f", user!!.height!!.toDouble())
                // Replacing ".0" before "." drops a leading zero in the inches. For example, 5.05
                // formats as "5.05" and becomes 5'5'', and 6 formats as "6.00" and becomes 6'0''.
                // The two decimals are therefore read as inches.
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
        if (user != null && user!!.sexualOrientation != null &&
            user!!.sexualOrientation!!.isNotEmpty()
        ) {
            // The value's toString is stripped of brackets, so a list printed as [A, B] shows as
            // "A, B".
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
        setItemInFlexBoxLayout(userInfo, flexBox1, flexBox2)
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
                val countryList = getCountryList()
                val flexl = flexLayout.findViewById<LinearLayout>(R.id.flex_item)
                params.setMargins(0, 0, 50, 25)
                // A flag is shown for each country whose phone code and name match
                for (countryAB in user!!.country_grew_up_in!!) {
                    for (country in countryList) {
                        // "+44" becomes "44" to compare with phoneCode. The name must also be
                        // contained, ignoring case, because one phone code can belong to several
                        // countries.
                        if (countryAB.country_code!!
                                .replace("+", "") == country.phoneCode && country.englishName.contains(
                                countryAB.country_name!!, ignoreCase = true
                            )
                        ) {
                            val imageView = ImageView(context)
                            // Flag size and margins are raw pixels, not dp.
                            val param = LinearLayout.LayoutParams(56, 36)
                            param.setMargins(10, 6, 0, 6)
                            imageView.layoutParams = param
                            imageView.setImageResource(country.flagID)
                            flexl.addView(imageView)
                        }
                    }
                }
                // Added after setItemInFlexBoxLayout, so the country card always comes last in
                // flex1.
                _binding!!.contentScrolling.flex1.addView(flexLayout, params)
            }
        }
        /**
         * Returning false leaves the touch unconsumed, so the click listener on the same view
         * still fires afterwards. The tap handlers below pick the side from xValue.
         */
        _binding!!.imgHero.setOnTouchListener { v, event ->
            setXValue(event.x)
            setYValue(event.y)
            false
        }

        _binding!!.aboutLayoutParent.setOnTouchListener { v, event ->
            setXValue(event.x)
            setYValue(event.y)
            false
        }

        // A tap on the left half shows the previous photo, on the right half the next one
        _binding!!.imgHero.setSafeClickListener {
            // myCurrentPos runs over 0..size, where size is a resting slot reached from either
            // end; there the handler returns without redrawing the dots. With 3 photos, left taps
            // from 0 go 3, 2, 1, 0. Both checks include the midpoint, so a tap exactly on it runs
            // both branches in turn. With a width of 1080, the midpoint is 540.
            if ((xValue <= width * 50 / 100)) {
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
            // With 3 photos, right taps from 0 go 1, 2, 3, then wrap to 0 because 3 is not below
            // size.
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
                val hazyPicture = UserImage()
                if (user!!.hazy_image != null && user!!.hazy_image!!.url != null) {
                    hazyPicture.setUrl(user!!.hazy_image!!.url)
                    makeBlurImage = false
                } else {
                    hazyPicture.setUrl(user!!.images!![0].url)
                    // Blurring by hand is requested whenever the url or the thumbnail falls back
                    // to the first real photo. These fallbacks need at least one image in
                    // user.images.
                    makeBlurImage = true
                }
                if (user!!.hazy_image != null && user!!.hazy_image!!.thumbnail != null) {
                    hazyPicture.setThumbnail(user!!.hazy_image!!.thumbnail)
                } else {
                    hazyPicture.setThumbnail(user!!.images!![0].thumbnail)
                    makeBlurImage = true
                }
                user!!.images!!.clear()
                user!!.images!!.add(hazyPicture)
            }
            args.putParcelableArrayList("images", user!!.images!!)
            args.putBoolean("makeBlurImageManually", makeBlurImage)
            showImageFragment.arguments = args
            // Added to the back stack, so Back returns to the profile.
            activity
                .supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.mainLayoutHome, showImageFragment)
                .commit()
        }

        _binding!!.fullImageImgview.setSafeClickListener {
            val showImageFragment = ViewProfileFullScreenFragment()
            // The full-screen view gets this fragment's own arguments bundle.
            showImageFragment.arguments = arguments
            activity
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.id_frame_auth, showImageFragment)
                .commit()
        }

        _binding!!.aboutLayoutParent.setSafeClickListener {
            // Here a forward tap wraps at size - 1, so with 3 photos it goes 0, 1, 2, 0. A
            // backward tap from 0 sets size and passes it to createDots as it is.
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

        /**
         * An offset of 0 means fully expanded. Any other offset shows the up icon.
         */
        _binding!!.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mFab.setImageResource(R.drawable.ic_image_down)
            } else {
                mFab.setImageResource(R.drawable.ic_image_up)
            }
        })

        _binding!!.sendCrushLnr.setSafeClickListener {
            val currentFragment = SendKismetConnectionFragment()
            val args = Bundle()
            args.putString(
                "RECEIVER_ID",
                user!!.userID
            )
            args.putString("hazy_status", user!!.hazypicture)
            // revealto and requestsent must be non-null when this is tapped.
            args.putBoolean("revealto", user!!.revealto!!)
            args.putBoolean("requestsent", user!!.requestsent!!)
            args.putString("hazy_status", user!!.hazypicture)
            currentFragment.setArguments(args)
            var transaction: FragmentTransaction
            // The context must be an AppCompatActivity, and the result replaces whatever is in
            // tabcontent.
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

        /**
         * An unset gender reads as "1", which hides the reveal control.
         */
        val gender = prefManager!!.getPreference("gender", "1")
        if (gender == "1" || gender.equals("male", true)) {
            _binding!!.revealProfile.visibility = View.GONE
        } else {
            _binding!!.revealProfile.visibility = View.VISIBLE
            revealSettings(_binding!!.revealProfile, user!!)
        }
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
        _binding!!.backImageView.setSafeClickListener {
            // History mode leaves full screen and removes only this fragment. Wish and match modes
            // with fullscreen = true just remove it. Match mode otherwise finishes the host
            // activity.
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
                    // Other modes pop the host's back stack and show the action bar again.
                    activity.supportFragmentManager.popBackStack()
                    val actionBar = activity.supportActionBar
                    actionBar?.show()
                }
            }
        }
        /**
         * flag_expanded changes only here. The offset listener above sets icons but leaves this
         * flag alone, and it starts as true.
         */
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
}

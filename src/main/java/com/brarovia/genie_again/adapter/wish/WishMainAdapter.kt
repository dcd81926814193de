/*
 * Binds each UserModel in list to a swipe card. Each card is a run of "cards": the user's photos
 * in a CustomViewPager, plus optional info cards for about text, a flexbox of personal details,
 * Instagram and opinions, with a row of dots marking the current one. onBindViewHolder resets the
 * recycled holder, counts the user's dots and builds the pager adapter and the detail chips. It
 * then wires next and previous taps whose counters live in closures created by that bind. In
 * single view mode the taps step through the cards inline; otherwise they call changeImage and
 * handleCardsView, which map a dot to a pager page or an info card. Fields such as mViewHolder,
 * mViewHolderMap, myCurrentPos and slidingImageAdapter are shared by all cards and reflect the
 * latest bind or tap, and the notify* methods use them to carry the page and pager height across
 * full-screen changes.
 */
package com.brarovia.genie_again.adapter.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.CardCantSeeOpinionsBinding
import admin.com.genie_dating_app.databinding.RvRowWishFlowBinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.InstaImagesWishAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.fragments.PreviewProfileFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.fragments.wish.CrushClickListener
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CircularRevealAnimForWishCrush
import com.brarovia.genie_again.utils.PixelUtil
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.setSafeClickListenerWithLessTime
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.flexbox.FlexboxLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import org.json.JSONArray
import org.json.JSONObject

/**
 * context must be the hosting activity: it supplies window metrics, resources and the fragment
 * manager, and several click paths cast it to MainActivity. viewProfile set to true hides the
 * distance and crush controls and makes a name tap open PreviewProfileFragment instead of
 * ViewProfileFragment. listener receives crush taps and score-ring taps.
 */
class WishMainAdapter(
    val context: AppCompatActivity,
    val list: List<UserModel>,
    val viewProfile: Boolean,
    val listener: CrushClickListener
) :
    RecyclerView.Adapter<WishMainAdapter.ThisViewHolder>() {
    /**
     * Last holder bound at each adapter position. Every bind overwrites the entry for its position
     * and nothing here removes entries, so a recycled holder can be reached under more than one
     * position. updateCrushCountInView and showClickHereAnimation read this map with !!, so they
     * need the position to have been bound already.
     */
    var mViewHolderMap: HashMap<Int, ThisViewHolder> = HashMap()
    /**
     * Holder that showClickHereAnimation last looked up, kept so hideClickAfter can hide its
     * img_translate later.
     */
    var clickHereViewHolder: ThisViewHolder? = null
    /**
     * Card position whose saved page is restored on its next bind; notifyFullScreen and
     * notifyExitFullScreen set it together with myPreviousImagePosition.
     */
    var currentCardPosition = 0
    /**
     * Most recently bound holder, whichever position it belongs to; it is overwritten by every
     * bind.
     */
    var mViewHolder: ThisViewHolder? = null
    /**
     * Page to resume on when currentCardPosition is bound again; every other position starts at 0.
     */
    var myPreviousImagePosition = 0
    /**
     * Adapter-wide current page or dot. Every bind and every next or previous tap on any card
     * updates it, and getMyCurrentPosition returns it.
     */
    var myCurrentPos = 0
    /**
     * When true, binds give the pager a taller page (see the height choice in onBindViewHolder)
     * and replay the restored position.
     */
    var fullScreen = false
    /**
     * Pager adapter created by the most recent bind only; the notify* methods resize just this
     * one.
     */
    private var slidingImageAdapter: SlidingImage_Adapter? = null
    /**
     * Set only through the secondary constructor. It changes the dot-count rule, the tap
     * navigation, the pager height and the line limit of the detail chips.
     */
    var singleViewMode = false
    /**
     * Stored by the secondary constructor and by the two single-view full-screen methods.
     */
    var viewHeight = 0

    /**
     * Runs the primary constructor first, so the field initializers have already set the mode to
     * false and the height to 0 before these assignments replace them.
     */
    constructor(
        context: AppCompatActivity,
        list: List<UserModel>,
        viewProfile: Boolean,
        listener: CrushClickListener,
        singleViewMode: Boolean,
        height: Int
    ) : this(context, list, viewProfile, listener) {
        this.singleViewMode = singleViewMode
        this.viewHeight = height
    }


    /**
     * Each holder gets its own binding; ThisViewHolder caches the views from it once, so binds do
     * not look views up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        // Here we inflate the corresponding
        // layout of the wish item
        val binding = RvRowWishFlowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ThisViewHolder(binding)
    }

    /**
     * One card per user in list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the page or dot last recorded by a bind or a tap on any card, which is not
     * necessarily the card on screen.
     */
    fun getMyCurrentPosition(): Int {
        return myCurrentPos
    }

    /**
     * Shows right_swiped_view with the liked-you text. After 1500 ms the view fades from full to
     * zero alpha over 500 ms and is set GONE when the fade ends. A call while the view is already
     * visible does nothing, so repeated calls do not queue overlapping fades.
     */
    fun showCustomToastForRightSwipe(right_swiped_view: View, userName: String) {
        if (context != null && right_swiped_view.visibility != View.VISIBLE) {
            right_swiped_view.findViewById<TextView>(R.id.right_swipe_text)!!.text =
                "$userName has already liked you"
            right_swiped_view.visibility = View.VISIBLE
            // Posted to the main looper whatever thread the caller is on; any exception inside the
            // runnable is swallowed.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        if (context != null) {
                            // The fade is skipped if something else hid the view during the 1.5 s
                            // wait.
                            if (right_swiped_view.visibility != View.GONE) {
                                val animation = AlphaAnimation(1.0f, 0.0f)
                                animation.duration = 500L
                                animation.interpolator = LinearInterpolator()
                                animation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }

                                    // GONE is set only after the fade, because a view animation
                                    // alone leaves the view's visibility unchanged.
                                    override fun onAnimationEnd(animation: Animation?) {
                                        right_swiped_view.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }
                                })
                                right_swiped_view.startAnimation(animation)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 1500L)
        }
    }

    /**
     * The header and message are filled in before CircularRevealAnimForWishCrush animates between
     * layout_main, mainSection and the inner layout root, so the revealed card already carries the
     * new text.
     */
    fun showCrushAlert(mViewHodler: ThisViewHolder, crushAlertMessage: String, crushAlertHeader: String) {
        mViewHodler.crushAlertMessageView.text = crushAlertMessage
        mViewHodler.crushAlertMessageHeaderView.text = crushAlertHeader
        CircularRevealAnimForWishCrush().animate(
            context, false, mViewHodler.layout_main,
            mViewHodler.mainSection, mViewHodler.innerLayout.root, 3000
        )
    }

    /**
     * Sends an empty JSON body with the stored "x-auth" value as a bearer token; all three
     * callbacks are empty, so the response and any error are ignored.
     */
    fun callCompatibilityAPI() {
        val prefManager = PrefManager.getInstance(context)
        // With no stored USER_ID the request is skipped entirely.
        if (prefManager.getPreference("USER_ID", "").equals("")) {
            return
        }
        val x_auth = "Bearer " + prefManager.getPreference("x-auth")
        val jsonObject = JSONObject()
        Server(
            "https://api.example/v1//swipe/compatibilityClick",
            object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(error: String) {
                }
            }, context
        ).callAPI(x_auth, jsonObject)
    }

    override fun onBindViewHolder(
        holder: ThisViewHolder,
        position: Int
    ) {


        // Only the card named by notifyFullScreen or notifyExitFullScreen resumes at its saved
        // page. For example, currentCardPosition 2 and myPreviousImagePosition 3 make position 2
        // start on page 3, while every other position starts on 0.
        myCurrentPos = if (currentCardPosition == position) {
            myPreviousImagePosition
        } else
            0

        // This and the other local counters below are captured by the next and previous click
        // lambdas. They therefore persist between taps on this holder and reset whenever the
        // holder is bound again.
        var myCurrentImagePosition = 0
        // Holders are recycled, so every conditional view is put back to its default before this
        // user's data is applied.
        holder.card_right_swiped.root.visibility = View.GONE
        holder.new_user.visibility = View.GONE
        holder.llAccuracy.visibility = View.VISIBLE
        holder.img_accuracy_updated.visibility = View.GONE
        holder.layout_opinions.visibility = View.GONE
        holder.send_crush.visibility = View.VISIBLE
        val user = list[position]

        // The accuracy-updated marker is shown only for users flagged with accuracy_updated.
        if (user.accuracy_updated) {
            holder.img_accuracy_updated.visibility = View.VISIBLE
        }
        holder.img_translate.visibility = View.GONE
        // Page of the image pager while stepping through cards in single view mode
        var myCurrentPagerPosition = 0
        // The holder must be registered in mViewHolder and mViewHolderMap before
        // updateCrushCountInView runs, because that method reads both with !!.
        mViewHolder = holder
        mViewHolderMap[position] = mViewHolder!!
        updateCrushCountInView(context, position)
        mViewHolder!!.mUser = user
        // Accuracy icons are set only when the value is non-null; see setAccuracy for the accepted
        // strings.
        user.accuracy?.let { setAccuracy(holder, it) }
        var myCurrentDotPosition = 0
        var secondCardState = false
        // True when any personal-detail field is filled, which means a details (chips) card
        // exists; see validateSecondCard.
        secondCardState = validateSecondCard(user)
        var opinionsCardState = false
        // True when the user has at least one opinion, which adds an opinions card.
        opinionsCardState = checkOpinionsCard(user)
        // The dot count starts as one per photo and is extended below.
        var lastCardPos = user.images.size
        val progress_bar_circular = holder.progress_bar_circular
        progress_bar_circular.max = 100
        // The score label and its percentage text are set for every user; the ring and badge below
        // decide which one is visible.
        holder.compatibility_score.text = "Same\nLeague"
        holder.compatibility_score_value_wish.text = "${user.matchPercentage}%"
        // A negative match percentage marks a user without a score: the progress ring and accuracy
        // row give way to the new_user badge. Otherwise the value is truncated into the 0–100
        // ring, so 72.9 gives progress 72.
        if (user.matchPercentage != null) {
            if (user.matchPercentage.toFloat() < 0) {
                holder.rl_progress.visibility = View.GONE
                holder.llAccuracy.visibility = View.GONE
                holder.img_accuracy_updated.visibility = View.GONE
                holder.new_user.visibility = View.VISIBLE
                holder.llAccuracy.visibility = View.GONE
                holder.img_accuracy_updated.visibility = View.GONE
            }else  progress_bar_circular.progress = user.matchPercentage.toFloat().toInt()
        }

        // Tapping the score ring forwards this adapter and the user to listener.sameLeageClicked.
        setSafeClickListener(holder.rl_progress) {
            listener.sameLeageClicked(this@WishMainAdapter, user)
        }
        setSafeClickListener(holder.new_user){
        }

        // Number of cards (images plus info cards) shown as dots
        if (singleViewMode) {
            val aboutMe = user.about_me
            lastCardPos = if (!aboutMe.isNullOrBlank() || user.getInstaImages().size > 0 || secondCardState) {
                user.images.size + 1
            }else user.images.size
        } else {
            val aboutMe = user.about_me
            // The when adds one dot for about text and one for the details card: 3 photos with
            // both give 5, with only one of them 4, with neither 3.
            lastCardPos = when {
                secondCardState && !aboutMe.isNullOrBlank() -> user.images.size + 2
                secondCardState || aboutMe.isNullOrBlank() -> {
                    if (secondCardState && (aboutMe.isNullOrBlank()))
                        user.images.size + 1
                    else user.images.size
                }
                else -> user.images.size + 1
            }
            // Instagram adds its own dot in this mode, so 3 photos with about text, details and
            // Instagram give 6.
            if (user.getInstaImages() != null && user.getInstaImages().size > 0)
                lastCardPos++
        }
        // Opinions add one more dot in both modes, so the 6 above becomes 7.
        if (opinionsCardState) {
            lastCardPos++
            val pos = lastCardPos
        }
        // Without Instagram images the thumbnail view is hidden.
        if (user.getInstaImages() == null || user.getInstaImages().size <= 0)
            holder.insta_imageview.visibility = View.GONE
        // Chips are rebuilt on every bind; setItemInFlexBoxLayout clears both flexbox layouts
        // before adding.
        setItemInFlexBoxLayout(user, holder.flex1, holder.flex2)
        if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
            // Shared by every expiry callback from this bind's Instagram adapter. The first report
            // of an expired link only sets it. The second hides the Instagram views, shows
            // insta_links_expired and reports the user through updateInstaImagesExpired.
            val instaExpired = Ref.BooleanRef()
            // The wish-screen grid is made INVISIBLE rather than GONE, so it keeps its layout
            // space while the title leads to the full gallery.
            holder.insta_recyclerview.visibility = View.GONE
            holder.insta_recyclerview_wish_screen.visibility = View.INVISIBLE
            // The Instagram icon is a different view in each mode; single view mode also shows the
            // tappable title.
            if (!singleViewMode) {
                holder.img_insta.visibility = View.VISIBLE
            }else {
                holder.img_insta_second.visibility = View.VISIBLE
                holder.insta_title.visibility = View.VISIBLE
            }
            holder.rl_insta.visibility = View.VISIBLE
            holder.insta_title.text = "${user.display_name}'s Instagram\n(Click here to view)"

            // Tapping the title opens every Instagram image through showInstaImages.
            setSafeClickListener (holder.insta_title){
                showInstaImages(user)
            }
            // Three-column grid. The adapter receives the raw instaImages list, the "view" mode
            // string and the user ID, and reports expiries through the callback below.
            holder.insta_recyclerview_wish_screen.layoutManager =
                GridLayoutManager(context, 3)
            holder.insta_recyclerview_wish_screen.adapter = InstaImagesWishAdapter(
                user.instaImages, context, "view", user.userID,
                object : InstaImagesExpired {
                    override fun linkExpired(value: Boolean, userId: String) {
                        // Reports for links that are still valid are ignored.
                        if (!value) return
                        if (instaExpired.element) {
                            holder.insta_title.visibility = View.GONE
                            holder.img_insta.visibility = View.GONE
                            holder.img_insta_second.visibility = View.GONE
                            holder.rl_insta.visibility = View.GONE
                            holder.insta_links_expired.visibility = View.VISIBLE
                            // update in database
                            updateInstaImagesExpired(context, user.userID)
                        } else {
                            instaExpired.element = true
                        }
                    }
                })

        } else {
            holder.img_insta.visibility = View.GONE
            holder.rl_insta.visibility = View.GONE
        }

        // Pager setup, dot drawing and page restoring run only when the images list is present.
        if (user.images != null) {
            // Both the dot counter and the image counter start from the restored position computed
            // at the top of the bind.
            myCurrentDotPosition = myCurrentPos
            myCurrentImagePosition = myCurrentPos
            // Paging is switched off on the CustomViewPager; page changes below all go through
            // setCurrentItem.
            holder.mViewPager.setPagingEnabled(false)
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // Page height depends on the mode. Normally it is screen height / 2.5, or / 2.0 in
            // full screen. Single view uses the whole height in full screen and the height minus
            // PixelUtil.dpToPx(110) otherwise. On a 2000 px tall screen that gives 800, 1000 or
            // 2000 px.
            var pageHeight = displayMetrics.heightPixels / 2.5
            if (fullScreen) {
                pageHeight = displayMetrics.heightPixels / 2.0
            }
            if (singleViewMode) {
                pageHeight = if (fullScreen) {
                    (displayMetrics.heightPixels).toDouble()
                }else (displayMetrics.heightPixels - PixelUtil.dpToPx(context, 110)).toDouble()
            }
            // Binds run on the main thread, so runOnUiThread executes at once and the Handler post
            // moves adapter creation to a later main-loop pass. The pager is therefore still
            // without this adapter while the code below runs, and slidingImageAdapter ends up
            // pointing at the adapter of whichever bind's post ran last.
            context.runOnUiThread {
                Handler(Looper.getMainLooper()).post {
                    slidingImageAdapter = SlidingImage_Adapter(
                        context, user.images, user.userID, holder.mViewPager,
                        width, pageHeight.toInt(), singleViewMode,
                    )
                    holder.mViewPager.adapter = slidingImageAdapter
                }
            }
            // Restores the photo overlay and the score widgets. The negative-percentage check is
            // repeated afterwards so a user without a score keeps the badge.
            holder.shade_ll.visibility = View.VISIBLE
            holder.rl_progress.visibility = View.VISIBLE
            holder.llAccuracy.visibility = View.VISIBLE
            if (user.accuracy_updated) {
                holder.img_accuracy_updated.visibility = View.VISIBLE
            }
            if (user.matchPercentage != null) {
                if (user.matchPercentage.toFloat() < 0) {
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.new_user.visibility = View.VISIBLE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                }
            }
            if (user.matchPercentage != null) {
                if (user.matchPercentage.toFloat() < 0) {
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.new_user.visibility = View.VISIBLE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                }
            }
            // Each bind starts on the photo layout with the about section hidden and the standard
            // crush drawable.
            holder.aboutLayout.visibility = View.GONE
            holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
            holder.rl_progress.visibility = View.VISIBLE
            holder.llAccuracy.visibility = View.VISIBLE
            if (user.accuracy_updated) {
                holder.img_accuracy_updated.visibility = View.VISIBLE
            }

            if (user.matchPercentage != null) {
                if (user.matchPercentage.toFloat() < 0) {
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.new_user.visibility = View.VISIBLE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                }
            }

            // Keeps every photo page except the current one alive, so 4 photos give a limit of 3.
            holder.mViewPager.offscreenPageLimit = user.images.size - 1

            // Dots are drawn for the restored position before the card contents are chosen.
            createDots(myCurrentDotPosition, holder, lastCardPos)
            // A restored position equal to the photo count is the first card after the photos. It
            // shows the about text when present; otherwise it shows the details chips together
            // with Instagram.
            if (myCurrentImagePosition == user.images.size) {
                val aboutMe = user.about_me
                if (!aboutMe.isNullOrBlank()) {
                    holder.ll_flex.visibility = View.GONE
                    holder.img_insta.visibility = View.GONE
                    holder.rl_insta.visibility = View.GONE
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.aboutLayout.visibility = View.VISIBLE
                    holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    holder.about_text.text = "About ${user.display_name}"
                    setSafeClickListener(holder.about_text) {
                    }
                    holder.about_user.visibility = View.VISIBLE
                    myCurrentPos = myCurrentDotPosition
                    holder.shade_ll.visibility = View.GONE
                } else {
                    holder.ll_flex.visibility = View.VISIBLE
                    if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                        holder.rl_insta.visibility = View.VISIBLE
                        if (!singleViewMode) {
                            holder.img_insta.visibility = View.VISIBLE
                        }else {
                            holder.img_insta_second.visibility = View.VISIBLE
                            holder.insta_title.visibility = View.VISIBLE
                        }
                    }
                    holder.about_text.text = "About ${user.display_name}"
                    setSafeClickListener(holder.about_text) {
                    }
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.aboutLayout.visibility = View.VISIBLE
                    holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    holder.about_user.visibility = View.GONE
                    myCurrentPos = myCurrentDotPosition
                    holder.shade_ll.visibility = View.GONE
                }
            } else if (myCurrentImagePosition == user.images.size + 1) {
                val aboutMe = user.about_me
                if (!aboutMe.isNullOrBlank() && secondCardState) {
                    holder.ll_flex.visibility = View.VISIBLE
                    if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                        holder.rl_insta.visibility = View.VISIBLE
                        if (!singleViewMode) {
                            holder.img_insta.visibility = View.VISIBLE
                        }else {
                            holder.img_insta_second.visibility = View.VISIBLE
                            holder.insta_title.visibility = View.VISIBLE
                        }
                    }
                    holder.about_text.text = "About ${user.display_name}"
                    setSafeClickListener(holder.about_text) {
                    }
                    holder.rl_progress.visibility = View.GONE
                    holder.llAccuracy.visibility = View.GONE
                    holder.img_accuracy_updated.visibility = View.GONE
                    holder.aboutLayout.visibility = View.VISIBLE
                    holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    holder.about_user.visibility = View.GONE
                    myCurrentPos = myCurrentDotPosition
                    holder.shade_ll.visibility = View.GONE
                } else {
                    holder.shade_ll.visibility = View.VISIBLE
                    holder.mViewPager.setCurrentItem(myCurrentDotPosition, true)
                }

            } else {
                // A restored position inside the photo range just moves the pager there with
                // animation.
                holder.shade_ll.visibility = View.VISIBLE
                holder.mViewPager.setCurrentItem(myCurrentDotPosition, true)
            }
        }


        // The about title and text are filled for every user, even while the about card is hidden,
        // so the taps below only have to toggle visibility.
        holder.about_text.text = "About ${user.display_name}"
        setSafeClickListener(holder.about_text) {
        }
        holder.about_user.text = user.about_me
        // Inter-word justification exists only from Android O (API 26); older versions keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.about_user.justificationMode = JUSTIFICATION_MODE_INTER_WORD
        }
        val prefManager = PrefManager.getInstance(context)
        // Distance is hidden in profile-view mode. Otherwise it is shown only when the user has
        // coordinates, which are read as [longitude, latitude]. They are compared with the stored
        // "long" and "lat" preferences, which default to "0".
        if (viewProfile) {
            holder.distance_txtview.visibility = View.GONE
            holder.ic_location.visibility = View.GONE
        } else {
            if (user.current_location != null && user.current_location.coordinates != null && user.current_location.coordinates.size != 0) {
                holder.distance_txtview.visibility = View.VISIBLE
                holder.ic_location.visibility = View.VISIBLE
                holder.distance_txtview.text =
                    getDistance(
                        user.current_location.coordinates[0].toFloat(),
                        user.current_location.coordinates[1].toFloat(),
                        prefManager.getPreference("long", "0").toFloat(),
                        prefManager.getPreference("lat", "0").toFloat()
                    )
            }
        }

        // Profile-view mode also removes the crush button and the remaining-count badge.
        if (viewProfile) {

            holder.send_crush.visibility = View.GONE
            holder.remaining_crush.visibility = View.GONE
        }

        // The main crush button and the alert card's send button both report the same user to
        // listener.onClickedListener, with null as the third argument.
        setSafeClickListener(holder.send_crush) {
            listener.onClickedListener(this@WishMainAdapter, user, null)
        }
        setSafeClickListener(holder.img_crush_send) {
            listener.onClickedListener(this@WishMainAdapter, user, null)
        }

        // Falls back to name only when display_name is exactly the empty string. The age, when
        // non-blank, is then appended after a comma, so age "27" turns the name into "<name>, 27".
        val display_name = if (user.display_name != "") {
            user.display_name
        } else {
            user.name
        }

        holder.tvdisplayName.text = display_name

        var name = display_name

        if (!user.age.isNullOrBlank())
            name = "$display_name, ${user.age}"

        holder.tvdisplayName.text = "$name"

        // Each line appends " @" and the place only when the place is non-blank, so job "Engineer"
        // at company "Studio" reads "Engineer @Studio".
        holder.var1ToShowOnProfile.text =
            "${user.education}${if (!user.institute.isNullOrBlank()) " @" + user.institute else ""}"
        holder.var2ToShowOnProfile.text =
            "${user.job_title}${if (!user.company_name.isNullOrBlank()) " @" + user.company_name else ""}"

        // A line is hidden only when both of its parts are blank.
        if (user.education.isNullOrBlank() && user.institute.isNullOrBlank()) {
            holder.var1ToShowOnProfile.visibility = View.GONE
        } else {
            holder.var1ToShowOnProfile.visibility = View.VISIBLE
        }
        if (user.job_title.isNullOrBlank() && user.company_name.isNullOrBlank()) {
            holder.var2ToShowOnProfile.visibility = View.GONE
        } else {
            holder.var2ToShowOnProfile.visibility = View.VISIBLE
        }

        val ivNextImage = holder.ivNextImage
        // Next tap: shows the crush controls again, since the opinions card hides them, then
        // advances one card unless already on the last.
        setSafeClickListenerWithLessTime(ivNextImage) {
            holder.send_crush.visibility = View.VISIBLE
            holder.remaining_crush.visibility = View.VISIBLE
            if (singleViewMode) {
                // Uses the same count as the bind's single-view rule: photos, plus one shared info
                // card, plus opinions. For example, 3 photos with about text and opinions give 5,
                // so dots 0–4.
                var cardCount = user.images.size
                val aboutMe = user.about_me
                if (!aboutMe.isNullOrBlank() || user.getInstaImages().size > 0 || secondCardState) {
                    cardCount = user.images.size + 1
                }
                if (opinionsCardState) {
                    cardCount++
                }
                // On the last dot the tap changes nothing.
                if (myCurrentDotPosition < cardCount - 1) {
                    myCurrentDotPosition++
                    myCurrentImagePosition++
                    if (myCurrentDotPosition == 1 && (!aboutMe.isNullOrBlank() || user.getInstaImages().size > 0 || secondCardState)) {
                        if (secondCardState) {
                            holder.ll_flex.visibility = View.VISIBLE
                        } else {
                            holder.ll_flex.visibility = View.GONE
                        }
                        if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                            if (!singleViewMode) {
                                holder.img_insta.visibility = View.VISIBLE
                            }else {
                                holder.img_insta_second.visibility = View.VISIBLE
                                holder.insta_title.visibility = View.VISIBLE
                            }
                            holder.rl_insta.visibility = View.VISIBLE
                        } else {
                            holder.img_insta.visibility = View.GONE
                            holder.rl_insta.visibility = View.GONE
                        }
                        holder.rl_progress.visibility = View.GONE
                        holder.llAccuracy.visibility = View.GONE
                        holder.img_accuracy_updated.visibility = View.GONE
                        holder.aboutLayout.visibility = View.VISIBLE
                        holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        holder.about_text.text = "About ${user.display_name}"
                        setSafeClickListener(holder.about_text) {
                        }
                        if (!aboutMe.isNullOrBlank()) {
                            holder.about_user.visibility = View.VISIBLE
                        } else {
                            holder.about_user.visibility = View.GONE
                        }

                        myCurrentPos = myCurrentDotPosition
                        holder.shade_ll.visibility = View.GONE
                    } else {
                        // Opinions take dot 3, or, with fewer than 3 photos, any dot past the
                        // photo count. Tracing 3 photos with about text and opinions, dots 0–4
                        // show photo 0, info card, photo 1, opinions, photo 2. The early return
                        // skips the createDots call below.
                        if (opinionsCardState && (myCurrentDotPosition == 3 || (user.images.size < 3 && myCurrentDotPosition > user.images.size))) {
                            holder.layout_opinions.visibility = View.VISIBLE
                            val opinions: ArrayList<MyOpinions> = user.opinions
                            setOpinions(opinions, user, holder, prefManager)
                            return@setSafeClickListenerWithLessTime
                        }
                        holder.layout_opinions.visibility = View.GONE
                        holder.rl_progress.visibility = View.VISIBLE
                        holder.llAccuracy.visibility = View.VISIBLE
                        if (user.accuracy_updated) {
                            holder.img_accuracy_updated.visibility = View.VISIBLE
                        }
                        if (user.matchPercentage != null) {
                            if (user.matchPercentage.toFloat() < 0) {
                                holder.rl_progress.visibility = View.GONE
                                holder.llAccuracy.visibility = View.GONE
                                holder.img_accuracy_updated.visibility = View.GONE
                                holder.new_user.visibility = View.VISIBLE
                                holder.llAccuracy.visibility = View.GONE
                                holder.img_accuracy_updated.visibility = View.GONE
                            }
                        }
                        holder.aboutLayout.visibility = View.GONE
                        holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        // Any other dot is the next photo. The pager counter advances on its own
                        // because info and opinion cards take dots but not pages.
                        myCurrentPagerPosition++
                        holder.shade_ll.visibility = View.VISIBLE
                        holder.mViewPager.setCurrentItem(
                            myCurrentPagerPosition,
                            true
                        )
                        myCurrentPos = myCurrentPagerPosition
                    }

                    createDots(myCurrentDotPosition, holder, lastCardPos)

                }
            } else {
                // Multi-card mode counts each extra card on its own: photos + about + Instagram +
                // opinions + details. For example, 3 photos with about text, details and opinions
                // give 6.
                var cardCount = user.images.size
                val aboutMe = user.about_me
                if (!aboutMe.isNullOrBlank()) {
                    cardCount = user.images.size + 1
                }
                if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                    cardCount = cardCount + 1
                }
                if (opinionsCardState)
                    cardCount = cardCount + 1
                if (secondCardState) {
                    cardCount = cardCount + 1
                }
                // changeImage maps the new dot to a page or card and redraws the dots;
                // myCurrentPos then records the pager page, not the dot.
                if (myCurrentDotPosition < (cardCount - 1)) {
                    myCurrentDotPosition++
                    changeImage(
                        myCurrentDotPosition, holder, user, secondCardState,
                        opinionsCardState, cardCount, prefManager
                    )
                    myCurrentPos = holder.mViewPager.currentItem
                }
            }
        }


        //previous
        val ivPreviosImage = holder.ivPreviosImage
        // Steps the dot back, never below 0, and redraws the dots before the card contents change.
        setSafeClickListenerWithLessTime(ivPreviosImage) {
            holder.send_crush.visibility = View.VISIBLE
            holder.remaining_crush.visibility = View.VISIBLE
            if (myCurrentDotPosition != 0) {
                myCurrentDotPosition--

            }
            createDots(myCurrentDotPosition, holder, lastCardPos)

            if (singleViewMode) {

                // Single view mode acts only while the image counter is above 0, and lowers that
                // counter at the end, mirroring the next tap.
                if (myCurrentImagePosition > 0) {
                    var cardCount = user.images.size
                    val aboutMe = user.about_me
                    if (!aboutMe.isNullOrBlank() || user.getInstaImages().size > 0 || secondCardState) {
                        cardCount = user.images.size + 1
                    }
                    if (opinionsCardState) {
                        cardCount++
                    }
                    // Uses the same mapping as the next tap: dot 1 is the info card, and opinions
                    // take dot 3 or a dot past the photos. Every other dot steps the pager back
                    // one page.
                    if (myCurrentDotPosition < cardCount - 1) {
                        if (myCurrentDotPosition == 1 && (!aboutMe.isNullOrBlank() || user.getInstaImages().size > 0 || secondCardState)) {
                            holder.layout_opinions.visibility = View.GONE
                            if (secondCardState) {
                                holder.ll_flex.visibility = View.VISIBLE
                            } else {
                                holder.ll_flex.visibility = View.GONE
                            }
                            if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                                if (!singleViewMode) {
                                    holder.img_insta.visibility = View.VISIBLE
                                }else {
                                    holder.img_insta_second.visibility = View.VISIBLE
                                    holder.insta_title.visibility = View.VISIBLE
                                }
                                holder.rl_insta.visibility = View.VISIBLE
                            } else {
                                holder.img_insta.visibility = View.GONE
                                holder.rl_insta.visibility = View.GONE
                            }
                            holder.rl_progress.visibility = View.GONE
                            holder.llAccuracy.visibility = View.GONE
                            holder.img_accuracy_updated.visibility = View.GONE
                            holder.aboutLayout.visibility = View.VISIBLE
                            holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                            holder.about_text.text = "About ${user.display_name}"
                            setSafeClickListener(holder.about_text) {
                            }
                            if (!aboutMe.isNullOrBlank()) {
                                holder.about_user.visibility = View.VISIBLE
                            } else {
                                holder.about_user.visibility = View.GONE
                            }

                            myCurrentPos = myCurrentDotPosition
                            holder.shade_ll.visibility = View.GONE

                        } else {
                            if (opinionsCardState && (myCurrentDotPosition == 3 || (user.images.size < 3 && myCurrentDotPosition > user.images.size))) {
                                holder.layout_opinions.visibility = View.VISIBLE
                                val opinions: ArrayList<MyOpinions> = user.opinions
                                setOpinions(opinions, user, holder, prefManager)
                                return@setSafeClickListenerWithLessTime
                            }
                            holder.layout_opinions.visibility = View.GONE
                            holder.rl_progress.visibility = View.VISIBLE
                            holder.llAccuracy.visibility = View.VISIBLE
                            if (user.accuracy_updated) {
                                holder.img_accuracy_updated.visibility = View.VISIBLE
                            }
                            if (user.matchPercentage != null) {
                                if (user.matchPercentage.toFloat() < 0) {
                                    holder.rl_progress.visibility = View.GONE
                                    holder.llAccuracy.visibility = View.GONE
                                    holder.img_accuracy_updated.visibility = View.GONE
                                    holder.new_user.visibility = View.VISIBLE
                                    holder.llAccuracy.visibility = View.GONE
                                    holder.img_accuracy_updated.visibility = View.GONE
                                    holder.llAccuracy.visibility = View.GONE
                                    holder.img_accuracy_updated.visibility = View.GONE
                                }
                            }
                            holder.aboutLayout.visibility = View.GONE
                            holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                            // The pager counter is clamped at 0, since the first photo is page 0.
                            if (myCurrentPagerPosition > 0)
                                myCurrentPagerPosition--
                            holder.shade_ll.visibility = View.VISIBLE
                            holder.mViewPager.setCurrentItem(
                                myCurrentPagerPosition,
                                true
                            )
                            myCurrentPos = myCurrentPagerPosition
                        }
                        createDots(myCurrentDotPosition, holder, lastCardPos)
                    }
                    myCurrentImagePosition--
                }

            } else {

                // Multi-card previous uses the same count as the next tap, in a different order
                // but with the same sum. changeImage then shows the dot that was already
                // decremented above.
                var cardCount = user.images.size
                val aboutMe = user.about_me
                if (!aboutMe.isNullOrBlank()) {
                    cardCount = user.images.size + 1
                }
                if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                    cardCount = cardCount + 1
                }
                if (secondCardState) {
                    cardCount = cardCount + 1
                }
                if (opinionsCardState)
                    cardCount = cardCount + 1
                if (myCurrentDotPosition < (cardCount - 1)) {
                    changeImage(
                        myCurrentDotPosition, holder, user, secondCardState,
                        opinionsCardState, cardCount, prefManager
                    )
                    myCurrentPos = holder.mViewPager.currentItem
                }
            }
        }

        // In full-screen binds the restored myCurrentPos is replayed, setting the dots and the
        // pager again when the position falls within the photos.
        if (fullScreen) {
            myCurrentDotPosition = myCurrentPos
            myCurrentImagePosition = myCurrentPos
            if (myCurrentDotPosition < user.images.size) {
                // Dots go to mViewHolder, which this bind set to holder, with the same length as
                // the initial draw.
                createDots(myCurrentDotPosition, mViewHolder!!, lastCardPos)
                if (myCurrentImagePosition == user.images.size) {
                    val aboutMe = user.about_me
                    if (!aboutMe.isNullOrBlank()) {
                        holder.ll_flex.visibility = View.GONE
                        holder.img_insta.visibility = View.GONE
                        holder.rl_insta.visibility = View.GONE
                        holder.rl_progress.visibility = View.GONE
                        holder.llAccuracy.visibility = View.GONE
                        holder.img_accuracy_updated.visibility = View.GONE
                        holder.aboutLayout.visibility = View.VISIBLE
                        holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        holder.about_text.text = "About ${user.display_name}"
                        setSafeClickListener(holder.about_text) {
                        }
                        holder.about_user.visibility = View.VISIBLE
                        holder.shade_ll.visibility = View.GONE
                        myCurrentPos = myCurrentDotPosition
                    } else {
                        holder.ll_flex.visibility = View.VISIBLE
                        if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                            holder.rl_insta.visibility = View.VISIBLE
                            if (!singleViewMode) {
                                holder.img_insta.visibility = View.VISIBLE
                            }else {
                                holder.img_insta_second.visibility = View.VISIBLE
                                holder.insta_title.visibility = View.VISIBLE
                            }
                        }
                        holder.about_text.text = "About ${user.display_name}"
                        setSafeClickListener(holder.about_text) {
                        }
                        holder.rl_progress.visibility = View.GONE
                        holder.llAccuracy.visibility = View.GONE
                        holder.img_accuracy_updated.visibility = View.GONE
                        holder.aboutLayout.visibility = View.VISIBLE
                        holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        holder.about_user.visibility = View.GONE
                        holder.shade_ll.visibility = View.GONE
                        myCurrentPos = myCurrentDotPosition
                    }

                } else if (myCurrentImagePosition == user.images.size + 1) {
                    val aboutMe = user.about_me
                    if (!aboutMe.isNullOrBlank() && secondCardState) {
                        holder.ll_flex.visibility = View.VISIBLE
                        if (user.getInstaImages() != null && user.getInstaImages().size > 0) {
                            holder.rl_insta.visibility = View.VISIBLE
                            if (!singleViewMode) {
                                holder.img_insta.visibility = View.VISIBLE
                            }else {
                                holder.img_insta_second.visibility = View.VISIBLE
                                holder.insta_title.visibility = View.VISIBLE
                            }
                        }
                        holder.about_text.text = "About ${user.display_name}"
                        setSafeClickListener(holder.about_text) {
                        }
                        holder.rl_progress.visibility = View.GONE
                        holder.llAccuracy.visibility = View.GONE
                        holder.img_accuracy_updated.visibility = View.GONE
                        holder.aboutLayout.visibility = View.VISIBLE
                        holder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        holder.about_user.visibility = View.GONE
                        holder.shade_ll.visibility = View.GONE

                        myCurrentPos = myCurrentDotPosition
                    } else {
                        holder.shade_ll.visibility = View.VISIBLE
                        holder.mViewPager.setCurrentItem(
                            myCurrentDotPosition,
                            true
                        )
                    }

                } else {
                    holder.shade_ll.visibility = View.VISIBLE
                    holder.mViewPager.setCurrentItem(
                        myCurrentDotPosition,
                        true
                    )
                }
            }
        }
        // Tapping the name opens the full profile over id_frame_auth with a fade. The user is
        // passed as a Parcelable, along with "where" = "wish", fetchLocation false and the current
        // MainActivity full-screen flag. context must be a MainActivity here, or the cast throws
        // ClassCastException.
        setSafeClickListener(holder.name_ll) {
            val fragment: Fragment = if (viewProfile)
                PreviewProfileFragment()
            else
                ViewProfileFragment(listener, this@WishMainAdapter)

            val bundle = Bundle()
            bundle.putParcelable("user", user)
            bundle.putString("where", "wish")
            bundle.putBoolean("fetchLocation", false)
            bundle.putBoolean("fullscreen", MainActivity.isFullScreen())

            fragment.arguments = bundle

            (context as MainActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .add(R.id.id_frame_auth, fragment).commit()


        }

    }

    /**
     * Loads the click-to-understand GIF onto the card at position, but only while that card's
     * score ring is visible. runOnUiThread runs the block at once only on the main thread. From
     * any other thread the block is queued and the method returns false before it runs. position
     * must already be bound, or the !! throws.
     */
    fun showClickHereAnimation(position: Int): Boolean {
        var clickAnimShown = false
        if (context != null) {
            context.runOnUiThread {
                clickHereViewHolder = mViewHolderMap[position]
                if (clickHereViewHolder!!.rl_progress.visibility == View.VISIBLE) {
                    Glide.with(context)
                        .asGif()
                        .load(R.raw.click_to_understand)
                        .into(clickHereViewHolder!!.img_translate)
                    clickHereViewHolder!!.img_translate.visibility = View.VISIBLE
                    clickAnimShown = true
                }
            }
        }
        return clickAnimShown
    }

    /**
     * Hides the GIF on the holder from the last showClickHereAnimation call; nothing happens if
     * that method has not run. context must be a MainActivity.
     */
    fun hideClickAfter() {
        (context as MainActivity).runOnUiThread {
            clickHereViewHolder?.img_translate?.visibility = View.GONE
        }
    }

    /**
     * Records the page to resume on for currentCardPosition; it takes effect on that card's next
     * bind. The latest pager is resized to the screen height minus PixelUtil.dpToPx(110), the same
     * height the exit methods use.
     */
    fun notifyFullScreen(fullScreen: Boolean, currentPos: Int, currentCardPosition: Int) {
        // Only the fields are updated here; the stored page takes effect when onBindViewHolder
        // next runs for currentCardPosition.
        this.fullScreen = fullScreen
        myPreviousImagePosition = currentPos
        this.currentCardPosition = currentCardPosition
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val coveredHeight = (displayMetrics.heightPixels - PixelUtil.dpToPx(context, 110)).toDouble()
        // Nothing is resized before the first posted pager adapter exists.
        slidingImageAdapter?.let {
            it.height = coveredHeight.toInt()
        }
    }

    /**
     * Full screen in single view mode gives the latest pager adapter the whole screen height; the
     * saved page and card position are left untouched.
     */
    fun notifyFullScreenInSingleViewMode(height: Int) {
        this.viewHeight = height
        fullScreen = true
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val coveredHeight = (displayMetrics.heightPixels - PixelUtil.dpToPx(context, 110)).toDouble()
        slidingImageAdapter?.let {
            it.height = heightPixels
        }
    }

    /**
     * Leaving full screen in single view mode restores the non-full-screen single-view page
     * height: screen height minus PixelUtil.dpToPx(110).
     */
    fun notifyExitFullScreenInSingleViewMode(height: Int) {
        this.viewHeight = height
        fullScreen = false
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val coveredHeight = (displayMetrics.heightPixels - PixelUtil.dpToPx(context, 110)).toDouble()
        slidingImageAdapter?.let {
            it.height = coveredHeight.toInt()
        }
    }

    /**
     * Also records the page to restore for currentCardPosition. Unlike notifyFullScreen, it needs
     * a pager adapter to exist already, or the !! throws.
     */
    fun notifyExitFullScreen(fullScreen: Boolean, currentPos: Int, currentCardPosition: Int) {
        this.fullScreen = fullScreen
        myPreviousImagePosition = currentPos
        this.currentCardPosition = currentCardPosition
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val coveredHeight = (displayMetrics.heightPixels - PixelUtil.dpToPx(context, 110)).toDouble()
        slidingImageAdapter!!.height = coveredHeight.toInt()
    }

    /**
     * Caches every view the adapter touches, including those inside the about, inner alert and
     * opinions sub-bindings.
     */
    class ThisViewHolder(view: RvRowWishFlowBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * User last bound to this holder.
         */
        var mUser: UserModel? = null
        val imgAccurateOne = view.imgAccurateOne
        val imgAccurateTwo = view.imgAccurateTwo
        val imgAccurateThree = view.imgAccurateThree
        val layout_dots = view.layoutDots
        val llAccuracy = view.llAccuracy
        val img_accuracy_updated = view.imgAccuracyUpdated
        val layout_main = view.layoutMain
        val card_right_swiped = view.cardRightSwiped
        val progress_bar_circular = view.progressBarCircular
        val img_translate = view.imgTranslate
        val rl_progress = view.rlProgress
        val new_user = view.rlNewUser
        val compatibility_score = view.compatibilityScore
        val compatibility_score_value_wish = view.compatibilityScoreValueWish
        val tv_userId = view.userId
        val age = view.age
        val insta_imageview = view.instaImageview
        val height = view.heightTv
        val tvdisplayName = view.idTvName
        val mViewPager: CustomViewPager = view.mViewPager
        val send_crush = view.sendCrush
        val crushAlertMessageHeaderView = view.innerLayout.crushAlertMessageHeaderView
        val name_ll = view.nameLl
        val var1ToShowOnProfile = view.var1ToShowOnProfile
        val ivNextImage = view.idNextImage
        val shade_ll = view.shadeLl
        val ivPreviosImage = view.idPreviousImage
        val var2ToShowOnProfile = view.var2ToShowOnProfile
        val view_profile = view.viewProfile

        val mainSection = view.mainSection
        val innerLayout = view.innerLayout
        val img_crush_send = view.innerLayout.imgCrushSend
        val crushAlertMessageView = view.innerLayout.crushAlertMessageView
        val aboutLayout = view.aboutLayout.root
        var about_user: TextView = view.aboutLayout.aboutUser
        var distance_txtview: TextView = view.distanceTxtview
        var ic_location: ImageView = view.location
        var about_text: TextView = view.aboutLayout.aboutText
        var flex1: FlexboxLayout = view.aboutLayout.flexboard1
        var flex2: FlexboxLayout = view.aboutLayout.flexboard2
        var rl_insta: RelativeLayout = view.aboutLayout.rlInsta
        val img_insta: ImageView = view.aboutLayout.imgInsta
        val img_insta_second: ImageView = view.aboutLayout.imgInstaSecond
        var ll_flex: LinearLayout = view.aboutLayout.llFlex
        var insta_title: TextView = view.aboutLayout.instaTitle
        var insta_recyclerview: RecyclerView = view.aboutLayout.instaRecyclerview
        var insta_recyclerview_wish_screen: RecyclerView =
            view.aboutLayout.instaRecyclerviewWishScreen
        val relative_layout: RelativeLayout = view.relativeLayout
        val insta_links_expired: TextView = view.aboutLayout.instaLinksExpired

        var layout_opinions: RelativeLayout = view.layoutOpinions.root
        var tv_user_opinions: TextView = view.layoutOpinions.tvUserOpinions
        var recyclerview_opinions: RecyclerView = view.layoutOpinions.recyclerviewOpinions
        var see_all_opinions: TextView = view.layoutOpinions.seeAllOpinions
        var layout_cant_see_opinions: CardCantSeeOpinionsBinding =
            view.layoutOpinions.layoutCantSeeOpinions

        var tv_locked_opinions_title: TextView = layout_cant_see_opinions.tvLockedOpinionsTitle
        var tv_filled_opinions: TextView = layout_cant_see_opinions.tvFilledOpinions
        var tv_fill_opinions_now: TextView = layout_cant_see_opinions.tvFillOpinionsNow
        var remaining_crush: TextView = view.remainingCrush

    }

    /**
     * Great-circle (haversine) distance between two points given longitude first, with an earth
     * radius of 3958.75 miles, converted and rounded to whole kilometres. Two points one degree of
     * latitude apart on the same meridian give c ≈ 0.017453, about 111.19 km, shown as "111
     * km\naway". Anything under 1 km also reads "1 km\naway".
     */
    fun getDistance(
        lng_a: Float,
        lat_a: Float,
        lng_b: Float,
        lat_b: Float
    ): String {
        var earthRadius = 3958.75
        val latDiff = Math.toRadians((lat_b - lat_a).toDouble())
        val lngDiff = Math.toRadians((lng_b - lng_a).toDouble())
        val a = (sin(latDiff / 2) * sin(latDiff / 2) +
                cos(Math.toRadians(lat_a.toDouble())) * cos(Math.toRadians(lat_b.toDouble())) *
                sin(lngDiff / 2) * sin(lngDiff / 2))
        // Central angle in radians between the two points.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // Miles converted to kilometres
        var distance = (c * earthRadius * 1.6093).toFloat()

        // Distances below 1.0 are reported as 1 km rather than 0.
        if (distance.compareTo(1) < 0) {
            return "1 km\naway"
        }
        // "%.0f" rounds half up to a whole number, so 12.5 shows as 13, using the default locale's
        // digits.
        val strDouble = String.format("%.0f", distance)
        return "$strDouble km\naway"
    }


    /**
     * With an active subscription the remaining count is the free allowance plus
     * crush_request_allowed; otherwise it is the free allowance alone. So 3 free and 5 subscribed
     * give 8, or 3 without a subscription. A count of 0 or less hides the badge.
     */
    fun updateCrushCountInView(context: Context, position: Int) {
        var crushRequestCount = 0

        val prefManager = PrefManager.getInstance(context)
        crushRequestCount = if (prefManager.getPreference(
                "subscription_active",
                false
            ) as Boolean
        ) {
            (prefManager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt() +
                    (prefManager.getPreference("crush_request_allowed", 0) as Number).toInt()
        } else {
            (prefManager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt()
        }

        // mViewHolder and the map entry for position are both updated; during onBindViewHolder
        // they are the same holder. If either is missing, its !! throws.
        val viewHolder = mViewHolderMap[position]
        if (crushRequestCount > 0) {
            mViewHolder!!.remaining_crush.text = "$crushRequestCount"
            mViewHolder!!.remaining_crush.visibility = View.VISIBLE


            viewHolder!!.remaining_crush.setText("$crushRequestCount")
            viewHolder.remaining_crush.setVisibility(View.VISIBLE)
        } else {
            mViewHolder!!.remaining_crush.visibility = View.GONE
            viewHolder!!.remaining_crush.setVisibility(View.GONE)
        }

    }


    /**
     * Rebuilds the dot row with arrayLenght dots: the selected one is 25x25 px, the rest 10x10 px,
     * all with 4 px side margins. A position equal to the length is pulled back to the last dot,
     * so position 5 of 5 selects dot 4; a larger position selects none.
     */
    private fun createDots(
        position: Int,
        thisViewHolder: ThisViewHolder,
        arrayLenght: Int
    ) {
        var dots = thisViewHolder.layout_dots
        var current_dot_position = position
        if (current_dot_position == arrayLenght)
            current_dot_position -= 1
        if (dots != null) {
            dots.removeAllViews()
        }

        val dotsCount = arrayLenght
        // New ImageViews are created on every call after removeAllViews, so dots from the previous
        // draw never remain.
        var dotArray = arrayOfNulls<ImageView>(dotsCount)

        for (i in 0 until dotsCount) {
            dotArray[i] = ImageView(context)
            if (i == current_dot_position) {
                dotArray[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_selected_final
                    )
                )

                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(25, 25)
                params.setMargins(4, 0, 4, 0)

                dots.addView(dotArray[i], params)
            } else {
                dotArray[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_dot_final
                    )
                )

                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(10, 10)
                params.setMargins(4, 0, 4, 0)

                dots.addView(dotArray[i], params)
            }
        }
    }

    /**
     * Builds one chip per filled personal detail, in a fixed order. It then spreads the chips
     * across flex1 and flex2 and adds one flag card for the countries the user grew up in.
     */
    fun setItemInFlexBoxLayout(
        user: UserModel,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout
    ) {
        val relativeLayoutList: MutableList<ViewProfileFragment.UserPersonalSettings> =
            ArrayList()
        val resources: Resources = context.resources
        if (!user.educationLevel.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.educationLevel,
                    resources.getDrawable(R.drawable.ic_edu_latest)
                )
            )
        }
        if (!user.drinking.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.drinking, resources.getDrawable(R.drawable.ic_drinking_latest)
                )
            )
        }
        if (!user.smoking.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.smoking, resources.getDrawable(R.drawable.ic_smoking_latest)
                )
            )
        }
        if (!user.pets.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.pets, resources.getDrawable(R.drawable.ic_pets)
                )
            )
        }
        if (!user.lookingFor.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.lookingFor, resources.getDrawable(R.drawable.ic_looking_for)
                )
            )
        }
        if (!user.relationship_status.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.relationship_status,
                    resources.getDrawable(R.drawable.ic_relationship_status_latest)
                )
            )
        }
        if (!user.kids.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.kids, resources.getDrawable(R.drawable.ic_kids_latest)
                )
            )
        }
        if (!user.kids_status.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.kids_status, resources.getDrawable(R.drawable.ic_kids_status_latest)
                )
            )
        }
        if (!user.politics.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.politics, resources.getDrawable(R.drawable.ic_political_view)
                )
            )
        }
        if (!user.exercise.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.exercise, resources.getDrawable(R.drawable.ic_exercise_latest)
                )
            )
        }
        // Height is formatted to two decimals and its point turned into a foot mark: "5.11" →
        // "5'11''", "5.05" → "5'5''", "6" → "6'0''". "5.1" becomes "5.10" and so "5'10''". An
        // unparsable value falls back to "0.0", which becomes "0'''".
        if (!user.height.isNullOrBlank()) {
            val formatedHeight =
                try {
                    String.format(java.util.Locale.US, "%.2f", user.height.toDouble())
                } catch (e: Exception) {
                    "0.0"
                }

            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    formatedHeight
                        .replace(".0", "\'")
                        .replace(".", "\'") + "''",
                    resources.getDrawable(R.drawable.ic_height_latest)
                )
            )
        }
        if (!user.lives_in.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.lives_in, resources.getDrawable(R.drawable.ic_lives_in)
                )
            )
        }
        if (!user.religion.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.religion, resources.getDrawable(R.drawable.ic_religion_latest)
                )
            )
        }
        if (!user.zodiacSign.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.zodiacSign, resources.getDrawable(R.drawable.ic_star_sign_latest)
                )
            )
        }
        // The orientation is shown as its string form without square brackets, so a value printing
        // "[A, B]" becomes "A, B"; one printing "[]" is skipped.
        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && !user.sexualOrientation.toString()
                .equals("[]")
        ) {
            var orientation: String = user.sexualOrientation.toString()
            orientation = orientation
                .replace("[", "")
                .replace("]", "")
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    orientation,
                    resources.getDrawable(R.drawable.ic_sexual_orientation_latest)
                )
            )
        }
        if (!user.ethnicity.isNullOrEmpty()) {
            relativeLayoutList.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.ethnicity, resources.getDrawable(R.drawable.ic_ethnicity_latest)
                )
            )
        }

        var add = true
        flex1.removeAllViews()
        flex2.removeAllViews()

        for (i in 0 until relativeLayoutList.size) {

            val getPersonalSetting =
                relativeLayoutList[i]

            // Each chip is a freshly inflated wish_small_card_flex with 7 px top and bottom
            // margins and 50 px to its right.
            val relativeLayout: RelativeLayout =
                (LayoutInflater.from(context).inflate(R.layout.wish_small_card_flex, null, false) as RelativeLayout)

            val pararms = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            pararms.setMargins(0, 7, 50, 7)
            val flexItem = relativeLayout.findViewById<TextView>(R.id.flex_item)!!
            // Single view allows two text lines per chip, otherwise one.
            if (singleViewMode)
                flexItem.maxLines = 2
            else flexItem.maxLines = 1
            relativeLayout.findViewById<ImageView>(R.id.wish_symbol_image)!!
                .setImageDrawable(
                    getPersonalSetting.itemSymbol
                )

            flexItem.setText(getPersonalSetting.itemName)

            if (add) {
                flex1.removeAllViews()
                flex2.removeAllViews()
                add = false
            }

            // Odd indices up to 13 go to flex2 and all others to flex1, so the rows alternate for
            // the first 14 chips. With all 16 details filled, chips 14 and 15 both land in flex1.
            if (i % 2 != 0 && i <= 13) {
                flex2.addView(relativeLayout, pararms)
            } else {
                flex1.addView(relativeLayout, pararms)
            }
        }

        /*Country Views*/
        val countryGrewIn = user.country_grew_up_in
        // Without any country no flag card is added.
        if (countryGrewIn == null || countryGrewIn.isEmpty() ||
            user.country_grew_up_in.size <= 0
        ) return
        val CCPCountryList = getCountryList()
        val flagRelativeLayout: RelativeLayout =
            (LayoutInflater.from(context).inflate(R.layout.wish_small_country_card_flex, null, false) as RelativeLayout)

        val linearLayout = flagRelativeLayout.findViewById<LinearLayout>(R.id.flex_item)!!
        val pararms = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        pararms.setMargins(0, 6, 50, 6)

        // A country matches when its phone code equals the user's code with "+" removed and its
        // English name contains the user's country name, ignoring case. The name test separates
        // countries that share a code, such as +1. Each match adds a 56x36 px flag.
        for (selectedC in countryGrewIn) {

            for (ccpc in CCPCountryList) {
                var userCC = selectedC.country_code.replace("+", "")
                val ccpCC: String = ccpc.phoneCode
                if (userCC.equals(ccpCC)) {
                    val country_name = ccpc.englishName
                    if (country_name.contains(selectedC.country_name, true)) {
                        val imageView = ImageView(context)
                        val params = LinearLayout.LayoutParams(56, 36)
                        params.setMargins(0, 6, 15, 6)
                        imageView.layoutParams = params
                        imageView.setImageResource(ccpc.flagID)
                        linearLayout.addView(imageView)
                    }

                }
            }
        }
        // The flag card joins flex2 when flex1 already holds chips, otherwise flex1. It is added
        // even when no flag matched.
        if (flex1.getChildCount() > 0)
            flex2.addView(flagRelativeLayout, pararms)
        else flex1.addView(flagRelativeLayout, pararms)
    }

    /**
     * The CountryCodePicker library's full country list with English names, loaded again on every
     * call.
     */
    fun getCountryList(): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * Maps a dot position in multi-card mode to what the card shows, then redraws dotsLenght dots.
     * Positions 0–3 are resolved here, 4 and above mostly through handleCardsView, and above 12
     * only the dots change. Tracing 3 photos with about text, details and opinions (6 dots): 0
     * photo 0, 1 about text, 2 photo 1, 3 details chips, 4 photo 2, 5 opinions.
     */
    fun changeImage(
        currentDotPosition: Int,
        thisViewHolder: ThisViewHolder,
        user: UserModel,
        secondCard: Boolean,
        opinionsCard: Boolean,
        dotsLenght: Int,
        prefManager: PrefManager
    ) {
        when (currentDotPosition) {
        // Position 0 is always the first photo, with the score widgets restored.
        0 -> {
            thisViewHolder.layout_opinions.visibility = View.GONE
            thisViewHolder.rl_progress.visibility = View.VISIBLE
            thisViewHolder.llAccuracy.visibility = View.VISIBLE
            if (user.accuracy_updated) {
                thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
            }

            if (user.accuracy_updated) {
                thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
            }

            if (user.matchPercentage != null) {
                if (user.matchPercentage.toFloat() < 0) {
                    thisViewHolder.rl_progress.visibility = View.GONE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    thisViewHolder.new_user.visibility = View.VISIBLE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                }
            }

            thisViewHolder.aboutLayout.visibility = View.GONE
            thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))

            thisViewHolder.shade_ll.visibility = View.VISIBLE

            thisViewHolder.mViewPager.setCurrentItem(
                currentDotPosition,
                true
            )

        }
        // Position 1 prefers the about text, then the details chips, then opinions, then photo 1,
        // and last the Instagram card. With none of these, only the opinions layout is hidden.
        1 -> {

            thisViewHolder.layout_opinions.visibility = View.GONE
            val aboutMe = user.about_me
            if (!aboutMe.isNullOrBlank()) {
                thisViewHolder.ll_flex.visibility = View.GONE
                thisViewHolder.img_insta.visibility = View.GONE
                thisViewHolder.rl_insta.visibility = View.GONE
                thisViewHolder.rl_progress.visibility = View.GONE
                thisViewHolder.llAccuracy.visibility = View.GONE
                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                thisViewHolder.aboutLayout.visibility = View.VISIBLE
                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                thisViewHolder.about_text.text = "About ${user.display_name}"
                setSafeClickListener(thisViewHolder.about_text) {
                }
                thisViewHolder.about_user.visibility = View.VISIBLE

                thisViewHolder.shade_ll.visibility = View.GONE


            } else {
                if (secondCard) {
                    thisViewHolder.ll_flex.visibility = View.VISIBLE
                    thisViewHolder.img_insta.visibility = View.GONE
                    thisViewHolder.rl_insta.visibility = View.GONE

                    thisViewHolder.about_text.text = "About ${user.display_name}"
                    setSafeClickListener(thisViewHolder.about_text) {
                    }
                    thisViewHolder.rl_progress.visibility = View.GONE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    thisViewHolder.aboutLayout.visibility = View.VISIBLE
                    thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    thisViewHolder.about_user.visibility = View.GONE

                    thisViewHolder.shade_ll.visibility = View.GONE

                } else
                    if (opinionsCard) {
                        thisViewHolder.layout_opinions.visibility = View.VISIBLE
                        val opinions = user.opinions
                        setOpinions(opinions, user, thisViewHolder, prefManager)
                    } else {
                        if (user.images.size > currentDotPosition) {
                            thisViewHolder.rl_progress.visibility = View.VISIBLE
                            thisViewHolder.llAccuracy.visibility = View.VISIBLE
                            if (user.accuracy_updated) {
                                thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                            }
                            if (user.matchPercentage != null) {
                                if (user.matchPercentage.toFloat() < 0) {
                                    thisViewHolder.rl_progress.visibility = View.GONE
                                    thisViewHolder.llAccuracy.visibility = View.GONE
                                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                    thisViewHolder.new_user.visibility = View.VISIBLE
                                    thisViewHolder.llAccuracy.visibility = View.GONE
                                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                }
                            }
                            thisViewHolder.aboutLayout.visibility = View.GONE
                            thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                            thisViewHolder.shade_ll.visibility = View.VISIBLE

                            thisViewHolder.mViewPager.setCurrentItem(
                                currentDotPosition,
                                true
                            )

                        } else {
                            if (user.getInstaImages().size > 0) {
                                thisViewHolder.rl_progress.visibility = View.VISIBLE
                                thisViewHolder.llAccuracy.visibility = View.VISIBLE
                                if (user.accuracy_updated) {
                                    thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                                }
                                if (user.matchPercentage != null) {
                                    if (user.matchPercentage.toFloat() < 0) {
                                        thisViewHolder.rl_progress.visibility = View.GONE
                                        thisViewHolder.llAccuracy.visibility = View.GONE
                                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                        thisViewHolder.new_user.visibility = View.VISIBLE
                                        thisViewHolder.llAccuracy.visibility = View.GONE
                                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                    }
                                }
                                thisViewHolder.aboutLayout.visibility = View.GONE
                                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                                thisViewHolder.ll_flex.visibility = View.GONE
                                if (user.getInstaImages().size > 0) {
                                    thisViewHolder.rl_insta.visibility = View.VISIBLE
                                    if (!singleViewMode) {
                                        thisViewHolder.img_insta.visibility = View.VISIBLE
                                    }
                                }
                                thisViewHolder.about_text.text =
                                    "${user.display_name}'s Instagram\n(Click here to view)"
                                setSafeClickListener(thisViewHolder.about_text) {
                                    showInstaImages(user)
                                }
                                thisViewHolder.rl_progress.visibility = View.GONE
                                thisViewHolder.llAccuracy.visibility = View.GONE
                                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                thisViewHolder.aboutLayout.visibility = View.VISIBLE
                                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                                thisViewHolder.about_user.visibility = View.GONE

                                thisViewHolder.shade_ll.visibility = View.GONE
                            }
                        }
                    }
            }
        }
        2 -> {
            thisViewHolder.layout_opinions.visibility = View.GONE
            val aboutMe = user.about_me
            // One info card sits before the second photo when about text, details or opinions
            // exist. With about text, dot 2 shows page 1; with no info at all it shows page 2.
            val aboutMePos = if (!aboutMe.isNullOrBlank() || (secondCard) || opinionsCard) 1 else 0

            if (user.images.size > (currentDotPosition - aboutMePos)) {
                thisViewHolder.rl_progress.visibility = View.VISIBLE
                thisViewHolder.llAccuracy.visibility = View.VISIBLE
                if (user.accuracy_updated) {
                    thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                }
                if (user.matchPercentage != null) {
                    if (user.matchPercentage.toFloat() < 0) {
                        thisViewHolder.rl_progress.visibility = View.GONE
                        thisViewHolder.llAccuracy.visibility = View.GONE
                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                        thisViewHolder.new_user.visibility = View.VISIBLE
                        thisViewHolder.llAccuracy.visibility = View.GONE
                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    }
                }
                thisViewHolder.aboutLayout.visibility = View.GONE
                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                thisViewHolder.shade_ll.visibility = View.VISIBLE

                thisViewHolder.mViewPager.setCurrentItem(
                    currentDotPosition - aboutMePos,
                    true
                )


            } else {
                // Past the photos, the details card comes first when both about text and details
                // exist, then opinions, then Instagram.
                if (!aboutMe.isNullOrBlank() && (secondCard)) {
                    thisViewHolder.ll_flex.visibility = View.VISIBLE
                    thisViewHolder.img_insta.visibility = View.GONE
                    thisViewHolder.rl_insta.visibility = View.GONE
                    thisViewHolder.about_text.text = "About ${user.display_name}"
                    setSafeClickListener(thisViewHolder.about_text) {
                    }
                    thisViewHolder.rl_progress.visibility = View.GONE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    thisViewHolder.aboutLayout.visibility = View.VISIBLE
                    thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    thisViewHolder.about_user.visibility = View.GONE
                    thisViewHolder.shade_ll.visibility = View.GONE
                } else
                    if (opinionsCard) {
                        val opinions = user.opinions
                        setOpinions(opinions, user, thisViewHolder, prefManager)
                        thisViewHolder.layout_opinions.visibility = View.VISIBLE
                    } else {
                        if (user.getInstaImages().size > 0) {
                            thisViewHolder.rl_progress.visibility = View.VISIBLE
                            thisViewHolder.llAccuracy.visibility = View.VISIBLE
                            if (user.accuracy_updated) {
                                thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                            }
                            if (user.matchPercentage != null) {
                                if (user.matchPercentage.toFloat() < 0) {
                                    thisViewHolder.rl_progress.visibility = View.GONE
                                    thisViewHolder.llAccuracy.visibility = View.GONE
                                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                    thisViewHolder.new_user.visibility = View.VISIBLE
                                    thisViewHolder.llAccuracy.visibility = View.GONE
                                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                }
                            }
                            thisViewHolder.aboutLayout.visibility = View.GONE
                            thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                            thisViewHolder.ll_flex.visibility = View.GONE
                            if (user.getInstaImages().size > 0) {
                                thisViewHolder.rl_insta.visibility = View.VISIBLE
                                if (!singleViewMode) {
                                    thisViewHolder.img_insta.visibility = View.VISIBLE
                                }else {
                                    thisViewHolder.img_insta_second.visibility = View.VISIBLE
                                    thisViewHolder.insta_title.visibility = View.VISIBLE
                                }
                            }
                            thisViewHolder.about_text.text =
                                "${user.display_name}'s Instagram\n(Click here to view)"
                            setSafeClickListener(thisViewHolder.about_text) {
                                showInstaImages(user)
                            }
                            thisViewHolder.rl_progress.visibility = View.GONE
                            thisViewHolder.llAccuracy.visibility = View.GONE
                            thisViewHolder.img_accuracy_updated.visibility = View.GONE
                            thisViewHolder.aboutLayout.visibility = View.VISIBLE
                            thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                            thisViewHolder.about_user.visibility = View.GONE

                            thisViewHolder.shade_ll.visibility = View.GONE

                        }
                    }
            }
        }
        3 -> {
            thisViewHolder.layout_opinions.visibility = View.GONE
            val aboutMe = user.about_me
            // Opinions are not part of this offset. They take dot 3 whenever an about or details
            // card exists, unless the about-plus-details case below claims it first.
            val aboutMePos = if (!aboutMe.isNullOrBlank() || (secondCard)) 1 else 0
            if (!aboutMe.isNullOrBlank() && (secondCard) &&
                (user.images.size > 1)
            ) {
                thisViewHolder.ll_flex.visibility = View.VISIBLE
                thisViewHolder.img_insta.visibility = View.GONE
                thisViewHolder.rl_insta.visibility = View.GONE
                thisViewHolder.about_text.text = "About ${user.display_name}"
                setSafeClickListener(thisViewHolder.about_text) {
                }
                thisViewHolder.rl_progress.visibility = View.GONE
                thisViewHolder.llAccuracy.visibility = View.GONE
                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                thisViewHolder.aboutLayout.visibility = View.VISIBLE
                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                thisViewHolder.about_user.visibility = View.GONE
                thisViewHolder.shade_ll.visibility = View.GONE
            } else if (opinionsCard && aboutMePos > 0) {
                val opinions = user.opinions
                setOpinions(opinions, user, thisViewHolder, prefManager)
                thisViewHolder.layout_opinions.visibility = View.VISIBLE
            } else {
                // Reached only without that pairing; the page is the dot minus the offsets. With
                // opinions but no about or details card that is 3 - 0 - 1 = page 2; with nothing
                // extra, page 3.
                if (user.images.size > (currentDotPosition - aboutMePos - if (opinionsCard) 1 else 0)) {
                    thisViewHolder.rl_progress.visibility = View.VISIBLE
                    thisViewHolder.llAccuracy.visibility = View.VISIBLE
                    if (user.accuracy_updated) {
                        thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                    }
                    if (user.matchPercentage != null) {
                        if (user.matchPercentage.toFloat() < 0) {
                            thisViewHolder.rl_progress.visibility = View.GONE
                            thisViewHolder.llAccuracy.visibility = View.GONE
                            thisViewHolder.img_accuracy_updated.visibility = View.GONE
                            thisViewHolder.new_user.visibility = View.VISIBLE
                            thisViewHolder.llAccuracy.visibility = View.GONE
                            thisViewHolder.img_accuracy_updated.visibility = View.GONE
                        }
                    }
                    thisViewHolder.aboutLayout.visibility = View.GONE
                    thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                    thisViewHolder.shade_ll.visibility = View.VISIBLE

                    thisViewHolder.mViewPager.setCurrentItem(
                        currentDotPosition - aboutMePos - if (opinionsCard) 1 else 0,
                        true
                    )

                } else {
                    if (user.getInstaImages().size > 0) {
                        thisViewHolder.rl_progress.visibility = View.VISIBLE
                        thisViewHolder.llAccuracy.visibility = View.VISIBLE
                        if (user.accuracy_updated) {
                            thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                        }
                        if (user.matchPercentage != null) {
                            if (user.matchPercentage.toFloat() < 0) {
                                thisViewHolder.rl_progress.visibility = View.GONE
                                thisViewHolder.llAccuracy.visibility = View.GONE
                                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                                thisViewHolder.new_user.visibility = View.VISIBLE
                                thisViewHolder.llAccuracy.visibility = View.GONE
                                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                            }
                        }
                        thisViewHolder.aboutLayout.visibility = View.GONE
                        thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        thisViewHolder.ll_flex.visibility = View.GONE
                        if (user.getInstaImages().size > 0) {
                            thisViewHolder.rl_insta.visibility = View.VISIBLE
                            if (!singleViewMode) {
                                thisViewHolder.img_insta.visibility = View.VISIBLE
                            }else {
                                thisViewHolder.img_insta_second.visibility = View.VISIBLE
                                thisViewHolder.insta_title.visibility = View.VISIBLE
                            }
                        }
                        thisViewHolder.about_text.text =
                            "${user.display_name}'s Instagram\n(Click here to view)"
                        setSafeClickListener(thisViewHolder.about_text) {
                            showInstaImages(user)
                        }
                        thisViewHolder.rl_progress.visibility = View.GONE
                        thisViewHolder.llAccuracy.visibility = View.GONE
                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                        thisViewHolder.aboutLayout.visibility = View.VISIBLE
                        thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                        thisViewHolder.about_user.visibility = View.GONE

                        thisViewHolder.shade_ll.visibility = View.GONE
                    }
                }
            }
        }
        4 -> {
            val aboutMe = user.about_me
            // With both about text and details, opinions are left out here because dot 5 shows
            // them in that case.
            var cardCount = if (!aboutMe.isNullOrBlank()) 1 else 0
            if (secondCard)
                cardCount++
            thisViewHolder.layout_opinions.visibility = View.GONE
            handleCardsView(
                currentDotPosition,
                thisViewHolder,
                user,
                secondCard,
                if (cardCount == 2) false else opinionsCard
            )
        }
        5 -> {
            thisViewHolder.layout_opinions.visibility = View.GONE
            val aboutMe = user.about_me
            var cardCount = if (!aboutMe.isNullOrBlank()) 1 else 0
            if (secondCard)
                cardCount++
            if (opinionsCard && cardCount == 2) {
                val opinions = user.opinions
                setOpinions(opinions, user, thisViewHolder, prefManager)
                thisViewHolder.layout_opinions.visibility = View.VISIBLE
            } else {
                handleCardsView(
                    currentDotPosition,
                    thisViewHolder,
                    user,
                    secondCard,
                    opinionsCard
                )
            }
        }
        // Later dots map to photos by subtracting the number of info cards placed before them.
        6, 7, 8, 9, 10, 11, 12 -> {
            thisViewHolder.layout_opinions.visibility = View.GONE
            handleCardsView(
                currentDotPosition,
                thisViewHolder,
                user,
                secondCard,
                opinionsCard
            )
        }
    }
    // Dots are redrawn for every position, including positions no branch handles.
    createDots(currentDotPosition, thisViewHolder, dotsLenght)

}

    /**
     * Turns the card into the opinions view, hiding the score, about section, crush controls and
     * overlay. When the "others_opinions_viewable" preference is false, it shows a locked card
     * with "my_opinions_filled"/10 and a fill-now button instead of the list.
     */
    fun setOpinions(
        list: java.util.ArrayList<MyOpinions>,
        user: UserModel,
        thisViewHolder: ThisViewHolder,
        prefManager: PrefManager
    ) {
        thisViewHolder.rl_progress.visibility = View.GONE
        thisViewHolder.llAccuracy.visibility = View.GONE
        thisViewHolder.img_accuracy_updated.visibility = View.GONE
        thisViewHolder.aboutLayout.visibility = View.GONE
        thisViewHolder.send_crush.visibility = View.GONE
        thisViewHolder.remaining_crush.visibility = View.GONE
        thisViewHolder.remaining_crush.visibility = View.GONE
        thisViewHolder.about_user.visibility = View.GONE
        thisViewHolder.shade_ll.visibility = View.GONE
        thisViewHolder.new_user.visibility = View.GONE
        thisViewHolder.layout_cant_see_opinions.root.visibility = View.GONE
        if (!prefManager.getPreference("others_opinions_viewable", false)) {
            thisViewHolder.layout_cant_see_opinions.root.visibility = View.VISIBLE
            thisViewHolder.tv_locked_opinions_title.text =  "To see ${user.display_name}'s opinion,\n" +
                    "fill atleast 5 of yours."
            val myFilledOpinions = prefManager.getPreference("my_opinions_filled","0")
            thisViewHolder.tv_filled_opinions.text = "$myFilledOpinions/10"

            // Opens FragmentOpinions. When it is removed, setOpinions runs again on the same
            // holder, so the list appears once the preference allows it.
            setSafeClickListener(thisViewHolder.tv_fill_opinions_now){

            val opinionsFragment =
                FragmentOpinions(
                    object : FragmentDismissListener {
                        override fun onRemoved() {
                            setOpinions(list,user,thisViewHolder,prefManager)
                        }
                    })
            val bundleOpinion = Bundle()
            bundleOpinion.putBoolean("show_all_done", false)
            opinionsFragment.arguments = bundleOpinion
            opinionsFragment.show((context as MainActivity).supportFragmentManager, "")
            }
            return
        }
        thisViewHolder.tv_user_opinions.visibility = View.VISIBLE
        thisViewHolder.see_all_opinions.visibility = View.VISIBLE
        thisViewHolder.tv_user_opinions.text = "${user.display_name}'s Opinions"
        // Single view shows up to 8 opinions, otherwise 4. Columns equal the opinion count when it
        // is below 4, so 2 opinions give 2 columns and 6 give 4. Callers reach this point only
        // after checkOpinionsCard found at least one opinion; a count of 0 would make
        // GridLayoutManager throw.
        val maxSize = if (singleViewMode) 8 else 4
        val selectedOpinionsAdapter = SelectedOpinionsAdapter(list, context, maxSize, singleViewMode,true)
        val gridLayoutManager: GridLayoutManager = if (list.size < 4) {
            GridLayoutManager(context, list.size)
        }else {
            GridLayoutManager(context, 4)
        }
        thisViewHolder.recyclerview_opinions.layoutManager = gridLayoutManager
        thisViewHolder.recyclerview_opinions.adapter = selectedOpinionsAdapter
        // "See all" opens OpinionsHistoryFragment as a dialog with the user's ID and display name.
        setSafeClickListener(thisViewHolder.see_all_opinions) {
            val opinionsHistoryFragment =
                OpinionsHistoryFragment()
            val bundle = Bundle()
            bundle.putString("user_id", user.userID)
            bundle.putString("user_name", user.display_name)
            opinionsHistoryFragment.arguments = bundle
            opinionsHistoryFragment.show(context.supportFragmentManager, "")
        }
    }

    /**
     * Resolves dots 4 and up. The number of info cards before the photos continue is 1 for about
     * text, 1 for details, and 1 more when opinionsCard is set; the page is the dot minus that
     * count. Dot 6 with about text, details and opinions gives page 3 if there are more than 3
     * photos. Past the photos it shows the Instagram card, or nothing new.
     */
    fun handleCardsView(
        currentDotPosition: Int,
        thisViewHolder: ThisViewHolder,
        user: UserModel,
        secondCard: Boolean,
        opinionsCard: Boolean
    ) {

        // The if-chain below reduces to about text (0 or 1) plus details (0 or 1).
        var cardsCount = 0
        val aboutMe = user.about_me
        cardsCount = if (!aboutMe.isNullOrBlank())
            1
        else 0
        if (!aboutMe.isNullOrBlank() && secondCard) {
            cardsCount = 2
        }
        if (aboutMe.isNullOrBlank() && !secondCard) {
            cardsCount = 0
        }
        if ((aboutMe.isNullOrBlank()) && (secondCard)) {
            cardsCount = 1
        }
        // With an opinions card the same sum is rebuilt and opinions add one more.
        if (opinionsCard) {
            cardsCount = if (!aboutMe.isNullOrBlank())
                1
            else 0
            if (secondCard)
                cardsCount++
            if (opinionsCard)
                cardsCount++
        }

        if (user.images.size > (currentDotPosition - cardsCount)) {
            thisViewHolder.rl_progress.visibility = View.VISIBLE
            thisViewHolder.llAccuracy.visibility = View.VISIBLE
            if (user.accuracy_updated) {
                thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
            }

            if (user.matchPercentage != null) {
                if (user.matchPercentage.toFloat() < 0) {
                    thisViewHolder.rl_progress.visibility = View.GONE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    thisViewHolder.new_user.visibility = View.VISIBLE
                    thisViewHolder.llAccuracy.visibility = View.GONE
                    thisViewHolder.img_accuracy_updated.visibility = View.GONE
                }
            }
            thisViewHolder.aboutLayout.visibility = View.GONE
            thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
            thisViewHolder.shade_ll.visibility = View.VISIBLE

            thisViewHolder.mViewPager.setCurrentItem(
                currentDotPosition - (cardsCount),
                true
            )


        } else {
            if (user.getInstaImages().size > 0) {
                thisViewHolder.rl_progress.visibility = View.VISIBLE
                thisViewHolder.llAccuracy.visibility = View.VISIBLE
                if (user.accuracy_updated) {
                    thisViewHolder.img_accuracy_updated.visibility = View.VISIBLE
                }
                if (user.matchPercentage != null) {
                    if (user.matchPercentage.toFloat() < 0) {
                        thisViewHolder.rl_progress.visibility = View.GONE
                        thisViewHolder.llAccuracy.visibility = View.GONE
                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                        thisViewHolder.new_user.visibility = View.VISIBLE
                        thisViewHolder.llAccuracy.visibility = View.GONE
                        thisViewHolder.img_accuracy_updated.visibility = View.GONE
                    }
                }
                thisViewHolder.aboutLayout.visibility = View.GONE
                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                thisViewHolder.ll_flex.visibility = View.GONE
                if (user.getInstaImages().size > 0) {
                    if (!singleViewMode) {
                        thisViewHolder.img_insta.visibility = View.VISIBLE
                    }else {
                        thisViewHolder.img_insta_second.visibility = View.VISIBLE
                        thisViewHolder.insta_title.visibility = View.VISIBLE
                    }
                    thisViewHolder.rl_insta.visibility = View.VISIBLE
                }
                thisViewHolder.about_text.text =
                    "${user.display_name}'s Instagram\n(Click here to view)"
                setSafeClickListener(thisViewHolder.about_text) {
                    showInstaImages(user)
                }
                thisViewHolder.rl_progress.visibility = View.GONE
                thisViewHolder.llAccuracy.visibility = View.GONE
                thisViewHolder.img_accuracy_updated.visibility = View.GONE
                thisViewHolder.aboutLayout.visibility = View.VISIBLE
                thisViewHolder.send_crush.setImageDrawable(context.getDrawable(R.drawable.crush_final))
                thisViewHolder.about_user.visibility = View.GONE

                thisViewHolder.shade_ll.visibility = View.GONE
            }
        }
    }

    /**
     * True when any of the listed details is filled. It checks fewer fields than
     * setItemInFlexBoxLayout: relationship_status, kids_status, lives_in and ethnicity alone do
     * not make it true.
     */
    fun validateSecondCard(user: UserModel): Boolean {
        if (!user.height.isNullOrBlank())
            return true
        if (!user.educationLevel.isNullOrEmpty()) {
            return true
        }
        if (!user.drinking.isNullOrEmpty()) {
            return true
        }
        if (!user.smoking.isNullOrEmpty()) {
            return true
        }
        if (!user.pets.isNullOrEmpty()) {
            return true
        }
        if (!user.lookingFor.isNullOrEmpty()) {
            return true
        }
        if (!user.kids.isNullOrEmpty()) {
            return true
        }
        if (!user.politics.isNullOrEmpty()) {
            return true
        }
        if (!user.exercise.isNullOrEmpty()) {
            return true
        }
        if (!user.religion.isNullOrEmpty()) {
            return true
        }
        if (!user.zodiacSign.isNullOrEmpty()) {
            return true
        }
        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && !user.sexualOrientation.toString()
                .equals("[]")
        ) {
            return true
        }
        return false
    }

    /**
     * Null or empty opinions mean no opinions card.
     */
    fun checkOpinionsCard(user: UserModel): Boolean {
        val opinions: Collection<MyOpinions>? = user.opinions
        if (opinions == null || opinions.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Maps the accuracy string, in halves from "0" to "3", onto three icons filled left to right.
     * Each whole step is an accurate icon and a half step is one partially accurate icon, so "1.5"
     * gives accurate, partial, not accurate. Any other string, such as "1.0", changes nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setAccuracy(holder: ThisViewHolder, accuracy: String) {
        when (accuracy) {
            "0" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "2" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "2.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
            }
            "3" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
            }
        }

    }

    /**
     * Wraps each Instagram URL in a UserImage and adds ShowFullImagesDialog as a fragment over
     * id_frame_auth, opening at image 0.
     */
    fun showInstaImages(user: UserModel) {
        val instaImagesFragmentDialog =
            ShowFullImagesDialog()
        val bundle = Bundle()
        val images = user.instaImages
        val userImages: ArrayList<UserImage> = ArrayList()
        for (image in images) {
            val userImage = UserImage()
            userImage.url = image
            userImages.add(userImage)
        }
        bundle.putParcelableArrayList("images", userImages)
        bundle.putInt("pos", 0)

        instaImagesFragmentDialog.arguments = bundle
        context.supportFragmentManager.beginTransaction()
            .add(R.id.id_frame_auth, instaImagesFragmentDialog)
            .commit()
    }

    /**
     * Reports the user's expired Instagram images with a bearer token from "x-auth", empty if
     * unset; the response and any error are ignored.
     */
    fun updateInstaImagesExpired(context: Context, userId: String) {
        val url = "https://api.example/v1/insta/imageExpired"

        val prefManager = PrefManager.getInstance(context)
        val x_auth = "Bearer " + prefManager.getPreference("x-auth", "")
        val jsonObject = JSONObject()
        jsonObject.put("userID", userId)
        Server(url, object : OnResponseEventListner {
            override fun onResponse(response: JSONObject) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(error: String) {
            }
        }, context)
            .callAPI(x_auth, jsonObject)
    }
}

/*
 * Binds each UserModel to a profile card whose content is stepped through by taps, not swipes:
 * pager photos, an optional about card and an optional opinions card. fillCardData runs first in
 * each bind. It fills the userInfo chips and the filledUserData flag, which dotsLength and
 * createDots use to count positions and pick the view for each one. The next and previous handlers
 * move a position held per bind, redraw the dots via createDots and map that position to a pager
 * page. Card buttons report to the OnCardAction given, and as a response listener the adapter
 * refreshes all cards on success.
 */
package com.brarovia.genie_again.adapter.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ItemSwipableCrushrequestBinding

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment.UserPersonalSettings
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnCardAction
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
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
 * The activity serves as Context and also supplies the support fragment manager, window manager
 * and runOnUiThread. The list is only read by position here and never changed.
 */
class WishCrushRequestMainAdapter(
    val context: AppCompatActivity,
    val list: List<UserModel>,
    val mInterface: OnCardAction
) :
    RecyclerView.Adapter<WishCrushRequestMainAdapter.ThisViewHolder>(), OnResponseEventListner {

    /**
     * Reassigned on every bind, so it holds only the most recently bound holder; inside
     * onBindViewHolder it is the same object as holder.
     */
    var mViewHolder: ThisViewHolder? = null
    /**
     * One counter shared by all cards. Next taps raise it while it is below the tapped card's
     * photo count, and previous taps lower it while it is above zero, so it does not track any
     * single card's position.
     */
    var index = 0
    /**
     * When fullScreen is true, each bind restores myCurrentPos as the card position, but only if
     * it is below that card's photo count.
     */
    var fullScreen: Boolean = false
    var myCurrentPos: Int = 0

    /**
     * notifyDataSetChanged rebinds every card, which sets each card's position back to 0, or to
     * myCurrentPos under the fullScreen rule, before the toast shows.
     */
    override fun onResponse(jsonObject: JSONObject) {
        notifyDataSetChanged()
        CustomToast(context, "success", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    /**
     * Errors only show a toast; no card is rebound.
     */
    override fun onError(errorString: String) {
        CustomToast(context, "error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Rebuilds the whole card on each bind, because a recycled holder keeps the views, listeners
     * and visibilities of the card it showed before. Order matters: fillCardData must fill
     * userInfo before createDots and the tap handlers read it.
     */
    override fun onBindViewHolder(holder: ThisViewHolder, position: Int) {

        // A fresh list per bind, filled by fillCardData and captured by the tap handlers below, so
        // each card's listeners see that card's own chips.
        var userInfo = ArrayList<UserPersonalSettings>()

        mViewHolder = holder

        val model: UserModel = list[position]

        //Incase data from about card
        mViewHolder!!.ll_kismet_map.visibility = View.GONE

        // These three buttons only forward to OnCardAction; neither the model nor the position is
        // passed along.
        mViewHolder!!.imageReject.setSafeClickListener {
            mInterface.onReject()
        }

        mViewHolder!!.imageAccept.setSafeClickListener {
            mInterface.onMatch()
        }

        mViewHolder!!.imageDecideLater.setSafeClickListener {
            mInterface.onDecideLater()
        }

        //NEW METER
        mViewHolder!!.progress_bar_circular.max = 100

        mViewHolder!!.compatibility_score.text = "Same\nLeague"

        // The label uses the raw string while the ring below truncates it, e.g. "72.8" shows "
        // 72.8%" with progress 72 of 100.
        mViewHolder!!.compatibility_score_crush_value.text = " " + model.matchPercentage + "%"

        if (model.matchPercentage != null) {
            mViewHolder!!.progress_bar_circular.progress =
                model.matchPercentage.toFloat().toInt()
        }

        // A negative percentage marks a new user: e.g. "-1" hides the meter and accuracy row and
        // shows rl_new_user. A null or non-numeric value counts as 0 and keeps the meter.
        if ((model.matchPercentage?.toFloatOrNull() ?: 0f) < 0) {
            holder.rl_progress.visibility = View.GONE
            holder.ll_accuracy.visibility = View.GONE
            holder.rl_new_user.visibility = View.VISIBLE
        } else {
            holder.rl_progress.visibility = View.VISIBLE
            holder.ll_accuracy.visibility = View.VISIBLE
            holder.rl_new_user.visibility = View.GONE
        }

        // Both message bubbles get the same text, but only the small one is made visible here; the
        // expand and collapse taps swap between them.
        if (!model.message.isBlank()) {
            holder.msg_anim_small.root.visibility = VISIBLE
            holder.tv_msg_big.text = model.message
            holder.tv_msg_small.text = model.message

            // Linkify.ALL turns web addresses, email addresses and phone numbers in the message
            // into links, drawn in the light blue colour set just before.
            holder.tv_msg_big.setTextIsSelectable(false)
            holder.tv_msg_big.setLinkTextColor(context.getColor(R.color.light_blue_600))
            Linkify.addLinks(holder.tv_msg_big, Linkify.ALL)

            holder.tv_msg_small.setTextIsSelectable(false)
            holder.tv_msg_small.setLinkTextColor(context.getColor(R.color.light_blue_600))
            Linkify.addLinks(holder.tv_msg_small, Linkify.ALL)
        } else {
            holder.msg_anim_small.root.visibility = GONE
        }

        val accuracy=model.accuracy


        setAccuracy(holder = holder, accuracy =accuracy)

        holder.img_expand.setSafeClickListener {
            holder.msg_anim_big.root.visibility = VISIBLE
            holder.msg_anim_small.root.visibility = GONE
        }

        holder.img_collapse.setSafeClickListener {
            holder.msg_anim_big.root.visibility = GONE
            holder.msg_anim_small.root.visibility = VISIBLE
        }

        holder.hazy_eye.visibility = GONE
        holder.visibility_restricted_eye.visibility = GONE

        // Adds the chips to userInfo and returns true when there is any about data: at least one
        // chip or a country row.
        val filledUserData = fillCardData(model, userInfo, holder)
        hasOpinionCard(model)
        // Card position local to this bind. The tap listeners below capture and change it, so
        // every card keeps its own position, and a rebind starts again at 0.
        var current_position = 0

        // Draws the dots for position 0 and shows the first photo before any tap.
        createDots(current_position, holder, userInfo, model, filledUserData)

        // Screen size is read once per bind and handed to SlidingImage_Adapter as width and
        // height.
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)

        //DisableSwiping
        mViewHolder!!.mViewPager.setPagingEnabled(false)

        holder.apply {

            if (model.about_me.isNullOrBlank()) {
                holder.about_user.visibility = GONE
            } else {
                holder.about_user.visibility = VISIBLE
            }

            holder.about_user.text = model.about_me
            holder.tv_about_username.text = "About " + model.display_name

            // The insta block shows only when instaImages has at least one entry. Otherwise
            // rl_insta is hidden, so a recycled holder does not keep showing another user's
            // images.
            if (model.instaImages != null && model.instaImages.size > 0) {

                holder.rl_insta.visibility = VISIBLE
                holder.insta_title.text = model.display_name + "'s instagram\n(Click here to view)"

                // Each insta URL string is wrapped in a UserImage for the parcelable "images"
                // list. The dialog opens at "pos" 0 and is added into the activity's id_frame_auth
                // container.
                holder.insta_title.setSafeClickListener {
                    val bundle = Bundle()

                    val showFullImagesDialog = ShowFullImagesDialog()

                    val imagesList: ArrayList<UserImage> = ArrayList()

                    for (instaImage in model.instaImages) {
                        val userImage = UserImage()
                        userImage.url = instaImage
                        imagesList.add(userImage)
                    }

                    bundle.putInt("pos", 0)
                    bundle.putParcelableArrayList("images", imagesList)

                    showFullImagesDialog.arguments = bundle
                    context.supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, showFullImagesDialog).commit()


                }

                // A mutable flag captured by the callback below, so the expired notice is applied
                // once per bind even if several images report expiry.
                val isInstaImagesExpiredUser = Ref.BooleanRef()

                //***** insta starts *****
                holder.instaRecyclerView_about_card.visibility = INVISIBLE
                // Three columns, so e.g. 7 images fill three rows.
                holder.instaRecyclerView_about_card.layoutManager =
                    GridLayoutManager(context, 3)
                holder.instaRecyclerView_about_card.adapter =
                    InstaImagesAdapter(
                        model.instaImages,
                        context,
                        "view",
                        model.userID,
                        object : InstaImagesExpired {
                            // A false value is ignored. The first true sets the flag, shows
                            // insta_links_expired and keeps the grid invisible; the userId
                            // argument is not used here.
                            override fun linkExpired(value: Boolean, userId: String) {
                                if (!value) return
                                if (!isInstaImagesExpiredUser.element) {
                                    isInstaImagesExpiredUser.element = true
                                    holder.insta_links_expired.visibility = VISIBLE
                                    holder.instaRecyclerView_about_card.visibility =
                                        INVISIBLE
                                }
                            }
                        }
                    )
                //***** insta ends *****
            } else {
                holder.rl_insta.visibility = GONE
            }

            //Assigning Height and Width of user current device
            val width = metrics.widthPixels
            val height = metrics.heightPixels


            // A new pager adapter is created per bind with this user's photos and the screen size.
            // With paging disabled, pages change only through setCurrentItem calls from the
            // position logic.
            mViewPager.adapter = SlidingImage_Adapter(
                context,
                model.images,
                model.userID,
                holder.mViewPager,
                width,
                height
            )

            // Asks the pager to keep images.size - 1 pages on each side, so with 4 photos all of
            // them stay loaded while the user taps through.
            mViewPager.offscreenPageLimit = model.images.size - 1

            holder.tvdisplayName.text = model.display_name

            holder.age.text = ", " + model.age

            val pref = PrefManager.getInstance(context)

            // Coordinates are read as [longitude, latitude] and compared with the viewer's own
            // "long" and "lat" preferences, which default to "0". Index 1 is read, so the list
            // needs two entries.
            if (model.current_location != null && model.current_location.coordinates != null && model.current_location.coordinates.size != 0) {
                holder.ll_location.visibility = VISIBLE

                holder.distance_away.text = getDistance(
                    model.current_location.coordinates[0].toFloat(),
                    model.current_location.coordinates[1].toFloat(),
                    pref.getPreference("long", "0").toFloat(),
                    pref.getPreference("lat", "0").toFloat()
                )

            } else {
                holder.ll_location.visibility = GONE
            }

            // Joins the two parts with " @ " only when the second is present. E.g. education "MBA"
            // with institute "State College" gives "MBA @ State College", and "MBA" alone stays
            // "MBA".
            holder.var1ToShowOnProfile.text =
                model.education + if (!model.institute.isNullOrBlank()) " @ " + model.institute else ""


            holder.var2ToShowOnProfile.text =
                model.job_title + if (!model.company_name.isNullOrBlank()) " @ " + model.company_name else ""


            // Each line is hidden only when both of its parts are null or blank.
            if (model.education.isNullOrBlank() && model.institute.isNullOrBlank()) {
                holder.var1ToShowOnProfile.visibility = GONE
            } else {
                holder.var1ToShowOnProfile.visibility = VISIBLE
            }

            if (model.job_title.isNullOrBlank() && model.company_name.isNullOrBlank()) {
                holder.var2ToShowOnProfile.visibility = GONE
            } else {
                holder.var2ToShowOnProfile.visibility = VISIBLE
            }

            // Tapping the meter opens SameLeagueDialogFragment with the accuracy, the first photo
            // URL and the match percentage; images.get(0) requires at least one photo.
            holder.rl_progress.setSafeClickListener {

                val dialog = SameLeagueDialogFragment()

                val arguments = Bundle()
                arguments.putString("accuracy", model.accuracy)
                arguments.putString("thumbnail", model.images.get(0).url)
                arguments.putString("match_percentage",model.matchPercentage)

                dialog.arguments = arguments

                dialog.show(
                    context.supportFragmentManager,""
                )

            }

            // Card positions cover the images plus the about card and the opinions card
            holder.ivNextImage.setSafeClickListener {

                // Steps forward and wraps after the last dot. With 3 photos, about data and
                // opinions, dotsLength is 5, so positions run 0 to 4 and 4 goes back to 0.
                current_position =
                    if (current_position < dotsLength(model, filledUserData) - 1) {
                        current_position + 1
                    } else {
                        0
                    }

                createDots(current_position, holder, userInfo, model, filledUserData)

                if (index < model.images.size)
                    index += 1

                // Position 1 is the about card whenever about data exists. The meter and accuracy
                // row are hidden here because createDots does not touch them.
                if (current_position == 1 && (!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData)) {

                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.rl_progress.visibility = View.GONE
                    holder.ll_accuracy.visibility = View.GONE
                    holder.layout_opinions_card.visibility = View.GONE


                } else {

                    holder.layout_opinions_card.visibility = View.GONE

                    val oneTimeAboutTheCard: Boolean

                    // True when the opinions card has to take position 1 because there is no
                    // about_me, no insta image and no chip. filledUserData is not part of this
                    // check, and createDots does not test this case.
                    oneTimeAboutTheCard =
                        model.opinions != null && model.opinions.size > 0 && current_position == 1 && (model.about_me.isNullOrBlank() && ((model.instaImages == null || model.instaImages.size == 0) && userInfo.size == 0))

                    // Opinions show at position 1 in the case above, at position 3 when there are
                    // two or more photos and about data, and at any position past 0 when there are
                    // fewer than 2 photos. E.g. with 2 photos, about data and opinions the order
                    // is: 0 photo, 1 about, 2 photo, 3 opinions.
                    if (current_position > 0 && (oneTimeAboutTheCard || (model.opinions.size > 0 && model.images.size >= 2 && current_position == 3 && (!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData)) || (model.opinions.size > 0 && model.images.size < 2))) {
                        setOpinions(model, pref, holder)
                        holder.relative_layout.visibility = View.INVISIBLE
                        holder.rl_action_buttons.visibility = View.INVISIBLE
                        holder.msg_anim_small.root.visibility = INVISIBLE
                        holder.aboutLayout.root.visibility = View.GONE
                        holder.layout_opinions_card.visibility = View.VISIBLE
                    } else {


                        // Maps the position to a pager page by skipping the non-photo cards before
                        // it. Past position 1 it subtracts 1 for the about card, or for the
                        // opinions card when there is no about data; past position 3 with opinions
                        // it subtracts 2. E.g. with 3 photos, about data and opinions, position 2
                        // is page 1 and position 4 is page 2.
                        if ((!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData || model.opinions.size > 0) && current_position > 1) {

                            if ((!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData || model.opinions.size > 0) && model.opinions.size > 0 && current_position > 3
                            ) {
                                holder.mViewPager.setCurrentItem(current_position - 2, true);
                            } else {
                                holder.mViewPager.setCurrentItem(current_position - 1, true);
                            }

                        } else {
                            holder.mViewPager.setCurrentItem(current_position, true)
                        }


                        // Back on a photo page: the pager, header, message bubble and buttons are
                        // shown and the about and opinions cards hidden, undoing whatever the
                        // previous position showed.
                        holder.mViewPager.visibility = View.VISIBLE
                        holder.relative_layout.visibility = VISIBLE
                        holder.msg_anim_small.root.visibility = VISIBLE
                        holder.rl_action_buttons.visibility = VISIBLE
                        holder.aboutLayout.root.visibility = View.GONE
                        holder.rl_progress.visibility = View.VISIBLE
                        holder.ll_accuracy.visibility = View.VISIBLE
                        holder.layout_opinions_card.visibility = View.GONE

                        //NEW METER
                        if ((model.matchPercentage?.toFloatOrNull() ?: 0f) < 0) {
                            holder.rl_progress.visibility = View.GONE
                            holder.ll_accuracy.visibility = View.GONE
                            holder.rl_new_user.visibility = View.VISIBLE
                        }
                        //NEW METER
                    }
                }
            }

            holder.ivPreviosImage.setSafeClickListener {

                // Going back from 0 wraps to the last dot.
                current_position =
                    if (current_position == 0) dotsLength(model, filledUserData) - 1 else current_position - 1

                // createDots runs first and sets the about and opinions visibility for the new
                // position, so the layout_opinions_card check below already reflects where the
                // card now is.
                createDots(current_position, holder, userInfo, model, filledUserData)

                if (index > 0) index -= 1

                // This branch does not hide layout_opinions_card itself; createDots has just done
                // that for position 1 with about data.
                if (current_position == 1 && (!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData)) {

                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.rl_progress.visibility = View.GONE
                    holder.ll_accuracy.visibility = View.GONE

                } else if (holder.layout_opinions_card.visibility != View.VISIBLE) {

                    // Pager pages skip the about card (minus 1) and, past position 3, also the
                    // opinions card (minus 2), as in createDots.
                    if ((!model.about_me.isNullOrBlank() || (model.instaImages != null && model.instaImages.size > 0) || userInfo.size > 0 || filledUserData || model.opinions.size > 0) && current_position > 1) {
                        holder.mViewPager.setCurrentItem(current_position - if (model.opinions.size > 0 && current_position > 3) 2 else 1, true);
                    } else holder.mViewPager.setCurrentItem(current_position, true)

                    // Only the pager, about card and meter are reset here. createDots has already
                    // made the header, buttons and message bubble visible for a photo position.
                    holder.mViewPager.visibility = View.VISIBLE
                    holder.aboutLayout.root.visibility = View.GONE
                    holder.rl_progress.visibility = View.VISIBLE
                    holder.ll_accuracy.visibility = View.VISIBLE

                    //NEW METER
                    if ((model.matchPercentage?.toFloatOrNull() ?: 0f) < 0) {
                        holder.rl_progress.visibility = View.GONE
                        holder.ll_accuracy.visibility = View.GONE
                        holder.rl_new_user.visibility = View.VISIBLE
                    }
                    //NEW METER
                }
            }

            // Restores the saved position only when it is a photo index below images.size. The
            // pager page is set to the same number, with no about or opinions offset.
            if (fullScreen) {
                current_position = myCurrentPos

                if (current_position < model.images.size) {
                    createDots(current_position, holder, userInfo, model, filledUserData)
                    holder.mViewPager.setCurrentItem(current_position, true);
                }
            }

            // These overlay views are hidden on every bind.
            holder.img_heart.visibility = GONE
            holder.location.visibility = GONE
            holder.right_swipe.visibility = GONE
            holder.backward.visibility = GONE
            holder.forward.visibility = GONE

        }

    }

    /**
     * Shows a 0 to 3 rating with three icons. The whole part sets the number of full icons, and a
     * .5 adds one partial icon, e.g. "1.5" gives full, partial, empty. Any other string, such as
     * "2.0", matches no branch and leaves the icons a recycled holder already had.
     */
    fun setAccuracy(
        holder: ThisViewHolder,
        accuracy: String
    ) {

        when (accuracy) {
            "0" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }

            "1" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }

            "2" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }

            "3" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
            }
            "2.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
            }
            "1.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }

        }

    }

    /**
     * Redraws the dots for current_postion and switches the card to that position's view: the
     * about card, the opinions card or a pager page. The bind and both tap handlers pass the same
     * userInfo and filledUserData, so the dot count matches dotsLength.
     */
    private fun createDots(
        current_postion: Int,
        holder: ThisViewHolder,
        userInfo: ArrayList<UserPersonalSettings>,
        user: UserModel,
        filledUserData: Boolean
    ) {

        val prefManager = PrefManager.getInstance(context)
        // Old dots are removed first; otherwise each call would add another row of dots to a
        // reused holder.
        holder.layout_dots.removeAllViews()
        val dots = arrayOfNulls<ImageView>(dotsLength(user, filledUserData))

        for (i in dots.indices) {
            dots[i] = ImageView(context)
            // Exactly one dot gets the selected drawable. If current_postion is outside the dot
            // range, none does.
            if (i == current_postion) {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_selected_final
                    )
                )

            } else {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_dot_final
                    )
                )

            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            params.setMargins(0, 0, 0, 0)

            holder.layout_dots.addView(dots[i], params)
        }

        // Same about-card rule as the tap handlers: position 1 with any about data hides the
        // header, buttons and small message and shows aboutLayout.
        if (current_postion == 1 && (!user.about_me.isNullOrBlank() || (user.instaImages != null && user.instaImages.size > 0) || userInfo.size > 0 || filledUserData)) {

            holder.relative_layout.visibility = View.INVISIBLE
            holder.rl_action_buttons.visibility = View.INVISIBLE
            holder.msg_anim_small.root.visibility = INVISIBLE
            holder.aboutLayout.root.visibility = VISIBLE
            holder.layout_opinions_card.visibility = View.GONE

        } else {

            holder.layout_opinions_card.visibility = View.GONE

            // Opinions show at position 3 with two or more photos and about data, or at any
            // position past 0 with fewer than 2 photos. The position-1 case with no about data is
            // tested only in the next handler.
            if (current_postion > 0 && user.opinions.size > 0 && ((user.images.size >= 2 && current_postion == 3 && (!user.about_me.isNullOrBlank() || (user.instaImages != null && user.instaImages.size > 0) || userInfo.size > 0 || filledUserData)) || user.images.size < 2)) {
                setOpinions(user, prefManager, holder)
                holder.relative_layout.visibility = View.INVISIBLE
                holder.rl_action_buttons.visibility = View.INVISIBLE
                holder.msg_anim_small.root.visibility = INVISIBLE
                holder.aboutLayout.root.visibility = View.GONE
                holder.layout_opinions_card.visibility = View.VISIBLE
            } else {

                // Converts the position to a pager page. It subtracts 1 past position 1, and 2
                // past position 3 when opinions exist, the same mapping as in the next handler.
                if ((!user.about_me.isNullOrBlank() || (user.instaImages != null && user.instaImages.size > 0) || userInfo.size > 0 || filledUserData || user.opinions.size > 0) && current_postion > 1) {

                    if ((!user.about_me.isNullOrBlank() || (user.instaImages != null && user.instaImages.size > 0) || userInfo.size > 0 || filledUserData || user.opinions.size > 0) && user.opinions.size > 0 && current_postion > 3
                    ) {
                        holder.mViewPager.setCurrentItem(current_postion - 2, true);
                    } else {
                        holder.mViewPager.setCurrentItem(current_postion - 1, true);
                    }

                } else {
                    holder.mViewPager.setCurrentItem(current_postion, true)
                }

                holder.mViewPager.visibility = View.VISIBLE
                holder.relative_layout.visibility = VISIBLE
                holder.msg_anim_small.root.visibility = VISIBLE
                holder.rl_action_buttons.visibility = VISIBLE
                holder.aboutLayout.root.visibility = View.GONE
                holder.layout_opinions_card.visibility = View.GONE
            }

        }

    }


    /**
     * Counts card positions: one per photo, one more when about_me, an insta image or
     * filledUserData is present, and one more when opinions exist. E.g. 3 photos, about_me set and
     * 2 opinions give 5. A non-empty userInfo always makes filledUserData true, so the chips need
     * no separate check.
     */
    private fun dotsLength(user: UserModel, filledUserData: Boolean): Int {

        var size: Int = 0

        if (!user.about_me.isNullOrBlank() || (user.instaImages != null && user.instaImages.size > 0) || filledUserData) {
            size = user.images.size + 1
        } else {
            size = user.images.size
        }

        if (user.opinions != null && user.opinions.size > 0) size++

        return size
    }


    /**
     * Fills the opinions card. When the "others_opinions_viewable" preference is false, it shows a
     * locked panel and returns. Otherwise it shows this user's opinions in a grid with a link to
     * the full history.
     */
    fun setOpinions(user: UserModel, prefManager: PrefManager, holder: ThisViewHolder) {

        // Both are reset first, so a recycled holder, or a second call from onRemoved, starts with
        // the locked panel and the new-user badge hidden.
        holder.layout_cant_see_opinions.root.visibility = View.GONE
        holder.rl_new_user.visibility = View.GONE

        if (!prefManager.getPreference(
                "others_opinions_viewable",
                false
            )
        ) {

            holder.layout_cant_see_opinions.root.visibility = View.VISIBLE

            holder.tv_locked_opinions_title.text =
                "To see " + user.display_name + "'s opinion,\nfill atleast 5 of yours."

            // Shows the viewer's count from "my_opinions_filled" over 10, e.g. "3/10". The
            // preference is read as a string with "0" as the default.
            holder.tv_filled_opinions.text =
                prefManager.getPreference(
                    "my_opinions_filled",
                    "0"
                ) + "/10"

            holder.tv_fill_opinions_now.setSafeClickListener {

                val opinionsFragment = FragmentOpinions(object : FragmentDismissListener {

                    override fun onRemoved() {

                        // FragmentOpinions calls this only once the opinions are filled; re-running
                        // this method lets the card switch from locked to the opinions grid.
                        setOpinions(user, prefManager, holder)

                    }

                })

                val bundle = Bundle()
                bundle.putBoolean("show_all_done", false)
                opinionsFragment.arguments = bundle

                // The cast requires the hosting activity to be a MainActivity; any other
                // AppCompatActivity would throw ClassCastException here.
                opinionsFragment.show((context as MainActivity).supportFragmentManager, "")
            }
            // In the locked state the grid header and see-all link keep whatever visibility they
            // had; only the locked panel is shown.
            return
        } else {

            holder.tv_user_opinions.visibility = View.VISIBLE
            holder.see_all_opinions.visibility = View.VISIBLE

            holder.tv_user_opinions.text = user.display_name + "'s Opinions"

            val adapterSelectedOpinions =
                SelectedOpinionsAdapter(user.opinions, context, 8, true, false)

            // Span count is the opinion count capped at 4, e.g. 2 opinions give 2 columns and 9
            // give 4. GridLayoutManager needs at least 1, and the callers in this class reach this
            // path only with a non-empty list.
            val spanCount = if (user.opinions.size < 4) {
                user.opinions.size
            } else {
                4
            }

            //NESTED RECYCLER VIEW CODE STARTS
            holder.recyclerview_opinions.layoutManager = GridLayoutManager(context, spanCount)
            holder.recyclerview_opinions.adapter = adapterSelectedOpinions
            //NESTED RECYCLER VIEW CODE ENDS

            holder.see_all_opinions.setSafeClickListener {

                // The history dialog gets this user's id and display name through its arguments.
                val opinionsHistoryFragment = OpinionsHistoryFragment()

                val bundle = Bundle()

                bundle.putString("user_id", user.userID)
                bundle.putString("user_name", user.display_name)

                opinionsHistoryFragment.arguments = bundle

                opinionsHistoryFragment.show(context.supportFragmentManager, "")
            }

        }

    }


    /**
     * Starts a background thread whose only work is to post notifyDataSetChanged to the UI thread
     * when images is not empty. Adapter notifications must run on the main thread, hence
     * runOnUiThread.
     */
    fun preloader(images: ArrayList<UserImage>) {
        Thread {
            if (images.isNotEmpty()) {
                context.runOnUiThread { notifyDataSetChanged() }
            }
        }.start()
    }


    /**
     * attachToParent is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        val binding = ItemSwipableCrushrequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThisViewHolder(binding)
    }

    /**
     * Looks up every view once from the binding, so binds do not search the hierarchy. This
     * includes views inside the included layouts: aboutLayout, msgAnimSmall, msgAnimBig and the
     * two opinions layouts.
     */
    class ThisViewHolder(view: ItemSwipableCrushrequestBinding) : RecyclerView.ViewHolder(view.root) {
        val imgAccurateOne = view.imgAccurateOne
        val imgAccurateTwo = view.imgAccurateTwo
        val imgAccurateThree = view.imgAccurateThree
        val layout_dots = view.layoutDots

        //MESSAGE ANIM
        val img_collapse = view.msgAnimBig.imgCollapse
        val img_expand = view.msgAnimSmall.imgExpand

        /**
         * Included layouts are kept as bindings, and the code toggles the visibility of their root
         * views.
         */
        val msg_anim_small = view.msgAnimSmall
        val msg_anim_big = view.msgAnimBig

        //NEW METER

        val progress_bar_circular = view.progressBarCircular
        val rl_progress = view.rlProgress

        val ll_accuracy = view.llAccuracy
        val rl_new_user = view.rlNewUser

        val compatibility_score = view.compatibilityScore

        val compatibility_score_crush_value = view.compatibilityScoreCrushValue

        val tv_msg_small = view.msgAnimSmall.tvMsgSmall
        val tv_msg_big = view.msgAnimBig.tvMsgBig

        val age = view.age

        val height = view.heightTv

        val tvdisplayName = view.idTvName
        val ivDateProfile = view.idIvDateImage

        //********* View pager *******//

        val mViewPager = view.mViewPager

        //********* View Pager END *******//


        val ivNextImage = view.idNextImage
        val ivPreviosImage = view.idPreviousImage

        val aboutLayout = view.aboutLayout

        //***** Relative layout start *****
        val relative_layout = view.relativeLayout

        val rl_action_buttons = view.rlActionButtons
        //***** Relative layout ends *****

        val ll_kismet_map = view.aboutLayout.llKismetMap

        val flexboard1 = view.aboutLayout.flexboard1
        val flexboard2 = view.aboutLayout.flexboard2
        val ll_flex = view.aboutLayout.llFlex

        val about_user = view.aboutLayout.aboutUser
        val tv_about_username = view.aboutLayout.tvAboutUsername
        val rl_insta = view.aboutLayout.rlInsta
        val ll_location = view.llLocation
        val distance_away = view.distanceAway

        val insta_title = view.aboutLayout.instaTitle
        val instaRecyclerView_about_card = view.aboutLayout.instaRecyclerViewAboutCard
        val insta_links_expired = view.aboutLayout.instaLinksExpired


        val img_heart = view.imgHeart
        val location = view.location
        val visibility_restricted_eye = view.visibilityRestrictedEye
        val hazy_eye = view.hazyEye
        val right_swipe = view.rightSwipe
        val backward = view.backward
        val forward = view.forward

        val imageReject = view.imgReject
        val imageAccept = view.imgAccept
        val imageDecideLater = view.imgDecideLater

        val var1ToShowOnProfile = view.var1ToShowOnProfile
        val var2ToShowOnProfile = view.var2ToShowOnProfile

        val layout_opinions_card = view.layoutOpinionsCard

        val layout_cant_see_opinions = view.layoutCantSeeOpinions
        val tv_locked_opinions_title = layout_cant_see_opinions!!.tvLockedOpinionsTitle
        val tv_filled_opinions = layout_cant_see_opinions!!.tvFilledOpinions
        val tv_fill_opinions_now = layout_cant_see_opinions!!.tvFillOpinionsNow

        val tv_user_opinions = view.layoutOpinionsCardInclude.tvUserOpinions
        val see_all_opinions = view.layoutOpinionsCardInclude.seeAllOpinions
        val recyclerview_opinions = view.layoutOpinionsCardInclude.recyclerviewOpinions

        val shade_ll = view.shadeLl


    }


    /**
     * Appends one chip per filled profile field to userInfo, in a fixed order from education level
     * to ethnicity, and lays the chips out in the two flex boxes. It also adds a country row when
     * country_grew_up_in has entries. Returns true if there is a country row; otherwise returns
     * whether any chip was added.
     */
    fun fillCardData(
        user: UserModel,
        userInfo: ArrayList<UserPersonalSettings>,
        holder: ThisViewHolder
    ): Boolean {


        //************ EDUCATION LEVEL START *************//
        if (!user.educationLevel.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.educationLevel,
                context.resources!!.getDrawable(R.drawable.ic_edu_latest)
            )
        )
        //************ EDUCATION LEVEL END *************//


        //******** DRINKING START ******//
        if (!user.drinking.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.drinking,
                context.resources!!.getDrawable(R.drawable.ic_drinking_latest)
            )
        )
        //******** DRINKING END ******//


        //******** SMOKING START ******//
        if (!user.smoking.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.smoking,
                context.resources!!.getDrawable(R.drawable.ic_smoking_latest)
            )
        )
        //******** SMOKING END ******//


        //******** HAVING PETS START ******//
        if (!user.pets.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.pets,
                context.resources!!.getDrawable(R.drawable.ic_pets)
            )
        )
        //******** HAVING PETS END ******//


        //******** LOOKING FOR START ******//
        if (!user.lookingFor.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.lookingFor,
                context.resources!!.getDrawable(R.drawable.ic_looking_for)
            )
        )
        //******** LOOKING FOR END ******//


        //******** RELATIONSHIP STATUS START ******//

        if (!user.relationship_status.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.relationship_status,
                context.resources!!.getDrawable(R.drawable.ic_relationship_status_latest)
            )
        )
        //******** RELATIONSHIP STATUS END ******//


        //******** KIDS START ******//

        if (!user.kids.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.kids,
                context.resources!!.getDrawable(R.drawable.ic_kids_latest)
            )
        )
        //******** KIDS END ******//

        //******** KIDS STATUS START ******//

        if (!user.kids_status.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.kids_status,
                context.resources!!.getDrawable(R.drawable.ic_kids_status_latest)
            )
        )
        //******** KIDS STATUS END ******//

        //******** POLITICAL VIEWS START ******//

        if (!user.politics.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.politics,
                context.resources!!.getDrawable(R.drawable.ic_political_view_latest)
            )
        )
        //******** POLITICAL VIEWS END ******//


        //******** EXERCISE START ******//

        if (!user.exercise.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.exercise,
                context.resources!!.getDrawable(R.drawable.ic_exercise_latest)
            )
        )
        //******** EXERCISE END ******//


        //******** HEIGHT START ******//

        if (!user.height.isNullOrBlank()) {

            val str: String = user.height

            val height: String = String.format(java.util.Locale.US, "%.2f", str.toDouble())
                .replace(".0", "'").replace(".", "'") + "''"

            userInfo?.add(
                UserPersonalSettings(
                    height,
                    context.resources!!.getDrawable(R.drawable.ic_height_latest)
                )
            )
        }
        //******** HEIGHT END ******//


        //******** LIVES IN START ******//

        if (!user.lives_in.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.lives_in,
                context.resources!!.getDrawable(R.drawable.ic_lives_in_latest)
            )
        )
        //******** LIVES IN END ******//

        //******** Religion START ******//

        if (!user.religion.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.religion,
                context.resources!!.getDrawable(R.drawable.ic_religion_latest)
            )
        )
        //******** Religion END ******//


        //******** ZODIAC SIGN START ******//

        if (!user.zodiacSign.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.zodiacSign,
                context.resources!!.getDrawable(R.drawable.ic_star_sign_latest)
            )
        )
        //******** ZODIAC SIGN END ******//


        //******** SEXUAL ORIENTATION START ******//

        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && user.sexualOrientation.toString() != "[]") {

            // The string form has its square brackets removed, so a list printed as "[A, B]" shows
            // as "A, B"; an empty "[]" is skipped above.
            val orientation = user.sexualOrientation.toString().replace("[", "").replace("]", "")

            userInfo?.add(
                UserPersonalSettings(
                    orientation,
                    context.resources!!.getDrawable(R.drawable.ic_sexual_orientation_latest)
                )
            )
        }
        //******** SEXUAL ORIENTATION END ******//


        //******** ETHNICITY START ******//

        if (!user.ethnicity.isNullOrEmpty()) userInfo?.add(
            UserPersonalSettings(
                user.ethnicity,
                context.resources!!.getDrawable(R.drawable.ic_ethnicity_latest)
            )
        )
        //******** ETHNICITY END ******//


        val isFilled = userInfo.size > 0

        // Both flex boxes are cleared because a recycled holder may still hold another user's
        // chips.
        holder.flexboard1.removeAllViews()
        holder.flexboard2.removeAllViews()

        //******** CALLING setItemInFlexBoxLayout ******//
        setItemInFlexBoxLayoutInCard(userInfo, holder.flexboard1, holder.flexboard2, holder)
        //******** CALLING setItemInFlexBoxLayout ******//


        //********* KISMET MAP STARTS *********//
        if (user?.country_grew_up_in?.isNullOrEmpty() == false && user?.country_grew_up_in!!.size > 0) {

            // Inflated without a parent; its margins come from params when it is added to
            // flexboard1 below.
            val flexChildLayout_container =
                LayoutInflater.from(context)
                    .inflate(R.layout.wish_small_country_card_flex, null)

            val view_kismet_map = flexChildLayout_container as RelativeLayout

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            user.country_grew_up_in.apply {

                // The library's full country list in English, scanned in full for each selected
                // country.
                val countryList = getCountryList()

                val flexItem = view_kismet_map.findViewById<LinearLayout>(R.id.flex_item)!!

                params.setMargins(0, 0, 50, 25)

                for (selected_country in this) {

                    for (country in countryList) {

                        // A country matches when its phone code equals the stored code without
                        // "+", e.g. "+44" matches phone code "44", and its English name contains
                        // the stored name, ignoring case. The name check separates countries that
                        // share a phone code.
                        if (selected_country.country_code.replace("+", "") == country.phoneCode) {

                            if (country.englishName.contains(selected_country.country_name, true)) {
                                val countryFlag = ImageView(context)
                                val pixel = 10
                                // Each matched flag is 56 by 36 pixels, with a 10 pixel left
                                // margin and 6 pixel top and bottom margins.
                                val flagParams = LinearLayout.LayoutParams(56, 36)

                                flagParams.setMargins(
                                    pixel,
                                    6,
                                    0,
                                    6
                                )

                                countryFlag.apply {

                                    layoutParams = flagParams
                                    setImageResource(country.flagID)

                                }

                                flexItem.addView(countryFlag)
                            }

                        }

                    }

                }

            }
            // The country row goes after the chips in flexboard1 and makes ll_flex visible even
            // when there are no chips. A user with only this data therefore still gets an about
            // card. The row is added even if no flag matched.
            holder.ll_flex.visibility = VISIBLE
            holder.flexboard1.addView(flexChildLayout_container, params)
            return true
        }
        //********* KISMET MAP ENDS *********//

        return isFilled


    }

    /**
     * True exactly when the user has at least one opinion.
     */
    fun hasOpinionCard(user: UserModel): Boolean {

        var hasOpinionCard = false

        if (user.opinions.size > 0) {
            hasOpinionCard = true
        }
        return hasOpinionCard
    }


    //********* SPLITTING ITEMS ALTERNATELY BETWEEN THE TWO FLEX BOX LAYOUTS *********//
    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<UserPersonalSettings>,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout,
        holder: ThisViewHolder
    ) {

        // ll_flex is hidden when there are no chips; fillCardData may turn it back on for the
        // country row.
        if (list.size == 0) {
            holder.ll_flex.visibility = GONE
        } else {
            holder.ll_flex.visibility = VISIBLE
        }

        flex1.apply {

            // E.g. with 5 chips, indexes 0, 2 and 4 end up in flex1 and 1 and 3 in flex2; flex2 is
            // reached through its parameter, not the apply receiver.
            for (i in 0..list.size - 1) {

                val userPersonalSettings: UserPersonalSettings = list[i]

                // Inflated without a parent, so the LayoutParams below set its size plus a 50
                // pixel right gap and a 20 pixel bottom gap.
                val flexChildLayout_container =
                    LayoutInflater.from(this@WishCrushRequestMainAdapter.context).inflate(R.layout.wish_small_card_flex, null)

                val child_container_layout = flexChildLayout_container as RelativeLayout

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(0, 0, 50, 20)

                val child_textField = child_container_layout.findViewById<TextView>(R.id.flex_item)!!
                val wishParentImageView =
                    child_container_layout.findViewById<ImageView>(R.id.wish_symbol_image)!!
                wishParentImageView.setImageDrawable(userPersonalSettings.itemSymbol)
                child_textField.text = userPersonalSettings.itemName

                // Even items go to the first flex box, odd items to the second
                if (i % 2 == 0) {
                    flex1.addView(flexChildLayout_container, params)
                } else {
                    flex2.addView(flexChildLayout_container, params)
                }

            }

        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Great-circle distance by the haversine formula, with both points given longitude first. The
     * radius 3958.75 is in miles, and 1.6093 converts the result to kilometres. E.g. for points
     * one degree of latitude apart on one meridian, c is about 0.017453. That gives about 69.09
     * miles, or about 111.2 km, shown as "111 km away".
     */
    fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float): String {

        val earthRadius = 3958.75
        val latDiff = Math.toRadians((lat_b - lat_a).toDouble())
        val lngDiff = Math.toRadians((lng_b - lng_a).toDouble())
        val a = sin(latDiff / 2) * sin(latDiff / 2) + cos(
            Math.toRadians(lat_a.toDouble())
        ) * cos(
            Math.toRadians(lat_b.toDouble())
        ) * sin(lngDiff / 2) * sin(lngDiff / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = (earthRadius * c * 1.6093).toFloat()

        // Anything under 1 km shows as "1 km away". Other values are rounded to whole kilometres
        // by %.0f in the default locale.
        return if (distance < 1) {
            "1 km away"
        } else String.format("%.0f", distance) + " km away"
    }


    /**
     * Country data from the country code picker library, in English; fillCardData matches selected
     * countries against it.
     */
    fun getCountryList(): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * Posts the userID to the insta image expired endpoint with a bearer token taken from the
     * "x-auth" preference. The listener ignores every response and error, so callers get no result
     * back.
     */
    fun updateInstaImagesExpired(context: Context, userId: String) {

        val authToken = "Bearer ${
            PrefManager.getInstance(context).getPreference("x-auth", "")
        }"

        val body = JSONObject()
        body.put("userID", userId)

        Server(
            "https://prod.app-backend.example/v1/insta/imageExpired",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(errorString: String) {
                }
            }, context
        ).callAPI(authToken, body)

    }


}

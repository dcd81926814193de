/*
 * Shows each user in the list as a profile card. A card steps through positions marked by a row of
 * dots: photo pages in a pager that cannot be swiped, an optional about card, and an optional
 * opinions card. onBindViewHolder wires the card's buttons and messages, builds the
 * personal-details chips with fillCardData, and sets up next and previous taps. Those taps move a
 * position kept per bind and call createDots, which redraws the dots and picks the layer to show.
 * The tap handlers, dotsLength, hasAboutCard and createDots share one card count, so a change to
 * one needs the same change in the others.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ItemSwipableCrushrequestLatestBinding
import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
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
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.flexbox.FlexboxLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The card actions go to mInterface. The adapter is also its own OnResponseEventListner, so a
 * server response can refresh every row and show a toast. The list is indexed directly by adapter
 * position.
 */
class SwipesFromAdapter(val context: AppCompatActivity, val list: List<UserModel>, val mInterface: OnCardAction) : RecyclerView.Adapter<SwipesFromAdapter.ThisViewHolder>(), OnResponseEventListner {
    /**
     * Overwritten at the start of each bind with the holder being bound. Within onBindViewHolder
     * it refers to the same object as holder.
     */
    var mViewHolder: ThisViewHolder? = null
    /**
     * Read only at the end of onBindViewHolder, and only when fullScreen is true. There it becomes
     * the starting position of the card being bound.
     */
    var myCurrentPos:Int = 0
    var fullScreen = false;
    /**
     * Redraws every bound card with notifyDataSetChanged, then shows a short success toast. The
     * response body is not read.
     */
    override fun onResponse(jsonObject: JSONObject) {

        notifyDataSetChanged()
        CustomToast(context, "success", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    /**
     * Shows a short error toast and ignores the error text.
     */
    override fun onError(errorString: String) {
        CustomToast(context, "error", Toast.LENGTH_SHORT).show()
    }


    /**
     * One counter for the whole adapter. Next taps raise it up to the current card's image count
     * and previous taps lower it to 0, so cards do not each get their own value.
     */
    var index = 0;

    /**
     * Caches the views of one card from its binding, including views inside the included message,
     * about and opinions layouts. tv_locked_opinions_title and tv_user_opinions both refer to the
     * same tvUserOpinions view.
     */
    class ThisViewHolder(view: ItemSwipableCrushrequestLatestBinding) : RecyclerView.ViewHolder(view.root) {
        val layout_dots : LinearLayout = view.layoutDots
        val img_collapse :ImageView = view.msgAnimBig.imgCollapse
        val img_expand : ImageView = view.msgAnimSmall.imgExpand
        val msg_anim_small  :LinearLayout = view.msgAnimSmall.root
        val msg_anim_big  :LinearLayout = view.msgAnimBig.root

        val progress_bar_circular : ProgressBar = view.progressBarCircular

        val imgAccurateOne: ImageView=view.imgAccurateOne
        val imgAccurateTwo: ImageView=view.imgAccurateTwo
        val imgAccurateThree: ImageView=view.imgAccurateThree
        val rl_progress :RelativeLayout = view.rlProgress
        val ll_accuracy : LinearLayout = view.llAccuracy
        val rl_new_user : RelativeLayout = view.rlNewUser
        val compatibility_score: TextView = view.compatibilityScore
        val compatibility_score_crush_value: TextView = view.compatibilityScoreCrushValue
        val tv_msg_small: TextView = view.msgAnimSmall.tvMsgSmall
        val tv_msg_big: TextView = view.msgAnimBig.tvMsgBig
        val age  : TextView = view.age
        val height: TextView = view.heightTv
        val tvdisplayName: TextView = view.idTvName
        val ivDateProfile: ImageView = view.idIvDateImage
        val mViewPager : CustomViewPager = view.mViewPager
        val ivNextImage : ImageView = view.idNextImage
        val ivPreviosImage : ImageView = view.idPreviousImage
        val aboutLayout : ScrollView = view.aboutLayout.root
        val relative_layout : LinearLayout = view.relativeLayout
        val ll_kismet_map : LinearLayout = view.aboutLayout.llKismetMap
        val flexboard1: FlexboxLayout = view.aboutLayout.flexboard1
        val flexboard2: FlexboxLayout = view.aboutLayout.flexboard2
        val ll_flex : LinearLayout = view.aboutLayout.llFlex
        val about_user : TextView = view.aboutLayout.aboutUser
        val tv_about_username : TextView = view.aboutLayout.tvAboutUsername
        val rl_insta : RelativeLayout = view.aboutLayout.rlInsta
        val ll_location : LinearLayout = view.llLocation
        val distance_away : TextView = view.distanceAway
        val insta_title : TextView = view.aboutLayout.instaTitle
        val instaRecyclerView_about_card : RecyclerView = view.aboutLayout.instaRecyclerViewAboutCard
        val insta_links_expired : TextView = view.aboutLayout.instaLinksExpired
        val imgReject: ImageView=view.imgReject
        val imgDecideLater: ImageView=view.imgDecideLater
        val imgAccept: ImageView=view.imgAccept
        val var1ToShowOnProfile: TextView =view.var1ToShowOnProfile
        val var2ToShowOnProfile: TextView =view.var2ToShowOnProfile
        val layout_opinions_card : RelativeLayout = view.layoutOpinionsCardInclude.root
        val layout_cant_see_opinions : LinearLayout = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.root
        val tv_locked_opinions_title : TextView = view.layoutOpinionsCardInclude.tvUserOpinions
        val tv_filled_opinions : TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFilledOpinions
        val tv_fill_opinions_now : TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFillOpinionsNow
        val tv_user_opinions : TextView = view.layoutOpinionsCardInclude.tvUserOpinions
        val see_all_opinions : TextView = view.layoutOpinionsCardInclude.seeAllOpinions
        val recyclerview_opinions: RecyclerView = view.layoutOpinionsCardInclude.recyclerviewOpinions
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        val binding = ItemSwipableCrushrequestLatestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThisViewHolder(binding)
    }

    /**
     * Builds a new userInfo list on each bind, and fillCardData fills it. The closures created
     * here capture this user, userInfo, secondCard and current_position, so each bound card keeps
     * its own navigation state until it is bound again.
     */
    override fun onBindViewHolder(holder: ThisViewHolder, position: Int) {
        val userInfo = ArrayList<UserPersonalSettings>()
        mViewHolder = holder
        val user = list[position]
        // An empty list replaces a null opinions value, so the later user.opinions!! reads in the
        // tap handlers and in createDots get a list.
        if(user.opinions == null || user.opinions.isEmpty()){
            user.opinions = ArrayList()
        }
        // None of the three buttons passes a position or a user to OnCardAction, so the receiver
        // must know which card is on top.
        mViewHolder!!.imgReject.setSafeClickListener {
            mInterface.onReject()
        }
        mViewHolder!!.imgAccept.setSafeClickListener {
            mInterface.onMatch()
        }
        mViewHolder!!.imgDecideLater.setSafeClickListener {
            mInterface.onDecideLater()
        }
        // The map section is hidden on every bind.
        mViewHolder!!.ll_kismet_map.visibility = View.GONE

        // Adds " @" and the institute only when the institute is not blank. For example, education
        // "Physics" with institute "City College" gives "Physics @City College".
        holder.var1ToShowOnProfile.setText(user.education + if(user.institute.isNullOrBlank()) "" else " @"+user.institute)
        holder.var2ToShowOnProfile.setText(user.job_title + if(user.company_name.isNullOrBlank()) "" else " @"+user.company_name)




        // Hides the row only when both parts are blank. One filled field is enough to show it.
        if(user.education.isNullOrBlank() && user.institute.isNullOrBlank()){
            holder.var1ToShowOnProfile.visibility = View.GONE
        }else{
            holder.var1ToShowOnProfile.visibility = View.VISIBLE
        }

        if(user.job_title.isNullOrBlank() && user.company_name.isNullOrBlank()){
            holder.var2ToShowOnProfile.visibility = View.GONE
        }else{
            holder.var2ToShowOnProfile.visibility = View.VISIBLE
        }

        // The progress range is 0 to 100. The percentage string is parsed as a float and
        // truncated, so "87.6" shows as 87.
        var progress_bar_circular = mViewHolder!!.progress_bar_circular
        progress_bar_circular.max = 100

        // fillCardData fills userInfo and the chip boards. It returns true only when a country
        // card was added, and that flag then counts toward the about card everywhere below.
        val secondCard = fillCardData(user,userInfo, holder)
        // Starts every bind at position 0, the first photo. The next and previous handlers change
        // this captured variable, not a field.
        var current_position = 0

        mViewHolder!!.compatibility_score.text = "Same\nLeague"
        mViewHolder!!.compatibility_score_crush_value.text =  " ${user.matchPercentage}%"

        // A blank percentage leaves the progress bar at its current value. A non-numeric one makes
        // toFloat throw.
        if(!user.matchPercentage.isNullOrBlank())
            progress_bar_circular.progress = user.matchPercentage.toFloat().toInt()

        holder.rl_new_user.visibility = View.GONE
        // A negative percentage marks a new user: the badge replaces the score and accuracy views.
        // createDots applies this rule again because it resets those views to visible.
        if (!user.matchPercentage.isNullOrBlank() && user.matchPercentage.toFloat() < 0) {
            holder.rl_progress.visibility = View.GONE
            holder.rl_new_user.visibility = View.VISIBLE
            holder.ll_accuracy.visibility = View.GONE
        }

        // Both message views get the text and have links detected. Only the small bubble is made
        // visible here, and the big one opens through img_expand.
        if (user.message.isNotBlank()) {
            holder.msg_anim_small.visibility = View.VISIBLE
            holder.tv_msg_big.text = user.message
            holder.tv_msg_small.text = user.message
            holder.tv_msg_big.setTextIsSelectable(false)
            holder.tv_msg_big.setLinkTextColor(context.getColor(R.color.light_blue_600))
            Linkify.addLinks(holder.tv_msg_big, Linkify.ALL)

            holder.tv_msg_small.setTextIsSelectable(false)
            holder.tv_msg_small.setLinkTextColor(context.getColor(R.color.light_blue_600))
            Linkify.addLinks(holder.tv_msg_small, Linkify.ALL)

        } else {
            holder.msg_anim_small.visibility = View.GONE
        }

        // Expand and collapse only swap the two bubbles. createDots reads msg_anim_big's
        // visibility to decide whether to bring the small one back.
        holder.img_expand.setSafeClickListener {
            holder.msg_anim_big.visibility = View.VISIBLE
            holder.msg_anim_small.visibility = View.GONE

        }

        holder.img_collapse.setSafeClickListener {
            holder.msg_anim_big.visibility = View.GONE
            holder.msg_anim_small.visibility = View.VISIBLE
        }

        // Draws the dots for position 0 and shows the first photo page before any tap.
        createDots(current_position, holder, userInfo, user, secondCard)

        // Swiping is turned off so that only the next and previous taps move the pager. Those taps
        // also redraw the dots, which keeps dots and page in step.
        mViewHolder!!.mViewPager.setPagingEnabled(false)

        if (user.about_me.isNullOrBlank()) {
            holder.about_user.visibility = View.GONE
        } else {
            holder.about_user.visibility = View.VISIBLE
        }

        holder.about_user.text = user.about_me

        holder.tv_about_username.text = "About " + user.display_name

        // Captured by the expiry callback below, so the expiry report is sent at most once per
        // bind even if several images report expired links.
        var requestOnce = false

        if (user.instaImages != null && user.instaImages.size > 0) {
            holder.rl_insta.visibility = View.VISIBLE
            holder.insta_title.text = user.display_name+"'s instagram\n(Click here to view)"
            holder.insta_title.setSafeClickListener {
                val dialog = ShowFullImagesDialog()
                val args = Bundle()
                // Each instagram URL string is wrapped in a UserImage for the dialog, which opens
                // at index 0. The dialog is added to the activity's id_frame_auth container, so
                // the hosting activity layout must contain that view.
                val images = ArrayList(user.instaImages.map { imgUrl ->
                    UserImage().also { it.url = imgUrl }
                })
                args.putInt("pos", 0)
                args.putParcelableArrayList("images", images)
                dialog.arguments = args
                context.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.id_frame_auth, dialog)
                    .commit()

            }
            // The grid stays invisible until InstaImagesAdapter calls linkExpired. A false result
            // shows the grid, and a true result shows the expired notice in its place.
            holder.instaRecyclerView_about_card.visibility = View.INVISIBLE
            holder.instaRecyclerView_about_card.layoutManager = GridLayoutManager(context, 3)
            holder.instaRecyclerView_about_card.adapter = InstaImagesAdapter(
                user.instaImages,
                context,
                "view",
                user.userID,
                object : InstaImagesExpired{
                    override fun linkExpired(isExpired: Boolean,userId:String) {
                        if(isExpired){
                            // report the expired links only once per bind
                            if(!requestOnce) {
                                requestOnce = true
                                holder.insta_links_expired.visibility = View.VISIBLE
                                holder.instaRecyclerView_about_card.visibility = View.GONE
                                updateInstaImagesExpired(context,userId)
                            }
                        }else{
                            holder.insta_links_expired.visibility = View.GONE
                            holder.instaRecyclerView_about_card.visibility = View.VISIBLE
                        }
                    }
            })

        } else {
            holder.rl_insta.visibility = View.GONE
        }

        // The screen width and height in pixels are passed to SlidingImage_Adapter.
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels


        // images must not be null here, because the !! throws on a null list.
        mViewHolder!!.mViewPager.adapter = SlidingImage_Adapter(context, user.images!!, user.userID, mViewHolder!!.mViewPager, width, height)
        // A limit of image count minus one keeps every photo page alive, so stepping through
        // photos does not rebuild them. For example, 4 images give a limit of 3.
        mViewHolder!!.mViewPager.offscreenPageLimit = user.images!!.size - 1


        mViewHolder!!.tvdisplayName.text = user.display_name
        // The comma and space let the age follow the name on the same line, as in "Alex, 27".
        mViewHolder!!.age.text = ", " + user.age

        // The location row appears only when there is a distance text, which is shown as given.
        if (!user.distance_away.isNullOrBlank()) {
            holder.ll_location.visibility = View.VISIBLE
            holder.distance_away.text = user.distance_away


        }else{
            holder.ll_location.visibility = View.GONE
        }


        mViewHolder!!.ivNextImage.setSafeClickListener {
            // The opinions card adds one position only when the user has opinions, and the about
            // card adds one only when it has anything to show.
            val opinionCard = if (user.opinions!!.size > 0) 1 else 0
            val aboutCard = if (hasAboutCard(user, userInfo, secondCard)) 1 else 0
            // Positions run from 0 to images.size + opinionCard + aboutCard - 1, then wrap to 0.
            // With 3 images, opinions and an about card, the cycle is 0..4, matching 5 dots.
            if (current_position < (user.images!!.size + opinionCard + aboutCard - 1)) {
                current_position += 1
            } else {
                current_position = 0
            }
            createDots(current_position, holder, userInfo, user, secondCard)

            // Uses the shared index field described above, so its value depends on taps across all
            // cards.
            if (index < user.images!!.size) {
                index++
            }
        }

        // The dialog gets the accuracy, the first photo's URL and the percentage. images[0]
        // requires the user to have at least one photo.
        holder.rl_progress.setSafeClickListener {

            val fragment = SameLeagueDialogFragment()
            val args = Bundle()
            args.putString("accuracy", user.accuracy)
            args.putString("thumbnail", user.images[0].url)
            args.putString("match_percentage", user.matchPercentage)
            fragment.arguments = args
            fragment.show(context.supportFragmentManager, "")

        }
        mViewHolder!!.ivPreviosImage.setSafeClickListener {
            val opinionCard = if (user.opinions!!.size > 0) 1 else 0
            val aboutCard = if (hasAboutCard(user, userInfo, secondCard)) 1 else 0
            // Going back from 0 wraps to the last position, images.size + opinionCard + aboutCard
            // - 1. This is the same upper bound that next uses.
            if (current_position == 0) {
                current_position = (user.images!!.size  + opinionCard + aboutCard - 1)
            } else {
                current_position -= 1
            }
            createDots(current_position, holder, userInfo, user, secondCard)
            if (index > 0) {
                index--
            }
        }

        // Only image positions below the photo count are restored. createDots redraws the dots,
        // then the pager is moved straight to that same index.
        if(fullScreen){
            current_position = myCurrentPos
            if(current_position < user.images!!.size ){
                createDots(current_position, holder, userInfo, user, secondCard)
                holder.mViewPager.setCurrentItem(current_position, true)
            }
        }



        // Sets the three accuracy icons last, after the layers for position 0 have been chosen.
        setAccuracy(holder,user.accuracy)

    }
    /**
     * Maps an accuracy string in half steps to three icons: full, half or empty. For example,
     * "1.5" gives full, half, empty. Any other string, such as "2.0", matches no branch and leaves
     * the icons as they were.
     */
    fun setAccuracy(holder: ThisViewHolder,accuracy:String)
    {
        when(accuracy){
            "0" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "1" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "2" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "3" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
            }
            "2.5" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
            }
            "1.5" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" ->{
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
        }

    }
    /**
     * Rebuilds the dot row for the given position, then shows one of three layers: the about card,
     * the opinions card, or a photo page. The position runs from 0 to dotsLength minus 1.
     */
    private fun createDots(current_postion: Int, holder: ThisViewHolder, userInfo: ArrayList<UserPersonalSettings>, user: UserModel, secondCard: Boolean) {

        // Used only by the opinions branch, which reads the viewability and fill-count preferences
        // from it.
        var preferenceManager = PrefManager.getInstance(context)
        if (holder.layout_dots != null)
            // Removing the old dots first stops a recycled or re-tapped card from adding a second
            // row.
            holder.layout_dots.removeAllViews()

        // dotsLength gives the same total that the next and previous handlers wrap around, so
        // exactly one dot matches current_postion.
        val dotscount = dotsLength(user, userInfo, secondCard)
        val dots = arrayOfNulls<ImageView>(dotscount)

        for (i in 0 until dotscount) {
            dots[i] = ImageView(context)
            // Only the dot at the current index gets the selected drawable. A position outside the
            // range would leave every dot unselected.
            if (i == current_postion) {
                dots[i]?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_selected_final))

            } else {
                dots[i]?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_dot_final))

            }

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(0, 0, 0, 0)
            holder.layout_dots.addView(dots[i], params)
        }

        // Hidden by default. Only the opinions branch below makes it visible.
        holder.layout_opinions_card.visibility = View.GONE

        // position 1 is the about card when there is anything to show on it
        if (current_postion == 1 &&
            (!user.about_me.isNullOrBlank()
                    || user.instaImages.size > 0
                    || userInfo.size > 0
                    || secondCard)
        ) {
            // INVISIBLE hides the photo overlay while keeping its space in the layout.
            holder.relative_layout.visibility = View.INVISIBLE
            holder.aboutLayout.visibility = View.VISIBLE
            holder.layout_opinions_card.visibility = View.GONE
        }
        else if (current_postion > 0 && user.opinions!!.size > 0 && (
                    (user.images!!.size < 2)
                    || ((user.images!!.size >= 2) && (current_postion == 3 && (!user.about_me.isNullOrBlank()
                        || user.instaImages.size > 0
                        || userInfo.size > 0
                        || secondCard)))
                    || ((user.images!!.size >= 2) && current_postion == 2 && !hasAboutCard(user, userInfo, secondCard))
                    )
        ) {
            // Opinions card: shown at any position past 0 (other than the about card at 1) when
            // there are fewer than 2 images. Otherwise it is shown at position 3 when an about card
            // sits at position 1, or at position 2 when there is no about card.
            setOpinions(user, preferenceManager!!, holder)

            // The message bubble is hidden while opinions are shown. The photo branch brings it
            // back when the user moves away.
            holder.relative_layout.visibility = View.INVISIBLE
            holder.msg_anim_small.visibility = View.INVISIBLE
            holder.aboutLayout.visibility = View.GONE
            holder.layout_opinions_card.visibility = View.VISIBLE
        }
        else {
            // Photo branch. The position is turned into a pager page by subtracting the cards that
            // come before it.
            holder.layout_opinions_card.visibility = View.GONE
            // skip the about and opinions cards when mapping the dot to an image page
            if ((!user.about_me.isNullOrBlank()
                        || user.instaImages.size > 0
                        || userInfo.size > 0
                        || secondCard
                        || user.opinions!!.size>0) && current_postion > 1
            ) {
                // Past position 3 with opinions and an about card, both the about card (1) and the
                // opinions card (3) come before this dot, so the page is shifted by 2. Otherwise
                // only one card is skipped, so the shift is 1. With 3 images, about and opinions,
                // dot 2 maps to page 1 and dot 4 maps to page 2.
                if ((!user.about_me.isNullOrBlank()
                            || user.instaImages.size > 0
                            || userInfo.size > 0
                            || secondCard
                            || user.opinions!!.size>0) && user.opinions!!.size>0 && current_postion > 3
                            && hasAboutCard(user, userInfo, secondCard)
                ) {
                    holder.mViewPager.setCurrentItem(current_postion-2, true)
                } else {
                    holder.mViewPager.setCurrentItem(current_postion-1, true)
                }

            } else {
                // No about or opinions card comes before this dot, so the dot equals the page. For
                // example, position 0 always maps to page 0.
                holder.mViewPager.setCurrentItem(current_postion, true)


            }
            // Restores the photo layer that the about and opinions branches hide.
            holder.mViewPager.visibility = View.VISIBLE
            holder.relative_layout.visibility = View.VISIBLE
            holder.aboutLayout.visibility = View.GONE
            // The small bubble comes back only if there is a message and the big one is not open.
            if (user.message.isNotBlank() && holder.msg_anim_big.visibility != View.VISIBLE) {
                holder.msg_anim_small.visibility = View.VISIBLE
            }

            // Both views are reset to visible first, and then the negative-percentage rule from
            // onBindViewHolder is applied again.
            holder.rl_progress.visibility = View.VISIBLE
            holder.ll_accuracy.visibility = View.VISIBLE
            if (!user.matchPercentage.isNullOrBlank() && user.matchPercentage.toFloat() < 0) {
                holder.rl_progress.visibility = View.GONE
                holder.rl_new_user.visibility = View.VISIBLE
                holder.ll_accuracy.visibility = View.GONE
            }
        }

    }

    /**
     * The preference others_opinions_viewable decides between a locked prompt and the opinions
     * grid. When the fill screen closes, onRemoved calls this method again, so the card can unlock
     * without a rebind.
     */
    fun setOpinions(user: UserModel, prefManager: PrefManager, holder: ThisViewHolder) {
        // Resets the locked prompt and hides the new-user badge, which otherwise stays over the
        // opinions card.
        holder.layout_cant_see_opinions.visibility = View.GONE
        holder.rl_new_user.visibility = View.GONE
        if (!prefManager.getPreference("others_opinions_viewable", false)) {
            holder.layout_cant_see_opinions.visibility = View.VISIBLE

            holder.tv_locked_opinions_title.text =
                "To see ${user.display_name}'s opinion,\nfill atleast 5 of yours."

            // Shows the stored fill count out of 10, such as "3/10". It defaults to "0" when
            // nothing is stored.
            holder.tv_filled_opinions.text =
                "${prefManager.getPreference("my_opinions_filled", "0")}/10"

            holder.tv_fill_opinions_now.setSafeClickListener {
                val mFragment = FragmentOpinions(object : FragmentDismissListener {
                    override fun onRemoved() {
                        setOpinions(user, prefManager, holder)
                    }
                })
                val args = Bundle()
                args.putBoolean("show_all_done", false)
                mFragment.arguments = args
                // The context is cast to MainActivity here, so this tap throws if the adapter was
                // built with a different activity.
                mFragment
                    .show((context as MainActivity).supportFragmentManager, "")
            }
        } else {
            holder.tv_user_opinions.visibility = View.VISIBLE
            holder.see_all_opinions.visibility = View.VISIBLE
            holder.tv_user_opinions.text = user.display_name + "'s Opinions"

            val adapter = SelectedOpinionsAdapter(user.opinions, context, 8, true,false)
            // Uses up to four columns: 2 opinions give 2 columns and 7 give 4. createDots calls
            // this only when there is at least one opinion, so the span count is never 0.
            val spanCount = if (user.opinions.size < 4) user.opinions.size else 4
            holder.recyclerview_opinions.layoutManager = GridLayoutManager(context, spanCount)
            holder.recyclerview_opinions.adapter = adapter
            // The history screen is opened by user ID and display name only. It does not receive
            // the opinions list.
            holder.see_all_opinions.setSafeClickListener {
                val mFragment = OpinionsHistoryFragment()
                var args = Bundle()
                args.putString("user_id", user.userID)
                args.putString("user_name", user.display_name)
                mFragment.arguments = args
                mFragment.show(
                    context.supportFragmentManager, ""
                )
            }
        }
    }

    /**
     * True when any of these is present: about text, instagram images, personal-detail chips, or a
     * country card. createDots repeats this same test inline, so the two must stay the same.
     */
    private fun hasAboutCard(user: UserModel, userInfo: ArrayList<UserPersonalSettings>, secondCard: Boolean): Boolean {
        return !user.about_me.isNullOrBlank()
                || user.instaImages.size > 0
                || userInfo.size > 0
                || secondCard
    }

    private fun dotsLength(user: UserModel, userInfo: ArrayList<UserPersonalSettings>, secondCard: Boolean): Int {
        // Dot count is the number of images, plus 1 for the about card when there is an about
        // text, instagram images, personal settings or a country card, plus 1 when there are
        // opinions. For example, 3 images with about text and opinions give 5 dots.
        var dotsCount = user.images!!.size
        // Only one extra dot is added for the about card, however many about sources are present.
        if (hasAboutCard(user, userInfo, secondCard)) {
            dotsCount = user.images!!.size + 1
        }
        if (user.opinions != null && user.opinions.size > 0) {
            dotsCount++
        }
        return dotsCount
    }

    /**
     * One card per list entry. Navigation inside a card does not change the item count.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Starts a background thread that asks Glide to preload each image. Each URL is first passed
     * through Utils().getOriginalURL, and the image is cached on disk at 500 by 500.
     */
    fun preloader(images: ArrayList<UserImage>) {

        Thread(Runnable {
            val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            for (item in images) {
                Glide.with(context).load(Utils().getOriginalURL(item.url,context)).apply(requestOptions).preload(500,500)
            }


        }).start()
    }


    /**
     * Adds a chip for each non-empty personal field, in a fixed order, and splits the chips across
     * the two boards. If the user lists any countries they grew up in, it adds one more card of
     * flags to the first board. The return value tells the caller whether that country card was
     * added.
     */
    fun fillCardData(user: UserModel, userInfo: ArrayList<UserPersonalSettings>, holder: ThisViewHolder): Boolean {
        //User personal settings

        if (user.educationLevel != null && user.educationLevel.isNotEmpty()) {
            val drawable = context.resources.getDrawable(R.drawable.ic_edu_latest)
            userInfo.add(UserPersonalSettings(user.educationLevel, drawable))
        }
        if (!user.drinking.isNullOrEmpty()) {
            val drawable = context.resources.getDrawable(R.drawable.ic_drinking_latest)
            userInfo.add(UserPersonalSettings(user.drinking, drawable))
        }
        if (!user.smoking.isNullOrEmpty()) {
            val drawable = context.resources.getDrawable(R.drawable.ic_smoking_latest)
            userInfo.add(UserPersonalSettings(user.smoking, drawable))
        }

        if (!user.pets.isNullOrEmpty()) {
            val drawable = context.resources.getDrawable(R.drawable.ic_pets)
            userInfo.add(UserPersonalSettings(user.pets, drawable))
        }

        if (!user.lookingFor.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_looking_for)
            userInfo.add(UserPersonalSettings(user.lookingFor, drawable))
        }

        if (!user.relationship_status.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_relationship_status_latest)
            userInfo.add(UserPersonalSettings(user.relationship_status, drawable))
        }
        if (!user.kids.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_kids_latest)
            userInfo.add(UserPersonalSettings(user.kids, drawable))
        }
        if (!user.kids_status.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_kids_status_latest)
            userInfo.add(UserPersonalSettings(user.kids_status, drawable))
        }
        if (!user.politics.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_political_view_latest)
            userInfo.add(UserPersonalSettings(user.politics, drawable))
        }
        if (!user.exercise.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_exercise_latest)
            userInfo.add(UserPersonalSettings(user.exercise, drawable))
        }


        if (!user.height.isNullOrBlank()) {
            val formattedNum: String = String.format(Locale.US, "%.2f", user.height.toDouble())
            val h = formattedNum.replace(".0", "'").replace(".", "'") + "''"
            var drawable = context.resources.getDrawable(R.drawable.ic_height_latest)
            userInfo.add(UserPersonalSettings(h, drawable))
        }

        if (!user.lives_in.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_lives_in_latest)
            userInfo.add(UserPersonalSettings(user.lives_in, drawable))

        }
        if (!user.religion.isNullOrEmpty()) {

            var drawable = context.resources.getDrawable(R.drawable.ic_religion_latest)
            userInfo.add(UserPersonalSettings(user.religion, drawable))

        }
        if (!user.zodiacSign.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_star_sign_latest)
            userInfo.add(UserPersonalSettings(user.zodiacSign, drawable))

        }
        // The value's text form has its square brackets removed before display, and a text form of
        // "[]" counts as empty.
        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && user.sexualOrientation.toString() != "[]") {
            val sexOr = user.sexualOrientation.toString().replace("[", "").replace("]", "")
            var drawable = context.resources.getDrawable(R.drawable.ic_sexual_orientation_latest)
            userInfo.add(UserPersonalSettings(sexOr, drawable))

        }
        if (!user.ethnicity.isNullOrEmpty()) {
            var drawable = context.resources.getDrawable(R.drawable.ic_ethnicity_latest)
            userInfo.add(UserPersonalSettings(user.ethnicity, drawable))

        }
        // Both boards are cleared first so a recycled holder does not keep chips from an earlier
        // user.
        holder.flexboard1.removeAllViews()
        holder.flexboard2.removeAllViews()
        setItemInFlexBoxLayoutInCard(userInfo, holder.flexboard1, holder.flexboard2, holder)
        // The flags go into one inflated card, which is added to flexboard1 after the alternating
        // chips.
        if (user.country_grew_up_in != null && !user.country_grew_up_in.isEmpty() && user.country_grew_up_in.size > 0) {

            val inflater = LayoutInflater.from(context)

            val view = inflater.inflate(R.layout.wish_small_country_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val ccpCountryList = getCountryList()
            val ll = view.findViewById<LinearLayout>(R.id.flex_item)
            params.setMargins(0, 0, 50, 25)
            // add a flag for every country whose phone code and name match
            for (i in user.country_grew_up_in) {
                for (j in ccpCountryList) {
                    // Both tests are needed because several countries can share a phone code, such
                    // as +1. The stored code, with "+" removed, must equal the library's code, and
                    // the library's English name must contain the stored name, ignoring case.
                    if (i.country_code.replace("+", "").equals(j.phoneCode)) {
                        if (j.getEnglishName().contains(i.country_name, ignoreCase = true)) {
                            val gif: ImageView = ImageView(context)
                            // Each flag is 56 by 36 pixels with small margins. It is added to the
                            // country card's flex_item row.
                            val flagParams = LinearLayout.LayoutParams(56, 36)
                            flagParams.setMargins(10, 6, 0, 6)
                            gif.layoutParams = flagParams
                            gif.setImageResource(j.flagID)
                            ll.addView(gif)
                        }
                    }
                }
            }
            // Forces the details section visible even when there were no personal chips, because
            // the country card alone is enough to show it.
            holder.ll_flex.visibility  = View.VISIBLE
            holder.flexboard1.addView(view, params)
        } else {

            // Without countries, the details section keeps the visibility that
            // setItemInFlexBoxLayoutInCard just gave it.
            return false
        }
        return true
    }


    /**
     * Hides the details section when the list is empty. Otherwise it inflates one chip per item
     * and fills the two boards in turn. For example, five items put items 0, 2 and 4 on flex1 and
     * items 1 and 3 on flex2.
     */
    fun setItemInFlexBoxLayoutInCard(list: ArrayList<UserPersonalSettings>, flex1: FlexboxLayout, flex2: FlexboxLayout, holder: ThisViewHolder) {

        if(list.isEmpty()){
            holder.ll_flex.visibility  = View.GONE
        }else{
            holder.ll_flex.visibility  = View.VISIBLE
        }

        // This local index counts chips for this call only and hides the class field of the same
        // name.
        var index = 0
        for (i in list) {
            val userInfo = i
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.wish_small_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 50, 20)
            val textView = view.findViewById<TextView>(R.id.flex_item)
            val img = view.findViewById<ImageView>(R.id.wish_symbol_image)
            img.setImageDrawable(userInfo.itemSymbol)

            textView.text = userInfo.itemName

            // items alternate between the two rows
            if (index % 2 == 0) {
                flex1.addView(view, params)


            } else {
                flex2.addView(view, params)
            }
            index++
        }
    }

    /**
     * Gets the library's full country list with English names. It is loaded again for each country
     * card that is built.
     */
    fun getCountryList(): List<CCPCountry> {
        val libraryMasterCountryList = CCPCountry.getLibraryMasterCountryList(context,
            CountryCodePicker.Language.ENGLISH)
        return libraryMasterCountryList
    }

    /**
     * Sends the target userID to the server. The header is "Bearer " followed by the stored x-auth
     * preference, or an empty token if none is stored.
     */
    fun updateInstaImagesExpired(context: Context, userId : String) {

        val accessToken = PrefManager.getInstance(context).getPreference("x-auth", "")
        val x_auth = "Bearer $accessToken"
        val targetUserId = userId
        val jsonObject = JSONObject()
        jsonObject.put("userID", targetUserId)

        // The listener ignores both the response and any error, so the card's state does not
        // depend on this request.
        Server("https://api.datingapp.example/v1/insta/imageExpired",object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
            }

            override fun onResponse(jsonArray: JSONArray) {}

            override fun onError(errorString: String) {
            }
        }, context).callAPI(x_auth, jsonObject)
    }
}

/*
 * Shows a list of user profiles as full-screen swipe cards. Each card has a photo pager stepped by
 * next and previous buttons, an optional about card of chips, flags and Instagram images, an
 * optional opinions card, and a button that leads to a crush request. A dot index held in each
 * bind's click handlers goes through dotsLength and createDots, which redraw the dot row and
 * decide whether the photo pager, the about card or the opinions card is visible. The send button
 * opens a confirmation dialog whose callback reads allowances and wallet balance from PrefManager
 * and hands them to checkCounterCode, which either posts through sendCrushReq or opens a credit or
 * coin screen. The adapter keeps shared mutable state: the last bound holder, holders by position,
 * the timer label, and a PrefManager that onCreateViewHolder sets and later steps dereference with
 * !!.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.AboutCardLayoutForFullScreenBinding
import admin.com.genie_dating_app.databinding.CardCantSeeOpinionsBinding
import admin.com.genie_dating_app.databinding.ItemSwipableTopTenUsersBinding
import admin.com.genie_dating_app.databinding.WishCrushRequestMessageAnimBinding
import admin.com.genie_dating_app.databinding.WishCrushRequestMessageAnimSmallBinding
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.InSufficientCoinsDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SendCrushRequestFromTopTenDesiredProfilesDialog
import com.brarovia.genie_again.fragments.dialogs.SendCrushRequestFromTopTenDialog
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnCardAction
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.flexbox.FlexboxLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * context is cast to MainActivity on the crush and credit paths, so the host must be that
 * activity; mInterface receives onDecideLater and onMatch from the card buttons and the crush
 * request.
 */
class TopTenUsersFullScreenAdapter(
    val context: AppCompatActivity,
    val list: List<UserModel>,
    val mInterface: OnCardAction
) : RecyclerView.Adapter<TopTenUsersFullScreenAdapter.ThisViewHolder>(), OnResponseEventListner {

    /**
     * When set, it is cancelled on decide-later and after a successful crush request; the adapter
     * only cancels it and does not create one.
     */
    var countDownTimer : CountDownTimer? = null


    /**
     * Hold the most recently opened crush dialog of each kind; each click creates only one of
     * them, chosen by isSL.
     */
    var sendCrushSLDialog: SendCrushRequestFromTopTenDialog? = null
    var sendCrushMDDialog: SendCrushRequestFromTopTenDesiredProfilesDialog? = null



    /**
     * When true, onBindViewHolder moves every bound card to myCurrentPos, but only if that index
     * is below the user's photo count.
     */
    var fullScreen = false
    var myCurrentPos = 0
    /**
     * Shared across all cards: each next click raises it, stopping at the clicked user's photo
     * count, and each previous click lowers it, stopping at 0, independent of the per-card dot
     * index.
     */
    var index = 0

   /**
    * Points at the timer label of the most recently bound card, so updateTime writes to whichever
    * card was bound last.
    */
   var texViewTimer : TextView? = null

    /**
     * Last holder passed to onBindViewHolder; updateCrushCountInView dereferences it with !!, so a
     * bind must have stored it before that method runs.
     */
    var mViewHolder: ThisViewHolder? = null
    var calledOnce = false

    /**
     * Counts the remaining free crush requests. With an active subscription it adds both stored
     * allowances, otherwise it uses only the no-subscription one; e.g. allowances 2 and 3 give 5
     * when subscribed and 2 when not. The count goes into the last bound holder's badge and the
     * badge of the holder stored for position, or both badges are hidden when the count is 0 or
     * below.
     */
    fun updateCrushCountInView(context: Context, position: Int) {
        val prefManager = PrefManager.getInstance(context)!!
        val crushCountPending =  if(prefManager.getPreference("subscription_active", false)){
                ((prefManager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt()) +
                        ((prefManager.getPreference("crush_request_allowed", 0) as Number).toInt())
        }else{
            (prefManager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt()
        }

        // Null when no holder has been stored for this position yet; only mViewHolder is then
        // updated.
        val viewHolder = mapViewHolder.get(position)
        if (crushCountPending > 0){
            mViewHolder!!.remaining_crush.text = crushCountPending.toString()
            mViewHolder!!.remaining_crush.visibility = View.VISIBLE
            if(viewHolder != null){
                viewHolder.remaining_crush.text = crushCountPending.toString()
                viewHolder.remaining_crush.visibility = View.VISIBLE
            }
        }else{
            mViewHolder!!.remaining_crush.visibility = View.GONE
            if(viewHolder != null){
                viewHolder.remaining_crush.visibility = View.GONE
            }
        }
    }

    /**
     * Holders keyed by adapter position; each bind of a position overwrites its entry.
     */
    val mapViewHolder = HashMap<Int,ThisViewHolder>()

    /**
     * true shows the score ring and accuracy icons and uses SendCrushRequestFromTopTenDialog;
     * false shows a rank image and uses SendCrushRequestFromTopTenDesiredProfilesDialog.
     */
    var isSL = true

    /**
     * Caches one card's views from its binding, including views nested in the about layout and the
     * opinions include, so the binding code reads fields instead of looking views up.
     */
    class ThisViewHolder(view: ItemSwipableTopTenUsersBinding) : RecyclerView.ViewHolder(view.root) {
        val imgAccurateOne: ImageView = view.imgAccurateOne
        val imgAccurateTwo: ImageView = view.imgAccurateTwo
        val imgAccurateThree: ImageView = view.imgAccurateThree
        val layout_dots: LinearLayout = view.layoutDots
        val msg_anim_small: WishCrushRequestMessageAnimSmallBinding = view.msgAnimSmall
        val msg_anim_big: WishCrushRequestMessageAnimBinding = view.msgAnimBig
        val progress_bar_circular: ProgressBar = view.progressBarCircular
        val rl_progress: RelativeLayout = view.rlProgress
        val ll_accuracy: LinearLayout = view.llAccuracy
        val img_position: ImageView = view.imgPosition
        val rl_new_user: RelativeLayout = view.rlNewUser
        val compatibility_score: TextView = view.compatibilityScore
        val compatibility_score_crush_value: TextView = view.compatibilityScoreCrushValue

        val age: TextView = view.age
        val height: TextView = view.heightTv
        val tvdisplayName: TextView = view.idTvName
        val ivDateProfile: ImageView = view.idIvDateImage
        val mViewPager: CustomViewPager = view.mViewPager
        val ivNextImage: ImageView = view.idNextImage
        val ivPreviosImage: ImageView = view.idPreviousImage
        val aboutLayout: AboutCardLayoutForFullScreenBinding = view.aboutLayout
        val relative_layout: RelativeLayout = view.relativeLayout
        val rl_action_buttons: RelativeLayout = view.rlActionButtons

        val ll_kismet_map: LinearLayout = view.aboutLayout.llKismetMap
        val flexboard1 : FlexboxLayout = view.aboutLayout.flexboard1
        val flexboard2 : FlexboxLayout = view.aboutLayout.flexboard2
        val ll_flex: LinearLayout = view.aboutLayout.llFlex



        val about_user: TextView = view.aboutLayout.aboutUser
        val tv_about_username: TextView = view.aboutLayout.tvAboutUsername
        val rl_insta: RelativeLayout = view.aboutLayout.rlInsta
        val insta_title: TextView = view.aboutLayout.instaTitle
        val instaRecyclerView_about_card: RecyclerView = view.aboutLayout.instaRecyclerViewAboutCard
        val insta_links_expired: TextView = view.aboutLayout.instaLinksExpired
        val imageDecideLater: ImageView = view.imgDecideLater
        val var1ToShowOnProfile: TextView = view.var1ToShowOnProfile
        val var2ToShowOnProfile: TextView = view.var2ToShowOnProfile
        val img_send_crush_req: ImageView = view.imgSendCrushReq
        val tv_send_crush_after: TextView = view.tvSendCrushAfter
        val tv_distance_away: TextView = view.tvDistanceAway
        val layout_opinions_card: LinearLayout = view.layoutOpinionsCard
        val layout_cant_see_opinions: CardCantSeeOpinionsBinding = view.layoutOpinionsCardInclude.layoutCantSeeOpinions
        val tv_locked_opinions_title: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvLockedOpinionsTitle
        val tv_filled_opinions: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFilledOpinions
        val tv_fill_opinions_now: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFillOpinionsNow
        val tv_user_opinions: TextView = view.layoutOpinionsCardInclude.tvUserOpinions
        val see_all_opinions: TextView = view.layoutOpinionsCardInclude.seeAllOpinions
        val recyclerview_opinions: RecyclerView = view.layoutOpinionsCardInclude.recyclerviewOpinions
        val remaining_crush: TextView = view.remainingCrush


    }

    /**
     * Fills one card and wires its handlers. The holder is stored as mViewHolder and in
     * mapViewHolder before the crush count is shown, because updateCrushCountInView reads both.
     * Per-bind state lives in locals captured by the handlers: userInfo collects chips,
     * _setOpinions records whether fillCardData found chips or flags, and ref is the current dot
     * index.
     */
    override fun onBindViewHolder(holder: ThisViewHolder, position: Int) {
        val prefManager = PrefManager.getInstance(context)
        val userInfo = java.util.ArrayList<ViewProfileFragment.UserPersonalSettings>()
        // Kept out of the recycled pool, so the views that mapViewHolder and the click handlers
        // refer to are not handed to another position.
        holder.setIsRecyclable(false)
       mViewHolder = holder
        mapViewHolder.set(position,mViewHolder!!)
        updateCrushCountInView(context,position)

        texViewTimer = mViewHolder!!.tv_send_crush_after

        val model = list[position]

        if(!isSL){
            holder.rl_progress.visibility = View.GONE
            holder.ll_accuracy.visibility = View.GONE

            // Rank image for model.position: 0 selects img_ten and 9 selects img_one, so 3 selects
            // img_seven; any value outside 0 to 9 falls back to img_ten.
            val img = when(model.position){
                0 -> R.drawable.img_ten
                1 -> R.drawable.img_nine
                2 -> R.drawable.img_eight
                3 -> R.drawable.img_seven
                4 -> R.drawable.img_six
                5 -> R.drawable.img_five
                6 -> R.drawable.img_four
                7 -> R.drawable.img_three
                8 -> R.drawable.img_two
                9 -> R.drawable.img_one
                else -> {
                    R.drawable.img_ten
                }
            }
            holder.img_position.setImageDrawable(context.getDrawable(img))
            holder.img_position.visibility = View.VISIBLE
        }else{
            holder.img_position.visibility = View.GONE

        }

        holder.ll_kismet_map.visibility = View.GONE



        // Both branches build the same arguments and differ only in the dialog class. The confirm
        // callback reads the preferences at click time, not at bind time, so allowances spent from
        // another card are counted. The thumb argument takes the first photo, so images must be
        // non-empty.
        holder.img_send_crush_req.setSafeClickListener{
            if(isSL){
                sendCrushSLDialog = SendCrushRequestFromTopTenDialog(object : KismetRequestAdapter.CrushReqConfirmationClickListener {
                    override fun onSendCrushReq(saveAsDefault: Boolean, message: String) {
                        val manager = prefManager!!
                        val subscriptionActive = manager.getPreference("subscription_active", false)
                        val crushCountPending = if (subscriptionActive) {
                            (manager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt() +
                                    (manager.getPreference("crush_request_allowed", 0) as Number).toInt()
                        } else {
                            (manager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt()
                        }
                        val walletBalance = manager.getPreference("wallet_balance", "0.0").toDouble()
                        val isFreeSubscription = manager.getPreference("free_subscription", false)
                        checkCounterCode(crushCountPending, walletBalance, isFreeSubscription, message, model, saveAsDefault, subscriptionActive)
                    }

                    override fun onCancelled() {
                    }
                })
                val args = Bundle()
                args.putString("score", "" + model.matchPercentage)
                args.putString("thumb", model.images!![0].url)
                args.putString("accuracy", model.accuracy)
                args.putString("message", model.compatibilityMessage.completeMessage)
                // credit_req is the stored crush cost, the same value checkCounterCode compares
                // with the balance.
                args.putString("credit_req", prefManager!!.getPreference("crush_request_credit_required", "0.0").toString())
                args.putBoolean("marketing", prefManager.getPreference("CREDITS_SHOWCASE", false))
                sendCrushSLDialog!!.arguments = args
                // Back presses and outside touches do not dismiss it, so it closes only through
                // its own buttons.
                sendCrushSLDialog!!.isCancelable = false
                sendCrushSLDialog!!.show(context.supportFragmentManager, "")
            }else{
                // Same flow as the branch above, with the desired-profiles dialog.
                sendCrushMDDialog = SendCrushRequestFromTopTenDesiredProfilesDialog(object : KismetRequestAdapter.CrushReqConfirmationClickListener {
                    override fun onSendCrushReq(saveAsDefault: Boolean, message: String) {
                        val manager = prefManager!!
                        val subscriptionActive = manager.getPreference("subscription_active", false)
                        val crushCountPending = if (subscriptionActive) {
                            (manager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt() +
                                    (manager.getPreference("crush_request_allowed", 0) as Number).toInt()
                        } else {
                            (manager.getPreference("crush_request_allowed_without_subscription", 0) as Number).toInt()
                        }
                        val walletBalance = manager.getPreference("wallet_balance", "0.0").toDouble()
                        val isFreeSubscription = manager.getPreference("free_subscription", false)
                        checkCounterCode(crushCountPending, walletBalance, isFreeSubscription, message, model, saveAsDefault, subscriptionActive)
                    }

                    override fun onCancelled() {
                    }
                })
                val args = Bundle()
                args.putString("score", "" + model.matchPercentage)
                args.putString("thumb", model.images!![0].url)
                args.putString("accuracy", model.accuracy)
                args.putString("message", model.compatibilityMessage.completeMessage)
                args.putString("credit_req", prefManager!!.getPreference("crush_request_credit_required", "0.0").toString())
                args.putBoolean("marketing", prefManager.getPreference("CREDITS_SHOWCASE", false))
                sendCrushMDDialog!!.arguments = args
                sendCrushMDDialog!!.isCancelable = false
                sendCrushMDDialog!!.show(context.supportFragmentManager, "")
            }

        }


        // For a request already sent, the icon changes and a second listener is registered that
        // only shows a toast.
        if(model.crush_sent){
            mViewHolder!!.img_send_crush_req.setImageDrawable(context.getDrawable(R.drawable.ic_crush_sent))
            mViewHolder!!.img_send_crush_req.setSafeClickListener {
                CustomToast(context,"Crush request already sent", Toast.LENGTH_SHORT).show()
            }
        }


        // Coordinate 0 is passed as the profile's longitude and coordinate 1 as its latitude; the
        // viewer's side comes from the stored long and lat preferences, which default to 0.
        // Without coordinates the distance label keeps whatever text the layout holds.
        if(model.current_location!=null && model.current_location!!.coordinates!=null && model.current_location!!.coordinates!!.isNotEmpty()){
            holder.tv_distance_away.text = (getDistance(model.current_location!!.coordinates!![0].toFloat(),model.current_location!!.coordinates!![1].toFloat(),prefManager!!.getPreference("long","0").toString().toFloat(),prefManager.getPreference("lat","0").toString().toFloat()))
        }



        // Cancels the timer before notifying the host, the same order sendCrushReq uses on
        // success.
        holder.imageDecideLater.setSafeClickListener {

            countDownTimer?.cancel()
            mInterface.onDecideLater()
        }

        holder.progress_bar_circular.max = 100
        holder.compatibility_score.text = "Same\nLeague"
        holder.compatibility_score_crush_value.text = " ${model.matchPercentage}%"

        // The percentage string is parsed as a float and truncated, e.g. "87.6" fills 87 of the
        // ring's 100 steps; a null percentage leaves the ring unchanged.
        model.matchPercentage?.toFloat()?.toInt()?.let { holder.progress_bar_circular.setProgress(it) }

        // A negative percentage swaps score, rank and accuracy for the new-user badge; the !!
        // means matchPercentage must be non-null. createDots repeats this check because its photo
        // path shows those views again.
        if(model.matchPercentage!!.toFloat() < 0){
            holder.rl_progress.visibility = View.GONE
            holder.img_position.visibility = View.GONE
            holder.ll_accuracy.visibility = View.GONE
            holder.rl_new_user.visibility = View.VISIBLE

        }


        // A null accuracy leaves the three icons as the layout draws them.
        model.accuracy?.let { setAccuracy(holder, it) }

        // true when the about card has at least one chip or a country card; createDots and
        // dotsLength receive it as secondCard, so an about dot exists even without about text or
        // Instagram images.
        val _setOpinions = fillCardData(model,userInfo,holder)

        // Dot index shared by the next and previous handlers through their closures; every bind
        // starts at 0, the first photo.
        var ref = 0
        createDots(ref, holder, userInfo, model, _setOpinions)
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        // Swiping is off, so the page changes only when createDots or the full-screen jump below
        // sets it.
        holder.mViewPager.setPagingEnabled(false)
        if (model.about_me.isNullOrBlank()) {
            holder.about_user.visibility = View.GONE
        }
        holder.about_user.text = model.about_me
        holder.tv_about_username.text = "About " + model.display_name
        if ((model.instaImages != null) && model.instaImages!!.size > 0) {
            holder.rl_insta.visibility = View.VISIBLE
            holder.insta_title.text = model.display_name + "'s instagram" + "\n(Click here to view)"
            // Converts the Instagram URLs into UserImage objects and opens them from the first
            // one, adding the dialog to the id_frame_auth container with a transaction rather than
            // showing it as a dialog.
            holder.insta_title.setSafeClickListener {
                val dialog = ShowFullImagesDialog()
                val args = Bundle()
                val imgs = ArrayList<UserImage>()
                for (url in model.instaImages!!) {
                    val image = UserImage()
                    image.url = url;
                    imgs.add(image)
                }
                args.putInt("pos", 0)
                args.putParcelableArrayList("images", imgs)
                dialog.arguments = args
                context.supportFragmentManager.beginTransaction()
                    .add(R.id.id_frame_auth, dialog).commit()
            }
            // Per-bind flag: the expiry report reaches the server once, and a later false callback
            // cannot bring the grid back once links are known to be expired. Example: false then
            // true shows the grid, then hides it behind the notice and posts once; a further true
            // posts nothing.
            var linksExpired = false
            // Starts invisible. It is shown when the adapter reports valid links, and swapped for
            // the expired notice when it reports expired ones.
            holder.instaRecyclerView_about_card.visibility = View.INVISIBLE
            holder.instaRecyclerView_about_card.layoutManager =
                GridLayoutManager(context, 3)
            holder.instaRecyclerView_about_card.adapter =
                InstaImagesAdapter(
                    model.instaImages!!,
                    context, "view", model.userID, object: InstaImagesExpired{
                        override fun linkExpired(value: Boolean, userId: String) {
                            if (!value) {
                                if (!linksExpired) holder.instaRecyclerView_about_card.visibility = View.VISIBLE
                                return
                            }
                            if (!linksExpired) updateInstaImagesExpired(context, userId)
                            linksExpired = true
                            holder.insta_links_expired.visibility = View.VISIBLE
                            holder.instaRecyclerView_about_card.visibility = View.GONE
                        }
                    }
                )
        } else {
            holder.rl_insta.visibility = View.GONE
        }
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        holder.mViewPager.adapter =
            SlidingImage_Adapter(context, model.images!!,model.userID!!, holder.mViewPager,screenWidth,screenHeight)
        // Keeps every other photo page alive, e.g. 4 photos give a limit of 3.
        holder.mViewPager.offscreenPageLimit = (model.images!!.size-1)


        holder.tvdisplayName.text = model.display_name
        holder.age.text=", " + model.age

        // A blank subtitle line is made INVISIBLE rather than GONE, so it still takes up its
        // space.
        setUserTextOnUI(holder.var1ToShowOnProfile,holder.var2ToShowOnProfile,model)

        val txt_1 = holder.var1ToShowOnProfile.text
        val txt_2 = holder.var2ToShowOnProfile.text
        if(txt_1 == null || txt_1.isBlank()) {
            holder.var1ToShowOnProfile.visibility = View.INVISIBLE
        }else{
            holder.var1ToShowOnProfile.visibility = View.VISIBLE
        }

        if(txt_2 == null || txt_2.isBlank()) {
            holder.var2ToShowOnProfile.visibility = View.INVISIBLE
        }else{
            holder.var2ToShowOnProfile.visibility = View.VISIBLE
        }

        // Opens a sheet with the same accuracy, thumbnail and percentage that the card shows.
        holder.rl_progress.setSafeClickListener {
            val bottomsheet = SameLeagueDialogFragment()
            val args = Bundle()
            args.putString("accuracy",model.accuracy)
            args.putString("thumbnail",model.images!![0].url)
            args.putString("match_percentage",model.matchPercentage)
            bottomsheet.arguments = args
            bottomsheet.show (
                context.supportFragmentManager,
                ""
            )

        }


        holder.ivNextImage.setSafeClickListener {
            var opinionsCard = 0
            if (model.opinions!!.size > 0) {
                opinionsCard++
            }
            // ref cycles from 0 up to the last dot, then wraps to 0.
            // Example: 3 photos, an about card and opinions step through 0, 1, 2, 3, 4, 0.
            if (ref < (dotsLength(model, _setOpinions) - 1)){ ref++}else{ref = 0};
            createDots(ref, holder, userInfo, model, _setOpinions)
            if (index<model.images!!.size) index++
        }

        holder.ivPreviosImage.setSafeClickListener {
            var opinionsCard = 0
            if (model.opinions!!.size > 0) {
                opinionsCard++
            }
            // Stepping back from 0 wraps to the last dot, e.g. to 4 when there are five dots.
            if (ref == 0) ref = (dotsLength(model, _setOpinions) - 1) else ref--;
            createDots(ref, holder, userInfo, model, _setOpinions)
            if (index>0) index--

        }

        // createDots runs first, then setCurrentItem(ref) sets the page to ref itself, replacing
        // any page createDots chose for that dot.
        if (fullScreen) {
            ref = myCurrentPos
            if(ref<model.images!!.size){
                createDots(ref,holder,userInfo, model, _setOpinions)
                holder.mViewPager.setCurrentItem(ref,true)
            }

        }

    }

    /**
     * Decides how a confirmed crush request goes on. Remaining free requests come first. Otherwise
     * a wallet at or below 0 leads to the hazy-credit fragment for a free-subscription user whose
     * subscription is not active, to the insufficient-coins dialog for an active subscriber, or
     * else to a buy-more alert. A positive balance below the stored cost also shows the
     * insufficient-coins dialog, and any other balance sends. Example: pending 0, balance 5.0,
     * cost 10.0 shows the dialog; balance 12.0 sends.
     */
    fun checkCounterCode(
        crushCountPending: Int,
        walletBalance: Double,
        isFreeSubscription: Boolean,
        message: String,
        user: UserModel,
        saveAsDefaultMessage: Boolean,
        subscriptionActive: Boolean
    
    ) {
        val crushCost = prefManager!!.getPreference("crush_request_credit_required", "0.0").toString().toDouble()
        if(crushCountPending > 0){
            sendCrushReq(message, user.userID!!, saveAsDefaultMessage)
        }else if(walletBalance <= 0.0){
            if((isFreeSubscription) && (!subscriptionActive)){
                // The fragment is handed to MainActivity.checkCreditFragment with the CRUSH tag
                // rather than shown here.
                val fragment = HazyCreditFragment()
                val args = Bundle()
                args.putString("setting_name", "showme")
                args.putString("gender", "Male")
                args.putBoolean("auto_renew", false)
                fragment!!.arguments = args
                (context as MainActivity).checkCreditFragment("CRUSH",Bundle(),fragment,true,"",false)
            }else if(subscriptionActive){
                // Both insufficient-coins paths set this static WishFragment flag before the
                // dialog opens.
                WishFragment.setFullScreen(true)
                val insufficientCoinsDialog = InSufficientCoinsDialogFragment()
                insufficientCoinsDialog.isCancelable = false
                insufficientCoinsDialog.show((context as MainActivity).supportFragmentManager, "")
            }else{
                val alertDialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(buyMore: Boolean) {
                        if (buyMore) {
                            // Buying opens BuyCreditsFragment on the back stack over id_frame_auth
                            // with its toolbar off; its removal callback is empty, so the crush
                            // request is not sent again after a purchase.
                            val buyFragment =
                                BuyCreditsFragment(object : FragmentRemovedListener {
                                    override fun onFragmentRemoved(removed: Boolean?) {
                                    }
                                })
                            val args = Bundle()
                            args.putBoolean("toolbar", false)
                            buyFragment!!.arguments = args
                            context.supportFragmentManager.beginTransaction()
                                .addToBackStack("")
                                .add(R.id.id_frame_auth, buyFragment).commit()
                        }
                    }

                    override fun onCancelled() {

                    }

                })
                val args = Bundle()
                args!!.putString("button_text", "Buy More Coins")
                args!!.putString(
                    "message",
                    "You don't have enough coins to send this crush request"
                )
                alertDialog!!.arguments = args
                alertDialog!!.show(context.supportFragmentManager, "")
            }
        } else if (walletBalance < crushCost) {
            WishFragment.setFullScreen(true)
            val insufficientCoinsDialog = InSufficientCoinsDialogFragment()
            insufficientCoinsDialog.isCancelable = false
            insufficientCoinsDialog.show((context as MainActivity).supportFragmentManager, "")
        } else {
            sendCrushReq(message, user.userID!!, saveAsDefaultMessage)
        }
    }


    fun setUserTextOnUI(txt1: TextView, txt2: TextView, user: UserModel){
        var isEmpty = true
        var line1 = ((if(user.education.isNullOrBlank()) "" else user.education) + " @ " + (if(user.institute.isNullOrBlank()) "" else user.institute))
        var line2 = (if(user.job_title.isNullOrBlank()) "" else user.job_title) + " @ " + (if(user.company_name.isNullOrBlank()) "" else user.company_name)
        if (line1 == " @ "){
            if((if(user.job_title.isNullOrBlank()) "" else user.job_title) + " @ " + (if(user.company_name.isNullOrBlank()) "" else user.company_name) != " @ "){
                line1 = (if(user.job_title.isNullOrBlank()) "" else user.job_title) + " @ " + (if(user.company_name.isNullOrBlank()) "" else user.company_name)
                line2 = ""
            }else{
                line1 = ""
            }
            if(!user.height.isNullOrBlank()){
                isEmpty = false
                val height = String.format(Locale.US, "%.2f",user.height!!.toDouble()).replace(".0","'").replace(".","'") + "''"
                if (line1 == "") {
                    line1 = height
                }else{
                    line2 = height
                }
            }

            if(!user.lives_in.isNullOrBlank()){
                isEmpty = false
                if (line1 == "") {
                    line1 = user.lives_in!!
                }else{
                    line2 = user.lives_in!!
                }
            }

            if(!user.zodiacSign.isNullOrBlank()){
                isEmpty = false
                if (line1 == "") {
                    line1 = user.zodiacSign!!
                }else{
                    line2 = user.zodiacSign!!
                }
            }

            if(!user.religion.isNullOrBlank()){
                isEmpty = false
                if (line1 == "") {
                    line1 = user.religion!!
                }else{
                    line2 = user.religion!!
                }
            }

        }else{
            // Only reached when education or institute is present; the text is set again at the
            // end, after trimming.
            txt1.text =line1

        }



        if(isEmpty && line2 == " @ "){
            when{
                !user.height.isNullOrBlank() -> {
                    val height = String.format(Locale.US, "%.2f",user.height!!.toDouble()).replace(".0","'").replace(".","'") + "''"
                    line2 = height
                }
                !user.lives_in.isNullOrBlank() -> {
                    line2 = user.lives_in!!
                }
                !user.zodiacSign.isNullOrBlank() -> {
                    line2 = user.zodiacSign!!
                }
                !user.religion.isNullOrBlank() -> {
                    line2 = user.religion!!
                }
            }

        }


        if (line1 == " @ ") line1 = ""
        if (line2 != " @ ") line2 else line2=""

        // Drops a trailing @ left by a blank second part, e.g. "BSc @ " trims to five characters
        // and the first four, "BSc ", remain; the cut length comes from the trimmed text but is
        // applied to the untrimmed line.
        if(line1.isNotEmpty()){
            val arr = line1.trim()!!.toCharArray()
            if(arr[arr.size-1].toString()=="@"){
                line1 = line1.substring(0,arr.size-1)
            }
        }

        if(line2.isNotEmpty()){
            val arr = line2.trim()!!.toCharArray()
            if(arr[arr.size-1].toString()=="@"){
                line2 = line2.substring(0,arr.size-1)
            }
        }

        txt1.text = line1
        txt2.text = line2

    }


    /**
     * Posts the request as JSON with the viewer's USER_ID, the message, the save-as-default flag
     * and the recipient, with a Bearer header built from the stored x-auth value. Returns with no
     * call and no progress dialog when USER_ID is empty. On success the progress dialog closes,
     * MainActivity handles the reply, the timer is cancelled and the host gets onMatch; on error
     * the dialog closes and the server's error text is shown as a toast.
     */
    fun sendCrushReq(message: String,user_to: String, saveAsDefault: Boolean) {
        val prefManager = PrefManager.getInstance(context)!!
        val USER_ID = prefManager.getPreference("USER_ID", "").toString()
        if (USER_ID == "") {
            return
        }
        ProgressDialogUtils.showDialog(context)
        val url = "https://api.matchmaker.example/v1/chat/sendCrush"
        val x_auth = "Bearer " + prefManager.getPreference("x-auth")
        val params = JSONObject()
        params.put("userID", USER_ID)
        params.put("default_crush_message",message)
        params.put("default_crush_flag",saveAsDefault)
        params.put("to",user_to)
        Server(url, object: OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)
                (context as MainActivity).handleSendCrushResponse(jsonObject)
                countDownTimer?.cancel()
                mInterface.onMatch()
            }
            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(context)
                CustomToast(context, errorString, Toast.LENGTH_SHORT).show()
            }
            override fun onResponse(jsonArray: JSONArray) {}
        }, context).callAPI(x_auth, params)
    }


    /**
     * The adapter's own listener callbacks: a JSON object reply rebinds every card through
     * notifyDataSetChanged and shows a success toast, array replies do nothing, and errors show a
     * fixed toast. The requests in this class pass their own anonymous listeners to Server.
     */
    override fun onResponse(jsonObject: JSONObject) {
        notifyDataSetChanged()
        CustomToast(context,"success", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
        CustomToast(context,"error", Toast.LENGTH_SHORT).show()
    }


    /**
     * Maps the accuracy string to three icons, whole ones first and then at most one partial, e.g.
     * "1.5" gives full, partial, empty. Matching is by exact string, so a value such as "2.0"
     * matches no branch and leaves the icons unchanged.
     */
    fun setAccuracy(holder: ThisViewHolder, accuracy: String) {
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
      * Set in onCreateViewHolder; checkCounterCode and createDots dereference it with !!, so at
      * least one holder must have been created before they run.
      */
     var prefManager: PrefManager? = null

    /**
     * Redraws the dot row with current_postion selected and shows that dot's card. With an about
     * card and opinions the order is photo, about, photo, opinions, then the remaining photos;
     * e.g. with 3 photos, dot 0 shows page 0, 1 the about card, 2 page 1, 3 the opinions and 4
     * page 2. With fewer than 2 photos and some opinions, every dot after 0 that is not the about
     * card shows the opinions. instaImages must be non-null.
     */
    private fun createDots(
        current_postion: Int, holder: ThisViewHolder,
        userInfo: ArrayList<ViewProfileFragment.UserPersonalSettings>, user: UserModel, secondCard: Boolean
    ) {

        holder.layout_dots.removeAllViews()

        val dotsLength = dotsLength(user, secondCard)
        val dotscount = arrayOfNulls<ImageView>(dotsLength)

        for (i in 0 until dotsLength) {

            dotscount[i] = ImageView(context)

            if (i == current_postion)
                dotscount[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_selected_final
                    )
                )
            else
                dotscount[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_dot_final
                    )
                )

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.setMargins(0, 0, 0, 0)

            holder.layout_dots.addView(dotscount[i], params)
        }

        holder.layout_opinions_card.visibility = View.GONE

        // 1 when the opinions card takes the place of the about card
        var opinionsOnSecondCard = 0

        // About card: the photo chrome is hidden and the method returns before any setCurrentItem,
        // so the pager keeps its page.
        if (current_postion == 1 && (!user.about_me.isNullOrBlank() || (user.instaImages!!.size > 0) || userInfo.size > 0 || secondCard)) {
            holder.relative_layout.visibility = View.INVISIBLE
            holder.rl_action_buttons.visibility = View.INVISIBLE
            holder.msg_anim_small.root.visibility = View.INVISIBLE
            holder.aboutLayout.root.visibility = View.VISIBLE
            return
        } else if (user.opinions != null && user.opinions!!.size > 0 && current_postion == 1&& user.about_me.isNullOrBlank() && (user.instaImages!!.size == 0) && userInfo.size == 0) {
            opinionsOnSecondCard = 1
        }

        // The opinions card shows for dot 1 in the case above, for any later dot when there are
        // fewer than 2 photos, or for dot 3 when an about card exists. Every path here needs
        // non-empty opinions, which keeps setOpinions' grid span at least 1.
        if(current_postion > 0 && (opinionsOnSecondCard == 1 || user.opinions!!.size > 0 && (user.images!!.size < 2 || current_postion == 3 && (!user.about_me.isNullOrBlank() || (user.instaImages!!.size > 0) || userInfo.size > 0 || secondCard)))){
            setOpinions(user,prefManager!!,holder)
            holder.relative_layout.visibility = View.INVISIBLE
            holder.msg_anim_small.root.visibility = View.INVISIBLE
            holder.aboutLayout.root.visibility = View.GONE
            holder.layout_opinions_card.visibility = View.VISIBLE
            return
        }else{
            // Turns the dot into a pager page by subtracting the non-photo cards before it: 1
            // after dot 1 when there is an about card or opinions, and 2 after dot 3 when opinions
            // also exist. Example with 3 photos and opinions but no about card: dots 2 and 3 show
            // pages 1 and 2.
            if((!user.about_me.isNullOrBlank() || (user.instaImages!!.size > 0) || userInfo.size > 0 || secondCard || user.opinions!!.size > 0) && current_postion > 1){
                if((!user.about_me.isNullOrBlank() || (user.instaImages!!.size > 0) || userInfo.size > 0 || secondCard || user.opinions!!.size > 0) && (user.opinions!!.size > 0) && current_postion > 3){
                    holder.mViewPager.setCurrentItem(current_postion - 2, true)
                }else{
                    holder.mViewPager.setCurrentItem(current_postion - 1, true)
                }
                }else{
                holder.mViewPager.setCurrentItem(current_postion, true)
            }
        }



        // Photo path: brings back the chrome that the about and opinions cards hide, then the
        // score and accuracy or the rank image, depending on isSL.
        holder.mViewPager.visibility = View.VISIBLE
        holder.relative_layout.visibility = View.VISIBLE
        holder.rl_action_buttons.visibility = View.VISIBLE
        holder.aboutLayout.root.visibility = View.GONE
        holder.mViewPager.visibility = View.VISIBLE
        holder.aboutLayout.root.visibility = View.GONE

            if(isSL) {
                holder.rl_progress.visibility = View.VISIBLE
                holder.ll_accuracy.visibility = View.VISIBLE
            }
            else
                holder.img_position.visibility = View.VISIBLE


        // Needed again because the lines above show the score views again.
        if(user.matchPercentage!!.toFloat() < 0){
            holder.rl_progress.visibility = View.GONE
            holder.img_position.visibility = View.GONE
            holder.img_position.visibility = View.GONE
            holder.ll_accuracy.visibility = View.GONE
            holder.rl_new_user.visibility = View.VISIBLE

        }




    }

    /**
     * Fills the opinions card. When others_opinions_viewable is false it shows a locked panel with
     * the viewer's filled count out of 10 and a button to fill opinions; that dialog's dismiss
     * callback calls setOpinions again, so the card unlocks once the preference changes. Otherwise
     * it lists the user's opinions in a grid of up to 4 columns, e.g. 2 opinions give 2 columns
     * and 7 give 4, plus a link to the full history.
     */
    fun setOpinions(
        user: UserModel,
        prefManager: PrefManager,
        holder: ThisViewHolder
    ){

        holder.layout_cant_see_opinions.root.visibility = View.GONE
        holder.rl_new_user.visibility = View.GONE



        if(!prefManager.getPreference("others_opinions_viewable", false)){
            holder.layout_cant_see_opinions.root.visibility = View.VISIBLE
            holder.tv_locked_opinions_title.text = "To see ${user.display_name}'s opinion,\nfill atleast 5 of yours."
            val my_opinions_filled = prefManager.getPreference("my_opinions_filled", "0").toString()
            holder.tv_filled_opinions.text = "$my_opinions_filled/10"
            holder.tv_fill_opinions_now.setSafeClickListener {
                val fragment = FragmentOpinions(object : FragmentDismissListener {
                    override fun onRemoved() {
                        setOpinions(user, prefManager, holder)
                    }
                })
                val args = Bundle()
                args.putBoolean("show_all_done",false)
                fragment.arguments = args
                fragment.show(context.supportFragmentManager,"")
            }
        }
        else{
            holder.tv_user_opinions.visibility = View.VISIBLE
            holder.see_all_opinions.visibility = View.VISIBLE
            holder.tv_user_opinions.text = "${user.display_name}'s Opinions"
            val adapter = SelectedOpinionsAdapter(user.opinions!!, context, 8, true,false)
            val spanCount = if (user.opinions!!.size < 4) user.opinions!!.size else 4
            holder.recyclerview_opinions.layoutManager = GridLayoutManager(context,spanCount)
            holder.recyclerview_opinions.adapter = adapter
            holder.see_all_opinions.setSafeClickListener {
                val opinionsFragment = OpinionsHistoryFragment()
                val args = Bundle()
                args.putString("user_id",user.userID)
                args.putString("user_name",user.display_name)
                opinionsFragment.arguments = args
                opinionsFragment.show(context.supportFragmentManager,"")
            }
        }
        }

    /**
     * One dot per photo, one more for an about card (about text, Instagram images or secondCard)
     * and one more for opinions. Example: 3 photos, about text and opinions give 5; a single photo
     * with nothing else gives 1.
     */
    private fun dotsLength(user: UserModel, secondCard: Boolean): Int {
        var count = user.images!!.size
        if ((user.about_me != null && user.about_me!!.isNotBlank()) || ((user.instaImages != null && user.instaImages!!.size > 0)) || secondCard) {
            count = user.images!!.size + 1
        }
        return if (user.opinions != null&& user.opinions!!.size > 0) (count + 1) else (count)
    }


    /**
     * Each call starts a new thread that asks Glide to preload the URLs in list order; nothing
     * waits for it to finish.
     */
    fun preloader(images: ArrayList<UserImage>) {
        // Warms the image cache off the main thread
        val preloaderThread = Thread(Runnable {
            for (image in images) {
                Glide.with(context).load(image.url).preload()
            }
        })
        preloaderThread.start()

    }

    /**
     * Also assigns the shared prefManager each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        prefManager = PrefManager.getInstance(context)
        val binding = ItemSwipableTopTenUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThisViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Turns the user's non-empty personal fields into icon chips in a fixed order, lays them into
     * the two flex rows, and adds a card of country flags to the first row. Returns true when
     * there is at least one chip or a country card. The caller passes a new list on every bind and
     * the rows are cleared first, so chips do not pile up when a card is bound again.
     */
    fun fillCardData(
        user: UserModel,
        userInfo: ArrayList<ViewProfileFragment.UserPersonalSettings>,
        holder: ThisViewHolder
    ): Boolean {
        if (!user.educationLevel.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.educationLevel!!, context.resources.getDrawable(R.drawable.ic_edu_latest)))
        }
        if (!user.drinking.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.drinking!!, context.resources.getDrawable(R.drawable.ic_drinking_latest)))
        }
        if (!user.smoking.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.smoking!!, context.resources.getDrawable(R.drawable.ic_smoking_latest)))
        }
        if (!user.pets.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.pets!!, context.resources.getDrawable(R.drawable.ic_pets)))
        }
        if (!user.lookingFor.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.lookingFor!!, context.resources.getDrawable(R.drawable.ic_looking_for)))
        }
        if (!user.relationship_status.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.relationship_status!!, context.resources.getDrawable(R.drawable.ic_relationship_status_latest)))
        }
        if (!user.kids.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.kids!!, context.resources.getDrawable(R.drawable.ic_kids_latest)))
        }
        if (!user.kids_status.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.kids_status!!, context.resources.getDrawable(R.drawable.ic_kids_status_latest)))
        }
        if (!user.politics.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.politics!!, context.resources.getDrawable(R.drawable.ic_political_view_latest)))
        }
        if (!user.exercise.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.exercise!!, context.resources.getDrawable(R.drawable.ic_exercise_latest)))
        }
        if (!user.height.isNullOrBlank()) {
            // Same height formatting as setUserTextOnUI, e.g. "5.10" becomes 5'10''.
            val height = String.format(Locale.US, "%.2f", user.height!!.toDouble()).replace(".0", "'").replace(".", "'") + "''"
            userInfo.add(ViewProfileFragment.UserPersonalSettings(height, context.resources.getDrawable(R.drawable.ic_height_latest)))
        }
        if (!user.lives_in.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.lives_in!!, context.resources.getDrawable(R.drawable.ic_lives_in_latest)))
        }
        if (!user.religion.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.religion!!, context.resources.getDrawable(R.drawable.ic_religion_latest)))
        }
        if (!user.zodiacSign.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.zodiacSign!!, context.resources.getDrawable(R.drawable.ic_star_sign_latest)))
        }
        // The orientation is shown as its string form without brackets, e.g. [A, B] becomes A, B;
        // the string [] is skipped.
        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && user.sexualOrientation.toString() != "[]") {
            val orientation = user.sexualOrientation.toString().replace("[", "").replace("]", "")
            userInfo.add(ViewProfileFragment.UserPersonalSettings(orientation, context.resources.getDrawable(R.drawable.ic_sexual_orientation_latest)))
        }
        if (!user.ethnicity.isNullOrEmpty()) {
            userInfo.add(ViewProfileFragment.UserPersonalSettings(user.ethnicity!!, context.resources.getDrawable(R.drawable.ic_ethnicity_latest)))
        }

        holder.flexboard1.removeAllViews()
        holder.flexboard2.removeAllViews()
        setItemInFlexBoxLayoutInCard(userInfo, holder.flexboard1, holder.flexboard2, holder)

        var hasCountries = false
        // A stored country matches a library country when its code without + equals the library
        // phone code and the library's English name contains the stored name, ignoring case. Every
        // match adds a 56 by 36 flag, so a name contained in several names that share a code adds
        // several flags. The card is added even when no flag matched.
        if (!user.country_grew_up_in.isNullOrEmpty() && user.country_grew_up_in!!.size > 0) {
            val countryCard = LayoutInflater.from(context).inflate(R.layout.wish_small_country_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val countryList = getCountryList()
            val flagsLayout = countryCard.findViewById<LinearLayout>(R.id.flex_item)!!
            params.setMargins(0, 0, 50, 25)
            for (country in user.country_grew_up_in!!) {
                for (ccpCountry in countryList) {
                    if (country.country_code!!.replace("+", "") == ccpCountry.phoneCode) {
                        if (ccpCountry.englishName.contains(country.country_name!!, true)) {
                            val flag = ImageView(context)
                            val flagParams = LinearLayout.LayoutParams(56, 36)
                            flagParams.setMargins(10, 6, 0, 6)
                            flag.layoutParams = flagParams
                            flag.setImageResource(ccpCountry.flagID)
                            flagsLayout.addView(flag)
                        }
                    }
                }
            }
            holder.ll_flex.visibility = View.VISIBLE
            holder.flexboard1.addView(countryCard, params)
            hasCountries = true
        }

        if (userInfo.size > 0) return true
        return hasCountries
    }

    /**
     * ll_flex is hidden when there are no chips; fillCardData shows it again if a country card
     * follows. Example: five chips go to the first row at indexes 0, 2 and 4 and to the second at
     * 1 and 3.
     */
    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<ViewProfileFragment.UserPersonalSettings>,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout,
        holder: ThisViewHolder
    ) {
        if (list.size == 0) {
            holder.ll_flex.visibility = View.GONE
        } else {
            holder.ll_flex.visibility = View.VISIBLE
        }

        for (i in 0 until list.size) {
            val item = list[i]
            val card = LayoutInflater.from(context).inflate(R.layout.wish_small_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 50, 20)
            val itemText = card.findViewById<TextView>(R.id.flex_item)!!
            card.findViewById<ImageView>(R.id.wish_symbol_image)!!.setImageDrawable(item.itemSymbol)
            itemText.text = item.itemName
            // Items alternate between the two rows
            if (i % 2 == 0) {
                flex1.addView(card, params)
            } else {
                flex2.addView(card, params)
            }
        }
    }

    /**
     * The CountryCodePicker library's master country list with English names; fillCardData
     * requests it once per bind that has countries.
     */
    fun getCountryList(): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * Works on the last bound card's timer label. hide sets it GONE and nothing here makes it
     * visible again, so a later call with hide false changes only the text.
     */
    fun updateTime(time: String, hide: Boolean) {

        if (hide) {
            if (texViewTimer != null)
                texViewTimer!!.visibility = View.GONE
        } else {
            texViewTimer?.setText(time)
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches until something clears the
     * flag.
     */
    fun disableAllActions(activity: MainActivity) {
        activity.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    /**
     * Haversine formula: the central angle between the two points, scaled by earthRadius and then
     * by 1.6093, and labelled in km. Below 1 it returns a fixed one-line text; otherwise the value
     * is rounded to whole km with a line break before away. Example: a scaled result of 16.09
     * gives "16 km" and "away" on two lines.
     */
    fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float): String{
        val earthRadius = 3958.75
        var latDiff = Math.toRadians((lat_b-lat_a).toDouble())
        var lngDiff = Math.toRadians((lng_b-lng_a).toDouble())
        var haversine = Math.sin(latDiff /2) * Math.sin(latDiff /2) +
                Math.cos(Math.toRadians(lat_a.toDouble())) * Math.cos(Math.toRadians(lat_b.toDouble())) *
                Math.sin(lngDiff /2) * Math.sin(lngDiff /2);
        var angularDistance = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1-haversine));
        var distance = earthRadius * angularDistance;

         var meterConversion = 1.6093;

         var dis = (distance * meterConversion).toFloat();

        if(dis < 1) return "1 km away"

        return (String.format("%.0f",dis) + " km\naway")

    }

     /**
      * Reports expired Instagram links for userId. Replies and errors are ignored, and the Bearer
      * header falls back to an empty token when no x-auth value is stored.
      */
     fun updateInstaImagesExpired(context: Context,userId: String){
        val prefManager = PrefManager.getInstance(context)!!
        val url = "https://api.matchmaker.example/v1/insta/imageExpired"
        val x_auth = "Bearer " + prefManager.getPreference("x-auth", "")
        val params = JSONObject()
        params.put("userID",userId)
        Server(url, object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {}
            override fun onError(errorString: String) {}
            override fun onResponse(jsonArray: JSONArray) {}
        }, context).callAPI(x_auth, params)
    }



}

/*
 * Binds a RecyclerView list of UserModel rows. A row with a blank display name shows a delay
 * notice built from preferences; any other row shows the name, education and job lines, a photo
 * loaded by Glide, and buttons chosen by the user's relation flags. Row taps open dialogs or
 * fragments (message with accept and reject, reveal, send connection, profile, map), and network
 * replies come back to small nested listener classes that play an icon animation on that row's
 * holder. Each animation's end listener reports the row to the activity callback and may drop it
 * through remove, which asks the fragment to refetch page 0 once the list is empty. Shared state
 * ties these steps together: selectedHolder and selectedPosition must be set before
 * sendKismetConnection or userBlocked, revealIcon holds the icon a reveal reply hides, and
 * tempUserId names the id whose reply toggles revealToSet, which is loaded from and saved back to
 * preferences.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.RevealUnrevealDialog
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.BoundingBox
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.FaceCenterCrop
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PixelUtil
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import glimpse.core.BitmapUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

import org.json.JSONArray
import org.json.JSONObject

/**
 * list is the caller's ArrayList and remove shrinks it in place, so the caller sees removals too.
 * recyclerView is the list this adapter fills: callAnim and the payload location click swap its
 * item animator, and the animation end listeners read its height. frag receives the page-0
 * refetch. listener receives animResponse from every animation end listener and from
 * RejectResponseListener.
 */
class NearyByHistoryAdapter(
    val listener: MainActivity.ApicallViaAdapter,
    val list: ArrayList<UserModel>,
    val mContext: Context,
    val frag: NearByHistoryFragment,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<NearyByHistoryAdapter.NearByHistoryViewHolder>(), OnResponseEventListner,
    MainActivity.AnimInAdapter {
    /**
     * Position of the row whose reveal or unreveal was started last; written by revealUser,
     * kismetRestricted and both reveal dialog listeners.
     */
    var tempPosition: Int = 0
    /**
     * Bind-time position of the row last tapped for send connection or profile; kismetReqSent and
     * userBlocked pass it to their animations.
     */
    var selectedPosition: Int = 0
    /**
     * Holder of that same row. kismetReqSent and userBlocked dereference it with !!, so they throw
     * if no row has been tapped since the adapter was built.
     */
    var selectedHolder: NearByHistoryViewHolder? = null
    /**
     * Shared preference store, also handed to revealProfile by the reveal dialog listeners.
     */
    val prefManager: PrefManager = PrefManager.getInstance(mContext)
    /**
     * Ids this user has revealed to, read once at construction. The cast needs REVEAL_TO to hold a
     * HashSet, and a missing value fails the cast, so the adapter cannot be built. onResponse
     * toggles entries in memory and writes the set back.
     */
    val revealToSet: HashSet<String> =
        prefManager.getPreference<HashSet<String>>("REVEAL_TO") as HashSet<String>
    /**
     * Holds a single id. Each revealProfile call overwrites it, and onResponse toggles whatever it
     * holds when the reply arrives.
     */
    var tempUserId = ""

    /**
     * Installs a fresh FadeInDownAnimator on the list, so later additions fade in over 500 ms and
     * removals take 700 ms. The payload location click returns to this same setup on every third
     * press.
     */
    override fun callAnim(pos: Int) {
        recyclerView.itemAnimator = FadeInDownAnimator()

        recyclerView.itemAnimator!!.addDuration = 500
        recyclerView.itemAnimator!!.removeDuration = 700
    }

    /**
     * Payload bind. It sets the same texts, buttons and listeners as the two-argument bind, but
     * loads no image and no first/last-seen times. Here the location button removes the row
     * instead of opening a map, and reveal results go through the Payload listeners. A bind with
     * no payloads is a full bind and goes to the two-argument bind.
     */
    override fun onBindViewHolder(
        holder: NearByHistoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        // The payload's content is never read: any non-empty payload list takes this path.
        // position is used as given, so it must still index list.
        val user = list[position]
        // Captured by the restricted-icon click below and sent as POP_UP_MSG. It is assigned only
        // in the non-placeholder branch, where it starts empty.
        var popup_message: String
        // A blank display name marks a placeholder row with no user; it shows the delay notice
        // instead of a profile.
        if (user.display_name.isNullOrBlank()) {
            // Stored minutes are turned into text by convertIntoHoursAndDays; for example "120"
            // gives "2 Hours", and the default "0" gives "0 mins".
            val credits_for_allmatch_delay =
                convertIntoHoursAndDays(prefManager.getPreference("credits_for_allmatch_delay", "0"))
            holder.layout_no_users.visibility = View.VISIBLE
            // The notice depends on the current user's gender preference, which counts as male
            // when unset. A female user with show_time_exist gets the reminder with her delay, a
            // male user gets fixed text, and anyone else has the delay row hidden.
            if (prefManager.getPreference(
                    "show_time_exist",
                    false
                ) && prefManager.getPreference("gender", "male")
                    .equals("female", true)
                && prefManager.getPreference("gender", "male")
                    .equals("female", true)
            ) {
                holder.msg_delay.text = " Remember, that men will only see you After " +
                        credits_for_allmatch_delay
            } else if (prefManager.getPreference("gender", "male")
                    .equals("male", true)
            ) {
                holder.msg_delay.text =
                    "Women who have their delay set ( 2 hours by default ) will only appear in your history"
            } else {
                // INVISIBLE keeps the delay row's space in the layout, unlike GONE.
                holder.ll_delay_time.visibility = View.INVISIBLE
            }
        } else {
            holder.userName.text = user.display_name
            popup_message = ""
            // Either restriction flag shows the reveal icon, but only while the user is not yet
            // revealed to; the popup message then travels to the reveal dialog.
            if (user.kismet_visibility_restricted && !user.revealto) {
                popup_message = user.popup_message
                holder.kismet_restricted.visibility = View.VISIBLE
            } else if (user.hazy_status_restricted && !user.revealto) {
                popup_message = user.popup_message
                holder.kismet_restricted.visibility = View.GONE
                holder.kismet_restricted.visibility = View.VISIBLE
            }
            // A new dialog is built on every bind but is shown only from the triangle click. The
            // click lambdas below capture its body text and its buttons.
            val dialog = Dialog(mContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.custom_dialog)
            val body = dialog.findViewById<TextView>(R.id.body)
            val logout = dialog.findViewById<ImageView>(R.id.closee)
            logout.setOnClickListener {
                dialog.dismiss()
            }
            val arlay: LinearLayout = dialog.findViewById(R.id.ar_lay)
            val acceptIconLay: RelativeLayout = dialog.findViewById(R.id.accept_icon_lay)
            val rejectIconLay: RelativeLayout = dialog.findViewById(R.id.reject_icon_lay)
            var msgForDialog = ""
            // The relation flags are tested in this order and the first true one wins, so a user
            // flagged both mymatches and requestsent is shown as a match. Only a received request,
            // named or anonymous, shows accept and reject in the dialog. Every branch hides the
            // like button and shows the triangle.
            if (user.mymatches) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.GONE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.requestreceivedanony || user.requestreceived) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.VISIBLE
                rejectIconLay.visibility = View.VISIBLE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.GONE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.requestsentanony || user.requestsent) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
                holder.kismet_restricted.visibility = View.GONE
                // An anonymous sent request shows the reveal icon again, overriding the hide just
                // above, when the user is not revealed to, and it takes the popup message.
                if (user.requestsentanony) {
                    if (!user.revealto) {
                        holder.kismet_restricted.visibility = View.VISIBLE
                        popup_message = user.popup_message
                    }
                }
            } else if (user.requestreceivedreject) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.rightswipe) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            }

            // revealIcon remembers this icon so that onResponse, or a dismiss or cancel, can hide
            // it. Replies go through PayloadRevealDialogListener.
            holder.kismet_restricted.setOnClickListener {
                revealIcon = holder.kismet_restricted
                val args = Bundle()
                args.putBoolean("REVEAL", true)
                args.putString("POP_UP_MSG", popup_message)
                val dialog = RevealUnrevealDialog(PayloadRevealDialogListener(this, holder, position, user))
                dialog.arguments = args
                // frag.activity!! throws if the fragment is no longer attached when the icon is
                // tapped.
                dialog.show(frag.activity!!.supportFragmentManager, "")
            }

            // Shows the stored message only when there is one, then attaches the accept and reject
            // handlers. The dialog buttons therefore get their handlers only once the triangle has
            // been tapped after this bind.
            holder.triangleView.setSafeClickListener {
                if (msgForDialog != "") {
                    body.text = msgForDialog
                    dialog.show()
                }
                acceptIconLay.setSafeClickListener {
                    dialog.dismiss()
                    val payload = JSONObject()
                    payload.put("action", "Accept")
                    // The anonymous id is assigned second, so it wins when both received flags are
                    // set. With neither flag set, the id stays empty and is appended to the
                    // endpoint as it is.
                    var requestreceivedId: String = ""
                    if (user.requestreceived) requestreceivedId = user.requestreceivedId
                    if (user.requestreceivedanony) requestreceivedId =
                        user.requestreceivedanonyId
                    // The Matched animation starts at once, before the reply arrives. The reply
                    // listener then plays another animation, chosen by the accept button's
                    // visibility.
                    animAccepted(
                        holder.heart_icon_anim,
                        holder.lapsed_txt_upperr,
                        position,
                        user
                    )
                    val params: HashMap<String, Any> = HashMap()
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                    mFirebaseAnalytics.logEvent("accept_kismet_req", null)
                    // Posts {"action":"Accept"} to the message-action endpoint for this request
                    // id. The reply, whether success or error, goes to
                    // PayloadAcceptResponseListener.
                    Server(
                        "https://api.example/v1/automatic/messageAction/" + requestreceivedId,
                        PayloadAcceptResponseListener(
                            this, acceptIconLay, rejectIconLay,
                            holder
                        ),
                        mContext
                    )
                        .apiCall(payload, position)
                }
                rejectIconLay.setSafeClickListener {
                    dialog.dismiss()
                    val payload = JSONObject()
                    payload.put("action", "Reject")
                    var requestreceivedId: String = ""
                    if (user.requestreceived) requestreceivedId = user.requestreceivedId
                    if (user.requestreceivedanony) requestreceivedId =
                        user.requestreceivedanonyId
                    // In this partial bind, reject also animates at once, before the request is
                    // sent. PayloadRejectResponseListener animates again when the reply arrives.
                    animRejected(
                        holder.heart_icon_anim,
                        holder.lapsed_txt_upperr,
                        position,
                        user
                    )

                    Server(
                        "https://api.example/v1/automatic/messageAction/" + requestreceivedId,
                        PayloadRejectResponseListener(
                            this,
                            acceptIconLay,
                            rejectIconLay, holder
                        ),
                        mContext
                    )
                        .apiCall(payload, position)
                }
            }

            // Education line: the education text, followed by " @" and the institute when one is
            // given. For example, education "BSc" with institute "Tech" gives "BSc @Tech", and a
            // blank institute gives just "BSc".
            val edu = user.education
            val company = if (!user.institute.isNullOrBlank()) {
                " @" + user.institute
            } else {
                ""
            }
            val edu_comp = "$edu$company"

            // The job line is built the same way from job_title and company_name.
            val job = user.job_title
            val companyInstitute = if (!user.company_name.isNullOrBlank()) {
                " @" + user.company_name
            } else {
                ""
            }
            val job_comp = "$job$companyInstitute"

            // The views named time and updatedAt show the education and job lines, not times.
            holder.time.text = edu_comp
            holder.updatedAt.text = job_comp
            // selectedHolder and selectedPosition must be set before sendKismetConnection, because
            // kismetReqSent animates through them after the dialog sends.
            holder.sendKismetConnection.setSafeClickListener {
                selectedHolder = holder
                selectedPosition = position
                sendKismetConnection(user, null)
            }
            // Liking plays the Like animation and records the swipe locally through rightSwipe;
            // this click sends no request.
            holder.like_img.setSafeClickListener {
                animLike(holder.heart_icon_anim, holder.lapsed_txt_upperr, position, user)
                rightSwipe(user)
            }

            // Opens the profile in id_frame_auth with a back-stack entry, passing this adapter to
            // its constructor. The selected row is recorded first, as for the send-connection
            // button.
            holder.pic.setSafeClickListener {
                val frag_profile = ViewProfileFragment(this)
                selectedHolder = holder
                selectedPosition = position
                val bb = Bundle()
                bb.putParcelable("user", user)
                bb.putString("where", "history")
                bb.putBoolean("fetchLocation", false)
                frag_profile.arguments = bb
                (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .addToBackStack("")
                    .add(R.id.id_frame_auth, frag_profile)
                    .commit()
            }
            holder.location.setSafeClickListener {
                // Cycles through the item animators before removing the row
                if (left == 0) {
                    left = 1
                    recyclerView.itemAnimator = SlideInLeftAnimator()
                    recyclerView.itemAnimator!!.addDuration = 500
                    recyclerView.itemAnimator!!.removeDuration = 500
                } else if (left == 1) {
                    left = 2
                    recyclerView.itemAnimator = SlideInRightAnimator()
                    recyclerView.itemAnimator!!.addDuration = 500
                    recyclerView.itemAnimator!!.removeDuration = 500
                } else if (left == 2) {
                    left = 0
                    recyclerView.itemAnimator = FadeInDownAnimator()
                    recyclerView.itemAnimator!!.addDuration = 500
                    recyclerView.itemAnimator!!.removeDuration = 700
                }
                // The row is removed at once, while the animator chosen just above is in place.
                remove(position, user)
            }
        } // else end
    }

    /**
     * Turns a count of minutes into coarse text using whole-number division. "45" gives "45 mins",
     * "119" gives "1 Hours", "1440" gives "1 Day", and "3000" (50 hours) gives "2 Days". Null, the
     * text "null" and "0" give "0 mins"; any other text that is not an integer makes toInt throw
     * NumberFormatException.
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min != null && min != "null" && min != "0") {
            val hours = min.toInt() / 60
            if (hours == 0) {
                return "$min mins"
            }
            if (hours < 24) {
                return "$hours Hours"
            }
            if (hours >= 24) {
                val days = hours / 24
                // The singular form is used for exactly one whole day; 47 hours still gives "1
                // Day".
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
     * Full bind. Photo loading and the location dialogs exist only here. The reveal icon uses
     * RevealDialogListener, and replies come to AcceptResponseListener and RejectResponseListener.
     */
    override fun onBindViewHolder(holder: NearByHistoryViewHolder, position: Int) {
        // True only when the user is hazy but has no separate hazy image; in that case the first
        // photo is blurred on load.
        var hazyPic = false
        val user = list[position]

        // Rows with a display name get the full profile; a blank name falls through to the
        // placeholder notice at the end.
        if (!user.display_name.isNullOrBlank()) {
            holder.userName.text = user.display_name
            var popup_message = ""
            if (user.kismet_visibility_restricted && !user.revealto) {
                popup_message = user.popup_message
                holder.kismet_restricted.visibility = View.VISIBLE
            } else if (user.hazy_status_restricted && !user.revealto) {
                popup_message = user.popup_message
                holder.kismet_restricted.visibility = View.VISIBLE
            }

            // The flag table below matches the payload bind: the first true flag wins, and only
            // received requests get accept and reject.
            val dialog = Dialog(mContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.custom_dialog)
            val body = dialog.findViewById<TextView>(R.id.body)
            val logout = dialog.findViewById<ImageView>(R.id.closee)
            logout.setOnClickListener {
                dialog.dismiss()
            }
            val arlay: LinearLayout = dialog.findViewById(R.id.ar_lay)
            val acceptIconLay: RelativeLayout = dialog.findViewById(R.id.accept_icon_lay)
            val rejectIconLay: RelativeLayout = dialog.findViewById(R.id.reject_icon_lay)
            var msgForDialog = ""
            if (user.mymatches) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.GONE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.requestreceivedanony || user.requestreceived) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.VISIBLE
                rejectIconLay.visibility = View.VISIBLE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.GONE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.requestsentanony || user.requestsent) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
                holder.kismet_restricted.visibility = View.GONE
                if (user.requestsentanony) {
                    if (!user.revealto) {
                        holder.kismet_restricted.visibility = View.VISIBLE
                        popup_message = user.popup_message
                    }
                }
            } else if (user.requestreceivedreject) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            } else if (user.rightswipe) {
                msgForDialog = user.message
                acceptIconLay.visibility = View.GONE
                rejectIconLay.visibility = View.GONE
                arlay.visibility = View.VISIBLE
                holder.sendKismetConnection.visibility = View.VISIBLE
                holder.like_img.visibility = View.GONE
                holder.triangleView.visibility = View.VISIBLE
            }

            // Same reveal entry as the payload bind, but with RevealDialogListener.
            holder.kismet_restricted.setSafeClickListener {
                revealIcon = holder.kismet_restricted
                val args = Bundle()
                args.putBoolean("REVEAL", true)
                args.putString("POP_UP_MSG", popup_message)

                val dialog = RevealUnrevealDialog(RevealDialogListener(this, holder, position, user))
                dialog.arguments = args
                dialog.show(frag.activity!!.supportFragmentManager, "")
            }

            holder.triangleView.setSafeClickListener {
                if (msgForDialog != "") {
                    body.text = msgForDialog
                    dialog.show()
                }
                acceptIconLay.setSafeClickListener {
                    dialog.dismiss()
                    val payload = JSONObject()
                    payload.put("action", "Accept")
                    var requestreceivedId: String = ""
                    if (user.requestreceived) requestreceivedId = user.requestreceivedId
                    if (user.requestreceivedanony) requestreceivedId =
                        user.requestreceivedanonyId
                    // Accept animates before the request is sent. AcceptResponseListener then
                    // plays Matched again, or the reveal animation if the accept button has since
                    // been hidden.
                    animAccepted(
                        holder.heart_icon_anim,
                        holder.lapsed_txt_upperr,
                        position,
                        user
                    )
                    // Logs accept_kismet_req, with no parameters, before the request is sent.
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                    mFirebaseAnalytics.logEvent("accept_kismet_req", null)

                    Server(
                        "https://api.example/v1/automatic/messageAction/" + requestreceivedId,
                        AcceptResponseListener(
                            this, acceptIconLay, rejectIconLay,
                            holder
                        ),
                        mContext
                    )
                        .apiCall(payload, position)
                }
                // Unlike the payload bind, reject here starts no animation before the request. The
                // Rejected animation comes only from RejectResponseListener, when the reply or
                // error arrives.
                rejectIconLay.setSafeClickListener {
                    dialog.dismiss()
                    val payload = JSONObject()
                    payload.put("action", "Reject")
                    var requestreceivedId = ""
                    if (user.requestreceived) requestreceivedId = user.requestreceivedId
                    if (user.requestreceivedanony) requestreceivedId =
                        user.requestreceivedanonyId

                    Server(
                        "https://api.example/v1/automatic/messageAction/" + requestreceivedId,
                        RejectResponseListener(
                            this, acceptIconLay,
                            rejectIconLay, holder, user
                        ), mContext
                    )
                        .apiCall(payload, position)
                }
            }

            // Declared outside the if so the location click below can pass them even when
            // createdAt is null; in that case both stay empty.
            var first_seen = ""
            var last_seen = ""
            // The time is written as h:mm with a lower-cased am or pm, so 3:05 PM becomes "3:05
            // pm". It is joined by " @ " to the day, the short month and a two-digit year, with
            // the pattern's comma turned into an apostrophe.
            val sdf = SimpleDateFormat("dd MMM,yy")
            val sdfTime = SimpleDateFormat("h:mm a")
            sdf.timeZone = TimeZone.getDefault()
            // Only createdAt is checked. updatedAt is formatted in the same branch, so it must be
            // set whenever createdAt is.
            if (user.createdAt != null) {
                first_seen =
                    (sdfTime.format(user.createdAt).replace("AM", "am").replace("PM", "pm")
                            + " @ " + sdf.format(user.createdAt).replace(",", "'"))
                last_seen =
                    (sdfTime.format(user.updatedAt).replace("AM", "am").replace("PM", "pm")
                            + " @ " + sdf.format(user.updatedAt).replace(",", "'"))
                // These texts are replaced a few lines below by the education and job lines, so
                // the times reach the user only through the location dialogs.
                holder.time.text = first_seen
                holder.updatedAt.text = last_seen
            }
            val edu = user.education
            val company = if (!user.institute.isNullOrBlank()) {
                " @" + user.institute
            } else {
                ""
            }
            val edu_comp = "$edu$company"

            val job = user.job_title
            val companyInstitute = if (!user.company_name.isNullOrBlank()) {
                " @" + user.company_name
            } else {
                ""
            }
            val job_comp = "$job$companyInstitute"

            holder.time.text = edu_comp
            holder.updatedAt.text = job_comp

            var imgURL = ""

            var mBoundingBox: ArrayList<BoundingBox> = ArrayList()
            // hazypicture is text, and toBoolean is true only for "true" in any letter case. A
            // hazy user with a hazy image shows that image without blur. Without one, the first
            // photo is loaded and blurred, and images must then be non-empty or images[0] throws.
            if (user.hazypicture != null && user.hazypicture.toBoolean()) {
                if (user.hazy_image != null && user.hazy_image.url != null) {
                    imgURL = user.hazy_image.url
                    hazyPic = false
                } else {
                    imgURL = user.images[0].url
                    hazyPic = true
                }
            } else {
                // A user with no photos gets a fixed placeholder string as the URL. Bounding boxes
                // come only from a non-hazy first photo that has at least one box.
                imgURL = if (user.images.size > 0) user.images[0].url else "abcd"
                if (user.images.size > 0 && user.images[0].boundingBox.size > 0)
                    mBoundingBox = user.images[0].boundingBox
            }

            // Caches both the original and the transformed images on disk.
            val mOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // Target crop size for BitmapTarget: the screen width in pixels, and 417 dp converted
            // to pixels for the height.
            val metrics = DisplayMetrics()
            (mContext as AppCompatActivity).windowManager
                .defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = PixelUtil.dpToPx(mContext, 417)

            // With boxes, the bitmap load waits until the ImageView has been laid out (post) and
            // then goes to BitmapTarget, which crops the image in drawBoundingBoxOnImage. Without
            // boxes, Glide writes straight into the ImageView.
            if (mBoundingBox.size != 0) {
                holder.pic.post {
                    val builder = Glide.with(mContext as FragmentActivity)
                        .asBitmap().load(Utils().getOriginalURL(imgURL, mContext))
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    builder.into(
                        BitmapTarget(
                            this,
                            holder, mBoundingBox, width, height
                        )
                    )
                }
            } else {
                // The hazy fallback is blurred with radius 25 and sampling 3; every other photo
                // goes through GlimpseTransformation.
                if (hazyPic) Glide.with(mContext as FragmentActivity)
                    .load(Utils().getOriginalURL(imgURL, mContext))
                    .transform(BlurTransformation(25, 3))
                    .apply(mOptions)
                    .into(holder.pic) else Glide.with(mContext as FragmentActivity)
                    .load(Utils().getOriginalURL(imgURL, mContext))
                    .transform(GlimpseTransformation())
                    .apply(mOptions)
                    .into(holder.pic)
            }
            holder.sendKismetConnection.setSafeClickListener {
                selectedHolder = holder
                selectedPosition = position
                sendKismetConnection(user, null)
            }

            holder.like_img.setSafeClickListener {
                animLike(holder.heart_icon_anim, holder.lapsed_txt_upperr, position, user)
                rightSwipe(user)
            }
            holder.pic.setSafeClickListener {
                val frag_profile = ViewProfileFragment(this)
                selectedHolder = holder
                selectedPosition = position
                val bb = Bundle()
                bb.putParcelable("user", user)
                bb.putString("where", "history")
                bb.putBoolean("fetchLocation", false)
                frag_profile.arguments = bb
                (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .addToBackStack("")
                    .add(R.id.id_frame_auth, frag_profile)
                    .commit()

            }
            // A map needs a non-null location whose coordinates are non-empty and whose first two
            // entries are each not "0.0". coordinates[0] is the longitude and [1] the latitude, so
            // ["72.8","19.0"] opens at latitude 19.0. A list with a single entry makes [1] throw.
            // Every other case shows FragmentNoMap with the two seen times.
            holder.location.setSafeClickListener {

                if (user.location != null) {
                    if (user.location.coordinates != null) {
                        if (user.location.coordinates.size != 0) {
                            if (!user.location.coordinates[0].equals("0.0") &&
                                !user.location.coordinates[1].equals("0.0")
                            ) {
                                val map = FragmentMap()
                                val bundle = Bundle()
                                bundle.putDouble(
                                    "lat",
                                    user.location.coordinates[1].toDouble()
                                )
                                bundle.putDouble(
                                    "long",
                                    user.location.coordinates[0].toDouble()
                                )
                                bundle.putString("first_seen", first_seen)
                                bundle.putString("last_seen", last_seen)
                                map.arguments = bundle
                                map.show(
                                    (mContext as AppCompatActivity).supportFragmentManager,
                                    ""
                                )
                            } else {
                                val map = FragmentNoMap()
                                val bundle = Bundle()
                                bundle.putString("first_seen", first_seen)
                                bundle.putString("last_seen", last_seen)
                                map.arguments = bundle
                                map.show(
                                    (mContext as AppCompatActivity).supportFragmentManager,
                                    ""
                                )
                            }
                        } else {
                            val map = FragmentNoMap()
                            val bundle = Bundle()
                            bundle.putString("first_seen", first_seen)
                            bundle.putString("last_seen", last_seen)
                            map.arguments = bundle
                            map.show((mContext as AppCompatActivity).supportFragmentManager, "")
                        }
                    } else {
                        val map = FragmentNoMap()
                        val bundle = Bundle()
                        bundle.putString("first_seen", first_seen)
                        bundle.putString("last_seen", last_seen)
                        map.arguments = bundle
                        map.show((mContext as AppCompatActivity).supportFragmentManager, "")
                    }
                } else {
                    val map = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", first_seen)
                    bundle.putString("last_seen", last_seen)
                    map.arguments = bundle
                    map.show((mContext as AppCompatActivity).supportFragmentManager, "")

                }
            }
        } else {
            // Placeholder row: the same delay notice as in the payload bind.
            val credits_for_allmatch_delay =
                convertIntoHoursAndDays(prefManager.getPreference("credits_for_allmatch_delay", "0"))
            holder.layout_no_users.visibility = View.VISIBLE
            if (prefManager.getPreference(
                    "show_time_exist",
                    false
                ) && prefManager.getPreference("gender", "male")
                    .equals("female", true)
                && prefManager.getPreference("gender", "male")
                    .equals("female", true)
            ) {
                holder.msg_delay.text = " Remember, that men will only see you After " +
                        credits_for_allmatch_delay
            } else if (prefManager.getPreference("gender", "male")
                    .equals("male", true)
            ) {
                holder.msg_delay.text =
                    "Women who have their delay set ( 2 hours by default ) will only appear in your history"
            } else {
                holder.ll_delay_time.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Array replies from the reveal call are ignored.
     */
    override fun onResponse(jsonArray: JSONArray) {}

    /**
     * Reveal errors change nothing here: revealToSet and the remembered icon are left as they are.
     */
    override fun onError(errorString: String) {}

    /**
     * All the anim* methods share this shape. They set the icon and label, scale the icon on X and
     * Y together while it slides on Y, scale the label from 0.8 to 1 over 900 ms, and attach an
     * end listener to the icon set. Here the scale runs for 600 ms and the slide for 500 ms, so
     * the end listener fires after 600 ms.
     */
    fun animSendCrush(
        play_icon: ImageView,
        lapsed_txt: TextView,
        pos: Int,
        item: UserModel
    ) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.like_new)
        lapsed_txt.text = "RealLife request \nsent"
        lapsed_txt.setTextColor(mContext.resources.getColor(R.color.like))
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x =
            ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.5f, 1.4f)
        val y =
            ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.5f, 1.4f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 600

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 50f, -20f)
        translationY.duration = 500

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        // The slide and the scale run together inside menuIn, so menuIn ends when the longer of
        // the two ends, and its listener fires once.
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        // The icon and label are shown here and hidden again by the end listener.
        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(
            SendCrushAnimatorListener(
                play_icon,
                lapsed_txt,
                this,
                pos, item
            )
        )

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900

        // Both sets start together. The label's 900 ms scale outlasts the icon set, but the end
        // listener hides the label as soon as the icon set finishes.
        textSlide.start()
        menuIn.start()
    }

    /**
     * Rejected uses a red label. The icon is scaled unevenly, X from 0.2 to 0.3 and Y from 0.2 to
     * 0.5, over 200 ms, while it slides from 35 to 80 over 300 ms, so the end listener fires after
     * 300 ms.
     */
    fun animRejected(
        play_icon: ImageView,
        lapsed_txt: TextView,
        pos: Int,
        item: UserModel
    ) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.bhhh)
        lapsed_txt.text = "Rejected"
        lapsed_txt.setTextColor(mContext.resources.getColor(R.color.red))
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.3f)
        val y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.5f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 200

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 35f, 80f)
        translationY.duration = 300

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(
            RejectedAnimatorListener(
                play_icon,
                lapsed_txt,
                this,
                pos, item
            )
        )

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900

        textSlide.start()
        menuIn.start()
    }

    /**
     * Reveal: the slide goes from 25 to 25, so the icon only holds that offset while it scales
     * from 0.2 to 0.9. The end listener fires after 300 ms.
     */
    private fun animReveal(
        play_icon: ImageView,
        lapsed_txt: TextView,
        pos: Int,
        item: UserModel
    ) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.reveal_anim)
        lapsed_txt.text = "Reveal"
        lapsed_txt.setTextColor(mContext.resources.getColor(R.color.like))
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.9f)
        val y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.9f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 200

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 25f, 25f)
        translationY.duration = 300

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(
            RevealAnimatorListener(
                play_icon,
                lapsed_txt,
                this,
                pos, item
            )
        )

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900

        textSlide.start()
        menuIn.start()
    }

    /**
     * Same motion and timings as animReveal, with the unreveal icon and a red Unreveal label.
     */
    private fun animUnReveal(
        play_icon: ImageView,
        lapsed_txt: TextView,
        pos: Int,
        item: UserModel
    ) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.unreveal_anim)
        lapsed_txt.text = "Unreveal"
        lapsed_txt.setTextColor(mContext.resources.getColor(R.color.red))
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.9f)
        val y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.9f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 200

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 25f, 25f)
        translationY.duration = 300

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(UnRevealAnimatorListener(play_icon, lapsed_txt, this, pos, item))

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900

        textSlide.start()
        menuIn.start()
    }

    /**
     * Matched uses the like colour for its label. The icon scales from 0.2 to 0.6 over 200 ms
     * while it slides from 0 to 50 over 300 ms, so the end listener fires after 300 ms.
     */
    private fun animAccepted(
        play_icon: ImageView, lapsed_txt: TextView, pos: Int, item: UserModel
    ) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.like_anim_icon)
        lapsed_txt.text = "Matched"
        lapsed_txt.setTextColor(mContext.resources.getColor(R.color.like))
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.6f)
        val y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.6f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 200

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 0f, 50f)
        translationY.duration = 300

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(
            AcceptedAnimatorListener(
                play_icon,
                lapsed_txt,
                this,
                pos, item
            )
        )

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900

        textSlide.start()
        menuIn.start()
    }

    /**
     * Like scales the icon from 0.7 to 0.8 over 400 ms and slides it from 20 to 0 over 300 ms, so
     * the end listener fires after 400 ms. The label colour is not set here, so it keeps whatever
     * colour the label last had.
     */
    private fun animLike(play_icon: ImageView, lapsed_txt: TextView, pos: Int, item: UserModel) {
        play_icon.background = mContext.resources.getDrawable(R.drawable.heartwhite_new)
        lapsed_txt.text = "Like"
        val fadeAnim = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        fadeAnim.repeatCount = 2
        fadeAnim.duration = 3000

        val animSetXY = AnimatorSet()

        val x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.7f, 0.8f)
        val y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.7f, 0.8f)
        val fadeOut = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val fadeOut2 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        animSetXY.playTogether(x, y)
        animSetXY.duration = 400

        val animSetXY2 = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 20f, 0f)
        translationY.duration = 300

        val rotation = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateInterpolator()

        val menuIn = AnimatorSet()
        animSetXY2.playTogether(translationY, animSetXY)
        menuIn.playTogether(animSetXY2)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        menuIn.addListener(LikeAnimatorListener(play_icon, lapsed_txt, this, pos, item))

        val textSlide = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f)
        val slideInY = ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)
        textSlide.playTogether(slideIn, slideInY)
        textSlide.duration = 900
        textSlide.start()
        menuIn.start()
    }

    /**
     * Placeholder rows are counted too.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * One layout serves every view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearByHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_nearby_history, parent, false)
        return NearByHistoryViewHolder(view)
    }

    /**
     * Looks up the row's views once per inflate. time and updatedAt carry the education and job
     * lines; heart_icon_anim and lapsed_txt_upperr are the icon and label that every anim* method
     * drives.
     */
    class NearByHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.userName)
        val triangleView: LinearLayout = itemView.findViewById(R.id.triangle_vieww)
        val effect: View = itemView.findViewById(R.id.effect)
        val pic: ImageView = itemView.findViewById(R.id.userPic)
        val heart_icon_anim: ImageView = itemView.findViewById(R.id.heart_icon_anim)
        val lapsed_txt_upperr: TextView = itemView.findViewById(R.id.lapsed_txt_upperr)
        val time: TextView = itemView.findViewById(R.id.time)
        val updatedAt: TextView = itemView.findViewById(R.id.updatedAt)
        val sendKismetConnection: ImageView = itemView.findViewById(R.id.img_heart)
        val like_img: ImageView = itemView.findViewById(R.id.img_send_crush)
        val location: ImageView = itemView.findViewById(R.id.location)
        val kismet_restricted: ImageView = itemView.findViewById(R.id.kismet_restricted)
        val layout_no_users: LinearLayout = itemView.findViewById(R.id.layout_no_users)
        val msg_delay: TextView = itemView.findViewById(R.id.msg_delay)
        val ll_delay_time: LinearLayout = itemView.findViewById(R.id.ll_delay_time)
    }

    /**
     * Parses userID as a Long; a blank or non-numeric id throws NumberFormatException.
     * RecyclerView reads this only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        val mobile = list[position].userID
        return mobile.toLong()
    }

    /**
     * A blank userID, as on a placeholder row, gives type 1000; otherwise the id itself is the
     * type, so "42" gives 42. RecyclerView pools holders by view type, so holders are shared only
     * among rows whose ids parse to the same number. A non-numeric id, or one outside Int range,
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].userID.isNullOrBlank()) {
            1000
        } else {
            val mobile = list[position].userID
            mobile.toInt()
        }
    }

    /**
     * Animator cycle counter for the payload location click: at 0 it installs SlideInLeft, at 1
     * SlideInRight, at 2 FadeInDown, then wraps back to 0. It is one counter for the whole list,
     * not one per row.
     */
    var left = 0

    /**
     * Icon of the row whose reveal dialog is open. onResponse, onDismiss and the listeners'
     * onCancelled hide it and clear it.
     */
    private var revealIcon: ImageView? = null

    /**
     * In-memory copy of the RIGHT_SWIPED_USERS list; rightSwipe replaces it from preferences
     * whenever a stored value exists.
     */
    var rightSwipedArray: ArrayList<SwipedItem> = ArrayList()

    /**
     * Opens the send-connection dialog for user. requestsent, revealto and the first image's url
     * are read with !!, so each must be set and images must be non-empty. The dialog cannot be
     * cancelled by back or an outside tap, so it closes through its own controls. Pass the profile
     * fragment when sending from it, so kismetReqSent removes that fragment.
     */
    fun sendKismetConnection(user: UserModel, viewProfileFragment: ViewProfileFragment?) {
        val mSendKismetConnectionDialog = SendKismetConnectionDialogNew(
            SendKismetConnectionListener(
                viewProfileFragment,
                this,
                user
            )
        )
        val args = Bundle()
        args.putString("RECEIVER_ID", user.userID)
        args.putBoolean("requestsent", user.requestsent!!)
        // String concatenation turns a null hazypicture into the text "null".
        args.putString("hazy_status", "" + user.hazypicture)
        args.putBoolean("revealto", user.revealto!!)
        args.putString("url", user.images[0].url!!)
        mSendKismetConnectionDialog.arguments = args
        mSendKismetConnectionDialog.isCancelable = false
        mSendKismetConnectionDialog.show(
            (mContext as AppCompatActivity)
                .supportFragmentManager, ""
        )
    }

    /**
     * Posts the Rejected animation to the UI thread on the last selected row, so selectedHolder
     * must be set. The position passed is selectedPosition from that tap.
     */
    fun userBlocked(user: UserModel) {
        (mContext as AppCompatActivity).runOnUiThread {
            animRejected(
                selectedHolder!!.heart_icon_anim,
                selectedHolder!!.lapsed_txt_upperr,
                selectedPosition, user
            )
        }
    }

    /**
     * Reveal from an open dialog: records the user in tempUserId and tempPosition, starts the
     * request, and plays the reveal animation at once without waiting for the reply.
     */
    fun revealUser(
        heart_icon_anim: ImageView,
        lapsed_txt_upperr: TextView,
        position: Int,
        dialog: DialogFragment,
        user: UserModel
    ) {
        dialog.dismiss()
        dialog.dismiss()
        tempUserId = user.userID
        tempPosition = position
        revealProfile(user.userID, prefManager, "users/reveal/")
        animReveal(heart_icon_anim, lapsed_txt_upperr, position, user)
    }

    /**
     * Posts {"platform":"android","id":[receiverID]} to the url path followed by the current
     * user's _ID. For example, "users/reveal/" with _ID 42 ends in users/reveal/42. The adapter
     * itself receives the reply, and receiverID becomes tempUserId, the id that reply toggles.
     */
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        tempUserId = receiverID
        val arr = JSONArray()
        arr.put(receiverID)
        val payload = JSONObject()
        payload.put("platform", "android")
        payload.put("id", arr)
        val api = "https://api.example/v1/$url"
        val userID: String = prefManager.getPreference("_ID", "")
        val server = Server(api + userID, this, mContext)
        server.callRevealProfile(payload)
    }

    /**
     * Shared by reveal and unreveal: it toggles tempUserId in revealToSet rather than adding it.
     * revealProfile sets tempUserId to the user it posts. The
     * set is written back to preferences on every response.
     */
    override fun onResponse(jsonObject: JSONObject) {
        // Example: starting from {"7"}, a reply with tempUserId "7" leaves {}, while a reply with
        // tempUserId "9" gives {"7","9"}.
        if (revealToSet.contains(tempUserId)) revealToSet.remove(
            tempUserId
        ) else revealToSet.add(tempUserId)
        prefManager.savePreference("REVEAL_TO", revealToSet)
        // Hides the icon remembered by the restricted-icon click and forgets it, so a later reply
        // does not touch it again.
        if (revealIcon != null) {
            revealIcon!!.visibility = View.GONE
            revealIcon = null
        }
        CustomToast(mContext, "Revealed Successfully...", Toast.LENGTH_SHORT).show()
        ProgressDialogUtils.dismissDialog(mContext)
    }

    /**
     * Records a like locally. If the RIGHT_SWIPE_FROM list already holds an equal SwipedItem,
     * judged by SwipedItem's equals, the new item is marked notified and the match dialog opens.
     * The item is then appended to RIGHT_SWIPED_USERS, and the whole list is saved as JSON.
     */
    fun rightSwipe(userModel: UserModel) {
        val prefManager = PrefManager.getInstance(mContext)
        val rightSwipesExist = prefManager.getPreference("RIGHT_SWIPE_FROM") as String?
        val item = SwipedItem()
        // The item carries only the user id and an empty Point location.
        item.userId = userModel.userID
        item.location = Location()
        item.location.coordinates = arrayOf()
        item.location.type = "Point"
        // With no RIGHT_SWIPE_FROM value, notified keeps its default and no dialog opens.
        if (!rightSwipesExist.isNullOrBlank()) {
            val aType = object : TypeToken<ArrayList<SwipedItem>>() {
            }.type
            val rightSwipedArr: ArrayList<SwipedItem> = Gson()
                .fromJson(rightSwipesExist, aType)
            if (rightSwipedArr.contains(item)) {
                item.notified = true
                val matchedDialogFragment = MatchedDialogFragment()
                val b = Bundle()
                b.putString("matched_user_id", userModel.userID)
                b.putString("accuracy", userModel.accuracy)
                b.putBoolean("hazy", false)
                // For a hazy user, the model's images list is replaced by a single image: the hazy
                // one when it exists, otherwise a copy of the first photo. This changes the model
                // held in list, so later binds of this row see the single image too.
                if (userModel.hazypicture != null && userModel.hazypicture.toBoolean()) {
                    b.putBoolean("hazy", true)
                    if (userModel.hazy_image != null && userModel.hazy_image.url != null) {
                        userModel.images = ArrayList()
                        userModel.images.add(UserImage())
                        userModel.images[0].url = userModel.hazy_image.url
                    } else {
                        val img = UserImage()
                        img.url = userModel.images[0].url
                        img.thumbnail = userModel.images[0].thumbnail
                        userModel.images.clear()
                        userModel.images.add(img)
                    }
                }
                // Hazy users have images[0] by this point; a non-hazy user's images must already
                // be non-empty.
                b.putString("matched_user_image", userModel.images[0].url)
                matchedDialogFragment.arguments = b
                matchedDialogFragment.show(
                    (mContext as AppCompatActivity)
                        .supportFragmentManager, ""
                )
            } else item.notified = false
        }

        // Previously saved likes, stored as a JSON array.
        val rightSediedExist = prefManager.getPreference("RIGHT_SWIPED_USERS") as String?

        if (!rightSediedExist.isNullOrBlank()) {
            val aType = object : TypeToken<ArrayList<SwipedItem>>() {
            }.type
            // The stored list replaces the in-memory one; without a stored value, items accumulate
            // in memory. Likes are appended with no duplicate check, so two stored items plus this
            // one saves three, even if this user was already among them.
            rightSwipedArray = Gson().fromJson(rightSediedExist, aType)
            rightSwipedArray.add(item)
        } else {
            rightSwipedArray.add(item)
        }

        val liteKismetsList = Gson().toJson(rightSwipedArray)
        prefManager.savePreference("RIGHT_SWIPED_USERS", liteKismetsList)
    }

    /**
     * Confirms and starts a reveal or unreveal for user. A user already revealed to gets an
     * unreveal prompt. When HAZY_PIC is false and HIDE_MY_PROFILE is true, a plain alert shows
     * instead of a prompt. Anyone else gets a reveal prompt. Confirming either prompt records
     * tempPosition and calls revealProfile. Both Boolean preferences are cast without a null
     * check, so both must be stored.
     */
    fun kismetRestricted(position: Int, user: UserModel) {
        val prefManager = PrefManager.getInstance(mContext)

        val reveal_to_orig = prefManager.getPreference("REVEAL_TO") as HashSet<String>?

        if (user.revealto != null && user.revealto) {
            val msg = "Are You sure you want to unreveal ${user.display_name}"
            MainActivity.showAlertWithTwoButtons(msg, "Continue", "Cancel",
                (mContext as AppCompatActivity).supportFragmentManager,
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        tempPosition = position
                        revealProfile(user.userID, prefManager, "users/unreveal/")
                    }

                    override fun onCancelled() {

                    }
                })
        } else if (!(prefManager.getPreference<Boolean>("HAZY_PIC") as Boolean) &&
            (prefManager.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean)
        ) {
            // A plain alert only; no request is sent on this path.
            MainActivity.showAlert((mContext as AppCompatActivity).supportFragmentManager, "")
        } else {
            val msg = "Are you sure you want to reveal ${user.display_name}"
            MainActivity.showAlertWithTwoButtons(msg, "Continue", "Cancel",
                (mContext as AppCompatActivity).supportFragmentManager,
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        tempPosition = position
                        revealProfile(user.userID, prefManager, "users/reveal/")
                    }

                    override fun onCancelled() {

                    }
                })
        }
    }

    /**
     * The removal notice uses the item's index at call time, not the passed position: callers pass
     * the row's bind-time position, which is stale once an earlier row has left. An item no longer
     * in the list is not notified. When the list becomes empty, the fragment refetches page 0
     * after 500 ms, and any exception from that call is dropped.
     */
    fun remove(position: Int, item: UserModel) {
        val index = list.indexOf(item)
        // indexOf and remove both match by UserModel's equals, so the index notified is the one
        // that was removed.
        if (list.remove(item)) notifyItemRemoved(index)
        if (list.size == 0) {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        frag.callApi(0)
                    } catch (e: Exception) {
                    }
                }
            }, 500)
        }
    }


    /**
     * Success and error take the same path: accepted animation if the accept button is still
     * visible, otherwise the send animation. Position and model are re-read from the holder when
     * the response arrives, not from bind time; a row already gone from the list gets nothing.
     */
    private class PayloadAcceptResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val accept: RelativeLayout,
        private val reject: RelativeLayout,
        private val holder: NearByHistoryViewHolder
    ) :
        OnResponseEventListner {
        override fun onResponse(jsonArray: JSONArray) {}

        override fun onResponse(jsonObject: JSONObject) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.getVisibility() == View.VISIBLE) adapter.animAccepted(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            )
        }

        override fun onError(errorString: String) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.getVisibility() == View.VISIBLE) adapter.animAccepted(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            )
        }
    }

    /**
     * Reject counterpart of PayloadAcceptResponseListener. It uses the same position checks and
     * the same path for success and error, playing Rejected while the accept button is visible and
     * the send animation otherwise.
     */
    private class PayloadRejectResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val accept: RelativeLayout,
        private val reject: RelativeLayout,
        private val holder: NearByHistoryViewHolder
    ) :
        OnResponseEventListner {
        override fun onResponse(jsonArray: JSONArray) {}

        override fun onResponse(jsonObject: JSONObject) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.getVisibility() == View.VISIBLE) adapter.animRejected(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            )
        }

        override fun onError(errorString: String) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.getVisibility() == View.VISIBLE) adapter.animRejected(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            )
        }
    }

    /**
     * Reject listener for the full bind. On success it first reports the row to the activity
     * callback and then animates as PayloadRejectResponseListener does; on error it only animates.
     * A row already gone from the list gets nothing.
     */
    private class RejectResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val accept: RelativeLayout,
        private val reject: RelativeLayout,
        private val holder: NearByHistoryViewHolder,
        val model: UserModel
    ) :
        OnResponseEventListner {
        override fun onResponse(jsonArray: JSONArray) {}

        override fun onResponse(jsonObject: JSONObject) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener.animResponse(holder.adapterPosition, adapter.list[holder
                .adapterPosition])

            if (accept.getVisibility() == View.VISIBLE) adapter.animRejected(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            )
        }

        override fun onError(errorString: String) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.getVisibility() == View.VISIBLE) adapter.animRejected(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            ) else adapter.animSendCrush(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            )
        }
    }

    /**
     * Accept listener for the full bind. For success and error alike it plays Matched while the
     * accept button is visible and the reveal animation otherwise. Position and model are re-read
     * from the holder, and a detached row gets nothing.
     */
    private class AcceptResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val accept: RelativeLayout,
        private val reject: RelativeLayout,
        private val holder: NearByHistoryViewHolder
    ) :
        OnResponseEventListner {
        override fun onResponse(jsonArray: JSONArray) {}

        override fun onResponse(jsonObject: JSONObject) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.visibility == View.VISIBLE) adapter.animAccepted(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            ) else adapter.animReveal(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[holder
                    .adapterPosition]
            )
        }

        override fun onError(errorString: String) {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            if (accept.visibility == View.VISIBLE) adapter.animAccepted(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            ) else adapter.animReveal(
                holder.heart_icon_anim,
                holder.lapsed_txt_upperr, holder.adapterPosition, adapter.list[
                    holder
                    .adapterPosition]
            )
        }
    }

    /**
     * The constructor position becomes tempPosition.
     * The dialog's boolean is ignored. Membership in revealToSet alone decides between the
     * unreveal and reveal paths.
     */
    class RevealDialogListener(
        val adapter: NearyByHistoryAdapter,
        val holder: NearByHistoryViewHolder, val position: Int, private val user: UserModel
    ) : HandleClickListener {
        /**
         * Hides the remembered reveal icon and forgets it.
         */
        fun onCancelled() {
            if (adapter.revealIcon != null) {
                adapter.revealIcon!!.visibility = View.GONE
                adapter.revealIcon = null
            }
        }

        override fun handleClickListener(isAccepted: Boolean?, dialog: DialogFragment?) {
            adapter.tempPosition = position
            if (adapter.revealToSet.contains(user.userID)) adapter.revealProfile(user.userID,
                adapter.prefManager,
                "users/unreveal/"
            ) else adapter.revealProfile(user.userID, adapter.prefManager, "users/reveal/")
        }
    }

    /**
     * Behaves the same as RevealDialogListener; the payload bind uses it for its reveal icon.
     */
    class PayloadRevealDialogListener(
        val adapter: NearyByHistoryAdapter,
        val holder: NearByHistoryViewHolder, val position: Int, private val user: UserModel
    ) : HandleClickListener {
        fun onCancelled() {
            if (adapter.revealIcon != null) {
                adapter.revealIcon!!.visibility = View.GONE
                adapter.revealIcon = null
            }
        }

        override fun handleClickListener(isAccepted: Boolean?, dialog: DialogFragment?) {
            adapter.tempPosition = position
            if (adapter.revealToSet.contains(user.userID)) adapter.revealProfile(user.userID,
                adapter.prefManager,
                "users/unreveal/"
            ) else adapter.revealProfile(user.userID, adapter.prefManager, "users/reveal/")
        }
    }

    /**
     * kismetReqSent animates selectedHolder, so every caller of sendKismetConnection must set
     * selectedHolder and selectedPosition first, as both click paths do.
     */
    class SendKismetConnectionListener(
        val viewProfileFragment: ViewProfileFragment?, val adapter: NearyByHistoryAdapter,
        val user: UserModel
    ) : KismetRequestHandler {
        /**
         * On dismissal, the remembered reveal icon is hidden and cleared.
         */
        override fun onDismiss() {
            if (adapter.revealIcon != null) {
                adapter.revealIcon!!.visibility = View.GONE
                adapter.revealIcon = null
            }
        }

        override fun kismetReqSent() {
            // A send started from the profile removes that profile fragment before the row
            // animates.
            viewProfileFragment?.let { it.parentFragmentManager.beginTransaction().remove(it).commit() }
            adapter.animSendCrush(
                adapter.selectedHolder!!.heart_icon_anim,
                adapter.selectedHolder!!.lapsed_txt_upperr,
                adapter.selectedPosition,
                user
            )
        }
    }

    /**
     * End listener for animSendCrush. At the end it reports the row to the activity callback,
     * hides the icon and label, and removes the row only when the attached rows overflow the list,
     * meaning the first child's height times childCount exceeds the list height. Example: 5 rows
     * of 300 px give 1500, more than a 1200 px list, so the row is removed; 3 rows give 900 and
     * the row stays. It needs a LinearLayoutManager and at least one attached child.
     */
    class SendCrushAnimatorListener(
        val iv: ImageView,
        val tv: TextView,
        private val adapter: NearyByHistoryAdapter,
        private val pos: Int, val item: UserModel
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.listener.animResponse(pos, item)
            iv.visibility = View.GONE
            tv.visibility = View.GONE
            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height = adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    }
    /**
     * Same end behaviour as SendCrushAnimatorListener, for animRejected.
     */
    class RejectedAnimatorListener(
        private val iv: ImageView,
        private val tv: TextView, private val adapter: NearyByHistoryAdapter, private val pos: Int,
        private val item: UserModel
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.listener.animResponse(pos, item)
            iv.visibility = View.GONE
            tv.visibility = View.GONE

            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height = adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }
    }
    /**
     * Same end behaviour as SendCrushAnimatorListener, for animUnReveal.
     */
    class UnRevealAnimatorListener(
        private val iv: ImageView,
        private val tv: TextView, private val adapter: NearyByHistoryAdapter, private val pos: Int,
        private val item: UserModel
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.listener.animResponse(pos, item)
            iv.visibility = View.GONE
            tv.visibility = View.GONE

            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height = adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }
    }
    /**
     * Same end behaviour as SendCrushAnimatorListener, for animReveal. The reveal state itself is
     * toggled by onResponse, not here.
     */
    class RevealAnimatorListener(
        private val iv: ImageView,
        private val tv: TextView, private val adapter: NearyByHistoryAdapter, private val pos: Int,
        private val item: UserModel
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.listener.animResponse(pos, item)
            iv.visibility = View.GONE
            tv.visibility = View.GONE

            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height = adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }
    }
    /**
     * Same end behaviour as SendCrushAnimatorListener, for animLike.
     */
    class LikeAnimatorListener(
        private val iv: ImageView,
        private val tv: TextView, private val adapter: NearyByHistoryAdapter, private val pos: Int,
        private val item: UserModel
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

            adapter.listener.animResponse(pos, item)

            iv.visibility = View.GONE
            tv.visibility = View.GONE

            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height = adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }
    }
    /**
     * Same end behaviour as SendCrushAnimatorListener, for animAccepted.
     */
    class AcceptedAnimatorListener(
        private val iv: ImageView,
        private val tv: TextView, private val adapter: NearyByHistoryAdapter, private val pos: Int,
        private val item: UserModel
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.listener.animResponse(pos, item)
            iv.visibility = View.GONE
            tv.visibility = View.GONE

            val height = adapter.recyclerView.height
            val visibleItemCount =
                (adapter.recyclerView.layoutManager as LinearLayoutManager).childCount
            val all_items_height =
                adapter.recyclerView.getChildAt(0).height * visibleItemCount
            if (all_items_height > height)
                adapter.remove(pos, item)
        }
    }


    /**
     * Glide target for rows with face boxes. It keeps the holder and the boxes from bind time and
     * hands the loaded bitmap to drawBoundingBoxOnImage, together with the target width and
     * height.
     */
    private class BitmapTarget internal constructor(
        nearByHistoryAdapter: NearyByHistoryAdapter,
        holder: NearByHistoryViewHolder,
        mBoundingBox: ArrayList<BoundingBox>,
        private val width: Int,
        private val height: Int
    ) : CustomTarget<Bitmap>() {

        var adapter: NearyByHistoryAdapter? = null
        var holder: NearByHistoryViewHolder? = null
        var mBoundingBox: ArrayList<BoundingBox> = ArrayList()

        init {
            this.adapter = nearByHistoryAdapter
            this.holder = holder
            this.mBoundingBox = mBoundingBox
        }

        /**
         * Runs the crop on the UI thread and draws into the holder captured at bind time.
         */
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {

            (adapter!!.mContext as AppCompatActivity).runOnUiThread {
                adapter!!.drawBoundingBoxOnImage(bitmap, holder!!.pic, mBoundingBox, width, height)
            }

        }

        /**
         * Nothing is cleared here, so the last bitmap stays on the ImageView when Glide releases
         * the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }

    /**
     * Crops the bitmap around its centre, using the first box's _y. The crop size is width by
     * height when width is positive, otherwise the ImageView's own size. If the crop throws or
     * returns null, FaceCenterCrop over all the boxes fits the bitmap to the ImageView instead;
     * with no boxes, the bitmap is shown as it is.
     */
    fun drawBoundingBoxOnImage(
        mBitmap: Bitmap,
        imageView: ImageView,
        boundingBox: ArrayList<BoundingBox>,
        width: Int,
        height: Int
    ) {

        if (boundingBox.size > 0) {

            val paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.color = Color.RED
            paint.strokeWidth = 5f

            var updatedBitmap: Bitmap? = null

            // Any exception from finding the centre or cropping is dropped here and leads to the
            // FaceCenterCrop path.
            try {
                val middleCoordinates =
                    BitmapUtils.findCenter(mBitmap)
                val middleX = middleCoordinates.first
                val middleY = middleCoordinates.second

                updatedBitmap = if (width > 0) {
                    BitmapUtils.crop(
                        mBitmap,
                        middleX,
                        middleY,
                        width,
                        height, null, boundingBox[0]._box._y
                    )
                } else {
                    BitmapUtils.crop(
                        mBitmap,
                        middleX,
                        middleY,
                        imageView.width,
                        imageView.height, null, boundingBox[0]._box._y
                    )
                }
            } catch (e: Exception) {
            }

            if (updatedBitmap != null) {
                imageView.setImageBitmap(updatedBitmap)
            } else {
                paint.color = Color.GREEN
                imageView.setImageBitmap(
                    FaceCenterCrop(boundingBox).transform(
                        mBitmap,
                        imageView.width, imageView.height
                    )
                )
            }
        } else {
            imageView.setImageBitmap(mBitmap)
        }
    }
}

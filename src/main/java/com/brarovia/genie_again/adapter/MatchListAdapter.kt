/*
 * Shows a list of MatchList entries as RecyclerView rows: it picks a layout by status, fills in
 * the name, last message, unread badge, online dot, status icon and profile image, and attaches
 * the row's actions. Unmatch and hide show a progress dialog, play a short shake through
 * recoverItemAnim and send the request two seconds later. On success the owning fragment's
 * controller gets handleViews = false and the fragment reloads the whole view. Tapping a row opens
 * ChatActivity for a result. The hazy-eye dialog calls revealProfile, which uses tempUserId and
 * tempPosition, set just before the call, when its response arrives.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.DisableAnonymousDialog
import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.weMet.HaveYouMetDialogFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MatchList
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

import jp.wasabeef.glide.transformations.BlurTransformation

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The list is changed in place by removeItem, restoreItem and revealProfile, so positions held by
 * earlier binds can go stale. The context must be an AppCompatActivity for supportFragmentManager
 * and startActivityForResult, and the 401/403 branches cast it to MainActivity.
 */
class MatchListAdapter(
    val list: ArrayList<MatchList>,
    val context: AppCompatActivity,
    val fragment: MatchesListFragment
) : RecyclerView.Adapter<MatchListAdapter.MatchListViewHolder>() {

    /**
     * Assigned in onBindViewHolder, so unMatchUser and hideUser need at least one bind before they
     * run; otherwise reading this lateinit property throws.
     */
    lateinit var prefManager: PrefManager
    /**
     * When true the hide action reads "Unhide", and hideUser sends value false, so the same
     * adapter serves the hidden-matches list.
     */
    public var hiddenAdapter = false
    /**
     * Holds the bind-time position of the row whose unmatch or hide was last triggered.
     */
    var removedPosition = 0
    /**
     * Written by the hazy-eye confirm and read later by the revealProfile response callback, which
     * uses whatever values are current when the response arrives.
     */
    var tempPosition = 0
    var tempUserId = ""
    /**
     * Reset to -1 by recoverItemAnim each time a row is shaken back into place.
     */
    var scrolledPosition = -1

    /**
     * View type 1 (wish, or any status that matches nothing) uses row_matches, and types 0, 2 and
     * 3 share row_matches_kismet. Both layouts must hold every id that MatchListViewHolder looks
     * up, or building the holder throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchListViewHolder {
        val itemView: View

        if (viewType == 1) {
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.row_matches, parent, false)
            return MatchListViewHolder(itemView)
        } else {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_matches_kismet, parent, false)
            return MatchListViewHolder(itemView)
        }

    }

    /**
     * Stable ids come from parsing user_id, so "1234" gives 1234L. A null id throws on the !!
     * assertion, and a non-numeric id throws NumberFormatException.
     */
    override fun getItemId(position: Int): Long {
        return list[position].user_id!!.toLong()
    }

    /**
     * The checks are case-insensitive substring tests in a fixed order, so the first match wins.
     * For example "crush-in" gives 0, "outbound" gives 2, "top10" gives 3, and a null status gives
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // 0 == crush
        // 1 == wish
        // 2 == inbound / outbound
        // 3 == top 10
        if (item.status != null && item.status!!.contains("CRUSH", true)) {
            return 0
        } else if (item.status != null && item.status!!.contains("Wish", true)) {
            return 1
        } else if (item.status != null && item.status!!.contains("bound", true)) {
            return 2
        } else if (item.status != null && item.status!!.contains("TOP10", true)) {
            return 3
        } else {
            return 1
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The argument is ignored and stable ids are always turned on, so RecyclerView keys rows by
     * getItemId. This relies on each user_id being unique within the list.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: MatchListViewHolder, position: Int) {
        // Fetched again on every bind; the network methods below read this field.
        prefManager = PrefManager.getInstance(context)!!
        var item = list[position]
        holder.name.text = item.matchName
        // Rows that come from Genie hide the location icon.
        if (item.fromGenie) {
            holder.imgLocation.visibility = View.GONE
        } else {
            holder.imgLocation.visibility = View.VISIBLE
        }
        //Set unread message count
        if (item.unread_count!!.toInt() == 0) {
            holder.unread_msg.visibility = View.GONE
        } else if (item.unread_count!!.toInt() > 0) {
            holder.unread_msg.visibility = View.VISIBLE
            holder.unread_msg.text = item.unread_count
        }

        // This listener opens the "have you met" dialog with the match's url, name and id. When
        // item.met is true it is replaced just below, so only the toast remains.
        holder.ll_we_met.setSafeClickListener {
            val fragment = HaveYouMetDialogFragment()
            val bundle = Bundle()
            bundle.putString("url", item.url)
            bundle.putString("name", item.matchName)
            bundle.putString("targetID", item.user_id)
            fragment.arguments = bundle
            fragment.show(context.supportFragmentManager, "")
        }


        // Show if user has met ever
        if (item.met) {
            holder.ll_we_met.setSafeClickListener {
                CustomToast(context, "You've already filled this information", Toast.LENGTH_LONG)
                    .show()
            }
            // The icon shows whether the met information has already been filled in.
            holder.imgWeMet.setImageDrawable(context.resources.getDrawable(R.drawable.we_met_done))
        } else {
            holder.imgWeMet.setImageDrawable(context.resources.getDrawable(R.drawable.ic_we_met))
        }

        // Show if user is online or not
        if (item.online_status) {
            holder.online_status.visibility = View.VISIBLE
        } else {
            holder.online_status.visibility = View.GONE
        }

        //UNMATCH USER
        holder.ll_unmatch.setSafeClickListener {
            MainActivity.showBasicAlert("Un-match",
                "Are you sure you want to unmatch this user?",
                "Confirm",
                "Cancel",
                context.supportFragmentManager,
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onCancelled() {

                    }

                    override fun onClick(revealed: Boolean) {
                        // position is the value captured at this bind, not the row's current
                        // adapter position.
                        removedPosition = position
                        ProgressDialogUtils.showDialog(context)
                        // Keeps this holder from being reused for another item while the shake and
                        // the delayed request are pending.
                        holder.setIsRecyclable(false)
                        recoverItemAnim(holder.itemView)


                        // The request starts 2000 ms after confirm. Any exception inside is
                        // caught, so the main-thread handler does not crash.
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    val auth =
                                        prefManager.getPreference("x-auth", "")
                                    unMatchUser(
                                        auth,
                                        item.user_id!!,
                                        prefManager.getPreference("USER_ID", "")
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }, 2000)
                    }

                })
        }

        //Hide/ unhide user logic
        if (hiddenAdapter) {
            // Only set when hiddenAdapter is true; the default text comes from the layout.
            holder.textHide.text = "Unhide"
        }
        // Hide and unhide skip confirmation but otherwise follow the same dialog, shake and
        // delayed-request sequence as unmatch.
        holder.ll_hide.setSafeClickListener {
            ProgressDialogUtils.showDialog(context)
            removedPosition = position
            holder.setIsRecyclable(false)
            recoverItemAnim(holder.itemView)

            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        val auth =
                            prefManager.getPreference("x-auth", "")
                        hideUser(
                            auth,
                            item.user_id!!,
                            prefManager.getPreference("USER_ID", "")
                        )

                    } catch (e: Exception) {


                    }


                }
            }, 2000)
        }

        //Set last message
        if (item.messages!!.size > 0) {
            // The last element is taken as the newest message; with three messages, index 2 is
            // shown.
            holder.message.text = item.messages!![item.messages!!.size - 1]
        } else {
            holder.message.text = ""
        }

        holder.master_ll.setSafeClickListener {
            // Inactive users only get an alert, and the chat is not opened.
            if (!item.is_active!!) {
                MainActivity.showAlert(
                    context.supportFragmentManager,
                    "This user is no longer active"
                )
                return@setSafeClickListener
            }
            MainActivity.setGoingToConversation(true) //true means i am going from match list to conversation screen
            val i = Intent(context, ChatActivity::class.java)
            i.putExtra("recepientId", item.user_id)
            i.putExtra("conversationId", item.conversationId)
            i.putExtra("name", item.matchName)
            i.putExtra("image", item.url)
            i.putExtra("weMet", item.met)
            // Any status containing "bound" is sent to the chat screen as "kismet", and every
            // other status is passed unchanged.
            if (item.status != null && item.status!!.contains("bound", true)) {
                i.putExtra("status", "kismet")
            } else {
                i.putExtra("status", item.status)
            }
            i.putExtra("_id", item._id)
            i.putExtra("lat", item.latitude)
            i.putExtra("lng", item.longitude)
            i.putExtra("first_seen", item.first_seen)
            i.putExtra("last_seen", item.last_seen)
            i.putExtra("hazy", item.pick_hazy_image)
            i.putExtra("fromGenie", item.fromGenie)
            // The match percentage and accuracy are passed only for statuses that are not inbound
            // or outbound.
            if (item.status == null || item.status!!.contains("bound", true) == false) {
                i.putExtra("matchPercentage", item.matchPercentage)
                i.putExtra("accuracy", item.accuracy)
            }
            // The badge is hidden locally right away; the server's count is only shown again on a
            // later bind.
            holder.unread_msg.visibility = View.GONE
            // The result comes back to the activity under MainActivity.INTENT_CHAT.
            context.startActivityForResult(i, MainActivity.INTENT_CHAT)

        }

        //Swipe sign in List Item
        if (item.status.equals("inbound", true)) {
            // inbound, outbound and TOP10 must match the whole status (ignoring case), while the
            // crush and wish icons match a substring. A status that matches none leaves whatever
            // drawable the recycled view already had.
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_real_life_in))
        } else if (item.status.equals("outbound", true)) {
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_real_life_sent))
        } else if (item.status.equals("TOP10", true)) {
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_top_ten))
        } else if (item.status != null && item.status!!.contains("crush-in", true)) {
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_crush_rcvd))
        } else if (item.status != null && item.status!!.contains("crush-out", true)) {
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_sent_crush_req))
        } else if (item.status != null && item.status!!.contains("wish", true)) {
            holder.img_swipe.setImageDrawable(context.getDrawable(R.drawable.ic_wish_request))
        }

        // This check is case-sensitive, unlike getItemViewType, so only lower-case "inbound" or
        // "outbound" shows the location pill.
        if (item.status != null && item.status!!.contains("bound")) {
            holder.location.visibility = View.VISIBLE
            holder.location.setSafeClickListener {

                //check if latitude and longitude are set
                if (item.latitude != "0.0" && item.longitude != "0.0") {
                    val mapFragment = FragmentMap()
                    val bundle = Bundle()
                    bundle.putDouble("lat", item.latitude!!.toDouble())
                    bundle.putDouble("long", item.longitude!!.toDouble())
                    bundle.putString("first_seen", item.first_seen)
                    bundle.putString("last_seen", item.last_seen)
                    mapFragment.arguments = bundle
                    mapFragment.show(context.supportFragmentManager, "")
                } else {
                    // Without coordinates, only the first-seen and last-seen times are shown.
                    val noMapFragment = FragmentNoMap()
                    val bundle = Bundle()
                    bundle.putString("first_seen", item.first_seen)
                    bundle.putString("last_seen", item.last_seen)
                    noMapFragment.arguments = bundle
                    noMapFragment.show(context.supportFragmentManager, "")
                }
            }

        } else {
            holder.location.visibility = View.GONE
            // The empty listener replaces any map listener left on a recycled holder.
            holder.location.setSafeClickListener { }
        }
        //profile image, placeholder for inactive users
        if (!item.is_active!!) {
            // Inactive users get a placeholder picture and a separator-coloured background, and no
            // image is loaded.
            holder.image.setImageDrawable(context.resources.getDrawable(R.drawable.dummy_profile))
            holder.master_ll.setBackgroundColor(context.resources.getColor(R.color.color_view_line_1))
        } else {

            // BlurTransformation takes a radius of 25 and a sampling factor of 3, applied after
            // loading the URL from getOriginalURL.
            if (item.makeImageBlur) {
                Glide.with(context).load(
                    Utils().getOriginalURL(item.url!!, context)
                ).transform(BlurTransformation(25, 3))
                    .into(holder.image)
            } else {
                Glide.with(context).load(Utils().getOriginalURL(item.url!!, context))
                    .into(holder.image)
            }

        }
        //check for hazy image
        if (item.showing_hazy!!) {
            holder.hazy_eye.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, whereas GONE would shift the row's
            // other views.
            holder.hazy_eye.visibility = View.INVISIBLE
        }

        // The listener is attached even while the icon is invisible, but an invisible view does
        // not receive taps.
        holder.hazy_eye.setSafeClickListener {
            val disableFragment = DisableAnonymousDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onCancelled() {

                }

                override fun onClick(revealed: Boolean) {
                    // These are stored in fields because the revealProfile response callback reads
                    // them instead of capturing this bind's values.
                    tempUserId = item.user_id!!
                    tempPosition = position
                    revealProfile(item.user_id!!, prefManager, "users/reveal/")
                }

            })
            disableFragment.show(context.supportFragmentManager, "")


        }
        //Set time
        holder.time.text = item.lastMessageTime
    }

    /**
     * The backing list shrinks at once, while notifyItemRemoved is posted to the UI thread, so a
     * caller off the main thread still triggers a valid animation.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        // notify the item removed by position
        // to peform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        context.runOnUiThread(Runnable {
            notifyItemRemoved(position)
        })
    }


    /**
     * Looks up every view once per holder, so binds do not repeat findViewById.
     */
    class MatchListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.display_name)
        val imgLocation: ImageView = itemView.findViewById(R.id.img_location)
        val unread_msg: TextView = itemView.findViewById(R.id.unread_msg)
        val image: CircleImageView = itemView.findViewById(R.id.image)
        val message: TextView = itemView.findViewById(R.id.message)
        val msg_read: ImageView = itemView.findViewById(R.id.msg_read)
        val location: LinearLayout = itemView.findViewById(R.id.location)
        val inbound: ImageView = itemView.findViewById(R.id.img_in_bound)
        val outbound: ImageView = itemView.findViewById(R.id.img_out_bound)
        val wish_or_kismet: ImageView = itemView.findViewById(R.id.wish_or_kismet)
        val master_ll: LinearLayout = itemView.findViewById(R.id.master_ll)
        val hazy_eye: ImageView = itemView.findViewById(R.id.hazy_eye)
        val time: TextView = itemView.findViewById(R.id.time)
        val from_kismet_icon: ImageView = itemView.findViewById(R.id.from_kismet_icon)
        val online_status: ImageView = itemView.findViewById(R.id.online_status)

        //Swipe Views
        val img_swipe: ImageView = itemView.findViewById(R.id.img_swipe)
        val ll_unmatch: LinearLayout = itemView.findViewById(R.id.ll_unmatch)
        val ll_hide: LinearLayout = itemView.findViewById(R.id.ll_hide)
        val textHide: TextView = itemView.findViewById(R.id.txt_hide)
        val ll_we_met: LinearLayout = itemView.findViewById(R.id.ll_we_met)
        val imgWeMet: ImageView = itemView.findViewById(R.id.we_met_img)
    }


    /**
     * Posts a JSON body with receiverUserId and senderUserId. Authorization is "Bearer " plus
     * auth, and the "key" header is added only when the stored _ID is not blank.
     */
    fun unMatchUser(auth: String, receiverUserId: String, userid: String) {
        val jsonObject = JSONObject()
        jsonObject.put("receiverUserId", receiverUserId)
        jsonObject.put("senderUserId", userid)
        val anRequest = AndroidNetworking.post(
            "https://api.dating-app.example/v1/automatic/unMatchUser"
        )

        val key = prefManager.getPreference("_ID", "")
        if (key.isNullOrBlank().not()) {
            anRequest.addHeaders("key", key!!)
        }
        anRequest
            .addHeaders(
                "Authorization",
                "Bearer " + auth
            ).addJSONObjectBody(jsonObject)
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                // Success dismisses the dialog and reloads the fragment. handleViews is set to
                // false before refreshWholeView, so the refresh runs with that flag cleared.
                override fun onResponse(response: JSONObject) {

                    CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog(context)
                    fragment.controller!!.handleViews = false
                    fragment.refreshWholeView()
                }

                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(context)
                    // A 401 or 403 shows the "message" field from the error body and forces a
                    // logout. Any other error, including a null error, shows a generic toast.
                    if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {
                        val error: String = JSONObject(anError.errorBody).getString("message")
                        CustomToast(context, error, Toast.LENGTH_SHORT).show()
                        (context as MainActivity).handleForceLogout()
                    } else {
                        CustomToast(
                            context,
                            "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }

    /**
     * Uses the same headers and response handling as unMatchUser, but sends key "hidden" with the
     * opposite of hiddenAdapter. In the hidden list (true) it sends false, which unhides the
     * match.
     */
    fun hideUser(auth: String, receiverUserId: String, userid: String) {
        val jsonObject = JSONObject()
        jsonObject.put("receiverUserId", receiverUserId)
        jsonObject.put("senderUserId", userid)
        jsonObject.put("key", "hidden")
        jsonObject.put("value", hiddenAdapter.not())

        val anRequest = AndroidNetworking.post(
            "https://api.dating-app.example/v1/automatic/matchKeysUpdate"
        )

        val key = prefManager.getPreference("_ID", "")
        if (key.isNullOrBlank().not()) {
            anRequest.addHeaders("key", key!!)
        }
        anRequest
            .addHeaders(
                "Authorization",
                "Bearer " + auth
            ).addJSONObjectBody(jsonObject)
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog(context)
                    fragment.controller!!.handleViews = false
                    fragment.refreshWholeView()

                }

                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(context)
                    if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {
                        val error: String = JSONObject(anError.errorBody).getString("message")
                        CustomToast(context, error, Toast.LENGTH_SHORT).show()
                        (context as MainActivity).handleForceLogout()
                    } else {
                        CustomToast(
                            context,
                            "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }

    /**
     * position must be between 0 and the list size; an item inserted at the size goes to the end.
     */
    fun restoreItem(item: MatchList, position: Int) {
        list.add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }


    /**
     * Snaps the row to x = 0, then scrolls it to 20, 0, 10 and 0 at 50, 100, 200 and 300 ms. This
     * gives a short shake that always ends back at 0.
     */
    fun recoverItemAnim(itemView: View?) {
        itemView?.scrollTo(0, 0)
        scrolledPosition = -1

        val h = Handler(Looper.getMainLooper())
        h.postDelayed({
            try {
                itemView?.scrollTo(20, 0)
            } catch (e: Exception) {
            }
        }, 50)
        h.postDelayed({
            try {
                itemView?.scrollTo(0, 0)
            } catch (e: Exception) {
            }
        }, 100)
        h.postDelayed({
            try {
                itemView?.scrollTo(10, 0)
            } catch (e: Exception) {
            }
        }, 200)
        h.postDelayed({
            try {
                itemView?.scrollTo(0, 0)
            } catch (e: Exception) {
            }
        }, 300)
    }

    /**
     * Sends {"platform":"android","id":[receiverID]} through Server to the base path plus url plus
     * the stored _ID. Only a JSONObject response changes any state; the array and error callbacks
     * are empty.
     */
    internal fun revealProfile(
        receiverID: String,
        prefManager: PrefManager,
        url: String
    ) {
        var localsavedReveals = HashSet<String>()
        val preManager = PrefManager.getInstance(context)!!
        // The saved REVEAL_TO set is read once here and changed later inside the response
        // callback.
        localsavedReveals =
            preManager.getPreference<HashSet<String>>("REVEAL_TO") as HashSet<String>

        var idsList = JSONArray()

        idsList.put(receiverID)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("platform", "android")
            jsonObject.put("id", idsList)
        } catch (ex: JSONException) {

        }
        val _id = preManager.getPreference(
            "_ID",
            ""
        )

        val onResponse: OnResponseEventListner =
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // Adds tempUserId to the set if it is absent and removes it if present, then
                    // saves the whole set back.
                    if (localsavedReveals.contains(tempUserId)) {
                        localsavedReveals.remove(tempUserId);
                    } else {
                        localsavedReveals.add(tempUserId)
                    }
                    preManager.savePreference(
                        "REVEAL_TO", localsavedReveals
                    )
                    // The same object is put back at tempPosition with showing_hazy cleared, and
                    // only that row is redrawn.
                    val item = list.get(tempPosition)
                    list.remove(item)
                    item.showing_hazy = false
                    list.add(tempPosition, item)
                    notifyItemChanged(tempPosition)
                    ProgressDialogUtils.dismissDialog(context)
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(error: String) {
                }

            }
        val mComManager = Server(
            "https://api.dating-app.example/v1/" + url + _id,
            onResponse, context
        )
        mComManager.callRevealProfile(jsonObject)

    }
}

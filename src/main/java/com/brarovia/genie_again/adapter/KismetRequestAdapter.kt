/*
 * Shows each received request in a RecyclerView row and turns taps on a row into chat, map, accept
 * or reject actions. onBindViewHolder fills the row from list and wires its click handlers. Accept
 * and reject open a confirmation dialog whose onClick stores the sender id in tempUserId, shows a
 * progress dialog and posts the action through Server with this adapter as the listener.
 * onResponse and onError then close that progress dialog, and on success drop the matching request
 * and notify the removed row. An accepted request may also call revealProfile, which toggles the
 * sender in the stored REVEAL_TO set once the server answers.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AcceptRequestConfirmation
import com.brarovia.genie_again.fragments.dialogs.RejectRequestConfirmation
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.KismetRequest
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable
import java.util.HashSet
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class KismetRequestAdapter(val list: ArrayList<KismetRequest>, val context: AppCompatActivity) :
    RecyclerView.Adapter<KismetRequestAdapter.KismetRequestViewHolder>(), OnResponseEventListner {

    lateinit var prefManager: PrefManager

    /**
     * Holds the REVEAL_TO set that each revealProfile call reloads; that call's response callback
     * changes and saves this same instance.
     */
    internal var revealToSet = HashSet<String>()

    /**
     * Success path shared by the accept and reject calls.
     */
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
        val kismetRequest = KismetRequest()
        kismetRequest.senderUserId = tempUserId
        // list.remove matches through KismetRequest.equals against a fresh object whose only set
        // field is senderUserId, taken from tempUserId.
        list.remove(kismetRequest)
        // The row to notify comes from the response's "item" field, not from the list; getInt
        // throws JSONException if that field is missing.
        removeItem(jsonObject.getInt("item"))
        ProgressDialogUtils.dismissDialog(context)
    }

    override fun onResponse(jsonArray: JSONArray) {

    }


    override fun onError(errorString: String) {
        CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
        ProgressDialogUtils.dismissDialog(context)
    }

    /**
     * Sender id of the request most recently accepted or rejected. The confirmation onClick writes
     * it before the server call and onResponse reads it back.
     */
    var tempUserId = "0"
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KismetRequestAdapter.KismetRequestViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view =
            LayoutInflater.from(parent.context.applicationContext)
                .inflate(
                    R.layout.row_kismet_request,
                    parent,
                    false
                )

        return KismetRequestViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: KismetRequestViewHolder, position: Int) {
        val request = list[position]

        holder.name.text = request.senderName
        holder.time.text = request.time
        holder.message.text = request.message
        // The read indicator is hidden on every request row.
        holder.read_msg.visibility = View.GONE

        // is_active must be non-null here and in the row click handler, since !! throws otherwise.
        // Inactive senders get the placeholder picture and a tinted row instead of a loaded image.
        if (!request.is_active!!) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.dummy_profile))
            holder.chat_parent_ll.setBackgroundColor(context.resources.getColor(R.color.color_view_line_1))
        } else {
            // Active senders' pictures load from getOriginalURL(url), and url must be non-null.
            // With blurImageManually the image is blurred at radius 25 after downsampling by 3.
            if (request.blurImageManually) {
                Glide.with(context).load(Utils().getOriginalURL(request.url!!, context))
                    .transform(BlurTransformation(25, 3))
                    .into(holder.image)
            } else
                Glide.with(context).load(Utils().getOriginalURL(request.url!!, context))
                    .into(holder.image)
        }

        // Opening the chat first joins the conversation and asks for page 1 of its messages over
        // the shared socket. If MainActivity.socket is null the emits are skipped, but
        // ChatActivity still opens.
        holder.chat_parent_ll.setSafeClickListener {
            if (!request.is_active!!) {
                MainActivity.showAlert(
                    context.supportFragmentManager,
                    "This user is no longer active"
                )
                return@setSafeClickListener
            }

            val jsonObject = JSONObject()
            jsonObject.put("conversationId", request.conversationId)
            jsonObject.put("userId", prefManager.getPreference("USER_ID"))

            MainActivity.socket?.emit("enter-conversation", jsonObject)

            val payload = JSONObject()
            payload.put("conversationId", request.conversationId)
            payload.put("page", "1")
            MainActivity.socket?.emit("get-messages", payload)

            // Set before the launch so the flag is already true when ChatActivity starts.
            MainActivity.goingToConversation = true

            val intent = Intent(context, ChatActivity::class.java)

            intent.putExtra("recepientId", request.senderUserId)
            intent.putExtra("conversationId", request.conversationId)
            // A received request opens the chat with canSendMessage false and received true.
            intent.putExtra("canSendMessage", false)
            intent.putExtra("received", true)
            intent.putExtra("name", request.senderName)
            intent.putExtra("image", request.url)
            intent.putExtra("_id", request.user_id)

            // The cast throws if pick_hazy_image is null or not Serializable.
            intent.putExtra("hazy", request.pick_hazy_image as Serializable)
            intent.putExtra("lat", request.lat)
            intent.putExtra("lng", request.`long`)

            intent.putExtra("first_seen", request.first_seen)
            intent.putExtra("last_seen", request.last_seen)

            intent.putExtra("fromGenie", false)


            // Started for a result with MainActivity.INTENT_CHAT, so the hosting activity gets the
            // chat's result, not this adapter.
            context.startActivityForResult(intent, MainActivity.INTENT_CHAT)


        }

        holder.location.setSafeClickListener {
            if (request.lat == null || request.lat == "" || request.lat == "")
                return@setSafeClickListener

            val fragmentMaps = FragmentMap()
            val bundle = Bundle()
            bundle.putDouble("lat", request.lat!!.toDouble())
            bundle.putDouble("long", request.`long`!!.toDouble())
            bundle.putString("first_seen", request.first_seen)
            bundle.putString("last_seen", request.last_seen)
            fragmentMaps.arguments = bundle
            fragmentMaps.show(context.supportFragmentManager, "")
        }

        // Assigned on every bind. A row's click handlers can only fire after that row is bound, so
        // prefManager is set before any handler reads it.
        prefManager = PrefManager.getInstance(context)

        holder.accept.setSafeClickListener {
            val bundle = Bundle()
            // showing_hazy must be non-null; the dialog gets it as its "reveal" argument and
            // reports back through onClick whether the user chose to reveal.
            bundle.putBoolean("reveal", request.showing_hazy!!)

            val fragment = AcceptRequestConfirmation(object : ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    ProgressDialogUtils.showDialog(context)
                    // Stored before the call so onResponse can find the accepted request;
                    // senderUserId must be non-null.
                    tempUserId = request.senderUserId!!
                    val jsonObject = JSONObject()
                    jsonObject.put("action", "Accept")

                    FirebaseAnalytics.getInstance(context).logEvent("accept_kismet_req", null)

                    // The holder's current adapter position is passed along with the request.
                    Server(
                        "https://api.dating-service.example/v1/automatic/messageAction/" + request._id,
                        this@KismetRequestAdapter,
                        context
                    ).apiCall(jsonObject, holder.adapterPosition)

                    // The reveal runs only when it was chosen in the dialog, and it is sent
                    // alongside the accept call without waiting for that call's result.
                    if (revealed)
                        revealProfile(tempUserId, prefManager, "users/reveal/")
                }

                override fun onCancelled() {
                    ProgressDialogUtils.dismissDialog(context)
                }

            })

            fragment.arguments = bundle
            // Not cancelable, so the dialog closes only through its own buttons, which report
            // through onClick or onCancelled.
            fragment.isCancelable = false
            fragment.show(context.supportFragmentManager, "")
        }

        holder.reject.setSafeClickListener {
            val fragment = RejectRequestConfirmation(object : ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    // Reject follows the accept flow without the reveal step or the analytics
                    // event.
                    tempUserId = request.senderUserId!!
                    val jsonObject = JSONObject()
                    jsonObject.put("action", "Reject")
                    ProgressDialogUtils.showDialog(context)
                    Server(
                        "https://api.dating-service.example/v1/automatic/messageAction/" + request._id,
                        this@KismetRequestAdapter,
                        context
                    ).apiCall(jsonObject, holder.adapterPosition)
                }

                override fun onCancelled() {
                    ProgressDialogUtils.dismissDialog(context)
                }

            })
            fragment.isCancelable = false
            fragment.show(context.supportFragmentManager, "")
        }
    }

    /**
     * Only notifies the RecyclerView. The backing list must already have lost the item, as
     * onResponse does, so that getItemCount matches the shown rows.
     */
    fun removeItem(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Inserts into list and notifies at the same index; position must lie in 0..list.size or add
     * throws IndexOutOfBoundsException.
     */
    fun restoreItem(item: KismetRequest, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder does not search the
     * layout on every bind.
     */
    class KismetRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewForeground = itemView.findViewById<RelativeLayout>(R.id.id_foreground_view)
        val name = itemView.findViewById<TextView>(R.id.display_name)
        val message = itemView.findViewById<TextView>(R.id.message)
        val image = itemView.findViewById<ImageView>(R.id.image)
        val chat_parent_ll = itemView.findViewById<LinearLayout>(R.id.chat_parent_ll)
        val location = itemView.findViewById<ImageView>(R.id.location)
        val read_msg = itemView.findViewById<ImageView>(R.id.msg_read)
        val reject = itemView.findViewById<ImageView>(R.id.reject)
        val accept = itemView.findViewById<ImageView>(R.id.accept)
        val time = itemView.findViewById<TextView>(R.id.time)

    }

    /**
     * Callback from the accept and reject confirmation dialogs; only the accept flow uses
     * revealed.
     */
    interface ConfirmationClickListener {
        fun onClick(revealed: Boolean)
        fun onCancelled()
    }

    interface CrushReqConfirmationClickListener {
        fun onSendCrushReq(saveAsDefaultMessage: Boolean, message: String)
        fun onCancelled()
    }

    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        // Reloads the stored set on each call; the cast throws if REVEAL_TO holds anything other
        // than a HashSet.
        revealToSet = prefManager.getPreference<HashSet<String>>("REVEAL_TO") as HashSet<String>
        // The id is sent as a one-element array, e.g.
        // {"platform":"android","id":["<receiverID>"]}.
        val ob = JSONArray()
        ob.put(receiverID)

        val json = JSONObject()
        try {
            json.put("platform", "android")
            json.put("id", ob)
        } catch (ignore: JSONException) {
        }


        // The target is the base URL plus url plus the stored _ID, which defaults to empty; for
        // accept that is "users/reveal/" followed by the user's id. Only an array response changes
        // state, while object responses and errors are ignored.
        Server(
            "https://api.dating-service.example/v1/" + url + prefManager.getPreference(
                "_ID",
                ""
            ),
            object : OnResponseEventListner {

                // Toggles the revealed state of the current user in the stored set
                override fun onResponse(jsonArray: JSONArray) {


                    // Toggles receiverID, the id this reveal call was made for.
                    if (revealToSet.contains(receiverID))
                        revealToSet.remove(receiverID)
                    else
                        revealToSet.add(receiverID)

                    // Persists the toggled set, so a sender who was absent is now stored as
                    // revealed, and one who was present is removed.
                    prefManager.savePreference("REVEAL_TO", revealToSet)

                }

                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onError(errorString: String) {
                }
            },
            context
        ).callRevealProfile(json)
    }
}

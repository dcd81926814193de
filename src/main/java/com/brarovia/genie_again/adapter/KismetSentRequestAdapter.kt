/*
 * Shows sent Kismet requests as RecyclerView rows, each with a name, time, message and a profile
 * picture that is a placeholder, blurred or plain. Tapping a row's location opens a map or no-map
 * dialog, and tapping its message emits socket events and starts ChatActivity. The eye icon opens
 * a confirmation dialog that calls revealProfile. A successful reveal toggles the receiver in the
 * REVEAL_TO preference set and marks the row no longer anonymous. The click-to-callback hand-off
 * goes through tempPosition, and the adapter is also its own response listener, which removes the
 * row at the returned "item" index.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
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
import com.brarovia.genie_again.fragments.dialogs.DisableAnonymousDialog
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.KismetRequest
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.io.Serializable
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The list is held by reference, so removeItem, restoreItem and revealProfile change the caller's
 * ArrayList. The context must be an AppCompatActivity because the dialogs use its
 * supportFragmentManager and the chat is started with startActivityForResult.
 */
class KismetSentRequestAdapter(
    val list: ArrayList<KismetRequest>,
    val context: AppCompatActivity
) : RecyclerView.Adapter<KismetSentRequestAdapter.KismetRequestViewHolder>(), OnResponseEventListner {

    /**
     * Assigned in onBindViewHolder, and a row's click listeners only exist after that row is
     * bound, so they never see it unset.
     */
    lateinit var prefManager: PrefManager
    /**
     * Written when the reveal is confirmed and read by revealProfile's success callback; a second
     * confirmation before the first reply arrives overwrites it.
     */
    var tempPosition: Int = 0
    var tempUserId: String = ""

    /**
     * The item's index serves as its id; a null index throws at the !! check.
     */
    override fun getItemId(position: Int): Long {
        return list[position].index!!
    }

    // Each item gets its own view type, derived from its index
    override fun getItemViewType(position: Int): Int {
        return list[position].index!!.toInt()
    }

    /**
     * Expects an integer "item" field and treats it as a list position, so {"item": 2} removes the
     * third row.
     */
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
        removeItem(jsonObject.getInt("item"))
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onError(errorString: String) {
        CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
    }

    /**
     * Looks up every child view once per inflated row so binding doesn't search the hierarchy
     * again.
     */
    class KismetRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewForeground = itemView.findViewById<RelativeLayout>(R.id.id_foreground_view)
        val name = itemView.findViewById<TextView>(R.id.display_name)
        val message = itemView.findViewById<TextView>(R.id.message)
        val image = itemView.findViewById<ImageView>(R.id.image)
        val location = itemView.findViewById<LinearLayout>(R.id.location)
        val read_msg = itemView.findViewById<ImageView>(R.id.msg_read)
        val reject = itemView.findViewById<ImageView>(R.id.reject)
        val send_message = itemView.findViewById<ImageView>(R.id.send_message)
        val hazy_eye = itemView.findViewById<ImageView>(R.id.hazy_eye)
        val time = itemView.findViewById<TextView>(R.id.time)
        val message_layout = itemView.findViewById<LinearLayout>(R.id.message_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KismetRequestViewHolder {
        // viewType is not read here, so every view type inflates the same row layout.
        val view = LayoutInflater.from(parent.context.applicationContext).inflate(R.layout.row_kismet_sent_request, parent, false)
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

        // An inactive request shows the placeholder and never calls Glide; a null is_active
        // throws.
        if (!request.is_active!!) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.dummy_profile))
        } else {
            // The blur adds BlurTransformation with radius 25 and sampling 3 on top of the URL
            // returned by Utils().getOriginalURL.
            if (request.blurImageManually)
                Glide.with(context)
                    .load(Utils().getOriginalURL(request.url!!, context))
                    .transform(BlurTransformation(25, 3))
                    .into(holder.image)
            else
                Glide.with(context)
                    .load(Utils().getOriginalURL(request.url!!, context))
                    .into(holder.image)
        }

        holder.location.setSafeClickListener {
            // The coordinates are compared as strings, so only the exact text "0.0" in either one
            // picks FragmentNoMap. Otherwise both are parsed, e.g. "51.5" becomes 51.5, and
            // non-numeric text throws NumberFormatException.
            if (request.lat != "0.0" && request.long != "0.0") {
                val map = FragmentMap()
                val args = Bundle()
                args.putDouble("lat", request.lat!!.toDouble())
                args.putDouble("long", request.long!!.toDouble())
                args.putString("first_seen", request.first_seen)
                args.putString("last_seen", request.last_seen)
                map.arguments = args
                map.show(context.supportFragmentManager, "")
            } else {
                val map = FragmentNoMap()
                val args = Bundle()
                args.putString("first_seen", request.first_seen)
                args.putString("last_seen", request.last_seen)
                map.arguments = args
                map.show(context.supportFragmentManager, "")
            }
        }

        // Refreshed on every bind; the message and reveal listeners below read this field, not a
        // local copy.
        prefManager = PrefManager.getInstance(context)

        holder.message_layout.setSafeClickListener {
            // An inactive user gets an alert, and no socket event or navigation happens.
            if (!request.is_active!!) {
                MainActivity.showAlert(
                    context.supportFragmentManager,
                    "This user is no longer active"
                )
                return@setSafeClickListener
            }
            // Both emits run before ChatActivity starts and are skipped silently when
            // MainActivity.socket is null; messages are requested starting at page "1".
            val conversationObject = JSONObject().apply {
                put("conversationId", request.conversationId)
                put("userId", prefManager.getPreference("USER_ID"))
            }
            MainActivity.socket?.emit("enter-conversation", conversationObject)

            val messagesObject = JSONObject().apply {
                put("conversationId", request.conversationId)
                put("page", "1")
            }
            MainActivity.socket?.emit("get-messages", messagesObject)
            MainActivity.goingToConversation = true

            // canSendMessage is always false here, and requestSent is the inverse of anonymous, so
            // an anonymous request passes false. The result returns to the activity under
            // MainActivity.INTENT_CHAT.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("recepientId", request.senderUserId)
            intent.putExtra("conversationId", request.conversationId)
            intent.putExtra("canSendMessage", false)
            intent.putExtra("name", request.senderName)
            intent.putExtra("image", request.url)
            intent.putExtra("_id", request.user_id)
            intent.putExtra("hazy", request.pick_hazy_image as Serializable)
            intent.putExtra("requestSent", !(request.anonymous!!))
            intent.putExtra("lat", request.lat)
            intent.putExtra("lng", request.long)
            intent.putExtra("first_seen", request.first_seen)
            intent.putExtra("last_seen", request.last_seen)
            intent.putExtra("fromGenie", false)
            context.startActivityForResult(intent, MainActivity.INTENT_CHAT)
        }

        // Only anonymous requests show the eye icon that leads to the reveal dialog; a null
        // anonymous throws.
        if (request.anonymous!!)
            holder.hazy_eye.visibility = View.VISIBLE
        else
            holder.hazy_eye.visibility = View.GONE

        holder.hazy_eye.setSafeClickListener {
            // onClick ignores its revealed flag and always calls revealProfile, while onCancelled
            // leaves everything unchanged.
            val dialog = DisableAnonymousDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    // The position is stored on the adapter because the server callback in
                    // revealProfile reads it instead of receiving it as an argument.
                    tempUserId = request.senderUserId!!
                    // adapterPosition is read at confirmation time, not bind time, so it reflects
                    // any rows moved or removed since the bind.
                    tempPosition = holder.adapterPosition
                    revealProfile(
                        request.senderUserId!!,
                        prefManager,
                        "users/reveal/"
                    )
                }

                override fun onCancelled() {
                }

            })
            dialog.show(context.supportFragmentManager, "")
        }
    }

    /**
     * There is no bounds check: the position must lie in 0 until list.size, or removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Undoes removeItem when given the same item and position; a position equal to list.size
     * appends.
     */
    fun restoreItem(item: KismetRequest, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Posts one receiver id inside a JSON array, with platform "android". On success it toggles
     * that id in REVEAL_TO, so a second successful call for the same id removes it again.
     */
    internal fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        var revealToSet: HashSet<String> = HashSet()
        val prefManager = PrefManager.getInstance(context)
        // A missing REVEAL_TO preference throws here; the callback mutates this set and saves it
        // back whole.
        revealToSet = prefManager.getPreference<HashSet<String>>("REVEAL_TO")!!

         val array = JSONArray().apply {
             put(receiverID)
         }

        val requestObject = JSONObject().apply {
            try {
                put("platform", "android")
                put("id", array)
            } catch (e: JSONException) {
            }
        }
        // The endpoint is the base address, then url, then the stored _ID preference, which
        // defaults to an empty string.
        Server(
            "https://api.dating-service.example/v1/" + url + prefManager.getPreference(
                "_ID",
                ""
            ),
            object :
                OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (revealToSet.contains(receiverID)) {
                        revealToSet.remove(receiverID)
                    } else {
                        revealToSet.add(receiverID)
                    }
                    prefManager.savePreference(
                        "REVEAL_TO",
                        revealToSet
                    )

                    // Removing and re-adding the same object at tempPosition keeps the list order.
                    // Because anonymous is now false, the rebind triggered by notifyItemChanged
                    // hides the eye icon.
                    val clickedItem = list.get(tempPosition)
                    list.remove(clickedItem)
                    clickedItem.anonymous = false
                    list.add(tempPosition, clickedItem)
                    notifyItemChanged(tempPosition)
                    ProgressDialogUtils.dismissDialog(context)
                }

                override fun onError(errorString: String) {

                }

                override fun onResponse(jsonArray: JSONArray) {

                }

            },
            context
        )
            .callRevealProfile(requestObject)
    }
}

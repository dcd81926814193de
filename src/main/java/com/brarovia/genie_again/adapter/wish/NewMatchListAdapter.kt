/*
 * Shows the user's matches in a RecyclerView, one row per MatchList entry, with the name, latest
 * message, online dot and photo. Tapping the photo of an active match starts ChatActivity for a
 * result, with the match's details as extras. An inactive match shows an alert instead and gets a
 * placeholder image. removeItem deletes a row by position and keeps the backing list and the
 * RecyclerView in step. Each position reports its own view type.
 */
package com.brarovia.genie_again.adapter.wish

import admin.com.genie_dating_app.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.controllers.MatchesController
import com.brarovia.genie_again.models.MatchList
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView
import jp.wasabeef.glide.transformations.BlurTransformation

class NewMatchListAdapter(
    val list: ArrayList<MatchList>,
    val context: AppCompatActivity,
    val controller: MatchesController
) :
    RecyclerView.Adapter<NewMatchListAdapter.MatchListViewHolder>() {
    private var prefManager: PrefManager? = null

    private var removedPosition: Int = 0
    var kismetLikesCount: Int = 0
    var wishLikesCount: Int = 0

    var kismetDisclosedCount: Int = 0
    var kismetDisclosedAlreadyAvailable: Boolean = false
    var wishDisclosedCount: Int = 0


    /**
     * Every view is looked up with !!, so the row_new_matches layout must contain all ten ids or
     * creating a holder throws.
     */
    class MatchListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.display_name)!!
        val image: ImageView = itemView.findViewById(R.id.image)!!
        val message: TextView = itemView.findViewById(R.id.message)!!
        val msg_read: ImageView = itemView.findViewById(R.id.msg_read)!!
        val location: ImageView = itemView.findViewById(R.id.location)!!
        val identityImage: ImageView = itemView.findViewById(R.id.identityImage)!!
        val count: TextView = itemView.findViewById(R.id.count)!!
        val likes: CircleImageView = itemView.findViewById(R.id.likes)!!
        val from_kismet_icon: ImageView = itemView.findViewById(R.id.from_kismet_icon)!!
        val online_status: ImageView = itemView.findViewById(R.id.online_status)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchListViewHolder {
        return MatchListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_new_matches, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MatchListViewHolder, position: Int) {
        prefManager = PrefManager.getInstance(context)
        val item = list.get(position)

        holder.name.text = item.matchName
        // Only the last entry of messages is shown, or an empty string when the list is empty;
        // messages itself must not be null because of the !!.
        holder.message.text = if (item.messages!!.isNotEmpty()) item.messages!![item.messages!!.size - 1] else ""

        if (item.online_status) {
            holder.online_status.visibility = View.VISIBLE
        } else {
            holder.online_status.visibility = View.GONE
        }

        holder.image.setSafeClickListener {
            // is_active must be non-null for every item, since it is read with !! both here and in
            // the image branch below.
            if (item.is_active!!) {
                MainActivity.setGoingToConversation(true)
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("recepientId", item.user_id)
                intent.putExtra("conversationId", item.conversationId)
                intent.putExtra("conversation_type", "N")
                intent.putExtra("name", item.matchName)
                intent.putExtra("image", item.url)
                intent.putExtra("weMet", item.met)
                // The check ignores case, so "Bound" or "inbound" becomes "kismet", while a status
                // without "bound", such as "match", is passed unchanged.
                intent.putExtra(
                    "status",
                    if (item.status!!.contains("bound", true)) "kismet" else item.status
                )
                intent.putExtra("_id", item._id)
                intent.putExtra("hazy", item.pick_hazy_image)
                intent.putExtra("fromGenie", item.fromGenie)
                intent.putExtra("lat", item.latitude)
                intent.putExtra("lng", item.longitude)
                intent.putExtra("first_seen", item.first_seen)
                intent.putExtra("last_seen", item.last_seen)
                // Match percentage and accuracy are sent only for statuses that were not turned
                // into "kismet".
                if (!item.status!!.contains(
                        "bound",
                        true
                    )
                ) {
                    intent.putExtra("matchPercentage", item.matchPercentage)
                    intent.putExtra("accuracy", item.accuracy)
                }
                // MainActivity.INTENT_CHAT is the request code, so the chat's result comes back to
                // the hosting activity's onActivityResult.
                context.startActivityForResult(intent, MainActivity.INTENT_CHAT)
            } else {
                MainActivity.showAlert(
                    context.supportFragmentManager,
                    "This user is no longer active"
                )
            }
        }
        // The location icon is hidden on every bind, whatever the item holds.
        holder.location.visibility = View.GONE
        if (item.is_active!!) {
            // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3; both
            // branches load the URL returned by Utils().getOriginalURL.
            if (item.makeImageBlur) {
                Glide.with(context).load(Utils().getOriginalURL(item.url!!, context))
                    .transform(BlurTransformation(25, 3))
                    .into(holder.image)

            } else {
                Glide.with(context).load(
                    Utils().getOriginalURL(
                        item.url!!,
                        context
                    )
                ).into(holder.image)

            }
        } else {
            holder.image.setImageDrawable(context.resources.getDrawable(R.drawable.dummy_profile))
        }
    }

    /**
     * position must be within the list. Removing the entry before calling notifyItemRemoved keeps
     * getItemCount in line with what RecyclerView expects.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only at the same position, and after removeItem the later rows report shifted types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}

/*
 * Lists the messages of one category and highlights the row whose body equals the parent adapter's
 * previouslySelectedValue. A click toggles that shared value and reports the body through
 * MessageTipsSelection. It then refreshes the parent adapter, which rebuilds every category's list
 * so only one message stays highlighted across categories. The constructor's own string is not
 * read; the selection lives only on the parent.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.models.ConversationMessages
import com.brarovia.genie_again.utils.setSafeClickListener

class MessageTipSelectionAdapter(
    val list: List<ConversationMessages>,
    val mContext: AppCompatActivity,
    val dialogFrag: DialogFragment,
    val mInterface: MessageTipsSelection,
    var previouslySelectedValuem: String,
    val adapter:MessageTipCategoryAdapter
) : RecyclerView.Adapter<MessageTipSelectionAdapter.StarSignViewHolder>() {
    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)
        val img_new = itemView.findViewById<ImageView>(R.id.img_new)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = StarSignViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.layout_message_tips,
            parent,
            false
        )
    )


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        holder.textView.text = list[position].body
        // Compares against the parent's shared value, so selecting a message in one category
        // clears the highlight in the others once the parent rebinds.
        if (adapter.previouslySelectedValue.equals(list[position].body)) {
            holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
            holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            if (list[position].new){
                // The white badge variant is used on the gradient background, and the violet one
                // on the white background below.
                holder.img_new.setImageDrawable(mContext.resources.getDrawable(R.drawable.new_white))
                holder.img_new.visibility = View.VISIBLE
            }
        } else {
            holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.edit_text_color))
            if (list[position].new){
                holder.img_new.setImageDrawable(mContext.resources.getDrawable(R.drawable.new_voilet))
                holder.img_new.visibility = View.VISIBLE
            }
        }
        // Toggle rule. With "Hi" selected, clicking "Hi" clears the selection to "", while
        // clicking "Hey" selects "Hey". Both branches pass the clicked body to the listener, so
        // the listener gets the same value for selecting and deselecting.
        holder.parent.setSafeClickListener {
            // When nothing is selected, the value is "", so a row with an empty body falls to the
            // select branch instead of being treated as already selected.
            if (!adapter.previouslySelectedValue.equals("") &&
                adapter.previouslySelectedValue.equals(list[position].body)
            ) {
                adapter.previouslySelectedValue = ""
                mInterface.onMessageTipSelected(list[position].body)
                adapter.notifyDataSetChanged()
            }

            else {

                adapter.previouslySelectedValue= list[position].body
                adapter.notifyDataSetChanged()
                mInterface.onMessageTipSelected(list[position].body)
                // notifyDataSetChanged only schedules a rebind, so the clicked row is styled right
                // away to show the selection until the parent rebuild replaces this list.
                holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
                if (list[position].new){
                    holder.img_new.setImageDrawable(mContext.resources.getDrawable(R.drawable.new_white))
                    holder.img_new.visibility = View.VISIBLE
                }
            }

        }
        // Sets the badge visible for new messages whatever the selection state; its image was
        // chosen in the branches above.
        if (list[position].new){
            holder.img_new.visibility = View.VISIBLE
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type keeps each holder tied to one row, as in the
     * category adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

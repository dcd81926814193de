/*
 * Shows conversation-starter categories, each row holding its own nested list of that category's
 * messages built by MessageTipSelectionAdapter. This adapter owns previouslySelectedValue, the one
 * selected message body shared by every child list. Child adapters read it when binding and write
 * it on click, then call notifyDataSetChanged here so all category rows rebind and get fresh child
 * adapters that show the new highlight.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.models.ConversationStarters

class MessageTipCategoryAdapter(
    val list: ArrayList<ConversationStarters>,
    val mContext: AppCompatActivity,
    val dialogFrag: DialogFragment,
    val mInterface: MessageTipsSelection,
    var previouslySelectedValuem: String
) : RecyclerView.Adapter<MessageTipCategoryAdapter.StarSignViewHolder>() {
    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val child_rl = itemView.findViewById<RecyclerView>(R.id.child_rl)
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<LinearLayout>(R.id.RL_parent)
    }
    /**
     * Shared selection across all categories, seeded from the constructor value; an empty string
     * means nothing is selected.
     */
    var previouslySelectedValue: String = previouslySelectedValuem

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = StarSignViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.layout_message_tips_category,
            parent,
            false
        )
    )


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        holder.textView.text = list[position].category
        // A new layout manager and child adapter are built on every bind, so refreshing this
        // adapter rebuilds each nested list from the current selection.
        holder.child_rl.layoutManager=LinearLayoutManager(mContext)
        // Passing this adapter lets the child read and change the shared selection and trigger the
        // parent refresh.
        holder.child_rl.adapter=MessageTipSelectionAdapter(list[position].messages.toList(),mContext,dialogFrag,mInterface,previouslySelectedValue,this)
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, and RecyclerView pools holders by view type, so a
     * row's holder is not reused for another category.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

/*
 * Shows star-sign names as tappable rows and keeps the selected list passed in by the caller in
 * step with taps. The adapter shares that list rather than copying it. Each tap adds or removes
 * the tapped sign, restyles the row at once and hands the whole list to GetSelectedValues:
 * updatedStar after a removal, selectedStar after an addition.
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
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.fragments.settings.GetSelectedValues
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * list and listID are read with the same position, so listID needs at least as many entries as
 * list.
 */
class StarSignMultipleSelectionAdapter(
    val list: ArrayList<String>, val mContext: AppCompatActivity,
    val mInterface: GetSelectedValues, var selected: ArrayList<String>, var listID: ArrayList<Int>
) : RecyclerView.Adapter<StarSignMultipleSelectionAdapter.StarSignViewHolder>() {

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.selected_tv)
        val tick_image: ImageView = itemView.findViewById(R.id.tick_image)
        val parent: RelativeLayout = itemView.findViewById(R.id.RL_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val vieww: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_star_sign, parent, false)
        return StarSignViewHolder(vieww)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return listID.get(position).toLong()
    }

    /**
     * Each id becomes its own view type, so RecyclerView reuses a holder only for a row with the
     * same id.
     */
    override fun getItemViewType(position: Int): Int {
        return listID.get(position)
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        val item = list[position];
        holder.textView.setText(item);
        // Signs are matched by string equality, and a match gets the highlighted style; this loop
        // sets no style for rows that don't match.
        selected.forEach {
            if (it == list[position]) {
                holder.parent.setBackground(
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                )
                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.white)
                )
            }
        }

        // The click handler checks the shared selected list at tap time, so it follows any changes
        // the caller makes to that list. remove drops only the first equal entry. For example,
        // with selected ["Leo"], tapping Leo leaves an empty list, which is then passed to
        // updatedStar.
        holder.parent.setSafeClickListener{
            if (selected.contains(item)) {
                // remove if exist
                selected.remove(item)
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.appcolor)
                )
                mInterface.updatedStar(selected)
            } else {
                // The sign is appended, so the list passed to selectedStar is in tap order, not
                // list order.
                selected.add((list[position]))
                mInterface.selectedStar(selected)
                holder.parent.setBackground(
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                )
                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.white)
                )
            }
        }
    }
}

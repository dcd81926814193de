/*
 * Shows ethnicity strings as cards that can be chosen several at a time, backed by the selected
 * list, which is changed in place. Binding highlights a card whose text appears in selected. A
 * click toggles membership, restyles the card at once and passes the same selected list to
 * GetSelectedValues: updatedEthnicity after a removal, selectedEthnicity after an addition. listID
 * supplies item ids and view types and is read by index, in step with list.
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

class EthnicityMultipleSelectionAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val mInterface: GetSelectedValues, var selected: ArrayList<String>, var listID: ArrayList<Int>
) :
    RecyclerView.Adapter<EthnicityMultipleSelectionAdapter.StarSignViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_star_sign, parent, false)
        return StarSignViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * listID must have an entry for every index of list, or this lookup throws.
     */
    override fun getItemId(position: Int): Long {
        return listID[position].toLong()
    }

    /**
     * The view type is the id, so only rows with the same id share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return listID[position]
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        val ethnicity = list[position]
        holder.textView.text = ethnicity

        // Only matches are styled here. If a value appears twice in selected, the same style is
        // simply applied twice.
        for (star in selected) {
            if (star == list[position]) {
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }

        holder.parent.setSafeClickListener {
            // remove drops only the first equal entry. The callbacks receive the live selected
            // list itself, so they see later toggles as well.
            if (selected.contains(ethnicity)) {
                selected.remove(ethnicity)
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
                mInterface.updatedEthnicity(selected)


            } else {

                selected.add(ethnicity)
                mInterface.selectedEthnicity(selected)
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
    }

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)

    }
}

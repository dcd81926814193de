/*
 * Shows orientation strings in the star-sign row layout and toggles each one in and out of the
 * selected list the adapter was given. Binding highlights rows whose text equals an entry of
 * selected. A click removes or adds the row's string, restyles the row at once, and passes the
 * whole updated list to updatedSexOrientation on removal or selectedSexOrientation on addition.
 * selected is changed in place, so the list object the caller passed and the adapter stay in step.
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

class SexualOrientationMultipleSelectionAdapter(val list: ArrayList<String>,
                                                val mContext: AppCompatActivity,
                                                val mInterface: GetSelectedValues, var selected: ArrayList<String>, var listID: ArrayList<Int>) :
    RecyclerView.Adapter<SexualOrientationMultipleSelectionAdapter.StarSignViewHolder>() {

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.selected_tv)
        val tick_image: ImageView = itemView.findViewById(R.id.tick_image)
        val parent: RelativeLayout = itemView.findViewById(R.id.RL_parent)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_star_sign, parent, false)
        return StarSignViewHolder(root)
    }

    override fun getItemCount(): Int =  list.size

    /**
     * listID runs parallel to list and must have an entry for every position, and its value serves
     * as both the item id and the view type.
     */
    override fun getItemId(position: Int): Long {
       return listID[position].toLong()
    }
    override fun getItemViewType(position: Int): Int {
       return listID[position]
    }
    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        var orientation = list[position]
        holder.textView.setText(orientation)
        // Every selected entry is compared with the row text, and duplicates in selected only
        // apply the same styling again.
        for (selectedStr in selected)
        {
            if (selectedStr == list[position])
            {
                holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))


            }
        }

        holder.parent.setSafeClickListener {

            if (selected.contains(orientation))
            {

                // remove drops only the first equal entry, so a string that appears twice stays
                // selected after one click.
                selected.remove(orientation)
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
                mInterface.updatedSexOrientation(selected)
            }else
            {
                selected.add(orientation)
                mInterface.selectedSexOrientation(selected);
                holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }

    }




}

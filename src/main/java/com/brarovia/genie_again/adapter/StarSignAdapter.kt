/*
 * Lists star-sign names as rows that can be selected, highlighting the row whose text equals the
 * selected string. Tapping an unselected row makes it the selection, repaints the previous one and
 * reports it through selectedStar. Tapping the selected row clears the selection, reports it
 * through updatedStar and rebinds every row. An empty selected string means nothing is selected.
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
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.setSafeClickListener

class StarSignAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val dialogFrag: DialogFragment,
    val mInterface: GetSelected,
    var selected: String
) :
    RecyclerView.Adapter<StarSignAdapter.StarSignViewHolder>() {

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_star_sign, parent, false)
        return StarSignViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        holder.textView.setText(list.get(position))
        // String equality decides the highlight, so if the list holds duplicates, each copy is
        // highlighted.
        if (selected.equals(list.get(position))) {
            holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
        }


        // The click handler uses the position captured at bind time.
        setSafeClickListener(holder.parent) {
            if (selected.equals("") || !selected.equals(list[position])) {
                // indexOf finds the first match of the old selection, or -1 if there is none; only
                // that row is rebound so its highlight is removed.
                val index = list.indexOf(selected)
                selected = list.get(position)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
                mInterface.selectedStar(list.get(position))

                // The tapped row is repainted directly instead of through notifyItemChanged.
                holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            } else {
                // Deselecting calls notifyDataSetChanged, so every visible row is rebound with the
                // cleared selection.
                selected = ""
                mInterface.updatedStar(list.get(position))
                notifyDataSetChanged()
            }
        }
    }


}

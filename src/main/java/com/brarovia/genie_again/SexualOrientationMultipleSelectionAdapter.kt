/*
 * Shows a list of strings as tappable cards and lets the user toggle any number of them in or out
 * of a selection. The adapter edits the caller's selected list in place, so the caller and this
 * adapter share one list object. Each tap also passes that list to mInterface. listID runs
 * parallel to list and supplies both the item id and the view type for each position.
 */
package com.brarovia.genie_again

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

class SexualOrientationMultipleSelectionAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val mInterface: GetSelectedValues,
    var selected: ArrayList<String>,
    var listID: ArrayList<Int>
) :
    RecyclerView.Adapter<SexualOrientationMultipleSelectionAdapter.StarSignViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        return StarSignViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_star_sign, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return listID[position].toLong()
    }

    /**
     * Each position's id doubles as its view type, so RecyclerView only reuses a holder for a row
     * with the same id. listID must have at least list.size entries, or this throws.
     */
    override fun getItemViewType(position: Int): Int {
        return listID[position]
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        val s = list[position]
        holder.textView.text = s
        // Highlights the card when its text equals an entry in selected; duplicate entries just
        // apply the same styling again.
        selected.forEach { o1 ->
            if (o1 == list[position]) {
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.white)
                )
            }
        }
        // Toggles by the captured string s, not the position. For example, with selected = [A],
        // tapping A removes it and calls updatedSexOrientation with [], while tapping B adds it
        // and calls selectedSexOrientation with [A, B].
        holder.parent.setSafeClickListener {
            if (selected.contains(s)) {

                selected.remove(s)
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))

                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.appcolor)
                )
                mInterface.updatedSexOrientation(selected)

            } else {
                selected.add(s)
                mInterface.selectedSexOrientation(selected)
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(
                    mContext.resources.getColor(R.color.white)
                )
            }
        }
    }

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.selected_tv)
        val tick_image: ImageView = itemView.findViewById(R.id.tick_image)
        val parent: RelativeLayout = itemView.findViewById(R.id.RL_parent)
    }
}

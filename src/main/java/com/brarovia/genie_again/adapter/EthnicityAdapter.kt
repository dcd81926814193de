/*
 * Shows a list of ethnicity strings as single-choice cards, with the card whose text equals
 * previouslySelectedValue drawn with a gradient background and white text. Binding styles each
 * card from that value, and the click handler both changes it and reports the change through
 * GetSelected. Tapping the current card clears the value to an empty string, which stands for no
 * selection, and calls updatedEthnicity. Tapping another card moves the selection and calls
 * selectedEthnicity. A dialog appears when "Doesn't matter" is tapped or was the previous choice.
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
import com.brarovia.genie_again.fragments.dialogs.UndrestandDoesntMatterInEthnicity
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.setSafeClickListener

class EthnicityAdapter(val list: ArrayList<String>, val mContext: AppCompatActivity, val dialogFrag: DialogFragment, val mInterface: GetSelected, var previouslySelectedValue: String) : RecyclerView.Adapter<EthnicityAdapter.StarSignViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_star_sign, parent, false)
        return StarSignViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        holder.textView.text = list[position]

        // Both branches set the background and text colour, so a card redrawn after
        // notifyItemChanged loses any earlier highlight.
        if (previouslySelectedValue == list[position]) {
            holder.parent.background =
                mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
            holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
        }

        // The dialog checks run before previouslySelectedValue is changed below, so they see the
        // old choice; the match on "Doesn't matter" ignores case.
        holder.parent.setSafeClickListener {
            if (list[position].equals("Doesn't matter", ignoreCase = true)) {
                UndrestandDoesntMatterInEthnicity().show(mContext.supportFragmentManager, "")
            } else {
                if (list[position].equals("Doesn't matter", ignoreCase = true) && list[position] == previouslySelectedValue) {
                    UndrestandDoesntMatterInEthnicity().show(mContext.supportFragmentManager, "")
                } else if (previouslySelectedValue.equals("Doesn't matter", ignoreCase = true)) {
                    UndrestandDoesntMatterInEthnicity().show(mContext.supportFragmentManager, "")
                }
            }

            // A tap on the selected card deselects it. For example, with "Asian" selected, tapping
            // "Asian" sets the value to "" and passes "Asian" to updatedEthnicity. A full refresh
            // then redraws that card white.
            if (previouslySelectedValue != "" && previouslySelectedValue == list[position]) {
                previouslySelectedValue = ""
                mInterface.updatedEthnicity(list[position])
                notifyDataSetChanged()
            } else {
                // indexOf returns -1 when the old value is "" or not in the list, so only a real
                // earlier card is redrawn. For example, going from index 2 to index 5 notifies row
                // 2 and paints row 5 directly.
                val previousIndex = list.indexOf(previouslySelectedValue)
                previouslySelectedValue = list[position]
                if (previousIndex >= 0)
                    notifyItemChanged(previousIndex)

                mInterface.selectedEthnicity(list[position])
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the row at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)

    }
}

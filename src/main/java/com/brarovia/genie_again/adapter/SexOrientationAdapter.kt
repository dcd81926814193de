/*
 * Lists sexual orientation options in the star-sign row layout and lets the user toggle several of
 * them. The choice is kept as one comma-joined string of titles in previouslySelected. Binding
 * highlights any row whose title is one of that string's pieces. A click either removes the title
 * and reports the rebuilt string through updatedSexOrientation, or appends the title and reports
 * only that title through selectedSexOrientation. The string starts from the value passed in and
 * every click changes it, so later binds show earlier clicks.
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
import com.brarovia.genie_again.models.SexualOrientation
import com.brarovia.genie_again.utils.setSafeClickListener

class SexOrientationAdapter(val list: ArrayList<SexualOrientation>,
                             val mContext: AppCompatActivity,
                             val dialogFrag: DialogFragment,
                             val mInterface: GetSelected, var previouslySelected: String) :
    RecyclerView.Adapter<SexOrientationAdapter.StarSignViewHolder>() {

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

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    /**
     * Each option id becomes its own view type, so ids must fit in an Int, and every type still
     * inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].id.toInt()
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {

        holder.textView.setText(list[position].title)
        // Matching is by exact title among the comma-split pieces, so "Gay,Straight" highlights
        // the rows titled Gay and Straight.
        if (previouslySelected.split(",").contains(list[position].title))
        {
            holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
        }

        holder.parent.setSafeClickListener {
            if (previouslySelected.split(",").contains(list[position].title))
            {
                // Rebuilds the string without the clicked title and without empty pieces, so
                // "A,B,C" with B clicked becomes "A,C".
                var selectedArray = previouslySelected.split(",").toTypedArray()
                previouslySelected = ""
                for (item in selectedArray)
                {
                    if (item != "")
                    {
                        if (item!=list[position].title)
                        {
                            if (previouslySelected.length>0)
                            {
                                previouslySelected = previouslySelected+","+item
                            }else{
                                previouslySelected = item
                            }
                        }
                    }
                }
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
                mInterface.updatedSexOrientation(previouslySelected)
            }else
            {
                // A comma is added only when something is already selected, so "A" becomes "A,B"
                // and a blank value becomes just "B".
                if (previouslySelected.length>0) {
                    previouslySelected = previouslySelected+","+list[position].title

                }else{
                    previouslySelected = list[position].title
                }
                mInterface.selectedSexOrientation(list[position].title);
                holder.parent.setBackground(mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }



    }

}

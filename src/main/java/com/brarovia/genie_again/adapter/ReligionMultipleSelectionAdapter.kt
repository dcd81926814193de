/*
 * A multi-choice list of religion names. The caller's selected list is changed in place on each
 * tap, and that same list is then passed to mInterface, so the caller and the adapter share one
 * selection. Rows are matched to selections by their text.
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

class ReligionMultipleSelectionAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val mInterface: GetSelectedValues,
    var selected:ArrayList<String>,
    var listID:ArrayList<Int>
) : RecyclerView.Adapter<ReligionMultipleSelectionAdapter.StarSignViewHolder>(){

    class StarSignViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val textView: TextView = itemView.findViewById(R.id.selected_tv)
        val tick_image: ImageView= itemView.findViewById(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_star_sign,parent,false)

        return StarSignViewHolder(view)

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {

        val text = list[position]

        holder.textView.text=text

        // Only turns matching rows highlighted; it never resets a row to the plain look.
        for (i in selected) {

            if (i == list[position]) {
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }



        }

        holder.parent.setSafeClickListener {

            // Toggles this row's text in the shared list: removing a name drops only its first
            // occurrence, and the callback gets the whole updated list.
            if(selected.contains(text)){

                selected.remove(text)

                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))

                mInterface.updatedReligion(selected)

            }else{

                selected.add(text)
                mInterface.selectedReligion(selected)

                holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))

            }

        }

    }

    /**
     * Both the ID and the view type come from listID, so listID must be at least as long as list.
     * With unique IDs, each row has its own view type and its holders are never reused for another
     * row.
     */
    override fun getItemId(position: Int): Long  = listID[position].toLong()

    override fun getItemViewType(position: Int): Int  = listID[position]
}

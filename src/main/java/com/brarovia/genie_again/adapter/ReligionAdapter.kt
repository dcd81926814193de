/*
 * A single-choice list of religion names, where tapping a row selects it, or clears it if it is
 * already selected. previouslySelectedValue holds the selected name, with "" meaning none, and
 * each bind compares the row's text against it. Clicks tell mInterface of the change and repaint
 * the affected rows.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.annotation.SuppressLint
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

/**
 * The list is matched by text, so if a name appears twice, both rows are highlighted together.
 */
@SuppressLint("ClickableViewAccessibility")
class ReligionAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val dialogFrag: DialogFragment,
    val mInterface: GetSelected,
    var previouslySelectedValue: String
) : RecyclerView.Adapter<ReligionAdapter.StarSignViewHolder>(){

    class StarSignViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){

        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_star_sign,parent,false)

        return StarSignViewHolder(view)

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {

        holder.textView.text = list[position]

        // Each branch sets both the background and the text colour, so a recycled row never keeps
        // the other state's look.
        if(previouslySelectedValue == list[position]){
            holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
            holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
        }else{
            holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
            holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
        }


        holder.parent.setSafeClickListener {  view ->


            if(previouslySelectedValue != "" && previouslySelectedValue == list[position]){

                previouslySelectedValue = ""

                mInterface.updatedReligion(list[position])

                notifyDataSetChanged()

            }else{

                // indexOf returns -1 when nothing was selected or the old value is not in the
                // list, so only a real old row is redrawn.
                val previousSelectedPosition = list.indexOf(previouslySelectedValue)

                previouslySelectedValue = list[position]

                if(previousSelectedPosition >= 0){
                    notifyItemChanged(previousSelectedPosition)
                }

                mInterface.selectedReligion(list[position])

                // The tapped row is painted directly here instead of being rebound.
                holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))

            }

        }

    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Giving each position its own view type means RecyclerView never reuses a holder from one
     * position at another.
     */
    override fun getItemViewType(position: Int): Int = position

}

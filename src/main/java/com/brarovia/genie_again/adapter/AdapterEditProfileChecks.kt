/*
 * Lists EditProfileChecks messages, choosing a top, middle or last row layout by position.
 * getItemViewType returns the position itself, so onCreateViewHolder receives the position as
 * viewType and picks the layout from it. When the checks flag is true, rows with isError false get
 * green text and a tick. Rows with isError true get highlighted text and a red cross. When the
 * flag is false, only the message is set.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.models.EditProfileChecks

class AdapterEditProfileChecks(nearlyChecks: ArrayList<EditProfileChecks>, activity: Activity, checkValues: Boolean):
    RecyclerView.Adapter<AdapterEditProfileChecks.ViewHolder>() {
    val list: ArrayList<EditProfileChecks> = nearlyChecks
    val context: Activity = activity
    val checks: Boolean = checkValues

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_check: TextView = view.findViewById(R.id.tv_check)
        val imgCircle: ImageView = view.findViewById(R.id.img_circle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With four items, type 0 gets the top layout, type 3 gets the last layout, and types 1
        // and 2 get the second layout. With one item, position 0 matches this branch first and
        // gets the top layout.
        return if(viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val inflatedView: View = inflater.inflate(R.layout.layout_nearly_there_condition_top, parent, false)
            ViewHolder(inflatedView)
        }
        else if(viewType == list.size-1) {
            val inflater = LayoutInflater.from(parent.context)
            val inflatedView: View = inflater.inflate(R.layout.layout_nearly_there_condition_last, parent, false)
            ViewHolder(inflatedView)
        }
        else {
            val inflater = LayoutInflater.from(parent.context)
            val inflatedView: View = inflater.inflate(R.layout.layout_nearly_there_condition_second, parent, false)
            ViewHolder(inflatedView)
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val checks = list[position]
        holder.tv_check.text = checks.message
        // this.checks is the constructor flag, while the local checks is the bound item that
        // shadows it.
        if(this.checks){
            if(!checks.isError) {
                holder.tv_check.setTextColor(context.getColor(R.color.green_text_color))
                holder.imgCircle.setImageDrawable(context.getDrawable(R.drawable.ic_tick_green_bg))
            } else {
                holder.tv_check.setTextColor(context.getColor(R.color.textColorHighLight))
                holder.imgCircle.setImageDrawable(context.getDrawable(R.drawable.ic_cross_red_bg))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Since every position is its own view type, a holder is only ever reused for the position it
     * was created at.
     */
    override fun getItemViewType(position: Int) = position
}

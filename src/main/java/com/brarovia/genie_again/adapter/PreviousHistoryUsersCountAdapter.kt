/*
 * Lists past history entries in a RecyclerView, one users_in_history row per
 * PreviousHistoryUsersCountModel. Each row shows a user count and a time. The holder looks up both
 * text views once per inflated row. onBindViewHolder copies the entry's two fields at that
 * position into them.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.models.PreviousHistoryUsersCountModel

class PreviousHistoryUsersCountAdapter( val list : ArrayList<PreviousHistoryUsersCountModel>) : RecyclerView.Adapter<PreviousHistoryUsersCountAdapter.ViewHolder>(){
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val userCount : TextView
        val historyTime : TextView
        init {
            userCount = itemView.findViewById(R.id.users_count)
            historyTime = itemView.findViewById(R.id.history_time)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.users_in_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // The model values go straight into the text views, with no formatting or null handling
        // done here.
        holder.historyTime.text = model.historyTime
        holder.userCount.text = model.userCount
    }
}

/*
 * Fills a read-only list of subscription features, one row per SubscriptionPlanItems entry, with
 * its feature name and unit text. No clicks are handled, and the rows change only when the caller
 * changes the list and notifies the adapter.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.models.SubscriptionPlanItems

class SubscriptionOffersAdapter(val list: ArrayList<SubscriptionPlanItems>) :
    RecyclerView.Adapter<SubscriptionOffersAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fun_name: TextView = itemView.findViewById(R.id.fun_name)
        val availability: TextView = itemView.findViewById(R.id.availability)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val vieww=LayoutInflater.from(parent.context).inflate(R.layout.layout_offer_in_subscription,parent,false)

        return MyViewHolder(vieww)
    }

    /**
     * Both texts are copied as they are, so the layout decides how empty values look.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.fun_name.text = item.feature_name
        holder.availability.text = item.unit_name
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

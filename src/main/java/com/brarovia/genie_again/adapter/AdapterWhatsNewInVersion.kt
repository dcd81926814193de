/*
 * Binds a list of plain strings, one per row, into the single text view of the
 * item_whats_new_in_version layout.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class AdapterWhatsNewInVersion(val list : ArrayList<String>):RecyclerView.Adapter<AdapterWhatsNewInVersion.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val txtWhatsNew = itemView.findViewById<TextView>(R.id.item_whats_new)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_whats_new_in_version,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so the held list is indexed
        // directly; because the list is not copied, edits to it need notify calls.
        holder.txtWhatsNew.text = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

}

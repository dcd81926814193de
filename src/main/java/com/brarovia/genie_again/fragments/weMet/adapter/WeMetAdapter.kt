/*
 * Lists WeMetOptions as radio-button rows whose look is driven entirely by each item's selected
 * flag. Checking a row clears every item's flag, marks that row's item, passes it to the listener,
 * and rebinds all rows so the colors and check marks follow the flags. The rows are not in a
 * RadioGroup, so single selection is kept only by this flag reset and redraw.
 */
package com.brarovia.genie_again.fragments.weMet.adapter

import admin.com.genie_dating_app.R

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.interfaces.ItemSelectionListener
import com.brarovia.genie_again.models.WeMetOptions

class WeMetAdapter(
    val list: ArrayList<WeMetOptions>,
    val context: Context,
    val listener: ItemSelectionListener
) :
    RecyclerView.Adapter<WeMetAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtOption: TextView = itemView.findViewById(R.id.txt_option)
        val rbOption: RadioButton = itemView.findViewById(R.id.rb_option)
        val rowParent: LinearLayout = itemView.findViewById(R.id.row_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v =
            inflater.inflate(R.layout.row_we_met, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = list[position]

        holder.txtOption.text = currentItem.text

        // A recycled holder still carries the listener from its previous item, so it is cleared
        // here; otherwise setting isChecked below would fire it and change the selection of a
        // different item.
        holder.rbOption.setOnCheckedChangeListener { _, _ ->

        }
        // Selected rows get the accent tint, text color and background, and all other rows get the
        // neutral ones.
        if (currentItem.selected) {

            val color = Color.parseColor("#FC5B2A")
            holder.rbOption.setButtonTintList(ColorStateList.valueOf(color))
            holder.txtOption.setTextColor(context.resources.getColor(R.color.appcolor))
            holder.rbOption.isChecked = true
            holder.rowParent.setBackgroundColor(context.resources.getColor(R.color.dull_primary))

        } else {
            val color = Color.parseColor("#898989")
            holder.rbOption.setButtonTintList(ColorStateList.valueOf(color))
            holder.txtOption.setTextColor(context.resources.getColor(R.color.black))
            holder.rbOption.isChecked = false
            holder.rowParent.setBackgroundColor(context.resources.getColor(R.color.color_view_line_1))

        }
        // The listener is attached only after isChecked has been set, so binding a row never
        // reports a selection.
        holder.rbOption.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (p1) {
                    list.forEach {
                        it.selected = false
                    }
                    currentItem.selected = true
                    listener.onItemSelected(currentItem)
                }
                // Runs on uncheck events too. For example, with three rows and row 0 selected,
                // tapping row 2 sets the flags to false, false, true, reports item 2, and the
                // rebind unchecks row 0.
                notifyDataSetChanged()
            }
        })

        // Tapping the label checks the radio and so goes through the listener above; if the row is
        // already checked, no change event fires and nothing happens.
        holder.txtOption.setOnClickListener {
            holder.rbOption.isChecked = true
        }

    }
}

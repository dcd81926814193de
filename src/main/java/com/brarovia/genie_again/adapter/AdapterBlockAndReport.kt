/*
 * Shows a single-choice list of BlockAndReportModel titles. Selection state lives in the selected
 * field of each model in the shared list, and every bind reads it. Each row has two RadioButtons:
 * radio_btn is always visible, while radio_btn_checked is visible only for the selected model. A
 * tap clears every model, marks the tapped one, reports its title to the SelectionListener and
 * redraws every row.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.interfaces.SelectionListener
import com.brarovia.genie_again.models.BlockAndReportModel
import com.brarovia.genie_again.utils.setSafeClickListener

class AdapterBlockAndReport(arrayList: ArrayList<BlockAndReportModel>, context: Context, selectionListener: SelectionListener) :
    RecyclerView.Adapter<AdapterBlockAndReport.ViewHolderBlockAndReport>() {
    val list: ArrayList<BlockAndReportModel> = arrayList
    val mContext: Context = context
    val mInterface = selectionListener

    class ViewHolderBlockAndReport(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.selected_tv)
        val tick_image: ImageView = itemView.findViewById(R.id.tick_image)
        val parent: RelativeLayout = itemView.findViewById(R.id.RL_parent)
        val radio_btn: RadioButton = itemView.findViewById(R.id.radio_btn)
        val radio_btn_checked: RadioButton = itemView.findViewById(R.id.radio_btn_checked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBlockAndReport {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView: View = inflater.inflate(R.layout.layout_block_and_report, parent, false)
        return ViewHolderBlockAndReport(inflatedView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolderBlockAndReport, position: Int) {
        holder.textView.text = list[position].title
        // For example, if the model at index 2 is selected, row 2 shows both buttons and every
        // other row shows only radio_btn.
        if (list[position].selected) {
            holder.radio_btn.isVisible = true
            holder.radio_btn_checked.isVisible = true
        } else {
            holder.radio_btn.isVisible = true
            holder.radio_btn_checked.isVisible = false
        }

        // The listener captures the bind-time position. Because notifyDataSetChanged rebinds every
        // row, each listener is rebuilt with the current position.
        holder.parent.setSafeClickListener {
            // Clearing every entry first keeps at most one selected. Tapping the already-selected
            // row reports the same title again.
            for(obj in list)
                obj.selected = false
            list[position].selected = true
            mInterface.onSelectionListener(list[position].title)
            notifyDataSetChanged()
        }
    }
}

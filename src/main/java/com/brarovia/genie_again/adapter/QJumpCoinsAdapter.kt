/*
 * Shows a RecyclerView list of Qjump coin packages, highlights one of them and reports each
 * selection change to the listener. Until the first tap, the highlighted row is the item marked as
 * default. After that, the user's own choice is highlighted instead. Each item's selected flag and
 * the ignoreDefaultSelection switch hold this state, and a tap changes them and then rebinds every
 * row so the highlight moves.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.interfaces.OnQJumpCoinItemSelectionListener
import com.brarovia.genie_again.models.CreditQJumpItem
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.ArrayList

class QJumpCoinsAdapter(
    val list : ArrayList<CreditQJumpItem>,
    val activity: AppCompatActivity,
    val mInterface: OnQJumpCoinItemSelectionListener,
    var ignoreDefaultSelection: Boolean
) :RecyclerView.Adapter<QJumpCoinsAdapter.MyViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_qjump_credit, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tv_time_count.text = item.quantity.toString()
        holder.tv_amt.text = "${item.coins} coins"
        // The discount label is always filled in, but it is shown only when the discount is above
        // zero.
        holder.tv_discount_percent.text = "Save\n-"+item.discount+"%"
        if (item.discount > 0 ){
            holder.tv_discount_percent.visibility = View.VISIBLE
        }else{
            holder.tv_discount_percent.visibility = View.GONE
        }
        // Any quantity of 1 or less, including 0, uses the singular label.
        holder.tv_time_in_week.text = if(item.quantity<=1) "Qjump" else "Qjumps"

        // once the user has picked an item, the user's choice replaces the default one
        if((if(ignoreDefaultSelection) item.selected else item.isIs_default)){
            holder.ll_subscription_item.background = activity.resources.getDrawable(R.drawable.bg_selected_item_subscription)
            holder.tv_time_count.setTextColor(activity.resources.getColor(R.color.appcolor))
            holder.tv_time_in_week.setTextColor(activity.resources.getColor(R.color.appcolor))
            holder.tv_amt.setTextColor(activity.resources.getColor(R.color.white))

            // This call runs during binding, so every rebind of a highlighted row reports the
            // selection again. That happens on scrolling and after each notifyDataSetChanged.
            mInterface.onCreditItemSelectionListener(item.product_id,true,item.quantity)
        }
        else{

            holder.ll_subscription_item.background = activity.resources.getDrawable(R.drawable.shape_white_with_corners)
            holder.tv_time_count.setTextColor(activity.resources.getColor(R.color.rich_black))
            holder.tv_time_in_week.setTextColor(activity.resources.getColor(R.color.rich_black))
            holder.tv_amt.setTextColor(activity.resources.getColor(R.color.appcolor))
        }


        holder.rl_subscription_item.setSafeClickListener {
                // Tapping an unselected item clears every flag before setting its own, so at most
                // one item is selected. Tapping the selected item clears it, and then no row is
                // highlighted, not even the default.
                if (!item.selected) {

                    mInterface.onCreditItemSelectionListener(item.product_id,true,item.quantity)

                    for (o1 in list){
                        o1.selected = false
                    }
                    item.selected = true
                } else {
                    mInterface.onCreditItemSelectionListener(item.product_id,false,item.quantity)

                    item.selected = false
                }
                // This is set on the first tap and never reset, so the default item is no longer
                // used from then on.
                ignoreDefaultSelection = true
                // A full rebind is needed because the row that lost its highlight must be redrawn
                // as well as the tapped one.
                notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tv_discount_percent: TextView = itemView.findViewById(R.id.tv_discount_percent)
        val tv_time_count: TextView = itemView.findViewById(R.id.tv_time_count)
        val tv_time_in_week: TextView = itemView.findViewById(R.id.tv_time_in_week)
        val tv_amt: TextView = itemView.findViewById(R.id.tv_amt)
        val rl_subscription_item: RelativeLayout = itemView.findViewById(R.id.rl_subscription_item)
        val ll_subscription_item: LinearLayout = itemView.findViewById(R.id.ll_subscription_item)
    }
}

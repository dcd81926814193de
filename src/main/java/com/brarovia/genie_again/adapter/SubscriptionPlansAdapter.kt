/*
 * Shows subscription plans as cards and tracks which plan is chosen through each model's selected
 * flag. Until the first tap, a card is highlighted when its isdefault flag is set; after that,
 * only when its selected flag is set. Every highlighted card reports its product_id to
 * OnSubscriptionItemSelectionListener each time it is bound. A tap changes the flags, reports the
 * change and rebinds the whole list.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.interfaces.OnSubscriptionItemSelectionListener
import com.brarovia.genie_again.models.SubscriptionModel
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * ignoreDefaultSelection picks which flag drives highlighting; the adapter sets it to true on the
 * first tap and never sets it back.
 */
class SubscriptionPlansAdapter(
    val list: ArrayList<SubscriptionModel>,
    val activity: AppCompatActivity,
    val mInterface: OnSubscriptionItemSelectionListener,
    var ignoreDefaultSelection: Boolean
) :
    RecyclerView.Adapter<SubscriptionPlansAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_discount_percent: TextView = itemView.findViewById(R.id.tv_discount_percent)
        val tv_time_count: TextView = itemView.findViewById(R.id.tv_time_count)
        val tv_time_in_week: TextView = itemView.findViewById(R.id.tv_time_in_week)
        val tv_amt: TextView = itemView.findViewById(R.id.tv_amt)
        val rl_subscription_item: RelativeLayout = itemView.findViewById(R.id.rl_subscription_item)
        val ll_subscription_item: LinearLayout = itemView.findViewById(R.id.ll_subscription_item)
        val img_active_subs: ImageView = itemView.findViewById(R.id.img_active_subs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val vieww: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_subscription, parent, false)
        return MyViewHolder(vieww)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tv_time_count.text = item.time_unit_display
        holder.tv_amt.text = item.cost
        // For example, a discount of 20 gives "Save", then a new line, then "-20%".
        holder.tv_discount_percent.text = "Save" + "\n-" + item.discount + "%"

        // The badge shows only for a positive discount on a plan that isn't purchased; a discount
        // of 0 hides it.
        if (item.discount.toInt() > 0 && !item.purchased) {
            holder.tv_discount_percent.visibility = View.VISIBLE
        } else {
            holder.tv_discount_percent.visibility = View.GONE

        }

        holder.tv_time_in_week.text = item.time_display

        // For example, with ignoreDefaultSelection false, a plan with isdefault true is
        // highlighted even if its selected flag is false.
        if (if (ignoreDefaultSelection) item.selected else item.isdefault) {
            holder.ll_subscription_item.background =
                activity.resources.getDrawable(R.drawable.bg_selected_item_subscription)
            holder.tv_time_count.setTextColor(activity.resources.getColor(R.color.white))
            holder.tv_time_in_week.setTextColor(activity.resources.getColor(R.color.white))
            holder.tv_amt.setTextColor(activity.resources.getColor(R.color.white))

            // On a highlighted purchased plan, the active-plan icon replaces the discount badge,
            // and INVISIBLE keeps its space in the layout.
            if (item.purchased) {
                holder.img_active_subs.visibility = View.VISIBLE
                holder.tv_discount_percent.visibility = View.INVISIBLE
            } else {
                holder.img_active_subs.visibility = View.INVISIBLE
                if (item.discount.toInt() > 0) {
                    holder.tv_discount_percent.visibility = View.VISIBLE
                }
            }
            // This fires on every bind, so the listener can get the same product_id many times as
            // rows scroll or rebind.
            mInterface.onSubscriptionItemSelectionListener(item.product_id, true)
        } else {
            holder.ll_subscription_item.background =
                activity.resources.getDrawable(R.drawable.shape_grey_with_corners)
            holder.tv_time_count.setTextColor(activity.resources.getColor(R.color.rich_black))
            holder.tv_time_in_week.setTextColor(activity.resources.getColor(R.color.rich_black))
            holder.tv_amt.setTextColor(activity.resources.getColor(R.color.appcolor))
        }

        holder.rl_subscription_item.setSafeClickListener {

            // Choosing a plan clears selected on every plan first, so at most one stays selected.
            // Tapping the selected plan deselects it and reports false.
            if (!item.selected) {
                mInterface.onSubscriptionItemSelectionListener(item.product_id, true)
                list.forEach {
                    it.selected = false
                }
                item.selected = true
            } else {
                mInterface.onSubscriptionItemSelectionListener(item.product_id, false)
                item.selected = false
            }
            ignoreDefaultSelection = true
            // The whole list is rebound so the card that was highlighted before is drawn with the
            // plain style.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Lists credit packs in a RecyclerView and keeps at most one of them marked selected. Each change
 * is reported to a SkuSelectedListener as the pack's ProductDetails, or as null when a row is
 * deselected. The selection lives in each BuyCreditsModel.selected flag. onBindViewHolder both
 * runs a one-time preselection and styles each row from that flag. A card click rewrites the flags
 * across the list and rebinds every row, which also ends preselection for the adapter's lifetime.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.brarovia.genie_again.models.BuyCreditsModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.ArrayList

/**
 * The list is read and its selected flags are changed in place, so the caller's models carry the
 * current selection.
 */
class BuyCreditsAdapter(
    val list: ArrayList<BuyCreditsModel>,
    val context: Context,
    var listener: SkuSelectedListener,
) : RecyclerView.Adapter<BuyCreditsAdapter.MatchListViewHolder>() {

    /**
     * Latch for the at-least mode: once one row has been preselected, later binds reject every
     * other row, so only the first qualifying row is chosen.
     */
    var conditionMeet: Boolean = false
    /**
     * Set during binding whenever defaultSelectedCoin is non-empty; it switches matching from
     * exact text equality to a numeric at-least comparison.
     */
    var matchLessThanEquals = false
    /**
     * Cleared by the first card click, after which binding never preselects again.
     */
    var defaultSelection = true
    /**
     * A non-empty value picks the buy_credit_item_other layout and the at-least mode; an empty
     * value means the stored preference is matched exactly.
     */
    var defaultSelectedCoin = ""
    var selectedItem = -1

    constructor(
        list: ArrayList<BuyCreditsModel>,
        context: Context,
        listener: SkuSelectedListener,
        defaultSelectedCoin: String
    ) : this(list, context, listener) {
        this.defaultSelectedCoin = defaultSelectedCoin
    }

    class MatchListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val credit_name_txtview: TextView
        val credit_value_txtview: TextView
        val card: LinearLayout
        val credit_icon: ImageView
        var tv_discount_percent: TextView

        init {
            credit_name_txtview = itemView.findViewById(R.id.credit_name_txtview)
            credit_value_txtview = itemView.findViewById(R.id.credit_value_txtview)
            card = itemView.findViewById(R.id.card)
            credit_icon = itemView.findViewById(R.id.credit_icon)
            tv_discount_percent = itemView.findViewById(R.id.tv_discount_percent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchListViewHolder {
        // The viewType argument is ignored; the layout depends only on whether a default coin was
        // given.
        if (defaultSelectedCoin != "") {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.buy_credit_item_other, parent, false)
            return MatchListViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.buy_credit_item, parent, false)
            return MatchListViewHolder(view)
        }

    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = list[position].id

    /**
     * Each distinct id becomes its own view type, so a holder is only recycled into rows that
     * share its id.
     */
    override fun getItemViewType(position: Int) = list[position].id.toInt()

    /**
     * Ignores the argument and always turns stable ids on, which relies on getItemId above.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MatchListViewHolder, position: Int) {
        val modal: BuyCreditsModel = list[position]

        holder.credit_name_txtview.text = modal.name

        // Read again on every bind; the !! throws if getInstance returns null.
        var selectedCredits = PrefManager.getInstance(context)!!
            .getPreference("Default_coins_selected", "")
        if (defaultSelectedCoin != "") {
            selectedCredits = defaultSelectedCoin
            matchLessThanEquals = true
        }

        // Preselect the item matching the stored (or given) coin amount
        if (defaultSelection && selectedCredits != "") {
            // Only the text before the first space is compared, so a name such as "50 Coins"
            // matches a stored "50".
            var conditionMeet0 = modal.name.split(" ")[0] == selectedCredits
            if(matchLessThanEquals) {
                conditionMeet0 = selectedCredits.toDouble() <= modal.name.split(" ")[0].toDouble()
            }
            // The first qualifying row in bind order wins: binding 50 sets conditionMeet, so 100
            // is rejected afterwards.
            if(matchLessThanEquals && conditionMeet){
                conditionMeet0 = false
            }
            if (conditionMeet0) {
                if(matchLessThanEquals){
                    conditionMeet = true
                }
                // The pack is reported first. If this row was already selected, the loop then
                // reports null and clears it, so the last report sent is the one that holds.
                listener.onSkuSelected(modal.productDetails)
                for (i in list.indices) {
                    val model = list[i]
                    if (i == position) {
                        if (model.selected) {
                            listener.onSkuSelected(null)
                            model.selected = false
                        } else {
                            model.selected = true
                        }
                    } else {
                        model.selected = false
                    }
                }

            }
        }

        holder.credit_value_txtview.text = modal.amount
        // position is captured at bind time. A tap toggles this row and clears all others, ends
        // preselection, and rebinds the whole list so every card restyles.
        holder.card.setSafeClickListener {
            listener.onSkuSelected(modal.productDetails)
            for (i in list.indices) {
                val model = list[i]
                if (i == position) {
                    if (model.selected) {
                        listener.onSkuSelected(null)
                        model.selected = false
                    } else {
                        model.selected = true
                    }
                } else {
                    model.selected = false
                }
            }

            defaultSelection = false

            notifyDataSetChanged()
        }

        // INVISIBLE rather than GONE keeps the badge's space in the row.
        if (modal.description.isNullOrBlank()) {
            holder.tv_discount_percent.visibility = View.INVISIBLE
        } else {
            holder.tv_discount_percent.visibility = View.VISIBLE
            holder.tv_discount_percent.text = modal.description
        }

        // Selected rows get the dark gradient card, white texts and a white badge; unselected rows
        // swap these.
        if (modal.selected) {
            val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_card_white)
            val drawable2 = ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_card_gradient_dark)
            holder.tv_discount_percent.background = drawable
            holder.card.background = drawable2
            holder.tv_discount_percent.setTextColor(context.resources.getColor(R.color.appcolor))
            holder.credit_value_txtview.setTextColor(context.resources.getColor(R.color.white))
            holder.credit_name_txtview.setTextColor(context.resources.getColor(R.color.white))
        } else {
            val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_card_white)
            holder.card.background = drawable
            val drawable2 = ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_btn_gradient_dark)
            holder.tv_discount_percent.background = drawable2
            holder.tv_discount_percent.setTextColor(context.resources.getColor(R.color.white))
            holder.credit_value_txtview.setTextColor(context.resources.getColor(R.color.rich_black))
            holder.credit_name_txtview.setTextColor(context.resources.getColor(R.color.appcolor))
        }

        // Icons follow list position, not the pack, and rows past index 5 get no icon set here.
        when (position) {
            0 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_1))
            }
            1 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_2))
            }
            2 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_3))
            }
            3 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_4))
            }
            4 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_5))
            }
            5 -> {
                holder.credit_icon.setImageDrawable(context.getDrawable(R.drawable.coin_6))
            }
        }

    }

    interface SkuSelectedListener {
        fun onSkuSelected(sku: ProductDetails?)
    }
}

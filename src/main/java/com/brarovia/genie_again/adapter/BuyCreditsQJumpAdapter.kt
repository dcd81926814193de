/*
 * Shows credit packs for a RecyclerView and lets the user hold one as the chosen pack. Each choice
 * is sent to a SkuSelectedListener as ProductDetails, or as null when the chosen row is tapped
 * again. The choice is stored in the models' selected flags. Binding first applies an optional
 * preselection from the "Default_coins_qjump_selected" preference or from a coin amount passed to
 * the second constructor, then paints the row from its flag. Clicks rewrite the flags and force a
 * full rebind.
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
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.brarovia.genie_again.models.BuyCreditsModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.ArrayList

class BuyCreditsQJumpAdapter(
    val list: ArrayList<BuyCreditsModel>,
    val context: Context,
    var listener: SkuSelectedListener
) : RecyclerView.Adapter<BuyCreditsQJumpAdapter.MatchListViewHolder>() {

    /**
     * Once a row is picked in at-least mode, this stays true and blocks any other row from being
     * preselected.
     */
    var conditionMeet = false
    /**
     * Turned on in onBindViewHolder whenever a default coin was supplied; it changes matching from
     * string equality to a numeric comparison.
     */
    var matchLessThanEquals = false
    /**
     * Becomes false on the first click and stays false, so user choices are not overridden on
     * later binds.
     */
    var defaultSelection = true
    /**
     * Empty by default; when set, it selects both the alternate item layout and the at-least
     * matching.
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
        val credit_name_txtview: TextView = itemView.findViewById(R.id.credit_name_txtview)
        val credit_value_txtview: TextView = itemView.findViewById(R.id.credit_value_txtview)
        val card: LinearLayout = itemView.findViewById(R.id.card)
        val credit_icon: ImageView = itemView.findViewById(R.id.credit_icon)
        var tv_discount_percent: TextView = itemView.findViewById(R.id.tv_discount_percent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchListViewHolder {
        // viewType is not consulted; both branches build the same holder type from different
        // layouts.
        return if (defaultSelectedCoin != "") {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.buy_credit_item_other, parent, false)
            MatchListViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.buy_credit_item, parent, false)
            MatchListViewHolder(view)
        }
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = list[position].id

    /**
     * Distinct ids yield distinct view types, limiting holder reuse to rows with the same id.
     */
    override fun getItemViewType(position: Int) = list[position].id.toInt()

    /**
     * Any caller's argument is replaced by true, keeping getItemId's ids in effect.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MatchListViewHolder, position: Int) {
        val modal = list[position]

        holder.credit_name_txtview.text = modal.name

        // Looked up on every bind; a null PrefManager instance throws through !!.
        var selectedCredits = PrefManager.getInstance(context)!!.getPreference("Default_coins_qjump_selected", "")
        if (defaultSelectedCoin != "") {
            selectedCredits = defaultSelectedCoin
            matchLessThanEquals = true
        }

        // Preselect the item matching the stored (or given) coin amount
        if (defaultSelection && selectedCredits != "") {
            // Only the first word of the name is compared, for example "20" from "20 Coins".
            var conditionMeet0 = modal.name.split(" ")[0] == selectedCredits
            if (matchLessThanEquals) {
                conditionMeet0 = selectedCredits.toDouble() <= modal.name.split(" ")[0].toDouble()
            }
            // After 30 is chosen, conditionMeet rejects 60 and any other later row.
            if (matchLessThanEquals && conditionMeet) {
                conditionMeet0 = false
            }
            if (conditionMeet0) {
                if (matchLessThanEquals) {
                    conditionMeet = true
                }
                // The toggle below may follow this report with null when the row was already
                // selected.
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
        // The bound position is closed over. A tap flips this row, clears the rest, disables
        // preselection and rebinds everything.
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

        // A blank or null description hides the badge but keeps its layout space.
        if (modal.description.isNullOrBlank()) {
            holder.tv_discount_percent.visibility = View.INVISIBLE
        } else {
            holder.tv_discount_percent.visibility = View.VISIBLE
            holder.tv_discount_percent.text = modal.description
        }

        // The selected style inverts the card and badge backgrounds and turns both texts white.
        if (modal.selected) {
            holder.card.background = context.resources.getDrawable(R.drawable.background_card_gradient_dark)
            holder.tv_discount_percent.background = context.resources.getDrawable(R.drawable.background_card_white)
            holder.tv_discount_percent.setTextColor(context.resources.getColor(R.color.appcolor))
            holder.credit_value_txtview.setTextColor(context.resources.getColor(R.color.white))
            holder.credit_name_txtview.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.card.background = context.resources.getDrawable(R.drawable.background_card_white)
            holder.tv_discount_percent.background = context.resources.getDrawable(R.drawable.background_btn_gradient_dark)
            holder.tv_discount_percent.setTextColor(context.resources.getColor(R.color.white))
            holder.credit_value_txtview.setTextColor(context.resources.getColor(R.color.rich_black))
            holder.credit_name_txtview.setTextColor(context.resources.getColor(R.color.appcolor))
        }

        // Coin images 1 to 6 map to positions 0 to 5; later positions keep whatever icon the
        // holder already shows.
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

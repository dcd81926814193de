/*
 * Binds promotion cards for a CardStackView. Each row inflates the promotion card layout and loads
 * the card image with Glide, and only once the image is ready does it decide whether to show an
 * action button. The button's text, bottom margin and click behaviour all come from the
 * WishPromotionsCard at that position. An external button opens its link with an ACTION_VIEW
 * intent. An internal one passes a key taken from the link, with the card stack, to the hosting
 * fragment's rightSwipeCard, so the adapter must be built with one of the two promotion-card
 * fragments.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.fragments.others.WishPromotionsCardFragment
import com.brarovia.genie_again.fragments.others.WishPromotionsCardSingleModeFragment
import com.brarovia.genie_again.models.WishPromotionsCard
import com.brarovia.genie_again.utils.setSafeClickListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.internal.DisplayUtil

class WishPromotionsCardsAdapter(
    val list: ArrayList<WishPromotionsCard>,
    val context: Context,
    val frag: Fragment,
    val cardStack: CardStackView
) :
    RecyclerView.Adapter<WishPromotionsCardsAdapter.WishPromotionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishPromotionsViewHolder {
        return WishPromotionsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_wish_promotions_card, parent, false)
        )
    }

    /**
     * Button visibility is set only inside the Glide callbacks, so until one of them runs the
     * button keeps whatever state the recycled holder last had.
     */
    override fun onBindViewHolder(holder: WishPromotionsViewHolder, position: Int) {
        var item = list[position]

        Glide.with(context)
            .load(list[position].url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its normal failure handling. The
                    // button is hidden on this path.
                    holder.tv_advert_btn.visibility = View.GONE
                    return false
                }

                // Returning false lets Glide put the drawable into imgPromotions as usual; this
                // listener only adjusts the button.
                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (item.action_button) {
                        holder.tv_advert_btn.visibility = View.VISIBLE
                        holder.tv_advert_btn.text = item.action_button_title
                        // New WRAP_CONTENT params replace the button's existing ones, so any rules
                        // from the XML layout are dropped and only bottom alignment, horizontal
                        // centering and the bottom margin remain.
                        val layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        // button_placement goes through DisplayUtil.dpToPx and is used only as the
                        // bottom margin, so it sets how far above the parent's bottom edge the
                        // button sits.
                        layoutParams.setMargins(
                            0, 0, 0, DisplayUtil.dpToPx(
                                context,
                                item.button_placement
                            )
                        )
                        layoutParams.alignWithParent = true
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                        holder.tv_advert_btn.layoutParams = layoutParams

                        // The listener closes over this bind's item, so a click acts on the card
                        // that was bound when its image finished loading.
                        holder.tv_advert_btn.setSafeClickListener {
                            if (!item.action_button_internal) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(item.action_button_link)
                                    )
                                )
                            } else {
                                // Internal links are handed to the card fragment by their last path segment
                                val advertID = item.action_button_link
                                // Kotlin's split keeps trailing empty parts, so "promo/abc" gives
                                // "abc", a link with no slash gives the whole link, and a link
                                // ending in "/" gives an empty string.
                                val tempList = advertID.split("/")
                                var decDate = tempList[tempList.size - 1]
                                // This check reads advertID, not the link, so any card whose
                                // advertID contains "opinion" passes "opinion" whatever the link's
                                // last segment is.
                                if (item.advertID.contains("opinion")) {
                                    decDate = "opinion"
                                }
                                // frag must be one of the two promotion-card fragments; any other
                                // type makes the cast in the else branch throw ClassCastException.
                                if (frag is WishPromotionsCardSingleModeFragment) {
                                    frag.rightSwipeCard(cardStack, true, decDate)
                                } else {
                                    (frag as WishPromotionsCardFragment).rightSwipeCard(cardStack, true, decDate)
                                }
                            }
                        }

                    } else {
                        holder.tv_advert_btn.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(holder.imgPromotions)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class WishPromotionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPromotions: ImageView = itemView.findViewById(R.id.img_promotions_wish)
        val img_advert_bg: ImageView = itemView.findViewById(R.id.img_advert_bg)
        val tv_advert_btn: TextView = itemView.findViewById(R.id.tv_advert_btn)
    }
}

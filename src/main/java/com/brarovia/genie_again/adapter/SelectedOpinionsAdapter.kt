/*
 * Shows opinion cards in a RecyclerView, where each card row draws two images and two captions
 * from the right and autoleft halves of a MyOpinions item, with divider rows mixed in.
 * getItemViewType gives dividers DIVIDER_ITEM and gives other rows 0 or 1 by position.
 * onCreateViewHolder turns that type, with the smallCards and fromWish flags, into one of seven
 * layouts. onBindViewHolder uses the same type to choose which half goes on top, so both methods
 * depend on one parity rule. getItemCount caps the visible rows at maxSize.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils

class SelectedOpinionsAdapter(val list: ArrayList<MyOpinions>, val mActivity: Activity, val maxSize: Int, val smallCards: Boolean, var fromWish: Boolean) :
    RecyclerView.Adapter<SelectedOpinionsAdapter.OpinionsViewHolder>() {
    companion object {
        /**
         * This value lies outside the 0/1 range that card rows get, so it cannot clash with either
         * card type.
         */
        const val DIVIDER_ITEM = 1001
    }

    /**
     * One holder serves every layout, and all four views are found by id, so each card layout must
     * contain card_image, card_image2, tv_user_name and tv_user_name2.
     */
    class OpinionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.card_image)
        val card_image_lower = itemView.findViewById<ImageView>(R.id.card_image2)
        val tvUserName = itemView.findViewById<TextView>(R.id.tv_user_name)
        val tv_user_name2 = itemView.findViewById<TextView>(R.id.tv_user_name2)

    }

    // Odd view types (1) and even view types (0) use mirrored card layouts
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpinionsViewHolder {
        if (viewType == DIVIDER_ITEM)
            return OpinionsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.divider_all_history_recyclerview, parent, false)
            )
        // smallCards is checked before fromWish, so the plain small layouts win when both flags
        // are true.
        if (smallCards) {
            return if (viewType > 0)
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion_small, parent, false)
                )
            else
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion_two_small, parent, false)
                )

        } else if(fromWish){
            return if (viewType > 0)
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion_small_wish, parent, false)
                )
            else
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion_two_small_wish, parent, false)
                )

        }
        else {
           return if (viewType > 0)
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion, parent, false)
                )
            else
                OpinionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.selected_card_opinion_two, parent, false)
                )

        }

    }

    // Dividers get their own type; other items alternate between 0 and 1
    override fun getItemViewType(position: Int): Int {
        if (list[position].isDivider)
            return DIVIDER_ITEM
        // Parity counts divider positions too, so an item at position 3 that follows a divider at
        // position 2 still gets type 1.
        return position % 2
    }

    override fun onBindViewHolder(holder: OpinionsViewHolder, position: Int) {
        val opinions = list[position]
        // Divider rows hold no cards, so binding stops before any card view is touched.
        if (opinions.divider) {
            return
        }
        holder.tvUserName.setText("Name not coming")
        val url: String?
        val lowerUrl: String?
        val text: String?
        val lowerText: String?
        if (getItemViewType(position) == 0) {
            url = opinions.right.url
            lowerUrl = opinions.autoleft.url
            text = opinions.right.text
            lowerText = opinions.autoleft.text
        } else {
            lowerUrl = opinions.right.url

            url = opinions.autoleft.url
            lowerText = opinions.right.text
            text = opinions.autoleft.text

        }
        // The !! throws on a null url during binding, and DiskCacheStrategy.ALL keeps both the
        // fetched and the transformed image in Glide's disk cache.
        Glide.with(mActivity).load(Utils().getOriginalURL(url!!,mActivity)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(GlimpseTransformation()).into(holder.imageView)
        Glide.with(mActivity).load(Utils().getOriginalURL(lowerUrl!!,mActivity)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(GlimpseTransformation()).into(holder.card_image_lower)
        holder.tvUserName.setText(text)
        holder.tv_user_name2.setText(lowerText)

    }

    override fun getItemCount(): Int {
        // With 7 items and maxSize 5, only positions 0 to 4 are shown, and a shorter list shows
        // all of its items.
        if (list.size > maxSize)
        {
            return maxSize
        }else{
            return list.size
        }

    }

}

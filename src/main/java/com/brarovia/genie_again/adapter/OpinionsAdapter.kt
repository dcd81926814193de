/*
 * Shows a list of opinion cards in a RecyclerView, one card_opinion layout per entry.
 * onCreateViewHolder inflates the card, and the holder looks up its image and name views.
 * onBindViewHolder then fills those views from the entry at that position: it sets the text and
 * loads the thumbnail through Glide with GlimpseTransformation. The adapter keeps a reference to
 * the list rather than a copy, so the item count is read from it on each call.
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
import com.brarovia.genie_again.models.OpinionCardChild
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils

class OpinionsAdapter(val list: ArrayList<OpinionCardChild>, val mActivity : Activity): RecyclerView.Adapter<OpinionsAdapter.OpinionsViewHolder>() {
    class OpinionsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val imageView: ImageView
        val tvUserName: TextView
        /**
         * Both views are looked up once per holder, so rebinding a recycled holder needs no
         * further findViewById calls.
         */
        init {
            imageView = itemView.findViewById(R.id.card_image)
            tvUserName = itemView.findViewById(R.id.tv_user_name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpinionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_opinion, parent, false)

        return OpinionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OpinionsViewHolder, position: Int) {
        val model = list[position]
        holder.tvUserName.text = model.text
        // The thumbnail is passed through Utils().getOriginalURL before loading, and
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed image in the disk
        // cache.
        Glide.with(mActivity).load(Utils().getOriginalURL(model.thumbnail, mActivity)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(
            GlimpseTransformation()).into(holder.imageView)
    }
}

/*
 * Lists image URLs loaded with Glide and acts as a picker: unless type is "view", tapping an image
 * hands its URL back to the calling screen and closes the current one. Each load reports to the
 * notifier for userId, with true for a failed load (treated as expired) and false for a successful
 * one, so every bound item reports once per load.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.interfaces.InstaImagesExpired

import java.util.ArrayList

class InstaImagesWishAdapter(val list:ArrayList<String>,val mContext: AppCompatActivity, val type: String, val userId: String, val notifier: InstaImagesExpired) : RecyclerView.Adapter<InstaImagesWishAdapter.StarSignViewHolder>(){

    class StarSignViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val instaImageView = itemView.findViewById<ImageView>(R.id.instaImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_insta_images_wish, parent, false)

        return StarSignViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        Glide.with(mContext)
            .load(list.get(position))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the failure as handled, so Glide skips the target's own
                    // failure handling.
                    notifier.linkExpired(true, userId)
                    return true
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide set the drawable on instaImageView normally.
                    notifier.linkExpired(false, userId)
                    return false
                }

            })
            .into(holder.instaImageView)
            if(type != "view"){
            holder.instaImageView.setOnClickListener {
                // The URL goes back under "instaImageResults" with RESULT_OK; it reaches a caller
                // only if mContext was started for a result, and finish ends the screen after the
                // first tap.
                val intent = Intent()
                intent.putExtra("instaImageResults", list.get(position))
                mContext.setResult(Activity.RESULT_OK, intent)
                mContext.finish()
            }
        }
    }
}

/*
 * Shows a grid of ImageModel images loaded with Glide through GlimpseTransformation, with a marker
 * on each image whose isSelected flag is set. A tap toggles the selection. Unselecting is always
 * allowed and is reported to OnImageSelected. Selecting happens only when onImageSelected returns
 * true. Selection is kept in three places that the click handler keeps in step: the model flag,
 * the holder flag and the marker's visibility.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.interfaces.OnImageSelected
import com.brarovia.genie_again.models.ImageModel
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.setSafeClickListener

class GalleryAdapter(val list: List<ImageModel>, val listener: OnImageSelected, val mContext: Context) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_gallery, parent, false)
        return GalleryViewHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // Turning off recycling means a bound holder is never rebound to another row, so its click
        // handler and marker stay tied to this position.
        holder.setIsRecyclable(false)
        if (list[position].isSelected)
            holder.img_selected.visibility = View.VISIBLE
        else
            holder.img_selected.visibility = View.GONE

        Glide.with(mContext).load(list[position].uri).transform(GlimpseTransformation()).into(holder.imgGallery)


        holder.imgGallery.setSafeClickListener {
            // The marker's current visibility, not the model flag, decides which way the tap
            // toggles.
            if (holder.img_selected.visibility == View.VISIBLE) {
                holder.isSelected = false
                list[position].isSelected = false
                holder.img_selected.visibility = View.GONE
                listener.onImageUnselected(list[position].uri.toString())
            } else if (listener.onImageSelected(list[position].uri.toString())) {
                holder.img_selected.visibility = View.VISIBLE
                holder.isSelected = true
                list[position].isSelected = true
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgGallery = itemView.findViewById<ImageView>(R.id.img_gallery)
        val img_selected = itemView.findViewById<ImageView>(R.id.img_selected)
        var isSelected = false
    }
}

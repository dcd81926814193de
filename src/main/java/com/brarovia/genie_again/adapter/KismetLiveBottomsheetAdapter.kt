/*
 * Shows HistoryThumbnailsRes images as circular thumbnails in a bottom sheet, each passed through
 * GlimpseTransformation. Tapping any thumbnail replaces the content of id_frame_auth with a
 * MainTabFragment set up for "REAL_LIFE". The holder most recently bound at position 0 is kept in
 * firstView, so animateFirstView can later play a bounce on it. That call does nothing until
 * position 0 has been bound.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.models.HistoryThumbnailsRes
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class KismetLiveBottomsheetAdapter(
    val list: ArrayList<HistoryThumbnailsRes>,
    val activity: AppCompatActivity
) : RecyclerView.Adapter<KismetLiveBottomsheetAdapter.KismetLiveViewHolder>() {

    /**
     * Assigned in onBindViewHolder whenever position 0 is bound; it stays null until then.
     */
    var firstView: KismetLiveViewHolder? = null

    class KismetLiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: CircleImageView = itemView.findViewById(R.id.img_view_holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KismetLiveViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_kismet_live_bottosheet_viewholder, parent, false)
        return KismetLiveViewHolder(itemView)
    }

    fun animateFirstView(context: Context) {
        if (firstView == null) return
        // Loads bounce_anim again on each call with the given context and starts it on the
        // remembered image.
        val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_anim)
        firstView!!.img.startAnimation(animation)
    }

    override fun onBindViewHolder(holder: KismetLiveViewHolder, position: Int) {
        if (position == 0) firstView = holder
        val item = list[position]

        // Every item gets the same handler and none of it uses position or item, so all thumbnails
        // open the same screen.
        holder.img.setSafeClickListener {
            val mFragmet = MainTabFragment()
            val args = Bundle()
            args.putString("WHERE", "REAL_LIFE")
            // Every argument is a fixed value, and credit_value is passed as the string "0", not a
            // number.
            args.putString("credit_value", "0")
            args.putBoolean("fromCredit",false)
            mFragmet.arguments = args
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, mFragmet).commit()
        }

        if (item.image != null) {
            // The stored image is turned into a loadable URL with getOriginalURL first, and a
            // failed load shows dummy_profile_circle.
            Glide.with(activity).load(Utils().getOriginalURL(item.image!!, activity))
                .transform(GlimpseTransformation()).error(R.drawable.dummy_profile_circle)
                .into(holder.img)
        } else {
            // Clearing cancels any load a recycled holder started, so an old request cannot fill
            // the image of an item that has none.
            Glide.with(activity).clear(holder.img)
            holder.img.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

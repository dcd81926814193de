/*
 * Lists YouTube video items, each with a title, a duration and a Glide thumbnail. Tapping a row
 * opens the video through an ACTION_VIEW intent. The list and the activity are held in nullable
 * vars that every use unwraps with !!, so both must stay non-null while the adapter is attached.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils

/**
 * Adapter class to display the list of YouTube same league videos.
 * */
class AdapterYoutubeVideosSameLeagueAlert(listVideos : ArrayList<YoutubeVideoItem>, context: Activity):RecyclerView.Adapter<AdapterYoutubeVideosSameLeagueAlert.SameLeagueVideosViewholder>() {

    /**
     * Reassignable; getItemCount and onBindViewHolder both read it, so replacing it needs a notify
     * call to keep counts and rows in step.
     */
    var listYoutubeVideos: ArrayList<YoutubeVideoItem>? = listVideos


    var mActivity: Activity? = context

    class SameLeagueVideosViewholder (itemView: View) :RecyclerView.ViewHolder(itemView){
        val title = itemView.findViewById<TextView>(R.id.video_title)
        val duration = itemView.findViewById<TextView>(R.id.view_time)
        val imgPlayVideo = itemView.findViewById<LinearLayout>(R.id.ll_video_item)
        val imgThumbnail = itemView.findViewById<ImageView>(R.id.view_thumbnail)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameLeagueVideosViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_viewpager_same_league,parent,false)
        return SameLeagueVideosViewholder(view)
    }


    override fun onBindViewHolder(holder: SameLeagueVideosViewholder, position: Int) {
        val data = listYoutubeVideos!![position]
        holder.title.text = data.title
        // Ties the load to the activity's lifecycle, with the thumbnail URL first passed through
        // Utils().getOriginalURL.
        Glide.with(mActivity!!)
            .load(Utils().getOriginalURL(data.thumbnail,mActivity!!))
            .transform(GlimpseTransformation())
            .into(holder.imgThumbnail)
        holder.duration.text = data.duration
        holder.imgPlayVideo.setSafeClickListener {
            // data.url is appended unchanged after the v= parameter, so the model field must hold
            // a bare video id rather than a full link; the system picks the app that handles the
            // intent.
            mActivity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+data.url)))
        }

    }

    override fun getItemCount(): Int {
        return listYoutubeVideos!!.size
    }
}

/*
 * Binds YoutubeVideoItem entries to rows showing a title, a duration and a thumbnail. Glide loads
 * the thumbnail from the address returned by Utils().getOriginalURL and draws it with
 * GlimpseTransformation. Tapping a row fires an ACTION_VIEW intent for the item's YouTube watch
 * page, which any app handling that link may open. The list and activity are held in nullable vars
 * and read with !!, so setting either to null later makes binding or counting throw.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener

class AdapterAppExplainerVideos(listVideos: ArrayList<YoutubeVideoItem>, context: Activity) :
    RecyclerView.Adapter<AdapterAppExplainerVideos.SameLeagueVideosViewholder>() {
    /**
     * This holds the caller's list itself, so later changes to it appear once the adapter is
     * notified.
     */
    var listYoutubeVideos: ArrayList<YoutubeVideoItem>? = listVideos
    var mActivity: Activity? = context

    class SameLeagueVideosViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val duration: TextView = itemView.findViewById(R.id.view_time)
        val title: TextView = itemView.findViewById(R.id.video_title)
        val imgThumbnail: ImageView = itemView.findViewById(R.id.view_thumbnail)
        val imgPlayVideo: LinearLayout = itemView.findViewById(R.id.ll_video_item)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameLeagueVideosViewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_video_app_explainer, parent, false)
        return SameLeagueVideosViewholder(view)
    }

    override fun onBindViewHolder(holder: SameLeagueVideosViewholder, position: Int) {
        val video: YoutubeVideoItem = listYoutubeVideos!!.get(position)
        holder.title.setText(video.title)
        Glide.with(mActivity!!).load(Utils().getOriginalURL(video.thumbnail, mActivity!!)).transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgThumbnail)
        holder.duration.setText(video.duration)
        holder.imgPlayVideo.setSafeClickListener {
            val myIntent =  Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=${video.url}"))
            mActivity!!.startActivity(myIntent)
        }
    }

    override fun getItemCount(): Int {
        return listYoutubeVideos!!.size
    }
}

/*
 * Pages video thumbnails in a ViewPager, one page per YoutubeVideoItem. The main constructor
 * stores the activity and the list, and it gets a LayoutInflater from the activity's system
 * service. instantiateItem inflates a page, loads the item's thumbnail with Glide and
 * GlimpseTransformation, and adds the page to the container. It returns that view as the page key.
 * destroyItem removes that same view, and isViewFromObject matches a page to its key by equality.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils

class PagerAdapterSameLeague : PagerAdapter {
    var videoList : ArrayList<YoutubeVideoItem>? = null
    lateinit var context: MainActivity
    var layoutInflater: LayoutInflater? = null
    constructor(mContext : MainActivity, mVideoList : ArrayList<YoutubeVideoItem>){
        context = mContext
        videoList = mVideoList
        layoutInflater=mContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    /**
     * Leaves videoList and layoutInflater null, and context uninitialized, so getCount and
     * instantiateItem need them set first: the !! operators throw on null.
     */
    constructor()
    override fun getCount(): Int {
        return videoList!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view==`object`
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): View {

        // Inflated with attachToRoot false, so the addView call below is what attaches the page to
        // the pager.
        val itemView = layoutInflater!!.inflate(R.layout.layout_item_viewpager_same_league, container, false)
        val thumbnail = itemView.findViewById<ImageView>(R.id.view_thumbnail)
        val ytObj = videoList!!.get(position)
        // The item must have a thumbnail, since thumbnail!! throws when it is null.
        Glide.with(context as FragmentActivity)
            .load(Utils().getOriginalURL(ytObj.thumbnail!!, context))
            .transform(GlimpseTransformation())
            .into(thumbnail)

        container.addView(itemView)
        return itemView
    }
}

/*
 * Warms Glide's cache with a user's images so that later loads of them are faster. As a Runnable,
 * it does its work only when run() is called.
 */
package com.brarovia.genie_again.adapter.wish

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.Utils

class WishCrushRequestMainAdapterPreloader constructor(
    private val images: ArrayList<UserImage>,
    private val adapter: WishCrushRequestMainAdapter
) : Runnable {
    override fun run() {
        // ALL keeps both the downloaded data and the decoded result on disk.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        for (image in images) {
            // The cast throws if the adapter's context is not a FragmentActivity; each image is
            // preloaded at 500 by 500 pixels.
            Glide.with(adapter.context as FragmentActivity)
                .load(Utils().getOriginalURL(image.url, adapter.context)).apply(requestOptions)
                .preload(500, 500)
        }
    }
}

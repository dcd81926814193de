/*
 * Run as a Runnable, this warms Glide's caches for each listed image at 500 by 500 pixels after
 * mapping its URL through Utils.getOriginalURL. DiskCacheStrategy.ALL stores both the source data
 * and the decoded result on disk. The adapter's context must be non-null for every image.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.Utils

class UserImagePreloader(
    val images: ArrayList<UserImage>,
    private val adapter: TopTenUsersFullScreenAdapter
) : Runnable {
    override fun run() {
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        for (image in images) {
            Glide.with(adapter.context!!)
                .load(Utils().getOriginalURL(image.url, adapter.context!!))
                .apply(requestOptions)
                .preload(500, 500)
        }
    }
}

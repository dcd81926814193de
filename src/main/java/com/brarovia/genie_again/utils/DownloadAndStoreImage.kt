package com.brarovia.genie_again.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Downloads an image ahead of time into Glide's disk cache, so a later load of the same URL with
 * DiskCacheStrategy.ALL (the selfie pose on the verification screen) shows without waiting for
 * the network.
 */
class DownloadAndStoreImage(private val context: Context?) {

    fun downloadAndStoreImage(url: String) {
        val context = context ?: return
        Glide.with(context)
            .load(Utils().getOriginalURL(url, context))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}

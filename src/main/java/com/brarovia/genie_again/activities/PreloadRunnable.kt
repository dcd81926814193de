/*
 * Runnable that asks Glide to fetch the image at the URL from Utils().getOriginalURL, apply
 * GlimpseTransformation and cache the result without displaying it.
 */
package com.brarovia.genie_again.activities

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils

class PreloadRunnable(private val context: Context, private val imageUrl: String) :
    Runnable {
    override fun run() {
        // DiskCacheStrategy.ALL keeps both the fetched source and the transformed image on disk.
        val myOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .load(Utils().getOriginalURL(imageUrl, context))
            .transform(GlimpseTransformation())
            .apply(myOptions)
            .preload()
    }

}

/*
 * Runnable that loads the image at index i of the list through Glide as a bitmap, using the URL
 * from Utils().getOriginalURL. DiskCacheStrategy.ALL stores both the fetched data and the decoded
 * result on disk.
 */
package com.brarovia.genie_again.activities

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.Utils
import java.util.ArrayList

class ImageCacheRunnable(
    private val context: Context,
    private val images: ArrayList<UserImage>,
    private val i: Int
) : Runnable {
    override fun run() {
        // images[i] throws IndexOutOfBoundsException when i is outside the list, and nothing here
        // catches it.
        Glide.with(context)
            .asBitmap()
            .load(Utils().getOriginalURL(images[i].url, context))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only the disk cache is filled; the bitmap is not used here
                }

            })
    }

}

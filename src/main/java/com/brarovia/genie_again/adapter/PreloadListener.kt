package com.brarovia.genie_again.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.utils.ProgressDialogUtils

/**
 * Closes the upload progress dialog once the new photo's thumbnail is in the cache (or could not
 * be fetched). Glide's own handling goes on as usual.
 */
class PreloadListener(private val context: Context) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        ProgressDialogUtils.dismissDialog(context)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        ProgressDialogUtils.dismissDialog(context)
        return false
    }
}

/*
 * Glide bitmap target whose ready callback receives the loaded bitmap and does nothing with it.
 */
package com.brarovia.genie_again.fragments.wish

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SetUserDataImageTarget : SimpleTarget<Bitmap>() {

    /**
     * Both the bitmap and the transition are discarded.
     */
    override fun onResourceReady(
        resource: Bitmap,
        glideAnimation: Transition<in Bitmap>?
    ) {
    }

}

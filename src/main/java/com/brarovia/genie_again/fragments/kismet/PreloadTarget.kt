/*
 * Glide target that adds one to a shared IntRef each time a bitmap finishes loading. Callers can
 * count completed preloads this way, and the bitmap itself is not kept.
 */
package com.brarovia.genie_again.fragments.kismet

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.internal.Ref

class PreloadTarget(private val loadedImage: Ref.IntRef) :SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        loadedImage.element++

    }

}

package com.brarovia.genie_again.fragments.signup

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Gathers Glide-loaded bitmaps into a shared list, in the order the loads finish.
 */
class FillProfileBitmapTarget(
    private val listBitmaps: Ref.ObjectRef<ArrayList<Bitmap>>,
    private val paths: ArrayList<String>,
    private val fragment: FillProfileDetailFragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        listBitmaps.element.add(resource)
        // Compression runs once, when there is one bitmap per path; a failed load adds nothing, so
        // the count stays short.
        if (listBitmaps.element.size == paths.size) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }
}

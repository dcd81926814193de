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
    private val fragment: FillProfileDetailFragment,
    private val failed: Ref.IntRef
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        listBitmaps.element.add(resource)
        // Compression runs once, when every path has loaded or failed; failed loads are counted in
        // the shared failed, so the loaded bitmaps still go on.
        if (listBitmaps.element.size + failed.element == paths.size) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        failed.element++
        if (listBitmaps.element.size + failed.element == paths.size && listBitmaps.element.isNotEmpty()) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }
}

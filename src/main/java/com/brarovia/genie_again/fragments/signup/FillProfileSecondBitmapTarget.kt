/*
 * Gathers Glide bitmaps for one batch of paths into a list and passes that list to
 * compressMultipleImages once every request has finished. The list holder and the failed counter
 * are Ref objects shared by the batch's targets, so each callback sees the combined progress.
 */
package com.brarovia.genie_again.fragments.signup

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Same gathering as FillProfileBitmapTarget, in load-finish order, failed loads counted the same way.
 */
class FillProfileSecondBitmapTarget(
    private val listBitmaps: Ref.ObjectRef<ArrayList<Bitmap>>,
    private val paths: ArrayList<String>,
    private val fragment: FillProfileDetailFragment,
    private val failed: Ref.IntRef
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        listBitmaps.element.add(resource)
        // Fires once every path has loaded or failed.
        if (listBitmaps.element.size + failed.element == paths.size) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // For example, with 3 paths where 1 fails, the second load gives 2 + 1 == 3 and starts
        // compression. If all 3 fail, the sum is still 3, but the empty list blocks the call.
        failed.element++
        if (listBitmaps.element.size + failed.element == paths.size && listBitmaps.element.isNotEmpty()) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }
}

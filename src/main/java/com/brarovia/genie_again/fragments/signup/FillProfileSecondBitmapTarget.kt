package com.brarovia.genie_again.fragments.signup

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Same gathering as FillProfileBitmapTarget, in load-finish order, but leaves load failures to the
 * default handling.
 */
class FillProfileSecondBitmapTarget(
    private val listBitmaps: Ref.ObjectRef<ArrayList<Bitmap>>,
    private val paths: ArrayList<String>,
    private val fragment: FillProfileDetailFragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        listBitmaps.element.add(resource)
        // Fires only when the list reaches exactly paths.size entries.
        if (listBitmaps.element.size == paths.size) {
            fragment.compressMultipleImages(listBitmaps.element)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

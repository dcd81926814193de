/*
 * Glide target that takes the bitmap loaded for a row and draws bounding boxes over it. It does
 * this through the adapter's drawBoundingBoxOnImage, passing the row's pic view.
 */
package com.brarovia.genie_again.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.models.BoundingBox
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class BoundingBoxTarget(
        private val adapter: NearyByHistoryAdapter,
        private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder,
        private val boundingBox: Ref.ObjectRef<ArrayList<BoundingBox>>,
        private val width: Int,
        private val imageHeightPixels: Int

): SimpleTarget<Bitmap>()  {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The list is read from the Ref when the bitmap arrives, so a list assigned to it after
        // the load starts is the one drawn.
        adapter.drawBoundingBoxOnImage(resource, holder.pic, boundingBox.element, width, imageHeightPixels)
    }
}

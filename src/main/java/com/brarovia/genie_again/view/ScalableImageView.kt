/*
 * Replaces the shown image with a version cropped around a detected face whenever the view is
 * resized after its first layout. onSizeChanged loads the image source stored in the R.id.img1 tag
 * through Glide as a bitmap. It passes that bitmap, with the box list stored in the R.id.img2 tag,
 * to drawBoundingBoxOnImage. That method crops with the glimpse helpers using the first box and
 * falls back to FaceCenterCrop when no crop is produced. When the list is empty it shows the plain
 * bitmap.
 */
package com.brarovia.genie_again.view

import admin.com.genie_dating_app.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.models.BoundingBox
import com.brarovia.genie_again.utils.FaceCenterCrop

import glimpse.core.crop
import glimpse.core.findCenter

class ScalableImageView : ImageView {
    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first size assignment, which comes from 0x0, is skipped, so only later resizes start
        // a reload.
        if (oldw == 0 && oldh == 0) {

            return
        } else {
            (context as AppCompatActivity).runOnUiThread {
                // The load starts 5 ms later on the main thread, after this onSizeChanged call has
                // returned.
                android.os.Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        try {
                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

                            Glide.with(context)
                                .asBitmap()
                                .load(getTag(R.id.img1))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(object : SimpleTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        // Precondition: the R.id.img2 tag must hold an ArrayList
                                        // of BoundingBox.
                                        drawBoundingBoxOnImage(
                                            resource, this@ScalableImageView,
                                            getTag(R.id.img2) as java.util.ArrayList<BoundingBox?>
                                        )
                                    }
                                })

                        } catch (e: Exception) {

                        }
                    },
                    5
                )
            }
            return
        }
    }


    fun drawBoundingBoxOnImage(
        mBitmap: Bitmap,
        imageView: ImageView,
        boundingBox: java.util.ArrayList<BoundingBox?>
    ) {
        // Only the first box drives the crop, and its y coordinate is passed to crop as the last
        // argument.
        if (boundingBox.size > 0) {
            val rect = boundingBox[0]?.get_box();
            val paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.color = Color.RED
            paint.strokeWidth = 5.0f
            var newBitmap: Bitmap? = null
            try {
                val (centerX, centerY) = mBitmap.findCenter()

                // Uses this view's own size once it has a width, and otherwise the target
                // imageView's size.
                if (width > 0)
                    newBitmap = mBitmap.crop(
                        centerX,
                        centerY, this.width, this.height, null, rect!!.get_y().toFloat()
                    )
                else
                    newBitmap = mBitmap.crop(
                        centerX,
                        centerY, imageView.width, imageView.height, null, rect!!.get_y().toFloat()
                    )


            } catch (e: Exception) {

            }
            // newBitmap stays null when crop throws or returns null. In that case FaceCenterCrop
            // gets the full box list and the imageView size.
            if (newBitmap != null)
                imageView.setImageBitmap(newBitmap);
            else {
                paint.color = Color.GREEN
                imageView.setImageBitmap(
                    FaceCenterCrop(boundingBox as List<BoundingBox>).transform(
                        mBitmap,
                        imageView.width,
                        imageView.height
                    )
                );


            }

        } else {
            // An empty box list means no face, so the loaded bitmap is shown unchanged.
            imageView.setImageBitmap(mBitmap);
        }
    }


}

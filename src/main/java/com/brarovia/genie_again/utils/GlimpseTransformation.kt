package com.brarovia.genie_again.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import glimpse.core.findCenter
import java.security.MessageDigest

/**
 * Glide center-crop around the point Glimpse finds most interesting in the picture (usually the
 * face) instead of the middle. The picture is scaled to fill the target and the crop window is
 * centred on that point as far as the picture's edges allow.
 */
class GlimpseTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Fractions of the width and height, 0 to 1.
        val (xFraction, yFraction) = toTransform.findCenter()
        val sourceWidth = toTransform.width
        val sourceHeight = toTransform.height

        val scale = maxOf(outWidth.toFloat() / sourceWidth, outHeight.toFloat() / sourceHeight)
        val cropWidth = minOf(outWidth / scale, sourceWidth.toFloat())
        val cropHeight = minOf(outHeight / scale, sourceHeight.toFloat())
        val left = (xFraction * sourceWidth - cropWidth / 2f).coerceIn(0f, sourceWidth - cropWidth)
        val top = (yFraction * sourceHeight - cropHeight / 2f).coerceIn(0f, sourceHeight - cropHeight)

        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(
            toTransform,
            Rect(Math.round(left), Math.round(top), Math.round(left + cropWidth), Math.round(top + cropHeight)),
            Rect(0, 0, outWidth, outHeight),
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return result
    }

    override fun equals(other: Any?): Boolean = other is GlimpseTransformation

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private const val ID = "com.brarovia.genie_again.utils.GlimpseTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}

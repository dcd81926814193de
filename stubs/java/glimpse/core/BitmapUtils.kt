// Stand-in for Glimpse (com.github.the-super-toys.glimpse-android:glimpse-core), which no registry here
// serves: finds a picture's centre of interest and crops around it. The centre is the centre of mass of
// local contrast (edges and detail) in a small copy of the bitmap, not a model's guess.
package glimpse.core

import android.graphics.Bitmap
import android.graphics.Color

object BitmapUtils {

    private const val SAMPLE = 64

    /**
     * The centre of interest as fractions of the bitmap's width and height (0..1 each). A bitmap
     * without any contrast gives its middle, (0.5, 0.5).
     */
    fun findCenter(bitmap: Bitmap): Pair<Float, Float> {
        val scale = minOf(1f, SAMPLE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val w = maxOf(1, Math.round(bitmap.width * scale))
        val h = maxOf(1, Math.round(bitmap.height * scale))
        val small = if (w == bitmap.width && h == bitmap.height) bitmap else Bitmap.createScaledBitmap(bitmap, w, h, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        val luma = FloatArray(w * h) { i ->
            val c = pixels[i]
            0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c)
        }
        var total = 0.0
        var sumX = 0.0
        var sumY = 0.0
        for (y in 0 until h) {
            for (x in 0 until w) {
                val here = luma[y * w + x]
                val dx = if (x + 1 < w) Math.abs(luma[y * w + x + 1] - here) else 0f
                val dy = if (y + 1 < h) Math.abs(luma[(y + 1) * w + x] - here) else 0f
                val weight = (dx + dy).toDouble()
                total += weight
                sumX += weight * (x + 0.5)
                sumY += weight * (y + 0.5)
            }
        }
        if (total == 0.0) return Pair(0.5f, 0.5f)
        return Pair((sumX / total / w).toFloat(), (sumY / total / h).toFloat())
    }

    /**
     * Cuts the largest window of outWidth:outHeight proportions that fits in the bitmap, centred as
     * near as it can be on (centerX, centerY) (fractions, as findCenter gives), and scales it to
     * outWidth x outHeight. faceY and faceX, when given, are a face's top and left edge in the
     * bitmap's pixels: the window is moved the least needed to keep that point inside it. config, when
     * given, is the pixel format of the result.
     */
    fun crop(
        bitmap: Bitmap,
        centerX: Float,
        centerY: Float,
        outWidth: Int,
        outHeight: Int,
        config: Bitmap.Config?,
        faceY: Float? = null,
        faceX: Float? = null
    ): Bitmap {
        require(outWidth > 0 && outHeight > 0) { "output size must be positive: $outWidth x $outHeight" }
        val fit = minOf(bitmap.width.toFloat() / outWidth, bitmap.height.toFloat() / outHeight)
        val winW = maxOf(1, minOf(bitmap.width, Math.round(outWidth * fit)))
        val winH = maxOf(1, minOf(bitmap.height, Math.round(outHeight * fit)))
        var left = centerX * bitmap.width - winW / 2f
        var top = centerY * bitmap.height - winH / 2f
        if (faceX != null) {
            if (faceX < left) left = faceX
            if (faceX > left + winW) left = faceX - winW
        }
        if (faceY != null) {
            if (faceY < top) top = faceY
            if (faceY > top + winH) top = faceY - winH
        }
        val x = Math.round(left.coerceIn(0f, (bitmap.width - winW).toFloat()))
        val y = Math.round(top.coerceIn(0f, (bitmap.height - winH).toFloat()))
        var result = Bitmap.createBitmap(bitmap, x, y, winW, winH)
        if (winW != outWidth || winH != outHeight) {
            result = Bitmap.createScaledBitmap(result, outWidth, outHeight, true)
        }
        if (config != null && result.config != config) {
            result = result.copy(config, false)
        }
        return result
    }
}

/** See [BitmapUtils.findCenter]. */
fun Bitmap.findCenter(): Pair<Float, Float> = BitmapUtils.findCenter(this)

/** See [BitmapUtils.crop]. */
fun Bitmap.crop(
    centerX: Float,
    centerY: Float,
    outWidth: Int,
    outHeight: Int,
    config: Bitmap.Config?,
    faceY: Float? = null,
    faceX: Float? = null
): Bitmap = BitmapUtils.crop(this, centerX, centerY, outWidth, outHeight, config, faceY, faceX)

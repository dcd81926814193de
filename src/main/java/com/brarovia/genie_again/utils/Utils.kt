package com.brarovia.genie_again.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Image, keyboard and time helpers shared by the screens.
 */
class Utils {

    /**
     * The address an image is loaded from. Profile, thumbnail and video URLs come from the server
     * already complete, so the stored URL is the original one; a missing URL gives "" so the load
     * falls through to the request's error drawable.
     */
    fun getOriginalURL(url: String?, context: Context): String {
        return url ?: ""
    }

    companion object {

        /**
         * JPEG quality used for uploads when the image may be compressed.
         */
        private const val UPLOAD_JPEG_QUALITY = 80

        fun hideKeyboard(activity: Activity?) {
            if (activity == null) return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With nothing focused, the window's own token is used.
            val view: View = activity.currentFocus ?: activity.window.decorView
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * A new, empty file in the cache directory for one compressed upload, or null when it
         * cannot be created.
         */
        fun getCompressedImagePath(context: Context): File? {
            return try {
                File.createTempFile("compressed_", ".jpg", context.cacheDir)
            } catch (e: IOException) {
                null
            }
        }

        /**
         * count new files as getCompressedImagePath gives, one per image, or null when any of them
         * cannot be created.
         */
        fun getCompressedImagesPath(context: Context, count: Int): ArrayList<File>? {
            val files = ArrayList<File>()
            for (i in 0 until count) {
                files.add(getCompressedImagePath(context) ?: return null)
            }
            return files
        }

        /**
         * Scales the bitmap down so neither side exceeds the screen's longer side, then writes it
         * to file as a JPEG at upload quality. True when the file was written.
         */
        fun adjustSizeAndCompressImage(bitmap: Bitmap, file: File, activity: AppCompatActivity): Boolean {
            return writeJpeg(scaleToScreen(bitmap, activity), file, UPLOAD_JPEG_QUALITY)
        }

        /**
         * Like adjustSizeAndCompressImage, but the JPEG is written at full quality.
         */
        fun adjustSizeAndNeverCompressThumbnail(bitmap: Bitmap, file: File, activity: AppCompatActivity): Boolean {
            return writeJpeg(scaleToScreen(bitmap, activity), file, 100)
        }

        /**
         * True while Glide's disk cache still holds images, so already cached profile pictures can
         * be shown without caching them again.
         */
        fun cachedImagesStillWorking(context: Context): Boolean {
            val cacheDir = Glide.getPhotoCacheDir(context) ?: return false
            val entries = cacheDir.list() ?: return false
            return entries.isNotEmpty()
        }

        /**
         * Turns a server UTC time ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") into the device's local time,
         * e.g. "05:30 PM, 12 Mar 2024". Text that is not such a time is returned unchanged.
         */
        fun convertServerTimeInLocalTime(serverTime: String): String {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            val localFormat = SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.ENGLISH)
            localFormat.timeZone = TimeZone.getDefault()
            return try {
                localFormat.format(serverFormat.parse(serverTime)!!)
            } catch (e: ParseException) {
                serverTime
            }
        }

        private fun scaleToScreen(bitmap: Bitmap, activity: AppCompatActivity): Bitmap {
            val metrics = activity.resources.displayMetrics
            val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels)
            val longerSide = maxOf(bitmap.width, bitmap.height)
            if (maxSide <= 0 || longerSide <= maxSide) return bitmap
            val scale = maxSide.toFloat() / longerSide
            return Bitmap.createScaledBitmap(
                bitmap,
                Math.round(bitmap.width * scale),
                Math.round(bitmap.height * scale),
                true
            )
        }

        private fun writeJpeg(bitmap: Bitmap, file: File, quality: Int): Boolean {
            return try {
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                }
            } catch (e: IOException) {
                false
            }
        }
    }
}

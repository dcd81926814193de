/*
 * Launches camera and gallery pickers through the held context, which must be an Activity, and
 * converts or looks up the resulting images. Results come back to that activity's onActivityResult
 * with request code 1001 (plain camera), 1002 (gallery) or AppConstants.CAMERA_REQUEST_CODE
 * (full-size capture). Before starting the capture, openCameraNew creates an empty MediaStore
 * entry and stores its Uri in AppConstants.imageUri and in the "IMAGE_URI" preference, so the
 * result handler can find the photo.
 */
package com.brarovia.genie_again.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity

import java.io.ByteArrayOutputStream

class PickPictureUtils(var context: Context?) {

    public fun openCamera() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the result
        // Intent's extras.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        (context as Activity).startActivityForResult(intent, 1001)
    }

    public fun openGallery() {
        (context!! as AppCompatActivity).let {
            // openGallery casts the context to AppCompatActivity and asks PermissionManager for
            // read/write permissions before opening the chooser.
            val permissionManager = PermissionManager(it)
            permissionManager.readWritePermissions()
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            (context as Activity).startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                1002
            )
        }
    }

    public fun openCameraNew() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        val prefManager = PrefManager.getInstance(context!!)
        // insert creates an empty image row and returns its content Uri; the safe call leaves the
        // value null if the resolver is null.
        AppConstants.imageUri =
            context!!.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        // The Uri is stored as text, so a null Uri is saved as the string "null".
        prefManager.savePreference("IMAGE_URI", "${AppConstants.imageUri}")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera write the full-resolution photo into the row created
        // above.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppConstants.imageUri)
        (context as Activity).startActivityForResult(intent, AppConstants.CAMERA_REQUEST_CODE)
    }

    public fun rotate(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        var bitmap = bitmap
        val w = bitmap.width
        val h = bitmap.height
        // Rotates 90 degrees clockwise, so a 400x300 bitmap comes back as 300x400; the final true
        // argument turns on filtering.
        matrix.postRotate(90f)
        bitmap= Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true)
        return bitmap
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Saves the bitmap to the gallery, with the current time in milliseconds as its title, and
        // parses the returned string into a Uri.
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "" + System.currentTimeMillis(), null)
        return Uri.parse(path)
    }

    fun getRealPathFromURI(uri: Uri): String? {
        val cursor = context!!.contentResolver!!.query(uri, null, null, null, null)
        // use closes the cursor on both return paths; only the first row is read.
        cursor!!.use {
            it.moveToFirst()
            val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Returns null when the provider exposes no DATA column.
            if (idx < 0) return null
            return it.getString(idx)
        }
    }

}

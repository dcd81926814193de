/*
 * Shows the device's images in a four-column grid, lets the user tick some of them, and returns
 * the ticked content URIs as strings to the caller. onCreate first connects the adapter to
 * imageList and to the selection callbacks. getImagesUri then fills that list from MediaStore and
 * tells the adapter to redraw. The cap on picks is read from
 * FillProfileDetailFragment.remainingImages, a shared static count that must be set before this
 * screen opens. The done button sends selectedImages under "GALLERY_IMAGES" with RESULT_OK, while
 * the back button finishes without setting a result.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.databinding.ActivityGalleryBinding

import android.content.ContentUris
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.brarovia.genie_again.adapter.GalleryAdapter
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.interfaces.OnImageSelected
import com.brarovia.genie_again.models.ImageModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.setSafeClickListener

import java.io.Serializable

class GalleryActivity : AppCompatActivity() {
    private lateinit var _binding: ActivityGalleryBinding
    /**
     * Backing list handed to GalleryAdapter by reference, so rows appear only after getImagesUri
     * adds to it and notifies the adapter.
     */
    val imageList: MutableList<ImageModel> = mutableListOf()
    /**
     * URIs picked so far, in pick order; its size is checked against remainingImages on every new
     * pick.
     */
    val selectedImages = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        _binding.tvDoneImages.setSafeClickListener {
            val resultIntent = Intent()
            // ArrayList is Serializable, so the caller reads the list back with
            // getSerializableExtra under the same key.
            resultIntent.putExtra("GALLERY_IMAGES",  selectedImages as Serializable)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        _binding.imgBackActivity.setSafeClickListener {
            finish()
        }

        _binding.recyclerviewGalleryImages.layoutManager = GridLayoutManager(this@GalleryActivity, 4)
        _binding.recyclerviewGalleryImages.adapter = GalleryAdapter(imageList, object : OnImageSelected {
            override fun onImageSelected(url: String?): Boolean {
                // A pick is accepted only while fewer than remainingImages items are held. With 3
                // remaining, picks one to three return true and the fourth shows a toast and hands
                // false back to the adapter.
                return if (FillProfileDetailFragment.remainingImages > selectedImages.size) {
                    selectedImages.add(url!!)
                    true
                } else {
                    CustomToast(
                        applicationContext,
                        "You have already selected the maximum number of images allowed",
                        Toast.LENGTH_LONG
                    ).show()
                    false
                }
            }

            override fun onImageUnselected(url: String?) {
                selectedImages.remove(url!!)
            }
        },this@GalleryActivity)
        // Runs after the adapter is set, so the notify call at the end of getImagesUri has an
        // adapter to refresh.
        getImagesUri()
        CustomToast(
            applicationContext,
            "You can choose multiple images at one time upto a max of "+FillProfileDetailFragment.remainingImages+"\nTip: Avoid too many selfies to get more matches",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Reads every image row from the external volume, newest modified first, and appends one
     * content URI per row to imageList. The returned list is the same instance the adapter shows,
     * and a second call would append the rows again because the list is never cleared.
     */
    private fun getImagesUri(): List<ImageModel> {
        // Initializing the URI
        val externalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)

        val cursor = contentResolver.query(
            externalUri,
            projection,
            null,
            null,
            MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        )

        // A null cursor leaves the list empty; use closes the cursor even if reading throws.
        cursor?.use { imageCursor ->
            val idColumn = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            while (imageCursor.moveToNext()) {
                val id = imageCursor.getLong(idColumn)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                imageList.add(ImageModel(contentUri))
            }
        }

        _binding.recyclerviewGalleryImages.adapter?.notifyDataSetChanged()
        return imageList
    }
}

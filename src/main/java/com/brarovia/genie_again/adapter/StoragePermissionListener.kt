package com.brarovia.genie_again.adapter

import android.content.Intent
import com.brarovia.genie_again.activities.GalleryActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnPermissionEventListner

/**
 * Last permission step of "Choose from Library": with storage/media access granted the in-app
 * gallery opens for picking several photos, which come back as "GALLERY_IMAGES" with request
 * code 1001.
 */
class StoragePermissionListener(private val adapter: FillProfileDetailAdapter) : OnPermissionEventListner {
    override fun onPermissionGranted(permissionStatus: String, requestCode: Int?) {
        val context = adapter.context!!
        context.startActivityForResult(Intent(context, GalleryActivity::class.java), 1001)
    }

    override fun onPermissionDenied(permissionStatus: String) {
        MainActivity.showAlert(adapter.context!!.supportFragmentManager, "Unable to process because you denied permission...")
    }
}

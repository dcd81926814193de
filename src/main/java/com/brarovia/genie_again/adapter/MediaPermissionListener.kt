/*
 * Permission callback for the camera path of the profile-photo adapter. A grant opens the camera
 * through PickPictureUtils, and a denial shows an alert in the adapter's activity.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.utils.PickPictureUtils

/**
 * Last permission step of "Take a Photo": with storage/media access granted the camera opens.
 */
class MediaPermissionListener(private val adapter: FillProfileDetailAdapter) : OnPermissionEventListner {
    override fun onPermissionGranted(permissionStatus: String, requestCode: Int?) {
        PickPictureUtils(adapter.context).openCameraNew()
    }

    override fun onPermissionDenied(permissionStatus: String) {
        // Throws if the adapter has no context by now.
        MainActivity.showAlert(adapter.context!!.supportFragmentManager, "Unable to process because you denied permission...")
    }
}

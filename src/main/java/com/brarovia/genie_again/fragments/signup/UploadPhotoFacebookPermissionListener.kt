/*
 * Handles the result of a permission request for UploadPhotoFragment. A denial shows a long toast.
 * A grant opens FacebookAlbumPickerActivity in single-selection mode. The picker is started from
 * the host activity with request code 456, so the result reaches the activity's onActivityResult
 * rather than the fragment's.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.Intent
import android.widget.Toast
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.evtatix.facebookimagepicker.facebook.FacebookAlbumPickerActivity

class UploadPhotoFacebookPermissionListener(private val fragment: UploadPhotoFragment) : OnPermissionEventListner{
    override fun onPermissionDenied(permissionStatus: String) {
        CustomToast(fragment.context, "Permission Denied...", Toast.LENGTH_LONG).show()
    }

    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
        val intent = Intent(fragment.requireContext(), FacebookAlbumPickerActivity::class.java)
        intent.putExtra("MULTIPLE_SELECTION", false)
        fragment.requireActivity().startActivityForResult(intent, 456)
    }

}

/*
 * Handles the result of a permission request for UploadPhotoFragment. A denial shows a long toast.
 * A grant opens InstaImagePickerActivity in single-selection mode. The picker is started from the
 * host activity with request code 457, which keeps its result apart from the Facebook picker's
 * 456.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.Intent
import android.widget.Toast
import com.brarovia.genie_again.activities.InstaImagePickerActivity
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.utils.CustomToast

class UploadPhotoInstaPermissionListener(private val fragment: UploadPhotoFragment) : OnPermissionEventListner{
    override fun onPermissionDenied(permissionStatus: String) {
        CustomToast(fragment.context, "Permission Denied...", Toast.LENGTH_LONG).show()
    }

    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
        val intent = Intent(fragment.requireContext(), InstaImagePickerActivity::class.java)
        intent.putExtra("MULTIPLE_SELECTION", false)
        fragment.requireActivity().startActivityForResult(intent, 457)
    }

}

/*
 * When run, asks ProgressDialogUtils to dismiss the dialog for the fragment's activity, which may
 * be null after detach. Any exception is caught and ignored, so a late run cannot crash.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.Context
import com.brarovia.genie_again.utils.ProgressDialogUtils

class UploadPhotoDismissProgressRunnable(private val fragment:UploadPhotoFragment) : Runnable{
    override fun run() {
        try {
            ProgressDialogUtils.dismissDialog(fragment.activity as Context?)
        } catch (e: Exception) {
        }
    }

}

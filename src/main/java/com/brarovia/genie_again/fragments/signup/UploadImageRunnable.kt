/*
 * Defers the upload of finalFile through the fragment's uploadImageToSerVer until whatever holds
 * this Runnable calls run.
 */
package com.brarovia.genie_again.fragments.signup

import java.io.File

class UploadImageRunnable(private val fragment: UploadPhotoFragment, private val finalFile: File) : Runnable{
    override fun run() {
        fragment.uploadImageToSerVer(finalFile)
    }

}

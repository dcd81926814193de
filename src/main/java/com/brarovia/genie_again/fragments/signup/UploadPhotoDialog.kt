/*
 * Provides a DialogInterface whose dismiss and cancel calls have no effect.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.DialogInterface

class UploadPhotoDialog : DialogInterface{
    override fun dismiss() {

    }

    override fun cancel() {

    }

}

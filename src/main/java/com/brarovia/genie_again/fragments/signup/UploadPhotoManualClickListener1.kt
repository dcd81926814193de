/*
 * Closes the dialog whose button was pressed. A null dialog makes the !! throw.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.DialogInterface

class UploadPhotoManualClickListener1 : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}

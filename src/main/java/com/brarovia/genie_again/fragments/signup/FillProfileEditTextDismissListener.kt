/*
 * Dialog button listener that closes the dialog, whichever button was pressed.
 */
package com.brarovia.genie_again.fragments.signup

import android.content.DialogInterface

class FillProfileEditTextDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

/*
 * Runnable that closes the progress dialog through ProgressDialogUtils, using the fragment's host
 * activity.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.utils.ProgressDialogUtils

class DismissProgressRunnable(private val fragment: ViewProfileBottomSheetFragment) : Runnable {
    override fun run() {
        ProgressDialogUtils.dismissDialog(fragment.activity!!)
    }
}

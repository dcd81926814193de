/*
 * Runnable that re-enables id_tv_done1 when run, ignoring a null view or any exception.
 */
package com.brarovia.genie_again.fragments.signup

class FillProfileEnableDoneRunnable(
    private val fragment: FillProfileDetailFragment
) : Runnable {

    override fun run() {
        try {
            fragment.id_tv_done1?.isEnabled = true
        } catch (e: Exception) {
        }
    }
}

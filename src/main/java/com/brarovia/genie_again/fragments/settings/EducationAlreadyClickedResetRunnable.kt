/*
 * Runnable that sets WishSettingsFragment's educationAlreadyClicked flag back to false each time
 * it runs.
 */
package com.brarovia.genie_again.fragments.settings

class EducationAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.educationAlreadyClicked = false
    }

}

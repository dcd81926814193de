/*
 * Runnable that sets WishSettingsFragment's heightAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class HeightAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.heightAlreadyClicked = false
    }

}

/*
 * Runnable that sets WishSettingsFragment's orientationAlreadyClicked flag back to false each time
 * it runs.
 */
package com.brarovia.genie_again.fragments.settings

class OrientationAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.orientationAlreadyClicked = false
    }

}

/*
 * Runnable that sets WishSettingsFragment's smokingAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class SmokingAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.smokingAlreadyClicked = false
    }

}

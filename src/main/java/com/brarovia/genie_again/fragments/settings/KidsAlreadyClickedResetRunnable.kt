/*
 * Runnable that sets WishSettingsFragment's kidsAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class KidsAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.kidsAlreadyClicked = false
    }

}

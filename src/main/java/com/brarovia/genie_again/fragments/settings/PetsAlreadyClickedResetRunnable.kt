/*
 * Runnable that sets WishSettingsFragment's petsAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class PetsAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.petsAlreadyClicked = false
    }

}

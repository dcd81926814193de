/*
 * Runnable that sets WishSettingsFragment's lookingForAlreadyClicked flag back to false each time
 * it runs.
 */
package com.brarovia.genie_again.fragments.settings

class LookingForAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.lookingForAlreadyClicked = false
    }

}

/*
 * Runnable that sets WishSettingsFragment's religionAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class ReligionAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.religionAlreadyClicked = false
    }

}

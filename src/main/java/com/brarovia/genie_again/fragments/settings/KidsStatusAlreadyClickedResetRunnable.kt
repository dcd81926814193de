/*
 * Runnable that sets WishSettingsFragment's kidsStatusAlreadyClicked flag back to false each time
 * it runs.
 */
package com.brarovia.genie_again.fragments.settings

class KidsStatusAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.kidsStatusAlreadyClicked = false
    }

}

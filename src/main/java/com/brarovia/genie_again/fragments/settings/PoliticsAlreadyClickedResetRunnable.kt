/*
 * Runnable that sets WishSettingsFragment's politicsAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class PoliticsAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.politicsAlreadyClicked = false
    }

}

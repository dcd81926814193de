/*
 * Runnable that sets WishSettingsFragment's countryAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class CountryAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.countryAlreadyClicked = false
    }

}

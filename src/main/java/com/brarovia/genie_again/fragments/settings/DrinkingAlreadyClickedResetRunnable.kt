/*
 * Runnable that sets WishSettingsFragment's drinkingAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class DrinkingAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.drinkingAlreadyClicked = false
    }

}

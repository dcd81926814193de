/*
 * Runnable that sets WishSettingsFragment's exerciseAlreadyClicked flag back to false each time it
 * runs.
 */
package com.brarovia.genie_again.fragments.settings

class ExerciseAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.exerciseAlreadyClicked = false
    }

}

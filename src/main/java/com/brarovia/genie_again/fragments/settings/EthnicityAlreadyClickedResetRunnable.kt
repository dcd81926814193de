/*
 * Runnable that sets WishSettingsFragment's ethnicityAlreadyClicked flag back to false each time
 * it runs.
 */
package com.brarovia.genie_again.fragments.settings

class EthnicityAlreadyClickedResetRunnable(private val wishFragment : WishSettingsFragment) : Runnable
{
    override fun run() {
        wishFragment.ethnicityAlreadyClicked = false
    }

}

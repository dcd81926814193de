/*
 * Runnable that sets WishSettingsFragment's relationshipAlreadyClicked flag back to false each
 * time it runs.
 */
package com.brarovia.genie_again.fragments.settings

class RelationshipAlreadyClickedResetRunnable(private val wishFragment: WishSettingsFragment) : Runnable {
    override fun run() {
        wishFragment.relationshipAlreadyClicked = false
    }

}

/*
 * Implements the fragment-removed callback with an empty body, so every removal notification is
 * accepted and ignored.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import com.brarovia.genie_again.interfaces.FragmentRemovedListener

class CheckCounterFragmentRemovedListener : FragmentRemovedListener {
    override fun onFragmentRemoved(removed: Boolean?) {
    }
}

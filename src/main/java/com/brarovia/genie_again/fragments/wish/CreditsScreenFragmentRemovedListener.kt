/*
 * Resumes the shared shake detector when the removal callback reports true.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.interfaces.FragmentRemovedListener

class CreditsScreenFragmentRemovedListener : FragmentRemovedListener {
    override fun onFragmentRemoved(isRemoved: Boolean?) {
        // A null flag throws here, and false does nothing.
        if (isRemoved!!) {
            if (WishFragment.mShaker != null) {
                WishFragment.mShaker!!.resume()
            }

        }

    }
}

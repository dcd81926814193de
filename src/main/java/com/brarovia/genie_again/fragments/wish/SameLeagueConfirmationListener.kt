/*
 * Confirmation listener that resumes the shared shake detector on click, whatever showLoader says.
 * Cancelling does nothing.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.adapter.KismetRequestAdapter

class SameLeagueConfirmationListener : KismetRequestAdapter.ConfirmationClickListener {

    override fun onCancelled() {
    }

    override fun onClick(showLoader: Boolean) {
        if (WishFragment.mShaker != null) {
            WishFragment.mShaker!!.resume()
        }
    }
}

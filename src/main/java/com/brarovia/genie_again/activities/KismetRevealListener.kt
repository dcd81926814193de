/*
 * ConfirmationClickListener that ignores both the reveal click, whatever its revealed value, and
 * cancellation.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.adapter.KismetRequestAdapter

class KismetRevealListener : KismetRequestAdapter.ConfirmationClickListener {
    override fun onClick(revealed: Boolean) {
        //Do nothing
    }

    override fun onCancelled() {
        //Do nothing
    }

}

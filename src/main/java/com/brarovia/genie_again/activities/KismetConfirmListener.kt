/*
 * ConfirmationClickListener whose click and cancel callbacks both do nothing, so either event is
 * ignored.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.adapter.KismetRequestAdapter

class KismetConfirmListener : KismetRequestAdapter.ConfirmationClickListener {
    override fun onClick(clicked: Boolean) {
        //Do Nothing
    }

    override fun onCancelled() {
        //Do Nothing
    }

}

/*
 * Confirmation listener whose click and cancel callbacks both do nothing, ignoring the revealed
 * flag.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.adapter.KismetRequestAdapter

class NetworkErrorConfirmationListener : KismetRequestAdapter.ConfirmationClickListener {
    override fun onClick(revealed: Boolean) {}
    override fun onCancelled() {}
}

/*
 * Confirmation listener whose click and cancel callbacks both have empty bodies, so neither choice
 * does anything here.
 */
package com.brarovia.genie_again.fragments.settings

import com.brarovia.genie_again.adapter.KismetRequestAdapter

class CreateDataConfirmationListener : KismetRequestAdapter.ConfirmationClickListener
{
    override fun onClick(revealed: Boolean) {
    }

    override fun onCancelled() {
    }

}

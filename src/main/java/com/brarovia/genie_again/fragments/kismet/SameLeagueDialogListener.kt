/*
 * Resumes the wish screen's shared shaker, if one exists, when the dialog is confirmed. Cancelling
 * does nothing.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment

class SameLeagueDialogListener:KismetRequestAdapter.ConfirmationClickListener {
    override fun onClick(revealed: Boolean) {

        WishFragment.mShaker?.resume()

    }

    override fun onCancelled() {


    }

}

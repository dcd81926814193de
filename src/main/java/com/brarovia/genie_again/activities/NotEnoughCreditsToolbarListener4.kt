/*
 * Answers the not-enough-credits confirmation dialog. Either choice resets
 * MainActivity.showingAlert. Confirming adds a BuyCreditsFragment into id_frame_auth.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R

import android.os.Bundle

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment

internal class NotEnoughCreditsToolbarListener4(
    private var containsToolbar: Boolean,
    private var activity: MainActivity
) : KismetRequestAdapter.ConfirmationClickListener {

    override fun onCancelled() {
        MainActivity.showingAlert = false
    }

    override fun onClick(revealed: Boolean) {
        MainActivity.showingAlert = false

        val buyCreditsFragment = BuyCreditsFragment()
        val arguments = Bundle()
        // The toolbar flag reaches the fragment only through its arguments Bundle under the key
        // "toolbar".
        arguments.putBoolean("toolbar", containsToolbar)
        buyCreditsFragment.setArguments(arguments)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.id_frame_auth, buyCreditsFragment).commit()
    }
}

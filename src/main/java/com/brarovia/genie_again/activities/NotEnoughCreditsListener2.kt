/*
 * Answers the not-enough-credits confirmation dialog for MainActivity. Either choice resets
 * MainActivity.showingAlert. Confirming adds a BuyCreditsFragment built with the removal listener
 * into the id_frame_auth container.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener

internal class NotEnoughCreditsListener2(
    private var listener: FragmentRemovedListener,
    private var activity: MainActivity
) : KismetRequestAdapter.ConfirmationClickListener {

    override fun onCancelled() {
        MainActivity.showingAlert = false
    }

    override fun onClick(revealed: Boolean) {
        MainActivity.showingAlert = false

        val buyCreditsFragment = BuyCreditsFragment(listener)
        // add stacks the fragment over what the container already shows, rather than replacing it.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.id_frame_auth, buyCreditsFragment).commit()
    }
}

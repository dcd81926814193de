/*
 * On confirmation, dismisses the dialog, stores the user's id and card position in the adapter,
 * and calls revealProfile with the users/reveal/ path.
 */
package com.brarovia.genie_again.adapter

import android.app.Dialog
import com.brarovia.genie_again.models.UserModel

class RevealConfirmationListener(
    private val dialog: Dialog,
    private val adapter: SwipableHistoryMainAdapter,
    private val user: UserModel,
    private val position: Int
) : KismetRequestAdapter.ConfirmationClickListener {
    override fun onCancelled() {

    }

    override fun onClick(reveal: Boolean) {
        dialog.dismiss()
        // userID must be non-null; tempPosition is later read by AnimRevealListener.
        adapter.tempUserId = user.userID!!
        adapter.tempPosition = position
        adapter.revealProfile(
            user.userID!!, adapter.prefManager,
            "users/reveal/"
        )
    }
}

/*
 * Dialog button handler that mirrors RevealConfirmationListener but uses the users/unreveal/ path.
 * Whichever button was pressed, it dismisses the dialog, stores the user's id and position in the
 * adapter, and calls revealProfile.
 */
package com.brarovia.genie_again.adapter

import android.content.DialogInterface
import com.brarovia.genie_again.models.UserModel

class UnrevealClickListener(
    private val adapter: SwipableHistoryMainAdapter,
    private val user: UserModel,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        adapter.tempUserId = user.userID!!
        adapter.tempPosition = position
        adapter.revealProfile(
            user.userID!!, adapter.prefManager,
            "users/unreveal/"
        )
    }
}

/*
 * Whatever the dialog answer, asks the adapter to reveal this spot's profile, passing its userID
 * (which must not be null) and the "users/reveal/" path.
 */
package com.brarovia.genie_again.adapter

import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.models.UserModel

class SwipableHistoryRevealDialogListener(
    private val adapter: SwipableHistoryMainAdapter,
    private val spot: UserModel
) : HandleClickListener {
    override fun handleClickListener(clicked: Boolean?, dialog: DialogFragment) {
        adapter.revealProfile(
            spot.userID!!, adapter.prefManager,
            "users/reveal/"
        )
    }
}

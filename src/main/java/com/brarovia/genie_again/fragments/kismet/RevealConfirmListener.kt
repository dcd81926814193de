/*
 * When the reveal confirmation is accepted, asks the fragment to reveal this user through the
 * "users/reveal/" path. The revealed flag and cancellation are both ignored.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class RevealConfirmListener(
    private val fragment: ViewProfileFragment,
    private val user: UserModel,
    private val prefManager: PrefManager
):KismetRequestAdapter.ConfirmationClickListener {
    override fun onClick(revealed: Boolean) {

        fragment.revealProfile(user.userID, prefManager, "users/reveal/")

    }

    override fun onCancelled() {

    }

}

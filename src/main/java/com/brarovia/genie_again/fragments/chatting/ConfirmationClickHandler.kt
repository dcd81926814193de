/*
 * Handles the confirmation dialog raised through KismetRequestAdapter by unmatching the chat's
 * recipient; cancelling does nothing.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.adapter.KismetRequestAdapter

internal class ConfirmationClickHandler(private val chattingFragment: ChattingFragment) :
    KismetRequestAdapter.ConfirmationClickListener {
    /**
     * The revealed flag is ignored, so every confirmation leads to an unmatch.
     */
    override fun onClick(revealed: Boolean) {
        val userID = chattingFragment.prefManager.getPreference("USER_ID") as String?
        val authToken = "Bearer " + chattingFragment.prefManager.getPreference("x-auth")
        chattingFragment.unMatchUser(authToken, chattingFragment.recepientId, userID)
    }

    override fun onCancelled() {

    }
}

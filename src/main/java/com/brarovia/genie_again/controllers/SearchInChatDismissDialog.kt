/*
 * Runnable that dismisses the progress dialog on the MatchesController's context, with the same
 * body as MatchListDismissDialog.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.utils.ProgressDialogUtils

internal class SearchInChatDismissDialog(private val controller: MatchesController) :
    Runnable {
    override fun run() {
        ProgressDialogUtils.dismissDialog(controller.context)
    }
}

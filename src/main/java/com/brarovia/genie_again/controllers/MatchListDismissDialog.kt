/*
 * Runnable that, when run, dismisses the progress dialog shown on the MatchesController's context.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.utils.ProgressDialogUtils

internal class MatchListDismissDialog(private val controller: MatchesController) :
    Runnable {
    override fun run() {
        ProgressDialogUtils.dismissDialog(controller.context)
    }
}

/*
 * Runnable that, when run, asks MatchesController to fetch the match list again.
 */
package com.brarovia.genie_again.controllers

internal class MatchListRefresher(private val controller: MatchesController) : Runnable {
    override fun run() {
        controller.getMatchList(null, false)
    }
}

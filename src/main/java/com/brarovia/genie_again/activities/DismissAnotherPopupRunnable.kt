/*
 * Runnable that clears the activity's showingAnotherPopup flag, ignoring any exception the write
 * throws.
 */
package com.brarovia.genie_again.activities

class DismissAnotherPopupRunnable constructor(private val mainActivity: MainActivity) : Runnable {

    override fun run() {
        try {
            mainActivity.showingAnotherPopup = false
        } catch (e: Exception) {
            //Do nothing
        }
    }

}

/*
 * Runnable that opens the activity's side navigation bar and swallows any exception the call
 * throws.
 */
package com.brarovia.genie_again.activities

class OpenSideNavRunnable constructor(private val mainActivity: MainActivity) : Runnable {

    override fun run() {
        try {
            mainActivity.openSideNavBar()
        } catch (e: Exception) {
            //Do nothing
        }
    }

}

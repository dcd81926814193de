/*
 * Callback that reports the action the user chose, as a string.
 */
package com.brarovia.genie_again.fragments.wish

interface ModeSelectionListenerWhileSwitchingToSingle {
    fun onSelectedListener(actionSelected : String)
}

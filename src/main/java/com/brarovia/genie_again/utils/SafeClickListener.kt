/*
 * Debounces clicks with a 400 ms default: lastTimeClicked holds the elapsedRealtime of the last
 * accepted click, so clicks at 1000 and 1300 ms run the callback once.
 */
package com.brarovia.genie_again.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 400,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v!!)
    }
}

/*
 * Click debouncer with a 10 ms default window. A click sooner than defaultInterval after the last
 * accepted click is ignored; otherwise its time is stored and onSafeCLick runs.
 */
package com.brarovia.genie_again.utils

import android.os.SystemClock
import android.view.View

class SafeClicListenerWithLessTime(
    private var defaultInterval: Int = 10,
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

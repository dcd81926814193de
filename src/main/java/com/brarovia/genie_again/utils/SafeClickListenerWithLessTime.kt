/*
 * Same debounce with a 150 ms default window. Time comes from SystemClock.elapsedRealtime, so
 * wall-clock changes do not affect it.
 */
package com.brarovia.genie_again.utils

import android.os.SystemClock
import android.view.View

class SafeClickListenerWithLessTime(
    private var defaultInterval: Int = 150,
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

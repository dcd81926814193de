/*
 * Debounces SwitchButton check changes: a change within defaultInterval ms, 1000 by default, of
 * the last accepted one is ignored.
 */
package com.brarovia.genie_again.utils

import android.os.SystemClock
import android.view.View
import com.suke.widget.SwitchButton

class SafeCheckedListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : SwitchButton.OnCheckedChangeListener {

    private var lastTimeClicked: Long = 0

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(view!!)
    }
}

/*
 * Puts the activity's window into sticky immersive mode, with the navigation bar hidden and the
 * layout drawn beneath it. Any exception thrown while doing so is ignored.
 */
package com.brarovia.genie_again.adapter

import android.app.Activity
import android.view.View

class ToggleUiFlagsRunnable(
    private val activity: Activity
) : Runnable {
    override fun run() {
        try {
            val decorView = (activity).window
                .decorView
            decorView.systemUiVisibility = (
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } catch (ignored: Exception) {
        }
    }
}

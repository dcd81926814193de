/*
 * Puts the activity window into sticky immersive mode with the navigation bar hidden.
 */
package com.brarovia.genie_again.fragments.wish

import android.app.Activity
import android.view.View

class UiFlagsRunnable(val activity: Activity) : Runnable {
    override fun run() {
        // Hide the navigation bar in sticky immersive mode
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    // This flag lets the layout extend under the hidden navigation bar.
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    // With sticky mode, a swipe shows the bars briefly and they then hide again on
                    // their own.
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

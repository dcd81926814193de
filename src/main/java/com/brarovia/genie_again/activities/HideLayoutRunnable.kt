/*
 * Slides a visible LinearLayout out toward the top over 300 ms and then hides it with GONE. A null
 * or non-visible layout is left untouched, and any exception thrown on the way is swallowed.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R

import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class HideLayoutRunnable(private var view: LinearLayout?) : Runnable {
    override fun run() {
        try {
            if (view != null) {
                if (view!!.visibility == View.VISIBLE) {

                    val transition: android.transition.Transition =
                        Slide(Gravity.TOP)
                    transition.duration = 300
                    // addTarget limits the slide to views carrying this id inside the scene root.
                    transition.addTarget(R.id.toast_layout_kismet_request_notification)
                    TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
                    // Set after beginDelayedTransition so the change is captured by the transition
                    // and animated.
                    view!!.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }
}

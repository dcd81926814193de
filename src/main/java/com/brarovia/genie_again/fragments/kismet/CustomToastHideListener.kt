/*
 * Hides KismetFragment's toastOnKismet view by setting it GONE when the animation ends, and
 * ignores the start and repeat callbacks.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View
import android.view.animation.Animation

class CustomToastHideListener(private val fragment: KismetFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        fragment._binding!!.toastOnKismet.root.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}

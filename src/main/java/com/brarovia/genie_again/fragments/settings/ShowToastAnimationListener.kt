/*
 * Hides the toast_layout view, reached statically through WishSettingsFragment, once an animation
 * finishes; the start and repeat callbacks do nothing.
 */
package com.brarovia.genie_again.fragments.settings

import android.view.View
import android.view.animation.Animation

/**
 * Animation Listener mainly for toast_layout display
 */
class ShowToastAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Throws if toast_layout is null when the animation ends; GONE also removes the view's
        // space from the layout.
        WishSettingsFragment.toast_layout!!.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}

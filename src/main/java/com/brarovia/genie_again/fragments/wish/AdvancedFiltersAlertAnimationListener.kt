/*
 * Animation listener that hides an alert layout once its animation ends, so the layout does not
 * stay on screen.
 */
package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout

class AdvancedFiltersAlertAnimationListener(val toastLayout: RelativeLayout?) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // With a null layout, nothing is hidden.
        toastLayout?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/*
 * Sets the given alert layout to GONE when its animation ends. The start and repeat callbacks do
 * nothing.
 */
package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout

class AdvancedFiltersFreeAlertAnimationListener(val toastLayout: RelativeLayout?) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // A null layout is skipped by the null-safe call.
        toastLayout?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/*
 * Animation listener that hides a toast layout when its animation ends.
 */
package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class KismetToastAnimationListener(val toastLayout: LinearLayout?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Only the end callback acts, and a null layout means nothing is hidden.
        toastLayout?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

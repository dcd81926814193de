/*
 * Hides the given swiped-toast view at the end of its animation, and GONE also removes it from
 * layout.
 */
package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.Animation

class RightSwipeToastAnimationListener(val rightSwipedView: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // A null view is ignored.
        rightSwipedView?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

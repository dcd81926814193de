/*
 * Hides the swiped view once its right-swipe animation ends, so it neither shows nor takes up
 * layout space; a null view is skipped.
 */
package com.brarovia.genie_again.adapter.wish

import android.view.View
import android.view.animation.Animation

class WishMainAdapterRightSwipeAnimationListener constructor(private val rightSwipedView: View?) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        rightSwipedView?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

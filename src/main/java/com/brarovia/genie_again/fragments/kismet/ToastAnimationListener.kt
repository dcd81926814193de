/*
 * Hides the card swipe alert with GONE once its fade animation ends, so it stops taking layout
 * space. Start and repeat events are ignored.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View
import android.view.animation.Animation

class ToastAnimationListener(private val fragment: ViewProfileFragment):Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (fragment._binding!!.cardSwipeAlert != null) fragment._binding!!.cardSwipeAlert.visibility =
            View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}

/*
 * Fades the card swipe alert from full to zero opacity over 1000 ms at a constant rate, then lets
 * ToastAnimationListener hide it.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator

class ToastRunnable(private val fragment: ViewProfileFragment):Runnable {
    override fun run() {

        // Any exception is swallowed, including a null binding, so running after the view is
        // destroyed does nothing.
        try {
            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.duration = 1000
            fadeOut.interpolator = LinearInterpolator()
            fadeOut.setAnimationListener(ToastAnimationListener(fragment))
            if (fragment._binding!!.cardSwipeAlert != null) fragment._binding!!.cardSwipeAlert.startAnimation(
                fadeOut
            )
        } catch (e:Exception){}

    }

}

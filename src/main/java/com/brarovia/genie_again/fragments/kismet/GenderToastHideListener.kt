/*
 * Hides KismetFragment's gender toast text when its animation ends. The binding is asserted
 * non-null before tvGenderToast is checked, so a destroyed view still throws.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View
import android.view.animation.Animation

internal class GenderToastHideListener(private val fragment: KismetFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        if (fragment._binding!!.tvGenderToast != null) {
            fragment._binding!!.tvGenderToast.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}

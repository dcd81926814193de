/*
 * Hides the fragment's wish toast layout once its animation ends.
 */
package com.brarovia.genie_again.fragments.wish

import android.view.View
import android.view.animation.Animation

class WomenToastAnimationListener(val fragment: WishFragment) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // The binding must still exist at this point, because a null binding throws and nothing
        // here catches it.
        fragment._binding!!.toastLayoutWish.root?.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}

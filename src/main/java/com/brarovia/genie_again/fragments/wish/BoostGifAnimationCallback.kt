/*
 * Restores the boost controls when the boost animated drawable finishes. The drawable's image view
 * is hidden, and the boost tab, cpQjump and boost icon are shown.
 */
package com.brarovia.genie_again.fragments.wish

import android.graphics.drawable.Drawable
import android.view.View

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class BoostGifAnimationCallback(private val fragment: WishFragment) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        fragment.ivBoostGif?.visibility = View.GONE
        fragment.llBoostTab?.visibility = View.VISIBLE
        fragment.cpQjump?.visibility = View.VISIBLE
        fragment.ivBoost?.visibility = View.VISIBLE
        // The premium boost icon ends hidden, whatever its state was before.
        fragment.ivBoostPremium?.visibility = View.GONE
    }
}

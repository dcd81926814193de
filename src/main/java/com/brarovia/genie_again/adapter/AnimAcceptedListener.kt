/*
 * When the accept animation ends, hides play_icon and lapsed_txt and then calls the fragment's
 * forward with the card position fixed when the listener was built.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class AnimAcceptedListener(
    private val play_icon: ImageView,
    private val lapsed_txt: TextView,
    private val adapter: SwipableHistoryMainAdapter,
    private val position: Int
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        play_icon.visibility = View.GONE
        lapsed_txt.visibility = View.GONE
        // This runs at once, with no delay; the rejected and reveal listeners wait 300 ms first.
        adapter.frag.forward(position)
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}

/*
 * When the reveal animation ends, hides play_icon and lapsed_txt and, 300 ms later, calls the
 * fragment's forward with the adapter's tempPosition.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class AnimRevealListener(
    private val play_icon: ImageView,
    private val lapsed_txt: TextView,
    private val adapter: SwipableHistoryMainAdapter
) :
    Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {
        play_icon.visibility = View.GONE
        lapsed_txt.visibility = View.GONE
        // Copied now, so a change to tempPosition during the delay does not change which position
        // is forwarded.
        val position = adapter.tempPosition
        play_icon.postDelayed({ adapter.frag.forward(position) }, 300)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}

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
        Thread.sleep(300)
        // Reads tempPosition when the animation ends, not when built, so a later reveal
        // overwriting it changes the target.
        adapter.frag.forward(adapter.tempPosition)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}

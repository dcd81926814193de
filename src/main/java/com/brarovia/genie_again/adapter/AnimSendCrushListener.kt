package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class AnimSendCrushListener(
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
        // Longer 500 ms pause than the others. _binding is force-unwrapped, so ending after the
        // fragment's binding is cleared throws NullPointerException.
        Thread.sleep(500)
        adapter.frag.swipeTop(
            adapter.frag._binding!!.activityMainCardStackView,
            adapter.currentCardPosition
        )
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }

}

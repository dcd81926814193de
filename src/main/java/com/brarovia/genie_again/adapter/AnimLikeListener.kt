package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.models.UserModel

class AnimLikeListener(
    private val play_icon: ImageView,
    private val lapsed_txt: TextView,
    private val adapter: SwipableHistoryMainAdapter,
    private val spot: UserModel
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        play_icon.visibility = View.GONE
        lapsed_txt.visibility = View.GONE
        // Pauses the calling thread 300 ms after the overlays are hidden, so the right swipe for
        // this user starts after that delay.
        Thread.sleep(300)
        adapter.frag.rightSwipe(spot)
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}

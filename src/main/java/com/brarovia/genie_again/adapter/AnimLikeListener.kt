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
        // Schedules the right swipe for this user 300 ms after the overlays are hidden, so it
        // starts after that delay.
        play_icon.postDelayed({ adapter.frag.rightSwipe(spot) }, 300)
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}

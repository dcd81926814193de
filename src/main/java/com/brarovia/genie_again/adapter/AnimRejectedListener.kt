/*
 * When the reject animation ends, hides play_icon and lapsed_txt, then queues the fragment's
 * backward call for the stored position on play_icon's message queue.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class AnimRejectedListener(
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
        // backward runs on the UI thread 300 ms after the overlays are hidden, using the position
        // captured at construction rather than any later adapter state.
        play_icon.postDelayed({ adapter.frag.backward(position) }, 300)
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}

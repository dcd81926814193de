/*
 * When the send-crush animation ends, hides play_icon and lapsed_txt and then, after a delay,
 * swipes the top card of the fragment's card stack view at the adapter's currentCardPosition.
 */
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
        // Longer 500 ms pause than the others. The swipe is skipped if the
        // fragment's binding has been cleared by then.
        play_icon.postDelayed({
            val binding = adapter.frag._binding ?: return@postDelayed
            // currentCardPosition is read when the delayed block runs, not when the animation
            // ended, so any change made to it in between is picked up.
            adapter.frag.swipeTop(
                binding.activityMainCardStackView,
                adapter.currentCardPosition
            )
        }, 500)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }

}

/*
 * Animator callback that, once the animation ends, hides the row's playIcon and lapsedTxt. After
 * 300 ms it removes the item at pos from NearyByHistoryAdapter.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.models.UserModel
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

class RejectedAnimListener(
        private val playIcon: ImageView,
        private val lapsedTxt: TextView,
        private val adapter: NearyByHistoryAdapter,
        private val pos: Int,
        private val item: UserModel
) : Animator.AnimatorListener{

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        playIcon.visibility = View.GONE
        lapsedTxt.visibility = View.GONE
        // The slide-in-left animator is set just before remove, so this row leaves sliding the
        // opposite way from the right-sliding listeners. It takes 500 ms, and the animator stays
        // on the RecyclerView until another listener swaps it.
        adapter.recyclerView.postDelayed({
        adapter.recyclerView.itemAnimator = SlideInLeftAnimator()
        adapter.recyclerView.itemAnimator!!.addDuration = 500
        adapter.recyclerView.itemAnimator!!.removeDuration = 500
        adapter.remove(pos, item)
        }, 300)
    }

    /**
     * A cancel is followed by onAnimationEnd, so the removal still runs.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Animator callback that clears a row once its animation ends. It hides playIcon and lapsedTxt,
 * then after 300 ms removes the item at pos from NearyByHistoryAdapter, sliding it out to the
 * right.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.models.UserModel
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

class LikeAnimListener(
        private val playIcon: ImageView,
        private val lapsedTxt: TextView,
        private val adapter: NearyByHistoryAdapter,
        private val pos: Int,
        private val item: UserModel
) : Animator.AnimatorListener{

    /**
     * Only the end callback acts. Android's Animator still calls onAnimationEnd after a cancel, so
     * a cancelled animation also removes the row.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        playIcon.visibility = View.GONE
        lapsedTxt.visibility = View.GONE
        // The animator is assigned right before remove, so this removal uses slide-in-right with
        // 500 ms add and remove durations.
        adapter.recyclerView.postDelayed({
        adapter.recyclerView.itemAnimator = SlideInRightAnimator()
        adapter.recyclerView.itemAnimator!!.addDuration = 500
        adapter.recyclerView.itemAnimator!!.removeDuration = 500
        adapter.remove(pos, item)
        }, 300)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

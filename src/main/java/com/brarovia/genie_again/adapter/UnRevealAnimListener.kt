/*
 * Animator callback that, once the animation ends, hides the row's playIcon and lapsedTxt. After
 * 300 ms it removes the item at pos from NearyByHistoryAdapter, using a slide-in-left item
 * animator.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.models.UserModel
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

class UnRevealAnimListener(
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
        // The animator is replaced inside the delayed block, immediately before remove, so this
        // removal slides left over 500 ms. The setting stays on the RecyclerView until another
        // listener assigns a different animator.
        adapter.recyclerView.postDelayed({
            adapter.recyclerView.itemAnimator = SlideInLeftAnimator()
            adapter.recyclerView.itemAnimator!!.addDuration = 500
            adapter.recyclerView.itemAnimator!!.removeDuration = 500
            adapter.remove(pos, item)
        }, 300)
    }

    /**
     * Nothing is needed on cancel, because Android's Animator calls onAnimationEnd after
     * onAnimationCancel.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

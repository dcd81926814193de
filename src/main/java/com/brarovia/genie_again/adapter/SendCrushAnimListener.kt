/*
 * Animator callback that, when the animation ends, hides the row's playIcon and lapsedTxt. It then
 * removes the item at pos from NearyByHistoryAdapter with a fade-in-down item animator.
 */
package com.brarovia.genie_again.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.models.UserModel
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator

class SendCrushAnimListener(
        private val playIcon: ImageView,
        private val lapsedTxt: TextView,
        private val adapter: NearyByHistoryAdapter,
        private val pos: Int,
        private val item: UserModel
) : Animator.AnimatorListener{

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        playIcon.visibility = View.GONE
        lapsedTxt.visibility = View.GONE
        // This listener waits 500 ms, longer than the 200 to 300 ms used by the others. Its remove
        // duration is 700 ms rather than 500, so the removal takes longer than the add animation.
        adapter.recyclerView.postDelayed({
        adapter.recyclerView.itemAnimator = FadeInDownAnimator()
        adapter.recyclerView.itemAnimator!!.addDuration = 500
        adapter.recyclerView.itemAnimator!!.removeDuration = 700
        adapter.remove(pos, item)
        }, 500)
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so a cancelled animation also removes the
     * row.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Runnable that rewinds a card in the lower card stack, choosing the rewind routine from the
 * stored swipe direction.
 */
package com.brarovia.genie_again.fragments.wish

import com.yuyakaido.android.cardstackview.Direction

class CardSwipedBelowRewindRunnable(val direction: Direction, val fragment: WishFragment) :
    Runnable {
    override fun run() {
        // A null binding throws here, and the empty catch then skips the rewind.
        try {
            if (direction == Direction.Right) {
                fragment.rewindCardFromRight(fragment._binding!!.activityBelowCardStackView)
            } else {
                fragment.rewindCardFromLeft(fragment._binding!!.activityBelowCardStackView)
            }
        } catch (e: Exception) {
        }
    }
}

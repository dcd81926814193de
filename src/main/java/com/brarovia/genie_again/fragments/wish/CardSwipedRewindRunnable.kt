/*
 * Rewinds a card in the main card stack after a swipe, choosing the right-side or left-side rewind
 * from the stored direction.
 */
package com.brarovia.genie_again.fragments.wish

import com.yuyakaido.android.cardstackview.Direction

class CardSwipedRewindRunnable(val direction: Direction, val fragment: WishFragment) :
    Runnable {
    override fun run() {
        // Exceptions, including one from a null binding, are caught and ignored.
        try {
            if (direction == Direction.Right) {
                fragment.rewindCardFromRight(fragment._binding!!.activityMainCardStackView)
            } else {
                fragment.rewindCardFromLeft(fragment._binding!!.activityMainCardStackView)
            }
        } catch (e: Exception) {
        }
    }
}

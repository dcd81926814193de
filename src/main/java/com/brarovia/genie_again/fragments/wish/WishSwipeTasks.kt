package com.brarovia.genie_again.fragments.wish

import com.yuyakaido.android.cardstackview.Direction

// When the day's swipes are used up, a swiped card is put back half a second later. For the
// upper and lower stacks of double mode these tasks already exist:
typealias SwipeDelayTask = CardSwipedRewindRunnable
typealias LowerSwipeDelayTask = CardSwipedBelowRewindRunnable

/**
 * The same for the single-mode stack: the card comes back from the side it was swiped to.
 */
class SwipeFinishedTask(val direction: Direction, val fragment: WishFragment) : Runnable {
    override fun run() {
        try {
            if (direction == Direction.Right) {
                fragment.rewindCardFromRight(fragment._binding!!.singleviewmodeStackView)
            } else {
                fragment.rewindCardFromLeft(fragment._binding!!.singleviewmodeStackView)
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * Too many right swipes in a row in single mode: once the "switching to dual mode" notice has
 * shown for a second, the deck goes back to double mode.
 */
class RightSwipeLimitTask(val fragment: WishFragment) : Runnable {
    override fun run() {
        try {
            fragment.backToDoubleViewMode()
        } catch (e: Exception) {
        }
    }
}

/**
 * The same for too many left swipes in a row.
 */
class LeftSwipeLimitTask(val fragment: WishFragment) : Runnable {
    override fun run() {
        try {
            fragment.backToDoubleViewMode()
        } catch (e: Exception) {
        }
    }
}

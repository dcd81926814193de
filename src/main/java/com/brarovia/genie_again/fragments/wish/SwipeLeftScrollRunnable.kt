/*
 * Advances the card stack by smooth-scrolling its layout manager one position past the current top
 * card, on the activity's UI thread.
 */
package com.brarovia.genie_again.fragments.wish

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView

class SwipeLeftScrollRunnable(val cardStackView: CardStackView, val fragment: WishFragment) :
    Runnable {
    override fun run() {
        try {
            // For example, a topPosition of 4 gives a scroll target of 5.
            val pos = (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
            // A null activity or a different layout manager type throws, and the catch drops the
            // scroll.
            fragment.activity!!.runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    pos
                )
            }
        } catch (e: Exception) {
        }
    }
}

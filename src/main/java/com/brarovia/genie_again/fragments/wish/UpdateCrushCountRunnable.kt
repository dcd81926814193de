/*
 * Refreshes the crush count shown on the current card of each card adapter the fragment holds,
 * running the work on the main activity's UI thread. Each adapter is given its own position: the
 * upper card, the lower card or the single-view card.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.activities.MainActivity

class UpdateCrushCountRunnable(private val fragment: WishFragment) : Runnable {
    override fun run() {
        // A failed MainActivity cast is caught here. runOnUiThread runs the block at once when
        // already on the UI thread, inside this try, but from another thread it posts the block,
        // and a null context then throws outside this catch.
        try {
            (fragment.activity as MainActivity).runOnUiThread {
                // Null adapters are skipped, so any subset of the three can be refreshed.
                if (fragment.adapter != null) {
                    fragment.adapter!!.updateCrushCountInView(
                        fragment.context!!,
                        fragment.currentUpperCardPosition
                    )
                }

                if (fragment.adapter2 != null) {
                    fragment.adapter2!!.updateCrushCountInView(
                        fragment.context!!,
                        fragment.currentLowerCardPosition
                    )
                }

                if (fragment.adapterSingleViewMode != null) {
                    fragment.adapterSingleViewMode!!.updateCrushCountInView(
                        fragment.context!!,
                        fragment.singleCardPosition
                    )
                }
            }

        } catch (e: Exception) {
        }
    }
}

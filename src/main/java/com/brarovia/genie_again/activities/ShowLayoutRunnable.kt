/*
 * Makes the given layout visible at once, with no transition. A null layout is skipped and any
 * exception is swallowed.
 */
package com.brarovia.genie_again.activities

import android.view.View
import android.widget.LinearLayout

class ShowLayoutRunnable(private var view: LinearLayout?) : Runnable {
    override fun run() {
        try {
            if (view != null) {
                view!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }
}

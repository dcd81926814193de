/*
 * Drives the fragment's countdown display. A 30-second timer ticks every second, decrements the
 * shared counter and writes it into tvSearching and progressBarCounter. On finish it hides
 * btnRefresh and calls startSandClock to begin again. Each callback first checks that the fragment
 * is still added and cancels itself otherwise, and any exception is swallowed.
 */
package com.brarovia.genie_again.fragments.kismet

import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

internal class SandClockTimer(
    private val fragment: KismetFragment,
    private val count: Ref.IntRef
) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            if (fragment.isAdded) {
                if (fragment._binding!!.tvSearching != null) {
                    fragment.requireActivity().runOnUiThread {
                        fragment._binding!!.tvSearching.text =
                            "Auto-Refreshing in " + --count.element
                        if (fragment._binding!!.progressBarCounter != null) fragment._binding!!.progressBarCounter.setProgress(
                            count.element,
                            true
                        )
                    }
                }
            } else {
                this.cancel()
            }
        } catch (e: Exception) {

        }
    }

    override fun onFinish() {
        try {
            if (fragment.isAdded) {
                if (fragment._binding!!.tvSearching != null) {
                    fragment.requireActivity().runOnUiThread {
                        fragment._binding!!.btnRefresh.visibility = View.GONE
                        fragment.startSandClock()
                    }
                }
            } else {
                this.cancel()
            }
        } catch (e: Exception) {

        }
    }
}

/*
 * Counts down a given number of milliseconds in one-second steps and writes the remaining time as
 * HH:MM:SS into the owning fragment's tvTime, ending on 00:00:00. Each callback posts to the
 * activity's UI thread and swallows any exception, such as requireActivity throwing once the
 * fragment is detached.
 */
package com.brarovia.genie_again.fragments.qJump

import android.annotation.SuppressLint
import android.os.CountDownTimer

import java.text.DecimalFormat
import java.text.NumberFormat

class QJumpCountDownTimer(
    private val fragment: QJumpActiveFragment, maxTimeInMilliseconds: Long
) : CountDownTimer(maxTimeInMilliseconds, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.requireActivity().runOnUiThread {
                val f: NumberFormat = DecimalFormat("00")
                // Hours wrap at 24, so 90061000 ms shows 01:01:01.
                val hour = millisUntilFinished / 3600000 % 24
                val min = millisUntilFinished / 60000 % 60
                val sec = millisUntilFinished / 1000 % 60

                fragment.tvTime?.text =
                    f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onFinish() {
        try {
            fragment.requireActivity().runOnUiThread {

                fragment.tvTime?.text ="00:00:00"

            }
        } catch (e: Exception) {
        }


    }
}

/*
 * Maps the position of a delay seek bar to a delivery delay in minutes, kept as a string in
 * delayInSendingMessage, and shows the matching label in the dialog's tvProgress. It reads the
 * dialog's _binding and prefManager directly with !!, so it can only be attached after the dialog
 * has inflated its view and set prefManager; otherwise those dereferences throw. Positions 1 to 7
 * give 30, 60, 120, 240, 480, 1440 and 1440 minutes, and position 0 depends on the stored gender
 * preference.
 */
package com.brarovia.genie_again.fragments.dialogs

import android.widget.SeekBar

class AlternateDelaySeekBarListener(
    private val dialog: SendKismetConnectionDialogNew,
    var delayInSendingMessage: String?,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Position 0 first sets 0 minutes and then the gender check can raise it to 30. The
        // preference is read with "Male" as its default, so a missing preference also ends at "30"
        // and "30 min".
        if (progress == 0) {
            delayInSendingMessage = "0"
            dialog._binding!!.tvProgress.text = "0 min"
            if (dialog.prefManager!!.getPreference("gender", "Male").equals("Male", ignoreCase = true)) {
                delayInSendingMessage = "30"
                dialog._binding!!.tvProgress.text = "30 min"
            }
        }
        // Each range holds exactly one integer, so at most one branch runs for a given progress.
        // For example, progress 3 matches only the range above 2 and up to 3, which gives the
        // label "2 Hours" and the delay "120".
        if (progress > 0 && progress <= 1) {
            dialog._binding!!.tvProgress.text = "30 min"
            delayInSendingMessage = "30"
            if (progress != 1) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(1)
            }
        }
        if (progress > 1 && progress <= 2) {
            dialog._binding!!.tvProgress.text = "1 Hour"
            delayInSendingMessage = "60"
            if (progress != 2) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(2)
            }
        }
        if (progress > 2 && progress <= 3) {
            dialog._binding!!.tvProgress.text = "2 Hours"
            delayInSendingMessage = "120"
            if (progress != 3) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(3)
            }
        }
        if (progress > 3 && progress <= 4) {
            dialog._binding!!.tvProgress.text = "4 Hours"
            delayInSendingMessage = "240"
            if (progress != 4) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(4)
            }
        }
        if (progress > 4 && progress <= 5) {
            dialog._binding!!.tvProgress.text = "8 Hours"
            delayInSendingMessage = "480"
            if (progress != 5) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(5)
            }
        }
        if (progress > 5 && progress <= 6) {
            dialog._binding!!.tvProgress.text = "24 Hours"
            delayInSendingMessage = "1440"
            if (progress != 6) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(6)
            }
        }
        if (progress > 6 && progress <= 7) {
            dialog._binding!!.tvProgress.text = "24 Hours"
            delayInSendingMessage = "1440"
            if (progress != 7) {
                dialog._binding!!.sndCrushAfterSeekbar.setProgress(7)
            }
        }
    }

    /**
     * Only progress changes set the delay, so the touch start and stop callbacks have nothing to
     * do.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}

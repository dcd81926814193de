/*
 * Shows a full-screen, non-cancelable loading dialog that plays a GIF chosen by mode flags, all
 * driven through static companion state. That state is one shared instance in dialog, a showing
 * guard against duplicate shows, three mode flags read once in onViewCreated, and dialogUtils
 * pointing at the last fragment that built a view. Show calls set the flags and then add the
 * fragment through a transaction that tolerates state loss. dismissDialog dismisses at once, after
 * hideAfter milliseconds, or, when the fragment's state is already saved, it sets
 * lastActionDismiss so that onResume finishes the job.
 */
package com.brarovia.genie_again.utils

import admin.com.genie_dating_app.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide

class ProgressDialogSwitchingToDualMode : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // this.dialog is DialogFragment's own Dialog window, not the companion's shared fragment.
        val dialog: android.app.Dialog? = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        var point = Point()
        // The window is sized to the full screen in pixels, and the transparent background lets
        // the layout alone draw the overlay.
        val width = this.requireActivity().resources.displayMetrics.widthPixels
        val height = this.requireActivity().resources.displayMetrics.heightPixels
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            window?.setLayout(width, height)
        }
    }

    override fun onResume() {
        super.onResume()

        // Finishes a dismissal that was deferred because state had been saved, and leaves every
        // flag false.
        if (lastActionDismiss) {
            Companion.dialog?.dismiss()
            // Both references are dismissed, because the fragment that built a view may not be the
            // one held in dialog.
            dialogUtils?.dismiss()
            Companion.dialog = null
            showSingleMode = false
            showDualModeNew = false
            showDualMode = false
            showing = false
            lastActionDismiss = false
        }
    }

    companion object {
        var dialog: ProgressDialogSwitchingToDualMode? = null
        /**
         * Delay in milliseconds before a dismissal runs; the delayed path sets it back to 0.
         */
        var hideAfter: Long = 0
        /**
         * Set by both show functions and cleared only by the dismissal paths; while it is true,
         * show calls return the existing instance.
         */
        var showing = false
        var lastActionDismiss = false
        var showSingleMode = false
        var showDualMode = false
        var showDualModeNew = false
        var dialogUtils: ProgressDialogSwitchingToDualMode? = null
        /**
         * Clears the mode flags so the generic loading GIF plays. Returns null only when nothing
         * is showing and the activity is null; the context must be an AppCompatActivity.
         */
        fun showDialog(activity: Context?): ProgressDialogSwitchingToDualMode? {
            showSingleMode = false
            showDualModeNew = false
            showDualMode = false
            if (showing) return dialog!!
            if (activity == null) return null

            val fragmentManager = (activity as AppCompatActivity?)?.getSupportFragmentManager()
            if (dialog == null) {
                dialog = ProgressDialogSwitchingToDualMode()
            }
            // The isAdded check keeps the same fragment from being added twice.
            if (!dialog!!.isAdded) {
                dialog!!.show(fragmentManager!!, "")
            }
            // Back presses and touches outside the dialog no longer dismiss it, so only
            // dismissDialog can close it.
            dialog!!.isCancelable = false
            showing = true
            return dialog
        }

        fun showSwitchingSingleModeDialog(activity: Context?, mode: String): ProgressDialogSwitchingToDualMode?{
            // "single" selects the single-mode GIF, "dual" the dual-mode GIF, and any other string
            // the generic loading GIF. The flags are set before the showing check, so calling this
            // while a dialog is visible changes the flags but not the GIF already loaded.
            if(mode == "single"){
                showSingleMode = true
                showDualMode = false
                showDualModeNew = false
            } else if(mode == "dual"){
                showSingleMode = false
                showDualMode = true
                showDualModeNew = false
            } else {
                showSingleMode = false
                showDualModeNew = true
                showDualMode = false
            }
            if (showing) return dialog!!
            val fragmentManager = (activity!! as AppCompatActivity).getSupportFragmentManager()
            // Always start from a fresh dialog instance
            dialog = null
            if (dialog == null) {
                dialog = ProgressDialogSwitchingToDualMode()
            }
            if (!dialog!!.isAdded) {
                dialog!!.show(fragmentManager, "")
            }
            dialog!!.isCancelable = false
            showing = true
            return dialog
        }

        @SuppressLint("WrongConstant")
        fun dismissDialog(activity: Context?) {
            // Example: with hideAfter = 1500, dismissal runs on the main thread 1.5 s later, and
            // any exception in that delayed run is swallowed.
            if (hideAfter > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        dismissDialogCore(activity)
                        hideAfter = 0
                    } catch (ignored: Exception) {

                    }
                }, hideAfter)
            } else {
                dismissDialogCore(activity)
            }
        }

        fun dismissDialogCore(activity: Context?) {
            try {
                // DialogFragment.dismiss commits a transaction, which throws IllegalStateException
                // once state is saved, so dismissal is skipped in that case.
                if (dialog != null && !dialog!!.isStateSaved) {
                    dialog?.dismiss()
                    dialogUtils?.dismiss()
                    dialog = null
                    showSingleMode = false
                    showDualModeNew = false
                    showDualMode = false
                    showing = false
                }
            } catch (ignored: Exception) {
            }
            // State already saved: dismissal is deferred to onResume
            if(dialog != null && dialog!!.isStateSaved) {
                lastActionDismiss = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records the instance that actually inflated a view, so the dismissal paths can reach it.
        dialogUtils = this@ProgressDialogSwitchingToDualMode
        val view = inflater.inflate(R.layout.layout_switching_dual_mode, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val customView: ImageView = view.findViewById(R.id.loading_anim_imageview)

        // The flags are read only here, when the view is created, so later flag changes do not
        // swap the animation.
        if(showSingleMode) {
            Glide.with(this@ProgressDialogSwitchingToDualMode.requireActivity())
                .asGif()
                .load(R.raw.switching_single_mode)
                .into(customView)
        } else if(showDualMode){
            Glide.with(this@ProgressDialogSwitchingToDualMode.requireActivity())
                .asGif()
                .load(R.raw.switching_dual_mode)
                .into(customView)
        } else if(showDualModeNew) {
            Glide.with(this@ProgressDialogSwitchingToDualMode.requireActivity())
                .asGif()
                .load(R.raw.loading)
                .into(customView)
        } else {
            Glide.with(this@ProgressDialogSwitchingToDualMode.requireActivity())
                .asGif()
                .load(R.raw.loading)
                .into(customView)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets the dialog appear even after onSaveInstanceState, but
            // the add may be lost if the activity is restored; IllegalStateException is ignored.
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {

        }
    }
}

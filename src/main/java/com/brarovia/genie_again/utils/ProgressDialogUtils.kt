/*
 * Shows a full-screen, non-cancelable loading dialog. Its layout and GIF are picked from flags in
 * the companion object, so callers set those flags before calling showDialog or
 * showSwitchingSingleModeDialog, and later call dismissDialog. The companion holds one shared
 * instance plus a showing flag, so repeated show calls return the dialog already up. Dismissal can
 * be delayed by hideAfter. If the fragment state is already saved, dismissal is put off to
 * onResume through lastActionDismiss.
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
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide

class ProgressDialogUtils : DialogFragment() {

    /**
     * Makes the window transparent and stretches it to the full display width and height in
     * pixels, so the loader covers the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val deviceSize = Point()

        val width = requireActivity().resources.displayMetrics.widthPixels
        val height = requireActivity().resources.displayMetrics.heightPixels

        dialog?.window?.setLayout(width , height)
    }

    override fun onResume() {
        super.onResume()

        // lastActionDismiss is set only by dismissDialogCore when it could not dismiss because
        // state was saved; this finishes that dismissal and clears every mode flag so the next
        // show starts fresh.
        if (lastActionDismiss) {
            ProgressDialogUtils.dialog?.dismiss()
            dialogUtils?.dismiss()
            ProgressDialogUtils.dialog = null
            showSingleMode = false
            showDualMode = false
            showDualModeNew = false
            showing = false
            lastActionDismiss = false
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the instance whose view is being built, so dismissDialogCore can close it even if
        // the dialog reference has already been replaced.
        ProgressDialogUtils.dialogUtils = this

        // Picks the layout: showDualModeNew uses a dual-mode layout, left or normal by isLeft;
        // either coin loader uses the big layout; every other case, including showSingleMode and
        // showDualMode, uses the plain loading layout.
        return when {
            showDualModeNew -> {
                when {
                    isLeft -> {
                        inflater.inflate(R.layout.layout_switching_dual_mode_left, container, false)
                    }
                    else -> {
                        inflater.inflate(R.layout.layout_switching_dual_mode, container, false)
                    }
                }
            }

            showLoaderBeforeBuyingCoins || showLoaderAfterBuyingCoins -> {
                inflater.inflate(R.layout.layout_loading_big, container, false)
            }
            else -> {
                inflater.inflate(R.layout.layout_loading, container, false)
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every layout inflated above must contain this id; the non-null ImageView type makes a
        // missing view throw.
        val loadingAnimImageview: ImageView = view.findViewById(R.id.loading_anim_imageview)
        // The first true flag wins, in this order, so with both showSingleMode and
        // showLoaderAfterBuyingCoins set, the single-mode GIF plays.
        when {
            showSingleMode -> {
                Glide.with(requireActivity()).asGif().load(R.raw.switching_single_mode).into(loadingAnimImageview)
            }

            showDualMode -> {
                Glide.with(requireActivity()).asGif().load(R.raw.switching_dual_mode).into(loadingAnimImageview)
            }

            showDualModeNew -> {
                Glide.with(requireActivity()).asGif().load(R.raw.loading).into(loadingAnimImageview)
            }

            showLoaderBeforeBuyingCoins -> {
                Glide.with(requireActivity()).asGif().load(R.raw.loader_before_buying).into(loadingAnimImageview)
            }

            showLoaderAfterBuyingCoins -> {
                Glide.with(requireActivity()).asGif().load(R.raw.loader_after_buying_coins).into(loadingAnimImageview)
            }

            else -> {
                Glide.with(requireActivity()).asGif().load(R.raw.loading).into(loadingAnimImageview)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the activity saved its state; if an
     * IllegalStateException is still thrown, it is caught and nothing is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    companion object {
        var showSingleMode: Boolean = false
        var showDualMode: Boolean = false
        var showDualModeNew: Boolean = false
        var showLoaderBeforeBuyingCoins = false
        var showLoaderAfterBuyingCoins = false
        var showAndNotHide = false
        var dialog: ProgressDialogUtils? = null
        var showing: Boolean = false
        var lastActionDismiss: Boolean = false
        var dialogUtils: ProgressDialogUtils? = null
        /**
         * Delay in milliseconds before dismissDialog acts; for example 1500 closes the dialog 1.5
         * s after the call. It is reset to 0 only after a delayed dismissal runs.
         */
        var hideAfter = 0L
        var isLeft = false

        /**
         * Clears the switching-mode flags so the plain or coin loader is shown. Any non-null
         * activity must be an AppCompatActivity, or the cast throws.
         */
        fun showDialog(activity: Context?): ProgressDialogUtils? {
            showSingleMode = false
            showDualMode = false
            showDualModeNew = false

            if (showing) return dialog!!
            if (activity == null) return null

            val manager = (activity as AppCompatActivity).supportFragmentManager
            if (dialog == null)
                dialog = ProgressDialogUtils()

            if (!dialog!!.isAdded) {
                dialog!!.show(manager, "")
            }
            dialog!!.isCancelable = false
            showing = true
            return dialog
        }

        /**
         * "single" and "dual" pick those modes, and any other string picks the new dual mode. If a
         * dialog is already showing, only the flags change; its existing view keeps its layout and
         * GIF.
         */
        fun showSwitchingSingleModeDialog(activity: Context?, mode: String): ProgressDialogUtils? {
            when {
                mode == "single" -> {
                    showSingleMode = true
                    showDualMode = false
                    showDualModeNew = false
                }
                mode == "dual" -> {
                    showSingleMode = false
                    showDualMode = true
                    showDualModeNew = false
                }
                else -> {
                    showSingleMode = false
                    showDualMode = false
                    showDualModeNew = true
                }
            }
            if (showing) return dialog!!

            val manager = (activity!! as AppCompatActivity).supportFragmentManager

            // Drops any old reference, so a new instance is always built and reads the flags just
            // set.
            dialog = null
            if (dialog == null)
                dialog = ProgressDialogUtils()

            if (!dialog!!.isAdded) {
                dialog!!.show(manager, "")
            }
            dialog!!.isCancelable = false
            showing = true

            return dialog
        }

        /**
         * The coin-loader flags are cleared at once, even when the dismissal itself is delayed.
         */
        fun dismissDialog(activity: Context?) {
            showLoaderBeforeBuyingCoins = false
            showLoaderAfterBuyingCoins = false

            if (hideAfter > 0) {
                // Runs on the main looper after hideAfter ms; hideAfter and isLeft are reset only
                // when dismissDialogCore returns without throwing.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        dismissDialogCore(activity)
                        hideAfter = 0L
                        isLeft = false
                    } catch (e : Exception) {

                    }
                }, hideAfter)
            } else {
                dismissDialogCore(activity)
            }
        }

        fun dismissDialogCore(activity: Context?) {
            try {
                if (dialog != null) {
                    // Dismissing after state is saved would fail, so in that case the dialog and
                    // flags are left untouched for the check below.
                    if (!dialog!!.isStateSaved) {
                        dialog?.dismiss()
                        dialogUtils?.dismiss()
                        dialog = null
                        showSingleMode = false
                        showDualMode = false
                        showDualModeNew = false
                        showing = false
                    }
                }
            } catch (e: Exception) {
                // Even when dismissing throws, the flags are reset, so later show calls are not
                // blocked by a stale showing value.
                showSingleMode = false
                showDualMode = false
                showDualModeNew = false
                showing = false
            }
            // State already saved: dismiss later in onResume
            if (dialog != null) {
                if (dialog!!.isStateSaved) {
                    lastActionDismiss = true
                }
            }
        }
    }
}

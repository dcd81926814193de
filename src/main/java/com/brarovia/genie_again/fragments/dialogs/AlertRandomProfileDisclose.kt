/*
 * Displays an information dialog whose single close button dismisses it, and nothing is reported
 * back to the caller. The binding is inflated in onCreateView, used in onViewCreated and dropped
 * in onDestroyView.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.AlertRandomProfileDiscloseBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Tells the user that the likes disclosed with coins are picked at random; only closes.
 */
class AlertRandomProfileDisclose : DialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the !! accesses assume that span.
     */
    private var _binding: AlertRandomProfileDiscloseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AlertRandomProfileDiscloseBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background means only the inflated layout is visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding!!.closeAlert.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

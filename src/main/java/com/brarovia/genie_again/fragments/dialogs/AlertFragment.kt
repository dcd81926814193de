/*
 * Shows a one-button alert as a dialog fragment. The view binding exists only between onCreateView
 * and onDestroyView. The handlers set in onViewCreated run within that span, and okay only
 * dismisses.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentAlertBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Plain one-button alert. An optional "message" argument replaces the layout's text.
 */
class AlertFragment : DialogFragment() {
    /**
     * Null outside the view's lifetime, so each !! below fails fast if it is used after
     * onDestroyView.
     */
    private var _binding: FragmentAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.getString("message")?.let { _binding!!.message.text = it }
        _binding!!.okay.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows caller-supplied text in a dialog with one okay button. The caller puts the text under the
 * "message" key of the arguments before showing it. The binding exists only while the view does.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentCoinsExpiryDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Shows the server's coins-expiry text from the "message" argument.
 */
class CoinsExpiryDialogFragment : DialogFragment() {
    private var _binding: FragmentCoinsExpiryDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoinsExpiryDialogBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // If the bundle or the key is absent, the text view is cleared rather than keeping its
        // layout text.
        _binding!!.tvCoinsExpiryMsg.text = arguments?.getString("message") ?: ""
        _binding!!.tvOkay.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        _binding = null
    }
}

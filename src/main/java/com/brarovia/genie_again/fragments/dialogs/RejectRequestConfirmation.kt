/*
 * Asks the user to confirm rejecting a request, inside a card with a transparent dialog window.
 * The okay button reports to the ConfirmationClickListener given to the constructor and then
 * closes the dialog. The dismiss button closes it without calling the listener, so only a
 * confirmed choice reaches the adapter.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.RejectRequestConfirmationBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * The listener is held for the fragment's lifetime and is called only from the okay button.
 */
class RejectRequestConfirmation(val dialogInterface: KismetRequestAdapter.ConfirmationClickListener): DialogFragment() {
    private var _binding:RejectRequestConfirmationBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RejectRequestConfirmationBinding.inflate(inflater, container, false)
        val root: CardView = binding.root

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window lets the CardView's own corners and edges show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvOkay.setSafeClickListener {
            // The listener is called with false before dismiss, so it runs while the dialog is
            // still attached.
            dialogInterface.onClick(false)
            dismiss()
        }

        binding.dismiss.setSafeClickListener {
            dismiss()
        }
    }

}

/*
 * Shows a two-button confirmation dialog on a transparent window: the okay button reports true to
 * the listener given at construction and then closes, while the other button just closes. The
 * listener is optional, so with none both buttons only close the dialog.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.ImageDeletionConfirmationBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Every parameter has a default, so a no-argument constructor also exists, and that form carries
 * no listener.
 */
class ImageDeletionConfirmation(dialogInterface: KismetRequestAdapter.ConfirmationClickListener? = null) : DialogFragment() {
    val dialogInterface = dialogInterface

    private var _binding: ImageDeletionConfirmationBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ImageDeletionConfirmationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the window background leaves only the inflated layout drawn, without the
        // platform's default dialog background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The listener is called before dismiss, so it runs while the dialog is still attached.
        _binding!!.tvOkay.setSafeClickListener {
            dialogInterface?.onClick(true)
            dismiss()
        }
        // Closing this way never calls the listener, so the caller receives no answer rather than
        // false.
        _binding!!.dismiss.setSafeClickListener {
            dismiss()
        }
    }
}

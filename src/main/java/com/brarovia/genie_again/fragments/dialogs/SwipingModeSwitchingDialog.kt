/*
 * Reuses a generic white alert layout, filling its title, message and two button labels in code,
 * and turns the two buttons into a mode choice. Okay reports "single" and Cancel reports "dual",
 * each after dismissing. With no listener, as after the no-argument constructor, the dialog just
 * closes, and leaving any other way reports nothing.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.WhiteAlertDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.fragments.wish.ModeSelectionListenerWhileSwitchingToSingle
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Asks whether to switch the Wish deck to single view. The listener gets "single" or "dual".
 */
class SwipingModeSwitchingDialog : DialogFragment {

    /**
     * Set only by the one-argument constructor; when it is null, both buttons close without
     * reporting.
     */
    private var listener: ModeSelectionListenerWhileSwitchingToSingle? = null
    private var _binding: WhiteAlertDialogBinding? = null

    constructor()

    constructor(mListener: ModeSelectionListenerWhileSwitchingToSingle) : this() {
        this.listener = mListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WhiteAlertDialogBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = _binding!!
        binding.tvTitle.text = "Single view"
        binding.tvMessage.text = "Would you like to switch to single view and see one profile at a time?"
        binding.tvOkay.text = "Single view"
        binding.tvCancel.text = "Stay in dual view"
        binding.tvOkay.setSafeClickListener {
            dismiss()
            // These two literals are the whole contract with the listener, so changing them means
            // changing its handling too.
            listener?.onSelectedListener("single")
        }
        binding.tvCancel.setSafeClickListener {
            dismiss()
            listener?.onSelectedListener("dual")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

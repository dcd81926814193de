/*
 * Presents a two-button prompt and reports the user's choice to an optional confirmation listener
 * passed to the constructor. Each button first dismisses the dialog and then calls the listener,
 * so the listener runs while the dismissal is already under way. With no listener, the buttons
 * only close.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.ConnectWithInstaBinding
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
 * Asks the user to connect Instagram. Okay reports onClick, the cross reports onCancelled.
 */
class ConnectWithInstaDialog : DialogFragment {

    private var clickListener: KismetRequestAdapter.ConfirmationClickListener? = null
    private var _binding: ConnectWithInstaBinding? = null

    /**
     * The framework rebuilds fragments through this empty constructor, so after a recreation
     * clickListener is null and the buttons only dismiss.
     */
    constructor()

    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener?) : this() {
        this.clickListener = mClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConnectWithInstaBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding!!.tvOkay.setSafeClickListener {
            dismiss()
            // Always passes true; this dialog has no path that reports false.
            clickListener?.onClick(true)
        }
        _binding!!.dismiss.setSafeClickListener {
            dismiss()
            clickListener?.onCancelled()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

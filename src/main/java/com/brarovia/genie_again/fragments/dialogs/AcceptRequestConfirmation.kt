/*
 * Shows a confirmation dialog that accepts a request. An optional "reveal" checkbox section is
 * shown only when the "reveal" argument is true. Pressing Okay passes the checkbox state to the
 * supplied listener and then closes the dialog.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.AcceptRequestConfirmationBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

class AcceptRequestConfirmation(val dialogInterface: KismetRequestAdapter.ConfirmationClickListener) : DialogFragment() {
    private var _binding : AcceptRequestConfirmationBinding? = null
    /**
     * This throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
	  inflater: LayoutInflater, container: ViewGroup?,
	  savedInstanceState: Bundle?
    ): View? {
	_binding = AcceptRequestConfirmationBinding.inflate(inflater, container, false)
	
	return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	// Arguments must be set before the dialog is shown, or this throws.
	val arg = arguments!!
	// If the "reveal" key is absent, it defaults to false, so the reveal section stays hidden.
	if(arg.getBoolean("reveal", false)){
	    binding.llRevealSettings.visibility = View.VISIBLE
	}else{
	    binding.llRevealSettings.visibility = View.GONE
	}
	binding.tvOkay.setSafeClickListener {
	    // The checkbox is read even when its section is hidden, so the listener then gets the
	    // checkbox's unchanged state.
	    val reveal = binding.revealCheckbox.isChecked
	    dialogInterface.onClick(reveal)
	    dismiss()
	}
	binding.dismissPopup.setSafeClickListener {
	    dismiss()
	}
    }
    override fun onDestroyView() {
	super.onDestroyView()
    }
}

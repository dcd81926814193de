/*
 * Shows an alert with an HTML-formatted message, an optional title, and one or two buttons, all
 * set through arguments. Okay dismisses the dialog and then reports onClick(true) to the optional
 * listener. Cancel, shown only when "cancel_button" is true, dismisses the dialog and then reports
 * onCancelled().
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.WhiteAlertDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

class AlertDialogWithWhiteBackground : DialogFragment{
    private var _binding : WhiteAlertDialogBinding? = null
    private val binding : WhiteAlertDialogBinding get() = _binding!!
    /**
     * The no-argument constructor leaves clicklistener null, so both buttons then only dismiss the
     * dialog.
     */
    constructor() : super()
    
    var clicklistener : KismetRequestAdapter.ConfirmationClickListener? = null
    /**
     * A null argument leaves clicklistener unchanged.
     */
    constructor(mClicklistener: KismetRequestAdapter.ConfirmationClickListener?) : this() {
	if (mClicklistener != null) {
	    clicklistener = mClicklistener
	}
    }
    
    override fun onCreateView(
	  inflater: LayoutInflater,
	  container: ViewGroup?,
	  savedInstanceState: Bundle?
    ): View? {
	_binding = WhiteAlertDialogBinding.inflate(inflater, container, false )
	
	return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	
	// The message goes through Html.fromHtml, so markup in it is rendered rather than shown as
	// text.
	binding.tvMessage.text = Html.fromHtml(arguments!!.getString("message"))
	val showDoubleOption = arguments!!.getBoolean("cancel_button",false)
	val okBtnTxt = arguments!!.getString("txt_btn_ok","")
	val cancelBtnTxt = arguments!!.getString("txt_btn_cancel","")
	// The title is shown only when the key exists and its value is not blank. Otherwise the title
	// view is removed from the layout.
	if (arguments!!.containsKey("title") && !arguments!!.getString("title").isNullOrBlank()) {
	    binding.tvTitle.text = arguments!!.getString("title","")
	    binding.tvTitle.visibility = View.VISIBLE
	}else{
	    binding.tvTitle.visibility = View.GONE
	}
	
	// An empty string, which is also the default for a missing key, keeps the button text from the
	// layout.
	if (okBtnTxt != "") binding.tvOkay.text = okBtnTxt
	if (cancelBtnTxt != "") binding.tvCancel.text = cancelBtnTxt
	// The dialog is dismissed before the listener is called, so the listener runs after the dialog
	// has been asked to close.
	binding.tvOkay.setSafeClickListener {
	    dismiss()
	    clicklistener?.onClick(true)
	}
	
	// With the default of false, the dialog is a single-button alert.
	if(showDoubleOption)
	    binding.tvCancel.visibility = View.VISIBLE
	else
	    binding.tvCancel.visibility = View.GONE
	
	binding.tvCancel.setSafeClickListener {
	    dismiss()
	    clicklistener?.onCancelled()
	}
    }
    
    override fun onDestroyView() {
	super.onDestroyView()
    }
}

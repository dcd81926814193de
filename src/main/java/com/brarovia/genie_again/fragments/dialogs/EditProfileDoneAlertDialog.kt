/*
 * Shows an alert whose HTML message comes from the "message" argument, with optional button text
 * and an optional close control. The confirm button reports onClick(true) and the close control
 * reports onCancelled; both then dismiss. Any destruction of the fragment clears MainActivity's
 * showing-alert flag.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.EditProfileDoneAlertBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

class EditProfileDoneAlertDialog(val clickListener: KismetRequestAdapter.ConfirmationClickListener? = null) :
    DialogFragment() {

    private var _binding: EditProfileDoneAlertBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Runs on every destroy path, including the dismiss of a restored copy, so the flag is reset
     * however the alert ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainActivity.setShowingAlert(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = EditProfileDoneAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The argument is rendered as HTML in UTF-8; a missing message renders an empty page.
        binding.messageTextView.loadData(this.requireArguments().getString("message", ""), "text/html", "UTF-8")
        // The "Okay" default applies only when the key is present with a null value; a missing key
        // keeps the layout's text.
        if(this.requireArguments().containsKey("button_text")){
            binding.tvOkay.text = this.requireArguments().getString("button_text", "Okay")
        }

        binding.tvOkay.setSafeClickListener {
            clickListener?.onClick(true)
            dismiss()
        }

        // The close control is hidden only when "dismiss" is explicitly false; when the key is
        // absent it stays visible.
        if(this.requireArguments().containsKey("dismiss") && !this.requireArguments().getBoolean("dismiss", true)){
            binding.dismiss.visibility = View.GONE
        }

        binding.dismiss.setSafeClickListener {
            clickListener?.onCancelled()
            dismiss()
        }
    }

}

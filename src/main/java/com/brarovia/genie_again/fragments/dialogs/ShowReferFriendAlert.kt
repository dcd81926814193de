/*
 * Reads the saved refer code and amount from PrefManager into the alert's text views when the view
 * is created, leaving the text empty if either is missing. Share builds a plain-text ACTION_SEND
 * with the saved message, a newline and the code, and opens it through a chooser. The close icon
 * dismisses the alert.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.LayoutReferFriendAlertBinding
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Refer-a-friend alert with the code and reward saved from the status call (REFER_CODE, AMOUNT,
 * REFER_MESSAGE). Share sends the message and code through the system share sheet.
 */
class ShowReferFriendAlert : DialogFragment() {
    private var _binding: LayoutReferFriendAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutReferFriendAlertBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val prefManager = PrefManager.getInstance(context)
        // Read once and captured by the Share handler, so a code saved while the alert is open is
        // not picked up.
        val code = prefManager.getPreference("REFER_CODE", "")
        _binding!!.tvReferCode.text = code
        _binding!!.tvAmount.text = prefManager.getPreference("AMOUNT", "")
        _binding!!.tvShare.setSafeClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // Example: message "Join me" and code "AB12" give "Join me\nAB12"; with no message
            // saved, the text starts with the newline.
            share.putExtra(Intent.EXTRA_TEXT, prefManager.getPreference("REFER_MESSAGE", "") + "\n" + code)
            startActivity(Intent.createChooser(share, "Share"))
        }
        _binding!!.closeReferAlert.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

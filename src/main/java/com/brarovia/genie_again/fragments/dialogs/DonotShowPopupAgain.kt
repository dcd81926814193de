/*
 * Shows a confirmation dialog before a crush is sent. It states the coin cost from the arguments
 * and fills the message box and checkbox from saved preferences. A live counter shows how many of
 * 500 characters are left. Confirming with a non-blank message passes the checkbox state and the
 * text to the listener, then closes the dialog. Arguments must be set before the dialog is shown,
 * because requireArguments throws without them.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DonotShowPopupAgainBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * The listener is optional; when it is null, confirming still closes the dialog but reports to no
 * one.
 */
class DonotShowPopupAgain(val clickListener: KismetRequestAdapter.CrushReqConfirmationClickListener? = null) :
    DialogFragment() {

    /**
     * Holds the view binding and is cleared in onDestroyView, so no view is kept after the view
     * hierarchy is gone.
     */
    private var _binding: DonotShowPopupAgainBinding? = null

    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; at any other
     * time it throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DonotShowPopupAgainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // "credit_req" is read as a string; when it is missing, the sentence shows no number.
        binding.messageTextView.text = "Sending a crush will use "+ this.requireArguments().getString("credit_req", "")+" coin(s)"

        Glide.with(requireActivity())
            .asGif()
            .load(R.raw.crush_req_swipe)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgForGif)


        // The saved flag and the saved message prefill the form, with false and empty text as the
        // defaults.
        val prefManager = PrefManager.getInstance(this.requireContext())
        val isDefaultMsgChecked = prefManager.getPreference("DEFAULT_CRUSH_FLAG", false)
        binding.messageForSendCrush.setText(prefManager.getPreference("DEFAULT_CRUSH_MSG", ""))

        binding.checkboxDefaultMsg.isChecked = isDefaultMsgChecked

        // Puts the caret after any prefilled text so that typing continues at the end.
        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.text!!.length)
        // Counts UTF-16 chars, so a saved message of 120 characters shows 380.
        var x = (500 - binding.messageForSendCrush.text.toString().toCharArray().size)
        binding.remainingChars.text = x.toString()
        binding.messageForSendCrush.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Recomputed on every edit; the toast fires only when the count is exactly 0, not
                // when it is below 0.
                x = (500 - binding.messageForSendCrush.text.toString().toCharArray().size)
                binding.remainingChars.text = x.toString()

                if (x == 0) {
                    CustomToast(
                        context,
                        "You cannot type more, max length was 500",
                        Toast.LENGTH_SHORT
                    )
                        .show()

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.messageForSendCrush.setTextIsSelectable(true)
        binding.messageForSendCrush.setLinkTextColor(requireActivity().getColor(R.color.light_blue_600))
        Linkify.addLinks(binding.messageForSendCrush, Linkify.ALL)

        // A missing "marketing" key counts as false; in that case imgForGif is hidden and the GIF
        // goes into imgShowcase instead.
        if (this.requireArguments().containsKey("marketing") && this.requireArguments()
                .getBoolean("marketing")
        ) {
            binding.imgShowcase.visibility = View.VISIBLE
            binding.imgForGif.visibility = View.VISIBLE
        }else{
            binding.imgForGif.visibility = View.GONE
            Glide.with(requireActivity())
                .asGif()
                .load(R.raw.crush_req_swipe)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgShowcase)
        }


        Glide.with(requireActivity())
            .asGif()
            .load(R.raw.crush_req_swipe)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgForGif)


        binding.tvOkay.setSafeClickListener {

            // A message that is empty or only whitespace is refused with a toast, and the dialog
            // stays open.
            if(binding.messageForSendCrush.text.toString().isNotBlank()) {
                WishFragment.setFetchFunctionality(true)
                // Both branches send the same text and differ only in the flag, which reports
                // whether the checkbox is ticked.
                if (binding.checkboxDefaultMsg.isChecked) {
                    clickListener?.onSendCrushReq(
                        true,
                        binding.messageForSendCrush.text.toString()
                    )
                } else {
                    clickListener?.onSendCrushReq(
                        false,
                        binding.messageForSendCrush.text.toString()
                    )
                }

                dismiss()
            } else{
                CustomToast(
                    context,
                    "Please enter message",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }


        binding.dismiss.setSafeClickListener {
            WishFragment.setFetchFunctionality(true)
            dismiss()
        }

        // Opens the guidelines dialog on top of this one without closing it, passing position 5
        // and the only_crush flag.
        binding.llGuidelines.setSafeClickListener {
            WishFragment.setFetchFunctionality(true)
            val dialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 5)
            bundle.putBoolean("only_crush", true)
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "")
        }



    }

}

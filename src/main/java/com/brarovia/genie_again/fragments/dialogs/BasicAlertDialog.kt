package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.BasicAlertBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Shows a message dialog set up from its arguments Bundle; the optional listener gets confirm or
 * cancel callbacks.
 */
class BasicAlertDialog : DialogFragment {
    private var _binding: BasicAlertBinding? = null
    /**
     * Valid only while the view exists; outside that the !! throws.
     */
    private val binding get() = _binding!!
    var clickListener: KismetRequestAdapter.ConfirmationClickListener? = null

    constructor()

    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener?) {
        clickListener = mClickListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity's showing-alert flag whenever the fragment is destroyed, whichever
        // control closed it.
        MainActivity.setShowingAlert(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BasicAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets only the layout's own shapes show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The message is parsed as HTML; a missing "message" key gives empty text.
        binding.messageTextView.text = Html.fromHtml(requireArguments().getString("message", ""))
        // The positive label changes only when "button_text" is present; otherwise the layout's
        // text stays.
        if (requireArguments().containsKey("button_text")) binding.tvOkay.text = requireArguments().getString("button_text","Okay")
        // The cancel button shows only for a non-blank "neg_btn_text". For example, "No" shows it,
        // while "" or "  " hides it.
        if (requireArguments().containsKey("neg_btn_text") && !requireArguments().getString("neg_btn_text").isNullOrBlank()) { binding.tvCancel.text = requireArguments().getString("neg_btn_text","Cancel"); binding.tvCancel.visibility = View.VISIBLE }
        else binding.tvCancel.visibility = View.GONE
        // Cancel dismisses before notifying; confirm and close notify before dismissing.
        binding.tvCancel.setSafeClickListener { dismiss(); clickListener?.onCancelled() }
        // The title text decides which icon is shown (location or credits)
        if (requireArguments().containsKey("title") && !requireArguments().getString("title").isNullOrBlank()) { val title = requireArguments().getString("title"); binding.textViewTitle.text = title!!; if(title.contains("location", true)) { binding.magicvandIcon.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_disabled_location)) } else if ( title.contains("balance", true) || title.contains("credit", true) ) { binding.magicvandIcon.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.insufficient_credits)) }; binding.textViewTitle.visibility = View.VISIBLE }
        else binding.textViewTitle.visibility = View.GONE

        binding.tvOkay.setSafeClickListener { clickListener?.onClick(true); dismiss() }
        // The close control hides only when "dismiss" is present and false; an absent key keeps it
        // visible.
        if (requireArguments().containsKey("dismiss") && !requireArguments().getBoolean("dismiss", true)) binding.dismiss.visibility = View.GONE
        binding.dismiss.setSafeClickListener { clickListener?.onCancelled(); dismiss() }

        // An "image" resource id replaces any icon chosen from the title, because it is set after
        // that step, and makes the icon visible.
        if ( requireArguments().containsKey("image") ) { binding.magicvandIcon.setImageDrawable(requireActivity().resources.getDrawable(requireArguments().getInt("image"))); binding.magicvandIcon.visibility = View.VISIBLE }
    }
}

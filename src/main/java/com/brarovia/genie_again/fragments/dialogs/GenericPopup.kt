/*
 * Shows a popup with optional title, body and footer texts taken from the fragment arguments
 * "title", "body" and "footer", plus two controls that both close it. Each text view shows its
 * string when the string is non-blank and is hidden when it is null or blank. When neither the
 * title nor the footer would show, the body is restyled to stand on its own.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.GenericPopupBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class GenericPopup : DialogFragment() {

    private var _binding: GenericPopupBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = GenericPopupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is kept in a local variable, as the footer is, because the styling check
        // further down reads both again.
        val title = requireArguments().getString("title")
        title?.let {
            if (it.isNotBlank()) {
                binding.textViewTitle.text = it
            } else {
                binding.textViewTitle.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.textViewTitle.visibility = View.GONE
        }

        requireArguments().getString("body")?.let {
            if (it.isNotBlank()) {
                binding.messageTextView.text = it
            } else {
                binding.messageTextView.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.messageTextView.visibility = View.GONE
        }

        val footer = requireArguments().getString("footer")
        footer?.let {
            if (it.isNotBlank()) {
                binding.messageTextFooter.text = it
            } else {
                binding.messageTextFooter.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.messageTextFooter.visibility = View.GONE
        }

        // isNullOrBlank matches the hiding rule above. For example, a null title and a footer of "
        // " leave only the body visible, which then loses its background and gets white text.
        if (title.isNullOrBlank() && footer.isNullOrBlank()) {
            binding.messageTextView.background = null
            binding.messageTextView.setTextColor(activity!!.resources.getColor(R.color.white))
        }

        // The dismiss view and the okay button both only close the popup; neither passes a result
        // back.
        binding.dismiss.setSafeClickListener {
            this@GenericPopup.dismiss()
        }
        binding.tvOkay.setSafeClickListener {
            this@GenericPopup.dismiss()
        }
    }

}

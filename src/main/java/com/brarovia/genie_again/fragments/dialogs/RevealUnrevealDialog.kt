/*
 * Pop-up that shows the "POP_UP_MSG" text from its arguments and, when "REVEAL" is true, a reveal
 * option. Tapping reveal reports true and this dialog to the HandleClickListener given at
 * construction, then closes the dialog. Close only dismisses it. The arguments bundle must be set
 * before the view is created, because it is force-unwrapped.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.RevealUnrevealDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.utils.setSafeClickListener

class RevealUnrevealDialog(val handleClickListener: HandleClickListener) : DialogFragment() {
    private lateinit var binding: RevealUnrevealDialogBinding
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RevealUnrevealDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // rlReveal is made visible only when "REVEAL" is true; otherwise it keeps the visibility
        // set in the layout.
        if (arguments!!.getBoolean("REVEAL", false)){
            binding.rlReveal.visibility = View.VISIBLE
        }

        binding.popupMessageTextview.text = arguments!!.getString("POP_UP_MSG","")

        binding.rlReveal.setSafeClickListener {
            // The listener runs before dismiss, so it gets the dialog while it is still showing.
            handleClickListener.handleClickListener(true,this@RevealUnrevealDialog)
            dismiss()
        }

        binding.close.setSafeClickListener {
            dismiss()
        }

    }
}

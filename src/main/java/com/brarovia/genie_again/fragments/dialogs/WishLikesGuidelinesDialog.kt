/*
 * Shows the guideline dialog over a transparent window, fills in the cost from the stored
 * "wish_disclose1_credit_required" preference and closes when the cross is tapped. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.WishLikesGuidelinesBinding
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
 * How disclosing received likes works, with the coins one like costs.
 */
class WishLikesGuidelinesDialog : DialogFragment() {
    private var _binding: WishLikesGuidelinesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WishLikesGuidelinesBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding!!.wishLikesCharge.text =
            PrefManager.getInstance(context).getPreference("wish_disclose1_credit_required", "")
        _binding!!.crossImg.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment holds no views after they are destroyed.
        _binding = null
    }
}

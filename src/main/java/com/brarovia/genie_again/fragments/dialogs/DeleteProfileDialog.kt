/*
 * Guards account deletion behind two checkboxes and a confirm button. Delete starts disabled, and
 * each checkbox change recomputes its state from both boxes. On confirm, the dialog finds the
 * fragment in the auth container, dismisses itself and informs the optional listener. Then, if
 * that fragment is the profile-detail screen, it hands it a delete confirmation. Closing only
 * sends onCancelled to the listener.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DeleteProfileAlertBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.signup.FillProfileDeleteConfirmListener
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Account deletion from Edit profile. Delete is enabled once both boxes are ticked; it then
 * deletes the account through the edit-profile screen underneath. Either way the listener is told.
 */
class DeleteProfileDialog : DialogFragment {

    private var clickListener: KismetRequestAdapter.ConfirmationClickListener? = null
    private var _binding: DeleteProfileAlertBinding? = null

    constructor()

    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener?) : this() {
        this.clickListener = mClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DeleteProfileAlertBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = _binding!!
        // Starts disabled whatever the checkboxes' initial state is; the listeners below enable it
        // only once both boxes are ticked.
        binding.tvOkay.isEnabled = false
        // Both listeners read both boxes, so the tick order does not matter. Ticking cbAgree alone
        // gives true && false = false, ticking cbDeleteAccount as well gives true, and unticking
        // either one disables the button again.
        binding.cbAgree.setOnCheckedChangeListener { _, _ ->
            binding.tvOkay.isEnabled = binding.cbAgree.isChecked && binding.cbDeleteAccount.isChecked
        }
        binding.cbDeleteAccount.setOnCheckedChangeListener { _, _ ->
            binding.tvOkay.isEnabled = binding.cbAgree.isChecked && binding.cbDeleteAccount.isChecked
        }
        binding.tvOkay.setSafeClickListener {
            // Looked up before dismiss() while the dialog is still attached; requireActivity
            // throws once it is not.
            val host = requireActivity().supportFragmentManager.findFragmentById(R.id.id_frame_auth)
            dismiss()
            clickListener?.onClick(true)
            if (host is FillProfileDetailFragment) {
                FillProfileDeleteConfirmListener(host).onClick(true)
            }
        }
        binding.dismiss.setSafeClickListener {
            dismiss()
            clickListener?.onCancelled()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

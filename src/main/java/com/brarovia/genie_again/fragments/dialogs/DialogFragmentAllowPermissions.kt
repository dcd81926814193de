/*
 * Shows a permission explanation with a single okay button that swaps the auth container's content
 * for MainTabFragment. The binding exists from onCreateView to onDestroyView, and no other code in
 * this class changes screens.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentDialogAllowPermissionsBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Last step of sign-up: explains the permissions the app is about to ask for, then opens the
 * main tabs, which ask for them.
 */
class DialogFragmentAllowPermissions : DialogFragment() {
    private var _binding: FragmentDialogAllowPermissionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogAllowPermissionsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding!!.tvOkay.setSafeClickListener {
            // Taken before dismissing so the transaction still has an activity to run against.
            val activity = requireActivity()
            dismissAllowingStateLoss()
            // The state-loss variants let the dismissal and the replacement go through even after
            // the activity has saved its state, at the cost of those changes not being restored.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, MainTabFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows an alert with two choices. Both choices reset the static
 * WishSettingsFragment.alreadyShowing flag and close the dialog. Change also swaps the
 * R.id.id_frame_auth container to a FillProfileDetailFragment set up with arguments. Closing by
 * Cancel or Change is the only path shown here that clears the flag.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.EthnicitySelectionDisabledAlertBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.setSafeClickListener

class EthnicitySelectionDisabledDialog : DialogFragment() {
    private var _binding: EthnicitySelectionDisabledAlertBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = EthnicitySelectionDisabledAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvCancel.setSafeClickListener {

            // The flag is reset before dismiss on both buttons, so the two paths leave it in the
            // same state.
            WishSettingsFragment.alreadyShowing = false
            dismiss()
        }

        binding.tvChange.setSafeClickListener {
            WishSettingsFragment.alreadyShowing = false
            dismiss()
            val mFragment = FillProfileDetailFragment()
            val mBundle = Bundle()
            // The new fragment gets true under AppConstants.GET_MY_DATA_FROM_SERVER and the string
            // "1" under "menu_show".
            mBundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            mBundle.putString("menu_show", "1")
            mFragment.arguments = mBundle
            // Uses replace without addToBackStack, so pressing back does not bring back the
            // frame's previous fragment. The transaction goes through the activity's fragment
            // manager, not this dialog's, so it outlives the dialog being dismissed.
            activity!!.supportFragmentManager.beginTransaction()
                .replace(
                    R.id.id_frame_auth,
                    mFragment
                )
                .commit()
        }
    }
}

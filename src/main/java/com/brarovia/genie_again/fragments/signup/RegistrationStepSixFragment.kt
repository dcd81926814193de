/*
 * Hosts a registration step with two ways forward. One opens a non-cancelable permissions dialog.
 * The other opens a non-cancelable opinions dialog flagged to show its completion state, then
 * reveals a cover view. Both dialogs go through the host activity's fragment manager, so the
 * fragment must be attached when either button is tapped.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentRegistrationStepSixBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.dialogs.DialogFragmentAllowPermissions
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * A simple [Fragment] subclass.
 */
class RegistrationStepSixFragment : Fragment() {

    private var _binding: FragmentRegistrationStepSixBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentRegistrationStepSixBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.continueWithoutOpinions.setSafeClickListener {
            val dialogFragmentPermissions = DialogFragmentAllowPermissions()
            // Because it is not cancelable, the back button and outside touches cannot close the
            // dialog; only the dialog's own code can.
            dialogFragmentPermissions.isCancelable = false
            dialogFragmentPermissions.show(activity!!.supportFragmentManager, "")
        }

        _binding!!.tvNext.setSafeClickListener {
            val fragmentOpinions =
                FragmentOpinions(object : FragmentDismissListener {
                    override fun onRemoved() {

                    }

                })
            fragmentOpinions.isCancelable = false
            val bundle = Bundle()
            // The flag travels in the arguments bundle, which the framework restores if the dialog
            // is recreated.
            bundle.putBoolean("show_all_done", true)
            fragmentOpinions.arguments = bundle
            fragmentOpinions.show(activity!!.supportFragmentManager, "")
            // The cover turns visible as soon as the dialog is shown, and nothing in this class
            // hides it again.
            _binding!!.llCover.visibility = View.VISIBLE
        }
    }
}

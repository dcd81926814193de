/*
 * Shows a two-tab guidelines dialog in which only one of two panels, image quality or show me, is
 * visible at a time. The visible panel's tab header gets the filled background and the other
 * header gets the unchecked one. The starting tab comes from the "current_pos" argument, which
 * onViewCreated reads after onCreateView has inflated the binding. After that, the two tab headers
 * switch panels when clicked, and the cross closes the dialog.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.GeneralSettingsGuidelinesBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class GeneralSettingsGuidelinesDialog : DialogFragment() {

    /**
     * Holds the binding inflated in onCreateView. The binding getter below asserts it is non-null,
     * so it may only be read after onCreateView has run.
     */
    private var _binding :GeneralSettingsGuidelinesBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = GeneralSettingsGuidelinesBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to 1 when the key is missing, so the image-quality tab opens first. Any value
        // other than 1 or 2 matches no branch and leaves the panels and headers as the layout
        // inflates them.
        val mCurrentPos = requireArguments().getInt("current_pos",1)
        when(mCurrentPos) {
            1 -> {
                binding.tvShowMe.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvImageQuality.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.llUsersImageQuality.visibility = View.VISIBLE
                binding.llShowMe.visibility = View.GONE
                //show image quality and background shade
            }
            2 -> {
                binding.tvImageQuality.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvShowMe.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.llUsersImageQuality.visibility = View.GONE
                binding.llShowMe.visibility = View.VISIBLE
            }
        }

        binding.imgCross.setSafeClickListener {
            dismiss()
        }
        // Each tab click reproduces the matching start-up branch: tapping image quality gives the
        // same state as current_pos 1, and tapping show me gives the same state as current_pos 2.
        binding.tvImageQuality.setSafeClickListener {
            binding.llUsersImageQuality.visibility = View.VISIBLE
            binding.tvImageQuality.background = requireActivity().resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvShowMe.background = requireActivity().resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llShowMe.visibility = View.GONE
        }
        binding.tvShowMe.setSafeClickListener {
            binding.llUsersImageQuality.visibility = View.GONE
            binding.llShowMe.visibility = View.VISIBLE
            binding.tvShowMe.background = requireActivity().resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvImageQuality.background = requireActivity().resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
        }
    }

}

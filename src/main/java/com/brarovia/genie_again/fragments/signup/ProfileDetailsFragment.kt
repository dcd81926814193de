/*
 * Shows a profile-details screen through view binding, where a tap on the collapse control halves
 * the profile image's height. The binding is created in onCreateView, used by the click handlers
 * set in onViewCreated, and cleared in onDestroyView, so it is only usable between those
 * callbacks.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentProfileDetailsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * A simple [Fragment] subclass.
 */
class ProfileDetailsFragment : Fragment() {

    private var _binding: FragmentProfileDetailsBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProfileDetailsBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.idCollapseDetails.setSafeClickListener {
            val layoutParams = _binding!!.idIvProfile.layoutParams
            // Uses the current laid-out height, so each tap halves it again: 600 px becomes 300,
            // then 150.
            layoutParams.height = _binding!!.idIvProfile.height/2
            _binding!!.idIvProfile.layoutParams = layoutParams
        }

        _binding!!.idImgSendCrush.setSafeClickListener {
        }
    }
}

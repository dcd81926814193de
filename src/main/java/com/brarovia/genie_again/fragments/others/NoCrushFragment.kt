/*
 * Shows a dialog with a close card and an OK button. Both controls do the same thing: they call
 * WishFragment.setFetchFunctionality(true) and then dismiss. Whichever way the user leaves, the
 * same flag is set.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNoCrushBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class NoCrushFragment : DialogFragment() {
    private var _binding: FragmentNoCrushBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Removing the title and clearing the window background leaves only the inflated layout's
        // own shape visible.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.fragment_no_crush, container, false)
        // Binding to the already inflated root gives the same binding that inflate would produce.
        _binding = FragmentNoCrushBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In both handlers the flag is set before dismiss.
        _binding!!.cardCross.setSafeClickListener {
            WishFragment.setFetchFunctionality(true)
            dismiss()
        }
        _binding!!.btnOkay.setSafeClickListener {
            WishFragment.setFetchFunctionality(true)
            dismiss()
        }
    }
}

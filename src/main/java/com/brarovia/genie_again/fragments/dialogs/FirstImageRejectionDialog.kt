/*
 * Shows a dialog telling the user an uploaded image was rejected, with the rejection message and
 * the image both read from the fragment arguments. The close icon only dismisses it. The
 * guidelines link dismisses it and then swaps the guidelines screen into the host activity's main
 * layout, passing on the manual status.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FirstImageRejectedBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class FirstImageRejectionDialog : DialogFragment() {

    private var _binding: FirstImageRejectedBinding? = null


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent window background lets the layout's own shape show; the double-bang
        // assumes the fragment is being shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(colorDrawable)
        _binding = FirstImageRejectedBinding.inflate(inflater, container, false)
        return _binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys fall back to "Error" when absent; if no arguments bundle was set at all, both
        // values are null instead.
        val errorMsg = arguments?.getString("error_msg","Error")
        val url = arguments?.getString("url","Error")

        _binding!!.errorMsg.text = errorMsg


        Glide.with(context!!).load(url).into(_binding!!.imageView)


        _binding!!.closeIcon.setSafeClickListener {
            dismiss()
        }
        _binding!!.textGenieGuidelines.setSafeClickListener {
            dismiss()
            val fragment: GenieGuideLinesFragment =
                GenieGuideLinesFragment()
            val bundle = Bundle()
            // Defaults to "view" when this dialog was given no manual status.
            bundle.putString("manual_status",arguments?.getString("manual_status", "view"))
            fragment.arguments = bundle
            // Added to the back stack so that Back returns from the guidelines to the previous
            // screen.
            activity!!.supportFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.mainLayoutHome, fragment).commit()

        }
    }



}

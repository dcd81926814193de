/*
 * Shows a dialog with a transparent background and two buttons. The okay button calls
 * onClick(true) on the optional confirmation listener, and the dismiss button calls onCancelled.
 * Each then closes the dialog. A dialog built with the no-argument constructor has no listener, so
 * its buttons only close it.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.BluetoothIsOffBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

class BluetoothIsOffDialog() : DialogFragment() {
    private var _binding: BluetoothIsOffBinding? = null
    var clickListener: KismetRequestAdapter.ConfirmationClickListener?=null


    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener) : this() {
        this.clickListener = mClickListener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BluetoothIsOffBinding.inflate(inflater, container, false)
        val root = _binding!!.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assumes the fragment is shown as a dialog, since both dialog and window are
        // unwrapped with !!.
        dialog!!.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        _binding!!.tvOkay.setSafeClickListener{
            // The callback runs before dismiss, so the listener still sees the dialog open when it
            // reacts.
            clickListener?.onClick(true)
            dismiss()
        }

        _binding!!.dismiss.setSafeClickListener{
            clickListener?.onCancelled()
            dismiss()
        }

    }

}

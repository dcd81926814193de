/*
 * Shows a fixed layout in a dialog that back presses and outside taps cannot close, drawn on a
 * transparent window. When destroyed, it asks a MainActivity or ChatActivity host to hide its
 * navigation; other hosts get no call.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity

class FragmentNoMap : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_no_map, container, false)
        dialog!!.setCancelable(false)

        // The transparent window lets the layout's own background define how the dialog looks.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view

    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity is MainActivity) {
            (activity as MainActivity).hideNavigation()
        } else if (activity is ChatActivity) {
            (activity as ChatActivity).hideNavigation()
        }
    }

}

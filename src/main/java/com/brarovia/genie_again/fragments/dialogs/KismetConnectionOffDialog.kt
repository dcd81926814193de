/*
 * Shows a transparent-background dialog about the kismet connection and passes the user's choice
 * to an optional confirmation listener. Confirming calls onClick(true), dismisses the dialog,
 * replaces the main frame with SettingsFragment and closes the drawer. Dismissing calls
 * onCancelled. A shared flag records whether an instance's view currently exists.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.KismetConnectionOffBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class KismetConnectionOffDialog : DialogFragment {

    /**
     * This is null when the dialog is built with the no-argument constructor, as the framework
     * does on recreation; the buttons then only dismiss and navigate.
     */
    private var clickListener: KismetRequestAdapter.ConfirmationClickListener? = null

    private var _binding: KismetConnectionOffBinding? = null

    companion object {
        /**
         * As a companion field it is shared by every instance; it is true from view creation until
         * view destruction.
         */
        var alreadyShowing: Boolean = false
    }

    /**
     * The no-argument constructor lets the fragment manager re-create the dialog.
     */
    constructor()

    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener?) : this() {
        this.clickListener = mClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KismetConnectionOffBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alreadyShowing = true
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        _binding!!.tvOkay?.setSafeClickListener {
            clickListener?.onClick(true)
            dismiss()
            // The replacement goes through the activity's fragment manager, so it still runs after
            // this dialog is dismissed; the host is then cast to MainActivity to close its drawer.
            activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, SettingsFragment()).commit()
            (activity as MainActivity).setDrawerClosed()
        }
        _binding!!.dismiss?.setSafeClickListener {
            clickListener?.onCancelled()
            dismiss()
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared here, so it follows the view's lifetime rather than the dialog's
        // dismissal.
        alreadyShowing = false

    }
}

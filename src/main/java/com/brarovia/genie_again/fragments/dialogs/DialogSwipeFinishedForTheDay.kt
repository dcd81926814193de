/*
 * Shows the out-of-swipes message with a close cross and a buy button. Buy dismisses the dialog
 * and calls callNewStatus on MainActivity. It then builds a BuyWishSwipesFragment with "where" set
 * to "wish" and passes it with the BUY_SWIPES key to checkCreditFragment, so the host must be a
 * MainActivity.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.LayoutSwipesFinishedForTheDayBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * The day's swipes are used up ("msg" argument). Buy opens the swipes purchase the same way the
 * Wish screen's own button does.
 */
class DialogSwipeFinishedForTheDay : DialogFragment() {
    private var _binding: LayoutSwipesFinishedForTheDayBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSwipesFinishedForTheDayBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Without a "msg" argument, the layout's own text stays.
        arguments?.getString("msg")?.let { _binding!!.tvMessage.text = it }
        _binding!!.cross.setSafeClickListener {
            dismiss()
        }
        _binding!!.btnBuySwipes.setSafeClickListener {
            // Cast before dismiss() while still attached; a host that is not a MainActivity throws
            // here.
            val mainActivity = activity as MainActivity
            dismiss()
            mainActivity.callNewStatus(true, false)
            val fragment = BuyWishSwipesFragment()
            val args = Bundle()
            // The same bundle is set on the fragment and also passed to checkCreditFragment.
            args.putString("where", "wish")
            fragment.arguments = args
            mainActivity.checkCreditFragment("BUY_SWIPES", args, fragment, false, "", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

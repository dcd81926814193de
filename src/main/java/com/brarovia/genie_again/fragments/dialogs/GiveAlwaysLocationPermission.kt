/*
 * Shows a non-cancelable dialog that leads into the background location permission request of
 * whichever host fragment created it. Each secondary constructor stores one of three possible
 * hosts, while the plain constructor stores none, in which case both buttons only dismiss.
 * Continue closes the dialog and asks the stored host for background permission. The cross closes
 * it and lets only a WishFragment host carry on through permissionGivenRequestSingleUpdate.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.GiveAlwaysLocationPermissionBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.RealLifeTabFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class GiveAlwaysLocationPermission(): DialogFragment() {

    private var _binding: GiveAlwaysLocationPermissionBinding? = null
    private val binding get() = _binding!!
    /**
     * At most one of these three fields is set by the constructors. The others stay null, and the
     * safe calls below skip them.
     */
    var mainTabFragment : MainTabFragment? = null
    var realLifeTabFragment : RealLifeTabFragment? = null
    var wishFragment : WishFragment? = null

    constructor(mWishFragment : WishFragment) : this() {
        wishFragment = mWishFragment
    }

    constructor(mainTabFragment : MainTabFragment) : this() {
        this.mainTabFragment = mainTabFragment
    }

    constructor(realLifeTabFragment: RealLifeTabFragment) : this() {
        this.realLifeTabFragment = realLifeTabFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GiveAlwaysLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and taps outside do not close the dialog, so it can only end through one of
        // the two buttons.
        this.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvContinue.setSafeClickListener {
            this@GiveAlwaysLocationPermission.dismiss()
            wishFragment?.askBackgroundPermission()
            mainTabFragment?.askBackgroundPermission()
            realLifeTabFragment?.askBackgroundPermission()
        }
        binding.imgCross.setSafeClickListener {
            if(wishFragment!=null){
                wishFragment!!.permissionGivenRequestSingleUpdate()
            }
            this@GiveAlwaysLocationPermission.dismiss()
        }

    }
}

/*
 * On confirmation, puts a new FillProfileDetailFragment into the id_frame_auth container, passing
 * a true GET_MY_DATA_FROM_SERVER flag in its arguments; cancelling does nothing.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R

import android.os.Bundle

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.utils.AppConstants

class SetWishDataConfirmationListener(private val wishFragment: WishSettingsFragment) : KismetRequestAdapter.ConfirmationClickListener
{
    // The revealed value is ignored, so the fragment switch happens the same way for true and
    // false.
    override fun onClick(revealed: Boolean) {
        val fillProfileFragment = FillProfileDetailFragment()
        val bundle = Bundle()
        bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
        fillProfileFragment.arguments = bundle

        // activity!! throws if the fragment is no longer attached when the click arrives; replace
        // removes whatever fragment currently sits in id_frame_auth.
        wishFragment.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fillProfileFragment)
            .commit()
    }

    override fun onCancelled() {
    }

}

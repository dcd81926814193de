/*
 * Moves sign-up forward once the verification alert is confirmed. It picks the next screen from
 * regCode, passes the profile image URL along, saves two preferences, and swaps the screen in
 * id_frame_auth. Cancelling does nothing.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.EnterEmail

class VerifyYourselfAlertListener(
    private val regCode: Int, private val url: String,
    private val fragment: VerifyYourselfFragment
) : KismetRequestAdapter.ConfirmationClickListener{
    override fun onClick(revealed: Boolean) {
        var nextFragment: Fragment = Fragment()
        val bundle = Bundle()
        // A regCode of 180 or 0 leads to EnterEmail. Any other value, say 200, leads to
        // NameAndGenderFragment with STEP set to "3".
        if (regCode == 180 || regCode == 0) {
            nextFragment = EnterEmail()
        } else {
            nextFragment = NameAndGenderFragment()    //Profile Verified
            bundle.putString("STEP", "3")
        }
        bundle.putString("PROFILE_IMAGE", url)
        fragment.prefManager.savePreference("WHERE", "EDIT_PROFILE")
        nextFragment.arguments = bundle
        fragment.prefManager.savePreference("MTURK_HITID", "")
        // This is skipped when the fragment is detached. Any exception from the two transactions
        // is caught and ignored, so the screen can stay unchanged.
        if (fragment.activity != null) {
            try {
                fragment.activity!!.supportFragmentManager.beginTransaction()
                    .remove(fragment).commit()
                fragment.activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, nextFragment).commit()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCancelled() {

    }

}

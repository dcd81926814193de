/*
 * On confirmation, resets VerifyYourselfFragment's shared static status and two saved preferences,
 * then detaches the fragment. When the fragment has arguments, it replaces the auth frame with
 * UploadPhotoFragment, given responseCode 4 and the incoming user string. Cancelling does nothing.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import android.os.Bundle
import com.brarovia.genie_again.adapter.KismetRequestAdapter

class VerifyYourselfConfirmListener(private val fragment: VerifyYourselfFragment) : KismetRequestAdapter.ConfirmationClickListener{
    override fun onClick(revealed: Boolean) {
        // Leaving (Yes) clears the pending manual check; answering No keeps it.
        VerifyYourselfFragment.currentStatus = "0"
        fragment.prefManager.savePreference("MTURK_HITID", "")
        fragment.prefManager.savePreference("REJECTED_IMAGE_URL", "")
        fragment.activity!!.supportFragmentManager.beginTransaction().detach(fragment)
            .commit()

        val uploadPhotoFragment = UploadPhotoFragment()
        val bundle = Bundle()
        bundle.putInt("responseCode", 4)
        // Only when the fragment has arguments is the user string copied and the upload screen
        // shown. Otherwise the flow stops after the detach.
        if (fragment.getArguments() != null) {
            bundle.putString("user", fragment.getArguments()!!.getString("user"))
            uploadPhotoFragment.arguments = bundle

            fragment.activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, uploadPhotoFragment)
                .commit()
        }
    }

    override fun onCancelled() {

    }

}

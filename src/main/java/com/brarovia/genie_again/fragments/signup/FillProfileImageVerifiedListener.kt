/*
 * On click, closes the dialog and swaps the id_frame_auth container to a new
 * FillProfileDetailFragment whose PROFILE_IMAGE argument is the given url. The WHERE preference is
 * set to EDIT_PROFILE before the transaction is committed.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R

import android.content.DialogInterface
import android.os.Bundle

class FillProfileImageVerifiedListener(
    private val url: String,
    private val fragment: FillProfileDetailFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        val editProfileFragment = FillProfileDetailFragment()
        val bundle = Bundle().apply {
            putString("PROFILE_IMAGE", url)
        }

        fragment.prefManager!!.savePreference("WHERE", "EDIT_PROFILE")

        editProfileFragment.arguments = bundle

        fragment.activity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, editProfileFragment)
            .commit()
    }
}

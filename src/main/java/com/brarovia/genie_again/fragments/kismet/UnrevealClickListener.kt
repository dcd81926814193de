/*
 * Handles the unreveal confirmation: closes the dialog, then asks the fragment to unreveal the
 * user through "users/unreveal/". The index of the clicked button is not checked.
 */
package com.brarovia.genie_again.fragments.kismet

import android.content.DialogInterface

import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class UnrevealClickListener(
    private val fragment: ViewProfileFragment,
    private val user: UserModel,
    private val prefManager: PrefManager
):DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        fragment.revealProfile(user.userID, prefManager, "users/unreveal/")

    }

}

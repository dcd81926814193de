/*
 * Builds the arguments for a profile bottom sheet about the chat partner, shows it, and then
 * dismisses the activity's progress dialog. Location and seen times come from the fragment's
 * fields when lat is non-empty. Otherwise they come from the fragment's arguments, with "0" as the
 * default for each.
 */
package com.brarovia.genie_again.fragments.chatting

import android.os.Bundle
import com.brarovia.genie_again.fragments.kismet.ViewProfileBottomSheetFragment
import com.brarovia.genie_again.utils.ProgressDialogUtils

internal class ProfileBottomSheetRunnable(private val chattingFragment: ChattingFragment) : Runnable {
    override fun run() {
        // Set Profile BottomSheet Data
        val dialog = ViewProfileBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("id", chattingFragment._id)
        bundle.putString("type", "view")
        bundle.putString("where", "match")
        bundle.putBoolean("fetchLocation", false)
        bundle.putBoolean("hazy", chattingFragment.hazy)
        bundle.putParcelable("user", chattingFragment.user)

        // With ignoreCase set, comparing to "" is simply a test for an empty lat.
        if (!chattingFragment.lat.equals("", true)) {
            bundle.putString("lat", chattingFragment.lat)
            bundle.putString("lng", chattingFragment.lng)
            bundle.putString("first_seen", chattingFragment.first_seen)
            bundle.putString("last_seen", chattingFragment.last_seen)
        }
        else{
            // Without arguments the method returns here: no sheet is shown and the progress dialog
            // stays open.
            val args = chattingFragment.arguments ?: return
            bundle.putString("lat", args.getString("lat", "0"))
            bundle.putString("lng", args.getString("lng", "0"))
            bundle.putString("first_seen", args.getString("first_seen", "0"))
            bundle.putString("last_seen", args.getString("last_seen", "0"))
        }

        // This line requires non-null arguments even when lat was filled from the fields, because
        // the assertion throws otherwise.
        if (chattingFragment.arguments!!.containsKey("matchPercentage")) {
            bundle.putString("matchPercentage", chattingFragment.arguments!!.getString("matchPercentage"))
            // Accuracy is copied only together with matchPercentage, and may be null if that key
            // is absent.
            bundle.putString("accuracy", chattingFragment.arguments!!.getString("accuracy"))
        }

        dialog.arguments = bundle
        dialog.isCancelable = true

        // Any exception from show is discarded, and the progress dialog is dismissed either way.
        try {
            dialog.show(chattingFragment.activity.supportFragmentManager, "BottomSheet")
        } catch (e: Exception) {
        }
        ProgressDialogUtils.dismissDialog(chattingFragment.activity)
    }
}

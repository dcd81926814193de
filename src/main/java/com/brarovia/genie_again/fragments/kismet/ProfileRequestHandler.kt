/*
 * After a kismet request is sent, closes the profile fragment and restores the activity's normal
 * chrome.
 */
package com.brarovia.genie_again.fragments.kismet

import androidx.appcompat.app.AppCompatActivity

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.KismetRequestHandler

class ProfileRequestHandler(private val fragment: ViewProfileFragment):KismetRequestHandler {
    override fun kismetReqSent() {
        val activity: AppCompatActivity = fragment.requireActivity() as AppCompatActivity
        if (activity is MainActivity) {
            // Full-screen mode is left before the fragment goes away. Only a MainActivity has that
            // mode.
            activity.exitFullScreen()
        }
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).remove(fragment)
            .commit()
        // If the activity has no action bar, this call does nothing. Dismissal triggers nothing in
        // this handler.
        activity.supportActionBar?.show()
    }

    override fun onDismiss() {

    }

}

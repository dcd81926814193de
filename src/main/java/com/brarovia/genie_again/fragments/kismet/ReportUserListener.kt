/*
 * Closes the profile fragment after its user is reported or blocked, then updates the screen that
 * opened it. The follow-up is chosen in order: a non-null history adapter wins. Otherwise
 * fromWhere picks the "wish" or "kismet" path. Any other value stops after the removal. The
 * history and kismet paths leave full-screen mode on MainActivity and show the action bar again.
 */
package com.brarovia.genie_again.fragments.kismet

import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.ReportUser
import com.brarovia.genie_again.models.UserModel

class ReportUserListener(private val fragment: ViewProfileFragment) :ReportUser{
    override fun userReportedOrBlocked(reportedUser: UserModel?) {
        // A null activity throws on the next line, before anything is removed.
        val activity = fragment.activity as AppCompatActivity?
        activity!!.supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).remove(fragment)
            .commit()
        if (fragment.historyAdapter != null) {
            if (activity is MainActivity) {
                activity.exitFullScreen()
            }
            activity.supportActionBar?.show()
            fragment.historyAdapter!!.userBlocked(fragment.user!!)
        } else if (fragment.fromWhere == "wish") {
            // On the wish path, full-screen mode is left only when a "fullscreen" argument exists
            // and is false. A missing key keeps the current mode, and this path never re-shows the
            // action bar.
            if (fragment.arguments!!
                    .containsKey("fullscreen") && !fragment.arguments!!.getBoolean("fullscreen")
            ) {
                if (activity is MainActivity) {
                    activity.exitFullScreen()
                }
            }
            fragment.mCrushClickListener!!.reportUser(
                fragment.wishAdapter!!,
                fragment.user!!
            )
        } else if (fragment.fromWhere == "kismet") {
            if (activity is MainActivity) {
                activity.exitFullScreen()
            }
            activity.supportActionBar?.show()
            fragment.refreshIndividual(fragment.user!!.userID)
        }
    }

}

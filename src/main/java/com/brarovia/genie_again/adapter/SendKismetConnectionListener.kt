/*
 * Handles a sent kismet request for a NearyByHistoryAdapter row. When a ViewProfileFragment is
 * given, it leaves full screen, removes that fragment with a fade, and shows the action bar again.
 * Then, on the UI thread, it runs the adapter's send-crush animation on the adapter's selected
 * holder and position for the given user. onDismiss does nothing.
 */
package com.brarovia.genie_again.adapter

import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.models.UserModel

class SendKismetConnectionListener(
    private val viewProfileFragment: ViewProfileFragment?,
    private val adapter: NearyByHistoryAdapter,
    private val user: UserModel
) : KismetRequestHandler {
    override fun kismetReqSent() {
        if (viewProfileFragment != null) {
            if (adapter.mContext is MainActivity) {
                (adapter.mContext  as MainActivity).exitFullScreen()
            }
            (adapter.mContext  as MainActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .remove(viewProfileFragment).commit()
            val supportActionBar = (adapter.mContext as MainActivity).supportActionBar
            supportActionBar?.show()
        }
        (adapter.mContext as AppCompatActivity).runOnUiThread {
            adapter.animSendCrush(
                adapter.selectedHolder!!.heart_icon_anim,
                adapter.selectedHolder!!.lapsed_txt_upperr,
                adapter.selectedPosition,
                user
            )
        }
    }

    override fun onDismiss() {
    }
}

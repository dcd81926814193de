/*
 * Handles the server's reply to an Insta connect or disconnect request and updates the stored
 * preferences and the button label to match. The status passed to the constructor decides which
 * branch runs, not the content of the reply.
 */
package com.brarovia.genie_again.fragments.signup

import android.widget.Toast

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils

import org.json.JSONArray
import org.json.JSONObject

class FillProfileInstaConnectListener(
    private val status: String,
    private val fragment: FillProfileDetailFragment
) : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        // Only the exact string Connected takes this branch. Any other status, including an empty
        // one, counts as a disconnect and clears all three insta preferences.
        if (status == "Connected") {
            fragment.prefManager!!.savePreference("instaStatus", "Connected")
            CustomToast(fragment.context, "Insta Images uploaded", Toast.LENGTH_SHORT).show()
            fragment._binding!!.instaConnectTextview.text = "Disconnect with Instagram"
        } else {
            fragment.prefManager!!.savePreference("insta_user_id", "")
            fragment.prefManager!!.savePreference("insta_user_time_stamp", "")
            fragment.prefManager!!.savePreference("instaStatus", "")
            CustomToast(fragment.context, "Insta Disconnected", Toast.LENGTH_SHORT).show()
            fragment._binding!!.instaConnectTextview.text = "Connect with Instagram"
        }

        ProgressDialogUtils.dismissDialog(fragment.activity)
    }

    override fun onResponse(jsonArray: JSONArray) {
        // No implementation
    }

    /**
     * On error the preferences and the label stay as they were. Only the dialog is closed and a
     * generic toast is shown.
     */
    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(fragment.activity)
        CustomToast(fragment.context, "error", Toast.LENGTH_SHORT).show()
    }
}

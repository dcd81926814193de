/*
 * Handles the server reply to an Insta connect call made from MainActivity. The status string
 * given at construction decides what a JSON object reply does.
 */
package com.brarovia.genie_again.activities

import android.widget.Toast

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils

import org.json.JSONArray
import org.json.JSONObject

class InstaConnectApiListener(
    private var status: String,
    private var activity: MainActivity
) : OnResponseEventListner {

    /**
     * On error, closes the progress dialog shown by MainActivity and shows a short toast.
     */
    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(activity)
        CustomToast(activity, "error", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(jsonObject: JSONObject) {
        if (status == "Connected") {
            CustomToast(activity, "Insta Images uploaded...", Toast.LENGTH_SHORT).show()
        } else {
            // Any status other than exactly "Connected" clears the stored Insta user id and
            // timestamp by saving empty strings.
            activity.prefManager.savePreference("insta_user_id", "")
            activity.prefManager.savePreference("insta_user_time_stamp", "")
        }
    }

    /**
     * Array replies are ignored.
     */
    override fun onResponse(jsonArray: JSONArray) {

    }

}

/*
 * Handles a confirmed click from KismetRequestAdapter by sending the stored USER_ID to the
 * DeleteUser request with a bearer token, then acting on the reply. A progress dialog is shown
 * before the call and dismissed in both the success and error callbacks, so every outcome closes
 * it.
 */
package com.brarovia.genie_again.fragments.signup

import android.widget.Toast

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONObject

class FillProfileDeleteConfirmListener(
    private val fragment: FillProfileDetailFragment
) : KismetRequestAdapter.ConfirmationClickListener {

    override fun onClick(revealed: Boolean) {
        val jsonObject = JSONObject().apply {
            put("userID", fragment.prefManager!!.getPreference("USER_ID"))
        }

        ProgressDialogUtils.showDialog(fragment.activity)
        // The token is the x-auth preference prefixed with Bearer, and it is passed to callAPI
        // together with the JSON body.
        val token = "Bearer ${fragment.prefManager!!.getPreference<String>("x-auth")}"

        val server = Server(
            "https://prod.matchapp.example/v1/users/DeleteUser",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(fragment.activity)
                    val msg = if (jsonObject.has("message")) jsonObject.getString("message") else ""

                    // A status_code of 108 only shows the server message in an alert. Any other
                    // reply, including one without a status_code, shows the message in a toast
                    // (empty if absent) and forces a logout.
                    if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 108) {
                        MainActivity.showAlert(fragment.activity!!.supportFragmentManager, msg)
                    } else {
                        CustomToast(fragment.context!!, msg, Toast.LENGTH_SHORT).show()
                        fragment.handleForceLogout()
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {}

                // On error the dialog closes, but no message is shown and no logout happens.
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(fragment.activity)
                }
            },
            fragment.context
        )

        server.callAPI(token, jsonObject)
    }

    override fun onCancelled() {
        // No-op
    }
}

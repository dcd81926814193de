/*
 * Response listener that only inspects object responses, reading the message when status_code
 * equals the string "100"; array responses and errors do nothing.
 */
package com.brarovia.genie_again.services

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class UserLocationResponseListener : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("status_code") && jsonObject.getString("status_code") == "100") {
            // A matching response without a message key makes getString throw JSONException.
            jsonObject.getString("message")
        }
    }

    override fun onResponse(jsonArray: JSONArray) {}

    override fun onError(errorString: String) {}
}

/*
 * Response listener whose three callbacks all do nothing, so both the result and any error of its
 * request are dropped.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

internal class UpdateAlertShownListener : OnResponseEventListner {
    override fun onError(error: String) {

    }

    override fun onResponse(result: JSONObject) {

    }

    override fun onResponse(response: JSONArray) {

    }

}

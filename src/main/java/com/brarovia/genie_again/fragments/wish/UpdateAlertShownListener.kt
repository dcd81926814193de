/*
 * Response listener that ignores every outcome. Errors, object responses and array responses all
 * return without acting, so the request's result is discarded.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

class UpdateAlertShownListener : OnResponseEventListner {

    override fun onError(errorString: String) {}

    override fun onResponse(jsonObject: JSONObject) {}

    override fun onResponse(jsonArray: JSONArray) {}
}

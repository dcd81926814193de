/*
 * Drops the outcome of the compatibility request: the error callback and both JSON response
 * overloads do nothing, so nothing here uses the result.
 */
package com.brarovia.genie_again.adapter.wish

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class WishMainAdapterCompatibilityResponseListener : OnResponseEventListner {
    override fun onError(errorString: String) {}

    override fun onResponse(jsonArray: JSONArray) {}

    override fun onResponse(jsonObject: JSONObject) {}
}

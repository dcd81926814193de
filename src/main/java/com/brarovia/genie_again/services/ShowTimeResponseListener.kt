/*
 * Response listener whose three callbacks all do nothing, so array, object and error results
 * passed to it are discarded.
 */
package com.brarovia.genie_again.services

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class ShowTimeResponseListener : OnResponseEventListner {
    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onError(errorString: String) {
    }
}

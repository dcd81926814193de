/*
 * Implements the response listener with empty object, array and error handlers, so any result it
 * receives is ignored.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

class UpdateInstaImagesExpiredListener : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
    }
}

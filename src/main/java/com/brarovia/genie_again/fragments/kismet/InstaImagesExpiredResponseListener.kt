/*
 * Receives the JSON object, JSON array and error callbacks of the expired-images update and
 * ignores all three.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

class InstaImagesExpiredResponseListener:OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {


    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {

    }

}

package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

//Listener for the response to reporting expired instagram images; responses are ignored
class InstaImagesResponseListener : OnResponseEventListner {
    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onResponse(jsonObject: JSONObject) {

    }

    /**
     * Errors are dropped too, so a failed expiry report is neither retried nor shown.
     */
    override fun onError(errorString: String) {

    }
}

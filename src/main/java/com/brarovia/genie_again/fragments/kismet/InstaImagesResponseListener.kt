package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

// The results of the insta image update request are ignored
class InstaImagesResponseListener : OnResponseEventListner {
    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onResponse(jsonObject: JSONObject) {

    }

    /**
     * Failures are swallowed as well, so nothing is retried or reported.
     */
    override fun onError(errorString: String) {

    }
}

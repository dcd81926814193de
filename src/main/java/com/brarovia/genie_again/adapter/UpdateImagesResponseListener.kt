/*
 * Receives server callbacks for errors, JSON objects and JSON arrays, and takes no action on any
 * of them.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class UpdateImagesResponseListener : OnResponseEventListner {
    override fun onError(errorString: String) {

    }

    override fun onResponse(jsonObject: JSONObject) {

    }

    override fun onResponse(jsonArray: JSONArray) {

    }
}

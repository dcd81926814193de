/*
 * Receives a request's outcome: a JSON array or object on success, or an error string.
 */
package com.brarovia.genie_again.interfaces

import org.json.JSONArray
import org.json.JSONObject

interface OnResponseEventListner {
    fun onResponse(jsonArray: JSONArray)
    fun onResponse(jsonObject: JSONObject)
    fun onError(errorString: String)
}

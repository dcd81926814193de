/*
 * Receives the JSON reply or the error string of an insta request.
 */
package com.brarovia.genie_again.interfaces

import org.json.JSONObject

interface OnResponseInstaListner {
    fun onInstaResponse(jsonObject: JSONObject)
    fun onInstaError(errorString: String)
}

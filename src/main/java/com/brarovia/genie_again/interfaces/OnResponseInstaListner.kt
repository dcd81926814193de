package com.brarovia.genie_again.interfaces

import org.json.JSONObject

/**
 * Both callbacks take nullable values; implementers must null-check before use.
 */
interface OnResponseInstaListner {
    fun onInstaResponse(jsonObject: JSONObject?)
    fun onInstaError(errorString: String?)
}

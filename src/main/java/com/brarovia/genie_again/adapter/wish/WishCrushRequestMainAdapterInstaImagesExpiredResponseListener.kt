/*
 * Receives the server reply to a crush-request insta image refresh and drops it: the error
 * callback and both JSON response overloads have empty bodies.
 */
package com.brarovia.genie_again.adapter.wish

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class WishCrushRequestMainAdapterInstaImagesExpiredResponseListener : OnResponseEventListner {
    override fun onError(errorString: String) {}

    override fun onResponse(jsonArray: JSONArray) {}

    override fun onResponse(jsonObject: JSONObject) {}
}

/*
 * Sends a decide-later request for a swipe. It builds a JSON body from the stored user id, the
 * swipe id and the source, and passes it to Server.callAPI with a bearer token taken from the
 * x-auth preference.
 */
package com.brarovia.genie_again.repo

import android.content.Context
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject

object CommonApi {

    fun callDecideLater(prefManager: PrefManager, context: Context, swipeId: String,source: String) {
        val jsonObject = JSONObject()
        // USER_ID falls back to "0" when the preference is not stored.
        jsonObject.put("userID", prefManager.getPreference("USER_ID", "0"))
        jsonObject.put("swipeID", swipeId)
        jsonObject.put("source", source)
        // All three callbacks are empty, so callers get no signal of success or failure.
        Server("https://prod.app.example/v1/users/decideLater", object : OnResponseEventListner {
            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onResponse(jsonObject: JSONObject) {
            }

            override fun onError(errorString: String) {
            }
        }, context).callAPI("Bearer " + prefManager.getPreference("x-auth"), jsonObject)


    }
}

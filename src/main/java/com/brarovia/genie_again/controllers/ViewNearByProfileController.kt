/*
 * Asks the backend to reveal one profile: the receiver ID goes into a one-element JSON array, and
 * the stored Firebase token and the platform are added before Server's reveal-profile call sends
 * it. The endpoint is the base URL, then the caller's path, then the stored fbID, so url must end
 * where that ID belongs. Replies and errors are ignored.
 */
package com.brarovia.genie_again.controllers

import android.content.Context

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ViewNearByProfileController(val context: Context) : OnResponseEventListner {
    /**
     * A JSONException from building the body reaches the caller, and then no request is made.
     */
    @Throws(JSONException::class)
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        val jsonArrayReceiver = JSONArray()
        jsonArrayReceiver.put(receiverID)
        val body = JSONObject()
        // Missing preferences fall back to empty strings, so the request still goes out, with an
        // empty deviceId or ID suffix.
        body.put("deviceId", prefManager.getPreference("firebase_token", ""))
        body.put("platform", "android")
        body.put("id", jsonArrayReceiver)
        val facebookId = prefManager.getPreference("fbID", "")
        val server =
            Server("https://prod.backend.example/v1/" + url + facebookId, this, context)
        server.callRevealProfile(body)
    }

    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onError(errorString: String) {
    }

    override fun onResponse(jsonArray: JSONArray) {}
}

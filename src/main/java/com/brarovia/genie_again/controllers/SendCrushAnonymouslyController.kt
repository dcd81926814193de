/*
 * Builds a JSON body for an anonymous, already scheduled message from a sender to a receiver, logs
 * an analytics event, and posts the body through Server with this controller as the listener. The
 * response and error callbacks are empty, so callers get no result or failure back.
 */
package com.brarovia.genie_again.controllers

import android.content.Context

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.SendKismetConnection
import com.brarovia.genie_again.utils.Server
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SendCrushAnonymouslyController(val context: Context) : OnResponseEventListner {
    fun sendCrushAnonymously(model: SendKismetConnection) {
        val object1 = JSONObject()
        // If any put throws, the exception is swallowed and the fields added up to that point are
        // still sent.
        try {
            object1.put("senderUserId", model.senderID)
            object1.put("senderName", "")
            object1.put("receiverUserId", model.receiverID)
            object1.put("scheduleDone", true)
            object1.put("token", model.token)
            // deviceId takes the same token value as the token field.
            object1.put("deviceId", model.token)
            object1.put("platform", "android")
            object1.put("anonymous", true)
        } catch (jsException: JSONException) {
        }
       val map: HashMap<String, Any?> =
            HashMap<String, Any?>()
        map.put("user_id", model.senderID)
        map.put("is_anon", "" + model.anonymous)
        map.put("receiver", model.receiverID)
        map.put("delay", model.delay)
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Logged with no parameters before the request goes out, so it counts attempts whatever
        // the server answers.
        mFirebaseAnalytics.logEvent("kismet_req_sent", null)
        Server("https://prod.backend.example/v1/automatic/message", this, context)
            .apiCall(object1)
    }

    /**
     * Empty handler: replies of every shape and all errors are dropped.
     */
    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onResponse(jsonArray: JSONArray) {}
    override fun onError(errorString: String) {}
}

/*
 * Carries the fields of one kismet connection to send; only gid may be null. Its response and
 * error callbacks have empty bodies, so a result delivered to this object has no effect.
 */
package com.brarovia.genie_again.models

import com.brarovia.genie_again.interfaces.OnResponseEventListner

import org.json.JSONArray
import org.json.JSONObject

class SendKismetConnection (val message:String,
                            val date: String,
                            val senderID: String,
                            val receiverID: String,
                            val delay: String,
                            val token: String,
                            val hazy_status: String,
                            val anonymous: Boolean,
                            val gid:String?): OnResponseEventListner {

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onResponse(jsonObject: JSONObject) {
    }

    override fun onError(errorString: String) {
    }
}

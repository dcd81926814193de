/*
 * On a successful object reply, clears the three static weMet options on MainActivity. Array
 * replies and errors leave them set.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class WeMetSyncListener : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        //Clear the sent options
        MainActivity.weMetOption1 = null
        MainActivity.weMetOption2 = null
        MainActivity.weMetOption3 = null
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onError(errorString: String) {

    }
}

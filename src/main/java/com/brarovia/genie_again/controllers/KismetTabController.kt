/*
 * Sends a reveal-profile request for a single receiver and handles the result. revealProfile
 * builds the JSON body and hands it to Server, with this controller passed as the
 * OnResponseEventListner. The JSONObject success callback and onError both show a toast and hide
 * the tab, and only success saves the response's "users" object through MainActivity.
 */
package com.brarovia.genie_again.controllers

import android.content.Context
import android.widget.Toast
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.kismet.KismetTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject

class KismetTabController(val context: Context, val kismetTabFrag: KismetTabFragment) :
    OnResponseEventListner {
    val prefManager: PrefManager = PrefManager.getInstance(context)

    /**
     * context must be a MainActivity here, because the users object is saved through it after the
     * tab is hidden.
     */
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(context, "Profile Revealed...", Toast.LENGTH_SHORT).show()
        kismetTabFrag.hideTab()
        (context as MainActivity).saveUserDataInSharedPref(jsonObject.getJSONObject("users"), true)
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onError(errorString: String) {
        CustomToast(context, "Error", Toast.LENGTH_SHORT).show()
        kismetTabFrag.hideTab()
    }

    /**
     * Reads preferences from the prefManager parameter, not from the field. The endpoint is the
     * base URL, then url, then the stored _ID, and the id array carries only receiverID.
     */
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        val usersJsonArray = JSONArray()
        usersJsonArray!!.put(receiverID)

        val jsonObject = JSONObject()
        jsonObject.put("deviceId", prefManager.getPreference("DEVICE_TOKEN", ""))
        jsonObject.put("platform", "android")
        jsonObject.put("id", usersJsonArray)

        val userID: String = prefManager.getPreference("_ID", "")
        val server = Server("https://api.example/v1/" + url + userID, this, context)
        server.callRevealProfile(jsonObject)
    }
}

/*
 * Handles the server reply for one sent right swipe. On an object response it reloads the saved
 * right-swipe list from preferences into WishFragment.rightSwiped, removes the sent item, writes
 * the list back as JSON and then notifies swipesSent. Array and error responses are ignored.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/**
 * Removes the sent right swipe from the saved list once the server has received it
 */
class RightSwipeSyncListener constructor(
    private val prefManager: PrefManager,
    private val rightSwipedUser: SwipedItem,
    private val swipesSent: SwipesSent?
) : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        val obStr: String? =
            prefManager.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
        if (obStr != null && obStr.isNotBlank()) {
            // The TypeToken gives Gson the generic ArrayList<SwipedItem> type, which a plain class
            // literal cannot carry.
            val arrayType: Type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            if (obStr != null && obStr != "") {
                WishFragment.rightSwiped = Gson().fromJson(
                    obStr,
                    arrayType
                )
                // remove relies on SwipedItem equality, so if no stored item equals
                // rightSwipedUser the list is saved unchanged.
                WishFragment.rightSwiped.remove(rightSwipedUser)
            }
            prefManager.savePreference(
                "WISH_RIGHT_SWIPED_USERS",
                Gson().toJson(WishFragment.rightSwiped)
            )
        }
        // This runs even when no list was stored.
        swipesSent?.sentSuccessfully()
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    override fun onError(errorString: String) {

    }

}

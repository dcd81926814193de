/*
 * Handles the server reply after the stored swipes were sent. On an object reply it notifies
 * swipesSent first, then blanks every swipe list preference, clears the static WishFragment lists
 * and calls MainActivity.printLogs. Array and error replies leave the stored swipes in place.
 */
package com.brarovia.genie_again.activities

import android.content.Context
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.utils.PrefManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the response after the swipes were sent to the server
 */
class SwipesSyncListener constructor(
    private val swipesSent: SwipesSent?,
    private val prefManager: PrefManager,
    private val context: Context
) : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        //Success
        swipesSent?.sentSuccessfully()
        //Clear out sent swipes
        prefManager.savePreference("LEFT_SWIPED_USERS", "")
        prefManager.savePreference("RIGHT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_LEFT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_RIGHT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_LAPSED_USERS", "")
        prefManager.savePreference("WISH_VIEW_USERS", "")
        prefManager.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_CRUSH_REQUEST", "")

        // The ALREADY_ACTIONED preference is not reset here, although the in-memory
        // alreadyActioned list is cleared below.
        WishFragment.leftSwiped.clear()
        WishFragment.rightSwiped.clear()
        WishFragment.auto_leftSwiped.clear()
        WishFragment.lapsed_users.clear()
        WishFragment.alreadyActioned.clear()
        WishFragment.wish_crush_req.clear()
        WishFragment.listWishView.clear()
        // This runs after the lists are cleared, so it sees the emptied state.
        MainActivity.printLogs(context)
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
    }

}

/*
 * On a successful server reply, empties every stored swipe list preference and clears the matching
 * in-memory lists held on WishFragment, so both copies start over empty. Array and error replies
 * change nothing.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import org.json.JSONArray
import org.json.JSONObject

class SwipesResetListener constructor(private val prefManager: PrefManager) : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        prefManager.savePreference("LEFT_SWIPED_USERS", "")
        prefManager.savePreference("RIGHT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_LEFT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_RIGHT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_LAPSED_USERS", "")
        prefManager.savePreference("WISH_VIEW_USERS", "")
        prefManager.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", "")
        prefManager.savePreference("WISH_CRUSH_REQUEST", "")
        // ALREADY_ACTIONED is written as an empty JSON array rather than an empty string, unlike
        // the other keys.
        prefManager.savePreference("ALREADY_ACTIONED","[]")
        // The static lists are cleared as well, because clearing only the preferences would leave
        // old entries in memory.
        WishFragment.leftSwiped.clear()
        WishFragment.rightSwiped.clear()
        WishFragment.auto_leftSwiped.clear()
        WishFragment.lapsed_users.clear()
        WishFragment.alreadyActioned.clear()
        WishFragment.wish_crush_req.clear()
        WishFragment.listWishView.clear()
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
    }

}

/*
 * Checks that the Wish deck shows the swipes-finished panel once the daily swipes are used up. The
 * test creates 50 other accounts through phone_Login on the backend and sends all their IDs as
 * left swipes in one sendSwipes call. It confirms on the backend that swipes_finished_today is
 * true, and only then sets up the device and logs in, so the deck loads already over the limit. It
 * waits for ll_swipes_expired to show, then checks the message and that the card area upperLL is
 * gone.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once today's free swipes are used up, the deck shows the swipes-finished panel instead of cards. */
@RunWith(RobolectricTestRunner::class)
class SwipeLimitTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    @Test
    fun usedUpSwipesShowTheSwipesFinishedPanel() {
        val lng = 109.5
        val lat = -39.5
        // Quinn is placed nearby, so the deck would have a card to show if the limit were not
        // reached.
        val me = signUp("+4917000001901", "Piet", "Male", lng, lat)
        signUp("+4917000001902", "Quinn", "Female", lng + 0.01, lat)
        // Today's 50 free swipes already spent on other people, as the app sends them.
        val passed = JSONArray()
        // 50 iterations give 50 IDs, the same number the existing comment gives for the daily
        // allowance.
        for (i in 0 until 50) {
            // Each phone number is built from 9100 + i padded to four digits, so i = 0 gives
            // "+4917000019100" and i = 49 gives "+4917000019149", all different from the named
            // users' numbers.
            val phone = "+491700001%04d".format(9100 + i)
            val u = TestBackend.post("auth/phone_Login", JSONObject().put("phone", phone).put("authType", "phone"), "stub-phone:$phone")
            // The user ID is stored as a string, whatever JSON type the backend returns it as.
            passed.put(u.getJSONObject("user").get("userID").toString())
        }
        // The backend must confirm the limit before the UI check, so a failure here points to the
        // backend, not the app.
        assertTrue(me.post("swipe/sendSwipes", JSONObject().put("WishLeftSwipeTo", passed)).getBoolean("swipes_finished_today"))
        device()
        val main = loginAt(me, lng, lat).get()
        val wish = shown<WishFragment>(main)!!
        // Polls until the expired panel becomes visible. view!! throws if the fragment has no view
        // yet.
        waitUntil("swipes finished panel") { wish.view!!.findViewById<View>(R.id.ll_swipes_expired).visibility == View.VISIBLE }
        val text = wish.get_binding()!!.tvMessage.text.toString()
        // Only the start of the message is checked. The message appears in the failure output.
        assertTrue(text, text.startsWith("You have finished maximum swipes allowed for a day."))
        // While the panel shows, the card area is GONE rather than merely hidden.
        assertEquals(View.GONE, wish.view!!.findViewById<View>(R.id.upperLL).visibility)
    }
}

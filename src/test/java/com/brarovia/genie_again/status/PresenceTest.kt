/*
 * Checks that the app reports its user's presence to the socket server. Two users are matched, and
 * her view of him is the online_status that chat/getChatInfo returns for their conversation. His
 * login activity is torn down and a new one is opened at MAIN_TAB. That one going to the
 * background must show him away, and resuming it must show him online again; each state is polled
 * for because it arrives asynchronously.
 */
package com.brarovia.genie_again.status

import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.match
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app tells the socket server when its user comes online and goes away (chat-online-status); matches see it. */
@RunWith(RobolectricTestRunner::class)
class PresenceTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    @Test
    fun matchSeesMeOnlineWhileTheAppIsInFront() {
        val me = signUp("+4915555900001", "Theo Tal", "Male")
        val her = signUp("+4915555900002", "Uta Ulm", "Female")
        val conv = match(me, her)
        // Asked from her side, so this is what a match sees, not the app's own view.
        fun seenOnline() = her.post("chat/getChatInfo", JSONObject().put("recipient", me.num).put("conversationId", conv)).getBoolean("online_status")
        // The login activity is destroyed fully, so only the activity opened next sets his
        // presence.
        login(me).pause().stop().destroy()
        val main = open("MAIN_TAB")
        waitUntil("online") { seenOnline() }

        // Pausing alone, without stopping, is enough to count as away.
        main.pause()
        waitUntil("away") { !seenOnline() }
        main.resume()
        waitUntil("back online") { seenOnline() }
    }
}

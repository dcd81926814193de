/*
 * Checks the Wish screen's two card decks and the location-off state. In the first test Wanda
 * likes Mo on the backend before he logs in at fixed coordinates. The test waits for both decks to
 * deal a top card, then drags the upper card right by the deck's full width. It follows the
 * MatchedDialogFragment through an empty send, which only raises a toast, and a real message,
 * confirming each step on Wanda's friendsListV2. The second test turns location off on the device
 * and expects the enable-location panel instead of cards.
 */
package com.brarovia.genie_again.wish

import android.view.View
import android.widget.EditText
import android.widget.TextView
import admin.com.genie_dating_app.R
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.drag
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wish deck loads suggestions for where the phone is; swiping right on someone who liked you matches. */
@RunWith(RobolectricTestRunner::class)
class WishDeckTest {

    /**
     * Runs before every test: the backend starts, then LoggedIn.freshProcess runs.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /**
     * Reads the texts under the deck's current top card. The top view is asked for again on every
     * call.
     */
    private fun topCardTexts(deck: CardStackView) = texts((deck.layoutManager as CardStackLayoutManager).getTopView())

    @Test
    fun swipeRightOnSomeoneWhoLikedYouIsAMatch() {
        val lng = 101.5
        val lat = -31.5
        // Wanda and Xena are placed 0.01 and 0.02 from Mo on the first coordinate.
        val me = signUp("+4917000001801", "Mo", "Male", lng, lat)
        val wanda = signUp("+4917000001802", "Wanda", "Female", lng + 0.01, lat)
        signUp("+4917000001803", "Xena", "Female", lng + 0.02, lat)
        // Wanda's like is sent before Mo's swipe, so his right swipe completes a match.
        wanda.likes(me)
        device()
        val main = loginAt(me, lng, lat).get()
        val wish = shown<WishFragment>(main)!!
        val upper = wish.get_binding()!!.activityMainCardStackView
        val lower = wish.get_binding()!!.activityBelowCardStackView
        // Both decks must have a top card before any assertion or drag.
        waitUntil("cards dealt") { topCardTexts(upper).isNotEmpty() && topCardTexts(lower).isNotEmpty() }
        assertTrue(topCardTexts(upper).toString(), "Wanda, 30" in topCardTexts(upper))
        assertTrue(topCardTexts(lower).toString(), "Xena, 30" in topCardTexts(lower))

        // A drag by the deck's full width in the positive direction is the right swipe.
        drag(upper, upper.width.toFloat())
        waitUntil("match shown") { shown<MatchedDialogFragment>(main)?.view != null }
        val dialog = shown<MatchedDialogFragment>(main)!!
        assertTrue(texts(dialog.view).contains("You and Wanda liked each other."))
        assertTrue(texts(dialog.view).contains("Message tips"))
        val send = dialog.view!!.findViewById<TextView>(R.id.tv_send)
        // Polls until the send button is enabled, which is the point the test treats as the right
        // swipe having been sent.
        waitUntil("right swipe sent") { send.isEnabled }
        val fresh = wanda.post("automatic/message/friendsListV2").getJSONArray("users_N")
        // Mo now shows as the first entry in Wanda's users_N list.
        assertEquals(me.num, fresh.getJSONObject(0).get("userID").toString())

        val message = dialog.view!!.findViewById<EditText>(R.id.tv_message)
        message.setText("")
        send.performClick()
        // The empty send only raises this toast, and the dialog stays open.
        assertTrue(LoggedIn.toasts().toString(), "Please Enter message..." in LoggedIn.toasts())
        message.setText("Hello Wanda")
        // The clock moves two seconds forward between the rejected tap and the real one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        send.performClick()
        // The dialog is no longer added once the first message has gone.
        waitUntil("first message sent") { !dialog.isAdded }
        // Reads Wanda's message list: data[1].data[0].messages[0] holds Mo's first message.
        val myTurn = wanda.post("automatic/message/friendsListV2").getJSONArray("data").getJSONObject(1).getJSONArray("data")
        assertEquals("Hello Wanda", myTurn.getJSONObject(0).getJSONArray("messages").getJSONObject(0).getString("body"))
    }

    @Test
    fun locationOffShowsTheEnableLocationPanel() {
        val me = signUp("+4917000001811", "Ned", "Male", 102.5, -32.5)
        // The device is set up with location off, so the deck cannot load suggestions for a
        // position.
        device(locationOn = false)
        // login is used instead of loginAt, so no coordinates are passed.
        val main = LoggedIn.login(me).get()
        val wish = shown<WishFragment>(main)!!
        waitUntil("panel") { wish.view!!.findViewById<View>(R.id.ll_enable_location).visibility == View.VISIBLE }
        // While the location panel shows, the card area upperLL is GONE.
        assertEquals(View.GONE, wish.view!!.findViewById<View>(R.id.upperLL).visibility)
    }
}

/*
 * Tests the opinion cards, FragmentOpinions, using account.LoggedIn to log in, open the app, read
 * toasts and fetch the status. The first test drags the upper CardStackView each way, then skips
 * the remaining cards. It checks on opinion/getOpinionsForEditProfile which side of each card was
 * saved, and checks the count in the status. The second test shows the cards as a dialog with
 * show_all_done set. It runs the looper in real time until the last answer removes the fragment,
 * then checks that the thanks toast still appears.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The opinion cards (WHERE=opinion): right swipe picks a side, skip passes, a left swipe is refused; answers go to opinion/swipe. */
@RunWith(RobolectricTestRunner::class)
class OpinionsTest {

    @Before
    fun start() = TestBackend.start()

    /** The user drags the top card of [deck] sideways by [dx] pixels and lets go, then the cards settle. */
    private fun drag(deck: CardStackView, dx: Float) {
        // The touch sequence comes from wish.LoggedIn's drag helper.
        com.brarovia.genie_again.wish.LoggedIn.drag(deck, dx)
        // One second of looper time lets the card animation finish and the deck report the swipe
        // before the counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun rightSwipePicksSkipPassesAndLeftSwipeIsRefused() {
        val user = LoggedIn.login("+4915557001701")
        val main = LoggedIn.open("opinion").get()
        // The backend deals five cards for this user; the counter shows 01/05 for the first.
        LoggedIn.waitUntil("cards") { LoggedIn.shown<FragmentOpinions>(main)?.listOpinions?.size == 5 }
        val cards = LoggedIn.shown<FragmentOpinions>(main)!!
        val view = cards.requireView()
        val count = view.findViewById<TextView>(R.id.tv_view_count)
        assertEquals("01/05", count.text.toString())
        assertEquals("Weekend plans", view.findViewById<TextView>(R.id.tv_opinions_header).text.toString())

        val upper = view.findViewById<CardStackView>(R.id.upper_card_stack_view)
        // A full-width drag to the left is refused with a toast, and the counter stays at 01/05.
        drag(upper, -upper.width.toFloat())
        assertTrue(LoggedIn.toasts().toString(), "You can only right swipe to display your preference or skip." in LoggedIn.toasts())
        assertEquals("01/05", count.text.toString())

        drag(upper, upper.width.toFloat())
        assertEquals("02/05", count.text.toString())
        assertEquals("Pick a pet", view.findViewById<TextView>(R.id.tv_opinions_header).text.toString())
        // Four skips pass cards 2 to 5, which makes five answers in all; the thanks toast follows
        // the fifth.
        repeat(4) { LoggedIn.click(view.findViewById(R.id.tv_skip)) }
        assertTrue("Thanks for your opinions" in LoggedIn.toasts())
        LoggedIn.waitUntil("answers saved and the cards closed") { !cards.isAdded }

        val saved = TestBackend.post("opinion/getOpinionsForEditProfile", JSONObject(), user.token).getJSONArray("cards")
        // Only the first card was swiped right, so its card1 side is selected; on the skipped
        // second card it is not.
        assertEquals(true, saved.getJSONObject(0).getJSONObject("card1").getBoolean("selected"))
        assertEquals(false, saved.getJSONObject(1).getJSONObject("card1").getBoolean("selected"))
        // Skips count as filled: one pick plus four skips gives 5.
        assertEquals("5", LoggedIn.status(user).getString("my_opinions_filled"))
    }

    /** After sign-up's profile step ("Fill opinions", show_all_done): the answer closes the cards before a skip's 50 ms step. */
    @Test
    fun answerClosingTheCardsBeforeTheLastSkipSettles() {
        LoggedIn.login("+4915557001702")
        val main = LoggedIn.open("MAIN_TAB").get()
        // show_all_done is set as the profile step sets it, and the fragment is shown as a dialog
        // over the main tab.
        val cards = FragmentOpinions().apply { arguments = Bundle().apply { putBoolean("show_all_done", true) } }
        cards.show(main.supportFragmentManager, "")
        LoggedIn.waitUntil("cards") { cards.listOpinions.size == 5 }
        repeat(5) { LoggedIn.click(cards.requireView().findViewById(R.id.tv_skip)) }
        val end = System.currentTimeMillis() + 10_000
        // Idling with real 20 ms sleeps, for up to ten seconds, lets the answer arriving on
        // another thread reach the looper.
        while (cards.isAdded && System.currentTimeMillis() < end) LoggedIn.idle().also { Thread.sleep(20) }
        assertTrue("the answer closed the cards", !cards.isAdded)
        // 100 ms more of looper time lets the pending 50 ms skip step run after the fragment is
        // gone, and the toast must still have been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("Thanks for your opinions" in LoggedIn.toasts())
    }
}

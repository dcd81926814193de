/*
 * Robolectric tests of what a Wish profile card opens. deck signs up Tara and Uli east of the
 * logged-in man, logs him in and waits until Tara's card is on top; each test then taps a part of
 * that card. Tapping the score area opens the same-league dialog, which counts up to 50.0% and
 * closes. With the server's same-league video list set empty through Operator.config the dialog
 * still opens, and the old list is written back in finally. The crush button opens a dialog whose
 * message field keeps 500 of 520 typed characters and shows a toast, and whose heading opens the
 * learn-more dialog.
 */
package com.brarovia.genie_again.wishx

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.LearnMoreCompatibilityDialog
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.status.Operator
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compatibility score on a Wish card opens the same-league dialog; the crush dialog's learn-more and length limit. */
@RunWith(RobolectricTestRunner::class)
class CompatibilityTest {

    /**
     * Runs before each test, so the backend is up before deck signs anyone up.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /**
     * Top card of a deck, null when there is none; the tests use it with !! only after waiting for
     * Tara's card.
     */
    private fun top(deck: CardStackView) = (deck.layoutManager as CardStackLayoutManager).topView

    /** [me] logged in at [lng]/[lat] beside Tara (and Uli further off); returns the activity and the upper deck once Tara's card is on top. */
    private fun deck(me: LoggedIn, lng: Double, lat: Double, phone: String): Pair<com.brarovia.genie_again.activities.MainActivity, CardStackView> {
        // Tara stands 0.01 degrees east of me and Uli 0.02.
        signUp(phone, "Tara", "Female", lng + 0.01, lat)
        // Uli's number is phone with its last digit turned to 9, e.g. +4917000002202 gives
        // +4917000002209, so it differs from Tara's for each phone passed in this class.
        signUp(phone.dropLast(1) + "9", "Uli", "Female", lng + 0.02, lat)
        device()
        val main = loginAt(me, lng, lat).get()
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // The wait names Tara, so it holds only once her card, not Uli's, is on top.
        waitUntil("cards dealt") { "Tara, 30" in texts(top(upper)) }
        // Returns the activity with the upper deck, so each test can look up dialogs in main and
        // tap Tara's card.
        return main to upper
    }

    @Test
    fun tappingTheScoreShowsTheSameLeagueDialog() {
        val me = signUp("+4917000002201", "Abe", "Male", 111.5, -41.5)
        val (main, upper) = deck(me, 111.5, -41.5, "+4917000002202")
        // Nothing answered alike yet: the stand-in scores (0 + 1) / (0 + 2).
        assertTrue(texts(top(upper)).toString(), "50%" in texts(top(upper)))
        // rl_progress is the card's score area; a plain performClick opens the dialog.
        top(upper)!!.findViewById<View>(R.id.rl_progress).performClick()
        waitUntil("same league dialog") { shown<SameLeagueDialogFragment>(main)?.view != null }
        val dialog = shown<SameLeagueDialogFragment>(main)!!
        // The dialog writes the score with one decimal, 50.0%, where the card showed 50%; the wait
        // lets the shown value reach it.
        waitUntil("score counted up") { dialog.view!!.findViewById<TextView>(R.id.compatibility_score_value).text.toString() == "50.0%" }
        // img_close_alert closes the dialog; isAdded turning false shows the fragment was removed,
        // not just hidden.
        dialog.view!!.findViewById<View>(R.id.img_close_alert).performClick()
        waitUntil("closed") { !dialog.isAdded }
    }

    @Test
    fun sameLeagueDialogOpensWhenTheServerOffersNoVideos() {
        // Operator.config returns the setting it replaces; the finally block writes that back, so
        // later tests see the original videos even if this one fails.
        val was = Operator.config("videos", "same_league_pop_up_videos", Operator.list("[]"))
        try {
            val me = signUp("+4917000002221", "Cal", "Male", 117.7, -47.7)
            val (main, upper) = deck(me, 117.7, -47.7, "+4917000002222")
            top(upper)!!.findViewById<View>(R.id.rl_progress).performClick()
            // The test passes once the dialog's view appears; nothing else is checked.
            waitUntil("same league dialog") { shown<SameLeagueDialogFragment>(main)?.view != null }
        } finally {
            Operator.config("videos", "same_league_pop_up_videos", was)
        }
    }

    @Test
    fun crushDialogWarnsAtFiveHundredCharsAndExplainsTheScore() {
        val me = signUp("+4917000002211", "Ben", "Male", 114.6, -44.6)
        val (main, upper) = deck(me, 114.6, -44.6, "+4917000002212")
        top(upper)!!.findViewById<View>(R.id.send_crush).performClick()
        waitUntil("crush dialog") { shown<WishCompatibilityDialog>(main)?.view != null }
        val dialog = shown<WishCompatibilityDialog>(main)!!.requireView()
        // Types 520 characters at once; the next lines expect the field to hold 500, with 20 cut
        // off, and a toast naming the limit.
        dialog.findViewById<EditText>(R.id.message_for_send_crush).setText("x".repeat(520))
        assertEquals(500, dialog.findViewById<EditText>(R.id.message_for_send_crush).text.length)
        assertTrue(toasts().toString(), "You cannot type more, max length was 500" in toasts())
        // heading1 of the crush dialog opens LearnMoreCompatibilityDialog.
        dialog.findViewById<View>(R.id.heading1).performClick()
        waitUntil("learn more") { shown<LearnMoreCompatibilityDialog>(main)?.view != null }
    }
}

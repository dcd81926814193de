/*
 * Robolectric tests of the Wish deck's single-view mode, switched by a toggle in the app bar.
 * dealt logs a user in and waits for profile cards, and deck first signs up two men beside her.
 * singleView taps the toggle, confirms the switching dialog and returns the single stack with a
 * lambda that reads its top card's "Name, 30" line on each call. The tests check that a woman can
 * switch, that liking the last card is a match when both men liked her, and that five left swipes
 * make server and app report single_mode_deactive. They also check that the switch is refused with
 * a toast while disabled and that a man sees no toggle; singleView needs a dealt deck, so dealt or
 * deck runs first.
 */
package com.brarovia.genie_again.wishx

import admin.com.genie_dating_app.R
import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.SwipingModeSwitchingDialog
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.drag
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.prefs
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Women can switch the Wish deck to one card at a time; too many passes in a row disable it for a day, and the switch is refused meanwhile. */
@RunWith(RobolectricTestRunner::class)
class SingleViewModeTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /**
     * Advances the main looper by 800 ms of virtual time; the swipe tests call it before and after
     * each drag so the deck finishes moving.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    /**
     * The single-view toggle lives in the activity's app bar binding, not in the Wish fragment.
     */
    private fun toggle(main: MainActivity): View = main.get_binding()!!.appBarMain.singleViewMode

    /** [me] logged in at [lng]/[lat] with two men around; returns the activity once the cards are dealt. */
    private fun deck(me: LoggedIn, lng: Double, lat: Double, base: Long): MainActivity {
        // The men's numbers come from base: base 2401 gives +491700002402 for Carl and
        // +491700002403 for Dirk; they stand 0.01 and 0.02 degrees east.
        for ((i, n) in listOf("Carl", "Dirk").withIndex()) signUp("+49170000${base + i + 1}", n, "Male", lng + 0.01 * (i + 1), lat)
        return dealt(me, lng, lat)
    }

    /** [me] logged in at [lng]/[lat]; returns the activity once the cards are dealt. */
    private fun dealt(me: LoggedIn, lng: Double, lat: Double): MainActivity {
        device()
        val main = loginAt(me, lng, lat).get()
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // A text ending in ", 30" on the upper deck's top card marks a dealt profile.
        waitUntil("cards dealt") { texts((upper.layoutManager as CardStackLayoutManager).topView).any { it.endsWith(", 30") } }
        return main
    }

    /** Switches [main]'s deck to single view; returns its stack and a reader of its top card's "Name, 30". */
    private fun singleView(main: MainActivity): Pair<CardStackView, () -> String?> {
        // Taps the toggle, then tv_okay in the switching dialog to confirm the switch.
        com.brarovia.genie_again.account.LoggedIn.click(toggle(main))
        waitUntil("switching dialog") { shown<SwitchingDialog>(main)?.view != null }
        com.brarovia.genie_again.account.LoggedIn.click(shown<SwitchingDialog>(main)!!.requireView().findViewById(R.id.tv_okay))
        // singleviewmodeStackView is a stack of its own, apart from the dual-mode decks.
        val single = shown<WishFragment>(main)!!.get_binding()!!.singleviewmodeStackView
        // top reads the stack's current top card each time it is called, giving its first text
        // ending in ", 30", or null when none is found.
        val top = { texts((single.layoutManager as CardStackLayoutManager).topView).firstOrNull { it.endsWith(", 30") } }
        // Waits through the account LoggedIn helper until the single stack shows a profile line.
        com.brarovia.genie_again.account.LoggedIn.waitUntil("single deck") { top() != null }
        return single to top
    }

    @Test
    fun aWomanSwitchesToSingleView() {
        val me = signUp("+4917000002401", "Eva", "Female", 116.5, -46.5)
        val main = deck(me, 116.5, -46.5, 2401)
        // For a woman the toggle is visible before any tap.
        assertEquals(View.VISIBLE, toggle(main).visibility)
        com.brarovia.genie_again.account.LoggedIn.click(toggle(main))
        waitUntil("switching dialog") { shown<SwitchingDialog>(main)?.view != null }
        com.brarovia.genie_again.account.LoggedIn.click(shown<SwitchingDialog>(main)!!.requireView().findViewById(R.id.tv_okay))
        val wish = shown<WishFragment>(main)!!
        // The single view shows 2 s after the choice: this wait lets the clock run.
        com.brarovia.genie_again.account.LoggedIn.waitUntil("single deck shown") { wish.requireView().findViewById<View>(R.id.rl_singleviewmode_layout).visibility == View.VISIBLE }
        val single = wish.get_binding()!!.singleviewmodeStackView
        // The single stack has dealt once its top card shows a ", 30" line.
        waitUntil("one card") { texts((single.layoutManager as CardStackLayoutManager).topView).any { it.endsWith(", 30") } }
        // It opens where the dual stacks were: its top card on screen with no scrolling, and no "Lapsed" over it.
        assertTrue("top card on screen", (single.layoutManager as CardStackLayoutManager).topView!!.getGlobalVisibleRect(Rect()))
        assertFalse(wish.get_binding()!!.lapsedTxtSingleviewmode.isShown)
    }

    @Test
    fun likingTheLastCardInSingleViewIsAMatch() {
        val me = signUp("+4917000002441", "Jo", "Female", 120.5, -50.5)
        // Both men liked her already: a right swipe on either is a match.
        signUp("+4917000002442", "Carl", "Male", 120.51, -50.5).likes(me)
        signUp("+4917000002443", "Dirk", "Male", 120.52, -50.5).likes(me)
        val main = dealt(me, 120.5, -50.5)
        val (single, top) = singleView(main)
        // The first card is read before the pass, so the wait below can tell when a new card is on
        // top.
        val first = top()
        settle()
        // A left drag across the stack's width passes the first man.
        drag(single, -single.width.toFloat())
        settle()
        // Waits until there is a top card and it is not the passed one; with two men this is the
        // last card.
        com.brarovia.genie_again.account.LoggedIn.waitUntil("last card") { top() != null && top() != first }
        // "Dirk, 30" becomes "Dirk", the name the match dialog must show.
        val last = top()!!.removeSuffix(", 30")
        // A right drag of the same width likes him; as he liked her already, the match dialog is
        // expected.
        drag(single, single.width.toFloat())
        waitUntil("match shown") { shown<MatchedDialogFragment>(main)?.view != null }
        // The dialog's texts must include the sentence naming him, e.g. "You and Dirk liked each
        // other.".
        assertTrue(texts(shown<MatchedDialogFragment>(main)!!.view).contains("You and $last liked each other."))
    }

    @Test
    fun fivePassesInARowEndSingleViewForADay() {
        val me = signUp("+4917000002431", "Ida", "Female", 119.5, -49.5)
        // Man1 to Man6 get numbers +4917000002432 to +4917000002437 and stand 0.01 to 0.06 degrees
        // east, one more man than the five passes below.
        for (i in 1..6) signUp("+49170000024${31 + i}", "Man$i", "Male", 119.5 + 0.01 * i, -49.5)
        val main = dealt(me, 119.5, -49.5)
        val (single, top) = singleView(main)
        // Five left swipes in a row, each waiting for a new top card before the next.
        for (i in 1..5) {
            val passed = top()
            settle()
            drag(single, -single.width.toFloat())
            settle()
            // top() must change from the card just passed before the loop goes on.
            com.brarovia.genie_again.account.LoggedIn.waitUntil("card $i passed") { top() != passed }
        }
        // Polls the server until swipe/allnewstatuses reports single_mode_deactive.
        waitUntil("disabled on the server") { me.post("swipe/allnewstatuses").getBoolean("single_mode_deactive") }
        // The app's stored flag must be set too; with the false default, only the app could have
        // made it true.
        assertTrue(prefs().getBoolean("single_mode_deactive", false))
    }

    @Test
    fun switchIsRefusedWhileTheServerHasItDisabled() {
        val me = signUp("+4917000002411", "Fay", "Female", 117.5, -47.5)
        // Too many random swipes in single view earlier: the server has disabled it for a day.
        me.post("swipe/deactivateSingleViewMode")
        // base 2411 gives Carl +491700002412 and Dirk +491700002413.
        val main = deck(me, 117.5, -47.5, 2411)
        // Waits until the app holds the server's disabled status before tapping the toggle.
        waitUntil("status read") { prefs().getBoolean("single_mode_deactive", false) }
        com.brarovia.genie_again.account.LoggedIn.click(toggle(main))
        assertTrue(toasts().toString(), "Single view has been disabled for 24 hours because of too many random swipes" in toasts())
        // No switching dialog comes up after the refused tap.
        assertTrue(shown<SwitchingDialog>(main) == null)
    }

    @Test
    fun menHaveNoSingleViewToggle() {
        val me = signUp("+4917000002421", "Gus", "Male", 118.5, -48.5)
        signUp("+4917000002422", "Hana", "Female", 118.51, -48.5)
        device()
        val main = loginAt(me, 118.5, -48.5).get()
        // The toggle is read right after login, with no wait for cards: for a man it is gone from
        // the start.
        assertEquals(View.GONE, toggle(main).visibility)
    }
}

/**
 * A file-private short name for SwipingModeSwitchingDialog, used in the shown lookups above.
 */
private typealias SwitchingDialog = SwipingModeSwitchingDialog

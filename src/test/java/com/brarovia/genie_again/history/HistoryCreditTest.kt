/*
 * Buys history past the free window with coins and checks what the history and the credit screen
 * show. Two crossings are aged on the backend: one three hours old and one three days old, so the
 * two-hour free window is empty. The credit screen's picker is then used to read the counts for a
 * whole history and for one day. A purchase with no coins is refused. After coins are added, the
 * day is bought: only the three-hour crossing appears, the wallet drops by the price, and the
 * credit screen reports the active purchase. tap, screen and rows wrap the shared helpers for the
 * history fragment.
 */
package com.brarovia.genie_again.history

import admin.com.genie_dating_app.R
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.HistoryCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.HistoryGuidelinesDialog
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.fragments
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import android.view.View

/** History older than the free window (2 hours) costs coins (HistoryCreditFragment, users/purchaseHistory). */
@RunWith(RobolectricTestRunner::class)
class HistoryCreditTest {

    /**
     * Each test starts from a fresh app process state.
     */
    @Before
    fun setUp() = LoggedIn.freshProcess()

    /**
     * Clicks go through the account helper's click.
     */
    private fun tap(v: View) = com.brarovia.genie_again.account.LoggedIn.click(v)

    /** Every text on the history screen. */
    private fun screen(main: androidx.fragment.app.FragmentActivity) = texts(shown<NearByHistoryFragment>(main)?.view)

    /**
     * Texts of the history list only; the list is empty when the history screen is not shown.
     */
    private fun rows(main: androidx.fragment.app.FragmentActivity) =
        shown<NearByHistoryFragment>(main)?.view?.let { texts(it.findViewById<RecyclerView>(R.id.nearby_hitory)) }.orEmpty()

    /** Opens the credit screen from the history's "Buy more" and picks [tier] (0 = 2 hours free, 1 = a day for 5 coins, 3 = all). */
    private fun buyMore(main: androidx.fragment.app.FragmentActivity, tier: Int): View {
        tap(shown<NearByHistoryFragment>(main)!!.requireView().findViewById(R.id.buy_more))
        waitUntil("history credit screen") { shown<HistoryCreditFragment>(main)?.view != null }
        return pick(shown<HistoryCreditFragment>(main)!!.requireView(), tier)
    }

    /**
     * Setting NumberPicker.value from code does not notify its listener, so the listener is called
     * by hand with the old and new value. That call makes the screen recount its users as it would
     * for a user's scroll.
     */
    private fun pick(buy: View, tier: Int): View {
        val picker = buy.findViewById<NumberPicker>(R.id.time_picker)
        val old = picker.value
        picker.value = tier
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, tier)
        return buy
    }

    private fun TextView.str() = text.toString()

    @Test
    fun olderHistoryIsSoldForCoinsOnly() {
        val me = signUp("+4915557372001", "Hilde Gate", "Female")
        val paul = signUp("+4915557372002", "Paul Past", "Male")
        val rita = signUp("+4915557372003", "Rita Older", "Female")
        // 180 minutes is three hours: outside the two-hour free window but inside a day.
        Crossed.cross(me, paul)
        Crossed.agedBy(me, paul, 180)
        Crossed.cross(me, rita)
        // 3 × 1440 = 4320 minutes, three days, which lies outside the one-day tier too.
        Crossed.agedBy(me, rita, 3 * 1440)
        login(me)
        val main = open("HISTORY").get()
        waitUntil("empty free window") { screen(main).any { it.startsWith("No users have been in your 'visible radius' in 2 Hours.") } }
        val buy = buyMore(main, 3)
        // The all-history tier counts both crossings.
        assertEquals("You have 2 users in all your previous history.", buy.findViewById<TextView>(R.id.remaining_users).str())
        tap(buy.findViewById(R.id.ll_guidelines))
        val guide = shown<HistoryGuidelinesDialog>(main)!!
        tap(guide.requireView().findViewById(R.id.cross_img))
        assertFalse(guide.isAdded)
        pick(buy, 1)
        // The one-day tier counts only the three-hour crossing.
        assertEquals("In last 1 Day  you have 1 user(s) in your history.", buy.findViewById<TextView>(R.id.remaining_users).str())

        // No coins: refused, the window stays 2 hours.
        tap(buy.findViewById(R.id.submit))
        // The refusal shows as a BasicAlertDialog.
        waitUntil("not enough coins") { fragments(main).any { it is BasicAlertDialog && it.isAdded } }
        // The backend still lists no users in the history after the refusal.
        assertEquals(0, me.post("users/matchingUsersByIDs", JSONObject().put("page", 1)).getJSONArray("users").length())

        // With 10 coins the day is bought: Paul shows in the history, Rita (3 days ago) does not.
        TestBackend.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"), me.token)
        // The history is opened again after the coins are added, on a new activity.
        val again = open("HISTORY").get()
        waitUntil("empty free window again") { screen(again).any { it.startsWith("No users have been") } }
        tap(buyMore(again, 1).findViewById(R.id.submit))
        waitUntil("bought") { toasts().any { it.contains("Purchased Successfully") } }
        waitUntil("Paul in the history") { rows(again).any { it.contains("Paul") } }
        assertTrue(rows(again).none { it.contains("Rita") })
        // 10 coins minus the 5 for one day leaves 5.0, compared with zero tolerance.
        assertEquals(5.0, me.post("swipe/allnewstatuses").optString("wallet_balance").toDouble(), 0.0)

        // The credit screen now tells what is bought.
        val bought = buyMore(again, 1).findViewById<TextView>(R.id.already_purchased).str()
        // Passing the text as the message shows what the screen said if the prefix does not match.
        assertTrue(bought, bought.startsWith("Currently you are seeing last 1 Day of history which expires on "))
    }
}

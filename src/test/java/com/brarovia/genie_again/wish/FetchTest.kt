package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.FetchesCreditFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.drag
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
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

/** A passed profile (left swipe) comes back with a fetch; with none left the fetches screen opens. */
@RunWith(RobolectricTestRunner::class)
class FetchTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    private fun top(deck: CardStackView) = texts((deck.layoutManager as CardStackLayoutManager).topView)

    /** Logs [me] in at [lng]/[lat] with four women around; passes the upper top card; returns the deck and who was passed. */
    private fun passOne(me: LoggedIn, lng: Double, lat: Double, base: Long): Triple<WishFragment, CardStackView, String> {
        for ((i, n) in listOf("Ina", "Joy", "Kim", "Liv").withIndex()) signUp("+49170000${base + i + 1}", n, "Female", lng + 0.01 * (i + 1), lat)
        device()
        val main = loginAt(me, lng, lat).get()
        val wish = shown<WishFragment>(main)!!
        val upper = wish.get_binding()!!.activityMainCardStackView
        waitUntil("cards dealt") { top(upper).any { it.endsWith(", 30") } }
        val passed = top(upper).first { it.endsWith(", 30") }
        settle()
        drag(upper, -upper.width.toFloat())
        settle()
        waitUntil("card passed") { passed !in top(upper) }
        return Triple(wish, upper, passed)
    }

    @Test
    fun aFetchBringsThePassedProfileBack() {
        val me = signUp("+4917000002101", "Nils", "Male", 108.5, -38.5)
        val (wish, upper, passed) = passOne(me, 108.5, -38.5, 2101)
        val lower = wish.get_binding()!!.activityBelowCardStackView
        val (next, below) = top(upper) to top(lower)
        wish.requireView().findViewById<View>(R.id.fetch_items).performClick()
        settle()
        // With no touch, the fetched card shows on top of its stack and the other stack keeps its card.
        waitUntil("fetched back") { passed in top(upper) }
        assertEquals(below, top(lower))
        waitUntil("fetch spent") { me.post("swipe/allnewstatuses").getInt("free_wish_fetch") == 2 }
        // The next pass acts on the fetched card shown, and the card that was under it shows again.
        settle()
        drag(upper, -upper.width.toFloat())
        waitUntil("fetched card passed") { top(upper) == next }
    }

    @Test
    fun withNoFetchesLeftTheFetchesScreenOpens() {
        val me = signUp("+4917000002111", "Olaf", "Male", 108.6, -38.6)
        // All of today's free fetches already spent, as the app reports them.
        me.post("swipe/updateFetch", JSONObject().put("free_wish_fetch", 0).put("paid_wish_fetch", 0))
        TestBackend.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"), me.token)
        val (wish, upper, passed) = passOne(me, 108.6, -38.6, 2111)
        wish.requireView().findViewById<View>(R.id.fetch_items).performClick()
        settle()
        assertTrue(toasts().toString(), "You do not have any fetches remaining..." in toasts())
        val main = wish.requireActivity() as com.brarovia.genie_again.activities.MainActivity
        waitUntil("fetches screen") { shown<FetchesCreditFragment>(main)?.view != null }
        assertTrue(passed !in top(upper))
        // Submit on the first row ("1 Fetch", 0.1) buys one fetch for 0.1 coins.
        shown<FetchesCreditFragment>(main)!!.requireView().findViewById<View>(R.id.submit).performClick()
        waitUntil("bought") { "Purchased successfully..." in toasts() }
        val status = me.post("swipe/allnewstatuses")
        assertEquals(1, status.getInt("paid_wish_fetch"))
        assertEquals(9.9, status.optString("wallet_balance").toDouble(), 0.001)
    }
}

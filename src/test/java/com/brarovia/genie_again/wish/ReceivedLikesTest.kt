/*
 * Drives the received-likes screens end to end against TestBackend. Each test first builds its
 * state through backend calls (sign-ups, likes, a promo code), then calls device, login and
 * open("RCVD_LIKES_GRID"). It taps views and polls with waitUntil until the screen or the backend
 * shows the expected result. Coins spent and likes disclosed are checked on screen and also by
 * posting to the backend directly. Between taps, settle lets delayed main-thread work run, so
 * views that appear after a delay exist before the next tap.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.pullDown
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/** Likes received show blurred; coins disclose them, and without coins nothing is disclosed. */
@RunWith(RobolectricTestRunner::class)
class ReceivedLikesTest {

    /**
     * Runs before every test: TestBackend.start, then LoggedIn.freshProcess, so each test begins
     * from a fresh LoggedIn process state.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    /** The grid the purchase opens ("Recently Disclosed Likes"), over the tabs' own grid. */
    private fun disclosedGrid(main: com.brarovia.genie_again.activities.MainActivity) =
        LoggedIn.fragments(main).filterIsInstance<GridDisclosedLikesFragment>().lastOrNull { it.isAdded }

    /**
     * Reads the count from the backend, not from the screen, as a string, so callers compare
     * against "2" or "0".
     */
    private fun disclosedCount(u: LoggedIn) = u.post("users/getDisclosed").getString("disclosed_count")

    @Test
    fun blurredLikesAreDisclosedForCoins() {
        // Every user gets its own phone number, and the users sit 0.01 apart on the fourth
        // argument, with the fifth argument shared.
        val me = signUp("+4917000002901", "Paul", "Male", 104.5, -34.5)
        val ada = signUp("+4917000002902", "Ada", "Female", 104.51, -34.5)
        val bea = signUp("+4917000002903", "Bea", "Female", 104.52, -34.5)
        // Both likes are made on the backend before the app logs in, so the first load of the grid
        // already holds them.
        ada.likes(me)
        bea.likes(me)
        // 10 coins, as the app's own promo code screen adds them
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // The device is set up and logged in only after the backend state is complete.
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        // An item count of 2 means both likes have loaded, one per liker.
        waitUntil("blurred likes") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 2 }
        val grid = shown<GridReceivedLikesFragment>(main)!!
        settle()
        // After settle, no visible text may contain either liker's name, which is what blurred
        // means here. The message lists every text found, to help when the check fails.
        assertFalse(texts(grid.view).toString(), texts(grid.view).any { "Ada" in it || "Bea" in it })

        // This opens the coin picker, SwipesFromCreditFragment.
        grid.requireView().findViewById<View>(R.id.tv_see_their_profiles).performClick()
        waitUntil("disclose screen") { shown<SwipesFromCreditFragment>(main)?.view != null }
        val buy = shown<SwipesFromCreditFragment>(main)!!.requireView()
        // 3.2 is the "All" price for two likes, so this checks that the picker's price is on
        // screen.
        assertTrue(texts(buy).toString(), "3.2 Coins" in texts(buy))
        // Ticking select_all picks every blurred like before submit.
        buy.findViewById<android.widget.CheckBox>(R.id.select_all).isChecked = true
        settle()
        buy.findViewById<View>(R.id.submit).performClick()
        // Polls until the newest disclosed grid lists Ada. That grid is null, with no texts, until
        // the purchase opens it.
        waitUntil("disclosed likes shown") { texts(disclosedGrid(main)?.view).any { "Ada" in it } }
        assertTrue(texts(disclosedGrid(main)!!.view).any { "Bea" in it })
        // The wallet drops from the promo's 10 coins by the 3.2 spent: 10 − 3.2 = 6.8.
        assertEquals("6.8", me.post("swipe/allnewstatuses").getString("wallet_balance"))
        // Both purchased likes are now recorded as disclosed on the backend.
        assertEquals("2", disclosedCount(me))
    }

    /**
     * Checks only the picker's opening summary. Nothing is submitted.
     */
    @Test
    fun theDiscountedAllThatOpensSelectedIsWhatTheSummaryCounts() {
        val me = signUp("+4917000002931", "Kurt", "Male", 104.8, -34.8)
        signUp("+4917000002932", "Lena", "Female", 104.81, -34.8).likes(me)
        signUp("+4917000002933", "Mona", "Female", 104.82, -34.8).likes(me)
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        waitUntil("blurred likes") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 2 }
        // Waits for the grid first, because the button is looked up in its view.
        shown<GridReceivedLikesFragment>(main)!!.requireView().findViewById<View>(R.id.tv_see_their_profiles).performClick()
        waitUntil("disclose screen") { shown<SwipesFromCreditFragment>(main)?.view != null }
        val buy = shown<SwipesFromCreditFragment>(main)!!.requireView()
        // The picker opens on "All" for 2 likes at 2 coins less 20%: 3.2 of the 10 coins.
        assertEquals("3.2", buy.findViewById<TextView>(R.id.credits_used).text.toString())
        // The remainder shown is 10 − 3.2.
        assertEquals("6.8", buy.findViewById<TextView>(R.id.remaining_credits).text.toString())
    }

    @Test
    fun withoutCoinsNothingIsDisclosed() {
        // There is no promo code here, so this user starts with no coins.
        val me = signUp("+4917000002911", "Rolf", "Male", 104.6, -34.6)
        val cleo = signUp("+4917000002912", "Cleo", "Female", 104.61, -34.6)
        cleo.likes(me)
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        // A count of 1 means Cleo's single like has loaded.
        waitUntil("blurred like") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 1 }
        shown<GridReceivedLikesFragment>(main)!!.requireView().findViewById<View>(R.id.tv_see_their_profiles).performClick()
        waitUntil("disclose screen") { shown<SwipesFromCreditFragment>(main)?.view != null }
        // Submits straight away, without touching the selection.
        shown<SwipesFromCreditFragment>(main)!!.requireView().findViewById<View>(R.id.submit).performClick()
        // The refusal comes as a BasicAlertDialog, and the test waits until its view exists.
        waitUntil("insufficient balance") { shown<BasicAlertDialog>(main)?.view != null }
        assertTrue(texts(shown<BasicAlertDialog>(main)!!.view).toString(),
            texts(shown<BasicAlertDialog>(main)!!.view).contains("You do not have enough coins."))
        // The failed purchase leaves nothing disclosed on the backend.
        assertEquals("0", disclosedCount(me))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the runner's phone, on which the grid shows without scrolling
    fun pullingTheGridDownRefreshesIt() {
        // Dora's like makes the grid non-empty, so the pull lands on the recycler view.
        val me = signUp("+4917000002921", "Sven", "Male", 104.7, -34.7)
        signUp("+4917000002922", "Dora", "Female", 104.71, -34.7).likes(me)
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        waitUntil("blurred like") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 1 }
        val screen = shown<GridReceivedLikesFragment>(main)!!.requireView()
        // The drag goes to the list itself, and the SwipeRefreshLayout around it has to take the
        // gesture over.
        pullDown(screen.findViewById(R.id.grid_recyclerview_disclosed_likes))
        // Read straight after the pull, so this checks only that the spinner started, not that any
        // data was reloaded.
        assertTrue(screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_rcvd_likes).isRefreshing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aLikeThatCameAfterAnEmptyGridShowsOnRefresh() {
        // Timo has no likes yet, so the grid opens empty.
        val me = signUp("+4917000002951", "Timo", "Male", 104.9, -34.9)
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        // Waits until the empty-state layout is actually shown, not just present in the hierarchy.
        waitUntil("no likes yet") { shown<GridReceivedLikesFragment>(main)?.view?.findViewById<View>(R.id.layout_no_likes)?.isShown == true }
        // The like arrives after the empty grid has loaded, so it can appear only after a refresh.
        signUp("+4917000002952", "Lina", "Female", 104.91, -34.9).likes(me)
        // With the grid empty, the pull goes to the SwipeRefreshLayout itself.
        pullDown(shown<GridReceivedLikesFragment>(main)!!.requireView().findViewById(R.id.swipe_refresh_layout_rcvd_likes))
        // On a phone the pull ends when the spinner's animation does, which then calls the refresh listener; here the
        // spinner does not animate, so the gesture is completed by calling that listener.
        val pulled = shown<GridReceivedLikesFragment>(main)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_rcvd_likes)
        // The pull must have started refreshing before the listener is invoked by hand.
        assertTrue(pulled.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pulled) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One item after the refresh shows that the refresh fetched the new like.
        waitUntil("her like listed") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 1 }
    }
}

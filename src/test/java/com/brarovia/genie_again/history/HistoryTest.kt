/*
 * Robolectric tests that drive the RealLife history list (NearByHistoryFragment in MainActivity
 * opened on HISTORY) against TestBackend. Each test first builds backend state through the
 * LoggedIn helpers and Crossed.cross: sign-ups, crossings, matches, requests and coin top-ups. It
 * then logs in and opens the screen, so the first history load already sees that state. Taps
 * follow; waitUntil polls the visible text, and idleFor advances the main looper so delayed
 * animations and panel changes finish before any assertion. Two tests hold TestBackend's store
 * lock to hold back server answers until a row's own animation has run.
 */
package com.brarovia.genie_again.history

import admin.com.genie_dating_app.R
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.match
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.prefs
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.brarovia.genie_again.fragments.others.HistoryFiltersBottomSheet
import com.brarovia.genie_again.fragments.dialogs.RevealUnrevealDialog
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import android.widget.TextView
import com.brarovia.genie_again.fragments.others.SortByBottomSheet
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** RealLife history, the people the user crossed paths with. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Runs before every test so each one starts like a new app process, with no login or cached
     * state carried over from an earlier test.
     */
    @Before
    fun setUp() = LoggedIn.freshProcess()

    /**
     * Collects the texts of the history RecyclerView in the shown history fragment. While the
     * fragment or its view is missing the result is an empty list, so waitUntil predicates built
     * on it stay false instead of throwing.
     */
    private fun rows(main: FragmentActivity) =
        shown<NearByHistoryFragment>(main)?.view?.let { texts(it.findViewById<RecyclerView>(R.id.nearby_hitory)) }.orEmpty()

    /**
     * Same tap helper as Nearby.click, which spaces taps so the app does not drop them as repeats.
     */
    private fun tap(v: View) = com.brarovia.genie_again.account.LoggedIn.click(v)

    @Test
    fun peopleICrossedAreListed() {
        val me = signUp("+4915557371001", "Hanna Hist", "Female")
        val other = signUp("+4915557371002", "Otto Crossed", "Male")
        login(me)
        val main = open("HISTORY").get()
        // Otto is crossed while the page is open; the user goes to Live and back to History.
        waitUntil("empty history") { texts(shown<NearByHistoryFragment>(main)?.view).any { it.startsWith("You have no users") } }
        Crossed.cross(me, other)
        val tabs = main.findViewById<TabLayout>(R.id.id_genie_tab_real_life)
        // Tab index 1 is Live and index 0 is History; this round trip is what reloads the list
        // here.
        tap(tabs.getTabAt(1)!!.view)
        tap(tabs.getTabAt(0)!!.view)
        waitUntil("history rows") { rows(main).any { it.contains("Otto") } }
        // With people listed, the empty-history text goes with its panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Checks the whole fragment view, not only the rows, so a leftover empty-history text
        // anywhere on the page fails the test.
        assertTrue(texts(shown<NearByHistoryFragment>(main)?.view).none { it.startsWith("You have no users") })
    }

    @Test
    fun filterThatLeavesNobodySaysSoAndCanBeCleared() {
        val me = signUp("+4915557371011", "Hedi Filter", "Female")
        val mia = signUp("+4915557371012", "Max Matched", "Male")
        val paul = signUp("+4915557371013", "Paul Pending", "Male")
        // Both users are crossed. One is then matched, and the other only gets a request from the
        // user, which files him under sent connections rather than matches.
        Crossed.cross(me, mia)
        Crossed.cross(me, paul)
        match(me, mia)
        // The promo code gives the sender coins, which sending a request needs.
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        me.post("automatic/message", JSONObject().put("receiverUserId", paul.num).put("message", "At the market?"))
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Max") } }

        // filter_lay opens the filter sheet.
        tap(shown<NearByHistoryFragment>(main)!!.requireView().findViewById(R.id.filter_lay))
        var sheet = shown<HistoryFiltersBottomSheet>(main)!!.requireView()
        // Nothing filtered yet: every category is on.
        for (id in listOf(R.id.con_sent, R.id.kismet_con_received, R.id.anony_to, R.id.anon_rec, R.id.revealed, R.id.matched, R.id.rejected))
            assertTrue(sheet.findViewById<CheckBox>(id).isChecked)
        // Setting isChecked directly only changes the box; nothing is applied until Done is
        // tapped.
        sheet.findViewById<CheckBox>(R.id.matched).isChecked = false
        tap(sheet.findViewById(R.id.done))
        // A request not yet accepted is no match: Paul stays, Max goes.
        waitUntil("matched filtered out") { rows(main).let { r -> r.any { it.contains("Paul") } && r.none { it.contains("Max") } } }
        // Lets the sheet finish closing before it is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        tap(shown<NearByHistoryFragment>(main)!!.requireView().findViewById(R.id.filter_lay))
        sheet = shown<HistoryFiltersBottomSheet>(main)!!.requireView()
        // Only the sent box is unchecked this time, so the test relies on the sheet keeping
        // matched unchecked from the first round. With both off, neither user is left and the
        // empty-filter message appears.
        sheet.findViewById<CheckBox>(R.id.con_sent).isChecked = false
        tap(sheet.findViewById(R.id.done))
        val history = shown<NearByHistoryFragment>(main)!!.requireView()
        waitUntil("filtered out") {
            // The expected message keeps its trailing space, because contains compares whole
            // strings.
            texts(history).contains("No users matching in history with current filters. Please clear your filters and try again ")
        }
        // Only the message: no row of before stays listed under it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // An empty rows list means the adapter itself was emptied, not just covered by the
        // message.
        assertTrue(rows(main).isEmpty())
        tap(history.findViewById(R.id.clear_filters))
        // Clearing the filters brings back both the matched user and the pending one.
        waitUntil("cleared") { rows(main).let { r -> r.any { it.contains("Max") } && r.any { it.contains("Paul") } } }
    }

    @Test
    fun filterAndSortSheetsCloseWhenTheScreenIsRecreated() {
        val me = signUp("+4915557371061", "Rita Rotate", "Female")
        login(me)
        // Keeps the activity controller rather than the activity, because recreate replaces the
        // activity; screen.get() is read again after each recreate.
        val screen = open("HISTORY")
        waitUntil("history") { shown<NearByHistoryFragment>(screen.get())?.view != null }
        // Rotated while a sheet is up: the sheet is not brought back without the screen that asked for it.
        tap(shown<NearByHistoryFragment>(screen.get())!!.requireView().findViewById(R.id.filter_lay))
        waitUntil("filters sheet") { shown<HistoryFiltersBottomSheet>(screen.get())?.view != null }
        screen.recreate()
        waitUntil("history again") { shown<NearByHistoryFragment>(screen.get())?.view != null }
        // After the recreate, the fragment manager must not have restored the filter sheet.
        assertNull(shown<HistoryFiltersBottomSheet>(screen.get()))
        tap(shown<NearByHistoryFragment>(screen.get())!!.requireView().findViewById(R.id.sort_lay))
        waitUntil("sort sheet") { shown<SortByBottomSheet>(screen.get())?.view != null }
        screen.recreate()
        waitUntil("history again") { shown<NearByHistoryFragment>(screen.get())?.view != null }
        // The same rule holds for the sort sheet opened from sort_lay.
        assertNull(shown<SortByBottomSheet>(screen.get()))
    }

    @Test
    fun rowBoundTheWayARecyclerViewBindsItOpensTheMapFromItsLocationButton() {
        val me = signUp("+4915557371021", "Lena Locate", "Female")
        val olaf = signUp("+4915557371022", "Olaf Located", "Male")
        Crossed.cross(me, olaf)
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Olaf") } }
        val history = shown<NearByHistoryFragment>(main)!!
        // The adapter and its list are read directly so the row can be bound by hand.
        val adapter = history.adapter!!
        val row = adapter.list.indexOfFirst { it.display_name == "Olaf Located" }
        // A RecyclerView binds a row with bindViewHolder, which passes an empty payload list.
        val holder = adapter.createViewHolder(history.requireView().findViewById(R.id.nearby_hitory), adapter.getItemViewType(row))
        // bindViewHolder is the public Adapter entry point that the RecyclerView itself uses, so
        // this checks the location button's wiring on that path and not only on the payload path.
        adapter.bindViewHolder(holder, row)
        // The row count is taken before the tap and must be the same afterwards, so opening the
        // map neither removes nor adds rows.
        val count = adapter.list.size
        tap(holder.location)
        // Either map fragment counts as opened.
        assertTrue(shown<FragmentMap>(main) != null || shown<FragmentNoMap>(main) != null)
        assertEquals(count, adapter.list.size)
    }

    @Test
    fun rejectingAReceivedRequestShowsRejected() {
        val me = signUp("+4915557371031", "Rita Reject", "Female")
        val rolf = signUp("+4915557371032", "Rolf Request", "Male")
        Crossed.cross(me, rolf)
        rolf.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // The other user gets coins and sends a request to the signed-in user, so the row is a
        // received request that can be rejected.
        rolf.post("automatic/message", JSONObject().put("receiverUserId", me.num).put("message", "Coffee?"))
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Rolf") } }
        val list = shown<NearByHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.nearby_hitory)
        // Only rows currently laid out as children are searched; the first one whose texts mention
        // the requester is used.
        val rowView = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains("Rolf") } }
        // Taken before the reject so that the same row view can be checked once the answer
        // arrives.
        val lapsed = rowView.findViewById<TextView>(R.id.lapsed_txt_upperr)
        // triangle_vieww opens a plain dialog, which is found through ShadowDialog as the latest
        // one shown.
        tap(rowView.findViewById(R.id.triangle_vieww))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.reject_icon_lay))
        // Waits for any text at all, then requires exactly Rejected.
        waitUntil("reject answered") { lapsed.text.isNotEmpty() }
        assertEquals("Rejected", lapsed.text.toString())
    }

    @Test
    fun revealFromTheRestrictedIconRemembersThatUser() {
        val me = signUp("+4915557371041", "Vera Reveal", "Female")
        val ben = signUp("+4915557371042", "Ben Hazy", "Male")
        // He is in anonymous (hazy) mode, so his row offers the restricted icon.
        ben.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // Turns on anonymous mode for him, once the promo code has given him coins.
        ben.post("users/saveSettings", JSONObject().put("hazy_credit_value", "5"))
        Crossed.cross(me, ben)
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Ben") } }
        val list = shown<NearByHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.nearby_hitory)
        val rowView = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains("Ben") } }
        // The restricted icon opens RevealUnrevealDialog for that row.
        tap(rowView.findViewById(R.id.kismet_restricted))
        waitUntil("reveal dialog") { shown<RevealUnrevealDialog>(main)?.view != null }
        tap(shown<RevealUnrevealDialog>(main)!!.requireView().findViewById(R.id.rl_reveal))
        waitUntil("reveal answered") { toasts().contains("Revealed Successfully...") }
        // The set's contents are the failure message, which shows what was stored if his number is
        // missing.
        assertTrue(prefs().getStringSet("REVEAL_TO", null).toString(), prefs().getStringSet("REVEAL_TO", null)!!.contains(ben.num))
    }

    @Test
    fun acceptingWhenTheAnswerComesAfterTheRowLeftDoesNotCrash() {
        val me = signUp("+4915557371051", "Alma Accept", "Female")
        val ulf = signUp("+4915557371052", "Ulf Late", "Male")
        Crossed.cross(me, ulf)
        // More rows than the list shows, so a row whose animation ends leaves the list.
        Crossed.cross(me, signUp("+4915557371053", "Karl Crossed", "Male"))
        Crossed.cross(me, signUp("+4915557371054", "Kurt Crossed", "Male"))
        ulf.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        ulf.post("automatic/message", JSONObject().put("receiverUserId", me.num).put("message", "Coffee?"))
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Ulf") } }
        val list = shown<NearByHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.nearby_hitory)
        val rowView = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains("Ulf") } }
        tap(rowView.findViewById(R.id.triangle_vieww))
        // The accept button is looked up while this dialog is still the latest one.
        val accept = ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept_icon_lay)
        // Lets the dialog settle before the direct performClick, which bypasses the tap helper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // A slow server: the stand-in answers only once its store is free again, after the row's own
        // 'Matched' animation has ended and taken the row out of the list.
        val store = TestBackend.store()
        // While this thread holds the store's monitor the backend cannot answer the accept. The
        // 400 ms of looper time inside the block lets the row's Matched animation end and remove
        // the row, so the answer arrives for a row that is no longer listed.
        synchronized(store) {
            assertTrue(accept.performClick())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        // Every answer is in before the app runs on.
        val pool = Class.forName("com.androidnetworking.common.ANRequest").getDeclaredField("EXECUTOR")
            .apply { isAccessible = true }.get(null) as java.util.concurrent.ThreadPoolExecutor
        // Polls every 20 ms for at most 10 000 ms until no request is running or queued, so a
        // stuck request ends the wait instead of hanging the test.
        val end = System.currentTimeMillis() + 10_000
        while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(20)
        // Runs the main-thread callbacks that the answers posted; a crash in handling them would
        // surface here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Once the late answer has been handled, the list still shows the accepted user.
        assertTrue(rows(main).any { it.contains("Ulf") })
    }

    @Test
    fun likingRowsAfterAnEarlierRowLeftLikesEachRowsUserAndTakesThatRowOut() {
        val me = signUp("+4915557371071", "Lotte Like", "Female")
        // Listed newest crossing first: Man5, Man4, Man3, Rudi, Man2. Rudi asked for a RealLife
        // connection, so his row is shorter and a liked row, once its like has played, leaves the list.
        Crossed.cross(me, signUp("+4915557371072", "Liked Man2", "Male"))
        val rudi = signUp("+4915557371076", "Rudi Request", "Male")
        Crossed.cross(me, rudi)
        rudi.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        rudi.post("automatic/message", JSONObject().put("receiverUserId", me.num).put("message", "Coffee?"))
        // The loop builds numbers ending in 3, 4 and 5. These users are crossed after the
        // requester, so they are listed above him.
        for (n in 3..5) Crossed.cross(me, signUp("+491555737107$n", "Liked Man$n", "Male"))
        login(me)
        val main = open("HISTORY").get()
        // Waits for the requester's exact name and all four liked rows.
        waitUntil("history rows") { rows(main).let { r -> r.contains("Rudi Request") && r.count { it.startsWith("Liked") } == 4 } }
        val history = shown<NearByHistoryFragment>(main)!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.nearby_hitory)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Takes a copy, because the adapter's own list shrinks as rows leave.
        val users = history.adapter!!.list.toList()
        assertEquals(listOf("Liked Man5", "Liked Man4", "Liked Man3", "Rudi Request", "Liked Man2"), users.map { it.display_name })
        // The like buttons at positions 0, 2 and 4 (Liked Man5, Liked Man3, Liked Man2) are
        // captured before any click, so each click goes to that original row even after rows above
        // it have left.
        val likes = listOf(0, 2, 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.img_send_crush) }
        // Stored ids are quoted, so the checks look for the quoted id and a short id cannot match
        // inside a longer one.
        fun swiped() = prefs().getString("RIGHT_SWIPED_USERS", "")!!
        // The list each like asks for again comes only after the likes have played out.
        val store = TestBackend.store()
        synchronized(store) {
            // Each like ends by taking its row out; the rows below move up without being bound again.
            for (like in likes) {
                // Each click is followed by 1600 ms so its like plays out and its row leaves
                // before the next click.
                assertTrue(like.performClick())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            }
            // Trace: liking position 0 leaves Man4, Man3, the requester and Man2. The captured
            // Man3 row goes next, then Man2, leaving Man4 and the requester. The requester's id
            // must not appear, which shows that no like landed on a shifted row.
            assertTrue(swiped(), listOf(0, 2, 4).all { swiped().contains("\"${users[it].userID}\"") } && !swiped().contains("\"${rudi.num}\""))
            // Filters the texts down to the name lines of the two rows that should be left.
            assertEquals(listOf("Liked Man4", "Rudi Request"), rows(main).filter { it.startsWith("Liked") || it.startsWith("Rudi") })
        }
    }
}

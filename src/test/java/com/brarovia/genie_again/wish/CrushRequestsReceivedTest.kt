/*
 * Covers the received crush requests screen, opened through MainActivity's CRUSH_REQ route. It
 * tests the grid of requests, the deck a tapped cell opens, and what accepting, deciding later,
 * pulling to refresh and the next-photo button do. Each test signs up a man and a woman close
 * together and has her send him a crush through the backend. It then sets up the device and logs
 * him in before opening the screen, and checks both the views and the backend's answers. settle
 * advances the main looper by 800 ms between taps.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.wish.GridCrushRequestsFragment
import com.brarovia.genie_again.fragments.wish.WishCrushRequestsFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.pullDown
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Crush requests received show in a grid, open as a deck, and accepting one is a match. */
@RunWith(RobolectricTestRunner::class)
class CrushRequestsReceivedTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    /**
     * Sends a crush from u to the user whose num is given, with text as its message, straight to
     * the backend as u.
     */
    private fun crushFrom(u: LoggedIn, to: LoggedIn, text: String) =
        u.post("chat/sendCrush", JSONObject().put("to", to.num).put("default_crush_message", text))

    @Test
    fun acceptingACrushRequestIsAMatch() {
        // The two users sit 0.01 apart in longitude at the same latitude.
        val me = signUp("+4917000003101", "Karl", "Male", 105.5, -35.5)
        val dana = signUp("+4917000003102", "Dana", "Female", 105.51, -35.5)
        // The crush is in place before login, so the grid's first fetch already holds it.
        crushFrom(dana, me, "Hi from Dana")
        device()
        login(me)
        val screen = open("CRUSH_REQ")
        val main = screen.get()
        // The grid is ready once the crush message appears among its texts.
        waitUntil("grid") { texts(shown<GridCrushRequestsFragment>(main)?.view).contains("Hi from Dana") }
        settle()
        val grid = shown<GridCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.grid_recyclerview_disclosed_likes)
        // Tapping the first cell opens the requests as a card deck.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The deck counts as shown only once its layout manager has a top card.
        waitUntil("deck") {
            val deck = shown<WishCrushRequestsFragment>(main)?.view?.findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
            deck != null && (deck.layoutManager as CardStackLayoutManager).topView != null
        }
        val deck = shown<WishCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
        settle()
        (deck.layoutManager as CardStackLayoutManager).topView!!.findViewById<View>(R.id.img_accept).performClick()
        settle()
        // Accepting the top card must raise the match dialog.
        waitUntil("match shown") { shown<MatchedDialogFragment>(main)?.view != null }
        // The match text uses the sender's sign-up name.
        assertTrue(texts(shown<MatchedDialogFragment>(main)!!.view).contains("You and Dana liked each other."))
        // The first message goes before the right swipe, queued till the screen pauses, and opens the match.
        shown<MatchedDialogFragment>(main)!!.requireView().findViewById<EditText>(R.id.tv_message).setText("Hi Dana")
        shown<MatchedDialogFragment>(main)!!.requireView().findViewById<View>(R.id.tv_send).performClick()
        // The dialog closing marks the message as sent.
        waitUntil("message sent") { shown<MatchedDialogFragment>(main) == null }
        // The friend list from his side holds the first message, so the match carried it.
        assertTrue(me.post("automatic/message/friendsListV2").toString().contains("Hi Dana"))
        // An accepted request leaves the crush list empty.
        assertEquals(0, me.post("users/wish/crushrequests").getJSONArray("profiles").length())
    }

    @Test
    fun decideLaterKeepsTheRequestAndNoneShowsTheEmptyState() {
        val me = signUp("+4917000003111", "Lars", "Male", 105.6, -35.6)
        val ella = signUp("+4917000003112", "Ella", "Female", 105.61, -35.6)
        device()
        login(me)
        // The screen is opened before any crush exists, so the grid shows its empty-state panel.
        var main = open("CRUSH_REQ").get()
        waitUntil("no crush panel") {
            shown<GridCrushRequestsFragment>(main)?.view?.findViewById<View>(R.id.layout_no_crush)?.visibility == View.VISIBLE
        }

        crushFrom(ella, me, "Hi from Ella")
        // The screen is opened again so that the new crush is fetched.
        main = open("CRUSH_REQ").get()
        waitUntil("grid") { texts(shown<GridCrushRequestsFragment>(main)?.view).contains("Hi from Ella") }
        // With a request listed, the empty-state panel is hidden.
        assertEquals(View.GONE, shown<GridCrushRequestsFragment>(main)!!.requireView().findViewById<View>(R.id.layout_no_crush).visibility)
        settle()
        shown<GridCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.grid_recyclerview_disclosed_likes)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("deck") {
            val deck = shown<WishCrushRequestsFragment>(main)?.view?.findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
            deck != null && (deck.layoutManager as CardStackLayoutManager).topView != null
        }
        val deck = shown<WishCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
        settle()
        (deck.layoutManager as CardStackLayoutManager).topView!!.findViewById<View>(R.id.img_decide_later).performClick()
        settle()
        // Deciding later keeps the request on the backend with its crush_status set to later.
        // optJSONObject returns null for an empty list, so the wait keeps polling instead of
        // throwing.
        waitUntil("kept for later") {
            me.post("users/wish/crushrequests").getJSONArray("profiles").optJSONObject(0)?.optString("crush_status") == "later"
        }
    }

    @Test
    fun pullingTheGridDownRefreshesIt() {
        val me = signUp("+4917000003121", "Mats", "Male", 105.7, -35.7)
        // The sender is signed up inline and used only to send the crush.
        crushFrom(signUp("+4917000003122", "Fay", "Female", 105.71, -35.7), me, "Hi from Fay")
        device()
        login(me)
        val main = open("CRUSH_REQ").get()
        waitUntil("grid") { texts(shown<GridCrushRequestsFragment>(main)?.view).contains("Hi from Fay") }
        val screen = shown<GridCrushRequestsFragment>(main)!!.requireView()
        // The pull starts at the grid's position and is sent through the root view, so the
        // enclosing refresh layout can take it.
        pullDown(screen.findViewById(R.id.grid_recyclerview_disclosed_likes))
        // The refresh indicator must be running right after the gesture.
        assertTrue(screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_crush_request).isRefreshing)
    }

    @Test
    fun nextOnACardWithOnePhotoAndNothingMoreKeepsThePhoto() {
        val me = signUp("+4917000003131", "Nils", "Male", 105.8, -35.8)
        crushFrom(signUp("+4917000003132", "Gina", "Female", 105.81, -35.8), me, "Hi from Gina")
        device()
        login(me)
        val main = open("CRUSH_REQ").get()
        waitUntil("grid") { texts(shown<GridCrushRequestsFragment>(main)?.view).contains("Hi from Gina") }
        settle()
        shown<GridCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.grid_recyclerview_disclosed_likes)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("deck") {
            val deck = shown<WishCrushRequestsFragment>(main)?.view?.findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
            deck != null && (deck.layoutManager as CardStackLayoutManager).topView != null
        }
        val deck = shown<WishCrushRequestsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
        settle()
        // The card is kept so that the checks after the tap look at the same view.
        val card = (deck.layoutManager as CardStackLayoutManager).topView!!
        card.findViewById<View>(R.id.id_next_image).performClick()
        settle()
        // One photo, no about text, Instagram, details or opinions: one dot, so next has nowhere to go.
        assertEquals(View.GONE, card.findViewById<View>(R.id.layout_opinions_card).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.rl_action_buttons).visibility)
    }
}

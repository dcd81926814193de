/*
 * Two women like the user, and he discloses both likes with coins from a promo code. He then opens
 * MainActivity's DISCLOSED_LIKES route and waits for a grid of two. Tapping a cell opens a deck;
 * the test learns which woman is on top from the card's texts, accepts her and checks the match
 * dialog, then rejects the other. After pausing the screen, it waits until the backend lists no
 * disclosed likes and checks that the match list holds only the accepted user.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.matches.SwipesFromFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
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

/** Swiping through disclosed likes; right on one is a match, left on the other passes. */
@RunWith(RobolectricTestRunner::class)
class DisclosedLikesSwipeTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    @Test
    fun rightOnADisclosedLikeMatchesAndLeftPasses() {
        val me = signUp("+4917000003001", "Jan", "Male", 107.5, -37.5)
        val fay = signUp("+4917000003002", "Fay", "Female", 107.51, -37.5)
        val gwen = signUp("+4917000003003", "Gwen", "Female", 107.52, -37.5)
        fay.likes(me)
        gwen.likes(me)
        // Both likes disclosed as the app's disclose screen does it (coins from a promo code).
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // Buys disclosure of all pending likes with the promo coins.
        me.post("users/purchaseLikesV1", JSONObject().put("type", "wish_disclose").put("value", "All"))
        device()
        login(me)
        val screen = open("DISCLOSED_LIKES")
        val main = screen.get()
        // Both disclosed likes must be in the grid adapter before a cell is tapped.
        waitUntil("disclosed grid") { shown<GridDisclosedLikesFragment>(main)?.mAdapter?.itemCount == 2 }
        settle()
        shown<GridDisclosedLikesFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.grid_recyclerview_disclosed_likes)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The top card is looked up afresh on each call, since a new view takes the top after each
        // swipe.
        fun top() = shown<SwipesFromFragment>(main)?.view?.findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
            ?.let { (it.layoutManager as CardStackLayoutManager).topView }
        waitUntil("deck") { top() != null }
        settle()
        // The deck's order is not fixed here, so the first card is identified by the name in its
        // texts.
        val first = if (texts(top()).any { "Fay" in it }) fay else gwen
        val second = if (first == fay) gwen else fay
        top()!!.findViewById<View>(R.id.img_accept).performClick()
        settle()
        waitUntil("match shown") { shown<MatchedDialogFragment>(main)?.view != null }
        assertTrue(texts(shown<MatchedDialogFragment>(main)!!.view).contains("You and ${first.name} liked each other."))

        // Dismissing the match dialog returns to the deck, where the other like is next.
        shown<MatchedDialogFragment>(main)!!.dismiss()
        settle()
        waitUntil("next card") { texts(top()).any { second.name in it } }
        top()!!.findViewById<View>(R.id.img_reject).performClick()
        settle()
        // The screen is paused before the backend check below, which waits for both swipes to be
        // recorded.
        screen.pause()
        waitUntil("swipes recorded") { me.post("users/getDisclosed").getJSONArray("user").length() == 0 }
        val matches = me.post("automatic/message/friendsListV2").getJSONArray("users_N")
        assertEquals(1, matches.length())
        // The single match is the accepted user; the rejected one made none.
        assertEquals(first.num, matches.getJSONObject(0).get("userID").toString())
    }
}

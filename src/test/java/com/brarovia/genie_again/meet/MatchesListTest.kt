/*
 * Covers the matches list on the MATCH route. A partner who wrote shows with their last message,
 * and unmatch asks for confirmation, where cancel keeps the match and okay removes it on the
 * backend and from the list. A one-way right swipe shows the likes thumbnail. A unit check runs
 * GlimpseTransformation on a square picture shown at a smaller square. freshProcess resets state
 * before each test, and quiet afterwards closes the sockets and waits up to 10 s for the network
 * executor to drain, so no late reply reaches the next test's looper.
 */
package com.brarovia.genie_again.meet

import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.match
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.meet.LoggedIn.Companion.idle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.graphics.Bitmap
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource

@RunWith(RobolectricTestRunner::class)
class MatchesListTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    /**
     * quiet closes the sockets and drains running requests, so replies from this test cannot
     * arrive while the next one's application is starting.
     */
    @After
    fun tearDown() = LoggedIn.quiet()

    @Test
    fun matchWhoWroteShowsWithTheirLastMessage() {
        val me = signUp("+4915553800001", "Max Meier", "Male")
        val her = signUp("+4915553800002", "Lena Lang", "Female")
        match(me, her)
        // The partner's default_chat_message is the last message the row must show next to the
        // name.
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "Hi Max!"))
        login(me)
        val main = open("MATCH").get()
        waitUntil("Lena's row") {
            val f = shown<MatchesListFragment>(main)
            // The view null check keeps texts from returning an empty list before the fragment has
            // laid out, which would simply keep the wait going.
            f?.view != null && texts(f.view).containsAll(listOf("Lena Lang", "Hi Max!"))
        }
    }

    @Test
    fun unmatchAsksFirstAndCancelKeepsTheMatch() {
        val me = signUp("+4915553800003", "Otto Ost", "Male")
        val her = signUp("+4915553800004", "Nina Nord", "Female")
        match(me, her)
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "Coffee?"))
        login(me)
        val main = open("MATCH").get()
        waitUntil("Nina's row") { texts(shown<MatchesListFragment>(main)?.view).contains("Nina Nord") }
        // The button is looked up afresh on each call, since the list may have rebuilt its rows in
        // between.
        fun unmatchButton() = shown<MatchesListFragment>(main)!!.recyclerView1.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ll_unmatch)
        // Asks the backend as the logged-in user whether the partner's name is still among their
        // friends.
        fun matched() = me.post("automatic/message/friendsListV2").toString().contains("Nina Nord")

        unmatchButton().performClick()
        idle()
        var alert = shown<BasicAlertDialog>(main)!!
        // The title is checked so that this dialog is known to be the unmatch prompt and not some
        // other alert.
        assertEquals("Un-match", alert.requireView().findViewById<TextView>(R.id.text_view_title).text.toString())
        alert.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        // A null here means cancel dismissed the dialog.
        assertNull(shown<BasicAlertDialog>(main))
        // Three seconds of looper clock let any delayed work from cancel run before the match is
        // checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(matched())

        unmatchButton().performClick()
        idle()
        alert = shown<BasicAlertDialog>(main)!!
        alert.requireView().findViewById<View>(R.id.tv_okay).performClick()
        waitUntil("unmatched on the backend") { !matched() }
        waitUntil("row gone") { !texts(shown<MatchesListFragment>(main)?.view).contains("Nina Nord") }
    }
    @Test
    fun aReceivedLikeShowsOnTheMatchesList() {
        val me = signUp("+4915553800005", "Udo Ulm", "Male")
        val her = signUp("+4915553800006", "Vera Voss", "Female")
        // Only one side swipes right, so this is a received like and not a match.
        her.post("swipe/sendSwipes", JSONObject().put("WishRightSwipeTo", org.json.JSONArray().put(me.num)))
        login(me)
        val main = open("MATCH").get()
        // main_rl shows once the likes section is set up.
        waitUntil("the likes section") { shown<MatchesListFragment>(main)?.view?.findViewById<View>(R.id.main_rl)?.isShown == true }
        // The thumbnail that opens the received likes is on screen, not inside the hidden RealLife likes block.
        assertTrue(shown<MatchesListFragment>(main)!!.requireView().findViewById<View>(R.id.wish_likes).isShown)
    }

    @Test
    fun aPictureThatExactlyFillsItsThumbnailStillLoads() {
        // A 100 px square picture shown at 53 px: the crop is the whole picture.
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // transform is given a 53 by 53 target for the 100 by 100 picture, so the crop covers the
        // whole picture.
        val shown = GlimpseTransformation().transform(RuntimeEnvironment.getApplication(),
            BitmapResource.obtain(picture, BitmapPoolAdapter())!!, 53, 53)
        // The result must come back at the 53 px thumbnail width.
        assertEquals(53, shown.get().width)
    }
}

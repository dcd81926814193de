/*
 * Signs up a man and five women placed just east of him on the backend, logs him in at his
 * position and waits for the upper Wish deck to deal. It opens the crush dialog from the top card
 * and checks that a blank message is refused with a toast. It then sends a real message and reads
 * it back from the receiver's crush requests. Finally it checks which card comes next and that the
 * next right drag records a like for that card's user only.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A crush request from the crush icon of a Wish card, with its message; the card beneath shows next and takes the next like. */
@RunWith(RobolectricTestRunner::class)
class CrushRequestTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    private fun top(deck: CardStackView) = (deck.layoutManager as CardStackLayoutManager).getTopView()

    @Test
    fun crushIconSendsTheMessageAsACrushRequest() {
        val lng = 103.5
        val lat = -33.5
        val me = signUp("+4917000002001", "Omar", "Male", lng, lat)
        val yara = signUp("+4917000002002", "Yara", "Female", lng + 0.01, lat)
        // Four more women sit 0.02 to 0.05 east in steps of 0.01; only the second of them is kept,
        // as the expected next card.
        val ada = listOf("Zoe", "Ada", "Bea", "Cat").mapIndexed { i, n -> signUp("+491700000200${i + 3}", n, "Female", lng + 0.02 + 0.01 * i, lat) }[1]
        device()
        val main = loginAt(me, lng, lat).get()
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // Cards show name and age, and the sign-up default age is 30.
        waitUntil("cards dealt") { "Yara, 30" in texts(top(upper)) }

        top(upper)!!.findViewById<android.view.View>(R.id.send_crush).performClick()
        waitUntil("crush dialog") { shown<WishCompatibilityDialog>(main)?.view != null }
        val dialog = shown<WishCompatibilityDialog>(main)!!
        val okay = dialog.view!!.findViewById<android.view.View>(R.id.tv_okay)
        // A single space counts as no message.
        dialog.view!!.findViewById<EditText>(R.id.message_for_send_crush).setText(" ")
        okay.performClick()
        assertTrue(toasts().toString(), "Please enter message" in toasts())

        dialog.view!!.findViewById<EditText>(R.id.message_for_send_crush).setText("Hi Yara")
        // The clock is moved on before the second tap on the same button, so that tap does not
        // fall within a short interval of the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        okay.performClick()
        waitUntil("crush received") { yara.post("users/wish/crushrequests").getJSONArray("profiles").length() == 1 }
        val crush = yara.post("users/wish/crushrequests").getJSONArray("profiles").getJSONObject(0)
        assertEquals(me.num, crush.get("userID").toString())
        assertEquals("Hi Yara", crush.getString("message"))
        // Yara leaves the upper stack; Ada, dealt beneath her, shows next (not Cat, queued after her), and the next like is hers.
        waitUntil("next card") { "Ada, 30" in texts(top(upper)) }
        // A right drag of 1.2 times the deck width lets the card go as a like.
        drag(upper, upper.width * 1.2f)
        waitUntil("then Cat") { "Cat, 30" in texts(top(upper)) }
        // rightSwiped holds only that user, so the crush did not also count as a right swipe.
        assertEquals(listOf(ada.num), WishFragment.rightSwiped.map { it.userId })
    }
}

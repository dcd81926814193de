/*
 * Checks the RealLife request sent from a nearby user's profile. sendScreen logs in and waits for
 * the status poll to store the conversation starters. It then opens her profile and its
 * send-request screen. Tests type into the message field's buffer and tap send. They then check
 * the toasts, the backend's list of sent requests and the wallet balance kept in preferences. A
 * promo code gives the coins: with it the send succeeds, and without it the screen reports too
 * little balance. A request still pending to the same user hides the anonymous option, and the
 * backend refuses a second one.
 */
package com.brarovia.genie_again.profile

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.kismet.SendKismetConnectionFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.kismet.Nearby
import com.brarovia.genie_again.kismet.Nearby.click
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.prefs
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant

/** From a nearby user's profile the user sends a RealLife (Kismet) request on the send-request screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileKismetConnectionTest {

    /**
     * Starts the app's shared backend before each test.
     */
    @Before
    fun setUp() = Nearby.appStart()

    /** Logs [me] in, taps [her] on the RealLife screen, opens her profile and its send-request screen. */
    private fun sendScreen(me: LoggedIn, her: LoggedIn): Pair<MainActivity, View> {
        login(me)
        val main = open("KISMET").get()
        // The screen reads the conversation starters from preferences. Opening it before the first
        // status poll has stored them would find an empty string.
        waitUntil("the conversation starters of the status poll") { prefs().getString("KISMET_REQ_CONV_STARTERS", "") != "" }
        click(Nearby.tapNearby(main, me, her).requireView().findViewById(R.id.layout_view_profile))
        waitUntil("her profile") { shown<ViewProfileFragment>(main)?.view != null }
        click(shown<ViewProfileFragment>(main)!!.requireView().findViewById(R.id.sendCrushLnr))
        waitUntil("the send-request screen") { shown<SendKismetConnectionFragment>(main)?.view != null }
        return main to shown<SendKismetConnectionFragment>(main)!!.requireView()
    }

    /** Typing as the keyboard does it: into the field's own text buffer (the screen reads that buffer when sending). */
    private fun type(screen: View, text: String) = screen.findViewById<EditText>(R.id.message_for_send_crush).text.let {
        it.clear()
        it.append(text)
    }

    /**
     * The requests this user has sent, as the backend lists them. Each test checks how many there
     * are.
     */
    private fun sentBy(me: LoggedIn) = me.post("automatic/sentRequests").getJSONArray("response")

    @Test
    fun requestFromProfileIsSentAndPaidFor() {
        val me = signUp("+4915557342001", "Kai Kolb", "Male")
        val her = signUp("+4915557342002", "Lea Lutz", "Female")
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        val (main, screen) = sendScreen(me, her)
        // The anonymous cost is the base 3 plus 2, shown as 5.0.
        assertEquals("Sending RealLife request will use 3 credit. Sending it anonymously will use 2 credits more, i.e. 5.0 credits.",
            screen.findViewById<TextView>(R.id.anon_price).text.toString())
        assertEquals("30 min", screen.findViewById<TextView>(R.id.tv_progress).text.toString())
        // The anonymous option is offered because no earlier request to her exists.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_send_crush_anon).visibility)

        type(screen, "Blue bike by the bakery?")
        click(screen.findViewById(R.id.send))
        waitUntil("the sent toast") {
            // The promo code gave a balance of 10, so 3 spent leaves 7.
            toasts().any { it.startsWith("RealLife request sent successfully.") && it.contains("3 coins have been used and your balance is 7") }
        }
        val req = sentBy(me).getJSONObject(0)
        assertEquals("Blue bike by the bakery?", req.getString("message"))
        assertFalse(req.getBoolean("anonymous"))
        // A man's request goes out after the screen's default delay of 30 minutes.
        assertEquals(Duration.ofMinutes(30), Duration.between(Instant.parse(req.getString("createdAt")), Instant.parse(req.getString("scheduledTime"))))
        // The new balance is also written to preferences.
        assertEquals("7", prefs().getString("wallet_balance", ""))
        assertNull("send-request screen closed", shown<SendKismetConnectionFragment>(main))
    }

    @Test
    fun emptyMessageOrTooFewCoinsSendNothing() {
        val me = signUp("+4915557342003", "Max Mohr", "Male")
        val her = signUp("+4915557342004", "Nia Nolte", "Female")
        val (main, screen) = sendScreen(me, her)

        // A message of only spaces is refused as empty.
        type(screen, "  ")
        click(screen.findViewById(R.id.send))
        assertTrue(toasts().contains("Please Enter message..."))
        // Appending 500 characters hits the limit. The screen says so and shows 0 characters left.
        type(screen, "x".repeat(500))
        assertTrue(toasts().contains("You cannot type more, max length was 500"))
        assertEquals("0", screen.findViewById<TextView>(R.id.remaining_chars).text.toString())

        type(screen, "Yellow coat at the station?")
        click(screen.findViewById(R.id.send))
        // Without the promo code there are too few coins, so the backend list stays empty.
        waitUntil("the insufficient-balance alert") { Nearby.alert(main, "Insufficient balance") != null }
        assertEquals(0, sentBy(me).length())
    }

    @Test
    fun secondRequestOffersNoAnonymityAndIsRefused() {
        val me = signUp("+4915557342005", "Ole Orth", "Male")
        val her = signUp("+4915557342006", "Pam Pohl", "Female")
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // An earlier request to her, sent with no delay, which is still pending when the screen
        // opens.
        me.post("automatic/message", JSONObject().put("receiverUserId", her.num).put("message", "Earlier today?").put("delay", "0"))
        val (main, screen) = sendScreen(me, her)
        // With that request pending, the anonymous option is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_send_crush_anon).visibility)

        type(screen, "Me again, the blue bike?")
        click(screen.findViewById(R.id.send))
        waitUntil("the refusal") { toasts().any { it == "failed: a request to this user is still pending" } }
        assertEquals(1, sentBy(me).length())
        // Seven is what is left after the earlier request, so the refused one cost nothing.
        assertEquals("7", prefs().getString("wallet_balance", ""))
    }
}

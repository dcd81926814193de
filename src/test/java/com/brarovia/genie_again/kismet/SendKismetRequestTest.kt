/*
 * Robolectric tests of the send-request screen reached from the nearby user dialog. requestScreen
 * logs in, waits for the status poll to store conversation starters, taps the send-request row and
 * returns the activity together with the screen's view. Each test then fills the message box and
 * taps send. Results are read from toasts, the receiver's pending requests on the backend and the
 * stored wallet balance.
 */
package com.brarovia.genie_again.kismet

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionGuidelinesDialog
import com.brarovia.genie_again.kismet.Nearby.click
import com.brarovia.genie_again.kismet.Nearby.tapNearby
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending a RealLife (Kismet) request to a nearby user, from the user dialog. */
@RunWith(RobolectricTestRunner::class)
class SendKismetRequestTest {

    @Before
    fun setUp() = Nearby.appStart()

    /** Logs [me] in, opens the RealLife screen and the send-request screen for [her]. */
    private fun requestScreen(me: LoggedIn, her: LoggedIn): Pair<com.brarovia.genie_again.activities.MainActivity, View> {
        login(me)
        val main = open("KISMET").get()
        waitUntil("the conversation starters of the status poll") { prefs().getString("KISMET_REQ_CONV_STARTERS", "") != "" }
        click(tapNearby(main, me, her).requireView().findViewById(R.id.layout_send_kismet_connection))
        waitUntil("the send-request screen") { shown<SendKismetConnectionDialogNew>(main)?.view != null }
        return main to shown<SendKismetConnectionDialogNew>(main)!!.requireView()
    }

    /**
     * Returns the receiver's pending requests as the backend lists them.
     */
    private fun pendingFor(her: LoggedIn) = her.post("automatic/pendingRequests").getJSONArray("response")

    @Test
    fun anonymousRequestIsSentAndPaidFor() {
        val me = signUp("+4915554100011", "Tim Tews", "Male")
        val her = signUp("+4915554100012", "Uta Ulm", "Female")
        // Gives the sender coins for the request.
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        val (_, screen) = requestScreen(me, her)
        assertEquals("Sending a RealLife request will cost 3 coin(s).", screen.findViewById<TextView>(R.id.message_text_view).text.toString())

        screen.findViewById<EditText>(R.id.message_for_send_crush).setText("Red umbrella at the market?")
        // Sets the anonymous box directly; its value is read when send is tapped.
        screen.findViewById<CheckBox>(R.id.send_crush_anon).isChecked = true
        click(screen.findViewById(R.id.send))
        waitUntil("the sent toast") {
            // The toast must start with the anonymous-sent text and report both the coins used and
            // the balance left.
            toasts().any { it.startsWith("Anonymous RealLife request sent successfully.") && it.contains("5 coins have been used and your balance is 5") }
        }
        // Only one request was sent, so the first pending request is that one.
        val req = pendingFor(her).getJSONObject(0)
        assertEquals("Red umbrella at the market?", req.getString("message"))
        assertTrue(req.getBoolean("anonymous"))
        // The stored wallet balance matches the balance shown in the toast.
        assertEquals("5", prefs().getString("wallet_balance", ""))
    }

    @Test
    fun emptyOrTooLongMessageAndTooFewCoinsSendNothing() {
        // This user gets no promo code, so he has no coins.
        val me = signUp("+4915554100013", "Veit Voss", "Male")
        val her = signUp("+4915554100014", "Wera Wahl", "Female")
        val (main, screen) = requestScreen(me, her)

        click(screen.findViewById(R.id.ll_guidelines))
        waitUntil("the guidelines") { shown<SendKismetConnectionGuidelinesDialog>(main)?.view != null }
        click(shown<SendKismetConnectionGuidelinesDialog>(main)!!.requireView().findViewById(R.id.cross_img))
        // Waits until the guidelines dialog is gone before typing.
        waitUntil("guidelines closed") { shown<SendKismetConnectionGuidelinesDialog>(main) == null }

        val text = screen.findViewById<EditText>(R.id.message_for_send_crush)
        // A message of only spaces counts as empty.
        text.setText("   ")
        click(screen.findViewById(R.id.send))
        assertTrue(toasts().contains("Please Enter message..."))
        text.setText("x".repeat(500))
        // The length-limit toast follows setText alone, with no tap on send.
        assertTrue(toasts().contains("You cannot type more, max length was 500"))

        // No coins: the request is refused and the user is offered coins.
        text.setText("Green scarf on the bus?")
        // With a valid message, the missing coins are now what stops the send.
        click(screen.findViewById(R.id.send))
        waitUntil("the insufficient-balance alert") { Nearby.alert(main, "Insufficient balance") != null }
        // Checking the array's text passes whether the list is empty or holds other requests.
        assertFalse(pendingFor(her).toString().contains("Green scarf on the bus?"))
    }
}

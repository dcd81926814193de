/*
 * Checks that tapping the hazy eye on a sent RealLife request reveals the sender to its receiver.
 * Two users are signed up on the backend. The receiver switches to hazy mode, and the sender posts
 * a message to her, so the request exists before the app logs in and opens the KISMETREQUEST
 * screen. After the reveal is confirmed in DisableAnonymousDialog, the test polls two places: the
 * sender's backend settings and the local REVEAL_TO preference. It also checks that the dialog has
 * closed.
 */
package com.brarovia.genie_again.dialogs

import admin.com.genie_dating_app.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.fragments.dialogs.DisableAnonymousDialog
import com.brarovia.genie_again.fragments.matches.KismetSentRequestFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.prefs
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Dialogs of the RealLife requests screen: revealing myself from a sent request's hazy eye. */
@RunWith(RobolectricTestRunner::class)
class RequestDialogsTest {

    /**
     * Each test starts from a fresh app process state before any sign-up.
     */
    @Before
    fun setUp() = LoggedIn.freshProcess()

    @Test
    fun theHazyEyeOfASentRequestRevealsMeToHer() {
        val me = signUp("+4915559100001", "Otto Orth", "Male")
        val her = signUp("+4915559100002", "Pia Pohl", "Female")
        // She is in anonymous (hazy) mode; I sent her a RealLife request (set-up on the backend).
        her.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        her.post("users/saveSettings", JSONObject().put("hazy_credit_value", "5"))
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        me.post("automatic/message", JSONObject().put("receiverUserId", her.num).put("message", "Nice hat!"))
        login(me)
        val main = open("KISMETREQUEST").get()
        waitUntil("my sent request") { texts(shown<KismetSentRequestFragment>(main)?.view).contains("Nice hat!") }
        // Only works once row 0 is bound; the wait above on the message text makes that so, and !!
        // fails the test otherwise.
        val row = shown<KismetSentRequestFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView
        // The eye shows only because the receiver saved the hazy setting above.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.hazy_eye).visibility)

        // Lets the main looper run 500 ms of posted and delayed work before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        row.findViewById<View>(R.id.hazy_eye).performClick()
        waitUntil("reveal offer") { shown<DisableAnonymousDialog>(main)?.view != null }
        val offer = shown<DisableAnonymousDialog>(main)!!
        offer.requireView().findViewById<View>(R.id.reveal).performClick()
        // Polls the backend until its revealToUsersID array contains the receiver's id as a quoted
        // JSON string.
        waitUntil("revealed on the backend") {
            me.post("users/getSettings").getJSONObject("user").getJSONArray("revealToUsersID").toString().contains("\"${her.num}\"")
        }
        // A missing set reads as null and fails the check, so the wait holds until the app has
        // stored the id locally.
        waitUntil("remembered as revealed") { prefs().getStringSet("REVEAL_TO", null)?.contains(her.num) == true }
        // The dialog closes itself after a confirmed reveal.
        assertFalse(offer.isAdded)
    }
}

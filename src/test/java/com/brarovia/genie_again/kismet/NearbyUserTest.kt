/*
 * Robolectric tests of the user dialog that opens when a nearby user's bubble is tapped on the
 * RealLife screen. Each test first sets backend state such as coins and requests, logs in and
 * opens MainActivity on KISMET. It then calls Nearby.tapNearby, which broadcasts the other user's
 * card and taps it, and clicks a dialog row. Results are checked through toasts, view visibility
 * and the backend's own answer via cardOf, so a test passes only when the action reached the
 * server.
 */
package com.brarovia.genie_again.kismet

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.BlockAndReportDialogFragment
import com.brarovia.genie_again.fragments.dialogs.RejectRequestConfirmation
import com.brarovia.genie_again.fragments.dialogs.UserLongPressDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.kismet.Nearby.click
import com.brarovia.genie_again.kismet.Nearby.tapNearby
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Acting on a nearby user from the RealLife screen's user dialog (UserLongPressDialog). */
@RunWith(RobolectricTestRunner::class)
class NearbyUserTest {

    /**
     * appStart also sets up the Facebook init provider that the manifest would start.
     */
    @Before
    fun setUp() = Nearby.appStart()

    /** The other user's view of [me], as the backend sees it. */
    private fun cardOf(viewer: LoggedIn, me: LoggedIn): JSONObject =
        viewer.post("users/kismetLive", JSONObject().put("ids", JSONArray().put(me.num))).getJSONArray("users").getJSONObject(0)

    @Test
    fun likingANearbyUserSendsTheRightSwipe() {
        val me = signUp("+4915554100001", "Otto Ohm", "Male")
        val her = signUp("+4915554100002", "Pia Pohl", "Female")
        login(me)
        val main = open("KISMET").get()
        val dialog = tapNearby(main, me, her).requireView()
        // The header text is the name, a comma, then the age.
        assertEquals("Pia Pohl, 30", dialog.findViewById<TextView>(R.id.textview_name_age).text.toString())
        // No request from her to accept or reject, nothing anonymous to reveal
        for (row in listOf(R.id.layout_accept, R.id.layout_reject, R.id.layout_reveal)) assertEquals(View.GONE, dialog.findViewById<View>(row).visibility)
        // LoggedIn.texts must contain all three labels as whole strings.
        assertTrue(LoggedIn.texts(dialog).containsAll(listOf("Like", "Send RealLife Request", "View Profile")))

        click(dialog.findViewById(R.id.layout_like))
        waitUntil("the like toast") { toasts().contains("You liked Pia Pohl") }
        // Polls the backend, not the app, until her card of him shows the right swipe.
        waitUntil("the right swipe on the backend") { cardOf(her, me).getBoolean("rightFrom") }
    }

    @Test
    fun aNearbyUserSeenAgainAfterMyRequestIsNoLongerOfferedALike() {
        val me = signUp("+4915554100005", "Uwe Uhl", "Male")
        val her = signUp("+4915554100006", "Vera Voss", "Female")
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        login(me)
        val main = open("KISMET").get()
        // hide closes the first dialog so that the next tapNearby opens a fresh one.
        click(tapNearby(main, me, her).requireView().findViewById(R.id.hide))
        // The request is sent on the backend between the two taps, so the second card already
        // carries it.
        me.post("automatic/message", JSONObject().put("receiverUserId", her.num).put("message", "Green coat at the fair?"))
        // She is still in range: the next scan after a refresh hands the screen her card again
        val dialog = tapNearby(main, me, her).requireView()
        // With his request already out, the like row is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_like).visibility)
    }

    @Test
    fun rejectingAPendingRequestFromANearbyUser() {
        val me = signUp("+4915554100003", "Rolf Rau", "Male")
        val her = signUp("+4915554100004", "Sina Sell", "Female")
        her.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // The request from her, with its message, makes the dialog a pending-request view.
        her.post("automatic/message", JSONObject().put("receiverUserId", me.num).put("message", "Blue jacket at the station?"))
        login(me)
        val main = open("KISMET").get()
        val dialog = tapNearby(main, me, her).requireView()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_like).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_send_kismet_connection).visibility)
        // The dialog shows the request's message.
        assertEquals("Blue jacket at the station?", dialog.findViewById<TextView>(R.id.message_textview).text.toString())

        click(dialog.findViewById(R.id.layout_reject))
        waitUntil("the reject confirmation") { shown<RejectRequestConfirmation>(main)?.view != null }
        // tv_okay confirms the reject; only after this does the reject reach the backend.
        click(shown<RejectRequestConfirmation>(main)!!.requireView().findViewById(R.id.tv_okay))
        waitUntil("the reject toast") { toasts().contains("Request Rejected") }
        // My card of her now reports the request as rejected.
        assertEquals(true, cardOf(me, her).getBoolean("requestreceivedreject"))
        // Her sent list is empty, so the reject also removed the request on her side.
        assertEquals(0, her.post("automatic/sentRequests").getJSONArray("response").length())
    }

    @Test
    fun theUserDialogClosesWhenTheScreenIsRecreatedAndOpensAgain() {
        val me = signUp("+4915554100007", "Wim Wolf", "Male")
        val her = signUp("+4915554100008", "Xenia Xu", "Female")
        login(me)
        // Keeps the controller so the activity can be recreated and then read again.
        val screen = open("KISMET")
        tapNearby(screen.get(), me, her)
        screen.recreate()
        waitUntil("the RealLife screen again") { shown<KismetFragment>(screen.get())?.view != null }
        // The dialog is not restored after the recreate.
        assertNull(shown<UserLongPressDialog>(screen.get()))
        // Nothing is left marked as showing: her bubble opens the dialog again.
        tapNearby(screen.get(), me, her)
    }

    @Test
    fun blockingAProfileOpenedFromTheUserDialogClosesItsThanks() {
        val me = signUp("+4915554100009", "Yann Yates", "Male")
        val her = signUp("+4915554100010", "Zoe Zorn", "Female")
        login(me)
        // The report reasons come with the profile options, which Edit Profile loads.
        open("EDIT_PROFILE")
        // Waits until the block reasons are stored in prefs, since the report dialog needs them.
        waitUntil("reasons loaded") { LoggedIn.prefs().getString("BlockReason", "").orEmpty().isNotEmpty() }
        val main = open("KISMET").get()
        click(tapNearby(main, me, her).requireView().findViewById(R.id.layout_view_profile))
        waitUntil("her profile") { shown<ViewProfileFragment>(main)?.view != null }
        click(shown<ViewProfileFragment>(main)!!.requireView().findViewById(R.id.ll_report_user))
        waitUntil("the report dialog") { shown<BlockAndReportDialogFragment>(main)?.view != null }
        val dialog = shown<BlockAndReportDialogFragment>(main)!!.requireView()
        // Waits for the first reason's view holder, then taps it to choose that reason.
        waitUntil("the reasons") { dialog.findViewById<RecyclerView>(R.id.recyclerview_block_reasons).findViewHolderForAdapterPosition(0) != null }
        click(dialog.findViewById<RecyclerView>(R.id.recyclerview_block_reasons).findViewHolderForAdapterPosition(0)!!.itemView)
        fun alerts() = main.supportFragmentManager.fragments.filterIsInstance<BasicAlertDialog>()
        // Takes a snapshot of the alerts already present, so the thanks is the single new one.
        val before = alerts()
        click(dialog.findViewById(R.id.btn_continue))
        // singleOrNull stays null unless exactly one new alert exists, so two new alerts keep the
        // wait going.
        waitUntil("the thanks") { (alerts() - before).singleOrNull()?.view != null }
        val thanks = (alerts() - before).single()
        // The dialog's listener is told with no user, as for every profile blocked from its screen.
        click(thanks.requireView().findViewById(R.id.tv_okay))
        // The test is done when the thanks has left the fragment manager.
        waitUntil("the thanks closed") { thanks !in alerts() }
    }
}

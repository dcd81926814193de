/*
 * Robolectric tests of revealing and unrevealing an anonymous user to one nearby user.
 * anonymousRequest sets up anonymous mode and the request on the backend, and seesHazy reads from
 * the viewer's side whether the user is still blurred. Each test acts through the user dialog from
 * Nearby.tapNearby. A reveal is confirmed through a BasicAlertDialog and recorded in the REVEAL_TO
 * prefs set; an unreveal goes through an AppCompat AlertDialog.
 */
package com.brarovia.genie_again.kismet

import admin.com.genie_dating_app.R
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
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
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A woman in anonymous (hazy) mode reveals or unreveals her real photo to one nearby man. */
@RunWith(RobolectricTestRunner::class)
class RevealTest {

    @Before
    fun setUp() = Nearby.appStart()

    /** Whether [viewer] sees [u] blurred, as the backend answers. */
    private fun seesHazy(viewer: LoggedIn, u: LoggedIn): Boolean =
        viewer.post("users/kismetLive", JSONObject().put("ids", JSONArray().put(u.num))).getJSONArray("users")
            .getJSONObject(0).getBoolean("showing_hazy")

    /** [me] buys a day of anonymous mode and sends [him] an anonymous RealLife request (set-up on the backend). */
    private fun anonymousRequest(me: LoggedIn, him: LoggedIn) {
        // Order matters: coins first, then anonymous mode, then the anonymous request.
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        me.post("users/saveSettings", JSONObject().put("hazy_credit_value", "5"))
        me.post("automatic/message", JSONObject().put("receiverUserId", him.num).put("message", "Hi from the cafe").put("anonymous", true))
        // Starting blurred is what lets a later not-blurred check prove the reveal.
        assertTrue(seesHazy(him, me))
    }

    @Test
    fun revealingMyselfToANearbyUserShowsHimMyPhoto() {
        val me = signUp("+4915554100021", "Xenia Xu", "Female")
        val him = signUp("+4915554100022", "Yann Yost", "Male")
        anonymousRequest(me, him)
        login(me)
        val main = open("KISMET").get()
        val dialog = tapNearby(main, me, him).requireView()

        click(dialog.findViewById(R.id.layout_reveal))
        // The confirmation is found by its text, which names the user being revealed.
        waitUntil("the reveal confirmation") { Nearby.alert(main, "Are you sure you want to reveal Yann Yost") != null }
        click(Nearby.alert(main, "Are you sure you want to reveal Yann Yost")!!.findViewById(R.id.tv_okay))
        waitUntil("revealed on the backend") { !seesHazy(him, me) }
        // The local record is checked separately from the backend.
        waitUntil("remembered as revealed") { prefs().getStringSet("REVEAL_TO", null)?.contains(him.num) == true }
    }

    @Test
    fun unrevealingAndTheAnonymousModeBadge() {
        val me = signUp("+4915554100023", "Zora Zell", "Female")
        val him = signUp("+4915554100024", "Aron Abt", "Male")
        anonymousRequest(me, him)
        // He is revealed on the backend before login, so the app opens with him already revealed.
        me.post("users/reveal/${me.id}", JSONObject().put("platform", "android").put("id", JSONArray().put(him.num)))
        assertTrue(!seesHazy(him, me))
        login(me)
        val main = open("KISMET").get()

        waitUntil("the RealLife screen") { shown<KismetFragment>(main)?.view != null }
        val badge = shown<KismetFragment>(main)!!.requireView().findViewById<View>(R.id.hazy_kismet_restricted)
        // The badge is visible while the user is in anonymous mode.
        assertEquals(View.VISIBLE, badge.visibility)
        click(badge)
        // The toast is checked right after the click, without waiting.
        assertTrue(toasts().contains("You are currently in anonymous mode"))

        val dialog = tapNearby(main, me, him).requireView()
        // Since he is already revealed, the dialog offers unreveal instead of reveal.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_reveal).visibility)
        click(dialog.findViewById(R.id.layout_unreveal))
        // The unreveal confirmation is an AppCompat AlertDialog; the last one shown is used and
        // its positive button is clicked directly.
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("unrevealed on the backend") { seesHazy(him, me) }
    }
}

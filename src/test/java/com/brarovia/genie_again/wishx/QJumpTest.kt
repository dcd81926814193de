package com.brarovia.genie_again.wishx

import admin.com.genie_dating_app.R
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.Phone
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.InSufficientQJumpCoinsDialogFragment
import com.brarovia.genie_again.fragments.qJump.QJumpActiveFragment
import com.brarovia.genie_again.fragments.qJump.QJumpCreditFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.fragments.others.TutorialFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.status.Operator
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A QJump is bought with coins from the QJump screen and then used; without coins the top-up offer opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Phone.GifMovie::class])
class QJumpTest {

    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    private fun tap(v: View) = com.brarovia.genie_again.account.LoggedIn.click(v)

    /** A finger put down and lifted where [v] shows on screen, once the deck is scrolled to it, as a person taps it. */
    private fun finger(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        LoggedIn.idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        LoggedIn.idle()
    }

    private fun qjump(me: LoggedIn) = me.post("qjump/settings").getJSONObject("qjump")

    /** Taps the QJump icon of the Wish deck; returns the QJump screen's button once the settings are shown. */
    private fun openQJump(main: MainActivity, label: Int): Button {
        waitUntil("deck") { shown<WishFragment>(main)?.view != null }
        // The deck's intro, when it shows over the deck, is skipped first, as a person does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        repeat(2) { shown<TutorialFragment>(main)?.let { tap(it.requireView().findViewById(R.id.skip_intro)) } }
        finger(shown<WishFragment>(main)!!.requireView().findViewById(R.id.rl_qjump))
        waitUntil("qjump screen") { shown<QJumpFragment>(main)?.view != null }
        val button = shown<QJumpFragment>(main)!!.requireView().findViewById<Button>(R.id.btn_purchase)
        waitUntil("settings shown") { button.text.toString() == main.getString(label) }
        return button
    }

    /** From the QJump screen to the coin packs, then buys the default pack. */
    private fun buyDefaultPack(main: MainActivity, button: Button) {
        tap(button)
        waitUntil("packs") {
            (shown<QJumpCreditFragment>(main)?.view?.findViewById<RecyclerView>(R.id.rv_qjump_coins)?.adapter?.itemCount ?: 0) > 0
        }
        tap(shown<QJumpCreditFragment>(main)!!.requireView().findViewById(R.id.submit))
    }

    @Test
    fun coinsBuyAQJumpWhichIsThenActivated() {
        val me = signUp("+4917000002801", "Ivo", "Male", 119.5, -49.5)
        TestBackend.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"), me.token)
        signUp("+4917000002802", "Jana", "Female", 119.51, -49.5)
        device()
        val main = loginAt(me, 119.5, -49.5).get()
        buyDefaultPack(main, openQJump(main, R.string.purchase_qjump))
        waitUntil("bought") { qjump(me).getInt("available_qjump") == 1 }
        assertEquals("0.00", me.post("swipe/allnewstatuses").getString("wallet_balance").let { "%.2f".format(it.toDouble()) })
        waitUntil("told") { ShadowToast.showedToast(main.getString(R.string.purchased_successfully_activate_the_qjump)) }

        tap(openQJump(main, R.string.use_qjump_now))
        waitUntil("active") { qjump(me).getBoolean("is_active") }
        waitUntil("told") { ShadowToast.showedToast("Your Qjump has been activated successfully") }
        assertEquals(0, qjump(me).getInt("available_qjump"))

        // The icon now opens the running QJump: its rocket GIF plays through (1 s), then the boost layout shows.
        waitUntil("deck") { shown<WishFragment>(main)?.view != null }
        finger(shown<WishFragment>(main)!!.requireView().findViewById(R.id.rl_qjump))
        waitUntil("running qjump") { shown<QJumpActiveFragment>(main)?.view != null }
        val boost = shown<QJumpActiveFragment>(main)!!.requireView().findViewById<View>(R.id.rl_boost)
        assertEquals(View.GONE, boost.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, boost.visibility)
    }

    @Test
    fun theQJumpScreenShowsItsSettingsWhenTheServerHasNoQJumpVideos() {
        // No QJump explainer videos: the app never stores any, and the screen must still show its settings.
        val was = Operator.config("videos", "Qjump", Operator.emptyList())
        try {
            val me = signUp("+4917000002821", "Max", "Male", 124.5, -54.5)
            signUp("+4917000002822", "Nia", "Female", 124.51, -54.5)
            device()
            openQJump(loginAt(me, 124.5, -54.5).get(), R.string.purchase_qjump)
        } finally {
            Operator.config("videos", "Qjump", was)
        }
    }

    @Test
    fun withoutCoinsTheTopUpOfferOpensAndNothingIsBought() {
        val me = signUp("+4917000002811", "Kai", "Male", 120.5, -50.5)
        signUp("+4917000002812", "Lea", "Female", 120.51, -50.5)
        device()
        val main = loginAt(me, 120.5, -50.5).get()
        buyDefaultPack(main, openQJump(main, R.string.purchase_qjump))
        waitUntil("top-up offer") { shown<InSufficientQJumpCoinsDialogFragment>(main)?.view != null }
        assertEquals(0, qjump(me).getInt("available_qjump"))
        // No coin pack is picked yet.
        tap(shown<InSufficientQJumpCoinsDialogFragment>(main)!!.requireView().findViewById(R.id.txt_buy_coins))
        assertTrue(toasts().toString(), "Select Credits..." in toasts())
    }
}

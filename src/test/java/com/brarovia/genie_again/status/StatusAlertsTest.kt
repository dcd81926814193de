/*
 * Tests alerts carried by the Wish screen's status poll: coins about to expire, a refer-a-friend
 * offer and an HTML popup. Each test signs up a man and two women at nearby coordinates so that
 * his deck has cards. It puts the backend into the needed state with a promo code or Operator
 * config, then logs him in on the deck. The app first keeps the alert's data in prefs and shows
 * the alert only after a right swipe. The test then waits until the poll stops carrying the alert,
 * which shows the app acknowledged it. tearDown turns the referral programme off again after every
 * test.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brarovia.genie_again.Phone
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.CoinsExpiryDialogFragment
import com.brarovia.genie_again.fragments.dialogs.ShowReferFriendAlert
import com.brarovia.genie_again.fragments.dialogs.WebViewAlertDialog
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.prefs
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The status poll (swipe/allnewstatuses) of the Wish screen carries server-driven alerts, which the deck
 * shows after the number of swipes the server names, and acknowledges so the server stops sending them.
 */
@RunWith(RobolectricTestRunner::class)
class StatusAlertsTest {

    @Before
    fun setUp() {
        // Both the backend and the app's process state start afresh, so no alert or pref carries
        // over from an earlier test.
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    @After
    fun tearDown() = referralOffered(false)

    /** [me] and two women near him; he is logged in on the Wish deck, its cards dealt. */
    private fun onTheDeck(me: LoggedIn, lng: Double, lat: Double): Pair<com.brarovia.genie_again.activities.MainActivity, CardStackView> {
        device()
        val main = loginAt(me, lng, lat).get()
        // The upper stack inside WishFragment's binding is the deck that swipes are sent to.
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // The cards count as dealt once the top card's view holds any text.
        waitUntil("cards dealt") { texts((upper.layoutManager as CardStackLayoutManager).getTopView()).isNotEmpty() }
        return main to upper
    }

    /** The user drags the top card of [deck] to the right and lets go. */
    private fun swipeRight(deck: CardStackView) {
        // Builds a 60 ms swipe that starts at the deck's centre.
        val t = SystemClock.uptimeMillis()
        val x = deck.width / 2f
        val y = deck.height / 2f
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The five moves step right by a fifth of the width each; on a deck 1000 wide, x goes from
        // 500 through 700, 900, 1100 and 1300 to 1500, where ACTION_UP lets go.
        for (i in 1..5) deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x + deck.width * i / 5f, y, 0))
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + deck.width, y, 0))
    }

    @Test
    fun coinsAboutToLapseAreShownAfterASwipeOnce() {
        // The two women sit 0.01 and 0.02 degrees east at the same latitude, close enough to be
        // dealt to him.
        val me = signUp("+4917000056001", "Cas", "Male", 111.5, -41.5)
        signUp("+4917000056002", "Dora", "Female", 111.51, -41.5)
        signUp("+4917000056003", "Eve", "Female", 111.52, -41.5)
        // BONUS15 puts the 15 coins on his wallet that the expiry message later names.
        me.post("promoCode/validate", JSONObject().put("promoCode", "BONUS15"))
        val (main, deck) = onTheDeck(me, 111.5, -41.5)
        // The message is already stored in prefs before any swipe, yet the dialog must still be
        // absent.
        waitUntil("status answer") { prefs().getString("COINS_ALERT_MESSAGE", "") != "" }
        assertEquals(null, shown<CoinsExpiryDialogFragment>(main))

        swipeRight(deck)
        waitUntil("coins alert") { shown<CoinsExpiryDialogFragment>(main)?.view != null }
        val dialog = shown<CoinsExpiryDialogFragment>(main)!!
        // The date is today in UTC plus seven days, in the form the message prints it.
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(7)
        assertEquals("15 of your coins expire on $day. Use them before then!",
            dialog.view!!.findViewById<TextView>(R.id.tv_coins_expiry_msg).text.toString())
        // The acknowledgement is awaited before OK is tapped, so it must follow from showing the
        // dialog, not from closing it.
        waitUntil("alert acknowledged") { !me.post("swipe/allnewstatuses").has("coins_popup") }
        dialog.view!!.findViewById<TextView>(R.id.tv_okay).performClick()
        waitUntil("closed") { !dialog.isAdded }
    }

    @Test
    fun referAFriendAlertSharesMyCode() {
        val me = signUp("+4917000056011", "Finn", "Male", 112.5, -42.5)
        signUp("+4917000056012", "Gina", "Female", 112.51, -42.5)
        signUp("+4917000056013", "Hana", "Female", 112.52, -42.5)
        // The programme is switched on before login, so the first status answer already carries
        // it.
        referralOffered(true)
        val (main, deck) = onTheDeck(me, 112.5, -42.5)
        waitUntil("status answer") { prefs().getString("REFER_CODE", "") != "" }

        swipeRight(deck)
        waitUntil("refer alert") { shown<ShowReferFriendAlert>(main)?.view != null }
        val alert = shown<ShowReferFriendAlert>(main)!!.view!!
        // The code is FRIEND followed by the user's number, and the reward shown is 10 coins.
        assertEquals("FRIEND${me.num}", alert.findViewById<TextView>(R.id.tv_refer_code).text.toString())
        assertEquals("10 coins", alert.findViewById<TextView>(R.id.tv_amount).text.toString())
        alert.findViewById<TextView>(R.id.tv_share).performClick()
        // Share starts a chooser, and the text sits in the intent the chooser wraps.
        val chooser = shadowOf(main).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me on the app! Enter my code as your promo code and we both get 10 coins:\nFRIEND${me.num}",
            share.getStringExtra(Intent.EXTRA_TEXT))
        waitUntil("alert acknowledged") { !me.post("swipe/allnewstatuses").has("friend_alert") }
        // Only the refer alert is expected: no coins dialog appears for this user.
        assertFalse(shown<CoinsExpiryDialogFragment>(main) != null)
    }

    /** An HTML popup of the status answer: its page, posted to in a WebView, shows in WebViewAlertDialog once loaded. */
    @Test
    @Config(shadows = [Phone.PostingWebView::class])
    fun htmlPopupShowsItsPageOverTheHomeScreen() {
        val me = signUp("+4917000056021", "Ida", "Female", 113.5, -43.5)
        // The popup entry is for screen 0 with a 2000 ms delay; the old value is kept so finally
        // can put it back.
        val was = Operator.config("status", "htmlpopup",
            Operator.list("""[{"screen": 0, "delay": 2000, "url": "https://prod.app.example/popup/hello", "id": "hp1"}]"""))
        try {
            device()
            val main = loginAt(me, 113.5, -43.5).get()
            val phone = Phone(RuntimeEnvironment.getApplication()) { main }
            // Each round advances 500 ms of looper time and calls phone.follow(), so the 2000 ms
            // delay passes within a few rounds.
            waitUntil("the popup") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                phone.follow()
                shown<WebViewAlertDialog>(main)?.view != null
            }
            val popup = shown<WebViewAlertDialog>(main)!!
            // The WebView must be attached under the dialog's own parent_ll.
            assertEquals(popup.view!!.findViewById<View>(R.id.parent_ll), popup.mWebView!!.parent)
            // Back closes the popup, and the test waits for it to be removed.
            popup.dialog!!.onBackPressed()
            waitUntil("closed") { !popup.isAdded }
        } finally {
            // Restored even on failure, so later tests get the seeded config.
            Operator.config("status", "htmlpopup", was)
        }
    }

    /** The backend stand-in runs a refer-a-friend programme (its seed has none running), as a server that does would. */
    private fun referralOffered(on: Boolean) {
        // Sets offered in the backend's referral config section; tearDown calls this with false
        // after every test.
        Operator.config("referral", "offered", on)
    }
}

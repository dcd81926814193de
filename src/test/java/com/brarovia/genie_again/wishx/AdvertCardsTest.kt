/*
 * Robolectric tests of advert cards in the Wish deck. advertsAfter sets the server's choice
 * adverts to show after n swipes; each test then signs up a man with three women close by, logs
 * him in and drags the top Wish card. The first test expects the two choice adverts to appear in
 * the promotions frame after one left swipe. It also expects their button to open the coins
 * screen, and the server to offer no choice adverts once both were reported seen. The second
 * reports one advert of the pair as swiped before login, expects the app to store the single-mode
 * and choice-mode flags to match, and expects no promotions fragment after the swipe.
 */
package com.brarovia.genie_again.wishx

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.others.WishPromotionsCardFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.drag
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.prefs
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The server's advert cards come up in the Wish deck after the set number of swipes; their button opens the linked screen. */
@RunWith(RobolectricTestRunner::class)
class AdvertCardsTest {

    /**
     * JUnit runs this before each test, so the backend is started before any test body calls
     * TestBackend.store or signUp.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** The backend stand-in shows its Wish adverts after [n] swipes, as a server configured so would say. */
    private fun advertsAfter(n: Int) {
        val store = TestBackend.store()
        // The store keeps its settings in a field named config that is not accessible from here,
        // so it is read by reflection after setAccessible; the !! fails the test at once if the
        // field holds null.
        val config = store.javaClass.getDeclaredField("config").let { it.isAccessible = true; it.get(store) }!!
        // getJSONObject is looked up on the runtime class of config and used twice, first for
        // "adverts" and then for its "choice" entry; if either key is absent, the JSONException
        // comes out of invoke wrapped in an InvocationTargetException.
        val get = config.javaClass.getMethod("getJSONObject", String::class.java)
        val choice = get.invoke(get.invoke(config, "adverts"), "choice")
        // put is looked up with a primitive int parameter so it binds to put(String, int), and
        // show_after becomes n, e.g. 1 in both tests here; the write holds the store's monitor so
        // it cannot interleave with other code synchronized on that store.
        synchronized(store) { choice.javaClass.getMethod("put", String::class.java, Int::class.javaPrimitiveType).invoke(choice, "show_after", n) }
    }

    /**
     * Top card of a deck from its CardStackLayoutManager, null when there is none; the cast throws
     * if the deck has another layout manager.
     */
    private fun top(deck: CardStackView) = (deck.layoutManager as CardStackLayoutManager).topView

    /**
     * Posts advert/get as me and returns the choice-mode data array; its length is the number of
     * choice adverts the server still offers that user, e.g. 2 before any swipe and 0 after both
     * were seen.
     */
    private fun adverts(me: LoggedIn) = me.post("advert/get").getJSONObject("adverts").getJSONObject("choice").getJSONArray("data")

    @Test
    fun advertCardsAppearAfterASwipeAndTheirButtonOpensCoins() {
        TestBackend.start()
        advertsAfter(1)
        val lng = 121.5
        val lat = -51.5
        val me = signUp("+4917000002501", "Max", "Male", lng, lat)
        // Nina, Olga and Pia sit 0.01, 0.02 and 0.03 degrees east of Max; withIndex starts at 0,
        // so i + 2 gives numbers ending 2502, 2503 and 2504, after Max's 2501.
        for ((i, n) in listOf("Nina", "Olga", "Pia").withIndex()) signUp("+491700000250${i + 2}", n, "Female", lng + 0.01 * (i + 1), lat)
        // Both choice adverts are on offer before the app has fetched or swiped any.
        assertEquals(2, adverts(me).length())
        device()
        val main = loginAt(me, lng, lat).get()
        val wish = shown<WishFragment>(main)!!
        val upper = wish.get_binding()!!.activityMainCardStackView
        // A top card with a text ending in ", 30" is taken as a dealt profile card; the wait ends
        // once the deck has one.
        waitUntil("cards dealt") { texts(top(upper)).any { it.endsWith(", 30") } }
        // The fetched adverts are kept in the preference ADVERTS_DATA; the empty default and
        // orEmpty let the check run before anything is stored, and the wait ends once the
        // buy-coins advert's ID is there.
        waitUntil("adverts fetched") { prefs().getString("ADVERTS_DATA", "").orEmpty().contains("advert_buy_coins") }

        // Advances the main looper by 800 ms of virtual time so pending deck work is done before
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Drags the top card left by the deck's full width; with show_after at 1 this single swipe
        // is the one the adverts wait for.
        drag(upper, -upper.width.toFloat())
        val frame = wish.requireView().findViewById<View>(R.id.frame_wish_promotions)
        // Both conditions are needed: the frame can be visible before the promotions fragment has
        // a view to search.
        waitUntil("advert cards shown") { frame.visibility == View.VISIBLE && shown<WishPromotionsCardFragment>(main)?.view != null }
        val promo = shown<WishPromotionsCardFragment>(main)!!.requireView()
        // upper_stack is the promotions fragment's own card stack, not the Wish deck's upper
        // stack.
        val promoUpper = promo.findViewById<CardStackView>(R.id.upper_stack)
        // The card's button is set up once its picture has loaded.
        waitUntil("advert button") { top(promoUpper)?.findViewById<TextView>(R.id.tv_advert_btn)?.text?.toString() == "Buy coins" }
        // Looked up again after the wait, which only proved that the top card at that moment had
        // the button text.
        val button = top(promoUpper)!!.findViewById<TextView>(R.id.tv_advert_btn)
        assertEquals(View.VISIBLE, button.visibility)

        // Clicked through the account LoggedIn helper, named in full because the wish LoggedIn is
        // the one imported.
        com.brarovia.genie_again.account.LoggedIn.click(button)
        // The coins screen is BuyCreditsFragment; its view appears once the tap has navigated
        // there.
        waitUntil("coins screen") { shown<BuyCreditsFragment>(main)?.view != null }
        // The pair leaves a moment after the swipe (the clock runs on while waiting).
        com.brarovia.genie_again.account.LoggedIn.waitUntil("advert cards gone") { frame.visibility != View.VISIBLE }
        // Both adverts of the pair were seen: the server offers them no more.
        waitUntil("swipe reported") { adverts(me).length() == 0 }
    }

    @Test
    fun aLoneChoiceAdvertIsNotShownAndTheSingleModeAdvertsAreStillKept() {
        // The threshold is set before anyone signs up, as in the first test.
        advertsAfter(1)
        val lng = 116.25
        val lat = -46.25
        val me = signUp("+4917000002511", "Tom", "Male", lng, lat)
        // Ute, Vera and Wanda stand 0.01 to 0.03 degrees east of Tom, with numbers ending 2512 to
        // 2514.
        for ((i, n) in listOf("Ute", "Vera", "Wanda").withIndex()) signUp("+491700000251${i + 2}", n, "Female", lng + 0.01 * (i + 1), lat)
        // One advert of the pair already seen: the server offers the other alone.
        me.post("advert/swipe", JSONObject().put("swipe_data", JSONArray().put(JSONObject().put("action", "right").put("advertID", "advert_kismet"))))
        // The one reported right swipe on advert_kismet leaves one choice advert of the two.
        assertEquals(1, adverts(me).length())
        device()
        val main = loginAt(me, lng, lat).get()
        val wish = shown<WishFragment>(main)!!
        val upper = wish.get_binding()!!.activityMainCardStackView
        waitUntil("cards dealt") { texts(top(upper)).any { it.endsWith(", 30") } }
        // Waits for advert_opinions to be stored, which shows the adverts are kept even though the
        // choice pair is broken.
        waitUntil("adverts kept") { prefs().getString("ADVERTS_DATA", "").orEmpty().contains("advert_opinions") }
        // Each getBoolean default is the opposite of the expected value, so the two asserts pass
        // only if the app itself wrote SHOW_INFO_CARDS_IN_SINGLE_MODE as true and
        // SHOW_INFO_CARDS_IN_CHOICE_MODE as false.
        assertEquals(true, prefs().getBoolean("SHOW_INFO_CARDS_IN_SINGLE_MODE", false))
        assertEquals(false, prefs().getBoolean("SHOW_INFO_CARDS_IN_CHOICE_MODE", true))

        // Settles, drags one card left and settles again, so a promotions fragment would have had
        // 800 ms to show before the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        drag(upper, -upper.width.toFloat())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // A lone choice advert can't fill both stacks: no blank advert frame comes over the deck.
        assertEquals(null, shown<WishPromotionsCardFragment>(main))
    }
}

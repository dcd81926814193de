/*
 * Opens the side navigation drawer of a logged-in user and checks its header and menu. Name and
 * age come from sign-up, and the wallet balance comes from the status poll after
 * AccountSteps.tenCoins. A promo code whose coins expire makes the drawer show the expiry text
 * taken from the backend's coins_popup. The menu entries switch between Wish settings, home and
 * the user's own profile card.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The side navigation drawer shows who is logged in and their wallet, and its menu opens the screens. */
@RunWith(RobolectricTestRunner::class)
class SideNavTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun drawerShowsUserAndWalletAndOpensScreens() {
        val user = LoggedIn.login("+4915557005301")
        AccountSteps.tenCoins(user)
        val main = LoggedIn.open("MAIN_TAB").get()
        // Waits until the app's status poll has written the balance to preferences, so the drawer
        // is opened only after the balance is known.
        LoggedIn.waitUntil("wallet from the status poll") { LoggedIn.prefs().getString("wallet_balance", "")!!.toDouble() == 10.0 }
        LoggedIn.click(main.findViewById(R.id.open_drawer))
        val view = (LoggedIn.fragments(main).first { it is SideNavAlert }).requireView()
        // signUp names the user "Tester " plus the last three digits of the phone, here 301, and
        // gives the age 30.
        assertEquals("Tester 301, 30", view.findViewById<TextView>(R.id.user_name_and_age).text.toString())
        // A stored balance of 10.0 is shown as the whole number 10.
        assertEquals("( Current wallet balance : 10 )", view.findViewById<TextView>(R.id.wallet_blnc).text.toString())

        LoggedIn.sideNav(main, R.id.wishSettings)
        assertNotNull(LoggedIn.shown<WishSettingsFragment>(main))
        AccountSteps.loaded(main)
        LoggedIn.sideNav(main, R.id.navHome)
        assertNotNull(LoggedIn.shown<MainTabFragment>(main))
        // Going home must remove the settings screen, not just show the tab screen over it.
        assertNull(LoggedIn.shown<WishSettingsFragment>(main))
    }

    @Test
    fun drawerTellsWhenPromoCoinsExpire() {
        val user = LoggedIn.login("+4915557005302")
        // BONUS15 is validated on the backend directly, and the next status poll is then expected
        // to set SHOW_EXPIRY.
        TestBackend.post("promoCode/validate", JSONObject().put("promoCode", "BONUS15"), user.token)
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.waitUntil("expiry from the status poll") { LoggedIn.prefs().getBoolean("SHOW_EXPIRY", false) }
        LoggedIn.click(main.findViewById(R.id.open_drawer))
        val view = (LoggedIn.fragments(main).first { it is SideNavAlert }).requireView()
        // The expected text is read from the backend's own answer, so the test holds for any
        // expiry value.
        val day = LoggedIn.status(user).getJSONObject("coins_popup").getString("expiry")
        assertEquals(day, view.findViewById<TextView>(R.id.coins_expiry).text.toString())
    }

    @Test
    fun viewProfileShowsMyCard() {
        LoggedIn.login("+4915557005303")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.click(main.findViewById(R.id.open_drawer))
        LoggedIn.sideNav(main, R.id.viewProfile)
        // The profile page is the WishFragment with the view_my_profile argument set, which tells
        // it apart from the Wish tab's own WishFragment.
        val page = LoggedIn.fragments(main).filterIsInstance<WishFragment>().first { it.arguments?.getBoolean("view_my_profile") == true }
        val deck = page.requireView().findViewById<CardStackView>(R.id.activity_main_card_stack_view)
        // The deck only gets children once the card has been loaded and bound.
        LoggedIn.waitUntil("my card on the page") { deck.childCount > 0 }
    }
}

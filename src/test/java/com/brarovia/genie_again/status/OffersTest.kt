/*
 * Exercises the offers screen, FragmentPromotions, for a user who is signed up and logged in
 * through meet.LoggedIn and opened with open("OFFERS"). A partner's scan is acted out by posting
 * offer/scan with the user's number and offer10 straight to the backend. The app learns of the
 * scan over its socket. A first scan loads the offer's success page in the screen's WebView and
 * later gives way to the home tab. A repeat scan only toasts that the offer was used. The empty
 * case swaps the backend's offers config through Operator and puts the old value back in finally.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The offers screen lists the server's offers (offer/getAll); a partner's scan of one is heard over the socket. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    /** A partner's scanner reads the offer the user shows (outside the app). */
    private fun partnerScans(user: LoggedIn) =
        TestBackend.post("offer/scan", JSONObject().put("userID", user.num).put("OfferID", "offer10"))

    @Test
    fun offerScannedByAPartnerOpensItsResultThenTheHomeScreen() {
        val me = signUp("+4915554400001", "Olga Ost", "Female")
        login(me)
        val main = open("OFFERS").get()
        // A list of size 1 means offer/getAll has answered; the single page dot is then checked
        // against that one offer.
        waitUntil("offers listed") { shown<FragmentPromotions>(main)?.list?.size == 1 }
        val offers = shown<FragmentPromotions>(main)!!.requireView()
        assertEquals(1, offers.findViewById<LinearLayout>(R.id.layout_dots).childCount)

        // The scan is made only once the list is shown, so the screen is already listening when it
        // arrives.
        partnerScans(me)
        val page = offers.findViewById<WebView>(R.id.main_webview)
        waitUntil("result page") { shadowOf(page).lastLoadedUrl == "https://www.app.example/offers/offer10/success" }
        // Six and a half seconds of looper time let the delayed return from the result page run.
        // The home tab then replaces the offers screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500))
        assertTrue(shown<MainTabFragment>(main) != null)
        assertNull(shown<FragmentPromotions>(main))
    }

    @Test
    fun offerScannedTwiceTellsItWasUsed() {
        val me = signUp("+4915554400011", "Pia Paul", "Female")
        // This scan comes before login, so the scan made while the screen is open is the second
        // for offer10 and counts as a repeat.
        partnerScans(me)
        login(me)
        val main = open("OFFERS").get()
        waitUntil("offers listed") { shown<FragmentPromotions>(main)?.list?.size == 1 }
        partnerScans(me)
        waitUntil("told") { "This offer has already been used" in toasts() }
        // A repeat scan leaves the offers screen open instead of going home.
        assertTrue(shown<FragmentPromotions>(main) != null)
    }

    @Test
    fun offersOpenedAgainHearAScanOnce() {
        val me = signUp("+4915554400031", "Tara Tal", "Female")
        partnerScans(me)
        login(me)
        val main = open("OFFERS").get()
        waitUntil("offers listed") { shown<FragmentPromotions>(main)?.list?.size == 1 }
        // Closed, then opened again from the side menu.
        shown<FragmentPromotions>(main)!!.requireView().findViewById<View>(R.id.close).performClick()
        waitUntil("home") { shown<MainTabFragment>(main) != null }
        // A new FragmentPromotions goes straight into id_frame_auth after the first was closed, so
        // a leftover listener of the closed one would also react to the scan.
        main.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, FragmentPromotions()).commit()
        waitUntil("offers listed again") { shown<FragmentPromotions>(main)?.list?.size == 1 }
        partnerScans(me)
        waitUntil("told") { "This offer has already been used" in toasts() }
        // Half a second more lets any duplicate toast appear before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Every toast shown so far is counted, not just the last, so a duplicate would make the
        // count 2.
        val told = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { LoggedIn.texts(it.view) }
        assertEquals(1, told.count { it == "This offer has already been used" })
    }

    @Test
    fun noOffersShowsTheEmptyPanel() {
        val me = signUp("+4915554400021", "Rosa Rot", "Female")
        login(me)
        // A server with no offers running.
        val saved = Operator.config(null, "offers", Operator.emptyList())
        try {
            val main = open("OFFERS").get()
            waitUntil("told") { "No offers right now" in toasts() }
            // With no offers, the empty panel ll_no_offers is made visible.
            assertEquals(View.VISIBLE, shown<FragmentPromotions>(main)!!.requireView().findViewById<View>(R.id.ll_no_offers).visibility)
        } finally {
            Operator.config(null, "offers", saved)
        }
    }
}

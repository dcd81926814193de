/*
 * Drives Buy credits end to end against the test backend: log in, open the main tab, pick Buy
 * credits in the side nav, then wait for the loader before reading the pack list. It first checks
 * that Buy with no pack selected is refused. It then selects the first pack and buys, expecting
 * the payment-error dialog and a wallet balance of zero.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Buy coins (side nav → Buy credits). The Play billing stand-in lists the seed's coin packs and ends every
 * purchase unpaid, so the wallet stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
class BuyCoinsTest {

    /**
     * Runs before each test so the backend answers login's first request; later calls return at
     * once because the server is already kept in the system properties.
     */
    @Before
    fun start() = TestBackend.start()

    @Test
    fun packsAreListedAndBuyingEndsUnpaid() {
        val user = LoggedIn.login("+4915557000501")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.buyCredits)
        AccountSteps.loaded(main)
        val screen = LoggedIn.shown<BuyCreditsFragment>(main)!!.requireView()
        val packs = screen.findViewById<RecyclerView>(R.id.creditsRecyclerview)
        // The count is read from the adapter, so it holds even for packs not yet laid out as rows.
        assertEquals(3, packs.adapter!!.itemCount)

        assertEquals("Buy", screen.findViewById<TextView>(R.id.buyCreditTextview).text.toString())
        LoggedIn.click(screen.findViewById(R.id.buyCreditTextview))
        // Buy with no pack selected only shows a toast; the whole toast list is the assert's
        // message, so a failure shows what did appear.
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("Select Credits") })
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // step relies on the list having been drawn while loaded() waited.
        LoggedIn.click(packs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card))
        LoggedIn.click(screen.findViewById(R.id.buyCreditTextview))
        val alert = LoggedIn.fragments(main).filterIsInstance<AlertDialogWithWhiteBackground>().lastOrNull()
        // lastOrNull takes the most recently added alert; if none is shown, the null makes the
        // equality fail instead of throwing.
        assertEquals("Error in processing payment. Please try again", alert?.arguments?.getString("message"))
        assertEquals(0.0, LoggedIn.status(user).optString("wallet_balance").toDouble(), 0.0)
    }
}

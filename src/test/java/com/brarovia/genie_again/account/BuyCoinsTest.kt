package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 41: buy coins (side nav → Buy credits). No Play Store here: the billing client offers no product, so nothing can be
 * bought and the wallet stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
class BuyCoinsTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun buyWithNothingSelectedIsRefusedAndWalletStaysUnpaid() {
        val user = LoggedIn.login("+4915557000501")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.buyCredits)
        val screen = LoggedIn.shown<BuyCreditsFragment>(main)
        assertNotNull(screen)
        Thread.sleep(500)
        LoggedIn.idle()
        LoggedIn.click(screen!!.requireView().findViewById(R.id.buyCreditTextview))
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("Select Credits") })
        assertEquals(0.0, LoggedIn.status(user).optString("wallet_balance").toDouble(), 0.0)
    }
}

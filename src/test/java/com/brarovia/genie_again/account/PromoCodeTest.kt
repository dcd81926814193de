/*
 * Redeems a promo code from the side navigation screen. Tapping continue with the field empty must
 * show a "Please enter promo code" toast. Entering WELCOME10 must raise the backend wallet, read
 * through the status call, to exactly 10, after which a success dialog appears.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.promotion.fragments.AddPromoCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Redeem a promo code in the app (side nav → promo code). */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun emptyCodeIsRefusedValidCodeAddsCoins() {
        val user = LoggedIn.login("+4915557000401")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.promocode)
        val screen = LoggedIn.shown<AddPromoCodeFragment>(main)
        assertNotNull(screen)
        val go = screen!!.requireView().findViewById<android.view.View>(R.id.btn_continue)
        LoggedIn.click(go)
        // The toast list is passed as the assertion message, so a failure shows what was actually
        // shown.
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("Please enter promo code") })

        screen.requireView().findViewById<EditText>(R.id.promo_code).setText("WELCOME10")
        LoggedIn.click(go)
        // wallet_balance comes back as a string, so it is parsed before the comparison.
        LoggedIn.waitUntil("code applied") { LoggedIn.status(user).optString("wallet_balance").toDouble() == 10.0 }
        LoggedIn.waitUntil("success dialog") {
            // The dialog is matched by its simple class name rather than by an imported type.
            LoggedIn.fragments(main).any { it.isAdded && it.javaClass.simpleName == "AlertDialogWithWhiteBackground" }
        }
    }
}

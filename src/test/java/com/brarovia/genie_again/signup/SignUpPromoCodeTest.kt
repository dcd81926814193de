/*
 * Drives the promo code step of sign-up against TestBackend. promoStep resumes a partly signed-up
 * number, waits for the profile step and then opens PromoCodeFragment with the backend's user JSON
 * as its "user" argument. Each test types into promo_code and taps ll_continue. It reads the
 * outcome from a toast, from the "message" argument of the newest AlertDialogWithWhiteBackground,
 * and from wallet_balance in the status poll. Each test uses its own phone number, so each works
 * on its own account.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The promo code step of sign-up, opened as MainActivity's 110 branch opens it (moveToFragment with the user),
 * after the phone login.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPromoCodeTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun promoStep(phone: String): Pair<MainActivity, String> {
        // resumeSignUp skips the promo step on the backend, uploads the photo and selfie, then
        // saves email and name, so the phone login resumes past all of them.
        val (main, token) = resumeSignUp(phone, emailSaved(phone), nameSaved()) { uploadPhoto(it) }
        // Waiting for the profile step confirms that the login has finished resuming sign-up
        // before the test moves to another fragment.
        waitUntil(what = "login") { main.shown() is FillProfileDetailFragment }
        main.moveToFragment(PromoCodeFragment().apply {
            // The fragment takes the user as a JSON string, built here from the backend's
            // users/getSettings answer.
            arguments = Bundle().apply { putString("user", backendUser(token).toString()) }
        })
        waitUntil(what = "promo code step") { main.shown() is PromoCodeFragment }
        return main to token
    }

    /**
     * Taking the last matching dialog compares the newest message when alerts are stacked; the
     * result is null when no such dialog is shown.
     */
    private fun alertMessage(main: MainActivity): String? = main.supportFragmentManager.fragments
        .filterIsInstance<AlertDialogWithWhiteBackground>().lastOrNull()?.arguments?.getString("message")

    @Test
    fun validCodeAddsCoinsAndIsConfirmed() {
        val (main, token) = promoStep("+120155501001")
        main.findViewById<EditText>(R.id.promo_code).setText("WELCOME10")
        main.findViewById<View>(R.id.ll_continue).tap()
        // The confirmation arrives asynchronously, so it is polled for rather than checked right
        // after the tap.
        waitUntil(what = "confirmation") { alertMessage(main) == "10 coins were added to your wallet" }
        assertEquals(10.0, TestBackend.post("swipe/allnewstatuses", org.json.JSONObject(), token).optString("wallet_balance").toDouble(), 0.0)
    }

    @Test
    fun spacesOnlyOrUnknownCodeIsRefused() {
        val (main, token) = promoStep("+120155501002")
        val code = main.findViewById<EditText>(R.id.promo_code)
        code.setText("   ")
        main.findViewById<View>(R.id.ll_continue).tap()
        // The spaces-only check happens in the app before any request, so the toast is read
        // straight after the tap with no wait.
        assertEquals("Only spaces are not allowed in promo code field...", lastToast())

        code.setText("NOSUCHCODE")
        main.findViewById<View>(R.id.ll_continue).tap()
        waitUntil(what = "refusal") { alertMessage(main) == "Invalid promo code" }
        assertTrue(main.shown() is PromoCodeFragment)
        // After the refusal, the step stays on screen and its field is expected to be emptied.
        assertEquals("", code.text.toString())
        assertEquals(0.0, TestBackend.post("swipe/allnewstatuses", org.json.JSONObject(), token).optString("wallet_balance", "0").toDouble(), 0.0)
    }
}

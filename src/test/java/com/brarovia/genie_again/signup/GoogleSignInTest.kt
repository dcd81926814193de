/*
 * Starts MainActivity logged out and taps the Google button twice, letting Phone answer the
 * account chooser the app launches. Refusing must end in the "Google sign in failed" toast, and
 * choosing a new account must carry sign-up on to the promo code step.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import com.brarovia.genie_again.Phone
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Google sign-in through the phone's account chooser: backing out fails, a new account starts sign-up. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    @Test
    fun backingOutFailsAndANewAccountStartsSignUp() {
        val main = startMain().get()
        val phone = Phone(RuntimeEnvironment.getApplication()) { main }
        fun choose(vararg answer: String) {
            main.findViewById<View>(R.id.rl_google).tap()
            // Phone must accept the activity the tap started as a sign-in request, or the test
            // stops here.
            assertTrue(phone.signIn(shadowOf(main).nextStartedActivity))
            assertTrue(phone.command(answer.toList()))
        }
        choose("deny")
        assertEquals("Google sign in failed", lastToast())
        choose("account", "Mia", "mia.google@test.example")
        waitUntil(what = "the promo code step") { main.shown() is PromoCodeFragment }
    }
}

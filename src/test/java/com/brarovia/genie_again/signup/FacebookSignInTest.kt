/*
 * Turns on Facebook login through the stored flag, starts MainActivity logged out and uses the
 * Facebook button twice: after a refusal the sign-in options stay, and after a new account sign-up
 * reaches the promo code step. The local logIn plays each round trip by hand. It starts
 * FacebookActivity from the intent the app launched and lets Phone answer the activity that one
 * starts. It then hands FacebookActivity's result back to MainActivity.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import com.brarovia.genie_again.Phone
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.utils.PrefManager
import com.facebook.FacebookActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Facebook sign-in (server flag on) through the phone's Facebook app: backing out stays, a new account starts sign-up. */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {
    @Test
    fun backingOutStaysAndANewAccountStartsSignUp() {
        val app = RuntimeEnvironment.getApplication()
        // Written before startMain, whose freshPrefs only drops the static PrefManager, so the
        // activity reads this preference from the same test application.
        PrefManager.getInstance(app).savePreference("is_fb_login_enabled", true)
        val main = startMain().get()
        fun logIn(vararg answer: String) {
            main.findViewById<View>(R.id.rl_fb).apply { assertTrue(isShown) }.tap()
            val intent = shadowOf(main).nextStartedActivity
            val fb = Robolectric.buildActivity(FacebookActivity::class.java, intent)
            shadowOf(fb.get()).setCallingActivity(main.componentName)
            fb.setup()
            val phone = Phone(app) { fb.get() }
            assertTrue(phone.takes(shadowOf(fb.get()).nextStartedActivity))
            assertTrue(phone.command(answer.toList()))
            shadowOf(main).receiveResult(intent, shadowOf(fb.get()).resultCode, shadowOf(fb.get()).resultIntent)
        }
        logIn("deny")
        assertTrue(main.shown() is SigninOptionFragment)
        logIn("facebook", "Finn", "finn.books@test.example")
        waitUntil(what = "the promo code step") { main.shown() is PromoCodeFragment }
    }
}

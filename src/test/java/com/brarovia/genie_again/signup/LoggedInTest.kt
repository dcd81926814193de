/*
 * Checks the two outcomes of the phone login through MainActivity.checkSavedStateFromServer. A
 * number that finished sign-up lands on the home screen with an x-auth preference stored. A number
 * that stopped after the email lands on the name step. The second test builds its partial account
 * straight on the backend, then logs in the same way LoggedIn.start does.
 */
package com.brarovia.genie_again.signup

import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.utils.PrefManager
import org.junit.Assert.assertTrue
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone login resumes sign-up at the step the server reports, or opens home for a finished user. */
@RunWith(RobolectricTestRunner::class)
class LoggedInTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun finishedUserLogsInToHome() {
        val main = LoggedIn.start("+12015550142", name = "Lena").get()
        assertTrue(main.shown() is MainTabFragment)
        assertTrue(PrefManager.getInstance(main).getPreference("x-auth", "").isNotEmpty())
    }

    @Test
    fun userWhoLeftAtTheNameStepIsBroughtBackToIt() {
        val phone = "+12015550143"
        val login = TestBackend.post("auth/phone_Login",
            JSONObject().put("phone", phone).put("password", "pw-143").put("authType", "phone"), "stub-phone:$phone")
        val token = login.getJSONObject("token").getString("accessToken")
        TestBackend.post("promoCode/skip", JSONObject(), token)
        // Promo code skipped, photo uploaded and email saved, but no name, age or gender, so the
        // login is expected to resume at the name step.
        uploadPhoto(token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "n143@test.example"), token)

        val main = startMain().get()
        main.authTypee = "phone"
        main.checkSavedStateFromServer("Bearer stub-phone:$phone",
            JSONObject().put("phone", phone).put("password", "pw-143").put("authType", "phone"))
        waitUntil(what = "name step") { main.shown() is NameAndGenderFragment }
    }
}

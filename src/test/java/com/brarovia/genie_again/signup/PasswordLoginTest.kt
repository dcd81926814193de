/*
 * Registers a number on the backend with password pw-151 and a partial sign-up (promo code
 * skipped, photo, email). It then logs in through the screens: sign-in options, the number screen
 * with country US, and the password screen. Tapping continue with no password must give the
 * empty-password toast. With the right password the login resumes at the name step, the first step
 * this account has not done.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.signup.EnterPasswordFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.hbb20.CountryCodePicker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A registered number logs in with its password and resumes sign-up where it stopped. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun registeredNumberLogsInWithPasswordAndResumesAtTheNameStep() {
        val phone = "+12015550151"
        val login = TestBackend.post("auth/phone_Login",
            JSONObject().put("phone", phone).put("password", "pw-151").put("authType", "phone"), "stub-phone:$phone")
        val token = login.getJSONObject("token").getString("accessToken")
        TestBackend.post("promoCode/skip", JSONObject(), token)
        uploadPhoto(token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "p151@test.example"), token)

        val main = startMain().get()
        waitUntil(what = "sign-in options") { main.shown() is SigninOptionFragment }
        main.findViewById<View>(R.id.id_tv_use_another_option).tap()
        waitUntil(what = "number screen") { main.shown() is NumberSignUpFragment }
        main.findViewById<CountryCodePicker>(R.id.ccp_id).setCountryForNameCode("US")
        // Only the national digits are typed; with the US picker set they form +12015550151, the
        // number registered above, and for it the app is expected to ask for a password rather
        // than an SMS code.
        main.findViewById<EditText>(R.id.mobile_number1).setText("2015550151")
        main.findViewById<View>(R.id.id_iv_continue).tap()
        waitUntil(what = "password screen") { main.shown() is EnterPasswordFragment }

        main.findViewById<View>(R.id.id_iv_continue).tap()
        assertEquals("Please Enter your Password", lastToast())
        main.findViewById<EditText>(R.id.password).setText("pw-151")
        main.findViewById<View>(R.id.id_iv_continue).tap()
        waitUntil(what = "name step") { main.shown() is NameAndGenderFragment }
    }
}

/*
 * Walks a new number through sign-up from the sign-in options: number screen with country US, SMS
 * code screen, password screen, then the promo code step. The code is read back from
 * PhoneCodeStore under the full number. Afterwards the backend's LoginAuth must accept the new
 * password and report registration code "110".
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.PhoneNoVerificationFragment
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.fragments.signup.VerifyPasswordFragment
import com.goodiebag.pinview.Pinview
import com.google.firebase.auth.PhoneCodeStore
import com.hbb20.CountryCodePicker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new phone number is checked, verified by SMS code and given a password; sign-up then goes on. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignUpTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun newNumberIsVerifiedBySmsThenSetsAPasswordAndGoesOnToThePromoCode() {
        val main = startMain().get()
        waitUntil(what = "sign-in options") { main.shown() is SigninOptionFragment }
        main.findViewById<android.view.View>(R.id.id_tv_use_another_option).tap()
        waitUntil(what = "number screen") { main.shown() is NumberSignUpFragment }

        main.findViewById<CountryCodePicker>(R.id.ccp_id).setCountryForNameCode("US")
        main.findViewById<EditText>(R.id.mobile_number1).setText("2015550131")
        main.findViewById<android.view.View>(R.id.id_iv_continue).tap()
        waitUntil(what = "code screen") { main.shown() is PhoneNoVerificationFragment }

        // Keyed by the full number, country code +1 plus the ten digits typed, not by the text in
        // the field.
        val code = PhoneCodeStore.lastCode("+12015550131")
        main.findViewById<Pinview>(R.id.pinview).value = code
        main.findViewById<android.view.View>(R.id.id_tv_verify).tap()
        waitUntil(what = "password screen") { main.shown() is VerifyPasswordFragment }

        // Both fields match, so the password screen moves on; SignUpMistakesTest covers the empty
        // and mismatched cases.
        main.findViewById<EditText>(R.id.text_pwd).setText("secret-131")
        main.findViewById<EditText>(R.id.text_cnfrm_pwd).setText("secret-131")
        main.findViewById<android.view.View>(R.id.tv_done).tap()
        waitUntil(what = "promo code step") { main.shown() is PromoCodeFragment }

        // The password now logs the number in.
        val login = TestBackend.post("auth/LoginAuth", JSONObject().put("phone", "+12015550131").put("password", "secret-131"))
        // Passes no third argument, so the login rests on phone and password alone.
        assertEquals("110", login.getString("registrationCode"))
    }
}

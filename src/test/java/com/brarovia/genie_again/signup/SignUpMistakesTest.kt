/*
 * Checks that the number, code and password screens refuse bad input and stay where they are.
 * numberScreen reaches the number screen with country US. codeScreen goes on from there with a
 * valid number until the code screen shows. Each test then triggers refusals in order and compares
 * the last toast's text, waiting only where the refusal comes back from verification.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.PhoneNoVerificationFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.fragments.signup.VerifyPasswordFragment
import com.goodiebag.pinview.Pinview
import com.google.firebase.auth.PhoneCodeStore
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The harmless mistakes the number, code and password screens catch. */
@RunWith(RobolectricTestRunner::class)
class SignUpMistakesTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun numberScreen(): MainActivity {
        val main = startMain().get()
        waitUntil(what = "sign-in options") { main.shown() is SigninOptionFragment }
        main.findViewById<View>(R.id.id_tv_use_another_option).tap()
        waitUntil(what = "number screen") { main.shown() is NumberSignUpFragment }
        // Set here so callers type only national digits, and PhoneCodeStore lookups put +1 in
        // front of them.
        main.findViewById<CountryCodePicker>(R.id.ccp_id).setCountryForNameCode("US")
        return main
    }

    private fun codeScreen(number: String): MainActivity {
        val main = numberScreen()
        main.findViewById<EditText>(R.id.mobile_number1).setText(number)
        main.findViewById<View>(R.id.id_iv_continue).tap()
        waitUntil(what = "code screen") { main.shown() is PhoneNoVerificationFragment }
        return main
    }

    @Test
    fun invalidOrOfflineNumberIsNotSent() {
        val main = numberScreen()
        // Five digits are too few for a US number and draw the invalid-number toast.
        main.findViewById<EditText>(R.id.mobile_number1).setText("20155")
        main.findViewById<View>(R.id.id_iv_continue).tap()
        assertEquals("Please enter valid mobile number...", lastToast())

        main.findViewById<EditText>(R.id.mobile_number1).setText("2015550161")
        // A valid number but no internet: the screen must stay put, and no code may have been sent
        // to the number, which the null lastCode confirms.
        setOnline(false)
        main.findViewById<View>(R.id.id_iv_continue).tap()
        assertEquals("No Internet connection...", lastToast())
        assertTrue(main.shown() is NumberSignUpFragment)
        assertEquals(null, PhoneCodeStore.lastCode("+12015550161"))
    }

    @Test
    fun missingOrWrongCodeIsRefused() {
        val main = codeScreen("2015550162")
        // Tapping verify with the pin still empty.
        main.findViewById<View>(R.id.id_tv_verify).tap()
        assertEquals("Enter PIN", lastToast())

        val code = PhoneCodeStore.lastCode("+12015550162")!!
        // Picks a six-digit code certain to differ from the one sent: "111111" when the real code
        // is "000000", otherwise "000000".
        main.findViewById<Pinview>(R.id.pinview).value = if (code == "000000") "111111" else "000000"
        main.findViewById<View>(R.id.id_tv_verify).tap()
        // The wrong code is refused only after verification answers, so this waits for the toast
        // instead of reading it at once.
        waitUntil(what = "refusal") { lastToast() == "The verification code entered was invalid" }
        assertTrue(main.shown() is PhoneNoVerificationFragment)
    }

    @Test
    fun emptyOrMismatchedNewPasswordIsRefused() {
        val main = codeScreen("2015550163")
        main.findViewById<Pinview>(R.id.pinview).value = PhoneCodeStore.lastCode("+12015550163")
        main.findViewById<View>(R.id.id_tv_verify).tap()
        waitUntil(what = "password screen") { main.shown() is VerifyPasswordFragment }

        main.findViewById<View>(R.id.tv_done).tap()
        assertEquals("Please Enter your Password", lastToast())
        main.findViewById<EditText>(R.id.text_pwd).setText("secret-163")
        // The two fields differ only in the last digit, which is enough to draw the mismatch
        // toast.
        main.findViewById<EditText>(R.id.text_cnfrm_pwd).setText("secret-164")
        main.findViewById<View>(R.id.tv_done).tap()
        assertEquals("Password do not match. Please recheck...", lastToast())
        assertTrue(main.shown() is VerifyPasswordFragment)
    }
}

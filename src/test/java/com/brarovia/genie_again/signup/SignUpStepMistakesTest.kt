/*
 * Checks the input checks of the email dialog and of the name/age/gender step, which refuse bad
 * input without saving it. Each test resumes a number at the step under test, taps its button with
 * bad input and compares lastToast after every tap. Because the toasts are read right after each
 * tap, these checks run with no wait on the backend. At the end, the same step is still shown and
 * registrationCode, taken from a password login, still names that step, so nothing reached the
 * backend.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The harmless mistakes the email and name/age/gender steps catch; nothing is sent for them. */
@RunWith(RobolectricTestRunner::class)
class SignUpStepMistakesTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun missingMalformedOrMismatchedEmailIsRefused() {
        // Only the photo and selfie are done on the backend, so login resumes at the email step.
        val (main, _) = resumeSignUp("+12015550611") { uploadPhoto(it) }
        waitUntil(what = "email step") { main.shown() is EnterEmail }
        val email = main.findViewById<EditText>(R.id.edit_text_email)
        val confirm = main.findViewById<EditText>(R.id.edit_text_confirm_email)
        val done = main.findViewById<View>(R.id.tv_done)

        done.tap()
        assertEquals("Please enter your email...", lastToast())
        // A domain without a dot fails the format check. The next address adds one, so that the
        // mismatch check is the one reached.
        email.setText("ann.611@mail")
        done.tap()
        assertEquals("Please enter a valid email address", lastToast())
        email.setText("ann.611@mail.test")
        confirm.setText("ann.612@mail.test")
        done.tap()
        assertEquals("Email address do not match. Please recheck...", lastToast())
        assertTrue(main.shown() is EnterEmail)
        // The backend's resume step is unchanged, so none of the refused attempts saved an email.
        assertEquals("180", registrationCode("+12015550611"))
    }

    @Test
    fun missingNameAgeOrGenderAndTooLongNamesAreRefused() {
        val phone = "+12015550612"
        // emailSaved stores an email on the backend first, so login resumes at the name step
        // instead.
        val (main, _) = resumeSignUp(phone, emailSaved(phone)) { uploadPhoto(it) }
        waitUntil(what = "name step") { main.shown() is NameAndGenderFragment }
        val name = main.findViewById<EditText>(R.id.name)
        val next = main.findViewById<View>(R.id.next)

        next.tap()
        assertEquals("Enter Name...", lastToast())
        // The 35-character limit acts while typing: setting 36 characters at once raises the
        // toast, and the field keeps at most 35.
        name.setText("A".repeat(36))
        assertEquals("You can enter max 35 chars...", lastToast())
        assertTrue(name.text.length <= 35)
        name.setText("Nia")
        next.tap()
        assertEquals("Please enter age...", lastToast())

        // Tapping dob brings up the date picker, whose date is then set directly.
        main.findViewById<View>(R.id.dob).tap()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val picker = main.findViewById<DatePicker>(R.id.id_age_datePicker)
        // Born on 1 January sixteen years back gives an age of 16, under the minimum of 18. Thirty
        // years back passes, which leaves only the gender missing.
        picker.updateDate(year - 16, 0, 1)
        next.tap()
        assertEquals("Minimum age should be 18...", lastToast())
        picker.updateDate(year - 30, 0, 1)
        next.tap()
        assertEquals("Choose your Gender First...", lastToast())
        assertTrue(main.shown() is NameAndGenderFragment)
        // Same check as in the email test: the resume step is still the name step's.
        assertEquals("18", registrationCode(phone))
    }
}

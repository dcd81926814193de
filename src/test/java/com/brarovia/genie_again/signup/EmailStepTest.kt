/*
 * Resumes sign-up for a number whose photo is already uploaded, then fills both email fields on
 * the email step and taps Done. It expects the name step next, and the backend's registration code
 * for the number must then read "18".
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user who left sign-up before the email step comes back to it, saves the email and goes on to the name step. */
@RunWith(RobolectricTestRunner::class)
class EmailStepTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun emailTypedTwiceIsSavedAndLeadsToTheNameStep() {
        val (main, _) = resumeSignUp("+12015550601") { uploadPhoto(it) }
        waitUntil(what = "email step") { main.shown() is EnterEmail }
        main.findViewById<EditText>(R.id.edit_text_email).setText("ann.601@mail.test")
        // The confirmation has a trailing space, so the step has to accept it as matching the
        // first field for the test to reach the name step.
        main.findViewById<EditText>(R.id.edit_text_confirm_email).setText("ann.601@mail.test ")
        main.findViewById<View>(R.id.tv_done).tap()
        waitUntil(what = "name step") { main.shown() is NameAndGenderFragment }
        assertEquals("18", registrationCode("+12015550601"))
    }
}

/*
 * Resumes sign-up for a number with email saved and photo uploaded, enters name, birth date and
 * gender on the name step and taps next. It then expects the profile step, a registration code of
 * "8", and the entered values in the backend's settings. The birth date goes in through the picker
 * that the date field opens, and the field then shows the age rather than the date.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** At the name step the user gives name, birth date and gender, which are saved; sign-up goes on to photos/profile. */
@RunWith(RobolectricTestRunner::class)
class NameAndGenderTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun nameBirthDateAndGenderAreSavedAndLeadToTheProfileStep() {
        val phone = "+12015550602"
        val (main, token) = resumeSignUp(phone, emailSaved(phone)) { uploadPhoto(it) }
        waitUntil(what = "name step") { main.shown() is NameAndGenderFragment }

        main.findViewById<EditText>(R.id.name).setText("Mira Jones")
        main.findViewById<View>(R.id.dob).tap()
        val now = Calendar.getInstance()
        // The first of January of the year 25 years back has always passed by today, so the age
        // reads 25 on any day the test runs.
        main.findViewById<DatePicker>(R.id.id_age_datePicker).updateDate(now.get(Calendar.YEAR) - 25, 0, 1)
        assertEquals("25", main.findViewById<TextView>(R.id.dob).text.toString())
        main.findViewById<View>(R.id.ll_female).tap()
        main.findViewById<View>(R.id.next).tap()
        waitUntil(what = "profile step") { main.shown() is FillProfileDetailFragment }

        assertEquals("8", registrationCode(phone))
        val me = TestBackend.post("users/getSettings", JSONObject(), token).getJSONObject("user")
        assertEquals("Mira Jones", me.getString("name"))
        assertEquals("Female", me.getString("gender"))
        assertEquals("male", me.getString("showme_default").lowercase())
    }
}

/*
 * Brings a number with email, name and photo saved to the profile step, opens the personal details
 * through "add more" and checks two behaviours there. Picked values stay in preferences under
 * selected_drinking and selected_lives_in after going back. Typing 100 characters into "lives in"
 * shows the limit toast. personalDetails does the shared setup and returns the same pair
 * resumeSignUp gives.
 */
package com.brarovia.genie_again.signup

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.signup.AddPersonalDetailsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the profile step, "add more" opens the personal details; the picks are kept for the profile's Done. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun personalDetails(phone: String): Pair<com.brarovia.genie_again.activities.MainActivity, String> {
        val login = resumeSignUp(phone, emailSaved(phone), nameSaved()) { uploadPhoto(it) }
        val main = login.first
        waitUntil(what = "photos/profile step") { main.shown() is FillProfileDetailFragment }
        return login
    }

    @Test
    fun pickedDetailsAreSavedWithTheProfile() {
        val phone = "+12015550811"
        val (main, _) = personalDetails(phone)

        main.findViewById<View>(R.id.add_more).tap()
        waitUntil(what = "personal details") { main.shown() is AddPersonalDetailsFragment }
        val drinking = main.findViewById<FlexboxLayout>(R.id.drinking_data)
        // The choice views are added after the fragment shows, so the test waits for at least one
        // before picking the first.
        waitUntil(what = "drinking choices") { drinking.childCount > 0 }
        val choice = drinking.getChildAt(0) as TextView
        choice.tap()
        main.findViewById<EditText>(R.id.et_livesin).setText("Lisbon")
        main.findViewById<View>(R.id.back).tap()
        waitUntil(what = "back at the profile step") { main.shown() is FillProfileDetailFragment }

        // What Done sends with the profile (its Done needs the FCM device token, which this run has no way to get).
        val prefs = com.brarovia.genie_again.utils.PrefManager.getInstance(main)
        // The expected value is whatever text the first choice shows, so the test does not depend
        // on the list's order or wording.
        assertEquals(choice.text.toString(), prefs.getPreference("selected_drinking", ""))
        assertEquals("Lisbon", prefs.getPreference("selected_lives_in", ""))
    }

    @Test
    fun livesInStopsAtOneHundredCharacters() {
        val (main, _) = personalDetails("+12015550812")
        main.findViewById<View>(R.id.add_more).tap()
        waitUntil(what = "personal details") { main.shown() is AddPersonalDetailsFragment }
        main.findViewById<EditText>(R.id.et_livesin).setText("x".repeat(100))
        // The toast already shows at exactly 100 characters.
        assertEquals("Max limit is 100 characters", lastToast())
    }
}

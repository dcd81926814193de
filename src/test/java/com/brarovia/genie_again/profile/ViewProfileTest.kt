/*
 * Drives the logged-in app to the user's own profile and checks two things it offers. Tapping the
 * photo opens a full-size view that the back button closes again. Tapping the time-and-location
 * line for a user with no location opens the no-map dialog. ownProfile does the navigation both
 * tests share: it logs in the given number, opens the drawer and taps its avatar, then waits until
 * the profile's texts include "Tester".
 */
package com.brarovia.genie_again.profile

import admin.com.genie_dating_app.R
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user opens their own profile from the side navigation avatar. */
@RunWith(RobolectricTestRunner::class)
class ViewProfileTest {

    @Before
    fun start() = TestBackend.start()

    private fun ownProfile(phone: String): Pair<com.brarovia.genie_again.activities.MainActivity, ViewProfileFragment> {
        LoggedIn.login(phone)
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.click(main.findViewById(R.id.open_drawer))
        LoggedIn.sideNav(main, R.id.user_imageview)
        // The fragment being present is not enough, since its texts fill in later; the wait ends
        // only once some text in its view contains the name.
        LoggedIn.waitUntil("own profile loaded") {
            LoggedIn.shown<ViewProfileFragment>(main)?.view?.let { v -> texts(v).any { it.contains("Tester") } } == true
        }
        return main to LoggedIn.shown<ViewProfileFragment>(main)!!
    }

    @Test
    fun ownProfileShowsNameAndOpensPhotoFullSize() {
        val (main, profile) = ownProfile("+4915557160001")
        assertTrue(texts(profile.view).any { it.startsWith("Tester 001") })
        LoggedIn.click(profile.requireView().findViewById(R.id.strech_imgview))
        assertNotNull("full-size photo", LoggedIn.shown<ShowImageFragment>(main))
        LoggedIn.click(LoggedIn.shown<ShowImageFragment>(main)!!.requireView().findViewById(R.id.id_backk))
        // Back must remove the full-size view and leave the profile underneath it, not close the
        // profile too.
        assertNull(LoggedIn.shown<ShowImageFragment>(main))
        assertNotNull(LoggedIn.shown<ViewProfileFragment>(main))
    }

    @Test
    fun userWithoutLocationGetsNoMap() {
        val (main, profile) = ownProfile("+4915557160002")
        LoggedIn.click(profile.requireView().findViewById(R.id.tv_kismetTimeAndLocationInfo))
        assertNotNull("no-map dialog", LoggedIn.shown<FragmentNoMap>(main))
    }
}

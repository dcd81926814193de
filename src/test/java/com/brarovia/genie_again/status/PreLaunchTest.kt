/*
 * Follows a user through the pre-launch gate. The backend's new_user popup_blocker switch is on
 * only while the account logs in, so the account is created blocked, and finally restores the
 * switch straight after. Once the app is online, PopupBlocker shows. Its number field is refused
 * empty and too short by toasts, and a valid number hides the fields and sets phone_added in the
 * status. Launch is then acted out by changing the user's record through Operator and pausing and
 * resuming the activity so that it asks the server again: first the post-launch update screen
 * shows, then the home tab.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.signup.setOnline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Before launch the status answer blocks the app with the pre-registration screen (PopupBlocker), which takes the
 * user's number (preregister/phone); at launch the server asks for the post-launch update, then lets the user in.
 */
@RunWith(RobolectricTestRunner::class)
class PreLaunchTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun preRegistrationTakesAValidNumberUntilLaunch() {
        val phone = "+4915557001201"
        // The server is before launch: new accounts get the pre-registration screen.
        val was = Operator.config("new_user", "popup_blocker", true)
        // finally restores the switch whatever login does, so later accounts are not created
        // blocked.
        val user = try { LoggedIn.login(phone) } finally { Operator.config("new_user", "popup_blocker", was) }
        setOnline(true)
        val app = LoggedIn.open("MAIN_TAB")
        val main = app.get()
        LoggedIn.waitUntil("pre-registration screen") { LoggedIn.shown<PopupBlocker>(main)?.view != null }
        val screen = LoggedIn.shown<PopupBlocker>(main)!!.requireView()
        // The balance reading " £0", leading space included, shows that the screen has filled in
        // its figures.
        LoggedIn.waitUntil("its figures") { screen.findViewById<TextView>(R.id.tv_creditbalance).text.toString() == " £0" }
        val number = screen.findViewById<EditText>(R.id.ed_mobile_number)
        val submit = screen.findViewById<View>(R.id.tv_submitnumber)

        LoggedIn.click(submit)
        assertTrue(LoggedIn.toasts().toString(), "Enter Mobile Number..." in LoggedIn.toasts())
        // Five digits fail the length check; the ten digits used next pass.
        number.setText("12345")
        LoggedIn.click(submit)
        assertTrue(LoggedIn.toasts().toString(), "Please enter valid mobile number..." in LoggedIn.toasts())
        number.setText("1555700120")
        LoggedIn.click(submit)
        // The phone fields going GONE marks that the backend accepted the number.
        LoggedIn.waitUntil("number taken") { screen.findViewById<View>(R.id.ll_phonefields).visibility == View.GONE }
        assertEquals("Thanks for providing us your number. You will receive a text when we launch!!",
            screen.findViewById<TextView>(R.id.tv_registermessage).text.toString())
        // phone_added in the status confirms the backend stored the number, not only that the
        // screen changed.
        assertEquals(true, LoggedIn.status(user).getJSONObject("popup_blocker_data").getBoolean("phone_added"))

        // Launch: the pre-launch app must be updated first.
        Operator.user(phone, "popup_blocker", false)
        // With the block lifted but an update required, the next check shows
        // FragmentPostLiveUpdate instead of home.
        Operator.user(phone, "update_must_post_live", true)
        // Pausing and resuming makes the app ask the server again, without a new login.
        app.pause().resume()
        LoggedIn.waitUntil("update screen") { LoggedIn.shown<FragmentPostLiveUpdate>(main) != null }
        // Clearing the flag and resuming once more lets the user through to the main tab.
        Operator.user(phone, "update_must_post_live", false)
        app.pause().resume()
        LoggedIn.waitUntil("home") { LoggedIn.shown<MainTabFragment>(main) != null }
    }
}

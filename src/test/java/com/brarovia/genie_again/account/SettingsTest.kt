/*
 * Checks two settings screens against what the backend stores, read back through
 * users/getSettings. Notification settings are opened directly by WHERE: the message switch is
 * turned on and then off, and the toolbar's Done saves, after which the server must hold false for
 * both chat_notify and chat_text. On General settings, choosing Show me All costs coins, so a user
 * with none must be sent to a credit screen while the stored showme stays unchanged.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import com.suke.widget.SwitchButton
import androidx.appcompat.widget.Toolbar
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** General and notification settings saved through users/saveSettings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun notificationSettingsAreSaved() {
        val user = LoggedIn.login("+4915557000301")
        val main = LoggedIn.open("NOTIFICATION_SETTINGS").get()
        val screen = LoggedIn.shown<NotificationFragment>(main)
        assertNotNull(screen)
        val message = screen!!.requireView().findViewById<SwitchButton>(R.id.message)
        // The switch is turned on and then off, idling the looper after each change so its
        // listener runs. Turning message off is expected to turn show_text off as well, which the
        // next assertion checks.
        message.isChecked = true
        LoggedIn.idle()
        message.isChecked = false
        LoggedIn.idle()
        assertFalse(screen.requireView().findViewById<SwitchButton>(R.id.show_text).isChecked)
        LoggedIn.click(main.findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.id_tv_done1))
        LoggedIn.waitUntil("saved") { LoggedIn.toasts().any { it.contains("Settings Updated Successfully") } }
        // opt returns the raw JSON value, so this requires a boolean false, not the string
        // "false".
        assertEquals(false, LoggedIn.settings(user).opt("chat_notify"))
        assertEquals(false, LoggedIn.settings(user).opt("chat_text"))
    }

    @Test
    fun showMeAllIsPaidAndStaysOffWithoutCoins() {
        val user = LoggedIn.login("+4915557000302")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.settings)
        val screen = LoggedIn.shown<GeneralSettingsFragment>(main)
        assertNotNull(screen)
        LoggedIn.click(screen!!.requireView().findViewById(R.id.ll_all))
        LoggedIn.waitUntil("credit screen for show-me All") {
            // Either credit screen counts; CreditTabFragment is matched by its simple name.
            LoggedIn.fragments(main).any { it.isAdded && (it is HazyCreditFragment || it.javaClass.simpleName == "CreditTabFragment") }
        }
        // The stored showme must not have become All without a purchase.
        assertEquals("Female", LoggedIn.settings(user).optString("showme"))
    }
}

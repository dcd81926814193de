/*
 * Drives the update prompt raised by the status answer. Each test logs a user in, sets one status
 * flag through Operator.config, opens the main tab and waits for UpgradeAppAlertDialog. The
 * optional case taps later and checks that the dialog stays away, even after a restart and a fresh
 * poll. The forced case checks that only the store button remains. Both flags are reset after each
 * test.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.content.Intent
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.dialogs.UpgradeAppAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The status answer asks for an app update; an optional one can be put off (and is not asked again at once), a forced one not. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    @Before
    fun start() = TestBackend.start()

    @After
    fun noUpdate() {
        Operator.config("status", "update_required", false)
        Operator.config("status", "update_must", false)
    }

    private fun prompt(main: com.brarovia.genie_again.activities.MainActivity): View {
        // Waits until the dialog is added and has inflated its view, because requireView on the
        // next line throws before that.
        LoggedIn.waitUntil("update prompt") { LoggedIn.shown<UpgradeAppAlertDialog>(main)?.view != null }
        return LoggedIn.shown<UpgradeAppAlertDialog>(main)!!.requireView()
    }

    @Test
    fun optionalUpdateCanBePutOffAndIsNotAskedAgainAtOnce() {
        LoggedIn.login("+4915557005611")
        Operator.config("status", "update_required", true)
        val app = LoggedIn.open("MAIN_TAB")
        val main = app.get()
        val later = prompt(main).findViewById<View>(R.id.tv_upgrade_later)
        assertEquals(View.VISIBLE, later.visibility)
        LoggedIn.click(later)
        assertNull(LoggedIn.shown<UpgradeAppAlertDialog>(main))

        // The saved server_time marks a status answer. Keeping the value from before the restart
        // lets the wait below pass only once a newer poll is stored, so the check after it sees
        // that answer.
        val polled = LoggedIn.prefs().getLong("server_time", 0)
        app.pause().stop().restart().start().resume()
        LoggedIn.waitUntil("status polled again") { LoggedIn.prefs().getLong("server_time", 0) > polled }
        assertNull(LoggedIn.shown<UpgradeAppAlertDialog>(main))
    }

    @Test
    fun forcedUpdateOnlyLeadsToTheStore() {
        LoggedIn.login("+4915557005621")
        Operator.config("status", "update_must", true)
        val main = LoggedIn.open("MAIN_TAB").get()
        val view = prompt(main)
        assertFalse(LoggedIn.shown<UpgradeAppAlertDialog>(main)!!.isCancelable)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_upgrade_later).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.dismiss).visibility)
        LoggedIn.click(view.findViewById(R.id.tv_okay))
        // Reads the intent that the tap started from the shadowed activity.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=admin.com.genie_dating_app", store.dataString)
    }
}

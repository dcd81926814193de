/*
 * Changes RealLife settings on the KISMET_SETTINGS screen and checks two things: what the backend
 * stores, read back through users/getSettings with the user's token, and how the nearby service
 * follows. settingsScreen opens the screen, waits for the loading dialog to go, then advances fake
 * time past the switches' ignore window. done advances fake time again before tapping Done, so
 * every change is made between the two. The service test turns kismetConnection off and then on
 * again, the paid-mode test checks the auto-renew warning, and the last two tests read the
 * defaults.
 */
package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.fragments
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.suke.widget.SwitchButton
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** RealLife settings (WHERE=KISMET_SETTINGS) saved through users/saveSettings, and the nearby service following them. */
@RunWith(RobolectricTestRunner::class)
class RealLifeSettingsTest {

    @Before
    fun setUp() = Nearby.freshProcess()

    /** The settings screen, its settings loaded from the backend. */
    private fun settingsScreen(): Pair<MainActivity, SettingsFragment> {
        val main = open("KISMET_SETTINGS").get()
        // The loading dialog is a ProgressDialogUtils fragment; requiring none to be added means
        // the loaded values are on screen before any switch is touched.
        waitUntil("settings loaded") { shown<SettingsFragment>(main) != null && fragments(main).none { it is ProgressDialogUtils && it.isAdded } }
        // A person's first touch comes a moment later: the switches ignore changes for a second after the loaded values are set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // The pair lets a test both tap the activity's toolbar and read the fragment's views.
        return main to shown<SettingsFragment>(main)!!
    }

    /** Done in the toolbar, once it takes taps (2 s after the screen opened). */
    private fun done(main: MainActivity) {
        // This adds to the 1.1 s that settingsScreen already let pass, so Done is tapped about 3.2
        // s after the screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // performClick returns true only if Done has a listener.
        assertTrue(main.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.id_tv_done1).performClick())
    }

    /**
     * Posts getSettings to TestBackend directly with the user's token, without going through the
     * app, and returns the stored user object for opt checks.
     */
    private fun settings(user: LoggedIn) = TestBackend.post("users/getSettings", JSONObject(), user.token).getJSONObject("user")

    @Test
    fun realLifeSwitchedOffStopsTheNearbyServiceAndSwitchedOnStartsItAgain() {
        val me = signUp("+4915558490001", "Rolf Real", "Male")
        Nearby.device()
        login(me)
        open("KISMET")
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }

        val (main, screen) = settingsScreen()
        // Setting isChecked in code takes the place of a tap; it comes after settingsScreen's 1.1
        // s, when the switch no longer ignores changes.
        screen.requireView().findViewById<SwitchButton>(R.id.kismetConnection).isChecked = false
        done(main)
        waitUntil("saved") { toasts().any { it.contains("Settings Updated Successfully") } }
        // opt gives the stored value, so assertEquals(false, …) fails both on true and on a
        // missing key (null).
        assertEquals(false, settings(me).opt("kismatconnection"))
        // run hands over the STOP_SERVICE intent; when the service stops itself, Service.run
        // destroys it and clears controller, which is why controller is null and no scan callback
        // is left.
        service.run()
        assertTrue(service.intents.last().getBooleanExtra("STOP_SERVICE", false))
        assertTrue("service stopped", service.controller == null)
        assertTrue("no scan", Nearby.scanCallbacks().isEmpty())

        // A fresh settings screen, with its own waits, is opened for the second change.
        val (main2, screen2) = settingsScreen()
        screen2.requireView().findViewById<SwitchButton>(R.id.kismetConnection).isChecked = true
        done(main2)
        // The first save's toast is still counted, so the second save needs at least two.
        waitUntil("saved again") { toasts().count { it.contains("Settings Updated Successfully") } >= 2 }
        assertEquals(true, settings(me).opt("kismatconnection"))
        // run is in the condition because the start intent can come after the save has been
        // confirmed.
        waitUntil("the service scanning again") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
    }

    @Test
    fun switchingAPaidModeOffWarnsThatItsAutoRenewGoesToo() {
        val me = signUp("+4915558490002", "Rita Renew", "Female")
        // Bought on the backend beforehand: a day of anonymous mode (5 of the promo code's 10 coins), renewing itself.
        me.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        // The credit value is sent as the string "5", together with anonymous mode on and its
        // auto-renew on.
        me.post("users/saveSettings", JSONObject().put("hazy_credit_value", "5").put("hazypicture", true)
            .put("hazy_pic_auto_renew", true).put("source", "kismet"))
        assertEquals(true, settings(me).opt("hazypicture"))
        Nearby.device()
        login(me)
        val (main, screen) = settingsScreen()
        // The anonymous-mode checkbox shows the hazypicture value loaded from the backend.
        assertTrue(screen.requireView().findViewById<CheckBox>(R.id.checkbox_anon_mode).isChecked)

        screen.requireView().findViewById<SwitchButton>(R.id.hazy_pic).isChecked = false
        // Switching the mode off is enough to raise the warning, before Done is tapped.
        waitUntil("the auto-renew alert") { shown<AlertDialogWithWhiteBackground>(main)?.view != null }
        assertTrue(texts(shown<AlertDialogWithWhiteBackground>(main)!!.view).contains("switching off would also switch off auto-renew"))
        done(main)
        waitUntil("saved") { toasts().any { it.contains("Settings Updated Successfully") } }
        assertEquals(false, settings(me).opt("hazypicture"))
        // After Done, both the mode and its auto-renew are stored as false.
        assertEquals(false, settings(me).opt("hazy_pic_auto_renew"))
    }

    @Test
    fun agePrefTakesTheChoiceFromAgeDecide() {
        login(signUp("+4915558490003", "Alma Alt", "Female"))
        val screen = settingsScreen().second.requireView()
        // With no age setting saved, age decide starts checked; clicking age pref must uncheck it.
        assertTrue(screen.findViewById<RadioButton>(R.id.btn_radio_age_decide).isChecked)
        screen.findViewById<RadioButton>(R.id.btn_radio_age_pref).performClick()
        assertFalse(screen.findViewById<RadioButton>(R.id.btn_radio_age_decide).isChecked)
    }

    @Test
    fun requestNotificationsShowOnWhenNeverSwitchedOff() {
        login(signUp("+4915558490004", "Nora Neu", "Female"))
        val screen = settingsScreen().second.requireView()
        // A new user who never changed these notification switches sees all three on.
        for (id in listOf(R.id.proximity, R.id.kismet_requests, R.id.matches)) assertTrue(screen.findViewById<SwitchButton>(id).isChecked)
    }
}

/*
 * Pays for anonymous mode with coins. buyAnonymous opens Kismet settings by WHERE and turns the
 * hazy_pic switch on, which brings up HazyCreditFragment. It then picks a duration tier on that
 * screen's NumberPicker and taps submit. With ten coins in the wallet, tier 1 must end in
 * BasicAlertDialog with the wallet and hazypicture unchanged. Tier 0 must succeed, leaving 5 coins
 * and hazypicture true.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.widget.NumberPicker
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Spend coins on a feature (Kismet settings → Anonymous mode → buy), until the wallet runs out. */
@RunWith(RobolectricTestRunner::class)
class SpendCoinsTest {

    @Before
    fun start() = TestBackend.start()

    private fun buyAnonymous(tier: Int): Pair<com.brarovia.genie_again.activities.MainActivity, HazyCreditFragment> {
        val main = LoggedIn.open("KISMET_SETTINGS").get()
        val settings = LoggedIn.shown<SettingsFragment>(main)
        assertNotNull(settings)
        AccountSteps.loaded(main)
        settings!!.requireView().findViewById<SwitchButton>(R.id.hazy_pic).isChecked = true
        LoggedIn.idle()
        val buy = LoggedIn.shown<HazyCreditFragment>(main)
        assertNotNull("purchase screen", buy)
        val picker = buy!!.requireView().findViewById<NumberPicker>(R.id.time_picker)
        // Tier 0 keeps the picker's starting value, so nothing is changed for it.
        if (tier > 0) {
            picker.value = tier
            // Setting value in code does not call NumberPicker's change listener, so the listener
            // stored by the shadow is called by hand, the way a user's scroll would call it.
            shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, tier)
        }
        LoggedIn.click(buy.requireView().findViewById(R.id.submit))
        return main to buy
    }

    @Test
    fun coinsPayForAnonymousModeUntilTheyRunOut() {
        val user = LoggedIn.login("+4915557004301")
        AccountSteps.tenCoins(user)

        // 25 coins for a week: more than the wallet holds.
        val (main, _) = buyAnonymous(1)
        // The alert about too few coins has to appear.
        LoggedIn.waitUntil("not enough coins") {
            LoggedIn.fragments(main).any { it is BasicAlertDialog && it.isAdded }
        }
        // A delta of 0.0 demands the exact balance: nothing may have been charged.
        assertEquals(10.0, LoggedIn.status(user).optString("wallet_balance").toDouble(), 0.0)
        assertFalse(LoggedIn.settings(user).optBoolean("hazypicture"))

        // 5 coins for a day.
        buyAnonymous(0)
        // This second purchase runs in a new MainActivity opened by buyAnonymous; 5 coins are
        // deducted from the 10.
        LoggedIn.waitUntil("bought") { LoggedIn.toasts().any { it.contains("Purchased successfully") } }
        assertEquals(5.0, LoggedIn.status(user).optString("wallet_balance").toDouble(), 0.0)
        assertTrue(LoggedIn.settings(user).optBoolean("hazypicture"))
    }
}

/*
 * Covers the Wish settings screen, opened from the side nav or directly by WHERE. Range bars are
 * moved with AccountSteps.touchAt at a fraction of their width and saved with Done, after which
 * the server must hold the chosen distance and 18 as the lowest age. Two tests seed height ranges
 * in advanced_filters through users/saveSettings: one checks how a range is shown, the other that
 * an unchanged range is not recorded as changed. The rest check that hiding the profile leads to a
 * purchase screen without saving anything, and that the reset dislikes dialog closes itself when
 * no cost is stored; the Operator config is restored afterwards.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.HideWishCreditFragment
import com.brarovia.genie_again.fragments.dialogs.ResetDislikesSubscriptionDialogFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.status.Operator
import com.brarovia.genie_again.utils.RangeSeekBar
import com.suke.widget.SwitchButton
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Wish settings (side nav → Wish settings): distance and age range saved on Done; a saved height range shown; hiding my profile is paid. */
@RunWith(RobolectricTestRunner::class)
class WishSettingsTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun distanceAndAgeRangeAreSaved() {
        val user = LoggedIn.login("+4915557004801")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.wishSettings)
        val screen = LoggedIn.shown<WishSettingsFragment>(main)
        assertNotNull(screen)
        AccountSteps.loaded(main)
        val distance = screen!!.requireView().findViewById<RangeSeekBar>(R.id.rangeSeekbar1)
        // Touches at 20% of the bar's width; the resulting maximum is read back rather than
        // computed, so the test does not depend on the bar's scale.
        AccountSteps.touchAt(distance, 0.2f)
        val km = distance.selectedMaxValue
        // The age bar's far left is the youngest age the app allows.
        AccountSteps.touchAt(screen.requireView().findViewById<RangeSeekBar>(R.id.rangeSeekbar), 0f)
        LoggedIn.click(main.findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.id_tv_done1))
        LoggedIn.waitUntil("saved") { LoggedIn.toasts().any { it.contains("Settings Updated successfully") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the Done button comes back 0.5 s after the answer, on the screen that replaced this one
        // RangePreference is compared as a string.
        assertEquals(km.toString(), LoggedIn.settings(user).optString("RangePreference"))
        assertEquals("18", LoggedIn.settings(user).getJSONArray("agePreference").get(0).toString())
    }

    @Test
    fun savedHeightRangeOnWholeFeetShowsTheirInches() {
        val user = LoggedIn.login("+4915557004803")
        AccountSteps.tenCoins(user)
        // Heights are "feet.inches" strings; 3.00 and 9.00 are whole feet.
        val height = JSONObject().put("height", JSONArray().put("3.00").put("9.00"))
        // Saved on the backend before the screen opens, so the screen shows this range as loaded
        // from the server.
        TestBackend.post("users/saveSettings", JSONObject().put("advanced_filters_credit", "5").put("advanced_filters", height), user.token)
        val main = LoggedIn.open("WISH_SETTINGS").get()
        val screen = LoggedIn.shown<WishSettingsFragment>(main)
        AccountSteps.loaded(main)
        // Zero inches are written out: 3.00 shows as 3'0'' and 9.00 as 9'0''.
        assertEquals("3'0''-9'0''", screen!!.requireView().findViewById<TextView>(R.id.heightRangeTextview).text.toString())
    }

    @Test
    fun untouchedSavedHeightRangeIsNotReportedAsChanged() {
        val user = LoggedIn.login("+4915557004804")
        AccountSteps.tenCoins(user)
        // 5.06 and 6.11 stand for 5 ft 6 in and 6 ft 11 in; the screen has to turn them back into
        // the same values when saving.
        val height = JSONObject().put("height", JSONArray().put("5.06").put("6.11"))
        TestBackend.post("users/saveSettings", JSONObject().put("advanced_filters_credit", "5").put("advanced_filters", height), user.token)
        val main = LoggedIn.open("WISH_SETTINGS").get()
        AccountSteps.loaded(main)
        LoggedIn.click(main.findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.id_tv_done1))
        // What the next Wish fetch reports as changed, read as the save answers.
        var changed: String? = null
        // The preference is read in the same pass in which the toast is first seen, which fixes
        // the value the save left behind.
        LoggedIn.waitUntil("saved") {
            LoggedIn.toasts().any { it.contains("Settings Updated successfully") }
                .also { if (it) changed = LoggedIn.prefs().getString("settings_change_name", null) }
        }
        // An empty JSON list: no setting is reported as changed.
        assertEquals("[]", changed)
    }

    @Test
    fun hidingMyProfileNeedsCoins() {
        val user = LoggedIn.login("+4915557004802")
        val main = LoggedIn.open("WISH_SETTINGS").get()
        val screen = LoggedIn.shown<WishSettingsFragment>(main)
        assertNotNull(screen)
        AccountSteps.loaded(main)
        // Opened as from a link: the showcase over the screen goes after its 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // innerLayoutMain being gone shows the showcase has left, so the switch below can be
        // reached.
        assertEquals(View.GONE, main.findViewById<View>(R.id.innerLayoutMain).visibility)
        screen!!.requireView().findViewById<SwitchButton>(R.id.switch_hide_my_profile).isChecked = true
        LoggedIn.idle()
        LoggedIn.waitUntil("purchase screen") { LoggedIn.shown<HideWishCreditFragment>(main) != null }
        // Without a purchase the backend must keep hide_my_profile_in_wish false.
        assertFalse(LoggedIn.settings(user).optBoolean("hide_my_profile_in_wish"))
    }

    @Test
    fun resetDislikesDialogClosesWhenNoResetCostIsStored() {
        // The server's settings carry no reset-dislikes cost, so none is stored on the phone.
        val was = Operator.config("credits", "reset_dislikes", null)
        try {
            LoggedIn.login("+4915557004805")
            val main = LoggedIn.open("WISH_SETTINGS").get()
            AccountSteps.loaded(main)
            // Checks that no reset_dislikes key was stored on the phone.
            assertFalse(LoggedIn.prefs().contains("reset_dislikes"))
            // What the Reset dislikes row opens for a subscriber.
            ResetDislikesSubscriptionDialogFragment().show(main.supportFragmentManager, "")
            // The dialog is shown directly, not through its row, and this idle lets it react to
            // the missing cost.
            LoggedIn.idle()
            // The dialog must have dismissed itself, leaving the settings screen in place.
            assertNull(LoggedIn.shown<ResetDislikesSubscriptionDialogFragment>(main))
            assertNotNull(LoggedIn.shown<WishSettingsFragment>(main))
        } finally {
            Operator.config("credits", "reset_dislikes", was)
        }
    }
}

/*
 * One Robolectric test of the Top Ten screen. A man far from everyone saves country_filter false
 * with a 50 km range, logs in and opens TOP_TEN, where the list is empty and the change-criteria
 * link shows. Tapping the link opens the criteria dialog; ticking all countries and saving must
 * bring the success toast, a true country_filter on the server and a list with items. mostLiked
 * gives the list's item count and reads 0 whenever the fragment, its view, the list or its adapter
 * is not there yet.
 */
package com.brarovia.genie_again.wishx

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertChangeSwipeCriteria
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With no one within his distance, Top Ten offers to change the criteria; widening to all countries fills it. */
@RunWith(RobolectricTestRunner::class)
class SwipeCriteriaTest {

    /**
     * Runs before each test, so the backend is up before the sign-up and settings calls.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    private fun mostLiked(main: MainActivity) =
        shown<WishTopTenUsersFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recyclerview_top_ten_desirable_profiles)?.adapter?.itemCount ?: 0

    @Test
    fun allCountriesFromTheCriteriaDialogFillsTopTen() {
        // Far from everyone, searching only within his 50 km.
        val me = signUp("+4917000002601", "Quin", "Male", 122.5, -52.5)
        // Saved straight through the API before login: country_filter false keeps the search
        // within RangePreference, sent as the string "50".
        me.post("users/saveSettings", JSONObject().put("country_filter", false).put("RangePreference", "50"))
        device()
        login(me)
        // open("TOP_TEN").get() gives the activity once it shows the Top Ten screen.
        val main = open("TOP_TEN").get()
        // The change-criteria link turning visible marks the screen as loaded with no one found.
        waitUntil("top ten loaded") { shown<WishTopTenUsersFragment>(main)?.view?.findViewById<View>(R.id.change_criteria_second)?.visibility == View.VISIBLE }
        // Nobody is within 50 km, so the list has no items.
        assertEquals(0, mostLiked(main))

        com.brarovia.genie_again.account.LoggedIn.click(shown<WishTopTenUsersFragment>(main)!!.requireView().findViewById(R.id.change_criteria_second))
        waitUntil("criteria dialog") { shown<AlertChangeSwipeCriteria>(main)?.view != null }
        val dialog = shown<AlertChangeSwipeCriteria>(main)!!.requireView()
        val everywhere = dialog.findViewById<CheckBox>(R.id.checkbox_enable_all_countries)
        // All countries starts unticked, matching the country_filter false saved above.
        assertFalse(everywhere.isChecked)
        // performClick ticks the box.
        everywhere.performClick()
        // wish_settings saves the dialog's criteria.
        com.brarovia.genie_again.account.LoggedIn.click(dialog.findViewById(R.id.wish_settings))
        waitUntil("saved") { "Settings Updated successfully" in toasts() }
        // After the dialog's save, the server's stored country_filter is true.
        assertTrue(me.post("users/getSettings").getJSONObject("user").getBoolean("country_filter"))
        // With all countries on, the list fills with at least one profile.
        waitUntil("top ten filled") { mostLiked(main) > 0 }
    }
}

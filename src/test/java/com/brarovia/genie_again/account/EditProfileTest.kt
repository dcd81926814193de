/*
 * Covers Edit profile and its Add more screen: checks on About me and job, pickers opened from Add
 * more, values kept on the way back and saved, and dialogs closed when the activity is rebuilt.
 * Each test logs in with its own number, hands the app an FCM token and opens the main tab. It
 * waits for Edit profile's own fetch before touching any field. A save counts as done once the
 * success toast appears, and the saved values are then read back from the backend for that user.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.EditProfileDoneAlertDialog
import com.brarovia.genie_again.fragments.dialogs.EthnicityFragment
import com.brarovia.genie_again.fragments.dialogs.HeightDialogView
import com.brarovia.genie_again.fragments.dialogs.ImageDeletionConfirmation
import com.brarovia.genie_again.fragments.dialogs.SexOrientationFragment
import com.brarovia.genie_again.fragments.dialogs.StarSignFragment
import com.brarovia.genie_again.fragments.dialogs.OriginCountryFragment
import com.brarovia.genie_again.fragments.dialogs.ReligionFragment
import com.brarovia.genie_again.fragments.dialogs.WebViewAlertDialog
import com.brarovia.genie_again.fragments.signup.AddPersonalDetailsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Edit profile (side nav → Edit profile → change about me and job → Done). */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    /**
     * Runs before each test so the backend is up before login makes its first request.
     */
    @Before
    fun start() = TestBackend.start()

    @Test
    fun shortAboutMeIsRefusedFullOneIsSaved() {
        val user = LoggedIn.login("+4915557001301")
        AccountSteps.fcmToken()
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.editProfile)
        val edit = LoggedIn.shown<FillProfileDetailFragment>(main)
        assertNotNull(edit)
        // Both must hold: getMyData is false and at least one arr_profile entry has a non-empty
        // url; orEmpty lets the check run while the list is still null.
        LoggedIn.waitUntil("my profile loaded") { !edit!!.getMyData && edit.arr_profile.orEmpty().any { it.url.isNotEmpty() } }
        // Done belongs to the activity's toolbar, not to the fragment's view, so it is looked up
        // through main.
        val done = main.findViewById<Toolbar>(R.id.toolbar).findViewById<android.view.View>(R.id.id_tv_done1)
        val about = edit!!.requireView().findViewById<EditText>(R.id.id_edt_about_me)

        // Mistake: an About me under 50 characters.
        about.setText("I like long walks.")
        LoggedIn.click(done)
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("About me should have atleast 50 chars") })

        // 71 characters, over the 50-character minimum; the same string is compared with about_me
        // after the save.
        val text = "I like long walks by the river and good coffee with friends on Sundays."
        about.setText(text)
        // Mistake: a job over 20 characters keeps its first 20.
        edit.requireView().findViewById<EditText>(R.id.et_job).setText("Baker and pastry chef")
        // "Baker and pastry chef" has 21 characters, so the field keeps the first 20 and the final
        // "f" is dropped.
        assertEquals("Baker and pastry che", edit.requireView().findViewById<EditText>(R.id.et_job).text.toString())
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("max length was 20") })
        edit.requireView().findViewById<EditText>(R.id.et_job).setText("Baker")
        LoggedIn.click(done)
        LoggedIn.waitUntil("saved") { LoggedIn.toasts().any { it.contains("Profile updated successfully") } }
        // Reads the profile back from the backend with the login token, so the check does not
        // depend on what the screen still shows.
        val me = TestBackend.post("users/getSettings", JSONObject(), user.token).getJSONObject("user")
        assertEquals(text, me.optString("about_me"))
        assertEquals("Baker", me.optString("job_title"))
    }

    @Test
    fun addMoresEmptyReligionTakesATapAndOpensItsPicker() {
        LoggedIn.login("+4915557001303")
        AccountSteps.fcmToken()
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.editProfile)
        LoggedIn.click(LoggedIn.shown<FillProfileDetailFragment>(main)!!.requireView().findViewById(R.id.add_more))
        // shown alone is not enough here: the test waits until the fragment also has its view,
        // because the field is looked up inside it.
        LoggedIn.waitUntil("Add more") { LoggedIn.shown<AddPersonalDetailsFragment>(main)?.view != null }
        // A finger goes down on the middle of the Religion field where it shows, as a person taps it.
        val religion = LoggedIn.shown<AddPersonalDetailsFragment>(main)!!.requireView().findViewById<View>(R.id.et_religion)
        // immediate=true scrolls the field into view without animation; idleFor then moves the
        // paused main looper's clock on by 1.6 s, running whatever layout and tasks come due in
        // that time.
        religion.requestRectangleOnScreen(Rect(0, 0, religion.width, religion.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // getLocationInWindow gives the field's top-left corner in window coordinates, and half
        // its size is added to reach the centre: a field at (40, 600) that is 300 by 100 is
        // touched at (190, 650).
        val at = IntArray(2).also { religion.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The events go to the root view, not to the field, so they pass through the whole
            // hierarchy and whatever covers that point receives them first, as a real finger
            // would.
            religion.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at[0] + religion.width / 2f, at[1] + religion.height / 2f, 0))
        // Passing means a single down and up on the empty field opened the picker.
        LoggedIn.waitUntil("religion picker") { LoggedIn.shown<ReligionFragment>(main) != null }
    }

    /** "Add more" (which replaces Edit profile) opens the height picker, and Lives in typed there is saved. */
    @Test
    fun addMoreOpensHeightAndKeepsLivesIn() {
        val user = LoggedIn.login("+4915557001302")
        AccountSteps.fcmToken()
        val main = LoggedIn.open("MAIN_TAB").get()
        // The helper returns only after Edit profile's fetch has answered, so the fields behind
        // Add more start from the loaded profile.
        val edit = editProfile(main)
        LoggedIn.click(edit.requireView().findViewById(R.id.add_more))
        // Add more puts AddPersonalDetailsFragment in id_frame_auth; the cast throws if something
        // else is in that frame.
        val more = main.supportFragmentManager.findFragmentById(R.id.id_frame_auth) as AddPersonalDetailsFragment
        LoggedIn.click(more.requireView().findViewById(R.id.height_tv))
        LoggedIn.waitUntil("height picker") { LoggedIn.shown<HeightDialogView>(main)?.view != null }
        // Done is pressed without moving the picker, so the value saved is the one it opens with.
        LoggedIn.click(LoggedIn.shown<HeightDialogView>(main)!!.requireView().findViewById(R.id.done))

        more.requireView().findViewById<EditText>(R.id.et_livesin).setText("Berlin")
        main.onBackPressed()
        // Both must hold: Edit profile has its view again, and shown still finds an
        // AddPersonalDetailsFragment that has a view.
        LoggedIn.waitUntil("back on Edit profile") { edit.view != null && LoggedIn.shown<AddPersonalDetailsFragment>(main)?.view != null }
        save(main)
        assertEquals("Berlin", LoggedIn.settings(user).optString("lives_in"))
        // The picker's 5' 3'' is sent as feet.inches, the form the seed's heights take.
        assertEquals("5.03", LoggedIn.settings(user).optString("height"))
    }

    /** A company typed and the origin country picked under Add more outlast the way back, and Done saves them. */
    @Test
    fun addMoresCountryIsKept() {
        val user = LoggedIn.login("+4915557001304")
        AccountSteps.fcmToken()
        val main = LoggedIn.open("MAIN_TAB").get()
        val edit = editProfile(main)
        // The company is typed on Edit profile before leaving for Add more, so the later assert
        // checks that it outlasts the trip there and back.
        edit.requireView().findViewById<EditText>(R.id.et_company).setText("Acme")
        LoggedIn.click(edit.requireView().findViewById(R.id.add_more))
        val more = main.supportFragmentManager.findFragmentById(R.id.id_frame_auth) as AddPersonalDetailsFragment
        LoggedIn.click(more.requireView().findViewById(R.id.et_country))
        LoggedIn.waitUntil("country picker") { LoggedIn.shown<OriginCountryFragment>(main)?.view != null }
        val list = LoggedIn.shown<OriginCountryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Only rows that exist as children are searched, so "Albania" must be among the rows laid
        // out; first throws if no row's selected_tv shows it.
        LoggedIn.click((0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.RL_parent) }
            .first { it.findViewById<TextView>(R.id.selected_tv).text == "Albania" })
        LoggedIn.click(LoggedIn.shown<OriginCountryFragment>(main)!!.requireView().findViewById(R.id.btn_okay))
        main.onBackPressed()
        // Unlike the height test, this wait needs getMyData to be false before Done is pressed.
        LoggedIn.waitUntil("back on Edit profile") { edit.view != null && !edit.getMyData }
        save(main)
        // country_grew_up_in comes back as an array of objects, and the first one's country_name
        // holds the picked country.
        assertEquals("Albania", LoggedIn.settings(user).getJSONArray("country_grew_up_in").getJSONObject(0).optString("country_name"))
        assertEquals("Acme", LoggedIn.settings(user).optString("company_name"))
    }

    /** Opens Edit profile from the side nav, once its own fetch of my profile has answered. */
    private fun editProfile(main: MainActivity): FillProfileDetailFragment {
        LoggedIn.sideNav(main, R.id.editProfile)
        val edit = LoggedIn.shown<FillProfileDetailFragment>(main)!!
        // The same condition as in the first test: the fetch has finished and at least one image
        // url has arrived.
        LoggedIn.waitUntil("my profile loaded") { !edit.getMyData && edit.arr_profile.orEmpty().any { it.url.isNotEmpty() } }
        return edit
    }

    /** Done in the toolbar, and the profile is saved. */
    private fun save(main: MainActivity) {
        LoggedIn.click(main.findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.id_tv_done1))
        LoggedIn.waitUntil("saved") { LoggedIn.toasts().any { it.contains("Profile updated successfully") } }
    }

    /** Dialogs open on MainActivity as the phone turns: the activity is rebuilt, and they close. */
    @Test
    fun dialogsOpenWhenThePhoneTurnsClose() {
        LoggedIn.login("+4915557001305")
        AccountSteps.fcmToken()
        val controller = LoggedIn.open("MAIN_TAB")
        val main = controller.get()
        LoggedIn.click(editProfile(main).requireView().findViewById(R.id.add_more))
        val more = main.supportFragmentManager.findFragmentById(R.id.id_frame_auth) as AddPersonalDetailsFragment
        LoggedIn.click(more.requireView().findViewById(R.id.et_ethnicity))
        LoggedIn.click(more.requireView().findViewById(R.id.et_country))
        // Each click opens its own picker dialog, so five picker dialogs are open together on
        // MainActivity's fragment manager before the three built below are added.
        for (id in listOf(R.id.et_religion, R.id.et_star, R.id.et_sexual_orientation)) LoggedIn.click(more.requireView().findViewById(id))
        // These dialogs are built with their constructor arguments and shown with an empty tag;
        // the asserts find them by type, not by tag.
        EditProfileDoneAlertDialog(null).apply { arguments = Bundle().apply { putString("message", "Saved") } }
            .show(main.supportFragmentManager, "")
        ImageDeletionConfirmation(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(revealed: Boolean) {}
            override fun onCancelled() {}
        }).show(main.supportFragmentManager, "")
        WebViewAlertDialog(WebView(main)).show(main.supportFragmentManager, "")
        // DialogFragment.show only queues a fragment transaction, so the looper must run before
        // the dialogs can be found with their views.
        LoggedIn.idle()
        assertNotNull(LoggedIn.shown<EthnicityFragment>(main)?.view)
        assertNotNull(LoggedIn.shown<OriginCountryFragment>(main)?.view)
        assertNotNull(LoggedIn.shown<ReligionFragment>(main)?.view)
        assertNotNull(LoggedIn.shown<StarSignFragment>(main)?.view)
        assertNotNull(LoggedIn.shown<SexOrientationFragment>(main)?.view)
        assertNotNull(LoggedIn.shown<EditProfileDoneAlertDialog>(main)?.view)
        assertNotNull(LoggedIn.shown<ImageDeletionConfirmation>(main)?.view)
        assertNotNull(LoggedIn.shown<WebViewAlertDialog>(main)?.view)

        // recreate destroys the activity and builds a new one through the controller; get then
        // returns the new instance, and every query below goes to its own fragment manager.
        controller.recreate()
        LoggedIn.idle()
        val again = controller.get()
        assertEquals(null, LoggedIn.shown<EthnicityFragment>(again))
        assertEquals(null, LoggedIn.shown<OriginCountryFragment>(again))
        assertEquals(null, LoggedIn.shown<ReligionFragment>(again))
        assertEquals(null, LoggedIn.shown<StarSignFragment>(again))
        assertEquals(null, LoggedIn.shown<SexOrientationFragment>(again))
        assertEquals(null, LoggedIn.shown<EditProfileDoneAlertDialog>(again))
        assertEquals(null, LoggedIn.shown<ImageDeletionConfirmation>(again))
        assertEquals(null, LoggedIn.shown<WebViewAlertDialog>(again))
    }
}

/*
 * Drives two profile-screen dialog flows under Robolectric, with the test backend started before
 * each test. The first logs in and opens the edit-profile screen from the side navigation. It then
 * taps that screen's own completion percentage and closes the guidelines dialog, checking that the
 * edit screen stays. The second resumes a sign-up up to the photo step, saves an about-me text
 * from the toolbar, continues from the success dialog and accepts the non-cancelable permissions
 * explainer until the main tabs show. Both flows first wait for a profile entry with a photo url,
 * because the screen fills in only after the backend answers.
 */
package com.brarovia.genie_again.dialogs

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.AccountSteps
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.DialogFragmentAllowPermissions
import com.brarovia.genie_again.fragments.dialogs.EditProfileSuccessDialog
import com.brarovia.genie_again.fragments.dialogs.ProfileCompletionGuidelinesDialog
import com.brarovia.genie_again.fragments.signup.AddPersonalDetailsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.signup.emailSaved
import com.brarovia.genie_again.signup.nameSaved
import com.brarovia.genie_again.signup.resumeSignUp
import com.brarovia.genie_again.signup.shown
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.uploadPhoto
import com.brarovia.genie_again.signup.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Dialogs of the profile screen: what counts towards completion (edit profile) and, at the end of
 * sign-up's profile step, the permissions explainer that leads into the app.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDialogsTest {

    /**
     * Runs before each test, so every flow finds the backend started before it logs in or signs
     * up.
     */
    @Before
    fun start() = TestBackend.start()

    @Test
    fun tappingTheCompletionPercentageExplainsIt() {
        LoggedIn.login("+4915559200001")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.editProfile)
        val edit = LoggedIn.shown<FillProfileDetailFragment>(main)!!
        // The wait passes only once at least one profile entry has a non-empty url, and orEmpty
        // makes a still-null list count as not loaded; tapping earlier would act on an empty
        // screen.
        LoggedIn.waitUntil("my profile loaded") { edit.arr_profile.orEmpty().any { it.url.isNotEmpty() } }
        // The screen's own "Profile: N%" (the personal details part embedded in it has one of its own).
        val inner = LoggedIn.shown<AddPersonalDetailsFragment>(main)?.view
        // Takes the first percentage_textview whose chain of View parents never reaches the
        // embedded personal-details view; the parent walk stops at the first non-View parent. If
        // that fragment is not shown, inner is null, no element matches it, and the first match in
        // the tree is taken. first throws if there is no match at all.
        val percentage = views(edit.requireView(), R.id.percentage_textview).first { v ->
            generateSequence(v) { it.parent as? View }.none { it === inner }
        }
        // The click goes through the account helper rather than performClick.
        LoggedIn.click(percentage)
        LoggedIn.waitUntil("completion guidelines") { LoggedIn.shown<ProfileCompletionGuidelinesDialog>(main)?.view != null }
        val guide = LoggedIn.shown<ProfileCompletionGuidelinesDialog>(main)!!
        LoggedIn.click(guide.requireView().findViewById(R.id.understood))
        // The guidelines dialog must leave the fragment manager before the check below, or isAdded
        // on the edit screen would prove nothing.
        LoggedIn.waitUntil("guidelines closed") { !guide.isAdded }
        // Closing the dialog must not pop the edit screen underneath it.
        assertTrue(edit.isAdded)
    }

    /**
     * Depth-first search in pre-order: the root comes first if its id matches, then each child
     * subtree in index order. An outer match therefore always precedes the matches nested inside
     * it, which the first() call above relies on.
     */
    private fun views(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    @Test
    fun finishingTheProfileStepExplainsPermissionsThenOpensTheApp() {
        val phone = "+12015559201"
        // Resumes a sign-up whose email and name are already saved and uploads a photo in the
        // given step; the second element of the returned pair is not needed.
        val (main, _) = resumeSignUp(phone, emailSaved(phone), nameSaved()) { uploadPhoto(it) }
        // The photo upload must have moved the flow on to the profile step before that screen can
        // be cast below.
        waitUntil(what = "photos/profile step") { main.shown() is FillProfileDetailFragment }
        AccountSteps.fcmToken()
        val edit = main.shown() as FillProfileDetailFragment
        waitUntil(what = "my photo loaded") { edit.arr_profile.orEmpty().any { it.url.isNotEmpty() } }
        // The text is set straight on the field, with no typing events.
        edit.requireView().findViewById<EditText>(R.id.id_edt_about_me)
            .setText("I like long walks by the river and good coffee with friends on Sundays.")
        // The done button belongs to the activity's toolbar, not to the fragment's view, so it is
        // looked up from the activity.
        main.findViewById<Toolbar>(R.id.toolbar).findViewById<View>(R.id.id_tv_done1).tap()
        waitUntil(what = "profile saved") { LoggedIn.shown<EditProfileSuccessDialog>(main)?.view != null }
        AccountSteps.loaded(main)
        LoggedIn.shown<EditProfileSuccessDialog>(main)!!.requireView().findViewById<View>(R.id.tv_continue).tap()

        waitUntil(what = "permissions explainer") { LoggedIn.shown<DialogFragmentAllowPermissions>(main)?.view != null }
        val explainer = LoggedIn.shown<DialogFragmentAllowPermissions>(main)!!
        // Not cancelable, so back or an outside touch cannot skip it; only the okay button leads
        // on.
        assertFalse(explainer.isCancelable)
        explainer.requireView().findViewById<View>(R.id.tv_okay_).tap()
        waitUntil(what = "home screen") { main.shown() is MainTabFragment }
        assertFalse(explainer.isAdded)
        // By the time the home screen shows, the success dialog is gone as well as the explainer.
        assertEquals(null, LoggedIn.shown<EditProfileSuccessDialog>(main))
    }
}

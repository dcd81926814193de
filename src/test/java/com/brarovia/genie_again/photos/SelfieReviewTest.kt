/*
 * Checks what happens when the automatic check rejects a selfie during sign-up. Each test resumes
 * sign-up through the backend, picks a first photo, reaches the selfie step and answers the camera
 * intent with a coloured PNG. When the user asks for manual review,
 * `VerifyYourselfFragment.currentStatus` changes. Pausing and then resuming the activity through
 * its controller makes the screen show the review outcome. The fragment's static fields are reset
 * before each test, so no test sees state left by another.
 */
package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.dialogs.NotSelfieReadyDialog
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.signup.emailSaved
import com.brarovia.genie_again.signup.nameSaved
import com.brarovia.genie_again.signup.pngBytes
import com.brarovia.genie_again.signup.shown
import com.brarovia.genie_again.signup.startMain
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A selfie the automatic check rejects goes to manual review (SelfieRejectedDialog → proto/compareImages); the
 * answer (image/mturkListAssignments) is fetched when the user comes back to the selfie step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlatformMediaBitmap::class])
class SelfieReviewTest {
    @Before
    fun setUp() {
        // Gives each test a fresh backend to talk to.
        TestBackend.start()
        // These fields live on the fragment class, not on one instance, so they outlive a test.
        // Resetting them to status "0" with no popup showing stops one test's review state from
        // leaking into the next.
        VerifyYourselfFragment.currentStatus = "0"
        VerifyYourselfFragment.alreadyShowingPopup = false
    }

    /** Sign-up resumed at the photo step (as resumeAtPhotoStep), keeping the activity's controller; on to the selfie. */
    private fun selfieStep(phone: String, n: Int): ActivityController<MainActivity> {
        // Does the same work as resumeAtPhotoStep, step by step, because that helper keeps only
        // the activity and these tests need the controller to pause and resume it. The password is
        // built from the phone's last three digits. For example, "+12015550931" gives "pw-931".
        val login = TestBackend.post("auth/phone_Login",
            JSONObject().put("phone", phone).put("password", "pw-${phone.takeLast(3)}").put("authType", "phone"), "stub-phone:$phone")
        val token = login.getJSONObject("token").getString("accessToken")
        // Skips the promo-code step, then saves the email and name. The server then has the user
        // stopped just before the first photo.
        TestBackend.post("promoCode/skip", JSONObject(), token)
        for ((path, body) in listOf(emailSaved(phone), nameSaved())) TestBackend.post(path, body, token)
        val ctl = startMain()
        val main = ctl.get()
        // The activity is given the same phone credentials as the login above. It then reads the
        // saved state from the server and opens the step it names.
        main.authTypee = "phone"
        main.checkSavedStateFromServer("Bearer stub-phone:$phone",
            JSONObject().put("phone", phone).put("password", "pw-${phone.takeLast(3)}").put("authType", "phone"))
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        pickFirstPhoto(main, n)
        main.findViewById<View>(R.id.id_tv_next_add_photo_option).tap()
        waitUntil(what = "selfie step") { main.shown() is VerifyYourselfFragment }
        return ctl
    }

    /**
     * The camera is answered by writing the picture to the Uri the app passed in EXTRA_OUTPUT, so
     * the result intent carries no data. The colour in [rgb] sets the picture's pixels.
     */
    private fun takeSelfie(main: MainActivity, rgb: Int) {
        main.findViewById<View>(R.id.ready).tap()
        answerStartedActivity(main, MediaStore.ACTION_IMAGE_CAPTURE) { sent ->
            mediaImage(0, pngBytes(rgb), sent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)
            Intent()
        }
    }

    /**
     * Only dialogs still added count. If several were shown, the last one wins.
     */
    private fun rejected(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<SelfieRejectedDialog>().lastOrNull { it.isAdded }

    /**
     * Uses the same rule as rejected, for the white-background alert that holds the app's
     * messages.
     */
    private fun alert(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<AlertDialogWithWhiteBackground>().lastOrNull { it.isAdded }

    /** The user asks for a manual review of the rejected selfie, closes the notice, leaves the app and comes back. */
    private fun askManualReviewAndComeBack(ctl: ActivityController<MainActivity>) {
        val main = ctl.get()
        // Waits until the dialog has built its view, because requireView() would throw before
        // then.
        waitUntil(what = "rejected") { rejected(main)?.view != null }
        val dialog = rejected(main)!!.requireView()
        assertEquals("Selfie does not contain the required hand pose", dialog.findViewById<TextView>(R.id.error_msg).text.toString())
        dialog.findViewById<View>(R.id.manual_verify_btn_selfie).tap()
        // Only the start of the message is compared, so any text after it doesn't matter.
        waitUntil(what = "sent for review") { alert(main)?.arguments?.getString("message")?.startsWith("Your image has been sent for manual verification") == true }
        // Sending the selfie for review sets the shared status to "2". The other tests rely on
        // that value while the review is pending.
        assertEquals("2", VerifyYourselfFragment.currentStatus)
        alert(main)!!.requireView().findViewById<View>(R.id.tv_okay).tap()
        // Walks the activity through leaving and coming back. Returning is what makes the screen
        // ask for the review's answer.
        ctl.pause().stop().start().resume()
    }

    @Test
    fun selfieRejectedByTheCheckIsApprovedInManualReview() {
        val ctl = selfieStep("+12015550931", 931)
        val main = ctl.get()
        // Only the phone and this colour differ from the next test. After manual review one leads
        // to acceptance and the other to rejection.
        takeSelfie(main, 0x303030)
        askManualReviewAndComeBack(ctl)
        waitUntil(what = "accepted") { alert(main)?.arguments?.getString("message") == "Your image has been accepted" }
        alert(main)!!.requireView().findViewById<View>(R.id.tv_okay).tap()
        waitUntil(what = "next sign-up step") { main.shown() is NameAndGenderFragment }
    }

    @Test
    fun selfieRejectedInManualReviewSaysSo() {
        val ctl = selfieStep("+12015550932", 932)
        val main = ctl.get()
        takeSelfie(main, 0x000000)
        askManualReviewAndComeBack(ctl)
        waitUntil(what = "rejected in review") {
            alert(main)?.arguments?.getString("message") == "The image you had sent for manual verification has been rejected"
        }
        // A rejection in review leaves the status at "3", not "2".
        assertEquals("3", VerifyYourselfFragment.currentStatus)
    }

    @Test
    fun comingBackWithoutASelfieRemindsToTakeOne() {
        val ctl = selfieStep("+12015550933", 933)
        // No selfie was taken here, so coming back shows a reminder instead of asking for a review
        // answer.
        ctl.pause().stop().start().resume()
        waitUntil(what = "reminder") { ctl.get().supportFragmentManager.fragments.any { it is NotSelfieReadyDialog && it.isAdded } }
    }

    @Test
    fun answeringNoToLeavingKeepsThePendingReview() {
        val ctl = selfieStep("+12015550934", 934)
        val main = ctl.get()
        takeSelfie(main, 0x303030)
        waitUntil(what = "rejected") { rejected(main)?.view != null }
        // Unlike askManualReviewAndComeBack, the error text is not checked; only the review
        // request is made.
        rejected(main)!!.requireView().findViewById<View>(R.id.manual_verify_btn_selfie).tap()
        waitUntil(what = "sent for review") { alert(main)?.arguments?.getString("message")?.startsWith("Your image has been sent for manual verification") == true }
        alert(main)!!.requireView().findViewById<View>(R.id.tv_okay).tap()
        main.findViewById<View>(R.id.close).tap()
        waitUntil(what = "exit question") { alert(main)?.arguments?.getString("message")?.startsWith("Are you sure you want to exit this page.") == true }
        // Cancel answers no to leaving the page. The pending status "2" must survive this, and the
        // acceptance must still arrive after the next resume.
        alert(main)!!.requireView().findViewById<View>(R.id.tv_cancel).tap()
        assertEquals("2", VerifyYourselfFragment.currentStatus)
        ctl.pause().stop().start().resume()
        waitUntil(what = "accepted") { alert(main)?.arguments?.getString("message") == "Your image has been accepted" }
    }
}

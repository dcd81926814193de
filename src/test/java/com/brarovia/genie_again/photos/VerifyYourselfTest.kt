/*
 * Checks the selfie step that follows the first photo. Each test resumes sign-up at the photo step
 * and picks a gallery photo. It taps Next to reach VerifyYourselfFragment, then does one of three
 * things. It answers the camera intent with a picture written to EXTRA_OUTPUT, or taps close and
 * answers the exit question, or draws the screen twice to show that the photo step beneath stays
 * hidden.
 */
package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.signup.backendUser
import com.brarovia.genie_again.signup.shown
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** After the first photo the user takes a selfie copying the pose; it is accepted and sign-up goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlatformMediaBitmap::class])
class VerifyYourselfTest {
    @Before
    fun setUp() = TestBackend.start()

    /**
     * Returns the activity together with the user's token, so a test can read the backend record.
     */
    private fun verifyStep(phone: String, n: Int): Pair<MainActivity, String> {
        val (main, token) = resumeAtPhotoStep(phone)
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        pickFirstPhoto(main, n)
        main.findViewById<View>(R.id.id_tv_next_add_photo_option).tap()
        waitUntil(what = "selfie step") { main.shown() is VerifyYourselfFragment }
        return main to token
    }

    /**
     * Takes the last alert in the fragment list and doesn't check isAdded, so a closed alert that
     * is still listed would be returned.
     */
    private fun alert(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<AlertDialogWithWhiteBackground>().lastOrNull()

    @Test
    fun selfieFromTheCameraIsAcceptedAndSignUpGoesOn() {
        val (main, token) = verifyStep("+12015550901", 901)
        main.findViewById<View>(R.id.ready).tap()
        // The camera app writes the picture where the app asked (EXTRA_OUTPUT).
        answerStartedActivity(main, MediaStore.ACTION_IMAGE_CAPTURE) { sent ->
            val out = sent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // Writes a solid-colour PNG to the Uri the app asked for. The empty result intent
            // follows, as a camera app returns.
            mediaImage(0, com.brarovia.genie_again.signup.pngBytes(0x996633), out)
            Intent()
        }
        waitUntil(what = "accepted") { alert(main)?.arguments?.getString("message") == "Your image has been accepted" }
        // The accepted selfie is saved on the user's backend record with a non-empty url.
        assertTrue(backendUser(token).getJSONObject("selfieImage").getString("url").isNotEmpty())
        alert(main)!!.requireView().findViewById<View>(R.id.tv_okay).tap()
        waitUntil(what = "next sign-up step") { main.shown() is NameAndGenderFragment }
    }

    @Test
    fun leavingTheSelfieStepAsksFirstAndYesGoesBackToThePhoto() {
        val (main, _) = verifyStep("+12015550902", 902)
        main.findViewById<View>(R.id.close).tap()
        assertTrue(alert(main)!!.requireArguments().getString("message")!!.startsWith("Are you sure you want to exit this page."))
        // Tapping okay answers yes to leaving, which returns to the photo step.
        alert(main)!!.requireView().findViewById<View>(R.id.tv_okay).tap()
        waitUntil(what = "photo step again") { main.shown() is UploadPhotoFragment }
    }

    @Test
    fun theSelfieStepHidesThePhotoStepBeneath() {
        val (main, _) = verifyStep("+12015550903", 903)
        // The photo step ("Choose from gallery", "Take photo", the terms) stays beneath the selfie step: hiding it
        // changes nothing on the screen when the selfie step covers it.
        fun screen() = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
            .also { main.window.decorView.draw(Canvas(it)) }
        val shown = screen()
        // Hides only the photo step beneath. If any of it showed through the selfie step, the
        // second drawing would differ from the first.
        main.supportFragmentManager.fragments.filterIsInstance<UploadPhotoFragment>().single().requireView().visibility = View.INVISIBLE
        assertTrue("the photo step shows through the selfie step", shown.sameAs(screen()))
    }
}

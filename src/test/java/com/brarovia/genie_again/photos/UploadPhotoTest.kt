package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.signup.backendUser
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.signup.shown
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.waitUntil
import com.brarovia.genie_again.utils.ProgressDialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 8: at the first-photo step of sign-up the user picks a photo from the gallery; it is uploaded and approved, and Next leads to the selfie step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlatformMediaBitmap::class])
class UploadPhotoTest {
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun photoFromGalleryIsUploadedAndNextLeadsToVerifyYourself() {
        val (main, token) = resumeAtPhotoStep("+12015550801")
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        val next = main.findViewById<View>(R.id.id_tv_next_add_photo_option)
        assertFalse(next.isEnabled)

        pickFirstPhoto(main, 801)
        assertEquals(1, backendUser(token).getJSONArray("images").length())
        waitUntil(what = "loader closed") { main.supportFragmentManager.fragments.none { it is ProgressDialogUtils } }

        next.tap()
        waitUntil(what = "selfie step") { main.shown() is VerifyYourselfFragment }
    }

    @Test
    fun unreadablePickIsReportedAndNothingIsUploaded() {
        val (main, token) = resumeAtPhotoStep("+12015550802")
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        allowPhotos()
        main.findViewById<View>(R.id.id_tv_choose_from_gallery).tap()
        answerStartedActivity(main, Intent.ACTION_CHOOSER) { Intent().setData(Uri.fromFile(File(main.cacheDir, "gone.png"))) }
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().contains("Unable to fetch selected file, Please select file from diffrent location"))
        assertFalse(main.findViewById<View>(R.id.id_tv_next_add_photo_option).isEnabled)
        assertTrue(backendUser(token).optJSONArray("images")?.length() ?: 0 == 0)
    }
}

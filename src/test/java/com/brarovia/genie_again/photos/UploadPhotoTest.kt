/*
 * Checks the first-photo step of sign-up, driven through Robolectric against the test backend. The
 * main test picks a gallery photo and sees it stored on the backend, then follows Next to the
 * selfie step. Other tests cover an unreadable pick, a camera permission denied in the permission
 * activity, and a manual-review rejection passed in through the fragment's arguments. One test
 * reads picked items through a small content provider defined in this file. It checks that a
 * media-store row gives a file path and that a document row gives null.
 */
package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.signup.backendUser
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.signup.shown
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.waitUntil
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.PickPictureUtils
import android.database.MatrixCursor
import android.database.Cursor
import android.content.ContentProvider
import android.content.ContentValues
import android.provider.MediaStore
import android.provider.OpenableColumns
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.karumi.dexter.DexterActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** At the first-photo step of sign-up the user picks a photo from the gallery; it is uploaded and approved, and Next leads to the selfie step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlatformMediaBitmap::class])
class UploadPhotoTest {
    /**
     * Each test starts the backend again, and each uses its own phone number, so each gets its own
     * user.
     */
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun photoFromGalleryIsUploadedAndNextLeadsToVerifyYourself() {
        val (main, token) = resumeAtPhotoStep("+12015550801")
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        val next = main.findViewById<View>(R.id.id_tv_next_add_photo_option)
        // Next stays disabled until a photo has been approved.
        assertFalse(next.isEnabled)

        pickFirstPhoto(main, 801)
        // Coming back to the step with no picture yet is no failed load.
        assertFalse(LoggedIn.toasts().toString(), LoggedIn.toasts().any { "internet may be slow" in it })
        // Exactly one image is on the user's backend record after the pick.
        assertEquals(1, backendUser(token).getJSONArray("images").length())
        // Waits for the progress dialog to go away before tapping Next.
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
        // No file exists at this Uri and no input stream is registered for it, so the picture
        // can't be read.
        answerStartedActivity(main, Intent.ACTION_CHOOSER) { Intent().setData(Uri.fromFile(File(main.cacheDir, "gone.png"))) }
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().contains("Unable to fetch selected file, Please select file from diffrent location"))
        assertFalse(main.findViewById<View>(R.id.id_tv_next_add_photo_option).isEnabled)
        // optJSONArray treats a missing "images" key the same as an empty array, which counts as
        // zero.
        assertTrue(backendUser(token).optJSONArray("images")?.length() ?: 0 == 0)
    }

    @Test
    fun takePhotoDeniedTellsWhy() {
        val (main, _) = resumeAtPhotoStep("+12015550803")
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        // Without allowPhotos, tapping Take photo starts the permission activity instead of the
        // camera.
        main.findViewById<View>(R.id.id_tv_take_photo).tap()
        val app = RuntimeEnvironment.getApplication()
        // Drains the activities the app started until it finds the permission activity. first()
        // throws if the sequence ends without one.
        val prompt = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == DexterActivity::class.java.name }
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, prompt).setup().get()
        // Translucent, as on a phone: the photo step behind it stays in view (paused, not stopped), so it can still show an alert.
        val style = dexter.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        assertTrue(style.getBoolean(0, false))
        val asked = shadowOf(dexter).lastRequestedPermission
        // The denial is recorded in the app's shadow before the result is delivered, so a later
        // permission check also reports it as denied.
        shadowOf(app).denyPermissions(*asked.requestedPermissions)
        // The result is delivered by hand, with one PERMISSION_DENIED for each permission that was
        // asked for.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil(what = "the alert") { main.supportFragmentManager.fragments.any { it is AlertDialogWithWhiteBackground } }
        assertEquals("Unable to process because you denied permission...",
            main.supportFragmentManager.fragments.filterIsInstance<AlertDialogWithWhiteBackground>().single().requireView().findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun manualReviewRejectionFromTheArgumentsShowsTheRejection() {
        val (main, _) = resumeAtPhotoStep("+12015550804")
        waitUntil(what = "photo step") { main.shown() is UploadPhotoFragment }
        val step = main.shown() as UploadPhotoFragment
        // Writes a response code and a user JSON straight into the fragment's arguments, then
        // calls the check directly. This runs the branch without a server round trip.
        step.requireArguments().putInt("responseCode", 5)
        step.requireArguments().putString("user", """{"images":[],"manual_verify":{"url":"https://example.com/a.png","AI_status":"1","mTurk_status":"1"}}""")
        step.checkCondtionsReceivedFromArguments()
        // Waits for the dialog's view, then reads the error text the dialog was given in its
        // arguments.
        waitUntil(what = "the rejection") { main.supportFragmentManager.fragments.any { it is SelfieRejectedDialog && it.view != null } }
        assertEquals("This image does not meet Genie image guidelines",
            main.supportFragmentManager.fragments.filterIsInstance<SelfieRejectedDialog>().single().requireArguments().getString("error_msg"))
    }

    @Test
    fun aPickWithoutAFilePathColumnGivesNoPath() {
        // Registers Picks under the authority "picks", which the two Uris below point at.
        Robolectric.setupContentProvider(Picks::class.java, "picks")
        val pick = PickPictureUtils(RuntimeEnvironment.getApplication())
        // A media path gets a row with the DATA column. "804" becomes "/sdcard/DCIM/804.jpg".
        assertEquals("/sdcard/DCIM/804.jpg", pick.getRealPathFromURI(Uri.parse("content://picks/media/804")))
        // A document row has no DATA column, so no path can be found and null comes back.
        assertNull(pick.getRealPathFromURI(Uri.parse("content://picks/document/805")))
    }

    /** A picked item's row: a media store row has the file path; a document picker's row has only name and size. */
    class Picks : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, where: String?, args: Array<out String>?) = 0
        /**
         * The first path segment picks the shape of the row, and the last segment names the file.
         * Any projection, filter or sort passed in is ignored.
         */
        override fun query(uri: Uri, projection: Array<out String>?, where: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.pathSegments[0] == "media") MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf<Any>("/sdcard/DCIM/${uri.lastPathSegment}.jpg")) }
            else MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("${uri.lastPathSegment}.jpg", 1234L)) }
    }
}

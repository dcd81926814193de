/*
 * Tests of the Edit profile photo grid against the test backend: a photo is added from the
 * gallery, deletion is confirmed or refused, and bitmap targets upload after a multi-pick. Each
 * test logs in a fresh phone number, opens Edit profile from the side navigation and waits until
 * the user's photos reach the fragment. Uploads finish asynchronously, so results are polled with
 * `waitUntil`, either on the backend's stored `images` or on the fragment's `arr_profile`. Grid
 * cells exist only after `slot` forces a measure and layout pass.
 */
package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.account.AccountSteps
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.activities.GalleryActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.ImageDeletionConfirmation
import com.brarovia.genie_again.fragments.signup.FillProfileBitmapTarget
import com.brarovia.genie_again.fragments.signup.FillProfileSecondBitmapTarget
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/** In Edit profile the user adds a photo from the gallery and deletes one; Done saves the grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManagePhotosTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun editProfile(phone: String): Triple<LoggedIn, MainActivity, FillProfileDetailFragment> {
        val user = LoggedIn.login(phone)
        AccountSteps.fcmToken()
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.editProfile)
        val edit = LoggedIn.shown<FillProfileDetailFragment>(main)!!
        // Waiting for an entry with a non-empty url ensures the grid shows the stored photo before
        // any slot is touched.
        LoggedIn.waitUntil("my photos loaded") { edit.arr_profile.orEmpty().any { it.url.isNotEmpty() } }
        return Triple(user, main, edit)
    }

    private fun slot(edit: FillProfileDetailFragment, i: Int): View {
        val grid = edit.requireView().findViewById<RecyclerView>(R.id.id_rv_profile)
        // The grid is measured and laid out by hand, 1080 px wide and at most 3000 px tall, so
        // RecyclerView creates holders; one not laid out comes back null and `!!` fails.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        return grid.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the photo list the backend has stored for the user, not what the grid shows.
     */
    private fun images(user: LoggedIn) = LoggedIn.settings(user).getJSONArray("images")

    @Test
    fun photoAddedFromTheGalleryAndTheFirstDeletedAreSavedWithDone() {
        val (user, main, edit) = editProfile("+4915557014001")
        // Kept so the end of the test can show this photo was the one removed.
        val first = images(user).getJSONObject(0).getString("url")

        allowPhotos()
        LoggedIn.click(slot(edit, 1).findViewById(R.id.profilePic))
        // The photo sheet; a loader's plain dialog may have opened after it.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().listView
        // The row is found by its label rather than by position.
        val library = (0 until sheet.adapter.count).first { sheet.adapter.getItem(it).toString() == "Choose from Library" }
        // The row's child view is taken at the adapter index, which expects the list to show its
        // rows from index 0.
        sheet.performItemClick(sheet.getChildAt(library), library, library.toLong())
        LoggedIn.idle()
        answerStartedActivity(main, GalleryActivity::class.java.name) {
            Intent().putStringArrayListExtra("GALLERY_IMAGES", arrayListOf(mediaImage(1401).toString()))
        }
        LoggedIn.waitUntil("second photo uploaded") { images(user).length() == 2 }
        // The backend holding two photos does not mean the grid does, so both are awaited.
        LoggedIn.waitUntil("second photo in the grid") { edit.arr_profile.orEmpty().count { it.url.startsWith("https://") } == 2 }

        LoggedIn.click(slot(edit, 0).findViewById(R.id.iv_delete_image))
        val confirm = checkNotNull(LoggedIn.shown<ImageDeletionConfirmation>(main)) { "no confirmation: " + LoggedIn.fragments(main) }
        LoggedIn.click(confirm.requireView().findViewById(R.id.tv_okay))
        // Nothing is saved before Done; only after it does the backend count drop to 1.
        LoggedIn.click(main.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.id_tv_done1))
        LoggedIn.waitUntil("saved") { images(user).length() == 1 }
        assertNotEquals(first, images(user).getJSONObject(0).getString("url"))
    }

    @Test
    fun theOnlyPhotoCannotBeDeleted() {
        val (_, main, edit) = editProfile("+4915557014002")
        LoggedIn.click(slot(edit, 0).findViewById(R.id.iv_delete_image))
        val alert = LoggedIn.shown<BasicAlertDialog>(main)!!
        // The message is read from the dialog fragment's arguments rather than from its views.
        assertEquals("Genie requires you to have atleast 1 image. You can delete the last image by uploading another image and then deleting.",
            alert.requireArguments().getString("message"))
    }

    @Test
    fun photosPickedTogetherAreUploadedWhenOneFailsToLoad() {
        val (user, _, edit) = editProfile("+4915557014003")
        // A static field, so its value is shared with every fragment instance and stays set after
        // this test.
        FillProfileDetailFragment.updateImagePosition = 1
        // The same list and failure counter are given to both targets below, so each callback sees
        // what the other recorded.
        val loaded = Ref.ObjectRef<ArrayList<Bitmap>>().apply { element = ArrayList() }
        val picked = arrayListOf(mediaImage(1403).toString(), mediaImage(1404, null).toString())
        val failed = Ref.IntRef()
        val png = com.brarovia.genie_again.signup.pngBytes()
        // One target succeeds and one fails, and the loaded photo is still uploaded: the stored
        // count goes from 1 to 2.
        FillProfileBitmapTarget(loaded, picked, edit, failed).onResourceReady(BitmapFactory.decodeByteArray(png, 0, png.size), null)
        FillProfileBitmapTarget(loaded, picked, edit, failed).onLoadFailed(null)
        LoggedIn.waitUntil("the loaded photo uploaded") { images(user).length() == 2 }
        val loadedSecond = Ref.ObjectRef<ArrayList<Bitmap>>().apply { element = ArrayList() }
        val failedSecond = Ref.IntRef()
        // The order is reversed here, failure before success, with fresh shared state; the count
        // then goes from 2 to 3.
        FillProfileSecondBitmapTarget(loadedSecond, picked, edit, failedSecond).onLoadFailed(null)
        FillProfileSecondBitmapTarget(loadedSecond, picked, edit, failedSecond).onResourceReady(BitmapFactory.decodeByteArray(png, 0, png.size), null)
        LoggedIn.waitUntil("the second target's loaded photo uploaded") { images(user).length() == 3 }
    }
}

package com.brarovia.genie_again.photos

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.view.View
import admin.com.genie_dating_app.R
import com.brarovia.genie_again.signup.tap
import com.brarovia.genie_again.signup.waitUntil
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.signup.emailSaved
import com.brarovia.genie_again.signup.nameSaved
import com.brarovia.genie_again.signup.pngBytes
import com.brarovia.genie_again.signup.resumeSignUp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/**
 * A user who left sign-up at the first photo (email and name given, no photo yet): the phone login resumes at the
 * photo step (registrationCode 4). Returns the activity and the user's token.
 */
fun resumeAtPhotoStep(phone: String): Pair<MainActivity, String> = resumeSignUp(phone, emailSaved(phone), nameSaved())

/** The person allows the app to read their pictures and use the camera. */
fun allowPhotos() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

/** A picture in the device's media store, as a gallery or the camera hands it back: a content Uri to its bytes. */
fun mediaImage(n: Int, bytes: ByteArray? = pngBytes(), uri: Uri = Uri.parse("content://media/external/images/media/$n")): Uri {
    if (bytes != null) shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        .registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
    return uri
}

/**
 * The person answers the activity the app started for a result with [action] (an intent action or an activity class
 * name: gallery chooser, camera, picker) with [result], made from the intent the app sent.
 */
fun answerStartedActivity(main: Activity, action: String, result: (Intent) -> Intent) {
    val shadow = shadowOf(main)
    var started = shadow.nextStartedActivityForResult
    while (started != null && started.intent.action != action && started.intent.component?.className != action) started = shadow.nextStartedActivityForResult
    checkNotNull(started) { "no activity was started for $action" }
    shadow.receiveResult(started.intent, Activity.RESULT_OK, result(started.intent))
}

/** At the photo step: the person picks a readable photo from the gallery and waits until it is approved. */
fun pickFirstPhoto(main: MainActivity, n: Int) {
    allowPhotos()
    main.findViewById<View>(R.id.id_tv_choose_from_gallery).tap()
    answerStartedActivity(main, Intent.ACTION_CHOOSER) { Intent().setData(mediaImage(n)) }
    waitUntil(what = "photo approved") { main.findViewById<View>(R.id.id_tv_next_add_photo_option).isEnabled }
}

/**
 * MediaStore.Images.Media.getBitmap as the platform has it: it reads the picture behind the Uri. (Robolectric's own
 * returns a blank bitmap without opening the Uri, so a picture that cannot be read would look readable.)
 */
@Implements(MediaStore.Images.Media::class)
class PlatformMediaBitmap {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}

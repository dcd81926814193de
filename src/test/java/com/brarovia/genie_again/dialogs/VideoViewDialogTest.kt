package com.brarovia.genie_again.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.fragments.others.MyVideoViewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen GIF dialog (MyVideoViewFragment) that closes itself after 2.5 seconds. */
@RunWith(RobolectricTestRunner::class)
class VideoViewDialogTest {

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theGifDialogClosesItselfEvenIfTheAppWentToTheBackgroundOrRotated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MyVideoViewFragment().show(host.get().supportFragmentManager, "gif")
        pass(1000)
        // Home pressed a second in: the timer ends while the app is in the background.
        host.pause().stop()
        pass(2000)
        host.start().resume()
        pass(2600)
        assertTrue(host.get().supportFragmentManager.fragments.none { it is MyVideoViewFragment })
        // Rotated a second in: the first copy's timer ends after it is gone; the new copy closes itself.
        MyVideoViewFragment().show(host.get().supportFragmentManager, "gif")
        pass(1000)
        host.recreate()
        pass(2600)
        assertTrue(host.get().supportFragmentManager.fragments.none { it is MyVideoViewFragment })
    }
}

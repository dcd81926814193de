/*
 * Checks setSafeClickListener's guard on the shadowed clock: a first tap fires, one 300 ms later
 * is dropped, and one 450 ms after the first fires. So the window lies between 300 and 450 ms, and
 * a dropped tap does not restart it.
 */
package com.brarovia.genie_again.utils

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafeClickListenerTest {

    @Test
    fun secondTapInsideTheIntervalIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var fired = 0
        view.setSafeClickListener { fired++ }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        view.performClick()
        assertEquals(1, fired)
        ShadowSystemClock.advanceBy(Duration.ofMillis(150))
        view.performClick()
        assertEquals(2, fired)
    }
}

/*
 * Drives the RealLife tab in a Robolectric process that is reset before each test. One test signs
 * up and logs in a user, then opens the main screen on KISMET without setting up a Bluetooth LE
 * device. It then reads the title and message of the alert that appears. The other test asks the
 * main activity's blinkMainTab to blink twice and checks the animation set on the tab fragment
 * each time.
 */
package com.brarovia.genie_again.meet

import admin.com.genie_dating_app.R
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** RealLife needs Bluetooth LE advertising and scanning; here only the device check before it runs and the blink of its tab. */
@RunWith(RobolectricTestRunner::class)
class RealLifeTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    @Test
    fun deviceWithoutBleIsToldRealLifeIsNotSupported() {
        login(signUp("+4915553200001", "Ben Bork", "Male"))
        val main = open("KISMET").get()
        // The wait checks for the alert's view, not just the fragment, because requireView on the
        // next line throws while the view is still missing.
        waitUntil("the not-supported alert") { shown<BasicAlertDialog>(main)?.view != null }
        val alert = shown<BasicAlertDialog>(main)!!.requireView()
        assertEquals("Not Supported", alert.findViewById<TextView>(R.id.text_view_title).text.toString())
        assertEquals("RealLife module requires BLE whereas BLE is not supported by your device",
            alert.findViewById<TextView>(R.id.message_text_view).text.toString())
    }

    @Test
    fun theRealLifeTabBlinksEachTimeItIsAskedTo() {
        val main = login(signUp("+4915553200011", "Bea Bork", "Female")).get()
        val tabs = shown<MainTabFragment>(main)!!
        for (n in 1..2) {
            // The uptime is taken before each request, so startTime > asked shows the animation
            // belongs to this round and is not the previous round's animation still attached to
            // the tab.
            val asked = SystemClock.uptimeMillis()
            main.blinkMainTab!!.blinkTab()
            // Advancing the main looper by 5 s of fake time lets the blink run to its end, which
            // hasEnded then checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
            val blink = tabs.animation
            assertTrue("blink $n started", blink != null && blink.startTime > asked)
            assertTrue("blink $n over", blink!!.hasEnded())
        }
    }
}

package com.brarovia.genie_again.meet

import admin.com.genie_dating_app.R
import android.widget.TextView
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RealLife needs Bluetooth LE advertising and scanning; here only the device check before it runs. */
@RunWith(RobolectricTestRunner::class)
class RealLifeTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    @Test
    fun deviceWithoutBleIsToldRealLifeIsNotSupported() {
        login(signUp("+4915553200001", "Ben Bork", "Male"))
        val main = open("KISMET").get()
        waitUntil("the not-supported alert") { shown<BasicAlertDialog>(main)?.view != null }
        val alert = shown<BasicAlertDialog>(main)!!.requireView()
        assertEquals("Not Supported", alert.findViewById<TextView>(R.id.text_view_title).text.toString())
        assertEquals("RealLife module requires BLE whereas BLE is not supported by your device",
            alert.findViewById<TextView>(R.id.message_text_view).text.toString())
    }
}

/*
 * Checks which sightings reach the Live page and what an empty search offers. In the first test
 * three users are seen: one of the logged-in user's own gender, one who saved kismatconnection
 * false, and one who fits. Only the fitting user may reach a slot and
 * AdvertiseDeviceService.displayArray, while the same-gender user lands in
 * genderRestrictedArrayList. The second test lets 31 s of fake time pass with no sighting. It then
 * taps Refresh with the adapter off and follows the Bluetooth-is-off dialog to the enable request.
 */
package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import com.brarovia.genie_again.fragments.dialogs.BluetoothIsOffDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.nearby.RealLifeDiscoveryTest.Companion.slotOf
import com.brarovia.genie_again.services.AdvertiseDeviceService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules of RealLife discovery: who a nearby scan may show, and an empty search with Bluetooth switched off. */
@RunWith(RobolectricTestRunner::class)
class RealLifeRulesTest {

    @Before
    fun setUp() = Nearby.freshProcess()

    @Test
    fun onlyNearbyUsersOfTheShownGenderWithRealLifeOnAppear() {
        val me = signUp("+4915558321001", "Karl Kreis", "Male")
        val fits = signUp("+4915558321002", "Fiona Fit", "Female")
        val man = signUp("+4915558321003", "Max Mann", "Male")
        val off = signUp("+4915558321004", "Olga Off", "Female")
        // This user switches RealLife off through the backend before anyone logs in.
        off.post("users/saveSettings", JSONObject().put("kismatconnection", false).put("source", "kismet"))
        Nearby.device()
        login(me)
        val main = open("KISMET").get()
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }

        // All three sightings are handed to the scan callback before any wait begins.
        Nearby.peerSeen(man.num, "5C:F3:70:00:00:03")
        Nearby.peerSeen(off.num, "5C:F3:70:00:00:04")
        Nearby.peerSeen(fits.num, "5C:F3:70:00:00:02")
        val kismet = shown<KismetFragment>(main)!!
        waitUntil("the fitting user on the Live page") { slotOf(kismet, fits.num) != null }
        // genderRestrictedArrayList and displayArray are static on AdvertiseDeviceService and are
        // read directly.
        waitUntil("the man kept off screen") { AdvertiseDeviceService.genderRestrictedArrayList.contains(man.num) }
        assertNull(slotOf(kismet, man.num))
        assertNull(slotOf(kismet, off.num))
        // displayArray must hold exactly the fitting user, so neither excluded user was added to
        // it.
        assertEquals(listOf(fits.num), AdvertiseDeviceService.displayArray.map { it.userID })
    }

    @Test
    fun anEmptySearchOffersRefreshWhichAsksForBluetoothWhenItIsOff() {
        Nearby.device()
        login(signUp("+4915558321005", "Ede Einsam", "Male"))
        val main = open("KISMET").get()
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }

        // The 30 s search finds nobody.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // The toast after 31 s shows that the search ended empty and was reported.
        assertTrue(toasts().any { it.contains("Sorry, currently there are no Genie users nearby you. Please check your history") })
        val refresh = shown<KismetFragment>(main)!!.requireView().findViewById<View>(R.id.btn_refresh)
        assertEquals(View.VISIBLE, refresh.visibility)

        // Bluetooth goes off only in the adapter shadow, with no state-change broadcast, so it is
        // Refresh that has to find the adapter off.
        shadowOf(Nearby.adapter()).setEnabled(false)
        // performClick returns true only when Refresh has a listener.
        assertTrue(refresh.performClick())
        waitUntil("the Bluetooth-is-off dialog") { shown<BluetoothIsOffDialog>(main)?.view != null }
        // 1.6 s of fake time passes before Okay is tapped, and the tap must reach a listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertTrue(shown<BluetoothIsOffDialog>(main)!!.requireView().findViewById<View>(R.id.tv_okay).performClick())
        // Okay has the main activity ask for Bluetooth to be enabled through
        // startActivityForResult.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).nextStartedActivityForResult.intent.action)
    }
}

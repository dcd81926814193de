package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.ImageView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.models.UserModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 32: the RealLife page starts the nearby service, which finds a user over Bluetooth LE and shows them on the Live page. */
@RunWith(RobolectricTestRunner::class)
class RealLifeDiscoveryTest {

    @Before
    fun setUp() = Nearby.freshProcess()

    companion object {
        /** The slot of the Live page that shows the user [userId]. */
        fun slotOf(kismet: KismetFragment, userId: String): ImageView? =
            (1..24).map { kismet.requireView().findViewById<ImageView>(kismet.resources.getIdentifier("img$it", "id", kismet.requireContext().packageName)) }
                .firstOrNull { (it?.getTag(R.id.img1) as? UserModel)?.userID == userId }
    }

    @Test
    fun aUserNearbyAppearsOnTheLivePage() {
        val me = signUp("+4915558320001", "Nils Nord", "Male")
        val peer = signUp("+4915558320002", "Nora Near", "Female")
        Nearby.device()
        login(me)
        val main = open("KISMET").get()
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
        assertTrue(service.intents.any { it.getBooleanExtra("START_CORE", false) })
        // The phone advertises the app's service for the others to find.
        assertTrue(shadowOf(Nearby.adapter().bluetoothLeAdvertiser).advertisementRequestCount > 0)

        Nearby.peerSeen(peer.num, "5C:F3:70:11:22:33")
        val kismet = shown<KismetFragment>(main)!!
        waitUntil("the peer on the Live page") { slotOf(kismet, peer.num) != null }
        assertEquals(View.VISIBLE, slotOf(kismet, peer.num)!!.visibility)
        // The encounter is in the RealLife history on the backend.
        waitUntil("the encounter recorded") {
            me.post("users/viewhistorylocation", JSONObject().put("friendId", peer.num)).optString("first_seen") != ""
        }
    }
}

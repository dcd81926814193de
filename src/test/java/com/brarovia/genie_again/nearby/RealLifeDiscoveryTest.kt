/*
 * Checks discovery end to end on the KISMET screen. The Nearby helpers run AdvertiseDeviceService
 * and feed built BLE advertisements to its scan callback. slotOf finds which of the Live page's
 * img1 to img24 views holds a given user, by the UserModel stored under the R.id.img1 tag. One
 * test fills ten slots in sighting order and pages with More. The other likes a user from the
 * bubble's dialog and checks the refreshed card.
 */
package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.UserLongPressDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.account.LoggedIn.Companion.click
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.models.UserModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The RealLife page starts the nearby service, which finds a user over Bluetooth LE and shows them on the Live page. */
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
        // Each check hands pending start intents to the service before looking for a registered
        // scan callback.
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
        assertTrue(service.intents.any { it.getBooleanExtra("START_CORE", false) })
        // The phone advertises the app's service for the others to find.
        assertTrue(shadowOf(Nearby.adapter().bluetoothLeAdvertiser).advertisementRequestCount > 0)

        val kismet = shown<KismetFragment>(main)!!
        val more = kismet.requireView().findViewById<TextView>(R.id.more)
        // With nobody seen yet, More is hidden.
        assertEquals(View.GONE, more.visibility)
        Nearby.peerSeen(peer.num, "5C:F3:70:11:22:33")
        waitUntil("the peer on the Live page") { slotOf(kismet, peer.num) != null }
        assertEquals(View.VISIBLE, slotOf(kismet, peer.num)!!.visibility)
        // The encounter is in the RealLife history on the backend.
        waitUntil("the encounter recorded") {
            // optString gives "" when first_seen is absent, so the wait ends once the backend has
            // a first sighting for this pair.
            me.post("users/viewhistorylocation", JSONObject().put("friendId", peer.num)).optString("first_seen") != ""
        }

        // Nine more come near, one after another: each takes the next slot, and More pages past the eighth.
        val all = listOf(peer) + (1..9).map { signUp("+49155583201%02d".format(it), "Nia Near$it", "Female") }
        // slots maps the first n users to the resource names of their slots; it fails if any of
        // them is not shown.
        fun slots(n: Int) = all.take(n).map { kismet.resources.getResourceEntryName(slotOf(kismet, it.num)!!.id) }
        // drop(1) skips the peer already shown, so i runs from 1 to 9 and gives each user its own
        // address ending in its hex index, for example i = 9 gives 5C:F3:70:11:23:09.
        for ((i, u) in all.withIndex().drop(1)) {
            Nearby.peerSeen(u.num, "5C:F3:70:11:23:%02X".format(i))
            waitUntil("${u.name} on the Live page") { slotOf(kismet, u.num) != null }
            // After the third user (i = 2), the slots are the first three in sighting order and
            // More is still hidden.
            if (i == 2) { assertEquals(listOf("img1", "img2", "img3"), slots(3)); assertEquals(View.GONE, more.visibility) }
        }
        assertEquals((1..10).map { "img$it" }, slots(10))
        assertEquals(View.VISIBLE, more.visibility)
        assertEquals("1 of 2", more.text.toString())
        // With ten users on the page, tapping More moves from 1 of 2 to the second page.
        click(more)
        assertEquals("2 of 2", more.text.toString())
    }

    /** After a Like from a bubble, the service refreshes that user and the bubble no longer offers the Like. */
    @Test
    fun aLikedUsersBubbleNoLongerOffersTheLike() {
        val me = signUp("+4915558320003", "Lutz Like", "Male")
        val peer = signUp("+4915558320004", "Lara Lind", "Female")
        Nearby.device()
        login(me)
        val main = open("KISMET").get()
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
        Nearby.peerSeen(peer.num, "5C:F3:70:11:22:44")
        val kismet = shown<KismetFragment>(main)!!
        waitUntil("the peer on the Live page") { slotOf(kismet, peer.num) != null }
        // dialog clicks the bubble and waits for UserLongPressDialog, so each call opens it anew;
        // the second call, after the like, reads a freshly built dialog.
        fun dialog(): View {
            click(slotOf(kismet, peer.num)!!)
            waitUntil("the user dialog") { shown<UserLongPressDialog>(main)?.view != null }
            return shown<UserLongPressDialog>(main)!!.requireView()
        }
        click(dialog().findViewById(R.id.layout_like))
        waitUntil("the like on the backend") {
            // The wait reads rightswipe of the first user in the backend's kismetLive answer for
            // the peer's id.
            me.post("users/kismetLive", JSONObject().put("ids", JSONArray().put(peer.num))).getJSONArray("users").getJSONObject(0).getBoolean("rightswipe")
        }
        // run hands over the start intents sent after the like, so the service can refresh that
        // user on the bubble.
        service.run()
        // The hard cast fails if the slot's tag is not a UserModel.
        waitUntil("the refreshed card on the bubble") { (slotOf(kismet, peer.num)!!.getTag(R.id.img1) as UserModel).rightswipe }
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.layout_like).visibility)
    }
}

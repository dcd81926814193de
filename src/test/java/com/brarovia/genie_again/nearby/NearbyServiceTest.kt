/*
 * Exercises the nearby service's reactions to system broadcasts, using the Nearby helpers for the
 * phone and for handing start intents to AdvertiseDeviceService. The Bluetooth tests destroy the
 * login activity, reopen on MAIN_TAB, drain the started activities and then broadcast STATE_OFF.
 * They follow the AlertDialogActivity intent back to MainActivity by hand, since Robolectric
 * records started activities instead of launching them. The network tests take the network away
 * before a peer is seen, bring it back with a CONNECTIVITY_ACTION broadcast, and check that the
 * user reaches the Live page. lookupFailsOnce reaches into TestBackend's store by reflection to
 * make exactly one look-up throw.
 */
package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.AlertDialogActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.idle
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** The nearby service's receivers: Bluetooth switched off and on again, and users found while offline. */
@RunWith(RobolectricTestRunner::class)
class NearbyServiceTest {

    @Before
    fun setUp() = Nearby.freshProcess()

    /** The system tells every registered receiver that Bluetooth went to [state]. */
    private fun bluetooth(state: Int) {
        // The shadow adapter's state is set before the broadcast, so anything that queries the
        // adapter while handling it sees the same state as the extra.
        shadowOf(Nearby.adapter()).setEnabled(state == BluetoothAdapter.STATE_ON)
        Nearby.app().sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        idle()
    }

    /**
     * generateSequence stops at the first null, so this drains every started-activity intent
     * recorded so far; calling it before a step leaves only that step's launches for single to
     * check.
     */
    private fun startedActivities(): List<Intent> = generateSequence { shadowOf(Nearby.app()).nextStartedActivity }.toList()

    @Test
    fun bluetoothSwitchedOffAsksToSwitchItOnAndRealLifeRestartsWhenItIs() {
        Nearby.device()
        login(signUp("+4915558580001", "Otto Off", "Male")).pause().stop().destroy()
        open("MAIN_TAB")
        // Discards the launches from login and opening, so the single lookup after the broadcast
        // sees only what Bluetooth going off started.
        startedActivities()

        bluetooth(BluetoothAdapter.STATE_OFF)
        // single fails if the broadcast started no AlertDialogActivity or more than one.
        val ask = startedActivities().single { it.component?.className == AlertDialogActivity::class.java.name }
        val alertActivity = Robolectric.buildActivity(AlertDialogActivity::class.java, ask).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // performClick returns true only when a click listener is set, so this also checks that
        // Start is wired.
        assertTrue(dialog.findViewById<TextView>(R.id.start).performClick())
        val back = shadowOf(alertActivity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertTrue(alertActivity.isFinishing)
        // The app opens again and asks the system to switch Bluetooth on.
        val main = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        // The MainActivity built from Start's intent asks the system to enable Bluetooth through
        // startActivityForResult.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).nextStartedActivityForResult.intent.action)

        bluetooth(BluetoothAdapter.STATE_ON)
        // This Service is the first one in the test, so run hands over every start intent sent
        // since the process began; the check only needs one START_CORE among them.
        val service = Nearby.Service()
        service.run()
        assertTrue(service.intents.any { it.getBooleanExtra("START_CORE", false) })
        assertTrue(Nearby.scanCallbacks().isNotEmpty())
    }

    /** The person refused "Nearby devices" (Bluetooth connect): Start on the Bluetooth prompt still opens the app's tabs. */
    @Test
    fun startWithoutTheNearbyDevicesPermissionStillOpensTheApp() {
        Nearby.device()
        login(signUp("+4915558580005", "Nina Nope", "Female")).pause().stop().destroy()
        open("MAIN_TAB")
        startedActivities()
        // Only BLUETOOTH_CONNECT is taken back; the other permissions granted by device stay
        // granted.
        shadowOf(Nearby.app()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)

        bluetooth(BluetoothAdapter.STATE_OFF)
        val ask = startedActivities().single { it.component?.className == AlertDialogActivity::class.java.name }
        val alertActivity = Robolectric.buildActivity(AlertDialogActivity::class.java, ask).setup().get()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.start).performClick())
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(alertActivity).nextStartedActivity).setup().get()
        // The wait ends once the tab fragment has a view, meaning the tabs opened in spite of the
        // denied permission.
        waitUntil("the app's tabs") { shown<MainTabFragment>(main)?.view != null }
    }

    @Test
    fun aUserFoundOfflineIsShownWhenTheNetworkIsBack() {
        val me = signUp("+4915558580002", "Olaf Online", "Male")
        val peer = signUp("+4915558580003", "Pia Pending", "Female")
        Nearby.device()
        login(me)
        val main = open("KISMET").get()
        val service = Nearby.Service()
        // The condition calls run on each check, so start intents the app sends while KISMET comes
        // up keep reaching the service until a scan callback is registered.
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }

        // The peer is seen with no active network, the case that the network alert's message
        // covers.
        Nearby.online(false)
        Nearby.peerSeen(peer.num, "5C:F3:70:44:55:66")
        waitUntil("the network alert") { shown<BasicAlertDialog>(main)?.view != null }
        assertTrue(shown<BasicAlertDialog>(main)!!.requireView().findViewById<TextView>(R.id.message_text_view).text
            .startsWith("We have found Genie users Nearby you."))

        Nearby.online(true)
        // The receivers learn that the network is back only from this broadcast, which the test
        // sends itself after online(true).
        Nearby.app().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        // After idle, run hands the service the intents the connectivity receiver sent;
        // SEND_PENDING_USERS must be among them.
        service.run()
        assertTrue(service.intents.any { it.getBooleanExtra("SEND_PENDING_USERS", false) })
        val kismet = shown<KismetFragment>(main)!!
        waitUntil("the peer on the Live page") { RealLifeDiscoveryTest.slotOf(kismet, peer.num) != null }
    }

    /**
     * The backend stand-in answers the next users/kismetLive that looks up [peer] for [me] with a server error, once
     * (its check whether [me] blocked the id throws); the result turns true when it has.
     */
    private fun lookupFailsOnce(me: LoggedIn, peer: LoggedIn): AtomicBoolean {
        // byNum is a private field of TestBackend's store, keyed by the phone number as Long; the
        // reflection breaks if it or the user's blocked field is renamed.
        val store = TestBackend.store()
        val users = store.javaClass.getDeclaredField("byNum").let { it.isAccessible = true; it.get(store) } as Map<*, *>
        val user = users[me.num.toLong()]!!
        val blocked = user.javaClass.getDeclaredField("blocked").apply { isAccessible = true }
        val failed = AtomicBoolean()
        // The user's blocked set is replaced by a copy whose contains throws once for the peer.
        // compareAndSet lets only the first check for that id throw and sets the flag the caller
        // waits on. For example, the first check for the peer throws, and the second returns
        // super.contains, which is false unless the peer was already blocked.
        @Suppress("UNCHECKED_CAST")
        blocked.set(user, object : LinkedHashSet<Long>(blocked.get(user) as Set<Long>) {
            override fun contains(element: Long): Boolean {
                if (element == peer.num.toLong() && failed.compareAndSet(false, true)) throw IllegalStateException("server fault")
                return super.contains(element)
            }
        })
        return failed
    }

    /** A user whose look-up failed is shown on a later sighting; one found offline, the next time the network is back. */
    @Test
    fun aUserWhoseLookupFailedIsShownLater() {
        val me = signUp("+4915558580006", "Lutz Later", "Male")
        val peer = signUp("+4915558580007", "Rita Retry", "Female")
        val other = signUp("+4915558580008", "Paula Pending", "Female")
        Nearby.device()
        login(me)
        val main = open("KISMET").get()
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
        val kismet = shown<KismetFragment>(main)!!

        // The failure is armed before the sighting, so the first look-up for this peer is the one
        // that fails.
        val failed = lookupFailsOnce(me, peer)
        Nearby.peerSeen(peer.num, "5C:F3:70:77:88:01")
        waitUntil("the failed look-up") { failed.get() }
        // Each check sends another sighting at the same address; the first look-up failed, so the
        // peer can only appear after one of these later sightings.
        waitUntil("the peer on the Live page") {
            Nearby.peerSeen(peer.num, "5C:F3:70:77:88:01")
            RealLifeDiscoveryTest.slotOf(kismet, peer.num) != null
        }

        // The other user is seen while offline, so that look-up has to wait for the network.
        Nearby.online(false)
        Nearby.peerSeen(other.num, "5C:F3:70:77:88:02")
        Nearby.online(true)
        // The failure for the other user is armed after online(true) but before any connectivity
        // broadcast, so the look-up triggered by the network coming back is the one that throws.
        val failedAgain = lookupFailsOnce(me, other)
        // networkBack broadcasts connectivity, idles the main looper and hands the resulting start
        // intents to the service; the last wait repeats it on each check, so the pending user is
        // sent again after the failed look-up.
        fun networkBack() { Nearby.app().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)); idle(); service.run() }
        networkBack()
        waitUntil("the failed look-up") { failedAgain.get() }
        waitUntil("the other on the Live page") { networkBack(); RealLifeDiscoveryTest.slotOf(kismet, other.num) != null }
    }

    @Test
    fun realLifeKeepsRunningWhenTheAppIsSwipedAway() {
        Nearby.device()
        login(signUp("+4915558580004", "Rudi Recent", "Male"))
        open("KISMET")
        val service = Nearby.Service()
        waitUntil("the service scanning") { service.run(); Nearby.scanCallbacks().isNotEmpty() }
        // The count taken here lets the check after the swipe look only at intents sent since
        // then.
        val started = service.intents.size

        // onTaskRemoved is called directly on the running instance with an empty intent;
        // controller is non-null because the scan wait has run the service.
        service.controller!!.get().onTaskRemoved(Intent())
        // 1.1 s of fake time lets delayed work posted on the main looper run before run hands over
        // what it sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        service.run()
        assertTrue(service.intents.drop(started).any { it.getBooleanExtra("START_CORE", false) })
        assertTrue(Nearby.scanCallbacks().isNotEmpty())
    }
}

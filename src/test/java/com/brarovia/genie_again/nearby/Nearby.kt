package com.brarovia.genie_again.nearby

import admin.com.genie_dating_app.R
import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.UUID

/**
 * The phone RealLife runs on, through Robolectric's shadows: a Bluetooth LE device with Bluetooth on, location on and the
 * Bluetooth and location permissions granted; and the system's side of AdvertiseDeviceService (one service instance that
 * gets each start intent the app sends, in order) and of the Bluetooth LE scanner (a peer's advertisement handed to the
 * scan callback the service registered).
 */
object Nearby {

    /**
     * A new app process (meet.LoggedIn.freshProcess), with the content provider the manifest declares for the Facebook SDK
     * started as the system does at app start.
     */
    fun freshProcess() {
        LoggedIn.freshProcess()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "admin.com.genie_dating_app.FacebookInitProvider")
    }

    fun app(): Application = RuntimeEnvironment.getApplication()

    fun adapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /** A BLE phone with Bluetooth [on], location on, online, and every permission RealLife asks for granted. */
    fun device(on: Boolean = true) {
        online(true)
        shadowOf(app()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
        )
        radios(on)
    }

    /** The phone's Bluetooth LE (the adapter [on] or off) and its location, on with both providers. */
    fun radios(on: Boolean = true) {
        shadowOf(app().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val location = shadowOf(app().getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(adapter()).setEnabled(on)
    }

    /** The phone's active network reaches the internet ([on]) or there is none. */
    fun online(on: Boolean) {
        val cm = app().getSystemService(ConnectivityManager::class.java)
        if (on) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /** The system's side of AdvertiseDeviceService: the start intents the app sent, run on one service instance. */
    class Service {
        var controller: ServiceController<AdvertiseDeviceService>? = null
        private var startId = 0
        val intents = ArrayList<Intent>()

        /** Hands every start intent the app has sent since the last call to the service (created on the first). */
        fun run() {
            while (true) {
                val i = shadowOf(app()).nextStartedService ?: break
                if (i.component?.className != AdvertiseDeviceService::class.java.name) continue
                intents.add(i)
                val c = controller ?: Robolectric.buildService(AdvertiseDeviceService::class.java, i).create().also { controller = it; running(true) }
                c.withIntent(i).startCommand(0, ++startId)
                if (shadowOf(c.get()).isStoppedBySelf) { c.destroy(); controller = null; running(false) }
            }
        }
    }

    /** What ActivityManager.getRunningServices reports to the app: the service while it runs. */
    private fun running(on: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app(), AdvertiseDeviceService::class.java) }
        shadowOf(app().getSystemService(ActivityManager::class.java)).setServices(if (on) listOf(info) else emptyList())
    }

    /** The scan callbacks registered with the phone's Bluetooth LE scanner now. */
    fun scanCallbacks(): Set<ScanCallback> = adapter().bluetoothLeScanner?.let { shadowOf(it).scanCallbacks } ?: emptySet()

    /** A phone nearby advertising the app's service with [userId] in its service data, as the app itself advertises. */
    fun peerSeen(userId: String, address: String) {
        val uuid = UUID.fromString(app().getString(R.string.ble_uuid))
        val bytes = ByteArrayOutputStream()
        bytes.write(byteArrayOf(2, 0x01, 0x06))
        bytes.write(byteArrayOf(17, 0x07)); bytes.write(littleEndian(uuid))
        val id = userId.toByteArray()
        bytes.write(byteArrayOf((17 + id.size).toByte(), 0x21)); bytes.write(littleEndian(uuid)); bytes.write(id)
        val result = ScanResult(adapter().getRemoteDevice(address), ScanRecord.parseFromBytes(bytes.toByteArray()), -60, System.nanoTime())
        for (cb in scanCallbacks()) cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
    }

    private fun littleEndian(uuid: UUID): ByteArray {
        val be = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()
        return be.reversedArray()
    }
}

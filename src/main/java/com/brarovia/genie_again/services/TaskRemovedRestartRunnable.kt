/*
 * Turns Bluetooth on through the default adapter, then restarts AdvertiseDeviceService with
 * START_CORE when the CHECK_KISMET_CONN preference is true; the service itself serves as the
 * Context.
 */
package com.brarovia.genie_again.services

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat

class TaskRemovedRestartRunnable(private val service: AdvertiseDeviceService) : Runnable {
    /*restart main service intent*/
    override fun run() {
        // Any exception, such as a null default adapter on a device without Bluetooth, is
        // swallowed, and the restart silently does not happen.
        try {
            BluetoothAdapter.getDefaultAdapter().enable()
            val mainServiceIntent = Intent(service, AdvertiseDeviceService(service).javaClass)
            mainServiceIntent.putExtra("START_CORE", true)
            // Bluetooth is enabled above even when this preference is false; only the service
            // start depends on it.
            if (service.prefManager.getPreference("CHECK_KISMET_CONN", false)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    ContextCompat.startForegroundService(service, mainServiceIntent)
                else
                    service.startService(mainServiceIntent)
            }

        } catch (ignore: Exception) {
        }
    }
}

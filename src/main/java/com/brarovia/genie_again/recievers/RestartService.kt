/*
 * Restarts AdvertiseDeviceService with the START_CORE extra, but only when Bluetooth is reported
 * on.
 */
package com.brarovia.genie_again.recievers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.services.AdvertiseDeviceService

class RestartService : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A new MainActivity instance is built just to call checkBluetoothOn; a false result means
        // no service is started.
        if (!MainActivity().checkBluetoothOn())
            return
        // Only the class of this freshly constructed service is used, as the intent's target
        // component.
        val mainServiceIntent = Intent(context, AdvertiseDeviceService(context).javaClass)
        mainServiceIntent.putExtra("START_CORE", true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ContextCompat.startForegroundService(context, mainServiceIntent)
        else
            context.startService(mainServiceIntent)


    }
}

package com.brarovia.genie_again.recievers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.brarovia.genie_again.activities.AlertDialogActivity
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager

/**
 * Registered by MainActivity for Bluetooth state changes. While RealLife is on, switching
 * Bluetooth off asks the user to turn it back on (AlertDialogActivity), and switching it on
 * again restarts the nearby scan.
 */
class BluetoothActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val prefManager = PrefManager.getInstance(context)
        if (!prefManager.getPreference("LOGGED_IN", false) || !prefManager.getPreference("CHECK_KISMET_CONN", true)) return

        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_OFF -> {
                prefManager.savePreference("RESTART_BLUETOOTH", true)
                val alert = Intent(context, AlertDialogActivity::class.java)
                alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(alert)
            }
            BluetoothAdapter.STATE_ON -> {
                prefManager.savePreference("RESTART_BLUETOOTH", false)
                val serviceIntent = Intent(context, AdvertiseDeviceService::class.java)
                serviceIntent.putExtra("START_CORE", true)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ContextCompat.startForegroundService(context, serviceIntent)
                    else
                        context.startService(serviceIntent)
                } catch (ignore: Exception) {
                }
            }
        }
    }
}

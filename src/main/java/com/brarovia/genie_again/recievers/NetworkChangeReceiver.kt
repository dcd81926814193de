/*
 * Reacts to a connectivity broadcast when the active network reports connected. It reconnects the
 * shared socket on MainActivity if the chat screen recorded a disconnect, then starts
 * AdvertiseDeviceService with the SEND_PENDING_USERS extra. The service start depends on a socket
 * existing, because a null socket ends the method early.
 */
package com.brarovia.genie_again.recievers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager

class NetworkChangeReceiver : BroadcastReceiver() {
    var alreadyRegistered = false

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        if (activeNetInfo != null && activeNetInfo.isConnected) {
            PrefManager.getInstance(context)

            // The lock is this receiver instance, so only calls on the same instance are
            // serialized; the return inside the inline synchronized block exits onReceive itself,
            // skipping the service start below.
            synchronized(this) {
                if (MainActivity.socket == null)
                    return
                if (ChatActivity.disconnectedOnChatScreen && MainActivity.socket != null && !MainActivity.socket!!.connected()) {
                    /*connect socket when b/w received*/
                    MainActivity.socket?.connect()
                }
            }
            val serviceIntent = Intent(context, AdvertiseDeviceService(context).javaClass)
            serviceIntent.putExtra("SEND_PENDING_USERS", true)
            try {
                // Below Android O a plain startService is used, while from O on the service is
                // started as a foreground service; any exception from either start is swallowed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    context.startService(serviceIntent)
                else
                    ContextCompat.startForegroundService(context, serviceIntent)
            } catch (ignore: Exception) {
            }
        }
    }

}

/*
 * Timer task that disconnects the given GATT connection when it fires; a null gatt does nothing.
 */
package com.brarovia.genie_again.services

import android.bluetooth.BluetoothGatt
import java.util.TimerTask

class DisconnectGattTask(private val gatt: BluetoothGatt?) : TimerTask() {
    override fun run() {
        gatt?.disconnect()
    }
}

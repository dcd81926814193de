/*
 * Starts service discovery on the GATT held in a shared Ref, read at run time so later assignments
 * are seen; null or exceptions are ignored.
 */
package com.brarovia.genie_again.services

import android.bluetooth.BluetoothGatt
import kotlin.jvm.internal.Ref

class DiscoverServicesRunnable(private val mGatt: Ref.ObjectRef<BluetoothGatt>) : Runnable {

    override fun run() {
        try {
            if (mGatt.element != null) {
                mGatt.element?.discoverServices()
            }
        } catch (ignore: Exception) {
        }
    }
}

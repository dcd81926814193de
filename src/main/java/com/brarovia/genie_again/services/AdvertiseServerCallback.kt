/*
 * Overrides no callbacks, so every GATT server event keeps the base class behavior.
 */
package com.brarovia.genie_again.services

import android.bluetooth.BluetoothGattServerCallback

class AdvertiseServerCallback : BluetoothGattServerCallback()

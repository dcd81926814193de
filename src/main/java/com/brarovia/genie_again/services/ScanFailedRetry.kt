/*
 * Waits two seconds, then calls service.discover and clears alreadyCallingScan; if discover
 * throws, the flag stays set.
 */
package com.brarovia.genie_again.services

import kotlinx.coroutines.delay

class ScanFailedRetry(private val service: AdvertiseDeviceService) {

    suspend fun run() {
        delay(2000)
        try {
            service.discover()
            service.alreadyCallingScan = false
        } catch (ignore: Exception) {
        }
    }
}

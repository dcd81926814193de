/*
 * Timer task that empties AdvertiseDeviceService.usersNotAdvertising each time it fires.
 */
package com.brarovia.genie_again.services

import java.util.TimerTask

class CheckRemoveOrNotTask : TimerTask() {
    override fun run() {
        AdvertiseDeviceService.usersNotAdvertising.clear()
    }
}

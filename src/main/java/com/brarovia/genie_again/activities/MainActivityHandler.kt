/*
 * Handler bound to the Looper passed in; its message switch has no branches, so every message
 * falls through with no effect.
 */
package com.brarovia.genie_again.activities

import android.os.Handler
import android.os.Looper
import android.os.Message

class MainActivityHandler : Handler {

    constructor(looper: Looper) : super(looper)

    override fun handleMessage(msg: Message) {

        when (msg.what) {
        }

    }
}

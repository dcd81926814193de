/*
 * Emits a prepared read-message payload over the shared socket, but only while the fragment's
 * canSendMessage flag is true.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.activities.MainActivity
import org.json.JSONObject

internal class ReadReceiptRunnable(private val chattingFragment: ChattingFragment, private val obj: JSONObject) :
    Runnable {
    override fun run() {
        if (chattingFragment.canSendMessage) MainActivity.socket?.emit("read-message", obj)
    }
}

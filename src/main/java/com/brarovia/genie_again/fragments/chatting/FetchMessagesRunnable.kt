/*
 * Emits a prepared get-messages request over the shared socket and records that a fetch was made.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.activities.MainActivity
import org.json.JSONObject

internal class FetchMessagesRunnable(
    private val getMessages: JSONObject,
    private val chattingFragment: ChattingFragment
) : Runnable {
    override fun run() {
        MainActivity.socket?.emit("get-messages", getMessages)
        // This flag is set even when the socket is null and nothing was emitted, which stops
        // OnlineSyncRunnable from scheduling more fetches.
        chattingFragment.fetchedOnce = true
    }
}

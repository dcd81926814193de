/*
 * When run, sends a stopped-typing status if no text edit happened in the 500 ms after the edit
 * time it was given.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.activities.MainActivity
import org.json.JSONObject

internal class TypingStatusRunnable(
    private val lastTextEdit: Long,
    private val typingObject: JSONObject,
    private val chattingFragment: ChattingFragment
) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        // With lastTextEdit at 1000, a run at 1400 sends nothing and a run at 1600 sends. Either
        // way, the shared typingObject is only changed on the sending path.
        if (now > lastTextEdit + 500) {
            typingObject.put("t_status", "0")
            if (chattingFragment.canSendMessage) MainActivity.socket?.emit(
                "is-typing",
                typingObject
            )
        }
    }
}

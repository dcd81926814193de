/*
 * Socket.IO emitter listener for error events; call takes no action on its arguments.
 */
package com.brarovia.genie_again.fragments.chatting

import com.github.nkzawa.emitter.Emitter

class ChattingErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
    }
}

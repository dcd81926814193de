/*
 * Redraws the row at the given index, and also the row stored in myLastReadMessageId when one is
 * recorded.
 */
package com.brarovia.genie_again.fragments.chatting

internal class RefreshItemRunnable(private val chattingFragment: ChattingFragment, private val index: Int) :
    Runnable {
    override fun run() {
        // A value of -1 means no row is recorded. The field is reset before notifying, so a
        // recorded row is redrawn once: with 4 recorded and index 7, rows 4 and 7 redraw and the
        // field becomes -1.
        if (chattingFragment.myLastReadMessageId > -1) {
            val messageId = chattingFragment.myLastReadMessageId
            chattingFragment.myLastReadMessageId = -1
            chattingFragment.messages_view!!.adapter!!.notifyItemChanged(messageId)
        }
        chattingFragment.messages_view!!.adapter!!.notifyItemChanged(index)
    }
}

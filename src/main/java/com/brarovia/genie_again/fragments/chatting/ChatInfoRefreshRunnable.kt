/*
 * When run, rebuilds the message list adapter from the fragment's current message list and reloads
 * the user image through Glide. The image is blurred when the fragment's hazy flag is set. It
 * reads ChattingFragment fields directly and needs the fragment's view binding to be present.
 */
package com.brarovia.genie_again.fragments.chatting

import com.bumptech.glide.Glide
import com.brarovia.genie_again.adapter.chatting.ChatMessageAdapter
import com.brarovia.genie_again.utils.Utils
import jp.wasabeef.glide.transformations.BlurTransformation

internal class ChatInfoRefreshRunnable(private val chattingFragment: ChattingFragment) : Runnable {
    override fun run() {
        // This assertion throws if the binding has been cleared, so the runnable must only run
        // while the fragment's view exists.
        chattingFragment._binding!!
        if (chattingFragment.messages_view != null) {
            // A fresh adapter replaces the old one only when an adapter is already attached; a
            // list with no adapter is left as it is.
            if (chattingFragment.messages_view!!.adapter != null) {
                chattingFragment.messages_view!!.adapter = ChatMessageAdapter(chattingFragment.messageList, chattingFragment.activity, chattingFragment, chattingFragment.image)
            }

            // BlurTransformation takes radius 25 and sampling 3, so the image is downscaled by 3
            // before it is blurred.
            if (chattingFragment.hazy) {
                Glide.with(chattingFragment.activity).load(Utils().getOriginalURL(chattingFragment.image, chattingFragment.activity)).transform(BlurTransformation(25, 3)).into(chattingFragment._binding!!.userImage)
            } else {
                Glide.with(chattingFragment.activity).load(Utils().getOriginalURL(chattingFragment.image, chattingFragment.activity)).into(chattingFragment._binding!!.userImage)
            }
        }
    }
}

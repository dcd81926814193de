/*
 * Kismet request callbacks for a chatting fragment: dismissal is ignored, and once a request is
 * sent the host activity navigates back.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.interfaces.KismetRequestHandler

class SendMessageKismetHandler : KismetRequestHandler {

    private lateinit var fragment: ChattingFragment

    constructor(fragment: ChattingFragment){
        this.fragment = fragment
    }


    override fun onDismiss() {
    }

    override fun kismetReqSent() {
        fragment.activity.onBackPressed()
    }


}

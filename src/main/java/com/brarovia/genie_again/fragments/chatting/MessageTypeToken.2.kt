package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.chatting.Message
import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures Message as a runtime type so Gson can deserialize into it.
 */
class MessageTypeToken : TypeToken<Message>() {

}

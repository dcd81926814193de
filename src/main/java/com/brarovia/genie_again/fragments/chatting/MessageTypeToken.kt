/*
 * Gives Gson the generic type of a single nullable Message for deserialization.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.chatting.Message
import com.google.gson.reflect.TypeToken

internal class MessageTypeToken : TypeToken<Message?>() {
}

/*
 * Gives Gson the generic type of a list of nullable Message, used to parse the stored pending
 * queue.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.chatting.Message
import com.google.gson.reflect.TypeToken

internal class MessageListTypeToken : TypeToken<ArrayList<Message?>?>() {
}

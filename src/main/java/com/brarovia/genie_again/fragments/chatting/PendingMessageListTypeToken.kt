/*
 * Gson type token capturing ArrayList<Message> so a message list can be deserialized.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.chatting.Message
import com.google.gson.reflect.TypeToken

class PendingMessageListTypeToken : TypeToken<ArrayList<Message>>() {

}

/*
 * Resynchronizes a logged-in user's chat session over the shared socket. It reports the user
 * online or offline depending on whether the fragment is on screen. It then merges the pending
 * queue saved in preferences into the fragment's in-memory queue, re-sends every queued message
 * and enters the conversation. Finally it schedules one message fetch a second later, but only
 * while fetchedOnce is still false. USER_ID must hold a numeric string, otherwise the toLong calls
 * throw.
 */
package com.brarovia.genie_again.fragments.chatting

import android.os.Handler
import android.os.Looper
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.models.chatting.Message
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.json.JSONObject

internal class OnlineSyncRunnable(private val chattingFragment: ChattingFragment) : Runnable {
    override fun run() {
        val prefManager = chattingFragment.prefManager
        // For a logged-out user nothing is emitted at all, including the fetch.
        if (prefManager.getPreference("LOGGED_IN", false)) {
            val check = JSONObject()
            check.put("userId", (prefManager.getPreference("USER_ID") as String?)!!.toLong())
            if (chattingFragment.onScreen) {
                // Mark the user online in chat
                val conversations = JSONObject()
                conversations.put(
                    "userID",
                    (prefManager.getPreference("USER_ID") as String?)!!.toLong()
                )
                val params = HashMap<String, Any>()
                params["user_id"] = prefManager.getPreference("USER_ID", "")
                val firebaseAnalytics = FirebaseAnalytics.getInstance(chattingFragment.activity)
                // The analytics event is logged with no parameters.
                firebaseAnalytics.logEvent("user_coming_online", null)
                conversations.put("status", true)
                MainActivity.socket?.emit("chat-online-status", conversations)
            } else {
                // Mark the user offline in chat
                val conversations = JSONObject()
                conversations.put(
                    "userID",
                    (prefManager.getPreference("USER_ID") as String?)!!.toLong()
                )
                conversations.put("status", false)
                MainActivity.socket?.emit("chat-online-status", conversations)
            }

            // Enqueue stored pending messages
            val listType = MessageListTypeToken().type
            val gson = Gson()
            // When nothing is stored, the "[]" default parses to an empty list.
            val queue =
                gson.fromJson<ArrayList<Message>>(prefManager.getPreference("PENDING_MSG_QUEUE", "[]"), listType)

            if (queue.size > 0) {
                for (message in queue) {
                    // Duplicates are detected through Message equality. For example, a stored
                    // queue [A, B] and an in-memory queue [B] give [B, A]. The stored queue itself
                    // is not cleared here.
                    if (!chattingFragment.pendingMessageQueue.contains(message)) {
                        chattingFragment.pendingMessageQueue.add(message)
                    }
                }
            }
            // This loop removes nothing, so any message still queued at the next run is emitted
            // again.
            for (msg in chattingFragment.pendingMessageQueue) {
                val myUserId = (prefManager.getPreference("USER_ID") as String?)!!.toLong()
                val newMessage = JSONObject()
                newMessage.put("message", msg.body)
                newMessage.put("userId", myUserId)
                newMessage.put("to", chattingFragment.recepientId.toLong())
                newMessage.put("conversationId", chattingFragment.conversationId)
                // The message's _id is sent under both the "_id" and "messageId" keys.
                newMessage.put("_id", msg._id)
                newMessage.put("messageId", msg._id)

                // Emit the message for sending to Recepient
                MainActivity.socket?.emit("send-message", newMessage)
                // For conversations of type "N", a match-status check follows each sent message,
                // so three queued messages cause three checks.
                if (chattingFragment.conversation_type.equals("N")) {
                    val matchCheck = JSONObject()
                    matchCheck.put("conversationId", chattingFragment.conversationId)
                    MainActivity.socket?.emit("match-status", matchCheck)
                }
            }
            // Enter the conversation
            val matchCheck = JSONObject()
            matchCheck.put("conversationId", chattingFragment.conversationId)
            matchCheck.put("userId", (prefManager.getPreference("USER_ID") as String?)!!.toLong())
            matchCheck.put("sendBulk", true)
            MainActivity.socket?.emit("enter-conversation", matchCheck)

            // Get messages for this conversation
            val getMessages = JSONObject()
            getMessages.put("conversationId", chattingFragment.conversationId)
            // The page is sent as the string "1", not as a number.
            getMessages.put("page", "1")
            // fetchedOnce only flips when the delayed runnable fires, so two syncs within that
            // 1000 ms can each schedule a fetch.
            if (!chattingFragment.fetchedOnce)
                chattingFragment.activity.runOnUiThread {
                    Handler(Looper.getMainLooper()).postDelayed(
                        FetchMessagesRunnable(getMessages, chattingFragment),
                        1000
                    ) // delayed for 1 sec
                }
        }
    }
}

/*
 * Passes FCM data messages straight to FirebaseNotificationHandling.onMessageReceived and inspects
 * the notifications recorded by Robolectric's NotificationManager shadow. Clearing
 * BaseApplication.sInstance makes the app look like a fresh install with nobody logged in, and
 * then a chat message must post nothing. After LoggedIn.login the same message must post one
 * notification whose tap intent carries WHERE CHAT and the tag as conversationId. A marketing
 * message then adds a second notification with WHERE OFFERS.
 */
package com.brarovia.genie_again.account

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.firebase.FirebaseNotificationHandling
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.brarovia.genie_again.activities.BaseApplication

/** Push messages (FCM) become notifications that open the right screen; only while logged in. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Before
    fun start() = TestBackend.start()

    private fun push(vararg data: Pair<String, String>) {
        // Each message gets a new service instance, created and attached to the application by
        // Robolectric.
        val service = Robolectric.setupService(FirebaseNotificationHandling::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())
        // Runs anything the handler posted to the main looper before the notifications are
        // counted.
        LoggedIn.idle()
    }

    /**
     * Every notification currently posted through the NotificationManager.
     */
    private fun shown() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications

    @Test
    fun chatPushOpensChatOnlyWhenLoggedIn() {
        // Logged out (a new install): nothing is shown.
        ReflectionHelpers.setStaticField(BaseApplication::class.java, "sInstance", null)
        // No senderId in this message; the logged-out case must post nothing.
        push("type" to "Chat Notify", "message" to "Hi there", "tag" to "c1", "senderName" to "Ana")
        assertEquals(0, shown().size)

        LoggedIn.login("+4915557005501")
        push("type" to "Chat Notify", "message" to "Hi there", "tag" to "c1", "senderName" to "Ana", "senderId" to "7")
        assertEquals(1, shown().size)
        val n = shown()[0]
        assertEquals("Hi there", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the Intent the PendingIntent was built from, so its extras show which
        // screen a tap opens.
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals("CHAT", open.getStringExtra("WHERE"))
        assertEquals("c1", open.getStringExtra("conversationId"))

        push("type" to "marketing_offer", "message" to "New offer nearby", "title" to "Offers")
        // Compared as a set of WHERE values, so the order does not matter and the chat
        // notification must still be present next to the offer.
        assertEquals(setOf("CHAT", "OFFERS"), shown().map { shadowOf(it.contentIntent).savedIntent.getStringExtra("WHERE") }.toSet())
    }
}

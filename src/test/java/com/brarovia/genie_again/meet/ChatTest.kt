/*
 * Runs the chat screens under Robolectric against TestBackend, with both users signed up and
 * matched through the LoggedIn helpers before one of them logs in. The first test opens
 * MainActivity on the MATCH route, taps the match row, and builds ChatActivity from the intent
 * that tap recorded. It then checks messages both ways: the sent text is read back through the
 * other user's friendsListV2, and that user's new text must reach the open chat. The second test
 * sets the ban while a profile is shown over the chat and expects logout. The third seeds the
 * pending queue in prefs and reconnects the socket to count the server's answers.
 */
package com.brarovia.genie_again.meet

import admin.com.genie_dating_app.R
import android.os.Bundle
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.PreviewProfileFragment
import com.brarovia.genie_again.fragments.chatting.ChattingFragment
import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.match
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.prefs
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.status.Operator
import com.github.nkzawa.emitter.Emitter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * freshProcess starts TestBackend and resets the app's static fields, so it must run before
     * any signUp call posts to the backend.
     */
    @Before
    fun setUp() = LoggedIn.freshProcess()

    @Test
    fun chatFromTheMatchesListSendsAndReceivesOverTheSocket() {
        val me = signUp("+4915553900001", "Paul Pohl", "Male")
        val her = signUp("+4915553900002", "Rita Roth", "Female")
        match(me, her)
        // The other user posts getConversationID with default_chat_message, which puts the
        // greeting that the row and the chat are later expected to show.
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "Hi Paul!"))
        login(me)
        // login stored the token in prefs, and open builds a second MainActivity whose WHERE extra
        // selects the matches list.
        val main = open("MATCH").get()
        waitUntil("Rita's row") { texts(shown<MatchesListFragment>(main)?.view).contains("Rita Roth") }
        // With a single match the list has one row, at adapter position 0; it must already be laid
        // out, or findViewHolderForAdapterPosition returns null and the !! throws.
        val name = shown<MatchesListFragment>(main)!!.recyclerView1.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.display_name)
        // A touch on her name goes to the nearest clickable view around it, as on a screen.
        generateSequence(name) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        // Robolectric only records the started intent; building ChatActivity from that same intent
        // below hands the chat whatever extras the list put in.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        val frag = shown<ChattingFragment>(chat)!!
        // waitUntil keeps pumping the main looper while socket and HTTP replies arrive on
        // background threads, for up to 10 seconds.
        waitUntil("her message in the chat") { texts(frag.view).contains("Hi Paul!") }
        // Rita is offline and not typing.
        for (id in listOf(R.id.is_typing, R.id.textview_typing, R.id.online_status))
            assertEquals(android.view.View.GONE, frag.requireView().findViewById<android.view.View>(id).visibility)

        // _binding is reached directly so that typing and sending run the fragment's own click
        // handler.
        frag._binding!!.messageBody.setText("Hello Rita")
        frag._binding!!.sendMessage.performClick()
        // The list must hold exactly the greeting and the sent message, with no entry still
        // showing progress; a pending copy left beside an echoed copy would make the size 3 and
        // fail.
        waitUntil("my message echoed by the server") {
            frag.messageList.size == 2 && frag.messageList.none { it.showProgress } && texts(frag.view).contains("Hello Rita")
        }
        // Read as the other user: the second group in data, its first entry, and that entry's
        // first message must be the text just sent.
        val theirTurn = her.post("automatic/message/friendsListV2").getJSONArray("data").getJSONObject(1).getJSONArray("data")
        assertEquals("Hello Rita", theirTurn.getJSONObject(0).getJSONArray("messages").getJSONObject(0).getString("body"))

        // A second default_chat_message from the other side has to reach the already open chat
        // without any reload.
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "See you at eight"))
        waitUntil("her reply relayed") { texts(frag.view).contains("See you at eight") }
    }

    @Test
    fun aProfileOpenedInTheChatLogsOutOnceTheAccountIsBlocked() {
        val me = signUp("+4915553900011", "Paul Pohl", "Male")
        val her = signUp("+4915553900012", "Rita Roth", "Female")
        match(me, her)
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "Hi Paul!"))
        login(me)
        val main = open("MATCH").get()
        waitUntil("Rita's row") { texts(shown<MatchesListFragment>(main)?.view).contains("Rita Roth") }
        val name = shown<MatchesListFragment>(main)!!.recyclerView1.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.display_name)
        generateSequence(name) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        // Same path into the chat as the first test, with the recorded intent used inline.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("her message in the chat") { texts(shown<ChattingFragment>(chat)?.view).contains("Hi Paul!") }

        // The account is blocked while the chat is open; her profile is then shown in the chat screen.
        Operator.user(me.phone, "is_banned", true)
        val profile = PreviewProfileFragment()
        profile.arguments = Bundle().apply { putString("type", "view"); putString("id", her.id) }
        // The profile is added over the chat's id_frame_auth container with type view and the
        // other user's id, as the chat would show it.
        chat.supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, profile).commit()
        waitUntil("told") { "Your account has been blocked." in toasts() }
        assertFalse(prefs().getBoolean("LOGGED_IN", false))
        // generateSequence drains every recorded started intent until null, so SplashActivity is
        // found wherever it falls. The whole list serves as the failure message.
        val started = generateSequence { shadowOf(chat).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), SplashActivity::class.java.name in started)
    }

    @Test
    fun aMessageQueuedOfflineIsSentOnceOnReconnectAfterComingBackFromTheChats() {
        val me = signUp("+4915553900021", "Paul Pohl", "Male")
        val her = signUp("+4915553900022", "Rita Roth", "Female")
        // The conversationId returned by match is placed in the queued JSON below, so the queued
        // message belongs to this match.
        val conv = match(me, her)
        val main = login(me).get()
        // The socket must be connected before the visit to the chats, or the reconnect below would
        // have nothing to reconnect.
        waitUntil("socket connected") { MainActivity.socket?.connected() == true }
        main.findViewById<android.view.View>(R.id.chat_menu).performClick()
        waitUntil("the chats") { shown<RequestAndMatchTabFragment>(main)?.view != null }
        // Going back from the chats to home is the route whose reconnect this test covers.
        main.onBackPressed()
        waitUntil("home again") { shown<MainTabFragment>(main)?.view != null }

        // A message typed while offline waits in the queue; the server answers each send with a "new-message".
        prefs().edit().putString("PENDING_MSG_QUEUE", "[{\"_id\":\"queued-1\",\"conversationId\":\"$conv\"," +
            "\"author\":\"${me.num}\",\"to\":\"${her.num}\",\"body\":\"Are you there?\",\"type\":\"text\"}]").commit()
        // AtomicInteger, since the listener runs on the socket's thread while the test thread
        // reads the count.
        val answers = AtomicInteger()
        val socket = MainActivity.socket!!
        socket.on("new-message", Emitter.Listener { answers.incrementAndGet() })
        // Disconnecting and connecting again is what prompts the queue to be flushed.
        socket.disconnect()
        socket.connect()
        waitUntil("the queued message sent") { answers.get() > 0 }
        // After the first answer, 1.5 s is given for any second send to arrive, so that a double
        // flush would make the count 2.
        Thread.sleep(1500)
        assertEquals(1, answers.get())
    }
}

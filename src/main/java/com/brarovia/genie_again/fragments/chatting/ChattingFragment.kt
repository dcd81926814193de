/*
 * Shows and sends the messages of one conversation, keeping messageList in step with socket events
 * and a locally stored send queue. onViewCreated reads the arguments, wires the buttons, restores
 * queued rows and registers the socket listeners. The listeners ignore other conversations and
 * move their work to the UI thread, where showMessages and handleNewMessage rebuild the adapter
 * over messageList. Each row gets a local myID from nextMyID. updateLastIds and markMyMessagesRead
 * decide which rows count as read and which row is the other side's newest. Helper runnables get
 * this fragment and are posted on handler; their callbacks are removed in onDestroyView together
 * with the socket listeners.
 */
package com.brarovia.genie_again.fragments.chatting

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentChattingBinding
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.chatting.ChatMessageAdapter
import com.brarovia.genie_again.fragments.dialogs.BlockAndReportDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.dialogs.WishCrushRequestMessageTipsFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.weMet.HaveYouMetDialogFragment
import com.brarovia.genie_again.interfaces.CheckDeviceTimeChanged
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishCompatibility
import com.brarovia.genie_again.models.chatting.Message
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GetActualTime
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * One conversation over the app socket. Page 1 of the messages is asked for on entering;
 * messages typed while offline wait in pendingMessageQueue (stored under PENDING_MSG_QUEUE) and
 * are sent again by OnlineSyncRunnable and on reconnect, until the server echoes them back as
 * new-message.
 */
class ChattingFragment : Fragment(), CheckDeviceTimeChanged {

    companion object {
        /**
         * False while the device clock disagrees with the server; message times are hidden then.
         */
        var timeIsAccurate: Boolean = true
    }

    /**
     * Null outside the view's lifetime; listeners and callbacks check it before touching views.
     */
    var _binding: FragmentChattingBinding? = null
    /**
     * Same view as binding.messagesView, kept separately and cleared in onDestroyView.
     */
    var messages_view: RecyclerView? = null
    /**
     * Set in onAttach by casting the context, which fails when the host is not an
     * AppCompatActivity.
     */
    lateinit var activity: AppCompatActivity
    lateinit var prefManager: PrefManager

    /**
     * The list the adapter shows: the last page received, followed by rows still waiting to be
     * sent.
     */
    var messageList = ArrayList<Message>()
    /**
     * In-memory copy of this conversation's entries in the stored PENDING_MSG_QUEUE.
     */
    var pendingMessageQueue = ArrayList<Message>()

    /**
     * These fields are filled from the fragment arguments in onViewCreated; a missing string
     * becomes empty.
     */
    var recepientId: String = ""
    var conversationId: String = ""
    var conversation_type: String = ""
    var name: String = ""
    var image: String = ""
    /**
     * Passed on as the string "true" or "false" to the RealLife request dialog.
     */
    var hazy: Boolean = false
    var _id: String = ""
    /**
     * An empty lat or "0" means no known place, and the no-map dialog is shown instead.
     */
    var lat: String = ""
    var lng: String = ""
    var first_seen: String = ""
    var last_seen: String = ""
    var weMet: Boolean = false
    var fromGenie: Boolean = false
    /**
     * When it is combined with canSendMessage false, the typing box is hidden and no request
     * dialog is offered.
     */
    var received: Boolean = false
    var requestSent: Boolean = true
    /**
     * Filled by fetchChatInfo; while it is null, showProfile fetches it first.
     */
    var user: UserModel? = null

    /**
     * When false, sending opens the request dialog or does nothing. A match-status answer with
     * status false also sets it to false.
     */
    var canSendMessage: Boolean = true
    /**
     * True between onResume and onPause; read receipts are only sent while it is true.
     */
    var onScreen: Boolean = false
    var fetchedOnce: Boolean = false
    /**
     * Read from the "read_receipts" preference, where a missing value counts as true.
     */
    var showDoubleTickOnMyPreviousMsg: Boolean = true

    /**
     * Row (myID) that last showed the seen avatar, or -1 for none.
     */
    var myLastReadMessageId: Int = -1
    /**
     * _id of my newest message the other side has read.
     */
    var myUpdatedLastMessageId: String = ""
    /**
     * _id of the other side's newest message; that row shows their avatar.
     */
    var recepientUpdatedLastMessageId: String = ""

    /**
     * Next local row number. It restarts at 0 when showMessages rebuilds the list.
     */
    private var nextMyID = 0
    /**
     * Time of the latest non-empty edit, handed to TypingStatusRunnable with each posted check.
     */
    private var lastTextEdit: Long = 0
    /**
     * Main-thread handler for all posted runnables; onDestroyView drops everything still queued on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChattingBinding.inflate(inflater, container, false)
        messages_view = _binding!!.messagesView
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(activity)
        // Without arguments, an empty bundle gives every field its default.
        val args = arguments ?: Bundle()
        recepientId = args.getString("recepientId") ?: ""
        conversationId = args.getString("conversationId") ?: ""
        conversation_type = args.getString("conversation_type") ?: ""
        name = args.getString("name") ?: ""
        image = args.getString("image") ?: ""
        hazy = args.getBoolean("hazy", false)
        _id = args.getString("_id") ?: ""
        lat = args.getString("lat") ?: ""
        lng = args.getString("lng") ?: ""
        first_seen = args.getString("first_seen") ?: ""
        last_seen = args.getString("last_seen") ?: ""
        weMet = args.getBoolean("weMet", false)
        fromGenie = args.getBoolean("fromGenie", false)
        received = args.getBoolean("received", false)
        requestSent = args.getBoolean("requestSent", true)
        canSendMessage = args.getBoolean("canSendMessage", true)
        // Ticks for sent/delivered are shown only while read receipts are on.
        showDoubleTickOnMyPreviousMsg = prefManager.getPreference("read_receipts", "true").toBoolean()

        val binding = _binding!!
        binding.userName.text = name
        // Chats from Genie have no location or we-met actions.
        if (fromGenie) {
            binding.imgLocation.visibility = View.GONE
            binding.weMetLl.visibility = View.GONE
        }
        updateWeMetIcon()
        // A pending request received from the other side can be read but not answered here.
        if (!canSendMessage && received) {
            binding.layoutMessageTyping.visibility = View.GONE
        }

        // stackFromEnd keeps a short conversation at the bottom, next to the input box.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.stackFromEnd = true
        binding.messagesView.layoutManager = layoutManager
        // The adapter works on messageList itself, so later in-place changes show after a notify
        // or a new adapter.
        binding.messagesView.adapter = ChatMessageAdapter(messageList, activity, this, image)
        // Runs at once on the UI thread to fill the header before fetchChatInfo answers.
        ChatInfoRefreshRunnable(this).run()

        // The result comes back through isTimeAccurate.
        GetActualTime(activity, this).execute("https://prod.app.example/v1/time/currentTime")

        binding.backArrow.setSafeClickListener { activity.onBackPressed() }
        binding.sendMessage.setSafeClickListener {
            sendMessageHandling("TEXT", binding.messageBody.text.toString())
        }
        binding.addGif.setSafeClickListener {
            val gifDialog = GiphyDialogFragment.newInstance()
            gifDialog.gifSelectionListener = GifSelectionHandler(this)
            gifDialog.show(activity.supportFragmentManager, "gifs_dialog")
        }
        binding.imgIcebreakers.setSafeClickListener { showMessageTips() }
        binding.llViewProfile.setSafeClickListener { showProfile() }
        binding.rlUserImage.setSafeClickListener { showProfile() }
        binding.imgLocation.setSafeClickListener { showMapAndTimes() }
        // Once weMet is true, only a toast is shown and the question is not asked again.
        binding.weMetLl.setSafeClickListener {
            if (weMet) {
                CustomToast(activity, "You've already filled this information", Toast.LENGTH_LONG).show()
            } else {
                val fragment = HaveYouMetDialogFragment()
                val bundle = Bundle()
                bundle.putString("url", image)
                bundle.putString("name", name)
                bundle.putString("targetID", recepientId)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "")
            }
        }
        binding.unmatch.setSafeClickListener {
            MainActivity.showBasicAlert(
                "Un-match",
                "Are you sure you want to unmatch this user?",
                "Confirm",
                "Cancel",
                activity.supportFragmentManager,
                ConfirmationClickHandler(this)
            )
        }
        binding.blockAndReport.setSafeClickListener {
            // Inside the chat the dialog closes the chat itself (ChatActivity.mContext), so no
            // listener is passed.
            val frag = BlockAndReportDialogFragment()
            val bundle = Bundle()
            bundle.putString("recepientId", recepientId)
            bundle.putString("title", "title")
            frag.arguments = bundle
            frag.show(activity.supportFragmentManager, "")
        }

        // Each non-empty edit emits t_status "1" and posts a TypingStatusRunnable for 600 ms later
        // with that edit's time and its own copy of the payload, parsed from the string.
        binding.messageBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, as happens after sending, emits no typing event.
                if (s.isNullOrEmpty()) return
                val typingObject = JSONObject()
                typingObject.put("conversationId", conversationId)
                typingObject.put("userId", myUserId())
                typingObject.put("to", recepientId)
                typingObject.put("t_status", "1")
                if (canSendMessage) MainActivity.socket?.emit("is-typing", typingObject)
                lastTextEdit = System.currentTimeMillis()
                handler.postDelayed(TypingStatusRunnable(lastTextEdit, JSONObject(typingObject.toString()), this@ChattingFragment), 600)
            }
        })

        // Messages of this conversation still waiting from an earlier visit are shown at once.
        val stored: ArrayList<Message> =
            Gson().fromJson(prefManager.getPreference("PENDING_MSG_QUEUE", "[]"), PendingMessageListTypeToken().type)
        // Only this conversation's stored entries are restored, as waiting rows with fresh row
        // numbers; other conversations stay in storage untouched.
        for (message in stored) {
            if (message.conversationId == conversationId) {
                pendingMessageQueue.add(message)
                message.showProgress = true
                message.myID = nextMyID++
                messageList.add(message)
            }
        }

        // Listeners are registered before fetchChatInfo and before OnlineSyncRunnable in onResume,
        // so replies to those calls are not missed.
        registerSocketListeners()
        fetchChatInfo(false)
    }

    override fun onResume() {
        super.onResume()
        // onScreen is set before the sync runs, so replies during that sync can send read
        // receipts.
        onScreen = true
        OnlineSyncRunnable(this).run()
    }

    override fun onPause() {
        super.onPause()
        // onScreen is cleared first, so replies that arrive after pausing send no read receipts.
        onScreen = false
        OnlineSyncRunnable(this).run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal needs the same listener instances that were registered, which is why they are
        // held in fields.
        unregisterSocketListeners()
        handler.removeCallbacksAndMessages(null)
        messages_view = null
        _binding = null
    }

    override fun isTimeAccurate(isAccurate: Boolean) {
        // This writes the shared companion flag, so the setting applies to every chat screen.
        timeIsAccurate = isAccurate
    }

    /**
     * Returns an empty string when no USER_ID is stored.
     */
    private fun myUserId(): String = prefManager.getPreference("USER_ID", "")

    // ---------------------------------------------------------------- socket

    private val onNewMessage = Emitter.Listener { args ->
        val message: Message? = Gson().fromJson(args[0].toString(), MessageTypeToken().type)
        // Socket events arrive off the UI thread, so list and view work is moved there with
        // runOnUiThread.
        if (message == null) return@Listener
        // Messages from other conversations are ignored.
        if (message.conversationId != conversationId) return@Listener
        activity.runOnUiThread { handleNewMessage(message) }
    }

    private val onMessages = Emitter.Listener { args ->
        val data = args[0]
        // Accepts either a bare array or an object with a messages array. An object for another
        // conversation is skipped; one without a conversationId key is accepted.
        val array: JSONArray = when (data) {
            is JSONArray -> data
            is JSONObject -> {
                if (data.has("conversationId") && data.getString("conversationId") != conversationId) return@Listener
                // An object without messages gives an empty page, which clears the list down to
                // the rows still waiting to be sent.
                data.optJSONArray("messages") ?: JSONArray()
            }
            else -> return@Listener
        }
        val messages: ArrayList<Message> = Gson().fromJson(array.toString(), MessagePageTypeToken().type)
        activity.runOnUiThread { showMessages(messages) }
    }

    private val onTyping = Emitter.Listener { args ->
        val obj = args[0] as? JSONObject ?: return@Listener
        // The user's own typing echo is ignored.
        if (obj.optString("conversationId") != conversationId || obj.optString("userId") == myUserId()) return@Listener
        val typing = obj.optString("t_status") == "1"
        activity.runOnUiThread {
            _binding?.isTyping?.visibility = if (typing) View.VISIBLE else View.GONE
        }
    }

    private val onRead = Emitter.Listener { args ->
        val obj = args[0] as? JSONObject ?: return@Listener
        // Any read event from the other side marks every sent message of this user as read.
        if (obj.optString("conversationId") != conversationId || obj.optString("userId") == myUserId()) return@Listener
        activity.runOnUiThread { markMyMessagesRead() }
    }

    private val onOnlineStatus = Emitter.Listener { args ->
        val obj = args[0] as? JSONObject ?: return@Listener
        // Status events are filtered by the partner's userID rather than by conversation.
        if (obj.optString("userID") != recepientId) return@Listener
        val online = obj.optBoolean("status", false)
        activity.runOnUiThread {
            _binding?.onlineStatus?.visibility = if (online) View.VISIBLE else View.GONE
        }
    }

    // The server's answer to enter-conversation tells whether the partner is online now.
    private val onEnterConversation = Emitter.Listener { args ->
        val obj = args[0] as? JSONObject ?: return@Listener
        // The event is used only when it carries online_status for this conversation.
        if (obj.optString("conversationId") != conversationId || !obj.has("online_status")) return@Listener
        val online = obj.optBoolean("online_status")
        activity.runOnUiThread {
            _binding?.onlineStatus?.visibility = if (online) View.VISIBLE else View.GONE
        }
    }

    private val onMatchStatus = Emitter.Listener { args ->
        val obj = args[0] as? JSONObject ?: return@Listener
        if (obj.optString("conversationId") != conversationId) return@Listener
        // A match that no longer exists cannot be written to.
        if (!obj.optBoolean("status", true)) {
            // canSendMessage is written on the socket thread, before the views change on the UI
            // thread.
            canSendMessage = false
            activity.runOnUiThread {
                _binding?.layoutMessageTyping?.visibility = View.GONE
                _binding?.llUnmatch?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every reconnect posts a sync to the main thread, so queued messages go out again.
     */
    private val onConnect = Emitter.Listener {
        handler.post(OnlineSyncRunnable(this))
    }
    /**
     * Error events are taken but do nothing.
     */
    private val onConnectError = ChattingConnectErrorListener()
    private val onError = ChattingErrorListener()

    private fun registerSocketListeners() {
        // Without a socket nothing is registered, and this screen receives no live events.
        val socket = MainActivity.socket ?: return
        socket.on("new-message", onNewMessage)
        socket.on("get-messages", onMessages)
        socket.on("is-typing", onTyping)
        socket.on("read-message", onRead)
        socket.on("chat-online-status", onOnlineStatus)
        socket.on("enter-conversation", onEnterConversation)
        socket.on("match-status", onMatchStatus)
        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.on(Socket.EVENT_ERROR, onError)
    }

    private fun unregisterSocketListeners() {
        val socket = MainActivity.socket ?: return
        socket.off("new-message", onNewMessage)
        socket.off("get-messages", onMessages)
        socket.off("is-typing", onTyping)
        socket.off("read-message", onRead)
        socket.off("chat-online-status", onOnlineStatus)
        socket.off("enter-conversation", onEnterConversation)
        socket.off("match-status", onMatchStatus)
        socket.off(Socket.EVENT_CONNECT, onConnect)
        socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.off(Socket.EVENT_ERROR, onError)
    }

    /**
     * Page 1 replaces the list; messages still waiting to be sent stay at the end.
     */
    private fun showMessages(messages: ArrayList<Message>) {
        // The list is cleared and row numbers start again from 0; waiting rows that the page does
        // not already contain go back at the end with their progress mark.
        if (_binding == null) return
        messageList.clear()
        nextMyID = 0
        for (message in messages) {
            message.showProgress = false
            message.myID = nextMyID++
            messageList.add(message)
            updateLastIds(message)
        }
        for (message in pendingMessageQueue) {
            if (messageList.none { it._id == message._id }) {
                message.showProgress = true
                message.myID = nextMyID++
                messageList.add(message)
            }
        }
        // A new adapter is set instead of a notify, because the whole list changed.
        messages_view!!.adapter = ChatMessageAdapter(messageList, activity, this, image)
        scrollToBottom()
        sendReadReceipt()
    }

    private fun handleNewMessage(message: Message) {
        if (_binding == null) return
        message.showProgress = false
        // The message is matched by _id. For example, a sent row with _id X and myID 5 is replaced
        // by its echo, which keeps myID 5 and leaves the queue.
        val index = messageList.indexOfFirst { it._id == message._id }
        if (index > -1) {
            // The echo of a message sent from here: it replaces the waiting row.
            message.myID = messageList[index].myID
            messageList[index] = message
            removeFromPendingQueue(message)
            updateLastIds(message)
            messages_view!!.adapter = ChatMessageAdapter(messageList, activity, this, image)
        } else {
            message.myID = nextMyID++
            messageList.add(message)
            updateLastIds(message)
            // An own message whose _id is not in the list still clears any queued copy with that
            // _id.
            if (message.author == myUserId()) removeFromPendingQueue(message)
            messages_view!!.adapter = ChatMessageAdapter(messageList, activity, this, image)
            // Receipts go out only for the other side's messages.
            if (message.author != myUserId()) sendReadReceipt()
        }
        scrollToBottom()
    }

    /**
     * My messages count only once their status is "2"; any message from the other side becomes
     * their newest.
     */
    private fun updateLastIds(message: Message) {
        if (message.author == myUserId()) {
            if (message.status == "2") myUpdatedLastMessageId = message._id
        } else {
            recepientUpdatedLastMessageId = message._id
        }
    }

    /**
     * Every sent row of this user, which excludes waiting rows, gets status "2". For example, with
     * own rows at 1 and 3 both change, last is 3, and only row 3 is refreshed.
     */
    private fun markMyMessagesRead() {
        var last = -1
        for (i in messageList.indices) {
            val message = messageList[i]
            if (message.author == myUserId() && !message.showProgress) {
                message.status = "2"
                myUpdatedLastMessageId = message._id
                last = i
            }
        }
        if (last > -1 && messages_view?.adapter != null) handler.post(RefreshItemRunnable(this, last))
    }

    private fun sendReadReceipt() {
        // Nothing is sent while paused or before any message from the other side is known.
        if (!onScreen || recepientUpdatedLastMessageId == "") return
        val obj = JSONObject()
        obj.put("conversationId", conversationId)
        obj.put("userId", myUserId())
        obj.put("messageId", recepientUpdatedLastMessageId)
        handler.post(ReadReceiptRunnable(this, obj))
    }

    /**
     * The message is removed from memory and from the stored JSON queue, so it is not restored or
     * sent again.
     */
    private fun removeFromPendingQueue(message: Message) {
        pendingMessageQueue.removeAll { it._id == message._id }
        val stored: ArrayList<Message> =
            Gson().fromJson(prefManager.getPreference("PENDING_MSG_QUEUE", "[]"), MessageListTypeToken().type)
        stored.removeAll { it._id == message._id }
        prefManager.savePreference("PENDING_MSG_QUEUE", Gson().toJson(stored))
    }

    private fun scrollToBottom() {
        if (messageList.size > 0) messages_view?.scrollToPosition(messageList.size - 1)
    }

    // ---------------------------------------------------------------- sending

    /**
     * Sends a text (or, with type "GIF", a Giphy media id). The message is shown at once with a
     * progress mark and kept in the pending queue until the server echoes it.
     */
    fun sendMessageHandling(type: String, body: String) {
        // Blank input is ignored, and the text is trimmed before sending.
        if (body.isBlank()) return
        if (!canSendMessage) {
            // Before the other side accepts, only a RealLife request can reach them.
            if (!received) showSendKismetConnection()
            return
        }
        val message = Message()
        // A client-made 32-character hex id; the server echo carries it back, and handleNewMessage
        // matches on it.
        message._id = UUID.randomUUID().toString().replace("-", "")
        message.body = body.trim()
        message.type = type
        message.author = myUserId()
        message.to = recepientId
        message.conversationId = conversationId
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        // The time zone is set to UTC so that the literal Z in the pattern is correct.
        format.timeZone = TimeZone.getTimeZone("UTC")
        message.createdAt = format.format(Date())
        // "-1" stays until the echoed message, with the server's status, replaces this row.
        message.status = "-1"
        message.showProgress = true
        message.myID = nextMyID++

        messageList.add(message)
        // The message is stored before it is emitted, so it survives a missing socket or a restart
        // and is sent again later.
        pendingMessageQueue.add(message)
        val stored: ArrayList<Message> =
            Gson().fromJson(prefManager.getPreference("PENDING_MSG_QUEUE", "[]"), MessageListTypeToken().type)
        stored.add(message)
        prefManager.savePreference("PENDING_MSG_QUEUE", Gson().toJson(stored))
        // Only the new last row is announced to the adapter.
        messages_view?.adapter?.notifyItemInserted(messageList.size - 1)
        scrollToBottom()
        // Only text clears the input; a GIF send leaves typed text in place.
        if (type == "TEXT") _binding?.messageBody?.setText("")

        val newMessage = JSONObject()
        newMessage.put("message", message.body)
        // Both ids go out as numbers, so they must be numeric strings, or toLong throws.
        newMessage.put("userId", myUserId().toLong())
        newMessage.put("to", recepientId.toLong())
        newMessage.put("conversationId", conversationId)
        newMessage.put("_id", message._id)
        newMessage.put("messageId", message._id)
        newMessage.put("type", type)
        // With no socket nothing is emitted, but the row stays queued for the next sync.
        MainActivity.socket?.emit("send-message", newMessage)
        // For type "N" conversations, each send asks for match-status; onMatchStatus handles the
        // answer.
        if (conversation_type == "N") {
            val matchCheck = JSONObject()
            matchCheck.put("conversationId", conversationId)
            MainActivity.socket?.emit("match-status", matchCheck)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, and it gets the state of any request
     * already sent.
     */
    private fun showSendKismetConnection() {
        val dialog = SendKismetConnectionDialogNew(SendMessageKismetHandler(this))
        val args = Bundle()
        args.putString("RECEIVER_ID", recepientId)
        args.putBoolean("requestsent", requestSent)
        args.putString("hazy_status", hazy.toString())
        args.putString("url", image)
        dialog.arguments = args
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "")
    }

    // ---------------------------------------------------------------- screen actions

    /**
     * Conversation starters stored from the status call (POST_MATCH_CONV_STARTERS); the chosen
     * one goes into the message box.
     */
    private fun showMessageTips() {
        val starters = prefManager.getPreference("POST_MATCH_CONV_STARTERS", "")
        // Nothing opens when no starters are stored; stored JSON without conversation_starters
        // makes the !! below throw.
        if (starters == "") return
        val compatibility: WishCompatibility = Gson().fromJson(starters, WishCompatibilityTypeToken().type)
        val tips = ArrayList<ConversationStarters>()
        Collections.addAll(tips, *compatibility.conversation_starters!!)
        val fragment = WishCrushRequestMessageTipsFragment(object : MessageTipsSelection {
            override fun onMessageTipSelected(message: String) {
                _binding?.messageBody?.setText(message)
                _binding?.messageBody?.setSelection(message.length)
            }
        }, "")
        val bundle = Bundle()
        bundle.putParcelableArrayList("message_tips", tips)
        bundle.putString("header", compatibility.conversations_starter_header)
        fragment.arguments = bundle
        fragment.show(activity.supportFragmentManager, "")
    }

    private fun showProfile() {
        // The progress dialog opens here and is closed by the bottom-sheet runnable or by the
        // fetch callbacks.
        ProgressDialogUtils.showDialog(activity)
        if (user != null) {
            handler.post(ProfileBottomSheetRunnable(this))
        } else {
            fetchChatInfo(true)
        }
    }

    private fun showMapAndTimes() {
        // lng is parsed whenever lat is usable, so it must hold a number as well.
        if (lat != "" && lat != "0") {
            val f = FragmentMap()
            val bundle = Bundle()
            bundle.putDouble("lat", lat.toDouble())
            bundle.putDouble("long", lng.toDouble())
            bundle.putString("first_seen", first_seen)
            bundle.putString("last_seen", last_seen)
            f.arguments = bundle
            f.show(activity.supportFragmentManager, "")
        } else {
            val f = FragmentNoMap()
            val bundle = Bundle()
            bundle.putString("first_seen", first_seen)
            bundle.putString("last_seen", last_seen)
            f.arguments = bundle
            f.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * The other user's profile for the bottom sheet (chat/getChatInfo).
     */
    private fun fetchChatInfo(openProfile: Boolean) {
        val body = JSONObject()
        body.put("userID", myUserId())
        body.put("recipient", recepientId)
        body.put("conversationId", conversationId)
        Server("https://prod.app.example/v1/chat/getChatInfo", object : OnResponseEventListner {
            override fun onResponse(jsonArray: JSONArray) {}

            override fun onResponse(jsonObject: JSONObject) {
                // user is stored even after the view is gone; only the UI updates are skipped.
                if (jsonObject.has("user")) {
                    user = Gson().fromJson(jsonObject.getJSONObject("user").toString(), UserModelTypeToken().type)
                }
                if (_binding == null) return
                activity.runOnUiThread(ChatInfoRefreshRunnable(this@ChattingFragment))
                if (openProfile) {
                    // If the response had no user, the progress dialog is closed and no profile
                    // opens.
                    if (user != null) handler.post(ProfileBottomSheetRunnable(this@ChattingFragment))
                    else ProgressDialogUtils.dismissDialog(activity)
                }
            }

            override fun onError(errorString: String) {
                // The progress dialog was only opened for a profile request, so only then is it
                // closed.
                if (openProfile) ProgressDialogUtils.dismissDialog(activity)
            }
        }, activity).callAPI("Bearer " + prefManager.getPreference("x-auth", ""), body)
    }

    /**
     * Unmatch from this chat; the matches list is rebuilt when the chat closes.
     */
    fun unMatchUser(auth: String, receiverUserId: String, userid: String?) {
        val job = JSONObject()
        job.put("receiverUserId", receiverUserId)
        job.put("senderUserId", userid)
        ProgressDialogUtils.showDialog(activity)
        // On success, a ChatActivity host is told to refresh before the chat is closed with back.
        Server("https://prod.datingapi.example/v1/automatic/unMatchUser", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)
                (activity as? ChatActivity)?.setRefreshScreen(true)
                activity.onBackPressed()
            }

            override fun onResponse(jsonArray: JSONArray) {}

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(activity, "Something went wrong, Please Try again Later...", Toast.LENGTH_SHORT).show()
            }
        }, activity).callAPI(auth, job)
    }

    /**
     * Called by the we-met sheet once the user answered that they met.
     */
    fun updateWeHaveMetIcon() {
        // The answer is kept only in this screen; it stops the we-met question from being asked
        // again here.
        weMet = true
        updateWeMetIcon()
    }

    private fun updateWeMetIcon() {
        // Does nothing once the view is gone.
        _binding?.imgWeMet?.setImageDrawable(
            activity.resources.getDrawable(if (weMet) R.drawable.we_met_done else R.drawable.ic_we_met)
        )
    }
}

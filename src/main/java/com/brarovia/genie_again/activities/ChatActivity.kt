package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.databinding.ActivityChatBinding
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.brarovia.genie_again.fragments.chatting.ChattingFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts one conversation (ChattingFragment) opened from the matches, the requests or a chat
 * notification. The intent extras are handed to the fragment as its arguments.
 */
class ChatActivity : AppCompatActivity() {

    companion object {
        /**
         * The chat screen that is open, or null when none is. Cleared in onDestroy.
         */
        var frag: ChattingFragment? = null
        /**
         * Set while a chat screen exists, so dialogs shown over it can close it.
         */
        var mContext: Activity? = null
        /**
         * True after the socket dropped while a chat was open. NetworkChangeReceiver reconnects
         * the socket once the network is back.
         */
        var disconnectedOnChatScreen: Boolean = false
    }

    private var _binding: ActivityChatBinding? = null
    /**
     * Set after a block, report or unmatch, so the matches list is rebuilt on return.
     */
    private var refreshScreen = false

    private val onDisconnect = Emitter.Listener { disconnectedOnChatScreen = true }
    private val onConnect = Emitter.Listener { disconnectedOnChatScreen = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        supportActionBar?.hide()
        mContext = this

        if (MainActivity.socket == null) {
            MainActivity.socket = (applicationContext as BaseApplication).getmSocket(applicationContext)
        }
        MainActivity.socket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
        MainActivity.socket?.on(Socket.EVENT_CONNECT, onConnect)
        if (MainActivity.socket != null && !MainActivity.socket!!.connected()) {
            MainActivity.socket!!.connect()
        }

        val fragment = ChattingFragment()
        fragment.arguments = Bundle(intent.extras ?: Bundle())
        frag = fragment
        supportFragmentManager.beginTransaction()
            .replace(_binding!!.idFrameAuth.id, fragment)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        MainActivity.socket?.off(Socket.EVENT_DISCONNECT, onDisconnect)
        MainActivity.socket?.off(Socket.EVENT_CONNECT, onConnect)
        disconnectedOnChatScreen = false
        if (mContext === this) mContext = null
        frag = null
    }

    fun setRefreshScreen(refresh: Boolean) {
        refreshScreen = refresh
    }

    /**
     * A result other than RESULT_OK makes MainActivity open the matches screen again. That is
     * wanted after a block/unmatch and when the chat was opened from a notification.
     */
    override fun onBackPressed() {
        try {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (ex: Exception) {
        }
        if (refreshScreen || intent.getBooleanExtra("fromNotification", false)) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Acts only below API 30, like the other full-screen hosts.
     */
    fun fullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    hideNavigation()
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    fun hideNavigation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    fun exitFullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
            }
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Reports the user online and refreshes the login feature flags, as the other hosts do. Only
     * updateUserStatus is sent as the status; there is no opinions bubble on this screen.
     */
    fun callNewStatus(updateUserStatus: Boolean, setOpinionsBubbleVisibilitygone: Boolean) {
        val prefManager = PrefManager.getInstance(this)
        if (prefManager.getPreference("POPUP_BLOCKER", false) || !prefManager.getPreference("LOGGED_IN", false)) return
        val userId = prefManager.getPreference("USER_ID", "")
        if (userId == "") return
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("status", updateUserStatus)
        jsonObject.put(
            "allowNotifications",
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        )
        jsonObject.put("free_wish_fetch", prefManager.getPreference("FREE_FETCHES_COUNT", 0))
        jsonObject.put("paid_wish_fetch", prefManager.getPreference("PURCHASED_FETCHES_COUNT", 0))
        try {
            jsonObject.put("version", packageManager.getPackageInfo(packageName, 0).versionName)
            jsonObject.put("platform", "Android")
        } catch (err: PackageManager.NameNotFoundException) {
        }
        jsonObject.put("api_version", "v2")

        Server("https://prod.api-host.example/v1/swipe/allnewstatuses", object : OnResponseEventListner {
            override fun onResponse(jsonArray: JSONArray) {}

            override fun onResponse(jsonObject: JSONObject) {
                if (jsonObject.has("others_opinions_viewable"))
                    prefManager.savePreference("others_opinions_viewable", jsonObject.getBoolean("others_opinions_viewable"))
                if (jsonObject.has("my_opinions_filled"))
                    prefManager.savePreference("my_opinions_filled", jsonObject.getString("my_opinions_filled"))
            }

            override fun onError(errorString: String) {}
        }, this).callAPI("Bearer " + prefManager.getPreference("x-auth"), jsonObject)
    }
}

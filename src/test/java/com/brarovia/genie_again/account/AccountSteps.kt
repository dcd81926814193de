package com.brarovia.genie_again.account

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brarovia.genie_again.TestBackend
import org.json.JSONObject

/** Steps shared by the account tests beyond the log-in fixture (LoggedIn). */
object AccountSteps {

    /** Gives [user] coins on the backend stand-in with the seed's promo code (10 coins). */
    fun tenCoins(user: LoggedIn) {
        TestBackend.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"), user.token)
    }

    /**
     * Has the backend stand-in offer subscriptions (its seed offers none) while [block] runs, as a server that sells
     * them would say in its status answer; the stand-in still records no payment.
     */
    fun <T> withSubscriptionsOffered(block: () -> T): T {
        val store = TestBackend.store()
        val config = store.javaClass.getDeclaredField("config").let { it.isAccessible = true; it.get(store) }!!
        val subs = config.javaClass.getMethod("getJSONObject", String::class.java).invoke(config, "subscriptions")
        val put = subs.javaClass.getMethod("put", String::class.java, Boolean::class.javaPrimitiveType)
        synchronized(store) { put.invoke(subs, "offered", true) }
        try {
            return block()
        } finally {
            synchronized(store) { put.invoke(subs, "offered", false) }
        }
    }

    /** Firebase Messaging hands the app its device token, as it does on a device's first start. */
    fun fcmToken() {
        org.robolectric.Robolectric.setupService(com.brarovia.genie_again.firebase.FirebaseNotificationHandling::class.java)
            .onNewToken("fcm-device-token-1")
    }

    /** Waits until the screen's loader is gone (its first request answered). */
    fun loaded(main: com.brarovia.genie_again.activities.MainActivity) {
        Thread.sleep(200)
        LoggedIn.waitUntil("screen loaded") {
            LoggedIn.fragments(main).none { it is com.brarovia.genie_again.utils.ProgressDialogUtils && it.isAdded }
        }
    }

    /** A finger put down on [v] at [fraction] of its width and lifted again. */
    fun touchAt(v: View, fraction: Float) {
        val x = v.width * fraction
        val y = v.height / 2f
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, a, x, y, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
        }
        LoggedIn.idle()
    }
}

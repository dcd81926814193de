package com.brarovia.genie_again.kismet

import admin.com.genie_dating_app.R
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.UserLongPressDialog
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import com.brarovia.genie_again.recievers.UpdateUserOnKismet
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * RealLife users for the kismet area. The BLE scan cannot run here: a nearby user is resolved with users/kismetLive and
 * handed to KismetFragment through the UpdateUserOnKismet broadcast, as AdvertiseDeviceService does.
 */
object Nearby {

    /** A new app process: the meet area's fresh statics, plus the Facebook SDK's init provider the manifest starts. */
    fun appStart() {
        LoggedIn.freshProcess()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "admin.com.genie_dating_app.FacebookInitProvider")
    }

    /** The alert (BasicAlertDialog) on screen that shows [text]. */
    fun alert(main: FragmentActivity, text: String): View? = LoggedIn.fragments(main).filterIsInstance<BasicAlertDialog>()
        .firstOrNull { it.isAdded && LoggedIn.texts(it.view).contains(text) }?.view

    /** [me] comes near [other]: the service's users/kismetLive answer for [other], broadcast to the RealLife screen. */
    fun comesNear(me: LoggedIn, other: LoggedIn) {
        val card = me.post("users/kismetLive", JSONObject().put("userID", me.num).put("ids", JSONArray().put(other.num)))
            .getJSONArray("users").getJSONObject(0)
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateUserOnKismet::class.java)
        intent.putExtra("Remove", false)
        intent.putExtra("user", card.toString())
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
    }

    /** Opens the RealLife Live screen (WHERE=KISMET), waits for [other] to appear on it and taps that user's bubble. */
    fun tapNearby(main: FragmentActivity, me: LoggedIn, other: LoggedIn): UserLongPressDialog {
        waitUntil("the RealLife screen") { shown<KismetFragment>(main)?.view != null }
        comesNear(me, other)
        val slot = shown<KismetFragment>(main)!!.requireView().findViewById<View>(R.id.img1)
        waitUntil("${other.name} on a slot") { slot.visibility == View.VISIBLE }
        click(slot)
        waitUntil("the user dialog") { shown<UserLongPressDialog>(main)?.view != null }
        return shown<UserLongPressDialog>(main)!!
    }

    /** A tap as the user makes it: a moment after the last one (the app drops taps within 400 ms of each other). */
    fun click(v: View) = com.brarovia.genie_again.account.LoggedIn.click(v)
}

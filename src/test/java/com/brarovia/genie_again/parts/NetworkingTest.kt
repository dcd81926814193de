package com.brarovia.genie_again.parts

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Requests of the app leave through the networking stand-in to the backend stand-in, and the answers come back through
 * the app's utils/Server to the app's listeners.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestBackend.start()
        // A new app process: the PrefManager singleton must not keep the previous test's Application.
        ReflectionHelpers.setStaticField(BaseApplication::class.java, "sInstance", null)
    }

    @Test
    fun splashReadsLoginKeysFromTheBackendAndOpensMain() {
        // The opposite of what the backend answers, so only its answer can set them.
        prefs().edit().putBoolean("is_fb_login_enabled", true).putBoolean("is_insta_connect_enabled", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil("MainActivity started") { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("", next.getStringExtra("WHERE"))
        assertEquals(false, prefs().getBoolean("is_fb_login_enabled", true))
        assertEquals(true, prefs().getBoolean("is_insta_connect_enabled", false))
        assertTrue(splash.get().isFinishing)
    }

    /** What the app's listener is told. */
    private class Heard : OnResponseEventListner {
        var answer: JSONObject? = null
        var error: String? = null
        var tokenWhenAnswered: String? = null
        override fun onResponse(jsonArray: JSONArray) {}
        override fun onResponse(jsonObject: JSONObject) {
            tokenWhenAnswered = BaseApplication.getPrefInstance(RuntimeEnvironment.getApplication()).getPreference("x-auth", "")
            answer = jsonObject
        }
        override fun onError(errorString: String) {
            error = errorString
        }
    }

    private fun call(url: String, body: JSONObject): Heard {
        val heard = Heard()
        Server(url, heard, app).apiCall(body)
        waitUntil("answer from $url") { heard.answer != null || heard.error != null }
        return heard
    }

    @Test
    fun tokenOfAnAnswerIsUsedByTheNextCall() {
        val phone = "+4915559900001"
        val login = call("https://prod.app.example/v1/auth/phone_Login",
            JSONObject().put("phone", phone).put("authType", "phone").put("idToken", "stub-phone:$phone"))
        val token = login.answer!!.getJSONObject("token").getString("accessToken")
        // Stored before the listener runs, so calls the listener makes already carry it.
        assertEquals(token, login.tokenWhenAnswered)
        val settings = call("https://prod.app.example/v1/users/getSettings", JSONObject())
        assertEquals(null, settings.error)
        assertEquals(phone, settings.answer!!.getJSONObject("user").getString("phone"))
    }

    @Test
    fun errorAnswersReachTheListener() {
        // Any error status other than 401/403 goes to the listener as its code, after the general toast.
        val missing = call("https://prod.app.example/v1/auth/noSuchRoute", JSONObject())
        assertEquals("404", missing.error)
        assertTrue(toasts().toString(), toasts().contains("Error From Server, Try again later..."))

        // A wrong password at the login screen's address is not a lost session: the login screen is told (it
        // then closes its progress dialog) and the user sees why.
        val phone = "+4915559900002"
        TestBackend.post("auth/phone_Login", JSONObject().put("phone", phone).put("authType", "phone").put("password", "Right-pw1"),
            "stub-phone:$phone")
        val wrong = call("https://api.app.example/v1/auth/LoginAuth", JSONObject().put("phone", phone).put("password", "wrong"))
        assertEquals("401", wrong.error)
        assertEquals("Incorrect phone or password...", toasts().last())
    }

    private fun toasts(): List<String> = shadowOf(app).shownToasts.map { t ->
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        texts(t.view).joinToString(" ").trim()
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}

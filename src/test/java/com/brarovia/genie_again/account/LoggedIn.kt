package com.brarovia.genie_again.account

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.facebook.internal.FacebookInitProvider
import org.robolectric.util.ReflectionHelpers
import android.widget.Toast
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A signed-up user, logged in through the app's own login (MainActivity.checkSavedStateFromServer with the Firebase Auth
 * stand-in's ID token), as VerifyPasswordFragment does. Sign-up steps are completed on the backend stand-in beforehand.
 */
class LoggedIn(val phone: String, val token: String, val id: String) {

    companion object {
        private val http = OkHttpClient()

        /** Completes sign-up on the backend stand-in (promo skipped, email, name and gender, one photo, selfie, profile saved). */
        fun signUp(phone: String, gender: String = "Male"): LoggedIn {
            val login = TestBackend.post("auth/phone_Login", JSONObject().put("phone", phone).put("authType", "phone"), "stub-phone:$phone")
            val token = login.getJSONObject("token").getString("accessToken")
            val id = login.getJSONObject("user").getString("_id")
            TestBackend.post("promoCode/skip", JSONObject(), token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "u${phone.drop(1)}@mail.example"), token)
            TestBackend.post("users/saveConstantUserInfo", JSONObject().put("name", "Tester ${phone.takeLast(3)}").put("gender", gender).put("age", "30"), token)
            val img = BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 60) for (y in 0 until 80) img.setRGB(x, y, 0x7f7fbf)
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
            call(Request.Builder().url("https://prod.app.example/v1/proto/uploadProtoImage").post(form), token)
            call(Request.Builder().url("https://prod.app.example/v1/proto/selfie").post(form), token)
            call(Request.Builder().url("https://prod.app.example/v1/image/updateProfile")
                .patch(RequestBody.create(MediaType.parse("application/json"), "{}")), token)
            return LoggedIn(phone, token, id)
        }

        private fun call(b: Request.Builder, token: String) {
            http.newCall(b.header("Authorization", "Bearer $token").build()).execute().use {
                check(it.isSuccessful) { "backend set-up failed: ${it.code()} ${it.body()?.string()}" }
            }
        }

        /**
         * Signs up [phone] and logs in through the app's login code; the login screen's MainActivity is then closed, and
         * tests open the screen under test with [open] as a notification or link would (WHERE).
         * (Only created, not started: started logged out it would show SigninOptionFragment, whose Google Sign-In client
         * needs play-services-auth-base, which the build lacks.)
         */
        fun login(phone: String, gender: String = "Male"): LoggedIn {
            freshProcess()
            val user = signUp(phone, gender)
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", "")).create()
            val body = JSONObject().put("phone", phone).put("authType", "phone").put("firebase_token", "")
            main.get().authTypee = "phone"
            main.get().checkSavedStateFromServer("Bearer stub-phone:$phone", body)
            waitUntil("login answer") { prefs().getString("x-auth", "").orEmpty().isNotEmpty() }
            // The home screen (MainTabFragment, Wish tab) marks the session logged in.
            main.start().postCreate(null).resume().visible()
            waitUntil("logged in") { prefs().getBoolean("LOGGED_IN", false) }
            main.pause().stop().destroy()
            return user
        }

        /**
         * Each test is a new app process: Robolectric makes a new Application, but static fields live on in the JVM, so the
         * app's PrefManager singleton (BaseApplication.sInstance) would still write to the previous test's preferences.
         * Also gives the device its ANDROID_ID and starts the content provider the manifest declares for the Facebook SDK, as the system does at app start.
         */
        private fun freshProcess() {
            ReflectionHelpers.setStaticField(BaseApplication::class.java, "sInstance", null)
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "admin.com.genie_dating_app.FacebookInitProvider")
            // A device always has an ANDROID_ID (the logout sends it as deviceID).
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        }

        /** Opens MainActivity at the screen named by WHERE, as the splash screen or a notification does. */
        fun open(where: String): ActivityController<MainActivity> {
            val c = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", where)).setup()
            idle()
            return c
        }

        fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        /** Runs the main looper while network answers arrive on background threads, until [cond] or ~10 s. */
        fun waitUntil(what: String, cond: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                tick()
                if (cond()) return
                assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
                Thread.sleep(20)
            }
        }

        /** Every fragment shown in the activity, nested ones included. */
        fun fragments(main: MainActivity): List<Fragment> {
            fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
            return all(main.supportFragmentManager.fragments)
        }

        inline fun <reified T : Fragment> shown(main: MainActivity): T? =
            fragments(main).filterIsInstance<T>().firstOrNull { it.isAdded }

        /** A tap as the user makes it: a moment later than the last one (the app drops taps inside 400 ms). */
        fun click(v: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            assertTrue("tap on a view that can take it: $v", v.performClick())
            idle()
        }

        /** Taps a view of the side navigation drawer (SideNavAlert) of [main]. */
        fun sideNav(main: MainActivity, id: Int) {
            val nav = fragments(main).first { it is com.brarovia.genie_again.fragments.dialogs.SideNavAlert }
            click(nav.requireView().findViewById(id))
        }

        /** The user's state on the backend, as the app's status poll reads it. */
        fun status(user: LoggedIn): JSONObject = TestBackend.post("swipe/allnewstatuses", JSONObject(), user.token)

        /** The user's settings on the backend. */
        fun settings(user: LoggedIn): JSONObject = TestBackend.post("users/getSettings", JSONObject(), user.token).getJSONObject("user")

        /** The text of every toast shown so far (the app's CustomToast shows its text in its own view). */
        fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { t: Toast ->
            fun texts(v: View?): List<String> = when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            texts(t.view).joinToString(" ")
        }
    }
}

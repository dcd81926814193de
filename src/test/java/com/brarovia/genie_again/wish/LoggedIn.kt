package com.brarovia.genie_again.wish

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.wish.WishFragment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * Wish-area users: signed up on the backend stand-in, one of them logged in through the app's own login
 * (MainActivity.checkSavedStateFromServer with the Firebase Auth stand-in's ID token, as VerifyPasswordFragment does),
 * which shows MainTabFragment and its first page, the Wish deck.
 */
class LoggedIn(val phone: String, val token: String, val id: String, val num: String, val name: String) {

    /** A REST call on the backend stand-in as this user (set-up and checks only). */
    fun post(path: String, body: JSONObject = JSONObject()) = TestBackend.post(path, body, token)

    /** This user right-swipes [other] on the backend. */
    fun likes(other: LoggedIn) = post("swipe/sendSwipes", JSONObject().put("WishRightSwipeTo", JSONArray().put(other.num)))

    companion object {
        private val http = OkHttpClient()
        private val JSON = MediaType.parse("application/json")

        /**
         * Completes sign-up on the backend stand-in (promo skipped, email, name, gender and age, one photo, selfie, location
         * at [lng]/[lat], profile saved: seed users too far away to see the user leave them alone).
         */
        fun signUp(phone: String, name: String, gender: String, lng: Double, lat: Double, age: Int = 30): LoggedIn {
            val login = TestBackend.post("auth/phone_Login", JSONObject().put("phone", phone).put("authType", "phone"), "stub-phone:$phone")
            val token = login.getJSONObject("token").getString("accessToken")
            val user = login.getJSONObject("user")
            TestBackend.post("promoCode/skip", JSONObject(), token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "w${phone.drop(1)}@mail.example"), token)
            TestBackend.post("users/saveConstantUserInfo", JSONObject().put("name", name).put("gender", gender).put("age", age.toString()), token)
            val img = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 40) for (y in 0 until 40) img.setRGB(x, y, 0xcf6f9f)
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
            call(Request.Builder().url("https://prod.app.example/v1/proto/uploadProtoImage").post(form), token)
            call(Request.Builder().url("https://prod.app.example/v1/proto/selfie").post(form), token)
            TestBackend.post("users/updateLocation", JSONObject().put("location", JSONArray().put(lng).put(lat)), token)
            call(Request.Builder().url("https://prod.app.example/v1/image/updateProfile").patch(RequestBody.create(JSON, "{}")), token)
            return LoggedIn(phone, token, user.getString("_id"), user.get("userID").toString(), name)
        }

        private fun call(b: Request.Builder, token: String) {
            http.newCall(b.header("Authorization", "Bearer $token").build()).execute().use {
                check(it.isSuccessful) { "backend set-up failed: ${it.code()} ${it.body()?.string()}" }
            }
        }

        /**
         * The app process starts afresh for each test: the shared PrefManager (built with the first Application) and the
         * Wish deck's static swipe lists are dropped, as a new process would have them.
         */
        fun freshProcess() {
            // Robolectric starts no content providers of the manifest; the platform would (Facebook's init provider).
            val app = RuntimeEnvironment.getApplication()
            for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
            }
            BaseApplication::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            WishFragment.alreadyActioned.clear()
            WishFragment.alreadyActionedRequested.clear()
            for (l in listOf(WishFragment.wish_crush_req, WishFragment.leftSwiped, WishFragment.rightSwiped, WishFragment.auto_leftSwiped,
                WishFragment.lapsed_users, WishFragment.listWishView, WishFragment.leftSwipedRequested, WishFragment.rightSwipedRequested,
                WishFragment.auto_leftSwipedRequested, WishFragment.wish_crush_reqRequested, WishFragment.lapsed_usersRequested,
                WishFragment.listWishViewRequested, WishFragment.frontImages)) l.clear()
            WishFragment.isFullScreen = false
            WishFragment.alreadyShowingSwipesFinishedCard = false
        }

        /** The device: location permission granted and the network location provider on (or off). */
        fun device(locationOn: Boolean = true) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(lm).setLocationEnabled(locationOn)
            shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn)
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
        }

        /** The device reports its position [lng]/[lat] to whoever listens. */
        fun position(lng: Double, lat: Double) {
            val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 10f
            })
        }

        /** Logs [user] in through the app; returns the MainActivity, showing the Wish deck. */
        fun login(user: LoggedIn): ActivityController<MainActivity> {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", "")).setup()
            val body = JSONObject().put("phone", user.phone).put("authType", "phone").put("firebase_token", "")
            main.get().authTypee = "phone"
            main.get().checkSavedStateFromServer("Bearer stub-phone:${user.phone}", body)
            waitUntil("Wish deck shown") { shown<WishFragment>(main.get())?.view != null }
            return main
        }

        /** Logs [user] in and lets the device report [lng]/[lat] until the Wish deck has asked for suggestions. */
        fun loginAt(user: LoggedIn, lng: Double, lat: Double): ActivityController<MainActivity> {
            val main = login(user)
            waitUntil("location sent") {
                if (prefs().getString("lat", null) == null) position(lng, lat)
                prefs().getString("lat", null) != null
            }
            return main
        }

        /** MainActivity opened the way a route (WHERE extra, e.g. from a notification) opens it, for the logged-in user. */
        fun open(where: String): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", where)).setup()

        fun prefs(): android.content.SharedPreferences =
            RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** A finger drawn down the screen from the top of [v], as a person pulls a list to refresh it. */
        fun pullDown(v: View) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val t = SystemClock.uptimeMillis()
            fun touch(a: Int, i: Int) =
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, a, at[0] + v.width / 2f, at[1] + 10f + 25f * i, 0))
            touch(MotionEvent.ACTION_DOWN, 0)
            for (i in 1..12) touch(MotionEvent.ACTION_MOVE, i)
            touch(MotionEvent.ACTION_UP, 12)
            idle()
        }

        /** The user drags the top card of [deck] sideways by [dx] pixels and lets go. */
        fun drag(deck: View, dx: Float) {
            val t = SystemClock.uptimeMillis()
            val x = deck.width / 2f
            val y = deck.height / 2f
            deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..5) deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0))
            deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0))
        }

        /** Runs the main looper while network answers arrive on background threads, until [cond] or ~10 s. */
        fun waitUntil(what: String, cond: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                idle()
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

        /** The texts of every TextView in [v]. */
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** The text of every toast shown so far (the app's CustomToast shows its text in its own view). */
        fun toasts(): List<String> =
            shadowOf(RuntimeEnvironment.getApplication() as Application).shownToasts.map { t -> texts(t.view).joinToString(" ") }
    }
}

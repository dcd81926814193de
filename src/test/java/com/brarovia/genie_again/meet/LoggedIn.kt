package com.brarovia.genie_again.meet

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.giphy.sdk.analytics.GiphyPingbacks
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
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.reflect.Modifier
import javax.imageio.ImageIO
import java.time.Duration

/**
 * Users of the meet area: signed up on the backend stand-in, and one of them logged in through the app's own login
 * (MainActivity.checkSavedStateFromServer with the Firebase Auth stand-in's ID token), as VerifyPasswordFragment does.
 */
class LoggedIn(val phone: String, val token: String, val id: String, val num: String, val name: String) {

    /** A REST call on the backend stand-in as this user (set-up only). */
    fun post(path: String, body: JSONObject = JSONObject()) = TestBackend.post(path, body, token)

    companion object {
        private val http = OkHttpClient()

        /**
         * Starts the backend and gives the app's static fields the values a new process starts with: Robolectric keeps
         * them between tests (the shared PrefManager bound to the previous test's Application, the previous test's socket,
         * the chat screen ChatActivity.frag still points to, the We-met answers...). The previous socket is closed first.
         */
        /**
         * After a test: the app's sockets close and its requests still running end, so that no late answer reaches the
         * main looper while the next test's application is being set up (its frame ran with no ActivityThread).
         */
        fun quiet() {
            MainActivity.socket?.let { it.off(); it.close() }
            (RuntimeEnvironment.getApplication() as BaseApplication).mSocket?.let { it.off(); it.close() }
            val pool = Class.forName("com.androidnetworking.common.ANRequest").getDeclaredField("EXECUTOR")
                .apply { isAccessible = true }.get(null) as java.util.concurrent.ThreadPoolExecutor
            val end = System.currentTimeMillis() + 10_000
            while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(20)
        }

        fun freshProcess() {
            TestBackend.start()
            MainActivity.socket?.let { it.off(); it.close() }
            for (name in appStatics) {
                val c = Class.forName("com.brarovia.genie_again.$name")
                for (f in c.declaredFields.filter { Modifier.isStatic(it.modifiers) }) {
                    f.isAccessible = true
                    if (Modifier.isFinal(f.modifiers)) { (f.get(null) as? ArrayList<*>)?.clear(); (f.get(null) as? HashMap<*, *>)?.clear(); continue }
                    f.set(null, startValues["$name.${f.name}"] ?: when (f.type) {
                        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> false
                        Integer.TYPE -> 0
                        java.lang.Long.TYPE -> 0L
                        java.lang.Float.TYPE -> 0f
                        ArrayList::class.java -> ArrayList<Any>()
                        else -> null
                    })
                }
            }
            GiphyPingbacks.context = null
            // This test's Application.onCreate ran before this, with the previous test's PrefManager, and so opened a socket
            // with the previous user's token: redo that step now that the PrefManager is this app's (no token yet: no socket).
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            app.mSocket?.let { it.off(); it.close() }
            app.mSocket = null
            app.initializeSocket(app.baseContext)
        }

        /** Classes (under com.brarovia.genie_again) whose static fields a new process starts afresh. */
        private val appStatics = listOf(
            "activities.MainActivity", "activities.ChatActivity", "activities.BaseApplication",
            "fragments.chatting.ChattingFragment", "fragments.matches.RequestAndMatchTabFragment",
            "fragments.matches.KismetRequestTabFragment", "fragments.matches.GridDisclosedLikesFragment",
            "fragments.RealLifeTabFragment", "fragments.history.NearByHistoryFragment", "fragments.history.SwipableHistoryFragment",
            "fragments.kismet.ViewProfileFullScreenFragment", "fragments.dialogs.UserLongPressDialog",
            "fragments.dialogs.KismetConnectionOffDialog", "fragments.dialogs.AlertChangeSwipeCriteria",
            "fragments.others.GenieGuideLinesFragment", "fragments.settings.WishSettingsFragment",
            "fragments.wish.WishFragment", "fragments.wish.GridCrushRequestsFragment",
            "fragments.signup.VerifyYourselfFragment", "fragments.signup.FillProfileDetailFragment",
            "topTenProfiles.WishTopTenUsersFragment", "promotion.adapters.PromotionsAdapter",
            "recievers.UpdateUserOnKismet", "services.AdvertiseDeviceService",
            "utils.AppConstants", "utils.ProgressDialogUtils", "utils.ProgressDialogSwitchingToDualMode",
        )

        /** Static fields whose declared start value is not null, zero, false or an empty list. */
        private val startValues = mapOf(
            "activities.MainActivity.listDisclosedUsers" to "[]", "activities.MainActivity.currentPicStatus" to "0",
            "fragments.chatting.ChattingFragment.timeIsAccurate" to true,
            "fragments.matches.GridDisclosedLikesFragment.pageCount" to 1, "fragments.wish.GridCrushRequestsFragment.pageCount" to 1,
            "fragments.wish.WishFragment.fetchFunctionality" to true,
            "fragments.wish.WishFragment.leftSwipeCountForLowerCards" to 3, "fragments.wish.WishFragment.leftSwipeCountForUpperCards" to 3,
            "fragments.signup.VerifyYourselfFragment.currentStatus" to "0",
            "utils.AppConstants.USER_LIST_STRING_TO_PASS" to "[]", "utils.AppConstants.USER_LIST2_STRING_TO_PASS" to "[]",
        )

        /** Completes sign-up on the backend stand-in (promo skipped, email, name and gender, one photo, selfie, profile saved). */
        fun signUp(phone: String, name: String, gender: String): LoggedIn {
            val login = TestBackend.post("auth/phone_Login", JSONObject().put("phone", phone).put("authType", "phone"), "stub-phone:$phone")
            val token = login.getJSONObject("token").getString("accessToken")
            val user = login.getJSONObject("user")
            TestBackend.post("promoCode/skip", JSONObject(), token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "m${phone.drop(1)}@mail.example"), token)
            TestBackend.post("users/saveConstantUserInfo", JSONObject().put("name", name).put("gender", gender).put("age", "30"), token)
            val img = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 40) for (y in 0 until 40) img.setRGB(x, y, 0x6f9fcf)
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
            call(Request.Builder().url("https://prod.app.example/v1/proto/uploadProtoImage").post(form), token)
            call(Request.Builder().url("https://prod.app.example/v1/proto/selfie").post(form), token)
            call(Request.Builder().url("https://prod.app.example/v1/image/updateProfile")
                .patch(RequestBody.create(MediaType.parse("application/json"), "{}")), token)
            return LoggedIn(phone, token, user.getString("_id"), user.get("userID").toString(), name)
        }

        private fun call(b: Request.Builder, token: String) {
            http.newCall(b.header("Authorization", "Bearer $token").build()).execute().use {
                check(it.isSuccessful) { "backend set-up failed: ${it.code()} ${it.body()?.string()}" }
            }
        }

        /** Both users swipe right on each other: a match. Returns its conversationId. */
        fun match(a: LoggedIn, b: LoggedIn): String {
            a.post("swipe/sendSwipes", JSONObject().put("WishRightSwipeTo", JSONArray().put(b.num)))
            b.post("swipe/sendSwipes", JSONObject().put("WishRightSwipeTo", JSONArray().put(a.num)))
            return a.post("chat/getConversationID", JSONObject().put("recipient", b.num)).getString("conversationId")
        }

        /**
         * Logs [user] in through the app; returns the MainActivity that did it. The activity is started only once the
         * login answer is in, so the home screen replaces the sign-in screen before that is ever shown (its Google
         * sign-in client needs Play services).
         */
        fun login(user: LoggedIn): ActivityController<MainActivity> {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", "")).create()
            val body = JSONObject().put("phone", user.phone).put("authType", "phone").put("firebase_token", "")
            main.get().authTypee = "phone"
            main.get().checkSavedStateFromServer("Bearer stub-phone:${user.phone}", body)
            waitUntil("login answer") { prefs().getString("x-auth", "") != "" }
            main.start().postCreate(null).resume().visible()
            waitUntil("logged in") { prefs().getBoolean("LOGGED_IN", false) }
            idle()
            return main
        }

        /** MainActivity opened the way a route (WHERE extra) opens it, for the logged-in user. */
        fun open(where: String): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("WHERE", where)).setup()

        fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

        /** Runs the main looper, 20 ms of its clock on (so frames get laid out and short delays pass). */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        /** Runs the main looper while network answers arrive on background threads, until [cond] or [seconds]. */
        fun waitUntil(what: String, seconds: Int = 10, cond: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                idle()
                if (cond()) return
                assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
                Thread.sleep(20)
            }
        }

        fun fragments(main: androidx.fragment.app.FragmentActivity): List<Fragment> {
            fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
            return all(main.supportFragmentManager.fragments)
        }

        inline fun <reified T : Fragment> shown(main: androidx.fragment.app.FragmentActivity): T? =
            fragments(main).filterIsInstance<T>().firstOrNull { it.isAdded }

        /** Every text visible under [v]. */
        fun texts(v: View?): List<String> = when {
            v == null || v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { texts(it.view) } +
            listOfNotNull(ShadowToast.getTextOfLatestToast())
    }
}

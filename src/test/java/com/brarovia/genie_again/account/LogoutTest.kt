/*
 * Drives logout from General settings in a logged-in MainActivity and checks the result both in
 * the phone's preferences and on the test backend. The first test cancels the confirmation once,
 * then confirms, and expects the saved token to be refused by the server and SplashActivity to be
 * started. The other two share logOutWhileAnArrayAnswers, which adds a handler to the backend's
 * HttpServer that holds its answer until released and then sends a JSON array. That makes one
 * request made during logout fail, and the tests expect the loader to close, an error toast to
 * show and the session to stay.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.fragments.dialogs.LogoutDialogFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** Log out from General settings (side nav → Settings → Log out → confirm). */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun cancelKeepsSessionOkayLogsOutOnServer() {
        LoggedIn.login("+4915557000201")
        // The token the app stored at login, sent straight to the backend so the test can tell
        // whether the server still accepts this session.
        val appToken = LoggedIn.prefs().getString("x-auth", "")!!
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.settings)
        val settings = LoggedIn.shown<GeneralSettingsFragment>(main)
        assertNotNull(settings)

        // Mistake: cancel in the confirmation keeps the session.
        LoggedIn.click(settings!!.requireView().findViewById(R.id.logout))
        var dialog = LoggedIn.shown<LogoutDialogFragment>(main)
        assertNotNull("confirmation shown", dialog)
        LoggedIn.click(dialog!!.requireView().findViewById(R.id.tv_cancel))
        assertNull(LoggedIn.shown<LogoutDialogFragment>(main))
        assertTrue(LoggedIn.prefs().getBoolean("LOGGED_IN", false))
        // Before the real logout the server still answers this token with status_code 100; after
        // logout the same call reports an expired session instead.
        assertEquals(100, TestBackend.post("users/getSettings", JSONObject(), appToken).optInt("status_code"))

        LoggedIn.click(settings.requireView().findViewById(R.id.logout))
        dialog = LoggedIn.shown<LogoutDialogFragment>(main)
        LoggedIn.click(dialog!!.requireView().findViewById(R.id.tv_okay))
        // LOGGED_IN defaults to true here, so a missing key does not end the wait; only an
        // explicit false counts as logged out.
        LoggedIn.waitUntil("logged out") { !LoggedIn.prefs().getBoolean("LOGGED_IN", true) }
        LoggedIn.waitUntil("session closed on the server") {
            TestBackend.post("users/getSettings", JSONObject(), appToken).optString("message").contains("session has expired")
        }
        // Logout ends by starting SplashActivity, so the wait passes once an intent for that class
        // has been recorded on the activity.
        LoggedIn.waitUntil("back at the start") { shadowOf(main).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
    }

    @Test
    fun failedSwipeUploadClosesLoaderAndKeepsSession() {
        LoggedIn.login("+4915557000202")
        // A left swipe in Wish not uploaded yet.
        val swiped = LoggedIn.signUp("+4915557000203", "Female").id
        // Queues a pending left swipe as a JSON array entry of UserId and source, so logout has a
        // swipe to upload through sendSwipes before it goes on.
        LoggedIn.prefs().edit().putString("WISH_LEFT_SWIPED_USERS", "[{\"UserId\":\"$swiped\",\"source\":\"WISH\"}]").commit()
        logOutWhileAnArrayAnswers("/v1/swipe/sendSwipes")
        // The failed upload must leave the queued swipe in place.
        assertTrue(LoggedIn.prefs().getString("WISH_LEFT_SWIPED_USERS", "")!!.contains(swiped))
    }

    @Test
    fun failedStatusUpdateClosesLoaderAndKeepsSession() {
        LoggedIn.login("+4915557000204")
        // Here the call that fails is the status endpoint.
        logOutWhileAnArrayAnswers("/v1/swipe/allnewstatuses")
    }

    /** Logs out from Settings while the stand-in answers [path] with an array instead of the object the app reads. */
    private fun logOutWhileAnArrayAnswers(path: String) {
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.settings)
        val settings = LoggedIn.shown<GeneralSettingsFragment>(main)!!
        AccountSteps.loaded(main)
        // The backend object is reached through a system property; reflection then reads its
        // private http field, and that object's server field holds the JDK HttpServer.
        val backend = System.getProperties()["stub.backend.server"]!!
        val http = backend.javaClass.getDeclaredField("http").let { it.isAccessible = true; it.get(backend) }!!
        val server = http.javaClass.getDeclaredField("server").let { it.isAccessible = true; it.get(http) } as HttpServer
        val answer = CountDownLatch(1)
        // HttpServer routes a request to the longest matching context, so this handler takes over
        // path from the default one. It blocks on the latch, which keeps the loader up, and then
        // sends the two bytes "[]": an array where the app reads an object.
        server.createContext(path) { ex -> answer.await(); ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("[]".toByteArray()) } }
        try {
            LoggedIn.click(settings.requireView().findViewById(R.id.logout))
            LoggedIn.click(LoggedIn.shown<LogoutDialogFragment>(main)!!.requireView().findViewById(R.id.tv_okay))
            // Checked while the answer is still held back, so the loader is known to be showing at
            // this point.
            assertNotNull("loader shown", LoggedIn.shown<ProgressDialogUtils>(main))
            answer.countDown()
            LoggedIn.waitUntil("loader closed") { LoggedIn.shown<ProgressDialogUtils>(main) == null }
        } finally {
            // Counting down again releases a handler that is still blocked if an assertion above
            // failed. Removing the context gives path its normal answers again.
            answer.countDown()
            server.removeContext(path)
        }
        // last() is the newest toast, the one raised by the failed call.
        assertEquals("Something went wrong, Try again later...", LoggedIn.toasts().last())
        assertTrue(LoggedIn.prefs().getBoolean("LOGGED_IN", false))
    }
}

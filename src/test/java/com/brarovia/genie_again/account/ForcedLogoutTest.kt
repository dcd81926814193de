/*
 * Ends the session from outside the app by logging out its saved token on the backend, then drops
 * the activity starts already recorded. It opens a screen whose requests carry the revoked token
 * and waits until the app clears its LOGGED_IN flag. It then checks that the token left the prefs,
 * that a SplashActivity start with CLEAR_TASK was recorded and that the expiry toast was shown.
 */
package com.brarovia.genie_again.account

import android.content.Intent
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A request answered 401 (session revoked on the server) ends the session and returns to the splash / sign-in. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun revokedSessionLogsOutOnNextRequest() {
        LoggedIn.login("+4915557000101")
        val appToken = LoggedIn.prefs().getString("x-auth", "")!!
        assertTrue(appToken.isNotEmpty())
        // The app's own token is the one revoked, so its next request is the first to be refused.
        TestBackend.post("auth/logout", JSONObject(), appToken)
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes one recorded intent per call, so this loop empties the queue
        // and the search below sees only starts made after the logout.
        while (shadowOf(app).nextStartedActivity != null) continue

        // The next screen's requests get 401 from the backend.
        LoggedIn.open("NOTIFICATION_SETTINGS")
        // The refusal is handled asynchronously, so the test polls the flag before it checks
        // anything else.
        LoggedIn.waitUntil("forced logout") { !LoggedIn.prefs().getBoolean("LOGGED_IN", false) }
        assertFalse(LoggedIn.prefs().contains("x-auth"))
        var next = shadowOf(app).nextStartedActivity
        // Other activities may start first; this skips them until the splash start, and next ends
        // null if none was recorded, which fails the assert below.
        while (next != null && next.component?.className != SplashActivity::class.java.name) next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next?.component?.className)
        // CLEAR_TASK clears the task's back stack, so Back cannot return to screens opened under
        // the ended session.
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("session has expired") })
    }
}

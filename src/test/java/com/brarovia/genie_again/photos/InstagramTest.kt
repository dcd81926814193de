package com.brarovia.genie_again.photos

import admin.com.genie_dating_app.R
import android.webkit.WebView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** From Edit profile the user connects Instagram (OAuth login page in a web view), then disconnects it. */
@RunWith(RobolectricTestRunner::class)
class InstagramTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun editProfile(phone: String): Pair<LoggedIn, MainActivity> {
        val user = LoggedIn.login(phone)
        // As the splash screen stores it from auth/getLoginKeys.
        LoggedIn.prefs().edit().putBoolean("is_insta_connect_enabled", true).commit()
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.sideNav(main, R.id.editProfile)
        LoggedIn.shown<FillProfileDetailFragment>(main)!!
        return user to main
    }

    /** Instagram's login page in the app's web view: the person logs in and the page redirects back to the app, or [cancel]s. */
    private fun instagramLogin(cancel: Boolean = false) {
        // A progress dialog may open after the login dialog, so the newest showing one with a web view is taken.
        fun find(v: android.view.View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val web = ShadowDialog.getShownDialogs().asReversed().filter { it.isShowing }.firstNotNullOf { find(it.window!!.decorView) }
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = page.getHeaderField("Location")!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, if (cancel) back.substringBefore("?") + "?error=access_denied" else back)
    }

    @Test
    fun connectsThenDisconnects() {
        val (user, main) = editProfile("+4915557015001")
        val row = main.findViewById<android.view.View>(R.id.ll_instaConnect)
        LoggedIn.click(row)
        instagramLogin()
        LoggedIn.waitUntil("connected") { LoggedIn.settings(user).optString("instaStatus") == "Connected" }
        assertEquals(6, LoggedIn.settings(user).getJSONArray("instaImages").length())

        LoggedIn.click(row)
        LoggedIn.waitUntil("disconnected") { LoggedIn.toasts().contains("Insta Disconnected") }
        assertEquals("Disconnected", LoggedIn.settings(user).optString("instaStatus"))
    }

    @Test
    fun cancelledLoginLeavesInstagramDisconnected() {
        val (user, main) = editProfile("+4915557015002")
        LoggedIn.click(main.findViewById(R.id.ll_instaConnect))
        instagramLogin(cancel = true)
        LoggedIn.idle()
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().contains("Instagram login was cancelled"))
        assertTrue(LoggedIn.settings(user).optString("instaStatus") != "Connected")
    }
}

package com.brarovia.genie_again

import admin.com.genie_dating_app.R
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.signup.setOnline
import com.brarovia.genie_again.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Launch and route: the launcher (or a Dynamic Link) opens the splash screen, which fetches the login keys from
 * the backend stand-in, looks the link up (Firebase Dynamic Links) and opens MainActivity with WHERE; logged out, WHERE is
 * empty and MainActivity shows the sign-in screen. The four launches run in one process, as relaunches from the home
 * screen would, against TestBackend's stand-in; the logged-in state is set in the app's own store (PrefManager).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAndRouteTest {

    companion object {
        private const val LINK = "https://links.sampleapp.example/?link=https://links.sampleapp.example/?where=matches"
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The app's process starts: the platform creates the manifest's content providers (Robolectric does not). */
    @Before
    fun startProcess() {
        TestBackend.start()
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider::class.java), p.authority)
        }
    }

    @Test
    fun launchOpensMainActivityWithWhere() {
        // The app's own store: logged out, and no login keys yet.
        val prefs = PrefManager.getInstance(app)
        val keys = listOf("is_fb_login_enabled", "is_fb_upload_enabled", "is_insta_upload_enabled", "is_insta_connect_enabled")
        prefs.savePreference("LOGGED_IN", false)
        keys.forEach { prefs.deletePreference(it) }

        val loggedOut = launch(null)
        assertEquals(MainActivity::class.java.name, loggedOut.component?.className)
        assertEquals("", loggedOut.getStringExtra("WHERE"))
        for (key in keys) assertTrue("login key $key stored", prefs.isPreferenceExists(key))
        assertEquals("", launch(LINK).getStringExtra("WHERE"))

        prefs.savePreference("LOGGED_IN", true)
        assertEquals("MAIN_TAB", launch(null).getStringExtra("WHERE"))
        assertEquals("MATCH", launch(LINK).getStringExtra("WHERE"))
    }

    /** The update alert's store link is not the app's link host, so it does not reopen the app. */
    @Test
    fun otherHttpsLinksOpenNoneOfTheApp() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        assertEquals(emptyList<Any>(), app.packageManager.queryIntentActivities(store.addCategory(Intent.CATEGORY_BROWSABLE), 0))
    }

    /** Logged out, MainActivity shows the sign-in screen; with the server's Facebook login on, its button starts the Facebook SDK's login. */
    @Test
    fun loggedOutMainActivityShowsSignIn() {
        PrefManager.getInstance(app).savePreference("LOGGED_IN", false)
        PrefManager.getInstance(app).savePreference("is_fb_login_enabled", true)

        val main = Robolectric.buildActivity(MainActivity::class.java, launch(null)).setup()
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 5_000
        while ("SigninOptionFragment" !in shown && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            shown = fragments(main.get().supportFragmentManager.fragments).map { it.javaClass.simpleName }
        }
        assertTrue("logged out, MainActivity shows the sign-in screen: $shown", "SigninOptionFragment" in shown)
        setOnline(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.get().findViewById<View>(R.id.rl_fb).performClick())
        val started = generateSequence { shadowOf(main.get()).nextStartedActivityForResult?.intent?.component?.className }.toList()
        assertTrue("started: $started", "com.facebook.FacebookActivity" in started)
        main.pause().stop().destroy()
    }

    /** Opens the app from the home screen (link null) or from a link, and returns the intent of what it opens next. */
    private fun launch(link: String?): Intent {
        while (shadowOf(app).nextStartedActivity != null) continue
        val intent = if (link == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()
        assertNotNull("the manifest has an activity for $intent", info)
        intent.component = ComponentName(app.packageName, info!!.activityInfo.name)
        val splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity::class.java), intent).setup()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        assertNotNull("the splash screen opened nothing for ${link ?: "the launcher"}", next)
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        return next!!
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}

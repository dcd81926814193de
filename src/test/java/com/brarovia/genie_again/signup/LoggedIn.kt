package com.brarovia.genie_again.signup

import android.os.Looper
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import admin.com.genie_dating_app.R
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.widget.TextView
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.utils.PrefManager
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [done] holds (network answers arrive on other threads); fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what (last toast: ${lastToast()})")
        Thread.sleep(20)
    }
}

/** Taps a view as a user would: past SafeClickListener's interval since the last tap, then lets the tap's work run. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    assertTrue("view is clickable", isEnabled)
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the last CustomToast shown (its own layout's text view), or null. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

/** The fragment MainActivity shows in its sign-up/home frame. */
fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.id_frame_auth)

/**
 * Creates the content providers of the manifest as Android does when the app's process starts (Robolectric
 * makes them only when asked): the Facebook SDK starts itself from its FacebookInitProvider.
 */
fun startProviders() {
    if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
}

/**
 * BaseApplication keeps its PrefManager in a static field, which outlives Robolectric's per-test application:
 * dropping it makes the app read this test's (empty) preferences, as a fresh install does.
 */
fun freshPrefs() {
    BaseApplication::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** Gives the device's active network internet access (Robolectric's has none by default), or takes it away. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Starts MainActivity as the launcher's route does for a logged-out user (SigninOptionFragment). */
fun startMain(): ActivityController<MainActivity> {
    TestBackend.start()
    freshPrefs()
    startProviders()
    setOnline(true)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/**
 * A user who has finished sign-up, logged in through the app's own phone login.
 *
 *     val main = LoggedIn.start("+12015550199")   // MainActivity showing the home screen (MainTabFragment)
 *     val token = LoggedIn.completeSignUp("+12015550198").getString("token")   // backend only, e.g. a second user
 *
 * Each test uses its own numbers: the backend keeps its state for the whole JVM.
 */
object LoggedIn {
    private val http: HttpClient = HttpClient.newHttpClient()

    /**
     * Signs the number up on the backend as the sign-up screens would (SMS-verified phone login with a password,
     * promo code skipped, email, name/age/gender, first photo, selfie, profile saved). Returns {token, userID, _id}.
     */
    fun completeSignUp(phone: String, name: String = "Tess", gender: String = "Female", showme: String = "Male"): JSONObject {
        val login = TestBackend.post("auth/phone_Login",
            JSONObject().put("phone", phone).put("password", "secret-$name").put("authType", "phone"), "stub-phone:$phone")
        val token = login.getJSONObject("token").getString("accessToken")
        TestBackend.post("promoCode/skip", JSONObject(), token)
        TestBackend.post("users/saveEmail", JSONObject().put("email", "${name.lowercase()}.${phone.takeLast(4)}@test.example"), token)
        TestBackend.post("users/saveConstantUserInfo",
            JSONObject().put("name", name).put("age", "28").put("gender", gender).put("showme_default", showme), token)
        send("POST", "proto/uploadImage", token, "multipart/form-data; boundary=b0undary", photo())
        send("POST", "proto/selfie", token, "multipart/form-data; boundary=b0undary", photo())
        send("PATCH", "image/updateProfile", token, "application/json",
            JSONObject().put("about_me", "Hello from $name").toString().toByteArray())
        val user = login.getJSONObject("user")
        return JSONObject().put("token", token).put("userID", user.get("userID").toString()).put("_id", user.getString("_id"))
    }

    /**
     * Signs the number up (completeSignUp), starts MainActivity logged out and logs in through its
     * checkSavedStateFromServer with the Firebase Auth stand-in's ID token, as VerifyPasswordFragment does;
     * returns once the home screen (MainTabFragment) is shown and its wish page has stored LOGGED_IN.
     */
    fun start(phone: String, name: String = "Tess", gender: String = "Female", showme: String = "Male"): ActivityController<MainActivity> {
        completeSignUp(phone, name, gender, showme)
        val controller = startMain()
        val main = controller.get()
        main.authTypee = "phone"
        main.checkSavedStateFromServer("Bearer stub-phone:$phone",
            JSONObject().put("phone", phone).put("password", "secret-$name").put("authType", "phone"))
        val prefs = PrefManager.getInstance(main)
        waitUntil(what = "home screen") { main.shown() is MainTabFragment && prefs.getPreference("LOGGED_IN", false) }
        return controller
    }

    private fun send(method: String, path: String, token: String, type: String, body: ByteArray) {
        val req = HttpRequest.newBuilder(URI.create("https://prod.app.example/v1/$path"))
            .method(method, HttpRequest.BodyPublishers.ofByteArray(body))
            .header("Content-Type", type).header("Authorization", "Bearer $token").build()
        val res = http.send(req, HttpResponse.BodyHandlers.ofString())
        if (res.statusCode() != 200) throw AssertionError("$path -> ${res.statusCode()} ${res.body()}")
    }

    private fun photo(): ByteArray {
        val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) img.setRGB(x, y, 0x336699)
        val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write("--b0undary\r\nContent-Disposition: form-data; name=\"tag\"\r\n\r\n1\r\n".toByteArray())
        out.write("--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray())
        out.write(png)
        out.write("\r\n--b0undary--\r\n".toByteArray())
        return out.toByteArray()
    }
}

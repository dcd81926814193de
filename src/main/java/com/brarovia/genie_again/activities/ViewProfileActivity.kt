/*
 * Hosts a ViewProfileFragment in a full-screen window and passes it the "bundle" extra from the
 * launching intent as its arguments. On API levels below 30, fullScreen hides the status and
 * navigation bars through decor-view system UI flags. Half a second later it replaces those flags
 * with a set that hides only the navigation bar. On API 30 and above, the FLAG_FULLSCREEN set in
 * onCreate is the only full-screen step. callNewStatus reads the user ID, token, fetch counts and
 * app version from PrefManager and the package manager, posts them as a JSON status body through
 * Server, and saves six flags from the JSON object reply back into preferences. Pressing back
 * cancels the app's shown notifications and then finishes.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject

class ViewProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // requestWindowFeature has to run before setContentView, because window features
            // cannot be requested once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Only API 30 and above get the window flag here. Levels below 30 get the system UI
            // flags from fullScreen() instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            setContentView(R.layout.activity_fullscreen2)
            fullScreen()

            val fragment = ViewProfileFragment()
            // A null intent or a missing extra leaves the bundle null, so the fragment starts with
            // null arguments.
            val bundle: Bundle? = intent?.getBundleExtra("bundle")
            fragment.arguments = bundle

            // commit schedules the add into id_frame_auth rather than running it at once.
            supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment)
                .commit()


        } catch (ex: Exception) {
        }

    }

    /**
     * On API 30 and above this does nothing. Below 30 it sets immersive-sticky flags, then posts
     * hideNavigation for 500 ms later. That call replaces the flag set with one that drops
     * SYSTEM_UI_FLAG_FULLSCREEN and adds LAYOUT_STABLE, so after the delay only the navigation bar
     * is still asked to hide.
     */
    fun fullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                // Hide the status bar and the nav bar, laying the content out behind them.
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, under the
            // hidden bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // The main-looper Handler runs the delayed call on the UI thread, where window changes
            // are allowed. An exception there is caught and dropped.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    hideNavigation()
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Nothing is sent when POPUP_BLOCKER is true, or when isCheckLogin is true and LOGGED_IN is
     * false. For example, isCheckLogin false with LOGGED_IN false still sends, and isCheckLogin
     * true with LOGGED_IN true also sends. In every case, USER_ID must also be non-empty.
     */
    fun callNewStatus(status: Boolean, isCheckLogin: Boolean) {
        val mcontext = this@ViewProfileActivity
        val prefManager = PrefManager.getInstance(mcontext)
        val isPopUpBlocker = prefManager.getPreference("POPUP_BLOCKER", false)
        val isUserLoggedIn = prefManager.getPreference("LOGGED_IN", false)
        if(!isPopUpBlocker && (!isCheckLogin || isUserLoggedIn)){
            val user_id = prefManager.getPreference("USER_ID", "")
            if (user_id != "") {
                val token = "Bearer " + prefManager.getPreference("x-auth")
                val array = JSONArray()
                array.put(prefManager.getPreference("long", "0")!!.toFloat())
                array.put(prefManager.getPreference("lat", "0")!!.toFloat())

                val location = JSONObject()
                location.put("coordinates", array)
                location.put("type", "Point")

                val jsonObject = JSONObject()
                jsonObject.put("userId", user_id)
                jsonObject.put("status", status)

                // This records whether notifications are enabled for the app at the moment of
                // sending.
                val allowNotifications =
                    NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
                jsonObject.put("allowNotifications", allowNotifications)

                // LOGGED_IN is read again here, so a logged-out send (isCheckLogin false) leaves
                // free_wish_fetch and paid_wish_fetch out of the body.
                if (prefManager.getPreference("LOGGED_IN", false)) {
                    val free_wish_fetch =
                        prefManager.getPreference("FREE_FETCHES_COUNT", 0)
                            .toInt()
                    val paid_wish_fetch =
                        prefManager.getPreference("PURCHASED_FETCHES_COUNT", 0)
                            .toInt()

                    jsonObject.put("free_wish_fetch", free_wish_fetch)
                    jsonObject.put("paid_wish_fetch", paid_wish_fetch)
                }

                try {
                    // Both puts sit inside the try, so a NameNotFoundException leaves out version
                    // and platform together. api_version is added either way.
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    val version = pInfo.versionName
                    jsonObject.put("version", version)
                    jsonObject.put("platform", "Android")
                } catch (err: PackageManager.NameNotFoundException) {
                }
                jsonObject.put("api_version", "v2")

                // Only a JSON object reply has an effect; array replies and error strings are
                // ignored.
                val onResponseEventListner: OnResponseEventListner = object : OnResponseEventListner {
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // The keys are saved in order. getBoolean and getString throw JSONException on
                    // a missing or wrongly typed key, which stops the keys after it from being
                    // saved. my_opinions_filled is stored as a string, while the other five are
                    // stored as booleans.
                    override fun onResponse(jsonObject: JSONObject) {
                        prefManager.savePreference("others_opinions_viewable",
                            jsonObject.getBoolean("others_opinions_viewable"))
                        prefManager.savePreference("my_opinions_filled",
                            jsonObject.getString("my_opinions_filled"))
                        prefManager.savePreference("is_fb_login_enabled",
                            jsonObject.getBoolean("is_fb_login_enabled"))
                        prefManager.savePreference("is_fb_upload_enabled",
                            jsonObject.getBoolean("is_fb_upload_enabled"))
                        prefManager.savePreference("is_insta_upload_enabled",
                            jsonObject.getBoolean("is_insta_upload_enabled"))
                        prefManager.savePreference("is_insta_connect_enabled",
                            jsonObject.getBoolean("is_insta_connect_enabled"))

                    }

                    override fun onError(errorString: String) {

                    }
                }

                // Server gets the endpoint, the listener above and this activity. callAPI gets the
                // "Bearer "-prefixed token and the body.
                Server("https://prod.api-host.example/v1/swipe/allnewstatuses", onResponseEventListner, mcontext)
                    .callAPI(token, jsonObject)
            }
        }
    }
        /**
         * This does nothing on API 30 and above. fullScreen calls it after its 500 ms delay.
         */
        fun hideNavigation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                // Hide the nav bar while keeping a stable layout.
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    /**
     * Below API 30 this swaps to non-sticky immersive navigation hiding. After 500 ms it forces a
     * non-fullscreen window and clears FLAG_FULLSCREEN. On API 30 and above it does nothing, so
     * the flag set in onCreate stays.
     */
    fun exitFullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * The activity finishes without calling super. A failure while cancelling notifications is
     * ignored, so finish still runs.
     */
    override fun onBackPressed() {
        try{
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }catch (ex:Exception){ }
        finish()
    }

}

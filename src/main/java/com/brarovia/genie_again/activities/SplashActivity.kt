/*
 * Shows the splash screen, asks the server for login option flags, stores them in preferences,
 * then opens MainActivity with a WHERE extra. WHERE comes from the "where" query parameter of any
 * Firebase dynamic link in the launching intent, mapped to a tab code. It is used only when the
 * LOGGED_IN preference is true; other users get an empty value. The activity finishes itself after
 * each launch. The success path also cancels the app's shown notifications.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R

import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import org.json.JSONArray
import org.json.JSONObject

class SplashActivity : Activity() {

    /**
     * Assigned in onCreate before the request starts; the response callbacks dereference it with
     * !! and depend on that order.
     */
    var prefManager: PrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash)
        prefManager = PrefManager.getInstance(this)
        // Firebase is initialized before the request, because the success path calls
        // Firebase.dynamicLinks.
        FirebaseApp.initializeApp(this)
        fetchLoginOptionsFromServer()
        checkBleSupport(baseContext)
    }

    /**
     * Returns true only when the device reports the BLE feature, has a default Bluetooth adapter
     * and supports multiple advertisement; any false short-circuits the rest.
     */
    fun checkBleSupport(context: Context): Boolean {
        // Use this check to determine whether BLE is supported on the device.
        val flag = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        // getDefaultAdapter returns null on devices without Bluetooth, hence the null check that
        // follows.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        return flag && bluetoothAdapter != null && bluetoothAdapter.isMultipleAdvertisementSupported
    }

    /**
     * onResponse navigates with any link destination; onError opens MainActivity without one, so a
     * failed request still leaves the splash.
     */
    fun fetchLoginOptionsFromServer() {
        val listner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onError(error: String) {
                // Posted to the main looper so the activity switch runs on the UI thread, whatever
                // thread delivers the error.
                Handler(Looper.getMainLooper()).post {
                    val isLoggedIn = prefManager!!.getPreference("LOGGED_IN", false)
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("WHERE", if (isLoggedIn) "MAIN_TAB" else "")
                    this@SplashActivity.startActivity(intent)
                    this@SplashActivity.finish()
                }
            }

            // getBoolean throws when a key is missing or not boolean, so a reply lacking a flag
            // stops here before any navigation is posted; flags saved earlier stay saved.
            override fun onResponse(result: JSONObject) {

                //Accessing json response
                prefManager!!.savePreference(
                    "is_fb_login_enabled",
                    result.getBoolean("is_fb_login_enabled")
                )

                prefManager!!.savePreference(
                    "is_fb_upload_enabled",
                    result.getBoolean("is_fb_upload_enabled")
                )
                prefManager!!.savePreference(
                    "is_insta_upload_enabled",
                    result.getBoolean("is_insta_upload_enabled")
                )
                prefManager!!.savePreference(
                    "is_insta_connect_enabled",
                    result.getBoolean("is_insta_connect_enabled")
                )

                Handler(Looper.getMainLooper()).post(Runnable {

                    // Default target, kept when there is no link, no "where" parameter, or an
                    // unmapped value.
                    var where = "MAIN_TAB"

                    val isLoggedIn =
                        prefManager!!.getPreference("LOGGED_IN", false)

                    // Reads the dynamic link from the activity's own launch intent; navigation
                    // happens only inside the success listener.
                    Firebase.dynamicLinks
                        .getDynamicLink(intent)
                        .addOnSuccessListener { pendingDynamicLinkData ->
                            // Get deep link from result (may be null if no link is found)
                            var deepLink: Uri? = null
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.link

                                // A missing parameter becomes an empty string, which matches no
                                // branch and so keeps MAIN_TAB.
                                val what = deepLink?.getQueryParameter("where") ?: ""

                                // Maps the link value to a tab code, for example
                                // where=kismet_history gives HISTORY and where=opinions gives
                                // opinion; "wish" maps to the same MAIN_TAB as the default.
                                if (what == "wish") {
                                    where = "MAIN_TAB"
                                } else if (what == "kismet") {
                                    where = "KISMET"
                                } else if (what == "kismet_history") {
                                    where = "HISTORY"
                                } else if (what == "matches") {
                                    where = "MATCH"
                                } else if (what == "offers") {
                                    where = "OFFERS"
                                } else if (what == "receivedKismetRequest") {
                                    where = "KISMETREQUEST"
                                } else if (what == "receivedCrushRequest") {
                                    where = "CRUSH_REQ"
                                } else if (what == "wishSettings") {
                                    where = "WISH_SETTINGS"
                                } else if (what == "kismetSettings") {
                                    where = "KISMET_SETTINGS"
                                } else if (what == "notificationSettings") {
                                    where = "NOTIFICATION_SETTINGS"
                                } else if (what == "editProfile") {
                                    where = "EDIT_PROFILE"
                                } else if (what == "buyCredits") {
                                    where = "BUY_CREDITS"
                                } else if (what == "received_like") {
                                    where = "RCVD_LIKES_GRID"
                                } else if (what == "top_ten") {
                                    where = "TOP_TEN"
                                } else if (what == "opinions") {
                                    where = "opinion"
                                }
                            }

                            // The mapped target is used only for logged-in users; everyone else is
                            // sent with an empty WHERE.
                            if (isLoggedIn) {
                                val intent =
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                intent.putExtra("WHERE", where)
                                this@SplashActivity.startActivity(intent)
                                this@SplashActivity.finish()
                            } else {
                                val intent =
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                intent.putExtra("WHERE", "")
                                this@SplashActivity.startActivity(intent)
                                this@SplashActivity.finish()
                            }
                        }

                    // Runs right after the link listener is registered, so notifications are
                    // cleared before the link lookup completes and navigation starts.
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE).let {
                        it as NotificationManager
                    }.cancelAll()
                })
            }

            // Array replies are ignored.
            override fun onResponse(response: JSONArray) {
            }
        }
        // Sends an empty JSON object to the login-keys endpoint, with this activity as context and
        // replies routed to the listener above.
        Server(
            "https://prod.app-host.example/v1//auth/getLoginKeys",
            listner,
            this
        ).apiCall(JSONObject())
    }
}

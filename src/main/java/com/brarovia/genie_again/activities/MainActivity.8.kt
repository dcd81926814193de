package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.LogoutFromFacebookListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.material.navigation.NavigationView
import org.json.JSONObject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    LocationProvider.LocationCallback,  OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    private val INTENT_AUTHENTICATE: Int

    lateinit var prefManager: PrefManager


    fun saveUserImagesInSharedPref(jsonObject: JSONObject) {
        var jsonObject = jsonObject
        prefManager = PrefManager.getInstance(applicationContext)

        // The user object may arrive on its own or wrapped under "user"; both shapes are accepted.
        if(jsonObject.has("user")){
            jsonObject = jsonObject.get("user") as JSONObject
        }
        // With a missing or empty "images" array nothing is saved at all, including the user IDs.
        if (jsonObject.has("images") && jsonObject.getJSONArray("images").length() != 0) {
            prefManager.savePreference("USER_ID", jsonObject.getString("userID"))

            if(jsonObject.has("gid"))
                prefManager.savePreference("GID", jsonObject.getString("gid"))

            prefManager.savePreference("_ID", jsonObject.getString("_id"))

            val jsonArray = jsonObject.getJSONArray("images")
            val stringArrayList = arrayListOf<String>()
            // Clear all six slots first, so a shorter image list leaves no earlier URLs behind.
            // For example, three images fill PIC1 to PIC3 and leave PIC4 to PIC6 empty.
            for (i in 1..6) {
                prefManager.savePreference("PIC" + i, "")
            }
            prefManager.savePreference("USER_IMAGES_ARRAY", jsonArray.toString())
            for (i in 0 until jsonArray.length()) {
                stringArrayList.add(jsonArray.getJSONObject(i).getString("url"))

                // Prefetch images from url into cache
                preloader(jsonArray.getJSONObject(i).getString("thumbnail"), applicationContext)

                // Slots are 1-based: the image at array index 0 goes to PIC1.
                prefManager.savePreference("PIC" + (i + 1), jsonArray.getJSONObject(i).getString("url"))
            }
        }
    }

    fun registerToken() {
        val userId = prefManager.getPreference("_ID") as String?


        val deviceToken = prefManager.getPreference("DEVICE_TOKEN") as String?
        val xAuth =prefManager.getPreference("x-auth") as String?

        // Nothing to register without a device token
        if (deviceToken == null || deviceToken == "") {
            return
        }

        val builder = AndroidNetworking.post("https://api.example/v1/users/savePushToken")
        var key = prefManager.getPreference("_ID","")
        // The "key" header is sent only once an _ID has been stored.
        if(key.isNotBlank())
            builder.addHeaders("key", key.toString())

        builder.addHeaders("Authorization", "Bearer $xAuth")
            .addBodyParameter("id", userId)
            .addBodyParameter("firebase_token", deviceToken)
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // A successful save resets the flag, marking the current token as registered.
                    prefManager.savePreference(AppConstants.DEVICE_TOKEN_UPDATED, false)
                }

                @SuppressLint("WrongConstant")
                override fun onError(anError: ANError) {
                    // Only 401 and 403 end the session. The server's "message" is shown and the
                    // user is logged out. Other errors leave the token unregistered without
                    // notice.
                    if (anError != null && anError.errorCode == 403 ||anError != null && anError.errorCode == 401){
                        key = JSONObject(anError.errorBody).getString("message")
                        val toastSuccess =     CustomToast(applicationContext,
                            key!!,
                            0)
                        toastSuccess.show()
                        handleForceLogout()
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
         if (requestCode == INTENT_CHAT) {
             if(resultCode != Activity.RESULT_OK) {
                 supportFragmentManager.beginTransaction()
                     .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                     .addToBackStack("MainTabFragment")
                     .commit()
                 return
             }
        } else if (requestCode == INTENT_AUTHENTICATE) {
            if (resultCode == Activity.RESULT_OK) {
                prefManager.savePreference("CHECK_FINGERPRINT", false)
                return
            }
        } else if (requestCode == 4097) {
            // Permission screen result: refresh the permission state of the main tab
            if (resultCode == Activity.RESULT_OK) {
                val f = supportFragmentManager.findFragmentById(R.id.id_frame_auth)
                if (f is MainTabFragment) {
                    f.updatePermission()
                    return
                }
            }
        }
        else{
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Locking closed also blocks the swipe gesture, not only the toggle.
     */
    fun setDrawerClosed() {
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun setDrawerOpen() {
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        when (id) {
            R.id.nav_camera -> {

            }
            R.id.nav_gallery -> {

            }
            R.id.nav_slideshow -> {

            }
            R.id.nav_manage -> {

            }
            R.id.nav_share -> {

            }
            R.id.nav_send -> {

            }
        }
        // Every item closes the drawer and reports the selection as handled.
        _binding!!.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The listener is called exactly once on every path: at once for phone logins or when no
     * access token exists, and otherwise after the permission DELETE returns, whatever its
     * outcome.
     */
    fun logoutFromFacebook(listener: LogoutFromFacebookListener) {
        // Show Progress Dialog
        ProgressDialogUtils.showDialog(this)

        // Get saved type from Preferences
        prefManager = PrefManager.getInstance(this)
        val type = prefManager.getPreference<String>("authType", "phone")

        // Authentication type: phone
        if ("phone" == type) {
            listener.onLoggedOutFromFacebook()
            return
        }

        // If current access token null then return
        if (AccessToken.getCurrentAccessToken() == null) {
            listener.onLoggedOutFromFacebook()
        } else {
            GraphRequest(
                AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE,
                { response ->
                    LoginManager.getInstance().logOut()
                    listener.onLoggedOutFromFacebook()
                }
            ).executeAsync()
        }
    }

    /**
     * Matching ignores case, so "MALE" gives "1". Anything other than male or female, including an
     * empty string, gives "2".
     */
    fun getGenderCode(gender: String): String {
        return if (gender.equals("Male", ignoreCase = true)) {
            "1"
        } else if (gender.equals("Female", ignoreCase = true)) {
            "0"
        } else
            "2"
    }

    fun fullScreenWithToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        } else {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
            // Lets the window extend past the screen edges, under the hidden system bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    fun logoutFromSever(
        auth: String,
        callback: OnResponseEventListner,
        context: Context
    ) {
        // Stop advertising service
        context.stopService(Intent(context, AdvertiseDeviceService(context)::class.java))
        prefManager = PrefManager.getInstance(this)

        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager.getPreference("USER_ID", ""))
        // The Android ID identifies this device to the server, so only this device's session is
        // closed.
        jsonObject.put("deviceID", getAndroidId(context))

        val s = Server("https://api.example/v1/auth/logout", callback,context)
        s.callAPI(auth, jsonObject)

        // Save logged out state
        prefManager.savePreference("LOGGED_IN", false)

        socket?.disconnect()
    }

    fun getAndroidId(context: Context): String {
        val androidId: String = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)

        return androidId
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every fragment receives every permission result, so each one must check the request code
        // itself.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun stopAdvertisingService(context: Context) {
        // The service receives a STOP_SERVICE intent, so it can shut itself down, instead of being
        // stopped from outside.
        val serviceIntent = Intent(context, AdvertiseDeviceService(context)::class.java)
        serviceIntent.putExtra("STOP_SERVICE", true)
        // From O onward, a service started this way is expected to call startForeground soon after
        // it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    fun checkBluetoothOn(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }
}

package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.InstagramSession
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.io.OutputStreamWriter
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity(),NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback,
    OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    private val INTENT_AUTHENTICATE = 0

    internal var mSession: InstagramSession? = null
    /**
     * Bound to the main looper so messages sent from the token thread are handled on the UI
     * thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    lateinit var prefManager: PrefManager
    private var mAccessToken: String? = null

    private var instaObj: InstagramApp? = null

    /**
     * Despite the name, this returns only the minutes part of the time since
     * "insta_user_time_stamp" was saved. For example, 3,725,000 ms elapsed gives 3725 s, then 3725
     * % 3600 = 125, then 125 / 60 = 2. Whole hours are dropped, so the result is always 0 to 59.
     */
    fun getDaysDifferenceWithCurrentDate(): Int {
        var difference = 0L
        var format = SimpleDateFormat("yyyy-MM-dd")
        var currentTime: Date = Date(System.currentTimeMillis())


        try {
            format.parse(format.format(currentTime))
            // If no timestamp has been saved, the default 0L measures from the epoch.
            val date2 =   prefManager.getPreference("insta_user_time_stamp",0L) as Long

            // Minutes part (within the hour) of the time since the stored Instagram timestamp
            difference = (System.currentTimeMillis() - date2) / 1000 % 3600 / 60
        } catch (e: ParseException) {

            // A ParseException makes this return 0, the same value as "under a minute".
            return 0
        }
        return difference.toInt()
    }

    fun addDynamicShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)

            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // This extra marks launches that come from the shortcut.
                putExtra("dynamic", true)
            }

            val dynamicShortcut = createDynamicShortcut(intent)

            // Assigning the list replaces every dynamic shortcut the app had with this single one.
            shortcutManager.dynamicShortcuts = Collections.singletonList(dynamicShortcut)
        }
    }

    private fun createDynamicShortcut(intent: Intent): ShortcutInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The launcher keys the shortcut by this ID. A different ID counts as a new shortcut
            // rather than an update.
            return ShortcutInfo.Builder(this, "dyanmicShortcut")
                .setShortLabel("On/Off RealLife")
                .setLongLabel("RealLife on/off")
                .setIcon(Icon.createWithResource(applicationContext, admin.com.genie_dating_app.R.drawable.ic_search_32))
                .setIntent(intent)
                .setRank(0) // Shortcuts will appear in ascending order
                .build()
        }
        TODO("VERSION.SDK_INT < N_MR1")
    }

    private fun showAuth() {
        val keyguardManager = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        // Without a secure lock screen nothing is started, so no result ever arrives.
        if (keyguardManager.isKeyguardSecure()) {
            // Creating the confirm credentials activity request object
            val authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Alert Message", "Verify here");

            // The outcome comes back through onActivityResult with request code
            // INTENT_AUTHENTICATE.
            startActivityForResult(authIntent, INTENT_AUTHENTICATE);
        }
    }


    private fun instaConnectApi(status: String, arr_json_Insta: JSONArray) {
        var c_body = JSONObject()

        val nonce = "Bearer "+prefManager.getPreference("x-auth")
        c_body.put("userId", prefManager.getPreference("USER_ID"))
        c_body.put("instaStatus", status)
        if (status == "Connected"){
            // instaObj is only set by getInstaImages, so a "Connected" call before that throws on
            // the !!.
            c_body.put("insta_access_token", instaObj!!.accessToken)

        }
        c_body.put("instaImages", arr_json_Insta)
        c_body.put("instaUserId", prefManager.getPreference("insta_user_id"))
        Server("https://api.service.example/v1/insta/update", object: OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                val path: Int
                if(status=="Connected"){
                    path = 1
                }
                else{
                    path = 0
                }
                // The response carries a new x-auth that replaces the stored one, and later calls
                // send it as the bearer token.
                prefManager.savePreference("x-auth", jsonObject.getString("x-auth"))
                // INSTA_PATH is 1 for "Connected" and 0 for any other status.
                prefManager.savePreference("INSTA_PATH", path)
                val userObject: JSONObject = jsonObject.getJSONObject("user")
                saveUserDataInSharedPref(userObject, true)
                try {
                    // The profile image is reloaded only when MainTabFragment is in the frame and
                    // its pager is on page 0.
                    if((supportFragmentManager.findFragmentById(R.id.id_frame_auth)!=null)
                        &&( supportFragmentManager.findFragmentById(R.id.id_frame_auth) is MainTabFragment)
                        &&( (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment).mCustomViewPager?.currentItem==0)
                    ){
                        val profile = supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment?
                        if (profile != null) {
                            profile.loadUserImage()
                        }
                    }

                }
                catch (ex:Exception){
                    Log.d("insta connectionm", ex.toString())
                }
            }

            override fun onError(errorString: String) {
            }

            override fun onResponse(jsonArray: JSONArray) {

            }


        }, this).callAPI(nonce, c_body)
    }


    fun getAccessToken(code: String) {
        // Fetch the access token on a background thread
        Thread {
            var what = 0
            try {
                val url = URL("https://api.instagram.com/oauth/access_token")
                val urlConnection = url.openConnection() as HttpsURLConnection
                urlConnection.requestMethod = "POST"
                urlConnection.doInput = true
                urlConnection.doOutput = true
                val os = OutputStreamWriter(urlConnection.outputStream)
                val s = ("app_id=" + getString(R.string.app_id)
                        + "&app_secret=" + getString(R.string.app_secret)
                        + "&grant_type=authorization_code" + "&redirect_uri=" + InstagramApp.mCallbackUrl
                        + "&code=" + code)
                os.write(s)
                os.flush()
                val response = CommonUtils.streamToString(urlConnection.inputStream)
                val jsonObj = JSONObject(response)

                // mAccessToken is written here on the worker thread, not on the UI thread.
                mAccessToken = jsonObj.getString("access_token")
                // mSession must already be set by getInstaImages, or the !! throws and the failure
                // path runs.
                mSession!!.storeAccessToken(mAccessToken, jsonObj.getString("user_id"))
                what = 2
            } catch (e: Exception) {
                e.printStackTrace()
                what = 1
            }
            // Reports the outcome to the main-thread handler: what = 2 after the token is stored,
            // and what = 1 after any failure, with arg1 = 1 in both cases.
            mHandler.sendMessage(mHandler.obtainMessage(what, 1, 0))
        }.start()
    }

    /**
     * A missing default flag is saved as false and a missing message as "". The other keys are
     * written only when present, so earlier saved values stay otherwise.
     */
    fun handleSendCrushResponse(jsonObject: JSONObject) {
        val defaultCrushFlag = if (jsonObject.has("default_crush_flag")) jsonObject.getBoolean("default_crush_flag") else false
        prefManager.savePreference("DEFAULT_CRUSH_FLAG", defaultCrushFlag)
        prefManager.savePreference("DEFAULT_CRUSH_MSG", if (jsonObject.has("default_crush_message")) jsonObject.getString("default_crush_message") else "")
        if (jsonObject.has("wallet_balance")) {
            prefManager.savePreference("wallet_balance", jsonObject.getString("wallet_balance"))
        }
        if (jsonObject.has("crush_request_allowed_without_subscription")) {
            prefManager.savePreference("crush_request_allowed_without_subscription", jsonObject.getInt("crush_request_allowed_without_subscription"))
        }
        if (jsonObject.has("crush_request_allowed")) {
            prefManager.savePreference("crush_request_allowed", jsonObject.getInt("crush_request_allowed"))
        }
        if (jsonObject.has("subscription")) {
            prefManager.savePreference("subscription_active", jsonObject.getBoolean("subscription"))
        }
    }

    private fun manualTesting() {
        val c_body = JSONObject()
        c_body.put("myhitid", prefManager.getPreference("MTURK_HITID",""))
        c_body.put("userID", prefManager.getPreference("USER_ID",""))
        c_body.put("screen_type", 3);

        Server(
            "https://api.service.example/v1/image/mturkListAssignments",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // This is set on every object response, including a pending one.
                    prefManager.savePreference("MANUAL_TESTING_DONE", true)
                    if(jsonObject.has("data")){
                        var data = jsonObject.getJSONObject("data")
                        // The status match ignores case, so "approved" also counts.
                        if(data.getString("status").equals("Approved", true)){
                            val jsonObj = jsonObject.getJSONObject("user")
                            saveUserDataInSharedPref(jsonObj, true)
                            prefManager.savePreference("_ID", jsonObj.getString("_id"))
                            // Clearing the HIT id ends the manual check; in the pending case below
                            // it is kept.
                            prefManager.savePreference("MTURK_HITID", "")
                            prefManager.savePreference("MANUAL_TESTING_DONE", true)
                            prefManager.savePreference(AppConstants.APPROVED, true)

                            val dialogFragment = SelfieRejectedDialog()
                            val args = Bundle()
                            args.putString("error_msg", "The image you had sent for manual verification has been accepted")
                            args.putString("url", prefManager.getPreference("MANUAL_IMAGE",""))
                            args.putString("manual_status", "view")
                            args.putBoolean("can_check_manually",false)
                            args.putBoolean("warn",false)
                            dialogFragment.arguments = args
                            try {
                                // show() throws once the activity state is saved; the exception is
                                // swallowed, so the dialog is just not shown.
                                dialogFragment.show(supportFragmentManager, "")

                            } catch (e: Exception) {
                            }
                        }
                        else{

                            if(jsonObject.has("data")){
                                var data = jsonObject.getJSONObject("data")
                                var stataus = data.getString("status")
                                if(data.has("user")){
                                    val jsonObj = data.getJSONObject("user")
                                    prefManager.savePreference("_ID", jsonObj.getString("_id"))
                                    prefManager.savePreference(AppConstants.APPROVED, false)

                                }
                                // Any status other than approved or pending is handled as a
                                // rejection.
                                if(!stataus.equals("pending", true)){
                                    val dialogFragment = SelfieRejectedDialog()
                                    val args = Bundle()
                                    args.putString("error_msg", "The image you send for manual verification has been rejected. Your previous profile image has been reverted.")
                                    args.putString("url", prefManager.getPreference("MANUAL_IMAGE",""))
                                    args.putString("manual_status", "view")

                                    dialogFragment.arguments = args
                                    try {
                                        dialogFragment.show(supportFragmentManager, "")

                                    } catch (e: Exception) {
                                    }
                                    prefManager.savePreference("MTURK_HITID", "")
                                    prefManager.savePreference("MANUAL_TESTING_DONE", true)
                                    prefManager.savePreference(AppConstants.APPROVED, false)
                                }
                            }
                        }
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                    CustomToast(this@MainActivity,"jsonArray", 0).show()
                }

                override fun onError(errorString: String) {

                    CustomToast(this@MainActivity,"error", 0).show()
                }

            }, this
        ).call(c_body)
    }

    private fun getInstaImages(){
        // Each call makes a new InstagramApp and InstagramSession, replacing the ones used by
        // instaConnectApi and getAccessToken.
        instaObj = InstagramApp(this, getString(R.string.app_id), getString(R.string.app_secret), getString(R.string.redirect_url))

        mSession = InstagramSession(this)

        prefManager.getPreference("insta_user_id","").equals("")

        instaObj!!.setListener(object : InstagramApp.OAuthAuthenticationListener {
            override fun onSuccess() {
                prefManager.savePreference("insta_user_id", instaObj!!.id)
                // This time is later read by getDaysDifferenceWithCurrentDate.
                prefManager.savePreference("insta_user_time_stamp", System.currentTimeMillis())

                if(instaObj!!.accessToken != null){

                    val apiUrl = "https://graph.instagram.com/me/media?fields=id,media_type,media_url,thumbnail_url,timestamp,username,permalink,caption&access_token=${instaObj!!.accessToken}"
                    // Results come back to this activity through its OnResponseInstaListner
                    // methods.
                    Server("https://api.service.example/v1//users/", this@MainActivity, this@MainActivity, "").getInstaPosts(apiUrl)
                }
            }

            override fun onFail(error: String) {
                if (!error.isBlank()){
                    CustomToast(this@MainActivity, error, 0).show()
                }

            }
        })


    }


    fun fullScreen(){
        supportActionBar!!.hide()
        // On API 30 and above only the action bar is hidden; the system bars keep their state.
        if (Build.VERSION.SDK_INT < 30) {
            // Hide the status bar and the navigation bar.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )

            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        isFullScreen = true
        // Navigation hiding is applied again after one second, and any exception from it is
        // ignored.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                hideNavigation()
            }
            catch (ex:Exception){}
        }, 1000);
    }
    /** Use if ( api level < 30 ) to avoid deprecations */
    fun hideNavigation() {
        if (Build.VERSION.SDK_INT < 30) {
            // Hide the navigation bar.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    )
        }
    }

    fun exitFullScreen(){

        // The action bar stays hidden while upload photo, verification, or the request and match
        // tab is showing.
        if(!(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) &&
                !(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) &&
                !(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is RequestAndMatchTabFragment)){
            supportActionBar!!.show()
        }
        if(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is MainTabFragment){
            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment).genieTab?.visibility = View.VISIBLE
            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment).mCustomViewPager?.setPagingEnabled(false)
        }
        if (Build.VERSION.SDK_INT < 30) {
            // Restore the normal window layout.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        }
        isFullScreen = false
    }

    fun showNotEnoughCredits(){
        // The guard stops a second alert from stacking while one is open. Both dialog callbacks
        // clear it.
        if (!showingAlert) {
            showingAlert = true
            val dialogFragment = BasicAlertDialog(object: KismetRequestAdapter.ConfirmationClickListener{
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val completePersonalityFragment = BuyCreditsFragment()

                    // add, not replace: the buy-credits screen goes on top of the current
                    // fragment.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, completePersonalityFragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val args = Bundle()
            args.putString("message", "You do not have enough coins.")
            args.putString("button_text", "Buy Coins")
            // Passed as the string "true", not as a boolean.
            args.putString("show_image", "true")
            args.putString("title", "Insufficient balance")
            dialogFragment.arguments = args

            try {
                dialogFragment.show(supportFragmentManager, "")

            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * These flags belong to the companion object, so every MainActivity instance shares them.
         * They keep their values across activity recreation while the process lives.
         */
        var isFullScreen: Boolean = false
        var showingAlert: Boolean = false
    }

}

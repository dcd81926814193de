package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ActivityMainBinding
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.PhoneNoVerificationFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.fragments.weMet.HaveYouMetDialogFragment
import com.brarovia.genie_again.fragments.weMet.HowWereTheyFragment
import com.brarovia.genie_again.fragments.weMet.MeetUserAgainFragment
import com.brarovia.genie_again.interfaces.BlinkMainTab
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.interfaces.UpdateVisibilityIcon
import com.brarovia.genie_again.recievers.BluetoothActionReceiver
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.InstagramSession
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import com.facebook.appevents.AppEventsLogger
import com.github.nkzawa.socketio.client.Socket
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    companion object {
        /**
         * Companion fields are shared by every MainActivity instance and survive the activity
         * being recreated, so they must be reset explicitly.
         */
        private var isFullScreen: Boolean = false
        var isMainTabFrag: Boolean = false
        private var currentMatchTab: Int = 0
        private var currentTab: Int = 0
        private var guidelinesFragVisible: Boolean = false
        private var socket: Socket? = null
        private var kismetFragment: KismetFragment? = null
        private var meetUserAgainFragment: MeetUserAgainFragment? = null
        private var howWereTheyFragment: HowWereTheyFragment? = null
        private var showKismetRequestAnim: Boolean = false
        private var showingKismetShowcase: Boolean = false
        private var weMetOption1: JSONObject? = null
        private var weMetOption2: JSONObject? = null
        private var weMetOption3: JSONObject? = null
        private var showingAlert: Boolean = false
        private var fetchingRegularLocation: Boolean = false
        private var listDisclosedUsers: String = "[]"
        private var currentPicStatus: String = "0"
        private val INTENT_CHAT: Int = 2020
        private var goingToWishScreen: Boolean = false
        private var goingToConversation: Boolean = false
        private var swipedCardCountForAdverts: Int = 0
        private var kismetToastMarginTop: Float = 0.toFloat()
        private var getSuggestionInProgress: Boolean = false
        var swipedCardCountForAdvertsInSingleMode: Int = 0
        lateinit var fragNav: SideNavAlert
        var haveYouMetDialogFragment: HaveYouMetDialogFragment? = null
        lateinit var mGoogleSignInClient: GoogleSignInClient
        private var verifyYourselfFragment: VerifyYourselfFragment? = null
    }

    var isCallwithDelay: Boolean = false
    private var doubleBackToExitPressedOnce: Boolean = false
    private var drawerOpened = false
    private var bluetoothListnerReceiver: BluetoothActionReceiver? = null
    private var emailAlertDialog: EnterEmailDialog? = null
    private var showEmailAlert: Boolean = false
    private var showCrushAlert: Boolean = false
    private var showClickHereAlert: Boolean = false
    private var showReferFriendAlert: Boolean = false
    private var showAdvancedFilterAlert: Boolean = false
    private var showAdvancedFilterFreeAlert: Boolean = false
    private var showCoinsAlert: Boolean = false
    private var showingAnotherPopup: Boolean = false
    var fromCredit: Boolean = false
    private var showCreditScreen: Boolean = false
    private lateinit var instaObj: InstagramApp
    private lateinit var mAccessToken: String
    internal var mSession: InstagramSession? = null
    var arr_InstaImages: ArrayList<String>? = null
    var arr_InstaImages_temp: ArrayList<String>? = null
    var arr_json_Insta: JSONArray? = null
    private var showAlertOnNav: Boolean = false
    var showInfoCardsOnWish: Boolean = false
    var showInfoCardsOnWishInSingleMode: Boolean = false
    var tempJsonObject: JSONObject? = null
    var updateIcon: UpdateVisibilityIcon? = null
    var updateCount: UpdateCount? = null
    lateinit var _binding: ActivityMainBinding
    lateinit var prefManager: PrefManager
    var showKismetToast: ShowKismetToast? = null
    private var mainLayoutHome: ConstraintLayout? = null
    var mSocket: Socket? = null

    var authTypee: String = ""
    val INTENT_AUTHENTICATE: Int = 2001
    var showAlertOnNavAfterSwipes: Int = -1
    var showInfoCardsOnWishAfterSwipes: Int = -1
    var showInfoCardsOnWishInSingleModeAfterSwipes: Int = -1
    var showCrushAlertAfterSwipes: Int = -1
    var showEmailAlertAfterSwipes: Int = -1
    var showClickHereAlertAfterSwipes: Int = -1
    var showAdvancedFilterAlertAfterSwipes: Int = -1
    var showReferFriendAlertAfterSwipes: Int = -1
    var showCoinsAlertAfterSwipes: Int = -1
    var showAdvancedFilterAlertFreeAfterSwipes: Int = -1
    var blinkMainTab: BlinkMainTab? = null
    lateinit var mShaker: ShakeListener
    /**
     * Both handlers post to the main looper, so their callbacks run on the UI thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {}
    private var screenJammerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each event goes to both the Facebook and Firebase loggers under the same name, with no
     * parameters.
     */
    fun sendEvents(eventName: String) {
        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent(eventName)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(eventName, null)

    }

    override fun onResume() {
        super.onResume()
        // This is cleared on every resume, so leaving for a conversation counts only until the
        // user comes back.
        goingToConversation = false
        //set user status as online
        if (prefManager == null) {
            prefManager = PrefManager.getInstance(getApplicationContext())
        }
        val currentUserId = prefManager.getPreference("USER_ID", "")
        if (!currentUserId.equals("")) {
            val jsonObject = JSONObject()
            // USER_ID must be a numeric string, or toLong throws NumberFormatException.
            jsonObject.put("userID", currentUserId!!.toLong())
            jsonObject.put("status", true)
            if (prefManager.getPreference("LOGGED_IN", false)) {
                //if user is logged in
                val firebaseParams = HashMap<String, String>()
                firebaseParams.put("user_id", prefManager.getPreference("USER_ID", ""))
                val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                firebaseAnalytics.logEvent("user_coming_online", null)
            }
            // The socket lives in the companion object and is shared by every instance. If it is
            // not set yet, no online status is sent on this resume.
            if (socket != null) {
                socket!!.emit("chat-online-status", jsonObject)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is in the companion object and outlives this instance, so it is reset here to
        // stop a recreated activity from seeing it as still true.
        fetchingRegularLocation = false
        // The receiver is unregistered only if one was registered, to avoid calling
        // unregisterReceiver on a receiver that was never added.
        if (bluetoothListnerReceiver != null) {
            unregisterReceiver(bluetoothListnerReceiver!!)
        }
    }

    fun callNewStatusToCheckAppStage() {
        //call server to update status
        var currentUserId = prefManager.getPreference("USER_ID", "")
        // Without a stored user id there is nothing to report, so the progress dialog is never
        // shown.
        if (currentUserId.equals("")) return
        ProgressDialogUtils.showDialog(this)
        val token = "Bearer " + prefManager.getPreference("x-auth")
        val objValues = JSONObject()
        objValues.put("userId", currentUserId)
        // This sends the system notification setting as it is at the time of the call, so a change
        // made in system settings shows up on the next status check.
        objValues.put("allowNotifications", NotificationManagerCompat.from(applicationContext).areNotificationsEnabled())
        objValues.put("api_version", "v2")
        try {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            objValues.put("version", pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {

        }
        Server("https://prod.app-backend.example/v1/swipe/allnewstatuses", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(this@MainActivity)
                /**
                 * if "popup_blocker" == true {
                 *     if "popup_blocker_type" == 2 show PopUpBlockerTwo
                 *     else show PopupBlocker
                 * }
                 * else if "update_must_post_live" == true {
                 *     show FragmentPostLiveUpdate
                 * }
                 * else show MainTabFragment
                 */
                var fragment: Fragment = PopupBlocker()
                // A missing or non-boolean "popup_blocker" key makes getBoolean throw
                // JSONException, so the server must always send it. When it is true and the type
                // is anything but 2, the PopupBlocker default stays.
                if (jsonObject.getBoolean("popup_blocker")) {
                    if (jsonObject.getInt("popup_blocker_type") == 2) {
                        fragment = PopUpBlockerTwo()
                    }

                } else {
                    // Only reached when the blocker is off. A required post-live update takes
                    // priority over the main tabs.
                    if (jsonObject.getBoolean("update_must_post_live")) {
                        fragment = FragmentPostLiveUpdate()
                    } else {
                        if (!jsonObject.getBoolean("popup_blocker")) {
                            // The stored POPUP_BLOCKER flag is cleared only on the path that opens
                            // MainTabFragment.
                            prefManager.savePreference("POPUP_BLOCKER",false)
                            fragment = MainTabFragment()
                        }
                    }
                }
                // Whichever screen was chosen replaces the current contents of id_frame_auth, so
                // only one of these screens is shown at a time.
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.id_frame_auth, fragment)
                        .commit()
            }

            override fun onResponse(jsonObject: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(this@MainActivity)
            }
        }, this).callAPI(token, objValues)
    }


    override fun sendText(text: String) {
        val fragmentMan = supportFragmentManager
        val fragment = fragmentMan.findFragmentById(R.id.id_frame_auth)
        // The text is forwarded only while the phone verification screen fills the auth frame.
        // Otherwise it is dropped.
        if (fragment is PhoneNoVerificationFragment) {
            val myFragment = supportFragmentManager.findFragmentById(R.id.id_frame_auth) as PhoneNoVerificationFragment
            myFragment.updateText(text)
        }

    }


    override fun onInstaResponse(jsonObject: JSONObject) {
        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {

            // Only items whose media_type is "IMAGE" are collected. Both arr_InstaImages_temp and
            // arr_InstaImages must already be non-null.
            for (i in 0 until jsonObject.getJSONArray("data").length()) {
                if (jsonObject.getJSONArray("data").getJSONObject(i).getString("media_type") == "IMAGE") {
                    arr_InstaImages_temp!!.add(jsonObject.getJSONArray("data").getJSONObject(i).getString("media_url"))

                }

            }
            // The JSON array is rebuilt on each response, but arr_InstaImages keeps its earlier
            // entries.
            arr_json_Insta = JSONArray()

            // keep at most six images
            if (arr_InstaImages_temp!!.size > 6) {

                for (i in 0..5) {
                    arr_InstaImages!!.add(arr_InstaImages_temp!!.get(i))
                    arr_json_Insta!!.put(arr_InstaImages_temp!!.get(i))

                }
            } else {
                for (i in 0 until arr_InstaImages_temp!!.size) {
                    arr_InstaImages!!.add(arr_InstaImages_temp!!.get(i))
                    arr_json_Insta!!.put(arr_InstaImages_temp!!.get(i))

                }
            }

            // This runs whenever "data" is non-empty. If it held only non-image items, it reports
            // "Connected" with an empty array.
            instaConnectApi("Connected", arr_json_Insta!!)


        }


    }


}

package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ActivityMainBinding
import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.matches.ReceivedLikesTabFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.fragments.videoExplainer.VideoExplainerTabFragment
import com.brarovia.genie_again.fragments.wish.GridCrushRequestsFragment
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import com.brarovia.genie_again.recievers.BluetoothActionReceiver
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.FocusView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.giphy.sdk.ui.Giphy
import com.google.android.libraries.places.api.Places
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import glimpse.core.Glimpse

/**
 * Host activity that picks the first screen from login state and launch extras, and owns the side
 * drawer and the Bluetooth state receiver.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    LocationProvider.LocationCallback, OnResponseInstaListner,
    NumberSignUpFragment.TextClicked {

    private lateinit var arr_InstaImages: ArrayList<String>
    private lateinit var arr_InstaImages_temp: ArrayList<String>
    private lateinit var bluetoothListnerReceiver: BluetoothActionReceiver
   /**
    * Decides whether the drawer button closes the drawer or calls openSideNavBar.
    */
   private var drawerOpened = false
   private var mainLayoutHome: ConstraintLayout? = null
   private var showCreditScreen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset on every create so a flag left over from a previous instance does not block new
        // requests.
        getSuggestionInProgress = false

        // Created here so the commit into navFrag further down has a fragment to add.
        Companion.fragNav = SideNavAlert()
        bluetoothListnerReceiver = BluetoothActionReceiver()

        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(
                bluetoothListnerReceiver,
                IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                bluetoothListnerReceiver,
                IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")

            )
        }

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted each time the activity is created.
        notificationManager.cancelAll()

        // Must run before setContentView below; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        // Integer division before the float conversion, so a 170-pixel app bar gives 56.0, not
        // 56.67. This reads the height right after setContentView, before any layout pass.
        kismetToastMarginTop =
            (findViewById<AppBarLayout>(R.id.app_bar).height / 3).toString().toFloat()
        FocusView(this).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        Giphy.configure(this, "YOUR_GIPHY_API_KEY", false)
        Glimpse.init(application)


        setSupportActionBar(_binding!!.appBarMain.toolbar)

        _binding!!.appBarMain.toolbar.elevation = 0f
        // Hidden by default; the KISMET, CHAT, KISMETREQUEST, MATCH and TOP_TEN routes show it
        // again.
        supportActionBar!!.hide()



        _binding!!.appBarMain.toolbar.findViewById<ImageView>(R.id.genie_info)
            .setOnClickListener {
                val videoExplainerTabFragment = VideoExplainerTabFragment()
                videoExplainerTabFragment.show(supportFragmentManager, "")
            }


        arr_InstaImages = ArrayList<String>()
        arr_InstaImages_temp = ArrayList<String>()


        prefManager = PrefManager.getInstance(applicationContext)
        // Reset to false on every create.
        prefManager.savePreference("CHECK_FINGERPRINT", false)

        // Swiping cannot open the drawer; the openDrawer button is the only way in.
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        setSafeClickListener(_binding!!.appBarMain.openDrawer) {
            // The toast overlay is hidden and its running animation cancelled before the drawer
            // toggles.
            _binding!!.toastLayoutMain.root.visibility = View.GONE
            if(_binding!!.toastLayoutMain.root.animation != null){
                _binding!!.toastLayoutMain.root.animation.cancel()
            }
            if (drawerOpened) {
                _binding!!.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                openSideNavBar()
            }
        }

        _binding!!.navView.setNavigationItemSelectedListener(this)

        Places.initialize(applicationContext, resources.getString(R.string.google_api_key))
        Places.createClient(this)


        callNewStatus(true, true)

        // The token is registered only when the user is logged in and DEVICE_TOKEN_UPDATED is
        // true.
        if (prefManager.getPreference("LOGGED_IN", false!!)) {
            if (prefManager.getPreference(AppConstants.DEVICE_TOKEN_UPDATED, false!!)) {
                registerToken()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.navFrag, fragNav!!).commit()

        // Default for every route that sets nothing else.
        var fragmentToLoad: Fragment = SigninOptionFragment()


        // Launched with an "action" extra: ask the user to turn bluetooth on again
        if (intent != null && intent.hasExtra("action")) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Leaves onCreate entirely, so no fragment is committed to id_frame_auth,
                // mainLayoutHome stays null and RESTART_BLUETOOTH is left unchanged.
                return
            }
            // Request code 1004 identifies this enable request when the result comes back.
            startActivityForResult(enableBtIntent, 1004)
            // Cleared only after the enable request has been launched.
            prefManager.savePreference("RESTART_BLUETOOTH", false)

        }
        val canShowHomeScreenFirst = prefManager.getPreference("LOGGED_IN", false!!)

        if (canShowHomeScreenFirst) {
            fragmentToLoad = MainTabFragment()
        }

        // Routing on the "WHERE" extra. Only the first matching branch runs, and a logged-out user
        // always gets SigninOptionFragment whatever the extras say.
        if (!prefManager.getPreference("LOGGED_IN", false!!)) fragmentToLoad =
            SigninOptionFragment()
        else if (intent.extras?.containsKey("dynamic")!! && intent.extras?.getBoolean("dynamic")!!) {
            // Always true here, because the first branch already handled the logged-out case.
            if (prefManager.getPreference("LOGGED_IN", false!!)) fragmentToLoad =
                SettingsFragment()
            else fragmentToLoad = SigninOptionFragment()
        } else if (intent.extras?.getString("WHERE", "").equals("")) {
            fragmentToLoad = SigninOptionFragment()

            if (canShowHomeScreenFirst) {
                fragmentToLoad = MainTabFragment()
            }
        } else if (intent.extras?.getString("WHERE", "").equals("temp")) {
            fragmentToLoad = SigninOptionFragment()
        } else if (intent.extras?.getString("WHERE", "").equals("MAIN_TAB")) {
            val args = Bundle()
            fragmentToLoad = MainTabFragment()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                // Each notification route acknowledges its notificationID first; a missing extra
                // skips the acknowledgement.
                sendNotificationAck(notificationID!!)
            }
            goingToWishScreen = true
            // With POPUP_BLOCKER set, the screen choice is handed to callNewStatusToCheckAppStage
            // and nothing is committed here.
            if (prefManager.getPreference("POPUP_BLOCKER", false!!)) {
                callNewStatusToCheckAppStage()
                return
            } else (fragmentToLoad as MainTabFragment).arguments = args

        } else if (intent.extras?.getString("WHERE", "")
                .equals("opinion")
        ) {
            val args = Bundle()
            fragmentToLoad = MainTabFragment()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            goingToWishScreen = true
            args.putString("WHERE", "opinion")

            (fragmentToLoad as MainTabFragment).arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("KISMET")) {
            val args = Bundle()
            supportActionBar!!.show()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            args.putString("WHERE", "KISMET")

            fragmentToLoad = MainTabFragment()
            (fragmentToLoad as MainTabFragment).arguments = args
        } else if (intent.extras?.getString("WHERE", "").equals("CHAT")) {
            supportActionBar!!.show()

            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            goingToConversation = true
            // An existing socket is torn down and replaced before the chat opens; a null socket is
            // left null.
            if (socket != null) {
                socket!!.off()
                socket!!.close()
                socket = (applicationContext as BaseApplication).getmSocket(applicationContext)
            }
            val intent_ = Intent(this, ChatActivity::class.java)
            intent_.putExtra("hazy", intent.getBooleanExtra("hazy", false))
            intent_.putExtra("name", intent.getStringExtra("userName"))
            intent_.putExtra("image", intent.getStringExtra("userImage"))
            intent_.putExtra("recepientId", intent.getStringExtra("senderId"))
            intent_.putExtra("conversationId", intent.getStringExtra("conversationId"))
            intent_.putExtra("fromGenie", false)
            // Also written onto the incoming intent, so later reads of this activity's intent see
            // fromGenie false.
            intent.putExtra("fromGenie", false)
            intent_.putExtra("fromNotification", true)
            intent_.putExtra("weMet", intent.getBooleanExtra("weMet", false))
            // Returns without committing a fragment; ChatActivity's result comes back under
            // INTENT_CHAT.
            this.startActivityForResult(intent_, INTENT_CHAT)
            return



        } else if (intent.extras?.getString("WHERE", "")
                .equals("KISMETREQUEST")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.show()
            currentMatchTab = 3
            currentTab = 0
            prefManager.savePreference("newRequest", false)
            val args = Bundle()
            // Crush requests open page 1 of RequestAndMatchTabFragment, while MATCH opens page 0.
            args.putInt("pos", 1)
            fragmentToLoad = RequestAndMatchTabFragment()
            (fragmentToLoad as RequestAndMatchTabFragment).arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("MATCH")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.show()

            val args = Bundle()
            args.putInt("pos", 0)
            fragmentToLoad = RequestAndMatchTabFragment()
            (fragmentToLoad as RequestAndMatchTabFragment).arguments = args
        } else if (intent.extras?.getString("WHERE", "").equals("RCVD_LIKES")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.hide()


            // Returns without committing a fragment; fetchDisclosedLikesUsers decides what is
            // shown. DISCLOSED_LIKES takes the same path.
            fetchDisclosedLikesUsers()


            return
        } else if (intent.extras?.getString("WHERE", "")
                .equals("DISCLOSED_LIKES")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.hide()

            fetchDisclosedLikesUsers()

            return
        } else if (intent.extras?.getString("WHERE", "").equals("CRUSH_REQ")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.hide()


            fragmentToLoad = GridCrushRequestsFragment()


        } else if (intent.extras?.getString("WHERE", "").equals("HISTORY")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = MainTabFragment()
            val args = Bundle()
            args.putString("WHERE", "REAL_LIFE")
            // The credit value goes in as a string, not a number.
            args.putString("credit_value", "0")
            args.putBoolean("fromCredit", false)
            (fragmentToLoad as MainTabFragment).arguments = args
        } else if (intent.extras?.getString("WHERE", "").equals("OFFERS")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = FragmentPromotions()
        } else if (intent.extras?.getString("WHERE", "")
                .equals("WISH_SETTINGS")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = WishSettingsFragment()

        } else if (intent.extras?.getString("WHERE", "")
                .equals("KISMET_SETTINGS")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = SettingsFragment()

        } else if (intent.extras?.getString("WHERE", "")
                .equals("NOTIFICATION_SETTINGS")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = NotificationFragment()
        } else if (intent.extras?.getString("WHERE", "").equals("EDIT_PROFILE")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = FillProfileDetailFragment()
            val args = Bundle()
            args.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            args.putString("menu_show", "1")
            (fragmentToLoad as FillProfileDetailFragment).arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("TOP_TEN")) {
            supportActionBar!!.show()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = WishTopTenUsersFragment()
            // TOP_TEN shows the action bar and also switches to full screen.
            fullScreen()
        } else if (intent.extras?.getString("WHERE", "")
                .equals("RCVD_LIKES_GRID")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            disableAllActions()
            fragmentToLoad = ReceivedLikesTabFragment()
            val args = Bundle()
            args.putString("from", "home")
            (fragmentToLoad as ReceivedLikesTabFragment).arguments = args

        }
        // A separate check, not part of the chain above. No branch matches "BUY_CREDITS", so the
        // fragment is the login-based default and only showCreditScreen is set.
        if (intent.extras?.getString("WHERE", "").equals("BUY_CREDITS")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            showCreditScreen = true
        }


        // Reached only when no branch returned early.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.id_frame_auth, fragmentToLoad)
            commit()
        }

        // Looked up last, so it stays null on every early-return path above.
        mainLayoutHome = findViewById(R.id.mainLayoutHome)
    }


}

/*
 * Hosts the main dashboard: a two-page view pager with WishFragment at index 0 and
 * RealLifeTabFragment at index 1, bound to a TabLayout that lives in the host activity rather than
 * in this layout. onViewCreated reads the "WHERE" argument to choose the start page and any extra
 * action, sets up the toolbar, asks the server for settings and connects the socket stored
 * statically on MainActivity. Page changes switch toolbar icons and the shake detector. On page 1
 * they also start a chain of BLE, Bluetooth and location checks through PermissionManager that
 * ends in kismetFrag.permissionAccessedStartCore(). Socket listeners are collected as they are
 * registered and taken off again in onDestroyView, while MainActivity.currentTab and
 * setMainTabFrag pass this fragment's state to the activity.
 */
package com.brarovia.genie_again.fragments

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentMainDashboardBinding
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.MainTabViewPagerAdapter
import com.brarovia.genie_again.fragments.dialogs.BluetoothIsOffDialog
import com.brarovia.genie_again.fragments.dialogs.GiveAlwaysLocationPermission
import com.brarovia.genie_again.fragments.kismet.SendKismetConnectionFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.BlinkMainTab
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.chatting.Message
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.view.CustomViewPager
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnPermissionEventListner so PermissionManager requests made with this fragment as
 * listener report back here. Implements BlinkMainTab so MainActivity can make the second tab
 * flash; onCreateView registers it for that.
 */
class MainTabFragment : Fragment(), OnPermissionEventListner, BlinkMainTab {

    /**
     * This is the activity's tab strip, looked up in onViewCreated, so changing its visibility
     * here also affects what other screens see.
     */
    var genieTab: TabLayout? = null
    var mCustomViewPager: CustomViewPager? = null
    private var adapter: MainTabViewPagerAdapter? = null
    private var _binding: FragmentMainDashboardBinding? = null

    /**
     * Set in onStop and read in onStart, so the permission recheck there runs only when the
     * fragment comes back, not on its first start.
     */
    var fromBackground: Boolean = false
    var prefManager: PrefManager? = null

    /**
     * Assigned in onAttach; every use of it is only valid after the fragment is attached.
     */
    private lateinit var activity: AppCompatActivity
    lateinit var wishFrag: WishFragment
    lateinit var realLifeFrag: RealLifeTabFragment
    /**
     * Guard read by blinkAnimation: a new blink starts only after the previous one has reported
     * onAnimationEnd, so repeated blinkTab calls do not restart a running blink.
     */
    var realLifeAnimationEnded = true
    var animation: AlphaAnimation? = null
    val LOG_TAG  ="SOCKET"

    /**
     * Loaded from PENDING_MSG_QUEUE on each socket connect. The "new-message" listener removes
     * matched entries from it and writes the list back.
     */
    var previousPendingMessages = ArrayList<Message>()
    /**
     * Each event name is kept with the exact listener object registered for it, because off()
     * needs that same object to remove only this fragment's handlers from the shared socket.
     */
    private val socketListeners = ArrayList<Pair<String, Emitter.Listener>>()


    override fun blinkTab() {
        // Waits 1000 ms on the main looper and then blinks the view of tab index 1. If the
        // activity is gone nothing runs. Any exception, such as the !! on a missing tab or
        // genieTab, is swallowed.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                getActivity()?.runOnUiThread {
                    var tabLeft = genieTab?.getTabAt(1)!!
                        .view
                    blinkAnimation(tabLeft)
                }
            } catch (e: Exception) {

            }
        }, 1000)
    }



    /**
     * The AlphaAnimation is built once and reused. It fades from 1 to 0 in 700 ms with repeatCount
     * 4 in REVERSE mode, giving five passes (out, in, out, in, out), about 3500 ms in all.
     */
    fun blinkAnimation(view: View) {
        if (realLifeAnimationEnded) {
            realLifeAnimationEnded = false
            if (animation == null) {
                animation = AlphaAnimation(1.0f, 0.0f)
                animation!!.duration = 700
                animation!!.setInterpolator(LinearInterpolator())
                animation!!.repeatCount = 4
                animation!!.repeatMode = Animation.REVERSE
                animation!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Re-opens the guard. Until this fires, blinkAnimation ignores further
                        // calls.
                        realLifeAnimationEnded = true
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
            }
            view.startAnimation(animation)
        }
    }

    /**
     * Acts only on CODE_PERMISSION_BLUETOOTH. On the swipe page (currentTab 0) users are fetched
     * again. If the adapter is on and checkLocationEnabled passes, the background-location prompt
     * check runs and then the core starts. If the adapter is off, a dialog asks the user to switch
     * Bluetooth on.
     */
    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
        if (permissioncode != null && permissioncode == AppConstants.CODE_PERMISSION_BLUETOOTH) {
            if (MainActivity.currentTab == 0) {
                wishFrag?.locationEnabledFetchUsers()
            }
        }

        if (permissioncode != null && permissioncode == AppConstants.CODE_PERMISSION_BLUETOOTH && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if (checkLocationEnabled()) {
                handleLocationBackgroundCondition()
                realLifeFrag.kismetFrag!!.permissionAccessedStartCore()
            }
        } else if (permissioncode != null && permissioncode == AppConstants.CODE_PERMISSION_BLUETOOTH) {
            // requestingForBluetooth stops a second dialog or enable request from being stacked
            // while one is already pending. onCancelled and onActivityResult reset it.
            if (!RealLifeTabFragment.requestingForBluetooth) {
                // Confirming sets the pending flag and launches the system ACTION_REQUEST_ENABLE
                // screen through the activity with request code BLUETOOTH_ENABLED.
                val dialogFragment = BluetoothIsOffDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        RealLifeTabFragment.requestingForBluetooth = true
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // BLUETOOTH_CONNECT exists only on Android 12+; below it no permission is needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(
                                requireContext(),
                                "Bluetooth permission not granted",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        activity.startActivityForResult(enableBtIntent, AppConstants.BLUETOOTH_ENABLED)
                    }

                    override fun onCancelled() {
                        RealLifeTabFragment.requestingForBluetooth = false
                    }
                })
                // Not cancelable, so the dialog closes only through its own buttons and the flag
                // is always set or reset through the listener.
                dialogFragment.isCancelable = false
                try {
                    // show() throws IllegalStateException once the activity has saved its state.
                    // The exception is swallowed and no dialog appears.
                    dialogFragment.show(activity.supportFragmentManager, "")
                } catch (e: IllegalStateException) {

                }
            }
        }
    }

    /**
     * Chooses the alert text. By default it is about location. On Android 12+ with fine location
     * already granted, the missing piece must be the Bluetooth scan (Nearby) permission, so that
     * text is shown instead. "Allow" opens this app's system settings page.
     */
    fun handlePermissionDenied() {
        var title = "Location permission denied"
        var message =
            "Genie requires permission access to your\nlocation in order to show you profiles nearby.\nPlease give genie permissions"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                title = "Bluetooth permission denied"
                message = "Genie requires Bluetooth Scan Permission(Nearby) access\n" +
                        "in order to show you profiles nearby.\nPlease give genie permissions"
            }
        }
        MainActivity.showBasicAlert(
            title,
            message,
            "Allow",
            "",
            activity.supportFragmentManager,
            object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    val uri =
                        Uri.fromParts(
                            "package",
                            activity.getPackageName(),
                            null
                        )
                    val i =
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            uri
                        )
                    // The request code here is not one that onActivityResult in this class checks,
                    // so returning from settings triggers nothing in this class.
                    startActivityForResult(i, 0b1000000000001)
                }

                override fun onCancelled() {

                }
            })
    }

    override fun onPermissionDenied(permissionStatus: String) {
        handlePermissionDenied()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (getActivity() as MainActivity).setBlinkMainTab(this@MainTabFragment)
        _binding = FragmentMainDashboardBinding.inflate(inflater, container, false)
        // The binding is kept in _binding because onViewCreated and the adapter setup read the
        // view pager from it.
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop: marks the main tab as active again and shows the shared tab strip
        // that onStop hid.
        MainActivity.setMainTabFrag(true)
        genieTab?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters below: both page fragments must exist and have their arguments before
        // setTabLayout adds them to the adapter, and currentItem can only be set after the adapter
        // is installed.
        prefManager = PrefManager.getInstance(activity)
        getMySettingsFromServer()
        wishFrag = WishFragment()
        realLifeFrag = RealLifeTabFragment()
        // "WHERE" equal to "KISMET": page 1 is selected, NEARBY_COUNT is reset to 0, the value is
        // forwarded to realLifeFrag, and handleKismetConditions is posted. "opinion" opens
        // FragmentOpinions with show_all_done false. "REAL_LIFE" selects page 1. Any other value
        // or no arguments leaves page 0.
        if (arguments != null && requireArguments().getString("WHERE", "") == "KISMET") {
            wishFrag.isShowcase = false
            prefManager!!.savePreference("NEARBY_COUNT", 0)
            val bundle = Bundle()
            bundle.putString("WHERE", "KISMET")
            realLifeFrag.setArguments(bundle)
        }
        if (arguments != null && requireArguments().getString("WHERE", "") == "opinion") {
            wishFrag.isShowcase = false
            val fullscreenDialog = FragmentOpinions()
            val bundle = Bundle()
            bundle.putBoolean("show_all_done", false)
            fullscreenDialog.setArguments(bundle)
            // requireContext() is the host activity here, so the cast gives its fragment manager
            // for the full-screen dialog.
            fullscreenDialog.show((requireContext() as MainActivity).supportFragmentManager, "")
        }
        setToolbar()
        // WishFragment receives this fragment's own arguments, so it sees the same "WHERE" value.
        wishFrag.setArguments(getArguments())
        prefManager!!.savePreference("FRAG_CODE", 0)
        // The socket comes from the application object and is stored statically on MainActivity.
        // createSocketConnection at the end of this method connects and listens on it.
        MainActivity.socket = (requireContext().applicationContext as BaseApplication).getmSocket(
            requireContext()
        )
        prefManager!!.savePreference("auth_token", "")
        (activity as MainActivity).getSupportActionBar()!!.show()
        (activity as MainActivity).setDrawerClosed()
        (activity as MainActivity).addDynamicShortcuts()
        // The swipe/real-life tabs are shown and the matches tab strip is hidden, so only one
        // strip is visible in the activity's app bar.
        genieTab = (activity as MainActivity).findViewById(R.id.id_genie_tab) as TabLayout
        (activity as MainActivity).findViewById<TabLayout>(R.id.id_genie_tab).visibility =
            View.VISIBLE
        (activity as MainActivity).findViewById<TabLayout>(R.id.id_genie_matches_tab).visibility =
            View.GONE
        genieTab?.visibility = View.VISIBLE
        mCustomViewPager = _binding!!.idAllGenieViewPager
        setTabLayout()
        // With only two pages, a limit of 1 keeps both page fragments alive while either is shown.
        mCustomViewPager!!.offscreenPageLimit = 1
        if (arguments != null && requireArguments().getString("WHERE", "") == "REAL_LIFE") {
            wishFrag.isShowcase = false
            mCustomViewPager!!.currentItem = 1
            prefManager!!.savePreference("NEARBY_COUNT", 0)
        }

        // Page 1 for "KISMET" is selected here, after setTabLayout, because the pager has no
        // adapter before that.
        if (arguments != null && requireArguments().getString("WHERE", "") == "KISMET") {
            mCustomViewPager!!.currentItem = 1
        }

        // Added after the initial currentItem is set, so that first jump raises no onPageSelected.
        // This is why the "KISMET" case posts handleKismetConditions on its own below.
        mCustomViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // onPageScrolled fires many times during a drag. It reads currentItem rather than
                // position, so the toolbar follows the page that is actually selected. The click
                // listener is set again on each call.
                MainActivity.currentTab = mCustomViewPager!!.currentItem
                val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)

                // Page 1: the shake detector is paused and the swipe-only icons are hidden. The
                // real-life settings icon, when tapped, hides itself and replaces the main frame
                // with SettingsFragment without a back-stack entry.
                if (mCustomViewPager!!.currentItem == 1) {
                    wishFrag.showCase = false
                    if (WishFragment.mShaker != null) {
                        WishFragment.mShaker!!.pause()
                    }
                    toolbar.findViewById<ImageView>(R.id.advanced_settings).visibility =
                        View.GONE
                    (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility =
                        View.GONE
                    toolbar.findViewById<ImageView>(R.id.real_life_settings).visibility =
                        View.VISIBLE
                    toolbar.findViewById<ImageView>(R.id.real_life_settings)
                        .setSafeClickListener {
                            toolbar.findViewById<ImageView>(R.id.real_life_settings).visibility =
                                View.GONE
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, SettingsFragment()).commit()
                        }
                } else if (mCustomViewPager!!.currentItem == 0) {
                    wishFrag.showCase = true
                    if (WishFragment.mShaker != null) {
                        WishFragment.mShaker!!.resume()
                    }
                    toolbar.findViewById<ImageView>(R.id.advanced_settings).visibility =
                        View.VISIBLE
                    // On page 0 the single-view toggle is shown only when the saved gender equals
                    // "Female", compared ignoring case. An empty or other value hides it.
                    if (prefManager!!.getPreference("gender", "").equals("Female", true)) {
                        (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility =
                            View.VISIBLE
                    } else {
                        (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility =
                            View.GONE
                    }
                    toolbar.findViewById<ImageView>(R.id.real_life_settings).visibility =
                        View.GONE
                }
            }

            override fun onPageSelected(position: Int) {

                // Entering page 1 shows the history showcase and resets the inner pager to its
                // first page. If HISTORY_BLINK is still true, the server is told it was seen.
                if(position == 1){

                    realLifeFrag.showHistoryShowcase()
                    realLifeFrag.mCustomViewPager?.setCurrentItem(0, true)
                    if(prefManager!!.getPreference("HISTORY_BLINK", false)){
                        updateAlertShown("history_blink")
                    }
                }

                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility =
                    View.GONE
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()

                // On both pages any toast overlay is hidden and its animation is cancelled before
                // the page's permission handling runs.
                wishFrag.get_binding()?.toastLayoutWish?.root?.visibility = View.GONE
                wishFrag.get_binding()?.toastLayoutWish?.root?.animation?.cancel()
                handleKismetConditions()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Keeps the static currentTab in line with the pager at each scroll-state change
                // as well.
                MainActivity.currentTab = mCustomViewPager!!.currentItem
            }
        })

        if (arguments != null && requireArguments().getString("WHERE", "") == "KISMET") {
            // Runs 1000 ms later, after the pages are created. Exceptions, such as requireActivity
            // failing if the fragment has detached, are swallowed.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                try {
                    handleKismetConditions()
                } catch (e: Exception) {
                }
            }, 1000)
        }

        createSocketConnection()

        (getActivity() as MainActivity).exitFullScreen()
    }


    /**
     * Does nothing without a saved USER_ID. Otherwise it posts {"messageIDs":[title]} with a
     * Bearer token, for example {"messageIDs":["history_blink"]}. Only a JSON-object response
     * clears HISTORY_BLINK. Errors are ignored, so the flag stays true and the call repeats on the
     * next selection of page 1.
     */
    fun updateAlertShown(title: String) {
        val instance =  PrefManager.getInstance(getActivity())!!
        val userId: String = instance.getPreference("USER_ID", "")
        if (userId == "") {
            return
        }
        val token = "Bearer " + instance.getPreference("x-auth")
        val body = JSONObject()
        body.put("messageIDs", JSONArray(arrayOf(title)))
        val server =
            Server("https://prod.app.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    instance.savePreference("HISTORY_BLINK", false)
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(errorString: String) {}
            }, getActivity())
        server.callAPI(token, body)
    }

    /**
     * Posts {"id": USER_ID, "source": "kismet"} with the Bearer x-auth token. A JSON-object reply
     * is handed to saveSettings together with the PrefManager. Array replies and errors are
     * ignored.
     */
    fun getMySettingsFromServer() {
        val prefManager =  PrefManager.getInstance(context)!!
        val body = JSONObject()
        body.put("id", prefManager.getPreference("USER_ID", ""))

        //Getting X-auth Token
        val token = "Bearer " + prefManager.getPreference("x-auth", "")

        body.put("source", "kismet")
        val listner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                val activity = MainActivity()
                activity.saveSettings(prefManager, jsonObject)
            }

            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {}
        }
        val server = Server(
            "https://prod.app.example/v1/users/getSettings", listner, activity
        )
        server.callAPI(token, body)
    }

    // MainActivity calls this after a new user object was saved (Instagram connect): the user's
    // saved pictures are loaded into Glide's cache again.
    fun loadUserImage() {
        // Returns early when nothing is stored under USER_IMAGES_ARRAY.
        val images = prefManager?.getPreference<String>("USER_IMAGES_ARRAY") ?: return
        // A TypeToken is needed so Gson can rebuild the generic ArrayList<UserImage> instead of a
        // list of untyped maps.
        val type = object : TypeToken<ArrayList<UserImage>>() {}.type
        MainActivity.loadImagesInCache(activity, Gson().fromJson(images, type))
    }

    private fun setTabLayout() {
        // The strip is bound to the pager before the adapter is set. setupWithViewPager follows
        // later adapter changes, so the "Swipe" and "RealLife" tabs come from funsetupFragment.
        genieTab?.tabGravity = TabLayout.GRAVITY_FILL
        genieTab?.setupWithViewPager(_binding!!.idAllGenieViewPager)
        funsetupFragment()
    }

    private fun funsetupFragment() {
        // The order of addFrag fixes the page indices: wishFrag is 0 and realLifeFrag is 1, and
        // every currentItem check in this class relies on that. childFragmentManager nests both
        // pages under this fragment. updatePermission calls this again, building a fresh adapter
        // around the same two instances.
        adapter = MainTabViewPagerAdapter(childFragmentManager)
        adapter?.addFrag(wishFrag, "Swipe")
        adapter?.addFrag(realLifeFrag, "RealLife")
        _binding!!.idAllGenieViewPager.adapter = adapter
    }

    private fun setToolbar() {
        // Puts the toolbar into dashboard mode: header image, drawer button and message area are
        // shown; the title, back, edit, done, settings and chat-screen items are hidden. The last
        // five are looked up with safe calls.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.VISIBLE
        toolbar.findViewById<LinearLayout>(R.id.ll_edit_profile).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.toolbarTitle)
            .setTextColor(requireContext().resources.getColor(R.color.appcolor))
        toolbar.findViewById<TextView>(R.id.id_tv_done1)
            .setTextColor((getActivity()?.resources?.getColor(R.color.rich_black)) ?: 0)
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setBackground(ColorDrawable(0))
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.VISIBLE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.filter)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.profile_image)?.visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.profile_name)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.video_call)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.audio_call)?.visibility = View.GONE
        // Both the chat icon and the message area do the same thing: clear the toast and the dot
        // animations, hide the message bar and the received-likes bar, record the current page,
        // then replace the main frame with RequestAndMatchTabFragment on the back stack, so Back
        // returns to this fragment.
        toolbar.findViewById<View>(R.id.chat_menu).setSafeClickListener {

            (getActivity() as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
            (getActivity() as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.chat_menu1).animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.pink_dot).animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.purple_dot).animation?.cancel()
            toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
            toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
            MainActivity.currentTab = mCustomViewPager!!.currentItem
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, RequestAndMatchTabFragment()).addToBackStack("MainTabFragment")
                .commit()
        }

        toolbar.findViewById<View>(R.id.msg_lay).setSafeClickListener {
            (getActivity() as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
            (getActivity() as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.chat_menu1).animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.pink_dot).animation?.cancel()
            toolbar.findViewById<ImageView>(R.id.purple_dot).animation?.cancel()
            toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
            toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
            MainActivity.currentTab = mCustomViewPager!!.currentItem
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                .addToBackStack("MainTabFragment").commit()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast fails if the host is not an AppCompatActivity. Everything using activity
        // depends on this assignment.
        this.activity = activity as AppCompatActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pending-Bluetooth flag is cleared for any result. Only RESULT_OK followed by a
        // passing checkLocationEnabled goes on to the background prompt check and core start.
        if (requestCode == AppConstants.BLUETOOTH_ENABLED) {
            RealLifeTabFragment.requestingForBluetooth = false
            if (resultCode == Activity.RESULT_OK && checkLocationEnabled()) {
                handleLocationBackgroundCondition()
                realLifeFrag.kismetFrag!!.permissionAccessedStartCore()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location granted starts the core directly. Denied shows an alert whose "Allow" runs the
        // combined Bluetooth and location check with this fragment as listener, so a later grant
        // arrives in onPermissionGranted with the Bluetooth code.
        if (requestCode == AppConstants.CODE_PERMISSION_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                realLifeFrag.kismetFrag!!.permissionAccessedStartCore()
            } else {
                try {
                    MainActivity.showBasicAlert(
                        "Location permission denied",
                        "Genie requires permission access to your\nlocation in order to show you profiles nearby.\nPlease give genie permissions",
                        "Allow",
                        "",
                        activity.supportFragmentManager,
                        object : KismetRequestAdapter.ConfirmationClickListener {
                            override fun onClick(revealed: Boolean) {
                                PermissionManager(null as String?, this@MainTabFragment, activity, AppConstants.CODE_PERMISSION_BLUETOOTH)
                                    .checkAndRequestBluetoothAndLocationPermissions()
                            }

                            override fun onCancelled() {}
                        })
                } catch (e: IllegalStateException) {

                }
            }
        }
    }

    /**
     * Rebuilds the pager adapter around the existing page fragments.
     */
    fun updatePermission() {
        funsetupFragment()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onResume. fromBackground tells onStart that this start is a return, and the
        // shared tab strip is hidden while other screens are shown.
        MainActivity.setMainTabFrag(false)
        fromBackground = true
        genieTab?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        genieTab?.visibility = View.GONE
    }


    fun createSocketConnection() {
        // Connects only when not already connected. The listeners below are registered on each
        // call; onDestroyView takes them off the socket again.
        if (MainActivity.socket != null) {
            if (!MainActivity.socket!!.connected()) {
                MainActivity.socket!!.connect()
            }
        }
        if (MainActivity.socket != null) {
            // On each connect, this emits chat-online-status with the numeric USER_ID and status
            // true, for example "42" becomes {"userID":42,"status":true}. It then logs an
            // analytics event and re-sends each message saved in the offline queue.
            MainActivity.socket?.on(Socket.EVENT_CONNECT, Emitter.Listener {
                val onlineStatusPayload = JSONObject()
                onlineStatusPayload.put("userID", (prefManager!!.getPreference<String>("USER_ID") as String).toLong())
                onlineStatusPayload.put("status", true)

                FirebaseAnalytics.getInstance(activity).logEvent("user_coming_online", null)

                MainActivity.socket?.emit("chat-online-status", onlineStatusPayload)
                val type = object : TypeToken<ArrayList<Message>>() {}.type
                // The default "[]" gives an empty list when nothing has been queued.
                previousPendingMessages = Gson().fromJson(prefManager!!.getPreference("PENDING_MSG_QUEUE", "[]"), type)
                if (previousPendingMessages.size > 0) {
                    // resend messages that were queued while offline
                    for (item in previousPendingMessages) {
                        val senderId = prefManager!!.getPreference<String>("USER_ID") as String
                        val senderName = prefManager!!.getPreference<String>("name") as String
                        val jsonObj = JSONObject()
                        jsonObj.put("message", item.body)
                        jsonObj.put("userId", senderId)
                        jsonObj.put("to", item.to)
                        jsonObj.put("conversationId", with(item) { conversationId })
                        jsonObj.put("messageId", with(item) { _id })
                        // Re-sending does not empty the queue. An entry leaves it only when the
                        // "new-message" listener receives an equal message.
                        MainActivity.socket?.emit("send-message", jsonObj)
                    }
                }
            }.also { socketListeners.add(Socket.EVENT_CONNECT to it) })?.on(Socket.EVENT_DISCONNECT, Emitter.Listener {
            }.also { socketListeners.add(Socket.EVENT_DISCONNECT to it) })?.on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener {
            }.also { socketListeners.add(Socket.EVENT_CONNECT_ERROR to it) })?.on(Socket.EVENT_ERROR, Emitter.Listener {
            }.also { socketListeners.add(Socket.EVENT_ERROR to it) })?.on("new-message", Emitter.Listener { args ->
                val type = object : TypeToken<Message>() {}.type
                // args[0] is parsed as a Message. remove drops an entry equal to it, if there is
                // one, and the queue is written back to preferences either way.
                val newMessage: Message = Gson().fromJson(args[0].toString(), type)
                previousPendingMessages.remove(newMessage)
                prefManager!!.savePreference("PENDING_MSG_QUEUE", Gson().toJson(previousPendingMessages))

            }.also { socketListeners.add("new-message" to it) })
        }
    }

    override fun onStart() {
        super.onStart()
        MainActivity.setMainTabFrag(true)
        // onStart runs after onViewCreated, so the pager is set. On page 1, after a return from
        // the background, permissions are checked again. A grant needs no further action here, and
        // a denial shows the settings alert.
        if (mCustomViewPager!!.currentItem == 1) {
            wishFrag.showCase = false
            if (fromBackground) {
                PermissionManager(null as String?, object : OnPermissionEventListner {
                    override fun onPermissionGranted(
                        permissionStatus: String,
                        permissioncode: Int?,
                    ) {
                        when (permissioncode) {
                            AppConstants.CODE_PERMISSION_BLUETOOTH -> {}
                        }
                    }

                    override fun onPermissionDenied(permissionStatus: String) {
                        handlePermissionDenied()
                    }
                }, activity, AppConstants.CODE_PERMISSION_BLUETOOTH).checkAndRequestBluetoothAndLocationPermissions()
            }
        } else {
            wishFrag.showCase = true

        }

    }

    /**
     * Returns false, and shows the GPS dialog, when both the GPS and network providers are off;
     * one enabled provider is enough. On Android 12+ it also returns false, without a dialog, when
     * neither Bluetooth scan nor advertise permission is granted.
     */
    fun checkLocationEnabled(): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!isGpsEnabled && !isNetworkEnabled) {
            LocationProvider.showGPSDiabledDialog(context)
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isScanGranted =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            val isAdvertiseGranted =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED

            if (!(isScanGranted || isAdvertiseGranted)) return false
        }

        return true
    }

    fun handleLocationBackgroundCondition() {
        // The "always allow" dialog is shown only on Android 10+ with fine location granted,
        // background location not granted, and more than 172800000 ms (48 hours) since the saved
        // time. The stored default 0L lets the first check pass.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && ActivityCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            System.currentTimeMillis() - prefManager!!.getPreference("LAST_BACKGROUND_PERMISSION_TIME", 0L) > 172800000
        ) {
            // The time is saved before showing, so a show that throws still counts and the next
            // attempt waits another 48 hours.
            prefManager!!.savePreference("LAST_BACKGROUND_PERMISSION_TIME", System.currentTimeMillis())
            try {
                GiveAlwaysLocationPermission(this).show(activity.supportFragmentManager, "")
            } catch (e: IllegalStateException) {

            }
        }
    }

    fun askBackgroundPermission() {
        // Requests background location only. On a grant, regular location updates start with a
        // callback that does nothing with the coordinates.
        PermissionManager(arrayListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            object : OnPermissionEventListner {
                override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                    LocationProvider.requestRegularUpdates(
                        activity
                    ) { coordinates -> }
                }

                override fun onPermissionDenied(permissionStatus: String) {}
            }, context, AppConstants.CODE_PERMISSION_LOCATION).requestPermissions()
    }

    fun handleKismetConditions() {
        // On page 0, any SendKismetConnectionFragment in tabcontent is removed. On page 1, the BLE
        // and permission chain runs.
        MainActivity.currentTab = mCustomViewPager!!.currentItem
        if (mCustomViewPager!!.currentItem == 0 &&
            (activity as MainActivity).supportFragmentManager.findFragmentById(
                R.id.tabcontent
            ) != null
            && (activity as MainActivity).supportFragmentManager.findFragmentById(
                R.id.tabcontent
            ) is SendKismetConnectionFragment
        ) {
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .remove(
                    (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.tabcontent) as SendKismetConnectionFragment
                )
                .commit()
        }
        if (mCustomViewPager!!.currentItem == 1) {
            handleKismetConditionsAfterShowcase(1000)
        }
    }

    fun handleKismetConditionsAfterShowcase(newRequestAnimStartDelay: Int) {
        var currentValue = prefManager!!.getPreference("CHECK_KISMET_CONN", true)
        // Devices without Bluetooth LE get an explanatory alert and the chain stops here.
        // Otherwise the combined check runs, and only a grant with the Bluetooth code continues. A
        // denial is ignored at this point.
        if (!requireActivity()
                .packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        ) {
            MainActivity.showBasicAlert(
                "Not Supported",
                "RealLife module requires BLE whereas BLE is not supported by your device",
                "Okay",
                "",
                activity.supportFragmentManager,
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {}
                    override fun onCancelled() {}
                })
            return
        }
        PermissionManager(null as String?, object : OnPermissionEventListner {
            override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                if (permissioncode != null && permissioncode == AppConstants.CODE_PERMISSION_BLUETOOTH) {
                    handlePermissionsGranted()
                }
            }

            override fun onPermissionDenied(permissionStatus: String) {
            }
        }, activity, AppConstants.CODE_PERMISSION_BLUETOOTH).checkAndRequestBluetoothAndLocationPermissions()
    }

    /**
     * Follows the same grant path as onPermissionGranted but with safe calls. When the Bluetooth
     * adapter is off it does nothing and offers no dialog to switch it on.
     */
    fun handlePermissionsGranted() {
        if (MainActivity.currentTab == 0) {
            wishFrag?.locationEnabledFetchUsers()
        }

        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if ((checkLocationEnabled())) {
                handleLocationBackgroundCondition()
                realLifeFrag?.kismetFrag?.permissionAccessedStartCore()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Removes exactly the listeners this fragment added, then empties the list, so the next
        // createSocketConnection starts without stale pairs.
        socketListeners.forEach { (event, listener) -> MainActivity.socket?.off(event, listener) }
        socketListeners.clear()
        // Clearing the arguments means a recreated view finds no "WHERE" value, so page jumps and
        // the opinions dialog do not happen again.
        if (arguments != null) {
            requireArguments().clear()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has written to it, so nothing from this fragment is
        // carried into a recreated instance.
        outState.clear()
    }
}

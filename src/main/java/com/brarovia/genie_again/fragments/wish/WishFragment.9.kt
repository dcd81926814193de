package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.matches.ReceivedLikesTabFragment
import com.brarovia.genie_again.fragments.others.TutorialFragment
import com.brarovia.genie_again.fragments.qJump.QJumpActiveFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.ShakeListener
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * This screen has two card stacks, upper and lower, fed from a shared queue. A single view mode,
 * shake actions and fetch counters sit on top of them.
 */
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener, UpdateCount, ShowKismetToast {

    private var _binding: FragmentWishBinding? = null
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    var adapterSingleViewMode: WishMainAdapter? = null
    lateinit var activity:AppCompatActivity

    private var prefManager: PrefManager? = null
    private var remaining_fetches:TextView? = null
    private lateinit var ll_enable_location: LinearLayout
    private var  rcvdBlank = false
    private var fromDisableAdvance = false
    private var advanceFilterLayout:LinearLayout? = null
    private var bottomView:LinearLayout? = null
    private var rlQjump:RelativeLayout? = null
    private var totalUsersInMySearch:String?=null
    private var consecituveRightSwipeCount = 0
    private var advancedFilterButton = false
    private var count = 0
    private var crushRequestCount = 0
    private var currentLowerCardPosition = 0
    private var currentUpperCardPosition = 0
    private var fetchMoreData = false
    private var autoswipe = false
    private var arr_upper_profile = ArrayList<UserModel>()
    private var arr_lower_profile = ArrayList<UserModel>()
    /**
     * This maps a userID to its stored TO_BE_FETCHED_POSITION key.
     */
    private var fetchMap = LinkedHashMap<String, String>()
    private var toBeFetched = LinkedHashMap<UserModel, String>()
    private var allWishUsersQueue = LinkedList<UserModel>()
    /**
     * These userIDs are left out when the queue is refilled.
     */
    private var alreadyHave = HashSet<String>()

    /*Single view mode*/
    private var singleModeEnabled = false
    private var singleViewFullScreenHeight = 0

    /**
     * These fields are shared by every instance and outlive any single view.
     */
    companion object{
        private var isFullScreen = false
        private var toast_layout: TextView?=null
        private var fetchFunctionality = true
        private var listWishView = ArrayList<WishView>()
        private var mShaker: ShakeListener? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get youtube videos
        if(prefManager!!.getPreference("FETCH_VIDEOS",true)){
            getYoutubeVideos()
        }

        toast_layout = view.findViewById(R.id.toast_layout_wish_settings)
        _binding!!.tvWishSettings.setSafeClickListener {
            gotoWishSettings()
        }

        // consume clicks so they don't reach the views below
        _binding!!.llBlockBottomView.setOnClickListener {

        }


        _binding!!.rlLikes.setSafeClickListener {
            disableAllActions()
            (activity as MainActivity).fullScreen()
            val fragment = ReceivedLikesTabFragment()
            val args = Bundle()
            args.putString("from","home")
            fragment.arguments = args
            val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
            transaction.replace(R.id.id_frame_auth, fragment).commit()
        }
        handleWishSettings()
        _binding!!.topTenProf.setOnClickListener {
            val fragment = WishTopTenUsersFragment()
            fragment.arguments = Bundle()
            (activity as MainActivity).fullScreen()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.id_frame_auth, fragment).commit()
        }

        (activity as MainActivity).setShowKismetToast(this)

        MainActivity.setSocket((context!!.applicationContext as BaseApplication).getmSocket(context!!))
        val vibe = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        //handle shaker
        try {


            // mShaker lives in the companion, so it outlives this instance. The old listener is
            // paused before it is replaced, so a second listener can never fire alongside it.
            if (mShaker != null) {
                mShaker!!.pause()
            }
            mShaker = ShakeListener(activity as Context?)
            mShaker!!.setOnShakeListener(object : ShakeListener.OnShakeListener {
                override fun onShake() {
                    disableAllActions()

                    // The phone vibrates for 500 ms, matching the delay before the shake is
                    // handled.
                    vibe.vibrate(500)
                    activity.runOnUiThread{
                        // After the 500 ms vibration, waiting another 500 ms moves the preference
                        // and tab checks onto the main looper.
                        Handler(Looper.getMainLooper()).postDelayed(object:Runnable{
                            override fun run() {
                                // Shakes act only with the "shake" preference on (on by default)
                                // and the first tab showing.
                                if (prefManager!!.getPreference("shake", true) && MainActivity.getCurrentTab() == 0) {
                                    // The guru, earlyAuxiliary and konnect branches are checked in
                                    // that order, and only the first true one runs. The first two
                                    // reconnect the socket before emitting. The konnect branch
                                    // keeps the connection and calls konnectApiCall first.
                                    if (prefManager!!.getPreference("guru", false)) {
                                        MainActivity.getSocket().disconnect()
                                        MainActivity.getSocket().connect()
                                        val data = JSONObject()
                                        // The shake error flag is cleared just before the emit, so
                                        // the check 6000 ms later sees only errors raised after
                                        // this emit. If no error was flagged, nothing here
                                        // re-enables actions.
                                        MainActivity.setShakeError(false)
                                        MainActivity.getSocket().emit("setKismetStatus", data)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", 0).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else if (prefManager!!.getPreference("earlyAuxiliary", false)) {
                                        MainActivity.getSocket().disconnect()
                                        MainActivity.getSocket().connect()
                                        val data = JSONObject()
                                        MainActivity.setShakeError(false)
                                        MainActivity.getSocket().emit("setKismetStatus", data)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", 0).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else if (prefManager!!.getPreference("konnect", false)) {
                                        val data = JSONObject()
                                        (activity as MainActivity).konnectApiCall()
                                        MainActivity.setShakeError(false)
                                        MainActivity.getSocket().emit("setKismetStatus", data)

                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                if (MainActivity.getShakeError()) {
                                                    CustomToast(activity, "Something went wrong, please try again", 0).show()
                                                    enableAllActions()
                                                    val intent = Intent()
                                                    intent.action = "com.codinginflow.EXAMPLE_BROADCAST"
                                                    activity.sendBroadcast(intent)

                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 6000)
                                    } else {
                                        // Every path that does not emit must re-enable actions,
                                        // because onShake disabled them before the delay.
                                        enableAllActions()
                                    }
                                } else {
                                    enableAllActions()
                                }

                            }
                        },500)
                    }
                }
            })

        } catch (e: Exception) {
        }

        // The cards are rebuilt only when both stacks and the queue all still hold users, which
        // happens when this same instance recreates its view.
        if (arr_lower_profile.size > 0&&arr_upper_profile.size>0&&allWishUsersQueue.size>0) {
            initializeAllData()
        }

        // The GIFs are preloaded with DiskCacheStrategy.ALL, so later loads of the same resources
        // can come from Glide's cache.
        Glide.with(activity).asGif().load(R.raw.loading).diskCacheStrategy(
            DiskCacheStrategy.ALL).preload()
        Glide.with(activity).asGif().load(R.raw.rocket_boost_transpanet).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.ALL)).preload()
        Glide.with(activity).asGif().load(R.raw.fetch_anim).diskCacheStrategy(
            DiskCacheStrategy.ALL).preload()

        // The delayed path clears the flag so the 300 ms wait happens once. Both paths save
        // LOGGED_IN after the status call.
        if ((activity as MainActivity).isCallwithDelay()) {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    (activity as MainActivity).callNewStatus(true, false)
                    prefManager!!.savePreference("LOGGED_IN", true)
                    (activity as MainActivity).setCallwithDelay(false)
                } catch (e: Exception) {
                }
            }, 300)
        } else {
            (activity as MainActivity).callNewStatus(true, false)
            prefManager!!.savePreference("LOGGED_IN", true)
        }


        // This local shadows the field of the same name. It alone picks the branch further down,
        // while the field is set only through this.fetchMoreData when settings changed. Both must
        // be set in that path.
        var fetchMoreData  = false

        // fetchMoreData is read from the arguments only when the bundle is not empty. It defaults
        // to false.
        if (arguments != null && arguments!!.size() > 0) {
            fetchMoreData = arguments!!.getBoolean("fetchMoreData", false)
        }

        (activity as MainActivity).setUpdateCount(this)
        val storedVals = prefManager!!.getPreference("CACHED_USERS", "")

        // CRUSH_REQ_COUNT is stored as a string, and toInt throws on anything that is not an
        // integer.
        crushRequestCount = prefManager!!.getPreference("CRUSH_REQ_COUNT", "0").toInt()

        // The single view toggle is shown only when the gender matches "Female", ignoring case.
        if(prefManager!!.getPreference("gender","").equals("Female",true)){
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility = View.VISIBLE
        }else{
            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.visibility = View.GONE
        }

        _binding!!.toastLayoutWish.root.setSafeClickListener {

            if (_binding!!.toastLayoutWish.root.visibility == View.VISIBLE) {
                val anim = AlphaAnimation(1.0f, 0.0f)

                anim.duration = 400

                anim.interpolator = LinearInterpolator()
                anim.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        _binding!!.toastLayoutWish.root.visibility = View.GONE
                    }
                })
                _binding!!.toastLayoutWish.root.startAnimation(anim)
            }
        }

        val toastLayoutMain = (activity as MainActivity).get_binding()!!.toastLayoutMain.root
        // the main toast fades out on the second tap
        var ref = 0
        toastLayoutMain.setSafeClickListener {
            ref++

                if (ref == 2 && toastLayoutMain.visibility == View.VISIBLE
                ) {
                    ref = 0
                    val anim = AlphaAnimation(1.0f, 0.0f)

                    anim.duration = 400

                    anim.interpolator = LinearInterpolator()
                    anim.setAnimationListener(object : Animation.AnimationListener {

                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            toastLayoutMain.visibility = View.GONE
                        }
                    })

                    toastLayoutMain.startAnimation(anim)
                }
            }

            qJumpData()
            rlQjump?.setSafeClickListener {
                disableAllActions()
                (activity as MainActivity).fullScreen()
                if (prefManager!!.getPreference("qjump_active", false)) {
                    val fragment = QJumpActiveFragment()
                    val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                    transaction.replace(R.id.id_frame_auth, fragment).commit()
                } else {
                    val fragment = QJumpFragment()
                    val transaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                    transaction.replace(R.id.id_frame_auth, fragment).commit()
                }
            }
           ll_enable_location.setSafeClickListener {
                    // The result of request code 0x1001 is delivered to the activity, not to this
                    // fragment, because the activity starts it.
                    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1001)
                }

           _binding!!.tvSettings.setSafeClickListener {
               activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1001)
           }

            _binding!!.wishSettings.setSafeClickListener {
                backToDoubleViewMode()
                createDataForSaveSettingsAPI()
            }

            _binding!!.btnBuySwipes.setSafeClickListener {
                (activity as MainActivity).callNewStatus(true,false)
                val fragment = BuyWishSwipesFragment()
                val args = Bundle()
                args.putString("where", "wish")
                fragment.arguments = args
                (activity as MainActivity).checkCreditFragment("BUY_SWIPES",args,fragment,false,"",false)
                mShaker?.pause()
            }

            //according to the conditions show or hide the advanced filter button
            if(prefManager!!.getPreference("advanced_filters_button",false))
                advanceFilterLayout?.visibility = View.VISIBLE
            else
                advanceFilterLayout?.visibility = View.GONE

            advanceFilterLayout?.setSafeClickListener{
                backToDoubleViewMode()
                // The advanced filter resets the swipe counters, leaves single view and blocks it
                // through single_mode_deactive. It then rebuilds the request from the stored
                // location, whose string defaults are "0".
                fromDisableAdvance = true
                prefManager!!.savePreference("single_mode_deactive",true)
                (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))
                // These resets return swiping to the dual view start state before the new search.
                consecituveRightSwipeCount = 0
                singleModeEnabled = false
                autoswipe = true
                count = 0
                rcvdBlank=false
                ProgressDialogUtils.showDialog(activity)
                advancedFilterButton = true
                val lat = prefManager!!.getPreference("lat","0").toFloat()
                val lon = prefManager!!.getPreference("long","0").toFloat()
                val loc:JSONArray = JSONArray()
                // The array holds longitude first, then latitude. Swapping them would move the
                // search point.
                loc.put(lon)
                loc.put(lat)
                setRequestData(loc)
                setFetchCount()
            }

            (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.setSafeClickListener {
                disableAllActions()
                (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.isEnabled = false
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                _binding!!.toastLayoutWish.root?.visibility = View.GONE
                _binding!!.toastLayoutWish.root?.animation?.cancel()
                // The toggle stays disabled for 2000 ms, so rapid taps cannot flip the mode twice.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.isEnabled = true
                },2000)
                // While single_mode_deactive is true, this toggle only shows the notice and
                // re-enables actions. The advanced filter button sets that flag.
                if (prefManager!!.getPreference("single_mode_deactive",false)) {
                    enableAllActions()
                    CustomToast(context,"Single view has been disabled for 24 hours because of too many random swipes",0).show()
                } else {
                    if (singleModeEnabled) {
                        ProgressDialogUtils.showSwitchingSingleModeDialog(
                                activity,
                                "dual"
                        )
                        (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                        (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.appcolor))
                        backToDoubleViewMode()
                    } else {
                        // A stored value of 0 means no interval was recorded, so the difference is
                        // huge and the popup shows. Example: a value from 3 days ago gives about
                        // 259,200,000 ms, which is below 604,800,000, so the app switches straight
                        // to single view.
                        val exceedSingleSwipeInterval = prefManager!!.getPreference("EXCEED_SINGLE_SWIPE_INTERVAL",0L) as Long
                        val diff = (System.currentTimeMillis() - exceedSingleSwipeInterval)

                        // 604800000 ms is seven days
                        if(diff >= 604800000L) {
                            showSwitchingPopup()
                        } else {
                            ProgressDialogUtils.showSwitchingSingleModeDialog(
                                activity,
                                "single"
                            )
                            (activity as MainActivity).get_binding()!!.appBarMain.imgSingleMode.setImageDrawable(
                                activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                            (activity as MainActivity).get_binding()!!.appBarMain.txtSinglemode.setTextColor(context!!.resources.getColor(R.color.appcolor))
                            convertIntoSingleViewMode()
                        }
                    }
                }
            }

            // An empty cached list forces a fetch. With no cached value at all, the choice from
            // the arguments stands.
            if (storedVals != "") {
                val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                val listUser: ArrayList<UserModel> = Gson().fromJson(
                        storedVals, type)
                if (listUser.size > 0) {
                    fetchMoreData = false
                } else {
                    fetchMoreData = true
                }
            }

            // A missing SETTINGS_CHANGED counts as changed, so the cached users are dropped on a
            // first run. The pending TO_BE_FETCHED user is added to alreadyHave before its keys
            // are wiped, so the new queue will not fetch that user again.
            if (prefManager!!.getPreference("SETTINGS_CHANGED", true)) {
                prefManager!!.savePreference("CACHED_USERS", "")
                this.fetchMoreData = true
                arr_upper_profile.clear()
                arr_lower_profile.clear()
                allWishUsersQueue.clear()
                alreadyHave.clear()

                //So that we dont fetch again the user who is already there in the queue before settings were changed
                val fetchFrom = prefManager!!.getPreference("TO_BE_FETCHED","")
                if(fetchFrom != ""){
                    val type = object: TypeToken<UserModel>(){}.type
                    val user : UserModel = Gson().fromJson(fetchFrom,type)
                    alreadyHave.add(user.userID)
                    val type2 = prefManager!!.getPreference("TO_BE_FETCHED_TYPE","")
                    handleMyFetchBeforeSettingsChanged(user,type2)
                }
                prefManager!!.savePreference("TO_BE_FETCHED","")
                prefManager!!.savePreference("TO_BE_FETCHED_TYPE","")
                prefManager!!.savePreference("TO_BE_FETCHED_POSITION","")
                toBeFetched.clear()
                fetchMoreData = true

            }
            prefManager!!.savePreference("auth_token","")

            _binding!!.fullscreen.setSafeClickListener {

                // isFullScreen is in the companion, so the state carries over to a new instance of
                // this fragment.
                if (isFullScreen) {
                    zoomout()
                } else {

                    disableAllActions()
                    isFullScreen = true

                    (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                    (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                    _binding!!.toastLayoutWish.root?.visibility = View.GONE
                    _binding!!.toastLayoutWish.root?.animation?.cancel()
                    ProgressDialogUtils.showDialog(activity)
                    bottomView!!.visibility = View.GONE
                    (activity as MainActivity).supportActionBar!!.hide()
                    // This requires id_frame_auth to hold a MainTabFragment at this point.
                    // Otherwise the cast throws.
                    val fragment = activity.supportFragmentManager
                            .findFragmentById(R.id.id_frame_auth) as MainTabFragment
                    fragment.genieTab!!.visibility = View.GONE
                    (activity.supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment)
                            .mCustomViewPager!!.setPagingEnabled(false)
                    (activity as MainActivity).fullScreen()
                    _binding!!.zoomout.visibility = View.VISIBLE
                    _binding!!.fullscreen.visibility = View.GONE

                    // The stacks are re-measured after the bars are hidden, before the advert
                    // cards resize and the adapters switch to full screen.
                    _binding!!.activityBelowCardStackView.requestLayout()
                    _binding!!.activityMainCardStackView.requestLayout()
                    resizeAdvertCards()

                    adapter!!.notifyFullScreen(
                            true,
                            adapter!!.myCurrentPosition,
                            currentUpperCardPosition
                    )
                    adapter2!!.notifyFullScreen(
                            true,
                            adapter2!!.myCurrentPosition,
                            currentLowerCardPosition
                    )
                    ProgressDialogUtils.dismissDialog(activity)

                    if(singleModeEnabled){
                        // Only a positive layout height is stored. Zero or the negative
                        // WRAP_CONTENT and MATCH_PARENT constants keep the last value, which
                        // starts at 0.
                        if((activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.layoutParams.height > 0){
                            singleViewFullScreenHeight = (activity as MainActivity).get_binding()!!.appBarMain.singleViewMode.layoutParams.height
                        }
                        adapterSingleViewMode?.notifyFullScreenInSingleViewMode(singleViewFullScreenHeight)
                    }

                }
            }

            _binding!!.crushRequests.setSafeClickListener{

                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.visibility = View.GONE
                (activity as MainActivity).get_binding()!!.toastLayoutMain.root.animation?.cancel()
                _binding!!.toastLayoutWish.root?.visibility = View.GONE
                _binding!!.toastLayoutWish.root?.animation?.cancel()
                // Pending swipe views are cleared and swipes are sent to the server before the
                // crush request grid replaces this screen.
                listWishView.clear()
                MainActivity.sendMySwipesToServer(context!!,false)
                _binding!!.crushRequestsCount.animation?.cancel()
                val fragment = GridCrushRequestsFragment()

                activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment).commit()
            }

            var totalFetchesAvailable = 0

            // In single view only free fetches count. Example: 2 free and 5 purchased show 7 in
            // dual view and 2 in single view.
            if(!singleModeEnabled) {
                totalFetchesAvailable =
                    (((prefManager!!.getPreference("FREE_FETCHES_COUNT", 0) as Int).toInt())+
                    ((prefManager!!.getPreference("PURCHASED_FETCHES_COUNT", 0) as Int).toInt()))

            } else {
                totalFetchesAvailable =
                    (((prefManager!!.getPreference("FREE_FETCHES_COUNT", 0) as Int).toInt()))
            }
            // A total of zero hides the counter instead of showing "0".
            if (totalFetchesAvailable > 0) {
                remaining_fetches!!.visibility = View.VISIBLE
                remaining_fetches!!.text = "$totalFetchesAvailable"
            } else {
                remaining_fetches!!.visibility = View.GONE
            }

            _binding!!.zoomout.setSafeClickListener{
                zoomout()
            }

            adapter = WishMainAdapter(
                    activity,
                    arr_upper_profile, false, this)

            adapter2 = WishMainAdapter(activity, arr_lower_profile, false, this)

            val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            val tvSettingsButton = toolbar.findViewById<ImageView>(R.id.advanced_settings)
            tvSettingsButton.visibility = View.VISIBLE
            toolbar.findViewById<ImageView>(R.id.genie_info).visibility = View.GONE
            val tvSettings = toolbar.findViewById<View>(R.id.advanced_settings)
            tvSettings.setSafeClickListener {
                toolbar.findViewById<ImageView>(R.id.advanced_settings).visibility = View.GONE
                val fragment = WishSettingsFragment()
                val args = Bundle()
                args.putInt("tab", 2)
                fragment.arguments = args
                activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,fragment).commit()
            }

            // Viewing one's own profile hides the lower stack and both counters and skips the
            // whole cached or fetch path.
            if (arguments != null && arguments!!.getBoolean("view_my_profile", false)) {
                (activity as MainActivity).getMyData(this)
                _binding!!.lowerCardHolder.visibility = View.GONE
                _binding!!.lowerCardCount.visibility = View.GONE
                _binding!!.upperCardCount.visibility = View.GONE

                setToolbar()

                } else {
                if (fetchMoreData == false) {
                    totalUsersInMySearch = prefManager!!.getPreference("TOTAL_USERS_IN_MY_SEARCH","")
                    _binding!!.profilesCount.text = totalUsersInMySearch

                    val storedUser = prefManager!!.getPreference("CACHED_USERS", "")
                    val fetchFrom = prefManager!!.getPreference("TO_BE_FETCHED","")
                    val key = prefManager!!.getPreference("TO_BE_FETCHED_POSITION","")
                    val type2 = prefManager!!.getPreference("TO_BE_FETCHED_TYPE","")
                    // A non-empty TO_BE_FETCHED_POSITION requires TO_BE_FETCHED to hold a
                    // serialized UserModel, which is parsed here without a check. The user is
                    // recorded in alreadyHave, toBeFetched and fetchMap so the fetch can resume.
                    if(key != ""){
                        val type = object: TypeToken<UserModel>(){}.type
                        val user : UserModel = Gson().fromJson(fetchFrom,type)
                        alreadyHave.add(user.userID)
                        toBeFetched[user] = type2
                        fetchMap[user.userID] = key
                    }

                    if (storedUser != "") {
                        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                        val listUser: ArrayList<UserModel> = Gson().fromJson(
                                storedUser, type)
                        if (listUser.size > 0) {
                            // The tutorial appears only before the intro is finished and never for
                            // a banned user. Otherwise generic_popup_message must be a JSON object
                            // with header, body and footer strings, or getString throws.
                            if(!prefManager!!.getPreference("WISH_INTRO_COMPLETED",false) && !prefManager!!.getPreference("BANNED_USER",false)) {
                                val qJump = TutorialFragment(null)
                                val intent = Bundle()
                                intent.putString("screen", "wish")
                                qJump.arguments = intent
                                activity.supportFragmentManager.beginTransaction().add(R.id.frame_tutorial, qJump).commit()
                            } else{
                                if (prefManager!!.getPreference("generic_popup",false)) {
                                    val genericPopupMessage = prefManager!!.getPreference("generic_popup_message")
                                    val popJSON = JSONObject(genericPopupMessage as String)
                                    (activity as MainActivity).showGenericPopup(popJSON.getString("header"),popJSON.getString("body"),popJSON.getString("footer"))
                                }
                            }

                            if (Utils.cachedImagesStillWorking(context!!)){
                                // The last index of the cached list is passed along with the list.
                                setUserDataWithoutCaching(listUser, listUser.size - 1)
                            }else {
                                setUserData(listUser, listUser.size - 1)
                            }

                        }
                        // Fewer than 10 cached users triggers a top-up fetch with count set to 1,
                        // after the cached cards are shown.
                        if (listUser.size < 10) {
                            count = 1
                            fetchMoreData()
                        }
                    }
                } else {
                    // The loading dialog is shown only when this tab is visible. The fetch runs
                    // either way.
                    if (MainActivity.getCurrentTab() == 0) {
                        ProgressDialogUtils.showDialog(activity)
                    }
                    fetchMoreData()
                }
                setup()
            }

            // The adapters are attached only after their lists have been filled or a fetch has
            // started.
            _binding!!.activityMainCardStackView.setAdapter(adapter!!)
            _binding!!.activityBelowCardStackView.setAdapter(adapter2!!)

            _binding!!.fetchItems.setSafeClickListener {
                 // The fetch button is disabled for 2000 ms so that a double tap starts only one
                 // fetch.
                 _binding!!.fetchItems.isEnabled = false
                 Handler(Looper.getMainLooper()).postDelayed({
                 _binding!!.fetchItems.isEnabled = true
                 }, 2000)

                 fetchFunctionality()
            }

            if ((activity as MainActivity).showCreditScreen) {
                showCreditsScreen()
            }
        }

}

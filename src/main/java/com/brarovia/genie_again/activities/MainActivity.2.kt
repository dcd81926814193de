package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ActivityMainBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity() ,
    NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback,
    OnResponseInstaListner, NumberSignUpFragment.TextClicked{

    lateinit var _binding: ActivityMainBinding
    lateinit var mShaker : ShakeListener
    var mainLayoutHome: ConstraintLayout? = null

    var showAdvancedFilterAlert = false
    var showAdvancedFilterFreeAlert = false
    var showAlertOnNav = false
    var showClickHereAlert = false
    var showCoinsAlert = false
    var showCrushAlert = false
    var showEmailAlert = false
    var showInfoCardsOnWish = false
    var showInfoCardsOnWishInSingleMode = false
    var showReferFriendAlert = false

    var showAlertOnNavAfterSwipes = 0
    var showInfoCardsOnWishAfterSwipes = 0
    var showInfoCardsOnWishInSingleModeAfterSwipes = 0
    var showCrushAlertAfterSwipes = 0
    var showEmailAlertAfterSwipes = 0
    var showClickHereAlertAfterSwipes = 0
    var showAdvancedFilterAlertAfterSwipes = 0
    var showReferFriendAlertAfterSwipes = 0
    var showCoinsAlertAfterSwipes = 0
    var showAdvancedFilterAlertFreeAfterSwipes = 0

    fun visibleAnimation(newRequestAnimStartDelay: Int) {
        // The banner is only shown while the main tab fragment is up, a request animation is
        // pending and the current tab is 1.
        if (isMainTabFrag && showKismetRequestAnim && currentTab == 1) {
            val progressBar = _binding.appBarMain.toastLayoutKismetRequestNotification.root
            // Tapping the inner request row opens the requests screen and clears the saved
            // new-request flag; tapping elsewhere on the banner only hides it.
            progressBar.findViewById<View>(R.id.rl_kismet_new_request).setSafeClickListener {
                _binding.appBarMain.toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
                _binding.toastLayoutMain.root.apply {
                    visibility = View.GONE
                    animation?.cancel()
                }
                // The transition has to start before the visibility change so the change animates;
                // addTarget keeps the slide on the banner only.
                TransitionManager.beginDelayedTransition(
                    progressBar,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                progressBar.visibility = View.GONE
                currentMatchTab = 3
                // Saving false here means the new request is treated as seen once the user opens
                // it from the banner.
                prefManager.savePreference("newRequest",false)
                val frag = RequestAndMatchTabFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("pos", 1)
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, frag as Fragment)
                    .addToBackStack("MainTabFragment")
                    .commit()
            }
            progressBar.setSafeClickListener {
                TransitionManager.beginDelayedTransition(
                    progressBar,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                progressBar.visibility = View.GONE
            }
            // Slide the request banner in after the given delay
            Handler(Looper.getMainLooper()).postDelayed({
                TransitionManager.beginDelayedTransition(
                    progressBar,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                progressBar.visibility = View.VISIBLE
            }, newRequestAnimStartDelay.toLong())
            // Hide the banner again
            Handler(Looper.getMainLooper()).postDelayed({
                TransitionManager.beginDelayedTransition(
                    progressBar,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                progressBar.visibility = View.GONE
            }, 5000)
        }
    }

    fun updateAlertShown(title: String){
        val pref = PrefManager.getInstance(applicationContext)
        // With no saved user id there is no session, so nothing is sent.
        if(pref.getPreference("USER_ID", "" as String) as String == ""){
            return
        }
        val userToken = "Bearer " + pref.getPreference("x-auth")
        val paramObj = JSONObject()
        // The title is sent as a one-element array of message IDs. Responses and errors are
        // ignored.
        paramObj.put("messageIDs", JSONArray(arrayOf(title)))
        Server("https://prod.api-backend.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner {
            override fun onResponse(response: String?) {}
            override fun onError(error: String?) {}
        },applicationContext).callAPI(userToken, paramObj)
    }

    /**
     * These flags live on the class, so all MainActivity instances share them and they keep their
     * values when the activity is recreated in the same process.
     */
    companion object{
        private var currentMatchTab = 0
        private var currentTab = 0
        private var goingToWishScreen = false
        private var isMainTabFrag = false
        private var showKismetRequestAnim = false
    }

    private fun goToWishFlow(bundle: JSONObject) {
        var fragment: Fragment = MainTabFragment()
        // has() is checked first because getBoolean throws JSONException when the key is missing.
        // With no matching flag, MainTabFragment is shown.
        if(bundle.has("popup_blocker") && bundle.getBoolean("popup_blocker")){
            val type : Int = bundle.getInt("popup_blocker_type")
            prefManager.savePreference("POPUP_BLOCKER_TYPE", type)
            // Only type 1 gives PopupBlocker; any other type, including 0, gives PopUpBlockerTwo.
            fragment = if((prefManager.getPreference("POPUP_BLOCKER_TYPE", 0) as Int) == 1){
                PopupBlocker()
            } else{
                PopUpBlockerTwo()
            }
        } else if(bundle.has("update_must_post_live") && bundle.getBoolean("update_must_post_live")){
            fragment = FragmentPostLiveUpdate()
        }
        // Not added to the back stack, so Back does not return to the screen that was replaced.
        goingToWishScreen = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    fun showShowcase(layoutID : Int, showTime: Int) {
        // Any earlier showcase is removed first so two layouts never stack in the container.
        if(_binding.appBarMain.innerLayoutMain.childCount > 0){
            _binding.appBarMain.innerLayoutMain.removeAllViews()
        }
        LayoutInflater.from(this).inflate(layoutID, _binding.appBarMain.innerLayoutMain)
        val reveal = CircularReveal()
        // An empty listener consumes taps so they do not reach the views under the overlay. Only
        // the complete-profile showcase replaces it with tap-to-dismiss.
        _binding.appBarMain.innerLayoutMain.setOnClickListener {}
        if(layoutID == R.layout.wish_complete_profile_showcase)
        {
            _binding.appBarMain.innerLayoutMain.findViewById<TextView>(R.id.tv_complete_profile).setSafeClickListener{
                // The overlay is hidden before the swap so it does not stay over the profile form.
                reveal.hideForceFully()
                val fragment = FillProfileDetailFragment()
                val bundle = Bundle()
                bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
                bundle.putString("menu_show","1")
                fragment.arguments = bundle
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, fragment
                        ).commit()
            }
            _binding.appBarMain.innerLayoutMain.setOnClickListener {
                reveal.hideForceFully()
            }
        }
        reveal.animate( applicationContext, false,  _binding.appBarMain.frameTutorial as ViewGroup,_binding.appBarMain.frameTutorial ,_binding.appBarMain.innerLayoutMain , showTime )
    }

    fun openSideNavBar(){
        disableAllActions()
        Utils.hideKeyboard(this)
        // The flag is read again on every open, so a preference change takes effect the next time
        // the drawer opens.
        when(prefManager.getPreference("EVENT_ALERT_SHOW", false) as Boolean){
            true-> showAlertOnNav = true
            false-> showAlertOnNav = false
        }
        (fragNav as SideNavAlert).updateBalance()
        _binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun sendNotificationAck(notificationId : String){
        // An empty id is skipped and no request is made.
        if(notificationId == ""){
            return
        }
        val paramObj = JSONObject()
        paramObj.put("notificationID",notificationId)
        prefManager = PrefManager.getInstance(applicationContext)
        val userToken = "Bearer " + prefManager.getPreference("x-auth")
        Server("https://prod.api-backend.example/v1/notification/updateStatus", object : OnResponseEventListner {
            override fun onResponse(response: String?) {}
            override fun onError(error: String?) {}
        }, applicationContext)
            .callAPI(userToken, paramObj)
    }

}

/*
 * Hosts the app's screens as fragments in the id_frame_auth container, and picks which one to show
 * from the launch intent, from server replies and from back presses. Server calls go through
 * Server or AndroidNetworking with a "Bearer" token read from PrefManager. Their replies are
 * copied into preferences that other screens read, chiefly the status reply in callNewStatus and
 * the user, settings and credit data in saveUserDataInSharedPref, saveSettings, saveCredits and
 * fetchCreditsFromServer. The companion object holds state shared with fragments, listeners and
 * services (the chat socket, screen flags, alert guards) plus static helpers for dialogs, image
 * caching and swipe upload. Lifecycle callbacks keep the socket's online status in step: onStart
 * and onResume emit online, onPause emits offline unless goingToConversation is set, and onStop
 * uploads the stored swipes. _binding and fragNav are created in onCreate and used by most of the
 * methods that follow.
 */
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
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.android.volley.VolleyError
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.OkHttpResponseAndJSONObjectRequestListener
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.credits.CreditTabFragment
import com.brarovia.genie_again.fragments.credits.DelayDiscoveryCreditFragment
import com.brarovia.genie_again.fragments.credits.FetchesCreditFragment
import com.brarovia.genie_again.fragments.credits.FragmentSubscription
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.credits.HideWishCreditFragment
import com.brarovia.genie_again.fragments.credits.HistoryCreditFragment
import com.brarovia.genie_again.fragments.credits.ResetDislikesFragment
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.fragments.credits.TopTenProfilesCreditFragment
import com.brarovia.genie_again.fragments.credits.WishAdvancedFiltersCreditFragment
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.ContinueSignupDialog
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.dialogs.GenericPopup
import com.brarovia.genie_again.fragments.dialogs.LogoutDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.dialogs.UpgradeAppAlertDialog
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.fragments.history.SwipableHistoryFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFullScreenFragment
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.fragments.matches.ReceivedLikesTabFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.matches.SwipesFromFragment
import com.brarovia.genie_again.fragments.others.ProfileDeletedFragment
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.fragments.others.WebViewFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.fragments.settings.KismetSettingsFragment
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.EnterPasswordFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyPasswordFragment
import com.brarovia.genie_again.fragments.videoExplainer.VideoExplainerTabFragment
import com.brarovia.genie_again.fragments.wish.GridCrushRequestsFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.LogoutFromFacebookListener
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.models.PurchasedItem
import com.brarovia.genie_again.models.SubscriptionStatus
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishItem
import com.brarovia.genie_again.promotion.adapters.PromotionsAdapter
import com.brarovia.genie_again.promotion.fragments.AddPromoCodeFragment
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFullScreenFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.FocusView
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.giphy.sdk.analytics.GiphyPingbacks
import com.giphy.sdk.ui.Giphy
import com.google.android.libraries.places.api.Places
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import glimpse.core.Glimpse
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import okhttp3.Response
import org.apache.http.util.EncodingUtils
import org.json.JSONException

/**
 * Besides being the host activity, it receives drawer menu selections, location updates (ignored),
 * Instagram media responses (onInstaResponse) and text sent up from NumberSignUpFragment
 * (sendText).
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    /**
     * Companion members are shared with fragments, listeners and services that have no activity
     * reference, and they outlive any single MainActivity instance. A flag set by one instance is
     * still set in the next, so onCreate, onStart, onResume and onDestroy reset some of them
     * explicitly.
     */
    companion object {
        /**
         * Set true by fullScreen and false by exitFullScreen; Java callers read it through
         * isFullScreenFlag().
         */
        var isFullScreen: Boolean = false
        /**
         * One of three conditions that visibleAnimation requires before it shows the new-request
         * banner; the other two are showKismetRequestAnim and currentTab == 1.
         */
        var isMainTabFrag: Boolean = false
        // For callers written against the Java setter; its JVM name differs from the property's.
        @JvmName("setMainTabFragFlag") fun setMainTabFrag(mainTabFrag: Boolean) { isMainTabFrag = mainTabFrag }
        // Cleared just before a kismet status emit; checked 6 s later to tell whether it failed.
        private var shakeError = false
        fun setShakeError(error: Boolean) { shakeError = error }
        fun getShakeError() = shakeError
        // For callers written against the Java accessors; their JVM names differ from the properties'.
        @JvmName("setGoingToConversationFlag") fun setGoingToConversation(value: Boolean) { goingToConversation = value }
        @JvmName("setShowingAlertFlag") fun setShowingAlert(value: Boolean) { showingAlert = value }
        @JvmName("setGuidelinesFragVisibleFlag") fun setGuidelinesFragVisible(value: Boolean) { guidelinesFragVisible = value }
        @JvmName("setCurrentPicStatusValue") fun setCurrentPicStatus(value: String) { currentPicStatus = value }
        @JvmName("setVerifyYourselfFragmentRef") fun setVerifyYourselfFragment(fragment: VerifyYourselfFragment?) { verifyYourselfFragment = fragment }
        @JvmName("setHaveYouMetDialogFragmentRef") fun setHaveYouMetDialogFragment(fragment: HaveYouMetDialogFragment?) { haveYouMetDialogFragment = fragment }
        @JvmName("setWeMetOption1Value") fun setWeMetOption1(option: JSONObject?) { weMetOption1 = option }
        @JvmName("isFullScreenFlag") fun isFullScreen() = isFullScreen
        /**
         * Set to 3 both when the new-request banner is tapped and on a WHERE=KISMETREQUEST launch,
         * just before RequestAndMatchTabFragment opens at position 1.
         */
        var currentMatchTab = 0
        /**
         * visibleAnimation shows the request banner only when this is 1; the KISMETREQUEST launch
         * resets it to 0.
         */
        var currentTab = 0
        /**
         * While true, onBackPressed swallows the back press and does nothing.
         */
        var guidelinesFragVisible = false

        /**
         * Shared chat socket. onStart and onResume emit "chat-online-status" true on it, onPause
         * emits false and logoutFromSever disconnects it. Every use checks for null except
         * konnectApiCall.
         */
        var socket: Socket? = null

        /**
         * Target of addPeer and refresh; both do nothing while it is null.
         */
        var kismetFragment: KismetFragment?=null
        var meetUserAgainFragment: MeetUserAgainFragment? = null


        var howWereTheyFragment: HowWereTheyFragment? = null
        var showKismetRequestAnim = false
        var showingKismetShowcase = false


        /**
         * The three answers collected by syncWeMetResponse; a null option is left out of the "met"
         * array instead of being sent as null.
         */
        var weMetOption1: JSONObject? = null
        var weMetOption2: JSONObject? = null
        var weMetOption3: JSONObject? = null
        /**
         * Guard shared by every showNotEnoughCredits variant, so that only one
         * insufficient-balance dialog shows at a time; both dialog buttons set it back to false.
         */
        var showingAlert: Boolean = false


        /**
         * Companion flag cleared in onDestroy, because it would otherwise stay set for the next
         * activity instance.
         */
        var fetchingRegularLocation: Boolean = false

        /**
         * Holds JSON array text; it starts as the empty array "[]".
         */
        var listDisclosedUsers = "[]"

        //initialising the profile pic status with 0 (default status)
        var currentPicStatus = "0"
        /**
         * Request code for ChatActivity; onActivityResult checks it to decide what to show when
         * the chat closes.
         */
        val INTENT_CHAT: Int = 2020
        /**
         * Set true on every path that loads MainTabFragment as the landing screen: goToWishFlow,
         * the MAIN_TAB and opinion launches, and back presses from the tab screens.
         */
        var goingToWishScreen = false
        /**
         * Set by the CHAT launch branch and by setGoingToConversationFlag. While it is true,
         * onPause skips the offline emit; onStart and onResume clear it.
         */
        var goingToConversation = false
        var swipedCardCountForAdverts = 0
        /**
         * Filled in by onCreate once the app bar has been laid out; it reads 0 until then.
         */
        var kismetToastMarginTop : Float = 0.0f
        /**
         * Reset in onCreate and onStart. While it is true, onStop skips the swipe upload.
         */
        var getSuggestionInProgress = false
        var swipedCardCountForAdvertsInSingleMode: Int = 0
        /**
         * Created in onCreate and recreated by onBackPressed and saveUserDataInSharedPref, each
         * time committed into R.id.navFrag. openSideNavBar calls updateBalance on it, so it must
         * already have been created.
         */
        lateinit var fragNav: SideNavAlert
        var haveYouMetDialogFragment: HaveYouMetDialogFragment? = null
        lateinit var mGoogleSignInClient: GoogleSignInClient
        var verifyYourselfFragment: VerifyYourselfFragment?=null





        /**
         * Posts the user's "we met" answers about targetId. Each non-null weMetOption becomes one
         * element of "met", in option order: with only options 1 and 3 set, the array is [option1,
         * option3]. The reply goes to SyncWeMetResponseListener, and the request uses the context
         * held by GiphyPingbacks instead of an activity.
         */
        fun syncWeMetResponse(auth: String, userID: String, targetId: String) {
            var requestBody = JSONObject()
            var msgA = JSONArray()
            if(weMetOption1!=null) msgA.put(weMetOption1)
            if(weMetOption2!=null) msgA.put(weMetOption2)
            if(weMetOption3!=null) msgA.put(weMetOption3)

            requestBody.put("met", msgA)
            requestBody.put("userID", userID)
            requestBody.put("targetID", targetId)

            val server = Server(
                "https://prod.dating-service.example/v1/alreadyMet/meet",
                SyncWeMetResponseListener(),
                GiphyPingbacks.context
            )

            server.callAPI(auth, requestBody)
        }




        // preloads every image on its own background thread
        fun loadImagesInCache(context: Context, images: java.util.ArrayList<UserImage>) {

            for (i in 0..images.size - 1) {

                val runnable = Runnable {

                    // The thumbnail is preferred; a null or blank thumbnail falls back to the full
                    // image url.
                    var picUrl = if (images[i].thumbnail.isNullOrBlank()) images[i].url else images[i].thumbnail

                    // submit() starts the download into Glide's disk cache
                    // (DiskCacheStrategy.ALL), and the returned target is dropped, so nothing
                    // waits on it. An exception is only printed, and the other images still load
                    // on their own threads.
                    try {
                        //preparing the Image Option for image loading using Glide

                        Glide.with(context)
                            .load(picUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }



                }

                val th = Thread(runnable)

                th.start()

                // Returns after starting the thread for the last index. An empty list gives the
                // empty range 0..-1, so no thread starts at all.
                if(i == images.size-1) {
                    return
                }
            }
        }

        /**
         * Shows AlertDialogWithWhiteBackground with a message only and no click listener.
         * DialogFragment.show throws IllegalStateException once the activity state has been saved;
         * the try catches that, and the dialog is then dropped without notice. The other dialog
         * helpers below wrap show the same way.
         */
        fun showAlert(fm : FragmentManager, message: String) {

            var dialogFragment = AlertDialogWithWhiteBackground(null)
            var args = Bundle()

            args.putString("message", message)

            dialogFragment.arguments = args

            try {
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }

        /**
         * Shows ContinueSignupDialog with no listener; a failure to show is ignored.
         */
        fun showSignUpContinueAlert(fm : FragmentManager) {

            var dialogFragment = ContinueSignupDialog(null)
            try {dialogFragment.show(fm, "")} catch (e: Exception) { }
        }


        /**
         * LogoutDialogFragment receives clicklistener directly and gets no arguments bundle.
         */
        fun showLogoutAlert(fm : FragmentManager, clicklistener : KismetRequestAdapter.ConfirmationClickListener) {

            var dialogFragment = LogoutDialogFragment(clicklistener)
            try {dialogFragment.show(fm, "")} catch (e: Exception) { }
        }

        /**
         * Two-button version of the white alert. The texts travel as message, txt_btn_ok and
         * txt_btn_cancel, and cancel_button true is passed along with them. onBackPressed uses
         * this helper for its "are you sure" exit prompts.
         */
        fun showAlertWithTwoButtons(
            message: String,
            positiveBtnText: String,
            negativeBtnText: String,
            fm: FragmentManager,
            clicklistener: KismetRequestAdapter.ConfirmationClickListener
        ) {

            var dialogFragment = AlertDialogWithWhiteBackground(clicklistener)
            var args = Bundle()

            args.putString("message", message)
            args.putString("txt_btn_ok", positiveBtnText)
            args.putString("txt_btn_cancel", negativeBtnText)
            args.putBoolean("cancel_button", true)

            dialogFragment.arguments = args

            try {
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }

        /**
         * Same as showAlertWithTwoButtons, with a "title" key added to the bundle.
         */
        fun showAlertWithTwoButtonsAndTitle(
            title: String,
            message: String,
            positiveBtnText: String,
            negativeBtnText: String,
            fm: FragmentManager,
            clicklistener: KismetRequestAdapter.ConfirmationClickListener
        ) {

            var dialogFragment = AlertDialogWithWhiteBackground(clicklistener)
            var args = Bundle()

            args.putString("message", message)
            args.putString("title", title)
            args.putString("txt_btn_ok", positiveBtnText)
            args.putString("txt_btn_cancel", negativeBtnText)
            args.putBoolean("cancel_button", true)

            dialogFragment.arguments = args

            try {
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }


        /**
         * BasicAlertDialog is made non-cancelable, so it closes only through its buttons.
         * show_image is passed as the string "true", not as a boolean.
         */
        fun showBasicAlert(
            title : String,
            msg : String,
            pos_btn_title : String,
            neg_btn_title : String,
            fm : FragmentManager,
            listener: KismetRequestAdapter.ConfirmationClickListener?
        ) {

            var dialogFragment = BasicAlertDialog(listener)

            var args = Bundle()

            args.putString("message", msg)
            args.putString("button_text", pos_btn_title)
            args.putString("neg_btn_text", neg_btn_title)
            args.putString("show_image", "true")
            args.putString("title", title)

            dialogFragment.arguments = args

            dialogFragment.isCancelable = false
            try {
                dialogFragment.show(fm, "")
            } catch (e : Exception) { }
        }

        // collects the cached wish swipe data and fetch counts into a JSON object
        fun printLogs(context: Context){


            //Shared preference instance to fetch data from cache
            val pm = PrefManager.getInstance(context)

            //fetching wishLeftSwipedUsers,wishRightSwipedUsers,wishLapsedUsers of user
            val wishLeftSwipedUsers = pm.getPreference("WISH_LEFT_SWIPED_USERS") as String?
            val wishRightSwipedUsers = pm.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
            val wishLapsedUsers =pm.getPreference("WISH_LAPSED_USERS") as String?

            val wishAutoLeftSwipedUsers =pm.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?
            val wishSwipeCrushes =pm.getPreference("WISH_CRUSH_REQUEST") as String?

            val requestBody = JSONObject()



            // Each stored list is JSON array text. A missing or blank preference becomes an empty
            // JSONArray instead of reaching the JSONArray constructor, which throws JSONException
            // on blank text.
            requestBody.put("WishRightSwipeTo", if (wishRightSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishRightSwipedUsers))
            requestBody.put("WishAutoLeftSwipeTo", if (wishAutoLeftSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishAutoLeftSwipedUsers))
            requestBody.put("WishLeftSwipeTo", if (wishLeftSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishLeftSwipedUsers))
            requestBody.put("WishLapsesTo", if (wishLapsedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishLapsedUsers))
            requestBody.put("WishCrushRequestTo", if (wishSwipeCrushes.isNullOrBlank())
                JSONArray() else JSONArray(wishSwipeCrushes))



            //storing the available wish fetches count to requestBody
            requestBody.put("free_wish_fetch", pm.getPreference("FREE_FETCHES_COUNT",0))
            requestBody.put("paid_wish_fetch", pm.getPreference("PURCHASED_FETCHES_COUNT",0))

            requestBody.put("already_actioned", if (WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())

            var toBeFetchedItems = pm.getPreference("TO_BE_FETCHED","") as String

            if(toBeFetchedItems.isNotBlank()) {

                val type = object : TypeToken<UserModel?>(){}.type

                Gson().fromJson<UserModel?>(toBeFetchedItems , type)
                pm.getPreference("TO_BE_FETCHED_POSITION","0")
                pm.getPreference("TO_BE_FETCHED_TYPE","0")
            }

        }


        /**
         * Sends one wish right swipe at once, outside the batched upload. The payload has the same
         * keys as sendMySwipesToServer, but every list except WishRightSwipeTo is empty and urgent
         * is always true. Nothing is sent unless LOGGED_IN is true and USER_ID is non-empty.
         */
        fun sendMyRightSwipeSwipesToServer(rightSwipedUser : SwipedItem, context: Context, swipesSent: SwipesSent?) {

            var list = ArrayList<SwipedItem>()
            list.add(rightSwipedUser)

            val pm = PrefManager.getInstance(context)

            if(pm.getPreference("LOGGED_IN", false) as Boolean) {
                val userID = pm.getPreference("USER_ID", "") as String

                if (userID == "") {
                    return
                }

                val token = "Bearer " + pm.getPreference<String>("x-auth").toString()

                val requestBody = JSONObject()
                requestBody.put("userID", userID)
                requestBody.put("urgent", true)

                requestBody.put("LeftSwipeTo", JSONArray())
                requestBody.put("RightSwipeTo", JSONArray())

                // Gson turns the one-item list into a one-element JSON array holding the
                // SwipedItem's fields.
                requestBody.put("WishRightSwipeTo", JSONArray(Gson().toJson(list)))
                requestBody.put("WishAutoLeftSwipeTo", JSONArray())
                requestBody.put("WishLeftSwipeTo", JSONArray())
                requestBody.put("WishLapsesTo", JSONArray())
                requestBody.put("WishCrushRequestTo", JSONArray())
                requestBody.put("already_actioned", JSONArray())
                // SendSwipesListener receives the preferences and the swiped item along with the
                // optional swipesSent callback, so whatever it does after the reply applies to
                // this single swipe.
                val server = Server(
                    "https://prod.dating-service.example/v1/swipe/sendSwipes",
                    SendSwipesListener(pm, rightSwipedUser, swipesSent),
                    context
                )
                server.callAPI(token, requestBody)
            }
        }
        /**
         * Fades the view from opaque to transparent over 700 ms and back again, repeating forever,
         * so one full blink lasts 1.4 s. callNewStatus stops it by cancelling the view's
         * animation.
         */
        fun blinkAnimation(view: View){
            val anim: Animation = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 700 //You can manage the time of the blink with this parameter
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            view.startAnimation(anim)
        }
        /**
         * Batched upload of every stored swipe list, with the urgent flag passed through; onStop
         * calls it with urgent false. The reply and any error are ignored here, so this method
         * never clears the stored lists.
         */
        fun sendMySwipesToServer(context: Context, urgent: Boolean){
            val prefObject = PrefManager.getInstance(context)
            if(!prefObject.getPreference("LOGGED_IN", false)) return
                val userId:String = prefObject.getPreference("USER_ID","")
            if(userId == "") return
                val tokenValue = "Bearer " + prefObject.getPreference<String>("x-auth").toString()
            val leftSwipedUserIds:String? = prefObject.getPreference("LEFT_SWIPED_USERS")
            val rightSwipedUserIds:String? = prefObject.getPreference("RIGHT_SWIPED_USERS")
            val jWishLeftSwipedUserIds:String? = prefObject.getPreference("WISH_LEFT_SWIPED_USERS")
            val jWishRightSwipedUserIds:String? = prefObject.getPreference("WISH_RIGHT_SWIPED_USERS")
            val jWishLapsedUserIds:String? = prefObject.getPreference("WISH_LAPSED_USERS")
            val jWishAutoLeftSwipedUserIds:String? = prefObject.getPreference("WISH_AUTO_LEFT_SWIPED_USERS")
            val jWishCrushRequestUserIds:String? = prefObject.getPreference("WISH_CRUSH_REQUEST")
            val muted_array:String? = prefObject.getPreference("MUTED_USERS")
            // blocked_ids is MUTED_USERS minus UNMUTED_ARRAY. For example, muted [a, b, c] and
            // unmuted [b] send blocked_ids [a, c] and unblocked_ids [b].
            var blockedUserIds:ArrayList<String> = arrayListOf<String>()
            if(!muted_array.isNullOrBlank()) {
                // The TypeToken keeps the generic list type at runtime, which Gson needs in order
                // to build an ArrayList of strings.
                val listType = object : TypeToken<ArrayList<String?>?>() {}.type
                blockedUserIds = Gson().fromJson(muted_array, listType)
            }
            val unmuted_array:String? = prefObject.getPreference("UNMUTED_ARRAY")
            var unmutedUserIds:ArrayList<String> = arrayListOf()
            if(!unmuted_array.isNullOrBlank()) {
                val listType = object : TypeToken<ArrayList<String?>?>() {}.type
                unmutedUserIds = Gson().fromJson(unmuted_array, listType)
            }
            blockedUserIds.removeAll(unmutedUserIds)
            val params = JSONObject().apply {
                put("userID",userId)
                put("urgent",urgent)
                // Each list goes in as a JSON array; a missing or blank preference sends an empty
                // array. Stored text that is not valid JSON makes JSONArray throw.
                put("LeftSwipeTo", if(!leftSwipedUserIds.isNullOrBlank()) JSONArray(leftSwipedUserIds) else JSONArray())
                put("RightSwipeTo", if(!rightSwipedUserIds.isNullOrBlank()) JSONArray(rightSwipedUserIds) else JSONArray())
                put("WishRightSwipeTo", if(!jWishRightSwipedUserIds.isNullOrBlank()) JSONArray(jWishRightSwipedUserIds) else JSONArray())
                put("WishAutoLeftSwipeTo", if(!jWishAutoLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishAutoLeftSwipedUserIds) else JSONArray())
                put("WishLeftSwipeTo", if(!jWishLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishLeftSwipedUserIds) else JSONArray())
                put("WishLapsesTo", if(!jWishLapsedUserIds.isNullOrBlank()) JSONArray(jWishLapsedUserIds) else JSONArray())
                put("WishCrushRequestTo", if(!jWishCrushRequestUserIds.isNullOrBlank()) JSONArray(jWishCrushRequestUserIds) else JSONArray())
                put("blocked_ids", if(blockedUserIds.isNotEmpty()) JSONArray(blockedUserIds) else JSONArray())
                put("unblocked_ids", if(unmutedUserIds.isNotEmpty()) JSONArray(unmutedUserIds) else JSONArray())
                put("already_actioned", if(WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())
                // WISH_VIEW_USERS defaults to the empty string, which sends an empty
                // screen_view_data array.
                val jWishViewUserIds:String = prefObject.getPreference("WISH_VIEW_USERS", "")
                put("screen_view_data", if(jWishViewUserIds.isNotEmpty()) JSONArray(jWishViewUserIds) else JSONArray())
            }
            val updateSwipesSent =
                Server(
                    "https://prod.matchapp.example/v1/swipe/sendSwipes",
                    object : OnResponseEventListner {
                        override fun onResponse(jsonObject: JSONObject) {}
                        override fun onResponse(jsonArray: JSONArray) {}
                        override fun onError(errorString: String) {
                        }
                    }, context
                )
            updateSwipesSent.callAPI(tokenValue, params)
        }
        @Throws(JSONException::class)
        fun sendMySwipesToServer(context:Context, swipesSent: SwipesSent?){
            val prefObject = PrefManager.getInstance(context)
            if(!prefObject.getPreference("LOGGED_IN", false)) return
            val userId:String = prefObject.getPreference("USER_ID","")
            if(userId == "") return
            val tokenValue = "Bearer " + prefObject.getPreference<String>("x-auth").toString()
            val leftSwipedUserIds:String? = prefObject.getPreference("LEFT_SWIPED_USERS")
            val rightSwipedUserIds:String? = prefObject.getPreference("RIGHT_SWIPED_USERS")
            val jWishLeftSwipedUserIds:String? = prefObject.getPreference("WISH_LEFT_SWIPED_USERS")
            val jWishRightSwipedUserIds:String? = prefObject.getPreference("WISH_RIGHT_SWIPED_USERS")
            val jWishLapsedUserIds:String? = prefObject.getPreference("WISH_LAPSED_USERS")
            val jWishAutoLeftSwipedUserIds:String? = prefObject.getPreference("WISH_AUTO_LEFT_SWIPED_USERS")
            val jWishCrushRequestUserIds:String? = prefObject.getPreference("WISH_CRUSH_REQUEST")
            val muted_array:String? = prefObject.getPreference("MUTED_USERS")
            var blockedUserIds:ArrayList<String> = arrayListOf<String>()
            if(!muted_array.isNullOrBlank()) {
                val listType = object : TypeToken<ArrayList<String?>?>() {}.type
                blockedUserIds = Gson().fromJson(muted_array, listType)
            }
            val unmuted_array:String? = prefObject.getPreference("UNMUTED_ARRAY")
            var unmutedUserIds:ArrayList<String> = arrayListOf()
            if(!unmuted_array.isNullOrBlank()) {
                val listType = object : TypeToken<ArrayList<String?>?>() {}.type
                unmutedUserIds = Gson().fromJson(unmuted_array, listType)
            }
            blockedUserIds.removeAll(unmutedUserIds)
            val params = JSONObject().apply {
                put("userID",userId)
                put("urgent",true)
                put("LeftSwipeTo", if(!leftSwipedUserIds.isNullOrBlank()) JSONArray(leftSwipedUserIds) else JSONArray())
                put("RightSwipeTo", if(!rightSwipedUserIds.isNullOrBlank()) JSONArray(rightSwipedUserIds) else JSONArray())
                put("WishRightSwipeTo", if(!jWishRightSwipedUserIds.isNullOrBlank()) JSONArray(jWishRightSwipedUserIds) else JSONArray())
                put("WishAutoLeftSwipeTo", if(!jWishAutoLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishAutoLeftSwipedUserIds) else JSONArray())
                put("WishLeftSwipeTo", if(!jWishLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishLeftSwipedUserIds) else JSONArray())
                put("WishLapsesTo", if(!jWishLapsedUserIds.isNullOrBlank()) JSONArray(jWishLapsedUserIds) else JSONArray())
                put("WishCrushRequestTo", if(!jWishCrushRequestUserIds.isNullOrBlank()) JSONArray(jWishCrushRequestUserIds) else JSONArray())
                put("blocked_ids", if(blockedUserIds.isNotEmpty()) JSONArray(blockedUserIds) else JSONArray())
                put("unblocked_ids", if(unmutedUserIds.isNotEmpty()) JSONArray(unmutedUserIds) else JSONArray())
                put("already_actioned", if(WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())
                val jWishViewUserIds:String? = prefObject.getPreference("WISH_VIEW_USERS")
                put("screen_view_data", if(!jWishViewUserIds.isNullOrBlank()) JSONArray(jWishViewUserIds) else JSONArray())
            }
            val updateSwipesSent =
                Server(
                    "https://prod.matchapp.example/v1/swipe/sendSwipes",
                    object : OnResponseEventListner {
                        override fun onResponse(jsonObject: JSONObject) {
                            Handler(Looper.getMainLooper()).post(Runnable {
                                swipesSent?.onSwipesSent()
                            })
                        }

                        override fun onResponse(jsonArray: JSONArray) {}

                        override fun onError(errorString: String) {
                        }
                    }, context
                )
            updateSwipesSent.callAPI(tokenValue, params)
        }
        /**
         * True only when SUBSCRIBED_ITEM parses to a SubscriptionStatus with a non-blank
         * product_id. callNewStatus stores the server's subscriptions_status text here. The
         * literal text "null" is mapped to null first, and Gson returns null for null input, so
         * both cases give false.
         */
        fun checkSubsActive(context: Context): Boolean{
            val prefObject = PrefManager.getInstance(context)
            var jSubscribedItem: String? = prefObject.getPreference("SUBSCRIBED_ITEM", "")
            if(jSubscribedItem == "null")
                jSubscribedItem = null
            val listType = object : TypeToken<SubscriptionStatus>() {}.type
            val subscriptionStatus: SubscriptionStatus? = Gson().fromJson(jSubscribedItem,listType)
            if(subscriptionStatus != null && !subscriptionStatus.product_id.isNullOrBlank()){
                return true
            }
            return false
        }
        /**
         * Searches the running services for AdvertiseDeviceService by class name.
         * handleForceLogout and callNewStatusTemp use the answer to decide whether to send a stop
         * request.
         */
        fun isMyServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (AdvertiseDeviceService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Glide.with(context) is called on the main looper, and preload() then loads the image
         * into Glide's cache without a view target. saveUserDataInSharedPref and
         * saveUserImagesInSharedPref call this for every image thumbnail.
         */
        fun preloader(imageUrl: String, context: Context) {
            val mainHandler = Handler(Looper.getMainLooper())

            // Warm the image cache on the main thread
            mainHandler.post(
                object : Runnable {
                    override fun run() {
                        Glide.with(context).load(imageUrl).preload()
                    }
                })
        }
        /**
         * Passes the peer JSON on to kismetFragment.addUser; the peer is dropped while no fragment
         * is set.
         */
        fun addPeer(obj: JSONObject){
            kismetFragment?.addUser(obj)
        }
        /**
         * Clears the images in kismetFragment; this does nothing while no fragment is set.
         */
        fun refresh(){
            kismetFragment?.clearAllImages()
        }
    }

    var isCallwithDelay: Boolean = false
    /**
     * Back-press exit window. The first press sets it, shows a toast and posts a reset 2000 ms
     * later; a second press inside that window sends the HOME intent.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Read by the toolbar drawer button to choose between closing the drawer and calling
     * openSideNavBar.
     */
    private var drawerOpened = false
    /**
     * Registered in onCreate for bluetooth adapter state changes and unregistered in onDestroy.
     */
    private var bluetoothListnerReceiver: BluetoothActionReceiver? = null
    var emailAlertDialog: EnterEmailDialog? = null
    var showEmailAlert = false
    /**
     * These alert flags, and the matching *AfterSwipes counts below, are filled in from the
     * callNewStatus reply. saveSettings switches the two advanced-filter flags off once the user
     * has used a filter.
     */
    var showCrushAlert = false
    var showClickHereAlert = false
    var showReferFriendAlert = false

    var showAdvancedFilterAlert = false
    var showAdvancedFilterFreeAlert = false
    var showCoinsAlert = false

    /**
     * Set true by callNewStatus every time it shows an upgrade dialog.
     */
    var showingAnotherPopup = false
    var fromCredit: Boolean = false


    /**
     * Set when the activity is launched with WHERE=BUY_CREDITS.
     */
    var showCreditScreen = false

    /**
     * Created anew by getInstaImages on every onStart. instaConnectApi and OAuthWebViewClient
     * dereference it with !!, so they depend on that call having run.
     */
    private var instaObj: InstagramApp? = null
    private lateinit var mAccessToken: String
    internal var mSession: InstagramSession? = null
    /**
     * Created empty in onCreate. onInstaResponse fills arr_InstaImages_temp with IMAGE media URLs,
     * copies up to six of them into arr_InstaImages, and puts the same six into arr_json_Insta,
     * the array sent by instaConnectApi.
     */
    var arr_InstaImages: ArrayList<String>? = null
    var arr_InstaImages_temp: ArrayList<String>? = null
    var arr_json_Insta: JSONArray? = null
    /**
     * Mirrors EVENT_ALERT_SHOW: openSideNavBar copies the preference in, and callNewStatus sets it
     * from the event_alert object.
     */
    var showAlertOnNav = false
    var showInfoCardsOnWish: Boolean = false
    var showInfoCardsOnWishInSingleMode: Boolean = false
    /**
     * Last reply of checkSavedStateFromServer. onBackPressed rebuilds UploadPhotoFragment from its
     * "user" object with !!, so it must be set before a VerifyYourselfFragment exit is confirmed.
     */
    var tempJsonObject: JSONObject? = null
    /**
     * Listeners set from outside through these properties. callNewStatus calls them with ?., so a
     * listener that is not set is simply skipped.
     */
    var updateIcon: UpdateVisibilityIcon? = null
    var updateCount: UpdateCount? = null
    /**
     * Inflated in onCreate. Every view lookup in this class goes through it, so none of them may
     * run before onCreate.
     */
    lateinit var _binding: ActivityMainBinding
    val binding get() = _binding
    // For callers written against the Java getter; its JVM name differs from _binding's getter.
    @JvmName("getBindingOrNull") fun get_binding() = _binding
    // For callers written against the Java accessors; their JVM names differ from the properties'.
    @JvmName("setBlinkMainTabRef") fun setBlinkMainTab(listener: BlinkMainTab?) { blinkMainTab = listener }
    @JvmName("getFromCreditFlag") fun getFromCredit() = fromCredit
    @JvmName("setFromCreditFlag") fun setFromCredit(value: Boolean) { fromCredit = value }
    @JvmName("setTempJsonObjectValue") fun setTempJsonObject(json: JSONObject?) { tempJsonObject = json }
    /**
     * Set in onCreate. onStart initializes it too if needed, and several methods reassign it from
     * PrefManager.getInstance before use.
     */
    lateinit var prefManager: PrefManager
    var showKismetToast: ShowKismetToast? = null
    var mainLayoutHome: ConstraintLayout? = null
    var mSocket: Socket? = null

    /**
     * Read by checkSavedStateFromServer. When the reply's user authType isn't "phone", the reply
     * is handled only if this holds "google" or "facebook".
     */
    var authTypee: String = ""
    /**
     * Request code for the device-credential screen started by showAuth.
     */
    val INTENT_AUTHENTICATE: Int = 2001
    /**
     * -1 is written whenever the server reply has no matching alert. Otherwise callNewStatus
     * stores here the swipe count after which each alert is due.
     */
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
     * getAccessToken sends its outcome here: message what 2 on success, 1 on failure.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {}
    /**
     * Owns the timer that lifts the touch block set by disableAllActions; removing its callbacks
     * cancels a pending re-enable.
     */
    private var screenJammerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Logs the same event name to the Facebook app events logger and to Firebase Analytics,
     * without parameters.
     */
    fun sendEvents(eventName: String) {
        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent(eventName)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(eventName, null)

    }

    override fun onResume() {
        super.onResume()
        // Coming back to the front means any conversation opened earlier is over, so onPause may
        // emit offline again.
        goingToConversation = false
        //set user status as online
        if (prefManager == null) {
            prefManager = PrefManager.getInstance(getApplicationContext())
        }
        // USER_ID must be a numeric string, because toLong below throws NumberFormatException
        // otherwise. With no stored user, nothing is emitted.
        val currentUserId = prefManager.getPreference("USER_ID", "")
        if (!currentUserId.equals("")) {
            val jsonObject = JSONObject()
            jsonObject.put("userID", currentUserId!!.toLong())
            jsonObject.put("status", true)
            // Logged-in users also log "user_coming_online" to Firebase Analytics; the event
            // carries no parameters.
            if (prefManager.getPreference("LOGGED_IN", false)) {
                //if user is logged in
                val firebaseParams = HashMap<String, String>()
                firebaseParams.put("user_id", prefManager.getPreference("USER_ID", ""))
                val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                firebaseAnalytics.logEvent("user_coming_online", null)
            }
            // The shared socket is null when no chat connection exists, and then only the
            // analytics event above happens.
            if (socket != null) {
                socket!!.emit("chat-online-status", jsonObject)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion flag outlives this activity, so it is cleared here rather than left for
        // the next instance.
        fetchingRegularLocation = false
        // Pairs with the registerReceiver call in onCreate.
        if (bluetoothListnerReceiver != null) {
            unregisterReceiver(bluetoothListnerReceiver!!)
        }
    }

    /**
     * Asks the status endpoint which screen to show in place of the main tabs. onCreate calls it
     * for a MAIN_TAB launch while POPUP_BLOCKER is stored true, and then returns without loading
     * any fragment, so this reply decides what appears.
     */
    fun callNewStatusToCheckAppStage() {
        //call server to update status
        var currentUserId = prefManager.getPreference("USER_ID", "")
        // Nothing is requested without a stored user, and the progress dialog is not shown either.
        if (currentUserId.equals("")) return
        ProgressDialogUtils.showDialog(this)
        val token = "Bearer " + prefManager.getPreference("x-auth")
        val objValues = JSONObject()
        objValues.put("userId", currentUserId)
        // allowNotifications reflects the system notification switch at the moment of the call.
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
                // popup_blocker is required and, when it is false, so is update_must_post_live;
                // getBoolean throws otherwise. A blocker type other than 2 keeps the PopupBlocker
                // default.
                if (jsonObject.getBoolean("popup_blocker")) {
                    if (jsonObject.getInt("popup_blocker_type") == 2) {
                        fragment = PopUpBlockerTwo()
                    }

                } else {
                    if (jsonObject.getBoolean("update_must_post_live")) {
                        fragment = FragmentPostLiveUpdate()
                    } else {
                        if (!jsonObject.getBoolean("popup_blocker")) {
                            // Clearing POPUP_BLOCKER lets callNewStatus run again, since it does
                            // nothing while the flag is true, and stops onCreate from routing
                            // later MAIN_TAB launches back here.
                            prefManager.savePreference("POPUP_BLOCKER",false)
                            fragment = MainTabFragment()
                        }
                    }
                }
                // Replaces the container without a back stack entry.
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.id_frame_auth, fragment)
                        .commit()
            }

            override fun onResponse(jsonObject: JSONArray) {

            }

            // On failure only the dialog is dismissed, and id_frame_auth keeps whatever it held.
            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(this@MainActivity)
            }
        }, this).callAPI(token, objValues)
    }


    /**
     * Passes the text to PhoneNoVerificationFragment.updateText only when that fragment is the one
     * in id_frame_auth; otherwise the text is dropped.
     */
    override fun sendText(text: String) {
        val fragmentMan = supportFragmentManager
        val fragment = fragmentMan.findFragmentById(R.id.id_frame_auth)
        if (fragment is PhoneNoVerificationFragment) {
            val myFragment = supportFragmentManager.findFragmentById(R.id.id_frame_auth) as PhoneNoVerificationFragment
            myFragment.updateText(text)
        }

    }


    /**
     * Receives the media list requested from the getInstaImages success callback. Only items whose
     * media_type is IMAGE are kept. getJSONArray throws when "data" is missing, and an empty array
     * skips everything, including the instaConnectApi call.
     */
    override fun onInstaResponse(jsonObject: JSONObject) {
        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {

            for (i in 0 until jsonObject.getJSONArray("data").length()) {
                if (jsonObject.getJSONArray("data").getJSONObject(i).getString("media_type") == "IMAGE") {
                    arr_InstaImages_temp!!.add(jsonObject.getJSONArray("data").getJSONObject(i).getString("media_url"))

                }

            }
            arr_json_Insta = JSONArray()

            // keep at most six images
            if (arr_InstaImages_temp!!.size > 6) {

                // Worked example: nine collected images keep indexes 0 to 5, while four collected
                // images keep all four. arr_json_Insta is rebuilt fresh on each call.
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

            // Reports the account as "Connected" with the selected URLs; instaConnectApi also
            // sends instaObj's access token in that case.
            instaConnectApi("Connected", arr_json_Insta!!)


        }


    }

    fun visibleAnimation(newRequestAnimStartDelay: Int) {
        // Shows the banner only while the main tab fragment is up, currentTab is 1 and
        // showKismetRequestAnim is set; otherwise the call does nothing.
        if (isMainTabFrag && showKismetRequestAnim && currentTab == 1) {
            val requestBanner = _binding.appBarMain.toastLayoutKismetRequestNotification.root
            // Tapping the request row inside the banner stops the chat icon and toast animations,
            // slides the banner out, and opens RequestAndMatchTabFragment at position 1 on the
            // back stack, the same target the KISMETREQUEST launch uses.
            requestBanner.findViewById<View>(R.id.rl_kismet_new_request).setSafeClickListener {
                _binding.appBarMain.toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
                _binding.toastLayoutMain.root.apply {
                    visibility = View.GONE
                    animation?.cancel()
                }
                TransitionManager.beginDelayedTransition(
                    requestBanner,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                requestBanner.visibility = View.GONE
                currentMatchTab = 3
                // Clears the newRequest latch. callNewStatus only ever sets it to true, so this is
                // one of the places where it goes back to false.
                prefManager.savePreference("newRequest",false)
                val frag = RequestAndMatchTabFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("pos", 1)
                    arguments = bundle
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, frag)
                    .addToBackStack("MainTabFragment")
                    .commit()
            }
            // Tapping elsewhere on the banner only slides it away, without opening anything.
            requestBanner.setSafeClickListener {
                TransitionManager.beginDelayedTransition(
                    requestBanner,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                requestBanner.visibility = View.GONE
            }
            // Slide the request banner in after the given delay
            Handler(Looper.getMainLooper()).postDelayed({
                TransitionManager.beginDelayedTransition(
                    requestBanner,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                // Becomes visible newRequestAnimStartDelay ms after the call, through a 200 ms
                // slide from the top limited to the banner layout.
                requestBanner.visibility = View.VISIBLE
            }, newRequestAnimStartDelay.toLong())
            // Hide the banner again
            Handler(Looper.getMainLooper()).postDelayed({
                TransitionManager.beginDelayedTransition(
                    requestBanner,
                    Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(R.id.toast_layout_kismet_request_notification)
                    }
                )
                // The hide timer also starts at call time, so the banner stays up for 5000 ms
                // minus the start delay. callNewStatus passes View.VISIBLE, which is 0, so the
                // banner is up for the full 5 s.
                requestBanner.visibility = View.GONE
            }, 5000)
        }
    }

    /**
     * Tells the server that the info message identified by title has been shown, as a one-element
     * messageIDs array. Nothing is sent without a stored user, and the reply and errors are
     * ignored.
     */
    fun updateAlertShown(title: String){
        val pref = PrefManager.getInstance(applicationContext)
        if(pref.getPreference("USER_ID", "") as String == ""){
            return
        }
        val userToken = "Bearer " + pref.getPreference("x-auth")
        val paramObj = JSONObject()
        paramObj.put("messageIDs", JSONArray(arrayOf(title)))
        Server("https://prod.api-backend.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {}
            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {}
        },applicationContext).callAPI(userToken, paramObj)
    }

    /**
     * Picks the first screen after a finished login. A popup blocker comes first if the user
     * object says so, then the post-live update screen if update_must_post_live is set, otherwise
     * MainTabFragment. The blocker type is saved to POPUP_BLOCKER_TYPE and read back: 1 gives
     * PopupBlocker and any other value PopUpBlockerTwo. So type 3 gives PopUpBlockerTwo here,
     * while callNewStatusToCheckAppStage gives it only for 2.
     */
    private fun goToWishFlow(bundle: JSONObject) {
        var fragment: Fragment = MainTabFragment()
        if(bundle.has("popup_blocker") && bundle.getBoolean("popup_blocker")){
            val type : Int = bundle.getInt("popup_blocker_type")
            prefManager.savePreference("POPUP_BLOCKER_TYPE", type)
            fragment = if((prefManager.getPreference("POPUP_BLOCKER_TYPE", 0) as Int) == 1){
                PopupBlocker()
            } else{
                PopUpBlockerTwo()
            }
        } else if(bundle.has("update_must_post_live") && bundle.getBoolean("update_must_post_live")){
            fragment = FragmentPostLiveUpdate()
        }
        goingToWishScreen = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    fun showShowcase(layoutID : Int, showTime: Int) {
        // Only one showcase is shown at a time: a view inflated earlier is removed first.
        if(_binding.appBarMain.innerLayoutMain.childCount > 0){
            _binding.appBarMain.innerLayoutMain.removeAllViews()
        }
        LayoutInflater.from(this).inflate(layoutID, _binding.appBarMain.innerLayoutMain)
        val reveal = CircularReveal()
        // An empty click listener makes the overlay consume taps, so they don't reach the views
        // underneath. The complete-profile showcase replaces it with a listener that hides the
        // reveal.
        _binding.appBarMain.innerLayoutMain.setOnClickListener {}
        if(layoutID == R.layout.wish_complete_profile_showcase)
        {
            // "Complete profile" forces the reveal closed and opens FillProfileDetailFragment with
            // GET_MY_DATA_FROM_SERVER and menu_show "1", the same arguments the EDIT_PROFILE
            // launch uses.
            _binding.appBarMain.innerLayoutMain.findViewById<TextView>(R.id.tv_complete_profile).setSafeClickListener{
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
        // CircularReveal animates frameTutorial, with innerLayoutMain as its content; showTime is
        // passed through unchanged.
        reveal.animate( applicationContext, false,  _binding.appBarMain.frameTutorial,_binding.appBarMain.frameTutorial ,_binding.appBarMain.innerLayoutMain , showTime )
    }

    fun openSideNavBar(){
        // Touches are blocked while the drawer opens; disableAllActions lifts the block after 1500
        // ms plus the 100 ms in enableAllActions.
        disableAllActions()
        Utils.hideKeyboard(this)
        when(prefManager.getPreference("EVENT_ALERT_SHOW", false) as Boolean){
            true-> showAlertOnNav = true
            false-> showAlertOnNav = false
        }
        // fragNav must already exist; onCreate creates it before the drawer button is wired up.
        fragNav.updateBalance()
        // openDrawer works even though the drawer is locked closed, because that lock only stops
        // the user from swiping it open.
        _binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Marks a notification as handled on the server; onCreate calls it for every launch that
     * carries notificationID. An empty ID sends nothing, and the reply is ignored.
     */
    fun sendNotificationAck(notificationId : String){
        if(notificationId == ""){
            return
        }
        val paramObj = JSONObject()
        paramObj.put("notificationID",notificationId)
        prefManager = PrefManager.getInstance(applicationContext)
        val userToken = "Bearer " + prefManager.getPreference("x-auth")
        Server("https://prod.api-backend.example/v1/notification/updateStatus", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {}
            override fun onResponse(jsonArray: JSONArray) {}
            override fun onError(errorString: String) {}
        }, applicationContext)
            .callAPI(userToken, paramObj)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Companion state outlives the activity, so a flag left set by an earlier instance is
        // cleared before onStop can read it.
        getSuggestionInProgress = false

        // Created here and committed into R.id.navFrag further down; openSideNavBar and the drawer
        // depend on it.
        Companion.fragNav = SideNavAlert()
        bluetoothListnerReceiver = BluetoothActionReceiver()

        // Android 8.0 and later take the overload with flags, and the receiver is registered as
        // exported. onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        // Opening the activity removes every notification the app has posted.
        notificationManager.cancelAll()

        // requestWindowFeature must run before setContentView, or the platform throws.
        // FLAG_FULLSCREEN hides the status bar from the start.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        // Integer division before the float conversion, so a 170-pixel app bar gives 56.0, not
        // 56.67. The height is read once the app bar has been laid out.
        val appBar = findViewById<AppBarLayout>(R.id.app_bar)
        appBar.post {
            kismetToastMarginTop =
                (appBar.height / 3).toString().toFloat()
        }
        FocusView(this).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        Giphy.configure(this, "YOUR_GIPHY_API_KEY", false)
        Glimpse.init(application)


        setSupportActionBar(_binding!!.appBarMain.toolbar)

        _binding!!.appBarMain.toolbar.elevation = 0f
        // The action bar starts hidden. The KISMET, CHAT, KISMETREQUEST and MATCH launch branches
        // below show it again.
        supportActionBar!!.hide()



        // The info icon opens VideoExplainerTabFragment as a dialog over the current screen.
        _binding!!.appBarMain.toolbar.findViewById<ImageView>(R.id.genie_info)
            .setOnClickListener {
                val videoExplainerTabFragment = VideoExplainerTabFragment()
                videoExplainerTabFragment.show(supportFragmentManager, "")
            }


        // Both lists must exist before onInstaResponse runs, because it uses them with !!.
        arr_InstaImages = ArrayList<String>()
        arr_InstaImages_temp = ArrayList<String>()


        prefManager = PrefManager.getInstance(applicationContext)
        // Cleared on every create, so the onStart that follows a fresh launch does not ask for
        // device credentials.
        prefManager.savePreference("CHECK_FINGERPRINT", false)

        // Locked closed, so the user can't swipe the drawer open; the toolbar button and
        // openSideNavBar open it in code.
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The drawer button also hides the main toast and cancels its animation before toggling
        // the drawer.
        setSafeClickListener(_binding!!.appBarMain.openDrawer) {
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


        // Sends the status update before the first fragment is chosen; callNewStatus checks login,
        // POPUP_BLOCKER and USER_ID itself.
        callNewStatus(true, true)

        // The push token is sent again only while DEVICE_TOKEN_UPDATED is true; registerToken sets
        // it to false once the server accepts the token.
        if (prefManager.getPreference("LOGGED_IN", false!!)) {
            if (prefManager.getPreference(AppConstants.DEVICE_TOKEN_UPDATED, false!!)) {
                registerToken()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.navFrag, fragNav!!).commit()

        // Default when no rule below picks anything else: the sign-in options.
        var fragmentToLoad: Fragment = SigninOptionFragment()


        // Launched with an "action" extra: ask the user to turn bluetooth on again
        if (intent != null && intent.hasExtra("action")) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(enableBtIntent, AppConstants.BLUETOOTH_ENABLED)
                prefManager.savePreference("RESTART_BLUETOOTH", false)
            }

        }
        // A stored login makes MainTabFragment the default; the chain below can still replace it
        // based on the launch intent's extras.
        val canShowHomeScreenFirst = prefManager.getPreference("LOGGED_IN", false!!)

        if (canShowHomeScreenFirst) {
            fragmentToLoad = MainTabFragment()
        }

        // Launch routing. Without a login, the sign-in screen always wins. Logged-in launches are
        // routed by the "dynamic" extra set by addDynamicShortcuts first, then by WHERE; a missing
        // WHERE reads as "", which keeps the main tabs.
        if (!prefManager.getPreference("LOGGED_IN", false!!)) fragmentToLoad =
            SigninOptionFragment()
        else if (intent.extras?.containsKey("dynamic")!! && intent.extras?.getBoolean("dynamic")!!) {
            // The dynamic shortcut opens SettingsFragment.
            if (prefManager.getPreference("LOGGED_IN", false!!)) fragmentToLoad =
                SettingsFragment()
            else fragmentToLoad = SigninOptionFragment()
        } else if (intent.extras?.getString("WHERE", "").equals("")) {
            fragmentToLoad = SigninOptionFragment()

            if (canShowHomeScreenFirst) {
                fragmentToLoad = MainTabFragment()
            }
        } else if (intent.extras?.getString("WHERE", "").equals("temp")) {
            // WHERE "temp" shows the sign-in options even for a logged-in user.
            fragmentToLoad = SigninOptionFragment()
        } else if (intent.extras?.getString("WHERE", "").equals("MAIN_TAB")) {
            // MAIN_TAB acknowledges the notification and opens the main tabs. While POPUP_BLOCKER
            // is stored true, callNewStatusToCheckAppStage chooses the screen from the server
            // reply instead.
            val args = Bundle()
            fragmentToLoad = MainTabFragment()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            goingToWishScreen = true
            if (prefManager.getPreference("POPUP_BLOCKER", false!!)) {
                callNewStatusToCheckAppStage()
                // Returning here skips the final commit and the mainLayoutHome lookup, so
                // id_frame_auth stays empty until the status reply arrives.
                return
            } else fragmentToLoad.arguments = args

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
            // Opinion launches open the main tabs and pass WHERE "opinion" on to them.
            args.putString("WHERE", "opinion")

            fragmentToLoad.arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("KISMET")) {
            val args = Bundle()
            supportActionBar!!.show()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            // KISMET launches show the action bar and pass WHERE "KISMET" to the main tabs.
            args.putString("WHERE", "KISMET")

            fragmentToLoad = MainTabFragment()
            fragmentToLoad.arguments = args
        } else if (intent.extras?.getString("WHERE", "").equals("CHAT")) {
            supportActionBar!!.show()

            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            // Marks a conversation as in progress, so onPause keeps the user online while
            // ChatActivity is in front.
            goingToConversation = true
            // An existing socket is shut down and replaced by the one BaseApplication returns.
            // When no socket existed, none is created here.
            if (socket != null) {
                socket!!.off()
                socket!!.close()
                socket = (applicationContext as BaseApplication).getmSocket(applicationContext)
            }
            // The notification extras userName, userImage and senderId become name, image and
            // recepientId for ChatActivity; hazy and weMet default to false.
            val intent_ = Intent(this, ChatActivity::class.java)
            intent_.putExtra("hazy", intent.getBooleanExtra("hazy", false))
            intent_.putExtra("name", intent.getStringExtra("userName"))
            intent_.putExtra("image", intent.getStringExtra("userImage"))
            intent_.putExtra("recepientId", intent.getStringExtra("senderId"))
            intent_.putExtra("conversationId", intent.getStringExtra("conversationId"))
            intent_.putExtra("fromGenie", false)
            intent.putExtra("fromGenie", false)
            intent_.putExtra("fromNotification", true)
            intent_.putExtra("weMet", intent.getBooleanExtra("weMet", false))
            // No fragment is loaded here. If the chat ends with anything but RESULT_OK,
            // onActivityResult opens RequestAndMatchTabFragment.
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
            // Same state as tapping the new-request banner: match tab 3, newRequest cleared and
            // position 1, with currentTab reset to 0.
            currentMatchTab = 3
            currentTab = 0
            prefManager.savePreference("newRequest", false)
            val args = Bundle()
            args.putInt("pos", 1)
            fragmentToLoad = RequestAndMatchTabFragment()
            fragmentToLoad.arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("MATCH")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")
                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.show()

            val args = Bundle()
            // MATCH opens the same tab fragment at position 0.
            args.putInt("pos", 0)
            fragmentToLoad = RequestAndMatchTabFragment()
            fragmentToLoad.arguments = args
        } else if (intent.extras?.getString("WHERE", "").equals("RCVD_LIKES")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            supportActionBar!!.hide()


            // The fragment is committed only when the disclosed-likes reply arrives, so until then
            // id_frame_auth stays empty. On failure fetchDisclosedLikesUsers falls back to
            // MainTabFragment.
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

            // Follows the same path as RCVD_LIKES: nothing is committed here, and the reply loads
            // the grid.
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
            // HISTORY opens the main tabs with WHERE "REAL_LIFE", credit_value "0" and fromCredit
            // false.
            args.putString("WHERE", "REAL_LIFE")
            args.putString("credit_value", "0")
            args.putBoolean("fromCredit", false)
            fragmentToLoad.arguments = args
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
            fragmentToLoad.arguments = args

        } else if (intent.extras?.getString("WHERE", "").equals("TOP_TEN")) {
            supportActionBar!!.show()
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            fragmentToLoad = WishTopTenUsersFragment()
            // The top-ten screen starts in full screen, which also hides the action bar shown just
            // above.
            fullScreen()
        } else if (intent.extras?.getString("WHERE", "")
                .equals("RCVD_LIKES_GRID")
        ) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            // Touches are blocked for about 1.6 s while the received-likes tabs open with from
            // "home".
            disableAllActions()
            fragmentToLoad = ReceivedLikesTabFragment()
            val args = Bundle()
            args.putString("from", "home")
            fragmentToLoad.arguments = args

        }
        // BUY_CREDITS is tested outside the else-if chain. No case in the chain matches it, so the
        // fragment chosen earlier (the main tabs when logged in) still loads, with
        // showCreditScreen set.
        if (intent.extras?.getString("WHERE", "").equals("BUY_CREDITS")) {
            if (intent.hasExtra("notificationID")) {
                val notificationID = intent.getStringExtra("notificationID")

                sendNotificationAck(notificationID!!)
            }
            showCreditScreen = true
        }


        // A single commit for every branch that didn't return early.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.id_frame_auth, fragmentToLoad)
            commit()
        }

        mainLayoutHome = findViewById(R.id.mainLayoutHome)
    }


    /**
     * Fetches page 1 of the disclosed likes and opens GridDisclosedLikesFragment with them. Any
     * failure shows a toast and falls back to MainTabFragment. Every context use here goes through
     * GiphyPingbacks.context rather than this activity.
     */
    private fun fetchDisclosedLikesUsers() {
        val prefManager = PrefManager.getInstance(GiphyPingbacks.context)
        val pref = prefManager.getPreference("USER_ID", "")

        // Without a stored user nothing is requested and no fragment is loaded.
        if (pref == "")
            return

        val token = prefManager.getPreference<String>("x-auth")
        val authToken = "Bearer $token"

        val json = JSONObject()
        json.put("id", pref)
        json.put("page", 1)

        val server = Server("https://prod.api-host.example/v1//users/getDisclosed", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                val status = jsonObject.getString("status_code")

                // Only status_code "100" counts as success; any other code shows the same generic
                // toast and the main tabs.
                when (status) {
                    "100" -> {
                        // "user" is passed on as raw JSON text and disclosed_count as a string;
                        // both keys must be present on success.
                        val userList = jsonObject.getString("user")
                        val disclosedLikesCount = jsonObject.getString("disclosed_count")
                        goToDisclosedLikesFragment(userList, disclosedLikesCount)
                    }

                    else -> {
                        CustomToast(
                            GiphyPingbacks.context,
                            "Something went wrong, Try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                        moveToFragment(MainTabFragment())
                    }
                }
            }

            override fun onError(errorString: String) {
                CustomToast(
                    GiphyPingbacks.context,
                    "Something went wrong, Try again later...",
                    Toast.LENGTH_SHORT
                ).show()
                moveToFragment(MainTabFragment())
            }

            override fun onResponse(jsonArray: JSONArray) {}
        }, GiphyPingbacks.context)

        server.callAPI(authToken, json)
    }

    /**
     * The user list travels through the static AppConstants.USER_LIST2_STRING_TO_PASS rather than
     * the bundle, so GridDisclosedLikesFragment has to read it from there. The bundle holds
     * swipes_from "wish", the title and likes_count.
     */
    private fun goToDisclosedLikesFragment(userList: String, disclosedLikesCount: String) {
        val args = Bundle()
        args.putString("swipes_from", "wish")
        AppConstants.USER_LIST2_STRING_TO_PASS = userList
        args.putString(
            "title",
            "Disclosed Likes"
        )
        args.putString("likes_count", disclosedLikesCount)

        val fragment =
            GridDisclosedLikesFragment()

        fragment.arguments = args

        supportFragmentManager.beginTransaction().replace(
            R.id.id_frame_auth,
            fragment
        ).commit()
    }

    /**
     * Replaces id_frame_auth without a back stack entry. The sign-up routing and the
     * disclosed-likes fallback use it.
     */
    fun moveToFragment(frag: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, frag)
            .commit()

    }

    /**
     * Same replace as moveToFragment; it is used for the fallback sign-up step in
     * checkSavedStateFromServer.
     */
    private fun goToMyLoggedInActivity(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    /**
     * Posts the login payload and routes on the reply. A reply without "message" is a finished
     * account and goes through goToWishFlow; one with "message" resumes sign-up at the step its
     * registrationCode selects. The progress dialog shown here is dismissed in both callbacks
     * before any routing.
     */
    fun checkSavedStateFromServer(auth: String, jsonKeyValue: JSONObject) {
        ProgressDialogUtils.showDialog(this)
        val request = AndroidNetworking.post("https://prod.app.example/v1/auth/phone_Login")
        // _ID is sent as the "key" header only once it is stored, so a first login goes without
        // it.
        if (prefManager.getPreference("_ID", "").isNotBlank()) {
            request.addHeaders("key", prefManager.getPreference("_ID", ""))
        }
        request
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
                .addJSONObjectBody(jsonKeyValue)
                .setPriority(Priority.HIGH)
                .build().getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
            override fun onResponse(okHttpResponse: Response?, jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(this@MainActivity)
                // Kept for onBackPressed, which rebuilds UploadPhotoFragment from its "user"
                // object.
                tempJsonObject = jsonObject
                if (jsonObject.has("UTC_time")) {
                    prefManager.savePreference("server_time", jsonObject.getLong("UTC_time"))
                }
                // Only a string "01" under "code" matches, because the raw value is compared to a
                // String. Such a reply is left unhandled apart from the server time saved above.
                if (jsonObject.has("code") && (jsonObject.get("code")) == "01") {

                } else if (!jsonObject.has("message")) {
                    // Both token keys receive the same access token.
                    if (jsonObject.has("token")) {
                        prefManager.savePreference("x-auth", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                        prefManager.savePreference("auth_token", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                    }
                    prefManager.savePreference("USER_ID", (jsonObject.get("user") as JSONObject).getString("userID"))
                    prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                    // The whole reply is passed on. saveUserDataInSharedPref unwraps "user" itself
                    // and reads "credits" from this outer object.
                    saveUserDataInSharedPref(jsonObject, true)
                    goToWishFlow(jsonObject.getJSONObject("user"))
                } else if (jsonObject.has("message")) {
                    if (jsonObject.has("message")) {
                        // From here on, "user" with an authType is required; getJSONObject and
                        // getString throw inside this callback otherwise.
                        if ((jsonObject.get("user") as JSONObject).getString("authType") == "phone") {
                            val user = collectUserObjectFromJSON(jsonObject.getJSONObject("user")) as UserModel
                            prefManager.savePreference("authType", (jsonObject.get("user") as JSONObject).getString("authType"))
                            prefManager.savePreference("phone", user.phone)
                            if (jsonObject.has("token")) prefManager.savePreference("x-auth", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                            prefManager.savePreference("USER_ID", (jsonObject.get("user") as JSONObject).getString("userID"))
                            var fragment: Fragment = UploadPhotoFragment()

                            // Code "02" puts the first image URL into the bundle as PIC1. Because
                            // 2 matches none of the numeric cases below, that bundle is used by
                            // the final else branch. The user must then have at least one image.
                            if (jsonObject.has("registrationCode") && jsonObject.getString("registrationCode") == "01") {

                            } else if (jsonObject.has("registrationCode") && jsonObject.getString("registrationCode") == "02") {

                                val user = collectUserObjectFromJSON(jsonObject.getJSONObject("user")) as UserModel
                                val url = user.images[0].url
                                val bundle = Bundle()
                                bundle.putString(AppConstants.PIC1, url)
                                fragment.arguments = bundle
                            }
                            prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                            // registrationCode is required here and must be numeric, because each
                            // toInt below throws on anything else.
                            val code = jsonObject.getString("registrationCode")
                            prefManager.savePreference("reg_code", code)
                            // Open the sign-up step that matches the registration code
                            if (code.toInt() == 4) {
                                // Code 4 resets PROFILE_IMAGE to "" and then sets it to the first
                                // image URL if the user has one, before opening the photo step
                                // with responseCode 4 and the user JSON.
                                fullScreen()
                                fragment = UploadPhotoFragment()
                                val bundle = Bundle()
                                bundle.putInt("responseCode", code.toInt())
                                val type = object : TypeToken<UserModel>() {}.type
                                val userModel = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                prefManager.savePreference("PROFILE_IMAGE", "")
                                if (userModel.images.size != 0) {
                                    prefManager.savePreference("PROFILE_IMAGE", userModel.images[0].url)
                                }
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 5) {
                                // Code 5 takes PROFILE_IMAGE from manual_verify.url instead, so
                                // manual_verify must be present in the user object.
                                fullScreen()
                                fragment = UploadPhotoFragment()
                                val bundle = Bundle()
                                val type = object : TypeToken<UserModel>() {}.type
                                val userModel = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                prefManager.savePreference("PROFILE_IMAGE", userModel.manual_verify.url)
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 6) {
                                // Codes 6 and 7 open VerifyYourselfFragment, differing only in the
                                // responseCode they pass.
                                fullScreen()
                                fragment = VerifyYourselfFragment()

                                val bundle = Bundle()
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 7) {
                                fullScreen()
                                fragment = VerifyYourselfFragment()

                                val bundle = Bundle()
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 8) {
                                // Code 8 saves the user's fields and FRAG_CODE 8 before opening
                                // FillProfileDetailFragment; unlike its neighbours, this step
                                // doesn't switch to full screen.
                                saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                fragment = FillProfileDetailFragment()
                                val bundle = Bundle()
                                prefManager.savePreference("FRAG_CODE", 8)
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 18) {
                                // Code 18 saves the user and opens NameAndGenderFragment without
                                // arguments.
                                fullScreen()
                                saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                fragment = NameAndGenderFragment()
                                moveToFragment(fragment)
                            } else if (code.toInt() == 9) {
                                // Code 9 is treated as a finished account: the user is saved and
                                // goToWishFlow picks the landing screen.
                                val user = jsonObject.getJSONObject("user")
                                saveUserDataInSharedPref(user, true)
                                goToWishFlow(user)

                            } else if (code.toInt() == 160 || code.toInt() == 180) {

                                // Codes 160 and 180 load EnterEmail as a regular fragment in the
                                // container, not as a dialog.
                                val emailPop = EnterEmail()
                                val bundle = Bundle()
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                emailPop.arguments = bundle
                                moveToFragment(emailPop)
                            } else if (code.toInt() == 110) {
                                fullScreen()
                                fragment = PromoCodeFragment()
                                val bundle = Bundle()
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else {
                                // Any other code, including 1 and 2, shows the UploadPhotoFragment
                                // built above; only for "02" does it carry PIC1.
                                fullScreen()
                                goToMyLoggedInActivity(fragment)
                            }
                        } else if (authTypee == "google" || authTypee == "facebook") {
                            // Social logins. A user object without its own "message" is handled
                            // like a finished account.
                            if (!jsonObject.getJSONObject("user").has("message")) {
                                if (jsonObject.has("token")) {
                                    prefManager.savePreference("x-auth", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                                    prefManager.savePreference("auth_token", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                                }
                                prefManager.savePreference("USER_ID", (jsonObject.get("user") as JSONObject).getString("userID"))
                                prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                                saveUserDataInSharedPref(jsonObject, true)
                                goToWishFlow(jsonObject.getJSONObject("user"))

                            } else {
                                if (jsonObject.has("token")) {
                                    prefManager.savePreference("x-auth", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                                    prefManager.savePreference("auth_token", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                                }
                                prefManager.savePreference("USER_ID", (jsonObject.get("user") as JSONObject).getString("userID"))
                                prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                                // Same code table as the phone path, with these differences: no
                                // fullScreen calls, code 19 takes PROFILE_IMAGE from user.picture,
                                // there is no 110 case, and any unmatched code opens
                                // PromoCodeFragment instead of UploadPhotoFragment.
                                var fragment: Fragment = UploadPhotoFragment()
                                val u = jsonObject.getJSONObject("user")
                                val code = jsonObject.getString("registrationCode")
                                prefManager.savePreference("reg_code", code)
                                when {
                                    code.toInt() == 4 -> {
                                        fragment = UploadPhotoFragment()

                                        val bundle = Bundle()
                                        bundle.putInt("responseCode", code.toInt())
                                        val type = object : TypeToken<UserModel>() {}.type
                                        val userModel = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", "")
                                        if (userModel.images.size != 0) {
                                            prefManager.savePreference("PROFILE_IMAGE", userModel.images[0].url)
                                        }
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 5 -> {

                                        fragment = UploadPhotoFragment()
                                        val bundle = Bundle()
                                        val type = object : TypeToken<UserModel>() {}.type
                                        val userModel = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", userModel.manual_verify.url)
                                        bundle.putInt("responseCode", code.toInt())
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 6 -> {

                                        fragment = VerifyYourselfFragment()
                                        val bundle = Bundle()
                                        bundle.putInt("responseCode", code.toInt())
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 7 -> {

                                        fragment = VerifyYourselfFragment()
                                        val bundle = Bundle()
                                        bundle.putInt("responseCode", code.toInt())
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 8 -> {
                                        saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                        fragment = FillProfileDetailFragment()
                                        val bundle = Bundle()
                                        prefManager.savePreference("FRAG_CODE", 8)
                                        bundle.putInt("responseCode", code.toInt())
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 19 -> {
                                        fragment = UploadPhotoFragment()

                                        val bundle = Bundle()
                                        val type = object : TypeToken<UserModel>() {}.type
                                        val userModel = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", userModel.picture)
                                        bundle.putInt("responseCode", code.toInt())
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 18 -> {
                                        saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                        fragment = NameAndGenderFragment()
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 9 -> {
                                        val user = jsonObject.getJSONObject("user")
                                        saveUserDataInSharedPref(user, true)
                                        goToWishFlow(user)
                                    }
                                    code.toInt() == 160 ||
                                            code.toInt() == 180 -> {
                                        val emailPop = EnterEmail()
                                        val bundle = Bundle()
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        emailPop.arguments = bundle
                                        moveToFragment(emailPop)
                                    }
                                    else -> {
                                        fragment = PromoCodeFragment()
                                        val bundle = Bundle()
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onError(anError: ANError?) {
                prefManager.getPreference("PENDING_USERS", ArrayList<String>())
                ProgressDialogUtils.dismissDialog(this@MainActivity)
                // 401 and 403 end the session through handleForceLogout after the toast. Any other
                // error, or a null error, only shows the generic toast.
                if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {

                    // The body's "message" is shown; a body without one gets the generic text.
                    val error = try {
                        JSONObject(anError.errorBody).getString("message")
                    } catch (e: Exception) {
                        "Something went wrong, Try again later..."
                    }
                    CustomToast(applicationContext, error, Toast.LENGTH_SHORT).show()
                    handleForceLogout()

                } else {
                    CustomToast(this@MainActivity, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()

                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        getSuggestionInProgress = false
        goingToConversation = false
        if (!this::prefManager.isInitialized) {
            prefManager = PrefManager.getInstance(applicationContext)
        }

        val userID = prefManager.getPreference("USER_ID", "")

        // Everything below needs a stored user.
        if (userID == "") return

        // Purchases queued while a send failed are retried on every start until the server accepts
        // them.
        updatePurchasedItemToServer()
        updatePurchasedSubsItemToServer()

        val status = JSONObject()
        // USER_ID must be numeric for toLong, as in onResume.
        status.put("userID", userID.toLong())
        status.put("status", true)
        if (prefManager.getPreference("LOGGED_IN", false)) {
            val eventProperties: HashMap<String, Any> = HashMap()
            eventProperties["user_id"] = prefManager.getPreference("USER_ID", "")
            FirebaseAnalytics.getInstance(applicationContext).logEvent("user_coming_online", null)
        }
        socket?.emit("chat-online-status", status)

        // Asks for device credentials only when the user turned on FINGERPRINT_ACCESS and
        // CHECK_FINGERPRINT is set. onCreate clears the latter, and a passed check clears it
        // again.
        if (prefManager.getPreference("FINGERPRINT_ACCESS", false) && prefManager.getPreference("CHECK_FINGERPRINT", false)) {
            showAuth()
        }
        // A pending manual photo verification (stored MTURK_HITID) is polled on every start until
        // manualTesting clears the ID.
        if (prefManager.getPreference("MTURK_HITID", "") != "" && prefManager.getPreference("LOGGED_IN", false)) {
            manualTesting()
        }
        // Sets up the Instagram listener; its success callback asks for media, which then arrives
        // in onInstaResponse.
        getInstaImages()

        System.currentTimeMillis()
        // Runs on every start, including the first one right after onCreate's own call.
        callNewStatus(true, true)
    }

    public override fun onBackPressed() {
        // While guidelines are visible, back is swallowed entirely.
        if (guidelinesFragVisible) {

        } else {
            // When the last fragment in the manager is any of these overlay or purchase screens,
            // back does nothing at this level. The list is not empty once onCreate has committed
            // fragNav.
            if (!(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipableHistoryFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ViewProfileFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HideWishCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyWishSwipesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is DelayDiscoveryCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FetchesCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HazyCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HistoryCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ResetDislikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipesFromCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishAdvancedFiltersCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ViewProfileFullScreenFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ShowImageFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WebViewFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PopupBlocker) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PopUpBlockerTwo) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentPostLiveUpdate) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentPromotions) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is AddPromoCodeFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridCrushRequestsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridDisclosedLikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridReceivedLikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is TopTenProfilesCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishTopTenUsersFullScreenFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishTopTenUsersFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is QJumpFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentSubscription) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is CreditTabFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipesFromFragment)) {

                // Every back press that gets past the check above swaps in a new SideNavAlert,
                // rebuilding the drawer content.
                fragNav = SideNavAlert()
                supportFragmentManager.beginTransaction().replace(R.id.navFrag, fragNav!!).commit()


                // On the profile-details step back is ignored.
                if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is FillProfileDetailFragment) {

                } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is SigninOptionFragment) {
                    // Double-press exit: the first press sets the flag and shows a toast, and a
                    // 2000 ms timer clears the flag. A second press within that time sends the
                    // HOME intent, which moves the task to the background without finishing this
                    // activity.
                    if (doubleBackToExitPressedOnce) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        doubleBackToExitPressedOnce = true
                        CustomToast(this@MainActivity,
                                "Please double tap back button to exit", Toast.LENGTH_SHORT).show()
                        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                    }
                } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NameAndGenderFragment) {

                    // Same double-press rule on the name and gender step, with a longer toast.
                    if (doubleBackToExitPressedOnce) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        doubleBackToExitPressedOnce = true
                        CustomToast(this@MainActivity,
                                "Press double tap back button to exit , however, if you want to change your image again , please continue to next screen", Toast.LENGTH_LONG).show()
                        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                    }

                } else {

                    // With a back stack, the screen currently in id_frame_auth decides what back
                    // does.
                    if (supportFragmentManager.backStackEntryCount > 0) {


                        // A visible MyProfileFragment asks for confirmation first. On Yes the
                        // manual-verification keys are cleared, the stack is popped and the
                        // fragment detached; No leaves everything as it was.
                        if (supportFragmentManager.findFragmentByTag("MyProfileFragment") != null && supportFragmentManager.findFragmentByTag("MyProfileFragment")!!.isVisible) {

                            VerifyYourselfFragment.currentStatus = "0"
                            showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                    "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {

                                    prefManager.savePreference("MTURK_HITID", "")
                                    prefManager.savePreference("REJECTED_IMAGE_URL", "")
                                    supportFragmentManager.popBackStack()
                                    supportFragmentManager.beginTransaction().detach(supportFragmentManager.findFragmentByTag("MyProfileFragment")!!).commit()
                                }

                                override fun onCancelled() {

                                }


                            })


                            return
                        }


                        // On the main tabs back uses the same double-press exit.
                        if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is MainTabFragment) {
                            if (doubleBackToExitPressedOnce) {
                                val intent = Intent(Intent.ACTION_MAIN)
                                intent.addCategory(Intent.CATEGORY_HOME)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            } else {
                                doubleBackToExitPressedOnce = true
                                CustomToast(this@MainActivity,
                                        "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

                                Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                            }
                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is RequestAndMatchTabFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NearByHistoryFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is GeneralSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is KismetSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is WishSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is SettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is BuyCreditsFragment) {
                            // From these screens back leaves full screen and leads to a fresh
                            // MainTabFragment with fresh=false. BuyCreditsFragment is only
                            // removed, which reveals whatever lies under it.
                            exitFullScreen()

                            if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is BuyCreditsFragment) {
                                supportFragmentManager.beginTransaction().remove((supportFragmentManager.findFragmentById(R.id.id_frame_auth) as BuyCreditsFragment)).commit()

                                return
                            }


                            val mainTabFragment = MainTabFragment()
                            goingToWishScreen = true

                            val args = Bundle()
                            args.putBoolean("fresh", false)
                            mainTabFragment.arguments = args

                            supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, mainTabFragment).commit()

                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) {
                            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as UploadPhotoFragment).handleBack()
                        } else {
                            // A BuyCreditsFragment added on top by showNotEnoughCredits is removed
                            // rather than popped.
                            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) {
                                supportFragmentManager.beginTransaction().remove((supportFragmentManager.findFragmentById(R.id.id_frame_auth) as BuyCreditsFragment)).commit()

                                return
                            } else {

                                if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) {
                                    // Leaving verification asks first. Yes restarts the photo step
                                    // with responseCode 4, built from tempJsonObject's user, which
                                    // checkSavedStateFromServer must have stored.
                                    VerifyYourselfFragment.currentStatus = "0"

                                    showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                            "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                        override fun onClick(revealed: Boolean) {
                                            prefManager.savePreference("MTURK_HITID", "")
                                            prefManager.savePreference("REJECTED_IMAGE_URL", "")

                                            val uploadPhotoFragment = UploadPhotoFragment()
                                            val arguments = Bundle()
                                            arguments.putInt("responseCode", 4)


                                            val userModelType = object : TypeToken<UserModel>() {}.type
                                            val demo: UserModel = Gson().fromJson<UserModel>(tempJsonObject!!.getJSONObject("user").toString(), userModelType)

                                            prefManager.savePreference("PROFILE_IMAGE", "")


                                            if (demo.images.size != 0) {
                                                prefManager.savePreference("PROFILE_IMAGE", demo.images[0].url)

                                            }



                                            arguments.putString("user", tempJsonObject!!.getJSONObject("user").toString())
                                            uploadPhotoFragment.arguments = arguments
                                            moveToFragment(uploadPhotoFragment)
                                        }

                                        override fun onCancelled() {
                                        }
                                    })

                                    return
                                }


                                // Sign-up screens stay in full screen when popped; any other
                                // screen leaves full screen first.
                                if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is EnterPasswordFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is VerifyPasswordFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is EnterEmail ||

                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PromoCodeFragment
                                        ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is UploadPhotoFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PhoneNoVerificationFragment) {
                                } else {
                                    exitFullScreen()
                                }

                                // Pops the top back stack entry after the checks above.
                                supportFragmentManager.popBackStack()
                            }

                        }
                    } else {


                        // With no back stack, the photo step handles back itself.
                        if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) {
                            val uploadPhotoFragment = supportFragmentManager.findFragmentById(R.id.id_frame_auth) as UploadPhotoFragment
                            uploadPhotoFragment.handleBack()
                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) {
                            // Same confirmation as above for the verification step when it is the
                            // only screen.
                            VerifyYourselfFragment.currentStatus = "0"

                            showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                    "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {
                                    prefManager.savePreference("MTURK_HITID", "")
                                    prefManager.savePreference("REJECTED_IMAGE_URL", "")

                                    val uploadPhotoFragment = UploadPhotoFragment()
                                    val arguments = Bundle()
                                    arguments.putInt("responseCode", 4)


                                    val userModelType = object : TypeToken<UserModel>() {}.type
                                    val demo: UserModel = Gson().fromJson<UserModel>(tempJsonObject!!.getJSONObject("user").toString(), userModelType)

                                    prefManager.savePreference("PROFILE_IMAGE", "")



                                    if (demo.images.size != 0) {
                                        prefManager.savePreference("PROFILE_IMAGE", demo.images[0].url)
                                    }

                                    arguments.putString("user", tempJsonObject!!.getJSONObject("user").toString())
                                    uploadPhotoFragment.arguments = arguments
                                    moveToFragment(uploadPhotoFragment)


                                }

                                override fun onCancelled() {
                                }

                            })
                        } else {

                            // Back is ignored on the profile-details step here too.
                            if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is FillProfileDetailFragment) {


                            } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NameAndGenderFragment) {

                                if (doubleBackToExitPressedOnce) {
                                    val intent = Intent(Intent.ACTION_MAIN)
                                    intent.addCategory(Intent.CATEGORY_HOME)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } else {
                                    doubleBackToExitPressedOnce = true
                                    CustomToast(this@MainActivity,
                                            "Press double tap back button to exit , however, if you want to change your image again , please continue to next screen", Toast.LENGTH_LONG).show()
                                    Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                                }

                            } else {
                                // Any other root screen uses the double-press exit.
                                if (doubleBackToExitPressedOnce) {
                                    val intent = Intent(Intent.ACTION_MAIN)
                                    intent.addCategory(Intent.CATEGORY_HOME)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } else {
                                    doubleBackToExitPressedOnce = true
                                    CustomToast(this@MainActivity,
                                            "Please double tap back button to exit", Toast.LENGTH_SHORT).show()
                                    Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                                }

                            }
                        }
                    }

                }

            }
        }

    }


    /**
     * Fetches the stored user by _ID and hands the reply straight to responseHandler. An unset _ID
     * ("") still sends the request.
     */
    fun getMyData(responseHandler: OnResponseEventListner) {
        val x_auth = prefManager.getPreference("x-auth", "")
        val _ID = prefManager.getPreference("_ID", "")

        val server = Server("https://prod.dating-api.example/v1//users/" + _ID, responseHandler, this)
        server.getMyData(x_auth)
    }

    /**
     * Goes through the JSON text so that Gson maps the object onto UserModel; callers cast the Any
     * result back to UserModel.
     */
    fun collectUserObjectFromJSON(jsonObject: JSONObject): Any {
        val userModelType: Type = object : TypeToken<UserModel>() {}.type
        return Gson().fromJson<UserModel>(jsonObject.toString(), userModelType)
    }


    @Throws(JSONException::class)
    fun saveUserDataInSharedPref(jsonObject: JSONObject, storeFetches: Boolean) {
        var newObject = jsonObject
        prefManager = PrefManager.getInstance(applicationContext)
        if (newObject.has("user")) {
            newObject = newObject.get("user") as JSONObject
        }
        if (newObject.has("images") && newObject.getJSONArray("images").length() != 0) {
            // userID is required once the user has images.
            prefManager.savePreference("USER_ID", newObject.getString("userID"))
            if (newObject.has("gid")) prefManager.savePreference(
                "GID",
                newObject.getString("gid")
            )
            if (newObject.has("_id")) prefManager.savePreference(
                "_ID",
                newObject.getString("_id")
            )
            val jsonArray: JSONArray = newObject.getJSONArray("images")

            val picList = ArrayList<String>()
            // PIC1 to PIC6 are cleared first, then PIC1 to PICn are written from the image URLs,
            // so three images leave PIC4 to PIC6 empty. The full array is also kept as
            // USER_IMAGES_ARRAY.
            var i = 1
            while (i < 7) {
                prefManager.savePreference("PIC$i", "");
                i++
            }

            prefManager.savePreference("USER_IMAGES_ARRAY", jsonArray.toString())

            var j = 0
            while (j <= jsonArray.length() - 1) {
                picList.add(jsonArray.getJSONObject(j).getString("url"))
                // Every image object needs both url and thumbnail; the thumbnail is preloaded into
                // the Glide cache.
                preloader(jsonArray.getJSONObject(j).getString("thumbnail"), applicationContext)
                prefManager.savePreference(
                    "PIC" + (j + 1),
                    jsonArray.getJSONObject(j).getString("url")
                );
                j++
            }

            if (jsonArray.length() > 0 || !newObject.getString("picture").equals("")) {
                val revealToUserIds = HashSet<String>()
                val revealFromUserIds = HashSet<String>()

                // The IDs go into sets, so duplicates in the server array are stored once.
                if (newObject.has("revealFromUsersID")) {
                    val nameValues = newObject.getJSONArray("revealFromUsersID")
                    var n = 0
                    while (n <= nameValues.length() - 1) {
                        revealFromUserIds.add(nameValues.getString(n))
                        n++
                    }
                    prefManager.savePreference("REVEAL_FROM", revealFromUserIds)
                }

                if (newObject.has("revealToUsersID")) {
                    val nameValues = newObject.getJSONArray("revealToUsersID")
                    // CHECK_KISMET_OVERWRITE is set to "OFF" first and becomes "ON" as soon as one
                    // revealTo ID exists; an empty array leaves it "OFF".
                    prefManager.savePreference("CHECK_KISMET_OVERWRITE", "OFF")
                    var p = 0
                    while (p <= nameValues.length() - 1) {
                        revealToUserIds.add(nameValues.getString(p))
                        prefManager.savePreference("CHECK_KISMET_OVERWRITE", "ON")
                        p++
                    }
                    prefManager.savePreference("REVEAL_TO", revealToUserIds)
                }

                if (jsonArray.length() == 0) {
                    prefManager.savePreference("PIC1", newObject.getString("picture"))
                }
                if (newObject.has("_id")) {
                    prefManager.savePreference("_ID", newObject.getString("_id"))
                }
                if (newObject.has("display_name_as")) {
                    prefManager.savePreference("display_name_as", newObject.getString("display_name_as"))
                }
                prefManager.apply {
                    // Profile fields missing from the reply are written as empty strings (or "[]"
                    // for the country and orientation lists), overwriting any earlier value.
                    savePreference(
                        "selected_edu",
                        if (newObject.has("educationLevel")) newObject.getString("educationLevel") else ""
                    )
                    savePreference(
                        "selected_relationship_status",
                        if (newObject.has("relationship_status")) newObject.getString("relationship_status") else ""
                    )
                    savePreference(
                        "PROFILE_PERCENTAGE",
                        if (newObject.has("profile_completion_percentage")) newObject.getInt("profile_completion_percentage") else 0
                    )

                    savePreference(
                        "DEFAULT_CHAT_MESSAGE",
                        if (newObject.has("default_chat_message")) newObject.getString("default_chat_message") else ""
                    )

                    savePreference(
                        "DEFAULT_CHAT_FLAG",
                        if (newObject.has("default_chat_flag")) newObject.getString("default_chat_flag") else "false"
                    )

                    savePreference(
                        "DEFAULT_CRUSH_FLAG",
                        if (newObject.has("default_crush_flag")) newObject.getBoolean("default_crush_flag") else false
                    )

                    savePreference(
                        "DEFAULT_CRUSH_MSG",
                        if (newObject.has("default_crush_message")) newObject.getString("default_crush_message") else ""
                    )

                    savePreference(
                        "selected_kids_status",
                        if (newObject.has("kids_status")) newObject.getString("kids_status") else ""
                    )
                    savePreference(
                        "selected_ethnicity",
                        if (newObject.has("ethnicity")) newObject.getString("ethnicity") else ""
                    )
                    savePreference(
                        "selected_country",
                        if (newObject.has("country_grew_up_in")) newObject.getString("country_grew_up_in") else "[]"
                    )
                    savePreference(
                        "selected_drinking",
                        if (newObject.has("drinking")) newObject.getString("drinking") else ""
                    )
                    savePreference(
                        "selected_smoking",
                        if (newObject.has("smoking")) newObject.getString("smoking") else ""
                    )
                    savePreference(
                        "selected_pets",
                        if (newObject.has("pets")) newObject.getString("pets") else ""
                    )
                    savePreference(
                        "selected_lookingfor",
                        if (newObject.has("lookingFor")) newObject.getString("lookingFor") else ""
                    )
                    savePreference(
                        "selected_kids",
                        if (newObject.has("kids")) newObject.getString("kids") else ""
                    )
                    savePreference(
                        "selected_politics",
                        if (newObject.has("politics")) newObject.getString("politics") else ""
                    )
                    savePreference(
                        "selected_exercise",
                        if (newObject.has("exercise")) newObject.getString("exercise") else ""
                    )
                    savePreference(
                        "selected_religion",
                        if (newObject.has("religion")) newObject.getString("religion") else ""
                    )
                    savePreference(
                        "selected_star",
                        if (newObject.has("zodiacSign")) newObject.getString("zodiacSign") else ""
                    )
                    savePreference(
                        "selected_orientation",
                        if (newObject.has("sexualOrientation")) newObject.getString("sexualOrientation") else "[]"
                    )

                    savePreference(
                        "instaStatus",
                        if (newObject.has("instaStatus")) newObject.getString("instaStatus") else "Disconnected"
                    )
                    // Advanced filters are copied only when the object exists; each missing field
                    // is stored as an empty string.
                    if (newObject.has("advanced_filters")) {
                        val advancedFiltersFromServer = newObject.getJSONObject("advanced_filters")
                        savePreference(
                            "wish_filters_selected_edu",
                            if (advancedFiltersFromServer.has("educationLevel")) advancedFiltersFromServer.getString("educationLevel") else ""
                        )
                        savePreference(
                            "wish_filters_selected_relationship_status",
                            if (advancedFiltersFromServer.has("relationship_status")) advancedFiltersFromServer.getString("relationship_status") else ""
                        )
                        savePreference(
                            "wish_filters_selected_kids_status",
                            if (advancedFiltersFromServer.has("kids_status")) advancedFiltersFromServer.getString("kids_status") else ""
                        )
                        // wish_filters_selected_country is written twice in this block and the
                        // second write wins, so a missing key ends as "" rather than "[]". "+"
                        // signs are removed from the value.
                        savePreference(
                            "wish_filters_selected_country",
                            if (advancedFiltersFromServer.has("country_grew_up_in")) advancedFiltersFromServer.getString("country_grew_up_in").replace("+", "") else "[]"
                        )
                        savePreference(
                            "wish_filters_selected_drinking",
                            if (advancedFiltersFromServer.has("drinking")) advancedFiltersFromServer.getString("drinking") else ""
                        )
                        savePreference(
                            "wish_filters_selected_smoking",
                            if (advancedFiltersFromServer.has("smoking")) advancedFiltersFromServer.getString("smoking") else ""
                        )
                        savePreference(
                            "wish_filters_selected_pets",
                            if (advancedFiltersFromServer.has("pets")) advancedFiltersFromServer.getString("pets") else ""
                        )
                        savePreference(
                            "wish_filters_selected_lookingfor",
                            if (advancedFiltersFromServer.has("lookingFor")) advancedFiltersFromServer.getString("lookingFor") else ""
                        )
                        savePreference(
                            "wish_filters_selected_kids",
                            if (advancedFiltersFromServer.has("kids")) advancedFiltersFromServer.getString("kids") else ""
                        )
                        savePreference(
                            "wish_filters_selected_politics",
                            if (advancedFiltersFromServer.has("politics")) advancedFiltersFromServer.getString("politics") else ""
                        )
                        savePreference(
                            "wish_filters_selected_exercise",
                            if (advancedFiltersFromServer.has("exercise")) advancedFiltersFromServer.getString("exercise") else ""
                        )
                        savePreference(
                            "wish_filters_selected_religion",
                            if (advancedFiltersFromServer.has("religion")) advancedFiltersFromServer.getString("religion") else ""
                        )
                        savePreference(
                            "wish_filters_selected_star",
                            if (advancedFiltersFromServer.has("zodiacSign")) advancedFiltersFromServer.getString("zodiacSign") else ""
                        )
                        savePreference(
                            "wish_filters_selected_orientation",
                            if (advancedFiltersFromServer.has("sexualOrientation")) advancedFiltersFromServer.getString("sexualOrientation") else ""
                        )
                        savePreference(
                            "wish_filters_selected_ethnicity",
                            if (advancedFiltersFromServer.has("ethnicity")) advancedFiltersFromServer.getString("ethnicity") else ""
                        )
                        savePreference(
                            "wish_filters_selected_country",
                            if (advancedFiltersFromServer.has("country_grew_up_in")) advancedFiltersFromServer.getString("country_grew_up_in").replace(
                                "+",
                                ""
                            ) else ""
                        )
                        savePreference(
                            "wish_filters_selected_height",
                            if (advancedFiltersFromServer.has("height")) advancedFiltersFromServer.getString("height") else ""
                        )

                    }
                    // advanced_filters_auto_renew falls back to false when absent.
                    savePreference(
                        "advanced_filters_auto_renew",
                        if(newObject.has("advanced_filters_auto_renew")) newObject.getBoolean("advanced_filters_auto_renew") else false
                    )
                    if (newObject.has("country_filter")) {
                        savePreference(
                            "country_filter",
                            newObject.getString("country_filter")
                        )

                    }
                    savePreference(
                        "selected_lives_in",
                        if (newObject.has("lives_in")) newObject.getString("lives_in") else ""
                    )
                    savePreference(
                        "about_me",
                        if (newObject.has("about_me")) newObject.getString("about_me") else ""
                    )
                    savePreference(
                        "gender",
                        if (newObject.has("gender")) newObject.getString("gender") else ""
                    )
                    savePreference(
                        "name",
                        if (newObject.has("name")) newObject.getString("name") else ""
                    )
                    savePreference(
                        "age",
                        if (newObject.has("age")) newObject.getString("age") else ""
                    )
                    // Height is formatted with two decimals in the default locale, commas are
                    // turned into dots, and the result is split at the dot. So 5.11 becomes "5.11"
                    // and then 5'11'', and 6 becomes 6'00''. A missing height or 0.00 stores "".
                    var savedHeight =
                        if (newObject.has("height")) String.format(
                            "%.2f",
                            newObject.getDouble("height")
                        ) else ""
                    savedHeight = savedHeight.replace(",", ".")

                    if (!savedHeight.isNullOrBlank() && !savedHeight.equals("0.00")) {

                        val heightArray: List<String> = savedHeight.split(".")
                        savedHeight = if (heightArray.size == 2) {
                            heightArray[0] + "'" + heightArray[1] + "''"
                        } else {
                            heightArray[0] + "'0''"
                        }

                    } else {
                        savedHeight = ""
                    }

                    savePreference(
                        "height",
                        savedHeight
                    )
                    savePreference(
                        "job_title",
                        if (newObject.has("job_title")) newObject.getString("job_title") else ""
                    )
                    savePreference(
                        "company_name",
                        if (newObject.has("company_name")) newObject.getString("company_name") else ""
                    )
                    savePreference(
                        "display_name",
                        if (newObject.has("display_name")) newObject.getString("display_name") else ""
                    )
                    savePreference(
                        "display_name_as",
                        if (newObject.has("display_name_as")) newObject.getString("display_name_as") else ""
                    )
                    savePreference(
                        "company_name",
                        if (newObject.has("company_name")) newObject.getString("company_name") else ""
                    )
                    savePreference(
                        "body_type",
                        if (newObject.has("body_type")) newObject.getString("body_type") else ""
                    )
                    savePreference(
                        "lives_in",
                        if (newObject.has("lives_in")) newObject.getString("lives_in") else ""
                    )
                    savePreference(
                        "car_model",
                        if (newObject.has("car_model")) newObject.getString("car_model") else ""
                    )
                    savePreference(
                        "education",
                        if (newObject.has("education")) newObject.getString("education") else ""
                    )
                    savePreference(
                        "institute",
                        if (newObject.has("institute")) newObject.getString("institute") else ""
                    )
                    savePreference(
                        "uuid",
                        if (newObject.has("uuid_new")) newObject.getString("uuid_new") else ""
                    )

                    // Age bounds are saved only when agePreference holds exactly two entries.
                    if (newObject.has("agePreference") && newObject.getJSONArray("agePreference").length() == 2) {
                        val agePreferenceNew = newObject.getJSONArray("agePreference")
                        prefManager.savePreference(
                            "age_start",
                            agePreferenceNew.getString(0)
                        )
                        prefManager.savePreference(
                            "age_end",
                            agePreferenceNew.getString(1)
                        )
                    }
                    savePreference(
                        "max_distance",
                        if (newObject.has("RangePreference")) newObject.getString("RangePreference") else ""
                    )
                    if (newObject.has("historyschedule")) {
                        savePreference("historyschedule", newObject.getBoolean("historyschedule"))
                    }
                    if (newObject.has("history_auto_renew")) {
                        savePreference("history_auto_renew", newObject.getBoolean("history_auto_renew"))
                    }
                    if (newObject.has("history_credit")) {
                        savePreference("history_credit", newObject.getString("history_credit"))
                    }
                    if (newObject.has("allow_history")) {
                        savePreference("allow_history", newObject.getString("allow_history"))
                    }
                    if (newObject.has("advanced_filters_enable")) {
                        savePreference(
                            "advanced_filters_enable",
                            newObject.getBoolean("advanced_filters_enable")
                        )
                    }
                    if (newObject.has("advanced_filters_button")) {
                        savePreference(
                            "advanced_filters_button",
                            newObject.getBoolean("advanced_filters_button")
                        )
                    }
                    if (newObject.has("advanced_filters_button")) {
                        savePreference(
                            "advanced_filters_button",
                            newObject.getBoolean("advanced_filters_button")
                        )
                    }
                    if (newObject.has("total_filters_available")) {
                        savePreference(
                            "total_filters_available",
                            newObject.getString("total_filters_available")
                        )
                    }
                    if (newObject.has("total_filters_used")) {
                        savePreference("total_filters_used", newObject.getString("total_filters_used"))
                    }
                    if (newObject.has("max_swipes_in_a_day_credit")) {
                        savePreference("max_swipes_in_a_day_credit", newObject.getString("max_swipes_in_a_day_credit"))
                    }
                    if (newObject.has("buy_swipes")) {
                        savePreference("buy_swipes", newObject.getBoolean("buy_swipes"))
                    }
                    if (newObject.has("max_swipes_in_wish")) {
                        savePreference(
                                "max_swipes_in_wish",
                                newObject.getBoolean("max_swipes_in_wish")
                        )
                    }
                    if (newObject.has("max_swipes_auto_renew")) {
                        savePreference(
                                "max_swipes_auto_renew",
                                newObject.getBoolean("max_swipes_auto_renew")
                        )
                    }
                    if (newObject.has("hide_my_profile_in_wish")) {
                        savePreference(
                            "hide_my_profile_in_wish",
                            newObject.getBoolean("hide_my_profile_in_wish")
                        )
                    }
                    if (newObject.has("show_time_exist") ) {
                        savePreference(
                                "show_time_exist",
                                newObject.getBoolean("show_time_exist")
                        )
                    }
                    if (newObject.has("hide_my_profile_in_wish_credit")) {
                        savePreference(
                            "hide_my_profile_in_wish_credit",
                            newObject.getString("hide_my_profile_in_wish_credit")
                        )
                    }
                    if (newObject.has("hide_my_profile_in_wish_auto_renew")) {
                        savePreference(
                            "hide_my_profile_in_wish_auto_renew",
                            newObject.getBoolean("hide_my_profile_in_wish_auto_renew")
                        )
                    }
                    // When the server's showme equals the stored gender_pref, ignoring case, the
                    // restricted lists in AdvertiseDeviceService are cleared. The new value is
                    // stored either way.
                    if (newObject.has("showme")) {
                        val showmeFromSharedPref = prefManager.getPreference("gender_pref", "")
                        val showmeFromServer = newObject.getString("showme")
                        if (showmeFromServer.equals(showmeFromSharedPref, true)) {
                            if (AdvertiseDeviceService.genderRestrictedArrayList != null) {
                                AdvertiseDeviceService.genderRestrictedArrayList.clear()
                                AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.clear()
                            }
                        }
                        savePreference(
                            "gender_pref",
                            showmeFromServer
                        )
                    }
                    if (newObject.has("advanced_filters_credit")) {
                        savePreference(
                            "advanced_filters_credit",
                            newObject.getString("advanced_filters_credit")
                        )
                    }
                    if (newObject.has("showme_default")) {
                        savePreference(
                            "showme_default",
                            newObject.getString("showme_default")
                        )
                    }

                    // The kismet visibility, wallet, fetch counts and notification settings below
                    // are saved only when hazypicture is present, and kismatvisibility is then
                    // required as well.
                    if (newObject.has("hazypicture")) {
                        prefManager.savePreference(
                            "HAZY_PIC",
                            if (newObject.has("hazypicture")) newObject.getBoolean("hazypicture") else false
                        )
                        if (newObject.has("kismatconnection")) prefManager.savePreference(
                            "CHECK_KISMET_CONN",
                            newObject.getBoolean("kismatconnection")
                        )
                        prefManager.savePreference(
                            "HIDE_MY_PROFILE",
                            newObject.getBoolean("kismatvisibility")
                        )

                        if (newObject.has("wallet_balance")) savePreference(
                            "wallet_balance",
                            newObject.getString("wallet_balance")
                        )


                        // With storeFetches false the stored fetch counts stay as they are;
                        // callNewStatus and printLogs read them from there.
                        if (storeFetches) {
                            if (newObject.has("free_wish_fetch")) prefManager.savePreference(
                                "FREE_FETCHES_COUNT",
                                newObject.getInt("free_wish_fetch")
                            )
                            if (newObject.has("paid_wish_fetch")) prefManager.savePreference(
                                "PURCHASED_FETCHES_COUNT",
                                newObject.getInt("paid_wish_fetch")
                            )
                        }

                        if (newObject.has("proximity_request")) savePreference(
                            "proximity_request",
                            newObject.getString("proximity_request")
                        )
                        if (newObject.has("kismet_request")) savePreference(
                            "kismet_request",
                            newObject.getString("kismet_request")
                        )
                        if (newObject.has("kismet_request_accept")) savePreference(
                            "kismet_request_accept",
                            newObject.getString("kismet_request_accept")
                        )
                        if (newObject.has("chat_notify")) savePreference("chat_notify", newObject.getString("chat_notify"))
                        if (newObject.has("read_receipts")) savePreference("read_receipts", newObject.getString("read_receipts"))


                        if (newObject.has("auto_renew_push")) {
                            savePreference(
                                "auto_renew_push",
                                newObject.getString("auto_renew_push")
                            )
                        }

                        if (newObject.has("user_online_status")) savePreference(
                            "user_online_status",
                            newObject.getString("user_online_status")
                        )
                        if (newObject.has("chat_text")) savePreference(
                            "chat_text",
                            newObject.getString("chat_text")
                        )
                    }

                    // credits is looked up on jsonObject, so it is found only when the caller
                    // passes the whole reply. Several values below are read without a has check
                    // and throw JSONException when missing.
                    if (jsonObject.has("credits")) {
                        val creditsObject = jsonObject.getJSONObject("credits")

                        if (creditsObject.has("subscriptions")) {
                            val subsObject = creditsObject.getJSONObject("subscriptions")
                            savePreference(
                                "SUBS_EXPIRY",
                                subsObject.getString("expiry")
                            )
                            // Only the first plan's features are kept.
                            val planArray = subsObject.getJSONArray("plans")
                            savePreference(
                                "SUBS_PLAN_NORMAL",
                                planArray.getJSONObject(0).getString("features")
                            )
                        }
                        if (creditsObject.has("coins")) {
                            savePreference(
                                "COINS_DATA",
                                creditsObject.getString("coins")
                            )
                        }

                        if(creditsObject.has("reset_dislikes")) {
                            savePreference(
                                    "reset_dislikes",
                                    creditsObject.getString("reset_dislikes")
                            )
                        }


                        if(creditsObject.has("credits_rec_doesnt_matter")) {
                            savePreference(
                                    "credits_rec_doesnt_matter",
                                    creditsObject.getString("credits_rec_doesnt_matter")
                            )
                        }

                        if(creditsObject.has("credits_deducted_change_doesnt_matter")) {
                            savePreference(
                                    "credits_deducted_change_doesnt_matter",
                                    creditsObject.getString("credits_deducted_change_doesnt_matter")
                            )
                        }

                        if (jsonObject.has("advanced_filters_credit")) {
                            savePreference(
                                "advanced_filters_credit",
                                jsonObject.getString("advanced_filters_credit")
                            )
                        }

                        if (creditsObject.has("history")) {
                            savePreference(
                                "history_charge_list",
                                creditsObject.getString("history")
                            )
                        }
                        savePreference(
                            "wish_disclose50_credit_value",
                            creditsObject.getString("wish_disclose50_credit_value")
                        )
                        savePreference(
                            "kismet_disclose20_credit_value",
                            creditsObject.getString("kismet_disclose20_credit_value")
                        )
                        savePreference(
                            "wish_disclose1_credit_required",
                            creditsObject.getString("wish_disclose1_credit_required")
                        )
                        savePreference(
                            "kismet_disclose1_credit_required",
                            creditsObject.getString("kismet_disclose1_credit_required")
                        )
                        savePreference(
                            "wish_disclose50_credit_required",
                            creditsObject.getString("wish_disclose50_credit_required")
                        )
                        savePreference(
                            "kismet_disclose20_credit_required",
                            creditsObject.getString("kismet_disclose20_credit_required")
                        )
                        if (creditsObject.has("allmatch_delay")) {
                            savePreference(
                                "allmatch_delay_credits",
                                creditsObject.getString("allmatch_delay")
                            )
                        }

                        if (creditsObject.has("all_gender_request")) {
                            savePreference(
                                "all_gender_request_charges",
                                creditsObject.getString("all_gender_request")
                            )
                        }
                        if (creditsObject.has("crush_request_credit_required")) {
                            savePreference(
                                "crush_request_credit_required",
                                creditsObject.getString("crush_request_credit_required")
                            )
                        }
                        if (creditsObject.has("history")) {
                            savePreference(
                                "history_charge_list",
                                creditsObject.getString("history")
                            )
                        }
                        if (creditsObject.has("hide_my_profile_in_wish")) {
                            savePreference(
                                "hide_wish_profile_charge_list",
                                creditsObject.getString("hide_my_profile_in_wish")
                            )
                        }
                        if (creditsObject.has("advanced_filters")) {
                            savePreference(
                                "advanced_filters_charge_list",
                                creditsObject.getString("advanced_filters")
                            )
                        }
                        if (creditsObject.has("hazy")) {
                            savePreference("hazy_credits", creditsObject.getString("hazy"))
                        }

                        if (creditsObject.has("visibility")) {
                            savePreference(
                                "visibility_credits",
                                creditsObject.getString("visibility")
                            )
                        }

                        savePreference(
                            "kismet_request_credit_required",
                            creditsObject.getString("kismet_request_credit_required")
                        )
                        savePreference(
                            "kismet_request_credit_value",
                            creditsObject.getString("kismet_request_credit_value")
                        )
                        savePreference(
                            "anonymous_credit_required",
                            creditsObject.getString("anonymous_credit_required")
                        )
                        savePreference(
                            "anonymous_credit_value",
                            creditsObject.getString("anonymous_credit_value")
                        )
                        if (creditsObject.has("all_gender_request")) {
                            savePreference(
                                "all_gender_request",
                                creditsObject.getString("all_gender_request")
                            )
                        }
                        if (creditsObject.has("allmatch_delay")) {
                            savePreference(
                                "allmatch_delay",
                                creditsObject.getString("allmatch_delay")
                            )
                        }
                        if (creditsObject.has("max_swipes_in_a_day")) {
                            savePreference("max_swipes_in_a_day", creditsObject.getString("max_swipes_in_a_day"))
                        }
                        savePreference(
                            "wish_fetch1_credit_required",
                            creditsObject.getString("wish_fetch1_credit_required")
                        )
                        savePreference(
                            "wish_fetch1_credit_value",
                            creditsObject.getString("wish_fetch1_credit_value")
                        )
                        savePreference(
                            "wish_fetch10_credit_required",
                            creditsObject.getString("wish_fetch10_credit_required")
                        )
                        savePreference(
                            "wish_fetch10_credit_value",
                            creditsObject.getString("wish_fetch10_credit_value")
                        )
                        savePreference(
                            "wish_fetch50_credit_required",
                            creditsObject.getString("wish_fetch50_credit_required")
                        )
                        savePreference(
                            "wish_fetch50_credit_value",
                            creditsObject.getString("wish_fetch50_credit_value")
                        )
                        savePreference(
                            "wish_fetch100_credit_required",
                            creditsObject.getString("wish_fetch100_credit_required")
                        )
                        savePreference(
                            "wish_fetch100_credit_value",
                            creditsObject.getString("wish_fetch100_credit_value")
                        )
                    }
                    // Any failure inside manual_verify is ignored. MANUAL_IMAGE is written only
                    // for a non-blank url, so an earlier image survives an empty one.
                    if (jsonObject.has("manual_verify")) {
                        try {
                            val verificationObject = jsonObject.getJSONObject("manual_verify")
                            savePreference(
                                "MTURK_STATUS",
                                verificationObject.getString("mTurk_status")
                            )
                            savePreference("AI_STATUS", verificationObject.getString("AI_status"))
                            if (!verificationObject.getString("url").isNullOrBlank()) {
                                savePreference("MANUAL_IMAGE", verificationObject.getString("url"))
                            }
                        } catch (ex: Exception) {
                        }
                    }


                }

            }
            // The push token is sent again after every save of a user with images.
            registerToken()
        }

        // The side nav is rebuilt on every call. The commit is wrapped because committing after
        // the activity state has been saved throws IllegalStateException.
        try {
            fragNav = SideNavAlert()
            supportFragmentManager.beginTransaction().replace(R.id.navFrag, fragNav)
                .commit()
        } catch (ex: Exception) {
        }


    }


    /**
     * Images-only counterpart of saveUserDataInSharedPref: the same PIC1 to PIC6 reset and refill
     * and thumbnail preloading, but _id is required here and nothing else is stored.
     */
    fun saveUserImagesInSharedPref(jsonObject: JSONObject) {
        var jsonObject = jsonObject
        prefManager = PrefManager.getInstance(applicationContext)

        if(jsonObject.has("user")){
            jsonObject = jsonObject.get("user") as JSONObject
        }
        if (jsonObject.has("images") && jsonObject.getJSONArray("images").length() != 0) {
            prefManager.savePreference("USER_ID", jsonObject.getString("userID"))

            if(jsonObject.has("gid"))
                prefManager.savePreference("GID", jsonObject.getString("gid"))

            prefManager.savePreference("_ID", jsonObject.getString("_id"))

            val jsonArray = jsonObject.getJSONArray("images")
            val stringArrayList = arrayListOf<String>()
            for (i in 1..6) {
                prefManager.savePreference("PIC" + i, "")
            }
            prefManager.savePreference("USER_IMAGES_ARRAY", jsonArray.toString())
            for (i in 0 until jsonArray.length()) {
                stringArrayList.add(jsonArray.getJSONObject(i).getString("url"))

                // Prefetch images from url into cache
                preloader(jsonArray.getJSONObject(i).getString("thumbnail"), applicationContext)

                prefManager.savePreference("PIC" + (i + 1), jsonArray.getJSONObject(i).getString("url"))
            }
        }
    }

    /**
     * Sends DEVICE_TOKEN to the server for _ID. Without a device token nothing is sent. The "key"
     * header is added only once _ID is stored.
     */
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
        if(key.isNotBlank())
            builder.addHeaders("key", key.toString())

        builder.addHeaders("Authorization", "Bearer $xAuth")
            .addBodyParameter("id", userId)
            .addBodyParameter("firebase_token", deviceToken)
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // Cleared on success, so onCreate stops sending the token until something sets
                    // the flag again.
                    prefManager.savePreference(AppConstants.DEVICE_TOKEN_UPDATED, false)
                }

                @SuppressLint("WrongConstant")
                override fun onError(anError: ANError) {
                    // 401 and 403 show the server's message, or the generic text when the body has
                    // none, and force a logout. Other errors are ignored, which leaves
                    // DEVICE_TOKEN_UPDATED set for the next onCreate.
                    if (anError != null && anError.errorCode == 403 ||anError != null && anError.errorCode == 401){
                        key = try {
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Try again later..."
                        }
                        CustomToast(applicationContext,
                            key!!,
                            Toast.LENGTH_SHORT).show()
                        handleForceLogout()
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
         if (requestCode == INTENT_CHAT) {
             // A chat that ends without RESULT_OK lands on the matches screen, on the back stack;
             // RESULT_OK leaves the current screen alone.
             if(resultCode != Activity.RESULT_OK) {
                 supportFragmentManager.beginTransaction()
                     .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                     .addToBackStack("MainTabFragment")
                     .commit()
                 return
             }
        } else if (requestCode == INTENT_AUTHENTICATE) {
            // A passed credential check clears CHECK_FINGERPRINT. A cancelled one leaves it set,
            // so the next onStart asks again.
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
            // Only request codes other than the three above reach the fragments; those three are
            // never forwarded, even when their result isn't acted on.
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun setDrawerClosed() {
        // Locks the drawer closed, so it can be opened only from code.
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun setDrawerOpen() {
        // Unlocks the drawer, so the user can swipe it open.
        _binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        // Every menu item only closes the drawer, and the selection is always reported as handled.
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
        _binding!!.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    fun logoutFromFacebook(listener: LogoutFromFacebookListener) {
        // Show Progress Dialog
        ProgressDialogUtils.showDialog(this)

        // Get saved type from Preferences
        prefManager = PrefManager.getInstance(this)
        // authType defaults to "phone", so an account with no stored type is treated like a phone
        // login.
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
     * Maps a gender name to its code, ignoring case: "Male" gives "1", "FEMALE" gives "0", and any
     * other text, including "", gives "2".
     */
    fun getGenderCode(gender: String): String {
        return if (gender.equals("Male", ignoreCase = true)) {
            "1"
        } else if (gender.equals("Female", ignoreCase = true)) {
            "0"
        } else
            "2"
    }

    /**
     * Below Android 11 this hides the status and navigation bars in sticky immersive mode and lets
     * the layout extend behind them; on 11 and up it does nothing.
     */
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
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    /**
     * Asks the advertising service to stop, posts the logout with the user ID and the device's
     * ANDROID_ID, and reports the reply to callback. LOGGED_IN is cleared right after the request
     * is queued, without waiting for the reply, and the socket is disconnected last.
     */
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

    /**
     * Forwards every permission result to all fragments in the manager, so the fragment that asked
     * can handle it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Stopping is requested through a start command that carries STOP_SERVICE=true. On Android 8.0
     * and up it goes through startForegroundService.
     */
    fun stopAdvertisingService(context: Context) {
        val serviceIntent = Intent(context, AdvertiseDeviceService(context)::class.java)
        serviceIntent.putExtra("STOP_SERVICE", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /**
     * Reports whether the default bluetooth adapter is switched on.
     */
    fun checkBluetoothOn(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }



    /**
     * Fetches the credit price table and stores it under the same keys saveUserDataInSharedPref
     * uses. For example, credits.allmatch_delay goes to both allmatch_delay_credits and
     * allmatch_delay, and credits.history goes to history_charge_list. callNewStatus calls this
     * when its reply sets update_credits.
     */
    fun fetchCreditsFromServer() {
        val tokenKey = prefManager!!.getPreference<String>("x-auth")
        val tokenKeyFull="Bearer "+ tokenKey
        val json = JSONObject()
        val api = Server("https://api.dating-app.example/v1/credits/get", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                if (jsonObject.has("credits")) {
                    val creditsObject = jsonObject.getJSONObject("credits")

                    if (creditsObject.has("subscriptions")) {
                        val subscriptionJson = creditsObject.getJSONObject("subscriptions")
                        val subscriptionExpiry = subscriptionJson.getString("expiry")
                        prefManager!!.savePreference("SUBS_EXPIRY", subscriptionExpiry)
                        val subscriptionPlanJsonArray = subscriptionJson.getJSONArray("plans")
                        var subscriptionFeature = subscriptionPlanJsonArray.getJSONObject(0).getString("features")
                        prefManager!!.savePreference("SUBS_PLAN_NORMAL", subscriptionFeature)
                    }

                    if (creditsObject.has("coins"))
                        prefManager?.savePreference("COINS_DATA", creditsObject.getString("coins"))


                    if (creditsObject.has("reset_dislikes"))
                        prefManager.savePreference("reset_dislikes", creditsObject.getString("reset_dislikes"))


                    if (creditsObject.has("credits_rec_doesnt_matter"))
                        prefManager.savePreference("credits_rec_doesnt_matter", creditsObject.getString("credits_rec_doesnt_matter"))

                    if (creditsObject.has("credits_deducted_change_doesnt_matter"))
                        prefManager.savePreference("credits_deducted_change_doesnt_matter", creditsObject.getString("credits_deducted_change_doesnt_matter"))

                    // advanced_filters_credit is read from the top level of the reply, not from
                    // credits.
                    if (jsonObject.has("advanced_filters_credit"))
                        prefManager.savePreference("advanced_filters_credit", jsonObject.getString("advanced_filters_credit"))


                    if (creditsObject.has("history"))
                        prefManager.savePreference("history_charge_list", creditsObject.getString("history"))

                    // These keys are read without a has check; a reply missing one throws inside
                    // the callback, and saving stops at that key.
                    prefManager.savePreference("wish_disclose50_credit_value", creditsObject.getString("wish_disclose50_credit_value"))

                    prefManager.savePreference("kismet_disclose20_credit_value", creditsObject.getString("kismet_disclose20_credit_value"))

                    prefManager.savePreference("wish_disclose1_credit_required", creditsObject.getString("wish_disclose1_credit_required"))

                    prefManager.savePreference("kismet_disclose1_credit_required", creditsObject.getString("kismet_disclose1_credit_required"))


                    prefManager.savePreference("wish_disclose50_credit_required", creditsObject.getString("wish_disclose50_credit_required"))

                    prefManager.savePreference("kismet_disclose20_credit_required", creditsObject.getString("kismet_disclose20_credit_required"))
                    if (creditsObject.has("allmatch_delay")) {
                        prefManager.savePreference("allmatch_delay_credits", creditsObject.getString("allmatch_delay"))
                    }

                    if (creditsObject.has("all_gender_request")) {
                        prefManager.savePreference("all_gender_request_charges", creditsObject.getString("all_gender_request"))
                    }

                    if (creditsObject.has("crush_request_credit_required")) {
                        prefManager.savePreference("crush_request_credit_required", creditsObject.getString("crush_request_credit_required"))
                    }


                    if (creditsObject.has("history"))
                        prefManager.savePreference("history_charge_list", creditsObject.getString("history"))

                    if (creditsObject.has("hide_my_profile_in_wish"))
                        prefManager.savePreference("hide_wish_profile_charge_list", creditsObject.getString("hide_my_profile_in_wish"))

                    if (creditsObject.has("advanced_filters"))
                        prefManager.savePreference("advanced_filters_charge_list", creditsObject.getString("advanced_filters"))
                    //hazy

                    if (creditsObject.has("hazy")) {
                        prefManager.savePreference("hazy_credits", creditsObject.getString("hazy"))
                    }

                    if (creditsObject.has("visibility"))
                        prefManager.savePreference("visibility_credits", creditsObject.getString("visibility"))

                    prefManager.savePreference("kismet_request_credit_required", creditsObject.getString("kismet_request_credit_required"))

                    prefManager.savePreference("kismet_request_credit_value", creditsObject.getString("kismet_request_credit_value"))

                    prefManager.savePreference("anonymous_credit_required", creditsObject.getString("anonymous_credit_required"))

                    prefManager.savePreference("anonymous_credit_value", creditsObject.getString("anonymous_credit_value"))
                    if (creditsObject.has("all_gender_request")) {
                        prefManager.savePreference("all_gender_request", creditsObject.getString("all_gender_request"))
                    }

                    if (creditsObject.has("allmatch_delay")) {
                        prefManager.savePreference("allmatch_delay", creditsObject.getString("allmatch_delay"))
                    }
                    if (creditsObject.has("max_swipes_in_a_day")) {
                        prefManager.savePreference("max_swipes_in_a_day", creditsObject.getString("max_swipes_in_a_day"))
                    }

                    prefManager.savePreference("wish_fetch1_credit_required", creditsObject.getString("wish_fetch1_credit_required"))
                    prefManager.savePreference("wish_fetch1_credit_value", creditsObject.getString("wish_fetch1_credit_value"))
                    prefManager.savePreference("wish_fetch10_credit_required", creditsObject.getString("wish_fetch10_credit_required"))
                    prefManager.savePreference("wish_fetch10_credit_value", creditsObject.getString("wish_fetch10_credit_value"))
                    prefManager.savePreference("wish_fetch50_credit_required", creditsObject.getString("wish_fetch50_credit_required"))
                    prefManager.savePreference("wish_fetch50_credit_value", creditsObject.getString("wish_fetch50_credit_value"))
                    prefManager.savePreference("wish_fetch100_credit_required", creditsObject.getString("wish_fetch100_credit_required"))
                    prefManager.savePreference("wish_fetch100_credit_value", creditsObject.getString("wish_fetch100_credit_value"))

                }

            }

            // Errors are ignored and the stored prices stay as they were.
            override fun onError(errorString: String) {

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

        }, this)
        api.callAPI(tokenKeyFull, json)
    }
    /**
     * Shows ProfileDeletedFragment over frame_tutorial. commitAllowingStateLoss lets the commit go
     * through even when callNewStatus's reply arrives after the activity state has been saved.
     */
    fun showUserBanned(){
        _binding!!.appBarMain.frameTutorial.setVisibility(View.VISIBLE)
        val transaction= supportFragmentManager.beginTransaction()
        transaction.add(R.id.frame_tutorial, ProfileDeletedFragment())
        transaction.commitAllowingStateLoss()

    }

    // Copies the user settings and credit values received from the server into the stored preferences.
    fun saveSettings(prefManager: PrefManager, settingsObj: JSONObject) {
        // Settings come from settingsObj.user, while credits come from the top level of
        // settingsObj.
        val jsonObject = settingsObj.getJSONObject("user")
        var rangePref = ""
        // The old gender preference is read before anything is saved, so it can be compared with
        // the new showme value further down.
        val old_gender_pref = prefManager.getPreference("gender_pref", "")
        val temp_gender_pref: String

        if (jsonObject.has("advanced_filters_enable")) {
            prefManager.savePreference(
                    "advanced_filters_enable",
                    jsonObject.getBoolean("advanced_filters_enable")
            )
        }

        if (jsonObject.has("advanced_filters_auto_renew")) {
            prefManager.savePreference(
                    "advanced_filters_auto_renew",
                    if (jsonObject.has("advanced_filters_auto_renew")) jsonObject.getBoolean(
                            "advanced_filters_auto_renew"
                    ) else false
            )
        }

        prefManager.savePreference(
                "KISMET_AGE_FILTER", if (jsonObject.has("kismet_age_filter")
        ) jsonObject.getBoolean("kismet_age_filter")
        else false)

        if (jsonObject.has("advanced_filters_button")) {
            prefManager.savePreference(
                    "advanced_filters_button",
                    jsonObject.getBoolean("advanced_filters_button")
            )

        }

        if (jsonObject.has("enable_ethnic_filter")) {

            prefManager.savePreference(
                    "enable_ethnic_filter",
                    jsonObject.getBoolean("enable_ethnic_filter")
            )
        }

        if (jsonObject.has("advanced_filters_credit")) {
            prefManager.savePreference("advanced_filters_credit", jsonObject.getString("advanced_filters_credit"))
        }

        if (jsonObject.has("total_filters_available")) {
            prefManager.savePreference("total_filters_available", jsonObject.getString("total_filters_available"))
        }

        if (jsonObject.has("total_filters_used")) {
            prefManager.savePreference("total_filters_used", jsonObject.getString("total_filters_used"))
        }

        if (jsonObject.has("country_filter")) {
            prefManager.savePreference("country_filter", jsonObject.getString("country_filter"))
        }

        if (jsonObject.has("total_filters_used")) {

            prefManager.savePreference("total_filters_used", jsonObject.getString("total_filters_used"))

            var total_filters_used: Int = Integer.parseInt(jsonObject.getString("total_filters_used"))

            // Once the user has used at least one filter, the advanced-filter alerts scheduled by
            // callNewStatus are cancelled: a count of "2" turns both flags off and sets both swipe
            // counts to -1.
            if (total_filters_used > 0) {
                showAdvancedFilterAlert = false
                showAdvancedFilterAlertAfterSwipes = -1
                showAdvancedFilterFreeAlert = false
                showAdvancedFilterAlertFreeAfterSwipes = -1

            }

        }

        var wish_filters_selected_edu = ""
        var wish_filters_selected_relationship_status = ""
        var wish_filters_selected_kids_status = ""
        var wish_filters_selected_country = ""
        var wish_filters_selected_drinking = ""
        var wish_filters_selected_smoking = ""
        var wish_filters_selected_pets = ""
        var wish_filters_selected_lookingfor = ""
        var wish_filters_selected_kids = ""
        var wish_filters_selected_politics = ""
        var wish_filters_selected_exercise = ""
        var wish_filters_selected_religion = ""
        var wish_filters_selected_star = ""
        var wish_filters_selected_orientation = ""
        var wish_filters_selected_ethnicity = ""
        var wish_filters_selected_height = ""


        if (jsonObject.has("advanced_filters")) {
            var obj = jsonObject.getJSONObject("advanced_filters")

            if (obj.has("educationLevel"))
                wish_filters_selected_edu = obj.getString("educationLevel")

            prefManager.savePreference(
                    "wish_filters_selected_edu",
                    wish_filters_selected_edu
            )

            if (obj.has("relationship_status"))
                wish_filters_selected_relationship_status = obj.getString("relationship_status")

            prefManager.savePreference(
                    "wish_filters_selected_relationship_status",
                    wish_filters_selected_relationship_status
            )

            if (obj.has("kids_status"))
                wish_filters_selected_kids_status = obj.getString("kids_status")

            prefManager.savePreference(
                    "wish_filters_selected_kids_status",
                    wish_filters_selected_kids_status
            )

            // Country is written twice in this block and the later write wins, so a missing
            // country_grew_up_in ends as "" rather than "[]". "+" signs are removed.
            if (obj.has("country_grew_up_in")) {
                wish_filters_selected_country = obj.getString("country_grew_up_in")
                wish_filters_selected_country = wish_filters_selected_country.replace("+", "")
            } else wish_filters_selected_country = "[]"

            prefManager.savePreference(
                    "wish_filters_selected_country",
                    wish_filters_selected_country
            )

            if (obj.has("drinking"))
                wish_filters_selected_drinking = obj.getString("drinking")

            prefManager.savePreference(
                    "wish_filters_selected_drinking",
                    wish_filters_selected_drinking
            )

            if (obj.has("smoking"))
                wish_filters_selected_smoking = obj.getString("smoking")

            prefManager.savePreference(
                    "wish_filters_selected_smoking",
                    wish_filters_selected_smoking
            )

            if (obj.has("pets"))
                wish_filters_selected_pets = obj.getString("pets")

            prefManager.savePreference(
                    "wish_filters_selected_pets",
                    wish_filters_selected_pets
            )

            if (obj.has("lookingFor"))
                wish_filters_selected_lookingfor = obj.getString("lookingFor")

            prefManager.savePreference(
                    "wish_filters_selected_lookingfor",
                    wish_filters_selected_lookingfor
            )

            if (obj.has("kids"))
                wish_filters_selected_kids = obj.getString("kids")

            prefManager.savePreference(
                    "wish_filters_selected_kids",
                    wish_filters_selected_kids
            )

            if (obj.has("politics"))
                wish_filters_selected_politics = obj.getString("politics")

            prefManager.savePreference(
                    "wish_filters_selected_politics",
                    wish_filters_selected_politics
            )

            if (obj.has("exercise"))
                wish_filters_selected_exercise = obj.getString("exercise")

            prefManager.savePreference(
                    "wish_filters_selected_exercise",
                    wish_filters_selected_exercise
            )

            if (obj.has("religion"))
                wish_filters_selected_religion = obj.getString("religion")

            prefManager.savePreference(
                    "wish_filters_selected_religion",
                    wish_filters_selected_religion
            )

            if (obj.has("zodiacSign"))
                wish_filters_selected_star = obj.getString("zodiacSign")

            prefManager.savePreference(
                    "wish_filters_selected_star",
                    wish_filters_selected_star
            )

            if (obj.has("sexualOrientation"))
                wish_filters_selected_orientation = obj.getString("sexualOrientation")

            prefManager.savePreference(
                    "wish_filters_selected_orientation",
                    wish_filters_selected_orientation
            )


            if (obj.has("ethnicity"))
                wish_filters_selected_ethnicity = obj.getString("ethnicity")

            prefManager.savePreference(
                    "wish_filters_selected_ethnicity",
                    wish_filters_selected_ethnicity
            )


            if (obj.has("country_grew_up_in")) {
                wish_filters_selected_country = obj.getString("country_grew_up_in")
                wish_filters_selected_country = wish_filters_selected_country.replace("+", "")
            } else wish_filters_selected_country = ""

            prefManager.savePreference(
                    "wish_filters_selected_country",
                    wish_filters_selected_country
            )

            if (obj.has("height"))
                wish_filters_selected_height = obj.getString("height")

            prefManager.savePreference(
                    "wish_filters_selected_height",
                    wish_filters_selected_height
            )
        }

        if (jsonObject.has("hide_my_profile_in_wish")) {
            prefManager.savePreference(
                    "hide_my_profile_in_wish",
                    jsonObject.getBoolean("hide_my_profile_in_wish")
            )
        }

        if (jsonObject.has("hide_my_profile_in_wish_credit")) {
            prefManager.savePreference("hide_my_profile_in_wish_credit", jsonObject.getString("hide_my_profile_in_wish_credit"))
        }

        if (jsonObject.has("max_swipes_in_a_day_credit")) {
            prefManager.savePreference("max_swipes_in_a_day_credit", jsonObject.getString("max_swipes_in_a_day_credit"))
        }

        if (jsonObject.has("max_swipes_in_wish")) {
            prefManager.savePreference(
                    "max_swipes_in_wish",
                    jsonObject.getBoolean("max_swipes_in_wish")
            )
        }

        if (jsonObject.has("buy_swipes")) {
            prefManager.savePreference(
                    "buy_swipes",
                    jsonObject.getBoolean("buy_swipes")
            )
        }

        if (jsonObject.has("max_swipes_auto_renew")) {
            prefManager.savePreference(
                    "max_swipes_auto_renew",
                    jsonObject.getBoolean("max_swipes_auto_renew")
            )
        }

        if (jsonObject.has("hide_my_profile_in_wish_auto_renew")) {
            prefManager.savePreference(
                    "hide_my_profile_in_wish_auto_renew",
                    jsonObject.getBoolean("hide_my_profile_in_wish_auto_renew")
            )
        }

        if (jsonObject.has("agePreference") && jsonObject.getJSONArray("agePreference").length() == 2) {
            val jsonArray: JSONArray = jsonObject.getJSONArray("agePreference")

            prefManager.savePreference("age_start", jsonArray.getString(0))

            prefManager.savePreference("age_end", jsonArray.getString(1))
        }

        // RangePreference falls back to "", which is stored as max_distance.
        if (jsonObject.has("RangePreference"))
            rangePref = jsonObject.getString("RangePreference")

        prefManager.savePreference("max_distance", rangePref)




        // showme is required. When it matches the old value, ignoring case, the restricted lists
        // of the advertising service are cleared before the new value is stored.
        temp_gender_pref = jsonObject.getString("showme")


        if (temp_gender_pref.equals(old_gender_pref, ignoreCase = true) && AdvertiseDeviceService.genderRestrictedArrayList != null) {
            AdvertiseDeviceService.genderRestrictedArrayList.clear()
            AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.clear()
        }
        prefManager.savePreference("gender_pref", temp_gender_pref)


        if (jsonObject.has("image_quality")) {
            prefManager.savePreference("IMAGE_QUALITY", jsonObject.getString("image_quality"))

        }
        // From here on most settings are read without has checks, so each of these keys must be
        // present, or JSONException stops the save part way through.
        prefManager.savePreference(
                "show_time_exist",
                jsonObject.getBoolean("show_time_exist")
        )

        if (jsonObject.has("showme_default")) {
            prefManager.savePreference("showme_default", jsonObject.getString("showme_default"))

        }
        prefManager.savePreference("auto_renew", jsonObject.getBoolean("auto_renew"))
        prefManager.savePreference(
                "hazy_pic_auto_renew",
                jsonObject.getBoolean("hazy_pic_auto_renew")
        )

        prefManager.savePreference(
                "ALL_GENDER_SCHEDULED",
                jsonObject.getBoolean("all_gender_request_schedule")
        )
        prefManager.savePreference(
                "all_gender_request_auto_renew",
                jsonObject.getBoolean("all_gender_request_auto_renew")
        )

        prefManager.savePreference(
                "visibility_schedule",
                jsonObject.getBoolean("visibility_schedule")
        )
        prefManager.savePreference(
                "visibility_auto_renew",
                jsonObject.getBoolean("visibility_auto_renew")
        )

        prefManager.savePreference(
                "historyschedule",
                jsonObject.getBoolean("historyschedule")
        )
        prefManager.savePreference(
                "history_auto_renew",
                jsonObject.getBoolean("history_auto_renew")
        )

        prefManager.savePreference(
                "allmatch_schedule",
                jsonObject.getBoolean("allmatch_schedule")
        )
        prefManager.savePreference("hazy_schedule", jsonObject.getBoolean("hazy_schedule"))

        prefManager.savePreference("hazy_credit", jsonObject.getString("hazy_credit"))

        prefManager.savePreference("credits_for_allmatch_delay", jsonObject.getString("allmatch_delay"))

        if (jsonObject.has("default_delay_women")) {
            val default_delay_women = jsonObject.getString("default_delay_women")
            prefManager.savePreference("default_delay_women", default_delay_women)
        }
        prefManager.savePreference("all_gender_credit", jsonObject.getString("all_gender_credit"))

        prefManager.savePreference("visibility_credit", jsonObject.getString("visibility_credit"))

        prefManager.savePreference("history_credit", jsonObject.getString("history_credit"))

        prefManager.savePreference("hazy_schedule_time", jsonObject.getString("hazy_schedule_time"))

        prefManager.savePreference("allmatch_schedule_time", jsonObject.getString("allmatch_schedule_time"))

        prefManager.savePreference("all_gender_request_schedule_time", jsonObject.getString("all_gender_request_schedule_time"))

        prefManager.savePreference("visibility_schedule_time", jsonObject.getString("visibility_schedule_time"))

        prefManager.savePreference("allow_history", jsonObject.getString("allow_history"))

        prefManager.savePreference(
                "HAZY_PIC",
                jsonObject.getBoolean("hazypicture")
        )
        prefManager.savePreference(
                "CHECK_KISMET_CONN",
                jsonObject.getBoolean("kismatconnection")
        )
        prefManager.savePreference("HIDE_MY_PROFILE", jsonObject.getBoolean("kismatvisibility"))

        prefManager.savePreference("wallet_balance", jsonObject.getString("wallet_balance"))

        prefManager.savePreference("proximity_request", jsonObject.getString("proximity_request"))

        prefManager.savePreference("kismet_request", jsonObject.getString("kismet_request"))

        prefManager.savePreference("kismet_request_accept", jsonObject.getString("kismet_request_accept"))

        prefManager.savePreference("chat_notify", jsonObject.getString("chat_notify"))

        prefManager.savePreference("read_receipts", jsonObject.getString("read_receipts"))

        prefManager.savePreference("auto_renew_push", jsonObject.getString("auto_renew_push"))

        prefManager.savePreference("user_online_status", jsonObject.getString("user_online_status"))

        prefManager.savePreference("chat_text", jsonObject.getString("chat_text"))

        //allmatch_delay
        val allmatchDelay = if (jsonObject.has("allmatch_delay")) {

            jsonObject.getString("allmatch_delay")
        } else {
            "0"
        }
        prefManager.savePreference("allmatch_delay", allmatchDelay)



        if (settingsObj.has("credits")) {
            val creditsObj = settingsObj.getJSONObject("credits")
            if (creditsObj.has("reset_dislikes")) {
                prefManager.savePreference("reset_dislikes", creditsObj.getString("reset_dislikes"))
            }
            if (creditsObj.has("credits_rec_doesnt_matter")) {
                prefManager.savePreference("credits_rec_doesnt_matter", creditsObj.getString("credits_rec_doesnt_matter"))
            }
            if (creditsObj.has("credits_deducted_change_doesnt_matter")) {
                prefManager.savePreference("credits_deducted_change_doesnt_matter", creditsObj.getString("credits_deducted_change_doesnt_matter"))
            }
            if (creditsObj.has("history")) {
                prefManager.savePreference("history_charge_list", creditsObj.getString("history"))
            }

            if (creditsObj.has("max_swipes_in_a_day")) {
                prefManager.savePreference("max_swipes_in_a_day", creditsObj.getString("max_swipes_in_a_day"))
            }

            if (creditsObj.has("hide_my_profile_in_wish")) {
                prefManager.savePreference("hide_wish_profile_charge_list", creditsObj.getString("hide_my_profile_in_wish"))
            }

            if (creditsObj.has("advanced_filters")) {
                prefManager.savePreference("advanced_filters_charge_list", creditsObj.getString("advanced_filters"))
            }

            if (creditsObj.has("crush_request_credit_required")) {
                prefManager.savePreference("crush_request_credit_required", creditsObj.getString("crush_request_credit_required"))
            }
            prefManager.savePreference("kismet_request_credit_required", creditsObj.getString("kismet_request_credit_required"))

            prefManager.savePreference("kismet_request_credit_value", creditsObj.getString("kismet_request_credit_value"))
            prefManager.savePreference("anonymous_credit_required", creditsObj.getString("anonymous_credit_required"))

            prefManager.savePreference("anonymous_credit_value", creditsObj.getString("anonymous_credit_value"))

            if (creditsObj.has("all_gender_request")) {
                prefManager.savePreference("all_gender_request", creditsObj.getString("all_gender_request"))
            }
            if (creditsObj.has("allmatch_delay")) {
                prefManager.savePreference("allmatch_delay", creditsObj.getString("allmatch_delay"))
            }
            prefManager.savePreference("wish_fetch1_credit_required", creditsObj.getString("wish_fetch1_credit_required"))

            // These two reads have no has check, unlike the guarded saves just above, so
            // allmatch_delay and all_gender_request must be in credits whenever credits exists.
            prefManager.savePreference("allmatch_delay_credits", creditsObj.getString("allmatch_delay"))

            prefManager.savePreference("all_gender_request_charges", creditsObj.getString("all_gender_request"))


            prefManager.savePreference("wish_fetch1_credit_value", creditsObj.getString("wish_fetch1_credit_value"))

            prefManager.savePreference("wish_fetch10_credit_required", creditsObj.getString("wish_fetch10_credit_required"))

            prefManager.savePreference("wish_fetch10_credit_value", creditsObj.getString("wish_fetch10_credit_value"))

            prefManager.savePreference("wish_fetch50_credit_required", creditsObj.getString("wish_fetch50_credit_required"))

            prefManager.savePreference("wish_fetch50_credit_value", creditsObj.getString("wish_fetch50_credit_value"))

            prefManager.savePreference("wish_fetch100_credit_required", creditsObj.getString("wish_fetch100_credit_required"))

            prefManager.savePreference("wish_fetch100_credit_value", creditsObj.getString("wish_fetch100_credit_value"))

            prefManager.savePreference("wish_disclose50_credit_value", creditsObj.getString("wish_disclose50_credit_value"))


            val kismet_disclose_20_value: String = creditsObj.getString("kismet_disclose20_credit_value")
            prefManager.savePreference("kismet_disclose20_credit_value", kismet_disclose_20_value)

            prefManager.savePreference("wish_disclose1_credit_required", creditsObj.getString("wish_disclose1_credit_required"))

            prefManager.savePreference("kismet_disclose1_credit_required", creditsObj.getString("kismet_disclose1_credit_required"))

            prefManager.savePreference("wish_disclose50_credit_required", creditsObj.getString("wish_disclose50_credit_required"))


            prefManager.savePreference("kismet_disclose20_credit_required", creditsObj.getString("kismet_disclose20_credit_required"))

            val kismet_disclose_20_credit_required: String = creditsObj.getString("kismet_disclose20_credit_required")
            prefManager.savePreference("kismet_disclose20_credit_required", kismet_disclose_20_credit_required)

            val vis: String = creditsObj.getString("visibility")
            prefManager.savePreference("visibility_credits", vis)

            val hazy: String = creditsObj.getString("hazy")
            prefManager.savePreference("hazy_credits", hazy)


            if (settingsObj.has("credits")) {
                val subsObj = settingsObj.getJSONObject("credits")

                if (subsObj.has("subscriptions")) {

                    val jsonObject1: JSONObject = subsObj.getJSONObject("subscriptions")

                    val expiry: String = jsonObject1.getString("expiry")


                    prefManager.savePreference("SUBS_EXPIRY", expiry)

                    val plan: JSONArray = jsonObject1.getJSONArray("plans")
                    var featur: String = plan.getJSONObject(0).getString("features")


                    prefManager.savePreference("SUBS_PLAN_NORMAL", featur)
                }

                if (subsObj.has("coins")) {
                    val userCoins: String = subsObj.getString("coins")

                    prefManager.savePreference("COINS_DATA", userCoins)
                }
            }
        }
    }

    /**
     * Stores only the credit price table from settingsObj.credits, under the same keys as the
     * credit part of saveSettings. It returns at once when credits is missing, and the keys read
     * without a has check throw the declared JSONException.
     */
    @Throws(JSONException::class)
    fun saveCredits(prefManager: PrefManager, settingsObj: JSONObject) {
        if (!settingsObj.has("credits")) return
        val creditsObj = settingsObj.getJSONObject("credits")

        if (creditsObj.has("reset_dislikes")) {
            val preferenceName = "reset_dislikes"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("credits_rec_doesnt_matter")) {
            val preferenceName = "credits_rec_doesnt_matter"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("credits_deducted_change_doesnt_matter")) {
            val preferenceName = "credits_deducted_change_doesnt_matter"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("history")) {
            val preferenceName = "history_charge_list"
            val preferenceValue = creditsObj.getString("history")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("max_swipes_in_a_day")) {
            val preferenceName = "max_swipes_in_a_day"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("hide_my_profile_in_wish")) {
            val preferenceName = "hide_wish_profile_charge_list"
            val preferenceValue = creditsObj.getString("hide_my_profile_in_wish")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("advanced_filters")) {
            val preferenceName = "advanced_filters_charge_list"
            val preferenceValue = creditsObj.getString("advanced_filters")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("crush_request_credit_required")) {
            val preferenceName = "crush_request_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_request_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_request_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "anonymous_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "anonymous_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("all_gender_request")) {
            val preferenceName = "all_gender_request"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        if (creditsObj.has("allmatch_delay")) {
            val preferenceName = "allmatch_delay"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch1_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        // Stored under a second key, and read without a has check, so allmatch_delay is required
        // here.
        run {
            val preferenceName = "allmatch_delay_credits"
            val preferenceValue = creditsObj.getString("allmatch_delay")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        // Also read without a has check, so all_gender_request is required too.
        run {
            val preferenceName = "all_gender_request_charges"
            val preferenceValue = creditsObj.getString("all_gender_request")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch1_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch10_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch10_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch50_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch50_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch100_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_fetch100_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_disclose50_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_disclose20_credit_value"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_disclose1_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_disclose1_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "wish_disclose50_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_disclose20_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "kismet_disclose20_credit_required"
            val preferenceValue = creditsObj.getString(preferenceName)
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "visibility_credits"
            val preferenceValue = creditsObj.getString("visibility")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        run {
            val preferenceName = "hazy_credits"
            val preferenceValue = creditsObj.getString("hazy")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
    }

    override fun onPause() {
        super.onPause()
        // Emits offline unless a conversation is opening, so moving into ChatActivity keeps the
        // user shown as online.
        if (!goingToConversation) {
            val userId = prefManager.getPreference("USER_ID", "")
            if (userId != "") {
                val jsonParam = JSONObject()
                jsonParam.put("userID", userId.toLong())
                jsonParam.put("status", false)
                socket?.emit("chat-online-status", jsonParam)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any progress dialog left open. The stored swipes are uploaded as non-urgent
        // unless a suggestion fetch is running.
        ProgressDialogUtils.dismissDialog(null)
        if (!getSuggestionInProgress)
            sendMySwipesToServer(applicationContext, false)
    }

    /**
     * Sends a status update with the given status, and any JSON object reply then logs the user
     * out. The advertising service is stopped if it is running, then the server logout runs with
     * ResetPreferencesListener, which keeps DEVICE_TOKEN. Errors dismiss the dialog and show the
     * generic toast.
     */
    fun callNewStatusTemp(status: Boolean) {
        if (!prefManager.getPreference("LOGGED_IN", false)) {
            return
        }
        val userId = prefManager.getPreference("USER_ID", "")
        if (userId == "") return

        val authToken = "Bearer ${prefManager.getPreference<String>("x-auth")}"

        val coordinates = JSONArray()
        coordinates.put(prefManager.getPreference("long", "0").toFloat())
        coordinates.put(prefManager.getPreference("lat", "0").toFloat())
        val location = JSONObject()
        location.put("coordinates", coordinates)
        location.put("type", "Point")


        val jsonParam = JSONObject()
        jsonParam.put("userId", userId)
        jsonParam.put("status", status)
        jsonParam.put("allowNotifications", NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled())
        jsonParam.put("free_wish_fetch", prefManager.getPreference("FREE_FETCHES_COUNT", 0))
        jsonParam.put("paid_wish_fetch", prefManager.getPreference("PURCHASED_FETCHES_COUNT", 0))
        jsonParam.put("api_version", "v2")
        try {
            val pInfo = packageManager?.getPackageInfo(packageName, 0)
            jsonParam.put("version", pInfo!!.versionName)
        } catch (e: PackageManager.NameNotFoundException) {

        }

        Server("https://prod.backend.example/v1/swipe/allnewstatuses", object : OnResponseEventListner {
            override fun onResponse(response: JSONObject) {
                if (isMyServiceRunning(applicationContext)) {
                    MainActivity().stopAdvertisingService(this@MainActivity)
                }
                val prefManager = PrefManager.getInstance(this@MainActivity)
                val accessToken = prefManager.getPreference("x-auth") as String?
                val deviceToken = prefManager.getPreference("DEVICE_TOKEN", "")
                // The server's answer resets the preferences (keeping the device token) and restarts from the splash.
                MainActivity().logoutFromSever("Bearer $accessToken", ResetPreferencesListener(this@MainActivity, prefManager, deviceToken), this@MainActivity)
            }

            override fun onResponse(jsonArray: JSONArray) {}

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(this@MainActivity)
                CustomToast(this@MainActivity, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
            }

        }, this).callAPI(authToken, jsonParam)
    }

    @Throws(JSONException::class)
    fun updatePurchasedItemToServer() {
        val itemsStr = prefManager.getPreference("PURCHASED_ITEM", "[]")
        val listType = object : TypeToken<List<JsonElement?>?>() {}.type
        // PURCHASED_ITEM defaults to "[]"; a null parse result becomes an empty list, and then
        // nothing is sent.
        val list = Gson().fromJson<List<JsonElement>>(itemsStr, listType) ?: emptyList()
        if (list.isNotEmpty()) {
            val params = JSONObject()
            params.put("userID", prefManager.getPreference("USER_ID", ""))
            params.put("purchases", JSONArray(itemsStr))
            val server = Server("https://prod.backend.example/v1/credits/purchaseBulk", object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    // Only statusCode "100" clears the queue and stores the returned credits as
                    // wallet_balance. Any other code, or an error, keeps the queue for the next
                    // onStart.
                    val statusCode = response.getString("statusCode")
                    when (statusCode) {
                        "100" -> {
                            prefManager.savePreference("wallet_balance", response.getString("credits"))
                            prefManager.savePreference("PURCHASED_ITEM", "[]")
                        }
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {}

                override fun onError(errorString: String) {}

            }, applicationContext)
            val authToken = "Bearer ${prefManager.getPreference("x-auth", "")}"
            server.callAPI(authToken, params)

        }

    }

    @Throws(JSONException::class)
    fun updatePurchasedSubsItemToServer() {
        val subsItemsStr = prefManager.getPreference("PURCHASED_SUBS_ITEM") as String?
        val listType = object : TypeToken<List<PurchasedItem>>() {}.type
        // A missing PURCHASED_SUBS_ITEM parses to null and is treated as an empty list.
        val list: List<PurchasedItem> = Gson().fromJson<List<PurchasedItem>?>(subsItemsStr, listType) ?: emptyList()
        if (list.isNotEmpty()) {
            // Only the first queued subscription is sent, with its product_id, receipt and
            // transactionId.
            val purchasedItem = list[0]
            val params = JSONObject()
            params.put("userID", prefManager.getPreference("USER_ID", ""))
            params.put("product_id", purchasedItem.product_id)
            params.put("receipt", purchasedItem.receipt)
            params.put("transactionId", purchasedItem.transactionId)
            val server = Server("https://prod.backend.example/v1/subscription/purchaseAndroid", object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    // Any JSON object reply resets the whole stored list to "[]".
                    prefManager.savePreference("PURCHASED_SUBS_ITEM", "[]")
                }

                override fun onResponse(jsonArray: JSONArray) {}

                override fun onError(errorString: String) {}

            }, GiphyPingbacks.context)
            val authToken = "Bearer ${prefManager.getPreference("x-auth", "")}"
            server.callAPI(authToken, params)
        }
    }


    fun showReviewsAlert1(){
        val manager = FakeReviewManager(applicationContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
            } else {
                val reviewErrorCode = (task.exception as ReviewException).errorCode
            }
        }
    }


    fun launchReviewFlow(manager: ReviewManager, reviewInfo: ReviewInfo) {

        val flow = manager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener { _ ->

        }
    }


    /**
     * Posts the current status to the server and applies the reply to stored preferences,
     * badges, alerts and popups.
     */
    fun callNewStatus(status: Boolean, isCheckLogin:Boolean) {


        // Nothing is sent while POPUP_BLOCKER is stored true; callNewStatusToCheckAppStage clears
        // it. isCheckLogin false skips the login check, but a stored USER_ID is still needed.
        if (!prefManager.getPreference("POPUP_BLOCKER", false)) {
            if (!isCheckLogin || prefManager.getPreference("LOGGED_IN", false)) {
                val userId = prefManager.getPreference("USER_ID", "")
                if (userId != "") {
                    val xauth = "Bearer " + prefManager.getPreference("x-auth")
                    val location = JSONArray()
                    location.put(prefManager.getPreference("long", "0").toFloat())
                    location.put(prefManager.getPreference("lat", "0").toFloat())
                    val jsonData = JSONObject()
                    val jsonDataAll = JSONObject()
                    jsonDataAll.put("coordinates", location)
                    jsonDataAll.put("type", "Point")
                    jsonData.put("userId", userId)
                    jsonData.put("status", status)

                    val isNotificationEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

                    jsonData.put("allowNotifications", isNotificationEnabled)

                    // Fetch counts are reported only for a logged-in user.
                    if(prefManager.getPreference("LOGGED_IN", false)) {
                        jsonData.put("free_wish_fetch", prefManager.getPreference("FREE_FETCHES_COUNT", 0))
                        jsonData.put("paid_wish_fetch", prefManager.getPreference("PURCHASED_FETCHES_COUNT", 0))
                    }
                    try {
                        val pInfo: PackageInfo =
                            packageManager.getPackageInfo(packageName, 0)
                        jsonData.put("version", pInfo.versionName)
                        jsonData.put("platform", "Android")
                    } catch (e : PackageManager.NameNotFoundException){}

                    jsonData.put("api_version", "v2")

                    val host = "https://api.dating-app.example/v1/swipe/allnewstatuses"
                    val asyncJsonObject = Server(host, object : OnResponseEventListner {
                        override fun onError(errorString: String) {}
                        override fun onResponse(jsonArray: JSONArray) {}

                        override fun onResponse(`object`: JSONObject) {

                            // All qjump fields are required once the object exists.
                            // available_qjump stays 0 when it is absent or JSON null, which
                            // getString returns as the text "null".
                            if(`object`.has("qjump")){
                                val qjumpObj = `object`.getJSONObject("qjump")
                                val is_active = qjumpObj.getBoolean("is_active")
                                val is_purchased = qjumpObj.getBoolean("is_purchased")
                                val likes_received_by_previous_qjump = qjumpObj.getInt("likes_received_by_previous_qjump")
                                val likes_received_by_current_qjump = qjumpObj.getInt("likes_received_by_current_qjump")
                                val validity_time_in_seconds = qjumpObj.getLong("validity_time_in_seconds")

                                val expire_in_date= qjumpObj.getString("expire_in_date")
                                val expire_in= qjumpObj.getLong("expire_in")

                                var available_qjump = 0

                                if(qjumpObj.has("available_qjump") && qjumpObj.getString("available_qjump") != null && qjumpObj.getString("available_qjump") !="null")
                                    available_qjump = qjumpObj.getInt("available_qjump")

                                prefManager.savePreference("qjump_active", is_active)

                                prefManager.savePreference("expire_in", expire_in)
                                prefManager.savePreference("expire_in_date", expire_in_date)
                                prefManager.savePreference("validity_time_in_seconds", validity_time_in_seconds)

                                prefManager.savePreference("qjump_is_purchased", is_purchased)


                                prefManager.savePreference("qjump_previous_likes", likes_received_by_previous_qjump)
                                prefManager.savePreference("qjump_current_likes", likes_received_by_current_qjump)
                                prefManager.savePreference("qjump_available", available_qjump)

                                // Tells the listener the qjump values changed, after all of them
                                // are saved.
                                if(updateCount != null) updateCount!!.updateQJumpStatus()
                            }

                            // These three values choose the purchase screen in
                            // checkCreditFragment.
                            if (`object`.has("purchaseOptions")) {
                                val purchaseOptions = `object`.getJSONObject("purchaseOptions")
                                val pay_as_you_go = purchaseOptions.getBoolean("pay_as_you_go")
                                val subscriptions = purchaseOptions.getBoolean("subscriptions")
                                val default_purchase_screen = purchaseOptions.getString("default_purchase_screen")

                                prefManager.savePreference("pay_as_you_go", pay_as_you_go)
                                prefManager.savePreference("subscriptions", subscriptions)
                                prefManager.savePreference("default_purchase_screen", default_purchase_screen)
                            }

                            if (`object`.has("match_counts")) {
                                val matchCounts = `object`.getJSONObject("match_counts")

                                val newMatchesCount = matchCounts.getInt("my_turns_new_matches")

                                // The matches badge shows my_turns_new_matches only when it is
                                // above 0, and it is hidden when match_counts is missing.
                                if(newMatchesCount > 0){
                                    binding.appBarMain.matchesCount.setText(matchCounts.getString("my_turns_new_matches"))
                                    binding.appBarMain.matchesCount.visibility = View.VISIBLE
                                } else {
                                    binding.appBarMain.matchesCount.visibility = View.GONE
                                }
                            } else {
                                binding.appBarMain.matchesCount.visibility = View.GONE
                            }


                            // Without the free-crush flag, both keys are reset to 0 and false.
                            if(`object`.has("is_free_crush_on_without_subscription_count") && `object`.getBoolean("is_free_crush_on_without_subscription_count")){
                                prefManager.savePreference("crush_request_allowed_without_subscription", `object`.getInt("crush_request_allowed_without_subscription"))
                                prefManager.savePreference("is_free_crush_on_without_subscription_count", `object`.getBoolean("is_free_crush_on_without_subscription_count"))
                            } else {
                                prefManager.savePreference("crush_request_allowed_without_subscription", 0)
                                prefManager.savePreference("is_free_crush_on_without_subscription_count", false)
                            }

                            // subscriptions_status is required and is stored as its JSON text,
                            // which checkSubsActive parses back.
                            prefManager.savePreference("SUBSCRIBED_ITEM", `object`.getString("subscriptions_status"))

                            if (`object`.has("history_blink")) prefManager.savePreference("HISTORY_BLINK", `object`.getBoolean("history_blink"))


                            if (`object`.has("subscriptions_status")) {
                                val subsObj = `object`.getJSONObject("subscriptions_status")
                                // The crush allowance and renew time are stored only while the
                                // subscription is active.
                                if (subsObj.getBoolean("subscription")) {
                                    val reqAllowed = subsObj.getInt("crush_request_allowed")
                                    val renewTime = subsObj.getString("crush_renew_time")
                                    prefManager.savePreference("crush_request_allowed", reqAllowed)
                                    prefManager.savePreference("crushRenewTime", renewTime)
                                    prefManager.savePreference("subscription_active", true)
                                } else  prefManager.savePreference("subscription_active", false)

                            } else  prefManager.savePreference("subscription_active", false)

                            // These six keys are required; getBoolean and getString throw when one
                            // is missing.
                            prefManager.savePreference("others_opinions_viewable", `object`.getBoolean("others_opinions_viewable"))
                            prefManager.savePreference("my_opinions_filled", `object`.getString("my_opinions_filled"))
                            prefManager.savePreference("is_fb_login_enabled", `object`.getBoolean("is_fb_login_enabled"))
                            prefManager.savePreference("is_fb_upload_enabled", `object`.getBoolean("is_fb_upload_enabled"))
                            prefManager.savePreference("is_insta_upload_enabled", `object`.getBoolean("is_insta_upload_enabled"))
                            prefManager.savePreference("is_insta_connect_enabled", `object`.getBoolean("is_insta_connect_enabled"))

                            if (`object`.has("friend_alert")) {
                                // after_swipe arrives as text; toInt throws on anything that is
                                // not a whole number.
                                val after_swipe = `object`.getJSONObject("friend_alert").getString("after_swipe")
                                showReferFriendAlert = true
                                showReferFriendAlertAfterSwipes = after_swipe.toInt()

                                prefManager.savePreference("REFER_MESSAGE", `object`.getJSONObject("friend_alert").getString("header"))
                                prefManager.savePreference("REFER_CODE", `object`.getJSONObject("friend_alert").getString("body"))
                                if(`object`.getJSONObject("friend_alert").has("amount")) {
                                    prefManager.savePreference("AMOUNT",`object`.getJSONObject("friend_alert").getString("amount"))
                                }
                            }

                            if (`object`.has("coins_popup")) {
                                val after_swipes = `object`.getJSONObject("coins_popup").getString("after_swipes")
                                showCoinsAlert = `object`.getJSONObject("coins_popup").getBoolean("show_popup")
                                showCoinsAlertAfterSwipes = after_swipes.toInt()
                                prefManager.savePreference("COINS_ALERT_MESSAGE", `object`.getJSONObject("coins_popup").getString("message"))
                                prefManager.savePreference("COINS_EXPIRY", `object`.getJSONObject("coins_popup").getString("expiry"))
                                prefManager.savePreference("SHOW_EXPIRY", `object`.getJSONObject("coins_popup").getBoolean("show_expiry"))
                            }

                            // is_whats_new is true only when whats_new_flag is true and whats_new
                            // exists. The upgrade dialogs further down read it from preferences,
                            // so it must be saved before them.
                            if(`object`.has("whats_new_flag") && `object`.getBoolean("whats_new_flag"))
                                if(`object`.has("whats_new")) {
                                    val whatsNew = `object`.getJSONObject("whats_new").getString("body")
                                    prefManager.savePreference("whats_new", whatsNew)
                                    prefManager.savePreference("is_whats_new", true)
                                } else prefManager.savePreference("is_whats_new", false)
                            else prefManager.savePreference("is_whats_new", false)

                            // Sets the advanced-filter alert for after_swipe swipes; saveSettings
                            // cancels it once a filter has been used.
                            if(`object`.has("adv_filters_alert") ) {
                                prefManager.savePreference("ADVNCD_FILTER_ALERT", true)
                                val after_swipe = `object`.getJSONObject("adv_filters_alert").getString("after_swipe")
                                showAdvancedFilterAlert = true
                                showAdvancedFilterAlertAfterSwipes = after_swipe.toInt()
                                prefManager.savePreference("ADVNCD_FILTER_ALERT_SHOW_AFTER", after_swipe)
                            }

                            if(`object`.has("adv_filters_free_alert") ) {
                                val after_swipe = `object`.getJSONObject("adv_filters_free_alert").getString("after_swipe")
                                showAdvancedFilterFreeAlert = true
                                showAdvancedFilterAlertFreeAfterSwipes = after_swipe.toInt()
                                prefManager.savePreference("ADVNCD_FILTER_ALERT_FREE_SHOW_AFTER", after_swipe)
                            }

                            // A banned user gets ProfileDeletedFragment; BANNED_USER is stored
                            // even if showing it fails.
                            if(`object`.has("is_banned") )
                                if(`object`.getBoolean("is_banned") ) {
                                    try{
                                        showUserBanned()
                                    }catch (e: Exception){}

                                    prefManager.savePreference("BANNED_USER", true)
                                }

                            if(`object`.has("top10_refresh") )
                                if(`object`.getBoolean("top10_refresh") ) {
                                    try{
                                        updateCount?.showTopTenAnim()
                                    }catch (e: Exception){}
                                }

                            // fetch_videos is saved only when true, so a false reply leaves the
                            // stored value unchanged.
                            if(`object`.has("fetch_videos") )
                                if(`object`.getBoolean("fetch_videos") )
                                    prefManager.savePreference("FETCH_VIDEOS", `object`.getBoolean("fetch_videos"))

                            if(`object`.has("rl_screen_alert") )
                                prefManager.savePreference("rl_screen_alert", `object`.getBoolean("rl_screen_alert"))

                            // The click-here alert is scheduled only when its show flag is true.
                            if(`object`.has("click_here_alert") )
                                if(`object`.getJSONObject("click_here_alert").getBoolean("show")){
                                    val after_swipe = `object`.getJSONObject("click_here_alert").getString("after_swipe")
                                    showClickHereAlert = true
                                    showClickHereAlertAfterSwipes = after_swipe.toInt()
                                    prefManager.savePreference("CLICK_TO_UNDERSTAND_SHOW_AFTER", after_swipe)
                                }

                            if(`object`.has("received_likes_all_discount")) {
                                prefManager.savePreference(
                                    "received_likes_all_discount",
                                    `object`.getString("received_likes_all_discount")
                                )
                            }

                            if(`object`.has("unit_received_like")) {
                                prefManager.savePreference(
                                    "unit_received_like",
                                    `object`.getString("unit_received_like")
                                )
                            }

                            if(`object`.has("show_same_league_percentage_on_match")) {
                                prefManager.savePreference(
                                    "show_same_league_percentage_on_match",
                                    `object`.getString("show_same_league_percentage_on_match")
                                )
                            }



                            if(`object`.has("max_scroll_received_likes")) {
                                prefManager.savePreference(
                                    "max_scroll_received_likes",
                                    `object`.getString("max_scroll_received_likes")
                                )
                            }
                            if(`object`.has("max_scroll_received_likes_coins")) {
                                prefManager.savePreference(
                                    "max_scroll_received_likes_coins",
                                    `object`.getString("max_scroll_received_likes_coins")
                                )
                            }

                            if(`object`.has("without_discount_received_like")) {
                                prefManager.savePreference(
                                    "without_discount_RL",
                                    `object`.getString("without_discount_received_like")
                                )
                            }

                            if(`object`.has("Default_coins_selected")) {
                                prefManager.savePreference(
                                    "Default_coins_selected",
                                    `object`.getString("Default_coins_selected")
                                )
                            }
                            prefManager.savePreference("user_register_or_login", false)

                            // A credits refresh is requested only when update_credits is true; a
                            // failure is ignored.
                            if(`object`.has("update_credits"))
                                if( `object`.getBoolean("update_credits")){
                                    try{
                                        fetchCreditsFromServer()
                                    }catch (e1: Exception){}
                                }

                            if(`object`.has("alert_same_league")) {
                                prefManager.savePreference("ALERT_SAME_LEAGUE", `object`.getJSONObject("alert_same_league").getString("body"))
                            }
                            // A missing max_consecutive value is stored as -1.
                            if (`object`.has("max_consecutive_rs_sv")) prefManager.savePreference("max_consecutive_rs_sv", `object`.getInt("max_consecutive_rs_sv"))
                            else prefManager.savePreference("max_consecutive_rs_sv", -1)

                            if (`object`.has("max_consecutive_ls_sv")) prefManager.savePreference("max_consecutive_ls_sv", `object`.getInt("max_consecutive_ls_sv"))
                            else prefManager.savePreference("max_consecutive_ls_sv", -1)

                            // new_request, new_match, update_required, update_must and
                            // instaNeedsConnect are required; new_messages defaults to false.
                            val newRequest = `object`.getBoolean("new_request")
                            val newMatch = `object`.getBoolean("new_match")
                            val newMessages:Boolean = if (`object`.has("new_messages")) `object`.getBoolean("new_messages") else false

                            val updateRequired = `object`.getBoolean("update_required")

                            prefManager.savePreference("update_req", updateRequired)

                            val updateMust = `object`.getBoolean("update_must")
                            val mustInstaConnect = `object`.getBoolean("instaNeedsConnect")

                            // instaStatus is written twice, and the second write leaves it "".
                            // insta_user_id is cleared too, and the Instagram status popup is
                            // requested.
                            if(mustInstaConnect){
                                prefManager.savePreference("SHOW_INSTA_STATUS_POPUP", mustInstaConnect)
                                prefManager.savePreference("instaStatus", "Disconnected")
                                prefManager.savePreference("insta_user_id", "")
                                prefManager.savePreference("instaStatus", "")
                            }


                            // Fields missing from email_alert fall back to a placeholder header
                            // and body, show true, delay 0 and after_swipe 0. A reply without
                            // email_alert turns the alert off, with after-swipes -1.
                            if (`object`.has("email_alert")) {
                                val emailAlrtObj = `object`.getJSONObject("email_alert")

                                //Header Key
                                val headerKey = "EVENT_EMAIL_ALERT_HEADER"
                                val headerText = if (emailAlrtObj.has("header")) emailAlrtObj.getString("header") else "test header"
                                prefManager.savePreference(headerKey, headerText)

                                //Body Key
                                val bodyKey = "EVENT_EMAIL_ALERT_BODY"
                                val bodyText = if (emailAlrtObj.has("body")) emailAlrtObj.getString("body") else "test body"
                                prefManager.savePreference(bodyKey, bodyText)

                                //Show Key
                                val showKey = "EVENT_EMAIL_ALERT_SHOW"
                                val shouldShow = if (emailAlrtObj.has("show")) emailAlrtObj.getBoolean("show") else true
                                prefManager.savePreference(showKey, shouldShow)
                                showEmailAlert = shouldShow

                                //Delay Key
                                val delayKey = "EVENT_EMAIL_ALERT_DELAY"
                                val delay = if (emailAlrtObj.has("delay")) emailAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                //After Swipes
                                val swipeAfterKey = "EVENT_EMAIL_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (emailAlrtObj.has("after_swipe")) emailAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                showEmailAlertAfterSwipes = swipeAfter

                            } else {
                                showEmailAlertAfterSwipes = -1
                                prefManager.savePreference("EVENT_EMAIL_ALERT_SHOW", false)
                                showEmailAlert = false

                            }

                            // Same defaults as email_alert, feeding the side-nav alert.
                            if (`object`.has("event_alert")) {
                                val eventAlrtObj = `object`.getJSONObject("event_alert")

                                //Header Key
                                val headerKey = "EVENT_ALERT_HEADER"
                                val headerText = if (eventAlrtObj.has("header")) eventAlrtObj.getString("header") else "test header"
                                prefManager.savePreference(headerKey, headerText)

                                //Body Key
                                val bodyKey = "EVENT_ALERT_BODY"
                                val bodyText = if (eventAlrtObj.has("body")) eventAlrtObj.getString("body") else "test body"
                                prefManager.savePreference(bodyKey, bodyText)

                                //Show Key
                                val showKey = "EVENT_ALERT_SHOW"
                                val shouldShow = if (eventAlrtObj.has("show")) eventAlrtObj.getBoolean("show") else true
                                prefManager.savePreference(showKey, shouldShow)
                                showAlertOnNav = shouldShow

                                //Delay Key
                                val delayKey = "EVENT_ALERT_DELAY"
                                val delay = if (eventAlrtObj.has("delay")) eventAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                // A delay of 0 or more opens the side nav through
                                // OpenSideNavRunnable after that many ms; -1 or less never opens
                                // it automatically.
                                if(delay > -1) Handler(Looper.getMainLooper()).postDelayed(OpenSideNavRunnable(this@MainActivity), delay.toLong())

                                //After Swipes
                                val swipeAfterKey = "EVENT_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (eventAlrtObj.has("after_swipe")) eventAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                showAlertOnNavAfterSwipes = swipeAfter

                            } else {
                                showAlertOnNavAfterSwipes = -1
                                prefManager.savePreference("EVENT_ALERT_SHOW", false)
                                showAlertOnNav = false

                            }

                            // Same defaults as email_alert, feeding the crush alert.
                            if (`object`.has("crush_alert")) {
                                val crushAlrtObj = `object`.getJSONObject("crush_alert")

                                //Header Key
                                val headerKey = "EVENT_CRUSH_ALERT_HEADER"
                                val headerTxt = if (crushAlrtObj.has("header")) crushAlrtObj.getString("header")  else "test header"
                                prefManager.savePreference(headerKey, headerTxt)

                                //Body Key
                                val bodyKey = "EVENT_CRUSH_ALERT_BODY"
                                val bodyTxt = if (crushAlrtObj.has("body")) crushAlrtObj.getString("body") else "test body"
                                prefManager.savePreference(bodyKey, bodyTxt)

                                //Show Key
                                val showKey = "EVENT_CRUSH_ALERT_SHOW"
                                val shouldShowAlrt = if (crushAlrtObj.has("show")) crushAlrtObj.getBoolean("show") else true
                                prefManager.savePreference(showKey, shouldShowAlrt)
                                showCrushAlert = shouldShowAlrt

                                //Delay Key
                                val delayKey = "EVENT_CRUSH_ALERT_DELAY"
                                val delay = if (crushAlrtObj.has("delay")) crushAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                //After Swipes
                                val swipeAfterKey = "EVENT_CRUSH_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (crushAlrtObj.has("after_swipe")) crushAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                showCrushAlertAfterSwipes = swipeAfter

                            } else {
                                showCrushAlertAfterSwipes = -1
                                prefManager.savePreference("EVENT_CRUSH_ALERT_SHOW", false)
                                showCrushAlert = false

                            }

                            // Schedule the HTML popups meant for the first screen after their own delay
                            if(`object`.has("htmlpopup")){
                                val htmlPopupAry = `object`.getJSONArray("htmlpopup")
                                for (i in 0..htmlPopupAry.length() - 1){
                                    val htmlPopupObj = htmlPopupAry.getJSONObject(i)
                                    // Only popups for screen 0 are scheduled here, each after its
                                    // own delay in ms.
                                    if(htmlPopupObj.getInt("screen") == 0)
                                        Handler(Looper.getMainLooper()).postDelayed(ShowHtmlAlertRunnable(this@MainActivity, htmlPopupObj), htmlPopupObj.getLong("delay"))
                                }
                            }

                            // Once view_profile_alert exists, show, body and delay are all
                            // required.
                            if (`object`.has("view_profile_alert")) {
                                val viewProfileObj = `object`.getJSONObject("view_profile_alert")
                                val viewProfileKey = "SHOW_VIEW_PROFILE_ALERT"
                                val shouldShowViewPrflAlrt = viewProfileObj.getBoolean("show")
                                prefManager.savePreference(viewProfileKey, shouldShowViewPrflAlrt)

                                prefManager.savePreference("VIEW_PROFILE_ALERT_BODY", viewProfileObj.getString("body"))
                                prefManager.savePreference("VIEW_PROFILE_ALERT_DELAY", viewProfileObj.getInt("delay"))
                            } else {
                                prefManager.savePreference("SHOW_VIEW_PROFILE_ALERT", false)
                            }

                            if (`object`.has("compatibility_score_alert")) {
                                val compatScoreAlrtObj = `object`.getJSONObject("compatibility_score_alert")
                                val compatScKey = "SHOW_WISH_CRUSH_ALERT"
                                val shouldShowCompatScrAlrt = compatScoreAlrtObj.getBoolean("show")
                                prefManager.savePreference(compatScKey, shouldShowCompatScrAlrt)

                                prefManager.savePreference("WISH_CRUSH_ALERT_BODY", compatScoreAlrtObj.getString("body"))
                                prefManager.savePreference("WISH_CRUSH_ALERT_DELAY", compatScoreAlrtObj.getInt("delay"))
                            } else {
                                prefManager.savePreference("SHOW_WISH_CRUSH_ALERT", false)
                            }


                            // UTC_time is required.
                            prefManager.savePreference("server_time", `object`.getLong("UTC_time"))

                            if(`object`.has("default_chat_message")){
                                val defaultMessage = `object`.getString("default_chat_message")
                                prefManager.savePreference("DEFAULT_CHAT_MESSAGE", defaultMessage)
                            }

                            if(`object`.has("default_chat_flag")){
                                val defaultMessage = `object`.getString("default_chat_flag")
                                prefManager.savePreference("DEFAULT_CHAT_FLAG", defaultMessage)
                            }

                            // women_info_rs is saved only when true.
                            if(`object`.has("women_info_rs"))
                                if( `object`.getBoolean("women_info_rs"))
                                    prefManager.savePreference("women_info_rs", `object`.getBoolean("women_info_rs"))


                            // All four showcase flags are reset to true on every reply; a showcase
                            // object then overwrites them, and history is set only when present.
                            prefManager.savePreference("CREDITS_SHOWCASE", true)
                            prefManager.savePreference("KISMET_SHOWCASE", true)
                            prefManager.savePreference("WISH_SETTINGS_SHOWCASE", true)

                            prefManager.savePreference("WISH_SHOWCASE", true)

                            // kismet_tutorial_toast is saved only when true.
                            if(`object`.has("kismet_tutorial_toast"))
                                if( `object`.getBoolean("kismet_tutorial_toast"))
                                    prefManager.savePreference("kismet_tutorial_toast", `object`.getBoolean("kismet_tutorial_toast"))


                            if(`object`.has("Compatibility"))
                                prefManager.savePreference("WISH_COMPATIBILITY", `object`.getString("Compatibility") )

                            if(`object`.has("PostMatch"))
                                prefManager.savePreference("POST_MATCH_CONV_STARTERS", `object`.getString("PostMatch") )

                            if(`object`.has("Kismet"))
                                prefManager.savePreference("KISMET_REQ_CONV_STARTERS", `object`.getString("Kismet") )

                            if(`object`.has("showcase")){
                                prefManager.savePreference("CREDITS_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("credits"))

                                if(`object`.getJSONObject("showcase").has("history"))
                                    prefManager.savePreference("HISTORY_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("history"))

                                prefManager.savePreference("KISMET_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("kismet"))

                                `object`.getJSONObject("showcase").getBoolean("kismet")

                                prefManager.savePreference("WISH_SETTINGS_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("outside_range"))

                                prefManager.savePreference("WISH_SHOWCASE", `object`.getJSONObject("showcase").getJSONObject("complete_profile").getBoolean("real"))
                            }
                            // A mandatory update shows a non-cancelable UpgradeAppAlertDialog with
                            // app_link and the what's-new text saved above.
                            if (updateMust) {
                                showingAnotherPopup = true
                                val upgradeAppDialog = UpgradeAppAlertDialog(KismetConfirmListener())
                                val bundle = Bundle()
                                bundle.putString(
                                    "app_link",
                                    `object`.getString("app_link")
                                )
                                val isWhatsNew = prefManager.getPreference("is_whats_new", false)
                                val whatsNew = prefManager.getPreference("whats_new", "")
                                bundle.putBoolean("is_whats_new", isWhatsNew)
                                bundle.putString("whats_new", whatsNew)
                                upgradeAppDialog.arguments = bundle
                                upgradeAppDialog.isCancelable = false

                                try {
                                    upgradeAppDialog.show(supportFragmentManager, "")
                                } catch (e :Exception){}
                            }
                            // The optional update prompt appears at most once per
                            // time_update_optional minutes: 60 gives 3,600,000 ms, so after a
                            // prompt at time t the next waits until after t plus one hour.
                            // last_upgrade_popup_time defaults to 0, so the first qualifying reply
                            // always shows it.
                            if (updateRequired && System.currentTimeMillis() - prefManager.getPreference("last_upgrade_popup_time", 0L) > (`object`.getLong("time_update_optional") * 60 * 1000)) {
                                showingAnotherPopup = true
                                val upgradeAppDialog = UpgradeAppAlertDialog(KismetRevealListener())
                                val bundle = Bundle()
                                bundle.putString(
                                    "message",
                                    "Please upgrade your app to enjoy the new features introduced"
                                )
                                bundle.putString(
                                    "title",
                                    "Upgrade app version"
                                )
                                bundle.putString(
                                    "app_link",
                                    `object`.getString("app_link")
                                )
                                val isWhatsNew = prefManager.getPreference("is_whats_new", false)
                                val whatsNew = prefManager.getPreference("whats_new", "")
                                bundle.putBoolean("is_whats_new", isWhatsNew)
                                bundle.putString("whats_new", whatsNew)
                                upgradeAppDialog.arguments = bundle
                                prefManager.savePreference("last_upgrade_popup_time", System.currentTimeMillis())

                                try {
                                    upgradeAppDialog.show(supportFragmentManager, "")
                                }catch (e :Exception){}
                            }

                            // new_wish_likes, swipes_finished_today, hazypicture and
                            // kismatvisibility are required.
                            val newLikes = `object`.getBoolean("new_wish_likes")
                            val swipesFinishedToday = `object`.getBoolean("swipes_finished_today")
                            val isHazyPicture = `object`.getBoolean("hazypicture")
                            val hideMyProfile = `object`.getBoolean("kismatvisibility")
                            prefManager.savePreference("HAZY_PIC", isHazyPicture)
                            prefManager.savePreference("HIDE_MY_PROFILE", hideMyProfile)

                            // Only female users get updateIcon, called with the context held by
                            // GiphyPingbacks.
                            val gender = prefManager.getPreference("gender", "male")
                            if (gender.equals("female", ignoreCase = true)) {
                                try{
                                    updateIcon?.updateIcon(GiphyPingbacks.context)
                                } catch (e: Exception){}
                            }
                            // The old value is read before it is overwritten. For example, stored
                            // true and reply false shows the "enabled" toast once. The listener is
                            // told the current mode on every reply.
                            val singleModeActive = prefManager.getPreference("single_mode_deactive", false)
                            prefManager.savePreference("single_mode_deactive",`object`.getBoolean("single_mode_deactive"))

                            if (!`object`.getBoolean("single_mode_deactive")) {
                                if (singleModeActive) {
                                    CustomToast(applicationContext,"Single view mode is now enabled",Toast.LENGTH_SHORT).show()
                                }
                                updateCount?.notifySingleViewModeActivated(true)
                            } else {
                                updateCount?.notifySingleViewModeActivated(false)
                            }
                            val fetchAdverts = `object`.getBoolean("fetch_adverts")
                            if (fetchAdverts) {
                                updateCount?.fetchAdverts()
                            }

                            updateCount?.handleWishShowcase()

                            prefManager.savePreference("swipes_finished_today", swipesFinishedToday)
                            // free_wish_fetch, paid_wish_fetch, crush_request_count and
                            // wallet_balance are required.
                            val freeFetchCount = `object`.getInt("free_wish_fetch")
                            prefManager.savePreference("FREE_FETCHES_COUNT", freeFetchCount)
                            val purchasedFetchCount = `object`.getInt("paid_wish_fetch")
                            val requestCountFromServer = `object`.getString("crush_request_count")
                            // RELOAD_CRUSH_REQ_USERS is true only when the server count is higher
                            // than the stored one: stored "3" and reply "5" set it, and then "5"
                            // is stored.
                            val requestCountShared = prefManager.getPreference("CRUSH_REQ_COUNT", "0").toInt()
                            if (requestCountFromServer.toInt() > requestCountShared) prefManager.savePreference("RELOAD_CRUSH_REQ_USERS", true)
                            else prefManager.savePreference("RELOAD_CRUSH_REQ_USERS", false)
                            val isBlink = if (`object`.has("crush_blink")) `object`.getBoolean("crush_blink") else false
                            try {
                                updateCount?.setCrushCount(requestCountFromServer.toInt(), isBlink)
                            } catch (e: Exception){}
                            prefManager.savePreference("CRUSH_REQ_COUNT", requestCountFromServer)

                            val wallet_balance = `object`.getString("wallet_balance")
                            prefManager.savePreference("wallet_balance", wallet_balance)

                            prefManager.savePreference("PURCHASED_FETCHES_COUNT", purchasedFetchCount)


                            // newRequest is latched: once true, it stays true until the banner tap
                            // or a KISMETREQUEST launch clears it, even if later replies say
                            // false.
                            if(!prefManager.getPreference("newRequest", false))
                                prefManager.savePreference("newRequest", newRequest)
                            prefManager.savePreference("newMatch", newMatch)

                            prefManager.savePreference("newMessages", newMessages)

                            updateCount?.updateFetchCount()

                            showKismetRequestAnim = true


                            // With status true and a new request, the banner is shown unless a
                            // kismet showcase is running, and the purple dot blinks; otherwise the
                            // dot's blink is cancelled. View.VISIBLE is 0, so the banner starts at
                            // once.
                            if (status && newRequest) {

                                if (!Companion.showingKismetShowcase) visibleAnimation(
                                    View.VISIBLE
                                )

                                showKismetRequestAnim = true
                                Companion.blinkAnimation(binding.appBarMain.purpleDot)
                            } else binding.appBarMain.purpleDot.animation?.cancel()

                            // The pink dot follows new matches and the chat icon follows new
                            // messages, both only while status is true.
                            if (status && newMatch) Companion.blinkAnimation(binding.appBarMain.pinkDot) else binding.appBarMain.pinkDot.animation?.cancel()

                            if (status && newMessages) Companion.blinkAnimation(binding.appBarMain.chatMenu1) else binding.appBarMain.chatMenu1.animation?.cancel()

                            // DismissAnotherPopupRunnable runs 1500 ms after every reply.
                            Handler(Looper.getMainLooper()).postDelayed(DismissAnotherPopupRunnable(this@MainActivity), 1500)

                            var blinkReceivedLikes = if(`object`.has("received_like_blink_matches"))
                                `object`.getBoolean("received_like_blink_matches")
                            else false
                            // new_wish_likes forces both received-likes blink flags on.
                            if(newLikes) blinkReceivedLikes = true

                            prefManager.savePreference("received_like_blink_matches", blinkReceivedLikes)

                            // With neither new likes nor likes_count, the received-likes item in
                            // the app bar is hidden.
                            if (newLikes || `object`.has("likes_count")) {
                                var blinkReceivedLikesWish = if(`object`.has("received_like_blink_wish"))
                                    `object`.getBoolean("received_like_blink_wish")
                                else false
                                if(newLikes) blinkReceivedLikesWish = true

                                try {
                                    if (`object`.has("likes_count"))
                                        updateCount?.updateLikesCount(`object`.getString("likes_count").toInt(), blinkReceivedLikesWish)
                                } catch (e: Exception) { }
                            }
                            else binding.appBarMain.rlRcvdLikesAppbar.visibility = View.GONE
                        }
                    }, this)

                    asyncJsonObject.callAPI(xauth, jsonData)
                }
            }
        }
    }

    fun getDaysDifferenceWithCurrentDate(): Int {
        var difference = 0L
        var format = SimpleDateFormat("yyyy-MM-dd")
        var currentTime: Date = Date(System.currentTimeMillis())


        try {
            format.parse(format.format(currentTime))
            // Worked example: 5,430,000 ms since the stamp is 5430 s; 5430 % 3600 is 1830, and
            // 1830 / 60 gives 30. With no stamp stored, the default 0 measures from the epoch.
            val date2 =   prefManager.getPreference("insta_user_time_stamp",0L) as Long

            // Minutes part (within the hour) of the time since the stored Instagram timestamp
            difference = (System.currentTimeMillis() - date2) / 1000 % 3600 / 60
        } catch (e: ParseException) {

            return 0
        }
        return difference.toInt()
    }

    fun addDynamicShortcuts() {
        // On Android 7.1 and up, replaces all dynamic shortcuts with one that reopens this
        // activity with the "dynamic" extra, which onCreate routes to SettingsFragment for
        // logged-in users.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)

            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("dynamic", true)
            }

            val dynamicShortcut = createDynamicShortcut(intent)

            shortcutManager.dynamicShortcuts = Collections.singletonList(dynamicShortcut)
        }
    }

    private fun createDynamicShortcut(intent: Intent): ShortcutInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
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
        // The credential check starts only on a device with a secure lock screen; its result comes
        // back to onActivityResult under INTENT_AUTHENTICATE. Without a secure lock nothing
        // happens, and CHECK_FINGERPRINT stays set.
        if (keyguardManager.isKeyguardSecure()) {
            // Creating the confirm credentials activity request object
            val authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Alert Message", "Verify here");

            startActivityForResult(authIntent, INTENT_AUTHENTICATE);
        }
    }


    /**
     * Sends the Instagram connection state and image URLs. "Connected" also sends instaObj's
     * access token, so instaObj must exist. The reply replaces x-auth, stores INSTA_PATH as 1 for
     * Connected and 0 otherwise, and saves the returned user.
     */
    private fun instaConnectApi(status: String, arr_json_Insta: JSONArray) {
        var c_body = JSONObject()

        val authToken = "Bearer "+prefManager.getPreference("x-auth")
        c_body.put("userId", prefManager.getPreference("USER_ID"))
        c_body.put("instaStatus", status)
        if (status == "Connected"){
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
                prefManager.savePreference("x-auth", jsonObject.getString("x-auth"))
                prefManager.savePreference("INSTA_PATH", path)
                val userObject: JSONObject = jsonObject.getJSONObject("user")
                saveUserDataInSharedPref(userObject, true)
                try {
                    // The profile image is reloaded only when the main tabs are up on page 0; a
                    // failure here is only logged.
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


        }, this).callAPI(authToken, c_body)
    }


    /**
     * Exchanges an OAuth code for an access token on a background thread, with a form POST
     * carrying the app credentials from string resources, the callback URL and the code. On
     * success the token and user_id go into mSession, which must be set; the outcome goes to
     * mHandler as what 2 on success or 1 on any exception.
     */
    fun getAccessToken(code: String) {
        // Fetch the access token on a background thread
        Thread {
            var what = 0
            var connection: HttpsURLConnection? = null
            try {
                val url = URL("https://api.instagram.com/oauth/access_token")
                val urlConnection = url.openConnection() as HttpsURLConnection
                connection = urlConnection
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
                os.close()
                val response = urlConnection.inputStream.use { CommonUtils.streamToString(it) }
                val jsonObj = JSONObject(response)

                mAccessToken = jsonObj.getString("access_token")
                mSession!!.storeAccessToken(mAccessToken, jsonObj.getString("user_id"))
                what = 2
            } catch (e: Exception) {
                e.printStackTrace()
                what = 1
            } finally {
                // The connection is closed whether or not the exchange worked.
                connection?.disconnect()
            }
            mHandler.sendMessage(mHandler.obtainMessage(what, 1, 0))
        }.start()
    }

    /**
     * Stores crush values from a send-crush reply. The default crush flag and message are always
     * written, as false and "" when missing; the other values only when present.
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

    /**
     * Polls the manual verification of the user's photo for the stored MTURK_HITID. An "Approved"
     * status, in any letter case, saves the returned user, clears the hit ID and shows the
     * acceptance dialog. Any status other than "pending" shows the rejection dialog and clears the
     * ID. A pending one keeps the ID, so the next onStart polls again.
     */
    private fun manualTesting() {
        val c_body = JSONObject()
        c_body.put("myhitid", prefManager.getPreference("MTURK_HITID",""))
        c_body.put("userID", prefManager.getPreference("USER_ID",""))
        c_body.put("screen_type", 3);

        Server(
            "https://api.service.example/v1/image/mturkListAssignments",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // MANUAL_TESTING_DONE is set for every JSON object reply, pending ones
                    // included.
                    prefManager.savePreference("MANUAL_TESTING_DONE", true)
                    if(jsonObject.has("data")){
                        var data = jsonObject.getJSONObject("data")
                        if(data.getString("status").equals("Approved", true)){
                            val jsonObj = jsonObject.getJSONObject("user")
                            saveUserDataInSharedPref(jsonObj, true)
                            prefManager.savePreference("_ID", jsonObj.getString("_id"))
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
                                dialogFragment.show(supportFragmentManager, "")

                            } catch (e: Exception) {
                            }
                        }
                        else{

                            if(jsonObject.has("data")){
                                var data = jsonObject.getJSONObject("data")
                                var stataus = data.getString("status")
                                // A pending or rejected reply may carry the user; its _id is
                                // stored and APPROVED is set to false.
                                if(data.has("user")){
                                    val jsonObj = data.getJSONObject("user")
                                    prefManager.savePreference("_ID", jsonObj.getString("_id"))
                                    prefManager.savePreference(AppConstants.APPROVED, false)

                                }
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
                    CustomToast(this@MainActivity,"jsonArray", Toast.LENGTH_SHORT).show()
                }

                override fun onError(errorString: String) {

                    CustomToast(this@MainActivity,"error", Toast.LENGTH_SHORT).show()
                }

            }, this
        ).call(c_body)
    }

    private fun getInstaImages(){
        // Builds a fresh InstagramApp and session on every call and registers the OAuth listener.
        // Success stores insta_user_id and the current time, which
        // getDaysDifferenceWithCurrentDate reads, then asks Server for the media list with this
        // activity as listener, which leads to onInstaResponse.
        instaObj = InstagramApp(this, getString(R.string.app_id), getString(R.string.app_secret), getString(R.string.redirect_url))

        mSession = InstagramSession(this)

        prefManager.getPreference("insta_user_id","").equals("")

        instaObj!!.setListener(object : InstagramApp.OAuthAuthenticationListener {
            override fun onSuccess() {
                prefManager.savePreference("insta_user_id", instaObj!!.id)
                prefManager.savePreference("insta_user_time_stamp", System.currentTimeMillis())

                if(instaObj!!.accessToken != null){

                    val apiUrl = "https://graph.instagram.com/me/media?fields=id,media_type,media_url,thumbnail_url,timestamp,username,permalink,caption&access_token=${instaObj!!.accessToken}"
                    Server("https://api.service.example/v1//users/", this@MainActivity, this@MainActivity, "").getInstaPosts(apiUrl)
                }
            }

            override fun onFail(error: String) {
                if (!error.isBlank()){
                    CustomToast(this@MainActivity, error, Toast.LENGTH_SHORT).show()
                }

            }
        })


    }


    fun fullScreen(){
        // Hides the action bar and, below Android 11, the system bars. A second later the
        // navigation hiding is applied again; errors from that delayed step, such as when the
        // activity has gone, are ignored.
        supportActionBar!!.hide()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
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
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                hideNavigation()
            }
            catch (ex:Exception){}
        }, 1000);
    }
    /** Use if ( api level < 30 ) to avoid deprecations */
    fun hideNavigation() {
        // Hides only the navigation bar, below Android 11, keeping a stable layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Hide the navigation bar.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    )
        }
    }

    fun exitFullScreen(){

        // Shows the action bar again except over the photo upload, verification and matches
        // screens.
        if(!(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) &&
                !(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) &&
                !(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is RequestAndMatchTabFragment)){
            supportActionBar!!.show()
        }
        // On the main tabs the tab bar is made visible and view pager paging is set off.
        if(supportFragmentManager.findFragmentById(R.id.id_frame_auth) is MainTabFragment){
            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment).genieTab?.visibility = View.VISIBLE
            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as MainTabFragment).mCustomViewPager?.setPagingEnabled(false)
        }
        // Below Android 11 the window goes back to laying out within the screen, with the
        // fullscreen-hiding flags replaced by layout-only ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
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
        // One "Insufficient balance" dialog at a time, through showingAlert. "Buy Coins" adds
        // BuyCreditsFragment on top of id_frame_auth, without replacing anything and without a
        // back stack entry.
        if (!showingAlert) {
            showingAlert = true
            val dialogFragment = BasicAlertDialog(object: KismetRequestAdapter.ConfirmationClickListener{
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val buyCreditsFragment = BuyCreditsFragment()

                    supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, buyCreditsFragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val args = Bundle()
            args.putString("message", "You do not have enough coins.")
            args.putString("button_text", "Buy Coins")
            args.putString("show_image", "true")
            args.putString("title", "Insufficient balance")
            dialogFragment.arguments = args

            try {
                dialogFragment.show(supportFragmentManager, "")

            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCredits(listener: FragmentRemovedListener) {
        if (!showingAlert) {
            showingAlert = true
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    // This variant hands listener to BuyCreditsFragment.
                    val fragment = BuyCreditsFragment(listener)
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog.arguments = bundle
            try {
                dialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }


    fun showNotEnoughCredits(message: String) {
        if (!showingAlert) {
            showingAlert = true
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            // Same dialog as above, with the caller's message as its text.
            bundle.putString("message", message)
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog.arguments = bundle
            try {
                dialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCredits(message: String, containsToolbar: Boolean) {
        if (!showingAlert) {
            showingAlert = true
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    val args = Bundle()
                    // The toolbar argument tells BuyCreditsFragment whether the screen has a
                    // toolbar.
                    args.putBoolean("toolbar", containsToolbar)
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog.arguments = bundle
            try {
                dialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCredits(containsToolbar: Boolean) {
        if (!showingAlert) {
            showingAlert = true
            var dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    val args = Bundle()
                    args.putBoolean("toolbar", containsToolbar)
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog.arguments = bundle
            try {
                dialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCreditsFromWish() {
        // Pauses WishFragment's shake listener while coins are bought and resumes it from the
        // fragment's removal callback. toolbar is set to the opposite of
        // WishFragment.isFullScreen.
        if (!showingAlert) {
            showingAlert = true
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false

                    val fragment = BuyCreditsFragment { removed ->
                        if (WishFragment.mShaker != null)
                            WishFragment.mShaker!!.resume()
                    }
                    val bundle = Bundle()

                    bundle.putBoolean("toolbar", !WishFragment.isFullScreen)
                    fragment.arguments = bundle

                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                    if (WishFragment.mShaker != null)
                        WishFragment.mShaker!!.pause()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog.arguments = bundle
            try {
                dialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun getScreenJammerHandler(): Handler {
        return screenJammerHandler
    }

    fun setScreenJammerHandler(screenJammerHandler: Handler) {
        // Replacing the handler does not cancel callbacks already pending on the old one.
        this.screenJammerHandler = screenJammerHandler
    }

    fun disableAllActions() {
        // The window ignores touches until the re-enable runs: 1500 ms here plus 100 ms in
        // enableAllActions, about 1.6 s in all. A second call cancels the pending re-enable and
        // starts the 1500 ms over.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        screenJammerHandler.removeCallbacksAndMessages(null)
        screenJammerHandler.postDelayed(Runnable {
            enableAllActions()
        }, 1500)

    }

    fun enableAllActions() {
        // Lifts the block after 100 ms and cancels any timer pending from disableAllActions; an
        // error, such as from a destroyed window, is ignored.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                try {
                    screenJammerHandler.removeCallbacksAndMessages(null);window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } catch (e: Exception) {
            }
        }, 100)
    }

    /*Keeps an open socket as it is and connects it only if it dropped, before the shake emit*/
    fun konnectApiCall() {
        // The shared socket must be non-null here; an open socket is left untouched.
        if (!socket!!.connected()) {
            socket!!.connect()
        }
    }

    /*Clears the stored session, keeping a few device-level prefs, and restarts at the splash screen*/
    @kotlin.jvm.Synchronized
    fun handleForceLogout() {
        // @Synchronized locks on this activity, so two threads can't run the wipe at once. The
        // advertising service is asked to stop even when the user turns out not to be logged in.
        if (isMyServiceRunning(applicationContext)) {
            MainActivity().stopAdvertisingService(applicationContext)
        }

        val prefMan = PrefManager.getInstance(applicationContext)!!
        // Only a logged-in session is wiped; otherwise the method returns after the service stop.
        if (!prefMan.getPreference("LOGGED_IN", false))
            return

        // These five values survive the wipe and are written back right after it.
        val x_auth = prefMan.getPreference<String>("x-auth")
        val deviceToken = prefMan.getPreference("DEVICE_TOKEN", "")
        val fbToken = prefMan.getPreference("FB_ACCESS_TOKEN", "abcde")
        val wispCompleted = prefMan.getPreference("WISH_INTRO_COMPLETED", false)
        val kismetCompleted = prefMan.getPreference("KISMET_INTRO_COMPLETED", false)
        val showCaseTime = prefMan.getPreference("KISMET_LAST_SHOWCASE_TIME", 0L)
        prefMan.deleteAllPreference()

        prefMan.savePreference("KISMET_LAST_SHOWCASE_TIME", showCaseTime)
        prefMan.savePreference("FB_ACCESS_TOKEN", fbToken)
        prefMan.savePreference("DEVICE_TOKEN", deviceToken)
        prefMan.savePreference("WISH_INTRO_COMPLETED", wispCompleted)
        prefMan.savePreference("KISMET_INTRO_COMPLETED", kismetCompleted)
        /*Reroute to splashActivity*/
        val intent = Intent(this, SplashActivity::class.java)
        // The three flags start SplashActivity in a new task with the old task cleared, so this
        // activity doesn't remain behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    fun showGenericPopup(title: String, body: String, footer: String) {
        // Shows GenericPopup with title, body and footer; a failure to show is ignored.
        val popup = GenericPopup()
        val args = Bundle()
        args.putString("title", title)
        args.putString("body", body)
        args.putString("footer", footer)
        popup.arguments = args

        try {
            popup.show(supportFragmentManager, "")
        } catch (e: Exception) {
        }

    }

    /**
     * Loads an HTML popup by POSTing a form to url in a WebView that MyWebViewClient shows once
     * the page has finished. Every key of reqObj, which must contain "id", is URL-encoded as
     * key=value&, followed by popupid, Authorization ("Bearer" plus x-auth), key (_ID) and userID.
     * For example {"id":"7","a":"b c"} gives a body that begins id=7&a=b+c&popupid=7; key order
     * follows the JSONObject's iteration.
     */
    fun showHTMLAlert(reqObj: JSONObject, url: String) {

        val webview = WebView(applicationContext)
        webview.setInitialScale(1)
        webview.settings.setLoadWithOverviewMode(true)
        webview.settings.setUseWideViewPort(true)
        webview.settings.javaScriptEnabled = true
        // JavaScript is on, and PromotionsAdapter's interface is exposed as "android", which
        // MyWebViewClient calls after each page.
        webview.addJavascriptInterface(PromotionsAdapter.MyJavaScriptInterface(), "android")
        webview.webViewClient = MyWebViewClient(1, this@MainActivity)
        runOnUiThread {
            val it = reqObj.keys()
            var data = ""
            while (it.hasNext()) {
                val key = it.next() as String
                val value = reqObj.getString(key)
                data += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&"
            }
            val popID = reqObj.getString("id")
            val authKey = prefManager.getPreference("x-auth", "")
            val geniekey = prefManager.getPreference("_ID", "")
            val userID = prefManager.getPreference<String>("USER_ID")
            val postDataString = data + "popupid=" + URLEncoder.encode(popID, "UTF-8") + "&Authorization=" + URLEncoder.encode("Bearer " + authKey, "UTF-8") + "&key=" + URLEncoder.encode(geniekey, "UTF-8") + "&userID=" + URLEncoder.encode(userID.toString(), "UTF-8")
            webview.postUrl(url, EncodingUtils.getBytes(postDataString, "BASE64"))
        }
    }

    /*Checks prefs to show the tab fragment or not*/
    fun checkCreditFragment(fragmentName: String, bundle: Bundle, fragment: Fragment, addTobackStack: Boolean, tag: String, isAddingFrag: Boolean) {
        // pay_as_you_go and subscriptions come from purchaseOptions in callNewStatus. Both true:
        // CreditTabFragment with FRAG=fragmentName. Pay-as-you-go only: the given fragment with
        // the bundle. Subscriptions only: CreditTabFragment with FRAG "GENIE". Neither: nothing is
        // shown. isAddingFrag picks add over replace, and addTobackStack adds an entry under tag.
        val joinKismet = prefManager.getPreference("pay_as_you_go", false)
        val subscriptionScreen = prefManager.getPreference("subscriptions", false)
        val defaultCredits = prefManager.getPreference("default_purchase_screen", "")
        val transaction: FragmentTransaction
        if (joinKismet && subscriptionScreen) {
            val creditTabFragment = CreditTabFragment { }
            bundle.putString("FRAG", fragmentName)
            creditTabFragment.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, creditTabFragment)
            else
                transaction.replace(R.id.id_frame_auth, creditTabFragment)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()
        } else if (joinKismet && !subscriptionScreen) {
            fragment.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, fragment)
            else
                transaction.replace(R.id.id_frame_auth, fragment)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        } else if (!joinKismet && subscriptionScreen) {
            val creditTabFragment = CreditTabFragment { }
            bundle.putString("FRAG", "GENIE")
            creditTabFragment.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, creditTabFragment)
            else
                transaction.replace(R.id.id_frame_auth, creditTabFragment)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        }
    }


    /*Checks prefs to show the tab fragment or not*/
    fun checkQJumpCreditFragment(fragmentName: String, bundle: Bundle, fragment: Fragment, addTobackStack: Boolean, tag: String, isAddingFrag: Boolean) {
        // "QJUMP_SUBS" always opens CreditTabFragment with that name; other names follow the same
        // table as checkCreditFragment but read the _qjump flags.
        val joinKismet = prefManager.getPreference("pay_as_you_go_qjump", false)
        val subscriptionScreen = prefManager.getPreference("subscriptions_qjump", false)
        val defaultCredits = prefManager.getPreference("default_purchase_screen_qjump", "")
        val transaction: FragmentTransaction
        if (fragmentName.equals("QJUMP_SUBS")) {

            val creditTabFragment = CreditTabFragment { }
            bundle.putString("FRAG", fragmentName)
            creditTabFragment.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, creditTabFragment)
            else
                transaction.replace(R.id.id_frame_auth, creditTabFragment)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        } else {
            if (joinKismet && subscriptionScreen) {
                val creditTabFragment = CreditTabFragment { }
                bundle.putString("FRAG", fragmentName)
                creditTabFragment.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, creditTabFragment)
                else
                    transaction.replace(R.id.id_frame_auth, creditTabFragment)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()

            } else if (joinKismet && !subscriptionScreen) {

                fragment.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, fragment)
                else
                    transaction.replace(R.id.id_frame_auth, fragment)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()
            } else if (!joinKismet && subscriptionScreen) {
                val creditTabFragment = CreditTabFragment { }
                bundle.putString("FRAG", "GENIE")
                creditTabFragment.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, creditTabFragment)
                else
                    transaction.replace(R.id.id_frame_auth, creditTabFragment)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()
            }
        }
    }


    interface AnimInAdapter {
        /**
         * Lets an adapter ask its host to animate the item at pos.
         */
        fun callAnim(pos: Int)
    }

    override fun onInstaError(errorString: String) {
    }

    override fun onNewLocationAvailable(location: LocationProvider.GPSCoordinates) {
    }


    interface ApicallViaAdapter {
        /**
         * Lets an adapter ask its host to call the API for pos, and to hand back the animated
         * UserModel.
         */
        fun callApi(pos: Int)
        fun animResponse(pos: Int, item: UserModel)
    }

    /**
     * Counts finished pages in the shared PromotionsAdapter.pageLoaded and dismisses the progress
     * dialog once the counter reaches count; with count 1, the first finished page dismisses it.
     */
    class MyWebViewClient(var count: Int, var mContext: AppCompatActivity) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Calls onUrlChange on the "android" JavaScript interface with the page's current
            // address, then makes the WebView visible.
            view.loadUrl("javascript:window.android.onUrlChange(window.location.href);")
            view.visibility = View.VISIBLE
            PromotionsAdapter.pageLoaded++
            if(PromotionsAdapter.pageLoaded >= count){
                ProgressDialogUtils.dismissDialog(mContext)
            }
            // Only when the context is MainActivity is the loaded page shown in its alert dialog and
            // the delayed re-check scheduled, which runs the same dismissal test 1000 ms later.
            if(mContext is MainActivity){
                val client = this
                mContext.runOnUiThread {
                    var mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post(WebViewAlertRunnable(view, client))
                    // Re-check the loaded pages once the page has settled
                    mainHandler.postDelayed(object : Runnable {
                        override fun run() {
                            view.visibility = View.VISIBLE
                            if (PromotionsAdapter.pageLoaded >= client.count) {
                                ProgressDialogUtils.dismissDialog(client.mContext)
                            }
                        }
                    }, 1000)
                }
            }
        }
    }
    /**
     * Catches the redirect to InstagramApp.mCallbackUrl and hands the code to instaObj instead of
     * loading the page. The URL is split at "=", and the second part loses its last two
     * characters, so "...?code=abc123xy" passes "abc123". The URL must contain "=", or parts[1]
     * throws. Other URLs load normally.
     */
    private inner class OAuthWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.startsWith(InstagramApp.mCallbackUrl)) {
                val parts =
                    url.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                instaObj!!.getAccessToken(parts[1].substring(0, parts[1].length - 2))
                true
            } else false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }


}

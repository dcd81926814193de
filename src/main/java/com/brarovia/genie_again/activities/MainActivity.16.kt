package com.brarovia.genie_again.activities

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.models.SubscriptionStatus
import com.brarovia.genie_again.promotion.adapters.PromotionsAdapter
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.github.nkzawa.socketio.client.Socket
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Companion helpers that send swipes, check subscriptions and manage shared state,
// plus the web view clients used for the promotion page and the Instagram OAuth flow.
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {
    private var instaObj: InstagramApp? = null

    companion object {

        var fetchingRegularLocation: Boolean = false
        /**
         * Fades from opaque to invisible over 700 ms and back again, a 1400 ms cycle. It repeats
         * until the view's animation is cleared.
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
         * The caller chooses the urgent flag here. The other overload always sends urgent as true
         * and reports back through SwipesSent.
         */
        fun sendMySwipesToServer(context: Context, urgent: Boolean){
            val prefObject = PrefManager.getInstance(context)
            // Nothing is sent unless the user is logged in and has a non-empty user id.
            if(!prefObject.getPreference("LOGGED_IN", false)) return
                val userId:String = prefObject.getPreference("USER_ID","")
            if(userId == "") return
                val tokenValue = "Bearer " + prefObject.getPreference("x-auth").toString()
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
            // Unmuting wins over muting. Every occurrence of an unmuted id is removed before the
            // list is sent, so an id in both lists is not sent as blocked.
            blockedUserIds.removeAll(unmutedUserIds)
            val params = JSONObject().apply {
                put("userID",userId)
                put("urgent",urgent)
                // Each preference holds a JSON array string, and a missing or blank one is sent as
                // []. A malformed stored value makes JSONArray throw JSONException before anything
                // is sent.
                put("LeftSwipeTo", if(!leftSwipedUserIds.isNullOrBlank()) JSONArray(leftSwipedUserIds) else JSONArray())
                put("RightSwipeTo", if(!rightSwipedUserIds.isNullOrBlank()) JSONArray(rightSwipedUserIds) else JSONArray())
                put("WishRightSwipeTo", if(!jWishRightSwipedUserIds.isNullOrBlank()) JSONArray(jWishRightSwipedUserIds) else JSONArray())
                put("WishAutoLeftSwipeTo", if(!jWishAutoLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishAutoLeftSwipedUserIds) else JSONArray())
                put("WishLeftSwipeTo", if(!jWishLeftSwipedUserIds.isNullOrBlank()) JSONArray(jWishLeftSwipedUserIds) else JSONArray())
                put("WishLapsesTo", if(!jWishLapsedUserIds.isNullOrBlank()) JSONArray(jWishLapsedUserIds) else JSONArray())
                put("WishCrushRequestTo", if(!jWishCrushRequestUserIds.isNullOrBlank()) JSONArray(jWishCrushRequestUserIds) else JSONArray())
                put("blocked_ids", if(blockedUserIds.isNotEmpty()) JSONArray(blockedUserIds) else JSONArray())
                put("unblocked_ids", if(blockedUserIds.isNotEmpty()) JSONArray(blockedUserIds) else JSONArray())
                put("already_actioned", if(WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())
                val jWishViewUserIds:String = prefObject.getPreference("WISH_VIEW_USERS", "")
                put("screen_view_data", if(jWishViewUserIds.isNotEmpty()) JSONArray(jWishViewUserIds) else JSONArray())
            }
            val updateSwipesSent =
                Server(
                    "https://prod.matchapp.example/v1/swipe/sendSwipes",
                    object : OnResponseEventListner {
                        override fun onResponse(s: String) {
                            Handler(Looper.getMainLooper()).post(Runnable {
                                val obj = JSONObject(s)
                            })
                        }
                        override fun onError(volleyError: VolleyError) {
                        }
                    }, context
                )
            updateSwipesSent.callAPI(tokenValue, params)
        }
        /**
         * JSONException escapes to the caller when a stored swipe list is not valid JSON.
         */
        @Throws(JSONException::class)
        fun sendMySwipesToServer(context:Context, swipesSent: SwipesSent?){
            val prefObject = PrefManager.getInstance(context)
            if(!prefObject.getPreference("LOGGED_IN", false)) return
            val userId:String = prefObject.getPreference("USER_ID","")
            if(userId == "") return
            val tokenValue = "Bearer " + prefObject.getPreference("x-auth").toString()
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
                put("unblocked_ids", if(blockedUserIds.isNotEmpty()) JSONArray(blockedUserIds) else JSONArray())
                put("already_actioned", if(WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())
                // Unlike the other overload, a blank or missing value here is treated the same as
                // an absent one.
                val jWishViewUserIds:String? = prefObject.getPreference("WISH_VIEW_USERS")
                put("screen_view_data", if(!jWishViewUserIds.isNullOrBlank()) JSONArray(jWishViewUserIds) else JSONArray())
            }
            val updateSwipesSent =
                Server(
                    "https://prod.matchapp.example/v1/swipe/sendSwipes",
                    object : OnResponseEventListner {
                        override fun onResponse(s: String) {
                            Handler(Looper.getMainLooper()).post(Runnable {
                                val obj = JSONObject(s)
                                // The callback runs on the main thread, and only after the
                                // response body parses as a JSON object. On a network error it is
                                // never called.
                                swipesSent?.onSwipesSent()
                            })
                        }

                        override fun onError(volleyError: VolleyError) {
                        }
                    }, context
                )
            updateSwipesSent.callAPI(tokenValue, params)
        }
        fun checkSubsActive(context: Context): Boolean{
            val prefObject = PrefManager.getInstance(context)
            var jSubscribedItem: String? = prefObject.getPreference("SUBSCRIBED_ITEM", "")
            // A stored literal "null" is treated like no value. Gson returns null for a null or
            // empty string, so the method then returns false.
            if(jSubscribedItem == "null")
                jSubscribedItem = null
            val listType = object : TypeToken<SubscriptionStatus>() {}.type
            val subscriptionStatus: SubscriptionStatus? = Gson().fromJson(jSubscribedItem,listType)
            // Any status with a non-blank product_id counts as active. No other field of
            // SubscriptionStatus is checked.
            if(subscriptionStatus != null && !subscriptionStatus.product_id.isNullOrBlank()){
                return true
            }
            return false
        }
        fun isMyServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service. On newer Android versions only this
            // app's own services are listed, which still covers AdvertiseDeviceService.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (AdvertiseDeviceService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns at once. The load is queued on the main looper and only fills Glide's cache;
         * nothing is displayed.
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
        var socket: Socket? = null
        var verifyYourselfFragment: VerifyYourselfFragment?=null

        /**
         * These are shared across the whole process. While kismetFragment is null, addPeer and
         * refresh do nothing.
         */
        var kismetFragment: KismetFragment?=null
        fun addPeer(obj: JSONObject){
            kismetFragment?.addUser(obj)
        }
        fun refresh(){
            kismetFragment?.clearAllImages()
        }
    }

    /**
     * count is how many finished pages, summed across all instances, are needed before the
     * progress dialog is dismissed.
     */
    class MyWebViewClient(var count: Int, var mContext: AppCompatActivity) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // This only takes effect if the page has an object exposed to JavaScript under the
            // name "android".
            view.loadUrl("javascript:window.android.onUrlChange(window.location.href);")
            view.visibility = View.VISIBLE
            // pageLoaded is shared by every MyWebViewClient. With count 3 the dialog is dismissed
            // when the third page finishes, and each later page dismisses it again.
            PromotionsAdapter.pageLoaded++
            if(PromotionsAdapter.pageLoaded >= count){
                ProgressDialogUtils.dismissDialog(mContext)
            }
            // The delayed re-check is scheduled only when the context is MainActivity, and it runs
            // the same dismissal test 1000 ms later.
            if(mContext is MainActivity){
                val client = this
                (mContext as MainActivity).runOnUiThread {
                    var mainHandler = Handler(Looper.getMainLooper())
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
    private inner class OAuthWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true keeps the web view from loading the callback URL and hands the code
            // to the token exchange. Any other URL returns false and loads normally.
            return if (url.startsWith(InstagramApp.mCallbackUrl)) {
                val parts =
                    url.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The part between the first and second "=" has its last two characters dropped,
                // so "...?code=abc12#_" gives "abc12". A URL with no "=" after the callback prefix
                // has no parts[1].
                instaObj!!.getAccessToken(parts[1].substring(0, parts[1].length - 2))
                true
            } else false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}

package com.brarovia.genie_again.activities

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.PurchasedItem
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.giphy.sdk.analytics.GiphyPingbacks
import com.github.nkzawa.socketio.client.Socket
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    /**
     * Companion fields are shared by every MainActivity instance, so the socket and these flags
     * outlive a single activity and are read across instances.
     */
    companion object {
        var socket: Socket? = null
        /**
         * When true, onPause does not send the offline status.
         */
        var goingToConversation = false
        /**
         * When true, onStop skips sending swipes to the server.
         */
        var getSuggestionInProgress = false
    }
    lateinit var prefManager: PrefManager
    var emailAlertDialog: EnterEmailDialog? = null

    var showingAnotherPopup = false

    /**
     * Returns without saving anything if "credits" is absent. Keys guarded by has() are optional,
     * but every key read in a bare run block must be present: getString throws JSONException on a
     * missing key. Preferences saved before the throw are kept, and the ones after it are not
     * written.
     */
    @Throws(JSONException::class)
    fun saveCredits(prefManager: PrefManager, settingsObj: JSONObject) {
        if (!settingsObj.has("credits")) return
        val creditsObj = settingsObj.getJSONObject("credits")

        // getString also turns numeric JSON values into strings, so every credit preference is
        // stored as text.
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
        // Server key "history" is stored under a different local name, "history_charge_list". The
        // same renaming applies to hide_my_profile_in_wish, advanced_filters, visibility and hazy
        // below.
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
        // Same server value as "allmatch_delay" above, also stored under a second name. Unlike
        // that guarded copy, this read throws if the key is missing.
        run {
            val preferenceName = "allmatch_delay_credits"
            val preferenceValue = creditsObj.getString("allmatch_delay")
            prefManager.savePreference(preferenceName, preferenceValue)
        }
        // Second copy of "all_gender_request", read without a has() guard.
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
        // Skipped while moving into a conversation, so the user does not appear offline during
        // that transition.
        if (!goingToConversation) {
            val userId = prefManager.getPreference("USER_ID", "")
            // An empty USER_ID means no logged-in user, so no status is sent. toLong throws
            // NumberFormatException if the stored id is not numeric.
            if (userId != "") {
                val jsonParam = JSONObject()
                jsonParam.put("userID", userId.toLong())
                jsonParam.put("status", false)
                // Does nothing if no socket has been assigned yet.
                socket?.emit("chat-online-status", jsonParam)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ProgressDialogUtils.dismissDialog(null)
        // Swipes are not synced while a suggestion fetch is running.
        if (!getSuggestionInProgress)
            sendMySwipesToServer(applicationContext, false)
    }

    fun callNewStatusTemp(status: Boolean) {
        // Nothing is sent unless the user is logged in and has a stored id.
        if (!prefManager.getPreference("LOGGED_IN", false)) {
            return
        }
        val userId = prefManager.getPreference("USER_ID", "")
        if (userId == "") return

        val authToken = "Bearer ${prefManager.getPreference("x-auth")}"

        // Order is longitude then latitude, the GeoJSON Point order. Missing values default to
        // "0", giving [0.0, 0.0]. A non-numeric stored value makes toFloat throw.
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
        // If the package name is not found, the request is still sent, just without "version".
        try {
            val pInfo = packageManager?.getPackageInfo(packageName, 0)
            jsonParam.put("version", pInfo!!.versionName)
        } catch (e: PackageManager.NameNotFoundException) {

        }

        Server("https://prod.backend.example/v1/swipe/allnewstatuses", object : OnResponseEventListner {
            override fun onResponse(response: JSONObject) {
                // Any JSON response, whatever its content, leads to the logout below.
                if (isMyServiceRunning(applicationContext)) {
                    MainActivity().stopAdvertisingService(this@MainActivity)
                }
                val prefManager = PrefManager.getInstance(this@MainActivity)
                val accessToken = prefManager.getPreference("x-auth") as String?
                val deviceToken = prefManager.getPreference("DEVICE_TOKEN", "")
                MainActivity().logoutFromSever("Bearer $accessToken", object : OnResponseEventListner {
                    override fun onResponse(response: JSONObject) {
                        // keep the device token after the server logout
                        prefManager.savePreference("DEVICE_TOKEN", deviceToken)
                    }

                    override fun onResponse(jsonArray: JSONArray) {}

                    override fun onError(errorString: String) {}

                }, this@MainActivity)
            }

            override fun onResponse(jsonArray: JSONArray) {}

            override fun onError(errorString: String) {}

        }, this).callAPI(authToken, jsonParam)
    }

    @Throws(JSONException::class)
    fun updatePurchasedItemToServer() {
        // The queue defaults to "[]". Gson returns null for empty input, which the elvis operator
        // maps to an empty list, so nothing is sent in that case.
        val itemsStr = prefManager.getPreference("PURCHASED_ITEM", "[]")
        val listType = object : TypeToken<List<JsonElement?>?>() {}.type
        val list = Gson().fromJson<List<JsonElement>>(itemsStr, listType) ?: emptyList()
        if (list.isNotEmpty()) {
            val params = JSONObject()
            params.put("userID", prefManager.getPreference("USER_ID", ""))
            // The stored string is sent as-is, as a JSONArray, rather than the Gson-parsed list.
            params.put("purchases", JSONArray(itemsStr))
            val server = Server("https://prod.backend.example/v1/credits/purchaseBulk", object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    val statusCode = response.getString("statusCode")
                    // The local queue is cleared only on statusCode "100". On any other code or an
                    // error, the items stay stored and are sent again on the next call.
                    when (statusCode) {
                        "100" -> {
                            // The balance is taken from the server reply, not computed locally.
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
        // A null or empty stored value gives an empty list, and then no request is made.
        val list: List<PurchasedItem> = Gson().fromJson<List<PurchasedItem>?>(subsItemsStr, listType) ?: emptyList()
        if (list.isNotEmpty()) {
            // Only the first queued subscription is sent per call.
            val purchasedItem = list[0]
            val params = JSONObject()
            params.put("userID", prefManager.getPreference("USER_ID", ""))
            params.put("product_id", purchasedItem.product_id)
            params.put("receipt", purchasedItem.receipt)
            params.put("transactionId", purchasedItem.transactionId)
            val server = Server("https://prod.backend.example/v1/subscription/purchaseAndroid", object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    // Any JSON response clears the whole stored list, not just the entry that was
                    // sent.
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

        // The Play review API does not report whether a review was actually left, so the
        // completion result carries nothing to act on.
        val flow = manager.launchReviewFlow(this as Activity, reviewInfo)
        flow.addOnCompleteListener { _ ->

        }
    }
}

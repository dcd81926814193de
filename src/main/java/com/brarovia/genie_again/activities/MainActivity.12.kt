package com.brarovia.genie_again.activities

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.brarovia.genie_again.fragments.dialogs.UpgradeAppAlertDialog
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.interfaces.UpdateVisibilityIcon
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.giphy.sdk.analytics.GiphyPingbacks
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the navigation drawer and keeps its badges, dots and popups in step with the status reply
 * from the server. It also takes location, Instagram and sign-up callbacks.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback,
    OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    /**
     * Nullable so a screen can detach. Every use goes through a null check or a safe call, so
     * updates are dropped while no listener is set.
     */
    var updateCount: UpdateCount? = null
    var updateIcon: UpdateVisibilityIcon? = null
    lateinit var prefManager: PrefManager


    /**
     * Posts the current status to the server and applies the reply to stored preferences,
     * badges, alerts and popups.
     */
    fun callNewStatus(status: Boolean, isCheckLogin:Boolean) {


        // When the popup blocker preference is on, no request is sent at all, so none of the
        // stored flags below are refreshed.
        if (!prefManager.getPreference("POPUP_BLOCKER", false)) {
            // With isCheckLogin false the status is sent even before login. With it true, a
            // logged-out user sends nothing.
            if (!isCheckLogin || prefManager.getPreference("LOGGED_IN", false)) {
                val userId = prefManager.getPreference("USER_ID", "")
                // An empty stored user id means no request is made. The empty string is also the
                // default when the key was never saved.
                if (userId != "") {
                    val xauth = "Bearer " + prefManager.getPreference("x-auth")
                    // The coordinates go longitude first, then latitude, which is the GeoJSON
                    // Point order. Stored values are strings, so a non-numeric value makes toFloat
                    // throw. The default "0" gives 0.0.
                    val location = JSONArray()
                    location.put(prefManager.getPreference("long", "0").toFloat())
                    location.put(prefManager.getPreference("lat", "0").toFloat())
                    val jsonData = JSONObject()
                    val jsonDataAll = JSONObject()
                    jsonDataAll.put("coordinates", location)
                    jsonDataAll.put("type", "Point")
                    jsonData.put("userId", userId)
                    jsonData.put("status", status)

                    // The current system notification setting is read on every call, so the server
                    // sees changes made outside the app.
                    val isNotificationEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

                    jsonData.put("allowNotifications", isNotificationEnabled)

                    // Fetch counters are only reported for a logged-in user, even when
                    // isCheckLogin is false.
                    if(prefManager.getPreference("LOGGED_IN", false)) {
                        jsonData.put("free_wish_fetch", prefManager.getPreference("FREE_FETCHES_COUNT", 0))
                        jsonData.put("paid_wish_fetch", prefManager.getPreference("PURCHASED_FETCHES_COUNT", 0))
                    }
                    // If the package lookup fails, both version and platform are left out of the
                    // request, not just the version.
                    try {
                        val pInfo: PackageInfo =
                            packageManager.getPackageInfo(packageName, 0)
                        jsonData.put("version", pInfo.versionName)
                        jsonData.put("platform", "Android")
                    } catch (e : PackageManager.NameNotFoundException){}

                    jsonData.put("api_version", "v2")

                    val host = "https://api.dating-app.example/v1/swipe/allnewstatuses"
                    // Error replies and array replies are ignored, so a failed call leaves every
                    // stored preference as it was.
                    val asyncJsonObject = Server(host, object : OnResponseEventListner {
                        override fun onError(errorString: String) {}
                        override fun onResponse(jsonArray: JSONArray) {}

                        // Most keys read with getBoolean, getInt, getLong or getString without a
                        // has() check are required. A missing one throws JSONException and stops
                        // the handler, so the steps after it do not run.
                        override fun onResponse(`object`: JSONObject) {

                            // Inside qjump every field is required except available_qjump.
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

                                // available_qjump stays 0 when the key is absent or holds the
                                // literal text "null".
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

                                // Notified only after all qjump values are saved, so the listener
                                // reads the new state.
                                if(updateCount != null) updateCount!!.updateQJumpStatus()
                            }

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

                                // The badge text is the server's value as given. Zero or a
                                // negative count hides the badge.
                                if(newMatchesCount > 0){
                                    binding.appBarMain.matchesCount.setText(matchCounts.getString("my_turns_new_matches"))
                                    binding.appBarMain.matchesCount.visibility = View.VISIBLE
                                } else {
                                    binding.appBarMain.matchesCount.visibility = View.GONE
                                }
                            } else {
                                // A reply without match_counts hides the badge, so a stale count
                                // never stays on screen.
                                binding.appBarMain.matchesCount.visibility = View.GONE
                            }


                            // The allowed crush count is kept only while the free flag is true.
                            // Otherwise it is reset to 0.
                            if(`object`.has("is_free_crush_on_without_subscription_count") && `object`.getBoolean("is_free_crush_on_without_subscription_count")){
                                prefManager.savePreference("crush_request_allowed_without_subscription", `object`.getInt("crush_request_allowed_without_subscription"))
                                prefManager.savePreference("is_free_crush_on_without_subscription_count", `object`.getBoolean("is_free_crush_on_without_subscription_count"))
                            } else {
                                prefManager.savePreference("crush_request_allowed_without_subscription", 0)
                                prefManager.savePreference("is_free_crush_on_without_subscription_count", `object`.getBoolean("is_free_crush_on_without_subscription_count") )
                            }

                            prefManager.savePreference("SUBSCRIBED_ITEM", `object`.getString("subscriptions_status"))

                            if (`object`.has("history_blink")) prefManager.savePreference("HISTORY_BLINK", `object`.getBoolean("history_blink"))


                            // subscription_active turns false when the object is missing or its
                            // subscription flag is false. crush_request_allowed and crushRenewTime
                            // are left as they were in that case.
                            if (`object`.has("subscriptions_status")) {
                                val subsObj = `object`.getJSONObject("subscriptions_status")
                                if (subsObj.getBoolean("subscription")) {
                                    val reqAllowed = subsObj.getInt("crush_request_allowed")
                                    val renewTime = subsObj.getString("crush_renew_time")
                                    prefManager.savePreference("crush_request_allowed", reqAllowed)
                                    prefManager.savePreference("crushRenewTime", renewTime)
                                    prefManager.savePreference("subscription_active", true)
                                } else  prefManager.savePreference("subscription_active", false)

                            } else  prefManager.savePreference("subscription_active", false)

                            prefManager.savePreference("others_opinions_viewable", `object`.getBoolean("others_opinions_viewable"))
                            prefManager.savePreference("my_opinions_filled", `object`.getString("my_opinions_filled"))
                            prefManager.savePreference("is_fb_login_enabled", `object`.getBoolean("is_fb_login_enabled"))
                            prefManager.savePreference("is_fb_upload_enabled", `object`.getBoolean("is_fb_upload_enabled"))
                            prefManager.savePreference("is_insta_upload_enabled", `object`.getBoolean("is_insta_upload_enabled"))
                            prefManager.savePreference("is_insta_connect_enabled", `object`.getBoolean("is_insta_connect_enabled"))

                            // after_swipe comes as a string and is converted with toInt. Text that
                            // is not a number throws NumberFormatException.
                            if (`object`.has("friend_alert")) {
                                val after_swipe = `object`.getJSONObject("friend_alert").getString("after_swipe")
                                setShowReferFriendAlert(true)
                                setShowReferFriendAlertAfterSwipes(after_swipe.toInt())

                                prefManager.savePreference("REFER_MESSAGE", `object`.getJSONObject("friend_alert").getString("header"))
                                prefManager.savePreference("REFER_CODE", `object`.getJSONObject("friend_alert").getString("body"))
                                if(`object`.getJSONObject("friend_alert").has("amount")) {
                                    prefManager.savePreference("AMOUNT",`object`.getJSONObject("friend_alert").getString("amount"))
                                }
                            }

                            // Unlike friend_alert, whether this popup shows depends on show_popup,
                            // not just on the key being present.
                            if (`object`.has("coins_popup")) {
                                val after_swipes = `object`.getJSONObject("coins_popup").getString("after_swipes")
                                setShowCoinsAlert(`object`.getJSONObject("coins_popup").getBoolean("show_popup"))
                                setShowCoinsAlertAfterSwipes(after_swipes.toInt())
                                prefManager.savePreference("COINS_ALERT_MESSAGE", `object`.getJSONObject("coins_popup").getString("message"))
                                prefManager.savePreference("COINS_EXPIRY", `object`.getJSONObject("coins_popup").getString("expiry"))
                                prefManager.savePreference("SHOW_EXPIRY", `object`.getJSONObject("coins_popup").getBoolean("show_expiry"))
                            }

                            // is_whats_new becomes true only when both whats_new_flag is true and
                            // whats_new is present. The update dialogs below read it, so this step
                            // must run before them.
                            if(`object`.has("whats_new_flag") && `object`.getBoolean("whats_new_flag"))
                                if(`object`.has("whats_new")) {
                                    val whatsNew = `object`.getJSONObject("whats_new").getString("body")
                                    prefManager.savePreference("whats_new", whatsNew)
                                    prefManager.savePreference("is_whats_new", true)
                                } else prefManager.savePreference("is_whats_new", false)
                            else prefManager.savePreference("is_whats_new", false)

                            if(`object`.has("adv_filters_alert") ) {
                                prefManager.savePreference("ADVNCD_FILTER_ALERT", true)
                                val after_swipe = `object`.getJSONObject("adv_filters_alert").getString("after_swipe")
                                setShowAdvancedFilterAlert(true)
                                setShowAdvancedFilterAlertAfterSwipes(after_swipe.toInt())
                                prefManager.savePreference("ADVNCD_FILTER_ALERT_SHOW_AFTER", after_swipe)
                            }

                            if(`object`.has("adv_filters_free_alert") ) {
                                val after_swipe = `object`.getJSONObject("adv_filters_free_alert").getString("after_swipe")
                                setShowAdvancedFilterFreeAlert(true)
                                setShowAdvancedFilterAlertFreeAfterSwipes(after_swipe.toInt())
                                prefManager.savePreference("ADVNCD_FILTER_ALERT_FREE_SHOW_AFTER", after_swipe)
                            }

                            // BANNED_USER is saved even if showing the banned screen throws. This
                            // handler never sets it back to false.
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

                            // Only true is ever written here. A false or absent value leaves the
                            // earlier FETCH_VIDEOS unchanged.
                            if(`object`.has("fetch_videos") )
                                if(`object`.getBoolean("fetch_videos") )
                                    prefManager.savePreference("FETCH_VIDEOS", `object`.getBoolean("fetch_videos"))

                            if(`object`.has("rl_screen_alert") )
                                prefManager.savePreference("rl_screen_alert", `object`.getBoolean("rl_screen_alert"))

                            if(`object`.has("click_here_alert") )
                                if(`object`.getJSONObject("click_here_alert").getBoolean("show")){
                                    val after_swipe = `object`.getJSONObject("click_here_alert").getString("after_swipe")
                                    setShowClickHereAlert(true)
                                    setShowClickHereAlertAfterSwipes(after_swipe.toInt())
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
                            // Cleared on every reply that gets this far.
                            prefManager.savePreference("user_register_or_login", false)

                            if(`object`.has("update_credits"))
                                if( `object`.getBoolean("update_credits")){
                                    try{
                                        fetchCreditsFromServer()
                                    }catch (e1: Exception){}
                                }

                            if(`object`.has("alert_same_league")) {
                                prefManager.savePreference("ALERT_SAME_LEAGUE", `object`.getJSONObject("alert_same_league").getString("body"))
                            }
                            // -1 is stored when the server sends no limit.
                            if (`object`.has("max_consecutive_rs_sv")) prefManager.savePreference("max_consecutive_rs_sv", `object`.getInt("max_consecutive_rs_sv"))
                            else prefManager.savePreference("max_consecutive_rs_sv", -1)

                            if (`object`.has("max_consecutive_ls_sv")) prefManager.savePreference("max_consecutive_ls_sv", `object`.getInt("max_consecutive_ls_sv"))
                            else prefManager.savePreference("max_consecutive_ls_sv", -1)

                            // new_request, new_match, update_required, update_must and
                            // instaNeedsConnect are required keys.
                            val newRequest = `object`.getBoolean("new_request")
                            val newMatch = `object`.getBoolean("new_match")
                            val newMessages:Boolean = if (`object`.has("new_messages")) `object`.getBoolean("new_messages") else false

                            val updateRequired = `object`.getBoolean("update_required")

                            prefManager.savePreference("update_req", updateRequired)

                            val updateMust = `object`.getBoolean("update_must")
                            val mustInstaConnect = `object`.getBoolean("instaNeedsConnect")

                            // When the server asks for a reconnect, the stored Instagram user id
                            // and status are cleared and the status popup is flagged.
                            if(mustInstaConnect){
                                prefManager.savePreference("SHOW_INSTA_STATUS_POPUP", mustInstaConnect)
                                prefManager.savePreference("instaStatus", "Disconnected")
                                prefManager.savePreference("insta_user_id", "")
                                prefManager.savePreference("instaStatus", "")
                            }


                            // Defaults when a field is missing: show true, delay 0, after_swipe 0.
                            // With no email_alert at all, the swipe count becomes -1 and the alert
                            // is turned off.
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
                                setShowEmailAlert(shouldShow)

                                //Delay Key
                                val delayKey = "EVENT_EMAIL_ALERT_DELAY"
                                val delay = if (emailAlrtObj.has("delay")) emailAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                //After Swipes
                                val swipeAfterKey = "EVENT_EMAIL_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (emailAlrtObj.has("after_swipe")) emailAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                setShowEmailAlertAfterSwipes(swipeAfter)

                            } else {
                                setShowEmailAlertAfterSwipes(-1)
                                prefManager.savePreference("EVENT_EMAIL_ALERT_SHOW", false)
                                setShowEmailAlert(false)

                            }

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
                                setShowAlertOnNav(shouldShow)

                                //Delay Key
                                val delayKey = "EVENT_ALERT_DELAY"
                                val delay = if (eventAlrtObj.has("delay")) eventAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                // The delay is in milliseconds. A delay of 0 still posts to the
                                // main looper, so it runs after this handler returns. Any value
                                // below 0 schedules nothing.
                                if(delay > -1) Handler(Looper.getMainLooper()).postDelayed(CallNewStatusOnResponse1(this@MainActivity), delay.toLong())

                                //After Swipes
                                val swipeAfterKey = "EVENT_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (eventAlrtObj.has("after_swipe")) eventAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                // Without event_alert, the swipe threshold is -1 and the nav alert
                                // is switched off.
                                setShowAlertOnNavAfterSwipes(swipeAfter)

                            } else {
                                setShowAlertOnNavAfterSwipes(-1)
                                prefManager.savePreference("EVENT_ALERT_SHOW", false)
                                setShowAlertOnNav(false)

                            }

                            // Same defaults as the email alert. No delayed task is scheduled here,
                            // and the delay is only stored.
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
                                setShowCrushAlert(shouldShowAlrt)

                                //Delay Key
                                val delayKey = "EVENT_CRUSH_ALERT_DELAY"
                                val delay = if (crushAlrtObj.has("delay")) crushAlrtObj.getInt("delay") else 0
                                prefManager.savePreference(delayKey, delay)

                                //After Swipes
                                val swipeAfterKey = "EVENT_CRUSH_ALERT_AFTER_SWIPE"
                                val swipeAfter = if (crushAlrtObj.has("after_swipe")) crushAlrtObj.getInt("after_swipe") else 0
                                prefManager.savePreference(swipeAfterKey, swipeAfter)
                                setShowCrushAlertAfterSwipes(swipeAfter)

                            } else {
                                setShowCrushAlertAfterSwipes(-1)
                                prefManager.savePreference("EVENT_CRUSH_ALERT_SHOW", false)
                                setShowCrushAlert(false)

                            }

                            // Schedule the HTML popups meant for the first screen after their own delay
                            if(`object`.has("htmlpopup")){
                                val htmlPopupAry = `object`.getJSONArray("htmlpopup")
                                // Only popups with screen 0 are scheduled here. Each one is posted
                                // on its own delay in milliseconds, for example 3000 posts it
                                // three seconds later.
                                for (i in 0..htmlPopupAry.length() - 1){
                                    val htmlPopupObj = htmlPopupAry.getJSONObject(i)
                                    if(htmlPopupObj.getInt("screen") == 0)
                                        Handler(Looper.getMainLooper()).postDelayed(CallNewStatusOnResponse2(this@MainActivity, htmlPopupObj), htmlPopupObj.getLong("delay"))
                                }
                            }

                            // When present, show, body and delay are all required. When absent,
                            // only the show flag is cleared.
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


                            // The server's UTC_time is required and is stored as a Long.
                            prefManager.savePreference("server_time", `object`.getLong("UTC_time"))

                            if(`object`.has("default_chat_message")){
                                val defaultMessage = `object`.getString("default_chat_message")
                                prefManager.savePreference("DEFAULT_CHAT_MESSAGE", defaultMessage)
                            }

                            if(`object`.has("default_chat_flag")){
                                val defaultMessage = `object`.getString("default_chat_flag")
                                prefManager.savePreference("DEFAULT_CHAT_FLAG", defaultMessage)
                            }

                            // Only true is written. A false value leaves the earlier setting
                            // unchanged.
                            if(`object`.has("women_info_rs"))
                                if( `object`.getBoolean("women_info_rs"))
                                    prefManager.savePreference("women_info_rs", `object`.getBoolean("women_info_rs"))


                            // The showcase flags are set to true first. A showcase object later in
                            // this reply overrides them, and without one they stay true.
                            prefManager.savePreference("CREDITS_SHOWCASE", true)
                            prefManager.savePreference("KISMET_SHOWCASE", true)
                            prefManager.savePreference("WISH_SETTINGS_SHOWCASE", true)

                            prefManager.savePreference("WISH_SHOWCASE", true)

                            if(`object`.has("kismet_tutorial_toast"))
                                if( `object`.getBoolean("kismet_tutorial_toast"))
                                    prefManager.savePreference("kismet_tutorial_toast", `object`.getBoolean("kismet_tutorial_toast"))


                            if(`object`.has("Compatibility"))
                                prefManager.savePreference("WISH_COMPATIBILITY", `object`.getString("Compatibility") )

                            if(`object`.has("PostMatch"))
                                prefManager.savePreference("POST_MATCH_CONV_STARTERS", `object`.getString("PostMatch") )

                            if(`object`.has("Kismet"))
                                prefManager.savePreference("KISMET_REQ_CONV_STARTERS", `object`.getString("Kismet") )

                            // credits, kismet, outside_range and complete_profile.real are
                            // required inside showcase. history is optional.
                            if(`object`.has("showcase")){
                                prefManager.savePreference("CREDITS_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("credits"))

                                if(`object`.getJSONObject("showcase").has("history"))
                                    prefManager.savePreference("HISTORY_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("history"))

                                prefManager.savePreference("KISMET_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("kismet"))

                                `object`.getJSONObject("showcase").getBoolean("kismet")

                                prefManager.savePreference("WISH_SETTINGS_SHOWCASE", `object`.getJSONObject("showcase").getBoolean("outside_range"))

                                prefManager.savePreference("WISH_SHOWCASE", `object`.getJSONObject("showcase").getJSONObject("complete_profile").getBoolean("real"))
                            }
                            // The forced upgrade dialog cannot be cancelled and is not throttled,
                            // so it appears on every reply that sets update_must.
                            if (updateMust) {
                                setShowingAnotherPopup(true)
                                val upgradeAppDialog = UpgradeAppAlertDialog(CallNewStatusOnResponseDialog1())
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
                            // time_update_optional is in minutes. For example 30 gives 30 * 60 *
                            // 1000 = 1,800,000 ms, so the optional dialog shows at most once per
                            // 30 minutes. The first stored time is 0, so the check passes unless
                            // the window is longer than the current epoch time.
                            if (updateRequired && System.currentTimeMillis() - prefManager.getPreference("last_upgrade_popup_time", 0L) > (`object`.getLong("time_update_optional") * 60 * 1000)) {
                                setShowingAnotherPopup(true)
                                val upgradeAppDialog = UpgradeAppAlertDialog(CallNewStatusOnResponseDialog2())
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
                                // The timestamp is saved before show, so a failed show still
                                // counts toward the throttle window.
                                prefManager.savePreference("last_upgrade_popup_time", System.currentTimeMillis())

                                try {
                                    upgradeAppDialog.show(supportFragmentManager, "")
                                }catch (e :Exception){}
                            }

                            // new_wish_likes, swipes_finished_today, hazypicture and
                            // kismatvisibility are required keys.
                            val newLikes = `object`.getBoolean("new_wish_likes")
                            val swipesFinishedToday = `object`.getBoolean("swipes_finished_today")
                            val isHazyPicture = `object`.getBoolean("hazypicture")
                            val hideMyProfile = `object`.getBoolean("kismatvisibility")
                            prefManager.savePreference("HAZY_PIC", isHazyPicture)
                            prefManager.savePreference("HIDE_MY_PROFILE", hideMyProfile)

                            // The icon is updated only when the stored gender is female. A missing
                            // gender defaults to male.
                            val gender = prefManager.getPreference("gender", "male")
                            if (gender.equals("female", ignoreCase = true)) {
                                try{
                                    updateIcon?.updateIcon(GiphyPingbacks.context)
                                } catch (e: Exception){}
                            }
                            // The previous value is read before it is overwritten. The toast
                            // appears only when it changes from true to false, that is, when
                            // single view mode turns back on.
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
                            // The free count is saved at once, but the paid count is saved further
                            // down. Both must be stored before updateFetchCount runs.
                            val freeFetchCount = `object`.getInt("free_wish_fetch")
                            prefManager.savePreference("FREE_FETCHES_COUNT", freeFetchCount)
                            val purchasedFetchCount = `object`.getInt("paid_wish_fetch")
                            val requestCountFromServer = `object`.getString("crush_request_count")
                            // The reload flag is true only when the server count is higher than
                            // the stored one. For example, stored "3" and server "5" give true.
                            // The stored count is updated only after this comparison.
                            val requestCountShared = prefManager.getPreference("CRUSH_REQ_COUNT", "0").toInt()
                            if (requestCountFromServer.toInt() > requestCountShared) prefManager.savePreference("RELOAD_CRUSH_REQ_USERS", true)
                            else prefManager.savePreference("RELOAD_CRUSH_REQ_USERS", false)
                            val isBlink = if (`object`.has("crush_blink")) `object`.getBoolean("crush_blink") else false
                            try {
                                // The count is parsed again here. A non-numeric value is swallowed
                                // here, but it would already have thrown at the comparison above.
                                updateCount?.setCrushCount(requestCountFromServer.toInt(), isBlink)
                            } catch (e: Exception){}
                            prefManager.savePreference("CRUSH_REQ_COUNT", requestCountFromServer)

                            val wallet_balance = `object`.getString("wallet_balance")
                            prefManager.savePreference("wallet_balance", wallet_balance)

                            prefManager.savePreference("PURCHASED_FETCHES_COUNT", purchasedFetchCount)


                            // The flag is sticky: once true it stays true until cleared elsewhere.
                            // newMatch and newMessages are overwritten on every reply.
                            if(!prefManager.getPreference("newRequest", false))
                                prefManager.savePreference("newRequest", newRequest)
                            prefManager.savePreference("newMatch", newMatch)

                            prefManager.savePreference("newMessages", newMessages)

                            updateCount?.updateFetchCount()

                            Companion.setShowKismetRequestAnim(true)


                            // The dots blink only when status is true. Otherwise any running
                            // animation is cancelled.
                            if (status && newRequest) {

                                // The purple dot is made visible only while the request showcase
                                // is not showing. It blinks in both cases.
                                if (!Companion.getShowingKismetShowcase()) visibleAnimation(
                                    View.VISIBLE
                                )

                                Companion.setShowKismetRequestAnim(true)
                                Companion.blinkAnimation(binding.appBarMain.purpleDot)
                            } else binding.appBarMain.purpleDot.animation?.cancel()

                            if (status && newMatch) Companion.blinkAnimation(binding.appBarMain.pinkDot) else binding.appBarMain.pinkDot.animation?.cancel()

                            if (status && newMessages) Companion.blinkAnimation(binding.appBarMain.chatMenu1) else binding.appBarMain.chatMenu1.animation?.cancel()

                            // Runs 1500 ms later on the main looper, after this reply has been
                            // applied.
                            Handler(Looper.getMainLooper()).postDelayed(CallNewStatusOnResponse3(this@MainActivity), 1500)

                            // New likes force the blink on, whatever received_like_blink_matches
                            // says.
                            var blinkReceivedLikes = if(`object`.has("received_like_blink_matches"))
                                `object`.getBoolean("received_like_blink_matches")
                            else false
                            if(newLikes) blinkReceivedLikes = true

                            prefManager.savePreference("received_like_blink_matches", blinkReceivedLikes)

                            // The likes badge is hidden only when there are no new likes and no
                            // likes_count. A likes_count that is not a number is swallowed, and
                            // the listener is not called.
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

                    // The request carries the stored token as a Bearer header. The reply arrives
                    // through the listener above.
                    asyncJsonObject.callAPI(xauth, jsonData)
                }
            }
        }
    }
}

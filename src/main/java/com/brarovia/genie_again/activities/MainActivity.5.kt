package com.brarovia.genie_again.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseAndJSONObjectRequestListener
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.github.nkzawa.socketio.client.Socket
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import org.json.JSONObject

/**
 * Hosts the sign-up steps as fragments and routes each login response to the matching step.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    lateinit var prefManager: PrefManager

    /**
     * Posts the phone-login body with the given Authorization header and routes the user by the
     * response. No "message" means login is complete; otherwise registrationCode picks the next
     * sign-up step. A 401 or 403 forces a logout. The progress dialog shown here is closed first
     * thing in both callbacks.
     */
    fun checkSavedStateFromServer(auth: String, jsonKeyValue: JSONObject) {
        ProgressDialogUtils.showDialog(this)
        val request = AndroidNetworking.post("https://prod.app.example/v1/auth/phone_Login")
        // The "key" header is sent only once an _ID has been stored by an earlier response; a
        // blank value means none has been saved yet.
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
                // The dialog is dismissed before any parsing, so it closes even if one of the
                // getters below throws on a missing key.
                ProgressDialogUtils.dismissDialog(this@MainActivity)
                tempJsonObject = jsonObject
                // This runs before any branch, so the server time is stored whatever the outcome,
                // including the "01" case that does nothing else.
                if (jsonObject.has("UTC_time")) {
                    prefManager.savePreference("server_time", jsonObject.getLong("UTC_time"))
                }
                // This compares the raw value to the string "01", so it matches only a JSON
                // string, not the number 1. When it matches, nothing follows beyond the dialog
                // dismissal and the server_time save above.
                if (jsonObject.has("code") && (jsonObject.get("code")) == "01") {

                } else if (!jsonObject.has("message")) {
                    if (jsonObject.has("token")) {
                        // The same access token is written under both keys, so any change must
                        // keep the two in step.
                        prefManager.savePreference("x-auth", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                        prefManager.savePreference("auth_token", (jsonObject.get("token") as JSONObject).getString("accessToken"))
                    }
                    prefManager.savePreference("USER_ID", (jsonObject.get("user") as JSONObject).getString("userID"))
                    prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                    // The whole response is saved here and at the matching social-login branch.
                    // The registration-code branches pass only the "user" object, so the two call
                    // sites hand saveUserDataInSharedPref differently shaped JSON.
                    saveUserDataInSharedPref(jsonObject, true)
                    goToWishFlow(jsonObject.getJSONObject("user"))
                } else if (jsonObject.has("message")) {
                    if (jsonObject.has("message")) {
                        if ((jsonObject.get("user") as JSONObject).getString("authType") == "phone") {
                            val user = collectUserObjectFromJSON(jsonObject.getJSONObject("user")) as UserModel
                            prefManager.savePreference("authType", (jsonObject.get("user") as JSONObject).getString("authType"))
                            prefManager.savePreference("phone", user.phone)
                            // Every numbered branch below replaces this default with a new
                            // instance. So this instance, and the PIC1 argument set for code "02",
                            // only reach the fallback at the end, which passes it to
                            // goToMyLoggedInActivity.
                            var fragment: Fragment = UploadPhotoFragment()

                            if (jsonObject.has("registrationCode") && jsonObject.getString("registrationCode") == "01") {

                            } else if (jsonObject.has("registrationCode") && jsonObject.getString("registrationCode") == "02") {

                                val user = collectUserObjectFromJSON(jsonObject.getJSONObject("user")) as UserModel
                                // This assumes the user has at least one image; an empty list
                                // throws here.
                                val url = user.images[0].url
                                val bundle = Bundle()
                                bundle.putString(AppConstants.PIC1, url)
                                fragment.arguments = bundle
                            }
                            prefManager.savePreference("_ID", (jsonObject.get("user") as JSONObject).get("_id"))
                            // The code is read as a string and parsed with toInt(), so "02"
                            // becomes 2, which matches no numbered branch and takes the fallback.
                            // A missing key or a non-numeric value throws here.
                            val code = jsonObject.getString("registrationCode")
                            prefManager.savePreference("reg_code", code)
                            // Open the sign-up step that matches the registration code
                            if (code.toInt() == 4) {
                                fullScreen()
                                fragment = UploadPhotoFragment()
                                val bundle = Bundle()
                                bundle.putInt("responseCode", code.toInt())
                                val type = object : TypeToken<UserModel>() {}.type
                                val rr = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                // This resets to empty first so an image saved earlier does not
                                // survive when this user's images list is empty.
                                prefManager.savePreference("PROFILE_IMAGE", "")
                                if (rr.images.size != 0) {
                                    prefManager.savePreference("PROFILE_IMAGE", rr.images[0].url)
                                }
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 5) {
                                fullScreen()
                                fragment = UploadPhotoFragment()
                                val bundle = Bundle()
                                val type = object : TypeToken<UserModel>() {}.type
                                val rr = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                // Code 5 takes the profile image from manual_verify rather than
                                // from the images list used by code 4.
                                prefManager.savePreference("PROFILE_IMAGE", rr.manual_verify.url)
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 6) {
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
                                // Code 8 is the only numbered step on the phone path that skips
                                // fullScreen, and it also records FRAG_CODE 8.
                                saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                fragment = FillProfileDetailFragment()
                                val bundle = Bundle()
                                prefManager.savePreference("FRAG_CODE", 8)
                                bundle.putInt("responseCode", code.toInt())
                                bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                fragment.arguments = bundle
                                moveToFragment(fragment)
                            } else if (code.toInt() == 18) {
                                fullScreen()
                                saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                                fragment = NameAndGenderFragment()
                                moveToFragment(fragment)
                            } else if (code.toInt() == 9) {
                                val user = jsonObject.getJSONObject("user")
                                saveUserDataInSharedPref(user, true)
                                goToWishFlow(user)

                            } else if (code.toInt() == 160 || code.toInt() == 180) {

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
                                fullScreen()
                                goToMyLoggedInActivity(fragment)
                            }
                        } else if (authTypee == "google" || authTypee == "facebook") {
                            // This checks for "message" inside the user object, which is separate
                            // from the top-level "message" that led here.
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
                                        val rr = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", "")
                                        if (rr.images.size != 0) {
                                            prefManager.savePreference("PROFILE_IMAGE", rr.images[0].url)
                                        }
                                        bundle.putString("user", jsonObject.getJSONObject("user").toString())
                                        fragment.arguments = bundle
                                        moveToFragment(fragment)
                                    }
                                    code.toInt() == 5 -> {

                                        fragment = UploadPhotoFragment()
                                        val bundle = Bundle()
                                        val type = object : TypeToken<UserModel>() {}.type
                                        val rr = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", rr.manual_verify.url)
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
                                    // Code 19 exists only on this path and takes the profile image
                                    // from the user's picture field.
                                    code.toInt() == 19 -> {
                                        fragment = UploadPhotoFragment()

                                        val bundle = Bundle()
                                        val type = object : TypeToken<UserModel>() {}.type
                                        val rr = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                                        prefManager.savePreference("PROFILE_IMAGE", rr.picture)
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
                // && binds tighter than ||, so this reads as a non-null error with code 403, or a
                // non-null error with code 401.
                if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {

                    // This expects the error body to be JSON with a "message" key; any other body
                    // throws here before the logout.
                    val error = JSONObject(anError.errorBody).getString("message")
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
        // Both flags are cleared on every start so a value left from before the activity stopped
        // does not carry over.
        getSuggestionInProgress = false
        goingToConversation = false
        // prefManager may already be set before onStart; it is created here only if not, because
        // the code below reads it immediately.
        if (!this::prefManager.isInitialized) {
            prefManager = PrefManager.getInstance(applicationContext)
        }

        val userID = prefManager.getPreference("USER_ID", "")

        // With no stored USER_ID, none of the purchase sync, online status, fingerprint or image
        // calls below run.
        if (userID == "") return

        updatePurchasedItemToServer()
        updatePurchasedSubsItemToServer()

        val status = JSONObject()
        // USER_ID is stored from the server's userID string and must parse as a Long, or this
        // throws.
        status.put("userID", userID.toLong())
        status.put("status", true)
        if (prefManager.getPreference("LOGGED_IN", false)) {
            val eventProperties: HashMap<String, Any> = HashMap()
            eventProperties["user_id"] = prefManager.getPreference("USER_ID", "")
            FirebaseAnalytics.getInstance(applicationContext).logEvent("user_coming_online", null)
        }
        // No status is sent while the shared socket is still null.
        socket?.emit("chat-online-status", status)

        // The fingerprint prompt appears only when both stored flags are true.
        if (prefManager.getPreference("FINGERPRINT_ACCESS", false) && prefManager.getPreference("CHECK_FINGERPRINT", false)) {
            showAuth()
        }
        // manualTesting runs only with a non-empty MTURK_HITID and a logged-in user.
        if (prefManager.getPreference("MTURK_HITID", "") != "" && prefManager.getPreference("LOGGED_IN", false)) {
            manualTesting()
        }
        getInstaImages()

        System.currentTimeMillis()
        callNewStatus(true, true)
    }

    /**
     * These fields live for the whole process and are shared by every MainActivity instance, so
     * they survive activity recreation.
     */
    companion object {
        private var goingToConversation = false
        var getSuggestionInProgress = false

        var socket: Socket? = null
    }

}

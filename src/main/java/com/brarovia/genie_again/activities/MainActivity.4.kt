package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.giphy.sdk.analytics.GiphyPingbacks
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    OnResponseInstaListner, LocationProvider.LocationCallback, NumberSignUpFragment.TextClicked {

    var showCreditScreen = false


    /**
     * Requests page 1 of the stored user's disclosed likes and shows them in
     * GridDisclosedLikesFragment.
     */
    private fun fetchDisclosedLikesUsers() {
        val prefManager = PrefManager.getInstance(GiphyPingbacks.context)
        val pref = prefManager.getPreference("USER_ID", "")

        // An empty USER_ID means no user is stored, so no request is sent.
        if (pref == "")
            return

        val token = prefManager.getPreference("x-auth")
        val authToken = "Bearer $token"

        val json = JSONObject()
        json.put("id", pref)
        json.put("page", 1)

        val server = Server("https://prod.api-host.example/v1//users/getDisclosed", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                val status = jsonObject.getString("status_code")

                // Only status_code "100" counts as success; any other code shows the same generic
                // toast.
                when (status) {
                    "100" -> {
                        // getString throws JSONException if "user" or "disclosed_count" is absent.
                        val userList = jsonObject.getString("user")
                        val disclosedLikesCount = jsonObject.getString("disclosed_count")
                        goToDisclosedLikesFragment(userList, disclosedLikesCount)
                    }

                    else -> CustomToast(
                        GiphyPingbacks.context,
                        "Something went wrong, Try again later...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(errorString: String) {}

            override fun onResponse(jsonArray: JSONArray) {}
        }, GiphyPingbacks.context)

        server.callAPI(authToken, json)
    }

    private fun goToDisclosedLikesFragment(userList: String, disclosedLikesCount: String) {
        val args = Bundle()
        args.putString("swipes_from", "wish")
        // The user list goes through a shared static field rather than the arguments Bundle, so
        // each call overwrites it.
        AppConstants.USER_LIST2_STRING_TO_PASS = userList
        args.putString(
            "title",
            "Disclosed Likes"
        )
        args.putString("likes_count", disclosedLikesCount)

        val fragment =
            GridDisclosedLikesFragment()

        fragment.arguments = args

        // replace() without addToBackStack, so Back does not return to the fragment it replaces.
        supportFragmentManager.beginTransaction().replace(
            R.id.id_frame_auth,
            fragment
        ).commit()
    }

    fun moveToFragment(frag: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, frag)
            .commit()

    }

    private fun goToMyLoggedInActivity(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment)
            .commit()
    }
}

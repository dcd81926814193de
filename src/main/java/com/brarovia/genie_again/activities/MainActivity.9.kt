package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.fragments.others.ProfileDeletedFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.Server
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONObject

class MainActivity
    : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    LocationProvider.LocationCallback,OnResponseInstaListner,
    NumberSignUpFragment.TextClicked
    {


        // Requests the credit configuration and caches each field in preferences under its own
        // key, so other screens read prices and limits locally. Nothing is cleared first: a key
        // the server leaves out keeps its value from an earlier fetch.
        fun fetchCreditsFromServer() {
            val tokenKey = prefManager!!.getPreference("x-auth")
            // The stored token is sent with the Bearer scheme prefix.
            val tokenKeyFull="Bearer "+ tokenKey
            // The request carries an empty JSON body; the token alone identifies the user.
            val json = JSONObject()
            val api = Server("https://api.dating-app.example/v1/credits/get", object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.has("credits")) {
                        val jsonObjectArray = jsonObject.getJSONObject("credits")

                        if (jsonObjectArray.has("subscriptions")) {
                            val subscriptionJson = jsonObjectArray.getJSONObject("subscriptions")
                            val subscriptionExpiry = subscriptionJson.getString("expiry")
                            prefManager!!.savePreference("SUBS_EXPIRY", subscriptionExpiry)
                            val subscriptionPlanJsonArray = subscriptionJson.getJSONArray("plans")
                            // Only the first plan's features are kept. An empty "plans" array
                            // makes getJSONObject(0) throw, after SUBS_EXPIRY has already been
                            // saved.
                            var subscriptionFeature = subscriptionPlanJsonArray.getJSONObject(0).getString("features")
                            prefManager!!.savePreference("SUBS_PLAN_NORMAL", subscriptionFeature)
                        }

                        if (jsonObjectArray.has("coins"))
                            prefManager?.savePreference("COINS_DATA", jsonObjectArray.getString("coins"))


                        if (jsonObjectArray.has("reset_dislikes"))
                            prefManager.savePreference("reset_dislikes", jsonObjectArray.getString("reset_dislikes"))


                        if (jsonObjectArray.has("credits_rec_doesnt_matter"))
                            prefManager.savePreference("credits_rec_doesnt_matter", jsonObjectArray.getString("credits_rec_doesnt_matter"))

                        if (jsonObjectArray.has("credits_deducted_change_doesnt_matter"))
                            prefManager.savePreference("credits_deducted_change_doesnt_matter", jsonObjectArray.getString("credits_deducted_change_doesnt_matter"))

                        // This key is read from the top-level response, not from the "credits"
                        // object like its neighbours.
                        if (jsonObject.has("advanced_filters_credit"))
                            prefManager.savePreference("advanced_filters_credit", jsonObject.getString("advanced_filters_credit"))


                        if (jsonObjectArray.has("history"))
                            prefManager.savePreference("history_charge_list", jsonObjectArray.getString("history"))

                        // getString throws a JSONException when a key is absent, so each unguarded
                        // read from here on needs its key in every response. If one is missing,
                        // the remaining saves are skipped, while values already saved from this
                        // response stay stored.
                        prefManager.savePreference("wish_disclose50_credit_value", jsonObjectArray.getString("wish_disclose50_credit_value"))

                        prefManager.savePreference("kismet_disclose20_credit_value", jsonObjectArray.getString("kismet_disclose20_credit_value"))

                        prefManager.savePreference("wish_disclose1_credit_required", jsonObjectArray.getString("wish_disclose1_credit_required"))

                        prefManager.savePreference("kismet_disclose1_credit_required", jsonObjectArray.getString("kismet_disclose1_credit_required"))


                        prefManager.savePreference("wish_disclose50_credit_required", jsonObjectArray.getString("wish_disclose50_credit_required"))

                        prefManager.savePreference("kismet_disclose20_credit_required", jsonObjectArray.getString("kismet_disclose20_credit_required"))
                        // The same "allmatch_delay" value is also written to "allmatch_delay"
                        // further down. Both keys are filled from one response field.
                        if (jsonObjectArray.has("allmatch_delay")) {
                            prefManager.savePreference("allmatch_delay_credits", jsonObjectArray.getString("allmatch_delay"))
                        }

                        // "all_gender_request" is likewise stored under two keys, here and as
                        // "all_gender_request" below.
                        if (jsonObjectArray.has("all_gender_request")) {
                            prefManager.savePreference("all_gender_request_charges", jsonObjectArray.getString("all_gender_request"))
                        }

                        if (jsonObjectArray.has("crush_request_credit_required")) {
                            prefManager.savePreference("crush_request_credit_required", jsonObjectArray.getString("crush_request_credit_required"))
                        }


                        if (jsonObjectArray.has("history"))
                            prefManager.savePreference("history_charge_list", jsonObjectArray.getString("history"))

                        if (jsonObjectArray.has("hide_my_profile_in_wish"))
                            prefManager.savePreference("hide_wish_profile_charge_list", jsonObjectArray.getString("hide_my_profile_in_wish"))

                        if (jsonObjectArray.has("advanced_filters"))
                            prefManager.savePreference("advanced_filters_charge_list", jsonObjectArray.getString("advanced_filters"))
                        //hazy

                        if (jsonObjectArray.has("hazy")) {
                            prefManager.savePreference("hazy_credits", jsonObjectArray.getString("hazy"))
                        }

                        if (jsonObjectArray.has("visibility"))
                            prefManager.savePreference("visibility_credits", jsonObjectArray.getString("visibility"))

                        prefManager.savePreference("kismet_request_credit_required", jsonObjectArray.getString("kismet_request_credit_required"))

                        prefManager.savePreference("kismet_request_credit_value", jsonObjectArray.getString("kismet_request_credit_value"))

                        prefManager.savePreference("anonymous_credit_required", jsonObjectArray.getString("anonymous_credit_required"))

                        prefManager.savePreference("anonymous_credit_value", jsonObjectArray.getString("anonymous_credit_value"))
                        if (jsonObjectArray.has("all_gender_request")) {
                            prefManager.savePreference("all_gender_request", jsonObjectArray.getString("all_gender_request"))
                        }

                        if (jsonObjectArray.has("allmatch_delay")) {
                            prefManager.savePreference("allmatch_delay", jsonObjectArray.getString("allmatch_delay"))
                        }
                        if (jsonObjectArray.has("max_swipes_in_a_day")) {
                            prefManager.savePreference("max_swipes_in_a_day", jsonObjectArray.getString("max_swipes_in_a_day"))
                        }

                        prefManager.savePreference("wish_fetch1_credit_required", jsonObjectArray.getString("wish_fetch1_credit_required"))
                        prefManager.savePreference("wish_fetch1_credit_value", jsonObjectArray.getString("wish_fetch1_credit_value"))
                        prefManager.savePreference("wish_fetch10_credit_required", jsonObjectArray.getString("wish_fetch10_credit_required"))
                        prefManager.savePreference("wish_fetch10_credit_value", jsonObjectArray.getString("wish_fetch10_credit_value"))
                        prefManager.savePreference("wish_fetch50_credit_required", jsonObjectArray.getString("wish_fetch50_credit_required"))
                        prefManager.savePreference("wish_fetch50_credit_value", jsonObjectArray.getString("wish_fetch50_credit_value"))
                        prefManager.savePreference("wish_fetch100_credit_required", jsonObjectArray.getString("wish_fetch100_credit_required"))
                        prefManager.savePreference("wish_fetch100_credit_value", jsonObjectArray.getString("wish_fetch100_credit_value"))

                    }

                }

                // Errors and array-shaped responses are ignored, so cached values stay as they
                // were after a failed call.
                override fun onError(errorString: String) {

                }

                override fun onResponse(jsonArray: JSONArray) {

                }

            }, this)
            api.callAPI(tokenKeyFull, json)
        }
         // Overlays ProfileDeletedFragment on the tutorial frame. The frame is made visible first,
         // so the fragment is not added into a hidden container.
         fun showUserBanned(){
             _binding!!.appBarMain.frameTutorial.setVisibility(View.VISIBLE)
             val transaction= supportFragmentManager.beginTransaction()
             // add rather than replace: each call stacks one more fragment on the frame.
             transaction.add(R.id.frame_tutorial, ProfileDeletedFragment())
             // commitAllowingStateLoss lets this run after the activity state has been saved, for
             // example from a late server callback. The transaction is then lost if that saved
             // state is restored.
             transaction.commitAllowingStateLoss()

         }
    }

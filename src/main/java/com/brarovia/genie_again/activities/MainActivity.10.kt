package com.brarovia.genie_again.activities

import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONObject

/**
 * The swipe-alert fields below are changed here only by saveSettings, which turns the alerts off
 * once the server reports that filters have been used.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked  {
    /**
     * Both alert flags start false with a threshold of 0. saveSettings only ever sets them to
     * false and -1, and never turns them on.
     */
    private var showAdvancedFilterAlert = false
    private var showAdvancedFilterFreeAlert = false
    private var showAdvancedFilterAlertAfterSwipes = 0
    private var showAdvancedFilterAlertFreeAfterSwipes = 0

    // Copies the user settings and credit values received from the server into the stored preferences.
    fun saveSettings(prefManager: PrefManager, settingsObj: JSONObject) {
        // A missing or non-object "user" throws JSONException here, before any preference is
        // written. Later failures are different: every save before the failing read stays stored.
        val jsonObject = settingsObj.getJSONObject("user")
        var rangePref = ""
        val old_gender_pref = prefManager.getPreference("gender_pref", "")
        val temp_gender_pref: String

        // Optional flags are written only when present, so an absent key keeps whatever was stored
        // before. Android's getBoolean also accepts the strings "true" and "false".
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

        // Unlike the optional booleans around it, this one is always written. An absent
        // "kismet_age_filter" stores false and does not keep the previous value.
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

        // getString turns a number into its text, so credit counts are stored as strings, for
        // example 5 becomes "5".
        if (jsonObject.has("advanced_filters_credit")) {
            var temp: String = jsonObject.getString("advanced_filters_credit")
            prefManager.savePreference("advanced_filters_credit", temp)
        }

        if (jsonObject.has("total_filters_available")) {
            var temp: String = jsonObject.getString("total_filters_available")
            prefManager.savePreference("total_filters_available", temp)
        }

        if (jsonObject.has("total_filters_used")) {
            var temp: String = jsonObject.getString("total_filters_used")
            prefManager.savePreference("total_filters_used", temp)
        }

        if (jsonObject.has("country_filter")) {
            var temp: String = jsonObject.getString("country_filter")
            prefManager.savePreference("country_filter", temp)
        }

        if (jsonObject.has("total_filters_used")) {

            var temp: String = jsonObject.getString("total_filters_used")
            prefManager.savePreference("total_filters_used", temp)

            var total_filters_used: Int = Integer.parseInt(jsonObject.getString("total_filters_used"))

            // Any use of filters turns off both advanced-filter alerts. The swipe thresholds are
            // set to -1, a value a non-negative swipe count never equals.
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


        // Inside this block, every filter key is saved. A key missing from "advanced_filters"
        // stores "" and clears the old selection. When "advanced_filters" itself is missing, all
        // stored selections are left unchanged.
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

            if (obj.has("country_grew_up_in")) {
                wish_filters_selected_country = obj.getString("country_grew_up_in")
                // Every '+' is removed from the raw JSON text, so "a+b" is stored as "ab".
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
            var temp: String = jsonObject.getString("hide_my_profile_in_wish_credit")
            prefManager.savePreference("hide_my_profile_in_wish_credit", temp)
        }

        if (jsonObject.has("max_swipes_in_a_day_credit")) {
            var temp: String = jsonObject.getString("max_swipes_in_a_day_credit")
            prefManager.savePreference("max_swipes_in_a_day_credit", temp)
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

        // Both bounds are replaced together or not at all. An array of length 1 or 3 leaves the
        // old "age_start" and "age_end" in place.
        if (jsonObject.has("agePreference") && jsonObject.getJSONArray("agePreference").length() == 2) {
            val jsonArray: JSONArray = jsonObject.getJSONArray("agePreference")

            // Index 0 is saved as the lower bound and index 1 as the upper. For [18, 35],
            // "age_start" becomes "18" and "age_end" becomes "35".
            val temp = jsonArray.getString(0)
            prefManager.savePreference("age_start", temp)

            val temp2 = jsonArray.getString(1)
            prefManager.savePreference("age_end", temp2)
        }

        // rangePref starts as "", so an absent "RangePreference" clears the stored "max_distance"
        // and does not keep it.
        if (jsonObject.has("RangePreference"))
            rangePref = jsonObject.getString("RangePreference")

        prefManager.savePreference("max_distance", rangePref)




        // From here on, most keys are read without a has() check, so each is required. If one is
        // missing, getString or getBoolean throws partway through. Settings saved before it are
        // updated, and those after it keep their previous stored values.
        temp_gender_pref = jsonObject.getString("showme")


        if (temp_gender_pref.equals(old_gender_pref, ignoreCase = true) && AdvertiseDeviceService.genderRestrictedArrayList != null) {
            AdvertiseDeviceService.genderRestrictedArrayList.clear()
            AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.clear()
        }
        // This is saved only after the comparison above, which needs the earlier value.
        prefManager.savePreference("gender_pref", temp_gender_pref)


        if (jsonObject.has("image_quality")) {
            val temp = jsonObject.getString("image_quality")
            prefManager.savePreference("IMAGE_QUALITY", temp)

        }
        // Required key. A missing "show_time_exist" throws JSONException even though the nearby
        // keys are optional.
        prefManager.savePreference(
                "show_time_exist",
                jsonObject.getBoolean("show_time_exist")
        )

        if (jsonObject.has("showme_default")) {
            val temp = jsonObject.getString("showme_default")

            prefManager.savePreference("showme_default", temp)

        }
        // "auto_renew" and the schedule/auto-renew flags after it are all required booleans.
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

        // Credit and schedule values are stored as the server's text. Nothing here checks their
        // range or format.
        val temp_audio: String = jsonObject.getString("hazy_credit")
        prefManager.savePreference("hazy_credit", temp_audio)

        val temp4: String = jsonObject.getString("allmatch_delay")
        prefManager.savePreference("credits_for_allmatch_delay", temp4)

        if (jsonObject.has("default_delay_women")) {
            val default_delay_women = jsonObject.getString("default_delay_women")
            prefManager.savePreference("default_delay_women", default_delay_women)
        }
        val temp5: String = jsonObject.getString("all_gender_credit")
        prefManager.savePreference("all_gender_credit", temp5)

        val temp6: String = jsonObject.getString("visibility_credit")
        prefManager.savePreference("visibility_credit", temp6)

        val temp7: String = jsonObject.getString("history_credit")
        prefManager.savePreference("history_credit", temp7)

        val temp8: String = jsonObject.getString("hazy_schedule_time")
        prefManager.savePreference("hazy_schedule_time", temp8)

        val temp9: String = jsonObject.getString("allmatch_schedule_time")
        prefManager.savePreference("allmatch_schedule_time", temp9)

        val temp10: String = jsonObject.getString("all_gender_request_schedule_time")
        prefManager.savePreference("all_gender_request_schedule_time", temp10)

        val temp11: String = jsonObject.getString("all_gender_request_schedule_time")
        prefManager.savePreference("visibility_schedule_time", temp11)

        val temp12: String = jsonObject.getString("allow_history")
        prefManager.savePreference("allow_history", temp12)

        prefManager.savePreference(
                "HAZY_PIC",
                jsonObject.getBoolean("hazypicture")
        )
        prefManager.savePreference(
                "CHECK_KISMET_CONN",
                jsonObject.getBoolean("kismatconnection")
        )
        prefManager.savePreference("HIDE_MY_PROFILE", jsonObject.getBoolean("kismatvisibility"))

        // The wallet balance is stored as text, so callers must parse it before doing arithmetic.
        val temp2: String = jsonObject.getString("wallet_balance")
        prefManager.savePreference("wallet_balance", temp2)

        val temp3: String = jsonObject.getString("proximity_request")
        prefManager.savePreference("proximity_request", temp3)

        val temp13: String = jsonObject.getString("kismet_request")
        prefManager.savePreference("kismet_request", temp13)

        val temp14: String = jsonObject.getString("kismet_request_accept")
        prefManager.savePreference("kismet_request_accept", temp14)

        val temp15: String = jsonObject.getString("chat_notify")
        prefManager.savePreference("chat_notify", temp15)

        val temp16: String = jsonObject.getString("read_receipts")
        prefManager.savePreference("read_receipts", temp16)

        val temp17: String = jsonObject.getString("auto_renew_push")
        prefManager.savePreference("auto_renew_push", temp17)

        val temp18: String = jsonObject.getString("user_online_status")
        prefManager.savePreference("user_online_status", temp18)

        val temp19: String = jsonObject.getString("chat_text")
        prefManager.savePreference("chat_text", temp19)

        //allmatch_delay
        val temp20 = if (jsonObject.has("allmatch_delay")) {

            jsonObject.getString("allmatch_delay")
        } else {
            "0"
        }
        prefManager.savePreference("allmatch_delay", temp20)



        // The whole credits section is optional. Once it is present, the keys read without has()
        // checks become required.
        if (settingsObj.has("credits")) {
            val creditsObj = settingsObj.getJSONObject("credits")
            if (creditsObj.has("reset_dislikes")) {
                val temp10: String = creditsObj.getString("reset_dislikes")
                prefManager.savePreference("reset_dislikes", temp10)
            }
            if (creditsObj.has("credits_rec_doesnt_matter")) {
                val temp10: String =
                        creditsObj.getString("credits_rec_doesnt_matter")
                prefManager.savePreference("credits_rec_doesnt_matter", temp10)
            }
            if (creditsObj.has("credits_deducted_change_doesnt_matter")) {
                val temp10: String =
                        creditsObj.getString("credits_deducted_change_doesnt_matter")
                prefManager.savePreference("credits_deducted_change_doesnt_matter", temp10)
            }
            if (creditsObj.has("history")) {
                // On Android's org.json, getString returns a nested array or object as its JSON
                // text. The charge lists are therefore stored as JSON strings that callers must
                // parse again.
                val temp10: String = creditsObj.getString("history")
                prefManager.savePreference("history_charge_list", temp10)
            }

            if (creditsObj.has("max_swipes_in_a_day")) {
                val temp10: String = creditsObj.getString("max_swipes_in_a_day")
                prefManager.savePreference("max_swipes_in_a_day", temp10)
            }

            if (creditsObj.has("hide_my_profile_in_wish")) {
                val temp10: String = creditsObj.getString("hide_my_profile_in_wish")
                prefManager.savePreference("hide_wish_profile_charge_list", temp10)
            }

            if (creditsObj.has("advanced_filters")) {
                val temp10: String = creditsObj.getString("advanced_filters")
                prefManager.savePreference("advanced_filters_charge_list", temp10)
            }

            if (creditsObj.has("crush_request_credit_required")) {
                val temp10: String = creditsObj.getString("crush_request_credit_required")
                prefManager.savePreference("crush_request_credit_required", temp10)
            }
            // Required whenever "credits" is present. A missing key throws here and skips every
            // later credit, subscription and coin value.
            val temp35: String = creditsObj.getString("kismet_request_credit_required")
            prefManager.savePreference("kismet_request_credit_required", temp35)

            val temp36: String =
                    creditsObj.getString("kismet_request_credit_value")
            prefManager.savePreference("kismet_request_credit_value", temp36)
            val temp37: String = creditsObj.getString("anonymous_credit_required")
            prefManager.savePreference("anonymous_credit_required", temp37)

            val temp38: String = creditsObj.getString("anonymous_credit_value")
            prefManager.savePreference("anonymous_credit_value", temp38)

            if (creditsObj.has("all_gender_request")) {
                val temp10: String = creditsObj.getString("all_gender_request")
                prefManager.savePreference("all_gender_request", temp10)
            }
            if (creditsObj.has("allmatch_delay")) {
                val temp10: String = creditsObj.getString("allmatch_delay")
                prefManager.savePreference("allmatch_delay", temp10)
            }
            // The wish fetch and disclose tiers (1, 10, 50, 100 and 20) each store a "required"
            // and a "value" entry. Both come straight from the server text.
            val temp10: String = creditsObj.getString("wish_fetch1_credit_required")
            prefManager.savePreference("wish_fetch1_credit_required", temp10)

            val temp23: String = creditsObj.getString("allmatch_delay")
            prefManager.savePreference("allmatch_delay_credits", temp23)

            val temp24: String = creditsObj.getString("all_gender_request")
            prefManager.savePreference("all_gender_request_charges", temp24)


            val temp21: String = creditsObj.getString("wish_fetch1_credit_value")
            prefManager.savePreference("wish_fetch1_credit_value", temp21)

            val temp22: String = creditsObj.getString("wish_fetch10_credit_required")
            prefManager.savePreference("wish_fetch10_credit_required", temp22)

            val temp25: String = creditsObj.getString("wish_fetch10_credit_value")
            prefManager.savePreference("wish_fetch10_credit_value", temp25)

            val temp26: String = creditsObj.getString("wish_fetch50_credit_required")
            prefManager.savePreference("wish_fetch50_credit_required", temp26)

            val temp27: String = creditsObj.getString("wish_fetch50_credit_value")
            prefManager.savePreference("wish_fetch50_credit_value", temp27)

            val temp28: String = creditsObj.getString("wish_fetch100_credit_required")
            prefManager.savePreference("wish_fetch100_credit_required", temp28)

            val temp29: String = creditsObj.getString("wish_fetch100_credit_value")
            prefManager.savePreference("wish_fetch100_credit_value", temp29)

            val temp30: String = creditsObj.getString("wish_disclose50_credit_value")
            prefManager.savePreference("wish_disclose50_credit_value", temp30)


            val kismet_disclose_20_value: String = creditsObj.getString("kismet_disclose20_credit_value")
            prefManager.savePreference("kismet_disclose20_credit_value", kismet_disclose_20_value)

            val temp31: String = creditsObj.getString("wish_disclose1_credit_required")
            prefManager.savePreference("wish_disclose1_credit_required", temp31)

            val temp32: String = creditsObj.getString("kismet_disclose1_credit_required")
            prefManager.savePreference("kismet_disclose1_credit_required", temp32)

            val temp33: String = creditsObj.getString("wish_disclose50_credit_required")
            prefManager.savePreference("wish_disclose50_credit_required", temp33)


            val temp111: String = creditsObj.getString("kismet_disclose20_credit_required")
            prefManager.savePreference("kismet_disclose20_credit_required", temp111)

            val kismet_disclose_20_credit_required: String = creditsObj.getString("kismet_disclose20_credit_required")
            prefManager.savePreference("kismet_disclose20_credit_required", kismet_disclose_20_credit_required)

            // "visibility" and "hazy" are stored under "_credits" names. This keeps them apart
            // from the user-level "visibility_credit" and "hazy_credit".
            val vis: String = creditsObj.getString("visibility")
            prefManager.savePreference("visibility_credits", vis)

            val hazy: String = creditsObj.getString("hazy")
            prefManager.savePreference("hazy_credits", hazy)


            if (settingsObj.has("credits")) {
                val subsObj = settingsObj.getJSONObject("credits")

                if (subsObj.has("subscriptions")) {

                    val jsonObject1: JSONObject = subsObj.getJSONObject("subscriptions")

                    // When "subscriptions" is present, "expiry" and a non-empty "plans" array are
                    // both required.
                    val expiry: String = jsonObject1.getString("expiry")


                    prefManager.savePreference("SUBS_EXPIRY", expiry)

                    val plan: JSONArray = jsonObject1.getJSONArray("plans")
                    // Only the first plan's "features" is kept. An empty "plans" array throws
                    // JSONException here, after "SUBS_EXPIRY" has already been saved.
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

}

package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Main host activity. It handles navigation selection, location updates, Instagram responses and
 * text clicks from NumberSignUpFragment.
 */
class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    LocationProvider.LocationCallback,
    OnResponseInstaListner,
    NumberSignUpFragment.TextClicked {

    /**
     * Set in saveUserDataInSharedPref and read without a check in getMyData.
     */
    lateinit var prefManager: PrefManager


    /**
     * Fetches the current user's profile, using the stored auth token and id. The result is
     * delivered to responseHandler.
     */
    fun getMyData(responseHandler: OnResponseEventListner) {
        val x_auth = prefManager.getPreference("x-auth", "")
        val _ID = prefManager.getPreference("_ID", "")

        // The request path is built from the _ID saved by saveUserDataInSharedPref, and the x-auth
        // token read above is passed to the server call.
        val server = Server("https://prod.dating-api.example/v1//users/" + _ID, responseHandler, this)
        server.getMyData(x_auth)
    }

    /**
     * The TypeToken gives Gson the concrete UserModel type. The return type is Any, so callers
     * must cast the result.
     */
    fun collectUserObjectFromJSON(jsonObject: JSONObject): Any {
        val FooType: Type = object : TypeToken<UserModel>() {}.type
        return Gson().fromJson<UserModel>(jsonObject.toString(), FooType)
    }


    /**
     * Copies a profile response into shared preferences, one key per field. Most fields fall back
     * to an empty or "false" default when absent, and the credits and verification blocks are
     * optional. storeFetches controls whether fetch counters are overwritten. Finally, the
     * side-nav fragment is replaced.
     */
    @Throws(JSONException::class)
    fun saveUserDataInSharedPref(jsonObject: JSONObject, storeFetches: Boolean) {
        var newObject = jsonObject
        // getMyData reads prefManager without assigning it, so this assignment must happen before
        // any getMyData call that does not follow another initialisation; an unassigned lateinit
        // property throws UninitializedPropertyAccessException.
        prefManager = PrefManager.getInstance(applicationContext)
        // The response may wrap the profile in a "user" object. From here on, profile fields come
        // from the unwrapped object, but "credits" and "manual_verify" further down are still read
        // from jsonObject as passed in. The cast throws ClassCastException if "user" is present
        // but is not an object.
        if (newObject.has("user")) {
            val new = newObject.get("user")
            newObject = new as JSONObject
        }
        // Everything up to registerToken runs only when a non-empty "images" array is present.
        // With no images nothing is saved, no token is registered, and only the side-nav fragment
        // below is replaced.
        if (newObject.has("images") && newObject.getJSONArray("images").length() != 0) {
            // getString throws JSONException when userID is missing. The method declares this
            // exception, and callers must handle it.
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
            var i = 1
            // Blank PIC1..PIC6 first, so a slot left over from an earlier, longer image list is
            // not shown after the list shrinks. For example, 5 old images and 3 new ones leave
            // PIC4 and PIC5 empty.
            while (i < 7) {
                prefManager.savePreference("PIC$i", "");
                i++
            }

            // The raw images array is kept as JSON text alongside the per-slot PIC keys.
            prefManager.savePreference("USER_IMAGES_ARRAY", jsonArray.toString())

            var j = 0
            // Image j is stored under PIC(j+1), so the first image is PIC1. Each thumbnail is
            // handed to preloader as it is read.
            while (j <= jsonArray.length() - 1) {
                picList.add(jsonArray.getJSONObject(j).getString("url"))
                // Thumbnails are preloaded, while PIC slots and picList hold the full-size url.
                preloader(jsonArray.getJSONObject(j).getString("thumbnail"), applicationContext)
                prefManager.savePreference(
                    "PIC" + (j + 1),
                    jsonArray.getJSONObject(j).getString("url")
                );
                j++
            }

            // Reveal lists are collected into sets, so duplicate user IDs are stored once.
            if (jsonArray.length() > 0 || !newObject.getString("picture").equals("")) {
                val categoryValues = HashSet<String>()
                val categoryValues2 = HashSet<String>()

                // REVEAL_FROM is replaced only when the key is present. An absent key keeps the
                // old set, and an empty array stores an empty set.
                if (newObject.has("revealFromUsersID")) {
                    val nameValues = newObject.getJSONArray("revealFromUsersID")
                    var n = 0
                    while (n <= nameValues.length() - 1) {
                        categoryValues2.add(nameValues.getString(n))
                        n++
                    }
                    prefManager.savePreference("REVEAL_FROM", categoryValues2)
                }

                if (newObject.has("revealToUsersID")) {
                    val nameValues = newObject.getJSONArray("revealToUsersID")
                    // Start at OFF and switch to ON once any entry is read. An empty
                    // revealToUsersID array therefore leaves OFF, and a non-empty one leaves ON.
                    prefManager.savePreference("CHECK_KISMET_OVERWRITE", "OFF")
                    var p = 0
                    while (p <= nameValues.length() - 1) {
                        categoryValues.add(nameValues.getString(p))
                        prefManager.savePreference("CHECK_KISMET_OVERWRITE", "ON")
                        p++
                    }
                    prefManager.savePreference("REVEAL_TO", categoryValues)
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
                // Inside this block, unqualified savePreference calls go to prefManager.
                prefManager.apply {
                    savePreference(
                        "selected_edu",
                        if (newObject.has("educationLevel")) newObject.getString("educationLevel") else ""
                    )
                    savePreference(
                        "selected_relationship_status",
                        if (newObject.has("relationship_status")) newObject.getString("relationship_status") else ""
                    )
                    // getInt throws JSONException if the value is present but not numeric.
                    savePreference(
                        "PROFILE_PERCENTAGE",
                        if (newObject.has("profile_completion_percentage")) newObject.getInt("profile_completion_percentage") else 0
                    )

                    savePreference(
                        "DEFAULT_CHAT_MESSAGE",
                        if (newObject.has("default_chat_message")) newObject.getString("default_chat_message") else ""
                    )

                    // DEFAULT_CHAT_FLAG is stored as the string "false" or the server string,
                    // whereas DEFAULT_CRUSH_FLAG below is stored as a Boolean. Readers must use
                    // the matching type for each key.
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
                    // The "[]" default keeps the empty value in the same JSON-array text form that
                    // the server sends for this multi-select field.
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
                    // When advanced_filters is absent, none of the wish_filters_* keys are
                    // touched, and earlier values remain.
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
                        // A "+" is stripped from the country list before it is stored.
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
                        // This second write to wish_filters_selected_country replaces the one
                        // above. When the field is absent, the stored value ends up as an empty
                        // string rather than "[]".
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
                    savePreference(
                        "advanced_filters_auto_renew",
                        if(newObject.has("advanced_filters_auto_renew")) newObject.getBoolean("advanced_filters_auto_renew") else false
                    )
                    // country_filter is not reset when absent, unlike the profile fields above,
                    // which fall back to empty defaults.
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
                    // String.format uses the default locale, so a height of 5.11 becomes "5.11",
                    // or "5,11" where the decimal separator is a comma. The next line normalises
                    // it to a dot before splitting.
                    var savedHeight =
                        if (newObject.has("height")) String.format(
                            "%.2f",
                            newObject.getDouble("height")
                        ) else ""
                    savedHeight = savedHeight.replace(",", ".")

                    // A missing height or 0 gives an empty string. Otherwise the part after the
                    // dot becomes inches: 5.11 gives "5'11''". Because the format always keeps two
                    // decimals, 5.5 gives "5'50''".
                    if (!savedHeight.isNullOrBlank() && !savedHeight.equals("0.00")) {

                        val heightArray: List<String> = savedHeight.split(".")
                        savedHeight = if (heightArray.size == 2) {
                            heightArray[0] + "'" + heightArray[1] + "''"
                        } else {
                            // Fallback for a value with no dot after normalising; the whole number
                            // is shown as feet with zero inches.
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
                    // The server's uuid_new field is stored under the uuid key.
                    savePreference(
                        "uuid",
                        if (newObject.has("uuid_new")) newObject.getString("uuid_new") else ""
                    )

                    // Age bounds are replaced only when exactly two entries arrive, read as start
                    // and end. Any other length keeps the previously stored range.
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
                    // RangePreference is stored as max_distance, kept as the server's string.
                    savePreference(
                        "max_distance",
                        if (newObject.has("RangePreference")) newObject.getString("RangePreference") else ""
                    )
                    // From here on, keys are written only when the server sends them. An absent
                    // field leaves the previously stored value in place instead of resetting it.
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
                    if (newObject.has("showme")) {
                        // The stored gender_pref must be read before it is overwritten below,
                        // because the comparison uses the previous value. When the server value
                        // matches it, ignoring case, the static restricted-user lists in
                        // AdvertiseDeviceService are emptied.
                        val showmeFromSharedPref = prefManager.getPreference("gender_pref", "")
                        val showmeFromServer = newObject.getString("showme")
                        if (showmeFromServer.equals(showmeFromSharedPref, true)) {
                            // Both lists are cleared under the null check on
                            // genderRestrictedArrayList alone.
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

                    // hazypicture gates the visibility, wallet, request and notification keys
                    // below. kismatvisibility is read without a has() check, so a response that
                    // has hazypicture but lacks kismatvisibility throws JSONException here.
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


                        // Fetch counters are overwritten only when the caller asks, so a refresh
                        // with storeFetches false keeps the locally held counts.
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

                    if (jsonObject.has("credits")) {
                        val creditsObject = jsonObject.getJSONObject("credits")

                        if (creditsObject.has("subscriptions")) {
                            val subsObject = creditsObject.getJSONObject("subscriptions")
                            savePreference(
                                "SUBS_EXPIRY",
                                subsObject.getString("expiry")
                            )
                            // getJSONObject(0) throws JSONException when "plans" is empty. Only
                            // the first plan's features are kept.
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

                        // This reads advanced_filters_credit from the top-level response. When
                        // present, it replaces the value saved from the profile object earlier.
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
                        // These getString calls have no has() guard, so a missing key throws
                        // JSONException out of the method. Keys already saved stay written, while
                        // every later key and registerToken are skipped.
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
                    if (jsonObject.has("manual_verify")) {
                        // Any failure in manual_verify is swallowed. Keys saved before the failing
                        // read stay written, and later ones keep their previous values.
                        try {
                            val verificationObject = jsonObject.getJSONObject("manual_verify")
                            savePreference(
                                "MTURK_STATUS",
                                verificationObject.getString("mTurk_status")
                            )
                            savePreference("AI_STATUS", verificationObject.getString("AI_status"))
                            // MANUAL_IMAGE is only overwritten by a non-blank url, so an empty url
                            // keeps the previously stored image.
                            if (!verificationObject.getString("url").isNullOrBlank()) {
                                savePreference("MANUAL_IMAGE", verificationObject.getString("url"))
                            }
                        } catch (ex: Exception) {
                        }
                    }


                }

            }
            // The push token is registered only after the profile has been saved without an
            // exception.
            registerToken()
        }

        // This runs on every call, whether or not profile data was saved. A failed transaction,
        // such as a commit after the activity state is saved, which throws IllegalStateException,
        // is swallowed, so the nav fragment may simply not appear.
        try {
            fragNav = SideNavAlert()
            supportFragmentManager.beginTransaction().replace(R.id.navFrag, fragNav as Fragment)
                .commit()
        } catch (ex: Exception) {
        }


    }
}

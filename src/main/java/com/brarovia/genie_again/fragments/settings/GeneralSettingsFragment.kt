/*
 * Shows and saves the user's general settings, and handles logout. On view creation it fetches the
 * settings from the server; when they arrive, settingsFunctionality fills the screen from
 * PrefManager preferences and attaches the remaining handlers. Gender preference, image quality
 * and auto-renew choices go into three fields, and the toolbar's Done button posts them to
 * saveSettings. Logout first records any pending wish swipe into the stored swipe lists, uploads
 * all stored lists, and only then calls logoutMethod. The screen also reads and writes the static
 * lists in WishFragment and AdvertiseDeviceService.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentGeneralSettingsBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.GeneralSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.others.WebViewFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

class GeneralSettingsFragment : Fragment() {
    private var _binding: FragmentGeneralSettingsBinding? = null
    /**
     * Gender chosen on screen ("Male", "Female", "All" or "Other"). An empty string means nothing
     * has been picked or loaded yet, and the Done handler then falls back to the stored
     * gender_pref.
     */
    private var selectedGender = ""
    /**
     * One flag shared by all three auto-renew checkboxes. Whichever checkbox changed last decides
     * its value, and the Done handler sends it as all_gender_request_auto_renew.
     */
    private var autorenew = false
    /**
     * Image quality code as set by the quality buttons: "1" high, "2" medium, "3" low. It is saved
     * under IMAGE_QUALITY and sent as image_quality.
     */
    private var selectedImageQuality = "2"


/**
 * Set in onViewCreated before anything else uses it. Any method that reads preferences must run
 * after that.
 */
lateinit var prefManager: PrefManager

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets late server callbacks detect a destroyed view.
        // settingsFunctionality returns early when it finds _binding null.
        _binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGeneralSettingsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come first, because setToolbar and getMySettingsFromServer both read
        // preferences.
        prefManager = PrefManager.getInstance(context)
        setToolbar(requireActivity() as MainActivity)
        selectedImageQuality = prefManager.getPreference("IMAGE_QUALITY", "2")
        // The credits screen is added on top rather than replacing this one, so this fragment's
        // view stays in place under it.
        binding.llCoins.setSafeClickListener {
            val fragment = BuyCreditsFragment()
            val bundle = Bundle()
            bundle.putBoolean("toolbar", true)
            fragment.arguments = bundle
            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                .addToBackStack("")
                .add(R.id.id_frame_auth, fragment)
                .commit()
        }
        // Both legal links replace this fragment and hide the shared toolbar. When the user comes
        // back, onResume makes the toolbar visible again.
        binding.idTvTermsPrivacy.setSafeClickListener {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", "https://www.dating-app.example/privacy-policy.php")
            bundle.putBoolean("fromSetting", true)
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("")
                .replace(R.id.id_frame_auth, fragment).commit()
            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        }

        binding.idTvTerms.setSafeClickListener {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", "https://www.dating-app.example/terms-and-conditions.php")
            bundle.putBoolean("fromSetting", true)
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("")
                .replace(R.id.id_frame_auth, fragment).commit()
            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        }

        binding.llGuidelines.setSafeClickListener {
            val fragment = GeneralSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 1)
            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, "")
        }



        // The request is asynchronous. Quality buttons, checkbox listeners and the initial
        // selection are only set up once the response arrives, in settingsFunctionality.
        getMySettingsFromServer()

        // A gender is applied at once only if checkGenderChangeAllowedOrCreditScreen allows it.
        // Otherwise the credit screen opens, carrying the requested gender in the bundle.
        binding.llMale.setSafeClickListener {
            (requireActivity() as MainActivity).sendEvents("gender_pref_clicked_android")
            if (checkGenderChangeAllowedOrCreditScreen("Male")) {
                maleSelected()
                selectedGender = "Male"
            } else {
                val fragment = HazyCreditFragment()
                val bundle = Bundle()
                bundle.putString("setting_name", "showme")
                bundle.putString("gender", "Male")
                bundle.putBoolean("auto_renew",binding.checkboxMaleGender.isChecked)
                fragment.arguments=bundle
                (requireActivity() as MainActivity).checkCreditFragment(
                    "GEN",
                    bundle,
                    fragment,
                    true,
                    "",
                    false
                )
            }
        }

        binding.llFemale.setSafeClickListener {
            (requireActivity() as MainActivity).sendEvents("gender_pref_clicked_android")
            if (checkGenderChangeAllowedOrCreditScreen("Female")) {
                femaleSelected()
                selectedGender = "Female"
            } else {
                val fragment = HazyCreditFragment()
                val bundle = Bundle()
                bundle.putString("setting_name", "showme")
                bundle.putString("gender", "Female")
                bundle.putBoolean("auto_renew",binding.checkboxMaleGender.isChecked)
                fragment.arguments=bundle
                (requireActivity() as MainActivity).checkCreditFragment(
                    "GEN",
                    bundle,
                    fragment,
                    true,
                    "",
                    false
                )
            }
        }

        // The swipe upload below happens only after the user confirms in the logout alert.
        // onCancelled leaves everything as it was.
        binding.logout.setSafeClickListener {
            MainActivity.sendMySwipesToServer(requireActivity(), false)
            MainActivity.showLogoutAlert(requireActivity().supportFragmentManager,object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    // This must run before the stored lists are read. It appends a pending wish
                    // swipe to WISH_LEFT_SWIPED_USERS or WISH_AUTO_LEFT_SWIPED_USERS, so that
                    // swipe is included in the upload.
                    updateFetchInProperArray()
                    val userToken = "Bearer " + prefManager.getPreference("x-auth")
                    val database_id = prefManager.getPreference("USER_ID") as String?
                    val left = prefManager.getPreference("LEFT_SWIPED_USERS") as String?
                    val right = prefManager.getPreference("RIGHT_SWIPED_USERS") as String?
                    val wishleft = prefManager.getPreference("WISH_LEFT_SWIPED_USERS") as String?
                    val wishright = prefManager.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
                    val wishLaspe = prefManager.getPreference("WISH_LAPSED_USERS") as String?
                    val wishAutoLeftSwipes = prefManager.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?
                    // Upload any locally stored swipes before logging out
                    if (wishAutoLeftSwipes != null || left != null || right != null || wishleft != null || wishright != null || wishLaspe != null) {
                        // A blank stored list is still non-null, so it triggers the upload. For
                        // example, if LEFT_SWIPED_USERS is "" and every other list is null, all
                        // six arrays are sent empty.
                        val params = JSONObject()
                        params.put("userID", database_id)
                        params.put(
                            "LeftSwipeTo",
                            if (left != null && !left.isBlank()) JSONArray(left) else JSONArray()
                        )
                        params.put(
                            "RightSwipeTo",
                            if (right != null && !right.isBlank()) JSONArray(right) else JSONArray()
                        )

                        params.put(
                            "WishRightSwipeTo",
                            if (wishright != null && !wishright.isBlank()) JSONArray(wishright) else JSONArray()
                        )
                        params.put(
                            "WishAutoLeftSwipeTo",
                            if (wishAutoLeftSwipes != null && !wishAutoLeftSwipes.isBlank()) JSONArray(wishAutoLeftSwipes) else JSONArray()
                        )
                        params.put(
                            "WishLeftSwipeTo",
                            if (wishleft != null && !wishleft.isBlank()) JSONArray(wishleft) else JSONArray()
                        )
                        params.put(
                            "WishLapsesTo",
                            if (wishLaspe != null && !wishLaspe.isBlank()) JSONArray(wishLaspe) else JSONArray()
                        )



                        ProgressDialogUtils.showDialog(context)
                        val server = Server("https://prod.dating-app.example/v1/swipe/sendSwipes", object : OnResponseEventListner {
                            // Logout continues only when sendSwipes returns a JSON object. On an
                            // error (an array answer arrives as one too) the dialog closes and the
                            // user stays logged in with the swipes kept, to try again.
                            override fun onResponse(jsonObject: JSONObject) {
                                logoutMethod()
                            }

                            override fun onResponse(jsonArray: JSONArray) {

                            }

                            override fun onError(errorString: String) {
                                ProgressDialogUtils.dismissDialog(activity)
                                CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                            }
                        }, context)
                        server.callAPI(userToken, params)
                    } else {
                        // No stored list exists at all, so logout goes ahead without any upload.
                        ProgressDialogUtils.showDialog(context)
                        logoutMethod()
                    }
                }

                override fun onCancelled() {

                }

            })

        }

        binding.llAll.setSafeClickListener {
            (requireActivity() as MainActivity).sendEvents("gender_pref_clicked_android")
            if (checkGenderChangeAllowedOrCreditScreen("All")) {
                allSelected()
                selectedGender = "All"
            } else {
                val fragment = HazyCreditFragment()
                val bundle = Bundle()
                bundle.putString("setting_name", "showme")
                bundle.putString("gender", "All")
                bundle.putBoolean("auto_renew",binding.checkboxMaleGender.isChecked)
                fragment.arguments=bundle
                (requireActivity() as MainActivity).checkCreditFragment(
                    "GEN",
                    bundle,
                    fragment,
                    true,
                    "",
                    false
                )
            }
        }
        // Only the local preference is written here. settingsFunctionality later sets the switch
        // from that same preference.
        binding.fingerprint.setOnCheckedChangeListener { toggleSwitch, isChecked ->
            if (isChecked) {
                prefManager.savePreference("FINGERPRINT_ACCESS", true)
            } else {
                prefManager.savePreference("FINGERPRINT_ACCESS", false)
            }
        }


    }
    /**
     * TO_BE_FETCHED holds a UserModel serialized to JSON, and an empty string means nothing is
     * pending. If the string is not valid JSON for UserModel, Gson throws here.
     */
    fun updateFetchInProperArray(){
        val strToBeFetched = prefManager.getPreference("TO_BE_FETCHED","")
        if(strToBeFetched!=""){
            val type: Type = object : TypeToken<UserModel?>() {}.type
            val userModel = Gson().fromJson<UserModel>(strToBeFetched, type)
            val fromOnFetchBefore = prefManager.getPreference("TO_BE_FETCHED_TYPE","")
            handleMyFetchBeforeSettingsChanged(userModel!!,fromOnFetchBefore)
        }
    }
    /**
     * The three pending keys are cleared before the swipe is recorded, so the same user is never
     * recorded twice. Any type other than "AUTO_LEFT", including "", is recorded as an ordinary
     * wish left swipe.
     */
    fun handleMyFetchBeforeSettingsChanged(userModel: UserModel,type:String){
        prefManager.savePreference("TO_BE_FETCHED","")
        prefManager.savePreference("TO_BE_FETCHED_POSITION","")
        prefManager.savePreference("TO_BE_FETCHED_TYPE","")
        if(type=="AUTO_LEFT"){
            autoLeftSwipes(userModel)
        }else{
            leftSwipe(userModel)
        }
    }
    /**
     * Builds a wish SwipedItem for the user and appends it to the auto-left list stored under
     * WISH_AUTO_LEFT_SWIPED_USERS. The user ID is also marked in WishFragment.alreadyActioned. The
     * location type is always "Point", but coordinates are copied only when the user has a
     * location.
     */
    fun autoLeftSwipes(userModel: UserModel) {
        WishFragment.alreadyActioned.add(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 =userModel.accuracy
        swipedItem.userId=userModel.userID
        swipedItem.location = Location()
        if(userModel.location!=null) {
            swipedItem.location.coordinates = userModel.location.coordinates
        }

        swipedItem.location.type ="Point"
        var str = prefManager.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?
        if (str != null && !str.isBlank()) {
            // When a stored list exists, it replaces the in-memory list before the append. With a
            // stored list of 2 items, the saved result has 3, whatever the in-memory list held
            // before.
            var type: Type = object : TypeToken<ArrayList<SwipedItem?>?>() {}.type
            if (str != "") {
                WishFragment.auto_leftSwiped = Gson().fromJson(str, type)
                WishFragment.auto_leftSwiped.add(swipedItem)
            }
        } else {
            WishFragment.auto_leftSwiped.add(swipedItem)
        }
        // The whole list is written back, so the preference and WishFragment.auto_leftSwiped end
        // up holding the same items.
        str = Gson().toJson(WishFragment.auto_leftSwiped)
        prefManager.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", str)
    }
    /**
     * Same as autoLeftSwipes, but the item goes into WishFragment.leftSwiped and the
     * WISH_LEFT_SWIPED_USERS preference.
     */
    fun leftSwipe(userModel: UserModel) {
        WishFragment.alreadyActioned.add(userModel.userID)
        val swipedItem = SwipedItem()
        swipedItem.userId=userModel.userID
        swipedItem.source = "WISH"
        swipedItem.accuracy_2 =userModel.accuracy
        swipedItem.location = Location()
        if(userModel.location!=null)
            swipedItem.location.coordinates = userModel.location.coordinates
        swipedItem.location.type ="Point"
        var str = prefManager.getPreference("WISH_LEFT_SWIPED_USERS") as String?
        if (str != null && !str.isBlank()) {
            val type: Type = object : TypeToken<ArrayList<SwipedItem?>?>() {}.type
            if (str != "") {
                WishFragment.leftSwiped =  Gson().fromJson(str, type)
                WishFragment.leftSwiped.add(swipedItem)
            }
        } else {
            WishFragment.leftSwiped.add(swipedItem)
        }
        str =  Gson().toJson(WishFragment.leftSwiped)
        prefManager.savePreference("WISH_LEFT_SWIPED_USERS", str)
    }
    /**
     * Both logout paths end here: after a JSON object answer from sendSwipes, or straight away
     * when no stored swipes exist.
     */
    fun logoutMethod(){
        (requireActivity() as MainActivity).callNewStatusTemp(true)
    }
    /**
     * The settings icon on the shared toolbar stays hidden after this screen stops.
     */
    override fun onStop() {
        super.onStop()
        val toolbar = (requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
    }


    /**
     * This shows the toolbar again after the legal web pages hid it. It also sets up the settings
     * icon but keeps it hidden.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = (requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.settings_icon)
            .setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_gen_settings))
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
        toolbar.visibility = View.VISIBLE


    }

    /**
     * Sets up the shared activity toolbar for this screen, hiding the other screens' controls and
     * showing a "Done" label. The Done click handler is attached here, and the fragment and
     * activity it captures are used when the save request answers.
     */
    private fun setToolbar(mainActivity: MainActivity) {
        var toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.toolbarTitle)
            .setTextColor(requireActivity().resources.getColor(R.color.appcolor))
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = "General Settings"
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.settings_icon)
            .setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_gen_settings))
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).text = "Done"
        toolbar.findViewById<TextView>(R.id.id_tv_done1)
            .setTextColor(requireActivity().resources.getColor(R.color.rich_black))
        toolbar.findViewById<ImageView>(R.id.filter)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.sort_by)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<View>(R.id.id_tv_done1).setSafeClickListener {
            // Done stays disabled until the request answers. Both callbacks re-enable it 1500 ms
            // later, so repeated taps cannot send overlapping saves.
            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = false
            var gender =  this.selectedGender
            // SETTINGS_CHANGED is only ever set to true here. The comparison runs before the
            // empty-gender fallback below.
            if(gender != prefManager.getPreference("gender_pref", "") as String){
                prefManager.savePreference("SETTINGS_CHANGED", true)
            }
            if(selectedImageQuality != prefManager.getPreference("IMAGE_QUALITY", "") as String){
                prefManager.savePreference("SETTINGS_CHANGED", true)
            }
            ProgressDialogUtils.showDialog(mainActivity)
            val userToken = "Bearer " + prefManager.getPreference("x-auth")
            val params = JSONObject()
            params.put("id", prefManager.getPreference("USER_ID", "") as String)
            // Example: the user never tapped a gender and stored gender_pref is "Female", so
            // "Female" is sent. If no gender_pref is stored either, "All" is sent.
            if (this.selectedGender == "") {
                this.selectedGender = prefManager.getPreference("gender_pref", "All") as String
            }
            // gender_pref and IMAGE_QUALITY are saved locally before the request is made, so they
            // keep the new values even if the request fails.
            prefManager.savePreference("gender_pref", this.selectedGender)
            params.put("showme", this.selectedGender)

            // The stored credit value is sent as it is, with "0" when none is stored.
            params.put("showme_credit_value",  prefManager.getPreference("all_gender_credit", "0") as String)

            params.put("all_gender_request_auto_renew", autorenew)
            params.put("image_quality", selectedImageQuality)
            params.put("source","general")
            prefManager.savePreference("IMAGE_QUALITY", selectedImageQuality)

            val server = Server(
                "https://prod.dating-app.example/v1/users/saveSettings",
                object : OnResponseEventListner {

                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
                        }, 1500)
                        MainActivity().saveSettings(prefManager, jsonObject)
                        // Status code 5 means the user lacks credits. The activity's prompt is
                        // shown and nothing else happens: the screen stays open and gender_pref
                        // keeps the value saved before the request.
                        if(jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5){
                            mainActivity.showNotEnoughCredits()
                            return
                        }
                        // Status code 1 shows the server's message in a dialog that cannot be
                        // dismissed by tapping outside. Either button reloads the screen from
                        // preferences instead of leaving it.
                        if (jsonObject.has("status_code") && jsonObject.getString("status_code").toInt() == 1) {
                            val messageDialogFragment = BasicAlertDialog(object:
                                KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {
                                    settingsFunctionality()
                                }
                                override fun onCancelled() {
                                    settingsFunctionality()
                                }
                            })
                            val bundle = Bundle()
                            bundle.putString("message", jsonObject.getString("message"))
                            bundle.putString("show_image", "true")
                            messageDialogFragment.arguments = bundle
                            messageDialogFragment.isCancelable = false
                            messageDialogFragment.show(mainActivity.supportFragmentManager, "")
                            return
                        }
                        // On success, the server's showme value overwrites the gender_pref that
                        // was saved before the request.
                        val user_post = jsonObject.getJSONObject("user")
                        this@GeneralSettingsFragment.prefManager.savePreference("gender_pref", user_post.getString("showme"))
                        // The gender-restricted list is cleared 2000 ms later, and only when a
                        // gender or quality change was recorded.
                        if(prefManager.getPreference("SETTINGS_CHANGED",false)==true){
                            Handler(Looper.getMainLooper()).postDelayed({
                                AdvertiseDeviceService.genderRestrictedArrayList.clear()
                            },2000)

                        }
                        CustomToast(context, "Settings Updated Successfully...", Toast.LENGTH_LONG).show()
                        // The settings screen is replaced with the main tabs, with fresh set to
                        // false, and no back stack entry is added.
                        var main =  MainTabFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("fresh",false)
                        main.arguments = bundle
                        mainActivity.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, main).commit()

                    }

                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // The Done button is re-enabled, and the values already saved to preferences
                    // are kept.
                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
                        }, 1500)
                    }
                },
                context
            )
            server.callAPI(userToken, params)
        }
    }


    /**
     * Asks the server for the current settings. On success, the response is passed to saveSettings
     * along with the preferences, and the screen is then built from preferences. The progress
     * dialog shown here is dismissed by settingsFunctionality or by onError.
     */
    fun getMySettingsFromServer() {
        val params = JSONObject()
        params.put("id", prefManager.getPreference("USER_ID", "") as String)
        params.put("source","general")
        val userToken = "Bearer " + prefManager.getPreference("x-auth", "") as String
        ProgressDialogUtils.showDialog(requireActivity() as AppCompatActivity)
        val server = Server(
            "https://prod.dating-app.example/v1/users/getSettings",
            object : OnResponseEventListner {

                override fun onResponse(jsonObject: JSONObject) {
                    try {
                        // Any exception thrown while handling the response is caught and ignored.
                        // One example is a status_code that is not numeric, which makes toInt
                        // throw.
                        val main = MainActivity()
                        main.saveSettings(prefManager, jsonObject)
                        // Status code 2 shows the server's message first. The screen is filled in
                        // only after the user dismisses that dialog.
                        if (jsonObject.has("status_code") && jsonObject.getString("status_code").toInt() == 2) {
                            val messageDialogFragment = BasicAlertDialog(object:KismetRequestAdapter.ConfirmationClickListener{
                                override fun onClick(revealed: Boolean) {
                                    settingsFunctionality()
                                }
                                override fun onCancelled() {
                                    settingsFunctionality()
                                }
                            })
                            val bundle = Bundle()
                            bundle.putString("message", jsonObject.getString("message"))
                            bundle.putString("show_image", "true")
                            messageDialogFragment.arguments = bundle
                            messageDialogFragment.isCancelable = false
                            messageDialogFragment.show(requireActivity().supportFragmentManager, "")
                            return
                        }
                        settingsFunctionality()
                    } catch (e: Exception) {

                    }
                }

                override fun onResponse(jsonArray: JSONArray) {

                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                }
            },
            this@GeneralSettingsFragment.activity
        )
        server.callAPI(userToken, params)
    }

    /**
     * Builds the screen from stored preferences. It can run more than once: after getSettings and
     * after either server message dialog. Each run reattaches the same listeners and reapplies the
     * selection.
     */
    fun settingsFunctionality() {
        // Server responses can arrive after onDestroyView, so without this check the binding
        // getter would throw.
        if(_binding == null) return
        binding.fingerprint.isChecked = prefManager.getPreference("FINGERPRINT_ACCESS",false)
        binding.tvHigh.setSafeClickListener {
            selectedImageQuality = "1"
            setSelected(binding.tvHigh)
        }
        binding.tvMedium.setSafeClickListener {
            selectedImageQuality = "2"
            setSelected(binding.tvMedium)
        }
        binding.tvLow.setSafeClickListener {
            selectedImageQuality = "3"
            setSelected(binding.tvLow)
        }
        // The balance is shown with two decimals in the default locale, so a stored "12.5" shows
        // as "12.50". A stored value that is not a number makes toFloat throw.
        binding.creditBlnc.text = String.format("%.2f",prefManager.getPreference("wallet_balance", "0").toFloat())
        // The stored code picks which button is highlighted. A value other than "1", "2" or "3"
        // leaves none of them highlighted.
        selectedImageQuality = prefManager.getPreference("IMAGE_QUALITY", "2") as String
        if(selectedImageQuality == "1"){
            setSelected(binding.tvHigh)
        }else if(selectedImageQuality == "2"){
            setSelected(binding.tvMedium)
        }
        else if(selectedImageQuality == "3"){
            setSelected(binding.tvLow)
        }

        // All three listeners write the single autorenew flag, so the checkbox that changed last
        // decides what Done sends.
        binding.checkboxAllGender.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                autorenew = true
                binding.tvAutorenew.setTextColor(resources.getColor(R.color.edit_text_color))
            } else {
                autorenew = false
                binding.tvAutorenew.setTextColor(resources.getColor(R.color.color_hold_drag))
            }
        }
        // For female gender checkbox
        binding.checkboxFemaleGender.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                autorenew = true
                binding.tvAutorenewFemale.setTextColor(resources.getColor(R.color.edit_text_color))
            } else {
                autorenew = false
                binding.tvAutorenewFemale.setTextColor(resources.getColor(R.color.color_hold_drag))
            }
        }
        // For male gender checkbox
        binding.checkboxMaleGender.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                autorenew = true
                binding.tvAutorenewMale.setTextColor(resources.getColor(R.color.edit_text_color))
            } else {
                autorenew = false
                binding.tvAutorenewMale.setTextColor(resources.getColor(R.color.color_hold_drag))
            }
        }
        // The default gender needs no credit (see checkGenderChangeAllowedOrCreditScreen), so its
        // auto-renew checkbox and label are hidden. With showme_default "male", only the male
        // checkbox and its label disappear.
        var showme = prefManager.getPreference("showme_default", "Male")
        if (showme.equals("All", ignoreCase = true)) {
            binding.checkboxAllGender.visibility = View.GONE
            binding.tvAutorenew.visibility = View.GONE
        } else if (showme.equals("male", ignoreCase = true)) {
            binding.checkboxMaleGender.visibility = View.GONE
            binding.tvAutorenewMale.visibility = View.GONE
        } else if (showme.equals("female", ignoreCase = true)) {
            binding.checkboxFemaleGender.visibility = View.GONE
            binding.tvAutorenewFemale.visibility = View.GONE
        }
        // This is loaded after the listeners are attached, so the select methods below can check
        // the matching box when auto-renew is on.
        autorenew = prefManager.getPreference("all_gender_request_auto_renew", false)
        // A stored gender_pref picks the selection. Without one, the user's own gender decides
        // which options are hidden: male hides llMale, female hides llFemale, and other hides both
        // and shows llOthers.
        if (prefManager.getPreference("gender_pref", "") as String != "") {
            if ((prefManager.getPreference(
                    "gender_pref"
                ) as String?).equals("Male", ignoreCase = true)
            ) {
                binding.llMale.visibility = View.VISIBLE
                binding.llFemale.visibility = View.VISIBLE
                maleSelected()
            } else if ((prefManager.getPreference(
                    "gender_pref"
                ) as String?).equals("Female", ignoreCase = true)
            ) {
                binding.llMale.visibility = View.VISIBLE
                binding.llFemale.visibility = View.VISIBLE
                femaleSelected()
            } else if ((prefManager.getPreference(
                    "gender_pref"
                ) as String?).equals("All", ignoreCase = true)
            ) {
                binding.llMale.visibility = View.VISIBLE
                binding.llFemale.visibility = View.VISIBLE
                allSelected()
            }
        } else {
            if ((prefManager.getPreference("gender") as String?).equals("male", ignoreCase = true)
            ) {
                binding.llMale.visibility = View.GONE
            } else if ((prefManager.getPreference("gender") as String?).equals("female", ignoreCase = true)
            ) {
                binding.llFemale.visibility = View.GONE
            } else if ((prefManager.getPreference("gender") as String?).equals(
                    "other",
                    ignoreCase = true
                )
            ) {
                binding.llMale.visibility = View.GONE
                binding.llFemale.visibility = View.GONE
                binding.llOthers.visibility = View.VISIBLE
                otherSelected()
            }
        }

        // The dialog opened by getMySettingsFromServer is closed one second after the screen is
        // filled in.
        Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtils.dismissDialog(activity) },1000)
    }


    /**
     * Marks Male as selected. When auto-renew is on it also checks the male box, then clears and
     * disables the other two boxes.
     */
    fun maleSelected() {
        binding.img1.setImageDrawable(resources.getDrawable(R.drawable.male_selected))
        binding.img2.setImageDrawable(resources.getDrawable(R.drawable.female_unselected))
        binding.img3.setImageDrawable(resources.getDrawable(R.drawable.all_unselected))
        selectedGender = "Male"
        if (autorenew) {
            binding.checkboxMaleGender.isChecked = true
        }
        disableOtherCheckboxes("male")
    }

    fun femaleSelected() {
        binding.img1.setImageDrawable(resources.getDrawable(R.drawable.male_unselected))
        binding.img2.setImageDrawable(resources.getDrawable(R.drawable.female_selected))
        binding.img3.setImageDrawable(resources.getDrawable(R.drawable.all_unselected))
        selectedGender = "Female"
        if (autorenew) {
            binding.checkboxFemaleGender.isChecked = true
        }
        disableOtherCheckboxes("female")

    }
    fun allSelected() {
        binding.img1.setImageDrawable(resources.getDrawable(R.drawable.male_unselected))
        binding.img2.setImageDrawable(resources.getDrawable(R.drawable.female_unselected))
        binding.img3.setImageDrawable(resources.getDrawable(R.drawable.all_selected))
        selectedGender = "All"
        if (autorenew) {
            binding.checkboxAllGender.isChecked = true
        }
        disableOtherCheckboxes("all")

    }

    /**
     * There is no "Other" image, so the "All" image is highlighted. Unlike the other select
     * methods, this one leaves the checkboxes untouched.
     */
    fun otherSelected() {
        binding.img1.setImageDrawable(resources.getDrawable(R.drawable.male_unselected))
        binding.img2.setImageDrawable(resources.getDrawable(R.drawable.female_unselected))
        binding.img3.setImageDrawable(resources.getDrawable(R.drawable.all_selected))
        selectedGender = "Other"
    }

    /**
     * First resets all three quality labels, then highlights only the one passed in, so exactly
     * one stays highlighted.
     */
    fun setSelected(textView: TextView) {
        binding.tvHigh.setTextColor(requireActivity().resources.getColor(R.color.appcolor))
        binding.tvMedium.setTextColor(requireActivity().resources.getColor(R.color.appcolor))
        binding.tvLow.setTextColor(requireActivity().resources.getColor(R.color.appcolor))
        binding.tvHigh.background = null
        binding.tvMedium.background = null
        binding.tvLow.background = null
        textView.background = requireActivity().resources.getDrawable(R.drawable.background_btn_gradient_dark)
        textView.setTextColor(requireActivity().resources.getColor(R.color.white))
    }

    /**
     * Setting isChecked fires a box's listener only when its state actually changes. Example: with
     * the male box checked, choosing Female unchecks it, so the male listener sets autorenew to
     * false even if the female box was just checked.
     */
    fun disableOtherCheckboxes(selectedGender: String) {
        if (selectedGender.equals("male", ignoreCase = true)) {
            // Male selected: keep its checkbox enabled, clear and disable the others
            binding.checkboxMaleGender.isEnabled = true
            binding.checkboxAllGender.isChecked = false
            binding.checkboxAllGender.isEnabled = false
            binding.checkboxFemaleGender.isChecked = false
            binding.checkboxFemaleGender.isEnabled = false
        } else if (selectedGender.equals("female", ignoreCase = true)) {
            // Female selected: keep its checkbox enabled, clear and disable the others
            binding.checkboxFemaleGender.isEnabled = true
            binding.checkboxAllGender.isChecked = false
            binding.checkboxAllGender.isEnabled = false
            binding.checkboxMaleGender.isChecked = false
            binding.checkboxMaleGender.isEnabled = false
        } else if (selectedGender.equals("all", ignoreCase = true)) {
            // All selected: clear and disable the male and female checkboxes
            binding.checkboxAllGender.isEnabled = true
            binding.checkboxFemaleGender.isChecked = false
            binding.checkboxFemaleGender.isEnabled = false
            binding.checkboxMaleGender.isChecked = false
            binding.checkboxMaleGender.isEnabled = false
        }
    }
    /**
     * A gender may be applied when the stored all_gender_credit is above zero, or when it matches
     * showme_default ignoring case. Example: credit "0" with default "Male" allows "male" but
     * refuses "All", which then opens the credit screen. A credit string that is not an integer
     * makes toLong throw.
     */
    fun checkGenderChangeAllowedOrCreditScreen(showme:String):Boolean{
        val credit =  prefManager.getPreference("all_gender_credit","0")
        val defaultGender =  prefManager.getPreference("showme_default","")
        if(credit.toLong()>0){
            return true
        }else{
            if(showme.equals(defaultGender,true)){
                return true
            }
            return false
        }

    }



}

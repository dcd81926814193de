/*
 * A fragment that blocks the app before launch and shows pre-registration status. Each time it
 * resumes, it posts the user's status to the server. Depending on the reply, it hands the frame to
 * an update screen or the main tabs, or it fills its own views with profile, wallet, promo-code
 * and user-count figures. The user can submit a phone number, share a promo code or open social
 * pages. The views are lateinit and bound in initview, so initview must run before listeners and
 * before any response reaches setDataAgain. Listeners on the socket that MainActivity holds are
 * recorded as they are added and removed in onDestroyView.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.NetworkUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.github.nkzawa.emitter.Emitter
import com.hbb20.CountryCodePicker

import org.json.JSONArray
import org.json.JSONObject

class PopupBlocker : Fragment()
{
    private lateinit var prefManager: PrefManager
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before this fragment has a view, so the activity's layout must
        // already contain R.id.toolbar; the toolbar stays hidden for as long as the activity keeps
        // it GONE.
        hideToolbar()

    }

    override fun onStart()
    {
        super.onStart()
    }

    private fun hideToolbar()
    {
        requireActivity().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_popup_blockerfirst, container, false)
    }


    lateinit var tv_profilepercent: TextView
    lateinit var tv_creditbalance: TextView
    lateinit var tv_promocode: TextView
    lateinit var ll_profile: LinearLayout
    /**
     * Holds the code from the latest status response; the share text reads it when tv_reveal is
     * clicked, not when the listener is set.
     */
    var personalPromoCode = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // initview has to come first because listeners dereferences the lateinit views; reversing
        // the order throws UninitializedPropertyAccessException.
        initview()
        listeners()
        // The application context is cast to BaseApplication, and its socket is stored in
        // MainActivity's shared static field, which createSocketConnection and onDestroyView then
        // read.
        var mainapp: BaseApplication? = context!!.applicationContext as BaseApplication?
        MainActivity.socket = mainapp!!.getmSocket(requireContext())
        createSocketConnection()


    }

    /**
     * The whole auth frame is replaced, so this fragment's view is destroyed and onDestroyView
     * takes its socket listeners off. The bundle asks the profile screen to load the user's data
     * from the server and passes menu_show as "1".
     */
    private fun goToFilllProfileDetails()
    {
        val fragment = FillProfileDetailFragment()
        val bundle = Bundle()
        bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
        bundle.putString("menu_show", "1")

        fragment.arguments = bundle
        requireActivity().let {
            it.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,
                fragment).commit()
        }
    }

    lateinit var tv_continueprofile: TextView
    lateinit var ll_phonefields: LinearLayout
    lateinit var tv_registermessage: TextView
    lateinit var ed_mobile_number: EditText
    lateinit var ccpreset_id: CountryCodePicker
    lateinit var tv_totaluser: TextView
    lateinit var tv_bonuscredits: TextView
    lateinit var tv_worthcredit: TextView

    lateinit var iv_facebooknav: ImageView
    lateinit var iv_instagram: ImageView
    lateinit var iv_tiktok: ImageView

    private fun listeners()
    {
        // Each social icon fires an ACTION_VIEW intent for its profile page, leaving it to the
        // system to choose the app or browser that opens it.
        iv_tiktok.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.tiktok.com/@exampledatingapp?lang=en")
            startActivity(intent)
        }

        iv_facebooknav.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.facebook.com/ExampleDatingApp")
            startActivity(intent)
        }
        iv_instagram.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.instagram.com/exampledatingapp")
            startActivity(intent)
        }
        tv_continueprofile.setOnClickListener {
            goToFilllProfileDetails()
        }
        // This shares plain text through the system chooser; the personal promo code is joined
        // into the message when tapped, so it is whatever setDataAgain last stored.
        tv_reveal.setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Install the most amazing dating app in town. Genie is here to make your wish come true. Click here to install and pre-register : https://play.google.com/store/apps/details?id=com.example.datingapp\n\nUse promo code " + personalPromoCode + " to get free offers and coins")
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, null))
        }
        // The checks run in order: connectivity, then an empty field, then
        // AppConstants.validatePhone on the trimmed text. Only after all three pass is a request
        // sent.
        tv_submitnumber.setSafeClickListener {

            if (!NetworkUtils.isOnline(context))
            {
                CustomToast(requireContext(),
                    "No internet connection, Please try again...",
                    Toast.LENGTH_SHORT).show()
            }
            else
            {
                if (ed_mobile_number!!.text.isNullOrBlank())
                {
                    CustomToast(context, "Enter Mobile Number...", Toast.LENGTH_SHORT).show()
                }
                else if (!AppConstants.validatePhone(ed_mobile_number.text.toString().trim()))
                {
                    CustomToast(requireContext(), "Please enter valid mobile number...",
                        Toast.LENGTH_SHORT).show()
                }
                else
                {
                    // The number is sent in international form: country code 44 with input " 12345
                    // " becomes "+4412345".
                    hitApitosetPhoneNumber("+" + ccpreset_id.selectedCountryCode + ed_mobile_number.text.toString().trim())
                }
            }

        }


    }

    /**
     * The request body carries the saved user ID and display name from preferences, plus the
     * formatted number.
     */
    private fun hitApitosetPhoneNumber(number: String)
    {

        val prefManager: PrefManager = PrefManager.getInstance(requireContext())!!
        val name = prefManager.getPreference("display_name_as") as String?
        val userID = prefManager.getPreference("USER_ID") as String?



        ProgressDialogUtils.showDialog(requireActivity())
        val param = JSONObject()
        param.put("userID", userID)
        param.put("name", name)
        param.put("phone", number)

        Server("https://api.datingapp.example/v1/preregister/phone", object :
            OnResponseEventListner
        {
            override fun onResponse(jsonObject: JSONObject)
            {
                // After a successful save, the status is fetched again; once the server reports
                // phone_added, setDataAgain hides the phone fields and shows the thank-you
                // message.
                callNewStatus()
                ProgressDialogUtils.dismissDialog(context)
            }

            override fun onError(error: String)
            {
                // On failure the dialog is closed and the user is told the number was not saved.
                ProgressDialogUtils.dismissDialog(context)
                CustomToast(context, "Could not save your number, Please try again...",
                    Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(jsonArray: JSONArray)
            {
            }
        },
            requireActivity()).apiCalltoSetNumber(param)
    }

    /**
     * requireView throws until onCreateView has returned a view, so this can only run from
     * onViewCreated or later.
     */
    private fun initview()
    {

        tv_profilepercent = requireView().findViewById(R.id.tv_profilepercent)
        tv_creditbalance = requireView().findViewById(R.id.tv_creditbalance)
        tv_promocode = requireView().findViewById(R.id.tv_promocode)
        tv_reveal = requireView().findViewById(R.id.tv_reveal)
        ll_profile = requireView().findViewById(R.id.ll_profile)
        tv_submitnumber = requireView().findViewById(R.id.tv_submitnumber)
        tv_totaluser = requireView().findViewById(R.id.tv_totaluser)
        tv_continueprofile = requireView().findViewById(R.id.tv_continueprofile)
        ll_phonefields = requireView().findViewById(R.id.ll_phonefields)
        tv_registermessage = requireView().findViewById(R.id.tv_registermessage)
        ed_mobile_number = requireView().findViewById(R.id.ed_mobile_number)
        ccpreset_id = requireView().findViewById(R.id.ccpreset_id)
        iv_facebooknav = requireView().findViewById(R.id.iv_facebooknav)
        iv_instagram = requireView().findViewById(R.id.iv_instagram)
        iv_tiktok = requireView().findViewById(R.id.iv_tiktok)
        tv_bonuscredits = requireView().findViewById(R.id.tv_bonuscredits)


    }

    lateinit var tv_reveal: TextView
    lateinit var tv_submitnumber: TextView
    /**
     * On API 30 and above this does nothing. Below that, it replaces the decor view's visibility
     * bits with immersive-sticky fullscreen and hidden navigation, and sets FLAG_FULLSCREEN and
     * FLAG_LAYOUT_NO_LIMITS on the window.
     */
    fun toggleUiFlags(activity: Activity)
    {
        if (Build.VERSION.SDK_INT >= 30)
        {

        }
        else
        {
            val decorView = activity.window.decorView

            var uiOption = decorView.systemUiVisibility

            uiOption =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

            activity.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            decorView.systemUiVisibility = uiOption
        }


    }

    override fun onResume()
    {
        super.onResume()



        // The status is refreshed every time the fragment returns to the foreground, for example
        // after coming back from the share sheet or a social app.
        callNewStatus()
    }


    /**
     * With no saved USER_ID this returns before any preference is written or any dialog is shown.
     * Otherwise it marks the blocker as active and logged in, with type 1, then posts the status
     * request with a Bearer token built from the stored x-auth value.
     */
    fun callNewStatus()
    {
        val prefManager = PrefManager.getInstance(requireContext())!!
        var USER_ID = prefManager.getPreference("USER_ID", "")
        if (USER_ID == "")
        {
            return
        }
        // These flags are set before the request; POPUP_BLOCKER is cleared only when the server
        // replies with popup_blocker false.
        prefManager.savePreference("POPUP_BLOCKER", true)
        prefManager.savePreference("LOGGED_IN", true)
        prefManager.savePreference("POPUP_BLOCKER_TYPE", 1)
        ProgressDialogUtils.showDialog(requireActivity())

        val url = "https://api.datingapp.example/v1/swipe/allnewstatuses"
        val auth = "Bearer " + prefManager.getPreference("x-auth")

        val param = JSONObject()
        param.put("userId", USER_ID)
        // This reports the system's current notification permission for the app, so a change in
        // settings shows up on the next resume.
        param.put("allowNotifications",
            NotificationManagerCompat.from(requireActivity().applicationContext)
                .areNotificationsEnabled())
        // If the package lookup fails, the version key is left out and the request still goes on.
        try
        {
            val pInfo =
                context!!.packageManager!!.getPackageInfo(requireActivity().packageName!!, 0)
            val versionName = pInfo.versionName

            param.put("version", versionName)
        }
        catch (e: PackageManager.NameNotFoundException)
        {

        }
        param.put("api_version", "v2")


        Server(url, object : OnResponseEventListner
        {
            override fun onError(error: String)
            {
                ProgressDialogUtils.dismissDialog(context)
            }

            override fun onResponse(jsonObject: JSONObject)
            {
                // The reply can arrive after the fragment is detached or its view destroyed, when
                // requireActivity would throw and the views can't be used; in that case only the
                // dialog is closed.
                if (activity == null || view == null)
                {
                    ProgressDialogUtils.dismissDialog(context)
                    return
                }
                try
                {
                    // Both fetch counts are saved only when free_wish_fetch is present, and
                    // paid_wish_fetch is then read unconditionally. Any JSON error in this try
                    // block skips the remaining checks and falls through to setDataAgain.
                    if (jsonObject.has("free_wish_fetch"))
                    {
                        prefManager.savePreference("FREE_FETCHES_COUNT",
                            jsonObject.getInt("free_wish_fetch"))
                        prefManager.savePreference("PURCHASED_FETCHES_COUNT",
                            jsonObject.getInt("paid_wish_fetch"))
                    }


                    // The update check comes before the blocker check, so a forced update wins
                    // even when popup_blocker is also false.
                    if (jsonObject.getBoolean("update_must_post_live"))
                    {
                        requireActivity().supportFragmentManager.beginTransaction().replace(
                            R.id.id_frame_auth, FragmentPostLiveUpdate()).commit()
                        ProgressDialogUtils.dismissDialog(context)
                        return
                    }
                    // When the server no longer blocks, the flag is cleared and the main tabs take
                    // over the frame, which also ends this fragment's view.
                    if (!jsonObject.getBoolean("popup_blocker"))
                    {
                        prefManager.savePreference("POPUP_BLOCKER", false)
                        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,
                            MainTabFragment()).commit()
                        ProgressDialogUtils.dismissDialog(context)
                        return
                    }
                }
                catch (e: Exception)
                {

                }
                // This is reached only while the blocker still applies, or after a JSON error
                // above; setDataAgain closes the progress dialog itself.
                setDataAgain(jsonObject)

            }


            override fun onResponse(jsonArray: JSONArray)
            {


            }
        }, requireActivity()).callAPI(auth, param)

    }

    /**
     * All seven fields come from popup_blocker_data; getString and getBoolean throw JSONException
     * if a key is missing, and in that case the dialog is not closed here. For example,
     * wallet_balance "25" and default_free_credits_for_userpromo "5" give " £25" as the balance,
     * "£ 25" in the bonus line, and " £5" in the promo and user-count lines.
     */
    internal fun setDataAgain(jsonObject: JSONObject)
    {

        val profilePercentage = jsonObject.getJSONObject("popup_blocker_data")
            .getString("profile_completed_percentage")
        val walletBalance = jsonObject.getJSONObject("popup_blocker_data")
            .getString("wallet_balance")
        personalPromoCode = jsonObject.getJSONObject("popup_blocker_data")
            .getString("personalPromoCode")
        val numberOfUsers = jsonObject.getJSONObject("popup_blocker_data")
            .getString("number_of_users_preregister")
        val topupAmount = jsonObject.getJSONObject("popup_blocker_data")
            .getString("topup_credits")
        val phoneAdded = jsonObject.getJSONObject("popup_blocker_data")
            .getBoolean("phone_added")
        val free_amount = jsonObject.getJSONObject("popup_blocker_data")
            .getString("default_free_credits_for_userpromo")
        // phone_added switches between the thank-you message and the phone-entry fields, so the
        // same screen serves both before and after submission.
        if (phoneAdded)
        {
            ll_phonefields.visibility = View.GONE
            tv_registermessage.text =
                "Thanks for providing us your number. You will receive a text when we launch!!"
            tv_registermessage.setTextColor(resources.getColor(R.color.appcolor))
        }
        else
        {

            ll_phonefields.visibility = View.VISIBLE
            tv_registermessage.text = "Get notified when we go live "
        }

        setBonusCredit("£ " + walletBalance)
        setProfilePercentage(profilePercentage, numberOfUsers)
        setTotalUserwithPopUP(numberOfUsers, " £" + free_amount)
        setPromocode(personalPromoCode, " £" + free_amount)
        tv_creditbalance.text = " £" + walletBalance
        ProgressDialogUtils.dismissDialog(context)
    }

    /**
     * The code and credit amount are wrapped in red font tags and rendered with Html.fromHtml in
     * legacy mode; the values are inserted as they are, without escaping.
     */
    private fun setPromocode(promocode: String, credits: String)
    {
        val promo_first = "<font color=\"#EE0000\">" + promocode + "</font>"
        val credits_first = "<font color=\"#EE0000\">" + credits + "</font>"
        val statusText =
            "Ask them to signup using promo code " + promo_first + " . They also get the early bird " + credits_first + " credits (Redeemable once)"
        tv_promocode.setText(Html.fromHtml(statusText, Html.FROM_HTML_MODE_LEGACY))
    }

    /**
     * The pre-registration limit and the referral credit are highlighted the same way as the promo
     * text.
     */
    private fun setTotalUserwithPopUP(totalUser: String, credits: String)
    {
        val users_first = "<font color=\"#EE0000\">" + totalUser + "</font>"
        val credits_firts = "<font color=\"#EE0000\">" + credits + "</font>"
        val statusText =
            "Pre-registrations are only open to first " + users_first + " users. So refer your friends and get " + credits_firts + " top-up more."
        tv_totaluser.setText(Html.fromHtml(statusText, Html.FROM_HTML_MODE_LEGACY))

    }

    /**
     * The percentage must parse as an integer; a value such as "70.5" throws
     * NumberFormatException. "65" shows the row with its fixed £10 offer, while "70" or above
     * hides it.
     */
    private fun setProfilePercentage(profilePerc: String, numberOfUsersPreregister: String)
    {
        if (Integer.parseInt(profilePerc) < 70)
        {
            ll_profile.visibility = View.VISIBLE
            val first_body =
                "<font color=\"#EE0000\">" + "£10" + "</font>"
            val statusText =
                "Complete your profile to 70% to get another " + first_body + " of free credits"
            tv_profilepercent.setText(Html.fromHtml(statusText, Html.FROM_HTML_MODE_LEGACY))
        }
        else
        {
            ll_profile.visibility = View.GONE
        }

    }

    /**
     * The string passed in already carries the currency prefix from setDataAgain.
     */
    private fun setBonusCredit(walletbalance: String)
    {
        val first_body =
            "<font color=\"#EE0000\">" + walletbalance + "</font>"
        val statusText =
            "And  we have added " + first_body + " worth of credits to your account"
        tv_bonuscredits.setText(Html.fromHtml(statusText, Html.FROM_HTML_MODE_LEGACY))
    }


    /**
     * Every listener this fragment adds to the shared socket is recorded here, so that exactly
     * those instances, and no other screen's, can be removed later.
     */
    private val socketListeners = mutableListOf<Pair<String, Emitter.Listener>>()

    /**
     * The listener is returned unchanged, so the call can sit inline inside socket.on(...) while
     * still recording the pair.
     */
    private fun track(event: String, listener: Emitter.Listener): Emitter.Listener
    {
        socketListeners.add(event to listener)
        return listener
    }

    override fun onDestroyView()
    {
        // The listeners are removed before super runs, and the list is cleared, so a recreated
        // view starts with an empty record and never removes the same pair twice.
        for ((event, listener) in socketListeners)
        {
            MainActivity.socket?.off(event, listener)
        }
        socketListeners.clear()
        super.onDestroyView()
    }

    fun createSocketConnection()
    {

        // The socket is connected only if it is not already connected. Each call registers another
        // set of listeners, because Emitter.on adds a listener rather than replacing one;
        // onDestroyView takes them off again.
        if (MainActivity.socket != null)
        {


            // Nothing happens when the shared socket is null; otherwise it is connected only if it
            // is not already connected, and the listeners are added either way.
            if (!MainActivity.socket!!.connected())
            {
                MainActivity.socket!!.connect()
            }
            if (MainActivity.socket != null)
            {
                // Each on call returns the emitter, which lets the five registrations chain; every
                // listener goes through track, so onDestroyView can remove it.
                MainActivity.socket!!.on("connect", track("connect", object : Emitter.Listener
                {
                    override fun call(vararg args: Any?)
                    {

                    }
                }))?.on("disconnect", track("disconnect", object : Emitter.Listener
                {
                    override fun call(vararg args: Any?)
                    {
                    }
                }))?.on("connect_error", track("connect_error", object : Emitter.Listener
                {
                    override fun call(vararg args: Any?)
                    {
                    }
                }))?.on("error", track("error", object : Emitter.Listener
                {
                    override fun call(vararg args: Any?)
                    {

                    }
                }))?.on("offerScan", track("offerScan", object : Emitter.Listener
                {
                    override fun call(vararg args: Any?)
                    {
                        // The first argument is cast to JSONObject; a payload of another type, or
                        // an event with no arguments, throws inside the listener.
                        val data: JSONObject = args[0] as JSONObject
                    }

                }))

            }
        }

    }

}

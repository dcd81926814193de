/*
 * Shows a status screen that the server can hold the user on. From it the user can submit a phone
 * number, redeem an offer once the profile is at least 70 percent complete, share a referral code,
 * and open social pages. callNewStatus runs on every resume, after a phone number is saved, and
 * whenever a QR dialog closes. It posts the user id, notification permission and app version, and
 * the reply either swaps in another fragment or refreshes the views through setDataAgain.
 * Redeeming posts the offer, then loads a QR page in a WebView dialog with the reply as form data.
 * An "offerScan" event on the shared socket replaces that dialog with a page at the pushed URL.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSecondblockerBinding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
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
import com.github.nkzawa.socketio.client.Socket

import org.apache.http.util.EncodingUtils
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Every screen refresh is driven by server replies. Fields hold no state of their own until the
 * first status call returns.
 */
class PopUpBlockerTwo : Fragment() {
    /**
     * View references assigned in initview. They must not be read before onViewCreated has called
     * initview.
     */
    lateinit var tv_thanksforprovidingnumber: TextView
    lateinit var tv_thanksforcompleteprofile: TextView
    lateinit var iv_instagram: ImageView
    lateinit var iv_tiktok: ImageView
    lateinit var tv_cafelocations: TextView
    lateinit var tv_submitnumber: TextView
   lateinit var sv_scroll: ScrollView
    lateinit var tv_totaluserblocker: TextView
    lateinit var tv_continueprofilepopup2: TextView
    lateinit var ll_redemoffer: LinearLayout
    lateinit var tv_wehaveadded: TextView

    lateinit var iv_facebooknav: ImageView
    /**
     * Holds whichever QR dialog is currently open. doCustom and doCustomForCofee both assign it,
     * so the newer dialog can dismiss the older one.
     */
    lateinit var openDialog: Dialog
    lateinit var tv_revealforsecondblocker: TextView
    lateinit var mAcitivty:Context
    /**
     * Empty until the first status reply sets it, so sharing before then sends the message with an
     * empty code.
     */
    var personalPromoCode=""
    /**
     * Stays 0 until a status reply arrives, so tapping the offer before then always shows the 70
     * percent toast.
     */
    var profilePercentage=0

    /**
     * Looks up the toolbar in the host activity's layout. The host must contain R.id.toolbar,
     * otherwise the visibility access throws.
     */
    private fun hideToolbar() {
        val toolbar =requireActivity().findViewById<Toolbar>(R.id.toolbar);
        toolbar.visibility = View.GONE;
    }
    var mLastContentHeight = 0
    private var _binding: FragmentSecondblockerBinding? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Keeps the attaching context in mAcitivty.
        mAcitivty=context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists. It relies only on the host activity, which is already
        // attached at this point.
        hideToolbar()
    }
    /**
     * Replaces the content of id_frame_auth without adding to the back stack, so back does not
     * return here. The bundle asks the profile form to load data from the server and to show its
     * menu.
     */
    private fun goToFilllProfileDetails(){
        val fragment= FillProfileDetailFragment()
        val bundle = Bundle()
        bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
        bundle.putString("menu_show", "1")
        fragment.arguments=bundle
        activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,fragment).commit()
    }
    override fun onStart() {
        super.onStart()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initview must run before listeners, because the listeners read the lateinit views it
        // assigns. The socket must also be stored on MainActivity before createSocketConnection
        // reads it.
        initview()
        listeners()
        MainActivity.socket=(requireContext().applicationContext as BaseApplication).getmSocket(requireContext())
        createSocketConnection()

    }


    private fun listeners() {

        // This is the only navigation here that is added to the back stack, so pressing back
        // returns to this screen. onResume then refreshes it.
        tv_cafelocations.setSafeClickListener {
            activity?.let { fragmentActivity ->

                fragmentActivity?.supportFragmentManager?.beginTransaction()
                    ?.addToBackStack(null)
                    ?.replace(R.id.id_frame_auth, CafeLocationWebView())
                    ?.commit()
            }


        }
        // Each social icon opens its page with an ACTION_VIEW intent, handled by whatever app or
        // browser claims the link.
        iv_facebooknav.setSafeClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SparkDate"))
            startActivity(browserIntent)

        }
        iv_instagram.setSafeClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sparkdate"))
            startActivity(browserIntent)
        }
        iv_tiktok.setSafeClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@sparkdate?lang=en"))
            startActivity(browserIntent)
        }
        // The share text is built at tap time, so it includes the latest personalPromoCode from
        // the status reply.
        tv_revealforsecondblocker.setSafeClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Install the most amazing dating app in town. SparkDate is here to make your wish come true. Click here to install and pre-register : https://play.google.com/store/apps/details?id=com.example.sparkdate\n\nUse promo code $personalPromoCode to get free offers and coins")
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, null));
        }
        // The gate uses the percentage from the last status reply. For example, 69 shows the toast
        // and 70 calls offerRedeme.
        _binding!!.ivCalmoffer.setSafeClickListener {
            if (profilePercentage >=70)
                offerRedeme()
            else
                CustomToast(requireContext(),"Please fill your profile at least 70 percent to redeem the offer .",Toast.LENGTH_SHORT).show()
        }
        // Checks run in order: connectivity first, then non-blank input, then validatePhone on the
        // trimmed text. Only then are the pieces joined.
        tv_submitnumber.setSafeClickListener {
            if (!NetworkUtils.isOnline(context)){
                CustomToast(requireContext(),"No internet connection, Please try again...",Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            if (!_binding!!.edMobileNumber.text.isNullOrBlank()) {
                if( !AppConstants.validatePhone(_binding!!.edMobileNumber.text.toString().trim())){
                    CustomToast(requireContext(),"Please enter valid mobile number...",Toast.LENGTH_SHORT).show()

                }
                else{
                    // The selected country code carries no plus sign, so one is added. For
                    // example, code "44" and input "7700900123" become "+447700900123".
                    val phoneNumber = _binding!!.ccpresetId.selectedCountryCode
                    hitApitosetPhoneNumber("+" + phoneNumber + _binding!!.edMobileNumber.text.toString().trim())
                }
            }
            else
            {
                CustomToast(context, "Enter Mobile Number...", Toast.LENGTH_SHORT).show()

            }


        }
        tv_continueprofilepopup2.setOnClickListener {
            goToFilllProfileDetails()
        }


    }
    /**
     * Reads the display name and user id from preferences. A null from either is passed to
     * JSONObject.put, which on Android's org.json drops that key rather than storing null. On
     * success, the status call reloads the screen so the phone fields can switch to the thanks
     * text.
     */
    private fun hitApitosetPhoneNumber(phoneNumber: String){
        val sharedPref = PrefManager.getInstance(requireContext())
        val name= sharedPref.getPreference("display_name_as") as String?
        val userId= sharedPref.getPreference("USER_ID") as String?
        ProgressDialogUtils.showDialog(requireActivity())
        val jsonRequest = JSONObject()
        jsonRequest.put("userID", userId)
        jsonRequest.put("name", name)
        jsonRequest.put("phone", phoneNumber)
        Server("https://prod.sparkdate.example/v1/preregister/phone",object : OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                callNewStatus()

                ProgressDialogUtils.dismissDialog(context)

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(context)
                // context?.let skips the toast if the fragment has already detached by the time
                // the error arrives.
                context?.let { CustomToast(it, "Unable to save mobile number, Please try again...", Toast.LENGTH_SHORT).show() }


            }

        },requireActivity()).apiCalltoSetNumber(jsonRequest)

    }

    /**
     * Looks views up with requireView, which only works after onCreateView has returned a view.
     * Other views are reached through _binding instead.
     */
    private fun initview() {
        tv_thanksforprovidingnumber=requireView().findViewById(R.id.tv_thanksforprovidingnumber)
        tv_thanksforcompleteprofile=requireView().findViewById(R.id.tv_thanksforcompleteprofile)
        tv_submitnumber = requireView().findViewById(R.id.tv_submitnumber)
        tv_continueprofilepopup2=requireView().findViewById(R.id.tv_continueprofilepopup2)
        ll_redemoffer=requireView().findViewById(R.id.ll_redemoffer)
        tv_wehaveadded=requireView().findViewById(R.id.tv_wehaveadded)
        tv_totaluserblocker=requireView().findViewById(R.id.tv_totaluserblocker)
        tv_revealforsecondblocker=requireView().findViewById(R.id.tv_revealforsecondblocker)
        iv_facebooknav=requireView().findViewById(R.id.iv_facebooknav)
        iv_instagram=requireView().findViewById(R.id.iv_instagram)
        iv_tiktok=requireView().findViewById(R.id.iv_tiktok)
        tv_cafelocations=requireView().findViewById(R.id.tv_cafelocations)

            }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the offerScan listener by the same object reference it was registered with.
        // Scans pushed after the view is gone then no longer open dialogs here. The connection
        // listeners added in createSocketConnection are not removed here.
        MainActivity.socket?.off("offerScan", offerScanListener)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentSecondblockerBinding.inflate(inflater, container, false)
        return _binding!!.root

    }
    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including after returning from the cafe page, a browser or
        // the share chooser.
        callNewStatus()
    }
    /**
     * Returns silently if no user id is stored. Otherwise it redeems the fixed offer id and hands
     * the whole server reply to doCustom.
     */
    private fun offerRedeme(){
        val sharedPref = PrefManager.getInstance(requireContext())
        val userId = sharedPref.getPreference("USER_ID", "")
        if (userId.equals("")) {
            return
        }
        ProgressDialogUtils.showDialog(requireActivity())
        // The token is read from the "x-auth" preference and sent as a Bearer authorization value.
        val token = "Bearer " + sharedPref.getPreference("x-auth")
        val jsonRequest = JSONObject()
        jsonRequest.put("userID", userId)
        jsonRequest.put("OfferID", "offer10")
        Server("https://prod.sparkdate.example/v1/offer/redeem",object : OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.showDialog(requireActivity())
                doCustom(jsonObject)
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(context)

            }
        },requireActivity()).callAPI(token,jsonRequest)
    }
    /**
     * Builds a non-cancelable dialog whose WebView has JavaScript enabled and a bridge named
     * "android". Closing it is only possible through the close button, which also refreshes the
     * status.
     */
    fun doCustom(jsonObject: JSONObject){
        ProgressDialogUtils.showDialog(requireActivity())
        openDialog = Dialog(requireContext())
        openDialog.setContentView(R.layout.custome_qrscanner)
        openDialog.setCancelable(false)
        openDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val webView = openDialog.findViewById<WebView>(R.id.wv_webviewtopper)
        val progressBar: ProgressBar ? = openDialog.findViewById(R.id.iv_progressBar)
        val openDialogCloser = openDialog.findViewById<Button>(R.id.btn_close)
        // An initial scale of 1 combined with overview mode and a wide viewport zooms the page out
        // to fit its width inside the dialog.
        webView.setInitialScale(1)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(MyJavaScriptInterface(), "android")
        openDialogCloser.setOnClickListener {
            openDialog.dismiss()
            callNewStatus()
        }
        requireActivity().runOnUiThread {
            // Post the redeem response to the QR page as key=value pairs
            val keys: Iterator<*> = jsonObject.keys()
            val requestBody = StringBuilder()
            var postData = ""

            while (keys.hasNext()) {
                val key = keys.next() as String
                // getString converts non-string values, so {"a":1,"b":"x y"} becomes "a=1&b=x+y&"
                // after encoding. The trailing "&" is then cut to give "a=1&b=x+y". At least one
                // key is needed, since an empty reply makes substring(0, -1) throw.
                val value = jsonObject.getString(key)
                requestBody.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&")

            }
            postData = requestBody.toString()
            postData = postData.substring(0, postData.length -1 )

            openDialog.show()
            // postUrl sends these bytes as a form-encoded POST body, so the QR page receives the
            // redeem reply as form fields.
            webView.postUrl("https://devhtml.sparkdate.example/qr",
                EncodingUtils.getBytes(postData, "UTF-8"))


        }
        webView.webViewClient=object : WebViewClient(){
            // Posted to the main looper because it touches views. It reveals the page and the
            // close button and hides the spinner. The layout must contain the progress bar, or the
            // !! throws.
            override fun onPageFinished(view: WebView?, url: String?) {
                Handler(Looper.getMainLooper()).post(Runnable {
                    webView.visibility=View.VISIBLE
                    progressBar!!.visibility = View.GONE
                    openDialogCloser.visibility = View.VISIBLE
                })
            }
        }
    }

    /**
     * Requires a stored user id and returns quietly without one. Before sending, it records in
     * preferences that the user is logged in and sitting at blocker type 2.
     */
    fun callNewStatus(){
        val sharedPref = PrefManager.getInstance(requireContext())
        val userId = sharedPref.getPreference("USER_ID", "")
        if (userId.equals("")) {
            return
        }
        sharedPref.savePreference("POPUP_BLOCKER",true)
        sharedPref.savePreference("LOGGED_IN",true)
        sharedPref.savePreference("POPUP_BLOCKER_TYPE",2)
        ProgressDialogUtils.showDialog(requireActivity())
        val token = "Bearer " + sharedPref.getPreference("x-auth")
        val jsonRequest = JSONObject()
        jsonRequest.put("userId", userId)
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(requireActivity().applicationContext).areNotificationsEnabled()
        jsonRequest.put("allowNotifications", areNotificationsEnabled)
        try {
            // The version is added only when the package lookup succeeds. A NameNotFoundException
            // simply leaves "version" out of the request.
            val pInfo: PackageInfo = requireActivity().getPackageManager()
                .getPackageInfo(requireActivity().getPackageName(), 0)
            val version = pInfo.versionName
            jsonRequest.put("version", version)

        } catch (e: PackageManager.NameNotFoundException) {

        }
        jsonRequest.put("api_version", "v2")
        Server("https://prod.sparkdate.example/v1/swipe/allnewstatuses",object : OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                // The reply can arrive after the user has left. Without a view, it only dismisses
                // the progress dialog and stops, so no transaction or view update runs on a
                // detached fragment.
                if (activity == null || view == null) {
                    ProgressDialogUtils.dismissDialog(context)
                    return
                }
                try {
                    // The paid count is read only when the free count is present. A missing or
                    // non-numeric field throws inside this try, is caught, and execution falls
                    // through to setDataAgain.
                    if (jsonObject.has("free_wish_fetch")){
                        sharedPref.savePreference("FREE_FETCHES_COUNT",jsonObject.getInt("free_wish_fetch"))
                        sharedPref.savePreference("PURCHASED_FETCHES_COUNT",jsonObject.getInt("paid_wish_fetch"))
                    }
                    // Precedence: a required update wins first, then a cleared popup_blocker flag
                    // sends the user to the main tabs. Only when both are false does the screen
                    // refresh. For example, {"update_must_post_live":false,"popup_blocker":false}
                    // opens MainTabFragment.
                    val isUpdateNeeded=jsonObject.getBoolean("update_must_post_live")
                    if (isUpdateNeeded){
                        val fragment= FragmentPostLiveUpdate()
                        activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,fragment).commit()
                        ProgressDialogUtils.dismissDialog(context)
                        return
                    }
                    val popup_blocker=jsonObject.getBoolean("popup_blocker")
                if (!popup_blocker){
                    sharedPref.savePreference("POPUP_BLOCKER",false)
                    activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth,MainTabFragment()).commit()
                    ProgressDialogUtils.dismissDialog(context)
                    return
                }}
                catch (ex:Exception){

                }
                setDataAgain(jsonObject)
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                // On failure only the progress dialog is dismissed, and every view keeps its
                // values from the previous reply.
                ProgressDialogUtils.dismissDialog(context)

            }
        },requireActivity()).callAPI(token,jsonRequest)
    }

    /**
     * All values come from "popup_blocker_data". The percentage is a string parsed with toInt, so
     * a value like "70.5" throws NumberFormatException. The 70 threshold matches the check in the
     * offer click handler.
     */
    private fun checkAllvalidations(jsonObject: JSONObject){
        val offersRedemed=jsonObject.getJSONObject("popup_blocker_data").getBoolean("offer10_status_redemeed")
        val percentageAmount= jsonObject.getJSONObject("popup_blocker_data").getString("profile_completed_percentage")
        val tenPercentageAmount= jsonObject.getJSONObject("popup_blocker_data").getString("profile_completed_percentage")
        profilePercentage=tenPercentageAmount.toInt()
        val isphoneNumberAdded=jsonObject.getJSONObject("popup_blocker_data").getBoolean("phone_added")
        // For example, 85 shows the offer image at full opacity and replaces the continue button
        // with the thanks text. 40 dims the image to 0.4 and shows the continue button.
        if (percentageAmount.toInt()>=70){
            _binding!!.ivCalmoffer.alpha=1.0f
            tv_continueprofilepopup2.visibility=View.GONE
            _binding!!.tvProfilepercent.visibility=View.GONE
            tv_thanksforcompleteprofile.visibility=View.VISIBLE
            _binding!!.tvProfilepercent.text="Thanks for completing your profile"
            // Resources.getFont exists only from API 26. Older devices load the same font through
            // ResourcesCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                val typeface: Typeface? = resources.getFont(R.font.barlow_medium)
                _binding!!.tvProfilepercent.typeface=typeface
            }
            else
            _binding!!.tvProfilepercent.typeface = ResourcesCompat.getFont(requireContext(), R.font.barlow_medium)
        }else{
            _binding!!.ivCalmoffer.alpha=0.4f
            tv_continueprofilepopup2.visibility=View.VISIBLE
            tv_thanksforcompleteprofile.visibility=View.GONE
        }
        // Once the server reports a phone on file, the input row and prompt are hidden and the
        // thanks text takes their place.
        if (isphoneNumberAdded){
            _binding!!.llPhonefieldsss.visibility=View.GONE
            _binding!!.tvRegistermessage.visibility=View.GONE
            tv_thanksforprovidingnumber.visibility=View.VISIBLE

        }
        else{
            _binding!!.llPhonefieldsss.visibility=View.VISIBLE
            tv_thanksforprovidingnumber.visibility=View.GONE

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val typeface: Typeface? = resources.getFont(R.font.barlow_medium)
            _binding!!.tvRegistermessage.typeface=typeface
        }
        else
            _binding!!.tvRegistermessage.typeface = ResourcesCompat.getFont(requireContext(), R.font.barlow_medium)
     // A redeemed offer swaps the redeem block for the alternate llEnjoycofee block. Otherwise the
     // reverse is shown.
     if (offersRedemed){
         ll_redemoffer.visibility=View.GONE
         _binding!!.llEnjoycofee.visibility=View.VISIBLE

     }else{
         ll_redemoffer.visibility=View.VISIBLE
         _binding!!.llEnjoycofee.visibility=View.GONE

     }
    }
    /**
     * checkAllvalidations runs first, because it sets profilePercentage, which the offer button
     * reads. The progress dialog shown by callNewStatus is dismissed only after all three updates
     * have run.
     */
    internal fun setDataAgain(jsonObject: JSONObject){

        checkAllvalidations(jsonObject)
        setAllFieldswithColor(jsonObject)
        setWalletBalanceandProcode(jsonObject)
        ProgressDialogUtils.dismissDialog(activity!!)
    }

    private fun setWalletBalanceandProcode(jsonObject: JSONObject){
        // Stores the code for the share message and shows it in red inside the referral text
        // rendered from HTML.
        val loadedName= jsonObject.getJSONObject("popup_blocker_data").getString("personalPromoCode")
        personalPromoCode=loadedName
        tv_totaluserblocker.text= Html.fromHtml("Refer your friends to signup using <br> <font color=\"#EE0000\">YOUR BUDDY CODE $loadedName . <br>  </font>  You both will get  £20  coins free (Redeemable once)",
            Html.FROM_HTML_MODE_LEGACY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val typeface: Typeface? = resources.getFont(R.font.barlow_medium)
            tv_totaluserblocker.typeface=typeface
        }
        else
            tv_totaluserblocker.typeface = ResourcesCompat.getFont(requireContext(), R.font.barlow_medium)
    }

    private fun setAllFieldswithColor(jsonObject: JSONObject){
        // The balance string is shown as given, with a pound sign in front. For example, "12.50"
        // displays as " £12.50" in the credit field and in the added-coins sentence.
        val loadedName= jsonObject.getJSONObject("popup_blocker_data").getString("wallet_balance")
        _binding!!.tvCreditbalance2.text= " £$loadedName"
        tv_wehaveadded.text= Html.fromHtml("We have added <font color=\"#EE0000\">£ $loadedName</font>  worth of coins to your account",
            Html.FROM_HTML_MODE_LEGACY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val typeface: Typeface? = resources.getFont(R.font.barlow_medium)
            tv_wehaveadded.typeface=typeface
        }
        else
            tv_wehaveadded.typeface = ResourcesCompat.getFont(requireContext(), R.font.barlow_medium)
    }
    /**
     * Connects only when the shared socket exists and is not already connected. The ?. chain skips
     * every registration when the socket is null. Each call adds listeners again, and only
     * offerScan is removed in onDestroyView.
     */
    fun createSocketConnection() {
        if (MainActivity.socket!=null&&!MainActivity.socket!!.connected()) {
            MainActivity.socket!!.connect()



        }
        MainActivity.socket?.on(Socket.EVENT_CONNECT, object : Emitter.Listener {
            override fun call(vararg args: Any) {
            }
        })?.on(Socket.EVENT_DISCONNECT, object : Emitter.Listener {
            override fun call(vararg args: Any) {

            }
        })?.on(Socket.EVENT_CONNECT_ERROR, object : Emitter.Listener {
            override fun call(vararg args: Any) {


            }
        })?.on(Socket.EVENT_ERROR, object : Emitter.Listener {
            override fun call(vararg args: Any) {
            }
        })?.on("offerScan", offerScanListener)
    }
    private val offerScanListener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            // Expects the first socket argument to be a JSONObject with a "url" key. An empty url
            // is ignored, and any other value opens the page dialog.
            val data = args[0] as JSONObject

            if (data!!.getString("url")!=""){
                val link = data!!.getString("url")
                doCustomForCofee(link)

            }

        }
    }
    /**
     * Dismisses any QR dialog left by redeeming, then builds a new one only while an activity is
     * attached. The new dialog is stored in openDialog so later calls can dismiss it. The page is
     * loaded with a plain GET of the pushed URL.
     */
    fun doCustomForCofee(url: String){
        if (::openDialog.isInitialized)openDialog.dismiss()

        if (activity != null){
            requireActivity().runOnUiThread {
                val openDialog = Dialog(requireContext())
                this@PopUpBlockerTwo.openDialog = openDialog
                openDialog.setContentView(R.layout.custome_qrscanner)
                openDialog.setCancelable(false)
                openDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val webView = openDialog.findViewById<WebView>(R.id.wv_webviewtopper)
                val progressBar: ProgressBar? = openDialog.findViewById(R.id.iv_progressBar)
                val openDialogCloser = openDialog!!.findViewById<Button>(R.id.btn_close)
                webView.setInitialScale(1)
                webView.getSettings().setLoadWithOverviewMode(true)
                webView.getSettings().setUseWideViewPort(true)
                webView!!.getSettings().setJavaScriptEnabled(true)
                webView!!.addJavascriptInterface(MyJavaScriptInterface(), "android")
                webView.setWebViewClient(
                    MyWebViewClient(
                       requireActivity()
                    )
                )

                openDialogCloser.setOnClickListener(View.OnClickListener {
                    openDialog.dismiss()
                    callNewStatus()
                })
                webView.setWebViewClient(WebViewClient())
                webView.loadUrl(url)
                webView.getSettings().setJavaScriptEnabled(true)
                webView.getSettings().setSupportZoom(true)
                openDialog.show()
                // Assigning a client replaces the earlier ones, so this last client is the one
                // that handles the loaded page.
                webView!!.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        webView.visibility = View.VISIBLE
                        progressBar!!.visibility = View.GONE
                        openDialogCloser.visibility = View.VISIBLE
                        // Close the dialog and refresh the status shortly after the page loads
                        try {
                            // Three seconds after the page finishes, the dialog is dismissed and
                            // the status is refreshed. The server reply then decides whether the
                            // offer block switches to its redeemed state. Errors from the
                            // dismissal are caught so the refresh path cannot crash.
                            Handler(Looper.getMainLooper()).postDelayed({
                                try {
                                    openDialog!!.dismiss()
                                    callNewStatus()

                                } catch (ex: Exception){

                                }
                            }, 3000)

                        }catch (ex: java.lang.Exception){

                        }


                    }
                }

            }

        }

    }


    class MyJavaScriptInterface {

        @JavascriptInterface
        fun onUrlChange(url: String) {
            if (url.contains("success")) {


            } else {
            }
        }
    }
    /**
     * Shows the given progress bar while a page loads and hides it when the page finishes.
     * shouldOverrideUrlLoading loads each link in the same WebView and returns true, so navigation
     * never leaves for a browser. The url must be non-null.
     */
    open class WebViewClientAgain(
        val context: Activity,
        var progress: ProgressBar
    ) :
        WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progress.visibility = View.VISIBLE
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)

            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progress.visibility = View.GONE

        }
    }
    /**
     * Keeps the activity it was given and passes load errors to the default handling. Its
     * page-finished override takes no action.
     */
    class MyWebViewClient(mContext: Activity) :  WebViewClient() {
        var mContext: Activity
        init {
            this.mContext=mContext
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {

            super.onReceivedError(view, request, error)
        }

        override fun onPageFinished(view: WebView, url: String) {}
    }

  }

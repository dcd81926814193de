/*
 * Runs the password step of sign-in for a phone number passed in the arguments, plus a
 * forgot-password path that re-verifies that number by SMS through Firebase. Continue posts the
 * phone and password to the login endpoint. On success it stores user fields in PrefManager,
 * starts a background fetch of profile option lists, and uses the stored "registrationCode"
 * preference to choose the next screen in the auth frame. Forgot-password either opens the SMS
 * code screen once a code is sent, or, on instant verification, signs in, marks the OTP as
 * verified on the server and opens VerifyPasswordFragment. prefManager and firebaseAuth are set in
 * onViewCreated, so every handler depends on that having run, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentEnterPasswordBinding

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.NetworkUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.FirebaseException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

class EnterPasswordFragment : Fragment() {
    /**
     * Backing field for the view binding; the getter returns it as nullable, so the code reaches
     * views through !! or ?. depending on whether the view can already be gone.
     */
    private var _binding: FragmentEnterPasswordBinding? = null
    private val binding get() = _binding
    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var prefManager: PrefManager
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed. Network callbacks that arrive
        // later find binding null, and the login callbacks use ?. so they skip the button update
        // in that case.
        _binding = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentEnterPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Assigned in onViewCreated and used by both the verification builder and the credential
     * sign-in.
     */
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Reached only from onVerificationCompleted. It signs in to Firebase with the phone
     * credential, then tells the server the OTP is verified for the stored USER_ID. It then
     * replaces the auth frame with VerifyPasswordFragment, passing the Firebase ID token as
     * "token" and adding no back stack entry.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            ProgressDialogUtils.dismissDialog(activity)
            if (task.isSuccessful) {
                val user = task.result!!.user
                // Passing false to getIdToken lets Firebase return a cached token instead of
                // forcing a refresh.
                val token = user!!.getIdToken(false).result!!.token
                var obj = JSONObject()
                obj.put("otp_verify", true)
                obj.put("userID", prefManager.getPreference("USER_ID", ""))
                // Server.call posts obj, and the response arrives through the listener below.
                Server("https://api.app.example" + "/v1/verify/OtpVerify", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        val bundle = Bundle()
                        bundle.putString("token", token)
                        val frag = VerifyPasswordFragment()
                        frag.arguments = bundle
                        // The fragment may have been detached while the request was in flight, so
                        // the transaction runs only while an activity is attached.
                        if (activity != null) {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, frag).commit()
                        }
                    }

                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    override fun onError(errorString: String) {
                        CustomToast(context, "Something went wrong, Try again Later...", Toast.LENGTH_SHORT).show()
                    }
                }, context).call(obj)
            } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                // This error code separates an expired session, where the user must request a new
                // code, from a wrong code.
                if ((task.exception as FirebaseAuthInvalidCredentialsException).errorCode == "ERROR_SESSION_EXPIRED") {
                    CustomToast(context, "Verification code expired, Please go back and try again...", Toast.LENGTH_SHORT).show()
                } else {
                    CustomToast(context, "The verification code entered was invalid", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Any other failure shows the exception's own message.
                CustomToast(context, "" + task.exception!!.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts Firebase phone verification for the number with a 60-second timeout, after a
     * per-number throttle. Each of the three outcome callbacks records the number and time, and
     * that record is what the throttle checks next time.
     */
    fun verifyPhoneNumber(phoneNumber: String) {
            /** If user trying to generate OTP  in quick succession on same number*/
            val last_no = prefManager.getPreference("last_no", "") as String
            // When no time is stored the default is the current time, but the empty last_no check
            // above makes the throttle pass in that case anyway.
            val last_no_time = prefManager.getPreference("last_no_time", System.currentTimeMillis()) as Long
            // Blocks only a repeat of the same number within 10,000 ms. For example, a request
            // 4,000 ms after the last one for "+15550001" is refused, while one after 12,000 ms,
            // or one for a different number, goes ahead.
            if (last_no != "" && last_no == phoneNumber && System.currentTimeMillis() - last_no_time < 10 * 1000) {
                ProgressDialogUtils.dismissDialog(requireActivity())
                CustomToast(context, "Please wait for atleast 10 seconds before you can generate another OTP on the same number , else use another number", Toast.LENGTH_SHORT).show()
                return
            }
            // The close button is disabled while the verification request is being built.
            binding!!.idIvClose.isEnabled = false
            // Captured by the callbacks below. Any outcome callback sets it to false, so a later
            // auto-retrieval timeout does not also show the timeout toast.
            var showTimeOutToast = true

            ProgressDialogUtils.showDialog(activity)
            val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(phoneNumber) // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(requireActivity())
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    // Fires when the 60-second auto-retrieval window ends without Firebase reading
                    // the SMS. The toast appears only if no other outcome came first, but the
                    // dialog is always dismissed.
                    override fun onCodeAutoRetrievalTimeOut(p0: String) {
                        super.onCodeAutoRetrievalTimeOut(p0)
                        if (context != null && showTimeOutToast)
                        CustomToast(context, "Please try again,\nSms auto retrieval timed-out.", Toast.LENGTH_SHORT).show()
                        ProgressDialogUtils.dismissDialog(context)
                    }

                    // Called on instant verification or when the SMS is read automatically. It
                    // stamps the throttle, then signs in directly without the code screen.
                    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                        showTimeOutToast = false
                        prefManager.savePreference("last_no", phoneNumber)
                        prefManager.savePreference("last_no_time", System.currentTimeMillis())
                        signInWithPhoneAuthCredential(phoneAuthCredential)
                    }

                    // A failure also stamps the throttle. The toast shows the message up to its
                    // first period, so "Invalid format. Try again" becomes "Invalid format".
                    override fun onVerificationFailed(e: FirebaseException) {
                        showTimeOutToast = false
                        prefManager.savePreference("last_no", phoneNumber)
                        prefManager.savePreference("last_no_time", System.currentTimeMillis())
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(context, e.message!!.split(".")[0], Toast.LENGTH_SHORT).show()
                    }

                    // Opens the code entry screen with the verification ID, the phone number and
                    // this fragment's "code" argument, which defaults to "". The back stack entry
                    // lets back return to the password screen.
                    override fun onCodeSent(
                        verificationId: String,
                        forceResendingToken: PhoneAuthProvider.ForceResendingToken
                    ) {
                        super.onCodeSent(verificationId, forceResendingToken)
                        showTimeOutToast = false
                        prefManager.savePreference("last_no", phoneNumber)
                        prefManager.savePreference("last_no_time", System.currentTimeMillis())
                        ProgressDialogUtils.dismissDialog(activity)
                        val frag = PhoneNoVerificationFragment()
                        val bundle = Bundle()
                        bundle.putString("verificationID", verificationId)
                        bundle.putString("phone", phoneNumber)
                        bundle.putString("code", arguments!!.getString("code", ""))
                        frag.arguments = bundle
                        if (activity != null) {
                            requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                                .replace(R.id.id_frame_auth, frag).commit()
                        }
                    }
                })
                .build()
            // verifyPhoneNumber returns before any callback runs, so the line below re-enables
            // close almost at once, not when verification finishes.
            PhoneAuthProvider.verifyPhoneNumber(options)
            binding!!.idIvClose.isEnabled = true
    }

    /**
     * Initializes prefManager and firebaseAuth before any listener that needs them is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        firebaseAuth = FirebaseAuth.getInstance()
        // Passing false keeps Firebase's app verification step enabled for phone sign-in.
        firebaseAuth.firebaseAuthSettings!!.setAppVerificationDisabledForTesting(false)

        // requireArguments throws if the fragment has no arguments; "phone" itself may still be
        // null.
        val phoneNumber = requireArguments().getString("phone")

        // Toggles password visibility. A hidden input type switches to the visible-password type
        // with the transformation removed and the hide_text icon. The visible type switches back
        // to the password type with PasswordTransformationMethod and the show_text icon. Any other
        // inputType value leaves the field unchanged.
        binding!!.showHidePassword.setOnClickListener { v ->
            when (binding!!.password.inputType) {
                InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    binding!!.showHidePassword.setImageDrawable(resources.getDrawable(R.drawable.hide_text))
                    binding!!.password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding!!.password.transformationMethod = null
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    binding!!.showHidePassword.setImageDrawable(resources.getDrawable(R.drawable.show_text))
                    binding!!.password.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding!!.password.transformationMethod = PasswordTransformationMethod()
                }
            }
            // Puts the cursor back at the end of the text after the type swap.
            if (binding!!.password.text.length > 0) binding!!.password.setSelection(binding!!.password.text.length)
        }

        // Forgot password needs connectivity and then runs phone verification on the same number
        // this screen was opened with.
        binding!!.forgotPwd.setSafeClickListener {
                if (!NetworkUtils.isOnline(context)) {
                    CustomToast(requireContext(), "No Internet connection...", Toast.LENGTH_SHORT).show()
                    return@setSafeClickListener
                }
                verifyPhoneNumber(phoneNumber!!)

        }
        // Touching the background hides the keyboard. Returning true consumes the touch event.
        binding!!.mainLay.setOnTouchListener { v, event ->
            Utils.hideKeyboard(activity)
            true
        }
        // Continue checks connectivity and that the password is not empty, then posts phone and
        // password to the login endpoint. Close stays disabled until validation fails or a login
        // callback re-enables it.
        binding!!.idIvContinue.setSafeClickListener {
                if (!NetworkUtils.isOnline(context)) {
                    CustomToast(context, "No Internet connection...", Toast.LENGTH_SHORT).show()
                    return@setSafeClickListener
                }
                // Disabled so the user cannot pop back while the login request is pending.
                binding!!.idIvClose.isEnabled = false
                if (binding!!.password.text.isNullOrEmpty()) {
                    CustomToast(context, "Please Enter your Password", Toast.LENGTH_SHORT).show()
                    binding!!.idIvClose.isEnabled = true
                    return@setSafeClickListener
                }
                val obj = JSONObject()
                obj.put("phone", phoneNumber)
                obj.put("password", binding!!.password.text.toString())
                if (!NetworkUtils.isOnline(context)) {
                    binding!!.idIvClose.isEnabled = true
                    CustomToast(requireContext(), "Not internet connection...", Toast.LENGTH_SHORT).show()
                    return@setSafeClickListener
                }
                // On a successful object response this dialog is dismissed by
                // fetchPermDataFromServer's callbacks, not by the login listener. onError and the
                // array response dismiss it directly.
                ProgressDialogUtils.showDialog(context)

                Server("https://api.app.example" + "/v1/auth/LoginAuth", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        // Starts before the user fields are read. Its result arrives
                        // asynchronously and ends the progress dialog.
                        fetchPermDataFromServer()
                        prefManager.savePreference("phone", (jsonObject.get("user") as JSONObject).getString("phone"))

                        // The popup flags are stored only when the user object has "popup_blocker"
                        // and either that flag or "update_must_post_live" is true.
                        if ((jsonObject.get("user") as JSONObject).has("popup_blocker") && ((jsonObject.get("user") as JSONObject).getBoolean("popup_blocker") || (jsonObject.get("user") as JSONObject).getBoolean("update_must_post_live"))) {
                            var popup_blocker_type = (jsonObject.get("user") as JSONObject).getInt("popup_blocker_type")
                            prefManager.savePreference("POPUP_BLOCKER_TYPE", popup_blocker_type)
                            prefManager.savePreference("POPUP_BLOCKER", true)
                        }
                        val instaStatus: String = (jsonObject.get("user") as JSONObject).getString("instaStatus")
                        prefManager.savePreference("instaStatus", instaStatus)
                        val userID: String = jsonObject.getJSONObject("user").getString("userID")
                        prefManager.savePreference("USER_ID", userID)
                        val _ID: String = jsonObject.getJSONObject("user").getString("_id")
                        prefManager.savePreference("_ID", _ID)
                        // The routing code comes from preferences, not from this response. The
                        // default "0" matches no branch below, so nothing navigates and only the
                        // close button is re-enabled.
                        val registrationCode: String? = prefManager.getPreference("registrationCode", "0")
                        // The access token is optional in the response and is stored as auth_token
                        // only when present.
                        if (jsonObject.has("token")) {
                            val authToken = (jsonObject.get("token") as JSONObject).getString("accessToken")
                            prefManager.savePreference("auth_token", authToken)
                        }
                        // Routing by registration code: 4 and 5 go to UploadPhotoFragment, 6 and 7
                        // to VerifyYourselfFragment, 8 to FillProfileDetailFragment, 18 to
                        // NameAndGenderFragment, 9 to the wish flow, 160 and 180 to EnterEmail,
                        // and 110 to PromoCodeFragment. For example, a stored "8" also saves
                        // FRAG_CODE 8 before moving on.
                        if (Integer.parseInt(registrationCode) == 4) {
                            val fragLiveCheck = UploadPhotoFragment()
                            val bundleSignUp = Bundle()
                            bundleSignUp.putInt("responseCode", Integer.parseInt(registrationCode!!))
                            val type = object : TypeToken<UserModel>() {}.type
                            val user_model = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                            // PROFILE_IMAGE is cleared first, so it ends up empty when the user
                            // has no images, or holds the first image URL otherwise.
                            prefManager.savePreference("PROFILE_IMAGE", "")
                            if (user_model.images.size != 0) {
                                prefManager.savePreference("PROFILE_IMAGE", user_model.images.get(0).url)
                            }
                            bundleSignUp.putString("user", jsonObject.getJSONObject("user").toString())
                            fragLiveCheck.arguments = bundleSignUp
                            moveToFragment(fragLiveCheck)
                        } else if (Integer.parseInt(registrationCode)  == 5) {
                            val fragLiveCheck = UploadPhotoFragment()
                            val bundleSignUp = Bundle()
                            val type = object : TypeToken<UserModel>() {}.type
                            val user_model = Gson().fromJson<UserModel>(jsonObject.getJSONObject("user").toString(), type)
                            // For code 5, PROFILE_IMAGE is filled from the user's manual_verify
                            // field rather than an image URL.
                            prefManager.savePreference("PROFILE_IMAGE", user_model.manual_verify)
                            bundleSignUp.putInt("responseCode", Integer.parseInt(registrationCode))
                            bundleSignUp.putString("user", jsonObject.getJSONObject("user").toString())
                            fragLiveCheck.arguments = bundleSignUp
                            moveToFragment(fragLiveCheck)
                        } else if (Integer.parseInt(registrationCode)  == 6) {
                            val fragLiveCheck = VerifyYourselfFragment()
                            val bundleSignUp = Bundle()
                            bundleSignUp.putInt("responseCode", Integer.parseInt(registrationCode))
                            bundleSignUp.putString("user", jsonObject.getJSONObject("user").toString())
                            fragLiveCheck.arguments = bundleSignUp
                            moveToFragment(fragLiveCheck)
                        } else if (Integer.parseInt(registrationCode)  == 7) {
                            val fragLiveCheck = VerifyYourselfFragment()
                            val bundleSignUp = Bundle()
                            bundleSignUp.putInt("responseCode", Integer.parseInt(registrationCode))
                            bundleSignUp.putString("user", jsonObject.getJSONObject("user").toString())
                            fragLiveCheck.arguments = bundleSignUp
                            moveToFragment(fragLiveCheck)
                        } else if (Integer.parseInt(registrationCode) == 8) {
                            prefManager.savePreference("FRAG_CODE", 8)
                            (activity as MainActivity).saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                            val fragAddYou = FillProfileDetailFragment()
                            val bundleContact = Bundle()
                            bundleContact.putInt("responseCode", Integer.parseInt(registrationCode))
                            bundleContact.putString("user", jsonObject.getJSONObject("user").toString())
                            bundleContact.putString("phone", (jsonObject.get("user") as JSONObject).getString("phone"))
                            fragAddYou.arguments = bundleContact
                            moveToFragment(fragAddYou)
                        } else if (Integer.parseInt(registrationCode) == 18) {
                            (activity as MainActivity).saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
                            val nameFrag = NameAndGenderFragment()
                            moveToFragment(nameFrag)
                        } else if (Integer.parseInt(registrationCode) == 9) {
                            (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                            // Here the save above receives the whole response, while the wish flow
                            // is given only the user object.
                            goToWishFlow(jsonObject.getJSONObject("user"))
                        }else if (Integer.parseInt(registrationCode) == 160 || Integer.parseInt(registrationCode) == 180) {
                            val emailFragment = EnterEmail()
                            val b = Bundle()
                            b.putString("user",jsonObject.getJSONObject("user").toString())
                            emailFragment.arguments = b
                            moveToFragment(emailFragment)
                        }else if (Integer.parseInt(registrationCode) == 110) {
                            val frag = PromoCodeFragment()
                            val b = Bundle()
                            b.putString("user",jsonObject.getJSONObject("user").toString())

                            frag.arguments = b

                            moveToFragment(frag)
                        }
                        // Re-enables close only if the view still exists when the response
                        // arrives.
                        binding?.idIvClose?.let {
                            it.isEnabled = true
                        }
                    }

                    // An array response carries no login data, so it only ends the dialog and
                    // close stays disabled.
                    override fun onResponse(jsonArray: JSONArray) {
                        ProgressDialogUtils.dismissDialog(context)
                    }

                    override fun onError(errorString: String) {
                        binding?.idIvClose?.isEnabled = true
                        ProgressDialogUtils.dismissDialog(context)
                    }
                }, context).apiCall(obj)
        }

        // Disables continue and forgot-password so neither can start a request while the back
        // stack pops.
        binding!!.idIvClose.setSafeClickListener {
                binding!!.idIvContinue.isEnabled = false
                binding!!.forgotPwd.isEnabled = false
                requireActivity().supportFragmentManager.popBackStack()
        }
    }



    /**
     * Sets MainActivity's static flag, then picks the first screen. popup_blocker true leads to a
     * popup screen, else update_must_post_live true leads to FragmentPostLiveUpdate, and otherwise
     * MainTabFragment. It logs a "login" analytics event and replaces the auth frame with the
     * chosen screen.
     */
    fun goToWishFlow(obj : JSONObject) {
        MainActivity.goingToWishScreen = true
        val fragmentToGo : Fragment = if (obj.has("popup_blocker") && obj.getBoolean("popup_blocker")) {
            val popup_blocker_type = obj.getInt("popup_blocker_type")
            prefManager.savePreference("POPUP_BLOCKER_TYPE",popup_blocker_type)
            // The type is saved and then read back from preferences. Type 1 chooses PopupBlocker
            // and any other value chooses PopUpBlockerTwo.
            if ((prefManager.getPreference<Int>("POPUP_BLOCKER_TYPE") as Int) == 1) {
                PopupBlocker()
            } else {
                PopUpBlockerTwo()
            }
        } else if (obj.has("update_must_post_live") && obj.getBoolean("update_must_post_live")) {
            FragmentPostLiveUpdate()
        } else {
            MainTabFragment()
        }

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics.logEvent("login", null)

        if(activity != null){
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragmentToGo).commit()
        }


        }


    /**
     * Replaces the auth frame without a back stack entry, so back does not return to the password
     * screen. It needs an attached activity.
     */
    fun moveToFragment(frag : Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, frag).commit()
    }



    /**
     * Loads the edit-profile option lists with the token stored under "x-auth" as a Bearer header.
     * Each list is stored as a JSON string under its own preference key, for example "Looking for"
     * is saved as "looking". Both outcomes dismiss the progress dialog left open by the login
     * flow.
     */
    fun fetchPermDataFromServer() {
        val authorization = "Bearer " + prefManager.getPreference("x-auth");
        Server("https://api.app.example"+"/v1/screen/getEditProfileData", object :
            OnResponseEventListner {
            override fun onResponse(obj: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)
                prefManager.savePreference("edu", obj.getJSONArray("EducationLevel").toString())
                prefManager.savePreference("drinking", obj.getJSONArray("Drinking").toString())
                prefManager.savePreference("smoking", obj.getJSONArray("Smoking").toString())
                prefManager.savePreference("pets", obj.getJSONArray("Pets").toString())
                prefManager.savePreference("looking", obj.getJSONArray("Looking for").toString())
                prefManager.savePreference("kids", obj.getJSONArray("Kids").toString())
                prefManager.savePreference("politics", obj.getJSONArray("Politics").toString())
                prefManager.savePreference("exercise", obj.getJSONArray("Exercise").toString())
                prefManager.savePreference("relationship_status", obj.getJSONArray("Relationship status").toString())
                prefManager.savePreference("kids_status", obj.getJSONArray("Kid's Status").toString())
                prefManager.savePreference("Ethnicity", obj.getJSONArray("Ethnicity").toString())
                prefManager.savePreference("BlockReason", obj.getJSONArray("BlockReason").toString())
                prefManager.savePreference("religion", obj.getJSONArray("religion").toString())
                prefManager.savePreference("zodiacSign", obj.getJSONArray("zodiacSign").toString())
                prefManager.savePreference("sexualOrientation", obj.getJSONArray("sexualOrientation").toString())

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(context)

            }
        }, requireContext()).getPersonalSettingsData(authorization)
    }

    /**
     * Hides the keyboard whenever the fragment stops, including when the next screen replaces it.
     */
    override fun onStop() {
        super.onStop()
        Utils.hideKeyboard(activity)
    }


}

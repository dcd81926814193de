/*
 * Phone entry screen: once the number passes the picker's validity check and a network check,
 * checkNumber posts it to the server, and the reply decides between the password screen and an SMS
 * verification started by verifyPhoneNumber. A progress dialog opened before the request stays up
 * across both steps, and each ending path closes it. The "last_no" and "last_no_time" preferences,
 * written by every Firebase callback, hold the number and time of the latest attempt so that
 * repeated code requests for one number are throttled.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNumberSignupBinding
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.NetworkUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Phone sign-in: the number is checked with the server first (auth/phone_Login). A number that is
 * already registered goes to EnterPasswordFragment; a new one (code "01") gets an SMS code and
 * goes to PhoneNoVerificationFragment.
 */
class NumberSignUpFragment : Fragment() {

    /**
     * Implemented by the host activity; receives an SMS code that Firebase read automatically, so
     * the verification screen can fill it in.
     */
    interface TextClicked {
        /**
         * Receives only a non-null SMS code, from the automatic verification callback below.
         */
        fun sendText(text: String)
    }

    private var _binding: FragmentNumberSignupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    private var textClicked: TextClicked? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement TextClicked leaves this null, and an automatically read
        // code is then dropped without error.
        textClicked = context as? TextClicked
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNumberSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Closes the soft keyboard whenever the screen stops, so it does not stay open over the
        // next screen.
        Utils.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        binding.idTvTermsPrivacy1.text =
            Html.fromHtml(getString(R.string.by_signingin_you_agree_to_our_terms_privacy_policy))
        // Binds the number field to the country picker, so isValidFullNumber and
        // fullNumberWithPlus below read the typed digits together with the selected country.
        binding.ccpId.registerCarrierNumberEditText(binding.mobileNumber1)

        binding.mainLay.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(activity)
            // Returning true consumes the touch, so taps on the background only close the
            // keyboard.
            true
        }
        binding.idIvClose.setSafeClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.idIvContinue.setSafeClickListener {
            // Blank input is rejected before the picker's validity check; either failure shows the
            // same toast and sends nothing.
            if (binding.mobileNumber1.text.isNullOrBlank() || !binding.ccpId.isValidFullNumber) {
                CustomToast(context, "Please enter valid mobile number...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            if (!NetworkUtils.isOnline(context)) {
                CustomToast(context, "No Internet connection...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            // Both values carry a leading plus; the country code is passed on so the next screen
            // receives it in its arguments.
            checkNumber(binding.ccpId.fullNumberWithPlus, binding.ccpId.selectedCountryCodeWithPlus)
        }
    }

    private fun checkNumber(phone: String, code: String) {
        // Opened here and not closed on the "01" path, where verifyPhoneNumber or its Firebase
        // callbacks close it instead.
        ProgressDialogUtils.showDialog(activity)
        val obj = JSONObject()
        obj.put("phone", phone)
        obj.put("authType", "phone")
        Server("https://prod.app.example/v1/auth/phone_Login", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                // The reply can arrive after the fragment has left its activity; stopping here
                // avoids using an activity and fragment manager that are gone.
                if (!isAdded) return
                // Saved before branching; the password-setting screen later reads this preference
                // as the phone to register.
                prefManager.savePreference("phone", phone)
                // The value is compared as text, so only a code whose string form is exactly "01"
                // starts SMS verification; anything else, including a missing code, goes to the
                // password screen.
                if (jsonObject.has("code") && jsonObject.get("code").toString() == "01") {
                    verifyPhoneNumber(phone, code)
                } else {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("user")) {
                        val user = jsonObject.getJSONObject("user")
                        // Ids are stored only when the reply carries them; otherwise the
                        // previously stored values stay in place.
                        if (user.has("userID")) prefManager.savePreference("USER_ID", user.getString("userID"))
                        if (user.has("_id")) prefManager.savePreference("_ID", user.getString("_id"))
                    }
                    // EnterPasswordFragment resumes sign-up at this step after the password login.
                    if (jsonObject.has("registrationCode")) prefManager.savePreference("registrationCode", jsonObject.getString("registrationCode"))
                    val fragment = EnterPasswordFragment()
                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    bundle.putString("code", code)
                    fragment.arguments = bundle
                    requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                        .replace(R.id.id_frame_auth, fragment).commit()
                }
            }

            // An array reply only closes the dialog; neither it nor an error gives the user a
            // message.
            override fun onResponse(jsonArray: JSONArray) {
                ProgressDialogUtils.dismissDialog(activity)
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }, context).apiCall(obj)
    }

    private fun verifyPhoneNumber(phoneNumber: String, code: String) {
        val lastNo = prefManager.getPreference("last_no", "")
        val lastTime: Long = prefManager.getPreference("last_no_time", System.currentTimeMillis())
        // Refuses a new code for the same number within 10000 ms of the last attempt. Example: a
        // code requested at time t blocks the same number at t + 4000 (4000 < 10000) and allows it
        // at t + 12000; a different number is never blocked. The empty check skips the throttle
        // when nothing was stored, since the default time would otherwise be "now".
        if (lastNo != "" && lastNo == phoneNumber && System.currentTimeMillis() - lastTime < 10000) {
            ProgressDialogUtils.dismissDialog(requireActivity())
            CustomToast(
                context,
                "Please wait for atleast 10 seconds before you can generate another OTP on the same number, else use another number",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val auth = FirebaseAuth.getInstance()
        // Keeps Firebase's app verification switched on for these requests.
        auth.firebaseAuthSettings.setAppVerificationDisabledForTesting(false)
        // Firebase waits up to 60 seconds to read the SMS automatically; the activity is required
        // for its verification flow.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    // Every callback records the number and time, so a failed attempt starts the
                    // 10-second wait as well.
                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())
                    ProgressDialogUtils.dismissDialog(activity)
                    // The verification screen is showing by now; it gets the code to fill in.
                    val smsCode = credential.smsCode
                    // smsCode is null when Firebase verifies the number without an SMS; nothing is
                    // forwarded then.
                    if (smsCode != null) textClicked?.sendText(smsCode)
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())
                    ProgressDialogUtils.dismissDialog(activity)
                    // Shows only the text before the first period of Firebase's message.
                    CustomToast(context, exception.message!!.split(".")[0], Toast.LENGTH_SHORT).show()
                }

                override fun onCodeSent(
                    verificationId: String,
                    forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    super.onCodeSent(verificationId, forceResendingToken)
                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())
                    ProgressDialogUtils.dismissDialog(activity)
                    val fragment = PhoneNoVerificationFragment()
                    val bundle = Bundle()
                    bundle.putString("verificationID", verificationId)
                    bundle.putString("phone", phoneNumber)
                    bundle.putString("code", code)
                    fragment.arguments = bundle
                    // The callback can arrive after the fragment was detached; without this check
                    // requireActivity would throw.
                    if (activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                            .replace(R.id.id_frame_auth, fragment).commit()
                    }
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }
}

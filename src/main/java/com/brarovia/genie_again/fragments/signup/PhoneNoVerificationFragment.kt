/*
 * Runs the SMS-code step of phone sign-up: it reads the verification ID, phone number and country
 * code from its arguments, lets the user type the code or have it filled in, and trades that code
 * with Firebase for a signed-in user. A broadcast receiver, registered only between onStart and
 * onStop, catches SMS Retriever consent events and opens the consent screen, and onActivityResult
 * fills the pin view from the result. A 30-second CountDownTimer, held in countDownTimer, shows
 * the wait and then turns the number label into a Retry link that calls verifyPhoneNumber. A newly
 * sent code replaces verificationId and restarts the timer. After sign-in, the verified OTP is
 * reported through Server, and a response replaces the container with VerifyPasswordFragment,
 * which carries the Firebase ID token.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentPhoneNoVerificationBinding
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

class PhoneNoVerificationFragment : Fragment() {

    private lateinit var prefManager: PrefManager
    private var _binding: FragmentPhoneNoVerificationBinding? = null
    private val binding get() = _binding!!
    /**
     * Starts empty, and onViewCreated overwrites it from the "verificationID" argument. onCodeSent
     * replaces it after a resend, so the Verify button always builds its credential from the
     * latest session.
     */
    var verificationId: String = ""
    /**
     * Request code passed to startActivityForResult for the consent screen. onActivityResult
     * accepts a result only when it comes back with this same value.
     */
    private val SMS_VERIFICATION_REQUEST = 2


    /**
     * Registers on the application context with the Play services send permission, so only a
     * holder of that permission can deliver the broadcast. Every registration here must be matched
     * by the unregister in onStop, because unregistering a receiver that is not registered throws.
     */
    override fun onStart() {
        super.onStart()
        val intent =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().applicationContext.registerReceiver(
                smsVerificationBroadcastReceiver,
                intent,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            // androidx.core 1.6 has no ContextCompat.registerReceiver: before API 26 only Play services' send permission guards it.
            requireActivity().applicationContext.registerReceiver(
                smsVerificationBroadcastReceiver,
                intent,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }


    override fun onStop() {
        super.onStop()
        Utils.hideKeyboard(activity)
        requireActivity().applicationContext.unregisterReceiver(smsVerificationBroadcastReceiver)
    }

    /**
     * Only a SUCCESS status is handled, by launching the consent intent carried in the extras. Any
     * other status code is ignored, and all exceptions, including a missing status extra failing
     * the cast, are swallowed, so the user can still type the code by hand.
     */
    private val smsVerificationBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent
                            val consentIntent =
                                extras.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                // Show the consent dialog to the user
                                startActivityForResult(consentIntent!!, SMS_VERIFICATION_REQUEST)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The consent screen returns the whole SMS text. The first space-separated token becomes the
     * pin, so "123456 is your code" fills in "123456". A cancelled dialog or a different request
     * code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == SMS_VERIFICATION_REQUEST) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                val messageText: String = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                val code: String = messageText.split(" ")[0]
                binding.pinview.value = code
            }
        }
    }

    /**
     * Stops the countdown as soon as the view goes away, because onTick and onFinish write into
     * binding, which belongs to the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()

    }

    /**
     * Holds the one running countdown, or null when none is running. reduceCount cancels the old
     * timer before it creates a new one, so two timers never write the label at the same time.
     */
    var countDownTimer: CountDownTimer? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhoneNoVerificationBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must include "verificationID" and "phone", because both are read with !!
        // and a missing one throws. "code" defaults to an empty string.
        verificationId = requireArguments().getString("verificationID")!!
        prefManager = PrefManager.getInstance(context)

        Firebase.initialize(requireContext())

        val htmlText1: Spanned = Html.fromHtml(
           getString( R.string.by_signingin_you_agree_to_our_terms_privacy_policy))

        binding.idTvTermsPrivacy1.text = htmlText1
        binding.idIvClose.apply {
            this.setOnClickListener {
                fragmentManager?.popBackStack()
            }
        }
        binding.idTvVerify.apply {
            this.setSafeClickListener {

                // An empty or blank pin only shows a toast. Otherwise the progress dialog stays up
                // until the sign-in completion listener dismisses it.
                if (binding.pinview.value == null || binding.pinview.value.isBlank()) {
                    CustomToast(this@PhoneNoVerificationFragment.context, "Enter PIN", Toast.LENGTH_SHORT).show()

                } else {
                    ProgressDialogUtils.showDialog(activity)
                    val credential: PhoneAuthCredential =
                        PhoneAuthProvider.getCredential(verificationId, binding.pinview.value)
                    signInWithPhoneAuthCredential(credential)
                }
            }
        }
        // Returning true consumes every touch on the background, which closes the keyboard
        // whenever the user taps outside the fields.
        binding.mainLay.setOnTouchListener { view, motionEvent ->
            Utils.hideKeyboard(activity)
            true
        }
        // The country code is stripped out of the full number so it is shown only once. For
        // example, code "+91" and phone "+919876543210" give "Text to +91 9876543210" followed by
        // the 30-second line.
        val countryCode = requireArguments().getString("code", "")
        binding.idTvChangeNumber.apply {
            text = "Text to " + countryCode + " " + requireArguments().getString("phone")!!
                .replace(countryCode, "") + " \n should arrive in 30 secs."
        }
        binding.changeNumber.apply {
            this.setSafeClickListener {
                val fragment = NumberSignUpFragment()
                // Replaces the auth container without adding to the back stack, so going back from
                // NumberSignUpFragment does not return here.
                activity?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.id_frame_auth,
                    fragment
                )?.commit()
            }
        }
        reduceCount()
    }

    /**
     * Keeps the last standalone run of exactly six digits. For example, "Code 123456, ref 654321"
     * returns "654321", and a message with no such run returns "".
     */
    private fun parseCode(message: String): String {
        val p: Pattern = Pattern.compile("\\b\\d{6}\\b")
        val m: Matcher = p.matcher(message)
        var code = ""
        while (m.find()) {
            code = m.group(0)
        }

        return code
    }

    /**
     * Clearing the label's click listener first keeps Retry disabled during the 30 seconds. The
     * timer ticks every 1000 ms and uses integer division, so 29,999 ms remaining shows "29 secs."
     * Both callbacks run on the UI thread and swallow exceptions, which covers requireActivity
     * throwing after the fragment is detached.
     */
    fun reduceCount() {
        countDownTimer?.cancel()
        binding.idTvChangeNumber.setOnClickListener(null)
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                try {
                    requireActivity().runOnUiThread {
                        val countryCode = this@PhoneNoVerificationFragment.arguments?.getString("code", "")?:""

                        binding.idTvChangeNumber.apply {

                            text = "Text to " + countryCode + " " +
                                    this@PhoneNoVerificationFragment.arguments?.getString("phone")?.replace(countryCode, "") + " \n should arrive in " + millisUntilFinished / 1000 + " secs."
                        }
                    }
                } catch (_: Exception) {
                }
            }

            // When the timer ends, it clears the countDownTimer reference and only then turns the
            // label into a Retry link. Retry shows the progress dialog and resends to the full
            // "phone" argument. The dialog is dismissed by one of verifyPhoneNumber's paths, and
            // onCodeSent then starts a new countdown.
            override fun onFinish() {

                try {
                    requireActivity().runOnUiThread {
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                        binding.idTvChangeNumber?.text = Html.fromHtml(
                            "Didn't receive text code<br>" + "</br><u>Retry</u>"
                        )
                        binding.idTvChangeNumber?.setOnClickListener {
                            ProgressDialogUtils.showDialog(activity!!)
                            val phoneNumber: String =
                                arguments!!.getString("phone", "")
                            this@PhoneNoVerificationFragment.verifyPhoneNumber(phoneNumber)

                        }

                    }
                } catch (_: Exception) {
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.let { it.cancel() }
        countDownTimer = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        view?.hideKeyboard()
    }

    /**
     * Hides the soft keyboard using this view's window token, so the view has to be attached for
     * the call to have a window to act on.
     */
    private fun View.hideKeyboard() {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Lets code outside this fragment put a received code into the pin view. It needs the view to
     * exist, because binding throws once _binding is null.
     */
    fun updateText(textt: String) {

        binding.pinview.apply {
            this.value = textt
        }
    }

    /**
     * Passing false to setAppVerificationDisabledForTesting keeps Firebase app verification
     * switched on for this sign-in. The completion listener dismisses the progress dialog on both
     * success and failure before it branches.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
        mAuth.firebaseAuthSettings.setAppVerificationDisabledForTesting(false)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                ProgressDialogUtils.dismissDialog(activity)

                if (task.isSuccessful) {
                    // User is signed in
                    val currentFirebaseUser = task.result.user
                    // getIdToken(false) may return a cached token that is still valid rather than
                    // forcing a refresh. The token is read straight from that task's result.
                    val token = ((currentFirebaseUser!!.getIdToken(false))).result.token
                    // Sends otp_verify=true with the stored USER_ID. Only onResponse(JSONObject)
                    // moves forward, to VerifyPasswordFragment with the token in "token". The
                    // array response does nothing, and onError shows a generic toast and leaves
                    // the user on this screen.
                    val jsonObject = JSONObject()
                    jsonObject.put("otp_verify", true)
                    jsonObject.put("userID", prefManager.getPreference("USER_ID", ""))
                    val listner = object : OnResponseEventListner {
                        override fun onResponse(jsonObject: JSONObject) {

                            val bundle = Bundle()
                            bundle.putString("token", token)
                            val fragment = VerifyPasswordFragment()
                            fragment.arguments = bundle
                            activity?.supportFragmentManager?.beginTransaction()?.replace(
                                R.id.id_frame_auth,
                                fragment
                            )?.commit()
                        }

                        override fun onError(errorString: String) {
                            CustomToast(
                                context,
                                "Something went wrong, Try again Later...",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onResponse(jsonArray: JSONArray) {

                        }
                    }
                    Server("https://prod.app-backend.example/v1/verify/OtpVerify", listner, context).call(jsonObject)

                } else {
                    // Sign in failed, display a message

                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        if ((task.exception as FirebaseAuthInvalidCredentialsException).errorCode == "ERROR_SESSION_EXPIRED") {
                            CustomToast(
                                context,
                                "Verification code expired, Please go back and try again...",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            CustomToast(
                                context,
                                "The verification code entered was invalid",
                                Toast.LENGTH_SHORT
                            ).show()
                        }


                    } else {
                        CustomToast(context, "" + task.exception!!.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Refuses a second request for the same number within 10,000 ms of the last saved attempt. For
     * example, a last attempt at 1,000,000 ms blocks a retry at 1,006,000 ms but allows one at
     * 1,012,000 ms. The default for last_no_time is never compared, because an empty last_no skips
     * the check.
     */
    fun verifyPhoneNumber(phoneNumber: String) {
        binding.idIvClose?.isEnabled = true

        val lastNo = prefManager.getPreference("last_no", "")
        val lastTime: Long = prefManager.getPreference("last_no_time", System.currentTimeMillis())
        if (lastNo != "" && lastNo == phoneNumber) {
            if (System.currentTimeMillis() - lastTime < 10000) {
                ProgressDialogUtils.dismissDialog(requireActivity())
                CustomToast(
                    context,
                    "Please wait for atleast 10 seconds before you can generate another OTP on the same number, else use another number",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        val auth: FirebaseAuth = FirebaseAuth.getInstance()
        auth.firebaseAuthSettings.setAppVerificationDisabledForTesting(false)
        // onVerificationCompleted, onVerificationFailed and onCodeSent each save the number and
        // the current time, which feeds the 10-second throttle above. onCodeAutoRetrievalTimeOut
        // only closes the dialog and leaves the saved time unchanged.
        val phoneAuthProviderCallback: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                    ProgressDialogUtils.dismissDialog(this@PhoneNoVerificationFragment.context)

                }

                // Fires when Firebase verifies the number without the typed code, and it signs in
                // directly with the credential it receives.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())

                    signInWithPhoneAuthCredential(credential)
                }


                // Shows only the text before the first period of the exception message as the
                // toast.
                override fun onVerificationFailed(exception: FirebaseException) {
                    ProgressDialogUtils.dismissDialog(context!! as Activity)

                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())
                    CustomToast(
                        this@PhoneNoVerificationFragment.context,
                        exception.message!!.split(".")[0],
                        Toast.LENGTH_SHORT
                    ).show()
                }


                override fun onCodeSent(
                    verificationID: String,
                    forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    super.onCodeSent(verificationID, forceResendingToken)

                    prefManager.savePreference("last_no", phoneNumber)
                    prefManager.savePreference("last_no_time", System.currentTimeMillis())

                    ProgressDialogUtils.dismissDialog(this@PhoneNoVerificationFragment.context)
                    // Swaps in the new session ID before restarting the countdown, so a code from
                    // the new SMS matches the credential that Verify builds.
                    verificationId = verificationID
                    reduceCount()

                }

            }
        // The 60-second timeout bounds how long Firebase waits for automatic code retrieval before
        // it calls onCodeAutoRetrievalTimeOut. setActivity ties the callbacks to the hosting
        // activity's lifecycle.
        val options: PhoneAuthOptions = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity()) // Activity (for callback binding)
            .setCallbacks(phoneAuthProviderCallback) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }


}

/*
 * Runs a signup step where the user either submits a promo code or skips it, then moves on to
 * UploadPhotoFragment. Both paths send the userID taken from the "user" argument, with the stored
 * "x-auth" value as a Bearer token, and handle the reply through an OnResponseEventListner
 * callback. A text watcher and enable/disable flags keep Continue, Skip and Close from firing
 * requests twice. Close instead wipes stored login data, keeping a few keys, and returns to
 * SigninOptionFragment. onViewCreated must run before any handler, because it assigns prefManager,
 * which the handlers and clearMyLoginData read.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentPromoCodeBinding
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Expects an arguments bundle whose "user" string is JSON containing "userID"; both Continue and
 * Skip parse it with arguments!!, so a missing bundle, missing key or malformed JSON throws when
 * they are clicked.
 */
class PromoCodeFragment : Fragment() {

    /**
     * Set in onCreateView; every use below dereferences it with !!, so each handler relies on the
     * view still being bound when it runs.
     */
    private var _binding: FragmentPromoCodeBinding? = null
    /**
     * lateinit and assigned only in onViewCreated, so calling clearMyLoginData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefManager: PrefManager

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPromoCodeBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root

        return root
    }

    /**
     * Signs out of Google when authType is "google", then wipes preferences while carrying five
     * values across the wipe: showcase time, FB token, device token and both intro flags.
     */
    fun clearMyLoginData() {
        prefManager.getPreference<String>("x-auth")
        if (prefManager.getPreference("authType","") == "google") {
            // The completion listener is empty, so the Google sign-out is started but not awaited;
            // the preference wipe below proceeds at once. The !! throws if MainActivity has no
            // sign-in client.
            MainActivity.mGoogleSignInClient!!.signOut().addOnCompleteListener { }
        }
        // These reads must happen before deleteAllPreference, or the values restored below would
        // be lost.
        var deviceToken = prefManager.getPreference("DEVICE_TOKEN","")
        var fbToken = prefManager.getPreference("FB_ACCESS_TOKEN","abcde")
        var wishIntroCompleted = prefManager.getPreference("WISH_INTRO_COMPLETED",false)
        var kismetIntroCompleted = prefManager.getPreference("KISMET_INTRO_COMPLETED",false)
        val kismetLastShowCaseTime = prefManager.getPreference("KISMET_LAST_SHOWCASE_TIME",0L)
        // Only the five values captured above are written back after this call.
        prefManager.deleteAllPreference()
        prefManager.savePreference("KISMET_LAST_SHOWCASE_TIME",kismetLastShowCaseTime)
        prefManager.savePreference("FB_ACCESS_TOKEN",fbToken)
        prefManager.savePreference("DEVICE_TOKEN",deviceToken)
        prefManager.savePreference("WISH_INTRO_COMPLETED",wishIntroCompleted)
        prefManager.savePreference("KISMET_INTRO_COMPLETED",kismetIntroCompleted)
    }

    // Keeps only letters, digits and spaces in the promo code input
    var inputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source is SpannableStringBuilder) {
                // Edits the source in place and returns it. The loop walks from end - 1 down to
                // start so a deletion never shifts characters not yet visited. For example, "a-b"
                // with start 0 and end 3: 'b' is kept, '-' is deleted giving "ab", then 'a' is
                // kept.
                val sourceAsSpannableBuilder: SpannableStringBuilder = source
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    if (!Character.isLetterOrDigit(currentChar) && !Character.isSpaceChar(currentChar)) {
                        sourceAsSpannableBuilder.delete(i, i + 1)
                    }
                }
                source
            } else {
                // Builds a new string from the accepted characters only. For example, "ab!c"
                // becomes "abc". isSpaceChar accepts Unicode space separators but not a tab, so a
                // tab is dropped.
                val filteredStringBuilder = StringBuilder()

                for (i in start until end) {
                    val currentChar = source?.get(i)
                    if (Character.isLetterOrDigit(currentChar!!) || Character.isSpaceChar(currentChar)) {
                        filteredStringBuilder.append(currentChar)
                    }
                }

                filteredStringBuilder.toString()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)

        // Close discards the stored session except the preserved keys and swaps id_frame_auth back
        // to the sign-in options; activity!! throws if the fragment is detached.
        _binding!!.idIvClose.setSafeClickListener {
            clearMyLoginData()
            val mainPage = SigninOptionFragment()
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, mainPage).commit()
        }

        // Starting state before any typing: Continue is off and Skip is on.
        _binding!!.llContinue.isEnabled = false
        _binding!!.skipPromo.isEnabled = true
        // setFilters replaces the whole filter array, so any filter set on this field in the
        // layout no longer applies.
        _binding!!.promoCode.filters = arrayOf(inputFilter)


        _binding!!.promoCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any non-empty text, even spaces only, turns Continue on and Skip off, which is why
            // the Continue handler checks for blank text itself. Empty text reverses the state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    _binding!!.skipPromo.isEnabled = false
                    _binding!!.llContinue.visibility = View.VISIBLE
                    _binding!!.llContinue!!.isEnabled = true
                    _binding!!.llContinue!!.alpha = 1.0F
                    _binding!!.skipPromo.alpha = 0.5F
                } else {
                    // Continue is dimmed and disabled but its visibility is left as it was.
                    _binding!!.llSkip.visibility = View.VISIBLE
                    _binding!!.llContinue.isEnabled = false
                    _binding!!.skipPromo.isEnabled = true
                    _binding!!.llContinue!!.alpha = 0.5F
                    _binding!!.skipPromo.alpha = 1.0F
                }
            }

        });
        // Continue disables itself first so a second tap cannot send a duplicate request. It is
        // re-enabled on a blank field or on onError.
        _binding!!.llContinue.setSafeClickListener() {
            _binding!!.llContinue.isEnabled = false
            // isNullOrBlank covers both empty and whitespace-only text. The inner test separates
            // them: "   " has length 3 and gets the spaces message, while "" gets the enter-code
            // message.
            if (_binding!!.promoCode.text.isNullOrBlank()) {
                if (_binding!!.promoCode.text != null && _binding!!.promoCode.text.length > 0 && _binding!!.promoCode.text.isBlank()) {
                    CustomToast(context, "Only spaces are not allowed in promo code field...", Toast.LENGTH_SHORT).show()
                    _binding!!.llContinue.isEnabled = true
                } else {
                    CustomToast(context, "Please enter promo code...", Toast.LENGTH_SHORT).show()
                    _binding!!.llContinue.isEnabled = true
                }
            } else {
                val obj = JSONObject()
                obj.put("promoCode", _binding!!.promoCode.text.toString())
                // Request body is {"promoCode": text, "userID": id}, with the code sent as typed,
                // spaces included.
                obj.put("userID", JSONObject(this@PromoCodeFragment.arguments!!.getString("user")).getString("userID"))
                // Shown before the call; each listener callback dismisses it.
                ProgressDialogUtils.showDialog(
                    activity!!
                )
                val listner: OnResponseEventListner = object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(
                            activity
                        )
                        // The dismiss call above runs even when the fragment is detached; only the
                        // dialogs and navigation are skipped.
                        if (activity == null) return
                        // A missing or false is_valid is treated as an invalid code.
                        if (jsonObject.has("is_valid") && jsonObject.getBoolean("is_valid")) {
                            // Both onClick and onCancelled navigate the same way and ignore the
                            // revealed flag, so the user moves on however the dialog is closed.
                            val alertDialog =
                                AlertDialogWithWhiteBackground(object : KismetRequestAdapter.ConfirmationClickListener {
                                    override fun onClick(revealed: Boolean) {
                                        val mainPage = UploadPhotoFragment()
                                        // If show_picture is true, the next screen gets a new
                                        // bundle holding only show_picture and user. If it is
                                        // false or absent, the next screen gets this fragment's
                                        // own arguments bundle. For example, {"is_valid":true}
                                        // without show_picture forwards the bundle unchanged.
                                        if(jsonObject.has("show_picture")){
                                            if(jsonObject.getBoolean("show_picture")){
                                                val bundle = Bundle()
                                                bundle.putBoolean("show_picture", true)
                                                bundle.putString("user", this@PromoCodeFragment.arguments?.getString("user"))
                                                mainPage.arguments = bundle
                                            }
                                            else{
                                                mainPage.arguments = this@PromoCodeFragment.arguments
                                            }
                                        }else{
                                            mainPage.arguments = this@PromoCodeFragment.arguments
                                        }

                                        (activity!! as AppCompatActivity).supportFragmentManager.beginTransaction()
                                            .replace(R.id.id_frame_auth, mainPage).commit()
                                    }

                                    override fun onCancelled() {
                                        val mainPage = UploadPhotoFragment()
                                        if(jsonObject.has("show_picture")){
                                            if(jsonObject.getBoolean("show_picture")){
                                                val bundle = Bundle()
                                                bundle.putBoolean("show_picture", true)
                                                bundle.putString("user", this@PromoCodeFragment.arguments?.getString("user"))
                                                mainPage.arguments = bundle
                                            }
                                            else{
                                                mainPage.arguments = this@PromoCodeFragment.arguments
                                            }
                                        }else{
                                            mainPage.arguments = this@PromoCodeFragment.arguments
                                        }


                                        (activity!! as AppCompatActivity).supportFragmentManager.beginTransaction()
                                            .replace(R.id.id_frame_auth, mainPage).commit()
                                    }
                                })
                            val bundle = Bundle()
                            // A valid reply is read with getString, which throws JSONException if
                            // it carries no "message".
                            bundle.putString("message", jsonObject.getString("message"))
                            alertDialog.arguments = bundle
                            // With isCancelable false, back or an outside touch does not close the
                            // dialog, so one of the listener methods above does the navigation.
                            alertDialog.isCancelable = false
                            alertDialog.show(activity!!.supportFragmentManager, "")
                        } else {
                            // Clearing the text fires onTextChanged with empty text, which keeps
                            // Continue disabled and turns Skip back on until the user types again.
                            _binding!!.promoCode.setText("")
                            // Falls back to "Invalid promo code" when the reply has no message.
                            MainActivity.showAlert(activity!!.supportFragmentManager, if(jsonObject.has("message")){jsonObject.getString("message")}else{"Invalid promo code"})
                        }
                    }

                    // An array reply only dismisses the progress dialog; it neither navigates nor
                    // re-enables Continue.
                    override fun onResponse(jsonArray: JSONArray) {
                        ProgressDialogUtils.dismissDialog(
                            activity
                        )
                    }

                    // Re-enabling Continue lets the user retry the same code after a failed
                    // request.
                    override fun onError(errorString: String) {
                        _binding!!.llContinue.isEnabled = true
                        ProgressDialogUtils.dismissDialog(
                            activity
                        )
                        CustomToast(activity, "Something went wrong, Please try again later...", Toast.LENGTH_SHORT).show()
                    }
                }
                // The call carries the stored x-auth value as a Bearer token, and its result
                // arrives through listner.
                val server = Server("https://api.dating-service.example/v1/promoCode/validate", listner, context)
                server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), obj)
            }
        }

        _binding!!.skipPromo.setSafeClickListener() {
            // Close is disabled while skipping so login data cannot be wiped mid-request. Both
            // Close and Skip are re-enabled on error.
            _binding!!.idIvClose.isEnabled = false
            // Unlike Continue, Skip shows no progress dialog; disabling Skip and Close is the only
            // guard against repeat taps.
            val obj = JSONObject()
            _binding!!.skipPromo.isEnabled = false
            // Skip sends only {"userID": id}, parsed from the same "user" argument as Continue.
            obj.put("userID",JSONObject(this@PromoCodeFragment.arguments!!.getString("user")).getString("userID"))
            val server = Server("https://api.dating-service.example/v1/promoCode/skip",object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        // Chooses the next screen's arguments by the same show_picture rule as the
                        // valid-code path.
                        val mainPage = UploadPhotoFragment()
                        if(jsonObject.has("show_picture")){
                            if(jsonObject.getBoolean("show_picture")){
                                val bundle = Bundle()
                                bundle.putBoolean("show_picture", true)
                                bundle.putString("user", this@PromoCodeFragment.arguments?.getString("user"))
                                mainPage.arguments = bundle
                            }
                            else{
                                mainPage.arguments = this@PromoCodeFragment.arguments
                            }
                        }else{
                            mainPage.arguments = this@PromoCodeFragment.arguments
                        }



                        // Navigates only if the fragment is still attached; otherwise the reply is
                        // dropped.
                        if(this@PromoCodeFragment.activity !=null) (this@PromoCodeFragment.activity!! as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, mainPage).commit()
                    }

                    // An array reply does nothing, so Skip and Close stay disabled.
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // Turns Skip and Close back on so the user can retry or leave.
                    override fun onError(errorString: String) {
                        _binding!!.skipPromo.isEnabled = true
                        _binding!!.idIvClose.isEnabled = true
                        CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT)
                            .show()
                    }
                },context)
            server.callAPI("Bearer " + prefManager.getPreference("x-auth",""),obj)
        }
        ProgressDialogUtils.dismissDialog(
            activity
        )
    }


    /**
     * Hides the soft keyboard whenever the fragment stops, for example when it is replaced by the
     * next screen.
     */
    override fun onStop() {
        super.onStop()
        Utils.hideKeyboard(activity)
    }

}

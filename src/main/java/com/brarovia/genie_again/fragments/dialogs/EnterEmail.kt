/*
 * Collects an email address twice, checks it and posts it to the server, then moves to
 * NameAndGenderFragment. prefManager is assigned in onViewCreated, and saveEmail is reached only
 * from the done button set up there, so the preference store is ready before any request. On
 * success the "user" argument this fragment received is forwarded to the next screen. Server
 * errors are shown to the user as a long toast and leave the form in place.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.EnterEmailBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class EnterEmail : Fragment() {

    private var _binding: EnterEmailBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var prefManager: PrefManager

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EnterEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * With no stored USER_ID it returns without a request or a progress dialog; the body carries
     * only the email, and the account is identified through the Bearer header built from "x-auth".
     */
    fun saveEmail(email: String) {
        val user_id = prefManager.getPreference("USER_ID", "")
        if (user_id == "") {
            return
        }
        val x_auth_token = "Bearer " + prefManager.getPreference("x-auth")
        val jsonObject = JSONObject()
        jsonObject.put("email", email)
        ProgressDialogUtils.showDialog(activity)
        Server("https://api.service.example/v1/users/saveEmail", object : OnResponseEventListner {
            override fun onResponse(json: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)
                val fragment = NameAndGenderFragment()
                val bundle = Bundle()
                // Requires this fragment to have been given arguments; the "user" string is copied
                // into a fresh bundle for the next screen.
                bundle.putString("user", arguments!!.getString("user"))
                fragment.arguments = bundle
                activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment).commit()
            }

            override fun onResponse(jArr: JSONArray) {
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
                // The server's error text is shown as is, and the user stays on this screen to
                // retry.
                CustomToast(context, errorString, Toast.LENGTH_LONG).show()
            }
        }, context).callAPI(x_auth_token, jsonObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        binding.tvDone.setSafeClickListener {
            if (binding.editTextEmail.text == null || binding.editTextEmail.text!!.isEmpty()) CustomToast(context, "Please enter your email...", Toast.LENGTH_LONG).show()
            else if (!AppConstants.validateEmail(binding.editTextEmail.text.toString().trim { it <= ' ' })) CustomToast(context, "Please enter a valid email address", Toast.LENGTH_LONG).show()
            else if (binding.editTextConfirmEmail.text == null || binding.editTextConfirmEmail.text!!.isEmpty()) CustomToast(context, "Please confirm your email...", Toast.LENGTH_LONG).show()
            else if (binding.editTextEmail.text.toString().trim { it <= ' ' } == binding.editTextConfirmEmail.text.toString().trim { it <= ' ' }) {
                // The trimmed address, not the raw field text, is what gets sent.
                if (AppConstants.validateEmail(binding.editTextEmail.text.toString().trim { it <= ' ' })) saveEmail(binding.editTextEmail.text.toString().trim { it <= ' ' }) else CustomToast(context, "Email not valid. Please enter a valid email address...", Toast.LENGTH_LONG).show()
            } else {
                CustomToast(context, "Email address do not match. Please recheck...", Toast.LENGTH_LONG).show()
            }
        }
    }
}

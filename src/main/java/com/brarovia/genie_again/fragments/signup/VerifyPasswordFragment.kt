/*
 * Password-setting step: Done checks that the field is not empty, that it matches the confirmation
 * and that the network is up, then sends the stored phone, the password and the device token to
 * MainActivity's phone login, authorised with the token argument. The two eye icons switch their
 * own fields between hidden and visible text independently of each other.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentGetEmailAndPasswordBinding
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.NetworkUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONObject

/**
 * Reached after the phone number was verified by SMS (new number, or "forgot password"): the user
 * sets a password, and the phone login (MainActivity.checkSavedStateFromServer, authorised with
 * the Firebase token in the "token" argument) then resumes the right sign-up step.
 */
class VerifyPasswordFragment : Fragment() {
    private var _binding: FragmentGetEmailAndPasswordBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGetEmailAndPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        Utils.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)

        binding.showHideImagePwd.setOnClickListener { toggle(binding.textPwd, binding.showHideImagePwd) }
        binding.showHideImageCnfrmPwd.setOnClickListener { toggle(binding.textCnfrmPwd, binding.showHideImageCnfrmPwd) }
        binding.mainLay.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(activity)
            true
        }
        binding.tvDone.setSafeClickListener {
            val password = binding.textPwd.text.toString()
            if (password.isEmpty()) {
                CustomToast(context, "Please Enter your Password", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            // Compared exactly, with no trimming, so "secret " and "secret" count as different.
            if (password != binding.textCnfrmPwd.text.toString()) {
                CustomToast(context, "Password do not match. Please recheck...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            if (!NetworkUtils.isOnline(context)) {
                CustomToast(context, "No Internet connection...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            val body = JSONObject()
            // Stored by the phone-number screen before this one was reached; empty if it was never
            // saved.
            body.put("phone", prefManager.getPreference("phone", ""))
            body.put("password", password)
            body.put("authType", "phone")
            body.put("firebase_token", prefManager.getPreference("DEVICE_TOKEN", ""))
            val mainActivity = activity as MainActivity
            mainActivity.authTypee = "phone"
            // requireArguments throws if the fragment has no arguments; a missing token gives the
            // header "Bearer " alone.
            mainActivity.checkSavedStateFromServer("Bearer " + requireArguments().getString("token", ""), body)
        }
    }

    /**
     * Same show/hide switch as the password login screen.
     */
    private fun toggle(field: EditText, icon: ImageView) {
        // Only this exact input type counts as visible; any other value is treated as hidden, so
        // the first tap shows the text unless the field already has this type.
        if (field.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            icon.setImageDrawable(resources.getDrawable(R.drawable.show_text))
            field.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.transformationMethod = PasswordTransformationMethod()
        } else {
            icon.setImageDrawable(resources.getDrawable(R.drawable.hide_text))
            field.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            field.transformationMethod = null
        }
        // Puts the cursor back at the end of the text after the switch.
        field.setSelection(field.text.length)
    }
}

/*
 * Shows a full-screen dialog that takes an email address twice, checks it and posts it to the
 * server. When the view is created it also tells the server that the email prompt has been seen.
 * onViewCreated sets up prefManager, wires the Skip and Done buttons and then calls
 * updateAlertShown. Both server calls read prefManager, so neither may run before onViewCreated
 * has assigned it. The Done handler checks the input step by step, and only input that passes
 * every check reaches saveEmail.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.EnterEmailBinding

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener

import org.json.JSONArray
import org.json.JSONObject

class EnterEmailDialog : DialogFragment() {
    private var _binding: EnterEmailBinding? = null
    /**
     * Assigned in onViewCreated. Reading it earlier, for example by calling saveEmail or
     * updateAlertShown on a fresh instance, throws UninitializedPropertyAccessException.
     */
    private lateinit var prefManager: PrefManager

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displaySize = Point()
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        // Stretches the window to the full screen in both directions, and the transparent
        // background set above removes the default dialog frame.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = EnterEmailBinding.inflate(inflater, container, false)
        return binding.root

    }


    fun saveEmail(email: String) {

        //first check if the user is logged in
        if (prefManager.getPreference("USER_ID", "") == "") {
            return
        }
        val header = "Bearer ${prefManager.getPreference<String>("x-auth")}"

        val postData = JSONObject()

        postData.put("email", email)

        // The progress dialog shown here is closed in the JSON-object response and error callbacks.
        ProgressDialogUtils.showDialog(activity)
        val callApi = Server(
            "https://prod.matchapp.example/v1/users/saveEmail",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Email saved", Toast.LENGTH_LONG).show()
                    // The reply can arrive after Skip has already closed the dialog, so it
                    // dismisses only while the fragment is still added to its activity.
                    if (isAdded) dismissAllowingStateLoss()
                }

                override fun onResponse(jsonArray: JSONArray) {

                }

                // Shows the server's message and leaves the dialog open, so the user can correct
                // the address and press Done again.
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, errorString, Toast.LENGTH_LONG).show()
                }

            },
            context
        )

        callApi.callAPI(header, postData)
    }

    /**
     * Acknowledges the "email_alert" message without waiting for the result. All three callbacks
     * are empty, and no progress dialog is shown.
     */
    fun updateAlertShown() {

        //first check if the user is logged in
        if (prefManager.getPreference("USER_ID", "") == "") {
            return
        }
        val header = "Bearer ${prefManager.getPreference<String>("x-auth")}"

        val postData = JSONObject()
        val messageIDs = arrayOf("email_alert")
        // Wraps the one-element array, giving a body of {"messageIDs":["email_alert"]}.
        postData.put("messageIDs", JSONArray(messageIDs))
        val callApi = Server(
            "https://prod.matchapp.example/v1//swipe/acknowledgeInfoMessage",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(errorString: String) {

                }

            },
            context
        )

        callApi.callAPI(header, postData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before updateAlertShown at the end of this method and before any Done tap,
        // because both of them read prefManager.
        prefManager = PrefManager.getInstance(context)
        binding.tvSkipEmail.visibility = View.VISIBLE

        // Skip closes the dialog without saving anything. The acknowledgement sent from
        // onViewCreated has already gone out.
        binding.tvSkipEmail.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvDone.setSafeClickListener {
            //Check if email field is empty
            if (binding.editTextEmail.text.isNullOrEmpty()) {
                CustomToast(
                    context,
                    "Please enter your email",
                    Toast.LENGTH_LONG
                ).show()
                return@setSafeClickListener
            }

            //check if Valid Email
            if (!AppConstants.validateEmail(binding.editTextEmail.text.toString().trim())) {
                CustomToast(
                    context,
                    "Please enter a valid email address",
                    Toast.LENGTH_LONG
                ).show()
                return@setSafeClickListener
            }

            if (binding.editTextConfirmEmail.text.isNullOrEmpty()) {
                CustomToast(
                    context,
                    "Please confirm your email",
                    Toast.LENGTH_LONG
                ).show()
                return@setSafeClickListener
            }

            //check if email address matches
            if (binding.editTextEmail.text.toString()
                    .trim() != binding.editTextConfirmEmail.text.toString().trim()) {
                CustomToast(
                    context,
                    "Email addresses do not match. Please recheck",
                    Toast.LENGTH_LONG
                ).show()
                return@setSafeClickListener
            }

            if (AppConstants.validateEmail(binding.editTextEmail.text.toString().trim())) {
                // The trimmed address is what gets sent to the server.
                saveEmail(binding.editTextEmail.text.toString().trim())
            } else {
                CustomToast(
                    context,
                    "Email not valid. Please enter a valid email address...",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Runs each time the view is created, before the user has pressed anything.
        updateAlertShown()
    }

}

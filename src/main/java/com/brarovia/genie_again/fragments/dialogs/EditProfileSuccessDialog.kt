/*
 * Shows a success dialog after a profile edit and, as soon as its view exists, fetches the user's
 * settings from the server, keeping a progress dialog up until a JSON object or an error comes
 * back. A received object is passed with the PrefManager to MainActivity.saveSettings. The
 * continue button dismisses the dialog and reports true to the optional confirmation listener. The
 * other button dismisses it, switches the host to full screen, blanks the stored "auth_token" and
 * replaces the id_frame_auth container with RegistrationStepSixFragment.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.EditProfileSuccessDialogBinding
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.signup.RegistrationStepSixFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class EditProfileSuccessDialog : DialogFragment {

    private var _binding: EditProfileSuccessDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var mListener: KismetRequestAdapter.ConfirmationClickListener? = null

    constructor() : super()

    /**
     * A dialog re-created by the framework goes through the no-argument constructor, so mListener
     * is then null and the continue tap only dismisses.
     */
    constructor(listener: KismetRequestAdapter.ConfirmationClickListener) : this() {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()

        // Clearing the window background leaves only the inflated layout drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val display = Point()
        // The width comes from the activity's display metrics; a 1080 px wide screen gives a 972
        // px dialog, with height wrapping the content.
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        // Dialog takes 90% of the screen width
        dialog?.window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditProfileSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings request starts before any button can be tapped.
        getMySettingsFromServer()
        binding.tvContinue.setSafeClickListener {
            // Dismissing with state loss allowed avoids an exception when the host's state has
            // already been saved.
            dismissAllowingStateLoss()
            mListener?.onClick(true)
        }
        binding.tvFillOpinions.setSafeClickListener {
            dismissAllowingStateLoss()

            val prefManager = PrefManager.getInstance(context)

            (activity as MainActivity).fullScreen()

            val registrationStepSixFragment = RegistrationStepSixFragment()
            // The stored token is blanked before the registration step is shown.
            prefManager!!.savePreference("auth_token", "")

            // The registration step is placed in the hosting activity's id_frame_auth container,
            // replacing what is there.
            activity?.supportFragmentManager!!.beginTransaction()?.replace(R.id.id_frame_auth, registrationStepSixFragment)?.commit()
        }
    }

    /**
     * Sends the stored USER_ID and the source "kismet" with a Bearer header built from the
     * "x-auth" preference; only object and error responses dismiss the progress dialog.
     */
    fun getMySettingsFromServer() {
        val prefManager = PrefManager.getInstance(context)
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", ""))
        val x_auth_token = "Bearer " + prefManager.getPreference("x-auth", "")
        jsonObject.put("source", "kismet")
        Server("https://api.service.example/v1/users/getSettings", object : OnResponseEventListner {
            override fun onResponse(jObj: JSONObject) {
                MainActivity().saveSettings(prefManager!!, jObj)
                ProgressDialogUtils.dismissDialog(activity)
            }

            override fun onResponse(jArr: JSONArray) {
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }, activity).callAPI(x_auth_token, jsonObject)
    }
}

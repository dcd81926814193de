/*
 * Shows a centred dialog with a transparent background about received likes, whose one button
 * acknowledges the "rl_screen_alert" message. Tapping it sends the acknowledgement to the server,
 * clears the local "rl_screen_alert" preference at once and closes the dialog without waiting for
 * the reply. A "success" reply sets the same preference to false again, and other replies and
 * errors are ignored.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentReceivedLikesDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class ReceivedLikesDialogFragment() : DialogFragment()  {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentReceivedLikesDialogBinding? = null
    private val binding get() = _binding!!
    var prefManager : PrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onStart() {
        super.onStart()

        // A transparent window lets the layout's own background shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val widthLl = metrics.widthPixels
        dialog!!.window!!
            .setGravity(Gravity.CENTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReceivedLikesDialogBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preference manager is set here, before any click can reach aknowledgeApi, which
        // depends on it.
        prefManager  = PrefManager.getInstance(context!!)
        binding.txtBuyCoins.setSafeClickListener{
            aknowledgeApi()
            // Clearing the flag locally means the alert stays off even when the request is skipped
            // or fails.
            prefManager!!.savePreference("rl_screen_alert",false)
            // Using the state-loss variant keeps the dismissal from throwing if the activity has
            // already saved its state.
            dismissAllowingStateLoss()

        }


    }

    private fun aknowledgeApi(){
        val userId = prefManager!!.getPreference("USER_ID", "") as String

        // Without a stored user id no request is sent, though the caller still clears the flag.
        if(userId == "")return
        val auth = "Bearer " + prefManager!!.getPreference<String>("x-auth").toString()
        val payload = JSONObject()
        val messageIds = arrayOf("rl_screen_alert")
        // The body has the form {"messageIDs":["rl_screen_alert"]}.
        payload.put("messageIDs", JSONArray(messageIds))
        val listener = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                // Only a "message" field equal to "success" counts as acknowledged.
                if (jsonObject.has("message") && jsonObject.getString("message") == "success"){

                    prefManager!!.savePreference("rl_screen_alert",false)
                }
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {

            }

        }
        Server("https://api.dating.example/v1//swipe/acknowledgeInfoMessage", listener, context).callAPI(auth, payload)

    }



}

/*
 * Deletes the signed-in account after the user confirms, then signs the user out and resets local
 * state. Tapping agree opens a confirmation alert; confirming shows a progress dialog and sends
 * the stored USER_ID with the x-auth bearer token to the delete endpoint. This fragment receives
 * the reply through its three listener callbacks. A JSON object reply stops advertising, logs out
 * of Facebook and, once that finishes, logs out from the server. It then wipes preferences except
 * five restored keys and swaps in the sign-in screen. An array reply or an error only dismisses
 * the dialog and shows a toast.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentDeleteAccountBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.interfaces.LogoutFromFacebookListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class DeleteAccountFragment : Fragment(), OnResponseEventListner {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentDeleteAccountBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so the confirmation handler can read USER_ID and x-auth from it.
     */
    lateinit var prefManager:PrefManager

    /**
     * A JSON object reply is the only case that continues to logout; the progress dialog stays
     * open here and is dismissed in the Facebook callback.
     */
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(activity as Context?, "Success", Toast.LENGTH_SHORT).show()
        /// logout here
        var mainActivity=MainActivity()
        mainActivity.stopAdvertisingService(this.requireContext())
        (activity as MainActivity).logoutFromFacebook(object:LogoutFromFacebookListener{
            override fun onLoggedOutFromFacebook() {

                ProgressDialogUtils.dismissDialog(activity as Context?)

                val prefManager = PrefManager.getInstance(activity as Context?)
                // Both tokens are read before the wipe further down, which would otherwise erase
                // them.
                val accessToken = prefManager.getPreference("x-auth") as String?
                val firebase_uuid = prefManager.getPreference("DEVICE_TOKEN") as String?
                //call api
                var mainActivity= MainActivity()
                // The bearer string is built from the token captured above, so the wipe that
                // follows cannot remove it. All three callbacks are empty, so the server's logout
                // result is ignored and nothing waits for it.
                mainActivity.logoutFromSever("Bearer $accessToken", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                    }

                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onError(errorString: String) {
                    }

                }, context!!)

                // Each value read here has a default, so after the wipe a missing key comes back
                // as that default.
                val fb_token = prefManager.getPreference("FB_ACCESS_TOKEN","abcde")
                val introfinished = prefManager.getPreference("WISH_INTRO_COMPLETED",false) as Boolean
                val kismetintrofinished = prefManager.getPreference("KISMET_INTRO_COMPLETED",false) as Boolean
                val kismet_last_showcase = prefManager!!.getPreference("KISMET_LAST_SHOWCASE_TIME",0L) as Long

                // Clears every key, including x-auth and USER_ID; only the five keys saved below
                // survive.
                prefManager.deleteAllPreference()

                // set showcase preferences again;
                prefManager.savePreference("KISMET_LAST_SHOWCASE_TIME",kismet_last_showcase)

                prefManager.savePreference("FB_ACCESS_TOKEN",fb_token!!)
                prefManager.savePreference("WISH_INTRO_COMPLETED",introfinished)
                prefManager.savePreference("KISMET_INTRO_COMPLETED",kismetintrofinished)
                // DEVICE_TOKEN has no default, so this restore requires the token to have been
                // stored before.
                prefManager.savePreference("DEVICE_TOKEN",firebase_uuid!!)
                // Shows the sign-in options in the auth frame; the host layout must contain
                // id_frame_auth.
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, SigninOptionFragment())
                    .commit()
            }

        })

    }

    /**
     * An array reply is reported as success, but it does not start logout or clear preferences.
     */
    override fun onResponse(jsonArray: JSONArray) {
        ProgressDialogUtils.dismissDialog(activity as Context?)
        CustomToast(activity as Context?, "Success", Toast.LENGTH_SHORT).show()
    }

    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(activity as Context?)
        CustomToast(activity as Context?, "Error", Toast.LENGTH_SHORT).show()

    }


    /**
     * Drops the binding so the destroyed view is not held while the fragment lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(getContext())
        binding.agree.setSafeClickListener {
            MainActivity.showBasicAlert("Alert!","You are about to delete your account.\nAre you sure you want to continue?","Yes","No", requireActivity().supportFragmentManager,object :
                KismetRequestAdapter.ConfirmationClickListener{

                // The revealed flag is not read; any confirmation sends the delete request.
                override fun onClick(revealed: Boolean) {
                    val jsonObject = JSONObject()
                    jsonObject.put("userID", prefManager.getPreference("USER_ID"))
                    // This dialog is dismissed in the Facebook logout callback that follows a JSON
                    // object response, or directly on an array response or an error.
                    ProgressDialogUtils.showDialog(activity as Context?)
                    // Replies arrive in this fragment's onResponse and onError methods. The
                    // request body is a single userID field.
                    Server("https://prod.dating-app.example/v1/users/DeleteUser",
                        this@DeleteAccountFragment,context).callAPI("Bearer " +prefManager.getPreference<String>("x-auth").toString(),jsonObject)                }

                override fun onCancelled() {
                }

            })
        }
        // Cancelling leaves without sending any request.
        binding.cancel.setSafeClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

    }


}

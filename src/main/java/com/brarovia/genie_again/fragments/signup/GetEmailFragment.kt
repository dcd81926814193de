/*
 * Asks for an email address during signup and saves it on the server along with the stored USER_ID
 * and PASSWORD preferences. The binding lives from onCreateView to onDestroyView. prefManager is
 * set in onViewCreated before the click listener that uses it is attached. A reply that is a JSON
 * object replaces the auth container with UploadPhotoFragment.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentGetEmailBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener

import org.json.JSONArray
import org.json.JSONObject

class GetEmailFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the destroyed view
     * hierarchy is not kept alive.
     */
    private var _binding: FragmentGetEmailBinding? = null
    private lateinit var prefManager: PrefManager


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGetEmailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)

        _binding!!.idIvContinue.setSafeClickListener {

            // Only a null or empty field is rejected. Any other text, even blank spaces, is sent
            // unchanged.
            if(_binding!!.email.text.isNullOrEmpty())
            {
                CustomToast(context, "Please Enter your Email Id", Toast.LENGTH_SHORT).show()
            }
            else
            {
                val jsonObject = JSONObject()
                // If the USER_ID or PASSWORD preference is missing, the default 0 is sent instead
                // of stopping the request.
                jsonObject.put("userID", prefManager.getPreference("USER_ID", "0"))
                jsonObject.put("password", prefManager.getPreference("PASSWORD", "0"))
                jsonObject.put("email", _binding!!.email.text.toString())
                Server("https://prod.matchapp.example/v1/auth/saveEmailPassword", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
                        // Every JSON object reply is treated as success, because the body is never
                        // read before navigating.
                        activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, UploadPhotoFragment()).commit()

                    }

                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onError(errorString:String) {
                        CustomToast(context, "error", Toast.LENGTH_SHORT).show()
                    }
                }, context).apiCall(jsonObject)

            }

        }







    }
}

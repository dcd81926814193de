/*
 * Shows a guidelines screen whose behaviour depends on the "manual_status" argument, and can ask
 * the server to verify the user's image. The argument decides whether the verify button is shown,
 * which endpoint a tap calls and whether the activity toolbar comes back on exit. A tap disables
 * the button and posts the stored USER_ID. Every server callback re-enables the button and
 * dismisses the progress dialog; a JSON-object reply also saves returned data to preferences and
 * removes the fragment. Visibility is tracked in two ways: a companion flag set in onCreateView
 * and cleared in onDestroy, and a MainActivity flag set in onStart and cleared in onStop.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONObject

class GenieGuideLinesFragment : Fragment() {

    var prefManager: PrefManager? = null
    var manual_verify_btn: TextView? = null
    var id_backk: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflating and cleared only in onDestroy, so it stays true while this instance
        // exists, even after its view is gone.
        guideLinesFragmentVisible = true
        val view = inflater.inflate(R.layout.fragment_genie_guide_lines, container, false)
        // Switches the host window to immersive full screen; on API 30 and above this does
        // nothing.
        toggleUiFlags(activity!!)
        prefManager = PrefManager.getInstance(context)
        manual_verify_btn = view.findViewById(R.id.manual_verify_btn)
        id_backk = view.findViewById(R.id.id_backk)


        // The bundle and the "manual_status" key must both be present, or the !! operators throw
        // here. "view" means read-only, so the button is hidden.
        if (arguments!!["manual_status"]!! == "view") {
            manual_verify_btn!!.visibility = View.GONE
        } else {
            manual_verify_btn!!.visibility = View.VISIBLE
        }

        // Disabling first stops repeat taps from sending a second request; each callback below
        // turns the button back on. The USER_ID preference must hold a String, or the cast throws.
        manual_verify_btn!!.setSafeClickListener {
            manual_verify_btn!!.isEnabled = false
            val user_id: String = prefManager!!.getPreference<String>("USER_ID") as String
            // "proto_yes" goes to the upload-approval endpoint. "yes_selfie" sets the selfie
            // status to "2" and sends an empty type. Any other status, for example "no", sends
            // type "E".
            if (arguments!!["manual_status"]!! == "proto_yes") {

                requestVerifyFromUpload(user_id)
            } else if (arguments!!["manual_status"]!! == "yes_selfie") {
                VerifyYourselfFragment.currentStatus = "2"
                requestVerify(user_id, "")
            } else {
                requestVerify(user_id, "E")
            }
        }

        id_backk!!.setOnClickListener {
            // For these three statuses the toolbar is left as onStart set it. For any other status
            // it is made visible again, but only when the host is a MainActivity.
            if (arguments!!["manual_status"]!! == "proto_yes"
                || arguments!!["manual_status"]!! == "yes_selfie"
                || arguments!!["manual_status"]!! == "view"
            ) {
            } else if (activity is MainActivity) {

                (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            }

            // Removal happens for every status, through the activity's fragment manager.
            activity!!.supportFragmentManager.beginTransaction().remove(this).commit()
        }


        return view
    }

    override fun onStart() {
        super.onStart()
        // This flag follows the started state, unlike the companion flag, which follows the
        // instance's lifetime.
        MainActivity.setGuidelinesFragVisible(true)
        if (activity is MainActivity) {

            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        }
    }


    override fun onStop() {
        super.onStop()
        MainActivity.setGuidelinesFragVisible(false)
    }


    // Sends the images for comparison and manual verification
    private fun requestVerify(user_id: String, type: String) {
        // MANUAL_IMAGE is overwritten only when a non-blank "image" argument exists; otherwise the
        // earlier saved value stays.
        if (arguments != null) {
            val imgeUrl = arguments!!.getString("image", "")
            if (imgeUrl != null && !imgeUrl.isBlank()) {
                prefManager!!.savePreference("MANUAL_IMAGE", arguments!!.getString("image", ""))

            }
        }
        ProgressDialogUtils.showDialog(context)
        // The body carries only the user id and the type: "" for a selfie request, "E" otherwise.
        val params = JSONObject()
        params.put("userID", user_id)
        params.put("type", type)

        val getVerifyServer = Server("https://prod.matchmaker.example/v1/proto/compareImages", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                manual_verify_btn!!.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                // Type "E" tells the user the profile has reverted to the previous image. The
                // other message contains <p> tags, and showAlert receives it as it is.
                if (type == "E") {
                    MainActivity.showAlert(
                        activity!!.supportFragmentManager,
                        " Your image is sent for manual verification. If accepted then your image will be automatically changed to new. Until then your profile is reverted to previous image\n"
                    )
                } else {
                    MainActivity.showAlert(
                        activity!!.supportFragmentManager,
                        "Your image has been sent for manual verification. It can take upto 24 hours.<p></p><p></p>However, we suggest it is best to try with a different combination of profile and selfie image to avoid wait"
                    )

                }

                (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                // If the reply lacks data.HIT.HITId, the getJSONObject or getString call throws a
                // JSONException. By then the alert is shown and the user data is saved, but the
                // fragment is not yet removed.
                prefManager!!.savePreference("REJECTED_IMAGE_URL", "")
                prefManager!!.savePreference("REQUEST_TESTING_DONE", true)
                prefManager!!.savePreference(
                    "MTURK_HITID",
                    jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId")
                )
                prefManager!!.savePreference("REQUEST_TESTING_DONE", true)
                // The toolbar comes back only for type "E". This matches the back button, which
                // leaves it hidden for "yes_selfie".
                if (type == "E") {
                    if (activity is MainActivity) {

                        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    }
                }
                activity!!.supportFragmentManager.beginTransaction().remove(this@GenieGuideLinesFragment).commit()

            }

            // An array reply is handled like an error: the user gets a short toast and the
            // fragment stays open.
            override fun onResponse(jsonArray: JSONArray) {
                manual_verify_btn!!.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorString: String) {
                manual_verify_btn!!.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }, context!!)


        getVerifyServer.call(params)
    }


    // Requests approval of the uploaded profile image
    private fun requestVerifyFromUpload(user_id: String) {
        // The dialog here is tied to the activity, while requestVerify uses the context; the
        // dismiss calls below pass the same activity.
        ProgressDialogUtils.showDialog(activity)
        val params = JSONObject()
        params.put("userID", user_id)

        val getVerifyServer =
            Server("https://prod.matchmaker.example/v1/proto/approveprofileimageHIT", object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    manual_verify_btn!!.isEnabled = true
                    // The picture status is marked "2" before the reply is parsed. No alert is
                    // shown and the toolbar stays hidden after removal.
                    MainActivity.setCurrentPicStatus("2")
                    ProgressDialogUtils.dismissDialog(activity)
                    (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                    prefManager!!.savePreference("REQUEST_TESTING_DONE", true)
                    prefManager!!.savePreference(
                        "MTURK_HITID",
                        jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId")
                    )
                    prefManager!!.savePreference("REQUEST_TESTING_DONE", true)

                    activity!!.supportFragmentManager.beginTransaction().remove(this@GenieGuideLinesFragment)
                        .commit()

                }

                override fun onResponse(jsonArray: JSONArray) {
                    manual_verify_btn!!.isEnabled = true
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
                }

                override fun onError(errorString: String) {
                    manual_verify_btn!!.isEnabled = true
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "error", Toast.LENGTH_SHORT).show()
                }
            }, context!!)


        getVerifyServer.call(params)
    }

    /**
     * Below API 30 this sets the FULLSCREEN and LAYOUT_NO_LIMITS window flags and the
     * hide-navigation, fullscreen and immersive-sticky UI flags. They apply to the whole activity
     * window, and this class never clears them.
     */
    fun toggleUiFlags(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }

        val decorView = activity.window.decorView
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Immersive full screen
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    companion object {
        /**
         * One flag is shared by all instances, so another part of the app can check it without
         * holding a reference to the fragment.
         */
        var guideLinesFragmentVisible: Boolean = false

    }

    override fun onDestroy() {
        super.onDestroy()

        // This resets the flag set in onCreateView.
        GenieGuideLinesFragment.guideLinesFragmentVisible = false;
    }

}

package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.ConnectWithInstaDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PrefManager
import org.json.JSONArray

// Handles the Instagram connection flow for the profile fill-in screen: starting
// the OAuth login, checking whether the connect prompt should be shown, and
// holding the listener and layout margin.
class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {

    private var instaObj: InstagramApp? = null
    var listener: InstagramApp.OAuthAuthenticationListener? = null

    private var arr_json_Insta: JSONArray? = null

    private var prefManager: PrefManager? = null

    var marginTop: Int = 0

    @JvmField
    var activity: AppCompatActivity? = null

    fun checkInstaAlert() {
        // The prompt shows only once the flag has been saved as true.
        if (prefManager!!.getPreference("SHOW_INSTA_STATUS_POPUP", false)) {
            val dialog = ConnectWithInstaDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    // Cleared only on confirm, before connecting; cancelling leaves the flag set,
                    // so the prompt appears again on the next check.
                    getPrefManager()!!.savePreference("SHOW_INSTA_STATUS_POPUP", false)
                    connectWithInsta()
                }

                override fun onCancelled() {}
            })
            // Any exception from showing the dialog is swallowed, and the prompt is simply
            // skipped.
            try {
                dialog.show(getActivity()!!.supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun connectWithInsta() {
        // Start the OAuth login only when not connected and no Instagram user id is stored yet
        if (!prefManager!!.getPreference("instaStatus", "").equals("Connected", ignoreCase = true)
            && prefManager!!.getPreference("insta_user_id", "").equals("")
        ) {

            instaObj = (InstagramApp(
                context,
                getString(R.string.app_id),
                getString(R.string.app_secret),
                getString(R.string.redirect_url)
            ))
            // listener must be assigned before this call, or the !! throws.
            instaObj!!.setListener(listener!!)

            instaObj!!.authorize("")
        } else {
            // Reached when already connected or a user id is stored; a fresh empty array is
            // reported with "Disconnected".
            arr_json_Insta = JSONArray()
            instaConnectApi("Disconnected", arr_json_Insta!!)
        }
    }
}

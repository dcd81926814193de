/*
 * Handles the server reply to the save-settings request sent by TopTenWishProfilesCreditFragment's
 * submit button, reading and writing that fragment's binding. Both paths first dismiss the
 * progress dialog that submit opened. A status_code of 5 zeroes the remaining-credits label, asks
 * MainActivity to show its not-enough-credits view and re-enables the three buttons. Any other
 * object reply shows a success toast and replaces the auth frame with a MainTabFragment opened on
 * its KISMET section.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils
import org.json.JSONArray
import org.json.JSONObject
import android.os.Bundle
import android.widget.Toast

class SaveSettingsResponseListener constructor(private val fragment: TopTenWishProfilesCreditFragment): OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        ProgressDialogUtils.dismissDialog(fragment.activity)
        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
            fragment._binding.remainingCredits.text = "0"
            (fragment.activity as MainActivity).showNotEnoughCredits()
            // Submit disabled these three buttons before the request, so they are turned back on
            // here to let the user leave or choose again.
            fragment._binding.submit.isEnabled = true
            fragment._binding.cancel.isEnabled = true
            fragment._binding.backButton2.isEnabled = true
        }
        else {
            CustomToast(fragment.context, "Purchased successfully...", Toast.LENGTH_LONG).show()

            val kismetfragment = MainTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("fresh", false)
            bundle.putString("WHERE", "KISMET")
            kismetfragment.setArguments(bundle)
            (fragment.activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, kismetfragment).commit()
        }
    }

    /**
     * On failure the buttons come back on and the dialog closes, leaving the fragment on screen.
     */
    override fun onError(errorString: String) {
        fragment._binding.submit.isEnabled = true
        fragment._binding.cancel.isEnabled = true
        fragment._binding.backButton2.isEnabled = true
        ProgressDialogUtils.dismissDialog(fragment.activity)
        CustomToast(fragment.context, "Error While Updating Settings", Toast.LENGTH_SHORT).show()
    }

     /**
      * Array replies are ignored.
      */
     override fun onResponse(jsonArray: JSONArray){
    }
}

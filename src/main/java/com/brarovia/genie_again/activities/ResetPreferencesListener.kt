/*
 * Handles the server response to a preferences reset request. Every callback first dismisses the
 * activity's progress dialog. Only an object response goes further: it wipes the stored
 * preferences while keeping a few values, writes the given device token, stops location updates
 * and starts SplashActivity in a fresh task. Array and error responses do nothing else.
 */
package com.brarovia.genie_again.activities

import android.content.Intent
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import org.json.JSONArray
import org.json.JSONObject

class ResetPreferencesListener constructor(
    private val activity: MainActivity,
    private val prefManager: PrefManager,
    private val deviceToken: String
) : OnResponseEventListner {

    override fun onResponse(jsonArray: JSONArray) {
        ProgressDialogUtils.dismissDialog(activity)
    }

    override fun onResponse(jsonObject: JSONObject) {
        ProgressDialogUtils.dismissDialog(activity)
        //Keep a few values, wipe all other preferences and restart from the splash screen
        val fbAccessToken: String? =
            prefManager.getPreference("FB_ACCESS_TOKEN", "abcde") as String?
        val wish_intro_completed: Boolean = prefManager.getPreference("WISH_INTRO_COMPLETED", false)
        val kismet_intro_completed: Boolean = prefManager.getPreference("KISMET_INTRO_COMPLETED", false)
        // The stored time is read through Number and converted to Long, and the default is 0 when
        // the key is absent.
        val kismet_last_showcase: Long = (prefManager.getPreference("KISMET_LAST_SHOWCASE_TIME", (0).toLong()) as Number).toLong()
        // Every kept value must be read before this wipe, because reads made after it would only
        // return defaults.
        prefManager.deleteAllPreference()
        prefManager.savePreference("KISMET_LAST_SHOWCASE_TIME", kismet_last_showcase)
        // If the token read above came back null, !! throws here, after the preferences have
        // already been deleted.
        prefManager.savePreference("FB_ACCESS_TOKEN", fbAccessToken!!)
        prefManager.savePreference("WISH_INTRO_COMPLETED", wish_intro_completed)
        prefManager.savePreference("KISMET_INTRO_COMPLETED", kismet_intro_completed)
        prefManager.savePreference(
            "DEVICE_TOKEN",
            deviceToken
        )
        LocationProvider.removeLocationUpdates(activity)
        val intent =
            Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes the current task's activities, so
        // SplashActivity starts as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(activity)
    }

}

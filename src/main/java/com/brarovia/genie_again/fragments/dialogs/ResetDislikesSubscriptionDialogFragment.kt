/*
 * Offers to clear the user's swipes in exchange for credits. The cost is read from the cached
 * "reset_dislikes" JSON when the view is created. Tapping reset posts the user ID and that cost,
 * with a bearer token, through Server and shows a progress dialog until a callback arrives. A
 * status_code of 5 sends the user to MainActivity's not-enough-credits screen and leaves the
 * dialog open. Any other object response updates the cached balance (only on 100), flags settings
 * as changed, rebuilds the main tab screen, shows the server message and closes. Array and error
 * responses only show fixed toasts.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentResetDislikesSubscriptionDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResetDislikesSubscriptionDialogFragment:DialogFragment() {
    private lateinit var binding: FragmentResetDislikesSubscriptionDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Sizing happens in onStart because the dialog's window exists by then.
     */
    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        // The window takes 90% of the screen width and the full height, e.g. a 1080 px wide screen
        // gives a 972 px wide dialog.
        dialog!!.window!!.setLayout((0.9 * width).toInt(), height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResetDislikesSubscriptionDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefManager = PrefManager.getInstance(context!!)
        val resetDislikes = prefManager.getPreference("reset_dislikes","0")
        // "reset_dislikes" holds a JSON array, and the cost comes from the first element's
        // "credit_required" text; toInt throws on non-integer text. With none stored (the "0"
        // default) the cost is unknown, so the dialog closes before offering the reset.
        val creditRequired = try {
            JSONArray(resetDislikes).getJSONObject(0).getString("credit_required")
        } catch (e: JSONException) {
            dismissAllowingStateLoss()
            return
        }
        // The cost is parsed once here, so every later tap sends this value even if the preference
        // changes.
        val creditRequiredInt = creditRequired.toInt()
        binding.txtReset.setSafeClickListener {
            // Each of the three callbacks dismisses this progress dialog, so it never outlives the
            // request.
            ProgressDialogUtils.showDialog(activity!!)
            // The token is read from "x-auth" with no default value.
            val  authorization = "Bearer ${prefManager.getPreference<String>("x-auth")}"
            val `object` = JSONObject()
            `object`.put("userID", prefManager.getPreference("USER_ID", ""))
            // The cost goes out as text, for example "5".
            `object`.put("credit_value", "$creditRequiredInt")
            Server("https://api.dating-app.example/v1//swipe/clearSwipes", object :
                OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                        (activity as MainActivity).showNotEnoughCredits()
                    } else {
                        // On code 100 the cached balance drops by the credit cost sent and is stored
                        // as float text, e.g. a cost of 5 turns "20.0" into "15.0".
                        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 100) {
                            val oldBalance = prefManager.getPreference("wallet_balance","0").toFloat()
                            val newBalance = oldBalance - creditRequiredInt.toFloat()
                            prefManager.savePreference("wallet_balance","$newBalance")
                        }
                        // Set for every response other than 5, including codes other than 100 that
                        // leave the balance unchanged.
                        prefManager.savePreference("SETTINGS_CHANGED", true)
                        // Replaces whatever is in id_frame_auth with a new MainTabFragment. This
                        // needs the fragment to still be attached when the response arrives.
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, MainTabFragment())
                            .commit()

                        // getString throws a JSONException if the response has no "message" key.
                        CustomToast(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                        dismissAllowingStateLoss()
                    }

                }

                // An array response closes the dialog without touching the balance, the settings
                // flag or the main screen.
                override fun onResponse(jsonArray: JSONArray) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context!!, "'Swipes' data Cleared", Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                }

                // On error the dialog stays open, so the user can try again or close it.
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context!!, "Error while clearing 'Swipes' data", Toast.LENGTH_SHORT).show()
                }
            }, context).callAPI(authorization,`object`)
        }
        binding.txtClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}

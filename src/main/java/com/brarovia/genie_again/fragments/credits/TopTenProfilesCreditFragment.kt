/*
 * Shows a confirmation screen for buying a top-ten profiles listing with credits. It fills its
 * texts from the fragment arguments and the stored wallet balance. On submit it posts the user ID
 * with a bearer token and branches on the reply's code. Code 5 hands off to MainActivity's
 * not-enough-credits flow and code 1 opens WishTopTenUsersFullScreenFragment. Any other reply or
 * an error re-enables the buttons and shows a toast, while back and cancel both return to
 * WishTopTenUsersFragment in id_frame_auth.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentTopTenProfilesCreditBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFullScreenFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class TopTenProfilesCreditFragment : Fragment {

    var myTabFragment: CreditTabFragment? = null
    private var _binding: FragmentTopTenProfilesCreditBinding?  = null

    /**
     * Keeps the parent tab in myTabFragment; when the framework recreates the fragment through the
     * no-argument constructor, that field stays null.
     */
    constructor(tabFragment: CreditTabFragment) {
        myTabFragment = tabFragment;
    }

    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is never cleared, so every later !! relies on this having run first.
        _binding = FragmentTopTenProfilesCreditBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no bundle was set; a missing key only yields null, which the
        // concatenation below prints as "null".
        val message = requireArguments().getString("message");
        val creditRequired = requireArguments().getString("credit_req");
        val creditValue = requireArguments().getString("credit_value");
        requireArguments().getString("show_me");

        _binding!!.messageTv.text = message
        // The fixed run of spaces separates the two values on one line, so "10" and "5" show as
        // 10, a wide gap, then 5.
        _binding!!.value1.text = creditRequired + "                       " + creditValue

        _binding!!.imgBack.setSafeClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, WishTopTenUsersFragment()).commit()
        }

        _binding!!.cancel.setSafeClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, WishTopTenUsersFragment()).commit()
        }

        val prefManager = PrefManager.getInstance(context)
        // Shows an empty text when no balance has been saved.
        _binding!!.tvCoins.text = prefManager.getPreference("wallet_balance", "")

        _binding!!.submit.setSafeClickListener {
            // Both buttons are disabled before the request so a second tap cannot send a second
            // purchase; the code-5, fallback and error paths turn them back on.
            _binding!!.cancel.isEnabled = false
            _binding!!.submit.isEnabled = false
            ProgressDialogUtils.showDialog(requireActivity())
            val token = "Bearer " + prefManager.getPreference("x-auth")
            val jsonObject = JSONObject()
            // The body carries only the user ID, which defaults to an empty string.
            jsonObject.put("userID", prefManager.getPreference("USER_ID", ""))
            Server("https://api.match-service.example/v1/top10/purchase", object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // code 5: not enough credits for the purchase
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 5) {
                        ProgressDialogUtils.dismissDialog(activity)
                        (activity as MainActivity).showNotEnoughCredits()
                        _binding!!.cancel.isEnabled = true
                        _binding!!.submit.isEnabled = true
                        return
                    }
                    // Code 1 means the purchase went through, and the list is reopened full screen
                    // with isSL set to true.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                        CustomToast(context!!, "Purchased Successfully.", Toast.LENGTH_SHORT).show()
                        val bundle = Bundle()
                        AppConstants.USER_LIST_TO_PASS = AppConstants.USER_LIST_TO_PASS
                        bundle.putBoolean("isSL", true)
                        val fragment = WishTopTenUsersFullScreenFragment()
                        fragment.arguments = bundle
                        // commitAllowingStateLoss lets the replace run even if the activity saved
                        // its state while the reply was pending, at the cost of the change not
                        // surviving a restore.
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
                        return
                    }
                    // Reached when the code is missing or is anything other than 5 or 1.
                    _binding!!.cancel.isEnabled = true
                    _binding!!.submit.isEnabled = true
                    CustomToast(context, "Something went wrong, Try again later", Toast.LENGTH_SHORT).show()
                }

                override fun onError(errorString: String) {
                    _binding!!.cancel.isEnabled = true
                    _binding!!.submit.isEnabled = true
                    ProgressDialogUtils.dismissDialog(activity!!)
                    CustomToast(context, "Error From Server, Try again later", Toast.LENGTH_SHORT).show()
                }

                // Array replies are ignored for this request.
                override fun onResponse(jsonArray: JSONArray) {
                }
            }, activity).callAPI(token, jsonObject)
            // This runs as soon as callAPI returns, on every submit tap, before and regardless of
            // the outcome in the callbacks.
            prefManager.savePreference("LAST_HISTORY_TIME", System.currentTimeMillis())
        }
    }
}

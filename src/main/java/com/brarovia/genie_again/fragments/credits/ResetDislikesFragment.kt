/*
 * Shows a screen where the user spends wallet credits to clear their swipe data. It reads the
 * wallet balance and the "reset_dislikes" cost from PrefManager, then shows the balance, the cost
 * and what would remain. Submit posts the user ID and the cost to the clearSwipes endpoint through
 * Server. The listener overload that runs depends on whether the reply is an array or an object.
 * Cancel and back both swap in WishSettingsFragment, and the toolbar is hidden from onStart until
 * onDestroy.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentResetDislikesBinding
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * Has two constructors: a no-arg one, which is what the framework uses when it recreates a
 * fragment, and one that also records the owning CreditTabFragment.
 */
class ResetDislikesFragment : Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null binding getter throws if
     * it is read while there is no view.
     */
    var _binding: FragmentResetDislikesBinding? = null
    private val binding: FragmentResetDislikesBinding get() = _binding!!
    /**
     * Kept as a field so onStop can cancel the delayed reveal if it has not run yet.
     */
    private var mHandler: Handler? = null
    /**
     * Gives at most two decimals and drops trailing zeros, e.g. 12.5 becomes "12.5" and 10.0
     * becomes "10".
     */
    val decimalFormat = DecimalFormat("#.##")
    /**
     * Stays null when the no-arg constructor is used.
     */
    var myTabFragment: CreditTabFragment? = null

    constructor() : super()
    constructor(tabFragment: CreditTabFragment) : this() {
        myTabFragment = tabFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentResetDislikesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the fragment to be attached, or context!! throws.
        val prefManager = PrefManager.getInstance(context!!)!!

        // The reveal is posted 100 ms later on the main looper, after the view has been laid out.
        if(prefManager.getPreference("CREDITS_SHOWCASE", false))
        {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed(Runnable {
                CircularReveal().animate(
                    context!!, false,
                    binding.layoutMain, binding.layoutContent, binding.innerLayout.root, 3000
                )
            }, 100)
        }

        // Balance is stored as a string; if none is saved, the default "0" is shown as "0".
        val balanceWallet: String = prefManager.getPreference("wallet_balance", "0")
        binding.totalAvailableCredits.text = decimalFormat.format(balanceWallet.toDouble())

        setSafeClickListener(binding.llGuidelines) {
            val fragment = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 4)
            fragment.arguments = bundle
            fragment.show(activity!!.supportFragmentManager, "")
        }

        // The preference must hold a JSON array whose first object has credit_required as an
        // integer string; otherwise parsing throws.
        val arrCredits = prefManager.getPreference("reset_dislikes", "0")
        val obj = JSONArray(arrCredits).getJSONObject(0)
        val creditRequired = obj.getString("credit_required")
        val creditUsed = creditRequired.toInt()
        binding.creditsUsed.text = "" + creditUsed

        // E.g. balance "12.5" with cost 5 gives "7.5"; balance "3" with cost 5 gives -2, which is
        // shown as "0".
        var remainingCredits =
            decimalFormat.format(balanceWallet.toFloat() - creditUsed)
        val remCreditDouble = remainingCredits.toDouble()
        if (remCreditDouble < 0) {
            binding.remainingCredits.text = "0"
        } else {
            // Double.toString adds ".0" to whole values, so 10 is shown as "10.0".
            binding.remainingCredits.text = "" + remCreditDouble
        }

        // All three buttons are disabled first, so a second tap cannot start another transaction
        // or request.
        setSafeClickListener(binding.cancel) {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false

            val fragment = WishSettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean("show_local_data", true)
            bundle.putInt("tab", 1)
            fragment.arguments = bundle
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }
        // Does the same as cancel: it opens WishSettingsFragment with show_local_data true and tab
        // 1.
        setSafeClickListener(binding.backButton2) {
            binding.cancel.isEnabled = false
            binding.submit.isEnabled = false
            binding.backButton2.isEnabled = false
            val fragment = WishSettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean("show_local_data", true)
            bundle.putInt("tab", 1)
            fragment.arguments = bundle
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }
        // Buttons stay disabled until the error path or status 5 turns them back on.
        setSafeClickListener(binding.submit){

            binding.cancel.isEnabled = false
            binding.submit.isEnabled = false
            binding.backButton2.isEnabled = false
            ProgressDialogUtils.showDialog(activity as Context)
            val ACCESS_TOKEN = "Bearer " + prefManager.getPreference<String>("x-auth").toString()
            val params = JSONObject()
            params.put("userID", prefManager.getPreference("USER_ID", ""))
            params.put("credit_value", "" + creditUsed)
            // Server is given the endpoint, a listener and the context; callAPI sends the bearer
            // token and the params.
            Server(
                "https://prod.dating-app.example/v1//swipe/clearSwipes",
                object : OnResponseEventListner {
                    // An array reply only dismisses the progress dialog and shows a toast, so the
                    // buttons stay disabled and the screen does not change.
                    override fun onResponse(jsonArray: JSONArray) {
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(
                            context!!,
                            "'Swipes' data Cleared",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)
                        // status 5: the wallet does not hold enough credits
                        if(jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                            (activity as MainActivity).showNotEnoughCredits()
                            // Safe calls are used because the view may be destroyed before the
                            // reply arrives.
                            _binding?.submit?.isEnabled = true
                            _binding?.cancel?.isEnabled = true
                            _binding?.backButton2?.isEnabled = true
                            return
                        }

                        // Status 100 subtracts 5 from the stored balance, e.g. "12.5" becomes
                        // "7.5"; a whole result such as 10 is saved as "10.0".
                        if(jsonObject.has("status_code") && jsonObject.getInt("status_code") == 100)
                        {
                            var balance = prefManager.getPreference("wallet_balance", "0").toFloat() - 5
                            prefManager.savePreference("wallet_balance", balance.toString())
                        }

                        // Every status except 5 reaches this point: it marks the settings as
                        // changed and replaces the frame with MainTabFragment. getString throws if
                        // the reply has no "message".
                        prefManager.savePreference("SETTINGS_CHANGED", true)
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, MainTabFragment()).commit()

                        CustomToast(
                            context,
                            jsonObject.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    // Turns the buttons back on so the user can retry or leave.
                    override fun onError(errorString: String) {
                        _binding?.cancel?.isEnabled = true
                        _binding?.submit?.isEnabled = true
                        _binding?.backButton2?.isEnabled = true

                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(context!!, "Error while clearing 'Swipes' data", Toast.LENGTH_SHORT).show()
                    }

                }, context
            ).callAPI(ACCESS_TOKEN, params)
        }
    }

    /**
     * Drops any pending reveal so it cannot run after the fragment has stopped.
     */
    override fun onStop() {
        super.onStop()
        if (mHandler != null)
            mHandler!!.removeCallbacksAndMessages(null)
    }

    /**
     * The toolbar comes back in onDestroy, not onStop, so it stays hidden while this fragment is
     * stopped but still exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    /**
     * Hides the activity toolbar each time the fragment starts; the cast assumes the host is
     * MainActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }
}

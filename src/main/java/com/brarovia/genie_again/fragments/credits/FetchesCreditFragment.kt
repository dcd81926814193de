/*
 * Lets the user pick a fetch bundle, shows how many wallet credits it costs and what would remain,
 * and submits the purchase to the saveSettings endpoint. onViewCreated builds four picker labels
 * from stored preferences and parses the wallet balance. It then wires the buttons and the picker,
 * whose change listener keeps the creditsUsed and remainingCredits texts in step with the
 * selection. On submit, the value shown in creditsUsed is what gets sent. A successful reply
 * refreshes stored user data and fetch counts and swaps in MainTabFragment. onResume hides the
 * activity toolbar and onStop shows it again.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSwipesFromCreditBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * The no-arg constructor is the one the framework uses when it recreates a fragment, so after
 * recreation myTabFragment is null.
 */
class FetchesCreditFragment : Fragment {

    private var _binding: FragmentSwipesFromCreditBinding? = null
    /**
     * Kept as a field so onStop can cancel the delayed reveal if the fragment stops before it
     * runs.
     */
    private var mHandler: Handler? = null

    private lateinit var prefManager: PrefManager
    /**
     * Parsed once in onViewCreated from "wallet_balance", with any comma turned into a dot first,
     * so "12,50" becomes 12.5.
     */
    var total_remaining_credits_value = 0.0
    /**
     * Always prints two decimals and at least one integer digit, so 0.1 shows as "0.10". It
     * formats with the default locale, so the separator may be a comma; that is why later parses
     * replace "," with ".".
     */
    val decimalFormat = DecimalFormat("#0.00")
    var setting_name = "wish"
    var myTabFragment: CreditTabFragment? = null

    constructor(
    ) : super()

    constructor(tabFragment: CreditTabFragment) : this() {
        myTabFragment = tabFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSwipesFromCreditBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)
        // Overwrites the "wish" default set on the field.
        setting_name = "Fetches"

        // Reveal animation when the credits showcase is enabled
        if (prefManager.getPreference("CREDITS_SHOWCASE",false)) {
            mHandler = Handler(Looper.getMainLooper())
            // The 100 ms delay lets the views be laid out before the reveal measures them.
            mHandler!!.postDelayed({
                CircularReveal().animate(
                    context!!,
                    false, _binding!!.layoutMain,
                    _binding!!.layoutContent, _binding!!.innerLayout.root, 3000
                )
            }, 100)
        }

        _binding!!.timePicker.minValue = 0

        _binding!!.llGuidelines.setSafeClickListener {
            val dialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            // Position 6 with only_fetches set tells the guidelines dialog which page to open and
            // to limit itself to fetches.
            bundle.putInt("current_pos", 6)
            bundle.putBoolean("only_fetches", true)
            dialog.arguments = bundle
            dialog.show(activity!!.supportFragmentManager, "")
        }

        _binding!!.screenTitle.text = "Buy Fetches"
        _binding!!.llSelectAll.visibility = View.GONE

        // Each label has the form "<value> Fetch(es)  <required>", for example "10 Fetches  2.50".
        // The picker listener relies on the required credits being the last space-separated token.
        val values = arrayOfNulls<String>(4)

        values[0] =
            prefManager.getPreference<String>("wish_fetch1_credit_value").toString() + " Fetch  " + prefManager.getPreference<String>("wish_fetch1_credit_required")
                .toString()
        values[1] =
            prefManager.getPreference<String>("wish_fetch10_credit_value").toString() + " Fetches  " + prefManager.getPreference<String>("wish_fetch10_credit_required")
                .toString()
        values[2] =
            prefManager.getPreference<String>("wish_fetch50_credit_value").toString() + " Fetches  " + prefManager.getPreference<String>("wish_fetch50_credit_required")
                .toString()
        values[3] =
            prefManager.getPreference<String>("wish_fetch100_credit_value").toString() + " Fetches  " + prefManager.getPreference<String>("wish_fetch100_credit_required")
                .toString()



        // maxValue is 3, so picker indexes 0 to 3 map one-to-one onto values; NumberPicker needs
        // displayedValues to cover every index from min to max.
        _binding!!.timePicker.maxValue = values.size - 1

        _binding!!.timePicker.displayedValues = values

        // All wallet credits
        total_remaining_credits_value =
            prefManager.getPreference("wallet_balance", "0").replace(",", ".").toDouble()

        setToolbar(activity as MainActivity)

        _binding!!.totalAvailableCredits.text = decimalFormat.format(total_remaining_credits_value)
            .toString()
        // Until the picker is moved, the cost shown is a fixed 0.1, not the price in values[0].
        // With a balance of 5.00, remaining shows 4.90.
        _binding!!.creditsUsed.text =
            decimalFormat.format(0.1)
                .toString()
        _binding!!.remainingCredits.text = decimalFormat.format(
            total_remaining_credits_value - 0.1
        )
            .toString()

        // Disabling all three buttons before popping stops a second tap from acting while the back
        // stack changes.
        _binding!!.cancel.setSafeClickListener {
            _binding!!.submit.isEnabled = false
            _binding!!.cancel.isEnabled = false
            _binding!!.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()

        }
        _binding!!.backButton2.setSafeClickListener {
            _binding!!.submit.isEnabled = false
            _binding!!.cancel.isEnabled = false
            _binding!!.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }

        _binding!!.submit.setSafeClickListener {
            // Buttons stay disabled until the server answers; the status-5 and error paths
            // re-enable them.
            _binding!!.submit.isEnabled = false
            _binding!!.backButton2.isEnabled = false
            _binding!!.cancel.isEnabled = false

            ProgressDialogUtils.showDialog(activity!!)

            val jsonBody = JSONObject()
            jsonBody.put("id", prefManager.getPreference("USER_ID", "0"))
            // The cost is read back from the displayed text and rounded to two decimals. For
            // example, "2,50" becomes 2.5, then 250.0, rounds to 250, and divided by 100.0 gives
            // 2.5.
            jsonBody.put(
                "wish_fetch_credit_value",
                Math.round(_binding!!.creditsUsed.text.toString().replace(",", ".").toFloat() * 100.0) / 100.0
            )

            val token = "Bearer " + prefManager.getPreference<String>("x-auth").toString()

            (activity as MainActivity).sendEvents("buy_fetches_clicked_android")

            Server(
                "https://api.sample-host.example/v1/users/saveSettings", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)
                        // Status code 5 means the balance was too low. The UI resets, the buttons
                        // are re-enabled, and the return skips every save below.
                        if (jsonObject.has("status_code")) {
                            val statusCode = jsonObject.getInt("status_code")
                            if (statusCode == 5) {
                                _binding!!.remainingCredits.text = "0"

                                (activity as MainActivity).showNotEnoughCredits()

                                _binding!!.submit.isEnabled = true
                                _binding!!.cancel.isEnabled = true
                                _binding!!.backButton2.isEnabled = true
                                return
                            }
                        }

                        (activity as MainActivity).saveUserDataInSharedPref(
                            jsonObject.getJSONObject("user"), true
                        )

                        val mainTabFragment = MainTabFragment()

                        // The paid and free fetch counts are stored separately so other screens
                        // can read them from preferences.
                        val purchasedFetchCount =
                            jsonObject.getJSONObject("user").getInt("paid_wish_fetch")
                        val freeFetchCount =
                            jsonObject.getJSONObject("user").getInt("free_wish_fetch")

                        prefManager.savePreference(
                            "PURCHASED_FETCHES_COUNT",
                            purchasedFetchCount
                        )
                        prefManager.savePreference(
                            "FREE_FETCHES_COUNT",
                            freeFetchCount
                        )

                        CustomToast(
                            context,
                            "Purchased successfully...",
                            Toast.LENGTH_LONG
                        )
                            .show()

                        // Replaces whatever is in id_frame_auth, so this screen is not kept on the
                        // back stack by this transaction.
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, mainTabFragment)
                            .commit()
                    }

                    // Array replies are ignored; only object replies complete a purchase.
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // On failure the buttons come back and the dialog closes, so the user can
                    // retry.
                    override fun onError(errorString: String) {
                        _binding!!.submit.isEnabled = true
                        _binding!!.cancel.isEnabled = true
                        _binding!!.backButton2.isEnabled = true
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(context, "Error While Updating Settings", Toast.LENGTH_SHORT)
                            .show()
                    }

                }, context
            ).callAPI(token, jsonBody)
        }

        // This checks the starting 0.1 cost against the balance. A balance below it shows 0
        // remaining and leaves submit in its layout state; otherwise submit is enabled.
        if (0.1 > total_remaining_credits_value
        ) {
            _binding!!.remainingCredits.text = "0"
        } else
            _binding!!.submit.isEnabled = true

        // Shows the first label to match the picker's starting index 0.
        _binding!!.value1.text = values[0]

        _binding!!.timePicker.setOnValueChangedListener(NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->

            _binding!!.value1.text = values[newVal]

            val current_credit_value = values[newVal]!!.split(" ")
            val current_credit_value_got = current_credit_value[current_credit_value.size-1].replace(",",".").toDouble()

            _binding!!.creditsUsed.text = decimalFormat.format(current_credit_value_got)
                .toString()

            // A cost above the balance shows 0 remaining. Otherwise submit is enabled and the
            // difference is shown, so a balance of 5.00 with a cost of 2.50 shows 2.50.
            if (current_credit_value_got > total_remaining_credits_value
            ) {
                _binding!!.remainingCredits.text = "0"
             } else {
                _binding!!.submit.isEnabled = true
                _binding!!.remainingCredits.text = decimalFormat.format(
                    total_remaining_credits_value - current_credit_value_got
                )
                    .toString()
            }
        })

    }

    override fun onStop() {
        super.onStop()
        // Drops the pending reveal so it cannot run against views after the fragment has stopped.
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null);
        }
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    override fun onResume() {
        super.onResume()

        // Hides the toolbar on every resume, because onStop makes it visible again.
        val tbLay  = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        (tbLay)?.visibility = View.GONE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    // Sets the Toolbar
    private fun setToolbar(activityMain: MainActivity) {
        // Hides the activity toolbar along with its title image, buttons and message areas, and
        // cancels any running chat_menu animation, so the screen's own header is the only one
        // visible.
        val toolbar = activityMain.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        activityMain.findViewById<View>(R.id.app_bar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE

    }
}

/*
 * Shows a picker of options for buying 'Swipe' search-location credits, with the wallet balance,
 * the cost of the picked option and the balance left after it. The options come from a JSON array
 * stored in PrefManager. Parsing fills three parallel lists: cost, expiry label, and picker row
 * text. Each change of the picker recomputes the cost and remaining figures and turns the submit
 * button on or off. Submit assembles a JSON payload from the picked option and the auto-renew
 * switch, then opens WishSettingsFragment. Cancel and back choose their destination from the
 * "where" argument.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentBuyWishSwipesBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class WishLocationCreditsFragment : Fragment() {
    private var _binding: FragmentBuyWishSwipesBinding? = null
    /**
     * Non-null view of _binding, valid only after onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    private var mHandler: Handler? = null
    /**
     * Wallet balance read once in onViewCreated; every remaining-credits figure is computed from
     * it.
     */
    var total_remaining_credits_value = 0f
    /**
     * Two decimals with at least one integer digit, so 8.0 becomes "8.00" and 0.4 becomes "0.40".
     */
    val decimalFormat = DecimalFormat("#0.00")
    var setting_name="'Swipe' Search Location"
    /**
     * picker_charge, picker_ui_data and picker_expiry share indexes: entry i of each comes from
     * jsonArray entry i, and the picker's value indexes all three.
     */
    var picker_charge: ArrayList<String> = ArrayList()
    var picker_ui_data: ArrayList<String> = ArrayList<String>()
    var picker_expiry: ArrayList<String> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBuyWishSwipesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Turns a minute count into a label. "45" gives "45 mins", "120" gives "2 Hours  ", "1440"
     * gives "1 Day  " and "10080" gives "7 Days  ". Null or the text "null" gives "All  ", and "0"
     * gives "0 (Default)".
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min == null || min == "null")
            return "All  "
        else if (min == "0") {
            return "0 (Default)"
        }
        // toInt throws NumberFormatException for text that is not a whole number.
        if (min.toInt() < 60) {
            return "$min mins"
        }
        // Integer division drops the remainder, so 90 minutes shows as 1 hour and 47 hours as 1
        // day.
        var hours = min.toInt() / 60             //since both are ints, you get an int
        if (hours < 24) return "" + hours + " Hours  "
        else if (hours >= 24) {
            val days = hours / 24
            if (days == 1) {
                return "" + days + " Day  "
            } else
                return "" + days + " Days  "
        }
        return "0 hour"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        // With the showcase flag set, the circular reveal starts 100 ms later and runs for 3000.
        // The handler is kept so onStop can cancel a pending post.
        if (prefManager.getPreference("CREDITS_SHOWCASE", false)) {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed({
                CircularReveal().apply {
                    animate(
                            context!!,
                            false,
                            binding.layoutMain,
                            binding.layoutContent,
                            binding.innerLayout.root,
                            3000
                    )
                }
            }, 100)

        }
        binding.screenTitle.text = setting_name
        // The spaces line the column headers up with the spacing of the picker rows built below.
        binding.selectionTitle.setText("Coins Req                Expiry")
        // The minimum is set before displayedValues is assigned; see the note at that assignment.
        binding.timePicker.minValue = 0
        binding.autoRenew.isChecked = prefManager.getPreference("wish_location_autorenew", false)
        setSafeClickListener(binding.llGuidelines) {
            val wishSettingsGuidelinesDialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 1)
            wishSettingsGuidelinesDialog.arguments = bundle
            wishSettingsGuidelinesDialog.show(activity!!.supportFragmentManager, "")
        }
        // Stored JSON array of option objects; an absent preference gives an empty array.
        val credits_data = prefManager.getPreference("wish_location_credits_arr", "[]")
        prefManager.getPreference("wish_location_credits", "0")

        val sdf = SimpleDateFormat("ddMMMyyyy")
        sdf.timeZone = TimeZone.getDefault()
        val jsonArray = JSONArray(credits_data)
        // With no stored options, two built-in ones are used: 2 coins for 10080 minutes (7 Days)
        // and 3 coins for 43200 minutes (30 Days).
        if (jsonArray.length() == 0) {
            val secondsjsonobj = JSONObject()
            secondsjsonobj.put("credit_expiry", "10080")
            secondsjsonobj.put("credit_required", "2")
            val hoursjsonobj = JSONObject()
            hoursjsonobj.put("credit_expiry", "43200")
            hoursjsonobj.put("credit_required", "3")
            jsonArray.put(secondsjsonobj)
            jsonArray.put(hoursjsonobj)
        }
        // Each object must have "credit_expiry" and "credit_required" keys, or getString throws
        // JSONException.
        for (i in 0 until jsonArray.length()) {
            picker_expiry.add(convertIntoHoursAndDays(jsonArray.getJSONObject(i).getString("credit_expiry")))
            picker_charge.add(jsonArray.getJSONObject(i).getString("credit_required"))
            picker_ui_data.add("${picker_charge[i]}               ${picker_expiry[i]}")
        }
        // The picker spans 0 to size-1, so the two built-in options give 0..1.
        binding.timePicker.maxValue = picker_ui_data.size - 1
        binding.timePicker.displayedValues =
                picker_ui_data.toTypedArray() // THIS MUST BE AFTER SETTING MIN AND MAX VALUE, OTHERWISE IT WILL THROW EXCEPTION "displayedValues should have a length of 2".
        // A stored balance that is not a number makes toFloat throw.
        total_remaining_credits_value =
                prefManager.getPreference("wallet_balance", "0").toFloat()
        // The cast throws ClassCastException if the host activity is not MainActivity.
        setToolbar(activity as MainActivity)
        binding.totalAvailableCredits.text = total_remaining_credits_value.toString()
        // The first values shown are for option 0. The picker starts there because its minimum is
        // 0.
        binding.creditsUsed.text = picker_charge[0]
        // For example, a balance of 10 and a charge of "2" show "8.00".
        binding.remainingCredits.text = decimalFormat.format(
                total_remaining_credits_value.minus(
                        picker_charge[0].toDouble()
                )
        ).toString()
        // The buttons are turned off first so a second tap cannot queue another transaction. A
        // "where" argument equal to "wish" returns to MainTabFragment; anything else returns to
        // WishSettingsFragment.
        setSafeClickListener(binding.cancel) {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            if (arguments != null && arguments!!.containsKey("where") && arguments!!.getString("where").equals("wish"))
                activity!!.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, MainTabFragment()).commit()
            else
                activity!!.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, WishSettingsFragment())
                        .commit()
        }
        // Same routing as cancel, but the buttons stay enabled.
        setSafeClickListener(binding.backButton2) {
            if (arguments != null && arguments!!.containsKey("where") && arguments!!.getString("where").equals("wish"))
                activity!!.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, MainTabFragment()).commit()
            else
                activity!!.supportFragmentManager.beginTransaction()
                        .replace(R.id.id_frame_auth, WishSettingsFragment())
                        .commit()
        }
        // The payload takes the cost of the currently picked row, the auto-renew state and the
        // stored user id. The destination bundle asks WishSettingsFragment to show local data on
        // tab 1 in location mode.
        setSafeClickListener(binding.submit) {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            val token = "Bearer " + prefManager.getPreference("x-auth")
            val jsonObject = JSONObject()
            jsonObject.put("max_swipes_auto_renew", binding.autoRenew.isChecked)
            jsonObject.put("id", prefManager.getPreference("USER_ID"))
            jsonObject.put("max_swipes_in_a_day_credit", picker_charge[binding.timePicker.value].trim())
            jsonObject.put("max_swipes_in_wish", true)

            val discoveryFragment = WishSettingsFragment()
            val bundle = Bundle().apply {
                putBoolean("show_local_data", true)
                putInt("tab", 1)
                putBoolean("is_location", true)
            }
            discoveryFragment.arguments = bundle
            CustomToast(context, "Purchased successfully...", Toast.LENGTH_LONG).show()
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, discoveryFragment)
                    .commit()
        }
        // When the first option costs more than the balance, the remaining figure shows "0".
        // Submit then keeps whatever enabled state the layout gives it.
        if (picker_charge[0].toDouble() > total_remaining_credits_value)
            binding.remainingCredits.text = "0"
        else
            binding.submit.isEnabled = true
        binding.value1.text = picker_ui_data[0]
        // newVal indexes the parallel lists. A cost of "Default" counts as zero. For example, a
        // balance of 2.5 and a pick costing "3" turn submit off and show "0".
        binding.timePicker.setOnValueChangedListener { numberPicker, oldVal, newVal ->
            binding.value1.text = picker_ui_data[newVal]
            var amt = if (picker_charge[newVal] == "Default")
                0.0
            else
                picker_charge[newVal].toDouble()
            // Here the cost is formatted, so "3" shows as "3.00", while the first display shows
            // the raw string.
            binding.creditsUsed.text = decimalFormat.format(amt).toString()
            if (amt > total_remaining_credits_value) {
                binding.submit.isEnabled = false
                binding.remainingCredits.text = "0"
            } else {
                binding.submit.isEnabled = true
                binding.remainingCredits.text = decimalFormat.format(
                        total_remaining_credits_value.minus(
                                amt
                        )
                ).toString()
            }
        }

    }

    /**
     * Removes any pending reveal so it cannot run against a stopped view, and shows the host
     * toolbar again.
     */
    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null)
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    /**
     * Hides the host toolbar while this screen is visible; onStop makes it visible again.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
                ?.visibility = View.GONE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    /**
     * Hides the host toolbar's controls and shows only the header image. Each lookup must find its
     * view, or setting visibility throws.
     */
    private fun setToolbar(activity: MainActivity) {
        activity.findViewById<Toolbar>(R.id.toolbar).apply {
            findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
            findViewById<ImageView>(R.id.sort_by).visibility = View.GONE
            findViewById<ImageView>(R.id.filter).visibility = View.GONE
            findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
            findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
            (findViewById<RelativeLayout>(R.id.msg_lay)).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
            findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
            // Stops any animation still running on the chat menu icon, which has just been hidden.
            findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
        }
    }

}

/*
 * Shows a purchase screen for one of three paid, time-limited settings, chosen by the
 * "setting_name" argument ("hazy", "kismetvisibility" or "showme"). A number picker lists
 * durations and charges read as JSON arrays from PrefManager. onViewCreated fills the parallel
 * lists picker_charge, picker_duration and picker_ui_data by index, preselects a row matching
 * credit already spent, and keeps the spent and remaining credit labels in step with the wallet
 * balance as the picker moves. Submit builds a settings payload and posts it through Server with
 * this fragment as listener, so onResponse or onError re-enable the buttons or, on success, store
 * the returned user and swap in MainTabFragment. The toolbar is hidden in onResume and setToolbar,
 * and shown again in onStop.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentHazyCreditBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.GeneralSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.dialogs.KismetSettingsDetailsDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives the save request's result through OnResponseEventListner. The no-argument constructor
 * is what the framework uses when it recreates a fragment, so the secondary constructor's tab
 * reference is not restored in that case.
 */
class HazyCreditFragment() : Fragment(), OnResponseEventListner {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null getter below throws if it is
     * used outside that window, which is why the server callbacks go through _binding?. instead.
     */
    private var _binding: FragmentHazyCreditBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50" and 0.5 becomes "0.50".
     */
    val decimalFormat = DecimalFormat("#0.00")
    /**
     * Left-aligns to exactly 8 characters, padding shorter text and cutting longer text, e.g. "2
     * Hours" becomes "2 Hours " so picker columns line up.
     */
    val stringFormat = "%-8.8s"
    /**
     * Wallet balance, loaded in onViewCreated; every remaining-credit label is this minus the
     * selected charge.
     */
    private var total_remaining_credits_value: Float = 0f
    var setting_name: String = "hazy"
    /**
     * These three lists run in parallel: index i of each describes picker row i. picker_charge
     * keeps the raw credit strings, picker_duration the converted duration text, and
     * picker_ui_data the strings actually displayed.
     */
    var picker_charge = ArrayList<String>()
    var picker_duration = ArrayList<String>()
    var picker_ui_data = ArrayList<String>()
    var myTabFragment: CreditTabFragment? = null

    constructor(tabFragment: CreditTabFragment) : this() {
        myTabFragment = tabFragment

    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    /**
     * Status code 5 is treated as insufficient credit: the remaining label drops to "0", the
     * progress dialog closes, the activity's prompt is shown and the buttons come back on. Any
     * other object must carry a "user" object, or getJSONObject throws before the success path
     * runs.
     */
    override fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("status_code")) {
            if (jsonObject.getInt("status_code") == 5) {
                _binding?.remainingCredits?.setText("0")
                ProgressDialogUtils.dismissDialog(getActivity())
                (activity as MainActivity).showNotEnoughCredits()
                _binding?.submit?.isEnabled = true
                _binding?.cancel?.isEnabled = true
                _binding?.backButton2?.isEnabled = true
                return
            }
        }
        (context as MainActivity).saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)
        // Read after the returned user has been saved above.
        if (!prefManager.getPreference("CHECK_KISMET_CONN", true))
            MainActivity().stopAdvertisingService(context!!)
        ProgressDialogUtils.dismissDialog(activity)
        CustomToast(context, "Purchased successfully...", Toast.LENGTH_LONG).show()
        val fragment = MainTabFragment()
        // Only the "showme" purchase raises the SETTINGS_CHANGED flag.
        if (setting_name == "showme") {
            prefManager.savePreference("SETTINGS_CHANGED", true)
        }
        // The tab screen opens with fresh=false and WHERE=KISMET. replace() is committed without
        // addToBackStack, so this purchase screen is not on the back stack afterwards.
        val bundle = Bundle()
        bundle.putBoolean("fresh", false)
        bundle.putString("WHERE", "KISMET")
        fragment.arguments = bundle
        (activity as MainActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fragment).commit()
    }

    /**
     * Only turns the three buttons back on so the user can try again; the labels keep their
     * values.
     */
    override fun onError(errorString: String) {
        _binding?.submit?.isEnabled = true
        _binding?.cancel?.isEnabled = true
        _binding?.backButton2?.isEnabled = true
    }
    /**
     * Created only when the showcase preference is on; onStop clears whatever it still has queued.
     */
    private var mHandler: Handler? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHazyCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        // Needs a non-null arguments bundle; the "time" value must parse as Int (default "30"),
        // otherwise toInt throws.
        val durationInHours = arguments!!.getString("time", "30").toInt()
        // The reveal is posted 100 ms later on the main looper, after this method returns and the
        // views are attached.
        if (prefManager.getPreference("CREDITS_SHOWCASE", false)) {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed({
                CircularReveal().animate(
                    context!!,
                    false,
                    binding.layoutMain,
                    binding.layoutContent,
                    binding.innerLayout.root,
                        3000
                )
            }, 100)
        }



        // Picks the branch below. Any other value leaves the three lists empty, and
        // picker_charge[0] further down then throws.
        setting_name = arguments!!.getString("setting_name", "hazy")
        // The maximum is set per branch to the list size minus one, so an empty charges array
        // gives a maximum of -1.
        binding.timePicker.setMinValue(0)
        val showMe_auto_renew = prefManager.getPreference("all_gender_request_auto_renew", false)
        val kismet_visibility_auto_renew =
            prefManager.getPreference("visibility_auto_renew", false)
        val hazy_pic_auto_renew = prefManager.getPreference("hazy_pic_auto_renew", false)

        val showme_credit = prefManager.getPreference("all_gender_credit", "0")
        val kismetVisibility_credit = prefManager.getPreference("visibility_credit", "0")
        val hazy_pic_credit = prefManager.getPreference("hazy_credit", "0")

        val showme_schedule_time =
            prefManager.getPreference("all_gender_request_schedule_time", "")
        val visibility_schedule_time =
            prefManager.getPreference("visibility_schedule_time", "")
        val hazy_pic_schedule_time = prefManager.getPreference("hazy_schedule_time", "")

        val showMe_schedule = prefManager.getPreference("ALL_GENDER_SCHEDULED", false)
        val visibility_schedule = prefManager.getPreference("visibility_schedule", false)
        val hazy_pic_schedule = prefManager.getPreference("hazy_schedule", false)

        // Used to parse and re-format only the part before "T" of a stored schedule time, giving a
        // yyyy-MM-dd string in the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getDefault()


        // In this branch the picker rows show only the duration text; the charge appears in
        // creditsUsed.
        if (setting_name == "showme") {
            var gender = arguments!!.getString("gender")
            binding.title.setText("Show me $gender till")
            binding.title.setTextColor(resources.getColor(R.color.edit_text_color))
            binding.screenTitle.setText("Buy 'Show me' setting")
            binding.currencyExpiry.visibility = View.GONE
            binding.llGuidelines.setSafeClickListener() {
                var dialog = GeneralSettingsGuidelinesDialog()
                var data = Bundle()
                data.putInt("current_pos", 2)
                dialog.arguments = data
                dialog.show(activity!!.supportFragmentManager, "")
            }
            binding.autoRenew.setChecked(showMe_auto_renew)
            if (showMe_schedule) {
                val dateReceived = showme_schedule_time.split("T")
                val parse = format.format(format.parse(dateReceived[0]))
                binding.alreadyPurchased.text =
                    "You have already purchased this setting.\\nYour purchase expires on " + parse
                binding.alreadyPurchased.visibility = GONE
            }
            // Each element supplies "credit_required", the charge, and "credit_value", the
            // duration in minutes for convertIntoHoursAndDays.
            var gender_pref = prefManager.getPreference("all_gender_request_charges", "[]")
            var array = JSONArray(gender_pref)
            for (i in 0..array.length() - 1) {
                picker_charge.add(array.getJSONObject(i).getString("credit_required"))
                picker_duration.add(
                    convertIntoHoursAndDays(
                        array.getJSONObject(i).getString("credit_value")
                    )
                )
                picker_ui_data.add(picker_duration[i])
            }
            binding.timePicker.setMaxValue(picker_ui_data.size - 1);
            binding.timePicker.displayedValues = picker_ui_data.toTypedArray();
        } else if (setting_name == "kismetvisibility") {
            binding.title.setText("Keep My RealLife Visibility Off Till")
            binding.screenTitle.setText("Buy Invisible Mode setting")
            binding.remainingUsers.visibility = GONE
            binding.llGuidelines.setSafeClickListener() {
                var dialog = KismetSettingsDetailsDialog()
                var data = Bundle()
                data.putInt("current_pos", 2)
                dialog.arguments = data
                dialog.show(activity!!.supportFragmentManager, "")
            }
            binding.autoRenew.setChecked(kismet_visibility_auto_renew)
            if (visibility_schedule) {
                val dateReceived = visibility_schedule_time.split("T")
                val parse = format.format(format.parse(dateReceived[0]))
                binding.alreadyPurchased.text =
                    "You have already purchased this setting.\nYour purchase expires on " + parse
                binding.alreadyPurchased.visibility = GONE
            }
            var visibility_pref = prefManager.getPreference("visibility_credits", "[]")
            var array = JSONArray(visibility_pref)
            for (i in 0..array.length() - 1) {
                picker_duration.add(
                    convertIntoHoursAndDays(
                        array.getJSONObject(i).getString("visibility_credit_value")
                    )
                )
                picker_charge.add(array.getJSONObject(i).getString("visibility_credit_required"))
                // Two padded columns with 18 spaces between them, e.g. duration "1 Day" and charge
                // "5" give "1 Day" padded to 8, the gap, then "5" padded to 8.
                picker_ui_data.add(
                    String.format(stringFormat, picker_duration[i]) + "                  " + String.format(
                        stringFormat,
                        picker_charge[i]
                    )
                )
            }
            binding.timePicker.setMaxValue(picker_ui_data.size - 1);
            binding.timePicker.displayedValues = picker_ui_data.toTypedArray();
        } else if (setting_name == "hazy") {
            binding.title.setText("Keep Me Anonymous Till")
            binding.screenTitle.setText("Buy Anonymous mode setting")
            binding.llGuidelines.setSafeClickListener() {
                var dialog = KismetSettingsDetailsDialog()
                var data = Bundle()
                data.putInt("current_pos", 3)
                dialog.arguments = data
                dialog.show(activity!!.supportFragmentManager, "")
            }
            binding.remainingUsers.visibility = View.GONE
            binding.autoRenew.setChecked(kismet_visibility_auto_renew)
            if (visibility_schedule) {
                val dateReceived = hazy_pic_schedule_time.split("T")
                val parse = format.format(format.parse(dateReceived[0]))
                binding.alreadyPurchased.text =
                    "You have already purchased this setting.\nYour purchase expires on " + parse
                binding.alreadyPurchased.visibility = GONE
            }
            var hazy_pic_pref = prefManager.getPreference("hazy_credits", "[]")
            var array = JSONArray(hazy_pic_pref)
            for (i in 0..array.length() - 1) {
                picker_charge.add(array.getJSONObject(i).getString("credit_required"))
                picker_duration.add(
                    convertIntoHoursAndDays(
                        array.getJSONObject(i).getString("credit_value")
                    )
                )
                // The same two-column layout, built from one format string with a 15-space gap.
                picker_ui_data.add(
                    String.format(
                        stringFormat + "               " + stringFormat,
                        picker_duration.get(i), picker_charge.get(i)
                    )
                )
            }
            binding.timePicker.setMaxValue(picker_ui_data.size - 1);
            binding.timePicker.displayedValues = picker_ui_data.toTypedArray();
        }
        // The "auto_renew" argument overrides whichever preference the branch above applied.
        binding.autoRenew.setChecked(arguments!!.getBoolean("auto_renew", false))
        // Stored as a string; a non-numeric value makes toFloat throw.
        total_remaining_credits_value =
            prefManager.getPreference("wallet_balance", "0").toFloat()

        setToolbar(activity!! as MainActivity)
        binding.totalAvailableCredits.text =
            decimalFormat.format(total_remaining_credits_value).toString()
        // Row 0 is the starting selection. With a wallet of 20 and charge "5", creditsUsed shows
        // the raw "5" and remaining shows "15.00".
        binding.creditsUsed.setText(picker_charge[0])
        binding.remainingCredits.setText(
            decimalFormat.format(
                total_remaining_credits_value.toDouble() - picker_charge[0].toDouble()
            )
        )
        // Preselect the picker entry that matches the credit already spent on this setting
        if (setting_name != "showme") {
            // A stored credit matches row j when j times the first charge equals it; row j-1 is
            // then selected, and nothing counts as spent yet. Example: first charge 5 and stored
            // credit 15 give j=3, so the picker moves to index 2 and remaining shows the full
            // wallet. A nonzero credit never matches j=0, so j-1 is never negative. toInt throws
            // if the stored credit has a decimal part such as "15.0".
            if (setting_name.equals("hazy", true)) {
                binding.remainingUsers.visibility = GONE
                for (j in 0..picker_duration.size - 1) {
                    if (hazy_pic_credit.toInt() != 0 && j * picker_charge.get(0)
                            .toDouble() == hazy_pic_credit.toDouble()
                    ) {
                        binding.timePicker.setValue(j - 1)
                        binding.creditsUsed.setText("0")
                        binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value))
                        binding.value1.text = picker_ui_data.get(j - 1)
                    }
                }
            } else {
                // The same matching rule, but counting from 1.
                for (j in 1..picker_duration.size - 1) {
                    if (kismetVisibility_credit.toInt() != 0 && j * picker_charge.get(0)
                            .toDouble() == kismetVisibility_credit.toDouble()
                    ) {
                        binding.timePicker.setValue(j - 1)
                        binding.creditsUsed.setText("0")
                        binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value))
                        binding.value1.text = picker_ui_data.get(j - 1)
                    }
                }
            }
        }

        // "showme" uses the same preselection rule against its own stored credit and also shows
        // the chosen gender in the users label.
        if (setting_name == "showme") {
            var gender = arguments!!.getString("gender")
            binding.remainingUsers.setTextColor(resources.getColor(R.color.appcolor))
            binding.remainingUsers.setText("$gender gender users would be visible for below selected time")
            for (j in 0..picker_duration.size - 1) {
                if (showme_credit.toInt() != 0 && j * picker_charge.get(0)
                        .toDouble() == showme_credit.toDouble()
                ) {
                    binding.timePicker.setValue(j - 1)
                    binding.creditsUsed.setText("0")
                    binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value))
                    binding.value1.text = picker_ui_data.get(j - 1)
                }
            }
        }


        // The three buttons are switched off first so a second tap cannot send a duplicate
        // request; onResponse and onError turn them back on. The payload starts from the stored
        // settings and each branch then overrides the fields for the setting being bought.
        binding.submit.setSafeClickListener() {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            ProgressDialogUtils.showDialog(activity!!)
            var payload = JSONObject()
            payload.put("id", prefManager.getPreference("USER_ID"))
            payload.put("showme", prefManager.getPreference("gender_pref", "All"))
            payload.put("kismatconnection", prefManager.getPreference("CHECK_KISMET_CONN", false))
            if (setting_name == "hazy") {
                // Buying this setting forces the connection flag on, and the toast warns when the
                // stored flag was off.
                payload.put("kismatconnection", true)
                if (!prefManager.getPreference("CHECK_KISMET_CONN", false))
                    CustomToast(context, "Your RealLife will be turned ON", Toast.LENGTH_LONG).show()
                payload.put("showme", prefManager.getPreference("gender_pref", "All"))
                payload.put("hazypicture", true)
                payload.put(
                    "kismatvisibility",
                    prefManager.getPreference("HIDE_MY_PROFILE", false)
                )
                // Sends whatever creditsUsed shows: raw "5" before the picker moves, "5.00" after,
                // or "0" when a row was preselected.
                payload.put("hazy_credit_value", binding.creditsUsed.text.toString())
                payload.put("hazy_pic_auto_renew", binding.autoRenew.isChecked())
            } else if (setting_name == "kismetvisibility") {
                payload.put("kismatconnection", true)
                if (!prefManager.getPreference("CHECK_KISMET_CONN", false))
                    CustomToast(context, "Your RealLife will be turned ON", Toast.LENGTH_LONG).show()
                payload.put("showme", prefManager.getPreference("gender_pref", "All"))
                payload.put("kismatvisibility", false)
                payload.put("hazypicture", prefManager.getPreference("HAZY_PIC", false))
                payload.put("visibility_credit_value", binding.creditsUsed.text.toString())
                payload.put("visibility_auto_renew", binding.autoRenew.isChecked())
            } else if (setting_name == "showme") {
                payload.put("kismatvisibility", prefManager.getPreference("HIDE_MY_PROFILE", false))
                payload.put("hazypicture", prefManager.getPreference("HAZY_PIC", false))
                payload.put(
                    "showme",
                    arguments!!.getString("gender")
                )
                payload.put("showme_credit_value", binding.creditsUsed.text.toString())
                payload.put("all_gender_request_auto_renew", binding.autoRenew.isChecked())
            }
            // The notification-related flags are copied from preferences unchanged.
            payload.put(
                "proximity_request",
                prefManager.getPreference("proximity_request")
            )
            payload.put(
                "kismet_request",
                prefManager.getPreference("kismet_request")
            )
            payload.put(
                "kismet_request_accept",
                prefManager.getPreference("kismet_request_accept")
            )
            payload.put(
                "chat_notify",
                prefManager.getPreference("chat_notify")
            )
            payload.put("chat_text", prefManager.getPreference("chat_text"))
            // Passing this as the listener routes the reply to onResponse or onError above.
            val x_auth_token = "Bearer " + prefManager.getPreference("x-auth")
            Server(
                "https://prod.service.example/v1/users/saveSettings",
                this, context
            ).callAPI(x_auth_token, payload)
        }
        // Cancel and back behave the same; disabling the buttons first stops a fast double tap
        // from popping twice.
        binding.cancel.setSafeClickListener() {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }
        binding.backButton2.setSafeClickListener() {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }
        // With a wallet of 3 and a first charge of 5, and neither schedule flag set, remaining
        // shows "0" and submit keeps the state it already has. Otherwise submit is turned on.
        if (picker_charge[0].toDouble() > total_remaining_credits_value
            && !showMe_schedule && !visibility_schedule
        ) {
            binding.remainingCredits.setText("0")
        } else {
            binding.submit.isEnabled = true
        }
        binding.value1.text = picker_ui_data[0]
        // Both branches compute the same way. Example: a wallet of 20 and a row charging "25" give
        // creditsUsed "25.00" and remaining "0", while a row charging "8" gives "12.00" and turns
        // submit on.
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.value1.text = picker_ui_data[newVal]
            if (setting_name != "showme") {
                var charge = picker_charge[newVal].toDouble()
                binding.creditsUsed.setText(decimalFormat.format(charge).toString())
                if (charge > total_remaining_credits_value) {
                    binding.remainingCredits.setText("0")
                } else {
                    binding.submit.isEnabled = true
                    binding.remainingCredits.setText(
                        decimalFormat.format(
                            total_remaining_credits_value - charge
                        )
                    )
                }
            } else {
                var charge = picker_charge[newVal].toDouble()
                binding.creditsUsed.setText(decimalFormat.format(charge).toString())
                if (charge > total_remaining_credits_value) {
                    binding.remainingCredits.setText("0")
                } else {
                    binding.submit.isEnabled = true
                    binding.remainingCredits.setText(
                        decimalFormat.format(
                            total_remaining_credits_value - charge
                        )
                    )
                }
            }
        }
    }

    /**
     * Drops the pending reveal so it cannot run after the fragment stops, and makes the activity
     * toolbar visible again.
     */
    override fun onStop() {
        super.onStop()
        if (mHandler != null)
            mHandler!!.removeCallbacksAndMessages(null);
        (activity!! as MainActivity).findViewById<Toolbar>(R.id.toolbar).setVisibility(View.VISIBLE)
        (activity!! as MainActivity).findViewById<View>(R.id.app_bar)
    }

    /**
     * The toolbar is hidden on every resume, so it stays hidden after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = (activity!! as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.visibility = View.GONE
        }
        (activity!! as MainActivity).findViewById<View>(R.id.app_bar)
    }

    /**
     * Plain accessor pair for the balance; setting it does not refresh any label.
     */
    fun getTotal_remaining_credits_value(): Float {
        return total_remaining_credits_value
    }

    fun setTotal_remaining_credits_value(total_remaining_credits_value: Float) {
        this.total_remaining_credits_value = total_remaining_credits_value
    }

    /**
     * Hides the activity toolbar and nearly all of its children. imageHeader is hidden and then
     * made visible again, so it ends up shown. chat_menu also has any running animation cancelled.
     * findViewById results are typed non-null, so a missing id throws here.
     */
    private fun setToolbar(mainActivity: MainActivity) {
        val toolbar: Toolbar = mainActivity.findViewById(R.id.toolbar)
        toolbar.visibility = GONE
        (mainActivity).findViewById<View>(R.id.app_bar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
    }

    /**
     * Turns a minute count into text using integer division. "45" gives "45 mins", "90" gives 1
     * hour so "1 Hours", "1440" gives "1 Day", "4320" gives "3 Days", and "2000" is 33 hours so "1
     * Day". null or the string "null" gives "0", and non-numeric text makes toInt throw.
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min == null || min == "null")
            return "0"
        else {
            var hour = min.toInt() / 60
            if (hour == 0) {
                return min + " mins"
            } else if (hour < 24) {
                return "" + hour + " Hours"
            } else if (hour >= 24) {
                val day = hour / 24
                return if (day == 1)
                    "" + day + " Day"
                else
                    "" + day + " Days"
            } else {
                return "0 hour"
            }
        }
    }
}

/*
 * Lets the user spend wallet credits to see more of their history, picking one option from a
 * NumberPicker. onViewCreated reads the option list from the "history_charge_list" preference into
 * four parallel lists (duration, expiry, charge and display row) that share one index with the
 * picker and with the per-option user counts in count_array. When "historyschedule" is set, the
 * option whose charge equals the stored "history_credit" is looked up, described, and preselected.
 * Submit posts the chosen charge to the server; on success it saves preferences and swaps in
 * MainTabFragment, and on any other outcome it re-enables the buttons.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentHazyCreditBinding
import android.annotation.SuppressLint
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
import com.brarovia.genie_again.fragments.dialogs.HistoryGuidelinesDialog
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class HistoryCreditFragment : Fragment() {

    private var _binding: FragmentHazyCreditBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the delayed reveal animation so onStop can drop it if it has not run yet.
     */
    private var mHandler: Handler? = null
    /**
     * Sent as "history_all" on submit; true only while the shown or selected option's duration
     * label is "All".
     */
    var history_all :Boolean =false
    /**
     * Wallet balance read once from preferences; every remaining-credits figure is computed
     * against it.
     */
    var total_remaining_credits_value: Float = 0.00F
    /**
     * Always two decimals with at least one integer digit, so 0.5 formats as "0.50" and 12 as
     * "12.00".
     */
    val decimalFormat = DecimalFormat("#0.00")
    val stringFormat = "%1$20s"
    var setting_name: String = "hazy"
    /**
     * User counts per option as strings, parsed with toInt; index i belongs to picker option i,
     * and a missing index counts as 0 users.
     */
    var count_array: ArrayList<String> = ArrayList()
    /**
     * Per-option charge text, or "Default" where credit_required is "0"; all four picker lists are
     * filled together, so one index means the same option in each.
     */
    var picker_charge: ArrayList<String> = ArrayList()
    var picker_duration: ArrayList<String> = ArrayList()
    var picker_expiry: ArrayList<String> = ArrayList()
    /**
     * Display rows of three 21-character columns (duration, charge, expiry), used as the picker's
     * displayed values.
     */
    var picker_ui_data: ArrayList<String> = ArrayList()
    private lateinit var prefManager: PrefManager
    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHazyCreditBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }


    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        arguments!!.getString("time", "30").toInt()


        binding.screenTitle.text = "Buy More history"
        setting_name = arguments!!.getString("setting_name", "hazy")
        // The "count_array" argument must be present; the !! throws otherwise.
        count_array = arguments!!.getStringArrayList("count_array")!!
        // Total user count, shown only when the "All" option applies.
        val count = arguments!!.getInt("totalCount", 0)
        binding.timePicker.minValue = 0
        binding.title.text = "History     Coins Req      Expiry Time"
        binding.title.setTextColor(requireActivity().resources.getColor(R.color.edit_text_color))
        binding.remainingUsers.setTextColor(requireActivity().resources.getColor(R.color.appcolor))
        binding.currencyExpiry.visibility=View.GONE
        // The first entry matches the picker's initial position 0, so its count sets the opening
        // message.
        if (count_array.size > 0) {
            if (count_array.get(0).toInt() != 0) {
                binding.remainingUsers.setText("${count_array.get(0).toInt()} user(s) available in your history")
            } else {
                binding.remainingUsers.text = "No more users available in your current history"
            }
        } else {
            binding.remainingUsers.text = "No more users available in your current history"
        }
        // The switch starts from the last saved auto-renew choice; it is saved again only after a
        // successful purchase.
        binding.autoRenew.isChecked= prefManager.getPreference("history_auto_renew", false)!!
        setSafeClickListener(binding.llGuidelines) {
            val newFragment = HistoryGuidelinesDialog()
            newFragment.show(
                requireActivity().supportFragmentManager,
                ""
            )
        }
        // Defaults to an empty JSON array, which leaves every picker list empty.
        val list = prefManager.getPreference("history_charge_list", "[]")
        // Charge of the current purchase as saved after a successful submit, such as "5.00";
        // compared numerically, so "5.00" matches a charge of "5".
        var current = prefManager.getPreference("history_credit", "0")
        val allow_history = prefManager.getPreference("allow_history", "0")
        // True once a purchase has succeeded (saved on success below); it turns on both lookups of
        // the current option.
        val historyschedule = prefManager.getPreference("historyschedule", false)!!
        val dateFormat = SimpleDateFormat("ddMMMyyyy")
        dateFormat.timeZone = TimeZone.getDefault()

        val jsonArray = JSONArray(list)

        // True only when the array has at least one entry.
        if (jsonArray.length() - 1 >= 0) {
            for (i in 0..jsonArray.length() - 1) {
                // Each entry must have credit_value, credit_expiry and credit_required keys;
                // getString throws JSONException on a missing key.
                picker_duration.add(convertIntoHoursAndDays(jsonArray.getJSONObject(i).getString("credit_value")))
                picker_expiry.add(convertIntoHoursAndDays(jsonArray.getJSONObject(i).getString("credit_expiry")))
                if (jsonArray.getJSONObject(i).getString("credit_required").equals("0"))
                    picker_charge.add("Default")
                else
                    picker_charge.add("${jsonArray.getJSONObject(i).getString("credit_required")}")


                val durationString = picker_duration[i]
                val chargeString = picker_charge[i]
                val expiryString = picker_expiry[i]
                // Each column is padded to 21 characters, so rows line up in the picker when it
                // draws them in a fixed-width font.
                picker_ui_data.add(alignLeftAndAddSpaceInLast(durationString) + alignLeftAndAddSpaceInLast(chargeString) + alignLeftAndAddSpaceInLast(expiryString))
                if (i == jsonArray.length() - 1) {
                    break
                }

            }
        }
        for (item in picker_ui_data) {
        }

        // An empty list gives maxValue -1; otherwise the picker spans indices 0 to size - 1,
        // matching picker_ui_data.
        binding.timePicker.maxValue = picker_ui_data.size - 1
        binding.timePicker.displayedValues = picker_ui_data.toTypedArray()
        if (historyschedule) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // allow_history must then hold a UTC timestamp in the pattern above, with
            // milliseconds; parse throws on anything else, including the "0" default.
            val date = dateFormat.format(sdf.parse(allow_history))
            // Time comes first, so final_date reads as "HH:mm, " followed by day, short month name
            // and year run together, all in the device's zone and locale.
            val time = SimpleDateFormat("HH:mm").format(sdf.parse(allow_history)) + ", "
            val final_date = time + date

            // find the currently purchased option by its charge
            val index = picker_charge.size - 1
            // If no charge matches, the loop still leaves durationString and userCount from the
            // last option it visited, which is the last one.
            var durationString = "0"
            var userCount = 0
            if (index >= 0) {
                var pos = 0
                do {
                    // count_array can be shorter than the option list; positions past its end
                    // count as 0 users.
                    if (count_array.size - 1 < pos) {
                        userCount = 0
                    } else
                        userCount = count_array.get(pos).toInt()
                    durationString = (picker_duration[pos])
                    if (current!!.equals("Default"))
                        current = "0"
                    val temp_current = current!!.toDouble()
                    val temp_charge: Double =
                        if (picker_charge[pos].equals("Default"))
                            "0".toDouble()
                        else
                            picker_charge[pos].toDouble()
                    // Example: current "5.00" and charges ["Default", "5", "10"]; position 0
                    // compares 0.0 with 5.0 and moves on, position 1 matches and stops, so
                    // durationString is picker_duration[1].
                    if (temp_current == temp_charge) {
                        break

                    }

                    pos += 1;
                } while (pos <= index)
            }
            else{
                userCount = 0
                durationString="0"
            }
            val text =
                "Currently you are seeing last " + durationString.trim() + " of history which expires on ${final_date}. You can choose to purchase more"
            binding.alreadyPurchased.text = text
            binding.alreadyPurchased.visibility = View.VISIBLE
            // "All" comes from convertIntoHoursAndDays when credit_value is null or "null"; the
            // trim drops the label's padding spaces.
            if(durationString.trim().equals("All",false) ){
                binding.remainingUsers.setText("You have ${ count} users in all your previous history.")
                history_all = true
            }
            else {
                // Every label ends in spaces, and those spaces are the only gap before "you".
                var remaining: String =
                    "In last ${durationString}you have ${userCount} user(s) in your history."
                binding.remainingUsers.setText(remaining)
                history_all = false
            }
        }
        // The balance is stored as a string preference and parsed as a Float.
        total_remaining_credits_value =
            prefManager.getPreference("wallet_balance", "0")!!.toFloat()
        setToolbar(activity as MainActivity)
        binding.totalAvailableCredits.text =
            decimalFormat.format(total_remaining_credits_value).toString()
        var x: String = "0"
        // Reading index 0 needs history_charge_list to hold at least one entry.
        if (picker_charge[0].equals("Default"))
            x = "0"
        else
            x = (picker_charge[0])
        binding.creditsUsed.text = x
        // Example: balance 12.5 and first charge "5" give "7.50".
        binding.remainingCredits.text =
            decimalFormat.format(total_remaining_credits_value - x.toDouble()).toString()

        setSafeClickListener(binding.cancel) {
            // All three buttons are disabled first so a second tap cannot start another
            // navigation.
            this.binding.submit.isEnabled = false
            this.binding.cancel.isEnabled = false
            this.binding.backButton2.isEnabled = false
            val bundle = Bundle()
            bundle.putString("WHERE", "REAL_LIFE")
            val fragment = MainTabFragment()
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }

        // reshow ends up false here, so the first back-button tap animates with true and later
        // taps alternate.
        var reshow = true;
        reshow = !reshow;
        // With the showcase flag set, the reveal runs 100 ms after view setup, posted on the main
        // looper.
        if (prefManager.getPreference("CREDITS_SHOWCASE", false)) {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed(object : Runnable {
                override fun run() {
                    CircularReveal().animate(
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

        setSafeClickListener(binding.backButton2) {
            // Toggled before the call, so each tap animates in the opposite direction to the
            // previous one.
            reshow = !reshow;
            CircularReveal().animate(
                context!!,
                reshow,
                binding.layoutMain,
                binding.layoutContent,
                binding.innerLayout.root,
                3000
            )
        }
        setSafeClickListener(binding.submit) {
            // Buttons stay disabled until a response arrives; the status-5, failure and error
            // branches turn them back on, while success leaves the screen.
            this.binding.cancel.isEnabled = false
            this.binding.submit.isEnabled = false
            this.binding.backButton2.isEnabled = false
            ProgressDialogUtils.showDialog(requireActivity())
            // Sent as a bearer token built from the "x-auth" preference.
            val authToken = "Bearer " + prefManager.getPreference("x-auth")
            val jsonObject = JSONObject()
            jsonObject.put("history_auto_renew", binding.autoRenew.isChecked)
            jsonObject.put("history_all", history_all)
            jsonObject.put("id", prefManager.getPreference("USER_ID"))
            // The picker's value is the index into picker_charge, so the request carries the
            // charge of the option on screen.
            var temp_credit =
                picker_charge[binding.timePicker.value]

            // Any "Def..." label maps to "0.0" so the charge sent and the charge saved on success
            // are numeric text.
            if (temp_credit.trim().contains("Def", true))
                temp_credit = "0.0"
            else
                temp_credit = picker_charge[binding.timePicker.value].trim()
            jsonObject.put("credit_value", temp_credit)
            Server(
                "https://api.dating-app.example/v1/users/purchaseHistory",
                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        // Status code 5 is checked before "status" and returns early; the
                        // not-enough-credits screen takes over, and the balance text refreshes
                        // from preferences only when that screen reports it was removed.
                        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                            ProgressDialogUtils.dismissDialog(getActivity())
                            binding.remainingCredits.text = "0"
                            (getActivity() as MainActivity).showNotEnoughCredits(object :
                                FragmentRemovedListener {
                                override fun onFragmentRemoved(removed: Boolean?) {
                                    if (removed!!) {
                                        binding.totalAvailableCredits.text = decimalFormat
                                            .format(prefManager.getPreference("wallet_balance", "0")!!.toFloat())
                                            .toString()
                                    }
                                }
                            })
                            binding.cancel.isEnabled = true
                            binding.backButton2.isEnabled = true
                            binding.submit.isEnabled = true
                            return
                        }
                        // getString throws JSONException when the response has no "status" key;
                        // any value other than "Success" takes the failure branch.
                        if (jsonObject.getString("status").equals("Success")) {
                            ProgressDialogUtils.dismissDialog(getActivity())
                            CustomToast(
                                context!!,
                                "Purchased Successfully. We are fetching history for you",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Resets the saved history page to 1 after a new purchase.
                            prefManager.savePreference("LAST_HISTORY_PAGE",1)

                            prefManager.savePreference(
                                "history_auto_renew",
                                binding.autoRenew.isChecked
                            )
                            // The stored value is the formatted charge of the selected option,
                            // which is what the searches above compare against.
                            prefManager.savePreference(
                                "history_credit",
                                decimalFormat.format(temp_credit.toDouble()).toString()
                            )
                            // Makes the next opening of this screen run the current-option lookups
                            // and show the expiry message.
                            prefManager.savePreference(
                                "historyschedule",
                                true
                            )
                            // Same destination and "WHERE" argument as the cancel button.
                            val bundle = Bundle()
                            bundle.putString("WHERE", "REAL_LIFE")
                            val fragment = MainTabFragment()
                            fragment.arguments = bundle
                            activity!!.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_frame_auth, fragment)
                                .commit()
                        } else {
                            ProgressDialogUtils.dismissDialog(getActivity())
                            binding.backButton2.isEnabled = true
                            binding.cancel.isEnabled = true
                            binding.submit.isEnabled = true
                            CustomToast(
                                context,
                                "Something went wrong, Try again later",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // An array response is ignored, so the buttons stay disabled and the progress
                    // dialog stays up.
                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onError(errorString: String) {
                        binding.backButton2.isEnabled = true
                        binding.cancel.isEnabled = true
                        binding.submit.isEnabled = true
                        ProgressDialogUtils.dismissDialog(activity!!)
                        CustomToast(context, "Error From Server, Try again later", Toast.LENGTH_SHORT)
                            .show()
                    }
                },
                getActivity()
            ).fetchHistory(
                jsonObject,
                authToken
            )
            // Saved on the click itself, right after the request is started and outside every
            // callback, so it is written whatever the server returns.
            prefManager.savePreference("LAST_HISTORY_TIME", System.currentTimeMillis())
        }

        // Submit is turned on only when the first option's charge fits the balance or a purchase
        // is already scheduled; otherwise only the remaining-credits text is set to "0".
        if(x.toDouble() > total_remaining_credits_value && !historyschedule){
            binding.remainingCredits.text = "0"
        }
        else
            binding.submit.isEnabled =true
        binding.value1.visibility = View.GONE
        binding.value2.visibility = View.VISIBLE
        // value2 stands in for the picker's row text; it starts on row 0 and follows each change
        // below.
        binding.value2.setText(picker_ui_data[0])
        // newVal indexes every parallel list, so the row, charge, duration and user count all come
        // from the same option.
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.value2.setText(picker_ui_data[newVal])
            val y =
                if (picker_charge[newVal].equals("Default")) 0.0 else picker_charge[newVal].toDouble()
            // Positions past the end of count_array show 0 users, as in the first lookup.
            val countUser = if (count_array.size > newVal) count_array[newVal].toInt() else 0
            if (picker_duration[newVal].trim().equals("All",false) ) {
                history_all = true
                var remaining: String =
                    "You have ${count} users in all your previous history."
                binding.remainingUsers.setText(remaining)
            }
            else {
history_all = false
                var remaining: String =
                    "In last ${picker_duration[newVal]}you have ${countUser} user(s) in your history."
                binding.remainingUsers.setText(remaining)

            }

            binding.creditsUsed.text = decimalFormat.format(y).toString()
            // Example: balance 12.5 and charge 20 show "0" remaining; charge 10 shows "2.50" and
            // enables submit.
            if (y > total_remaining_credits_value) {
                binding.remainingCredits.text = "0"
            } else {
                binding.submit.isEnabled = true
                binding.remainingCredits.text =
                    decimalFormat.format(total_remaining_credits_value - y).toString()
            }

        }
        // Second lookup for the current purchase, this time to move the picker onto it.
        if (historyschedule) {
            val index = picker_charge.size - 1
            var pos = 0
            if (index >= 0)
                do {
                    if (current!!.equals("Default"))
                        current = "0"
                    val temp_current = current!!.toDouble()
                    val temp_charge: Double =
                        if (picker_charge[pos].equals("Default"))
                            "0".toDouble()
                        else
                            picker_charge[pos].toDouble()
                    if (temp_current == temp_charge) {

                        // Setting value in code does not call the picker's value-change listener,
                        // so value2 is updated by hand on the next line.
                        binding.timePicker.value = pos
                        binding.value2.setText(picker_ui_data[pos])
                        break
                    }

                    pos += 1
                } while (pos <= index)
            // With a purchase already scheduled, the summary shows nothing used and the whole
            // balance remaining, whichever option the picker lands on.
            binding.creditsUsed.text = "0"
            binding.remainingCredits.text = decimalFormat.format(total_remaining_credits_value).toString()
        }
    }

    /**
     * Converts a minute count given as a string into a picker label. Null or "null" gives "All  "
     * and "0" gives "0 (Default)  ". Examples: 45 gives "45 mins  ", 90 gives "1 Hours  ", 1440 gives
     * "1 Day  ", and 4320 gives "3 Days  ". Division truncates, so 2879 gives 47 hours and then "1
     * Day  ". Non-numeric text throws NumberFormatException.
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min == null || min.equals("null"))
            // Padded with two spaces like every other label, so trimming gives "All", which the
            // "All" checks above compare against.
            return "All  "
        if (min.equals("0"))
            return "0 (Default)  "
        if (min.toInt() < 60)
            return min + " mins  "
        // Integer division drops the remainder, so 150 minutes gives "2 Hours  ".
        val hours: Int = min.toInt() / 60
        if (hours < 24)
            return "$hours Hours  "
        if (hours >= 24) {
            // Days are counted from whole hours, so 1500 minutes gives 25 hours and then "1 Day
            // ".
            val days = hours / 24
            if (days == 1)
                return "$days Day  "
            return "$days Days  "
        }
        return "0 hour"
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity() as MainActivity
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
        // The activity toolbar is hidden while this fragment is started; onStop makes it visible
        // again.
        toolbar.visibility = View.GONE
        activity.findViewById<View>(R.id.app_bar)
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending showcase reveal so it cannot run once the fragment has stopped.
        mHandler?.removeCallbacksAndMessages(null)
        val activity = requireActivity() as MainActivity
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
        // Undoes the hiding done in onStart and setToolbar, but only for the toolbar itself; the
        // child views hidden in setToolbar stay hidden.
        toolbar.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.app_bar)
    }

    private fun setToolbar(activity: MainActivity) {
        // Needs a MainActivity whose layout has a toolbar with all of the child ids below;
        // findViewById on a missing id gives null and the visibility call then throws.
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
        toolbar.visibility = View.GONE
        activity.findViewById<View>(R.id.app_bar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        // Of the toolbar children touched here, imageHeader is the only one made visible.
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.sort_by).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.filter).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility =
            View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        // mesg icon seting
        if (toolbar.findViewById<ImageView>(R.id.chat_menu).animation != null)
            // Stops a running animation on the chat icon, since hiding the view alone does not
            // cancel it.
            toolbar.findViewById<ImageView>(R.id.chat_menu).animation!!.cancel()

    }
    fun alignLeftAndAddSpaceInLast(str: String): String {
        // Pads to 21 characters on the right. Example: "1 Day  " has 7 characters, so 14 spaces
        // are added; text of 21 or more characters is returned unchanged, because coerceAtLeast(0)
        // turns a negative count into 0.
        val targetLength = 21
        val spacesToAdd = (targetLength - str.length).coerceAtLeast(0)
        val spaces = " ".repeat(spacesToAdd)
        return str+spaces
    }

}

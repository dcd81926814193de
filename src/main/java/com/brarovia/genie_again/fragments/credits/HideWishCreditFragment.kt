/*
 * Lets the user buy the setting that hides their profile in swipe, paying from the wallet credit
 * balance. onViewCreated reads the price tiers from a JSON list in preferences into parallel lists
 * and shows them in a number picker. It keeps the used and remaining credit labels in step with
 * the chosen tier. Submit posts the chosen charge and auto-renew flag to the server; on success it
 * stores the returned user and shows MainTabFragment, while cancel and back show
 * WishSettingsFragment instead. onResume hides the activity toolbar, and onStop shows it again and
 * cancels any pending reveal animation.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentHideWishCreditBinding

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
 * The secondary constructor keeps the owning tab fragment in myTabFragment. The framework
 * recreates fragments through the empty constructor, and in that case myTabFragment stays null.
 */
class HideWishCreditFragment() : Fragment() {
    private var _binding: FragmentHideWishCreditBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and the
     * view's destruction.
     */
    private val binding get() = _binding!!
    private var mHandler: Handler? = null
    private lateinit var prefManager: PrefManager
    /**
     * Wallet balance parsed as a Float from the "wallet_balance" preference. All remaining-credit
     * arithmetic subtracts from this value.
     */
    var total_remaining_credits_value = 0F
    /**
     * "#0.00" gives two decimals and at least one integer digit, so 0.5 is shown as "0.50" and 8.5
     * as "8.50".
     */
    val decimalFormat = DecimalFormat("#0.00")
    var setting_name = "hazy"
    /**
     * picker_charge, picker_expiry and picker_ui_data are parallel lists: index i of each comes
     * from the same JSON entry, and i is also the picker position.
     */
    var picker_charge: ArrayList<String> = ArrayList()
    var picker_duration: ArrayList<String> = ArrayList()
    var picker_expiry: ArrayList<String> = ArrayList()
    var picker_ui_data: ArrayList<String> = ArrayList()
    var myTabFragment: CreditTabFragment? = null

    constructor(tabFragment: CreditTabFragment) : this() {
        this.myTabFragment = tabFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHideWishCreditBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        binding.screenTitle.text = "Buy 'Hide my profile in Swipe' setting"
        binding.timePicker.minValue = 0
        // The reveal runs only when CREDITS_SHOWCASE is set. It is posted 100 ms later through
        // mHandler, which onStop clears so the reveal can't fire after the fragment has stopped.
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

        binding.title.text = "Credits Req      Expiry Time"
        binding.title.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
        binding.remainingUsers.setTextColor(activity!!.resources.getColor(R.color.appcolor))
        binding.llGuidelines.setSafeClickListener {
            val setWishGuidelinesDialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 2)
            setWishGuidelinesDialog.arguments = bundle
            setWishGuidelinesDialog.show(activity!!.supportFragmentManager, "")
        }
        binding.autoRenew.setChecked(prefManager.getPreference(
            "hide_my_profile_in_wish_auto_renew", false
        ))

        val settings_data = prefManager.getPreference(
            "hide_wish_profile_charge_list", "[]"
        )

        val settings_credit = prefManager.getPreference(
            "hide_my_profile_in_wish_credit", "0"
        )

        val sdf = SimpleDateFormat("ddMMMyyyy")
        sdf.timeZone = TimeZone.getDefault()

        // Each entry must carry credit_value, credit_expiry and credit_required, or org.json's
        // getString throws. For example, {"credit_required":"5","credit_expiry":"1440"} adds
        // charge "5", expiry "1 Day  " and the label "5" + spaces + "1 Day  ".
        val jsonArrays = JSONArray(settings_data)
        for (i in 0 until jsonArrays.length()) {
            picker_duration.add(jsonArrays.getJSONObject(i).getString("credit_value"))
            picker_expiry.add(convertIntoHoursAndDays(jsonArrays.getJSONObject(i).getString("credit_expiry")))
            picker_charge.add(jsonArrays.getJSONObject(i).getString("credit_required"))
            picker_ui_data.add(picker_charge.get(i) + "               " + picker_expiry.get(i))
        }

        // The picker indexes straight into the lists, from 0 to size - 1, with each position
        // labelled by picker_ui_data.
        binding.timePicker.maxValue = picker_ui_data.size - 1
        binding.timePicker.displayedValues = picker_ui_data.toTypedArray<String>()

        total_remaining_credits_value =
            prefManager.getPreference("wallet_balance", "0").toFloat()

        setToolbar(activity as MainActivity)


        binding.totalAvailableCredits.setText(total_remaining_credits_value.toString())
        // The picker starts at minValue 0, so the first tier's charge sets the initial used and
        // remaining labels. For example, a balance of 10.5 and a charge of "2" shows remaining
        // "8.50".
        var credits_required_str = picker_charge.get(0)
        binding.creditsUsed.setText(credits_required_str)
        binding.remainingCredits.setText(
            decimalFormat.format(
                (total_remaining_credits_value - credits_required_str.toDouble())
            ).toString()
        )

        // Cancel and back do the same thing: they disable all three buttons so no second tap can
        // start another transaction, then replace the frame with WishSettingsFragment.
        binding.cancel.setSafeClickListener {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false

            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, WishSettingsFragment()).commit()

        }
        binding.backButton2.setSafeClickListener {
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false

            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, WishSettingsFragment()).commit()

        }
        binding.submit.setSafeClickListener {
            // Disabling the buttons blocks repeat submits while the request is in flight. Only the
            // status-5 and error paths enable them again.
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false

            ProgressDialogUtils.showDialog(activity!!)
            // The stored x-auth token with a "Bearer " prefix, passed to callAPI together with the
            // request body.
            val jwt = "Bearer " + prefManager.getPreference("x-auth")

            val jsonObject = JSONObject()
            jsonObject.put("hide_my_profile_in_wish_auto_renew", binding.autoRenew.isChecked)
            jsonObject.put("id", prefManager.getPreference("USER_ID"))
            jsonObject.put(
                "hide_my_profile_in_wish_credit",
                picker_charge.get(binding.timePicker.value).trim().toString()
            )
            jsonObject.put("hide_my_profile_in_wish", true)
            val server = Server(
                "https://prod.dating-service.example/v1/users/saveSettings",
                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity!!)
                        // A status_code of 5 is treated as not enough credits. The remaining label
                        // goes to 0, the activity shows its not-enough-credits prompt, and the
                        // buttons come back so the user can pick again.
                        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                            binding.remainingCredits.text = "0"

                            (activity as MainActivity).showNotEnoughCredits()
                            binding.submit.isEnabled = true
                            binding.cancel.isEnabled = true
                            binding.backButton2.isEnabled = true

                            return
                        }
                        // On success the returned user object is saved through the activity before
                        // navigating away. The toast and the switch to MainTabFragment happen only
                        // when "user" is present.
                        if (jsonObject.has("user")) {
                            (activity as MainActivity).saveUserDataInSharedPref(
                                jsonObject.getJSONObject("user"),
                                true
                            )
                            val fragment = MainTabFragment()
                            val bundle = Bundle()
                            CustomToast(
                                context,
                                "Purchased successfully...",
                                Toast.LENGTH_LONG
                            ).show()
                            fragment.arguments = bundle
                            (activity as MainActivity).supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, fragment)
                                .commit()

                        }
                    }

                    override fun onResponse(jsonArray: JSONArray) {}
                    // Undoes the submit state: the buttons are enabled again and the progress
                    // dialog is closed, so the user can retry.
                    override fun onError(errorString: String) {
                        binding.submit.isEnabled = true
                        binding.cancel.isEnabled = true
                        binding.backButton2.isEnabled = true

                        ProgressDialogUtils.dismissDialog(activity!!)

                        CustomToast(
                            context,
                            "Error From Server, Try again later",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                },
                getActivity()
            )
            server.callAPI(jwt, jsonObject)
            // Recorded right after callAPI is made, outside both response handlers, so the time is
            // stored whatever the server answers.
            prefManager.savePreference(
                "LAST_HISTORY_TIME",
                System.currentTimeMillis()
            )

        }


        // Submit is enabled here only when the first tier is affordable; otherwise remaining shows
        // "0".
        if (credits_required_str.toDouble() > total_remaining_credits_value) {
            // not enough credits: show 0 remaining
            binding.remainingCredits.setText("0")

        } else binding.submit.isEnabled = true

        //CHECK IF DEAFULT ALREADY APPLIED OR NOT
        if (settings_credit.toDouble() > 0) {
            //Credit applied
            for (i in 0 until picker_charge.size) {
                // Tiers are matched numerically, so a saved "5" matches a charge of "5.0". If none
                // matches, the picker stays on tier 0.
                if (settings_credit.toDouble() == picker_charge.get(i).toDouble()) {
                    binding.timePicker.value = i
                    binding.value1.setText(
                        picker_charge.get(i) + "               " + picker_expiry.get(
                            i
                        )
                    )
                    break
                }
            }
            // When a charge is already applied, the screen shows nothing used and the full balance
            // remaining, whichever tier matched.
            binding.creditsUsed.setText("0")
            binding.remainingCredits.setText(decimalFormat.format((total_remaining_credits_value)).toString())
        }


        // Uses the same label format as the loop above, so it overwrites the text set during
        // matching with the same text for the selected tier.
        binding.value1.setText(
            picker_ui_data.get(binding.timePicker.value)
        )
        // Recomputes the labels on every change. A charge of "Default" counts as 0.0, so it never
        // exceeds the balance. For example, with a balance of 3 and a charge of "5", remaining
        // shows "0", and submit is not enabled here.
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.value1.setText(picker_charge.get(newVal) + "               " + picker_expiry.get(newVal))

            var credits_required = if (picker_charge.get(newVal) == "Default") 0.0 else
                picker_charge.get(newVal).toDouble()
            binding.creditsUsed.setText(decimalFormat.format((credits_required)).toString())

            if (credits_required > total_remaining_credits_value) {
                // not enough credits: show 0 remaining
                binding.remainingCredits.setText("0")
            } else {
                binding.submit.isEnabled = true
                binding.remainingCredits.setText(
                    decimalFormat.format(
                        (total_remaining_credits_value - credits_required)
                    ).toString()
                )
            }

        }


    }

    /**
     * Turns a minute count into a label, with whole hours and days truncated by integer division.
     * For example, "45" gives "45 mins", "150" gives "2 Hours  ", "1440" gives "1 Day  ", "2879"
     * gives "1 Day  " (47 hours), and "4320" gives "3 Days  ". Null or "null" gives "All  ", and
     * "0" gives "0 (Default)".
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min == null || min.equals("null"))
            return "All  "

        if (min.equals("0"))
            return "0 (Default)"

        if (Integer.parseInt(min) < 60)
            return min + " mins"
        val hour = Integer.parseInt(min) / 60
        if (hour < 24)
            return hour.toString() + " Hours  "
        else if (hour >= 24) {
            val days = hour / 24
            if (days == 1)
                return days.toString() + " Day  "
            return days.toString() + " Days  "

        } else return "0 hour"
    }

    /**
     * Pairs with onResume: the toolbar hidden there is shown again here, and any pending reveal
     * callback is dropped.
     */
    override fun onStop() {
        super.onStop()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }

        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.visibility = View.VISIBLE
        mainActivity.findViewById<View>(R.id.app_bar)
    }

    /**
     * Hides the whole activity toolbar while this screen is in the foreground. The null check
     * skips this when the activity has no toolbar view.
     */
    override fun onResume() {
        super.onResume()


        val mainActivity = activity as MainActivity

        val toolbar = mainActivity.findViewById<View>(R.id.toolbar) as Toolbar?
        if (toolbar != null) {
            toolbar.visibility = View.GONE
        }
        mainActivity.findViewById<View>(R.id.app_bar)
    }

    /**
     * Called once from onViewCreated. It shows only the header image and hides every other toolbar
     * item, cancelling any animation running on the chat menu icon.
     */
    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.sort_by).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.filter).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()

    }


}

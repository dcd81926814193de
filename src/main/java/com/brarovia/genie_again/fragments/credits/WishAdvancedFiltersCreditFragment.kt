/*
 * Lets the user buy an advanced-filters credit package: it reads a JSON charge list from
 * preferences, shows each entry as a row in a number picker, and keeps the credits-required and
 * remaining-balance labels in step with the selection. Submitting posts the chosen package to the
 * backend; on success it stores the returned user fields in preferences and replaces itself with
 * WishSettingsFragment. The four picker lists are parallel, so index i in each describes the same
 * charge entry, and the picker value indexes all of them. onViewCreated must fill these lists
 * before it sets the picker range and reads the first entry, and every balance calculation
 * subtracts from total_remaining_credits_value.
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
import com.brarovia.genie_again.fragments.dialogs.WishSettingsGuidelinesDialog
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

class WishAdvancedFiltersCreditFragment : Fragment {
    lateinit var prefManager: PrefManager
    /**
     * Wallet balance, read once in onViewCreated from the "wallet_balance" preference. The initial
     * labels and the picker listener both subtract the selected charge from this value.
     */
    var total_remaining_credits_value: Float = 0.0f
    /**
     * Always two decimals and at least one integer digit, for example 8.5 becomes "8.50" and 0.257
     * becomes "0.26".
     */
    val decimalFormat = DecimalFormat("#0.00")
    var setting_name: String = "hazy"
    /**
     * picker_charge, picker_duration, picker_expiry and picker_ui_data are filled together in one
     * loop, so they always have equal length.
     */
    var picker_charge: ArrayList<String> = ArrayList()
    var picker_duration: ArrayList<String> = ArrayList()
    var picker_expiry: ArrayList<String> = ArrayList()
    var picker_ui_data: ArrayList<String> = ArrayList()
    private var _binding: FragmentHideWishCreditBinding? = null
    /**
     * Only valid between onCreateView and view destruction, and throws if _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Created only when the showcase preference is set. onStop clears any pending reveal it still
     * holds.
     */
    private var mHandler: Handler? = null
    var myTabFragment: CreditTabFragment? = null

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    constructor() : super()

    constructor(tabFragment: CreditTabFragment)  : this(){
        myTabFragment = tabFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHideWishCreditBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(getContext())

        binding.screenTitle.text = "Buy Advanced filters"
        // The maximum is set only after the charge list is parsed, because it depends on the
        // number of rows.
        binding.timePicker.setMinValue(0)
        if (prefManager.getPreference("CREDITS_SHOWCASE", false)){

            // The reveal runs 100 ms later on the main thread rather than straight away inside
            // onViewCreated.
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed({
                CircularReveal().animate(context!!,false,binding.layoutMain,binding.layoutContent, binding.innerLayout.root,3000)
            },100)
        }




        binding.title.text = "No. of Filters      Credits Req      Expiry Time"

        binding.title.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
        binding.remainingUsers.setTextColor(activity!!.resources.getColor(R.color.appcolor))

        // Opens the guidelines bottom sheet, passing current_pos 3 in its arguments.
        binding.llGuidelines.setSafeClickListener{
            val bottomSheet = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos",3)
            bottomSheet.setArguments(bundle)
            bottomSheet.show(activity!!.supportFragmentManager,"")
        }

        // The checkbox starts from the stored auto-renew value, and its state at submit time is
        // what gets sent.
        val autoRenewEnabled = prefManager.getPreference("advanced_filters_auto_renew", false)
        binding.autoRenew.setChecked(autoRenewEnabled)

        // A JSON array string that defaults to "[]". Each element must have credit_value,
        // credit_required and credit_expiry, or getString throws.
        val chargeList = prefManager.getPreference("advanced_filters_charge_list", "[]")
        prefManager.getPreference("advanced_filters_credit", "0")

        val sdf = SimpleDateFormat("ddMMMyyyy")
        sdf.setTimeZone(TimeZone.getDefault());


        val itemList = JSONArray(chargeList)

        // Example: {credit_value "5", credit_required "2", credit_expiry "1440"} adds "5", "1 Day
        // " and "2" to the lists and the row "5 … 2 … 1 Day  " with fixed space padding.
        for (i in 0..itemList.length() - 1) {
            picker_duration.add(itemList.getJSONObject(i).getString("credit_value"))
            picker_expiry.add(convertIntoHoursAndDays(itemList.getJSONObject(i).getString("credit_expiry")))
            picker_charge.add(itemList.getJSONObject(i).getString("credit_required"))
            picker_ui_data.add(
                picker_duration.get(i) + "               " +
                picker_charge.get(i) + "               " +
                picker_expiry.get(i)
            )
        }


        // A range of 0..size-1 keeps every picker value a valid index into the four lists.
        binding.timePicker.setMaxValue(picker_ui_data.size - 1)
        binding.timePicker.setDisplayedValues(picker_ui_data.toTypedArray())

        // The balance is stored as a string, so toFloat throws if it is not numeric.
        total_remaining_credits_value = prefManager.getPreference("wallet_balance", "0").toFloat()

        // The cast requires MainActivity as host, otherwise it throws ClassCastException.
        setToolbar(activity as MainActivity)
        binding.totalAvailableCredits.setText("$total_remaining_credits_value")

        // The picker starts at 0, so the first entry seeds the labels.
        val creditsUsed = picker_charge.get(0)

        binding.creditsUsed.setText(creditsUsed)
        // Example: wallet 10.5 and charge "2" give "8.50".
        binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value - creditsUsed.toDouble()).toString())

        // All three buttons are disabled first so repeated taps cannot start further transactions.
        // The settings screen then opens with show_local_data true and tab 2.
        binding.cancel.setSafeClickListener{
            binding.submit.setEnabled(false)
            binding.cancel.setEnabled(false)
            binding.backButton2.setEnabled(false)
          val newFrag = WishSettingsFragment()
                val args = Bundle()
                args.putBoolean("show_local_data",true)
                args.putInt("tab",2)
                newFrag.setArguments(args)
                activity!!.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.id_frame_auth, newFrag)
                    ?.commit()
        }




        // Same navigation as cancel.
        binding.backButton2.setSafeClickListener{
            binding.submit.setEnabled(false)
            binding.cancel.setEnabled(false)
            binding.backButton2.setEnabled(false)
            val newFrag = WishSettingsFragment()
            val args = Bundle()
            args.putBoolean("show_local_data",true)
            args.putInt("tab",2)
            newFrag.setArguments(args)
            activity!!.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_frame_auth, newFrag)
                ?.commit()
        }

        // Buttons stay disabled while the request is in flight. The failure branches re-enable
        // them, and success navigates away.
        binding.submit.setSafeClickListener{
            binding.submit.setEnabled(false)
            binding.cancel.setEnabled(false)
            binding.backButton2.setEnabled(false)

            ProgressDialogUtils.showDialog(activity!!)
            val auth_key = "Bearer " + prefManager.getPreference("x-auth")
            val requestBody = JSONObject()
            requestBody.put("advanced_filters_auto_renew", binding.autoRenew.isChecked)
            requestBody.put("id", prefManager.getPreference("USER_ID"))
            // Sends the label text, which is the raw string for the initial entry but the
            // DecimalFormat form (for example "2.00") after the picker has moved.
            requestBody.put("advanced_filters_credit", binding.creditsUsed.getText().toString())
            // Sends the credit_value of the selected row, trimmed.
            requestBody.put("advanced_paid_filters", picker_duration.get(binding.timePicker.getValue()).trim().toString())
            requestBody.put("advanced_filters_enable", true)

                Server("https://prod.app-backend.example/v1/users/saveSettings", object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)
                        // For status_code 5 the remaining balance shows 0,
                        // showNotEnoughCredits(false) is called, and the buttons are re-enabled so
                        // the user can pick again.
                        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                            binding.remainingCredits.setText("0")
                            (activity as MainActivity).showNotEnoughCredits(false)
                            binding.submit.setEnabled(true)
                            binding.cancel.setEnabled(true)
                            binding.backButton2.setEnabled(true)
                        } else if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 1) {
                            CustomToast(
                                getContext(),
                                jsonObject.getString("message"), Toast.LENGTH_SHORT
                            ).show()
                            binding.submit.setEnabled(true)
                            binding.cancel.setEnabled(true)
                            binding.backButton2.setEnabled(true)
                        } else if (jsonObject.has("user")) {
                            val user = jsonObject.getJSONObject("user")
                            prefManager.savePreference(
                                "advanced_filters_credit",
                                user.getString("advanced_filters_credit")
                            )
                            prefManager.savePreference(
                                "total_filters_available",
                                user.getString("total_filters_available")
                            )
                            prefManager.savePreference(
                                "advanced_filters_enable",
                                user.getBoolean("advanced_filters_enable")
                            )
                            prefManager.savePreference(
                                "wallet_balance",
                                user.getString("wallet_balance")
                            )
                            // Stores false when the response has no auto-renew field.
                            prefManager.savePreference(
                                "advanced_filters_auto_renew",
                                if (user.has("advanced_filters_auto_renew")) user.getBoolean(
                                    "advanced_filters_auto_renew"
                                ) else false
                            )


                            val newFrag = WishSettingsFragment()
                            val args = Bundle()
                            args.putBoolean("show_local_data",true)
                            args.putInt("tab",2)
                            newFrag.setArguments(args)
                            CustomToast(
                                context,
                                "Purchased successfully...", Toast.LENGTH_LONG
                            ).show()
                            activity!!.supportFragmentManager?.beginTransaction()
                                ?.replace(R.id.id_frame_auth, newFrag)
                                ?.commit()
                        }
                    }

                    // Array responses are ignored.
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // Restores the buttons and dismisses the progress dialog before showing a
                    // generic error toast.
                    override fun onError(errorString: String) {
                        binding.submit.setEnabled(true)
                        binding.cancel.setEnabled(true)
                        binding.backButton2.setEnabled(true)
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(
                            context,
                            "Error From Server, Try again later", Toast.LENGTH_SHORT
                        ).show()
                    }

                }, activity).callAPI(auth_key, requestBody)

            // Saved when submit is pressed, whatever the request's outcome.
            prefManager.savePreference("LAST_HISTORY_TIME", System.currentTimeMillis())


        }

        // Submit is enabled here only when the first entry's charge fits within the wallet
        // balance. Otherwise the remaining label shows 0.
        if (creditsUsed.toDouble() > total_remaining_credits_value) {
            binding.remainingCredits.setText("0")
        }
        else{
            binding.submit.setEnabled(true)
        }

        binding.value1.setText(picker_ui_data.get(0))

        // newVal is the selected index into picker_ui_data and picker_charge.
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.value1.setText(picker_ui_data.get(newVal))
            var creditsReq = 0.0
            // A "Default" charge counts as zero credits, so it never exceeds the balance.
            if (picker_charge.get(newVal).equals("Default")) {
                creditsReq = 0.0
            } else {
                creditsReq = (picker_charge.get(newVal)).toDouble()
            }

            binding.creditsUsed.setText(decimalFormat.format(creditsReq).toString())
            // Example: wallet 3.0 and charge 5 show remaining "0". Wallet 10.0 and charge 2.5 show
            // "7.50" and enable submit.
            if (creditsReq > total_remaining_credits_value) {
                binding.remainingCredits.setText("0")

            }
            else{
                binding.submit.setEnabled(true)
                binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value - creditsReq).toString())
            }
        }
    }

    /**
     * Drops the pending reveal callback so it does not run after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null);
    }





    /**
     * Turns a minute count into a label. Null or "null" gives "All  ", "0" gives "0 (Default)",
     * "45" gives "45 mins", and "90" gives 90/60=1, so "1 Hours  ". A non-numeric string makes
     * parseInt throw.
     */
    fun convertIntoHoursAndDays(min: String?): String {

        if (min == null || min == "null") {
            return "All  "
        } else if (min.equals("0"))
            return "0 (Default)"
        else if (Integer.parseInt(min) < 60) {
            return min + " mins"
        } else if (Integer.parseInt(min) / 60 < 24) {
            return (Integer.parseInt(min) / 60).toString() + " Hours  "
        } else if (Integer.parseInt(min) / 60 >= 24) {
            var hour = Integer.parseInt(min) / 60
            var days = hour / 24
            if (days == 1)
                return days.toString() + " Day  "
            else
                return days.toString() + " Days  "
        } else
            return "0 hour"


    }

    /**
     * Makes the toolbar title visible again after setToolbar hid it.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE

    }


    /**
     * Hides the shared toolbar and its controls while this screen is shown, leaving only
     * imageHeader visible.
     */
    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setVisibility(View.GONE)
        activity.findViewById<View>(R.id.app_bar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.imageHeader).setVisibility(View.VISIBLE)
        toolbar.findViewById<ImageView>(R.id.back_button2).setVisibility(View.GONE)

        toolbar.findViewById<ImageView>(R.id.sort_by).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.filter).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.open_drawer).setVisibility(View.GONE)
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setVisibility(View.GONE)
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).setVisibility(View.GONE)
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.chat_menu).setVisibility(View.GONE)
        // Cancels any animation still running on chat_menu so the hidden icon does not keep
        // animating.
        if (toolbar.findViewById<ImageView>(R.id.chat_menu).animation != null)
            toolbar.findViewById<ImageView>(R.id.chat_menu).animation.cancel()

    }
}

/*
 * Shows a picker of paid all-match delay options, each with a duration, credit charge and expiry,
 * and lets the user buy one with wallet credits. onViewCreated builds the picker from a JSON array
 * stored in PrefManager, takes the charge from the stored gender, then fills credit labels from
 * the wallet balance and wires cancel, back and submit. The picker_* lists share one index, so
 * picker_charge[i] belongs to picker row i. Submit disables the three buttons, shows a progress
 * dialog and posts the setting to the server; SaveSettingsResponseListener then closes the dialog
 * and either re-enables the buttons or navigates away. onResume hides the activity toolbar and
 * onStop shows it again.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentTopTenWishProfilesCreditBinding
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
import com.brarovia.genie_again.fragments.dialogs.KismetSettingsDetailsDialog
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class TopTenWishProfilesCreditFragment : Fragment() {

    /**
     * Public because SaveSettingsResponseListener reads and writes these views; it is set in
     * onCreateView, so any earlier access throws.
     */
    lateinit var _binding: FragmentTopTenWishProfilesCreditBinding
    private lateinit var prefManager: PrefManager
    /**
     * Created only when the showcase preference is on; onStop removes its pending reveal.
     */
    private var mHandler: Handler? = null

    /**
     * Wallet balance from the wallet_balance preference; labels show it minus the selected charge.
     */
    var total_remaining_credits_value: Float = 0f
    /**
     * Two decimal places, for example 7.5 is shown as 7.50.
     */
    val decimalFormat = DecimalFormat("#0.00")

    /**
     * These four lists are filled in the same loop, one entry per element of the stored delay
     * array; picker_ui_data holds the row text the picker displays.
     */
    var picker_ui_data = ArrayList<String>()
    var picker_charge = ArrayList<String>()
    var picker_duration = ArrayList<String>()
    var picker_expiry = ArrayList<String>()


    override fun onDestroyView() {
        super.onDestroyView()
    }

    //==========================================================================================
    //OnCreate
    //==========================================================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopTenWishProfilesCreditBinding.inflate(inflater, container, false)
        return _binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        prefManager = PrefManager.getInstance(context)
        //set minValue of picker always at 0
        _binding.timePicker.minValue = 0

        if (prefManager.getPreference("CREDITS_SHOWCASE", false)) {
            mHandler = Handler(Looper.getMainLooper())
            // The reveal is posted to the main looper with a 100 ms delay rather than run at once.
            mHandler!!.postDelayed({
                CircularReveal().animate(
                    context!!,
                    false,
                    _binding.layoutMain,
                    _binding.layoutContent,
                    _binding.innerLayout.root,
                    3000
                )
            }, 100)
        }

        // Compared below with each picker_charge string as exact text, so "5" and "5.0" do not
        // match.
        val allmatch_already_present_charge = prefManager.getPreference("credits_for_allmatch_delay", "0")
        val allmatch_schedule = prefManager.getPreference("allmatch_schedule", false)
        // A missing preference yields "[]", an empty array, and no picker rows.
        val allmatch_delay_credits = prefManager.getPreference("allmatch_delay_credits", "[]")
        val allmatch_delay = JSONArray(allmatch_delay_credits)
        _binding.llGuidelines.setSafeClickListener {
            val kdialog = KismetSettingsDetailsDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos",4)
            kdialog.setArguments(bundle)
            kdialog.show(activity!!.supportFragmentManager, "")
        }

        for (n in 0 until allmatch_delay.length()) {
            // Gender is compared ignoring case, and a missing value counts as Male.
            if(prefManager.getPreference("gender","Male").equals("Male",true))
                picker_charge.add(allmatch_delay.getJSONObject(n).getString("credit_required_men"))
            else
                picker_charge.add(allmatch_delay.getJSONObject(n).getString("credit_required_women"))
            // credit_value and credit_expiry are minute counts turned into labels by
            // convertIntoHoursAndDays.
            picker_duration.add(convertIntoHoursAndDays(allmatch_delay.getJSONObject(n).getString("credit_value")))
            picker_expiry.add(convertIntoHoursAndDays(allmatch_delay.getJSONObject(n).getString("credit_expiry")))
            // Each row joins duration, charge and expiry with wide spacing, for example "2 Hours
            // 5            1 Day".
            picker_ui_data.add("${picker_duration[n]}            ${picker_charge[n]}            ${picker_expiry[n]}")
        }

        // Values run from 0 to the last index, so a picker value is used directly as a list index.
        _binding.timePicker.maxValue = picker_ui_data.size-1
        _binding.timePicker.displayedValues = picker_ui_data.toTypedArray()

        if (allmatch_schedule) {

            val allmatch_schedule_time = prefManager.getPreference("allmatch_schedule_time", "")
            // Date part of the scheduled expiry time
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Only the text before the first T is parsed as yyyy-MM-dd and printed the same way,
            // so the time of day is dropped.
            val current_date: Date = sdf.parse(allmatch_schedule_time.split("T")[0])
            val focused_format_date: String = sdf.format(current_date)
            _binding.alreadyPurchased.text = "You have already purchased this setting.\nYour purchase expires on $focused_format_date"
            _binding.alreadyPurchased.visibility = View.VISIBLE
        }
        _binding.autoRenew.isChecked = prefManager.getPreference("auto_renew", false)
        total_remaining_credits_value = prefManager.getPreference("wallet_balance", "0").toFloat()
        setToolbar(activity as MainActivity)
        _binding.totalAvailableCredits.text = "${total_remaining_credits_value}"

        // Labels start with the first option's charge, taken as stored without formatting.
        _binding.creditsUsed.text = "${picker_charge[0]}"
        _binding.remainingCredits.text = "${decimalFormat.format((total_remaining_credits_value - picker_charge[0].toDouble()))}"

        _binding.cancel.setSafeClickListener {
            _binding.submit.isEnabled = false
            _binding.cancel.isEnabled = false
            _binding.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }

        _binding.backButton2.setSafeClickListener {
            _binding.submit.isEnabled = false
            _binding.cancel.isEnabled = false
            _binding.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }
        // Submit is enabled here only if the first charge fits the balance or a schedule is
        // already bought; otherwise the remaining label shows 0.
        if(picker_charge[0].toDouble() > total_remaining_credits_value && !allmatch_schedule)
            _binding.remainingCredits.text = "0"
        else
            _binding.submit.isEnabled = true

        _binding.submit.setSafeClickListener {
            _binding.submit.isEnabled = false
            _binding.cancel.isEnabled = false
            _binding.backButton2.isEnabled = false

            ProgressDialogUtils.showDialog(activity!!)
            val params = JSONObject()
            params.put("id", prefManager.getPreference("USER_ID"))
            // Sends the creditsUsed label text, which the picker listener sets to the chosen
            // charge with two decimals.
            params.put("allmatch_delay",_binding.creditsUsed.text.toString())
            params.put("auto_renew",_binding.autoRenew.isChecked)
            params.put("show_time_exist","true")
            params.put("kismatconnection",true)
            // The toast depends on CHECK_KISMET_CONN, but kismatconnection is sent as true either
            // way.
            if(!prefManager.getPreference("CHECK_KISMET_CONN",false))
                CustomToast(context, "Your RealLife will be turned ON",Toast.LENGTH_LONG).show()
            val auth_token = "Bearer " + prefManager.getPreference("x-auth")
            // The listener keeps this fragment and updates its binding when the reply arrives.
            Server("https://prod.app-backend.example/v1/users/saveSettings", SaveSettingsResponseListener(this),context).callAPI(auth_token, params)
        }

        for(i in 0 until _binding.timePicker.displayedValues.size)
        {
            // A row whose charge equals the stored charge is selected and shown as costing 0,
            // leaving the full balance as remaining.
            if(picker_charge[i] == allmatch_already_present_charge)
            {
                _binding.timePicker.value = i
                _binding.value1.text = "${picker_ui_data[i]}"
                _binding.creditsUsed.text = "0"
                _binding.remainingCredits.text = "${decimalFormat.format(total_remaining_credits_value)}"
            }
        }

        _binding.value1.text = "${picker_ui_data[0]}"
        // Recomputes the labels for the chosen row: with balance 10 and charge "2.5", used shows
        // 2.50 and remaining 7.50; with charge "12", remaining shows 0 and submit keeps its
        // current state.
        _binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            _binding.value1.text = "${picker_ui_data[newVal]}"
            //get corr charge
            val corr_charge = picker_charge[newVal].toDouble()
            _binding.creditsUsed.text = "${decimalFormat.format(corr_charge)}"

            if(corr_charge > total_remaining_credits_value)
            {
                _binding.remainingCredits.text = "0"
            }
            else
            {
                _binding.submit.isEnabled = true
                _binding.remainingCredits.text = "${decimalFormat.format(total_remaining_credits_value - corr_charge)}"

            }
        }

    }

    //==========================================================================================
    //Functions
    //==========================================================================================
    fun convertIntoHoursAndDays(min: String?): String {
        // Null or the text "null" gives "0"; any other non-numeric text makes toInt throw.
        val minutes: Int = if (min != null && min != "null")
            min.toInt()
        else
            return "0"

        // Integer division, so 90 minutes gives hour 1 and the label "1 Hours".
        val hour = minutes / 60

        return when {
            // Under 60 minutes the original text is shown, for example "45" becomes "45 mins".
            hour == 0 -> {
                "$min mins"
            }
            hour < 24 -> {
                "${hour} Hours"
            }
            hour >= 24 -> {
                // 1440 minutes gives 24 hours and "1 Day"; 4320 gives 72 hours and "3 Days".
                val days = hour / 24
                if (days == 1)
                    "${days} Day"
                else
                    "${days} Days"
            }
            else -> {
                "0 hour"
            }
        }
    }

    //==========================================================================================
    //toolbar
    //==========================================================================================
    override fun onStop() {
        super.onStop()
        // Drops the delayed reveal so it does not run after the fragment stops.
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)

    }


    /**
     * Hides the activity toolbar and most of its child views; imageHeader is set GONE and then
     * VISIBLE, so it ends up visible.
     */
    private fun setToolbar(mainActivity: MainActivity) {
        val toolbar: Toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        mainActivity.findViewById<View>(R.id.app_bar)
        val toolbarTitle: TextView = toolbar.findViewById<View>(R.id.toolbarTitle) as TextView
        val imageHeader: ImageView = toolbar.findViewById<View>(R.id.imageHeader) as ImageView
        val back_button2: ImageView = toolbar.findViewById<View>(R.id.back_button2) as ImageView
        toolbarTitle.visibility = View.GONE
        imageHeader.visibility = View.GONE
        back_button2.visibility = View.GONE
        imageHeader.visibility = View.VISIBLE
        val open_drawer = toolbar.findViewById<View>(R.id.open_drawer) as ImageView
        open_drawer.visibility = View.GONE
        val id_tv_done1 = toolbar.findViewById<View>(R.id.id_tv_done1) as TextView
        id_tv_done1.visibility = View.GONE
        val msg_lay = toolbar.findViewById<View>(R.id.msg_lay) as RelativeLayout
        msg_lay.visibility = View.GONE
        val rl_rcvd_likes_appbar = toolbar.findViewById<View>(R.id.rl_rcvd_likes_appbar) as RelativeLayout
        rl_rcvd_likes_appbar.visibility = View.GONE
        val chat_menu = toolbar.findViewById<View>(R.id.chat_menu) as ImageView
        chat_menu.visibility = View.GONE
        // Stops any animation still running on the chat menu icon.
        chat_menu.animation?.cancel()
    }
}

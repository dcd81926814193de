/*
 * Shows a picker of delay options that cost credits, lets the user choose one, and sends the
 * choice to a settings endpoint. When the view is created, the options are read from a JSON array
 * stored in PrefManager. Each entry becomes one row across four index-aligned lists, with the
 * charge picked by the stored gender. The wallet balance from preferences is compared with the
 * selected charge to fill the used and remaining labels and to decide whether submit is enabled.
 * Submitting disables the buttons and posts the form with a bearer token; the reply either reports
 * too few credits, opens MainTabFragment, or re-enables the buttons on error. onResume and
 * setToolbar hide the activity toolbar, and onStop shows it again and drops any pending reveal
 * animation.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentDelayCreditBinding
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
import com.brarovia.genie_again.fragments.dialogs.KismetSettingsDetailsDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject

class DelayDiscoveryCreditFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! everywhere after it, so no other method may run before
     * the view is inflated.
     */
    var _binding: FragmentDelayCreditBinding? = null
    private lateinit var prefManager: PrefManager
    /**
     * Kept as a field so onStop can remove the delayed reveal if the fragment stops within the 100
     * ms delay.
     */
    private var mHandler: Handler? = null
    /**
     * Wallet balance parsed from a preference string; every affordability check and
     * remaining-credit figure is computed from it.
     */
    var total_remaining_credits_value:Float = 0f
    /**
     * Always shows two decimals, for example 6.0 becomes "6.00" and 0.5 becomes "0.50".
     */
    val decimalFormat: DecimalFormat = DecimalFormat("#0.00")

    /**
     * These four lists are parallel: index i of each describes the same JSON entry and the same
     * picker row, so they must always be filled together.
     */
    var picker_charge = ArrayList<String>()
    var picker_duration = ArrayList<String>()
    var picker_expiry = ArrayList<String>()
    var picker_ui_data = ArrayList<String>()


    /**
     * Only inflates the binding; all view setup waits for onViewCreated.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentDelayCreditBinding.inflate(inflater,container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    @SuppressLint("LongLogTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(this.context)

        _binding!!.timePicker.setMinValue(0)




        // The reveal is posted rather than run at once, which gives the layout 100 ms to be laid
        // out before CircularReveal uses its views.
        if (prefManager.getPreference("CREDITS_SHOWCASE",false)){
            mHandler = Handler(Looper.getMainLooper())
            mHandler?.postDelayed({
                CircularReveal().animate(context!!, false, _binding!!.layoutMain, _binding!!.layoutContent, _binding!!.innerLayout.root,3000)
            }, 100)
        }

        // Stored as a string and later compared to the charge strings by exact text, so "4" and
        // "4.00" do not match.
        var used_credits = prefManager.getPreference("credits_for_allmatch_delay","0")
        val isSet = prefManager.getPreference("allmatch_schedule",false)
        var availableCredits = prefManager.getPreference("allmatch_delay_credits", "[]")
        // Defaults to "[]" when nothing is stored, but the code below reads index 0, so at least
        // one entry is required.
        var jsonArray = JSONArray(availableCredits)


        setSafeClickListener(_binding!!.llGuidelines){
            val kismetDetailsDialogCustom = KismetSettingsDetailsDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 4)
            kismetDetailsDialogCustom.arguments = bundle
            kismetDetailsDialogCustom.show(activity!!.supportFragmentManager, "")
        }





        for (i in 0..jsonArray.length() -1 ){

            // The gender check ignores case and defaults to "Male", so only a stored value other
            // than male selects the women's price.
            if(prefManager.getPreference("gender","Male").equals("Male",true)){
                picker_charge.add(jsonArray.getJSONObject(i).getString("credit_required_men"))
            }else{
                picker_charge.add(jsonArray.getJSONObject(i).getString("credit_required_women"))
            }
            picker_duration.add(convertIntoHoursAndDays(jsonArray.getJSONObject(i).getString("credit_value")))
            picker_expiry.add(convertIntoHoursAndDays(jsonArray.getJSONObject(i).getString("credit_expiry")))
            // The row label joins duration, charge and expiry with fixed runs of spaces to line
            // them up as columns in the picker.
            picker_ui_data.add("${picker_duration[i]}            ${picker_charge[i]}            ${picker_expiry[i]}")

        }

        // With one entry the picker range is 0..0, so the user can pick only that single row.
        _binding!!.timePicker.maxValue = picker_ui_data.size -1
        _binding!!.timePicker.displayedValues = picker_ui_data.toTypedArray()


        if(isSet){
            val scheduledTime = prefManager.getPreference("allmatch_schedule_time","")
            val initial = SimpleDateFormat("yyyy-MM-dd")
            val target = SimpleDateFormat("yyyy-MM-dd")
            // Only the part before "T" is parsed, and it is formatted again with the same pattern,
            // so the time of day is dropped from the shown date.
            val formatedDate = target.format(initial.parse(scheduledTime.split("T")[0]))
            _binding!!.alreadyPurchased.setText("You have already purchased this setting.\nYour purchase expires on $formatedDate")
            _binding!!.alreadyPurchased.visibility = View.VISIBLE
        }


        _binding!!.autoRenew.isChecked = prefManager.getPreference("auto_renew",false)



        total_remaining_credits_value = prefManager.getPreference("wallet_balance","0").toFloat()
        setToolbar(activity as MainActivity)


        // Shown through Float.toString, unlike the other labels, so a balance of 12.5 reads "12.5"
        // rather than "12.50".
        _binding!!.totalAvailableCredits.setText(total_remaining_credits_value.toString())
        _binding!!.creditsUsed.setText(picker_charge[0])
        // Example: a balance of 10 and a first charge of "4" shows "6.00".
        _binding!!.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value - picker_charge[0].toDouble()).toString())

        // All three buttons are disabled before popping, which stops a second tap from running
        // another action during the pop.
        setSafeClickListener(_binding!!.cancel){
            _binding!!.submit.isEnabled = false
            _binding!!.cancel.isEnabled = false
            _binding!!.backButton2.isEnabled = false

            activity!!.supportFragmentManager.popBackStack()
        }

        setSafeClickListener(_binding!!.backButton2){
            _binding!!.submit.isEnabled = false
            _binding!!.cancel.isEnabled = false
            _binding!!.backButton2.isEnabled = false
            activity!!.supportFragmentManager.popBackStack()
        }


        // An existing purchase skips this check, so submit is enabled even when the first charge
        // is more than the balance.
        if(picker_charge[0].toDouble() > total_remaining_credits_value && !isSet){
            _binding!!.remainingCredits.setText("0")
        }else{
            _binding!!.submit.isEnabled = true
        }

        setSafeClickListener(_binding!!.submit){
            _binding!!.submit.isEnabled = false
            _binding!!.cancel.isEnabled = false
            _binding!!.backButton2.isEnabled = false

            ProgressDialogUtils.showDialog(activity!!)
            var data = JSONObject()
            data.put("id", prefManager.getPreference("USER_ID"))
            // The charge is taken from the creditsUsed label, so the request sends whatever text
            // that label holds at the moment of the tap.
            data.put("allmatch_delay",_binding!!.creditsUsed.text.toString())
            data.put("auto_renew",_binding!!.autoRenew.isChecked)
            data.put("show_time_exist", "true")
            data.put("kismatconnection", true)

            // The request always sets kismatconnection to true, so the user is told it will be
            // switched on when the stored flag is still false.
            if(!prefManager.getPreference("CHECK_KISMET_CONN",false)){
                CustomToast(
                    context,
                    "Your RealLife will be turned ON",
                    Toast.LENGTH_LONG
                ).show()
            }



            val headers = "Bearer ${prefManager.getPreference<String>("x-auth")}"
            val server = Server("https://prod.service.example/v1/users/saveSettings",
                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)

                        // Status code 5 puts the screen back in a shortfall state and re-enables
                        // the buttons so the user can try again; any other reply is treated as
                        // success.
                        if(jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5){
                            _binding!!.remainingCredits.text = "0"
                            (activity as MainActivity).showNotEnoughCredits()
                            _binding!!.submit.isEnabled = true
                            _binding!!.cancel.isEnabled = true
                            _binding!!.backButton2.isEnabled = true
                        }else {
                            CustomToast(
                                context,
                                "Purchased successfully...",
                                Toast.LENGTH_LONG
                            ).show()

                            // The new MainTabFragment replaces the content frame instead of
                            // popping the stack, and it gets arguments telling it where it came
                            // from.
                            val fragment = MainTabFragment()
                            val bundle = Bundle()
                            bundle.putBoolean("fresh",false)
                            bundle.putString("WHERE", "KISMET")
                            fragment.arguments = bundle

                            (activity as MainActivity).supportFragmentManager
                                    .beginTransaction()
                                    .replace(R.id.id_frame_auth, fragment)
                                    .commit()

                        }
                    }

                    // Replies that arrive as an array are ignored, so the progress dialog stays
                    // open and the buttons stay disabled.
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    override fun onError(errorString: String) {
                        _binding!!.submit.isEnabled = true
                        _binding!!.cancel.isEnabled = true
                        _binding!!.backButton2.isEnabled = true
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(
                            context,
                            "Error While Updating Settings",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, context)
            server.callAPI(headers, data)

        }



        // When an option's charge matches the stored used-credit string, the picker moves to it
        // and shows a charge of 0 with the full balance remaining. Example: stored "10" matching
        // index 2 selects row 2, shows "0" used and a balance of 10 as "10.00".
        for(i in 0.._binding!!.timePicker.displayedValues.size -1){
            if(picker_charge[i] == used_credits){
                _binding!!.timePicker.value = i
                _binding!!.value1.setText("${picker_ui_data[i]}")

                _binding!!.creditsUsed.text = "0"
                _binding!!.remainingCredits.text = decimalFormat.format(total_remaining_credits_value).toString()
            }
        }
        // The summary label is set to the first row after the loop, whatever row the loop
        // selected.
        _binding!!.value1.setText("${picker_ui_data[0]}")

        _binding!!.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->

            _binding!!.value1.setText("${picker_ui_data[newVal]}")

            // This Double shadows the outer used_credits string only inside the listener.
            var used_credits = picker_charge[newVal].toDouble()
            _binding!!.creditsUsed.text = decimalFormat.format(used_credits).toString()

            // Example: with a balance of 10, a charge of "12" shows "0" remaining, while "4"
            // enables submit and shows "6.00". The first branch leaves submit in its current
            // state.
            if (used_credits > total_remaining_credits_value){
                _binding!!.remainingCredits.text = "0"

            }else{
                _binding!!.submit.isEnabled = true
                _binding!!.remainingCredits.text = decimalFormat.format(total_remaining_credits_value -  used_credits).toString()
            }
        }



    }

    /**
     * Turns a minute count into a label using integer division. Under 60 it echoes the input, for
     * example "45 mins". From 60 to 1439 it gives whole hours, for example 150 becomes "2 Hours".
     * From 1440 up it gives whole days, for example 1440 becomes "1 Day" and 4320 becomes "3
     * Days". A null or "null" input gives "0", and a non-integer string throws
     * NumberFormatException from toInt.
     */
    fun convertIntoHoursAndDays(min:String?): String {
        if (min == null || min == "null") {
            return "0"
        }

        val totalMinutes =min!!.toInt()
        if (totalMinutes/60 == 0){
            return "${min} mins"
        }else
        if (totalMinutes/60 < 24){
            return "${totalMinutes/60} Hours"
        }else if (totalMinutes/60 >= 24){
            if (totalMinutes/60/24 == 1){
                return "${totalMinutes/60/24} Day"
            }else{
                return "${totalMinutes/60/24} Days"
            }
        }
        return "0 hour"
    }

    /**
     * Passing null clears every pending message on mHandler, so a reveal still waiting on its 100
     * ms delay never runs after the fragment stops. The activity toolbar is then shown again for
     * whatever screen comes next.
     */
    @SuppressLint("FragmentLiveDataObserve")


    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null)
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<AppBarLayout>(R.id.app_bar)

    }

    /**
     * Hides the toolbar again each time the fragment comes back, because onStop made it visible.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
        (activity as MainActivity).findViewById<AppBarLayout>(R.id.app_bar)
    }

    // Hides the activity toolbar and all of its header items except the header image
    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        activity.findViewById<AppBarLayout>(R.id.app_bar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        // Cancels any animation still attached to chat_menu so it does not keep running while the
        // view is hidden.
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()
    }

}

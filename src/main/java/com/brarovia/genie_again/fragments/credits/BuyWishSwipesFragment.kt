/*
 * Lets the user pick a paid limit on daily swipes and buy it from their credit wallet. The choices
 * come from a JSON array kept in preferences. Each entry is split into three parallel lists
 * (charge, expiry and swipe count) and one display string per entry, which drive a number picker.
 * Picker changes recompute the credits used and the credits left against the stored wallet
 * balance. Submit sends the chosen charge and the auto-renew flag to the server, then saves the
 * returned user and moves to the main tab. Cancel and back return either to the main tab or to the
 * wish settings screen, depending on the "where" argument.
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
 * The no-argument constructor lets the fragment manager recreate the screen; in that case
 * myTabFragment stays null.
 */
class BuyWishSwipesFragment()
    : Fragment() {

    private var _binding: FragmentBuyWishSwipesBinding? = null
    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    /**
     * Set only when the showcase reveal is scheduled, so onStop can drop the pending reveal if the
     * screen stops within the delay.
     */
    private var mHandler: Handler? = null
    /**
     * Parsed from the "wallet_balance" preference string in onViewCreated; a non-numeric value
     * makes toFloat throw.
     */
    var total_remaining_credits_value: Float = 0f
    /**
     * Always prints at least one integer digit and exactly two decimals, so 0.5 becomes "0.50" and
     * 7 becomes "7.00".
     */
    val decimalFormat = DecimalFormat("#0.00")
    var setting_name = "hazy"
    /**
     * The four lists are parallel: index i in each one describes the same option, and that i is
     * also the picker value.
     */
    var picker_charge = ArrayList<String>()
    var picker_duration = ArrayList<String>()
    var picker_expiry = ArrayList<String>()
    var picker_ui_data = ArrayList<String>()

    var myTabFragment: CreditTabFragment? = null

    constructor(tabFragment: CreditTabFragment) : this() {

        this.myTabFragment = tabFragment

    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBuyWishSwipesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        (activity as MainActivity).sendEvents("buy_swipes_clicked_android")
        binding.timePicker.minValue = 0

        // The reveal is posted 100 ms later on the main looper rather than run at once.
        if(prefManager.getPreference("CREDITS_SHOWCASE", false)) {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed({
                CircularReveal().animate(
                        context,
                        false,
                        binding.layoutMain,
                        binding.layoutContent,
                        binding.innerLayout.root,
                        3000
                )
            }, 100)
        }

        binding.autoRenew.isChecked=prefManager.getPreference("max_swipes_auto_renew", false)


        binding.llGuidelines.setSafeClickListener {
            val wishSettingsGuidelinesDialog = WishSettingsGuidelinesDialog()
            val bundle = Bundle()
            bundle.putInt("current_pos", 1)
            wishSettingsGuidelinesDialog.arguments = bundle
            wishSettingsGuidelinesDialog.show(activity!!.supportFragmentManager, "")
        }



        // Falls back to an empty JSON array. The code below then expects at least one entry,
        // because picker_charge.get(0) is read unconditionally.
        val min_swipes = prefManager.getPreference("max_swipes_in_a_day", "[]")
        prefManager.getPreference("max_swipes_in_a_day_credit", "0")
        var sdf = SimpleDateFormat("ddMMMyyyy")
        sdf.timeZone = TimeZone.getDefault()

        val newMinSwipeArray = JSONArray(min_swipes)

        for(j in 0..newMinSwipeArray.length()-1){

            // JSONObject.getString turns a JSON null into the text "null", which is why the check
            // below compares against that string.
            var value = newMinSwipeArray.getJSONObject(j).getString("credit_value")

            if(value.equals("null", true)){
                value = "Unlimited"
            }

            picker_duration.add(value)
            // Expiry minutes become a readable label, for example "90" becomes "1 Hours  ".
            picker_expiry.add(convertIntoHoursAndDays(newMinSwipeArray.getJSONObject(j).getString("credit_expiry")))
            picker_charge.add(newMinSwipeArray.getJSONObject(j).getString("credit_required"))


            // Fixed runs of spaces line the three values up as columns inside the picker row:
            // charge, then expiry, then count.
            picker_ui_data.add(picker_charge.get(j)+"               "+picker_expiry.get(j)+"          "+picker_duration.get(j))

        }
        // Indices run from 0 to size-1, so a picker value can be used directly as an index into
        // the parallel lists.
        binding.timePicker.maxValue = picker_ui_data.size-1
        binding.timePicker.displayedValues = picker_ui_data.toTypedArray()


        total_remaining_credits_value = (prefManager.getPreference("wallet_balance", "0")).toFloat()


        setToolbar(activity as MainActivity)





        binding.totalAvailableCredits.setText(total_remaining_credits_value.toString())
        // The picker starts at index 0, so the first option's charge seeds the summary. A
        // "Default" charge counts as zero credits.
        var credits_used = picker_charge.get(0)
        val credits_used_value = if (credits_used == "Default") 0.0 else credits_used.toDouble()
        binding.creditsUsed.setText(credits_used)
        // For example, a balance of 12.5 with a charge of "5" shows "7.50". The figure can go
        // negative here; the affordability check further down overwrites it with "0".
        binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value - credits_used_value).toString())



        // All three buttons are disabled first, so repeated taps cannot queue several fragment
        // replacements.
        binding.cancel.setSafeClickListener {
            binding.submit.setEnabled(false)
            binding.cancel.setEnabled(false)
            binding.backButton2.setEnabled(false)
            // Only an exact, case-sensitive "where" value of "wish" goes back to the main tab; any
            // other value, or no arguments at all, opens the wish settings screen.
            if (arguments != null) {
                if (arguments!!.containsKey("where")) {
                    if (arguments!!.getString("where")
                            .equals("wish", ignoreCase = false)
                    ) {
                        activity!!.supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, MainTabFragment())
                                .commit()
                        return@setSafeClickListener
                    }
                }
            }
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, WishSettingsFragment()).commit()
        }

        // Uses the same routing as cancel, but leaves the buttons enabled.
        binding.backButton2.setSafeClickListener {
            if (arguments != null) {
                if (arguments!!.containsKey("where")) {
                    if (arguments!!.getString("where")
                            .equals("wish", ignoreCase = false)
                    ) {
                        activity!!.supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, MainTabFragment())
                                .commit()
                        return@setSafeClickListener
                    }
                }
            }
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, WishSettingsFragment()).commit()
        }

        // The buttons stay disabled until the server answers; only the not-enough-credits and
        // error paths turn them back on.
        binding.submit.setSafeClickListener {
            binding.submit.setEnabled(false)
            binding.cancel.setEnabled(false)
            binding.backButton2.setEnabled(false)

            ProgressDialogUtils.showDialog(activity!!)
            val token = "Bearer " + prefManager.getPreference("x-auth")
            val bodyParam = JSONObject()
            bodyParam.put("max_swipes_auto_renew", binding.autoRenew.isChecked)
            bodyParam.put("id", prefManager.getPreference("USER_ID"))

            // The picker value picks the matching charge from the parallel list, trimmed of
            // surrounding spaces.
            bodyParam.put("max_swipes_in_a_day_credit", picker_charge.get(binding.timePicker.value).trim())
            bodyParam.put("max_swipes_in_wish", true)
            val server = Server(
                "https://api.dating-app.example/v1/users/saveSettings",
                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)
                        // The reply can arrive after the view is destroyed. Touching binding then
                        // would throw, so the callback stops once the progress dialog is
                        // dismissed.
                        if (_binding == null) return
                        // Status code 5 is handled as an insufficient balance: the remaining
                        // credits show "0" and the activity's not-enough-credits prompt is shown.
                        if(jsonObject.has("status_code") && jsonObject.getInt("status_code") ==5){
                            binding.remainingCredits.setText("0")
                            (activity as MainActivity).showNotEnoughCredits()
                            binding.submit.setEnabled(true)
                            binding.cancel.setEnabled(true)
                            binding.backButton2.setEnabled(true)
                        }else {
                            // The stored user data is refreshed from the reply before moving on. A
                            // reply without "user" and without status 5 leaves the buttons
                            // disabled and the dialog dismissed.
                            if (jsonObject.has("user") ) {
                                (activity as MainActivity).saveUserDataInSharedPref(
                                    jsonObject.getJSONObject("user"),
                                    true
                                )
                                CustomToast(context!!, "Purchased Successfully...", Toast.LENGTH_SHORT).show()
                                var mainTabFragment = MainTabFragment()

                                mainTabFragment.arguments = Bundle()

                                (activity as MainActivity).supportFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.id_frame_auth,
                                        mainTabFragment
                                    ).commit()
                            }
                        }
                    }

                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                        if (_binding == null) return
                        binding.submit.setEnabled(true)
                        binding.cancel.setEnabled(true)
                        binding.backButton2.setEnabled(true)
                        CustomToast(
                            context,
                            "Error From Server, Try again later",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                activity
            )
            server.callAPI(token, bodyParam)
        }


        // Submit is enabled only when the first option is affordable; otherwise the remaining
        // credits show "0".
        if((credits_used_value) > total_remaining_credits_value){
            binding.remainingCredits.setText("0")
        }else{
            binding.submit.setEnabled(true)

        }


        binding.value1.setText(picker_ui_data.get(0))
        // Each change recomputes the summary from the new index alone. The first line shows the
        // chosen row text, and the charge is shown formatted, unlike the raw text set at start-up.
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.value1.text = picker_ui_data.get(newVal)

            val credits_needed = if (picker_charge.get(newVal) == "Default"){
                0.0
            }else picker_charge.get(newVal).toDouble()


            binding.creditsUsed.setText(decimalFormat.format(credits_needed).toString())



            // For example, a balance of 10 with a charge of 12 shows "0" remaining. A charge of 4
            // enables submit and shows "6.00".
            if(credits_needed > total_remaining_credits_value){
                binding.remainingCredits.setText("0")
            }else {
                binding.submit.setEnabled(true)
                binding.remainingCredits.setText(decimalFormat.format(total_remaining_credits_value - credits_needed).toString())
            }
        }


    }



    /**
     * Turns a minute count, given as text, into a label. A null or the text "null" gives "All  "
     * and "0" gives "0 (Default)". Under 60 stays in minutes ("45 mins"). Under 24 hours uses
     * whole hours with integer division ("150" gives "2 Hours  "). Anything longer uses whole days
     * ("1500" is 25 hours, giving "1 Day  "; "2880" gives "2 Days  "). Non-numeric text other than
     * "null" makes toInt throw.
     */
    fun convertIntoHoursAndDays(min: String?): String {
        if (min == null || min == "null") {
            return "All  "
        } else if (min == "0") {
            return "0 (Default)"
        } else {
             if(min.toInt() <  60){
                return "$min mins"
            }else{
                 val hr = min.toInt()/60

                 if(hr < 24){
                     return "${hr} Hours  "
                 }else if (hr >= 24){
                     val day = hr/24
                     return (if(day == 1) {
                         "$day Day  "
                     } else {
                         "$day Days  "
                     })
                 }
             }


        }
        return "0 hour"    }

    /**
     * Cancels any pending showcase reveal and shows the shared toolbar again, which onResume
     * hides.
     */
    override fun onStop() {
        super.onStop()
        if(mHandler != null){
            mHandler!!.removeCallbacksAndMessages(null)
        }
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility =
                View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.app_bar)

    }

    /**
     * The activity toolbar is hidden while this screen is in front; the null check allows for a
     * layout without it.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.visibility = View.GONE
        }
        val appBarLayout = (activity as MainActivity).findViewById<View>(R.id.app_bar)
    }


    /**
     * Hides the title and every action icon on the shared toolbar, leaving only the header image,
     * and cancels any animation still running on the chat menu icon.
     */
    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility =
                View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility =
                View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility =
                View.GONE
        toolbar.findViewById<ImageView>(R.id.sort_by).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.filter).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility =
                View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility =
                View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility =
                View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility =
                View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility =
                View.GONE

        val animation = toolbar.findViewById<ImageView>(R.id.chat_menu).animation
        animation?.cancel()
    }



}

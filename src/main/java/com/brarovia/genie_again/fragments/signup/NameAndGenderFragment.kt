/*
 * Collects a signing-up user's name, age, own gender and default "show me" gender, then posts them
 * to the backend and moves to FillProfileDetailFragment. The click listeners set in onViewCreated
 * write the shared fields gender, showMe, mdob and genderSelected, and the next handler reads them
 * to build the request body. Age comes from a DatePicker panel that the dob field opens and
 * closes: getAge and convertTime turn the picked date into years. The binding exists only between
 * onCreateView and onDestroyView. On a successful response, fields from it are stored in
 * PrefManager before the fragment is replaced.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNameAndGenderBinding

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

class NameAndGenderFragment : Fragment() {

    private var _binding: FragmentNameAndGenderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * True while the date picker panel is shown; the dob click flips it and the done button resets
     * it to false.
     */
    private var flag_date_picker = false
    /**
     * onStart reads this flag; it re-applies the immersive flags once and then clears it.
     */
    var fromBG = false
    /**
     * Set by any of the three gender rows and never cleared; the next button refuses to submit
     * while it is false.
     */
    var genderSelected = false
    lateinit var prefManager: PrefManager
    /**
     * Holds "Male", "Female" or "Other", depending on which row was tapped last.
     */
    var gender = ""
    /**
     * Holds "male", "Female" or "All", and is empty until a choice is made; picking an own gender
     * also sets it, through setSelectedShowMeIcon.
     */
    var showMe=""
    /**
     * Written only when the picker date changes, as year-month-day without zero padding (e.g.
     * 2000-3-7); it stays empty if the picker is never moved.
     */
    var mdob = ""
    // Keeps only letters and space characters in the name
    var inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source is SpannableStringBuilder) {
            // The builder is edited in place from the end backwards, so each deletion leaves the
            // indices still to be visited unchanged; for example "a1b" becomes "ab".
            var i = end - 1;
            while (i >= start) {
                val c = source[i]

                if (!Character.isLetter(c) && !Character.isSpaceChar(c)) {
                    source.delete(i, i + 1)
                }
                i--
            }
            // Returning the edited source makes it the replacement text for this edit.
            return@InputFilter source
        } else {
            // Other sources are copied with only the allowed characters, and a new string is
            // always returned, even when nothing was dropped.
            val filtered = StringBuilder()
            var i = start
            while (i < end) {
                val c = source[i]

                if (Character.isLetter(c) || Character.isSpaceChar(c)) {
                    filtered.append(c)
                }
                i++
            }
            return@InputFilter filtered.toString()
        }
    };

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no view after its view is destroyed.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNameAndGenderBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onStart() {
        super.onStart()
        if (fromBG) {
            // activity!! throws if the fragment is no longer attached when onStart runs.
            toggleUiFlags(activity!!)
            fromBG = false
        }
    }

    fun toggleUiFlags(activity: Activity) {
        // From API 30 on, the method returns without touching the window; only older versions get
        // the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }
        val decorView: View = activity.window.decorView
        // Sticky immersive mode: navigation and status bars hidden
        val newUiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        decorView.systemUiVisibility = newUiOptions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)

        // Clears the stored MTURK_HITID every time this view is created.
        prefManager.savePreference("MTURK_HITID","")

        // Prefills the name from a previous session when one was stored.
        if (!(prefManager.getPreference("name", "") as String).equals("")){
            binding.name.setText(prefManager.getPreference("name", ""))
        }

        // The filter runs before the text watcher, so the length check only sees letters and
        // spaces.
        binding.name.setFilters(arrayOf(inputFilter))
        // Last name text that passed the length check; it is restored when an edit goes past the
        // limit.
        var validChars : String = "";
        val firebase = FirebaseAnalytics.getInstance(requireActivity())
        firebase.logEvent("selfie_check_complete", null)
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The limit counts trimmed length, so outer spaces are free. Typing a 36th letter
                // reverts to the previous 35; that setText fires this method again with the
                // accepted text, which takes the else branch.
                if(35 - binding.name.text.toString().trim().length < 0){
                    binding.name.setText(validChars)
                    binding.name.setSelection(validChars.length)
                    CustomToast(context, "You can enter max 35 chars...", Toast.LENGTH_LONG).show()
                }else{
                    validChars = binding.name.text.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        if (!(prefManager.getPreference("gender", "") as String).equals("")) {
        }

        binding.dob.setSafeClickListener{
            Utils.hideKeyboard(activity)
            // The same click either closes an open picker or opens a closed one.
            if (flag_date_picker){
                flag_date_picker = false
                binding.datePickerMasterLL?.visibility = View.GONE
                binding.idAgeDatePicker?.visibility = View.GONE
                binding.imgUpDown?.setImageDrawable(activity!!.resources.getDrawable(R.drawable.down_arrow_ccp))
            }else{//open date picker
                binding.idAgeDatePicker?.visibility = View.VISIBLE
                binding.datePickerMasterLL?.visibility = View.VISIBLE
                binding.imgUpDown.setImageDrawable(activity!!.resources.getDrawable(R.drawable.ccp_up_arrow))
                flag_date_picker = true
            }

            // Every open re-initialises the picker to today's date and listener.
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            binding.idAgeDatePicker?.init(year, month, day, object : DatePicker.OnDateChangedListener{
                override fun onDateChanged(view: DatePicker?, yearOn: Int, monthofYear: Int, dayOfMonth: Int) {

                    // DatePicker months are zero-based, hence +1.
                    mdob = "$yearOn-${monthofYear+1}-$dayOfMonth"

                    // The dob field shows the computed age, not the date; for example, picking 15
                    // Jun 2000 on 14 Jun 2024 shows 23.
                    binding.dob.text = (getAge(convertTime("${monthofYear+1}/$dayOfMonth/$yearOn"))).toString()
                }
            })
            // Stops the picker from selecting dates after today.
            binding.idAgeDatePicker?.maxDate = calendar.timeInMillis
        }

        // Closes the picker panel and resets the arrow and the flag, whatever state it was in.
        binding.done.setSafeClickListener{
            binding.imgUpDown?.setImageDrawable(activity!!.resources.getDrawable(R.drawable.down_arrow_ccp))
            flag_date_picker = false
            binding.datePickerMasterLL?.visibility = View.GONE
            binding.idAgeDatePicker?.visibility = View.GONE
        }

        // Choosing Male also defaults showMe to Female, through maleSelected.
        binding.llMale.setSafeClickListener{
            genderSelected = true
            gender = "Male"
            maleSelected()
            Utils.hideKeyboard(activity)
        }

        binding.llFemale.setSafeClickListener{
            genderSelected = true
            gender = "Female"
            Utils.hideKeyboard(activity)
            femaleSelected()
        }

        // "Other" is mapped to the All show-me choice in allSelected.
        binding.llOthers.setSafeClickListener{
            genderSelected = true
            gender = "Other"
            Utils.hideKeyboard(activity)
            allSelected()
        }

        // Each show-me row records the choice, highlights it and then shows the caution dialog.
        binding.llShowmeMale.setSafeClickListener{
            showMe = "male"
            setSelectedShowMeIcon(showMe)
            showMeSelectionAlert()
        }
        binding.llShowmeFemale.setSafeClickListener {
            showMe = "Female"
            setSelectedShowMeIcon(showMe)
            showMeSelectionAlert()
        }
        binding.llAll.setSafeClickListener {
            showMe = "All"
            setSelectedShowMeIcon(showMe)
            showMeSelectionAlert()
        }
        binding.llShowmeInfo.setSafeClickListener {
            showMeSelectionAlert()
        }

        // Checks run in order: name, age present, age at least 18, gender chosen. The blank check
        // comes first so toInt never runs on empty text.
        binding.next.setSafeClickListener{

            if (binding.name.text.toString().isBlank() || binding.name.text.toString().trim().equals("")) {
                CustomToast(activity, "Enter Name...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }

            if (binding.dob.text.toString().isBlank() || binding.dob.text.toString().trim().equals("")) {
                CustomToast(activity, "Please enter age...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }

            if (binding.dob.text.toString().toInt() < 18) {
                CustomToast(activity, "Minimum age should be 18...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }

            if (!genderSelected) {
                CustomToast(activity, "Choose your Gender First...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }

            // The stored x-auth token is sent as a Bearer authorization value.
            val token = "Bearer " + prefManager.getPreference("x-auth")
            val json = JSONObject()
            json.put("userId", prefManager.getPreference("USER_ID", ""))
            json.put("name", binding.name.text.toString().trim())
            json.put("dob", mdob)
            // Age goes as the string shown in the dob field, next to the raw mdob date.
            json.put("age", binding.dob.text.toString())
            json.put("gender", gender)
            json.put("showme_default", showMe)
            json.put("display_name_as", "Full Name")

            ProgressDialogUtils.showDialog(activity!!)

            // Server posts the JSON body with the token and reports back through the listener
            // below; the progress dialog is shown before the call and dismissed in both callbacks.
            Server(
                "https://prod.app-backend.example/v1/users/saveConstantUserInfo",
                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        // If the fragment has been detached when the reply arrives, nothing
                        // further is done.
                        val act = activity ?: return
                        ProgressDialogUtils.dismissDialog(act)
                        (act as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                        prefManager.savePreference("FRAG_CODE", 8)
                        prefManager.savePreference("insta_user_id", "")

                        if (jsonObject.has("minimum_image_message")){
                            prefManager.savePreference("MIN_IMAGE_MSG", jsonObject.getString("minimum_image_message"))
                        }

                        // Resets these three stored statuses for the new profile.
                        prefManager.savePreference("MTURK_STATUS", "")
                        prefManager.savePreference("AI_STATUS", "")
                        prefManager.savePreference("MANUAL_IMAGE", "")

                        if (jsonObject.has("edit_profile_checks")) {
                            val editProfileChecks: String = jsonObject.getString("edit_profile_checks")
                            prefManager.savePreference("EDIT_PROFILE_CHECKS", editProfileChecks)
                        }

                        if (jsonObject.has("profile_completed_percentage")) {
                            val profile_completed_percentage: String = jsonObject.getString("profile_completed_percentage")
                            prefManager.savePreference("PROFILE_COMPLETED_PERCENTAGE", profile_completed_percentage)
                        }

                        val fillProfileDetailFragment = FillProfileDetailFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("show_step_four", true)
                        // The STEP argument is passed on as "4" only when this fragment itself
                        // received STEP.
                        if (arguments != null) {
                            if (requireArguments().containsKey("STEP")) {
                                bundle.putString("STEP", "4")
                            }
                        }
                        fillProfileDetailFragment.setArguments(bundle)

                        // commitAllowingStateLoss lets the replace happen even after the activity
                        // has saved its state, at the risk of the transaction being lost on
                        // restore.
                        requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.id_frame_auth, fillProfileDetailFragment)
                            .commitAllowingStateLoss()
                    }

                    // Array responses are ignored for this call.
                    override fun onResponse(jsonArray: JSONArray) {}
                    override fun onError(errorString: String) {
                        val act = activity ?: return
                        ProgressDialogUtils.dismissDialog(act)
                        CustomToast(
                            act,
                            "Something went wrong, try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                context
            )
                .callAPI(token, json)
        }

    }

    /**
     * Takes the year difference and subtracts one if this year's birthday has not come yet; for
     * example, today 10 Mar 2024 with a birth date of 11 Mar 2000 gives 24 - 1 = 23.
     */
    private fun getAge(dob: Calendar): Int {
        val today: Calendar = Calendar.getInstance()
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        if (today[Calendar.MONTH] < dob[Calendar.MONTH]) {
            age--
        } else if (today[Calendar.MONTH] == dob[Calendar.MONTH]
            && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH]
        ) {
            age--
        }
        return age
    }

    /**
     * Parses M/d/yyyy text, formats it as dd-MM-yyyy and parses that back, leaving the calendar at
     * midnight of that day; e.g. "3/7/2000" becomes 07-03-2000. On a ParseException the calendar
     * keeps the current time, so getAge returns 0.
     */
    private fun convertTime(dateTime: String): Calendar {
        val inputPattern = "MM/dd/yyyy"
        val outputPattern = "dd-MM-yyyy"
        val inputFormat: SimpleDateFormat = SimpleDateFormat(inputPattern)
        val outputFormat: SimpleDateFormat = SimpleDateFormat(outputPattern)

        val cal: Calendar = Calendar.getInstance()
        val date: Date
        var pickedTime = ""
        try {
            date = inputFormat.parse(dateTime)
            pickedTime = outputFormat.format(date)
            cal.time = outputFormat.parse(pickedTime)
        } catch (ex: ParseException) {
        }
        return cal
    }

    /**
     * Always shows the male show-me image as selected and the other two as unselected, whatever
     * images are passed in.
     */
    fun changeBackground(img1: ImageView, img2: ImageView, img3: ImageView) {
        img1.setImageDrawable(resources.getDrawable(R.drawable.showme_male_selected))
        img2.setImageDrawable(resources.getDrawable(R.drawable.showme_female_unselected))
        img3.setImageDrawable(resources.getDrawable(R.drawable.showme_all_unselected))
    }

    /**
     * Full alpha marks the chosen own-gender icon and half alpha the others; a Male user is
     * defaulted to showing Female.
     */
    fun maleSelected() {
        setSelectedShowMeIcon("Female")
        binding.img1.setAlpha(1f)
        binding.img2.setAlpha(0.5f)
        binding.img3.setAlpha(0.5f)
    }

    fun femaleSelected() {
        setSelectedShowMeIcon("Male")
        binding.img1.setAlpha(0.5f)
        binding.img2.setAlpha(1f)
        binding.img3.setAlpha(0.5f)
    }

    fun allSelected() {
        setSelectedShowMeIcon("others")
        binding.img1.setAlpha(0.5f)
        binding.img2.setAlpha(0.5f)
        binding.img3.setAlpha(1f)
    }

    /**
     * Matching ignores case, and showMe is normalised to "male", "Female" or "All"; any other
     * string changes neither showMe nor the icons.
     */
    fun setSelectedShowMeIcon(selectedShowMeIcon:String){
        Utils.hideKeyboard(activity)
        if(selectedShowMeIcon.equals("male",true)){
            showMe = "male"
            binding.img4.setAlpha(1f)
            binding.img5.setAlpha(0.5f)
            binding.img6.setAlpha(0.5f)
        }else if(selectedShowMeIcon.equals("female",true)){
            showMe = "Female"
            binding.img4.setAlpha(0.5f)
            binding.img5.setAlpha(1f)
            binding.img6.setAlpha(0.5f)
        }else if(selectedShowMeIcon.equals("all",true)||selectedShowMeIcon.equals("others",true)){
            showMe = "All"
            binding.img4.setAlpha(0.5f)
            binding.img5.setAlpha(0.5f)
            binding.img6.setAlpha(1f)
        }
    }

    /**
     * Shows the caution dialog through the activity's fragment manager with an empty tag, each
     * time one of the show-me rows or the info row is tapped.
     */
    fun showMeSelectionAlert(){
        Utils.hideKeyboard(activity)
        val alert = AlertDialogWithWhiteBackground(null)
        val bundle = Bundle()
        bundle.putString("message","Please select default 'Show me' gender carefully.")
        alert.arguments = bundle
        alert.show(activity!!.supportFragmentManager,"")
    }
}

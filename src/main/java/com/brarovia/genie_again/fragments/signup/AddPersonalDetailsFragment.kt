/*
 * Shows and edits a user's personal profile answers, saving each change at once to PrefManager
 * under "selected_*" keys (height goes under "height"). Picker dialogs receive this fragment as
 * their GetSelected callback; each callback updates the matching field, writes the value and calls
 * calculateProgress. calculateProgress forwards to the FillProfileDetailFragment found in
 * id_frame_auth so that page can rescore. Chip groups are built from option lists stored as JSON
 * string arrays in preferences. Tapping a chip toggles its category's saved value. prefManager is
 * assigned in onViewCreated, so every callback and listener depends on that having run first.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentAddPersonalDetailsBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.EthnicityFragment
import com.brarovia.genie_again.fragments.dialogs.HeightDialogView
import com.brarovia.genie_again.fragments.dialogs.OriginCountryFragment
import com.brarovia.genie_again.fragments.dialogs.ReligionFragment
import com.brarovia.genie_again.fragments.dialogs.SexOrientationFragment
import com.brarovia.genie_again.fragments.dialogs.StarSignFragment
import com.brarovia.genie_again.fragments.dialogs.UndrestandDoesntMatterInEthnicity
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.util.Arrays
import org.json.JSONArray

/**
 * The suppression covers the click listener in setItemInFlexBoxLayout, whose local `tag` shadows
 * the parameter of the same name; the GetSelected interface lets the dialogs opened here report
 * back by being handed `this`.
 */
@Suppress("NAME_SHADOWING")
class AddPersonalDetailsFragment : Fragment(), GetSelected {

    /**
     * Holds the view binding from onCreateView; it stays null until the view is inflated.
     */
    private var _binding: FragmentAddPersonalDetailsBinding? = null
    /**
     * Non-null accessor that throws if used while _binding is null, so view work must happen
     * between onCreateView and the view's teardown.
     */
    private val binding get() = _binding!!

    var profilePercentage: Int = 0
    private lateinit var prefManager: PrefManager
    var profileCompletenessScore: Int = 0
    var sexualOrientation: ArrayList<String>?=null

    /**
     * The pickers display these arrays, but a picker's value is an index: index 0 shows "1", so
     * feet index 4 is "5" and inch index 2 is "3".
     */
    val arrFeet = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
    val arrInch = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11")

    /**
     * Each of these holds the text of the chip last tapped in its category; the saved preference,
     * not this field, decides whether a tap selects or clears.
     */
    var edu = ""
    var drinking = ""
    var smoking = ""
    var pets = ""
    var lookingfor = ""
    var kids = ""
    var politics = ""
    var exercise = ""
    var relationship_status = ""
    var kids_status = ""
    var ethincity = ""


    /**
     * Dialog callback for a chosen religion: shows it, saves it under "selected_religion" and asks
     * the host page to rescore.
     */
    override fun selectedReligion(religion: String) {
        binding.etReligion.setText(religion)
        prefManager.savePreference("selected_religion", religion)
        calculateProgress()
    }

    /**
     * Clears the field and the saved value whatever string is passed, then rescores.
     */
    override fun updatedReligion(religion: String) {
        binding.etReligion.setText("")
        prefManager.savePreference("selected_religion", "")
        calculateProgress()
    }

    /**
     * Shows the chosen ethnicity and saves it under "selected_ethnicity" before rescoring.
     */
    override fun selectedEthnicity(ethnicity: String) {
        binding.etEthnicity.setText(ethnicity)
        prefManager.savePreference("selected_ethnicity", ethnicity)
        calculateProgress()
    }

    override fun selectedEthnicity(ethnicityList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    /**
     * Clears the ethnicity field and its saved value regardless of the argument.
     */
    override fun updatedEthnicity(ethnicity: String) {
        binding.etEthnicity.setText("")
        prefManager.savePreference("selected_ethnicity", "")
        calculateProgress()
    }

    override fun updatedEthnicity(ethnicityList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a comma-separated list in the field: the first pick is set as is, and later picks are
     * appended only if the current text does not already contain them (a substring test on the
     * whole text).
     */
    override fun selectedSexOrientation(orientation: String) {
        if (binding.etSexualOrientation.text.isNullOrEmpty()) {
            binding.etSexualOrientation.setText("${orientation}")
        }else{
            if (!binding.etSexualOrientation.text.toString().contains(orientation)){
                binding.etSexualOrientation.setText("${binding.etSexualOrientation.text.toString()},${orientation}")
            }
        }
        // The field text is split on commas and stored as a JSON array, e.g. "A,B" becomes
        // ["A","B"]; onViewCreated strips brackets and quotes to get "A,B" back for display.
        val userName = binding.etSexualOrientation.text.toString()
        val myList: List<String> = userName.split(",")
        var userHobbies: List<String> = ArrayList<String>()
        userHobbies = Arrays.asList(myList.toString())
        val mJsonArray = JSONArray(myList).toString()
        var str = mJsonArray
        prefManager.savePreference("selected_orientation", str)
        calculateProgress()

    }

    /**
     * Replaces the whole field with the string the dialog sends, then stores it as a JSON array in
     * the same way as selectedSexOrientation.
     */
    override fun updatedSexOrientation(orientation: String) {
        binding.etSexualOrientation.setText("$orientation")
        val userName = binding.etSexualOrientation.text.toString()

        val myList: List<String> = userName.split(",")
        var userHobbies: List<String> = ArrayList<String>()
        userHobbies = Arrays.asList(myList.toString())
        val mJsonArray = JSONArray(myList).toString()


        var str = mJsonArray
        prefManager.savePreference("selected_orientation", str)
        calculateProgress()
    }

    /**
     * Shows the chosen star sign, saves it under "selected_star" and rescores.
     */
    override fun selectedStar(star: String) {

        binding.etStar?.setText(star)
        prefManager.savePreference("selected_star", star)
        calculateProgress()
    }

    /**
     * Clears the star sign field and its saved value regardless of the argument.
     */
    override fun updatedStar(star: String) {
        binding.etStar.setText("")
        prefManager.savePreference("selected_star", "")
        calculateProgress()
    }

    /**
     * Joins the country names with ", " for display, and prefixes "+" to any code that lacks it,
     * so "44" becomes "+44". Because the list items themselves are changed, the JSON that Gson
     * saves holds the prefixed codes that the country click handler later strips again.
     */
    override fun selectedCountry(countryList: ArrayList<SelectedCountry>) {
        var countryListString = ""

        for (country in countryList) {
            if (countryListString == "") {
                countryListString = country.country_name
            } else {
                countryListString = countryListString + ", " + country.country_name
            }

            var country_code = country.country_code
            if (!country_code.contains("+")) {

                country.country_code = "+" + country.country_code
            }
        }
        binding.etCountry.setText(countryListString)

        //Save String
        var countryListJsonString = Gson().toJson(countryList)

        prefManager.savePreference("selected_country", countryListJsonString)
        calculateProgress()
    }
    
    /**
     * Same joining, "+" prefixing and saving under "selected_country" as selectedCountry, applied
     * to the list the dialog sends after an edit.
     */
    override fun updatedCountry(countryList: ArrayList<SelectedCountry>) {
        var countryListString = ""

        for (country in countryList) {
            if (countryListString == "") {
                countryListString = country.country_name
            } else {
                countryListString = countryListString + ", " + country.country_name
            }

            var country_code = country.country_code
            if (!country_code.contains("+")) {

                country.country_code = "+" + country.country_code
            }
        }
        binding.etCountry.setText(countryListString)

        //Save String
        var countryListJsonString = Gson().toJson(countryList)

        prefManager.savePreference("selected_country", countryListJsonString)
        calculateProgress()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddPersonalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any dialog callback or chip tap, since each of them reads or writes
        // through prefManager.
        prefManager = PrefManager.getInstance(context)

        // Back leaves this page by popping the activity's fragment back stack.
        binding.back.setSafeClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Shows the saved height only when it is non-blank, so the layout's default text stays for
        // new users.
        val height = prefManager.getPreference("height", "")
        if (height?.isNotBlank() == true) {
            binding.heightTv.text = height
        }

        //open height dialog
        binding.heightTv.setSafeClickListener {
            // Under "Add more" this page fills R.id.id_frame_auth itself: no Edit profile page to rescore.
            val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.id_frame_auth) as? FillProfileDetailFragment
            // The dialog writes into heightTv directly and receives the host page, which can be
            // null when that frame holds some other fragment.
            val bottomSheet = HeightDialogView(binding.heightTv, fragment)
            // Not cancelable, so it can only be closed through the dialog's own controls.
            bottomSheet.isCancelable = false
            bottomSheet.show(requireActivity().supportFragmentManager, "")
        }

        // Max index is size minus one: 8 for feet and 10 for inches, matching the displayed
        // arrays.
        binding.feetPicker.maxValue = arrFeet.size - 1
        binding.inchPicker.maxValue = arrInch.size - 1
        binding.feetPicker.displayedValues = arrFeet
        binding.inchPicker.displayedValues = arrInch
        // Builds the height text from the new feet index and the inch picker's current index,
        // zero-padding single-digit inches: feet index 4 and inch index 2 give "5' 03''", which is
        // then saved under "height".
        binding.feetPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            var inch = arrInch[binding.inchPicker.value]
            if (inch.length == 1) {
                inch = "0$inch"
            }
            binding.heightTv.text = "${arrFeet[newVal]}' $inch''"
            prefManager.savePreference("height", binding.heightTv.text.toString())
        }
        // Mirrors the feet listener with the roles swapped; after the change, inchPicker.value
        // already equals newVal.
        binding.inchPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            var inch = arrInch[binding.inchPicker.value]
            if (inch.length == 1) {
                inch = "0$inch"
            }
            binding.heightTv.text = "${arrFeet[binding.feetPicker.value]}' $inch''"
            prefManager.savePreference("height", binding.heightTv.text.toString())
        }
        // Done only hides the inline picker containers, because each value change has already been
        // saved.
        binding.done.setSafeClickListener {
            binding.datePickerMasterLL.visibility = View.GONE
            binding.pickerView.visibility = View.GONE
        }

        // The fields are filled before any listeners are attached, so restoring them does not
        // trigger saves.
        binding.etReligion.setText(prefManager.getPreference("selected_religion",""))
        // The orientation is stored as a JSON array, so brackets and quotes are stripped to give
        // back the comma list.
        binding.etSexualOrientation.setText(prefManager.getPreference("selected_orientation","").replace("[","").replace("]","").replace("\"",""))
        binding.etStar.setText(prefManager.getPreference("selected_star",""))
        binding.etEthnicity.setText(prefManager.getPreference("selected_ethnicity",""))


        // Country Preference
        var countryListJsonString = prefManager.getPreference("selected_country","[]")
        // A TypeToken is needed because Gson cannot infer a generic list's element type; the "[]"
        // default yields an empty list.
        val arrayTutorialType = object : TypeToken<ArrayList<SelectedCountry>>() {}.type
        val countryList = Gson().fromJson<Any>(countryListJsonString, arrayTutorialType) as ArrayList<SelectedCountry>

        var countryListString = ""

        // Joins the saved country names with ", ", the same format the country callbacks use.
        for (country in countryList) {
            if (countryListString == "") {
                countryListString = country.country_name
            } else {
                countryListString = countryListString + ", " + country.country_name
            }
        }

        binding.etCountry.setText(countryListString)

        // Restored before the watcher is added, so setting the saved text does not save it again.
        binding.etLivesin.setText(prefManager.getPreference("selected_lives_in",""))
        // Every keystroke saves the lives-in text and rescores.
        binding.etLivesin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                prefManager.savePreference("selected_lives_in", s.toString())
                calculateProgress()
                // The equality check shows the toast only at the moment the text reaches exactly
                // 100 characters, not on every keystroke beyond that.
                if (s?.length == 100){
                    CustomToast(activity,"Max limit is 100 characters",Toast.LENGTH_LONG).show()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Edu Level (Educational Level)
        setItemInFlexBoxLayout(getArrayFromSharedPref("edu"), "edu", binding.eduLevelData,prefManager.getPreference("selected_edu",""))

        // Drinking
        setItemInFlexBoxLayout(getArrayFromSharedPref("drinking"), "drinking", binding.drinkingData,prefManager.getPreference("selected_drinking",""))

        // Smoking
        setItemInFlexBoxLayout(getArrayFromSharedPref("smoking"), "smoking", binding.smokesData,prefManager.getPreference("selected_smoking",""))

        // Relationship status
        setItemInFlexBoxLayout(getArrayFromSharedPref("relationship_status"), "relationship_status", binding.relationshipStatusData,prefManager.getPreference("selected_relationship_status",""))

        // Kids status
        setItemInFlexBoxLayout(getArrayFromSharedPref("kids_status"), "kids_status", binding.kidsStatusData,prefManager.getPreference("selected_kids_status",""))

        // Pets
        setItemInFlexBoxLayout(getArrayFromSharedPref("pets"), "pets", binding.petsData,prefManager.getPreference("selected_pets",""))

        // Looking for
        setItemInFlexBoxLayout(getArrayFromSharedPref("looking"), "lookingfor", binding.lookingData,prefManager.getPreference("selected_lookingfor",""))

        // Kids
        setItemInFlexBoxLayout(getArrayFromSharedPref("kids"), "kids", binding.kidsData,prefManager.getPreference("selected_kids",""))

        // Politics
        setItemInFlexBoxLayout(getArrayFromSharedPref("politics"), "politics", binding.politicsData,prefManager.getPreference("selected_politics",""))

        // Exercise
        setItemInFlexBoxLayout(getArrayFromSharedPref("exercise"), "exercise", binding.exerciseData,prefManager.getPreference("selected_exercise",""))

        // The dialog gets the currently saved religion so it can mark it; the result comes back
        // through selectedReligion or updatedReligion.
        binding.etReligion.setSafeClickListener {
            var selectedReligion = prefManager.getPreference("selected_religion","").toString()
            ReligionFragment(this, selectedReligion)
                .show(
                    requireActivity().supportFragmentManager,
                    ""
                )
        }

        // Passes the saved ethnicity to the dialog, whose result comes back through
        // selectedEthnicity or updatedEthnicity.
        binding.etEthnicity.setSafeClickListener {
            var selectedEthnicity = prefManager.getPreference("selected_ethnicity","").toString()
            EthnicityFragment(this, selectedEthnicity)
                .show(
                    requireActivity().supportFragmentManager,
                    ""
                )
        }
        // Passes the saved star sign to the dialog, whose result comes back through selectedStar
        // or updatedStar.
        binding.etStar.setSafeClickListener {
          var selectedStar = prefManager.getPreference("selected_star","").toString()
            StarSignFragment(this, selectedStar)
                .show(
                    requireActivity().supportFragmentManager,
                    ""
                )
        }

        // The library's country list is loaded once here and reused by every tap on the country
        // field.
        val libraryCountryList = getCountryList()

        // The host activity must be a MainActivity, because the cast is forced with !!;
        // disableAllActions is called on it before the dialog opens.
        binding.etCountry.setSafeClickListener {

            (this.activity as MainActivity?)!!.disableAllActions()

            var selectedCountry = prefManager.getPreference("selected_country", "[]").toString()
            val arrayTutorialType = object : TypeToken<ArrayList<SelectedCountry>>() {}.type
            val currentSelectedList = Gson().fromJson<Any>(selectedCountry, arrayTutorialType) as ArrayList<SelectedCountry>
            var selectedCountryList = ArrayList<CCPCountry>()
            // Maps each saved country to library entries whose phoneCode equals the saved code
            // without "+" and whose English name contains the saved name, ignoring case. For
            // example, {+44, "United Kingdom"} matches the entry with phoneCode "44" whose name
            // contains "United Kingdom". The name test tells apart countries that share a dialing
            // code.
            currentSelectedList.forEach { s1 ->
                libraryCountryList.forEach { s2 ->
                    if ((s1.country_code.replace("+", "") == s2.phoneCode) && (s2.englishName.contains(s1.country_name, true))) {
                        selectedCountryList.add(s2)

                    }
                }
            }

            // The dialog gets both the saved SelectedCountry list and the matched library entries;
            // its result returns through selectedCountry or updatedCountry.
            OriginCountryFragment(this, currentSelectedList, selectedCountryList)
                .show(
                    requireActivity().supportFragmentManager,
                    ""
                )
        }

        // A tap on this row only opens the UndrestandDoesntMatterInEthnicity dialog; nothing is
        // saved here.
        binding.ethnicityLl.setSafeClickListener {
            val intent = UndrestandDoesntMatterInEthnicity()
            intent.show((activity as AppCompatActivity).supportFragmentManager,"")
        }

        // Hands the dialog the raw stored JSON array string, brackets included, not the stripped
        // display text.
        binding.etSexualOrientation.setSafeClickListener {
            var selectedOrientation = prefManager.getPreference("selected_orientation", "").toString()
            SexOrientationFragment(this, selectedOrientation)
                .show(
                    requireActivity().supportFragmentManager,
                    ""
                )
        }

        // Rescores once so the host page reflects the values restored above.
        calculateProgress()

    }

    /**
     * Writes the lives-in text once more when the page pauses, in addition to the per-keystroke
     * saves.
     */
    override fun onPause() {
        super.onPause()
        prefManager.savePreference("selected_lives_in", binding.etLivesin.text.toString())
    }

    /**
     * Adds one chip per option in list, tags each with its category, highlights the chip equal to
     * selectedValue, and gives each chip a toggling click handler. An empty list adds no chips.
     */
    fun setItemInFlexBoxLayout(
        list: ArrayList<String>,
        tag: String,
        flex: FlexboxLayout,
        selectedValue: String
    ) {

        for (source in list) {
            // Inflated with a null parent, so the margins come from the layout params passed to
            // addView below.
            val inflater = LayoutInflater.from(activity)
            val textView = inflater.inflate(R.layout.layout_for_flex, null, false) as TextView
            val layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Gives each chip 30px of space to its right and below it inside the flexbox.
            layoutParams.setMargins(0, 0, 30, 30)
            textView.text = source
            // R.id.imageView serves only as the key under which the category name is stored on the
            // chip.
            textView.setTag(R.id.imageView,tag)

            // The chip is not yet added, so notifySelectedView first resets the chips already in
            // flex and then highlights this one.
            if (source == selectedValue) {
                notifySelectedView(flex, textView)
            }

            textView.setSafeClickListener {

                // Compares the chip text with the saved value for its category: if they are equal,
                // the value is cleared and every chip is reset; otherwise the value is saved and
                // only this chip is highlighted. With "A" saved, tapping A clears it and tapping B
                // saves B.
                var tag = textView.getTag(R.id.imageView)
                if (tag == "edu") {
                    edu = textView.text.toString()
                    if (prefManager.getPreference("selected_edu","") == edu) {
                        prefManager.savePreference("selected_edu", "")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_edu", edu)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "drinking") {
                    drinking = textView.text.toString()
                    if (prefManager.getPreference("selected_drinking","") == drinking) {
                        prefManager.savePreference("selected_drinking","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_drinking", drinking)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "smoking") {
                    smoking = textView.text.toString()
                    if (prefManager.getPreference("selected_smoking","") == smoking) {
                        prefManager.savePreference("selected_smoking","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_smoking", smoking)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "pets") {
                    pets = textView.text.toString()
                    if (prefManager.getPreference("selected_pets","") == pets) {
                        prefManager.savePreference("selected_pets","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_pets", pets)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "lookingfor") {
                    lookingfor = textView.text.toString()
                    if (prefManager.getPreference("selected_lookingfor","") == lookingfor) {
                        prefManager.savePreference("selected_lookingfor","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_lookingfor", lookingfor)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "kids") {
                    kids = textView.text.toString()
                    if (prefManager.getPreference("selected_kids","") == kids) {
                        prefManager.savePreference("selected_kids","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_kids", kids)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "politics") {
                    politics = textView.text.toString()
                    if (prefManager.getPreference("selected_politics","") == politics) {
                        prefManager.savePreference("selected_politics","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_politics", politics)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "exercise") {
                    exercise = textView.text.toString()
                    if (prefManager.getPreference("selected_exercise","") == exercise) {
                        prefManager.savePreference("selected_exercise","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_exercise", exercise)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "relationship_status") {
                    relationship_status = textView.text.toString()
                    if (prefManager.getPreference("selected_relationship_status","") == relationship_status) {
                        prefManager.savePreference("selected_relationship_status","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_relationship_status", relationship_status)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "kids_status") {
                    kids_status = textView.text.toString()
                    if (prefManager.getPreference("selected_kids_status","") == kids_status) {
                        prefManager.savePreference("selected_kids_status","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_kids_status", kids_status)
                        notifySelectedView(flex, textView)
                    }
                } else if (tag == "ethnicity") {
                    ethincity = textView.text.toString()
                    if (prefManager.getPreference("selected_ethnicity","") == ethincity) {
                        prefManager.savePreference("selected_ethnicity","")
                        notifyUnSelectedView(flex, textView)
                    } else {
                        prefManager.savePreference("selected_ethnicity", ethincity)
                        notifySelectedView(flex, textView)
                    }
                }
                // Rescores after every chip tap, whichever branch ran.
                calculateProgress()
            }
            // Added with its listener already set, so the chip works as soon as it is shown.
            flex.addView(textView, layoutParams)
        }
    }

    fun setDataInsideViews() {

    }

    /**
     * Single-select styling: every child is given the unselected white look, then the passed chip
     * gets the highlighted background and dark text. Each child is cast to TextView, so the
     * flexbox must hold only TextViews.
     */
    fun notifySelectedView(flex: FlexboxLayout, textView: TextView) {
        for (j in 0..flex.childCount - 1) {
            val v = flex.getChildAt(j)
            val b = v as TextView
            b.setTextColor(resources.getColor(R.color.white))
            b.setBackground(resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_white_borders))
        }

        textView.setBackground(resources.getDrawable(R.drawable.background_btn_send_white))
        textView.setTextColor(resources.getColor(R.color.rich_black))

    }

    /**
     * Returns every chip in the flexbox to the unselected style, leaving none highlighted.
     */
    fun notifyUnSelectedView(flex: FlexboxLayout, textView: TextView) {
        for (j in 0..flex.childCount - 1) {
            val v = flex.getChildAt(j)
            val b = v as TextView
            b.setTextColor(resources.getColor(R.color.white))
            b.setBackground(resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_white_borders))
        }
    }

    /**
     * Reads an option list stored as a JSON string array, e.g. ["A","B"] becomes [A, B]; a missing
     * or empty preference gives an empty list and so no chips.
     */
    fun getArrayFromSharedPref(key: String): ArrayList<String> {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return if (prefManager.getPreference(key, "") == "") {
            ArrayList<String>()
        } else {
            val gson = Gson()
            gson.fromJson<Any>(prefManager.getPreference(key, ""), type) as ArrayList<String>

        }
    }

    /**
     * Gets the country library's master list with English names, used to match saved countries by
     * code and name.
     */
    fun getCountryList(): List<CCPCountry> {
        val countryList = CCPCountry.getLibraryMasterCountryList(
            context,
            CountryCodePicker.Language.ENGLISH
        )
        return countryList
    }

    /**
     * Asks the FillProfileDetailFragment in id_frame_auth to recompute its score. If that frame
     * holds another fragment the cast throws, and if the fragment is detached requireActivity
     * throws; the catch drops either exception, so no rescore happens in those cases.
     */
    fun calculateProgress(){
        try{
            val fragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.id_frame_auth) as FillProfileDetailFragment
            fragment.calculateProgress()
        }catch (e:Exception){

        }

    }
}

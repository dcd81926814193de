package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import org.json.JSONArray

/**
 * Settings screen for the user's wish filters. Each picker callback shows the chosen values joined
 * with ", ", stores them as a JSON array in PrefManager, and keeps the list for
 * compareSettingsData().
 */
class WishSettingsFragment :
    Fragment(),
    GetSelectedValues,
    GetSelected {
    private var _binding: FragmentWishSettingsBinding? = null
    /**
     * Counts the non-empty filters passed through handleRequestFormat() and
     * handleCountryRequestFormat(). It is only ever incremented here, so repeated calls keep
     * adding to it.
     */
    private var usedFiltersCount = 0

    /**
     * The previously* and previousList* fields hold the values the screen started with.
     * compareSettingsData() compares them with the current values.
     */
    private var previouslySelectedDistance = ""
    private var previouslySelectedCountrySettings: Boolean = false
    private var previouslySelectedAgeRange: ArrayList<String> = arrayListOf()

    private lateinit var maxDistance: String
    /**
     * Receives the names of changed settings. Nothing here clears it, so names from earlier
     * compareSettingsData() calls stay in it.
     */
    private lateinit var changedSettingsName: ArrayList<String>
    private lateinit var startAge: String
    private lateinit var endAge: String
    private lateinit var listEducation: ArrayList<String>
    private lateinit var listDrinking: ArrayList<String>
    private lateinit var listSmoking: ArrayList<String>
    private lateinit var listPets: ArrayList<String>
    private lateinit var listLookingFor: ArrayList<String>
    private lateinit var listRelationShipShatus: ArrayList<String>
    private lateinit var listKids: ArrayList<String>
    private lateinit var listKidsStatus: ArrayList<String>
    private lateinit var listPolitics: ArrayList<String>
    private lateinit var listExercise: ArrayList<String>
    private lateinit var listHeight: ArrayList<String>
    private lateinit var listReligion: ArrayList<String>
    private lateinit var listStarSign: ArrayList<String>
    private lateinit var listOrientation: ArrayList<String>
    private lateinit var listEthnicity: ArrayList<String>
    private lateinit var listCountry: ArrayList<SelectedCountry>

    private lateinit var previousListEducation: ArrayList<String>
    private lateinit var previousListDrinking: ArrayList<String>
    private lateinit var previousListSmoking: ArrayList<String>
    private lateinit var previousListPets: ArrayList<String>
    private lateinit var previousListLookingFor: ArrayList<String>
    private lateinit var previousListRelationShipShatus: ArrayList<String>
    private lateinit var previousListKids: ArrayList<String>
    private lateinit var previousListKidsStatus: ArrayList<String>
    private lateinit var previousListPolitics: ArrayList<String>
    private lateinit var previousListExercise: ArrayList<String>
    private lateinit var previousListHeight: ArrayList<String>
    private lateinit var previousListReligion: ArrayList<String>
    private lateinit var previousListStarSign: ArrayList<String>
    private lateinit var previousListOrientation: ArrayList<String>
    private lateinit var previousListCountry: ArrayList<SelectedCountry>

    private var countrySettings = false
    /**
     * Set true when the age range differs from the previous one. Nothing here resets it.
     */
    var agePerfChanged = false
    private var prefManager: PrefManager? = null

    /**
     * Restarts AdvertiseDeviceService with CLEAR_KISMET_RESTRICTED set. The context!! calls throw
     * if the fragment is not attached.
     */
    fun refreshIndividual() {
        val advertiseServiceIntent = Intent(context, AdvertiseDeviceService(context!!)::class.java).apply {
            putExtra("CLEAR_KISMET_RESTRICTED", true)
        }
        // From Android O, a service started while the app may be in the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), advertiseServiceIntent)
        } else {
            context!!.startService(advertiseServiceIntent)
        }
    }

    /**
     * An empty string or "[]" means no filter and returns an empty array without counting. Any
     * other value counts as one used filter, e.g. "[\"a\",\"b\"]" adds 1, not 2. The count is
     * raised before parsing, so malformed text is still counted before JSONArray throws
     * JSONException.
     */
    fun handleRequestFormat(selectedData: String): JSONArray {
        return if (selectedData == "" || selectedData == "[]") {
            JSONArray()
        } else {
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }

    fun handleCountryRequestFormat(selectedData: String): JSONArray {
        return if (selectedData == "" || selectedData == "[]") {
            JSONArray()
        } else {
            usedFiltersCount++
            JSONArray(selectedData)
        }
    }

    /**
     * Returns true if any filter differs from the previous snapshot, and appends each changed
     * filter's name to changedSettingsName.
     */
    fun compareSettingsData(): Boolean {
        var isSettingsChanged = false
        // Sorting both sides in place makes list equality ignore order, e.g. [b, a] equals [a, b].
        // Because the lists are the same objects received by the picker callbacks, this reorders
        // those lists too.
        listEducation.sort()
        listDrinking.sort()
        listSmoking.sort()
        listPets.sort()
        listLookingFor.sort()
        listRelationShipShatus.sort()
        listKids.sort()
        listKidsStatus.sort()
        listPolitics.sort()
        listExercise.sort()
        listHeight.sort()
        listReligion.sort()
        listStarSign.sort()
        listOrientation.sort()

        previousListEducation.sort()
        previousListDrinking.sort()
        previousListSmoking.sort()
        previousListPets.sort()
        previousListLookingFor.sort()
        previousListRelationShipShatus.sort()
        previousListKids.sort()
        previousListKidsStatus.sort()
        previousListPolitics.sort()
        previousListExercise.sort()
        previousListHeight.sort()
        previousListReligion.sort()
        previousListStarSign.sort()
        previousListOrientation.sort()

        if (previouslySelectedDistance != maxDistance) {
            isSettingsChanged = true
            changedSettingsName.add("distance")
        }

        if (previouslySelectedCountrySettings != countrySettings) {
            isSettingsChanged = true
            changedSettingsName.add("country_filter")
        }

        // The age range is only compared when a previous range exists. It must then hold at least
        // two entries, start at index 0 and end at index 1, or the index 1 read throws.
        if (previouslySelectedAgeRange.size > 0) {
            if (previouslySelectedAgeRange[0] != startAge || previouslySelectedAgeRange[1] != endAge) {
                isSettingsChanged = true
                changedSettingsName.add("age")
                agePerfChanged = true
            }
        }

        if (previousListEducation != listEducation) {
            isSettingsChanged = true
            changedSettingsName.add("educationLevel")
        }

        if (previousListDrinking != listDrinking) {
            isSettingsChanged = true
            changedSettingsName.add("drinking")
        }

        if (previousListSmoking != listSmoking) {
            isSettingsChanged = true
            changedSettingsName.add("smoking")
        }

        if (previousListPets != listPets) {
            isSettingsChanged = true
            changedSettingsName.add("pets")
        }

        if (previousListLookingFor != listLookingFor) {
            isSettingsChanged = true
            changedSettingsName.add("lookingFor")
        }

        if (previousListRelationShipShatus != listRelationShipShatus) {
            isSettingsChanged = true
            changedSettingsName.add("relationship_status")
        }

        if (previousListKids != listKids) {
            isSettingsChanged = true
            changedSettingsName.add("kids")
        }

        if (previousListKidsStatus != listKidsStatus) {
            isSettingsChanged = true
            changedSettingsName.add("kids_status")
        }

        if (previousListPolitics != listPolitics) {
            isSettingsChanged = true
            changedSettingsName.add("politics")
        }

        if (previousListExercise != listExercise) {
            isSettingsChanged = true
            changedSettingsName.add("exercise")
        }

        if (previousListHeight != listHeight) {
            isSettingsChanged = true
            changedSettingsName.add("height")
        }

        if (previousListReligion != listReligion) {
            isSettingsChanged = true
            changedSettingsName.add("religion")
        }

        if (previousListStarSign != listStarSign) {
            isSettingsChanged = true
            changedSettingsName.add("zodiacSign")
        }

        if (previousListOrientation != listOrientation) {
            isSettingsChanged = true
            changedSettingsName.add("sexualOrientation")
        }

        // Countries are not sorted. Instead, each current country missing from the previous list
        // adds its own "country" entry, so the name can repeat.
        for (country in listCountry) {
            if (!previousListCountry.contains(country)) {
                isSettingsChanged = true
                changedSettingsName.add("country")
            }
        }

        // The size check catches removals the loop cannot see. For example, previous [A, B] and
        // current [A] pass the loop but differ in size, so "country" is added.
        if (previousListCountry.size != listCountry.size) {
            isSettingsChanged = true
            changedSettingsName.add("country")
        }

        return isSettingsChanged
    }

    override fun selectedReligion(religion: String) {
        TODO("Not yet implemented")
    }

    override fun updatedReligion(religion: String) {
        TODO("Not yet implemented")
    }

    override fun selectedEthnicity(religion: String) {
        TODO("Not yet implemented")
    }

    /**
     * Example: ["A", "B"] is shown as "A, B" and saved as ["A","B"]. An empty list shows blank
     * text and saves "[]", which handleRequestFormat() treats as no filter.
     */
    override fun selectedEthnicity(ethnicityList: ArrayList<String>) {
        val getEthnicity = StringBuilder()
        for (ethnicity in ethnicityList) {
            if (getEthnicity.toString() == "") {
                getEthnicity.append(ethnicity)
            } else {
                getEthnicity.append(", ").append(ethnicity)
            }
        }
        _binding!!.etEthnicity.setText(getEthnicity.toString())

        val ethnicityListString = JSONArray(ethnicityList).toString()
        // Keeps the caller's list rather than a copy, so later in-place sorting affects that same
        // list.
        listEthnicity = ethnicityList
        prefManager!!.savePreference("wish_filters_selected_ethnicity", ethnicityListString)
    }

    override fun updatedEthnicity(religion: String) {
        TODO("Not yet implemented")
    }

    /**
     * Same handling as selectedEthnicity(list), so a first selection and an update leave identical
     * state.
     */
    override fun updatedEthnicity(ethnicityList: ArrayList<String>) {
        val getEthnicity = StringBuilder()
        for (ethnicity in ethnicityList) {
            if (getEthnicity.toString() == "") {
                getEthnicity.append(ethnicity)
            } else {
                getEthnicity.append(", ").append(ethnicity)
            }
        }
        _binding!!.etEthnicity.setText(getEthnicity.toString())

        val ethnicityListString = JSONArray(ethnicityList).toString()
        listEthnicity = ethnicityList
        prefManager!!.savePreference("wish_filters_selected_ethnicity", ethnicityListString)
    }

    override fun selectedSexOrientation(orientation: String) {
        TODO("Not yet implemented")
    }

    override fun updatedSexOrientation(orientation: String) {
        TODO("Not yet implemented")
    }

    override fun selectedStar(star: String) {
        TODO("Not yet implemented")
    }

    override fun updatedStar(star: String) {
        TODO("Not yet implemented")
    }

    /**
     * Joins the religions with ", " for display and saves them as a JSON array under
     * wish_filters_selected_religion.
     */
    override fun selectedReligion(list: ArrayList<String>) {
        val getReligion = StringBuilder()
        for (religion in list) {
            if (getReligion.toString() == "") {
                getReligion.append(religion)
            } else {
                getReligion.append(", ").append(religion)
            }
        }
        _binding!!.etReligion.setText(getReligion.toString())

        val religionListString = JSONArray(list).toString()
        listReligion = list
        prefManager!!.savePreference("wish_filters_selected_religion", religionListString)
    }

    override fun updatedReligion(list: ArrayList<String>) {
        val getReligion = StringBuilder()
        for (religion in list) {
            if (getReligion.toString() == "") {
                getReligion.append(religion)
            } else {
                getReligion.append(", ").append(religion)
            }
        }
        _binding!!.etReligion.setText(getReligion.toString())

        val religionListString = JSONArray(list).toString()
        listReligion = list
        prefManager!!.savePreference("wish_filters_selected_religion", religionListString)
    }

    /**
     * Joins the orientations with ", " for display and saves them as a JSON array under
     * wish_filters_selected_orientation.
     */
    override fun selectedSexOrientation(list: ArrayList<String>) {
        val getOrientation = StringBuilder()
        for (orientation in list) {
            if (getOrientation.toString() == "") {
                getOrientation.append(orientation)
            } else {
                getOrientation.append(", ").append(orientation)
            }
        }
        _binding!!.etSexualOrientation.setText(getOrientation.toString())

        val orientationListString = JSONArray(list).toString()
        listOrientation = list
        prefManager!!.savePreference("wish_filters_selected_orientation", orientationListString)
    }

    override fun updatedSexOrientation(list: ArrayList<String>) {
        val getOrientation = StringBuilder()
        for (orientation in list) {
            if (getOrientation.toString() == "") {
                getOrientation.append(orientation)
            } else {
                getOrientation.append(", ").append(orientation)
            }
        }
        _binding!!.etSexualOrientation.setText(getOrientation.toString())

        val orientationListString = JSONArray(list).toString()
        listOrientation = list
        prefManager!!.savePreference("wish_filters_selected_orientation", orientationListString)
    }

    /**
     * Joins the star signs with ", " for display and saves them as a JSON array under
     * wish_filters_selected_star.
     */
    override fun selectedStar(list: ArrayList<String>) {
        val getStars = StringBuilder()
        for (stats in list) {
            if (getStars.toString() == "") {
                getStars.append(stats)
            } else {
                getStars.append(", ").append(stats)
            }
        }
        _binding!!.etStars.setText(getStars.toString())

        val starsListString = JSONArray(list).toString()
        listStarSign = list
        prefManager!!.savePreference("wish_filters_selected_star", starsListString)
    }

    override fun updatedStar(list: ArrayList<String>) {
        val getStars = StringBuilder()
        for (stats in list) {
            if (getStars.toString() == "") {
                getStars.append(stats)
            } else {
                getStars.append(", ").append(stats)
            }
        }
        _binding!!.etStars.setText(getStars.toString())

        val starsListString = JSONArray(list).toString()
        listStarSign = list
        prefManager!!.savePreference("wish_filters_selected_star", starsListString)
    }

    /**
     * Only country_name is shown in the field, but Gson saves each whole SelectedCountry object.
     * The saved text is therefore an array of objects, not of strings.
     */
    override fun selectedCountry(countryList: ArrayList<SelectedCountry>) {
        val getCountries = StringBuilder()
        for (country in countryList) {
            if (getCountries.toString() == "") {
                getCountries.append(country.country_name)
            } else {
                getCountries.append(", ").append(country.country_name)
            }
        }
        _binding!!.etCountry.setText(getCountries.toString())

        val countryListString = Gson().toJson(countryList)
        listCountry = countryList
        prefManager!!.savePreference("wish_filters_selected_country", countryListString)
    }

    override fun updatedCountry(countryList: ArrayList<SelectedCountry>) {
        val getCountries = StringBuilder()
        for (country in countryList) {
            if (getCountries.toString() == "") {
                getCountries.append(country.country_name)
            } else {
                getCountries.append(", ").append(country.country_name)
            }
        }
        _binding!!.etCountry.setText(getCountries.toString())

        val countryListString = Gson().toJson(countryList)
        listCountry = countryList
        prefManager!!.savePreference("wish_filters_selected_country", countryListString)
    }

    /**
     * Country names come from the hbb20 picker library's master list, in English.
     */
    fun getCountryList(): List<CCPCountry> = CCPCountry.getLibraryMasterCountryList(
        context,
        CountryCodePicker.Language.ENGLISH
    )
}

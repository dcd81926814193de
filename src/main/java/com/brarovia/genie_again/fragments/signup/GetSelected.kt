/*
 * Callback interface with matching selected and updated methods for star, religion, ethnicity, sex
 * orientation and country lists. Ethnicity has both a single-string and a list overload in each
 * group, so an implementer must provide all twelve methods.
 */
package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.models.SelectedCountry

import java.util.ArrayList

interface GetSelected {
    fun selectedStar(star: String)
    fun selectedReligion(religion: String)
    fun selectedEthnicity(religion : String)
    fun selectedEthnicity(ethnicityList : ArrayList<String>)
    fun selectedSexOrientation(orientation : String)
    fun selectedCountry(countryList: java.util.ArrayList<SelectedCountry>)

    fun updatedStar(star: String)
    fun updatedReligion(religion: String)
    fun updatedEthnicity(religion: String)
    fun updatedEthnicity(ethnicityList: java.util.ArrayList<String>)
    fun updatedCountry(countryList: ArrayList<SelectedCountry>)
    fun updatedSexOrientation(orientation: String)

}

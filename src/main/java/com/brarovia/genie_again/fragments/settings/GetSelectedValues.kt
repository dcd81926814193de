/*
 * Callback contract for choosing filters. It has five selected methods and five updated methods,
 * one of each for star, country, sexual orientation, ethnicity and religion.
 */
package com.brarovia.genie_again.fragments.settings

import com.brarovia.genie_again.models.SelectedCountry
import java.util.ArrayList

interface GetSelectedValues {

    fun selectedStar(list: ArrayList<String>)
    /**
     * Countries arrive as SelectedCountry objects, while the other four categories arrive as plain
     * strings.
     */
    fun selectedCountry(list: ArrayList<SelectedCountry>)
    fun selectedSexOrientation(list: ArrayList<String>)
    fun selectedEthnicity(ethnicityList: ArrayList<String>)
    fun selectedReligion(list: ArrayList<String>)


    fun updatedStar(list: ArrayList<String>)
    fun updatedCountry(list: ArrayList<SelectedCountry>)
    fun updatedSexOrientation(list: ArrayList<String>)
    fun updatedEthnicity(ethnicityList: ArrayList<String>)
    fun updatedReligion(list: ArrayList<String>)
}

/*
 * Callback contract for passing back an updated list of countries.
 */
package com.brarovia.genie_again.fragments.dialogs

import com.hbb20.CCPCountry
import java.util.ArrayList

interface UpdateFlex {
    fun updateFlex(list:ArrayList<CCPCountry>)
}

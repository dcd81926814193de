/*
 * Gson TypeToken subclass that keeps the ArrayList<SelectedCountry> element type available at
 * runtime.
 */
package com.brarovia.genie_again.fragments.settings

import com.brarovia.genie_again.models.SelectedCountry
import com.google.gson.reflect.TypeToken

class SelectedCountryListType : TypeToken<ArrayList<SelectedCountry>>()

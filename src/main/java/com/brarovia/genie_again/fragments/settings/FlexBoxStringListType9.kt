/*
 * Gson TypeToken subclass that keeps the ArrayList<String> element type available at runtime.
 */
package com.brarovia.genie_again.fragments.settings

import com.google.gson.reflect.TypeToken

class FlexBoxStringListType9 : TypeToken<ArrayList<String>>()

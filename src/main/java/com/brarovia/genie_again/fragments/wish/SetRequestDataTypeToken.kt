/*
 * Gson TypeToken for ArrayList<String>, which keeps the element type at runtime.
 */
package com.brarovia.genie_again.fragments.wish

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class SetRequestDataTypeToken : TypeToken<ArrayList<String>>()

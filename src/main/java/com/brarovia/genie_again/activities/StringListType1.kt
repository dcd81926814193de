package com.brarovia.genie_again.activities

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of strings, used when sending swipes to the server
 */
class StringListType1 : TypeToken<ArrayList<String?>>()

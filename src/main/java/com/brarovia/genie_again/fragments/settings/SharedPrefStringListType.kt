package com.brarovia.genie_again.fragments.settings

import com.google.gson.reflect.TypeToken

//Gson type for the String ArrayList stored in shared preferences
class SharedPrefStringListType : TypeToken<ArrayList<String>>()

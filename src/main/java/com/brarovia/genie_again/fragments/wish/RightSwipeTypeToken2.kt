/*
 * Second Gson TypeToken for ArrayList<SwipedItem>, which keeps the element type for deserialising
 * lists.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.models.SwipedItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class RightSwipeTypeToken2 : TypeToken<ArrayList<SwipedItem>>()

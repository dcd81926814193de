/*
 * Gson type token that keeps the ArrayList<SwipedItem> element type for deserialization.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.models.SwipedItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RightSwipeTypeToken1 : TypeToken<ArrayList<SwipedItem>>()

/*
 * Gson type token for deserializing JSON into ArrayList<SwipedItem> with its element type.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.models.SwipedItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RightSwipeTypeToken2 : TypeToken<ArrayList<SwipedItem>>()

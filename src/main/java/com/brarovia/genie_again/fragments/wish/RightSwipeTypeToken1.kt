/*
 * Gson TypeToken that captures ArrayList<SwipedItem>, so the element type survives erasure when
 * parsing.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.models.SwipedItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class RightSwipeTypeToken1 : TypeToken<ArrayList<SwipedItem>>()

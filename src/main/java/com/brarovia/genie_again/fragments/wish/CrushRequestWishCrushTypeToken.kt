/*
 * Gson type token for parsing stored JSON into ArrayList<SwipedItem>.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.models.SwipedItem
import com.google.gson.reflect.TypeToken

class CrushRequestWishCrushTypeToken : TypeToken<ArrayList<SwipedItem>>()

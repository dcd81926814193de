/*
 * Gson type token for deserializing a JSON array into an ArrayList of HistoryThumbnailsRes.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.HistoryThumbnailsRes
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ThumbnailsListTypeToken : TypeToken<ArrayList<HistoryThumbnailsRes>>()

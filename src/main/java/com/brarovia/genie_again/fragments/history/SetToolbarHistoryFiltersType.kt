/*
 * Gson type token that carries the HistoryFilters type for JSON deserialization.
 */
package com.brarovia.genie_again.fragments.history

import com.brarovia.genie_again.models.HistoryFilters
import com.google.gson.reflect.TypeToken

class SetToolbarHistoryFiltersType : TypeToken<HistoryFilters>()

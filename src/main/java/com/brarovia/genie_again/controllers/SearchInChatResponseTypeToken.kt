/*
 * Gson type token for deserializing a search reply into MatchesResponse, the same target type as
 * MatchesResponseTypeToken.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.models.MatchesResponse
import com.google.gson.reflect.TypeToken

internal class SearchInChatResponseTypeToken : TypeToken<MatchesResponse?>()

/*
 * Gson type token carrying the MatchesResponse type for deserializing a JSON reply.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.models.MatchesResponse
import com.google.gson.reflect.TypeToken

internal class MatchesResponseTypeToken : TypeToken<MatchesResponse?>()
